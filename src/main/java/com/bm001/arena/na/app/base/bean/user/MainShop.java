package com.bm001.arena.na.app.base.bean.user;

import java.io.Serializable;

/**
 * The user's shop, cached as JSON under BasisConfigConstant.SPKey.MAIN_SHOP.
 */
public class MainShop implements Serializable {
    public String shopCode;
    public String logoUrl;

    public String getLogoUrl() {
        return logoUrl;
    }
}
