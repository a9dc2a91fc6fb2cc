/*
 * Builder for one swipe-menu button: setters chain and store values that SwipeMenuLayout.fillMenu
 * reads back through the package getters when it makes the button. A zero background or image
 * means none is applied, and the sizes go straight into layout params, so WRAP_CONTENT and
 * MATCH_PARENT behave as usual.
 */
package com.solvevex.commonLibrary.view.swipeRecyclerView;

import android.content.Context;
import android.view.ViewGroup;

/**
 * One button of a swipe menu: a background (drawable or colour resource), an image resource and
 * sizes in px (MATCH_PARENT allowed for the height).
 */
public class SwipeMenuItem {

    private final Context mContext;
    /**
     * Resource id; 0 leaves the button with no background.
     */
    private int background;
    /**
     * Resource id; 0 means no image, and so no caption either, since fillMenu looks up the caption
     * only for an image.
     */
    private int image;
    private int imageWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int imageHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    /**
     * Defaults to MATCH_PARENT, so a button fills the height of its menu container.
     */
    private int height = ViewGroup.LayoutParams.MATCH_PARENT;

    public SwipeMenuItem(Context context) {
        mContext = context;
    }

    public SwipeMenuItem setBackground(int resId) {
        this.background = resId;
        return this;
    }

    public SwipeMenuItem setImage(int resId) {
        this.image = resId;
        return this;
    }

    public SwipeMenuItem setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
        return this;
    }

    public SwipeMenuItem setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
        return this;
    }

    public SwipeMenuItem setWidth(int width) {
        this.width = width;
        return this;
    }

    public SwipeMenuItem setHeight(int height) {
        this.height = height;
        return this;
    }

    Context getContext() {
        return mContext;
    }

    int getBackground() {
        return background;
    }

    int getImage() {
        return image;
    }

    int getImageWidth() {
        return imageWidth;
    }

    int getImageHeight() {
        return imageHeight;
    }

    int getWidth() {
        return width;
    }

    int getHeight() {
        return height;
    }
}
