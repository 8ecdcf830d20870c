package app.cache;

import com.veldalor.bravonix.BrowseActivity;
import com.veldalor.bravonix.model.ChineseDevice;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ChineseDevicesCallback implements Callback<List<ChineseDevice>> {
    public final BrowseActivity browseActivity;

    public ChineseDevicesCallback(BrowseActivity browseActivity) {
        this.browseActivity = browseActivity;
    }

    @Override
    public final void onFailure(Call<List<ChineseDevice>> call, Throwable th) {
        th.printStackTrace();
    }

    /**
     * Calls onListsLoaded only when webViewBlockers is already set, so whichever of the two lists
     * arrives second triggers it. A null body changes nothing.
     */
    @Override
    public final synchronized void onResponse(Call<List<ChineseDevice>> call, Response<List<ChineseDevice>> response) {
        List list = response.body();
        if (list != null) {
            SharedState.chineseDevices = list;
            if (SharedState.webViewBlockers != null) {
                BrowseActivity.onListsLoaded(this.browseActivity);
            }
        }
    }
}
