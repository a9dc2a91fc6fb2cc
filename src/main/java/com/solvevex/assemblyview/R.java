package com.solvevex.assemblyview;

public final class R {

    public static final class id {

        public static final int AssmblyViewManager_view_tag = com.talvilin.chat_buddy_all_sdk.R.id.AssmblyViewManager_view_tag;

        public static final int content_layout = com.talvilin.chat_buddy_all_sdk.R.id.content_layout;
    }
}
