/*
 * A dialog that shows one chat picture scaled down to fit the window. onCreate wires the action
 * bar's back callback to dismiss, then loads the bitmap with Glide either from the entity's local
 * path or, for remote pictures, from the file FileFactory downloads. The same RequestListener
 * resizes the ImageView once the bitmap arrives, using window sizes read from the static
 * ChatActivity. That activity must therefore be live while the dialog is created and while a
 * download completes.
 */
package com.solvevex.chatmjlibrary.module.picture;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.solvevex.baseLibrary.app.BaseApp;
import com.solvevex.baseLibrary.log.AppLog;
import com.solvevex.baseLibrary.utils.ScreenUtil;
import com.solvevex.baseLibrary.view.commonDialog.CommonDialog;
import com.solvevex.chatmjlibrary.R;
import com.solvevex.chatmjlibrary.data.entity.PictureEntity;
import com.solvevex.chatmjlibrary.module.common.CommonActionBarHolder;
import com.solvevex.chatmjlibrary.module.home.view.ChatActivity;
import com.solvevex.commonLibrary.error.CommonError;
import com.solvevex.commonLibrary.file.FileFactory;
import com.solvevex.commonLibrary.util.FileDownloadUploadHelp;
import com.solvevex.commonLibrary.util.FileManager;

import java.io.File;

public class ShowBigPictureDialog extends CommonDialog {

  public static final String SHOW_BIG_PICTURE_BUNDLE_PARCELABLE_DATA = "SHOW_BIG_PICTURE_BUNDLE_Parcelable_DATA";
  private PictureEntity pictureEntity;
  private CommonActionBarHolder commonActionBarHolder;

  public ShowBigPictureDialog(Activity activity, PictureEntity pictureEntity) {
    super(activity);
    this.pictureEntity = pictureEntity;
  }

  @Override
  protected void initEvent() {

  }

  @Override
  protected void initView() {
    setContentView(R.layout.show_big_picture_activity_layout);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    commonActionBarHolder = new CommonActionBarHolder(findViewById(R.id.common_action_bar_layout));
    // The action bar's back callback closes only this dialog.
    commonActionBarHolder.setTitle(getContext().getString(R.string.layout_app_message_picture_name)).setOnCallbackListener(new CommonActionBarHolder.OnCallbackListener() {
      @Override
      public void onCallback() {
        dismiss();
      }
    });
    ImageView simpleDraweeView = findViewById(R.id.show_image);
    // Window sizes are kept as doubles, so the ratios below are not truncated.
    double windowWidth = ScreenUtil.getWindowWidth(ChatActivity.getChatActivity());
    double windowHeight = ScreenUtil.getWindowHeight(ChatActivity.getChatActivity());
    AppLog.e("ContentValues", "没有正常数据：" + pictureEntity.toString());
    // Both callbacks return false, so Glide still puts the bitmap into the view itself; this
    // listener only resizes it.
    RequestListener<Bitmap> requestListener = new RequestListener<Bitmap>() {
      @Override
      public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target,
          boolean isFirstResource) {
        return false;
      }

      @Override
      public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target,
          DataSource dataSource, boolean isFirstResource) {
        ViewGroup.LayoutParams layoutParams = simpleDraweeView.getLayoutParams();
        // The bitmap's pixel sizes are passed through dip2px, so they are treated as dp and scaled
        // by screen density before being compared to the window.
        int height = ScreenUtil.dip2px(BaseApp.getInstance(), resource.getHeight());
        double width = ScreenUtil.dip2px(BaseApp.getInstance(), resource.getWidth());
        double scale = 1;
        // The loop always runs once and acts as an if-chain. In a 1080x1920 window, 2160x1200 is
        // too wide only and gets scale 0.5, giving 1080x600. 500x3840 is too tall only and gets
        // scale 0.5. 2160x3840 is larger on both sides and gets min(0.5, 0.5). 500x500 keeps scale
        // 1.
        for (; ; ) {
          if (width >= windowWidth && height < windowHeight) {
            scale = windowWidth / width;
            break;
          }
          if (height >= windowHeight && width < windowWidth) {
            scale = windowHeight / height;
            break;
          }
          // Reached when neither side exceeds the window, or when one side exactly equals its
          // bound; the scale then stays 1.
          if (width <= windowWidth || height <= windowHeight) {
            break;
          }
          scale = Math.min(windowWidth / width, windowHeight / height);
          break;
        }
        // Casting truncates, so a scaled side of 599.7 becomes 599px.
        layoutParams.height = (int) (height * scale);
        layoutParams.width = (int) (width * scale);
        simpleDraweeView.setLayoutParams(layoutParams);
        return false;
      }
    };
    // Local pictures load directly; remote ones are downloaded first and then loaded from the
    // saved file.
    if (pictureEntity.isLocal()) {
      String localPath = pictureEntity.getLocalPath();
      File file = new File(localPath);
      Glide.with(ChatActivity.getChatActivity())
          .asBitmap()
          .addListener(requestListener)
          .load(file)
          .into(simpleDraweeView);
    } else {
      String url = pictureEntity.getImage_remote_url();
      FileFactory.getFileHelp().download(url, new FileDownloadUploadHelp.FileDownloadHelpCallback() {
        @Override
        public void onComplete(FileManager.FileSourceData fileSourceData) {
          // The saved file's path is built from the download's directory, a separator and its new
          // file name.
          File file = new File(fileSourceData.getNewFilePath() + File.separatorChar + fileSourceData.getNewFileName());
          Glide.with(ChatActivity.getChatActivity())
              .asBitmap()
              .addListener(requestListener)
              .load(file)
              .into(simpleDraweeView);
        }

        @Override
        public void onError(CommonError commonError) {

        }
      });
    }
  }

  @Override
  protected void refreshView() {

  }
}
