package com.bm001.arena.service.layer.web;

import java.io.Serializable;

/**
 * A web page's title-bar button: an icon-font code and the action handed to WebService.pageAction.
 */
public class MenuBtnItem implements Serializable {
    public String iconCode;
    public String actionType;
}
