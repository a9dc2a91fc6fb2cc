package com.talvilin.poi.resources;

/**
 * Provides application bindings
 */
public final class R {
  private R() {
  }

  public static final class drawable {
    public static final int customimg = 0x7f0800db;

    private drawable() {
    }
  }

  public static final class string {
    public static final int app_name = 0x7f0e0049;

    public static final int facebook_app_id = 0x7f0e00c7;

    public static final int facebook_id = 0x7f0e00c8;

    public static final int game_view_content_description = 0x7f0e00cd;

    public static final int shu_shu_app_id = 0x7f0e01d3;

    public static final int shu_shu_app_url = 0x7f0e01d4;

    public static final int shu_shu_is_debug = 0x7f0e01d5;

    private string() {
    }
  }

  public static final class style {
    public static final int UnityThemeNoDark = 0x7f0f0129;

    private style() {
    }
  }
}
