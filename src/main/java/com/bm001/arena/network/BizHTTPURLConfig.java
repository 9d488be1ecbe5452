package com.bm001.arena.network;

import java.util.List;

/**
 * Per-endpoint configuration: the data cache keys to flag as modified after a successful call.
 */
public class BizHTTPURLConfig {
    /**
     * Relative request URL.
     */
    public String url;
    public List<String> dataRelativeKeys;
}
