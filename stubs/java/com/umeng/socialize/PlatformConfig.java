/*
 * Stand-in for UMeng share's PlatformConfig (com.umeng.umsdk:share-core). The real library is not
 * served by any repository reachable here; this keeps only the members the app calls. The share
 * SDK that would read the platform settings is not here, so they are not kept.
 */
package com.umeng.socialize;

public class PlatformConfig {
    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setWXFileProvider(String fileProvider) {
    }

    public static void setWXWork(String workId, String appSecret, String agentId, String schema) {
    }

    public static void setWXWorkFileProvider(String fileProvider) {
    }
}
