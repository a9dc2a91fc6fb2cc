/*
 * Binds one chat message to a recycled list row. showData first calls reset() to clear whatever
 * the previous message left behind and records the message in boundMsg. It then decides whether to
 * show a time header and passes the message to one show method chosen by content type. Last, it
 * fills in the sender's avatar, frame, name, level and extra tag. Colours and images come from
 * resources looked up by name, chosen by item view type 0 or 1. The asynchronous picture download
 * compares against boundMsg so that a result for a row that has since been rebound is dropped.
 */
package com.solvevex.chatmjlibrary.module.home;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.evvevia.entity.ChatMsgProto;
import com.google.gson.Gson;
import com.solvevex.baseLibrary.language.LanguageManager;
import com.solvevex.baseLibrary.log.AppLog;
import com.solvevex.baseLibrary.utils.ResourcesUtil;
import com.solvevex.baseLibrary.utils.ScreenUtil;
import com.solvevex.baseLibrary.utils.StringUitls;
import com.solvevex.baseLibrary.utils.TimeUtil;
import com.solvevex.chatmjlibrary.R;
import com.solvevex.chatmjlibrary.data.DataManager;
import com.solvevex.chatmjlibrary.data.entity.ChatGroupEntity;
import com.solvevex.chatmjlibrary.data.entity.ChatMsgEntity;
import com.solvevex.chatmjlibrary.data.entity.DownloadUfileImageEntity;
import com.solvevex.chatmjlibrary.data.entity.ExpressionEntity;
import com.solvevex.chatmjlibrary.data.entity.GifEntity;
import com.solvevex.chatmjlibrary.data.entity.MixedEntity;
import com.solvevex.chatmjlibrary.data.entity.PictureEntity;
import com.solvevex.chatmjlibrary.data.entity.VoiceEntity;
import com.solvevex.chatmjlibrary.module.expression.ExpressionManager;
import com.solvevex.chatmjlibrary.module.home.view.ChatActivity;
import com.solvevex.commonLibrary.assembly.AssemblyLayoutManager;
import com.solvevex.commonLibrary.data.PlayerInfoEntity;
import com.solvevex.commonLibrary.error.CommonError;
import com.solvevex.commonLibrary.file.FileFactory;
import com.solvevex.commonLibrary.unity.CommonUnityData;
import com.solvevex.commonLibrary.util.EditTextHelp;
import com.solvevex.commonLibrary.util.FileDownloadUploadHelp;
import com.solvevex.commonLibrary.util.FileManager;
import com.solvevex.commonLibrary.util.image.AppPicuterHelp;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Every visible section of the row starts hidden after reset(), and only the show method for the
 * current content type makes its own section visible again. Any new content type needs its own
 * show method and a matching reset step.
 */
public class ChatMessageViewHolder extends BaseChatMessage {

    public static final String TAG = "ChatMessageViewHolder";

    /**
     * Holds the message most recently passed to showData. The download and Glide callbacks in
     * showImage compare it by reference with the message they were started for, so that a late
     * result never lands in a row that now shows another message.
     */
    private ChatMsgEntity boundMsg;

    public ChatMessageViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Same logic as the String overload below, for text that already holds image spans from
     * showMixed. Only mentions whose name equals a member of the currently shown group are
     * coloured. Every other case, including a non-group channel, sets the content unchanged.
     */
    private void changeAtMsgColor(TextView tv, SpannableStringBuilder content, ChatMsgEntity chatMsgEntity) {
        ChatGroupEntity chatGroupEntity = DataManager.getInstance().getShowGroup();
        // Both tests must pass: the message carries at least one mention, and StringUitls finds
        // mention syntax in the text. A message that has mentions but whose text holds no mention
        // syntax is shown as plain text.
        if (chatMsgEntity.getAts().size() > 0 && StringUitls.isAtString(content.toString())) {
            // The member list comes from the group that DataManager reports as currently shown,
            // not from the message itself, so names are matched against that group.
            if (chatGroupEntity.getChannelType() == ChatMsgProto.ChatMsg.ChannelType.CHANNEL_GROUP) {
                List<PlayerInfoEntity> players = chatGroupEntity.getGroupInfoEntity().getMemberInfo();
                ArrayList<String> atMsg = new ArrayList<>();
                List<String> atStrings = StringUitls.getAtString(content.toString());
                // For each mention name, the inner loop stops at the first member with an equal
                // name, so each mention adds at most one token. The same name mentioned twice in
                // the text still adds two tokens.
                for (String at : atStrings) {
                    for (PlayerInfoEntity playerInfoEntity : players) {
                        if (at.equals(playerInfoEntity.getName())) {
                            atMsg.add("@[" + at + "] ");
                            break;
                        }
                    }
                }

                // The highlight colour is a string resource named color_string_at_msg_color, read
                // through the current locale's Resources and passed as a string to
                // StringUitls.getSpanned along with the "@[name] " tokens to colour.
                int color_id = ResourcesUtil.getStringId("color_string_at_msg_color");
                String color = LanguageManager.getInstance().getCurrentLocaleRes().getString(color_id);
                tv.setText(StringUitls.getSpanned(content,
                        atMsg, color));
            } else {
                // The message has mentions, but the shown channel is not a group, so no member
                // list is consulted.
                tv.setText(content);
            }
        } else {
            tv.setText(content);
        }
    }


    /**
     * String twin of the overload above, used by showText and by showMixed when the text has no
     * emoji. The two bodies must be kept in step if the matching rules change.
     */
    private void changeAtMsgColor(TextView tv, String content, ChatMsgEntity chatMsgEntity) {
        ChatGroupEntity chatGroupEntity = DataManager.getInstance().getShowGroup();
        if (chatMsgEntity.getAts().size() > 0 && StringUitls.isAtString(content)) {
            if (chatGroupEntity.getChannelType() == ChatMsgProto.ChatMsg.ChannelType.CHANNEL_GROUP) {
                List<PlayerInfoEntity> players = chatGroupEntity.getGroupInfoEntity().getMemberInfo();
                ArrayList<String> atMsg = new ArrayList<>();
                List<String> atStrings = StringUitls.getAtString(content.toString());
                for (String at : atStrings) {
                    for (PlayerInfoEntity playerInfoEntity : players) {
                        if (at.equals(playerInfoEntity.getName())) {
                            atMsg.add("@[" + at + "] ");
                            break;
                        }
                    }
                }

                int color_id = ResourcesUtil.getStringId("color_string_at_msg_color");
                String color = LanguageManager.getInstance().getCurrentLocaleRes().getString(color_id);
                tv.setText(StringUitls.getSpanned(content,
                        atMsg, color));
            } else {
                tv.setText(content);
            }
        } else {
            tv.setText(content);
        }
    }

    /**
     * 初始化颜色
     */
    private void initColorId() {
        //额外文字
        int user_name_first_extra_text_color = ResourcesUtil.getColorIdRes("user_name_first_extra_text_color");
        ((TextView) getView(R.id.user_name_first_extra_text)).setTextColor(user_name_first_extra_text_color);
        //用户等级
        int user_level_text_color = ResourcesUtil.getColorIdRes("user_level_text_color");
        ((TextView) getView(R.id.user_level_text)).setTextColor(user_level_text_color);
        //用户名字
        int user_name_text_color = ResourcesUtil.getColorIdRes("user_name_text_color");
        ((TextView) getView(R.id.user_name_text)).setTextColor(user_name_text_color);
        //第二个额外文字
        int user_name_last_extra_text_color = ResourcesUtil.getColorIdRes("user_name_last_extra_text_color");
        ((TextView) getView(R.id.user_name_last_extra_text)).setTextColor(user_name_last_extra_text_color);
        //时间
        int time_text_layout_color = ResourcesUtil.getColorIdRes("time_text_layout_color");
        getView(R.id.time_text_layout).setBackgroundColor(time_text_layout_color);
        //时间字体
        int chat_message_time_text_color = ResourcesUtil.getColorIdRes("chat_message_time_text_color");
        ((TextView) getView(R.id.chat_message_time_text)).setTextColor(chat_message_time_text_color);
        // View type 0 takes the resources with "other" in their names and type 1 takes those with
        // "self". The message text reuses the voice duration colour for that side. Any other view
        // type keeps whatever type-specific colours the layout or a previous bind set.
        int type = getItemViewType();
        if (type == 0) {
            //语音图片
            int voice_show_image_color = ResourcesUtil.getColorIdRes("voice_show_image_other_color");
            ((ImageView) getView(R.id.voice_show_image)).setColorFilter(voice_show_image_color);
            //语音时长
            int voice_time_text_other_color = ResourcesUtil.getColorIdRes("voice_time_text_other_color");
            ((TextView) getView(R.id.voice_time_text)).setTextColor(voice_time_text_other_color);
            //消息文字
            ((TextView) getView(R.id.message_text)).setTextColor(voice_time_text_other_color);
            //分割线
            int chat_msg_line_other_color = ResourcesUtil.getColorIdRes("chat_msg_line_other_color");
            getView(R.id.msg_line).setBackgroundColor(chat_msg_line_other_color);
            //翻译
            int chat_trans_color = ResourcesUtil.getColorIdRes("chat_trans_other_color");
            ((TextView) getView(R.id.tv_trans)).setTextColor(chat_trans_color);
        } else if (type == 1) {
            //语音图片
            int voice_show_image_color = ResourcesUtil.getColorIdRes("voice_show_image_self_color");
            ((ImageView) getView(R.id.voice_show_image)).setColorFilter(voice_show_image_color);
            //语音时长
            int voice_time_text_self_color = ResourcesUtil.getColorIdRes("voice_time_text_self_color");
            ((TextView) getView(R.id.voice_time_text)).setTextColor(voice_time_text_self_color);
            //消息文字
            ((TextView) getView(R.id.message_text)).setTextColor(voice_time_text_self_color);
            //分割线
            int chat_msg_line_self_color = ResourcesUtil.getColorIdRes("chat_msg_line_self_color");
            getView(R.id.msg_line).setBackgroundColor(chat_msg_line_self_color);
            //翻译
            int chat_trans_color = ResourcesUtil.getColorIdRes("chat_trans_self_color");
            ((TextView) getView(R.id.tv_trans)).setTextColor(chat_trans_color);
        }
    }


    /**
     * 初始化图片
     */
    private void initImgId() {
        //语音红点
        int voice_red_dot = ResourcesUtil.getMipmapId("voice_red_dot");
        ((ImageView) getView(R.id.voice_red_dot)).setImageResource(voice_red_dot);
        //用户等级
        int chat_message_level_bg = ResourcesUtil.getMipmapId("chat_message_level_bg");
        // The level badge background is the same for both view types. Only the items below depend
        // on the type.
        getView(R.id.user_level_text).setBackgroundResource(chat_message_level_bg);
        int type = getItemViewType();
        // Only type 0 sets the avatar selection image. The view itself is hidden again in reset(),
        // so this only prepares its content.
        if (type == 0) {
            //头像选择
            int user_head_select_bg = ResourcesUtil.getMipmapId("user_head_select_bg");
            ((ImageView) getView(R.id.user_head_select_view)).setImageResource(user_head_select_bg);
            //内容
            int other_message_text_bg = ResourcesUtil.getMipmapId("other_message_text_bg");
            // voice_layout and text_layout share one bubble background per side. showMixed may
            // later replace text_layout's background with a transparent colour, and reset() sets
            // it back.
            getView(R.id.voice_layout).setBackgroundResource(other_message_text_bg);
            getView(R.id.text_layout).setBackgroundResource(other_message_text_bg);
            //语音播放
            int def_play_voice_other = ResourcesUtil.getMipmapId("def_play_voice_other");
            ((ImageView) getView(R.id.voice_show_image)).setImageResource(def_play_voice_other);
        } else if (type == 1) {
            //内容
            int self_message_text_bg = ResourcesUtil.getMipmapId("self_message_text_bg");
            getView(R.id.voice_layout).setBackgroundResource(self_message_text_bg);
            getView(R.id.text_layout).setBackgroundResource(self_message_text_bg);
            //语音播放
            int def_play_voice_self = ResourcesUtil.getMipmapId("def_play_voice_self");
            ((ImageView) getView(R.id.voice_show_image)).setImageResource(def_play_voice_self);
        }
    }

    /**
     * Appends one emoji image span, built by EditTextHelp.getBitmapMime from the file at path with
     * the size limit maxSize, to the builder sb that showMixed is assembling. imgKey (a "[name]"
     * text) is the text the span covers.
     */
    private void loadLocalImageToText(TextView tv, String imgKey, SpannableStringBuilder sb, String path, int maxSize) {
        //先放置上默认
        SpannableString spannableString1 = new SpannableString(imgKey);
        ImageSpan imageSpan1 = new ImageSpan(itemView.getContext(), R.mipmap.common_text_image_def);
        spannableString1.setSpan(imageSpan1, 0, imgKey.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置真实的值
        SpannableString spannableString = EditTextHelp.getBitmapMime(path, imgKey, maxSize);
        // sb collects the whole mixed message in order. The TextView set on the next line is
        // overwritten when showMixed finally sets the full builder or passes it to
        // changeAtMsgColor.
        sb.append(spannableString);
        tv.setText(spannableString);
    }

    /**
     * 以下数据为重置对应的形式
     */
    private void reset() {
        // Runs first in every bind because the holder is reused: images and colours are restored
        // per view type, then every content section is hidden so that only the section for the new
        // message type becomes visible.
        initImgId();
        initColorId();
        //隐藏显示的时间
        getView(R.id.time_text_layout).setVisibility(View.GONE);
        //隐藏语音布局
        getView(R.id.ll_voice_layout).setVisibility(View.GONE);
        //隐藏图片布局
        getView(R.id.image_layout).setVisibility(View.GONE);
        //隐藏文字布局
        getView(R.id.text_layout).setVisibility(View.GONE);
        //隐藏翻译文字
        getView(R.id.tv_trans).setVisibility(View.GONE);
        //隐藏分割线
        getView(R.id.msg_line).setVisibility(View.GONE);
        //隐藏消息头像选择框
        getView(R.id.user_head_select_view).setVisibility(View.GONE);
        //隐藏组装显示框
        LinearLayout assemblyLayout = (LinearLayout) getView(R.id.assmbly_content_layout);
        // Custom views from showCustom are added to this container. Removing them here stops a
        // previous custom message's view from piling up with the next one.
        assemblyLayout.removeAllViews();
        assemblyLayout.setVisibility(View.GONE);
        //设置消息背景
        int type = getItemViewType();
        // text_layout's bubble background is set again here because showMixed can make it
        // transparent for emoji-only messages, and a reused row would otherwise keep that
        // transparent look.
        if (type == 0) {
            //内容
            int other_message_text_bg = ResourcesUtil.getMipmapId("other_message_text_bg");
            getView(R.id.text_layout).setBackgroundResource(other_message_text_bg);
        } else if (type == 1) {
            //内容
            int self_message_text_bg = ResourcesUtil.getMipmapId("self_message_text_bg");
            getView(R.id.text_layout).setBackgroundResource(self_message_text_bg);
        }

        //设置图片的宽高
        View message_image = getView(R.id.message_image);
        // showImage may resize message_image to a downloaded bitmap's pixel size. This restores
        // the default 110 by 110 dp box before the next bind.
        ViewGroup.LayoutParams layoutParams = message_image.getLayoutParams();
        layoutParams.height = ScreenUtil.dip2px(message_image.getContext(), 110);
        layoutParams.width = ScreenUtil.dip2px(message_image.getContext(), 110);
        message_image.setLayoutParams(layoutParams);
        //头像重置
        ((ImageView) getView(R.id.user_image)).setImageResource(R.mipmap.def_transparent);
        //头像框重置
        ((ImageView) getView(R.id.user_head_frame_image)).setImageResource(R.mipmap.def_transparent);
    }

    /**
     * Builds a custom message view from JSON stored in the message. The JSON is parsed once only
     * to check it, and the raw string goes to AssemblyLayoutManager together with the direction
     * flag.
     */
    private void showCustom(ChatMsgEntity chatMsgEntity) {
        int dir = 0;
        // dir is 0 when the local player sent the message and 1 for anyone else. It is passed to
        // AssemblyLayoutManager as the layout direction.
        if (chatMsgEntity.getSender() == DataManager.getInstance().getLocalUserData().getPlayerId()) {
            dir = 0;
        } else {
            dir = 1;
        }
        String json = chatMsgEntity.getCustomEntity().getContent();
        // Gson returns null for null or empty JSON, which leads to the error log below. Malformed
        // JSON throws instead of returning null.
        CommonUnityData.BaseUnityData unityData = new Gson().fromJson(json, CommonUnityData.BaseUnityData.class);
        if (unityData != null) {
            // If the manager returns no view for this JSON, nothing is shown and
            // assmbly_content_layout stays hidden from reset().
            View view = AssemblyLayoutManager.chatMssageBindView(json, itemView.getContext(), dir);
            if (view != null) {
                LinearLayout assemblyLayout = (LinearLayout) getView(R.id.assmbly_content_layout);
                assemblyLayout.setVisibility(View.VISIBLE);
                // The container takes the exact width and height from the built view's layout
                // params, so it matches the child's size rather than its own layout defaults.
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                ViewGroup.LayoutParams layoutParams1 = assemblyLayout.getLayoutParams();
                layoutParams1.height = layoutParams.height;
                layoutParams1.width = layoutParams.width;
                assemblyLayout.setLayoutParams(layoutParams1);
                assemblyLayout.addView(view);
            }
        } else {
            AppLog.e(TAG, "没有正确的数据类型");
        }
    }

    /**
     * Shows a big expression sticker whose lookup key is the message text itself. A key with no
     * matching local expression shows the reload placeholder instead of an image.
     */
    private void showExpression(ChatMsgEntity chatMsgEntity) {
        ChatActivity ca = ChatActivity.getChatActivity();
        String imgKey = chatMsgEntity.getText();
        //显示控件
        setNestView(R.id.message_image);
        setNestView(R.id.message_image_reload);
        // findBigExpressionForStr resolves the key to a locally stored item whose file path is
        // loaded below. A null result means no such expression is available on this device.
        ExpressionEntity.ExperssionItem experssionItem = ExpressionManager.getInstance().findBigExpressionForStr(imgKey);
        AppLog.e(TAG, "------showExpression------->",experssionItem);
        // The image area is shown in both branches, so either the picture or the reload
        // placeholder is visible.
        getView(R.id.image_layout).setVisibility(View.VISIBLE);
        if (experssionItem != null) {
            getView(R.id.message_image).setVisibility(View.VISIBLE);
            getView(R.id.message_image_reload).setVisibility(View.GONE);
            //设置图片
            ImageView imageView = (ImageView) getView(R.id.message_image);
            File file = new File(experssionItem.getFilePath());
            // Glide is tied to the static ChatActivity instance. When that instance is null, the
            // image view stays visible but nothing is loaded into it.
            if (ca != null) {
                Glide.with(ca).load(file).into(imageView);
            }
        } else {
            // Unknown key: only the reload placeholder is shown.
            getView(R.id.message_image_reload).setVisibility(View.VISIBLE);
            getView(R.id.message_image).setVisibility(View.GONE);
        }
    }

    /**
     * Like showExpression, but the lookup key is the name stored in the message's GifEntity.
     */
    private void showGif(ChatMsgEntity chatMsgEntity) {
        GifEntity expressionEntity = chatMsgEntity.getGifEntity();
        //显示控件
        setNestView(R.id.message_image);
        setNestView(R.id.message_image_reload);
        // With no GifEntity, image_layout keeps the GONE state from reset(), so the row shows no
        // content body.
        if (expressionEntity != null) {
            String imgKey = expressionEntity.getName();
            ExpressionEntity.ExperssionItem experssionItem = ExpressionManager.getInstance().findBigExpressionForStr(imgKey);
            AppLog.e(TAG, "------showGif------->",experssionItem);
            getView(R.id.image_layout).setVisibility(View.VISIBLE);
            if (experssionItem != null) {
                getView(R.id.message_image).setVisibility(View.VISIBLE);
                getView(R.id.message_image_reload).setVisibility(View.GONE);
                //设置图片
                ImageView imageView = (ImageView) getView(R.id.message_image);
                File file = new File(experssionItem.getFilePath());
                if (ChatActivity.getChatActivity() != null) {
                    Glide.with(ChatActivity.getChatActivity()).load(file).into(imageView);
                }
            } else {
                getView(R.id.message_image_reload).setVisibility(View.VISIBLE);
                getView(R.id.message_image).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows a picture message. A local picture loads straight from its file path. A remote one is
     * downloaded first and then loaded, with the view resized to the bitmap's own pixel size.
     */
    private void showImage(ChatMsgEntity chatMsgEntity) {
        PictureEntity pictureEntity = chatMsgEntity.getPictureEntity();
        ImageView img = (ImageView) getView(R.id.message_image);
        setNestView(R.id.message_image);
        img.setVisibility(View.VISIBLE);
        getView(R.id.message_image_reload).setVisibility(View.GONE);
        getView(R.id.image_layout).setVisibility(View.VISIBLE);
        // Clears the previous row's bitmap at once so that a stale picture is not shown while the
        // download for this message is running.
        img.setImageResource(R.mipmap.def_transparent);
        if (pictureEntity.isLocal()) {
            String localPath = pictureEntity.getLocalPath();
            File file = new File(localPath);
            if (ChatActivity.getChatActivity() != null) {
                Glide.with(ChatActivity.getChatActivity()).load(file).into(img);
            }
        } else {
            String remoteUrl;
            // Prefers the thumbnail URL and falls back to the full image URL only when the
            // thumbnail URL is empty or null.
            if (!TextUtils.isEmpty(pictureEntity.getHumbnail_remote_url())) {
                remoteUrl = pictureEntity.getHumbnail_remote_url();
            } else {
                remoteUrl = pictureEntity.getImage_remote_url();
            }
            DownloadUfileImageEntity downloadUfileImageEntity = new DownloadUfileImageEntity();
            downloadUfileImageEntity.setKeyName(remoteUrl);
            //从远端获取
            FileFactory.getFileHelp().download(remoteUrl, new FileDownloadUploadHelp.FileDownloadHelpCallback() {
                @Override
                public void onComplete(FileManager.FileSourceData fileSourceData) {
                    AppLog.i(TAG, "-----onComplete---->", fileSourceData.toString());
                    // Reference comparison: if the row now shows a different message, this
                    // download result is dropped and the row is left alone.
                    if (boundMsg != chatMsgEntity) {
                        return;
                    }
                    // The downloaded file's full path is the new directory and the new file name
                    // joined with the platform separator.
                    File file = new File(fileSourceData.getNewFilePath() + File.separatorChar + fileSourceData.getNewFileName());
                    if (ChatActivity.getChatActivity() != null) {
                        Glide.with(ChatActivity.getChatActivity())
                                .asBitmap()
                                .load(file)
                                .addListener(new RequestListener<Bitmap>() {
                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                        // Returning false lets Glide carry on with its normal
                                        // failure handling for the target.
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                        // Returning true tells Glide the listener has consumed the
                                        // bitmap, so it is not set on the view of a row that has
                                        // been rebound since the load started.
                                        if (boundMsg != chatMsgEntity) {
                                            return true;
                                        }
                                        //获得他的真实大小
                                        int realWidth = resource.getWidth();
                                        int realHeight = resource.getHeight();
                                        ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
                                        layoutParams.height = realHeight;
                                        layoutParams.width = realWidth;
                                        img.setLayoutParams(layoutParams);
                                        // false lets Glide go on and place the bitmap into img
                                        // after the resize.
                                        return false;
                                    }
                                })
                                .into(img);
                    }
                }

                @Override
                public void onError(CommonError e) {
                    AppLog.e(TAG, "-----onError---->", e.getErrorMessage());
                }
            });
        }
    }

    /**
     * Renders text mixed with small emoji images. matchSolvevexEmoji splits the content into plain
     * text and a list of emojis, each tagged with the character index it sits before. The text and
     * images are then woven back together in a SpannableStringBuilder.
     */
    private void showMixed(ChatMsgEntity chatMsgEntity) {
        LinearLayout textLayout = (LinearLayout) getView(R.id.text_layout);
        textLayout.setVisibility(View.VISIBLE);
        TextView tvText = (TextView) getView(R.id.message_text);
        // Clears the previous row's text because the spans are built up step by step below.
        tvText.setText("");
        setNestView(R.id.text_layout);
        tvText.setVisibility(View.VISIBLE);
        MixedEntity mixedEntity = chatMsgEntity.getMixedEntity();
        // If the returned emoji list is empty, only the plain text is shown, through the else
        // branch at the end.
        ExpressionManager.SolveVexTextData solveVexTextData = ExpressionManager.getInstance().matchSolvevexEmoji(mixedEntity.getContent());
        if (solveVexTextData.getSolveVexEmojis().size() > 0) {
            ArrayList<ExpressionManager.SolveVexEmoji> emojiArrayList = solveVexTextData.getSolveVexEmojis();
            char[] chars = solveVexTextData.getText().toCharArray();
            SpannableStringBuilder ss = new SpannableStringBuilder();
            AppLog.e(TAG, "-1-->", solveVexTextData.toString());
            AppLog.e(TAG, "-2-->", mixedEntity.getContent());
            int max = chars.length;
            if (max > 0) {
                // Before appending character i, any emoji whose index equals i is inserted. For
                // example, with text "ab" and emojis at indices 1 and 2, the loop gives "a", emoji
                // 1, "b". The emoji at index 2 equals max and is added after the loop.
                for (int i = 0; i < max; i++) {
                    char s = chars[i];
                    for (ExpressionManager.SolveVexEmoji emoji : emojiArrayList) {
                        int index = emoji.getIndex();
                        ExpressionEntity.ExperssionItem experssionItem = emoji.getExpressionEntity();
                        // The two tests together match index == i for indices from 0 up to max -
                        // 1. Indices at or past max are never inserted inside the loop.
                        if (index == 0 && i == 0) {
                            loadLocalImageToText(tvText, "[" + experssionItem.getName() + "]", ss
                                    , experssionItem.getFilePath(), EditTextHelp.MAX_SMALL_IMAGE_SIZE);
                        } else if (index > 0 && index < max && index == i) {
                            loadLocalImageToText(tvText, "[" + experssionItem.getName() + "]", ss
                                    , experssionItem.getFilePath(), EditTextHelp.MAX_SMALL_IMAGE_SIZE);
                        }
                    }
                    // The character is appended after any emojis for this position, so an emoji
                    // with index i appears before character i.
                    ss.append(s);
                }
            }

            //没有文字的情况下
            if (emojiArrayList.size() <= 3 && max <= 0) {
                for (ExpressionManager.SolveVexEmoji emoji : emojiArrayList) {
                    int index = emoji.getIndex();
                    if (index == max) {
                        ExpressionEntity.ExperssionItem experssionItem = emoji.getExpressionEntity();
                        loadLocalImageToText(tvText, "[" + experssionItem.getName() + "]", ss
                                , experssionItem.getFilePath(), EditTextHelp.MAX_BIG_IMAGE_SIZE);
                    }
                }
            } else {

                // Adds the emojis that come after the last character, whose index equals the text
                // length, at the small size. Emojis with an index greater than max are never
                // drawn.
                for (ExpressionManager.SolveVexEmoji emoji : emojiArrayList) {
                    int index = emoji.getIndex();
                    if (index == max) {
                        ExpressionEntity.ExperssionItem experssionItem = emoji.getExpressionEntity();
                        loadLocalImageToText(tvText, "[" + experssionItem.getName() + "]", ss
                                , experssionItem.getFilePath(), EditTextHelp.MAX_SMALL_IMAGE_SIZE);
                    }
                }
            }

            // Emoji-only messages with at most three emojis lose the bubble background (set
            // transparent here and restored in reset()) and skip mention colouring.
            if (solveVexTextData.getSolveVexEmojis().size() <= 3 && solveVexTextData.getText().length() <= 0) {
                //去除整块背景
                textLayout.setBackgroundColor(LanguageManager.getInstance().getCurrentLocaleRes()
                        .getColor(R.color.color_White_00));
                tvText.setText(ss);
            } else {
                // Text mixed with emojis still gets mention highlighting. The spans already in ss
                // are passed on to the SpannableStringBuilder overload.
                changeAtMsgColor(tvText, ss, chatMsgEntity);
            }
        } else {
            // No emojis were found, so the plain text from the match result is shown with mention
            // highlighting.
            changeAtMsgColor(tvText, solveVexTextData.getText(), chatMsgEntity);
        }
    }

    /**
     * Shows a plain text message. TEXT and EMOJI content types both come here, and only mention
     * colouring is applied to the raw text.
     */
    private void showText(ChatMsgEntity chatMsgEntity) {
        LinearLayout textLayout = (LinearLayout) getView(R.id.text_layout);
        textLayout.setVisibility(View.VISIBLE);
        TextView tvText = (TextView) getView(R.id.message_text);
        setNestView(R.id.text_layout);
        tvText.setVisibility(View.VISIBLE);
        changeAtMsgColor(tvText, chatMsgEntity.getText(), chatMsgEntity);
    }

    /**
     * Shows a voice message bubble whose width grows in steps with the duration, plus an unread
     * dot for voice messages from other players.
     */
    private void showVoiceData(ChatMsgEntity chatMsgEntity) {
        VoiceEntity voiceEntity = chatMsgEntity.getVoiceEntity();
        //显示布局
        setVisible(R.id.ll_voice_layout, true);
        RelativeLayout voiceLayout = (RelativeLayout) getView(R.id.voice_layout);
        voiceLayout.setVisibility(View.VISIBLE);
        setNestView(R.id.voice_layout);
        //显示红点
        Long currentID = DataManager.getInstance().getLocalUserData().getPlayerId();
        // The red dot only appears on unread voice messages sent by someone other than the local
        // player. The player's own messages never show it, even when not marked as read.
        if (!voiceEntity.isRead() && chatMsgEntity.getSender() != currentID) {
            setVisible(R.id.voice_red_dot, true);
        } else {
            setVisible(R.id.voice_red_dot, false);
        }
        //设置宽度
        ViewGroup.LayoutParams layoutParams = voiceLayout.getLayoutParams();
        int chatWidth = 0;
        layoutParams.height = ScreenUtil.dip2px(voiceLayout.getContext(), 30);
        // Duration buckets set the bubble width: under 10 gives 60 dp, under 20 gives 80 dp, under
        // 30 gives 100 dp, and anything else gives 120 dp. For example, 15 falls in the second
        // bucket, giving 80 dp, and is shown as 15 followed by a space and a double quote.
        int duration = voiceEntity.getDuration();
        if (duration < 10) {
            chatWidth = 60;
        } else if (duration < 20) {
            chatWidth = 80;
        } else if (duration < 30) {
            chatWidth = 100;
        } else {
            chatWidth = 120;
        }
        // The width is converted from dp to pixels for this context, and the height is fixed at 30
        // dp above.
        layoutParams.width = ScreenUtil.dip2px(voiceLayout.getContext(), chatWidth);
        voiceLayout.setLayoutParams(layoutParams);
        //显示秒数
        ((TextView) getView(R.id.voice_time_text)).setText(String.format(Locale.getDefault(), "%d \"", duration));
        //显示声音图片
        ((ImageView) getView(R.id.voice_show_image)).setVisibility(View.VISIBLE);
    }

    /**
     * Entry point for each bind. reset() must run before anything else, because every show method
     * assumes the sections start hidden and the default sizes and backgrounds are back in place.
     */
    @Override
    public void showData(ChatMsgEntity chatMsgEntity, List<ChatMsgEntity> chatMsgList) {
        reset();
        // Set right after reset() and before any download starts, so that callbacks from showImage
        // can tell whether this message is still the one bound to the row.
        boundMsg = chatMsgEntity;
        AppLog.e(TAG, "-------------->", chatMsgEntity);
        Resources resources = LanguageManager.getInstance().getCurrentLocaleRes();
        int current = getAdapterPosition();
        long timestamp = chatMsgEntity.getTime_stamp();
        // The time header appears at position 0, or when the gap to the previous list entry, in
        // whole minutes after integer division, is more than 4. For example, a gap of 299,999 ms
        // gives 4 and no header, while 300,000 ms gives 5 and a header. chatMsgList must be in the
        // same order as the adapter positions.
        boolean showUi = (current == 0 || ((timestamp - chatMsgList.get(current - 1).getTime_stamp()) / 60000) > 4);
        if (showUi) {
            getView(R.id.time_text_layout).setVisibility(View.VISIBLE);
            TextView tv = ((TextView) getView(R.id.chat_message_time_text));
            String time = "";
            // Day boundaries come from TimeUtil as the start of today, the start of yesterday and
            // the start of the week. Newer messages get shorter labels: time only for today, then
            // yesterday plus time, then weekday plus time.
            long todayZero = TimeUtil.getThatDay0Time();
            long yesterDayZero = TimeUtil.getYesterDay0Time();
            long weekZero = TimeUtil.getWeekStartTime();
            // Today shows only hours, minutes and seconds.
            if (timestamp > todayZero) {
                //是今天
                time = TimeUtil.stampToDate(chatMsgEntity.getTime_stamp(), "HH:mm:ss");
            } else if (timestamp < todayZero && timestamp >= yesterDayZero) {
                //昨天
                String timeUtil = TimeUtil.stampToDate(chatMsgEntity.getTime_stamp(), "HH:mm:ss");
                time = resources.getString(R.string.tiem_yesterday) + "  " + timeUtil;
            } else if (timestamp < yesterDayZero && timestamp >= weekZero) {
                // The weekday names start with Sunday, and this list is handed to
                // TimeUtil.dateToWeek to turn the timestamp into a label.
                ArrayList<String> week = new ArrayList<>();
                week.add(resources.getString(R.string.tiem_Sunday));
                week.add(resources.getString(R.string.tiem_Monday));
                week.add(resources.getString(R.string.tiem_Tuesday));
                week.add(resources.getString(R.string.tiem_Wednesday));
                week.add(resources.getString(R.string.tiem_Thursday));
                week.add(resources.getString(R.string.tiem_Friday));
                week.add(resources.getString(R.string.tiem_Saturday));

                //是这周
                String dayOfWeek = TimeUtil.dateToWeek(timestamp, week);
                String timeUtil = TimeUtil.stampToDate(
                        chatMsgEntity.getTime_stamp(),
                        "HH:mm:ss"
                );
                time = dayOfWeek + " " + timeUtil;
            } else {
                //其它时间
                String timeUtil = TimeUtil.stampToDate(chatMsgEntity.getTime_stamp(), "yyyy/MM/dd HH:mm:ss");
                // Anything older than the start of this week shows the full year, month, day and
                // time.
                time = timeUtil;
            }
            tv.setText(time);
        }
        ChatMsgProto.ChatMsg.ContentType contentType = chatMsgEntity.getContent_type();
        // Each content type fills exactly one section. TEXT and EMOJI share the text path.
        switch (contentType) {
            case TEXT:
            case EMOJI:
                showText(chatMsgEntity);
                break;
            case VOICE:
                showVoiceData(chatMsgEntity);
                break;
            case PICTURE:
                showImage(chatMsgEntity);
                break;
            // Types not listed keep every content section hidden from reset(), but the header,
            // avatar and name below are still filled. The place of default among the labels does
            // not change which case matches.
            default:
                break;
            case BIAOQING:
                showExpression(chatMsgEntity);
                break;
            case GIF:
                showGif(chatMsgEntity);
                break;
            case MIXED:
                showMixed(chatMsgEntity);
                break;
            case CUSTOM:
                showCustom(chatMsgEntity);
                break;
        }
        //设置头像
        //--头像
        ImageView user_image = (ImageView) getView(R.id.user_image);
        // The avatar source is tried in order: head URL, then a numeric head id loaded through
        // loadUnityIcon with category 1, then the bundled player_head_icon resource.
        setNestView(R.id.user_image_layout);
        PlayerInfoEntity playerInfoEntity = chatMsgEntity.getPlayerInfoEntity();
        String head_url = playerInfoEntity.getHeadUrl();
        AppLog.e(TAG, "======playerInfoEntity=====>", playerInfoEntity.toString());
        if (!TextUtils.isEmpty(head_url)) {
            AppPicuterHelp.loadIcon(head_url, user_image);
        } else {
            // A head id of zero or less means there is none, and the bundled default image is
            // used.
            if (playerInfoEntity.getHeadId() > 0) {
                ArrayList<Integer> list = new ArrayList<>();
                list.add(playerInfoEntity.getHeadId());
                AppPicuterHelp.loadUnityIcon(getClass().getName(), 1, list, user_image);
            } else {
                //从資源找一个默认图片
                int resId = ResourcesUtil.getMipmapId("player_head_icon");
                // getMipmapId returns 0 when no resource of that name exists. In that case, and
                // when ChatActivity is null, the avatar stays transparent from reset().
                if (resId != 0) {
                    if (ChatActivity.getChatActivity() != null) {
                        String uri = ResourcesUtil.getResourcesUri(resId);
                        Glide.with(ChatActivity.getChatActivity())
                                .asBitmap()
                                .load(uri)
                                .into(user_image);
                    }
                }
            }
        }
        //--头像框
        ImageView frameImage = (ImageView) getView(R.id.user_head_frame_image);
        // The frame follows the same fallback order as the avatar, using category 2 for
        // loadUnityIcon and the head_frame resource as the default.
        String headFrame = playerInfoEntity.getHeadFrameUrl();
        if (!TextUtils.isEmpty(headFrame)) {
            AppPicuterHelp.loadIcon(headFrame, frameImage);

        } else {
            if (playerInfoEntity.getHeadFrameId() > 0) {
                ArrayList<Integer> list = new ArrayList<>();
                list.add(playerInfoEntity.getHeadFrameId());
                AppPicuterHelp.loadUnityIcon(getClass().getName(), 2, list, frameImage);
            } else {
                int frameResId = ResourcesUtil.getMipmapId("head_frame");
                if (frameResId != 0) {
                    if (ChatActivity.getChatActivity() != null) {
                        String uri = ResourcesUtil.getResourcesUri(frameResId);
                        Glide.with(ChatActivity.getChatActivity())
                                .asBitmap()
                                .load(uri)
                                .into(frameImage);
                    }
                }
            }
        }
        //--头像背景
        ((ImageView) getView(R.id.user_image_bg)).setImageResource(ResourcesUtil.getMipmapId("user_image_bg"));
        //显示名字
        TextView userNameText = (TextView) getView(R.id.user_name_text);
        // The sender's name comes from the message's own player info, not from the group member
        // list used for mentions.
        userNameText.setText(chatMsgEntity.getPlayerInfoEntity().getName());
        //显示等级
        TextView userLevelText = (TextView) getView(R.id.user_level_text);
        // The level is written as "LV." followed by the number. For example, level 12 shows as
        // LV.12.
        userLevelText.setText(String.format("LV.%s", String.valueOf(chatMsgEntity.getPlayerInfoEntity().getLevel())));
        //显示额外文字
        TextView userNameFirstExtraText = (TextView) getView(R.id.user_name_first_extra_text);
        String userNameFirText = chatMsgEntity.getPlayerInfoEntity().getNameExtra();
        // The extra tag is shown in square brackets only when it is not empty. Otherwise it is
        // hidden, so a reused row never keeps the previous sender's tag.
        if (!TextUtils.isEmpty(userNameFirText)) {
            userNameFirstExtraText.setText(String.format("[%s]", userNameFirText));
            userNameFirstExtraText.setVisibility(View.VISIBLE);
        } else {
            userNameFirstExtraText.setVisibility(View.GONE);
        }
    }


}
