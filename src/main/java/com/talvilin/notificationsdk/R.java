package com.talvilin.notificationsdk;

public final class R {
    public static final class mipmap {
        public static final int ic_launcher = com.talvilin.all_notification.R.mipmap.ic_launcher;
        public static final int ic_launcher_round = com.talvilin.all_notification.R.mipmap.ic_launcher_round;
    }
}
