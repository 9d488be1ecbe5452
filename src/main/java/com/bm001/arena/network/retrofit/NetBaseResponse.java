package com.bm001.arena.network.retrofit;

import com.bm001.arena.android.config.BasisConfigConstant;

import java.util.Map;

/**
 * Server answer {result, msg, data} as parsed by Retrofit.
 */
public class NetBaseResponse<T> {
    public String result;
    public String msg;
    public T data;

    public boolean isSuccess() {
        return BasisConfigConstant.ResponseStatus.SUCCESS.equals(result);
    }

    /**
     * Reads an integer from a key/value data object (numbers or numeric strings); the default when
     * data is not a map or the value is missing or not a number.
     */
    public int getParamValue(String key, int defaultValue) {
        if (!(data instanceof Map)) {
            return defaultValue;
        }
        Object value = ((Map<?, ?>) data).get(key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return value == null ? defaultValue : (int) Double.parseDouble(value.toString());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
