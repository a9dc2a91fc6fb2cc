/*
 * Shows the device's images as a fullscreen four-column grid and hands the picked path back
 * through RxBus. onCreate wires the grid and its child-tap listener first, then starts an
 * asynchronous load whose result replaces the adapter data. A tap reads the ImageItem at that data
 * position, posts its mImagePath in a CommonEventData with code 0, and dismisses. dismiss cancels
 * a load that is still running, so a late result is never delivered into a closed dialog.
 */
package com.solvevex.chatmjlibrary.module.picture;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvevex.baseLibrary.event.RxBus;
import com.solvevex.baseLibrary.log.AppLog;
import com.solvevex.baseLibrary.utils.RxUtils;
import com.solvevex.chatmjlibrary.R;
import com.solvevex.chatmjlibrary.module.home.view.ChatActivity;
import com.solvevex.commonLibrary.event.CommonEventData;
import com.solvevex.commonLibrary.util.image.AppPicuterHelp;
import com.solvevex.commonLibrary.view.recycler.BaseQuickAdapter;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * 相册选图: a grid of the local images (AppPicuterHelp.loadImageItems); a tap posts the picked path
 * on "SHOW_PHOTO_ALBUM_RESULT_TYPE/TAG", which ChatActivity sends as a picture message.
 */
public class ShowPhotoAlbumDialog extends Dialog {
    private static final String TAG = "ShowPhotoAlbumDialog";
    private final PictureAdapter pictureAdapter = new PictureAdapter();
    /**
     * Holds the image-load subscription from onCreate; it stays null until onCreate runs, which is
     * why dismiss checks it.
     */
    private Disposable disposable;

    public ShowPhotoAlbumDialog(ChatActivity chatActivity) {
        super(chatActivity, android.R.style.Theme_Material_NoActionBar_Fullscreen);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_picture_activity_layout);
        RecyclerView imageList = findViewById(R.id.image_list);
        imageList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        imageList.setAdapter(pictureAdapter);
        pictureAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                AppPicuterHelp.ImageItem item = pictureAdapter.getData().get(position);
                RxBus.getInstance().post("SHOW_PHOTO_ALBUM_RESULT_TYPE", "SHOW_PHOTO_ALBUM_RESULT_TAG",
                        new CommonEventData.Builder().data(item.mImagePath).build());
                dismiss();
            }
        });
        // fromCallable reports a null list from loadImageItems as an error, so both a failed load
        // and a null load end in the log branch and leave the grid empty.
        disposable = Observable.fromCallable(AppPicuterHelp::loadImageItems)
                .compose(RxUtils.<List<AppPicuterHelp.ImageItem>>schedulersTransformer())
                .subscribe(items -> pictureAdapter.setNewData(items),
                        throwable -> AppLog.e(TAG, "loadImageItems", throwable.getMessage()));
    }

    @Override
    public void dismiss() {
        if (disposable != null) {
            disposable.dispose();
        }
        super.dismiss();
    }
}
