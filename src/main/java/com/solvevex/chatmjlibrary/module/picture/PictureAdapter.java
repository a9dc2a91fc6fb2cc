/*
 * A grid adapter for picked images: each cell loads the item's thumbnail file, or its full image
 * path when no thumbnail is recorded, through Glide into the show_image view.
 */
package com.solvevex.chatmjlibrary.module.picture;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.solvevex.chatmjlibrary.R;
import com.solvevex.chatmjlibrary.module.home.view.ChatActivity;
import com.solvevex.commonLibrary.util.image.AppPicuterHelp;
import com.solvevex.commonLibrary.view.recycler.BaseQuickAdapter;
import com.solvevex.commonLibrary.view.recycler.BaseViewHolder;

import java.io.File;
import java.util.ArrayList;

public class PictureAdapter extends BaseQuickAdapter<AppPicuterHelp.ImageItem, BaseViewHolder> {

  public PictureAdapter() {
    super(R.layout.show_picture_item_layout, new ArrayList<>());
  }

  @Override
  protected void convert(@NonNull BaseViewHolder helper, AppPicuterHelp.ImageItem item) {
    helper.setNestView(R.id.show_image);
    File file;
    // An empty or null thumbnail path falls back to mImagePath.
    if (!TextUtils.isEmpty(item.mThumbnail)) {
      file = new File(item.mThumbnail);
    } else {
      file = new File(item.mImagePath);
    }
    ImageView imageView = helper.getView(R.id.show_image);
    // With no live ChatActivity, the bind stops before Glide, and the view keeps whatever it
    // showed before.
    if (ChatActivity.getChatActivity() == null) {
      return;
    }
    Glide.with(ChatActivity.getChatActivity())
        .asBitmap()
        .load(file)
        .into(imageView);
  }
}
