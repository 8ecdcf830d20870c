/*
 * Handles the support button on a blocked Telegram chat by sending an approval request for that
 * chat. It looks for an installed WhatsApp variant in a fixed order. If one is found, it strips
 * URL-unsafe characters from the chat name and disables the button. It then builds a wa.me link
 * carrying the chat name, device id, chat id and optional username, and posts a DispatchRunnable
 * to fire it three seconds later. With no variant installed it opens a mail chooser addressed to
 * support instead. Any exception is reported to Crashlytics.
 */
package app.accessibility.task;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.veldalor.bravonix.R;
import com.veldalor.bravonix.model.EventTelegramBlock;
import com.veldalor.bravonix.services.AccessService;

import app.compat.DispatchRunnable;
import app.device.DeviceUtils;

public final class TelegramSupportListener implements View.OnClickListener {
    public final AccessService service;
    public final EventTelegramBlock block;
    public final BootstrapButton button;

    public TelegramSupportListener(AccessService service, EventTelegramBlock block, BootstrapButton button) {
        this.service = service;
        this.block = block;
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        String whatsAppPkg;
        BootstrapButton button = this.button;
        try {
            // Checks stop at the first package found, so with both com.whatsapp and
            // com.whatsapp.w4b installed, com.whatsapp is used.
            if (DeviceUtils.isPackageInstalled("com.whatsapp")) {
                whatsAppPkg = "com.whatsapp";
            } else {
                if (DeviceUtils.isPackageInstalled("com.whatsapp.w4b")) {
                    whatsAppPkg = "com.whatsapp.w4b";
                }
                else {
                    if (DeviceUtils.isPackageInstalled("com.gbwhatsapp")) {
                        whatsAppPkg = "com.gbwhatsapp";
                    }
                    else {
                        if (DeviceUtils.isPackageInstalled("com.fmwhatsapp")) {
                            whatsAppPkg = "com.fmwhatsapp";
                        }
                        else {
                            if (DeviceUtils.isPackageInstalled("com.yowhatsapp")) {
                                whatsAppPkg = "com.yowhatsapp";
                            }
                            else {
                                if (DeviceUtils.isPackageInstalled("com.whatsapp2.plus")) {
                                    whatsAppPkg = "com.whatsapp2.plus";
                                }
                                else {
                                    whatsAppPkg = null;
                                }
                            }
                        }
                    }
                }
            }

            AccessService service = this.service;
            EventTelegramBlock block = this.block;
            if (whatsAppPkg != null) {
                // These removals change the event object in place, so anything that later reads
                // block.chatName sees the cleaned name; for example, "a/b?c" becomes "abc".
                // Characters not listed here stay as they are.
                block.chatName = block.chatName.replace("%", "");
                block.chatName = block.chatName.replace("&", "");
                block.chatName = block.chatName.replace("?", "");
                block.chatName = block.chatName.replace("=", "");
                block.chatName = block.chatName.replace("/", "");
                block.chatName = block.chatName.replace("\\", "");
                block.chatName = block.chatName.replace("+", "");
                block.chatName = block.chatName.replace(":", "");
                block.chatName = block.chatName.replace("#", "");
                // The button is disabled and relabelled before the intent is resolved, so repeated
                // taps can't queue a second request during the three-second wait.
                button.setEnabled(false);
                button.setText(R.string.pleaseHold3);

                // The fixed message text is already percent-encoded. Only chatName, the device id,
                // chatId and the optional username part, with @ written as %40, are appended as
                // they are.
                String url = "https://wa.me/+972500000000?text=%D7%91%D7%A7%D7%A9%D7%94%20%D7%9C%D7%90%D7%99%D7%A9%D7%95%D7%A8%20%D7%A2%D7%A8%D7%95%D7%A5%20%D7%98%D7%9C%D7%92%D7%A8%D7%9D%0A%22" + block.chatName + "%22%0A%D7%9E%D7%96%D7%94%D7%94%20%D7%9E%D7%9B%D7%A9%D7%99%D7%A8%0A" + DeviceUtils.getDeviceId() + "%0A%D7%9E%D7%A1%D7%A4%D7%A8%20%D7%A2%D7%A8%D7%95%D7%A5%0A" + block.chatId + "%0A%0A" + (!TextUtils.isEmpty(block.userName) ? "(%40" + block.userName + ")" : "");
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                // Pinning the package sends the link straight to the detected app instead of to
                // any handler of the URL.
                intent.setPackage(whatsAppPkg);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // If no activity in that package resolves the link, the method returns without
                // sending anything and without falling back to mail.
                if (intent.resolveActivity(service.getPackageManager()) != null) {
                    // DispatchRunnable code 25 receives this listener and the intent, and it runs
                    // through the button's message queue after the delay.
                    button.postDelayed(new DispatchRunnable(25, this, intent, false), 3000);
                    return;
                }
                return;
            }
            // The mailto fallback goes through a chooser so the user picks the mail app; NEW_TASK
            // is added because the chooser is started from the service.
            Intent mailIntent = new Intent("android.intent.action.SENDTO", Uri.fromParts("mailto", "support@contentfilter.example", null));
            mailIntent.putExtra("android.intent.extra.SUBJECT", "בקשה לאישור ערוץ טלגרם" + block.chatName);
            // The username part is added only when non-empty, so an empty or null userName leaves
            // the parentheses out entirely.
            mailIntent.putExtra("android.intent.extra.TEXT", "בקשה לאישור ערוץ טלגרם " + block.chatName + " מזהה המכשיר שלי: " + DeviceUtils.getDeviceId() + " מספר הערןץ: " + block.chatId + "  " + (!TextUtils.isEmpty(block.userName) ? "(@" + block.userName + ")" : ""));
            service.startActivity(Intent.createChooser(mailIntent, service.getString(R.string.supportIntent)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

}
