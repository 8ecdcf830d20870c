package app.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.veldalor.bravonix.R;

import app.device.DeviceUtils;
import app.holder.FriendStatsCallback;

import friends.FriendsListItem;

/**
 * Refer a friend: this device's referral code (the first 5 characters of its identifier, which a
 * friend enters in registration's referral field), the referral statistics (filled by
 * FriendStatsCallback when the server replies) and a button that shares the code.
 */
public class ReferFriendDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Activity activity = getActivity();
        String code = DeviceUtils.getDeviceId().substring(0, 5);
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_refer_friend, null);
        ((TextView) view.findViewById(R.id.tv_friend_code)).setText(code);
        DeviceUtils.getApiService().getFriendStats(DeviceUtils.getDeviceId()).enqueue(new FriendStatsCallback(
                new FriendsListItem(),
                (TextView) view.findViewById(R.id.tv_friend_connections),
                (TextView) view.findViewById(R.id.tv_friend_count),
                (TextView) view.findViewById(R.id.tv_friend_date)));
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.drawerFriend)
                .setView(view)
                .setPositiveButton(R.string.friendShare, (dialog, which) -> {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.friendShareText, code));
                    activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.friendShare)));
                })
                .setNegativeButton(R.string.storeClose, null)
                .create();
    }
}
