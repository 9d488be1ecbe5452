package com.bm001.arena.util;

/**
 * Wraps an uncaught exception with its context (company, user) for crash reports.
 */
public class CrashException extends RuntimeException {

    public CrashException(String message, Throwable cause) {
        super(message, cause);
    }
}
