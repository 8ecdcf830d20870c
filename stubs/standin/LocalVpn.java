package standin;

import com.veldalor.bravonix.model.EventUserSettingsRefreshed;
import com.veldalor.bravonix.model.EventVPNStart;
import com.veldalor.bravonix.services.AccessService;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import app.accessibility.task.ImageClassifyTask;

/**
 * Stand-in for the app's local VPN engine (a VpnService that filters the browsers' images; it is in neither
 * the first commit nor a served package). It carries no traffic. App registers one at start. Asked to start
 * (EventVPNStart), it attaches itself to the running AccessService as its vpnClient and sets vpnState running;
 * AccessService.stopVpn leaves it stopped. User settings that want it started (EventUserSettingsRefreshed with
 * restartActivity) while it is not running have the connected service start it. It keeps the filters that
 * updateFilters hands it, and {@link #imageRequest} stands for an app's image request going through it.
 */
public class LocalVpn implements AccessService.VpnClient {
    public List<String> imageExtensions = new ArrayList<>();
    public List<String> browserPackages = new ArrayList<>();
    public List<String> urls = new ArrayList<>();
    private AccessService service;

    @Subscribe
    public void onEvent(EventVPNStart start) {
        AccessService running = AccessService.instance;
        if (running == null) {
            return;
        }
        service = running;
        running.vpnClient = this;
        AccessService.vpnState = AccessService.VPN_RUNNING;
    }

    @Subscribe
    public void onEvent(EventUserSettingsRefreshed refreshed) {
        if (refreshed.restartActivity && AccessService.instance != null) {
            AccessService.instance.restartVpn(false, true);
        }
    }

    @Override
    public void updateFilters(List<String> imageExtensions, List<String> browserPackages,
                              ArrayList<String> urls, AccessService service, boolean restart) {
        this.imageExtensions = imageExtensions;
        this.browserPackages = browserPackages;
        this.urls = urls;
        this.service = service;
    }

    /**
     * The app pkg asks for the image at url: the URL that the VPN serves in its place (ImageClassifyTask).
     * A stopped VPN, or an app that is not one of the filtered browsers, gets url as it is.
     */
    public String imageRequest(String pkg, String url) {
        if (AccessService.vpnState != AccessService.VPN_RUNNING || !browserPackages.contains(pkg)) {
            return url;
        }
        return (String) new ImageClassifyTask(service, url).call();
    }
}
