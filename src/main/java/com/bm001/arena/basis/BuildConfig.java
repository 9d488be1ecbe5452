package com.bm001.arena.basis;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.bm001.arena.basis";
  public static final String BUILD_TYPE = "release";

  //友盟渠道
  public static final String UMENG_CHANNEL = "Umeng";

  //QQ 应用配置
  public static final String QQ_APP_ID = "";
  public static final String QQ_APP_KEY = "";

  // 线上环境标识 true:生产环境 false:测试环境
  public static final boolean PRODUCTION_ENV = true;

  //是否是部署包 (内部开发包还是打包发布)
  public static final boolean DEVELOPER_APK = false;

  // 测试环境api地址
  public static final String TEST_ENV_API = "https://cloudapitest.sample.example";

  // 开发环境环境地址，不要打包使用
  public static final String DEVELOP_ENV_API = "https://cloudgateway-dev1.devp.sample.example/ehome-cloud";
  // 是否监听截屏
  public static final boolean SCREEN_SHOT_OBSERVE = false;
  public static final String DEVELOP_ENV_API_PRE = "https://cloudgateway-dev1.devp.sample.example";
}
