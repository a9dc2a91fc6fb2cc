/*
 * One feature switch that Gson parses from the config JSON: an id, a funSwitch flag that AppSwitch
 * treats as on only when it equals 1, a minimum user level and a channel list. compareTo orders
 * entries by ascending id.
 */
package com.solvevex.commonLibrary.config;

import java.util.List;

/**
 * 应用开关配置数据
 *
 */
public class FunctionConfig implements Comparable<FunctionConfig>{

    private int id;
    private int funSwitch;
    private int level;
    private List<Integer> channel;

    @Override
    public int compareTo(FunctionConfig o) {
        return this.getId() - o.getId();
    }

    public List<Integer> getChannel() {
        return channel;
    }

    public int getFunSwitch() {
        return funSwitch;
    }

    public int getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    @Override
    public String toString() {
        return "FunctionConfig{" +
                "id=" + id +
                ", funSwitch=" + funSwitch +
                ", level=" + level +
                '}';
    }
}
