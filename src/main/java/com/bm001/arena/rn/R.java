package com.bm001.arena.rn;

public final class R {
    private R() {}

    public static final class color {
        public static int rn_default_bg = 2131100035;

        private color() {}
    }

    public static final class drawable {
        public static int custom_info_window_bg = 2131230918;
        public static int dialog_rn_exception_btn_bg = 2131230935;
        public static int rn_edit_text_material = 2131231265;
        public static int rn_loading = 2131231266;
        public static int rn_loading_1 = 2131231267;
        public static int rn_loading_2 = 2131231268;
        public static int rn_loading_3 = 2131231269;
        public static int rn_loading_4 = 2131231270;
        public static int rn_loading_5 = 2131231271;
        public static int rn_loading_6 = 2131231272;
        public static int rn_loading_7 = 2131231273;
        public static int rn_loading_8 = 2131231274;
        public static int rn_loading_anim = 2131231275;
        public static int share_btn_des_bg = 2131231312;
        public static int share_wechat = 2131231313;
        public static int share_wxcircle = 2131231314;

        private drawable() {}
    }

    public static final class id {
        public static int app_icon = 2131361894;
        public static int fl_root = 2131362166;
        public static int fl_root_loading = 2131362167;
        public static int iv_loading_bg = 2131362291;
        public static int iv_rn_loading = 2131362309;
        public static int progress_wheel = 2131362577;
        public static int rl_debug_console_container = 2131362616;
        public static int rl_progress = 2131362629;
        public static int rl_rn_root = 2131362632;
        public static int snippet = 2131362739;
        public static int stv_ok_btn = 2131362776;
        public static int stv_server = 2131362779;
        public static int title = 2131362847;
        public static int tv_close = 2131362892;
        public static int tv_loading_hint = 2131362948;
        public static int tv_loading_title = 2131362949;
        public static int tv_progress_message = 2131362979;
        public static int tv_progress_value = 2131362980;

        private id() {}
    }

    public static final class layout {
        public static int activity_rn = 2131558470;
        public static int custom_info_window = 2131558502;
        public static int dialog_app_version_lower_hint = 2131558520;
        public static int dialog_rn_exception = 2131558525;
        public static int popup_download_rn_progress = 2131558702;
        public static int rn_loading = 2131558714;
        public static int widget_textview_logo = 2131558757;

        private layout() {}
    }

    public static final class string {
        public static int app_name = 2131886110;

        private string() {}
    }

    public static final class style {
        public static int RNContainerPageTheme = 2131951931;
        public static int RNPageTheme = 2131951932;
        public static int showAppVersionLowerHintDialog = 2131952446;

        private style() {}
    }
}
