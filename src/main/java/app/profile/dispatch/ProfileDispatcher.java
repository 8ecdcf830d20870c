/*
 * A Retrofit callback whose handling is chosen by an integer kind fixed at construction. On
 * success, a non-null body is cast to the type that kind expects and written into static fields of
 * SharedState or DeviceUtils; some kinds then run a store transaction or open a web screen. On
 * failure, the error is printed and, depending on kind, recorded with Crashlytics or shown to the
 * user as a toast. Kinds without a case take a default path in both methods.
 */
package app.profile.dispatch;

import android.content.Intent;
import android.os.Handler;
import android.widget.Toast;

import app.cache.SharedState;
import app.device.DeviceUtils;
import app.device.StoreInit;
import app.device.StoreRunnable;

import com.veldalor.bravonix.App;
import com.veldalor.bravonix.R;
import com.veldalor.bravonix.WebActivity;
import com.veldalor.bravonix.model.SpecialBlockPkg;
import com.veldalor.bravonix.model.rivhit.RivhitResponse;

import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class ProfileDispatcher implements Callback {
   /**
    * Selects the branch in both callbacks; any value other than 18–21 or 24 reaches the default
    * code after the switch.
    */
   public final int kind;

   public ProfileDispatcher(final int kind) {
      this.kind = kind;
   }

   @Override
   public void onFailure(Call call, Throwable error) {
      // Kinds 19–21 only print the error, 24 also shows a long toast, and 18 records it exactly as
      // the default path does.
      switch (this.kind) {
         case 18:
            error.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(error);
            return;
         case 19:
         case 20:
         case 21:
            error.printStackTrace();
            return;
         case 24:
            error.printStackTrace();
            Toast.makeText(App.context, R.string.paymentServerERror, Toast.LENGTH_LONG).show();
            return;
      }
      error.printStackTrace();
      FirebaseCrashlytics.getInstance().recordException(error);
   }

   @Override
   public void onResponse(Call call, Response response) {
      Object body;
      switch (this.kind) {
         case 18:
            body = response.body();
            // Retrofit gives a null body for non-2xx responses, so the previously cached list is
            // kept in that case.
            if (body != null) {
               SharedState.cachedList = (List)body;
            }
            return;
         case 19:
            body = response.body();
            if (body != null) {
               SharedState.telegramFilters = (List)body;

               try {
                  // Failures from storing the list are reported and do not propagate out of the
                  // callback.
                  StoreInit.store.runInTx(new StoreRunnable(2));
                  return;
               } catch (Exception e) {
                  FirebaseCrashlytics.getInstance().recordException(e);
                  return;
               }
            }

            return;
         case 20:
            body = response.body();
            if (body != null) {
               SharedState.lastCount = (Integer)body;
               // This guard prevents division by zero and skips negative counts; for example, a
               // count of 4 gives 86400000 / 4 = 21600000 ms.
               if (SharedState.lastCount > 0) {
                  // Spread one day evenly over the received count
                  SharedState.lastDownloadTime = 86400000L / (long)SharedState.lastCount;
               }
            }

            return;
         case 21:
            body = response.body();
            if (body != null) {
               SharedState.specialBlockPkgs = (List)body;
               Iterator iterator = SharedState.specialBlockPkgs.iterator();

               while(iterator.hasNext()) {
                  SpecialBlockPkg blockPkg = (SpecialBlockPkg)iterator.next();
                  // Entries are lowercased in place before the store transaction runs, so each pkg
                  // must be non-null here.
                  blockPkg.pkg = blockPkg.pkg.toLowerCase();
               }

               try {
                  StoreInit.store.runInTx(new StoreRunnable(5));
                  return;
               } catch (Exception e) {
                  FirebaseCrashlytics.getInstance().recordException(e);
                  return;
               }
            }

            return;
         case 24:
            body = response.body();
            // A non-null DebugMessage is treated as a failure and falls through to the same toast
            // used for network errors.
            if (body != null && ((RivhitResponse)body).DebugMessage == null) {
               DeviceUtils.paymentUrl = ((RivhitResponse)body).URL;
               Intent intent = new Intent(App.context, WebActivity.class);
               // A new task is required because the activity is started from the application
               // context.
               intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
               intent.putExtra("url", DeviceUtils.paymentUrl);
               intent.putExtra("code_payment", 4);
               App.context.startActivity(intent);
               (new Handler()).postDelayed(new StoreRunnable(11), 10000L);
               return;
            }

            Toast.makeText(App.context, R.string.paymentServerERror, Toast.LENGTH_LONG).show();
            return;
      }
      // This is reached only for kinds without a case, and it logs the HTTP status code from the
      // raw response.
      DeviceUtils.logDebug("updateFFFilteringForUser response " + response.raw().code());
   }
}
