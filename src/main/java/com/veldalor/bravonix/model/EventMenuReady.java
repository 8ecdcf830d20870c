package com.veldalor.bravonix.model;

public class EventMenuReady {
}
