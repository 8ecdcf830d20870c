/*
 * Holds no fields; an instance conveys meaning only through its class.
 */
package com.veldalor.bravonix.model;

public class EventVPNStart {
}
