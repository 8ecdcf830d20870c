package settings;

import org.json.JSONException;
import org.json.JSONObject;

import clock.JsonSource;

/**
 * Interface describing a settings parser behavior.
 */
public interface SettingsParser {
  /**
   * Parses JSON settings data.
   *
   * @param currentTimeProvider source for current time
   * @param settingsJson        JSON data
   * @return app settings
   * @throws JSONException if parsing error occurs
   */
  AppSettings parse(JsonSource currentTimeProvider, JSONObject settingsJson) throws JSONException;
}
