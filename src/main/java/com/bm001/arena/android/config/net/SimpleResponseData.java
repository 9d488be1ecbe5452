package com.bm001.arena.android.config.net;

import com.bm001.arena.android.config.BasisConfigConstant;

import java.util.List;

/**
 * The parsed {result, msg, data, dataList} envelope of a server answer.
 */
public class SimpleResponseData<T> {
    public String result;
    public String msg;
    public T data;
    /**
     * Filled when the payload is a list.
     */
    public List<T> dataList;

    public boolean isSuccess() {
        return BasisConfigConstant.ResponseStatus.SUCCESS.equals(result);
    }
}
