package com.bm001.arena.na.app.base.bean;

import java.io.Serializable;

/**
 * One launch advert of /b/toolad/queryPageList. The app hands the list on as it comes and reads no
 * field of it, so none is declared.
 */
public class AdvertisingData implements Serializable {
}
