/*
 * Holds the tag list that Gson decodes from Unity JSON such as {"tags":["a","b"]}.
 */
package com.talvilin.jiguang.Data;

import java.util.Arrays;

public class TagsInfoData {
    public String[] tags;

    @Override
    public String toString() {
        return "TagsInfoData{" +
                "tags=" + Arrays.toString(tags) +
                '}';
    }
}
