package com.talvilin.adsdk;

public final class R {

  public static final class layout {

    public static final int ad_customui = com.talvilin.all_ad_sdk.R.layout.ad_customui;
  }

  public static final class id {

    public static final int customImage = com.talvilin.all_ad_sdk.R.id.customImage;
    public static final int customText = com.talvilin.all_ad_sdk.R.id.customText;
    public static final int custombutton = com.talvilin.all_ad_sdk.R.id.custombutton;
  }

  public static final class anim {

    public static final int view_anim_scale = com.talvilin.all_ad_sdk.R.anim.view_anim_scale;
  }
}
