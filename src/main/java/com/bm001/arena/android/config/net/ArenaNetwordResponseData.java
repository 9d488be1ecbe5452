package com.bm001.arena.android.config.net;

/**
 * Response envelope with a typed payload. Nothing reads its fields, so none is declared.
 */
public class ArenaNetwordResponseData<T> {
}
