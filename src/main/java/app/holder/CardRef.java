package app.holder;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.veldalor.bravonix.App;
import com.veldalor.bravonix.Gen2Activity;
import com.veldalor.bravonix.R;
import com.veldalor.bravonix.model.G2App;

import app.adapters.AppModel;
import app.cache.PaymentCodeClickListener;
import app.cache.SharedState;
import app.registration.CodePaymentClickListener;
import app.registration.PaymentFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Kind 21: the reply to a payment code sent from the registration's payment tab. source is the
 * dialog's PaymentCodeClickListener, dialog the wait dialog shown meanwhile.
 * <p>
 * The store's search box listener (built with the Gen2Activity) is the other role of this class:
 * SEARCH_DELAY_MS after the last change of the query, the store's apps whose name contains it (any
 * case) fill the activity's results grid, which shows while the query is not empty.
 */
public final class CardRef implements Callback<Integer>, MaterialSearchView.OnQueryTextListener {
    public static final long SEARCH_DELAY_MS = 300;

    public Object source;
    public Object dialog;
    public Handler searchHandler;

    /** The search box listener of the store screen. */
    public CardRef(Gen2Activity activity) {
        this.source = activity;
        this.searchHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * kind is 21, the only kind built; the boolean is not used.
     */
    public CardRef(int kind, Object source, Object dialog, boolean unused) {
        this.source = source;
        this.dialog = dialog;
    }

    /**
     * A positive result means the code was accepted: the payment phase is done and registration
     * goes on, or the screen closes when there is no registration under way.
     */
    @Override
    public void onResponse(Call<Integer> call, Response<Integer> response) {
        dismiss();
        Integer result = response.body();
        if (response.isSuccessful() && result != null && result > 0) {
            Toast.makeText(App.context, R.string.codePaymentSuccess, Toast.LENGTH_LONG).show();
            PaymentFragment fragment = ((CodePaymentClickListener) ((PaymentCodeClickListener) source).listener).fragment;
            if (SharedState.regDetails == null) {
                fragment.activity.finish();
            } else {
                SharedState.regDetails.payPhaseComplete = true;
                fragment.activity.continueRegistration();
            }
        } else {
            Toast.makeText(App.context, R.string.codePaymentFailed, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onFailure(Call<Integer> call, Throwable t) {
        FirebaseCrashlytics.getInstance().recordException(t);
        dismiss();
        Toast.makeText(App.context, R.string.connProbTryLater, Toast.LENGTH_LONG).show();
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // restart the delay so only the last change in a burst is searched
        searchHandler.removeCallbacksAndMessages(null);
        searchHandler.postDelayed(() -> showSearchResults(newText), SEARCH_DELAY_MS);
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        searchHandler.removeCallbacksAndMessages(null);
        showSearchResults(query);
        return true;
    }

    private void showSearchResults(String query) {
        Gen2Activity activity = (Gen2Activity) source;
        if (TextUtils.isEmpty(query) || SharedState.screenBlocks == null) {
            activity.searchResultsContainer.setVisibility(View.GONE);
            return;
        }
        String lowerQuery = query.toLowerCase(Locale.ROOT);
        List<G2App> results = new ArrayList<>();
        for (Object item : SharedState.screenBlocks) {
            G2App app = (G2App) item;
            if (app.name != null && app.name.toLowerCase(Locale.ROOT).contains(lowerQuery)) {
                results.add(app);
            }
        }
        activity.searchResultsRecycler.setAdapter(new AppModel(activity, results, 2));
        activity.searchResultsContainer.setVisibility(View.VISIBLE);
    }

    private void dismiss() {
        ProgressDialog progressDialog = (ProgressDialog) dialog;
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
