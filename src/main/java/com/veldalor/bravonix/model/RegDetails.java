package com.veldalor.bravonix.model;

public class RegDetails {
    public String email;
    public String name;
    public String phone;
    public String friend;
    public String dealer;
    public String payUrl;
    public String regId;
    public boolean detailsPhaseComplete;
    public boolean payPhaseComplete;
    public boolean prefsPhaseComplete;
    public boolean autoRegister;
}
