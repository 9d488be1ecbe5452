package com.bm001.arena.pub.error;

/**
 * Maps an error code to its message.
 */
public class ErrorCodeGenerator {

    private static final ErrorCodeGenerator sInstance = new ErrorCodeGenerator();

    private ErrorCodeGenerator() {
    }

    public static ErrorCodeGenerator getInstance() {
        return sInstance;
    }

    /**
     * Unknown codes give the message of ErrorCode.UNKNOWN.
     */
    public String getErrorMessage(int code) {
        for (ErrorCode errorCode : ErrorCode.values()) {
            if (errorCode.getCode() == code) {
                return errorCode.getMessage();
            }
        }
        return ErrorCode.UNKNOWN.getMessage();
    }
}
