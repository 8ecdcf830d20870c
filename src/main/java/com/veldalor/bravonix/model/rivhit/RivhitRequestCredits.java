/*
 * Holds a fixed credits payment request. Field initialisers set the token, notification URL and
 * device id when the object is built, and the constructor then adds one RivhitItem to a new list.
 */
package com.veldalor.bravonix.model.rivhit;

import com.veldalor.bravonix.App;
import com.veldalor.bravonix.R;

import java.util.ArrayList;
import java.util.List;

import app.device.DeviceUtils;

public class RivhitRequestCredits {
    public String GroupPrivateToken = "<RIVHIT_CREDITS_GROUP_TOKEN>";
    public String IPNURL = "https://www.store-server.example/api/ksipn_credits";
    public String Custom1 = DeviceUtils.getDeviceId();
    public List<RivhitItem> Items;

    public RivhitRequestCredits() {
        Items = new ArrayList<>();
        Items.add(new RivhitItem(1, 15, App.context.getString(R.string.purchase10Credits)));
    }
}
