package app.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Sharing of the app's own files with other apps.
 */
public final class ShareUtils {
    /** The authority of the app's FileProvider (see the manifest and xml/file_paths.xml). */
    public static final String FILE_PROVIDER_AUTHORITY = "com.veldalor.bravonix.com.veldalor.fileprovider";

    private ShareUtils() {
    }

    /** Opens the share sheet for file (e.g. the logs), readable by the chosen app through the FileProvider. */
    public static void shareFile(Activity activity, File file) {
        Uri uri = FileProvider.getUriForFile(activity, FILE_PROVIDER_AUTHORITY, file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.putExtra(Intent.EXTRA_SUBJECT, file.getName());
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, file.getName()));
    }
}
