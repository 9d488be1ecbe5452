package com.bm001.arena.android.config.basis;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int app_main_theme_color = 0x7f060024;

    public static int app_main_theme_color_10 = 0x7f060025;

    public static int app_main_theme_color_20 = 0x7f060026;

    public static int app_main_theme_color_50 = 0x7f060027;

    public static int bg_yellow_2 = 0x7f060055;

    public static int color_dcdcdc = 0x7f060087;

    public static int color_e0e0e0 = 0x7f060088;

    public static int color_eaeaea = 0x7f060089;

    public static int color_f5f5f5 = 0x7f06008a;

    public static int font_brown_2 = 0x7f0600d3;

    public static int font_color_121212 = 0x7f0600d7;

    public static int font_color_222 = 0x7f0600d9;

    public static int font_color_333 = 0x7f0600db;

    public static int font_color_666 = 0x7f0600df;

    public static int font_color_999 = 0x7f0600e2;

    public static int font_color_ccc = 0x7f0600e3;

    public static int font_price = 0x7f0600e4;

    public static int font_red = 0x7f0600e5;

    public static int font_red_2 = 0x7f0600e6;

    public static int font_success = 0x7f0600e7;

    public static int font_warning_4 = 0x7f0600e8;

    public static int font_white_80 = 0x7f0600e9;

    public static int input_hint_tag = 0x7f0600fa;
  }

  public static final class drawable {
    private drawable() {}

    public static int lelink_open_icon = 0x7f0801a7;

    public static int white_r_10_bg = 0x7f0802aa;

    public static int white_r_12_bg = 0x7f0802ab;

    public static int white_r_18_bg = 0x7f0802ac;

    public static int white_r_6_bg = 0x7f0802ad;

    public static int white_r_8_bg = 0x7f0802ae;

    public static int white_r_8_bg_no_stroke = 0x7f0802af;
  }

  public static final class id {
    private id() {}

    public static int iv_lelink_btn = 0x7f0a01ef;
  }

  public static final class layout {
    private layout() {}

    public static int view_lelink_btn = 0x7f0d0162;
  }

  public static final class string {
    private string() {}

    public static int app_name = 0x7f12001e;
  }
}
