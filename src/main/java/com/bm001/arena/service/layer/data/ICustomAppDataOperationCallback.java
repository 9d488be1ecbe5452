package com.bm001.arena.service.layer.data;

/**
 * Receives the result of a data operation or an action.
 */
public interface ICustomAppDataOperationCallback {
    void callback(Object data);
}
