/*
 * Adds text styling to the base node: text, color and size can be set as well as read, while bold,
 * gravity, maxLines and ellipsize have getters only.
 */
package com.solvevex.assemblyview.baseData;

/**
 * Text node: textSize in dp, gravity one token, ellipsize "start", "middle" or "end".
 */
public class TextData extends BaseViewData {

    private String text;

    private String textColor;

    private int textSize;

    /**
     * bold reads false and maxLines 0 until assigned, and this class has no setter for either.
     */
    private boolean bold;

    private String gravity;

    private int maxLines;

    /**
     * Held as plain text rather than an enum, so any other string is kept unchecked.
     */
    private String ellipsize;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public boolean isBold() {
        return bold;
    }

    public String getGravity() {
        return gravity;
    }

    public int getMaxLines() {
        return maxLines;
    }

    public String getEllipsize() {
        return ellipsize;
    }
}
