/*
 * Checks a Telegram chat ID from a broadcast against the list returned by
 * SharedState.getTelegramFilters. A missing or zero ID is ignored, and an ID on the list is only
 * logged. An ID not on the list shows a toast and posts an EventTelegramBlock with the title, ID
 * and username to the default EventBus. Any exception is recorded to Crashlytics and the receiver
 * returns normally.
 */
package com.veldalor.bravonix.helpers;

import org.greenrobot.eventbus.EventBus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import com.veldalor.bravonix.R;
import com.veldalor.bravonix.model.EventTelegramBlock;
import com.veldalor.bravonix.model.TelegramFilterItem;

import app.cache.SharedState;

import java.util.List;

import app.device.DeviceUtils;

public class ChatIdReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {

        if (intent != null) {

            try {

                String chatIdStr = intent.getStringExtra("chatIdStr");
                // The string extra takes priority. The long "chatId" extra is the fallback; when
                // both are absent it yields 0, which becomes "0" and is skipped below.
                if (chatIdStr == null) {
                    chatIdStr = String.valueOf(intent.getLongExtra("chatId", 0));
                }

                String title = intent.getStringExtra("title");
                String username = intent.getStringExtra("username");

                // Only the incoming ID is trimmed, so " 123 " matches a stored "123", but a stored
                // " 123" would not match.
                chatIdStr = chatIdStr.trim();
                if (!chatIdStr.equals("0")) {

                    DeviceUtils.logDebug("ChatIdReceiver: " +
                                            chatIdStr + ", " + title + ", " + username);

                    // If the returned list is null, the loop throws, and the outer catch records
                    // the exception without showing a toast.
                    List<TelegramFilterItem> allowedTelegramFilterItems =
                            (List<TelegramFilterItem>) SharedState.getTelegramFilters(false);
                    boolean foundInList = false;

                    for (TelegramFilterItem item: allowedTelegramFilterItems) {
                        // The match is exact, and the stored value is not trimmed; a null stored
                        // ID throws and ends the check through the catch.
                        if (item.chatIdStr.equals(chatIdStr)) {
                            foundInList = true;
                            DeviceUtils.logDebug("saved by: " + item.id + " - chatId: " + item.chatIdStr);
                            break;
                        }
                    }

                    if (!foundInList) {
                        // chat id denied - show notification
                        Toast.makeText(context, R.string.chatDisallowed, Toast.LENGTH_LONG).show();
                        DeviceUtils.logDebug("ChatIdReceiver - blocked: " + chatIdStr);
                        EventBus.getDefault().post(new EventTelegramBlock(title, chatIdStr, username));
                        return;
                    }
                }
            } catch (Exception ex) {
                FirebaseCrashlytics.getInstance().recordException(ex);
            }
        }

    }
}
