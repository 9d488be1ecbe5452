/*
 * Action types accepted by openAction; the only value is CHOOSE_ADDRESS.
 */
package com.bm001.arena.service.layer.na.action;

public enum NativeActionTypeEnum {
    CHOOSE_ADDRESS
}
