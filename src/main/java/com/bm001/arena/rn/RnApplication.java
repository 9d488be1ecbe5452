package com.bm001.arena.rn;

/**
 * Settings of the RN module.
 */
public class RnApplication {
    /**
     * Drawable shown while an RN page loads.
     */
    public static int mRNLoadingResId;
}
