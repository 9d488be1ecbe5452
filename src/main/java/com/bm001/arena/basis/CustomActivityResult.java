package com.bm001.arena.basis;

import android.content.Intent;

/**
 * Optional per-activity hook: when set on an ArenaBaseActivity it receives every activity result
 * instead of the default dispatch.
 */
public interface CustomActivityResult {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
