/*
 * Keys for RNService.getData; the only value returns the parsed version function configs.
 */
package com.bm001.arena.service.layer.rn;

public enum RNDataTypeEnum {
    RN_VERSION_FUNCTION_CONFIG
}
