package com.bm001.arena.service.floatview;

/**
 * Told when the floating view is tapped.
 */
public interface FloatViewListener {
    void onClick();
}
