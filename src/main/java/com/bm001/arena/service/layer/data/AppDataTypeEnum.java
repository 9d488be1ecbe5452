/*
 * Keys for UserInfoService.getData, choosing either the token or the company id.
 */
package com.bm001.arena.service.layer.data;

public enum AppDataTypeEnum {
    TOKEN,
    COMPANY_ID
}
