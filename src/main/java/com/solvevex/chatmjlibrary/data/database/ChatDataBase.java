/*
 * Declares the chat module's Room database, stored under the name "chat_data", with six entity
 * classes sharing one List<Long> converter, and exposes its three DAOs. getDataBase returns the
 * single instance held by a nested holder class. The JVM initialises that class on first access,
 * so the database is built exactly once, even when several threads race to get it.
 */
package com.solvevex.chatmjlibrary.data.database;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.solvevex.chatmjlibrary.data.database.chat.ChatGroupDao;
import com.solvevex.chatmjlibrary.data.database.chat.ChatGroupInfoDao;
import com.solvevex.chatmjlibrary.data.database.chat.ChatMsgDao;
import com.solvevex.chatmjlibrary.data.database.chat.DataChatGroup;
import com.solvevex.chatmjlibrary.data.database.chat.DataChatMsg;
import com.solvevex.chatmjlibrary.data.database.chat.DataGroupInfo;
import com.solvevex.chatmjlibrary.data.database.chat.DataPicture;
import com.solvevex.chatmjlibrary.data.database.chat.DataVoice;
import com.solvevex.chatmjlibrary.data.database.chat.ListLongToJsonConverters;
import com.solvevex.commonLibrary.data.DataPlayerInfo;
import com.solvevex.commonLibrary.init.UnityActivityManager;

/**
 * 聊天数据库. The schema (version 2) is the one the checked-in ChatDataBase_Impl creates and validates.
 */
@Database(entities = {DataChatGroup.class, DataChatMsg.class, DataGroupInfo.class, DataPicture.class,
        DataPlayerInfo.class, DataVoice.class}, version = 2, exportSchema = false)
@TypeConverters(ListLongToJsonConverters.class)
public abstract class ChatDataBase extends RoomDatabase {

    // Built on the first call, like CommonDataBase.
    public static ChatDataBase getDataBase() {
        return BudilerChatDataBase.CHAT_DATA_BASE;
    }

    private static class BudilerChatDataBase {
        /**
         * The application context comes from UnityActivityManager's current activity, which must
         * be non-null at first access. An exception here fails the holder's class initialisation,
         * and every later getDataBase call then fails as well.
         */
        private static final ChatDataBase CHAT_DATA_BASE = Room.databaseBuilder(UnityActivityManager.getActivity().getApplication(),
                ChatDataBase.class, "chat_data").build();
    }

    public abstract ChatGroupDao chatGroupDao();

    public abstract ChatGroupInfoDao chatGroupInfoDao();

    public abstract ChatMsgDao chatMsgDao();
}
