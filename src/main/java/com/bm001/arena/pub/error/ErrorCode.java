package com.bm001.arena.pub.error;

/**
 * Error codes reported to callers, each with its message.
 */
public enum ErrorCode {
    UNKNOWN(-1, "未知错误"),
    NETWORK_ERROR(1002, "网络异常，请稍后重试");

    private final int mCode;
    private final String mMessage;

    ErrorCode(int code, String message) {
        mCode = code;
        mMessage = message;
    }

    public int getCode() {
        return mCode;
    }

    public String getMessage() {
        return mMessage;
    }
}
