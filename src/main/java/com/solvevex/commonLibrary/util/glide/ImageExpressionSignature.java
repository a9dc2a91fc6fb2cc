/*
 * Glide cache key for an expression image, derived from the file's absolute path and last-modified
 * time. Rewriting the file at the same path therefore yields a new key. equals and hashCode
 * compare the same file and timestamp, keeping them consistent with each other.
 */
package com.solvevex.commonLibrary.util.glide;

import com.bumptech.glide.load.Key;

import java.io.File;
import java.security.MessageDigest;

/**
 * glide的一个扩展，实现灵活的去加载自定义图片(聊天图片表情-内存自定义管理的图片)
 */

public class ImageExpressionSignature implements Key{

    private final File file;

    public ImageExpressionSignature(String imgPath) {
        this.file=new File(imgPath);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // For example, a file with lastModified 1700 hashes the text "1700" followed by its
        // absolute path. A missing file reports 0 for the time.
        byte[] bytes=(String.valueOf(file.lastModified())+file.getAbsolutePath()).getBytes();
        messageDigest.update(bytes,0,bytes.length);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ImageExpressionSignature)) {
            return false;
        }
        ImageExpressionSignature other = (ImageExpressionSignature) o;
        return file.equals(other.file) && file.lastModified() == other.file.lastModified();
    }

    @Override
    public int hashCode() {
        long lastModified = file.lastModified();
        // Folds the 64-bit timestamp into 32 bits the same way Long.hashCode does.
        return 31 * file.hashCode() + (int) (lastModified ^ (lastModified >>> 32));
    }
}
