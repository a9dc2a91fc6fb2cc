/*
 * Process-wide access point to the chat DAOs. A single lazily created instance hands out DAOs from
 * two databases: ChatDataBase for group info, chat groups and messages, and CommonDataBase for
 * player info and local data. Each call fetches the DAO from the database again rather than
 * caching it.
 */
package com.solvevex.chatmjlibrary.data.database;

import com.solvevex.chatmjlibrary.data.database.chat.ChatGroupDao;
import com.solvevex.chatmjlibrary.data.database.chat.ChatGroupInfoDao;
import com.solvevex.chatmjlibrary.data.database.chat.ChatMsgDao;
import com.solvevex.commonLibrary.data.CommonDataBase;
import com.solvevex.commonLibrary.data.LocalDao;
import com.solvevex.commonLibrary.data.PlayerInfoDao;

public class ChatDataBaseManager {

    /**
     * Holder idiom: the static block runs only when getInstance first touches this nested class,
     * and JVM class initialization makes that creation thread-safe without locking.
     */
    private static final class ChatDataBaseManagerHolder {
        private static final ChatDataBaseManager CHAT_DATA_BASE_MANAGER;

        static {
            CHAT_DATA_BASE_MANAGER = new ChatDataBaseManager();
        }
    }

    public static ChatDataBaseManager getInstance() {
        return ChatDataBaseManager.ChatDataBaseManagerHolder.CHAT_DATA_BASE_MANAGER;
    }


    public ChatGroupInfoDao chatGroupInfoDao() {
        return ChatDataBase.getDataBase().chatGroupInfoDao();
    }

    public ChatGroupDao chatGroupDao() {
        return ChatDataBase.getDataBase().chatGroupDao();
    }

    public ChatMsgDao chatMsgDao() {
        return ChatDataBase.getDataBase().chatMsgDao();
    }

    /**
     * Player info and local data come from CommonDataBase, not ChatDataBase, so these two DAOs run
     * on a different database and transactions from one do not cover the other.
     */
    public PlayerInfoDao chatPlayerInfoDao() {
        return CommonDataBase.getDataBase().playerInfoDao();
    }

    public LocalDao localDao() {
        return CommonDataBase.getDataBase().localDao();
    }


}
