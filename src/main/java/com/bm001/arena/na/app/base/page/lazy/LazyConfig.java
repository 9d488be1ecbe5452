/*
 * Names the LazyStage at which an item's deferred work runs.
 */
package com.bm001.arena.na.app.base.page.lazy;

public class LazyConfig {
    public final LazyStage stage;

    public LazyConfig(LazyStage stage) {
        this.stage = stage;
    }
}
