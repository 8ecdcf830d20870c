package app.cache;

import com.veldalor.bravonix.BrowseActivity;
import com.veldalor.bravonix.model.Folder;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class WebViewBlockersCallback implements Callback<List<Folder>> {
    public final BrowseActivity browseActivity;

    public WebViewBlockersCallback(BrowseActivity browseActivity) {
        this.browseActivity = browseActivity;
    }

    @Override
    public final void onFailure(Call<List<Folder>> call, Throwable th) {
        th.printStackTrace();
    }

    /**
     * Calls onListsLoaded only when chineseDevices is already set, so whichever of the two lists
     * arrives second triggers it. A null body changes nothing.
     */
    @Override
    public final synchronized void onResponse(Call<List<Folder>> call, Response<List<Folder>> response) {
        List list = response.body();
        if (list != null) {
            SharedState.webViewBlockers = list;
            if (SharedState.chineseDevices != null) {
                BrowseActivity.onListsLoaded(this.browseActivity);
            }
        }
    }
}
