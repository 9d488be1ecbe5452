package com.bm001.arena.android.config.net;

/**
 * Response envelope {result, msg, data} with a typed payload.
 */
public class ArenaNetwordResponseData<T> {
    public String result;
    public String msg;
    public T data;
}
