/*
 * Holds the feature-switch list and answers whether a feature is on for the local user. initSwitch
 * fills the list from the remote config string given by ConfigHelp and saves that string to the
 * local database, or falls back to the cached row when no remote config exists or when both match.
 * Lookups index the id-sorted list at switch id minus one, so ids are expected to run 1, 2, 3
 * without gaps, as AppSwitchId lists them. isSwitch also checks the user's level against each
 * entry's minimum level.
 */
package com.solvevex.commonLibrary.config;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvevex.baseLibrary.log.AppLog;
import com.solvevex.commonLibrary.data.CommonDataBase;
import com.solvevex.commonLibrary.data.CommonDataManager;
import com.solvevex.commonLibrary.data.LocalDao;
import com.solvevex.commonLibrary.data.LocalDataEntity;
import com.solvevex.commonLibrary.gateway.ConfigHelp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 应用开关配置
 *
 */
public class AppSwitch {

    private static final String TAG = "AppSwitch";

    /**
     * Starts empty, so isSwitch returns false for every positive id until initSwitch has loaded a
     * list.
     */
    private List<FunctionConfig> appSwitchList = new ArrayList<>();

    public static AppSwitch getInstance() {
        return AppSwitch.AppSwitchHolder.APP_SWITCH;
    }

    public List<FunctionConfig> getAppSwitchList() {
        return appSwitchList;
    }

    /**
     * Expects switchId from 1 to the list size; for example, id 3 reads index 2 of the sorted
     * list.
     */
    public FunctionConfig getFunctionConfig(int switchId) {
        if (appSwitchList == null) {
            return null;
        }
        return appSwitchList.get(switchId - 1);
    }

    /**
     * 应用开关初始化
     */
    public void initSwitch() {
        try {
            LocalDao localDao = CommonDataBase.getDataBase().localDao();
            List<LocalDataEntity> dataEntityList = localDao.getLocalData(Config.LOCAL_KEY, Config.LOCAL_TYPE);
            int cacheSize = dataEntityList.size();
            String cacheJson = ConfigHelp.newInstance().getFunConfigStr();
            // If neither source has data, the current list stays as it is.
            if (TextUtils.isEmpty(cacheJson) && cacheSize == 0) {
                return;
            }
            // 远程配置为空时直接使用本地缓存
            if (!TextUtils.isEmpty(cacheJson)) {
                appSwitchList = new Gson().fromJson(cacheJson, new TypeToken<List<FunctionConfig>>() {
                }.getType());
                // Sorting by id is what lets id N be read at index N - 1.
                Collections.sort(appSwitchList);
                AppLog.e(TAG, "initSwitch", appSwitchList.toString());

                LocalDataEntity entity = new LocalDataEntity.Builder()
                        .jsonData(cacheJson)
                        .cacheKey(Config.LOCAL_KEY)
                        .cacheTag(Config.LOCAL_TAG)
                        .cacheType(Config.LOCAL_TYPE)
                        .time(System.currentTimeMillis())
                        .build();
                // The fresh remote JSON is stored as a cache row under the same key and type that
                // getLocalData reads above.
                localDao.insertAll(entity);
            }

            if (cacheSize > 0) {
                LocalDataEntity oldEntity = dataEntityList.get(0);
                String oldJson = oldEntity.jsonData;
                // When the remote and cached JSON differ, the remote list parsed above is kept.
                // The cached JSON is parsed only when there is no remote config or both strings
                // are equal.
                if (!TextUtils.isEmpty(cacheJson) && !oldJson.equals(cacheJson)) {
                    return;
                }
                appSwitchList = new Gson().fromJson(oldJson, new TypeToken<List<FunctionConfig>>() {
                }.getType());
                Collections.sort(appSwitchList);
                AppLog.e(TAG, "initSwitch", appSwitchList.toString());
            }
        } catch (Throwable e) {
            // Any failure, including database or JSON errors, is only printed, and the list keeps
            // its last assigned value.
            e.printStackTrace();
        }

    }

    public boolean isSwitch(int switchId) {
        if (appSwitchList == null) return false;
        // Ids beyond the loaded list count as off.
        if (switchId > appSwitchList.size()) return false;

        FunctionConfig functionConfig = appSwitchList.get(switchId - 1);

        int level = CommonDataManager.getInstance().getLocalUserData().getLevel();

        // Example: a level-5 user and an entry of level 10 give 0 whatever funSwitch holds. At
        // level 10 or above, the entry is on only when funSwitch equals 1.
        int swi = (level >= functionConfig.getLevel()) ? functionConfig.getFunSwitch() : 0;
        boolean enable = (swi == 1);
        if (enable) {
            return true;
        }
        return false;
    }

    private static final class AppSwitchHolder {
        private static final AppSwitch APP_SWITCH = new AppSwitch();
    }

    public interface AppSwitchId {
        //禁言
        int switch_forbidden = 1;
        //道具分享
        int switch_share_prop = 2;
        //祈福
        int switch_pray = 3;
        //邀请组队
        int switch_invite_teamInt = 4;
        //传照片
        int switch_picture = 5;
        //拍摄
        int switch_take_picture = 6;
        //语音
        int switch_voice = 7;
        //表情
        int switch_expression = 8;
        //艾特
        int switch_at = 9;
        //世界聊天等级限制
        int switch_world_chat_level = 10;
        //频道分发
        int switch_channel_distribution = 11;
        //频道切换
        int switch_channel_change = 12;
        //举报
        int switch_report = 13;
        //聊天SDK
        int switch_chat_sdk = 14;
        //免打扰
        int switch_no_disturb = 15;
        //世界聊天
        int switch_world_chat = 16;
        //SDK好友
        int switch_friend_sdk = 17;
        //好友备注
        int switch_friend_remark = 18;
        //群聊
        int switch_friend_group_chat = 19;
        //黑名单
        int switch_friend_blacklist = 20;
        //加好友
        int switch_friend_add = 21;
        //推荐好友
        int switch_friend_recommend = 22;
        //组队推荐
        int switch_friend_team_recommend = 23;
        //好友搜索
        int switch_friend_search = 24;
        //好友红点
        int switch_friend_dot = 25;
        //一键添加
        int switch_friend_all_add = 26;
        //一键拒绝
        int switch_channel_all_reject = 27;
    }

    private interface Config {
        String LOCAL_KEY = "FUNCTION_KEY";
        String LOCAL_TYPE = "FUNCTION_TYPE";
        String LOCAL_TAG = "FUNCTION_TAG";
    }
}
