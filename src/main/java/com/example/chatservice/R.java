package com.example.chatservice;

public final class R {

  public static final class id {

    public static final int content_layout = com.talvilin.chat_buddy_all_sdk.R.id.content_layout;
  }
}
