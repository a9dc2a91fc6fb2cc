/*
 * Declares the app's Room database, which holds seven friend and player tables, and hands out one
 * instance for the whole process. getDatabase returns a static field of a nested holder class, so
 * the database is built on the first call, using the application context from BaseApp. Callers
 * then reach each table through the DAO accessors on that shared instance.
 */
package com.talvilin.buddy.data.database;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.talvilin.buddy.data.database.buddy.DataBlackList;
import com.talvilin.buddy.data.database.buddy.DataBuddyInfo;
import com.talvilin.buddy.data.database.buddy.DataFriendGiveIds;
import com.talvilin.buddy.data.database.buddy.DataFriendGrStatus;
import com.talvilin.buddy.data.database.buddy.DataFriendList;
import com.talvilin.buddy.data.database.buddy.DataPlayerExtend;
import com.talvilin.buddy.data.database.buddy.DataRequestList;
import com.talvilin.buddy.data.database.buddy.dao.DataBlackListDao;
import com.talvilin.buddy.data.database.buddy.dao.DataBuddyInfoDao;
import com.talvilin.buddy.data.database.buddy.dao.DataFriendListDao;
import com.talvilin.buddy.data.database.buddy.dao.DataPlayerExtendDao;
import com.talvilin.buddy.data.database.buddy.dao.DataRequestDao;
import com.talvilin.buddy.data.database.buddy.dao.FriendGiveIdsDao;
import com.talvilin.buddy.data.database.buddy.dao.FriendGrStatusDao;
import com.solvevex.baseLibrary.app.BaseApp;

@Database(entities = {DataFriendList.class, DataBuddyInfo.class, DataFriendGiveIds.class
        , DataBlackList.class, DataFriendGrStatus.class, DataRequestList.class
        , DataPlayerExtend.class}, version = 1, exportSchema = false)
public abstract class BuddyDatabase extends RoomDatabase {

    // Holder idiom: the JVM initializes BUDDY_DATABASE only when this class is first touched,
    // which gives thread-safe lazy creation without explicit locking.
    public static class BuilderBuddyDatabase {
        /**
         * BaseApp.getInstance() must already be set on first use. The builder adds no migrations,
         * so raising the version above 1 without adding one makes Room fail when it opens the
         * existing "buddy_data" file.
         */
        private static final BuddyDatabase BUDDY_DATABASE = Room
                .databaseBuilder(BaseApp.getInstance(), BuddyDatabase.class, "buddy_data")
                .build();
    }

    // Every caller gets the same instance, so all DAOs share one connection pool and one
    // invalidation tracker.
    public static BuddyDatabase getDatabase(){
        return BuilderBuddyDatabase.BUDDY_DATABASE;
    }

    public abstract DataFriendListDao dataFriendListDao();

    public abstract DataBuddyInfoDao dataBuddyInfoDao();

    public abstract FriendGiveIdsDao friendGiveIdsDao();

    public abstract DataBlackListDao dataBlackListDao();

    public abstract FriendGrStatusDao friendGrStatusDao();

    public abstract DataRequestDao dataRequestDao();

    public abstract DataPlayerExtendDao dataPlayerExtendDao();

}
