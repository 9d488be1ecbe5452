/*
 * Selects the page class that getPageClass returns: splash, guide, login or RN.
 */
package com.bm001.arena.service.layer.data;

public enum PageClassTypeEnum {
    SPLASH,
    GUIDE,
    LOGIN,
    RN
}
