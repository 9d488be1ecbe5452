/*
 * Lists the resume template versions with numeric ids and display names, and finds a version from
 * its id.
 */
package com.bm001.arena.na.app.base.page.common.bean;

/**
 * 月嫂简历版本号,1-6位和页面一一对应
 * MAX表示当前最大支持版本,id与T_6相同,按id查找时不会返回MAX
 */
public enum  AuntTemplateTypeEnum {
    T_1(1, "简约版"), T_2(2, "经典版"), T_3(3, "旗舰版"), T_4(4, "月嫂版"), T_5(5, "时尚版"), T_6(6, "典雅版"), MAX(T_6.id, "最大支持版本");


    private int id;
    private String name;

    AuntTemplateTypeEnum(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        // Joins id and name with a hyphen, so T_2 gives "2-" followed by its name.
        return id + "-" + name;
    }

    /**
     * Scans values in declaration order and skips MAX, so id 6 gives T_6. An id with no match,
     * such as 0 or 7, falls back to T_1.
     */
    public static AuntTemplateTypeEnum valueOfId(int id) {
        for (AuntTemplateTypeEnum item:values()) {
            if (item.id == id && item != MAX) {
                return item;
            }
        }
        return T_1;
    }
}
