/*
 * Builds a payment request object with a group token, a notification URL, up to two custom fields
 * and a single-item list. Each init method fills these fields for one kind of purchase. It creates
 * a fresh list holding one RivhitItem with a localized description and the given price. It then
 * returns the same object, so the request can be created and filled in one expression.
 */
package com.veldalor.bravonix.model.rivhit;

import com.veldalor.bravonix.App;
import com.veldalor.bravonix.R;

import java.util.ArrayList;
import java.util.List;

import app.device.DeviceUtils;

public class RivhitRequest {
    public String GroupPrivateToken;
    public String IPNURL;
    public String Custom1;
    public String Custom2;

    public List<RivhitItem> Items;

    public RivhitRequest initWhatsAppRivhitRequest(int price) {
        this.GroupPrivateToken = "<RIVHIT_WHATSAPP_GROUP_TOKEN>";
        this.IPNURL = "https://www.store-server.example/api/ksipn_whatsapp";
        // Custom1 carries the device id here, as in the two renew methods.
        this.Custom1 = DeviceUtils.getDeviceId();
        Items = new ArrayList<>();
        Items.add(new RivhitItem(App.context.getString(R.string.whatsappOneTimePayDesc), price));
        return this;
    }

    public RivhitRequest initRenewRivhitRequest(int price) {
        this.GroupPrivateToken = "<RIVHIT_RENEW_GROUP_TOKEN>";
        this.IPNURL = "https://www.store-server.example/api/ksipn_renew";
        this.Custom1 = DeviceUtils.getDeviceId();
        Items = new ArrayList<>();
        Items.add(new RivhitItem(App.context.getString(R.string.paymentSmartOneTimeDEsc), price));
        return this;
    }

    public RivhitRequest initChromeRenewRivhitRequest(int price) {
        this.GroupPrivateToken = "<RIVHIT_RENEW_GROUP_TOKEN>";
        this.IPNURL = "https://www.store-server.example/api/ksipn_chrome_renew";
        this.Custom1 = DeviceUtils.getDeviceId();
        Items = new ArrayList<>();
        Items.add(new RivhitItem(App.context.getString(R.string.omeTimerChrome), price));
        return this;
    }

    public RivhitRequest initChromeRivhitRequest(boolean sign, boolean stop, boolean fb, int price) {
        this.GroupPrivateToken = "<RIVHIT_CHROME_GROUP_TOKEN>";
        this.IPNURL = "https://www.store-server.example/api/ksipn_chrome";
        this.Custom1 = DeviceUtils.getDeviceId();
        String strSign;
        String strStop = stop ? "1" : "0";
        String strFb = fb ? "1" : "0";
        // Type digit: 5 if stop or fb is set, otherwise 4 with sign and 3 without
        if (!stop && !fb) {
            if (sign) {
                strSign = "4";
            } else {
                strSign = "3";
            }
        } else {
            strSign = "5";
        }
        // Builds three characters: a type digit, then the stop flag, then the fb flag. For
        // example, sign true with stop and fb false gives "400", and stop true with fb false gives
        // "510". sign has no effect once stop or fb is set.
        this.Custom2 = (strSign + strStop + strFb);
        Items = new ArrayList<>();
        Items.add(new RivhitItem(App.context.getString(R.string.omeTimerChrome), price));
        return this;
    }

    public RivhitRequest initBuyRivhitRequest(String pkg, int price) {
        this.GroupPrivateToken = "<RIVHIT_BUY_GROUP_TOKEN>";
        this.IPNURL = "https://www.store-server.example/api/ksipn";
        // Unlike the other init methods, this one puts the package name in Custom1 and moves the
        // device id to Custom2.
        this.Custom1 = pkg;
        this.Custom2 = DeviceUtils.getDeviceId();
        Items = new ArrayList<>();
        Items.add(new RivhitItem(App.context.getString(R.string.oneTimeCharge), price));
        return this;
    }
}
