/*
 * The data operations passed to operationData; the single value registers a UMeng device token.
 */
package com.bm001.arena.service.layer.data;

public enum AppDataOperationTypeEnum {
    REGISTER_UM_DEVICE_TOKEN
}
