/*
 * Pairs an int id array with a SecLine list for both start and stop blocks; SecLine carries it in
 * memory.
 */
package com.veldalor.bravonix.model;

import java.util.List;

public class SecLineDelayedBlocks {
    public int[] startBlockLineIds;
    public int[] stopBlockLineIds;
    public List<SecLine> startBlockLines;
    public List<SecLine> stopBlockLines;
}
