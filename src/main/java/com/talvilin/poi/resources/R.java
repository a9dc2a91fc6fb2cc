package com.talvilin.poi.resources;

public final class R {
  private R() {}

  public static final class drawable {
    public static final int customimg = 0x7f0800db;
    private drawable() {}
  }

  public static final class integer {
    public static final int com_vk_sdk_AppId = 0x7f0b0005;
    private integer() {}
  }

  public static final class string {
    public static final int app_name = 0x7f1200a3;
    public static final int com_twitter_sdk_android_CONSUMER_KEY = 0x7f1200b6;
    public static final int com_twitter_sdk_android_CONSUMER_SECRET = 0x7f1200b7;
    public static final int facebook_app_id = 0x7f120129;
    public static final int facebook_id = 0x7f12012a;
    public static final int game_view_content_description = 0x7f120130;
    public static final int shu_shu_app_id = 0x7f120173;
    public static final int shu_shu_app_url = 0x7f120174;
    public static final int shu_shu_is_debug = 0x7f120175;
    private string() {}
  }

  public static final class style {
    public static final int UnityThemeNoDark = 0x7f13016f;
    private style() {}
  }
}
