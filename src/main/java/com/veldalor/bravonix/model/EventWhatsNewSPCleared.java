package com.veldalor.bravonix.model;

public class EventWhatsNewSPCleared {
}
