/*
 * Keeps a JSON object in the object's .json file: getJSON parses the stored text, throwing
 * JSONException if it is not a JSON object, and setJSON writes the object's string form.
 */
package co.uk.zaltaza.android;

import co.uk.zaltaza.core.RushTextFile;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

@co.uk.zaltaza.core.a.g
public class RushJSONFile extends RushTextFile {

    public RushJSONFile(){
        super();
    }

    public RushJSONFile(String directory){
        super(directory);
    }

    @Override
    public String fileExtension(){
        return "json";
    }

    public JSONObject getJSON() throws IOException, JSONException {
        return new JSONObject(super.getText());
    }

    public void setJSON(JSONObject json) throws IOException {
        super.setText(json.toString());
    }
}
