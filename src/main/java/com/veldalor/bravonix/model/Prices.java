package com.veldalor.bravonix.model;

public class Prices {
    public int PriceChrome;
    public int PriceKP;
    public int PriceKPRenew;
}
