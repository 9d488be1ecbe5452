package com.bm001.arena.basis;

/**
 * Values the framework keeps from the app at start.
 */
public class ArenaBaseConstant {
    /**
     * Copies of the server URLs taken at start; switchEnv does not update them, so code that needs
     * the current environment reads BasisConfigConstant.SERVER_URL.
     */
    public static String SERVER_URL;
    public static String SERVER_FW_URL;

    /**
     * SharedPreferences key of the auth token.
     */
    public static final String TOKEN = "token";
}
