/*
 * Keeps a resume template's id, theme colour and card image URL, and turns the id into a template
 * type that is cached after the first lookup.
 */
package com.bm001.arena.na.app.base.page.common.bean;

public class AuntResumeTemplate {
    public int id = 1;
    public String themeColor = "#3271F6";
    public String businessCardUrl;

    private AuntTemplateTypeEnum auntTemplateTypeEnum;

    public AuntTemplateTypeEnum getType() {
        if (auntTemplateTypeEnum == null) {
            auntTemplateTypeEnum = AuntTemplateTypeEnum.valueOfId(this.id);
        }
        return auntTemplateTypeEnum;
    }

    public void setId(int id) {
        this.id = id;
        // Refreshes the cached type so getType matches the new id. Any id with no template maps to
        // T_1.
        this.auntTemplateTypeEnum = AuntTemplateTypeEnum.valueOfId(this.id);
    }
}
