package com.bm001.arena.cache.address;

import java.util.List;

/**
 * One node of the province → city → district tree.
 */
public class AddressDataItem {
    public String name;
    public List<AddressDataItem> children;
}
