/*
 * Stand-in for UMeng share's PlatformConfig (com.umeng.umsdk:share-core). The real library is not
 * served by any repository reachable here; this keeps only the members the app calls, which store
 * the share platform settings.
 */
package com.umeng.socialize;

public class PlatformConfig {
    public static String wxAppId;
    public static String wxAppSecret;
    public static String wxFileProvider;
    public static String wxWorkId;
    public static String wxWorkAppSecret;
    public static String wxWorkAgentId;
    public static String wxWorkSchema;
    public static String wxWorkFileProvider;

    public static void setWeixin(String appId, String appSecret) {
        wxAppId = appId;
        wxAppSecret = appSecret;
    }

    public static void setWXFileProvider(String fileProvider) {
        wxFileProvider = fileProvider;
    }

    public static void setWXWork(String workId, String appSecret, String agentId, String schema) {
        wxWorkId = workId;
        wxWorkAppSecret = appSecret;
        wxWorkAgentId = agentId;
        wxWorkSchema = schema;
    }

    public static void setWXWorkFileProvider(String fileProvider) {
        wxWorkFileProvider = fileProvider;
    }
}
