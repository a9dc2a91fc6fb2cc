/*
 * Loads a keyword list from an app asset and uses it to mask or detect those keywords in text. The
 * single instance is created lazily by the holder class. Until initData succeeds, keyWordList is
 * null, so blockword returns its input unchanged and isBlockword returns false. Both text methods
 * walk the list in its stored order.
 */
package com.solvevex.commonLibrary.util.blockWord;

import com.solvevex.baseLibrary.utils.FileUtil;
import com.solvevex.commonLibrary.init.UnityActivityManager;

import java.io.IOException;
import java.util.List;

public class BlockWordManager {

    private static final String TAG = "BlockWordManager";

    // 关键字文件
    private static final String KEY_WORD_FILE_PATH = "keyword/shieldwords.txt";

    /**
     * Assigned only by initData. A failed asset read leaves the previous list in place.
     */
    private List<String> keyWordList;

    /**
     * The JVM creates the instance once, when getInstance first touches this holder class.
     */
    private static final class BlockWordManagerHoler {
        private final static BlockWordManager BLOCK_WORD_MANAGER = new BlockWordManager();
    }

    private BlockWordManager() {

    }

    public static BlockWordManager getInstance() {
        return BlockWordManagerHoler.BLOCK_WORD_MANAGER;
    }

    /**
     * 屏蔽词处理
     */
    public synchronized String blockword(String clearWord) {
        if (keyWordList == null || keyWordList.size() <= 0) {
            return clearWord;
        }
        // Each keyword is searched in the text left by the earlier replacements. For example, with
        // the list [ab, b], "abc" becomes "***c", and b then no longer matches.
        String result = clearWord;
        for (String keyword: keyWordList) {
            if (result.contains(keyword)) {
                result = result.replace(keyword, "***");
            }
        }
        return result;
    }

    /**
     * Opens the asset through the activity held by UnityActivityManager. On IOException it prints
     * the trace, returns false and keeps the old list.
     */
    public boolean initData() {
        try {
            keyWordList = FileUtil.getInputStreamToList(UnityActivityManager.getActivity().getAssets().open(KEY_WORD_FILE_PATH));
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * 判断是否包含屏蔽词
     */
    public synchronized boolean isBlockword(String clearWord) {
        if (keyWordList == null || keyWordList.size() <= 0) {
            return false;
        }
        boolean result = false;
        // Matching is by substring, so a keyword inside a longer word counts. The loop stops at
        // the first hit.
        for (String keyword: keyWordList) {
            if (clearWord.contains(keyword)) {
                result = true;
                break;
            }
        }
        return result;
    }
}
