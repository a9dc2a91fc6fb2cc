/*
 * Holds one view node's layout attributes as strings and ints, with getters for all of them but
 * setters only for background, backgroundColor, onClick and viewId, so the rest can't be changed
 * through this class's methods. Subclasses such as TextData add the attributes of one kind of
 * view.
 */
package com.solvevex.assemblyview.baseData;

/**
 * One node of the JSON layout data (keys = field names). width/height: "match_parent",
 * "wrap_content" or a dp number; margins in dp; above/below/left/right name sibling data ids;
 * layoutGravity joins left|right|h_center|top|bottom|v_center|center with '|'. viewId is the
 * runtime view id the engine assigns.
 */
public class BaseViewData {

    /**
     * Sibling nodes refer to this data id through above, below, left and right; it is separate
     * from the runtime viewId.
     */
    private String id;

    private String type;

    private String width;

    private String height;

    /**
     * Margin and padding ints read 0 when never assigned.
     */
    private int marginLeft;

    private int marginRight;

    private int marginTop;

    private int marginBottom;

    private String above;

    private String below;

    private String left;

    private String right;

    /**
     * Example: "left|v_center" is one string value that names a horizontal token and a vertical
     * token.
     */
    private String layoutGravity;

    private int paddingLeft;

    private int paddingTop;

    private int paddingRight;

    private int paddingBottom;

    private String background;

    private String backgroundColor;

    private String onClick;

    /**
     * Holds 0 until setViewId stores the runtime id; toString prints it next to the data id so the
     * two can be matched in logs.
     */
    private int viewId;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getWidth() {
        return width;
    }

    public String getHeight() {
        return height;
    }

    public int getMarginLeft() {
        return marginLeft;
    }

    public int getMarginRight() {
        return marginRight;
    }

    public int getMarginTop() {
        return marginTop;
    }

    public int getMarginBottom() {
        return marginBottom;
    }

    public String getAbove() {
        return above;
    }

    public String getBelow() {
        return below;
    }

    public String getLeft() {
        return left;
    }

    public String getRight() {
        return right;
    }

    public String getLayoutGravity() {
        return layoutGravity;
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public int getPaddingRight() {
        return paddingRight;
    }

    public int getPaddingBottom() {
        return paddingBottom;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getOnClick() {
        return onClick;
    }

    public void setOnClick(String onClick) {
        this.onClick = onClick;
    }

    public int getViewId() {
        return viewId;
    }

    public void setViewId(int viewId) {
        this.viewId = viewId;
    }

    /**
     * Prints only id, type, viewId and onClick; sizes, margins, padding and relation fields are
     * left out.
     */
    @Override
    public String toString() {
        return "BaseViewData{" +
                "id='" + id + '\'' +
                ", type='" + type + '\'' +
                ", viewId=" + viewId +
                ", onClick='" + onClick + '\'' +
                '}';
    }
}
