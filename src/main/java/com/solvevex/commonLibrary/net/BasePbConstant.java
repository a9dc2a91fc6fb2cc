/*
 * Holds the integer codes for functional modules and instructions used by the socket protocol.
 * Negative instruction codes are system-level.
 */
package com.solvevex.commonLibrary.net;

public interface BasePbConstant {
    /**
     * 功能模块
     */
    interface PbModule{
        int common_module = 8;// 公共 功能模块
    }

    /**
     * 功能指令
     */
    interface PbInstruction{
        // 系统级 请忽略
        int service_disconnect = -1;
        int player_update_push = -2;

        int account_login = 1;
        int command_heartbeat = 2;
        int player_info = 3;
        int player_search = 3;

    }
}
