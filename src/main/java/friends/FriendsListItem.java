package friends;

import com.veldalor.bravonix.model.FriendByFriendStats;

/**
 * One row of the friends list; its statistics arrive later (FriendStatsCallback kind 21).
 */
public class FriendsListItem {
    public FriendByFriendStats stats;
}
