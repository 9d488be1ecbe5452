/*
 * Serializable address bean whose toString builds a display line from the region parts.
 */
package com.bm001.arena.na.app.base.page.common.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class AuntInfoAddress implements Serializable {

    public String address;
    public String province;
    public String city;
    public String district;

    public String[] location;

    @Override
    public String toString() {
        // Each non-empty part is followed by one space, so province "A", city null and district
        // "C" give "A C " with a trailing space. All parts empty gives "", and address and
        // location are never included.
        String pStr = "";
        if (!TextUtils.isEmpty(province))
            pStr += province + " ";
        if (!TextUtils.isEmpty(city))
            pStr += city + " ";
        if (!TextUtils.isEmpty(district))
            pStr += district + " ";
        return pStr;
    }

}
