/*
 * Callback that receives a loaded URL together with a logger repository.
 */
package logging;

import java.net.URL;

public interface UrlCallback {

  public void onUrlLoaded(URL url, LoggerRepository repository);

}
