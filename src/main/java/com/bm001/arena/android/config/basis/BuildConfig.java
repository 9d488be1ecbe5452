package com.bm001.arena.android.config.basis;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.bm001.arena.android.config.basis";
  public static final String BUILD_TYPE = "release";

  // 线上环境标识 true:生产环境 false:测试环境
  public static final boolean PRODUCTION_ENV = true;

  //是否是部署包 (内部开发包还是打包发布)
  public static final boolean DEVELOPER_APK = false;

  // 是否需要微信登录
  public static final boolean NEED_WX_LOGIN = true;

  //主页与登录页路由地址
  public static final String ROUTE_NAME_MAIN = "/brand/MainPage";
  public static final String ROUTE_NAME_LOGIN = "/brand/Login";

  //是否需要IM模块
  public static final boolean NEED_IM = false;

  //是否需要自动更新
  public static final boolean NEED_AUTO_UPDATE = true;
  public static final boolean UPLOAD_APP_STORE = true;

  // 正式环境api地址
  public static final String RELEASE_ENV_API = "https://cloudapi.sample.example";

  // 测试环境api地址
  public static final String TEST_ENV_API = "https://cloudapitest.sample.example";

  // 开发环境环境地址，不要打包使用
  public static final String DEVELOP_ENV_API = "https://cloudgateway-dev1.devp.sample.example/ehome-cloud";
  public static final String DEVELOP_ENV_API_PRE = "https://cloudgateway-dev1.devp.sample.example";


  // 当前项目名称
  public static final String CURRENT_PROJECT_NAME = "brand_main";

  // 项目ID
  public static final int PROJECT_ID = 36;

  // 公司ID
  public static final String COMPANY_ID = "G00001";

  // RN 模块名
  public static final String RN_MODULE_NAME = "RN_Main";

  // 服务协议H5地址
  public static final String SERVER_PROTOCOL = "https://oss.sample.example/aunt/aunt-manage-service.html";

  // 隐私协议H5地址
  public static final String PRIVACY_POLICY = "http://oss.sample.example/ejz/jzj-static/agreement/privacy-manage-text.html";

  public static final boolean JZHOMELAND_CUSTOM_SHELL = false;
  public static final boolean JZJ_CUSTOM_SHELL = false;
}
