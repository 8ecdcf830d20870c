/*
 * Ties a stored RushObject to a file named from a directory, the object's id and a subclass-chosen
 * extension; writing saves an unsaved object first, and both deletes remove the file before the
 * record.
 */
package co.uk.zaltaza.core;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class RushFile extends RushObject {

    private String directory;

    public RushFile(){
        super();
    }

    public RushFile(String directory){
        super();
        this.directory = directory;
    }

    public abstract String fileExtension();

    /**
     * No separator is inserted: directory "files/" with id "7" and extension txt gives
     * "files/7.txt".
     */
    private String filename(){
        return directory + getId() + "." + fileExtension();
    }

    /**
     * FileInputStream throws FileNotFoundException, an IOException, when the file does not exist.
     */
    public InputStream readFormFile() throws IOException {
        return new FileInputStream(filename());
    }

    public void writeToFile(byte[]bytes) throws IOException {

        if(getId() == null) {
            save();
        }

        FileOutputStream stream = null;
        try{
            stream = new FileOutputStream(file());
            stream.write(bytes);
        } finally {
            if(stream != null) {
                stream.close();
            }
        }
    }

    @Override
    public void delete() {
        if(hasFile()){
            file().delete();
        }
        super.delete();
    }

    @Override
    public void delete(e options) {
        if(hasFile()){
            file().delete();
        }
        super.delete(options);
    }

    public File file(){
        return new File(filename());
    }

    public boolean hasFile(){
        // False for an unsaved object, so delete skips the file step in that case.
        return getId() != null && file().exists();
    }

}
