/*
 * Deprecated named group of palette items.
 */
package com.bm001.arena.na.app.base.page.common.bean;

import java.util.List;

@Deprecated
public class PaletteGroup {
    /**
     * 调色盘分组名称
     */
    public String name;


    /**
     * 调色盘信息
     */
    public List<PaletteItem> paletteList;


}
