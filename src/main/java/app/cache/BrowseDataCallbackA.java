package app.cache;

import O5.N_2;

import com.veldalor.bravonix.BrowseActivity;

import java.util.List;

public final class BrowseDataCallbackA implements O5.f_2 {
    public final BrowseActivity browseActivity;

    public BrowseDataCallbackA(BrowseActivity browseActivity) {
        this.browseActivity = browseActivity;
    }

    @Override
    public final void k(O5.c_2 call, Throwable th) {
        th.printStackTrace();
    }

    /**
     * Calls onListsLoaded only when webViewBlockers is already set, so whichever of A and B
     * arrives second triggers it. A null body changes nothing.
     */
    @Override
    public final synchronized void p(O5.c_2 call, N_2 response) {
        List list = (List) response.b;
        if (list != null) {
            SharedState.chineseDevices = list;
            if (SharedState.webViewBlockers != null) {
                BrowseActivity.onListsLoaded(this.browseActivity);
            }
        }
    }
}
