/*
 * Starts WebView downloads through the system DownloadManager, after warning about disabled
 * download components and checking storage permissions. A disabled download UI or provider package
 * only shows a dialog, and the method then carries on to the permission check either way. Without
 * both read and write storage permission it requests them and stops. With them it builds a request
 * named from the server's header or the URL and saves the file to the public Downloads folder. It
 * then records the returned id with a Download in the static SharedState.g2AppsById map, and
 * exceptions go to Crashlytics rather than back to the WebView.
 */
package app.device;

import android.app.DownloadManager;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.veldalor.bravonix.R;
import com.veldalor.bravonix.WebActivity;
import com.veldalor.bravonix.model.Download;

import java.util.HashMap;

import app.cache.SharedState;

public final class WebDownloadListener implements DownloadListener {

   /**
    * Context for every dialog, toast, permission request and system service lookup this listener
    * makes.
    */
   public final WebActivity webActivity;

   public WebDownloadListener(WebActivity webActivity) {
      this.webActivity = webActivity;
   }

   @Override
   public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {

      try {
         // The dialog does not block; execution falls through, so a download can still be enqueued
         // while this package is disabled.
         boolean downloadUiDisabled = DeviceUtils.isPackageDisabled("com.android.providers.downloads.ui");
         if (downloadUiDisabled) {
            try {
               AlertDialog.Builder inactiveDownloadMessage = new AlertDialog.Builder(webActivity);
               inactiveDownloadMessage.setTitle(R.string.downloadManagerInactive);
               inactiveDownloadMessage.setMessage(webActivity.getString(R.string.dearCust) + "\n" + webActivity.getString(R.string.downloadManagerInactiveDesc1));
               inactiveDownloadMessage.setPositiveButton("OK", null);
               // Each dialog hands DownloadPromptListener a different int (0 here, 1 for the
               // provider check), run when the dialog is dismissed.
               inactiveDownloadMessage.setOnDismissListener(new DownloadPromptListener(this, 0));
               inactiveDownloadMessage.show();
            } catch (Exception e) {
               // A failure to show the warning is only printed, so the provider check and the
               // download still go ahead.
               e.printStackTrace();
            }
         }

         try {
            boolean downloadServiceDisabled = DeviceUtils.isPackageDisabled("com.android.providers.downloads");
            if (downloadServiceDisabled) {
               try {
                  AlertDialog.Builder inactiveDownloadMessage = new AlertDialog.Builder(webActivity);
                  inactiveDownloadMessage.setTitle(R.string.downloadManagerInactive);
                  inactiveDownloadMessage.setMessage(webActivity.getString(R.string.dearCust) + "\n" + webActivity.getString(R.string.downloadManagerInactiveDesc1));
                  inactiveDownloadMessage.setPositiveButton("OK", null);
                  inactiveDownloadMessage.setOnDismissListener(new DownloadPromptListener(this, 1));
                  inactiveDownloadMessage.show();
               } catch (Exception e) {
                  e.printStackTrace();
               }
            }

            // Missing either permission is enough to request both, and this call then enqueues
            // nothing, so the file is only fetched on a later download attempt.
            boolean downloadPermissionNotGranted = ContextCompat.checkSelfPermission(webActivity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED
                  || ContextCompat.checkSelfPermission(webActivity, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED;
            if (downloadPermissionNotGranted) {
               String[] requiredPermissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
               // 233 is the request code the activity receives back in its permission result
               // callback.
               ActivityCompat.requestPermissions(webActivity, requiredPermissions, 233);
               Toast.makeText(webActivity, R.string.confirmDownload, Toast.LENGTH_LONG).show();
            } else {
               try {
                  // The name the server gives (content-disposition), else the URL's path without
                  // its query: '.../a.apk?v=2' gives 'a.apk'.
                  String filename = URLUtil.guessFileName(url, contentDisposition, mimetype);

                  DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                  request.setDescription("Kosher Download...");
                  request.setTitle(filename);
                  request.allowScanningByMediaScanner();
                  request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

                  // The file goes to the shared Downloads folder under the guessed name rather
                  // than app-private storage.
                  request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename);
                  // "download" is the string value of Context.DOWNLOAD_SERVICE.
                  DownloadManager manager = (DownloadManager) webActivity.getSystemService("download");
                  long downloadReference = manager.enqueue(request);
                  // The shared map is created lazily on the first enqueue and keyed by the id
                  // enqueue returns.
                  if (SharedState.g2AppsById == null) {
                     SharedState.g2AppsById = new HashMap<>();
                  }

                  SharedState.g2AppsById.put(downloadReference, new Download(filename, url));
                  Toast.makeText(webActivity, webActivity.getResources().getString(R.string.starting_download), Toast.LENGTH_SHORT).show();
                  return;
               } catch (Exception e) {
                  // Errors in building or enqueuing the request are recorded instead of thrown, so
                  // the WebView never sees them.
                  FirebaseCrashlytics.getInstance().recordException(e);
               }
            }
         } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
         }
      } catch (Exception e) {
         FirebaseCrashlytics.getInstance().recordException(e);
      }
   }
}
