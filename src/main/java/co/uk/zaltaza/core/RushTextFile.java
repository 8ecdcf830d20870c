/*
 * Stores plain text in the object's .txt file, reading the whole file back in getText and
 * replacing its contents in setText. Both directions use the platform default charset.
 */
package co.uk.zaltaza.core;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

@co.uk.zaltaza.core.a.g
public class RushTextFile extends RushFile {

    public RushTextFile(){
        super();
    }

    public RushTextFile(String directory){
        super(directory);
    }

    @Override
    public String fileExtension(){
        return "txt";
    }

    public String getText() throws IOException {

        InputStream stream = readFormFile();
        if(stream != null) {
            InputStreamReader inputStreamReader = new InputStreamReader(stream);
            BufferedReader reader = new BufferedReader(inputStreamReader);
            StringBuilder stringBuilder = new StringBuilder();

            try {
                // Reads 4096 characters at a time and appends only the count actually read, so a
                // short final chunk adds no stale characters.
                char[] chars = new char[4096];
                int count;
                while ((count = reader.read(chars)) != -1) {
                    stringBuilder.append(chars, 0, count);
                }
            } finally {
                stream.close();
            }
            return stringBuilder.toString();
        }
        return null;
    }

    public void setText(String text) throws IOException {
        writeToFile(text.getBytes());
    }
}
