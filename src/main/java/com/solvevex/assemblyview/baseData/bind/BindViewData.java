/*
 * Groups a layout id, a message id and a list of per-view entries. Each nested ViewData entry
 * carries a view data id together with text, click, image source, size, color, background and
 * visibility values. All fields are set through plain setters with no validation.
 */
package com.solvevex.assemblyview.baseData.bind;

import java.util.List;

public class BindViewData {

    private String msgLayoutId;
    private String bindMsgId;
    /**
     * Stored and returned as given, so the caller's list is shared rather than copied; null until
     * setViewDatas runs.
     */
    private List<ViewData> viewDatas;

    public String getBindMsgId() {
        return bindMsgId;
    }

    public String getMsgLayoutId() {
        return msgLayoutId;
    }

    public List<ViewData> getViewDatas() {
        return viewDatas;
    }

    public void setBindMsgId(String bindMsgId) {
        this.bindMsgId = bindMsgId;
    }

    public void setMsgLayoutId(String msgLayoutId) {
        this.msgLayoutId = msgLayoutId;
    }

    public void setViewDatas(List<ViewData> viewDatas) {
        this.viewDatas = viewDatas;
    }



    /**
     * Per-view values; unset strings stay null and textSize stays 0, so a reader cannot tell an
     * unset size from an explicit 0.
     */
    public static class ViewData{
        private String viewDataId;
        private String text;
        private String onClick;
        private String src;
        /**
         * Plain int, not a boxed Integer, so it cannot be null.
         */
        private int textSize;
        private String textColor;
        private String backgroundColor;
        private String background;
        /**
         * Defaults to true, so entries whose show is never set report true from isShow.
         */
        private boolean show = true;

        public String getBackground() {
            return background;
        }

        public String getBackgroundColor() {
            return backgroundColor;
        }

        public String getOnClick() {
            return onClick;
        }

        public String getSrc() {
            return src;
        }

        public String getText() {
            return text;
        }

        public String getTextColor() {
            return textColor;
        }

        public int getTextSize() {
            return textSize;
        }

        public String getViewDataId() {
            return viewDataId;
        }

        public boolean isShow() {
            return show;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public void setBackgroundColor(String backgroundColor) {
            this.backgroundColor = backgroundColor;
        }

        public void setOnClick(String onClick) {
            this.onClick = onClick;
        }

        public void setShow(boolean show) {
            this.show = show;
        }

        public void setSrc(String src) {
            this.src = src;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTextColor(String textColor) {
            this.textColor = textColor;
        }

        public void setTextSize(int textSize) {
            this.textSize = textSize;
        }

        public void setViewDataId(String viewDataId) {
            this.viewDataId = viewDataId;
        }

        /**
         * Prints every field, quoting the strings and leaving textSize and show unquoted.
         */
        @Override
        public String toString() {
            return "ViewData{" +
                    "viewDataId='" + viewDataId + '\'' +
                    ", text='" + text + '\'' +
                    ", onClick='" + onClick + '\'' +
                    ", src='" + src + '\'' +
                    ", textSize=" + textSize +
                    ", textColor='" + textColor + '\'' +
                    ", backgroundColor='" + backgroundColor + '\'' +
                    ", background='" + background + '\'' +
                    ", show=" + show +
                    '}';
        }
    }
}
