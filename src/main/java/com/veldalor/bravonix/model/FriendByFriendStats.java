package com.veldalor.bravonix.model;

public class FriendByFriendStats {
    public int connections;
    public int count;
    public String date;
}
