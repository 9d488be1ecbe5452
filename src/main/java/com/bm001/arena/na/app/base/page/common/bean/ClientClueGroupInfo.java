/*
 * Counts of clues per stage: total, uncontacted, following, interviewed, signed and cancelled.
 */
package com.bm001.arena.na.app.base.page.common.bean;

public class ClientClueGroupInfo {
    public int totalNum;
    public int unContactNum;
    public int followingNum;
    public int interviewedNum;
    public int signedNum;
    public int cancelNum;
}
