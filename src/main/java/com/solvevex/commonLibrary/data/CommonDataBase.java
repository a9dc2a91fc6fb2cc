/*
 * Declares a Room database with the player-info and local-cache tables at schema version 2. A
 * nested holder class builds it once, on first access, from the application of the activity that
 * UnityActivityManager returns. Files still at version 1 are upgraded by MIGRATION_1_2, which adds
 * the nullable name_extra column. The two abstract methods hand out the DAOs.
 */
package com.solvevex.commonLibrary.data;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.solvevex.commonLibrary.init.UnityActivityManager;

@Database(entities = {DataPlayerInfo.class, LocalDataEntity.class}, version = 2, exportSchema = false)
public abstract class CommonDataBase extends RoomDatabase {

    public static CommonDataBase getDataBase(){
        // 在第一次调用 BudilerChatDataBase.COMMON_DATA_BASE 的时候，才会在真正加载这个类的时候创建 instance，是线程安全的，也是懒加载模式的
        return BudilerChatDataBase.COMMON_DATA_BASE;
    }

    private static class BudilerChatDataBase{
        /**
         * If UnityActivityManager.getActivity() returns null on first access, class initialization
         * throws and the database never becomes available.
         */
        private static final CommonDataBase COMMON_DATA_BASE = Room.databaseBuilder(UnityActivityManager.getActivity().getApplication(),
                CommonDataBase.class, "common_data").addMigrations(MIGRATION_1_2).build();
    }

    //注意需要修改下版本号@database(entities = {YourItemName.class}, version = 2,exportSchema = false)，因为我们的database类中使用了exportSchema = false，这表示我们的项目中不导出数据库变化说明
    //后面v1->v2  v2->v3如叠加升级 新建Migration再添加
    static final Migration MIGRATION_1_2 = new Migration(1,2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE data_player_info ADD COLUMN name_extra TEXT");
        }
    };

    public abstract PlayerInfoDao playerInfoDao();

    public abstract LocalDao localDao();

}
