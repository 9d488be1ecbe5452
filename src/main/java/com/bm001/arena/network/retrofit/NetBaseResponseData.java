/*
 * Holds a list payload; isEmpty treats a null list the same as an empty one.
 */
package com.bm001.arena.network.retrofit;

import java.util.List;

/**
 * A list payload {dataList: [...]}.
 */
public class NetBaseResponseData<T> {
    public List<T> dataList;

    public boolean isEmpty() {
        return dataList == null || dataList.isEmpty();
    }
}
