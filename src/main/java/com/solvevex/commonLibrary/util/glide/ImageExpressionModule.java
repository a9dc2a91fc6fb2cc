/*
 * Model that Glide receives for chat expression images. imgPath is the file that is decoded and
 * that the cache key is derived from. Both fields are public and mutable.
 */
package com.solvevex.commonLibrary.util.glide;

/**
 * glide的一个扩展，实现灵活的去加载自定义图片(聊天图片表情-内存自定义管理的图片)
 */

public class ImageExpressionModule {

    public String imgPath;
    public String tagPath;

    public ImageExpressionModule(String imgPath,String tagPath) {
        this.imgPath = imgPath;
        this.tagPath=tagPath;
    }

    @Override
    public String toString() {
        return "ImageModule{" +
                "imgPath='" + imgPath + '\'' +
                ", tagPath='" + tagPath + '\'' +
                '}';
    }
}
