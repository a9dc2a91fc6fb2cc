package com.talvilin.loginlibrary.unity;

public final class R {

    public static final class xml {
        public static final int network_security_config = com.talvilin.allloginsdk.R.xml.network_security_config;
    }
}
