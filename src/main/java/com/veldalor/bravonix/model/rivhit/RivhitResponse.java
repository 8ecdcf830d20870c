package com.veldalor.bravonix.model.rivhit;

public class RivhitResponse {
    public String URL;
    public String DebugMessage;
}
