/*
 * Holds string constants that name navigation routes, plus the argument and result keys used with
 * them, grouped in static nested classes by app module or service. A caller picks a route path,
 * mostly a "/group/Name" string, to open a page or reach a service, and puts its arguments under
 * the matching key constants. The opened page reads them back with the same literal key strings,
 * and result keys name the values it hands back. The JZJRNRoute and JZHomelandRNRoute groups hold
 * mostly bare page names rather than slash paths, and the RN and Route groups both define key,
 * name and param keys. Every field is a public static final String or int set from a literal, so
 * each is a compile-time constant copied into any code that uses it, and a changed value only
 * takes effect in modules recompiled against this class.
 */
package com.bm001.arena.android.config;

/**
 * Des:定义跳转页面参数
 */
public class RoutePathConfig {

    /**
     * app/demo模块
     */
    public static class BaseApp {
        /**
         * App管理服务
         */
        public final static String app_manager = "/baseApp/AppManager";
        /**
         * App事件分发池服务
         */
        public final static String event_pool_service = "/baseApp/EventPoolService";

        /**
         * App数据服务
         */
        public final static String app_data_service = "/baseApp/AppDataService";

        /**
         * 推送设置页
         */
        public final static String notification_setting = "/baseApp/NotificationSetting";
        /**
         * 多环境切换
         */
        public final static String debug_env_switch = "/baseApp/debugEnvSwitch";
        /**
         * debug使用，token登录
         */
        public final static String debug_token_login = "/baseApp/debugTokenLogin";
        /**
         * 公共的webview
         */
        public final static String common_webview = "/baseApp/normalWebView";
        /**
         * The literal "title" is also the value of the aunt chooser, training editor and PDF
         * preview title keys, so all four are read with the same string, and editing one constant
         * does not change the others.
         */
        public final static String common_webview_key_title = "title";// String 标题
        /**
         * The literal "url" also backs pdf_preview_key_url, while the H5 web view route takes its
         * address under "intentUri", so arguments built for this route do not fit that one.
         */
        public final static String common_webview_key_url = "url";// String 网页地址,webview显示的地址

        /**
         * Native 其他服务
         */
        public final static String native_action_service = "/baseApp/NativeActionService";
        /**
         * 生命周期监听服务
         */
        public final static String app_life_monitor_service = "/baseApp/AppLifeMonitorService";

        /**
         * 应用一启动执行
         */
        public final static String app_boot_service = "/baseApp/AppBootService";

        /**
         * 用户信息服务
         */
        public final static String user_info_service = "/baseApp/UserInfoService";

    }

    /**
     * 居住云简版app模块
     */
    public static class JZJ {
        /**
         * App管理服务
         */
        public final static String app_manager = "/jzj/AppManager";
        /**
         * App服务,打开RN页面
         */
        public final static String app_data_service_proxy = "/jzj/AppDataServiceProxy";
        /**
         * RN服务,打开原生页面
         */
        public final static String native_action_service_proxy = "/jzj/NativeActionServiceProxy";
        /**
         * web服务,打开web页面
         */
        public final static String web_service_proxy = "/jzj/WebServiceProxy";
        /**
         * 生命周期监听服务
         */
        public final static String app_life_monitor_service_proxy = "/jzj/AppLifeMonitorServiceProxy";

        /**
         * 用户信息服务
         */
        public final static String user_info_service_proxy = "/jzj/UserInfoServiceProxy";


        /**
         * App路由服务
         */
        public final static String app_route_service = "/jzj/AppRouteService";


        /**
         * 阿姨详情
         */
        public final static String aunt_detail = "/jzj/AuntDetail";
        /**
         * The same literal "auntId" is the value of aunt_edit_key_id, which is documented as a
         * Long rather than a String, so a page reading this key must use the type its caller
         * actually put in.
         */
        public final static String aunt_detail_key_id = "auntId";// String 阿姨id
        /**
         * Shares the literal "dataSource" with aunt_choose_key_data_source, so the detail and
         * chooser routes read the source under one key string.
         */
        public final static String aunt_detail_key_data_source = "dataSource";// String 数据源:ys一总、paas商户
        public final static String aunt_detail_key_page_param = "pageParam";// String 页面配置,来源列表时使用
        public final static String aunt_detail_key_template_id = "templateId";// Long 合同模版id，b端合同管理使用
        /**
         * This names a value the detail page hands back, not one it receives, and its literal
         * "requestParam" differs from every request-page key in this class.
         */
        public final static String aunt_detail_result_key = "requestParam";// String 回调参数

        /**
         * 阿姨选择器,多选
         */
        public final static String aunt_choose = "/jzj/AuntChoose";
        /**
         * The chooser names its caller under "requestPageRoute", while the aunt editor uses
         * "requestPage" at aunt_edit_request_page; the strings differ, so a caller must use the
         * key that belongs to the route it opens.
         */
        public final static String aunt_choose_key_request_page_route = "requestPageRoute";// String 请求回调
        public final static String aunt_choose_key_data_source = "dataSource";// String 云端数据,目前是:ZJJPaaS
        /**
         * This class defines no named constants for the mode values, so the int values are not
         * checked here.
         */
        public final static String aunt_choose_key_mode = "mode";//int 选择模式，单选、多选
        public final static String aunt_choose_key_filter_param = "filterParam";//Map 过滤参数,tag
        public final static String aunt_choose_key_filter_param_info = "filterParamInfo";//Map 目前只有组合参数,{selectTags:[{"ids":[标签id],"label":"标签名称","type":1或2}],"languages":[],"industry":[],"enterServe":[],"ageRange":"xxx","maxAge":xx,"minAge":x,"optionalPrice":{},"training":[]}
        public final static String aunt_choose_key_filter_param_fixed_info = "fixedFilterParamInfo";//Map 筛选条件:key老问答id,{info:"标签名称",text:"标签名称",ids:[标签id]}
        public final static String aunt_choose_key_selected_aunt_ids = "selectedAuntIds";//Array 已经选择的阿姨id
        public final static String aunt_choose_key_filter_aunt_ids = "filterAuntIds";//Array 过滤阿姨列表,将这些过滤掉
        public final static String aunt_choose_key_selected_max_count = "selectedMaxCount";//int 选择最大数量
        /**
         * These four display switches carry no type note, unlike the keys around them, and are
         * read by their literals showBottomBtn, showChooseIcon, showIdcard and showMobile exactly
         * as written, including case.
         */
        public final static String aunt_choose_key_show_bottom_btn = "showBottomBtn";
        public final static String aunt_choose_key_show_choose_icon = "showChooseIcon";
        public final static String aunt_choose_key_show_idcard = "showIdcard";
        public final static String aunt_choose_key_show_mobile = "showMobile";
        public final static String aunt_choose_key_need_close_match_result_btn = "needCloseMatchResultBtn";//Boolean 是否需要关闭匹配结果
        public final static String aunt_choose_key_title = "title";//String 标题
        public final static String aunt_choose_key_show_filter_field = "showFilterField";//String 筛选结果字段
        public final static String aunt_choose_key_check_fields = "checkFields";//Array 供用户选择的tag字段，空或不传默认都可以需要拿到的tag字段，type8开发者老问答，5云ID关系，2阿姨行业经验，3客户标签，remaks服务备注
        public final static String aunt_choose_key_add_btn = "showAddAuntBtn";//Boolean 是否出现新增按钮，点击新增会跳到创建阿姨流程，回调到上个页面给页面刷新数据
        public final static String aunt_choose_key_data_type = "dataType";//int 请求数据类型,1智护人员列表, 2门店阿姨列表, 3公共池阿姨列表
        /**
         * Unlike the other keys in this group, this literal starts with a capital letter, and
         * string keys match case, so a reader must use "AuntList" exactly.
         */
        public final static String aunt_choose_result_key_aunt_list = "AuntList";//Array  直接返回阿姨数据列表


        /**
         * 阿姨筛选
         */
        public final static String aunt_list = "/jzj/AuntList";

        /**
         * 阿姨修改培训经历
         */
        public final static String aunt_train_edit = "/jzj/AuntTrainExperiencesEdit";
        /**
         * The training editor and the family editor below each take their data under their own
         * key, trainData and familyData, and share no data key.
         */
        public final static String aunt_train_edit_key_data = "trainData";// String 培训内容
        public final static String aunt_train_edit_key_title = "title";// String 标题

        /**
         * 阿姨修改家庭成员
         */
        public final static String aunt_family_member_edit = "/jzj/AuntFamilyMemberEdit";
        public final static String aunt_family_member_edit_key_data = "familyData";// String 家庭成员信息

        /**
         * 阿姨修改基础信息
         */
        public final static String aunt_edit = "/jzj/AuntEdit";
        /**
         * Same "auntId" literal as aunt_detail_key_id, but documented here as a Long.
         */
        public final static String aunt_edit_key_id = "auntId";// Long 阿姨id
        public final static String aunt_edit_key_name = "name";// String 名字
        public final static String aunt_edit_key_phone = "phone";// String 手机号
        public final static String aunt_edit_key_source = "source";// String 导入来源
        public final static String aunt_edit_request_page = "requestPage";// String 请求回调页面路由
        public final static String aunt_edit_key_operation_type = "operationType";// 编辑页面显示,0修改,1新增修改+新增按钮
        /**
         * This is read from what the edit page returns, not sent to it; the name lacks a key part,
         * but the literal "modifyFlag" is used as a key all the same.
         */
        public final static String aunt_edit_result = "modifyFlag";// 返回是否修改了


        /**
         * 阿姨头像相册预览
         */
        public final static String aunt_photo_preview = "/jzj/AuntPhotoPreview";
        public final static String aunt_photo_preview_key_images = "images";// Array 照片
        public final static String aunt_photo_preview_key_videos = "videos";// Array 视频

        /**
         * 阿姨相册管理，排序容器封装，自带返回
         */
        public final static String aunt_photo_sort_manager = "/jzj/AuntPhotoSortManager";
        /**
         * The literal "id" is also the value of add_article_key_id; here it carries an aunt id
         * documented as a Long.
         */
        public final static String aunt_photo_sort_manager_key_id = "id";// Long 阿姨id
        /**
         * String 数组对象类型的json格式，注意：传到页面的标准是{id:1,index:1},id为相册id,index排版顺序,0为头像，默认上传照片里最早id默认为头像，如果index设置了,index为1最早那个id为头像,如果最早id里index不为0,index=0改成头像
         */
        public final static String aunt_photo_sort_manager_key_album_order = "albumOrder";


        /**
         * 意见反馈
         */
        public final static String feedback = "/jzj/Feedback";
        /**
         * Documented as a File object rather than a path string.
         */
        public final static String feedback_key_out_file = "outFile";// File 导出文件

        /**
         * 注销后进入登陆页面
         */
        public final static String switch_login_account = "/jzj/SwitchLoginAccount";

        /**
         * 小程序私信客资列表
         */
        @Deprecated
        public final static String client_clue_list = "/jzj/ClientClueList";
        /**
         * Deprecated together with client_clue_list; no other constant in this class uses the
         * literal "value".
         */
        @Deprecated
        public final static String client_clue_list_key_value = "value";// String 请求回调

        /**
         * 登录页面
         */
        public final static String home_login = "/brand/Login";
        /**
         * home_login and home_page sit in JZJ, but their paths start with /brand rather than /jzj,
         * so the first path segment does not follow the enclosing class.
         */
        public final static String home_login_key_logout = "logout";//Bool 退出登录

        /**
         * 加载中转首页，跳转到RN首页
         */
        public final static String home_page = "/brand/MainPage";
        public final static String home_page_key_openPageParam = "openPageParam";//JSONObject 跳转到RN的页面RNModel


        /**
         * 设置
         */
        public final static String setting = "/jzj/Setting";

        /**
         * 设置更多
         */
        public final static String setting_more = "/jzj/SettingMore";

        /**
         * 首页应用-我的模版
         */
        public final static String home_microsite = "/jzj/Microsite";


        /**
         * 列表搜索 带自带页面
         */
        public final static String jzj_pub_search = "/jzj/JZJPubSearch";
        /**
         * Takes one of the two int constants right below, which are values for this key rather
         * than keys themselves.
         */
        public final static String jzj_pub_search_key_searchType = "searchType";// int 搜索类型，1阿姨列表，2老用户列表,细化可以用下面参数限制只能搜索某些字段
        public final static int jzj_pub_search_by_aunt = 1;
        /**
         * Only the value 2 is marked deprecated; the searchType key and the value 1 are not.
         */
        @Deprecated
        public final static int jzj_pub_search_by_clue = 2;
        public final static String jzj_pub_search_key_keyword = "keyword";// String 进来默认搜索关键词
        /**
         * "param" is also the literal of the Route, RN and H5 param keys, so the one string
         * carries different payloads depending on which route is opened.
         */
        public final static String jzj_pub_search_key_param = "param";// Map 搜索携带的参数


    }

    /**
     * 居住云Homeland版app模块
     */
    public static class JZHomeland {
        /**
         * App管理服务
         */
        public final static String app_manager = "/zjHomeland/AppManager";
        /**
         * App服务,打开RN页面
         */
        public final static String app_data_service_proxy = "/zjHomeland/AppDataServiceProxy";

        /**
         * web服务,打开web页面
         */
        public final static String web_service_proxy = "/zjHomeland/WebServiceProxy";
        /**
         * 生命周期监听服务
         */
        public final static String app_life_monitor_service_proxy = "/zjHomeland/AppLifeMonitorServiceProxy";

        /**
         * 用户信息服务
         */
        public final static String user_info_service_proxy = "/zjHomeland/UserInfoServiceProxy";

        /**
         * 设置
         */
        public final static String setting = "/zjHomeland/Setting";
    }

    /**
     * 品牌平台app模块
     */
    public static class Brand {

    }

    /**
     * Native、RN、Web,h5 其他服务
     */
    public static class NativeAction {


        /**
         * 选择电话
         */
        public final static String select_phone = "/nativeAction/SelectPhone";
        /**
         * Shares the literal "phone" with aunt_edit_key_phone, and "name" below is also the
         * literal of several other name keys.
         */
        public final static String select_phone_intent_key_phone = "phone";// String 输入的电话号码
        public final static String select_phone_intent_key_name = "name";// String 系统电话传入的参数


        /**
         * 签名页面
         */
        public final static String signature = "/nativeAction/Signature";
        /**
         * The signature page returns its file under "filePath", the same literal
         * poster_edit_response_key_path uses for the poster image.
         */
        public final static String signature_response_key_path = "filePath";
        /**
         * 签名页面是否需要上传图片
         */
        public final static String signature_key_need_upload_image = "needUploadImage";

        /**
         * 富文本
         */
        public final static String rich_text_edit = "/nativeAction/RichTextEdit";
        /**
         * Content, layout title and page title travel under three distinct keys, and "pageTitle"
         * is the same literal several other page-title keys in this class use.
         */
        public final static String rich_text_edit_key_rich_text = "richText"; // 富文本内容 String
        public final static String rich_text_edit_key_content_title = "contentTitle";// 排版标题 String
        public final static String rich_text_edit_key_page_title = "pageTitle";// 页面标题 String
        public final static String rich_text_edit_key_action = "action";// 默认显示操作,0.语音,1.语音/图片,2.语音/键盘 Int
        public final static String rich_text_edit_key_limit_text_size = "limitTextSize"; // 限制文本大小 int

        /**
         * 选择民族
         */
        public final static String select_nation = "/nativeAction/SelectNation";
        /**
         * The only key defined for the nation picker, and no type is recorded for it.
         */
        public final static String select_nation_intent_key_nation = "nation";

        /**
         * 进入首页数据选择
         */
        public final static String select_index_mode_select_data = "/nativeAction/IndexModeSelectData";
        /**
         * The "dataType" literal is also aunt_choose_key_data_type, which is documented as int,
         * whereas the codes listed here are written with leading zeros.
         */
        public final static String select_index_mode_select_data_key_type = "dataType"; // 001:国籍、002:生源、003:个人学历，目前只有这3种
        public final static String select_index_mode_select_data_key_select_value = "selectValue"; // 选择的值，文本传入
        public final static String select_index_mode_select_data_key_title = "pageTitle"; // 标题
        /**
         * The picked item comes back under "dataItem"; the constant name has no key part, but it
         * is still a key string.
         */
        public final static String select_index_mode_select_data_response = "dataItem"; // 返回的值data_select_id

        /**
         * 卡片图片/视频播放控制
         */
        public final static String lelink = "/nativeAction/Lelink";
        /**
         * Of these four keys only videoJson carries structured data, and it does so as a JSON
         * String rather than an object, so the reader has to parse it.
         */
        public final static String lelink_key_full_screen_play = "fullScreenPlay";// boolean 直接进入全屏播放
        public final static String lelink_key_video_json = "videoJson"; // String 视频json信息:{"videoUrl": "video_test.mp4","videoWidth": 1440,"videoHeight": 1920}
        public final static String lelink_key_play_index = "playIndex";// int 播放视频标记序列,默认播放
        public final static String lelink_key_used_lelink = "usedLelink";// boolean 进入直接使用乐播

        /**
         * PDF预览
         */
        public final static String pdf_preview = "/nativeAction/PdfPreview";
        public final static String pdf_preview_key_url = "url"; // String 文件地址
        public final static String pdf_preview_key_title = "title"; // String 标题
        public final static String pdf_preview_key_desc = "desc"; // String 描述
        public final static String pdf_preview_key_share = "share"; // Object(分享内容) 分享,没有不展示,shareUrl,shareIconUrl,shareTitle,shareDesc
        public final static String pdf_preview_key_botton_config_value = "bottonConfigValue"; // String 底部配置,btnTitle:按钮名称,btnBgColor:按钮颜色,btnRoute:按钮回调,needLogin:是否登录

        /**
         * 添加文章
         */
        public final static String add_article = "/nativeAction/AddArticle";
        /**
         * The four add-article keys carry no type notes, and the literal "id" is shared with
         * aunt_photo_sort_manager_key_id.
         */
        public final static String add_article_key_id = "id";
        public final static String add_article_key_category = "category";
        public final static String add_article_key_need_tag = "needTag";
        public final static String add_article_key_need_public_share = "needPublicShare";

        /**
         * 海报编辑
         */
        public final static String poster_edit = "/nativeAction/PosterEdit";
        /**
         * Documented as a String, while the need flags next to it are documented as Boolean, so it
         * must be written and read as the type noted.
         */
        public final static String poster_edit_key_need_user_info = "needUserInfo"; // String 是否需要用户信息
        public final static String poster_edit_key_need_upload_image = "needUploadImage"; // Boolean 是否需要上传图片
        public final static String poster_edit_key_need_gallery_select_image = "needGallerySelectImage"; // Boolean  本地选择图片
        // 裁剪可选项
        public final static String poster_edit_key_clip_width = "clipWidth"; // int 裁剪宽度
        public final static String poster_edit_key_clip_height = "clipHeight"; // int 裁剪高度
        public final static String poster_edit_key_clip_bg_percent = "clipBgPercent"; // float 裁剪区域占海报宽高比,宽
        public final static String poster_edit_key_need_share = "needShare"; //  boolean 需要分享功能


        public final static String poster_edit_key_user_phone = "userPhone"; // String 用户手机号
        /**
         * The constant name contains need_image_url, but the literal is imageUrl; only the literal
         * goes into the arguments, and the same holds for btnName and shareTextList further down.
         */
        public final static String poster_edit_key_need_image_url = "imageUrl"; // String 编辑背景 图片地址链接
        public final static String poster_edit_key_qrcode = "qrcode"; // String 二维码链接
        public final static String poster_edit_key_user_photo = "userPhoto"; // String 用户头像地址
        public final static String poster_edit_key_user_name = "userName"; // String 用户名称
        /**
         * The literal is shopName, with no type note.
         */
        public final static String poster_edit_key_user_shop_name = "shopName";

        /**
         * The same "pageTitle" literal as the rich text, data picker and map page-title keys.
         */
        public final static String poster_edit_key_page_title = "pageTitle"; // String 页面标题
        public final static String poster_edit_key_need_oneself_handler_share = "needOneselfHandlerShare"; // String 统一close和页面分享,不需要本地继续出发分享页面
        public final static String poster_edit_key_start_index = "startIndex"; // int 配合needOneselfHandlerShare使用,决定起始位置
        /**
         * Documented as Boolean even though the name ends in Url.
         */
        public final static String poster_edit_key_again_create_qrcode_url = "againCreateQrcodeUrl"; // Boolean 再次提供生成海报能力
        public final static String poster_edit_key_request_location = "requestLocation"; // Boolean 需要位置信息
        public final static String poster_edit_key_right_btn_name = "rightBtnName"; // String 需要右侧按钮功能,名字
        public final static String poster_edit_key_need_btn_name = "btnName"; // 按钮文字
        public final static String poster_edit_key_need_share_text_list = "shareTextList"; // 快捷分享文案


        public final static String poster_edit_key_head_edit_bg = "headEditBg"; // String 头像编辑背景信息

        /**
         * No type is recorded for stickerConfig, and the path key after it reuses the "filePath"
         * literal that the signature page returns under.
         */
        public final static String poster_edit_response_key_sticker_config = "stickerConfig";
        public final static String poster_edit_response_key_path = "filePath"; // String 图片


    }

    /**
     * 居住云RN页面路由
     */
    public static class JZJRNRoute {

        /**
         * 公司的服务
         */
        public final static String server = "rn://ExclusiveServer";

        /**
         * 设置
         */
        public final static String Setting = "setting";

        /**
         * 签到
         */
        public final static String SignInCenter = "signInCenter";

        /**
         * It has no description; its value starts lower-case while the constant is upper-camel,
         * and page names in this group mix both cases, so each must be used exactly as written.
         */
        public final static String SchedulingList = "schedulingList";

        /**
         * 复合账户使用
         * 个人设置
         */
        public final static String PersonSetting = "PersonSetting";

        /**
         * 复合账户使用
         * 技能测评
         */
        public final static String TestEvaluationAunt = "TestEvaluationAunt";

        /**
         * 复合账户使用
         * 查询征信
         */
        public final static String queryCredit = "queryCredit";

        /**
         * 复合账户使用
         * 总公司学习中心
         */
        public final static String HQSchool = "HQSchool";

        /**
         * 复合账户使用
         * 签到管理
         */
        public final static String SignInManager = "SignInManager";


        /**
         * 阿姨管理
         */
        public final static String AuntManage = "AuntManage";

        /**
         * 微链接
         */
        public final static String microsite = "microsite";

        /**
         * 招嫂设置
         */
        public final static String AuntResumeSetting = "AuntResumeSetting";


        /**
         * 阿姨等级与工资
         */
        public final static String AuntLevelAndSalary = "AuntLevelAndSalary";

        /**
         * 阿姨详情
         */
        public final static String AuntDetail = "AuntDetail";

        /**
         * 网络学校
         */
        public final static String NetworkSchool = "NetworkSchool";

        /**
         * 分校学习中心
         */
        public final static String BranchSchool = "BranchSchool";


        /**
         * 申请商务联盟
         */
        public final static String ApplyBusinessAlliance = "ApplyBusinessAlliance";
        /**
         * 商务联盟首页
         */
        public final static String BusinessAllianceHome = "BusinessAllianceHome";
    }

    /**
     * 居住云Homeland版RN页面路由
     */
    public static class JZHomelandRNRoute {

        /**
         * 体验店
         */
        public final static String Experience = "Experience";

        /**
         * 拓展产品
         */
        public final static String ExtensionProductList = "ExtensionProductList";

        /**
         * 研学活动模块-录播课详情
         */
        public final static String recordCourseDetail = "RecordCourseDetail";
        /**
         * 研学活动模块-直播间
         */
        public final static String liveDetailPlay = "LiveDetailPlay";
        /**
         * 研学活动模块-直播课详情
         */
        public final static String liveCourseDetail = "LiveCourseDetail";
        /**
         * 研学活动模块-商城订单列表
         */
        public final static String mineOrderList = "MineOrderList";
        /**
         * 研学活动模块-商城商品详情
         */
        public final static String mallProductDeatil = "MallProductDeatil";


        /**
         * 报告
         */
        @Deprecated
        public final static String studyReport = "StudyReport";

        /**
         * 家揽卡未开通页面
         */
        public final static String houseKeepCardNotOpen = "HouseKeepCardNotOpen";


        /**
         * 绑定授权
         */
        public final static String BindAuth = "BindAuth";

        /**
         * 赚钱首页
         */
        public final static String MakeMoneyIntroPage = "MakeMoneyIntroPage";

        /**
         * 赚钱-搜索页
         */
        public final static String makeMoneySearchPage = "MakeMoneySearchPage";

        /**
         * 赚钱-文章分组列表页
         */
        public final static String ArticlePageList = "ArticlePageList";

        /**
         * 赚钱-文章海报页
         */
        public final static String ArticlePosterPage = "ArticlePosterPage";

        /**
         * 赚钱-金牌销售首页
         */
        public final static String MakeMoneyGoldenPage = "MakeMoneyGoldenPage";


        /**
         * 赚钱-客户姐详情页
         */
        public final static String MakeMoneyCustomerSisterPage = "MakeMoneyCustomerSisterPage";


        /**
         * 赚钱-排行榜页
         */
        public final static String MakeMoneyRankPage = "MakeMoneyRankPage";

        /**
         * 赚钱-规则页
         */
        public final static String MakeMoneyRulePage = "MakeMoneyRulePage";

        /**
         * 赚钱-订单海报页
         */
        public final static String MakeMoneyOrderPosterPage = "MakeMoneyOrderPosterPage";
    }

    /**
     * 主应用公共使用配置,跳转
     */
    public static class Route {
        /**
         * 路由配置
         */
        public final static String route_controller = "/basisapp/controller";
        /**
         * The literals key, name and param are the same as the RN container keys below, so one set
         * of strings fills both routes' common arguments.
         */
        public final static String route_controller_param_key = "key";// String
        public final static String route_controller_param_name = "name";// String
        public final static String route_controller_param_param = "param";// JSONObject
        /**
         * fillParam is a second JSONObject beside param, and no other key in this class uses this
         * literal.
         */
        public final static String route_controller_param_fillParam = "fillParam";// JSONObject

    }

    /**
     * RN跳转
     */
    public static class RN {
        /**
         * rn跳转服务
         */
        public final static String rn_service = "/rn/RNService";
        /**
         * 跳转rn容器
         */
        public final static String rn_run_container = "/rn/rnRunContainer";
        /**
         * 参数:key
         */
        public final static String rn_run_container_param_key = "key";// String rn 识别码,所在路由的key
        /**
         * 参数: name
         */
        public final static String rn_run_container_param_name = "name";// String rn name 和 key 需要保持统一,用来区分是哪个页面
        /**
         * 跳转参数
         */
        public final static String rn_run_container_param_param = "param";// JSONObject rn 原生参数

    }

    /**
     * 基础服务
     */
    public static class Basis {

        /**
         * 展示异常的栈信息
         */
        public final static String error_screen = "/basis/errorScreen";
        // 异常信息
        public final static String error_screen_param_stackTraceString = "stackTraceString";// String


        /**
         * 缓存服务
         */
        public final static String cache_service = "/basis/CacheService";

        /**
         * 选择位置页面
         */
        public final static String map_select_location = "/basis/mapSelectLocation";
        /**
         * Unlike the five keys after it, this one names the selection that comes back from the map
         * page.
         */
        public final static String map_select_location_param_result = "mapViewSearchResult";// 位置选择结果
        /**
         * Latitude and longitude travel under two separate keys, so a full coordinate needs both
         * set.
         */
        public final static String map_select_location_param_latitude = "latitude"; // 定位经纬度
        public final static String map_select_location_param_longitude = "longitude"; // 定位经纬度
        public final static String map_select_location_param_city = "city"; // 城市编码
        public final static String map_select_location_param_address = "address"; // 默认地址
        public final static String map_select_location_param_page_title = "pageTitle"; // 地图加载中的页面标题

    }

    /**
     * 消息服务
     */
    public static class Message {

        /**
         * 首页
         */
        public final static String home = "/message/index";

        /**
         * 消息服务
         */
        public final static String message_service = "/message/MessageService";

    }

    /**
     * 好友模块
     */
    public static class User {
        /**
         * 首页
         */
        public final static String myContact = "/na/MyContact";

        /**
         * 个人认证页面
         */
        @Deprecated
        public final static String personAuth = "/na/personAuth";
        /**
         * 加好友页面
         */
        @Deprecated
        public final static String addFriend = "/na/addFriend";

        /**
         * 我的名片页面
         */
        public final static String myCard = "/na/MyCard";

        /**
         * myCard页面参数-来源
         */
        public final static String myCard_param_source = "source";// String

        /**
         * myCard页面参数-用户code
         */
        public final static String myCard_param_targetUserCode = "targetUserCode";// String

        /**
         * 名片详情页面
         */
        public final static String nameCardDetail = "/na/nameCardDetail";

        /**
         * 名片详情页面参数-用户code
         */
        public final static String nameCardDetail_param_targetUserCode = "targetUserCode";// String

        /**
         * 个人动态页面
         */
        public final static String personDynamic = "/na/PersonDynamic";

        /**
         * 个人动态页面参数-用户code
         */
        public final static String personDynamic_param_targetUserCode = "targetUserCode";// String

        /**
         * 个人动态页面参数-用户name
         */
        public final static String personDynamic_param_targetUserName = "targetUserName";// String


    }

    /**
     * 家政模块
     */
    public static class Homemaking {
        /**
         * 首页
         */
        public final static String home = "/na/DynamicContainer";

        /**
         * 动态详情页面
         */
        public final static String dynamicDetail = "/na/DynamicDetail";

        /**
         * 动态详情页面参数-动态id
         */
        public final static String dynamicDetail_param_dynamicId = "dynamicId";// String


    }

    /**
     * 声网直播服务
     */
    public static class Agora {
        /**
         * 声网直播服务
         */
        public final static String live_streaming_service = "/agora/agoraLiveStreamingService";

        /**
         * 打开直播
         */
        public final static String agora_live = "/agora/live";

        /**
         * 使用roomId
         */
        public final static String agora_live_param_roomId = "roomId";
        /**
         * It has no note, unlike roomId just above, and sits on the same live route.
         */
        public final static String agora_live_param_channelName = "channelName";

        /**
         * 直播间显示直播名字
         */
        public final static String agora_live_param_liveStreamingName = "liveStreamingName";
        /**
         * 用户id
         */
        public final static String agora_live_param_userId = "userId";
        /**
         * 用户头像
         */
        public final static String agora_live_param_userPhoto = "userPhoto";
        /**
         * 动态key
         */
        public final static String agora_live_param_token = "token";
        /**
         * 身份id,1:主播，2:副播，3:观众
         */
        public final static String agora_live_param_role = "role";
        /**
         * 主播推流地址
         */
        public final static String agora_live_param_publishUrl = "publishUrl";


    }

    /**
     * H5
     */
    public static class H5 {
        /**
         * h5服务
         */
        public final static String web_service = "/h5/WebService";
        /**
         * This route is separate from BaseApp.common_webview and has its own key set, so the
         * address goes under intentUri here, not url.
         */
        public final static String webview = "/h5/webView";
        public final static String webview_key_intent_url = "intentUri"; // String 请求地址
        public final static String webview_key_intent_name = "intentName"; // String 名称
        public final static String webview_key_is_remote_url = "isRemoteUrl"; // Bool 是否远程地址
        /**
         * The literal mOpenExistBtn differs from OPEN_EXIT_BTN's openExitBtn below, so the two
         * constants address different entries.
         */
        public final static String webview_key_open_exist_btn = "mOpenExistBtn"; // Bool 打开退出按钮
        public final static String webview_key_right_menu = "rightMenuBtn"; // 右侧按钮 日志上传功能,退出按钮功能
        public final static String webview_key_header_param = "headerParam"; // obj header参数
        /**
         * All lower case and without a note, so it must be matched exactly as written.
         */
        public final static String webview_key_is_whole_webview = "iswholewebview";
        public final static String webview_key_load_file_url = "loadFileUrl"; // 加载file相对路径
        public final static String webview_key_param = "param";// JSONObject url模式下,替换地址里的地址,参数,自己封装好
        // extra bundle
        public final static String REMOTE_URL = "remoteUrl";
        /**
         * The upper-case constants under the extra bundle note form a second key set whose
         * literals, remoteUrl, remoteName and openExitBtn, differ from the intentUri, intentName
         * and mOpenExistBtn keys above.
         */
        public final static String REMOTE_NAME = "remoteName";
        public final static String OPEN_EXIT_BTN = "openExitBtn";
    }
}
