package com.bm001.arena.na.app.base.common;

public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        public static int partner_rn_loading = 2131231225;
        public static int partner_rn_loading_1 = 2131231226;
        public static int partner_rn_loading_2 = 2131231227;
        public static int partner_rn_loading_3 = 2131231228;
        public static int partner_rn_loading_4 = 2131231229;
        public static int partner_rn_loading_5 = 2131231230;
        public static int partner_rn_loading_6 = 2131231231;
        public static int partner_rn_loading_7 = 2131231232;
        public static int partner_rn_loading_8 = 2131231233;
    }

    public static final class id {
        private id() {
        }

        public static int civ_logourl = 2131361980;
        public static int et_content = 2131362085;
        public static int get_sms_code = 2131362190;
        public static int iftv_audio_hint_icon = 2131362233;
        public static int iftv_audio_icon = 2131362234;
        public static int iv_back = 2131362268;
        public static int iv_choose_account = 2131362270;
        public static int iv_download_qrcode = 2131362276;
        public static int iv_login_app_logo = 2131362298;
        public static int iv_righticon = 2131362308;
        public static int ll_agree_btn = 2131362349;
        public static int ll_audio_hint_loading = 2131362352;
        public static int ll_container = 2131362359;
        public static int ll_ehome_header = 2131362363;
        public static int ll_head_container = 2131362378;
        public static int ll_photos = 2131362395;
        public static int ll_root = 2131362398;
        public static int ll_update_btn = 2131362410;
        public static int login_bind_btn = 2131362418;
        public static int login_password = 2131362419;
        public static int login_phone_et = 2131362420;
        public static int login_sms_container = 2131362423;
        public static int login_sms_tv = 2131362424;
        public static int login_with_wx = 2131362425;
        public static int protocol_container = 2131362578;
        public static int psi_update_app = 2131362580;
        public static int rl_code_container = 2131362613;
        public static int rl_jzj_header = 2131362623;
        public static int rl_password_container = 2131362626;
        public static int rv_audio_hint_text = 2131362667;
        public static int stv_record_audio = 2131362777;
        public static int stv_save = 2131362778;
        public static int sv_root = 2131362793;
        public static int tv_agree_flag_icon = 2131362880;
        public static int tv_app_name = 2131362881;
        public static int tv_app_version = 2131362884;
        public static int tv_company_name = 2131362895;
        public static int tv_company_register = 2131362896;
        public static int tv_download_hint = 2131362910;
        public static int tv_forget_pwd = 2131362926;
        public static int tv_length_hint = 2131362945;
        public static int tv_login_type_switch = 2131362953;
        public static int tv_name = 2131362962;
        public static int tv_page_title = 2131362972;
        public static int tv_protocol_content = 2131362981;
        public static int tv_save = 2131362990;
        public static int tv_slogan = 2131363001;
        public static int underline = 2131363040;
        public static int wechat_login_container = 2131363084;
    }

    public static final class layout {
        private layout() {
        }

        public static int activity_feedback = 2131558454;
        public static int activity_login = 2131558463;
        public static int activity_setting_more = 2131558472;
        public static int layout_page_header = 2131558594;
        public static int popup_update_mode_choose = 2131558708;
    }

    public static final class style {
        private style() {
        }

        public static int HomeTheme = 2131951896;
    }
}
