package com.bm001.arena.service.layer.na.action;

/**
 * Receives the result of a native action.
 */
public interface INativeActionCallback<T> {
    void actionFinish(T result);
}
