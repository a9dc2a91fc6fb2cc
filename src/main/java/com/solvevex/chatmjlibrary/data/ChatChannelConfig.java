package com.solvevex.chatmjlibrary.data;

//聊天频道配置
public interface ChatChannelConfig {
    //世界频道
    public static final int WORLD_CHANNEL = 1;
    //帮派频道
    public static final int GANG_CHANNEL = 2;
    //阵营频道
    public static final int CAMP_CHANNEL = 3;
    //私聊频道
    public static final int PRIVATE_CHANNEL = 4;
    //本地频道
    public static final int LOCAL_CHANNEL = 5;
    //临时频道
    public static final int TEMP_CHANNEL = 6;
}
