/*
 * Keeps one shared cache of expression sets and turns chat text codes into expression items. Sets
 * come from two sources: unzipExpression loads the bundled asset zip or its saved item list, and
 * getNetworkExperssion parses a JSON list of remote set configs, downloading and unpacking each
 * zip unless its saved item list still has every file on disk. Newly unpacked zips go through
 * unZip, which turns the zip's config.json into items and saves them in the local data table.
 * Every loaded set passes through addCacheData, which stores it and notifies the UpdateListener.
 * Lookups such as matchSolvevexEmoji and findBigExpressionForStr find nothing until a loader has
 * filled the cache.
 */
package com.solvevex.chatmjlibrary.module.expression;

import android.content.res.AssetManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvevex.baseLibrary.app.BaseApp;
import com.solvevex.baseLibrary.log.AppLog;
import com.solvevex.baseLibrary.net.http.HttpPollingHelp;
import com.solvevex.baseLibrary.utils.EncryptUitls;
import com.solvevex.baseLibrary.utils.FileUtil;
import com.solvevex.baseLibrary.utils.RxUtils;
import com.solvevex.baseLibrary.utils.StringUitls;
import com.solvevex.chatmjlibrary.data.config.BiaoQingConfig;
import com.solvevex.chatmjlibrary.data.database.ChatDataBaseManager;
import com.solvevex.chatmjlibrary.data.entity.ExpressionEntity;
import com.solvevex.chatmjlibrary.error.ChatError;
import com.solvevex.commonLibrary.data.LocalDataEntity;
import com.solvevex.commonLibrary.gateway.ConfigHelp;
import com.solvevex.commonLibrary.util.FileManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class ExpressionManager
{
    private final static String TAG = "ExpressionManager";
    /**
     * Appended to a set id to form its key in expressionEntityMap, e.g. id 3 becomes
     * "3EXPRESSION".
     */
    private final static String ID__SUFFIX = "EXPRESSION";
    /**
     * Cache name of the bundled set: unZip stores its items under EXPRESSIONMANAGER_KEY and
     * EXPRESSIONMANAGER_TYPE, and unzipExpression reads them back with the same pair.
     */
    private final static String LOCAL_EXPRESSION_FILE_NAME_NO_EX = "EXPRESSIONMANAGER";
    private final static String ZIP_FILE_NAME = "NetBiaoqin.zip";
    /**
     * Item list expected at the top of each unpacked set folder; without it unZip returns null.
     */
    private final static String ZIP_CONFIG_NAME = "config.json";
    /**
     * Set id of the bundled set; network sets use the id from their config, so a remote set with
     * id 0 would replace it in the cache.
     */
    public final static int LOCAL_EXPRESSION_ID = 0;

    /**
     * Suffixes are joined to a cache name to build the key, type and tag of a local data row;
     * unZip writes rows as name + _KEY/_TYPE/_TAG, and readers must pass the same name:
     * LOCAL_EXPRESSION_FILE_NAME_NO_EX for the bundled set, the set id for network sets.
     */
    private interface Config
    {
        String KEY_SUFFIX = "_KEY";
        String TYPE_SUFFIX = "_TYPE";
        String TAG_SUFFIX = "_TAG";

        interface LocalKey
        {
            String EXPRESSIONMANAGER = KEY_SUFFIX;
            /**
             * Used with the matching type and tag below to save the raw remote config string in
             * getNetworkExperssion.
             */
            String NETWORK_EXPRESSIONMANAGER = "NETWORK_EXPRESSIONMANAGER" + KEY_SUFFIX;
        }

        interface LocalType
        {
            String EXPRESSIONMANAGER = "EXPRESSIONMANAGER" + TYPE_SUFFIX;
            String NETWORK_EXPRESSIONMANAGER = "NETWORK_EXPRESSIONMANAGER" + TYPE_SUFFIX;
        }

        interface LocalTag
        {
            String NETWORK_EXPRESSIONMANAGER = "NETWORK_EXPRESSIONMANAGER" + TAG_SUFFIX;
            String EXPRESSIONMANAGER = "EXPRESSIONMANAGER" + TAG_SUFFIX;
        }

    }


    /**
     * 表情类型
     */
    public interface ExpressionType
    {
        int BIG = 1;
        /**
         * Searched by matchSolvevexEmoji, which passes the literal 2, and given to the bundled
         * set; network sets take their type from BiaoQingConfig.
         */
        int SMALL = 2;
        int GIF = 3;
    }

    /**
     * Separates set id and item name in big expression text, as in "1/fs", built by
     * getBigExpressionTextStr and split by findBigExpressionForStr.
     */
    private final static String TEXT_INTERVAL = "/";

    /**
     * Keyed by id + ID__SUFFIX; addCacheData keeps this map and expressionEntities in step, one
     * entry per set id.
     */
    private Map<String, ExpressionEntity> expressionEntityMap = new HashMap<>();

    /**
     * Same sets in the order they were last added; getExpressionEntities returns this live list,
     * so callers see later additions and replacements.
     */
    private List<ExpressionEntity> expressionEntities = new ArrayList<>();


    /**
     * Holder idiom: the JVM creates the single instance when getInstance first touches this class,
     * so creation needs no locking.
     */
    private static final class ExpressionManagerHoler
    {
        private static final ExpressionManager EXPRESSION_MANAGER = new ExpressionManager();
    }

    public static ExpressionManager getInstance()
    {
        return ExpressionManagerHoler.EXPRESSION_MANAGER;
    }

    private ExpressionManager()
    {

    }

    private UpdateListener updateListener;

    /**
     * Only one listener is kept; a later call replaces the earlier one, and passing null stops
     * notifications.
     */
    public void setUpdateListener(UpdateListener updateListener)
    {
        this.updateListener = updateListener;
    }

    public List<ExpressionEntity> getExpressionEntities()
    {
        return expressionEntities;
    }

    /**
     * 更新缓存数据
     * @param id
     * @param entity
     */
    private void addCacheData(int id, ExpressionEntity entity) {
        // An existing set with this id is taken out of both map and list first, so an id never
        // appears twice; List.remove matches by equals, and the new set goes to the end of the
        // list. The listener fires after every call, replacements included.
        ExpressionEntity tempEntity = expressionEntityMap.get(id + ID__SUFFIX);
        if (tempEntity != null) {
            expressionEntityMap.remove(id + ID__SUFFIX);
            expressionEntities.remove(tempEntity);
        }
        expressionEntityMap.put(id + ID__SUFFIX, entity);
        expressionEntities.add(entity);
        if (updateListener != null) {
            updateListener.onUpdate();
        }
    }

    /**
     * 更新表情的监听 主要是刷新
     */
    public interface UpdateListener
    {
        /**
         * Takes no arguments, so listeners must re-read getExpressionEntities to see what changed.
         */
        void onUpdate();
    }

    /**
     * 查找本地表情
     *
     * @param id 本地表情存储的id
     * @return ExpressionEntity
     */
    public ExpressionEntity findCacheData(int id)
    {
        // Null when no set with this id has been added; id 0 looks up "0EXPRESSION", the bundled
        // set.
        return expressionEntityMap.get(id + ID__SUFFIX);
    }

    /**
     * 将文本中的表情转换成风格
     *
     * @param src 替换的符号 #[]#[]#[]#[]#[] ...
     * @param txt 包含表情的文本
     * @return String
     */
    public String replaceExpression(String src, String txt)
    {
        // Works on the stripped text from matchSolvevexEmoji, whose emoji indexes count positions
        // in that stripped text, not in txt. Example with src "#" and txt "a[xy]b" where xy is a
        // small item: stripped text "ab", one emoji at index 1, so the loop writes 'a', "#", 'b'
        // and returns "a#b".
        SolveVexTextData data = matchSolvevexEmoji(txt);
        StringBuilder textBuilder = new StringBuilder();
        ArrayList<SolveVexEmoji> solveVexEmojis = data.getSolveVexEmojis();
        char[] chars = data.getText().toCharArray();
        // When no expression is found the result is txt.
        if (solveVexEmojis.size() > 0)
        {
            int length = chars.length;
            if (length > 0)
            {
                for (int i = 0; i < length; i++)
                {
                    char aChar = chars[i];
                    // Every emoji whose index equals i adds one src before the character, so
                    // "a[xy][xy]b" gives two emojis at index 1 and the result "a##b".
                    for (SolveVexEmoji emoji : solveVexEmojis)
                    {
                        int index = emoji.getIndex();
                        if(index<length&&index==i){
                            textBuilder.append(src);
                        }
                    }
                    textBuilder.append(aChar);
                }
                // An index equal to the stripped length means the code ended the text: "ab[xy]"
                // gives "ab#".
                for (SolveVexEmoji emoji : solveVexEmojis)
                {
                    int index = emoji.getIndex();
                    if(index==length){
                        textBuilder.append(src);
                    }
                }
            } else
            {
                // The text held only codes; one src is written however many were found, so
                // "[xy][xy]" gives a single src.
                textBuilder.append(src);
            }
        } else
        {
            textBuilder.append(txt);
        }

        return String.valueOf(textBuilder);
    }

    /**
     * 从文本中提取 [xx] 形式的小表情，返回去掉表情后的文本及表情位置
     *
     * @param text 包含表情的文本
     * @return 解析结果
     */
    public SolveVexTextData matchSolvevexEmoji(String text)
    {
        // 替换规则 每轮找到一个表情 进行替换
        char[] chars = text.toCharArray();
        ArrayList<SolveVexEmoji> solveVexEmojis = new ArrayList<>();
        StringBuilder textBuilder = new StringBuilder();

        int length = chars.length;
        for (int i = 0; i < length; i++)
        {
            char aChar = chars[i];
            // 判断匹配前一个字符
            boolean find = false;
            // A code is '[' plus the next two characters; requiring length > i + 2 keeps
            // chars[i+1] and chars[i+2] in range before the key is read.
            if ('[' == aChar && length > i + 2)
            {
                // The closing ']' may be any of the next three characters, but the key is always
                // chars[i+1] and chars[i+2]: "[xy]" finds ']' at i+3 with key "xy", while "[x]"
                // tries the key "x]".
                for (int j = i; j < i + 4 && j < length; j++)
                {
                    if (']' == chars[j])
                    {
                        // 找到]
                        StringBuilder keyBuilder = new StringBuilder();
                        for (int k = i + 1; k < i + 3; k++)
                        {
                            char aChar2 = chars[k];
                            keyBuilder.append(aChar2);
                        }
                        // 确定当前key 是否准确
                        ExpressionEntity.ExperssionItem emoji = findTextExpressioForType(2, keyBuilder.toString());
                        if (emoji != null)
                        {
                            // The index is the current length of the stripped text, i.e. where the
                            // code sits once the code itself is removed.
                            SolveVexEmoji solveVexEmoji = new SolveVexEmoji.Builder()
                                    .name(keyBuilder.toString())
                                    .expressionEntity(emoji)
                                    .index(textBuilder.length())
                                    .build();
                            solveVexEmojis.add(solveVexEmoji);
                            find = true;
                            // 跳过整个表情
                            i = j;
                            // i now points at the matched ']', so the outer loop's i++ resumes
                            // right after the code; the break ends the ']' search for this '['.
                            break;
                        }
                    }
                }

            }
            if (!find)
            {
                textBuilder.append(aChar);
            }


        }
        return new SolveVexTextData.Builder().solveVexEmojis(solveVexEmojis)
                .text(String.valueOf(textBuilder)).build();
    }

    /**
     * 解析文本表情的结果
     */
    public static final class SolveVexTextData
    {
        /**
         * Codes in order of appearance, each with its index into text.
         */
        private ArrayList<ExpressionManager.SolveVexEmoji> solveVexEmojis;

        /**
         * Input with every matched code removed.
         */
        private String text;

        public ArrayList<SolveVexEmoji> getSolveVexEmojis()
        {
            return solveVexEmojis;
        }

        public String getText()
        {
            return text;
        }

        @Override
        public String toString()
        {
            return "SolveVexTextData{" +
                    "solveVexEmojis=" + solveVexEmojis +
                    ", text='" + text + '\'' +
                    '}';
        }

        private SolveVexTextData(Builder builder)
        {
            this.solveVexEmojis = builder.solveVexEmojis;
            this.text = builder.text;
        }

        public void setSolveVexEmojis(ArrayList<SolveVexEmoji> solveVexEmojis)
        {
            this.solveVexEmojis = solveVexEmojis;
        }

        public void setText(String text)
        {
            this.text = text;
        }

        public static final class Builder
        {
            private ArrayList<SolveVexEmoji> solveVexEmojis;
            private String text;
            private boolean onlyEmoji;

            public Builder()
            {
            }

            public Builder solveVexEmojis(ArrayList<SolveVexEmoji> solveVexEmojis)
            {
                this.solveVexEmojis = solveVexEmojis;
                return this;
            }

            public Builder text(String text)
            {
                this.text = text;
                return this;
            }


            public SolveVexTextData build()
            {
                return new SolveVexTextData(this);
            }
        }
    }

    /**
     * 一个匹配
     */
    public static final class SolveVexEmoji
    {
        /**
         * The two-character key between the brackets, e.g. "xy" for "[xy]".
         */
        private String name;
        /**
         * Insertion position in the stripped text; equals its length when the code ended the
         * input.
         */
        private int index;
        private ExpressionEntity.ExperssionItem expressionEntity;


        public ExpressionEntity.ExperssionItem getExpressionEntity()
        {
            return expressionEntity;
        }

        public int getIndex()
        {
            return index;
        }

        public String getName()
        {
            return name;
        }

        public void setExpressionEntity(ExpressionEntity.ExperssionItem expressionEntity)
        {
            this.expressionEntity = expressionEntity;
        }

        public void setIndex(int index)
        {
            this.index = index;
        }

        public void setName(String name)
        {
            this.name = name;
        }

        @Override
        public String toString()
        {
            return "SolveVexEmoji{" +
                    "name='" + name + '\'' +
                    ", index=" + index +
                    ", expressionEntity=" + expressionEntity +
                    '}';
        }

        private SolveVexEmoji(Builder builder)
        {
            this.name = builder.name;
            this.index = builder.index;
            this.expressionEntity = builder.expressionEntity;
        }

        public static final class Builder
        {
            private String name;
            private int index;
            private ExpressionEntity.ExperssionItem expressionEntity;

            public Builder()
            {
            }

            public Builder name(String name)
            {
                this.name = name;
                return this;
            }

            public Builder index(int index)
            {
                this.index = index;
                return this;
            }

            public Builder expressionEntity(ExpressionEntity.ExperssionItem expressionEntity)
            {
                this.expressionEntity = expressionEntity;
                return this;
            }

            public SolveVexEmoji build()
            {
                return new SolveVexEmoji(this);
            }
        }
    }


    /**
     * 从文本中 查找大表情
     *
     * @param str 字符串 => 1/[fs]
     * @return 表情实体类
     */
    public ExpressionEntity.ExperssionItem findBigExpressionForStr(String str)
    {
        // Needs exactly one separator: "1/fs" gives id "1" and name "fs", while "fs" or "1/a/b"
        // return null; split drops trailing empty parts, so "1/" also yields one part and returns
        // null.
        String[] keys = str.split(TEXT_INTERVAL);
        if (keys.length != 2)
        {
            return null;
        }
        String id = keys[0];
        String name = keys[1];
        // An id failing StringUitls.isInteger, such as in "a/fs", returns null; otherwise the name
        // is looked up only in the set with that id.
        if (StringUitls.isInteger(id))
        {
            return findTextExpressio(Integer.parseInt(id), name);
        }
        return null;
    }

    /**
     * 根据类型查找表情
     *
     * @param type 表情类型
     * @param name 表情名
     * @return 表情
     */
    public ExpressionEntity.ExperssionItem findTextExpressioForType(int type, String name)
    {
        // An empty or null name returns null before any set is scanned.
        if (TextUtils.isEmpty(name))
        {
            return null;
        }

        // Checks every cached set of the given type and returns the first match; HashMap iteration
        // order is unspecified, so when two such sets share an item name, load order does not
        // decide which one wins.
        for (String item : expressionEntityMap.keySet())
        {
            ExpressionEntity entity = expressionEntityMap.get(item);
            if (entity != null && entity.getType() == type)
            {
                ExpressionEntity.ExperssionItem experssionItem = findTextExpressio(entity.getId(), name);
                if (experssionItem != null)
                {
                    return experssionItem;
                }
            }
        }
        return null;
    }

    /**
     * Looks in one set only, by exact, case-sensitive name, returning the first item in list
     * order; null when the name is empty, the set is not cached or it has no item list.
     */
    public ExpressionEntity.ExperssionItem findTextExpressio(int id, String name)
    {

        if (TextUtils.isEmpty(name))
        {
            return null;
        }

        ExpressionEntity expressionEntity = findCacheData(id);

        if (expressionEntity == null)
        {
            return null;
        }
        List<ExpressionEntity.ExperssionItem> list = expressionEntity.getExperssionItems();
        if (list == null)
        {
            return null;
        }
        int size = list.size();
        for (int i = 0; i < size; i++)
        {
            ExpressionEntity.ExperssionItem item = list.get(i);
            if (item.getName().equals(name))
            {
                return item;
            }
        }
        return null;
    }

    /**
     * 获取表情文本
     *
     * @param id   表情id
     * @param code 表情code
     * @return code权限的大表情文本
     */
    public String getBigExpressionTextStr(int id, String code)
    {
        // Inverse of findBigExpressionForStr: id 3 and code "ab" give "3/ab".
        String cose = id + TEXT_INTERVAL + code;
        return cose;
    }

    /**
     * 获取网络表情
     */
    public void getNetworkExperssion()
    {
        // The remote set list arrives as one JSON string; an empty string leaves the cache
        // unchanged.
        String biaoqingConfigStr = ConfigHelp.newInstance().getBiaoqingConfigStr();

        if (TextUtils.isEmpty(biaoqingConfigStr))
        {
            return;
        }
        // Loads the previously saved copy of that string under the network key and type.
        List<LocalDataEntity> localData = ChatDataBaseManager.getInstance()
                .localDao()
                .getLocalData(Config.LocalKey.NETWORK_EXPRESSIONMANAGER,
                        Config.LocalType.NETWORK_EXPRESSIONMANAGER);
        // 先本地读取一下 是否有数据
        if (localData.size() > 0)
        {
            LocalDataEntity entity = localData.get(0);
            String jsonData = entity.jsonData;
            // Unchanged string: the saved copy is parsed, and it holds the same text.
            if (biaoqingConfigStr.equals(entity.jsonData))
            {

                getNetJsonData(jsonData);
            } else
            {
                // Changed config: the new string is saved with the current time, then parsed.
                LocalDataEntity build = new LocalDataEntity.Builder().jsonData(biaoqingConfigStr)
                        .cacheKey(Config.LocalKey.NETWORK_EXPRESSIONMANAGER)
                        .cacheTag(Config.LocalTag.NETWORK_EXPRESSIONMANAGER)
                        .cacheType(Config.LocalType.NETWORK_EXPRESSIONMANAGER)
                        .time(System.currentTimeMillis()).build();
                ChatDataBaseManager.getInstance().localDao().insertAll(build);

                getNetJsonData(biaoqingConfigStr);
            }
        } else
        {
            // No saved copy yet: saved and parsed the same way as a changed config.
            LocalDataEntity build = new LocalDataEntity.Builder().jsonData(biaoqingConfigStr)
                    .cacheKey(Config.LocalKey.NETWORK_EXPRESSIONMANAGER)
                    .cacheTag(Config.LocalTag.NETWORK_EXPRESSIONMANAGER)
                    .cacheType(Config.LocalType.NETWORK_EXPRESSIONMANAGER)
                    .time(System.currentTimeMillis()).build();
            ChatDataBaseManager.getInstance().localDao().insertAll(build);

            getNetJsonData(biaoqingConfigStr);
        }


    }

    /**
     * Parses a JSON array of BiaoQingConfig and hands each set to requestNetExpersion in turn. The
     * whole loop sits in one try, so malformed JSON, a null parse result or an exception from any
     * one set stops the remaining sets and is only printed.
     */
    private void getNetJsonData(String biaoqingConfigStr)
    {
        try
        {
            Gson gson = new Gson();
            List<BiaoQingConfig> biaoqingConfigs = gson.fromJson(biaoqingConfigStr, new TypeToken<List<BiaoQingConfig>>()
            {
            }.getType());
            for (BiaoQingConfig config : biaoqingConfigs)
            {
                requestNetExpersion(config);
            }
        } catch (Throwable e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 解析本地表情
     */
    public void unzipExpression() throws IOException
    {
        // Row written by unZip when copyExpression unpacked the asset zip.
        List<LocalDataEntity> localData = ChatDataBaseManager.getInstance()
                .localDao()
                .getLocalData(LOCAL_EXPRESSION_FILE_NAME_NO_EX + Config.KEY_SUFFIX,
                        Config.LocalType.EXPRESSIONMANAGER);
        // 先本地读取一下 是否有数据
        if (localData.size() > 0)
        {
            AppLog.i(TAG, "---requestNetExpersion--localData------->", Arrays.toString(localData.toArray()));
            LocalDataEntity entity = localData.get(0);
            AppLog.i(TAG, "---requestNetExpersion--localData---1---->", entity.jsonData);
            // If the row exists but its jsonData is empty, neither branch below runs and the
            // bundled set is not loaded in this call.
            if (!TextUtils.isEmpty(entity.jsonData))
            {
                Gson gson = new Gson();
                List<ExpressionEntity.ExperssionItem> experssionItems = gson.fromJson(entity.jsonData, new TypeToken<List<ExpressionEntity.ExperssionItem>>()
                {
                }.getType());
                boolean fileExist;
                // errorData stays true only while every listed file exists; one missing file flips
                // it to false.
                boolean errorData = true;
                for (ExpressionEntity.ExperssionItem item : experssionItems)
                {
                    fileExist = FileUtil.isFileExist(item.getFilePath());
                    if (!fileExist)
                    {
                        errorData = false;
                    }
                }
                AppLog.i(TAG, "---unzipExpression---->", errorData);
                // All files present: the saved list is reused as the SMALL set with id 0 and the
                // asset copy is skipped; an empty saved list also counts as complete.
                if (errorData)
                {
                    addCacheData(LOCAL_EXPRESSION_ID, new ExpressionEntity().setId(LOCAL_EXPRESSION_ID)
                            .setType(ExpressionType.SMALL)
                            .addAllExperssionItem(experssionItems));
                } else
                {
                    // Any missing file discards the whole set: the listed files and the saved row
                    // are deleted, then the asset zip is copied and unpacked again.
                    for (ExpressionEntity.ExperssionItem item : experssionItems)
                    {
                        FileUtil.delete(item.getFilePath(), true);
                    }
                    ChatDataBaseManager.getInstance()
                            .localDao()
                            .deleteData(LOCAL_EXPRESSION_FILE_NAME_NO_EX + Config.KEY_SUFFIX, Config.LocalType.EXPRESSIONMANAGER);
                    copyExpression();
                }
            }
        } else
        {
            // No saved row yet, so the asset zip is unpacked.
            copyExpression();
        }
    }

    /**
     * 使用本地表情
     *
     * @throws IOException
     */
    private void copyExpression() throws IOException
    {
        // Copies expression/expression.zip from the app assets to <expression
        // folder>/expression/expression.zip, because unZip needs a file path; assets.open throws
        // IOException if the asset is absent.
        AssetManager assets = BaseApp.getInstance().getAssets();
        InputStream expression = assets.open("expression" + File.separatorChar + "expression.zip");
        String filPath = FileManager.getInstance().getAppExpressionFolderPath() + File.separatorChar + "expression";
        FileUtil.createFolder(filPath);
        String newFilePath = filPath + File.separatorChar + "expression.zip";
        boolean result = FileUtil.copyFile(expression, newFilePath);
        if (result)
        {
            // md5 is null, so unZip skips the checksum; items are unpacked beside the zip and
            // saved under the EXPRESSIONMANAGER cache name that unzipExpression reads later. A
            // failed copy adds nothing.
            ExpressionEntity expressionEntity = unZip(LOCAL_EXPRESSION_ID, ExpressionType.SMALL, newFilePath, null, filPath, LOCAL_EXPRESSION_FILE_NAME_NO_EX);
            if (expressionEntity != null)
            {
                addCacheData(LOCAL_EXPRESSION_ID, expressionEntity);
            }
        }
    }

    private void requestNetExpersion(BiaoQingConfig config)
    {
        // The zip is named after the config's md5 and unpacked into a folder named after its id,
        // both under the expression folder: id 7 and md5 "ab" give <folder>/ab.zip and <folder>/7.
        String folderPath = FileManager.getInstance().getAppExpressionFolderPath();
        String filePath = folderPath + File.separator + config.getMd5() + ".zip";
        String id = String.valueOf(config.getId());
        String unZipFolderPath = FileManager.getInstance().getAppExpressionFolderPath() + File.separator + id;

        // Canonical paths must stay inside the expression folder, so an md5 or id whose ".."
        // segments resolve elsewhere drops this set with a log entry.
        if (!isInsideFolder(folderPath, filePath) || !isInsideFolder(folderPath, unZipFolderPath))
        {
            AppLog.e(TAG, "---requestNetExpersion---invalid path--->", config.toString());
            return;
        }

        if (!FileUtil.isFileExist(folderPath))
        {
            FileUtil.createFolder(folderPath);
        }

        if (!FileUtil.isFileExist(filePath))
        {
            FileUtil.createFile(folderPath, ZIP_FILE_NAME);
        }

        // Row written by unZip with cacheName = id, so key and type are e.g. "7_KEY" and "7_TYPE".
        List<LocalDataEntity> localData = ChatDataBaseManager.getInstance()
                .localDao()
                .getLocalData(id + Config.KEY_SUFFIX,
                        id + Config.TYPE_SUFFIX);
        // 先本地读取一下 是否有数据
        AppLog.i(TAG, "---requestNetExpersion--localData------->", Arrays.toString(localData.toArray()));
        if (localData.size() > 0)
        {
            LocalDataEntity entity = localData.get(0);
            if (!TextUtils.isEmpty(entity.jsonData))
            {
                Gson gson = new Gson();
                List<ExpressionEntity.ExperssionItem> experssionItems = gson.fromJson(entity.jsonData, new TypeToken<List<ExpressionEntity.ExperssionItem>>()
                {
                }.getType());
                // fileExist ends true only when every saved item file is still on disk.
                boolean fileExist = true;
                for (ExpressionEntity.ExperssionItem item : experssionItems)
                {
                    boolean pathFileExist = FileUtil.isFileExist(item.getFilePath());
                    if (!pathFileExist)
                    {
                        fileExist = false;
                    }
                }
                AppLog.i(TAG, "---requestNetExpersion---fileExist------>", fileExist);
                // All present: the saved items are registered without any network request.
                if (fileExist)
                {
                    ExpressionEntity build = new ExpressionEntity().setId(config.getId())
                            .setType(config.getType()).addAllExperssionItem(experssionItems);
                    addCacheData(config.getId(), build);
                    return;
                } else
                {
                    // Some file gone: the saved row is dropped and the zip is downloaded again
                    // below; a row with empty jsonData also falls through to the download.
                    ChatDataBaseManager.getInstance()
                            .localDao()
                            .deleteData(id + Config.KEY_SUFFIX,
                                    id + Config.TYPE_SUFFIX);
                }
            }
        }
        String url = config.getUrl();
        // The url holds comma-separated mirrors tried in order; split drops trailing empty parts,
        // so a value made only of commas such as ",," gives zero entries and nothing is fetched.
        String[] urls = url.split(",");
        if (urls.length == 0)
        {
            return;
        }
        for (int i = 0; i < urls.length; i++)
        {
            String u = urls[i];
            // Each mirror gets ?time=<current millis> appended, so every attempt uses a URL that
            // differs from earlier runs.
            urls[i] = u + "?time=" + System.currentTimeMillis();
        }
        List<String> asList = Arrays.asList(urls);
        // Copied into an ArrayList because Arrays.asList is fixed-size and loadNetBiaoQing removes
        // failed mirrors from the list.
        ArrayList<String> arrayList = new ArrayList<>(asList);
        loadNetBiaoQing(arrayList, config, filePath, unZipFolderPath, id);

    }

    private void loadNetBiaoQing(List<String> urls, BiaoQingConfig biaoQingConfig, String zipFilePath, String
            unZipFolderPath, String id)
    {
        // An empty list ends the retry chain, in which each failed mirror is removed and this
        // method is called again with the rest.
        int size = urls.size();
        if (size == 0)
        {
            return;
        }
        // HttpPollingHelp receives the whole list; onFailure is empty, so a failure reported there
        // neither retries nor changes the cache.
        HttpPollingHelp.getInstance().requestSynPollingUrl(urls, new Callback()
        {
            @Override
            public void onFailure(Call call, IOException e)
            {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException
            {
                new Observable<ExpressionEntity>()
                {
                    @Override
                    protected void subscribeActual(Observer<? super ExpressionEntity> observer)
                    {
                        // The body is written to the md5-named zip without checking the HTTP
                        // status; a body that does not match the config's md5 is then rejected by
                        // unZip.
                        boolean result = FileUtil.copyFile(response.body().byteStream(), zipFilePath);
                        if (result)
                        {
                            // Lowercased to match the lowercased digest unZip computes, so the
                            // config may give hex in either case.
                            String md5 = biaoQingConfig.getMd5().toLowerCase();
                            AppLog.e(TAG, "--biaoQingConfig--onResponse---11-->", biaoQingConfig.toString());
                            AppLog.e(TAG, "--biaoQingConfig--onResponse---22-->", md5);
                            ExpressionEntity expressionEntity = unZip(biaoQingConfig.getId(), biaoQingConfig.getType(),
                                    zipFilePath, md5, unZipFolderPath, id);
                            // A checksum or unpack failure and a failed copy both raise
                            // ChatError(-10001), which routes to the retry consumer below.
                            if (expressionEntity != null)
                            {
                                observer.onNext(expressionEntity);
                            } else
                            {
                                observer.onError(new ChatError(-10001));
                            }
                        } else
                        {
                            observer.onError(new ChatError(-10001));
                        }
                        observer.onComplete();
                    }
                }.compose(RxUtils.schedulersTransformer()).subscribe(new Consumer<ExpressionEntity>()
                {
                    @Override
                    public void accept(ExpressionEntity entity) throws Exception
                    {
                        // Success: the set replaces any cached set with the same id and the
                        // listener fires.
                        addCacheData(biaoQingConfig.getId(), entity);

                    }
                }, new Consumer<Throwable>()
                {
                    @Override
                    public void accept(Throwable e) throws Exception
                    {
                        // The failing mirror is found by comparing the request URL's string form
                        // with each entry: urls [a, b] with a failing leave [b] for the next call.
                        // If no entry matches exactly, index stays -1 and no further mirror is
                        // tried.
                        String urlStr = response.request().url().toString();
                        int index = -1;
                        for (int i = 0; i < size; i++)
                        {
                            if (urlStr.equals(urls.get(i)))
                            {
                                index = i;
                                break;
                            }
                        }
                        // 重试下一个
                        if (index >= 0)
                        {
                            urls.remove(index);
                            loadNetBiaoQing(urls, biaoQingConfig, zipFilePath, unZipFolderPath, id);
                        }
                    }
                });
            }
        });
    }


    private ExpressionEntity unZip(int id, int type, String zipPath, String md5, String filePath, String
            cacheName) {
        // md5 null means no checksum; otherwise the file's lowercased digest must equal md5, or
        // null is returned before anything is unpacked.
        File file = new File(zipPath);
        String fileMD5 = EncryptUitls.getFileMD5String(file).toLowerCase();
        boolean equals;
        if (md5 == null) {
            equals = true;
        } else {
            equals = fileMD5.equals(md5);
        }
        if (!equals) {
            return null;
        }
        // Extracts into filePath, then expects config.json there listing the set's items.
        FileUtil.unZip(file, filePath);
        String configPath = filePath + File.separator + ZIP_CONFIG_NAME;
        byte[] fileByte = FileUtil.getFileByte(configPath);
        AppLog.e(TAG, "--biaoQingConfig--onResponse--22--->", configPath, FileUtil.isFileExist(configPath));
        AppLog.e(TAG, "--biaoQingConfig--onResponse--333--->", fileByte);
        List<BiaoqinJsonConfig> biaoqinConfigs = null;
        // A missing config.json (null bytes) returns null; JSON errors are logged and also end in
        // null.
        if (fileByte != null) {
            // Decoded with the platform default charset, which on Android is UTF-8.
            String json = new String(fileByte);
            try {
                Gson gson = new Gson();
                biaoqinConfigs = gson.fromJson(json, new TypeToken<List<BiaoqinJsonConfig>>() {
                }.getType());
            } catch (Throwable e) {
                AppLog.e(TAG, new ChatError(e).getErrorMessage());
            }

            if (biaoqinConfigs != null) {
                ExpressionEntity expressionEntity = new ExpressionEntity().setType(type).setId(id);
                // Each entry becomes an item named by its id, with path filePath/fileName and the
                // set's type; the entry's own type and text are not used. Null entries and file
                // names that resolve outside filePath, such as "../x.png", are skipped.
                for (BiaoqinJsonConfig config : biaoqinConfigs) {
                    if (config == null) {
                        continue;
                    }
                    String itemPath = filePath + File.separator + config.getFileName();
                    if (!isInsideFolder(filePath, itemPath)) {
                        continue;
                    }
                    ExpressionEntity.ExperssionItem item = new ExpressionEntity.ExperssionItem.Builder().name(config
                            .getId())
                            .filePath(itemPath)
                            .type(type)
                            .build();
                    expressionEntity.addExperssionItem(item);
                }
                // 将解析完成的数据存储
                Gson gson = new Gson();
                // Only the item list is saved, under cacheName + _KEY/_TYPE/_TAG; unzipExpression
                // and requestNetExpersion read this row on later runs and rebuild the entity from
                // the id and type they already hold.
                String toJson = gson.toJson(expressionEntity.getExperssionItems());
                LocalDataEntity entity = new LocalDataEntity();
                entity.jsonData = toJson;
                entity.cacheKey = cacheName + Config.KEY_SUFFIX;
                entity.cacheType = cacheName + Config.TYPE_SUFFIX;
                entity.cacheTag = cacheName + Config.TAG_SUFFIX;
                ChatDataBaseManager.getInstance().localDao().insertAll(entity);
                return expressionEntity;
            }
        }
        return null;
    }


    private static boolean isInsideFolder(String folderPath, String path) {
        try {
            // Canonical forms resolve "." and ".." and symbolic links before comparing. The base
            // is given a trailing separator for the prefix test, so base "/d/exp" rejects
            // "/d/exp2/a", and a path equal to the folder itself also fails; any IOException
            // counts as outside.
            String base = new File(folderPath).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Shape of one entry in a set's config.json; unZip uses id as the item name and fileName as
     * the path under the unpacked folder.
     */
    public static final class BiaoqinJsonConfig {
        private String id;
        private String fileName;
        private int type;
        private String text;

        public String getId() {
            return id;
        }

        public String getFileName() {
            return fileName;
        }

        public int getType() {
            return type;
        }

        public String getText() {
            return text;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setText(String text) {
            this.text = text;
        }

        @Override
        public String toString() {
            // text is left out of this string.
            return "BiaoqinJsonConfig{" +
                    "id='" + id + '\'' +
                    ", fileName='" + fileName + '\'' +
                    ", type=" + type +
                    '}';
        }
    }
}
