package com.veldalor.bravonix.model;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class GeneralSettings {

    @Id
    public long id;

    public int ActionsToAllowOnGP;
    public int ChromeBackDelay;
    public int ChromeWhiteCloseDelay;

    public GeneralSettings() {}

    // Which setting the value is for is not known; ActionsToAllowOnGP is a guess.
    public GeneralSettings(int ActionsToAllowOnGP) {
        this.ActionsToAllowOnGP = ActionsToAllowOnGP;
    }
}
