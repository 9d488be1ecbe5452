/*
 * Holds a sync state and its error message; the constructor sets state to 0 explicitly.
 */
package com.bm001.arena.na.app.base.page.common.bean;

import java.io.Serializable;

public class AuntInfoAddressBusinessItem implements Serializable {
    public AuntInfoAddressBusinessItem() {
        state = 0;
    }

    public int state; // 同步状态，0正常，1未同步，2同步失败
    public String syncErrorMsg; // 同步失败时，错误消息
}
