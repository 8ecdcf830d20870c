package app.device;

import app.cache.SharedState;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.veldalor.bravonix.model.VPNProtectedUrl;

import io.objectbox.Box;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the VPN protected URL download: keeps the list in SharedState.vpnUrls, replaces the
 * stored VPNProtectedUrl box with it, then runs the caller's follow-up. A failed request or an
 * empty body runs nothing.
 */
public class VpnUrlsCallback implements Callback<List<VPNProtectedUrl>> {
    private final Runnable onLoaded;

    public VpnUrlsCallback(Runnable onLoaded) {
        this.onLoaded = onLoaded;
    }

    @Override
    public void onResponse(Call<List<VPNProtectedUrl>> call, Response<List<VPNProtectedUrl>> response) {
        final List<VPNProtectedUrl> urls = response.body();
        if (urls == null) {
            return;
        }
        SharedState.vpnUrls = urls;
        try {
            StoreInit.store.runInTx(() -> {
                Box<VPNProtectedUrl> box = StoreInit.store.boxFor(VPNProtectedUrl.class);
                box.removeAll();
                box.put(urls);
            });
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        onLoaded.run();
    }

    @Override
    public void onFailure(Call<List<VPNProtectedUrl>> call, Throwable t) {
        t.printStackTrace();
        FirebaseCrashlytics.getInstance().recordException(t);
    }
}
