package com.bm001.arena.widget.message;

/**
 * An action run from a dialog button.
 */
@FunctionalInterface
public interface MyRunnable {
    void run();
}
