/*
 * Models an expression group with an ID, a type and a growable list of items, each item carrying a
 * name, a file path and its own type. Items are made with ExperssionItem.Builder and collected
 * through the add methods, which create the list on first use. The entity's setters and adders
 * return the entity so calls can be chained.
 */
package com.solvevex.chatmjlibrary.data.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 表情实体
 */
public class ExpressionEntity {
    /**
     * 表情ID
     */
    private int id;
    /**
     * 表情类型
     */
    private int type;
    /**
     * 表情列表项
     */
    private List<ExperssionItem> experssionItems;

    public ExpressionEntity() {
    }

    /**
     * Creates the list on first use, then appends every element of the given list in its order. A
     * null argument makes ArrayList.addAll throw NullPointerException, and the given list itself
     * is read, not kept.
     */
    public ExpressionEntity addAllExperssionItem(List<ExperssionItem> experssionItems) {
        if (this.experssionItems == null) {
            this.experssionItems = new ArrayList<>();
        }
        this.experssionItems.addAll(experssionItems);
        return this;
    }

    /**
     * 增加一个表情项目
     *
     * @param experssionItem 表情项目
     * @return 链式调用
     */
    public ExpressionEntity addExperssionItem(ExperssionItem experssionItem) {
        // Because creation is lazy, an entity with no items added or set keeps a null list, so
        // getExperssionItems can return null.
        if (experssionItems == null) {
            experssionItems = new ArrayList<>();
        }
        experssionItems.add(experssionItem);
        return this;
    }

    /**
     * Returns the live list, not a copy, so changes made through it show up in this entity.
     */
    public List<ExperssionItem> getExperssionItems() {
        return experssionItems;
    }

    public int getId() {
        return id;
    }

    /**
     * 获取表情类型
     *
     * @return 表情类型
     */
    public int getType() {
        return type;
    }

    /**
     * 设置表情项目
     *
     * @param experssionItems 表情项目
     * @return 链式调用
     */
    public ExpressionEntity setExperssionItems(List<ExperssionItem> experssionItems) {
        // Stores the caller's list reference as it is, so later addExperssionItem calls append
        // into that same list; passing null returns the entity to the no-items state.
        this.experssionItems = experssionItems;
        return this;
    }

    /**
     * 设置表情ID
     *
     * @param id ID
     * @return 链式调用
     */
    public ExpressionEntity setId(int id) {
        this.id = id;
        return this;
    }

    /**
     * 设置表情类型
     *
     * @param type 表情类型
     */
    public ExpressionEntity setType(int type) {
        this.type = type;
        return this;
    }

    @Override
    public String toString() {
        return "ExpressionEntity{" +
                "id=" + id +
                ", type=" + type +
                ", experssionItems=" + experssionItems +
                '}';
    }

    /**
     * 表情项目
     */
    public final static class ExperssionItem {
        /**
         * 表情文字描述
         */
        private String name;
        /**
         * 表情文件路径
         */
        private String filePath;
        /**
         * 表情类型
         */
        private int type;

        /**
         * 通过builder创造表情项目
         *
         * @param builder builder
         */
        private ExperssionItem(Builder builder) {
            // Copies the builder's three values; this constructor is reached only through
            // Builder.build, and the item can still be changed afterwards with its setters.
            name = builder.name;
            filePath = builder.filePath;
            type = builder.type;
        }

        public String getFilePath() {
            return filePath;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        /**
         * 设置表情文件路径
         *
         * @param filePath 文件路径
         */
        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(int type) {
            this.type = type;
        }

        @Override
        public String toString() {
            return "ExperssionItem{" +
                    "name='" + name + '\'' +
                    ", filePath='" + filePath + '\'' +
                    ", type=" + type +
                    '}';
        }

        /**
         * Fields left unset stay null for name and filePath and 0 for type; each build call makes
         * a new item from the current values, so one builder can produce several items.
         */
        public final static class Builder {
            private String name;
            private String filePath;
            private int type;

            public Builder() {
            }

            public ExperssionItem build() {
                return new ExperssionItem(this);
            }

            public Builder filePath(String val) {
                filePath = val;
                return this;
            }

            public Builder name(String val) {
                name = val;
                return this;
            }

            public Builder type(int val) {
                type = val;
                return this;
            }
        }
    }
}
