/*
 * Handles the results of the server sync calls, with the mode given at construction choosing the
 * branch. Each successful body is written into SharedState, then either persisted in a store
 * transaction or, in the default mode, used to send a follow-up renewal request whose reply goes
 * to a ProfileDispatcher. Failures are printed, and only the default mode also reports them to
 * Crashlytics.
 */
package cardview;

import com.veldalor.bravonix.model.ChromeFilterItem;
import com.veldalor.bravonix.model.EventSecurityLoadFinished;
import com.veldalor.bravonix.model.Prices;
import com.veldalor.bravonix.model.rivhit.RivhitRequest;

import app.tasks.TaskRunnable;
import app.profile.dispatch.ProfileDispatcher;
import app.cache.SharedState;
import app.device.DeviceUtils;
import app.device.StoreInit;
import app.device.StoreRunnable;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import org.greenrobot.eventbus.EventBus;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.List;

/**
 * Retrofit callback of the server syncs that SharedState starts: mode 18 chrome filters, 19 Chinese
 * devices, 20 security lines; any other mode takes a Prices body and sends the renewal payment request.
 */
public class CardViewImpl implements Callback
{
    /**
     * Set once per callback instance; picks both the response branch and the failure branch.
     */
    public int mode;

    public CardViewImpl(int mode, boolean b) {
        this.mode = mode;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Modes 18 to 20 only print the error; every other mode also records it in Crashlytics.
        switch (mode) {
            case 18:
                t.printStackTrace();
                break;
            case 19:
                t.printStackTrace();
                break;
            case 20:
                t.printStackTrace();
                break;
            default:
                FirebaseCrashlytics.getInstance().recordException(t);
                t.printStackTrace();
                break;
        }
    }

    @Override
    public void onResponse(Call call, Response resp) {

        switch(mode) {
            case 18: {
                List<ChromeFilterItem> items = (List<ChromeFilterItem>) resp.body();
                if(items != null) {
                    // The list is stored before the loop, so SharedState sees the normalized urls
                    // through the same item objects.
                    SharedState.chromeFilters = items;
                    for (ChromeFilterItem item: items) {
                        // A null url becomes empty and any other is lowercased, so no stored url
                        // is left null.
                        if (item.url==null){
                            item.url="";
                        }else {
                            item.url=item.url.toLowerCase();
                        }
                    }
                    // A failed transaction is only reported; the in-memory list already set stays
                    // in place.
                    try { StoreInit.store.runInTx(new StoreRunnable(1)); } catch(Exception e){ FirebaseCrashlytics.getInstance().recordException(e); }
                }
                return;
            }
            case 19: {
                List devices = (List) resp.body();
                if(devices != null) {
                    SharedState.chineseDeviceCache = devices;
                    try { StoreInit.store.runInTx(new StoreRunnable(8)); } catch(Exception e){ FirebaseCrashlytics.getInstance().recordException(e); }
                }
                return;
            }
            case 20: {
                List secLines = (List) resp.body();
                if(secLines != null) {
                    SharedState.processSecLines(secLines);
                    try { StoreInit.store.runInTx(new TaskRunnable(18, secLines)); } catch(Exception e){ FirebaseCrashlytics.getInstance().recordException(e); }
                    // Posted after the store attempt even when it threw, since that exception is
                    // caught above.
                    EventBus.getDefault().post(new EventSecurityLoadFinished());
                }
                return;
            }
            default: {
                Object prices = resp.body();
                if(prices != null) {
                    DeviceUtils.logDebug("getPrices: " + prices);
                    // The body is cast here, so a body that is not Prices throws
                    // ClassCastException.
                    SharedState.prices = (Prices) prices;
                    // The renewal price from the new Prices feeds the request, and its reply is
                    // handled by ProfileDispatcher mode 24.
                    DeviceUtils.getRivhitService().sendRivhitRequest(new RivhitRequest().initRenewRivhitRequest(SharedState.prices.PriceKPRenew)).enqueue(new ProfileDispatcher(24));
                }
            }
        }
    }
}
