package com.bm001.arena.rn.cache;

import java.util.List;

/**
 * A feature switch of an RN version: when useFlag is false, the routes listed (with or without
 * "rn://") are disabled.
 */
public class RnVersionFunctionConfig {
    public boolean useFlag;
    public List<String> router;
}
