/*
 * Fills one friends-list row from the result of a Retrofit statistics request. A successful reply
 * with a body is stored on the list item and written into three text views: connections, count and
 * date. A failed call is printed and reported to Crashlytics, with no change to the row.
 */
package app.holder;

import android.widget.TextView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.veldalor.bravonix.model.FriendByFriendStats;

import friends.FriendsListItem;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The reply to a friend's statistics request: fills one row of the friends list (kind 21).
 */
public final class FriendStatsCallback implements Callback<FriendByFriendStats> {
    public int kind;
    /**
     * The views and the item are held as Object and cast back to TextView and FriendsListItem in
     * onResponse, so the constructor's typed parameters are what keep those casts valid.
     */
    public Object connectionsView;
    public Object countView;
    public Object dateView;
    public Object listItem;

    public FriendStatsCallback(FriendsListItem friendsListItem, TextView connectionsView, TextView countView, TextView dateView) {
        this.kind = 21;
        this.listItem = friendsListItem;
        this.connectionsView = connectionsView;
        this.countView = countView;
        this.dateView = dateView;
    }

    @Override
    public void onFailure(Call<FriendByFriendStats> call, Throwable t) {
        t.printStackTrace();
        // Nothing on the row changes on failure.
        FirebaseCrashlytics.getInstance().recordException(t);
    }

    @Override
    public void onResponse(Call<FriendByFriendStats> call, Response<FriendByFriendStats> response) {
        // Error statuses and empty bodies are dropped silently: no field or view is updated.
        if (response.isSuccessful() && response.body() != null) {
            FriendByFriendStats friendByFriendStats = response.body();
            FriendsListItem friendsListItem = (FriendsListItem) this.listItem;
            friendsListItem.stats = friendByFriendStats;

            // With zero or negative connections this view keeps whatever text it already had; for
            // example, 3 shows "3" but 0 writes nothing.
            if (friendByFriendStats.connections > 0) {
                ((TextView) this.connectionsView).setText(String.valueOf(friendByFriendStats.connections));
            }

            ((TextView) this.countView).setText(String.valueOf(friendsListItem.stats.count));
            ((TextView) this.dateView).setText(friendsListItem.stats.date);
        }
    }
}
