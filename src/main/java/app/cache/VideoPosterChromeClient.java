/*
 * WebView chrome client that supplies the app's launcher icon as the video poster when the WebView
 * offers no default.
 */
package app.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.webkit.WebChromeClient;

import com.veldalor.bravonix.App;
import com.veldalor.bravonix.R;

public final class VideoPosterChromeClient extends WebChromeClient {
    @Override
    public final Bitmap getDefaultVideoPoster() {
        if (super.getDefaultVideoPoster() == null) {
            // Decoded from resources again on every call; nothing is cached.
            return BitmapFactory.decodeResource(App.instance.getResources(), R.drawable.ic_launcher_g3);
        }
        return super.getDefaultVideoPoster();
    }
}
