/*
 * Mutable pair of an integer type and a list of string arguments, with getters, setters and a
 * toString that prints both; args stays null until set.
 */
package com.solvevex.assemblyview.baseData;

import java.util.List;

public class UnitySrcData {

    private int type;
    private List<String> args;

    public List<String> getArgs() {
        return args;
    }

    public int getType() {
        return type;
    }

    public void setArgs(List<String> args) {
        this.args = args;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "UnitySrcData{" +
                "type=" + type +
                ", args=" + args +
                '}';
    }
}
