/*
 * Runs the message area of the chat screen: a RecyclerView of ChatMsgEntity rows, the text input
 * with its @-mention and length rules, voice recording and playback, the emoji/attachment panel,
 * and the long-press and avatar popup menus. Most requests are not performed here. They are packed
 * into a ChatHomeMvpEven with a string tag and a BaseData payload and passed to
 * chatActivity.sendEven, and results come back through package methods such as addData,
 * addListViewData, transRsp and updateMsgData. Buddy calls go directly to a BuddyProvider looked
 * up through ARouter. The shown group is read fresh from DataManager.getShowGroup each time and is
 * never kept in a field. initView binds every view field and must run before the other methods;
 * freed nulls those fields again.
 */
package com.solvevex.chatmjlibrary.module.home.view;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.text.Html;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evvevia.entity.ChatMsgProto;
import com.google.gson.Gson;
import com.talvilin.baseservice.ResponseCallback;
import com.talvilin.buddyservice.BuddyProvider;
import com.talvilin.buddyservice.RequestBuddyApiData;
import com.talvilin.buddyservice.RequestUpdateRemarkData;
import com.talvilin.buddyservice.ResultBuddyData;
import com.solvevex.baseLibrary.app.BaseAppViewHolder;
import com.solvevex.baseLibrary.data.BaseData;
import com.solvevex.baseLibrary.error.AppBaseError;
import com.solvevex.baseLibrary.kpswitch.util.KPSwitchConflictUtil;
import com.solvevex.baseLibrary.kpswitch.util.KeyboardUtil;
import com.solvevex.baseLibrary.kpswitch.widget.KPSwitchFSPanelFrameLayout;
import com.solvevex.baseLibrary.language.LanguageManager;
import com.solvevex.baseLibrary.log.AppLog;
import com.solvevex.baseLibrary.media.AudioManager;
import com.solvevex.baseLibrary.utils.AppUtils;
import com.solvevex.baseLibrary.utils.CheckEmulator;
import com.solvevex.baseLibrary.utils.ResourcesUtil;
import com.solvevex.baseLibrary.utils.ScreenUtil;
import com.solvevex.baseLibrary.utils.StringUitls;
import com.solvevex.baseLibrary.utils.TimeUtil;
import com.solvevex.baseLibrary.utils.ToastUtils;
import com.solvevex.baseLibrary.view.commonDialog.CommonDialog;
import com.solvevex.chatmjlibrary.ChatPermissions;
import com.solvevex.chatmjlibrary.R;
import com.solvevex.chatmjlibrary.data.DataManager;
import com.solvevex.chatmjlibrary.data.entity.ChatBlackAddReqEntity;
import com.solvevex.chatmjlibrary.data.entity.ChatBlackEntity;
import com.solvevex.chatmjlibrary.data.entity.ChatBlackRemoveReqEntity;
import com.solvevex.chatmjlibrary.data.entity.ChatGroupEntity;
import com.solvevex.chatmjlibrary.data.entity.ChatMsgEntity;
import com.solvevex.chatmjlibrary.data.entity.ChatNoDisturbEntity;
import com.solvevex.chatmjlibrary.data.entity.ChatReportReqEntity;
import com.solvevex.chatmjlibrary.data.entity.ChatSpeakReqEntity;
import com.solvevex.chatmjlibrary.data.entity.ChatSpeakResEntity;
import com.solvevex.chatmjlibrary.data.entity.ChatStopSpeakReqEntity;
import com.solvevex.chatmjlibrary.data.entity.ChatTransReqEntity;
import com.solvevex.chatmjlibrary.data.entity.ChatTransRspEntity;
import com.solvevex.chatmjlibrary.data.entity.MixedEntity;
import com.solvevex.chatmjlibrary.data.entity.PictureEntity;
import com.solvevex.chatmjlibrary.data.entity.VoiceEntity;
import com.solvevex.chatmjlibrary.module.expression.ExpressionManager;
import com.solvevex.chatmjlibrary.module.home.ChatHomeMvpEven;
import com.solvevex.chatmjlibrary.module.home.ChatListAdapter;
import com.solvevex.chatmjlibrary.module.home.ChatModle;
import com.solvevex.chatmjlibrary.module.picture.ShowBigPictureDialog;
import com.solvevex.chatmjlibrary.unity.UnityData;
import com.solvevex.chatmjlibrary.view.dialog.InputEditDialog;
import com.solvevex.chatmjlibrary.view.dialog.ReportDialog;
import com.solvevex.chatmjlibrary.view.pop.CommonListPop;
import com.solvevex.chatmjlibrary.view.recorde.AudioRecorderLayout;
import com.solvevex.commonLibrary.config.AppSwitch;
import com.solvevex.commonLibrary.data.PlayerInfoEntity;
import com.solvevex.commonLibrary.data.group.GroupInfoEntity;
import com.solvevex.commonLibrary.data.group.UpdateGroupNameReqEntity;
import com.solvevex.commonLibrary.init.InitSdk;
import com.solvevex.commonLibrary.unity.CommonUnityData;
import com.solvevex.commonLibrary.unity.CommonUnityHelp;
import com.solvevex.commonLibrary.util.FileManager;
import com.solvevex.commonLibrary.util.ModuleResHelp;
import com.solvevex.commonLibrary.util.blockWord.BlockWordManager;
import com.solvevex.commonLibrary.util.image.AppPicuterHelp;
import com.solvevex.commonLibrary.view.dialog.CommonInputDialog;
import com.solvevex.commonLibrary.view.dialog.CommonSecondDialog;
import com.solvevex.commonLibrary.view.dialog.CommonSimpleDialog;
import com.solvevex.commonLibrary.view.recycler.BaseQuickAdapter;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class ChatViewMessageHolder extends BaseAppViewHolder {
    private static final int PICK_PHOTO = 1;// 相册
    private static final String BLACK_TAG = "BLACK_TAG";
    private static final String MUTE_TAG = "MUTE_TAG";
    private static final String PRIVATE_CHAT_TAG = "PRIVATE_CHAT_TAG";
    private static final String AT_TAG = "AT_TAG";
    private static final String PLAYER_INFO_DETAIL_TAG = "PLAYER_INFO_DETAIL_TAG";
    private static final String FRIEND_TAG = "FRIEND_TAG";
    private static final String CHAT_WITHDRAW_TAG = "CHAT_WITHDRAW_TAG";
    private static final String TAG = "ChatViewMessageHolder";
    /**
     * Possible integer results of the findBuddy lookup in userPopItemFriendOperate; each one picks
     * the buddy item's label and what tapping it sends.
     */
    public static final int PLAYER_IS_FRIEND = 1;
    public static final int PLAYER_IS_NOT_FRIEND = 0;
    public static final int PLAYER_IS_REQUESTED = 2;
    /**
     * Weighted length cap for the input box: onTextChanged counts characters up to 0x7A as 1 and
     * all others as 2, so the box holds 300 of the first kind or 150 of the second.
     */
    public static final int maxEdtLength = 300;

    /**
     * Resources for the language chosen in LanguageManager, captured when the holder is created
     * and used for almost every string here; playVoice's error toast and setChatGroupPeopleNum
     * fetch them again instead. freed sets this to null.
     */
    public Resources resources = LanguageManager.getInstance().getCurrentLocaleRes();
    private ChatListAdapter chatListAdapter;
    private RecyclerView recyclerView;

    private EditText messageEd;
    private TextView chatMessageTitle;
    private TextView chatGroupPeopleNum;
    private ImageView imgEdtTitle;

    private Button sendBtn;
    private Button showEmoticons;
    private Button moreBtn;
    private Button voiceBtn;
    private Button settingBtn;

    private LinearLayout pictureLayout;
    private KPSwitchFSPanelFrameLayout mPanelLayout;
    private LinearLayout expressionLayout;
    private LinearLayout chatMessageToolsLayout;
    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener;
    private InputEditDialog inputEditDialog;
    /**
     * Text before the latest edit, stored by beforeTextChanged so afterTextChanged can tell
     * whether exactly one character was added.
     */
    String beforeText;
    /**
     * Player ids mentioned since the last send. sendMessagData copies them into the message and
     * then clears this list; mentioning the same player twice adds the id twice.
     */
    List<Long> atIds = new ArrayList<>();
    /**
     * Display name mapped to every player id mentioned under that name, so two players who share a
     * name keep separate ids.
     */
    Map<String, List<Long>> atPlayers = new HashMap<>();
    /**
     * Set by the edit box's long-click listener and reset on the following ACTION_UP, so the touch
     * listener skips the tools-panel and landscape-dialog handling after a long press.
     */
    boolean isLongClick = false;
    private ViewTreeObserver.OnGlobalLayoutListener onKeyboardUtilGlobalLayoutListener;
    /**
     * 语音
     */
    private AudioRecorderLayout audioRecorderLayout;
    private Button audioBtn;
    private AudioManager audioManager;
    private TextView audioTimeText;
    private TextView audioTimeTooLong;

    private View headLoadMoreView;
    /**
     * Unread count shown on the new-message bubble; it goes back to 0 when the bubble hides and is
     * displayed as 99+ once it passes 99.
     */
    private int tipsMessageContent = 0;

    private ChatActivity chatActivity;
    /**
     * True when the list was last seen away from the bottom, meaning the last visible item is more
     * than two rows before the end; it decides whether an incoming message bumps the bubble count
     * or scrolls the list down.
     */
    private boolean isShowMessageBladder;
    // 最近一次插入的item数量
    private int mItemCount;
    // 为true时在下次布局完成后滚动到顶部
    private boolean isTop;
    /**
     * Updated only by the KeyboardUtil listener attached in portrait, so in landscape it stays
     * false.
     */
    private boolean keyboardIsShowing = false;
    private View messageAtLayout;
    private View messageBladderLayout;

    /**
     * Only stores the activity; every view is looked up later by initView through the overridden
     * findViewById.
     */
    public ChatViewMessageHolder(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    /**
     * Opens an input dialog to edit the private-chat partner's remark, pre-filled with the current
     * title text. On confirm, text with a blocked word shows a toast and leaves the dialog open.
     * Otherwise the request goes to BuddyProvider.updateBuddyRemark and the dialog closes.
     */
    private void buddyRemarkReq(PlayerInfoEntity playerInfoEntity) {
        long playerId = playerInfoEntity.getPlayerId();
        playerInfoEntity.getRemark();
        CommonInputDialog inputDialog = new CommonInputDialog(chatActivity);
        String inputDefault = chatMessageTitle.getText().toString();
        inputDialog.setEdtInput(inputDefault);
        inputDialog.setTitle(resources.getString(R.string.layout_show_buddy_remark_update))
                .setPositive(resources.getString(R.string.layout_show_determine))
                .setNegative(resources.getString(R.string.layout_show_cancel))
                .setPositiveClickListener(new CommonDialog.OnCommonClickListener() {
                    @Override
                    public void onClick(CommonDialog dialog) {

                        String edtText = inputDialog.getEdtText();
                        //验证是否有敏感词
                        if (BlockWordManager.getInstance().isBlockword(edtText)) {
                            ToastUtils.showShortSafe(resources.getString(R.string.layout_show_toast_content_illegal));
                        } else {

                            // Unchanged text closes the dialog without sending anything. The limit
                            // counts GBK bytes, where ASCII takes one byte and Chinese characters
                            // two: 7 Chinese characters (14 bytes) or 14 letters pass, while 8
                            // Chinese characters (16 bytes) get the over-limit toast and the
                            // dialog stays open.
                            try {
                                if (edtText.equals(inputDefault)) {
                                    dialog.dismiss();
                                    return;
                                }
                                //判断字符串长度
                                if (edtText.getBytes("GBK").length > 14) {
                                    ToastUtils.showShortSafe(resources.getString(R.string.layout_show_toast_input_over_limit));
                                } else {
                                    RequestUpdateRemarkData requestUpdateRemarkData = new RequestUpdateRemarkData.RequestUpdateRemarkDataBuilder().withPlayerId(playerId).withBuddyRemark(edtText).build();
                                    // The service is fetched by its route path on every confirm,
                                    // and the result is cast to BuddyProvider.
                                    BuddyProvider buddyProvider = (BuddyProvider) ARouter.getInstance().build("/talvilinPrefix/Buddy/Service").navigation();
                                    buddyProvider.updateBuddyRemark(requestUpdateRemarkData);
                                    dialog.dismiss();
                                }
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }

                        }
                    }
                }).show();
    }

    /**
     * Switches the input row between text and voice, but only when
     * ChatPermissions.requestRecordAudio reports the permission as granted. A visible edit box
     * means text mode, so it goes to voice; otherwise it returns to text with the keyboard
     * requested.
     */
    private void changeVoiceBtn() {
        int visibility = messageEd.getVisibility();
        boolean voiceGranted = ChatPermissions.requestRecordAudio();
        if (voiceGranted) {
            if (visibility == View.VISIBLE) {
                showVoice();
            } else {
                showEd(true);
            }
        }
    }

    /**
     * Sends CHANNEL_NOT_DISTURB_REQ for the given group. reqType carries the group's current flag:
     * 1 when do-not-disturb is on, 0 when it is off. chatId starts at -1 and is replaced by the
     * group id for group channels or by the partner's player id for private ones; every other
     * channel type keeps -1.
     */
    private void channelNotDisturbReq(ChatGroupEntity chatGroupEntity) {
        int isSelect = chatGroupEntity.isNotDisturb() ? 1 : 0;
        ChatMsgProto.ChatMsg.ChannelType channelType = chatGroupEntity.getChannelType();
        ChatNoDisturbEntity chatNoDisturbEntity = new ChatNoDisturbEntity.Builder().chatType(channelType.getNumber()).reqType(isSelect).chatId(-1L).build();
        if (channelType == ChatMsgProto.ChatMsg.ChannelType.CHANNEL_GROUP) {
            chatNoDisturbEntity.setChatId(chatGroupEntity.getGroupInfoEntity().getGroupId());
        } else if (channelType == ChatMsgProto.ChatMsg.ChannelType.CHANNEL_PRIVATE) {
            chatNoDisturbEntity.setChatId(chatGroupEntity.getPlayerInfoEntity().getPlayerId());
        }
        ChatHomeMvpEven chatHomeMvpEven = new ChatHomeMvpEven();
        chatHomeMvpEven.setTag("CHANNEL_NOT_DISTURB_REQ");
        BaseData chatHomeMvpEvenData = new BaseData.Builder().build();
        chatHomeMvpEvenData.putData("CHANNEL_NOT_DISTURB_REQ", chatNoDisturbEntity);
        chatHomeMvpEven.setData(chatHomeMvpEvenData);
        chatActivity.sendEven(chatHomeMvpEven);
    }

    /**
     * 检查列表数据是否显示了提示有At数据的信息（如果显示了则隐藏提示）
     *
     * @param checkScroll 是否是滚动监听，是则判断滚动条的位置
     * @param position    判断是否在某一个条目有@消息
     * @return 是否条目中有@数据在显示，true 有 false 没有
     */
    private boolean checkingListDataShowAt(boolean checkScroll, int position) {
        // Both modes act only while the shown group has an unseen @ and the list uses a
        // LinearLayoutManager; otherwise the result is false. Scroll mode compares the first
        // visible row with the @ message and, on a match, clears the flag, hides the tip and
        // refreshes the group list itself, so callers may ignore the result. Position mode changes
        // nothing and reports whether position lies between the first and last visible rows.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        ChatGroupEntity chatGroupEntity = DataManager.getInstance().getShowGroup();
        boolean isAt = chatGroupEntity.isAt();
        if (isAt && layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
            int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            if (checkScroll) {
                // Keeps the visible position within the data list before it is used as an index.
                if (firstVisibleItem < chatListAdapter.getData().size()) {
                    ChatMsgEntity msgEntity = chatListAdapter.getData().get(firstVisibleItem);
                    if (msgEntity.getMsgId() == chatGroupEntity.getAtMsgId()) {
                        chatGroupEntity.setAt(false);
                        messageAtLayout.setVisibility(View.GONE);
                        chatActivity.refreshChatGroup();
                        return true;
                    }
                }
            } else {
                // When first and last visible are both 0 the answer is false, even if position is
                // 0.
                if (firstVisibleItem == 0 && lastVisibleItem == 0) {
                    return false;
                }
                return position >= firstVisibleItem && position <= lastVisibleItem;
            }
        }
        return false;
    }

    /**
     * Asks for confirmation first. Only the positive button sends CACHE_CLEAR_REQ, which carries
     * no payload; cancelling sends nothing.
     */
    private void clearCacheReq() {
        CommonSimpleDialog dialog = new CommonSimpleDialog(chatActivity);
        dialog.setMessage(resources.getString(R.string.layout_show_clear_cache_msg))
                .setSubtextMessage(resources.getString(R.string.layout_show_clear_cache_sub_msg))
                .setNegative(resources.getString(R.string.layout_show_cancel))
                .setPositive(resources.getString(R.string.layout_show_determine))
                .setPositiveClickListener(new CommonDialog.OnCommonClickListener() {
                    @Override
                    public void onClick(CommonDialog dialog) {
                        // 发送清除缓存数据消息
                        ChatHomeMvpEven chatHomeMvpEven = new ChatHomeMvpEven();
                        chatHomeMvpEven.setTag("CACHE_CLEAR_REQ");
                        chatActivity.sendEven(chatHomeMvpEven);
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Adapter position of the last message, since header views come first. With the loading header
     * attached and 20 messages this is 1 + 20 - 1 = 20; an empty list with no header gives -1.
     */
    private int getBottomDataPosition() {
        return chatListAdapter.getHeaderLayoutCount() + chatListAdapter.getData().size() - 1;
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboardLayout() {
        // freed nulls the panel, so a call after teardown stops here.
        if (mPanelLayout == null) {

            return;
        }
        // Hides both the emoji/tools panel and the soft keyboard, then hides the system navigation
        // bar again.
        KPSwitchConflictUtil.hidePanelAndKeyboard(mPanelLayout);
        AppUtils.hideNavigationBar(chatActivity);
    }

    /**
     * Binds the recorder views and wires three listener sets on one AudioManager: playback stop,
     * recording level and time updates, and the recorder layout's start, stop, cancel and
     * too-short events. audioTime holds the start time in ms while a recording runs and is reset
     * to 0 by stop, cancel and too-short. Game music is paused when recording or playback starts
     * and resumed when it ends.
     */
    private void initAudioView() {
        audioRecorderLayout = findViewById(R.id.audio_recorder_layout);
        audioBtn = findViewById(R.id.audio_btn);
        audioTimeText = findViewById(R.id.tv_radio_time);
        audioTimeTooLong = findViewById(R.id.tv_radio_time_too_long);
        audioRecorderLayout.setSend_audio_btn(audioBtn);

        audioManager = new AudioManager();
        audioManager.setAudioManagerPlayCallBack(new AudioManager.AudioManagerStopCallBack() {
            @Override
            public void stopPlay(long msgId) {
                // Runs when playback of msgId stops. The voice-icon animation is cleared on every
                // visible row, not only the finished one. Then the first message from another
                // sender with that id that is still unread is marked read and redrawn, and game
                // music resumes.
                if (recyclerView != null) {
                    int childCount = recyclerView.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        View view = recyclerView.getChildAt(i);
                        View image = view.findViewById(R.id.voice_show_image);
                        if (image != null) {
                            image.clearAnimation();
                        }
                    }
                }
                if (chatListAdapter != null) {
                    int size = chatListAdapter.getData().size();
                    for (int i = 0; i < size; i++) {
                        ChatMsgEntity msgEntity = chatListAdapter.getData().get(i);
                        PlayerInfoEntity playerInfoEntity = DataManager.getInstance().getLocalUserData();
                        // Own voice messages are skipped; only someone else's unread voice loses
                        // its unread state, and the loop stops at the first match.
                        if (msgEntity.getSender() != playerInfoEntity.getPlayerId() && msgEntity.getMsgId() == msgId && !msgEntity.getVoiceEntity().isRead()) {
                            msgEntity.getVoiceEntity().setRead(true);
                            chatListAdapter.notifyItemChanged(i);
                            break;
                        }
                    }
                }
                playGameBgm(true);
            }
        });
        audioManager.setAudioStatusUpdateListener(new AudioManager.OnAudioStatusUpdateListener() {
            @Override
            public void onUpdate(double db, long time) {
                // The db value is scaled by 1/100 for the recorder's level display, so 45 gives
                // 0.45.
                audioRecorderLayout.setVolumePercentage(db / 100.0);
                Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                calendar.setTime(new Date(time));
                // Elapsed milliseconds are read through a Calendar in UTC and
                // printed without zero padding. For example, 65000 ms shows as 1'5.
                audioTimeText.setText(String.format(Locale.getDefault(), "%d'%d", calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND)));
                // Recording is cut off once more than 60000 ms have passed, and the too-long
                // notice is shown under the timer.
                if (time > 60000L) {
                    audioManager.stopRecord();
                    audioTimeTooLong.setText(resources.getString(R.string.layout_show_toast_record_time_too_long));
                    audioTimeTooLong.setVisibility(View.VISIBLE);
                }
            }
        });

        audioRecorderLayout.setAudioFinishRecorderListener(new AudioRecorderLayout.AudioFinishRecorderListener() {
            @Override
            public void onCancel() {
                // A cancelled recording resumes game music, discards the recording and clears the
                // start time, so nothing is sent.
                playGameBgm(true);
                audioManager.cancel();
                audioTime = 0L;
            }

            @Override
            public void onStart() {
                audioTimeTooLong.setVisibility(View.GONE);
                audioRecorderLayout.startAudio();
                // The file goes into the app cache folder and is named after the start time down
                // to the second, formatted yyyy-MM-dd-HH-mm-ss, with no extension added here.
                String fileAudioPath = FileManager.getInstance().getAppCacheFolderPath() + File.separatorChar + TimeUtil.stampToDate(System.currentTimeMillis(), "yyyy-MM-dd-HH-mm-ss");
                audioManager.startRecord(fileAudioPath, new AudioManager.AudioManagerErrorCallBack() {
                    @Override
                    public void onError(String msg) {
                        ToastUtils.showShort(R.string.layout_show_toast_recording_error);
                        AppLog.e(TAG, "录音错误:" + msg);
                        playGameBgm(true);
                    }
                });
                // The start time is recorded after startRecord; onStop subtracts it from the
                // current time to get the length.
                audioTime = System.currentTimeMillis();
                AppLog.i(TAG, "录音开始:" + fileAudioPath);
                playGameBgm(false);
            }

            @Override
            public void onStop() {
                playGameBgm(true);
                String filepath = audioManager.getFilepath();
                audioManager.stopRecord();
                PlayerInfoEntity playerInfoEntity = DataManager.getInstance().getLocalUserData();
                ChatMsgEntity.Builder builder = DataManager.getInstance().getShowGroup().toChatMsgEntityBuilder();
                AppLog.i(TAG, "录音完成，文件地址为：" + audioTime);
                // Whole seconds of recording, capped at 60: 61500 ms gives 61 and is stored as 60,
                // while 900 ms gives 0.
                long duration = System.currentTimeMillis() - audioTime;
                int audio_duration = (int) duration / 1000;
                if (audio_duration >= 60) {
                    audio_duration = 60;
                }
                // Both remote_url and localPath hold the local file path and isLocal is true, so
                // tapping this row takes the local-playback branch of the click handler instead of
                // requesting a download.
                VoiceEntity voiceEntity = new VoiceEntity.Builder().remote_url(filepath).localPath(filepath).duration(audio_duration).isLocal(true).build();
                ChatMsgEntity msgEntity = builder.content_type(ChatMsgProto.ChatMsg.ContentType.VOICE).voiceEntity(voiceEntity).time_stamp(System.currentTimeMillis()).sender(playerInfoEntity.getPlayerId()).playerInfoEntity(playerInfoEntity).build();

                // The event carries the VoiceEntity under UPLOAD_VOICE and the finished message
                // under MESSAGE_DATA, built from the shown group's own message builder.
                BaseData chatHomeMvpEvenData = new BaseData.Builder().build();
                chatHomeMvpEvenData.putData("UPLOAD_VOICE", voiceEntity);
                chatHomeMvpEvenData.putData("MESSAGE_DATA", msgEntity);
                ChatHomeMvpEven chatHomeMvpEven = new ChatHomeMvpEven();
                chatHomeMvpEven.setData(chatHomeMvpEvenData);
                chatHomeMvpEven.setTag("UPLOAD_VOICE");
                chatActivity.sendEven(chatHomeMvpEven);
                audioTime = 0L;

                AppLog.i(TAG, "录音完成，文件地址为：" + voiceEntity.toString());
            }

            @Override
            public void onTooShort() {
                ToastUtils.showShort(R.string.layout_show_toast_record_time_too_short);
                audioManager.cancel();
                audioTime = 0L;
                playGameBgm(true);
            }
        });
    }

    /**
     * The emoji button toggles the tools panel on its emoji page. If the attachment page is
     * visible, the panel stays open and switches to emoji. If the panel is open otherwise, it
     * closes. If the panel is closed, the emoji set is prepared, the edit box is shown without the
     * keyboard and the panel opens on emoji. In every branch the attachment page ends hidden.
     */
    private void initExpressionView() {
        expressionLayout = findViewById(R.id.expression_layout);
        showEmoticons = findViewById(R.id.emoticons_btn);
        showEmoticons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                if (pictureLayout.getVisibility() == View.VISIBLE) {
                    showEd(false);
                    expressionLayout.setVisibility(View.VISIBLE);
                } else {
                    if (chatMessageToolsLayout.getVisibility() == View.VISIBLE) {
                        hideChatMessageToolsLayout();
                        expressionLayout.setVisibility(View.GONE);
                    } else {
                        //显示表情包
                        chatActivity.initExpression();
                        showEd(false);
                        shwoChatMessageToolsLayout();
                        expressionLayout.setVisibility(View.VISIBLE);
                    }
                }
                pictureLayout.setVisibility(View.GONE);
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initList() {
        // Sets up the message list: the adapter and its insert observer, the layout pass that
        // handles scroll-to-top and @ detection, up-fetch paging, scroll tracking for the @ tip
        // and the new-message bubble, and the row click handlers. It ends by asking the activity
        // to show the current group's messages.
        recyclerView = findViewById(R.id.data_list);
        recyclerView.setNestedScrollingEnabled(false);
        chatListAdapter = new ChatListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(chatActivity));
        recyclerView.setAdapter(chatListAdapter);
        // Only inserts are observed; mItemCount keeps the size of the latest inserted range for
        // the layout listener below.
        chatListAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);
                // positionStart表示开始插入的位置
                // itemCount表示插入item的数量
                mItemCount = itemCount;
            }
        });

        // Runs after every layout pass. It performs the scroll-to-top that addData requested,
        // once. Then, while the group has an unseen @, it keeps the tip visible and checks whether
        // the @ message is among the last-inserted rows and on screen.
        onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (isTop) {
                    scrollToTop();
                    isTop = false;
                }
                int length = chatListAdapter.getData().size();
                ChatGroupEntity chatGroupEntity = DataManager.getInstance().getShowGroup();
                if (chatGroupEntity.isAt()) {
                    messageAtLayout.setVisibility(View.VISIBLE);
                    if (length > 0) {
                        //取出新消息条数
                        int position = length - mItemCount;
                        // Scans the last mItemCount rows. With 50 rows and a latest insert of 20
                        // that is indices 30 to 49; before any insert mItemCount is 0 and nothing
                        // is scanned.
                        for (int i = position; i < length; i++) {
                            ChatMsgEntity msgEntity = chatListAdapter.getData().get(i);
                            if (msgEntity.getMsgId() == chatGroupEntity.getAtMsgId()) {
                                // Position mode only reports visibility, so clearing the flag and
                                // hiding the tip happen here.
                                boolean result = checkingListDataShowAt(false, i);
                                if (result) {
                                    chatGroupEntity.setAt(false);
                                    messageAtLayout.setVisibility(View.GONE);
                                    chatActivity.refreshChatGroup();
                                }
                                break;
                            }
                        }
                    }
                }
            }


        };
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        // The list starts empty; messages arrive later through addData, addListViewData or
        // addNewData.
        chatListAdapter.setNewData(new ArrayList<>());
        chatListAdapter.setUpFetchEnable(true);
        chatListAdapter.setUpFetchListener(new BaseQuickAdapter.UpFetchListener() {
            @Override
            public void onUpFetch() {

                // Marks the adapter as fetching and asks for older messages of the shown group;
                // addData turns fetching off again when the page arrives.
                chatListAdapter.setUpFetching(true);
                ChatGroupEntity showGroup = DataManager.getInstance().getShowGroup();
                ChatHomeMvpEven even = new ChatHomeMvpEven();
                even.setTag("LOAD_MORE_CHAT_GROUP_MSG");
                BaseData data = new BaseData.Builder().build();
                data.putData("LOAD_MORE_CHAT_GROUP_MSG", showGroup);
                even.setData(data);
                chatActivity.sendEven(even);
                AppLog.e(TAG, "---------onUpFetch-----------------");
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //将@列表的提示删除
                ChatGroupEntity chatGroupEntity = DataManager.getInstance().getShowGroup();
                boolean isAt = chatGroupEntity.isAt();
                if (isAt) {
                    boolean vis = messageAtLayout.getVisibility() == View.VISIBLE;
                    if (vis) {
                        // 列表已经滚到可以看到@消息了,隐藏@消息提示
                        boolean result = checkingListDataShowAt(true, 0);
                        if (result) {
                            chatGroupEntity.setAt(false);
                            messageAtLayout.setVisibility(View.GONE);
                            chatActivity.refreshChatGroup();
                        }

                    }
                }

                // The bubble flag is recomputed only when the list comes to rest or the user
                // starts dragging, not during a fling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                        // 第一个可见的Item Index
                        int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                        // 最后一个可见的Item Index
                        int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                        isShowMessageBladder = false;
                        if (chatListAdapter == null) {
                            return;
                        }
                        // The last two rows count as the bottom. With 30 rows, a last visible
                        // index of 28 or 29 leaves the flag false, while 27 or lower sets it true.
                        if (lastVisibleItem > chatListAdapter.getData().size() - 3) {
                            return;
                        }
                        isShowMessageBladder = true;
                    } else {
                        isShowMessageBladder = false;
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 检测是否数据已经滚动到可以看到@数据了
                ChatGroupEntity chatGroupEntity = DataManager.getInstance().getShowGroup();
                boolean isAt = chatGroupEntity.isAt();
                if (isAt) {
                    boolean vis = messageAtLayout.getVisibility() == View.VISIBLE;
                    // In scroll mode the check hides the tip and clears the flag itself on a
                    // match, so its result is not needed here.
                    if (vis) {
                        // 列表已经滚到可以看到@消息了,隐藏@消息提示
                        boolean result = checkingListDataShowAt(true, 0);
                    }
                }
            }
        });
        // A long press on another player's avatar in a group channel inserts an @ mention for that
        // player. On own messages, or in other channel types, the press is left unhandled. A long
        // press on a text, voice or image bubble opens the copy/translate/withdraw popup.
        chatListAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                ChatMsgEntity item = (ChatMsgEntity) adapter.getData().get(position);
                if (item == null) {
                    return false;
                }
                int id = view.getId();
                if (id == R.id.user_image_layout) {
                    ChatGroupEntity chatGroupEntity = DataManager.getInstance().getShowGroup();
                    GroupInfoEntity groupInfoEntity = chatGroupEntity.getGroupInfoEntity();
                    PlayerInfoEntity localUserData = DataManager.getInstance().getLocalUserData();
                    if (item.getSender() == localUserData.getPlayerId()) {
                        return false;
                    }
                    if (chatGroupEntity.getChannelType() == ChatMsgProto.ChatMsg.ChannelType.CHANNEL_GROUP) {
                        PlayerInfoEntity playerInfoEntity = item.getPlayerInfoEntity();
                        setAtName(playerInfoEntity, false);
                        return true;
                    }
                } else if (id == R.id.text_layout || id == R.id.voice_layout || id == R.id.message_image) {
                    showMsgPopWindow(view, item);
                    return true;
                }
                return false;
            }
        });

        chatListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Row taps: a voice bubble plays or asks for a download, an avatar opens the
                // player popup, a picture opens a full-size viewer built from a copy of its
                // picture data, and the reload button redraws the row.
                ChatMsgEntity item = chatListAdapter.getData().get(position);
                int id = view.getId();
                if (id == R.id.voice_layout) {
                    // 播放语音
                    if (item.getContent_type() == ChatMsgProto.ChatMsg.ContentType.VOICE) {
                        VoiceEntity voiceEntity = item.getVoiceEntity();
                        AppLog.e(TAG, "--------voiceEntity---11----->" + voiceEntity.toString());
                        // A local file is present, so it is played. On the first play of an unread
                        // voice, VOICE_IS_READ is sent and the red dot beside the bubble is hidden
                        // at once.
                        if (voiceEntity.isLocal() && !TextUtils.isEmpty(voiceEntity.getLocalPath())) {
                            //播放本地语音
                            playVoice(item, view);
                            if (!voiceEntity.isRead()) {
                                BaseData data = new BaseData.Builder().build();
                                data.putData("VOICE_IS_READ", item);
                                ChatHomeMvpEven even = new ChatHomeMvpEven();
                                even.setTag("VOICE_IS_READ");
                                even.setData(data);
                                chatActivity.sendEven(even);
                                ViewGroup parent = (ViewGroup) view.getParent();
                                View viewById = parent.findViewById(R.id.voice_red_dot);
                                viewById.setVisibility(View.GONE);
                            }

                        } else if (!voiceEntity.isLocal() || TextUtils.isEmpty(voiceEntity.getLocalPath())) {
                            // This branch is the exact complement of the one above, so any voice
                            // without a usable local file sends DOWNLOAD_VOICE_REQ instead of
                            // playing.
                            BaseData data = new BaseData.Builder().build();
                            data.putData("DOWNLOAD_VOICE_REQ", item);
                            ChatHomeMvpEven even = new ChatHomeMvpEven();
                            even.setTag("DOWNLOAD_VOICE_REQ");
                            even.setData(data);
                            chatActivity.sendEven(even);
                            return;
                        }
                    }
                } else if (id == R.id.user_image_layout) {
                    showUserImgPopupWindow(view, item);
                } else if (id == R.id.message_image) {
                    PictureEntity pictureEntity = item.getPictureEntity();
                    if (pictureEntity != null) {
                        // Voice playback is stopped before the full-size picture dialog opens.
                        stopVoice();
                        // The copy carries upload and local flags, the local path, sizes and
                        // remote URLs.
                        PictureEntity newPictureEntity = new PictureEntity.Builder()
                                .isUpload(pictureEntity.isUpload())
                                .isLocal(pictureEntity.isLocal())
                                .localPath(pictureEntity.getLocalPath())
                                .thumbnail_size(pictureEntity.getThumbnail_size())
                                .size(pictureEntity.getSize())
                                .humbnail_remote_url(pictureEntity.getHumbnail_remote_url())
                                .image_remote_url(pictureEntity.getImage_remote_url())
                                .build();
                        ShowBigPictureDialog showBigPictureDialog = new ShowBigPictureDialog(chatActivity, newPictureEntity);
                        showBigPictureDialog.show();
                    }
                } else if (id == R.id.message_image_reload) {
                    // 重新加载该数据
                    ChatMsgProto.ChatMsg.ContentType contentType = item.getContent_type();
                    adapter.notifyItemChanged(position);
                    // 如果是gif或者表情，则请求重新加载表情
                    AppLog.e(TAG, "-------------message_image_reload------------->");
                    if (contentType == ChatMsgProto.ChatMsg.ContentType.GIF || contentType == ChatMsgProto.ChatMsg.ContentType.BIAOQING) {
                        ChatHomeMvpEven chatHomeMvpEven = new ChatHomeMvpEven();
                        chatHomeMvpEven.setTag("RELOAD_EXPRESSION_REQ");
                        ChatViewMessageHolder.this.chatActivity.sendEven(chatHomeMvpEven);
                    }
                }
            }
        });
        // The loading header is inflated once here. showLoading attaches it and addData removes
        // it.
        headLoadMoreView = LayoutInflater.from(chatActivity).inflate(R.layout.loading_more_item_layout, null, false);
        ChatGroupEntity showGroup = DataManager.getInstance().getShowGroup();
        // Runs last, after the adapter and all listeners are in place, since it may start filling
        // the list.
        chatActivity.showGroupMessage(showGroup, false);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initMessageEdView() {

        // Wires the text input. In portrait, the soft keyboard and the tools panel are coordinated
        // by KeyboardUtil and KPSwitchConflictUtil. In landscape a tap opens InputEditDialog,
        // which sends through the same sendMessagData. The text watcher enforces the weighted
        // limit, swaps the send and more buttons and opens the @ picker; the DEL listener removes
        // a whole @[name] token at once.
        messageEd = findViewById(R.id.chat_message_ed);
        mPanelLayout = findViewById(R.id.chat_panel_root);
        // The dialog is given messageEd. onTextSend ignores its msg argument, because
        // sendMessagData reads the text from messageEd, and both texts are cleared afterwards.
        inputEditDialog = new InputEditDialog(chatActivity, R.style.InputEdiDialogTheme, messageEd);
        // 点击发送
        inputEditDialog.setOnTextSendListener(new InputEditDialog.OnTextSendListener() {
            @Override
            public void onTextSend(String msg) {
                sendMessagData();
                messageEd.setText("");
                inputEditDialog.setText("");
                scrollToBottom();
                inputEditDialog.dismiss();
            }
        });
        // Keyboard tracking and panel/keyboard switching are attached only in portrait, which is
        // why keyboardIsShowing stays false in landscape.
        if (AppUtils.isPortrait()) {
            onKeyboardUtilGlobalLayoutListener = KeyboardUtil.attach(chatActivity, mPanelLayout, new KeyboardUtil.OnKeyboardShowingListener() {
                @Override
                public void onKeyboardShowing(boolean isShowing) {
                    if (isShowing) {
                        scrollToBottom();
                        keyboardIsShowing = true;
                    } else {
                        keyboardIsShowing = false;
                    }

                }
            });

            KPSwitchConflictUtil.attach(mPanelLayout, null, messageEd);
        }


        messageEd.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                isLongClick = true;
                return false;
            }
        });

        messageEd.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning false in every case lets the EditText still handle the touch itself,
                // so focus and cursor placement keep working.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    // INVISIBLE, unlike GONE, keeps the panel's space in the layout; devices that
                    // CheckEmulator reports as emulators skip this step.
                    if (!CheckEmulator.isSimulator(chatActivity)) {
                        mPanelLayout.setVisibility(View.INVISIBLE);
                    }

                    if (isLongClick) {// 如果是长按点击edt的话，只隐藏键盘
                        // After a long press the panel and keyboard are hidden only when the
                        // keyboard is not already open; an open keyboard is left alone.
                        if (!keyboardIsShowing) {
                            hideKeyboard();
                        }
                        isLongClick = false;
                    } else {
                        if (chatMessageToolsLayout.getVisibility() == View.VISIBLE) {
                            hideChatMessageToolsLayout();
                        }


                        if (!AppUtils.isPortrait()) {
                            showInputEditDialog();//显示输入框
                        }
                    }
                }
                return false;
            }
        });
        messageEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The count runs on the trimmed text, so leading and trailing spaces are free, and
                // it stops at the first character that pushes the total past maxEdtLength. That
                // character and everything after it are dropped: 150 Chinese characters weigh 300
                // and are kept, while a 151st makes 302 and is cut. setText re-enters this
                // watcher, but the shortened text weighs at most 300, so the nested call cuts
                // nothing.
                Editable editable = messageEd.getText();
                int selEndIndex = Selection.getSelectionEnd(editable);
                String str = editable.toString();
                String newStr = str.trim();
                int mMaxNum = 0;
                for (int i = 0, strLength = newStr.length(); i < strLength; i++) {
                    int c = newStr.charAt(i);
                    if (c <= 0x007A) {//英文和数字(英文字母加1)
                        mMaxNum += 1;
                    } else {//中文和日韩文(中文和日韩文加2)
                        mMaxNum += 2;
                    }
                    if (mMaxNum > maxEdtLength) {//如果现有字数超过最大字数，超出部分截取删除
                        String newStr1 = newStr.substring(0, i);
                        messageEd.setText(newStr1);
                        editable = messageEd.getText();
                        int newLen = editable.length();
                        // The old cursor end may lie beyond the shortened text, so it is clamped
                        // to the new length.
                        if (selEndIndex > newLen) {
                            selEndIndex = editable.length();
                        }
                        Selection.setSelection(editable, selEndIndex);
                        ToastUtils.showShortSafe(R.string.layout_show_toast_edit_limit);
                        break;
                    }
                }

                // The buttons follow the length of the changed sequence: any text shows send and
                // hides more, and empty text leaves the choice to showMoreBtn.
                int length = s.length();
                if (length > 0) {
                    sendBtn.setVisibility(View.VISIBLE);
                    moreBtn.setVisibility(View.GONE);
                } else {
                    showMoreBtn();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The @ picker opens only in portrait group chats, when the edit added exactly one
                // character and the text now ends with '@'. Typing '@' after "hi" opens it;
                // pasting "@x", or typing '@' in the middle of the text, does not.
                if (AppUtils.isPortrait()) {
                    ChatGroupEntity chatGroupEntity = DataManager.getInstance().getShowGroup();
                    ChatMsgProto.ChatMsg.ChannelType channelType = chatGroupEntity.getChannelType();
                    if (channelType == ChatMsgProto.ChatMsg.ChannelType.CHANNEL_GROUP && beforeText != null && s.length() > 0) {
                        if (s.length() - beforeText.length() == 1 && s.charAt(s.length() - 1) == '@') {
                            chatActivity.showAtMemberDialog();
                        }
                    }
                }
            }
        });
        messageEd.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // On DEL in a group chat, a mention token directly left of the cursor is deleted
                // as a whole. Only tokens whose name matches a current member count. With "hi
                // @[Bob] " and the cursor at the end, the 7-character "@[Bob] " is removed, the
                // cursor moves back 7 and the key is consumed. Otherwise the key falls through to
                // normal deletion.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
                    ChatGroupEntity chatGroupEntity = DataManager.getInstance().getShowGroup();
                    ChatMsgProto.ChatMsg.ChannelType channelType = chatGroupEntity.getChannelType();
                    if (channelType == ChatMsgProto.ChatMsg.ChannelType.CHANNEL_GROUP) {
                        String text = messageEd.getText().toString();
                        // 获取关联成员列表
                        List<PlayerInfoEntity> memberInfo = chatGroupEntity.getGroupInfoEntity().getMemberInfo();
                        List<String> matchedAtStrings = new ArrayList<>();
                        if (StringUitls.isAtString(text)) {
                            List<String> atStringList = StringUitls.getAtString(text);

                            for (PlayerInfoEntity player : memberInfo) {
                                for (String atString : atStringList) {
                                    if (atString.equals(player.getName())) {
                                        matchedAtStrings.add(atString);
                                        break;
                                    }
                                }
                            }
                            int selectionStart = messageEd.getSelectionStart(); // 获取光标位置
                            String leftText = "";
                            String rightText = "";
                            // At the very start there is no left text, so no token can match and
                            // the key is not consumed.
                            if (selectionStart == 0) {
                                rightText = text.substring(selectionStart);
                            } else {
                                leftText = text.substring(0, selectionStart);
                                rightText = text.substring(selectionStart);
                            }
                            for (String atString : matchedAtStrings) {
                                String formatAtString = "@[" + atString + "] ";
                                if (leftText.endsWith(formatAtString)) {
                                    String newString = leftText.substring(0, leftText.length() - formatAtString.length()) + rightText;
                                    messageEd.setText(newString);
                                    int newSelectionStart = selectionStart - formatAtString.length();
                                    messageEd.setSelection(newSelectionStart);
                                    return true;
                                }
                            }
                        }
                    }
                }
                return false;
            }
        });
    }

    private void initMoreView() {
        pictureLayout = findViewById(R.id.picture_layout);
    }

    /**
     * Binds the title, member count and edit icon, and builds the settings popup anew on each tap.
     * The title can be tapped to edit only while the edit icon is visible, which setEdiImgVisible
     * controls.
     */
    private void initSettingView() {
        chatMessageTitle = findViewById(R.id.chat_message_title_text);
        chatGroupPeopleNum = findViewById(R.id.tv_group_member_number);
        imgEdtTitle = findViewById(R.id.img_update_title);
        chatGroupPeopleNum.setVisibility(View.GONE);
        imgEdtTitle.setVisibility(View.GONE);
        imgEdtTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateShowGroupRemark();
            }
        });
        chatMessageTitle.setEnabled(true);
        chatMessageTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imgEdtTitle.getVisibility() == View.VISIBLE) {
                    updateShowGroupRemark();
                }
            }
        });
        settingBtn = findViewById(R.id.setting_btn);
        settingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Menu items are collected in a fixed order, each with a tag that the click
                // handler switches on: 3 view members, 1 switch channel, 2 refresh room, 4
                // do-not-disturb, 0 clear cache. Clear cache is added unconditionally, so the list
                // is never empty and the size check at the end always passes.
                hideKeyboard();
                ChatGroupEntity showGroup = DataManager.getInstance().getShowGroup();
                ChatMsgProto.ChatMsg.ChannelType channelType = showGroup.getChannelType();
                int channelId = showGroup.getChannelId();
                ArrayList<CommonListPop.CommonItem> commonItems = new ArrayList<>();

                // The member list is offered only for channel id 3, and only when the group is
                // neither dissolved nor removed.
                if (channelId == 3) {
                    int status = showGroup.getGroupInfoEntity().getStatus();
                    boolean b = status != DataManager.GROUP_OPERATE_IS_DISSOLVED && status != DataManager.GROUP_OPERATE_IS_REMOVED;
                    if (b) {
                        commonItems.add(new CommonListPop.CommonItem().setText(resources.getString(R.string.layout_show_view_group_members)).setTag(3));
                    }
                }
                if (channelType == ChatMsgProto.ChatMsg.ChannelType.CHANNEL_WORLD) {
                    // 世界频道是否有开启选频
                    boolean isSwitchChannel = AppSwitch.getInstance().isSwitch(11);
                    if (isSwitchChannel) {
                        // With channel switching on, a second switch picks between the
                        // switch-channel item and the refresh item; exactly one of them is added.
                        if (AppSwitch.getInstance().isSwitch(12)) {
                            commonItems.add(new CommonListPop.CommonItem().setText(resources.getString(R.string.layout_show_switch)).setTag(1));
                        } else {
                            commonItems.add(new CommonListPop.CommonItem().setText(resources.getString(R.string.layout_show_refresh)).setTag(2));
                        }
                    }
                }
                boolean notDisturce = AppSwitch.getInstance().isSwitch(15);
                // The do-not-disturb item's label and switch state show the current setting;
                // tapping it calls channelNotDisturbReq, which sends that current state.
                if (notDisturce) {
                    boolean isSelect = false;
                    String itemText;
                    if (showGroup.isNotDisturb()) {
                        itemText = resources.getString(R.string.layout_show_message_disturb);
                        isSelect = true;
                    } else {
                        itemText = resources.getString(R.string.layout_show_message_not_disturb);
                    }
                    commonItems.add(new CommonListPop.CommonItem().setText(itemText).setTag(4).setStateSwitch(isSelect));
                }
                commonItems.add(new CommonListPop.CommonItem().setText(resources.getString(R.string.layout_show_clear_cache)).setTag(0));
                List<Integer> popSize = new ArrayList<>();
                popSize.add(12);
                popSize.add(10);
                int verticalPopBg = ResourcesUtil.getMipmapId("vertical_pop_bg");
                int textViewBg = ResourcesUtil.getMipmapId("vertical_pop_btn_bg");
                int textSwitchBg = ResourcesUtil.getMipmapId("switch_status_btn_bg");
                int textColorId = ResourcesUtil.getColorIdRes("pop_text_color");
                int textEnableColorId = ResourcesUtil.getColorIdRes("pop_text_switch_color");
                int strokeTextColorId = ResourcesUtil.getColorIdRes("pop_stroke_text_color");
                int strokeEnableColorId = ResourcesUtil.getColorIdRes("pop_switch_stroke_color");
                int popViewPadding = ResourcesUtil.getInteger("pop_view_padding");
                int strokeWidth = ResourcesUtil.getInteger("pop_item_stroke_width");
                // Popup backgrounds and colors are looked up by resource name through
                // ResourcesUtil, and sizes given in dp are converted to pixels before use.
                CommonListPop popWindow = new CommonListPop(chatActivity)
                        .setPopupOrientation(CommonListPop.VERTICAL)
                        .setPopViewBg(verticalPopBg)
                        .setPopupViewPadding(ScreenUtil.dip2px(chatActivity, popViewPadding))
                        .setTextViewBg(textViewBg)
                        .setSwitchTextViewBg(textSwitchBg)
                        .setTextViewWidth(ScreenUtil.dip2px(chatActivity, 100.0F))
                        .setTextViewHeight(ScreenUtil.dip2px(chatActivity, 30.0F))
                        .setTextColor(textColorId)
                        .setSwitchTextColor(textEnableColorId)
                        .setStrokeText(true)
                        .setStrokeColor(strokeTextColorId)
                        .setSwitchStrokeColor(strokeEnableColorId)
                        .setStrokeWidth(strokeWidth)
                        .setTextViewMargin(ScreenUtil.dip2px(chatActivity, 2.0F))
                        .setCommonItems(commonItems)
                        .setPopTextSize(popSize)
                        .setRowSize(1) //只有一行
                        .initView(chatActivity);
                popWindow.setOnClickListener(new CommonListPop.OnItemClickListener() {
                    @Override
                    public void onItemClick(CommonListPop.CommonItem item, CommonListPop pop) {
                        int tag = item.getTag();
                        switch (tag) {
                            case 0:
                                // 请求清除本地缓存
                                clearCacheReq();
                                break;
                            case 1:
                                //跳转选频界面
                                chatActivity.showChannelList();
                                break;
                            case 2:
                                // 刷新房间
                                ChatHomeMvpEven chatHomeMvpEven = new ChatHomeMvpEven();
                                chatHomeMvpEven.setTag("CHAT_REFRESH_ROOM_REQ");
                                chatActivity.sendEven(chatHomeMvpEven);
                                break;
                            case 3:
                                chatActivity.showGroupMembersView();
                                break;
                            case 4:
                                // showGroup is the group captured when the menu was built; it is
                                // not re-read at click time.
                                channelNotDisturbReq(showGroup);
                                break;
                            default:
                                break;
                        }
                        pop.dismiss();
                    }
                });
                if (commonItems.size() > 0) {
                    chatActivity.showPopWindow(popWindow, view);
                }
            }
        });
    }

    /**
     * Called after each appended message, and when the bubble is tapped with the flag forced
     * false. Away from the bottom, the bubble shows and its count goes up, with 100 and above
     * displayed as 99+. Otherwise the bubble hides, the count returns to 0 and the list jumps to
     * the last message.
     */
    private void isShowMessageBladderLayout() {
        View messageBladderLayout = findViewById(R.id.message_bladder_layout);
        if (isShowMessageBladder) {
            messageBladderLayout.setVisibility(View.VISIBLE);
            tipsMessageContent++;
            TextView messageBladderText = findViewById(R.id.message_bladder_text);
            if (tipsMessageContent > 99) {
                messageBladderText.setText("99+");
            } else {
                messageBladderText.setText(String.valueOf(tipsMessageContent));
            }

        } else {
            // 重置未读消息个数
            messageBladderLayout.setVisibility(View.GONE);
            tipsMessageContent = 0;
            scrollToBottom();
        }
    }

    /**
     * Start time in ms of the running recording; 0 when no recording is in progress.
     */
    private long audioTime;

    /**
     * Tells the game side whether its background music should play: false while recording or voice
     * playback runs, true once it ends. The flag goes out as a Gson-serialized S2G_PauseBGM
     * through CommonUnityHelp.messageFromSdk.
     */
    private void playGameBgm(boolean publicPlay) {
        UnityData.S2G_PauseBGM s2G_stopBGM = new UnityData.S2G_PauseBGM();
        s2G_stopBGM.setPlayBGM(publicPlay);
        CommonUnityHelp.messageFromSdk(new Gson().toJson(s2G_stopBGM));
    }

    /**
     * Sends CHAT_STOP_SPEAK_REQ to mute the player named in the response, in the group and channel
     * it names. time is the option id picked in showChatSpeakDialog: 2 for the first choice and 1
     * for the second, matching the keys read from getOpt.
     */
    private void sendChatStopSpeak(ChatSpeakResEntity chatSpeakResEntity, int time) {

        ChatSpeakReqEntity chatSpeakReqEntity = new ChatSpeakReqEntity.Builder()
                .groupId(chatSpeakResEntity.getGroupEntity().getGroupInfoEntity().getGroupId())
                .channelId(chatSpeakResEntity.getGroupEntity().getChannelId())
                .playerId(chatSpeakResEntity.getPlayerInfoEntity().getPlayerId())
                .build();
        ChatStopSpeakReqEntity chatSpeakResEntity1 = new ChatStopSpeakReqEntity.Builder().chatSpeakReqEntity(chatSpeakReqEntity).optId(time).build();
        BaseData chatStopSpeakReqEvent = new BaseData.Builder().build();
        chatStopSpeakReqEvent.putData("CHAT_STOP_SPEAK_REQ", chatSpeakResEntity1);
        ChatHomeMvpEven chatHomeMvpEven = new ChatHomeMvpEven();
        chatHomeMvpEven.setData(chatStopSpeakReqEvent);
        chatHomeMvpEven.setTag("CHAT_STOP_SPEAK_REQ");
        chatActivity.sendEven(chatHomeMvpEven);

    }


    /**
     * Sends CHAT_SPEAK_REQ_LIFT for the same player, channel and group; showChatSpeakDialog offers
     * it when the player is already muted.
     */
    private void sendLiftChatStopSpeak(ChatSpeakResEntity chatSpeakResEntity) {
        ChatSpeakReqEntity chatSpeakReqEntity = new ChatSpeakReqEntity.Builder()
                .playerId(chatSpeakResEntity.getPlayerInfoEntity().getPlayerId())
                .channelId(chatSpeakResEntity.getGroupEntity().getChannelId())
                .groupId(chatSpeakResEntity.getGroupEntity().getGroupInfoEntity().getGroupId())
                .build();
        BaseData cancelChatSpeak = new BaseData.Builder().build();
        cancelChatSpeak.putData("CHAT_SPEAK_REQ_LIFT", chatSpeakReqEntity);
        ChatHomeMvpEven chatHomeMvpEven = new ChatHomeMvpEven();
        chatHomeMvpEven.setData(cancelChatSpeak);
        chatHomeMvpEven.setTag("CHAT_SPEAK_REQ_LIFT");
        chatActivity.sendEven(chatHomeMvpEven);
    }

    /**
     * Builds and sends the current input as one message. Text with at least one custom emoji
     * matched by ExpressionManager goes out as MIXED with the raw text; anything else goes out as
     * TEXT. The callers clear the input afterwards, and addListViewData clears it again when the
     * own text message is appended.
     */
    private void sendMessagData() {
        String text = messageEd.getText().toString();
        // Only an empty string is refused here.
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showShortSafe(resources.getString(R.string.layout_show_content_not_empty));
            return;
        }
        PlayerInfoEntity localUserData = DataManager.getInstance().getLocalUserData();
        AppLog.e(TAG, "-------UpdateUserInfo--sendMessagData---localUserData----", localUserData.toString());
        ChatGroupEntity shwoGroup = DataManager.getInstance().getShowGroup();
        ChatMsgEntity.Builder chatMsgBuild = shwoGroup.toChatMsgEntityBuilder();
        AppLog.i(TAG, "sendMessagData：", shwoGroup.toString());
        //匹配有多少个梦加表情
        if (ExpressionManager.getInstance().matchSolvevexEmoji(text).getSolveVexEmojis().size() > 0) {
            MixedEntity mixedEntity1 = new MixedEntity.Builder().content(text).build();
            chatMsgBuild.mixedEntity(mixedEntity1).content_type(ChatMsgProto.ChatMsg.ContentType.MIXED);
        } else {
            chatMsgBuild.text(text).content_type(ChatMsgProto.ChatMsg.ContentType.TEXT);
        }
        // A copy of atIds is attached because atIds is cleared right after sending; the copy keeps
        // that clear from reaching the sent message's mention list.
        ChatMsgEntity build = chatMsgBuild
                .time_stamp(System.currentTimeMillis())
                .sender(localUserData.getPlayerId())
                .playerInfoEntity(localUserData)
                .ats(new ArrayList<>(atIds)).build();
        AppLog.i(TAG, "sendMessagData：", build.toString());
        BaseData sendMsgData = new BaseData.Builder().build();
        sendMsgData.putData("SEND_CHAT_MASSAGE", build);
        ChatHomeMvpEven chatHomeMvpEven = new ChatHomeMvpEven();
        chatHomeMvpEven.setData(sendMsgData);
        chatHomeMvpEven.setTag("SEND_CHAT_MASSAGE");
        chatActivity.sendEven(chatHomeMvpEven);

        // Mentions are used up once the event is sent; atPlayers is left as it is.
        atIds.clear();
    }

    /**
     * Switches the input row to text mode. With showKeyboard, portrait opens the soft keyboard
     * directly, while landscape opens InputEditDialog 100 ms later through a post on the edit box.
     * The voice button gets the voice icon, so its next tap switches back to voice.
     */
    private void showEd(boolean showKeyboard) {
        messageEd.setVisibility(View.VISIBLE);
        if (showKeyboard) {
            if (AppUtils.isPortrait()) {
                KeyboardUtil.showKeyboard(messageEd);
            } else {
                messageEd.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showInputEditDialog();//显示输入框
                    }
                }, 100L);
            }
        }
        audioBtn.setVisibility(View.GONE);
        audioRecorderLayout.setVisibility(View.GONE);
        int keyboard_icon = ResourcesUtil.getMipmapId("voice_icon");
        voiceBtn.setBackgroundResource(keyboard_icon);
    }

    private void showInputEditDialog() {
        inputEditDialog.show();
    }

    /**
     * Builds the horizontal popup for a long-pressed bubble. Text bubbles get copy, plus translate
     * while no translation is shown. Own messages younger than 2 minutes (120000 ms), in channels
     * other than server and world, also get withdraw: a message sent 119 s ago shows it, one sent
     * 121 s ago does not. With no items, as for another player's voice or image, nothing is shown.
     */
    private void showMsgPopWindow(View view, ChatMsgEntity chatMsgEntity) {
        ArrayList<CommonListPop.CommonItem> commonItems = new ArrayList<>();
        ChatGroupEntity showGroup = DataManager.getInstance().getShowGroup();
        PlayerInfoEntity localUserData = DataManager.getInstance().getLocalUserData();

        int id = view.getId();

        if (id == R.id.text_layout) {
            commonItems.add(new CommonListPop.CommonItem().setText(resources.getString(R.string.layout_show_copy)).setTag(0));
            View msgLine = view.findViewById(R.id.msg_line);
            int visibility1 = msgLine.getVisibility();
            // A hidden divider means no translation is displayed in this bubble yet.
            if (visibility1 == View.GONE) {
                commonItems.add(new CommonListPop.CommonItem().setText(resources.getString(R.string.layout_show_translate)).setTag(1));

            }
        }
        if (chatMsgEntity.getSender() == localUserData.getPlayerId()
                && showGroup.getChannelType() != ChatMsgProto.ChatMsg.ChannelType.CHANNEL_SERVER
                && showGroup.getChannelType() != ChatMsgProto.ChatMsg.ChannelType.CHANNEL_WORLD
                && System.currentTimeMillis() - chatMsgEntity.getTime_stamp() < 2 * 60 * 1000) {
            commonItems.add(new CommonListPop.CommonItem().setText(resources.getString(R.string.layout_show_withdraw)).setTag(2));
        }
        List<Integer> popSize = new ArrayList<>();
        popSize.add(10);

        int horizontalPopup = ResourcesUtil.getMipmapId("horizontal_popup_bg");

        int msgPopTextColor = ResourcesUtil.getColorIdRes("msg_pop_text_color");
        int msgPopBorderColor = ResourcesUtil.getColorIdRes("msg_pop_border_color");
        // The row size equals the item count, so every item sits in a single row.
        CommonListPop popWindow = new CommonListPop(chatActivity)
                .setPopupOrientation(CommonListPop.HORIZONTAL)
                .setPopViewBg(horizontalPopup)
                .setPopupViewPadding(0) //不设置内边距
                .setTextViewWidth(ScreenUtil.dip2px(view.getContext(), 80.0F))
                .setTextViewHeight(ScreenUtil.dip2px(view.getContext(), 30.0F))
                .setShowBorder(true)
                .setBorderColor(msgPopBorderColor)
                .setBorderHeight(ScreenUtil.dip2px(view.getContext(), 22.0F))
                .setBorderWidth(ScreenUtil.dip2px(view.getContext(), 1.0F))
                .setStrokeText(false)
                .setTextColor(msgPopTextColor)
                .setSwitchTextColor(msgPopTextColor)
                .setCommonItems(commonItems)
                .setPopTextSize(popSize)
                .setRowSize(commonItems.size()) //只有一行
                .initView(view.getContext());
        popWindow.setOnClickListener(new CommonListPop.OnItemClickListener() {
            @Override
            public void onItemClick(CommonListPop.CommonItem item, CommonListPop pop) {
                int tag = item.getTag();
                switch (tag) {
                    case 0:
                        TextView messageText = view.findViewById(R.id.message_text);
                        ClipboardManager clipboard = (ClipboardManager) chatActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                        // The shown message text is used as both the clip label and the clip
                        // content.
                        ClipData clip = ClipData.newPlainText(messageText.getText(), messageText.getText());
                        clipboard.setPrimaryClip(clip);
                        ToastUtils.showShort(R.string.layout_show_copy_success);
                        pop.dismiss();
                        break;
                    case 1:
                        // A translation stored on the message by transRsp is shown at once,
                        // without a new request.
                        if (chatMsgEntity.getTransText() != null && !chatMsgEntity.getTransText().equals("")) {
                            TextView transView = view.findViewById(R.id.tv_trans);
                            transView.setText(chatMsgEntity.getTransText());
                            transView.setVisibility(View.VISIBLE);
                            view.findViewById(R.id.msg_line).setVisibility(View.VISIBLE);

                            int size = chatListAdapter.getData().size();
                            for (int i = 0; i < size; i++) {
                                ChatMsgEntity item1 = chatListAdapter.getData().get(i);
                                if (item1.getMsgId() == chatMsgEntity.getMsgId()) {
                                    // When the message is the last row, the list scrolls to the
                                    // bottom so the added translation lines stay in view.
                                    if (i == size - 1) {
                                        scrollToBottom();
                                    }
                                    break;
                                }
                            }
                        } else {
                            // No stored translation, so the displayed text is sent with
                            // CHAT_TRANS_REQ and the current app language as target; transRsp
                            // shows a translation for the matching msgId and stores it on the
                            // message.
                            TextView shownMessage = view.findViewById(R.id.message_text);
                            String transMag = shownMessage.getText().toString();
                            ChatTransReqEntity chatTransReqEntity = new ChatTransReqEntity.Builder()
                                    .msgId(chatMsgEntity.getMsgId())
                                    .transText(transMag)
                                    .targetLanguage(LanguageManager.getInstance().getCurrentLanguage())
                                    .playerId(localUserData.getPlayerId())
                                    .build();
                            BaseData transReqData = new BaseData.Builder().build();
                            transReqData.putData("CHAT_TRANS_REQ", chatTransReqEntity);
                            ChatHomeMvpEven chatHomeMvpEven = new ChatHomeMvpEven();
                            chatHomeMvpEven.setTag("CHAT_TRANS_REQ");
                            chatHomeMvpEven.setData(transReqData);
                            chatActivity.sendEven(chatHomeMvpEven);
                        }
                        pop.dismiss();
                        break;
                    case 2:
                        BaseData data = new BaseData.Builder().build();
                        data.putData("CHAT_WITHDRAW_REQ", chatMsgEntity);
                        ChatHomeMvpEven chatHomeMvpEven = new ChatHomeMvpEven();
                        chatHomeMvpEven.setData(data);
                        chatHomeMvpEven.setTag("CHAT_WITHDRAW_REQ");
                        chatActivity.sendEven(chatHomeMvpEven);
                        pop.dismiss();
                        break;
                }
            }
        });
        if (commonItems.size() > 0) {
            chatActivity.showPopWindow(popWindow, view);
        }
    }

    /**
     * 显示语音
     */
    private void showVoice() {
        // Voice mode: the edit box is removed and the record button is shown. The voice button
        // gets the keyboard icon, so its next tap returns to text through changeVoiceBtn.
        messageEd.setVisibility(View.GONE);
        audioRecorderLayout.setVisibility(View.VISIBLE);
        audioBtn.setVisibility(View.VISIBLE);
        int keyboard_icon = ResourcesUtil.getMipmapId("keyboard_icon");
        voiceBtn.setBackgroundResource(keyboard_icon);
    }

    /**
     * Rename dialog for the group, pre-filled with its current name. Blank or whitespace-only
     * input falls back to the default group-name string. The same blocked-word check and 14-byte
     * GBK limit as for remarks then apply before BuddyProvider.updateGroupName is called. Unlike
     * the remark dialog, an unchanged name is still sent.
     */
    private void updateGroupName(ChatGroupEntity chatGroupEntity) {
        GroupInfoEntity groupInfoEntity = chatGroupEntity.getGroupInfoEntity();
        long groupId = groupInfoEntity.getGroupId();
        CommonInputDialog inputDialog = new CommonInputDialog(chatActivity);
        inputDialog.setEdtInput(groupInfoEntity.getGroupName());
        inputDialog.setTitle(resources.getString(R.string.layout_show_update_group_name))
                .setPositive(resources.getString(R.string.layout_show_determine))
                .setNegative(resources.getString(R.string.layout_show_cancel))
                .setPositiveClickListener(new CommonDialog.OnCommonClickListener() {
                    @Override
                    public void onClick(CommonDialog dialog) {
                        String edtText = inputDialog.getEdtText();
                        if (TextUtils.isEmpty(edtText.trim())) {
                            edtText = resources.getString(R.string.layout_show_common_group_name);
                        }
                        // 验证是否有敏感词
                        if (BlockWordManager.getInstance().isBlockword(edtText)) {
                            ToastUtils.showShortSafe(resources.getString(R.string.layout_show_toast_content_illegal));
                        } else {
                            try {
                                //判断字符串长度
                                if (edtText.getBytes("GBK").length > 14) {
                                    ToastUtils.showShortSafe(resources.getString(R.string.layout_show_toast_input_over_limit));
                                } else {
                                    UpdateGroupNameReqEntity updateGroupNameReqEntity = new UpdateGroupNameReqEntity.Builder().withNewGroupName(edtText).withGroupId(groupId).build();
                                    RequestBuddyApiData requestBuddyApiData = new RequestBuddyApiData.Builder().withReqData(updateGroupNameReqEntity).build();
                                    BuddyProvider buddyProvider = (BuddyProvider) ARouter.getInstance().build("/talvilinPrefix/Buddy/Service").navigation();
                                    buddyProvider.updateGroupName(requestBuddyApiData);
                                    dialog.dismiss();
                                }
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }).show();
    }

    /**
     * Adds the @ item; tapping it appends a mention for this player to the input and closes the
     * popup.
     */
    private void userPopItemAtPlayer(ArrayList<CommonListPop.CommonItem> commonItems, PlayerInfoEntity playerInfoEntity) {
        CommonListPop.CommonItem commonItem = new CommonListPop.CommonItem().setTag(ItemTag.ITEM_AT.infoTag).setListener(new CommonListPop.OnItemClickListener() {
            @Override
            public void onItemClick(CommonListPop.CommonItem item, CommonListPop pop) {
                setAtName(playerInfoEntity, false);
                pop.dismiss();
            }
        });
        commonItem.setText(resources.getString(R.string.layout_show_at));
        commonItems.add(commonItem);
    }

    /**
     * Adds the block/unblock item. Its label first follows the cached isBlack flag. isBlackPlayer
     * then asks the buddy service, and the answer updates the flag and the popup passed in; a
     * failed lookup keeps the cached label. Confirming in the dialog sends the add or remove
     * request and flips the local flag straight away, without waiting for a reply.
     */
    private void userPopItemBlacklist(ArrayList<CommonListPop.CommonItem> commonItems, CommonListPop popWindow, PlayerInfoEntity playerInfoEntity, BuddyProvider buddyProvider, RequestBuddyApiData requestBuddyApiData) {
        final CommonListPop.CommonItem blackItemData = new CommonListPop.CommonItem().setTag(ItemTag.ITEM_BLACK.infoTag).setListener(new CommonListPop.OnItemClickListener() {
            @Override
            public void onItemClick(CommonListPop.CommonItem item, CommonListPop pop) {
                // The confirmation text is picked from the flag at tap time: a blocked player gets
                // the removal text, others the add text.
                int blackStringId = ModuleResHelp.getStringId("layout_show_black_chat_remove_tips");

                String msgTips = null;
                if (playerInfoEntity.isBlack()) {
                    msgTips = resources.getString(blackStringId);
                } else {
                    blackStringId = ModuleResHelp.getStringId("layout_show_black_chat_add_tips");
                    msgTips = resources.getString(blackStringId);
                }
                new CommonSimpleDialog(chatActivity).setMessage(msgTips)
                        .setNegative(resources.getString(R.string.layout_show_cancel))
                        .setPositive(resources.getString(R.string.layout_show_determine))
                        .setPositiveClickListener(new CommonDialog.OnCommonClickListener() {
                            @Override
                            public void onClick(CommonDialog dialog) {
                                ChatHomeMvpEven chatHomeMvpEven = new ChatHomeMvpEven();
                                BaseData chatHomeEvenData = new BaseData.Builder().build();
                                if (playerInfoEntity.isBlack()) {
                                    chatHomeEvenData.putData("CHAT_BLACK_REMOVE_REQ", new ChatBlackRemoveReqEntity.Builder().playerId(playerInfoEntity.getPlayerId()).build());
                                    chatHomeMvpEven.setData(chatHomeEvenData);
                                    chatHomeMvpEven.setTag("CHAT_BLACK_REMOVE_REQ");
                                    playerInfoEntity.setBlack(false);
                                } else {
                                    chatHomeEvenData.putData("CHAT_BLACK_ADD_REQ", new ChatBlackAddReqEntity.Builder().playerId(playerInfoEntity.getPlayerId()).build());
                                    chatHomeMvpEven.setData(chatHomeEvenData);
                                    chatHomeMvpEven.setTag("CHAT_BLACK_ADD_REQ");
                                    playerInfoEntity.setBlack(true);
                                }
                                chatActivity.sendEven(chatHomeMvpEven);
                                dialog.dismiss();
                            }
                        }).show();
                pop.dismiss();
            }
        });

        buddyProvider.isBlackPlayer(requestBuddyApiData, new ResponseCallback<ResultBuddyData>() {
            @Override
            public void onSuccess(ResultBuddyData data) {
                boolean black = (Boolean) data.toData();
                if (black) {
                    playerInfoEntity.setBlack(true);
                    blackItemData.setText(resources.getString(R.string.layout_show_black_chat_remove)).setStateSwitch(true);
                } else {
                    playerInfoEntity.setBlack(false);
                    blackItemData.setText(resources.getString(R.string.layout_show_black_chat_add)).setStateSwitch(false);
                }
                if (popWindow != null) {
                    popWindow.updateData(blackItemData);
                }
            }

            @Override
            public void onFailed(AppBaseError e) {
            }
        });
        // This label uses the cached flag. If the callback has already run, it sets the same label
        // from the updated flag, so the order of the two makes no difference.
        if (playerInfoEntity.isBlack()) {
            blackItemData.setText(resources.getString(R.string.layout_show_black_chat_remove)).setStateSwitch(true);
        } else {
            blackItemData.setText(resources.getString(R.string.layout_show_black_chat_add)).setStateSwitch(false);
        }
        commonItems.add(blackItemData);
    }

    /**
     * Adds the mute item; showUserImgPopupWindow offers it only to the group admin. Tapping sends
     * CHAT_SPEAK_REQ for the player in this channel and group, or shows a failure toast when
     * either entity is missing. The popup closes in both cases.
     */
    private void userPopItemForbidden(ArrayList<CommonListPop.CommonItem> commonItems, ChatGroupEntity chatGroupEntity, GroupInfoEntity groupInfoEntity, PlayerInfoEntity playerInfoEntity) {
        CommonListPop.CommonItem commonItem = new CommonListPop.CommonItem().setTag(ItemTag.ITEM_MUTE.infoTag).setListener(new CommonListPop.OnItemClickListener() {
            @Override
            public void onItemClick(CommonListPop.CommonItem item, CommonListPop pop) {
                if (playerInfoEntity == null || groupInfoEntity == null) {
                    ToastUtils.showShort(R.string.layout_show_toast_operation_failed);
                } else {
                    // 发送禁言指令
                    ChatSpeakReqEntity chatSpeakReqEntity = new ChatSpeakReqEntity.Builder().playerId(playerInfoEntity.getPlayerId())
                            .channelId(chatGroupEntity.getChannelId())
                            .groupId(groupInfoEntity.getGroupId())
                            .build();
                    BaseData chatSpeakReqData = new BaseData.Builder().build();
                    chatSpeakReqData.putData("CHAT_SPEAK_REQ", chatSpeakReqEntity);
                    ChatHomeMvpEven chatHomeMvpEven = new ChatHomeMvpEven();
                    chatHomeMvpEven.setData(chatSpeakReqData);
                    chatHomeMvpEven.setTag("CHAT_SPEAK_REQ");
                    chatActivity.sendEven(chatHomeMvpEven);
                }
                pop.dismiss();
            }
        });
        commonItem.setText(resources.getString(R.string.layout_show_mute));
        commonItems.add(commonItem);
    }

    /**
     * Adds no item directly. findBuddy answers asynchronously with one of the PLAYER_IS_ values,
     * and the buddy item is then built and placed into popWindow at the index of the blacklist
     * item. Not a friend: tapping sends CHAT_FRIEND_ADD_REQ. Friend: a confirmation dialog sends
     * CHAT_FRIEND_REMOVE_REQ. Request pending: the item is shown but cannot be tapped. On failure
     * nothing is added.
     */
    private void userPopItemFriendOperate(CommonListPop popWindow, PlayerInfoEntity playerInfoEntity, BuddyProvider buddyProvider, RequestBuddyApiData requestBuddyApiData) {
        buddyProvider.findBuddy(requestBuddyApiData, new ResponseCallback<ResultBuddyData>() {
            @Override
            public void onSuccess(ResultBuddyData data) {
                int resultData = (Integer) data.toData();
                AppLog.e(TAG, "-----------findBuddy------1-------->", resultData);
                CommonListPop.CommonItem commonItem1 = new CommonListPop.CommonItem().setTag(ItemTag.ITEM_BUDDY.infoTag).setListener(new CommonListPop.OnItemClickListener() {
                    @Override
                    public void onItemClick(CommonListPop.CommonItem item, CommonListPop pop) {
                        ChatHomeMvpEven chatHomeMvpEven = new ChatHomeMvpEven();
                        BaseData chatHomeMvpEvenData = new BaseData.Builder().build();
                        // resultData is fixed when the item is built, so the action always matches
                        // the label the item was given.
                        if (resultData == PLAYER_IS_NOT_FRIEND) {
                            chatHomeMvpEvenData.putData("CHAT_FRIEND_ADD_REQ", playerInfoEntity);
                            chatHomeMvpEven.setData(chatHomeMvpEvenData);
                            chatHomeMvpEven.setTag("CHAT_FRIEND_ADD_REQ");
                            chatActivity.sendEven(chatHomeMvpEven);
                        } else if (resultData == PLAYER_IS_FRIEND) {
                            // 出现删除确认弹窗
                            int confirmStringId = ModuleResHelp.getStringId("layout_show_confirm_delete_buddy");
                            String confirmRemove = resources.getString(confirmStringId);
                            new CommonSimpleDialog(chatActivity).setMessage(confirmRemove)
                                    .setNegative(resources.getString(R.string.layout_show_cancel))
                                    .setPositive(resources.getString(R.string.layout_show_determine))
                                    .setPositiveClickListener(new CommonDialog.OnCommonClickListener() {
                                        @Override
                                        public void onClick(CommonDialog dialog) {
                                            chatHomeMvpEvenData.putData("CHAT_FRIEND_REMOVE_REQ", playerInfoEntity);
                                            chatHomeMvpEven.setData(chatHomeMvpEvenData);
                                            chatHomeMvpEven.setTag("CHAT_FRIEND_REMOVE_REQ");
                                            dialog.dismiss();
                                            chatActivity.sendEven(chatHomeMvpEven);
                                        }
                                    }).show();
                        }
                        pop.dismiss();
                    }
                });
                if (resultData == PLAYER_IS_FRIEND) {
                    commonItem1.setText(resources.getString(R.string.layout_show_delete_friend)).setStateSwitch(true);
                } else if (resultData == PLAYER_IS_NOT_FRIEND) {
                    commonItem1.setText(resources.getString(R.string.layout_show_add_buddy)).setStateSwitch(false);
                } else if (resultData == PLAYER_IS_REQUESTED) {
                    commonItem1.setText(resources.getString(R.string.layout_show_requested)).setNoClickable(true).setStateSwitch(false);
                }
                int itemIndex = popWindow.getItemIndex(ItemTag.ITEM_BLACK.infoTag);
                popWindow.updateItemData(commonItem1, chatActivity, itemIndex);
            }

            @Override
            public void onFailed(AppBaseError e) {

            }
        });
    }

    /**
     * Adds the private-chat item. Tapping stops voice playback and sends EXIST_CHAT_GROUP with a
     * new private ChatGroupEntity for the player: marked selected, channel id 4, not yet stored
     * locally, stamped with the current time and the game service id. existGroup offers to create
     * a group whose entity is not stored locally.
     */
    private void userPopItemPrivateChat(ArrayList<CommonListPop.CommonItem> commonItems, PlayerInfoEntity localUserData, PlayerInfoEntity playerInfoEntity) {
        CommonListPop.CommonItem commonItem2 = new CommonListPop.CommonItem().setTag(ItemTag.ITEM_PRIVATE_CHAT.infoTag).setListener(new CommonListPop.OnItemClickListener() {
            @Override
            public void onItemClick(CommonListPop.CommonItem item, CommonListPop pop) {
                stopVoice();
                // 创建ChatGroupEntity
                ChatGroupEntity newChatGroup = new ChatGroupEntity.Builder()
                        .channelType(ChatMsgProto.ChatMsg.ChannelType.CHANNEL_PRIVATE)
                        .isSelect(true)
                        .iconPath(playerInfoEntity.getHeadUrl())
                        .iconFramePath(playerInfoEntity.getHeadFrameUrl())
                        .iconID(playerInfoEntity.getHeadId())
                        .iconFrameID(playerInfoEntity.getHeadFrameId())
                        .channelId(4)
                        .name(playerInfoEntity.getName())
                        .newMessage("")
                        .createUserId(localUserData.getPlayerId())
                        .time(System.currentTimeMillis())
                        .playerInfoEntity(playerInfoEntity)
                        .serviceId(InitSdk.getGameServiceId())
                        .existLocal(false)
                        .build();
                ChatHomeMvpEven chatHomeMvpEven = new ChatHomeMvpEven();
                chatHomeMvpEven.setTag("EXIST_CHAT_GROUP");
                BaseData cGroupData = new BaseData.Builder().build();
                cGroupData.putData("EXIST_CHAT_GROUP", newChatGroup);
                chatHomeMvpEven.setData(cGroupData);
                chatActivity.sendEven(chatHomeMvpEven);
                pop.dismiss();
            }
        });
        commonItem2.setText(resources.getString(R.string.layout_show_private_chat));
        commonItems.add(commonItem2);
    }

    /**
     * Adds the report item. It opens ReportDialog for the message and its sender; a completed,
     * non-null report is sent as CHAT_REPORT_REQ, while errors are ignored.
     */
    private void userPopItemReport(ChatMsgEntity chatMsgEntity, ArrayList<CommonListPop.CommonItem> commonItems) {
        CommonListPop.CommonItem reportItem = new CommonListPop.CommonItem().setTag(ItemTag.ITEM_REPORT.infoTag).setListener(new CommonListPop.OnItemClickListener() {
            @Override
            public void onItemClick(CommonListPop.CommonItem item, CommonListPop pop) {
                ReportDialog reportDialog = new ReportDialog(chatActivity).setChatMsgEntity(chatMsgEntity).setPlayerInfoEntity(chatMsgEntity.getPlayerInfoEntity()).setListener(new ReportDialog.ReportListener() {
                    @Override
                    public void onComplete(ChatReportReqEntity entity) {
                        if (entity != null) {
                            ChatHomeMvpEven chatHomeMvpEven = new ChatHomeMvpEven();
                            chatHomeMvpEven.setTag("CHAT_REPORT_REQ");
                            BaseData chatEvenData = new BaseData.Builder().build();
                            chatEvenData.putData("CHAT_REPORT_REQ", entity);
                            chatHomeMvpEven.setData(chatEvenData);
                            chatActivity.sendEven(chatHomeMvpEven);
                        }
                    }

                    @Override
                    public void onError(int errCode, String errMsg) {
                    }
                });
                reportDialog.show();
                pop.dismiss();
            }
        });
        reportItem.setText(resources.getString(R.string.layout_report_title_text));
        commonItems.add(reportItem);
    }

    /**
     * Adds the player-info item. Tapping stops voice playback and sends a Jump message with view
     * description playerInfoDetail. It carries the player's id, name, level, and head icon and
     * frame data, with heroId, ex_id and mainType set to 0 and an empty info string.
     */
    private void userPopItemUserInfo(ArrayList<CommonListPop.CommonItem> commonItems, PlayerInfoEntity playerInfoEntity) {
        // 通知游戏打开该玩家的信息界面
        CommonListPop.CommonItem commonItem = new CommonListPop.CommonItem().setTag(ItemTag.ITEM_INFO.infoTag).setListener(new CommonListPop.OnItemClickListener() {
            @Override
            public void onItemClick(CommonListPop.CommonItem item, CommonListPop pop) {
                stopVoice();
                CommonUnityData.UnityPlayerInfo.Builder builder = new CommonUnityData.UnityPlayerInfo.Builder().playerId(playerInfoEntity.getPlayerId()).headIcon(playerInfoEntity.getHeadUrl()).headIconID(playerInfoEntity.getHeadId()).headIconFrameID(playerInfoEntity.getHeadFrameId()).headIconFrame(playerInfoEntity.getHeadFrameUrl()).level(playerInfoEntity.getLevel()).heroId(0).name(playerInfoEntity.getName());
                CommonUnityData.UnityPlayerInfo playerInfo = builder.build();
                CommonUnityData.CommonJumpInfo s2GJumpInfo = new UnityData.JumpInfo().setPlayerInfo(playerInfo).setViewDesc("playerInfoDetail").setEx_id(0).setInfo("");
                s2GJumpInfo.setType(CommonUnityData.CommonDataType.Jump.getTypeCode());
                s2GJumpInfo.setMainType(0);
                CommonUnityHelp.messageFromSdk(new Gson().toJson(s2GJumpInfo));
                pop.dismiss();
            }
        });
        commonItem.setText(resources.getString(ModuleResHelp.getStringId("layout_show_player_info")));
        commonItems.add(commonItem);
    }

    /**
     * Prepends a page of older messages after a 300 ms delay, then restores paging state and
     * scrolls. A first load jumps to the bottom. Later pages scroll smoothly to the top only when
     * isTop is set, and isTop is also stored so the next layout pass scrolls to the top. Every
     * received message, including those filtered out, is then synced to the game as
     * CHAT_MESSAGE_UNITY_SYN.
     */
    void addData(List<ChatMsgEntity> chatMsgEntity, boolean isTop) {
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The delayed run can happen after freed has nulled the adapter.
                if (chatListAdapter == null) {
                    return;
                }
                int size = chatListAdapter.getData().size();
                AppLog.e(TAG, "----postDelayed-------->", chatMsgEntity.size(), chatMsgEntity);
                // Snapshot of the whole incoming page, used for the game sync at the end.
                List<ChatMsgEntity> chatMsgEntities = new ArrayList<>(chatMsgEntity);
                if (chatMsgEntity.size() > 0) {
                    if (size > 0) {
                        List<ChatMsgEntity> chatRecourdList = new ArrayList<>();
                        Map<Long, Long> alreadyExist = new HashMap<>();
                        for (ChatMsgEntity msgEntity : chatListAdapter.getData()) {
                            alreadyExist.put(msgEntity.getMsgId(), msgEntity.getMsgId());
                        }
                        for (ChatMsgEntity msgEntity : chatMsgEntity) {
                            // exist is true when the id is not yet in the list. With 20 rows and
                            // an incoming page holding 2 of them plus 5 new ones, only the 5 new
                            // ones are inserted, and SYSTEM_PUSH messages are dropped too.
                            boolean exist = alreadyExist.get(msgEntity.getMsgId()) == null;
                            if (msgEntity.getContent_type() != ChatMsgProto.ChatMsg.ContentType.SYSTEM_PUSH && exist) {
                                chatRecourdList.add(msgEntity);
                            }
                        }
                        chatListAdapter.addData(0, chatRecourdList);
                    } else {
                        chatListAdapter.addData(0, chatMsgEntity);
                    }
                }
                ChatViewMessageHolder.this.isTop = isTop;
                chatListAdapter.setUpFetching(false);
                chatListAdapter.removeHeaderView(headLoadMoreView);
                // size was taken before inserting, so 0 means this was the first page.
                if (size == 0) {
                    scrollToBottom();
                } else {
                    if (isTop) {
                        recyclerView.smoothScrollToPosition(0);
                    }
                }
                AppLog.e(TAG, "----postDelayed-------->", chatMsgEntities);
                ChatHomeMvpEven chatHomeMvpEven = new ChatHomeMvpEven();
                chatHomeMvpEven.setTag("CHAT_MESSAGE_UNITY_SYN");
                BaseData chatMessageData = new BaseData.Builder().build();
                int synDataSize = chatMsgEntities.size();
                for (int i = 0; i < synDataSize; i++) {
                    ChatMsgEntity msgEntity = chatMsgEntities.get(i);
                    // Keys are numbered from 0, and the count goes under
                    // CHAT_MESSAGE_UNITY_SYN_SIZE: three messages give SYN0, SYN1, SYN2 and size
                    // 3.
                    chatMessageData.putData("CHAT_MESSAGE_UNITY_SYN" + i, msgEntity);
                }
                chatMessageData.putData("CHAT_MESSAGE_UNITY_SYN_SIZE", synDataSize);
                chatHomeMvpEven.setData(chatMessageData);
                chatActivity.sendEven(chatHomeMvpEven);
            }
        }, 300L);
    }

    /**
     * Appends one live message at the end, on the UI thread. An own TEXT message clears the input,
     * and the bubble logic then either counts the message or scrolls to the bottom. CUSTOM
     * messages from other players are also synced to the game as a single-entry
     * CHAT_MESSAGE_UNITY_SYN.
     */
    void addListViewData(ChatMsgEntity chatMsgEntity) {
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (chatListAdapter != null) {
                    int size = chatListAdapter.getData().size();
                    chatListAdapter.addData(size, chatMsgEntity);
                }
                PlayerInfoEntity playerInfoEntity = DataManager.getInstance().getLocalUserData();
                if (chatMsgEntity.getContent_type() == ChatMsgProto.ChatMsg.ContentType.TEXT && chatMsgEntity.getSender() == playerInfoEntity.getPlayerId()) {
                    messageEd.getText().clear();
                }
                isShowMessageBladderLayout();
                AppLog.e(TAG, "---pray_mssage_have_num_text------addListViewData---->", chatMsgEntity.toString());
                if (chatMsgEntity.getSender() != playerInfoEntity.getPlayerId() && chatMsgEntity.getContent_type() == ChatMsgProto.ChatMsg.ContentType.CUSTOM) {
                    ChatHomeMvpEven chatHomeMvpEven = new ChatHomeMvpEven();
                    chatHomeMvpEven.setTag("CHAT_MESSAGE_UNITY_SYN");
                    BaseData chatMessageData = new BaseData.Builder().build();
                    chatMessageData.putData("CHAT_MESSAGE_UNITY_SYN0", chatMsgEntity);
                    chatMessageData.putData("CHAT_MESSAGE_UNITY_SYN_SIZE", 1);
                    chatHomeMvpEven.setData(chatMessageData);
                    chatActivity.sendEven(chatHomeMvpEven);
                }
            }
        });
    }

    /**
     * Replaces the whole list and turns up-fetch paging back on.
     */
    void addNewData(List<ChatMsgEntity> chatMsgEntityList) {
        if (chatListAdapter != null) {
            chatListAdapter.setUpFetchEnable(true);
            chatListAdapter.setNewData(chatMsgEntityList);
        }
    }

    //  清除缓存结果
    public void clearCacheResult(List<ChatMsgEntity> list) {
        // Contents are swapped inside the adapter's own list object rather than handing the
        // adapter a new list.
        List<ChatMsgEntity> data = chatListAdapter.getData();
        data.clear();
        data.addAll(list);
    }

    /**
     * Asks for confirmation before creating a chat group that is not stored locally; a group
     * already stored locally gets no dialog.
     */
    void existGroup(ChatGroupEntity chatGroupEntity) {
        if (!chatGroupEntity.isExistLocal()) {
            CommonSimpleDialog commonSimpleDialog = new CommonSimpleDialog(chatActivity);
            commonSimpleDialog.setMessage(resources.getString(R.string.layout_show_private_message))
                    .setNegative(resources.getString(R.string.layout_show_cancel))
                    .setPositive(resources.getString(R.string.layout_show_determine))
                    .setPositiveClickListener(new CommonDialog.OnCommonClickListener() {
                        @Override
                        public void onClick(CommonDialog dialog) {
                            chatActivity.createGroup(chatGroupEntity);
                            dialog.dismiss();
                        }
                    }).show();
        }
    }

    /**
     * View lookups go to the activity, so every view bound here belongs to the activity's layout
     * and not to a list row.
     */
    @Override
    protected <V extends View> V findViewById(int viewId) {
        return chatActivity.findViewById(viewId);
    }

    /**
     * Both global layout listeners are removed first, while recyclerView and the activity are
     * still set. After that, every view, the adapter, the audio manager, resources and the
     * activity are set to null.
     */
    @Override
    public void freed() {
        recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
        onGlobalLayoutListener = null;

        KeyboardUtil.detach(chatActivity, onKeyboardUtilGlobalLayoutListener);
        onKeyboardUtilGlobalLayoutListener = null;
        chatListAdapter = null;
        recyclerView = null;
        headLoadMoreView = null;
        chatMessageTitle = null;
        chatGroupPeopleNum = null;
        imgEdtTitle = null;
        messageEd = null;
        inputEditDialog = null;
        chatMessageToolsLayout = null;
        pictureLayout = null;
        expressionLayout = null;
        moreBtn = null;
        sendBtn = null;
        showEmoticons = null;
        voiceBtn = null;
        audioBtn = null;
        audioTimeText = null;
        audioTimeTooLong = null;
        settingBtn = null;
        audioRecorderLayout = null;
        audioManager = null;
        resources = null;
        chatActivity = null;
        messageAtLayout = null;
        messageBladderLayout = null;
        mPanelLayout = null;
    }

    /**
     * Returns the view with viewId inside the row of msgId, using the adapter's getViewByPosition,
     * or null when no loaded message has that id.
     */
    public View getMessageView(long msgId, int viewId) {
        int size = chatListAdapter.getData().size();
        View viewByPosition = null;
        for (int i = 0; i < size; i++) {
            ChatMsgEntity msgEntity = chatListAdapter.getData().get(i);
            if (msgEntity.getMsgId() == msgId) {
                viewByPosition = chatListAdapter.getViewByPosition(recyclerView, i, viewId);
                break;
            }
        }
        return viewByPosition;
    }

    /**
     * The null check lets this be called after freed.
     */
    void hideChatMessageToolsLayout() {
        if (chatMessageToolsLayout == null) {
            return;
        }
        chatMessageToolsLayout.setVisibility(View.GONE);
    }

    /**
     * 隐藏键盘
     */
    void hideKeyboard() {
        hideKeyboardLayout();
    }


    /**
     * Marks a sent picture as uploaded in the list. Rows are matched on equal, non-empty local
     * paths. For each match, the sent PictureEntity is flagged as uploaded and a new ChatMsgEntity
     * is built from the row's sender, types, time, player, text and receiver, together with that
     * picture. The loop does not stop, so the last matching row is the one replaced.
     */
    void imageUpload(ChatMsgEntity chatMsgEntity) {

        if (chatMsgEntity == null) {
            return;
        }
        if (chatMsgEntity.getContent_type() != ChatMsgProto.ChatMsg.ContentType.PICTURE) {
            return;
        }
        if (chatMsgEntity.getPictureEntity() == null) {
            return;
        }
        List<ChatMsgEntity> data = chatListAdapter.getData();
        int size = data.size();
        int postion = -1;
        ChatMsgEntity item = null;
        for (int i = 0; i < size; i++) {
            ChatMsgEntity msgEntity = data.get(i);
            if (msgEntity.getContent_type() == ChatMsgProto.ChatMsg.ContentType.PICTURE) {
                String localPath1 = msgEntity.getPictureEntity().getLocalPath();

                PictureEntity sendPictureEntity = chatMsgEntity.getPictureEntity();
                if (!TextUtils.isEmpty(localPath1) && !TextUtils.isEmpty(sendPictureEntity.getLocalPath()) && localPath1.equals(sendPictureEntity.getLocalPath())) {
                    sendPictureEntity.setUpload(true);
                    item = new ChatMsgEntity.Builder()
                            .sender(msgEntity.getSender())
                            .content_type(msgEntity.getContent_type())
                            .channel_type(msgEntity.getChannel_type())
                            .time_stamp(msgEntity.getTime_stamp())
                            .playerInfoEntity(msgEntity.getPlayerInfoEntity())
                            .text(msgEntity.getText())
                            .receiver(msgEntity.getReceiver())
                            .pictureEntity(sendPictureEntity)
                            .build();
                    postion = i;
                }
            }
        }
        if (item != null && postion >= 0) {
            chatListAdapter.setData(postion, item);
        }
    }

    /**
     * Binds every view and listener. initMessageEdView runs first. initList runs last, after
     * messageAtLayout and every other view are bound, since its final step asks the activity to
     * show the group's messages.
     */
    public void initView() {
        initMessageEdView();
        sendBtn = findViewById(R.id.send_btn);
        sendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends, clears the box and jumps to the bottom.
                sendMessagData();
                messageEd.setText("");
                scrollToBottom();
            }
        });
        initSettingView();

        View touchLayout = findViewById(R.id.touch_layout);
        touchLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int action = motionEvent.getAction();
                // A touch-down on this layout closes the tools panel and the keyboard; returning
                // false lets the touch continue to the view's normal handling.
                if (action == MotionEvent.ACTION_DOWN) {
                    hideChatMessageToolsLayout();
                    hideKeyboard();
                }
                return false;
            }
        });
        chatMessageToolsLayout = findViewById(R.id.chat_message_tools_layout);
        initMoreView();
        initExpressionView();


        moreBtn = findViewById(R.id.more_btn);
        moreBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //显示附件
                hideKeyboard();
                // showData prepares the attachment page, then the emoji page's state decides what
                // happens. If emoji is showing, the panel stays open and switches to attachments.
                // If the panel is open otherwise, it closes. If it is closed, it opens on
                // attachments. The emoji page ends hidden in every case.
                chatActivity.getChatViewMoreToolHolder().showData();
                if (expressionLayout.getVisibility() == View.VISIBLE) {
                    pictureLayout.setVisibility(View.VISIBLE);
                } else {
                    if (chatMessageToolsLayout.getVisibility() == View.VISIBLE) {
                        hideChatMessageToolsLayout();
                        pictureLayout.setVisibility(View.GONE);
                    } else {
                        shwoChatMessageToolsLayout();
                        pictureLayout.setVisibility(View.VISIBLE);
                    }
                }
                expressionLayout.setVisibility(View.GONE);
            }
        });

        initAudioView();

        voiceBtn = findViewById(R.id.voice_btn);
        voiceBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard();
                changeVoiceBtn();
                hideChatMessageToolsLayout();
            }
        });

        // 点击新消息提示后隐藏提示并滚动到底部
        messageBladderLayout = findViewById(R.id.message_bladder_layout);
        // Forcing the flag false makes isShowMessageBladderLayout hide the bubble, reset the count
        // and scroll to the bottom.
        messageBladderLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isShowMessageBladder = false;
                isShowMessageBladderLayout();
            }
        });
        // 设置@消息点击事件
        messageAtLayout = findViewById(R.id.chat_message_at_tips_layout);
        // Jumps to the @ message when it is already loaded. Otherwise, while the group still has
        // an unseen @ with a positive id, it sends LOAD_CHAT_AT_MSG with that id.
        messageAtLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatGroupEntity chatGroupEntity = DataManager.getInstance().getShowGroup();
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                long atMsgId = chatGroupEntity.getAtMsgId();
                boolean isHave = false;
                boolean isAt = chatGroupEntity.isAt();
                List<ChatMsgEntity> data = chatListAdapter.getData();
                int position = 0;
                for (int i = 0; i < data.size(); i++) {
                    if (atMsgId == data.get(i).getMsgId()) {
                        isHave = true;
                        position = i;
                        break;
                    }
                }
                if (isHave) { // 列表中包含相关消息内容
                    // 直接跳转到对应的消息位置
                    scrollToPosition(position);
                } else { // 列表不包含相关消息
                    // 要请求拉取@消息相关之前的消息
                    if (isAt && atMsgId > 0) {
                        BaseData atData = new BaseData.Builder().build();
                        atData.putData("LOAD_CHAT_AT_MSG", atMsgId);
                        ChatHomeMvpEven chatHomeMvpEven = new ChatHomeMvpEven();
                        chatHomeMvpEven.setData(atData);
                        chatHomeMvpEven.setTag("LOAD_CHAT_AT_MSG");
                        chatActivity.sendEven(chatHomeMvpEven);
                    }
                }
            }
        });
        setAtText();
        initList();
    }

    //  判断编辑框是否聚焦
    public boolean isEdtFocus(){
        return messageEd.isFocused();
    }

    public void notifyDataSetChanged() {
        chatListAdapter.notifyDataSetChanged();
    }

    /**
     * Tapping the voice whose file is currently loaded for playback stops it, clears its animation
     * and resumes game music. Any other voice starts playing by message id and local path. Once it
     * plays, game music pauses and the row's icon pulses with a scale animation; on error, music
     * resumes and a toast shows the failure text followed by the error message.
     */
    public void playVoice(ChatMsgEntity chatMsgEntity, View view) {
        VoiceEntity voiceEntity = chatMsgEntity.getVoiceEntity();
        if (audioManager != null) {
            String playFilepath = audioManager.getPlayFilepath();
            AppLog.e(TAG, "--------voiceEntity--22------>" + playFilepath);
            if (voiceEntity.getLocalPath().equals(playFilepath)) { //停止播放
                view.findViewById(R.id.voice_show_image).clearAnimation();
                audioManager.stopPlay();
                playGameBgm(true);
            } else {
                audioManager.play(chatMsgEntity.getMsgId(), voiceEntity.getLocalPath(), new AudioManager.AudioManagerErrorCallBack() {
                    @Override
                    public void onError(String msg) {
                        playGameBgm(true);
                        ToastUtils.showShort(LanguageManager.getInstance().getCurrentLocaleRes().getString(R.string.layout_show_toast_playback_failed) + msg);
                    }
                }, new AudioManager.AudioManagerPlayCallBack() {
                    @Override
                    public void playing() {
                        playGameBgm(false);
                        view.findViewById(R.id.voice_show_image).startAnimation(AppPicuterHelp.scaleAnimation());
                    }
                });
            }
        }
    }


    /**
     * On the UI thread, removes the first row whose msgId matches; later rows with the same id
     * stay.
     */
    void removeListViewData(ChatMsgEntity chatMsgEntity) {
        recyclerView.post(new Runnable() {
            @Override
            public void run() {

                int size = chatListAdapter.getData().size();
                for (int i = 0; i < size; i++) {
                    ChatMsgEntity msgEntity = chatListAdapter.getData().get(i);
                    if (msgEntity.getMsgId() == chatMsgEntity.getMsgId()) {
                        int pos = chatListAdapter.getData().indexOf(chatListAdapter.getData().get(i));
                        chatListAdapter.remove(pos);
                        break;
                    }
                }
            }
        });
    }

    public void resetView() {
        messageAtLayout.setVisibility(View.GONE);
        messageBladderLayout.setVisibility(View.GONE);
    }

    /**
     * Also clears the bubble flag, so the next incoming message scrolls instead of being counted.
     */
    void scrollToBottom() {

        isShowMessageBladder = false;
        LinearLayoutManager layoutManager1 = (LinearLayoutManager) recyclerView.getLayoutManager();
        layoutManager1.scrollToPositionWithOffset(getBottomDataPosition(), 0);
    }

    /**
     * The position is handed to the layout manager as an adapter position, with offset 0.
     */
    void scrollToPosition(int position) {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        linearLayoutManager.scrollToPositionWithOffset(position, 0);
    }

    void scrollToTop() {
        LinearLayoutManager layoutManager1 = (LinearLayoutManager) recyclerView.getLayoutManager();
        layoutManager1.scrollToPositionWithOffset(0, 0);
    }

    /**
     * Appends a mention token to the end of the input whatever the cursor position: "@[name] ", or
     * "[name] " when isRealName is set. The id goes into atIds and into atPlayers under the name,
     * so mentioning two players both named Ann gives atPlayers["Ann"] = [id1, id2].
     */
    public void setAtName(PlayerInfoEntity playerInfoEntity, boolean isRealName) {
        if (isRealName) {
            messageEd.getText().append("[").append(playerInfoEntity.getName()).append("]").append(" ");
        } else {
            messageEd.getText().append("@[").append(playerInfoEntity.getName()).append("]").append(" ");
        }
        atIds.add(playerInfoEntity.getPlayerId());
        if (atPlayers.get(playerInfoEntity.getName()) == null || atPlayers.get(playerInfoEntity.getName()).size() == 0) {
            // 需要可变列表，之后同名玩家会继续追加
            atPlayers.put(playerInfoEntity.getName(), new ArrayList<>(Collections.singletonList(playerInfoEntity.getPlayerId())));
        } else {
            atPlayers.get(playerInfoEntity.getName()).add(playerInfoEntity.getPlayerId());
        }
    }


    /**
     * Sets the @ tip text and sizes it by its GBK length: more than 10 bytes gets 9 dp, otherwise
     * 11 dp. Six Chinese characters (12 bytes) get 9 dp.
     */
    public void setAtText() {
        TextView tvSomeoneAtTips = findViewById(R.id.tv_someone_at_tips);
        tvSomeoneAtTips.setText(resources.getString(R.string.layout_show_at_tips_text));
        String test = tvSomeoneAtTips.getText().toString();
        try {
            //判断字符串长度
            if (test.getBytes("GBK").length > 10) {
                tvSomeoneAtTips.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9.0F);
            } else {
                tvSomeoneAtTips.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11.0F);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * VISIBLE shows the member count only for channel id 3, formatted with the current language's
     * locale; for other channels the view keeps its state. Any other visibility value is applied
     * directly.
     */
    public void setChatGroupPeopleNum(int visibility) {
        ChatGroupEntity chatGroupEntity = DataManager.getInstance().getShowGroup();
        if (visibility == View.VISIBLE) {
            if (chatGroupEntity.getChannelId() == 3) {
                GroupInfoEntity groupInfoEntity = chatGroupEntity.getGroupInfoEntity();
                int memberNum = groupInfoEntity.getMemberInfo().size();
                Resources currentLocaleRes = LanguageManager.getInstance().getCurrentLocaleRes();
                chatGroupPeopleNum.setText(String.format(currentLocaleRes.getConfiguration().locale, currentLocaleRes.getString(R.string.layout_show_gorup_member_num), memberNum));
                this.chatGroupPeopleNum.setVisibility(visibility);
            }
        } else {
            this.chatGroupPeopleNum.setVisibility(visibility);
        }
    }

    public void setEdiImgVisible(int visiable) {
        imgEdtTitle.setVisibility(visiable);
    }

    /**
     * Sets the title and sizes it by GBK length. Portrait uses 20 dp up to 10 bytes and 14 dp
     * above that, while landscape uses 14 dp either way; "Guild" (5 bytes) gets 20 dp in portrait.
     * setText sits inside the try, so if GBK is unavailable the old title stays.
     */
    public void setTitle(String title) {
        try {
            if (AppUtils.isPortrait()) {

                //判断字符串长度
                if (title.getBytes("GBK").length > 10) {
                    chatMessageTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0F);
                } else {
                    chatMessageTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20.0F);
                }
            } else {
                if (title.getBytes("GBK").length > 10) {
                    chatMessageTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0F);
                } else {
                    chatMessageTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0F);
                }
            }
            chatMessageTitle.setText(title);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles a mute query result. An already muted player gets a dialog with the end time
     * formatted as yyyy/MM/dd HH:mm and an unmute button that sends CHAT_SPEAK_REQ_LIFT. Otherwise
     * a two-choice dialog, titled with the player's name and parsed as HTML, offers the two mute
     * lengths.
     */
    void showChatSpeakDialog(ChatSpeakResEntity chatSpeakResEntity) {
        if (chatSpeakResEntity.isNoSpeak()) {
            String endTime = TimeUtil.stampToDate(Long.valueOf(chatSpeakResEntity.getEndDate()), "yyyy/MM/dd HH:mm");
            int muteUserTimeMsgStringId = ModuleResHelp.getStringId("layout_show_mute_user_time_msg");
            String muteUserTimeMsg = resources.getString(muteUserTimeMsgStringId);
            muteUserTimeMsg = muteUserTimeMsg + " " + endTime;
            new CommonSimpleDialog(chatActivity).setMessage(muteUserTimeMsg)
                    .setNegative(resources.getString(R.string.layout_show_cancel))
                    .setPositive(resources.getString(R.string.layout_show_unmute_user_msg))
                    .setPositiveClickListener(new CommonDialog.OnCommonClickListener() {
                        @Override
                        public void onClick(CommonDialog dialog) {
                            sendLiftChatStopSpeak(chatSpeakResEntity);
                            dialog.dismiss();
                        }
                    }).show();
        } else {
            PlayerInfoEntity playerInfoEntity = chatSpeakResEntity.getPlayerInfoEntity();
            String titleFormat = resources.getString(R.string.layout_show_mute_user_title_msg);
            String titleString = String.format(titleFormat, playerInfoEntity.getName());
            Map opt = chatSpeakResEntity.getOpt();

            // opt is a raw Map read with the Integer keys 2 and 1; each value is printed as it is,
            // between the mute label and the minute word.
            String item_1 = resources.getString(R.string.layout_show_mute) + " " + opt.get(2) + " " + resources.getString(R.string.tiem_minute);
            String item_2 = resources.getString(R.string.layout_show_mute) + " " + opt.get(1) + " " + resources.getString(R.string.tiem_minute);
            CommonSecondDialog commonSecondDialog = new CommonSecondDialog(chatActivity);
            commonSecondDialog.setFirstItem(item_1)
                    .setOnFirstItemClickListener(new CommonDialog.OnCommonClickListener() {
                        @Override
                        public void onClick(CommonDialog dialog) {
                            sendChatStopSpeak(chatSpeakResEntity, 2);
                            dialog.dismiss();
                        }
                    }).setSecondItem(item_2).setOnSecondItemClickListener(
                    new CommonDialog.OnCommonClickListener() {
                        @Override
                        public void onClick(CommonDialog dialog) {
                            sendChatStopSpeak(chatSpeakResEntity, 1);
                            dialog.dismiss();
                        }
                    }).setMessage(Html.fromHtml(titleString)).show();
        }
    }

    /**
     * Sizes the panel root to the given keyboard height and shows it, so the panel takes the
     * keyboard's place on screen.
     */
    void showKeyboardLayout(int keyboardHeight) {
        AppLog.e(TAG, "------------showKeyboardLayout--------->", keyboardHeight);
        View panelRoot = findViewById(R.id.chat_panel_root);
        ViewGroup.LayoutParams layoutParams = panelRoot.getLayoutParams();
        layoutParams.height = keyboardHeight;
        panelRoot.setLayoutParams(layoutParams);
        panelRoot.setVisibility(View.VISIBLE);
    }

    /**
     * Sets the fetching flag at once. After 100 ms it attaches the loading header only if the
     * header has no parent yet, which prevents a second copy, then scrolls to the top to reveal
     * it. addData removes the header again.
     */
    void showLoading() {
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (headLoadMoreView == null) {
                    return;
                }
                if (headLoadMoreView.getParent() == null) {
                    chatListAdapter.addHeaderView(headLoadMoreView);
                }
                scrollToTop();
            }
        }, 100L);
        chatListAdapter.setUpFetching(true);
        AppLog.e(TAG, "---------onUpFetch-----------------1");
    }

    /**
     * With no attachment tools (showData returns 0) only the send button is shown. Otherwise empty
     * input shows the more button and any text shows send.
     */
    public void showMoreBtn() {
        int showData = chatActivity.getChatViewMoreToolHolder().showData();
        if (showData == 0) {
            sendBtn.setVisibility(View.VISIBLE);
            moreBtn.setVisibility(View.GONE);
        } else {
            String mText = messageEd.getText().toString();
            if (TextUtils.isEmpty(mText)) {
                sendBtn.setVisibility(View.GONE);
                moreBtn.setVisibility(View.VISIBLE);
            } else {
                sendBtn.setVisibility(View.VISIBLE);
                moreBtn.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds the avatar popup for another player's message; own messages return before anything is
     * shown. Items go in this order: player info; private chat outside private chats; report;
     * block and buddy when friend functions are on; @ outside world, server and private channels;
     * and mute for the group admin outside world. The buddy item arrives later through its
     * callback. While the popup is open, the avatar's highlight view is shown.
     */
    public void showUserImgPopupWindow(View view, ChatMsgEntity chatMsgEntity) {
        List<Integer> popSize = new ArrayList<>();
        popSize.add(12);
        popSize.add(10);

        // Portrait rows hold one item and landscape rows two.
        int rowSize = AppUtils.isPortrait() ? 1 : 2;

        int verticalPopBg = ResourcesUtil.getMipmapId("vertical_pop_bg");
        int textViewBg = ResourcesUtil.getMipmapId("vertical_pop_btn_bg");
        int textSwitchBg = ResourcesUtil.getMipmapId("switch_status_btn_bg");
        int textColorId = ResourcesUtil.getColorIdRes("pop_text_color");
        int textEnableColorId = ResourcesUtil.getColorIdRes("pop_text_switch_color");
        int strokeTextColorId = ResourcesUtil.getColorIdRes("pop_stroke_text_color");
        int strokeEnableColorId = ResourcesUtil.getColorIdRes("pop_switch_stroke_color");
        ArrayList<CommonListPop.CommonItem> commonItems = new ArrayList<>();
        int popViewPadding = ResourcesUtil.getInteger("pop_view_padding");
        int strokeWidth = ResourcesUtil.getInteger("pop_item_stroke_width");
        CommonListPop popWindow = new CommonListPop(chatActivity)
                .setPopupOrientation(CommonListPop.VERTICAL)
                .setPopViewBg(verticalPopBg)
                .setPopupViewPadding(ScreenUtil.dip2px(view.getContext(), popViewPadding))
                .setTextViewBg(textViewBg)
                .setSwitchTextViewBg(textSwitchBg)
                .setTextViewWidth(ScreenUtil.dip2px(chatActivity, 100.0F))
                .setTextViewHeight(ScreenUtil.dip2px(chatActivity, 30.0F))
                .setTextColor(textColorId)
                .setSwitchTextColor(textEnableColorId)
                .setStrokeText(true)
                .setStrokeColor(strokeTextColorId)
                .setSwitchStrokeColor(strokeEnableColorId)
                .setStrokeWidth(strokeWidth)
                .setTextViewMargin(ScreenUtil.dip2px(view.getContext(), 2.0F))
                .setPopTextSize(popSize)
                .setRowSize(rowSize);

        ChatGroupEntity showGroup = DataManager.getInstance().getShowGroup();
        GroupInfoEntity groupInfoEntity = showGroup.getGroupInfoEntity();
        PlayerInfoEntity localUserData = DataManager.getInstance().getLocalUserData();
        if (chatMsgEntity.getSender() == localUserData.getPlayerId()) {
            //如果是自己则不显示
            return;
        }
        PlayerInfoEntity playerInfoEntity = chatMsgEntity.getPlayerInfoEntity();
        // Without player info no item is built and no popup is shown.
        if (playerInfoEntity != null) {
            // The info item is added first and unconditionally, so the list is non-empty whenever
            // this branch runs and the popup is shown.
            userPopItemUserInfo(commonItems, playerInfoEntity);

            if (showGroup.getChannelType() != ChatMsgProto.ChatMsg.ChannelType.CHANNEL_PRIVATE) {
                userPopItemPrivateChat(commonItems, localUserData, playerInfoEntity);
            }

            boolean isSwitchReport = AppSwitch.getInstance().isSwitch(13);
            if (isSwitchReport) {
                userPopItemReport(chatMsgEntity, commonItems);
            }
            if (chatActivity.isIsFriendFunction()) {
                BuddyProvider buddyProvider = (BuddyProvider) ARouter.getInstance().build("/talvilinPrefix/Buddy/Service").navigation();
                RequestBuddyApiData requestBuddyApiData = new RequestBuddyApiData();
                requestBuddyApiData.setPlayerId(playerInfoEntity.getPlayerId());
                boolean isSwitchBlack = AppSwitch.getInstance().isSwitch(20);
                if (isSwitchBlack) {
                    userPopItemBlacklist(commonItems, popWindow, playerInfoEntity, buddyProvider, requestBuddyApiData);
                }
                boolean isSwitchFriend = AppSwitch.getInstance().isSwitch(21);
                if (isSwitchFriend) {
                    userPopItemFriendOperate(popWindow, playerInfoEntity, buddyProvider, requestBuddyApiData);
                }
            }

            if (showGroup.getChannelType() != ChatMsgProto.ChatMsg.ChannelType.CHANNEL_WORLD && showGroup.getChannelType() != ChatMsgProto.ChatMsg.ChannelType.CHANNEL_SERVER && showGroup.getChannelType() != ChatMsgProto.ChatMsg.ChannelType.CHANNEL_PRIVATE && AppSwitch.getInstance().isSwitch(9)) {
                userPopItemAtPlayer(commonItems, playerInfoEntity);
            }

            if (showGroup.getChannelType() != ChatMsgProto.ChatMsg.ChannelType.CHANNEL_WORLD) {
                if (groupInfoEntity != null) {
                    long groupAdmin = groupInfoEntity.getGroupAdmin();
                    long playerId = localUserData.getPlayerId();
                    if (groupAdmin == playerId && AppSwitch.getInstance().isSwitch(1)) {
                        userPopItemForbidden(commonItems, showGroup, groupInfoEntity, playerInfoEntity);
                    }
                }
            }

            // Items are set after the asynchronous block and buddy lookups have started, and their
            // callbacks update this same popWindow.
            popWindow.setCommonItems(commonItems).initView(view.getContext());
            if (commonItems.size() > 0) {
                chatActivity.showPopWindow(popWindow, view);
            }
        }
        // isShowing is checked after showPopWindow, so the highlight appears only when the popup
        // actually opened.
        if (popWindow.isShowing()) {
            View headSelectView = view.findViewById(R.id.user_head_select_view);
            headSelectView.setVisibility(View.VISIBLE);
        }
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                View headSelectView = view.findViewById(R.id.user_head_select_view);
                headSelectView.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Tags that identify avatar popup items, so an item can be found again later, as
     * userPopItemFriendOperate does with ITEM_BLACK.
     */
    enum ItemTag {
        ITEM_INFO(0),
        ITEM_BLACK(1),
        ITEM_BUDDY(2),
        ITEM_MUTE(3),
        ITEM_AT(4),
        ITEM_PRIVATE_CHAT(5),
        ITEM_REPORT(6);
        int infoTag;

        ItemTag(int infoTag) {
            this.infoTag = infoTag;
        }
    }

    /**
     * Opens the tools panel. Portrait uses the last keyboard height but at least 30% of the screen
     * height: a 2000 px screen with a 500 px keyboard gives 600 px. Landscape ignores the keyboard
     * and uses 40%: a 1080 px screen gives 432 px. The list then scrolls to the bottom.
     */
    void shwoChatMessageToolsLayout() {
        int height = KeyboardUtil.getKeyboardHeight(chatActivity);
        if (AppUtils.isPortrait()) {
            int screenHeight = ScreenUtil.getScreenHeight(chatActivity);
            int minHeight = (int) (screenHeight * 0.3);
            if (height < minHeight) {
                height = minHeight;
            }
        } else {
            int screenHeight = ScreenUtil.getScreenHeight(chatActivity);
            height = (int) (screenHeight * 0.4);
        }
        ViewGroup.LayoutParams layoutParams = chatMessageToolsLayout.getLayoutParams();
        layoutParams.height = height;
        chatMessageToolsLayout.setLayoutParams(layoutParams);
        chatMessageToolsLayout.setVisibility(View.VISIBLE);
        scrollToBottom();
    }

    public void stopVoice() {
        audioManager.stopPlay();
    }

    /**
     * Shows and stores a translation. The text is the translation, a line break, then the "from"
     * label and the source language name. getName returns that name's string resource id as text,
     * parsed with Integer.parseInt, or null, which selects the unknown-language string. The row is
     * updated only when its view is found, but the text is stored on the matching message either
     * way, so a later translate tap reuses it.
     */
    public void transRsp(ChatTransRspEntity data) {
        View view = getMessageView(data.getMsgId(), R.id.text_layout);
        TextView tvTrans = view == null ? null : view.findViewById(R.id.tv_trans);

        String name = LanguageManager.LanguageValue.getName(data.getSourceLanguage());
        String s = "";
        if (name == null) {
            s = resources.getString(R.string.layout_show_unknown_language);
        } else {
            s = resources.getString(Integer.parseInt(name));
        }
        String transText = String.format("%s\n%s %s", data.getTranslatedText(), resources.getString(R.string.layout_show_trans_from), s);
        if (view != null) {
            tvTrans.setText(transText);
            tvTrans.setVisibility(View.VISIBLE);
            view.findViewById(R.id.msg_line).setVisibility(View.VISIBLE);
        }

        int size = chatListAdapter.getData().size();
        for (int i = 0; i < size; i++) {
            ChatMsgEntity item = chatListAdapter.getData().get(i);
            if (item.getMsgId() == data.getMsgId()) {
                item.setTransText(transText);
                if (i == size - 1)
                    scrollToBottom();
                break;
            }
        }
    }

    /**
     * 根据msgId更新对应的数据
     */
    void updateMsgData(List<ChatModle.ChatMsgEntityOpt> msgEntity) {
        // Applies updates by msgId. Walking from the last row backwards keeps the indices still to
        // be visited valid after a row is removed. Op 2 replaces the row with the given entity and
        // redraws it, op 1 removes it, and any other op leaves it; rows with no matching update
        // are not touched.
        List<ChatMsgEntity> data = chatListAdapter.getData();
        int numSize = data.size() - 1;
        for (int i = numSize; i >= 0; i--) {
            ChatMsgEntity chatMsgEntity = data.get(i);
            ChatModle.ChatMsgEntityOpt tempChatMsgOpt = null;
            // 根据msgData 中的 msgId找到chatList对应的数据
            for (ChatModle.ChatMsgEntityOpt entityOpt : msgEntity) {
                if (entityOpt.getChatMsgEntity().getMsgId() == chatMsgEntity.getMsgId()) {
                    tempChatMsgOpt = entityOpt;
                    break;
                }
            }
            if (tempChatMsgOpt != null) {
                if (tempChatMsgOpt.getOpt() == 2) {
                    data.set(i, tempChatMsgOpt.getChatMsgEntity()); // 获取msgData 里面的对应数据
                    chatListAdapter.notifyItemChanged(i);
                } else if (tempChatMsgOpt.getOpt() == 1) {
                    // 删除指定的消息
                    chatListAdapter.remove(i);
                }
                AppLog.e(TAG, "-----updateMsgData--2--->", data);
            }
        }
    }

    /**
     * 更新显示的群的备注
     */
    public void updateShowGroupRemark() {
        // Private chats edit the partner's remark, group chats rename the group, and other channel
        // types do nothing.
        ChatGroupEntity showGroup = DataManager.getInstance().getShowGroup();
        ChatMsgProto.ChatMsg.ChannelType channelType = showGroup.getChannelType();
        if (channelType == ChatMsgProto.ChatMsg.ChannelType.CHANNEL_PRIVATE) {
            PlayerInfoEntity playerInfoEntity = showGroup.getPlayerInfoEntity();
            buddyRemarkReq(playerInfoEntity);
        } else if (channelType == ChatMsgProto.ChatMsg.ChannelType.CHANNEL_GROUP) {
            updateGroupName(showGroup);
        }
    }

    /**
     * Sets the blocked flag on every loaded message from the given player: type 1 blocks, type 2
     * unblocks, other types change nothing. Rows are not redrawn here.
     */
    void updateUserBlackData(ChatBlackEntity chatBlackEntity) {
        List<ChatMsgEntity> data = chatListAdapter.getData();
        for (ChatMsgEntity tempChatMsgEntity : data) {
            if (tempChatMsgEntity.getPlayerInfoEntity() != null) {
                PlayerInfoEntity playerInfoEntity = tempChatMsgEntity.getPlayerInfoEntity();
                long palyerId = playerInfoEntity.getPlayerId();
                if (palyerId == chatBlackEntity.getPalyerId()) {
                    if (chatBlackEntity.getType() == 1) {
                        playerInfoEntity.setBlack(true);
                    } else if (chatBlackEntity.getType() == 2) {
                        playerInfoEntity.setBlack(false);
                    }
                }
            }
        }
    }


    /*** 更新用户信息，用户更改玩家信息后，通知聊天界面更新用户新的信息 */
    void updateUserInfo(PlayerInfoEntity playerInfoEntity) {
        // Merges new player info into every loaded message sent by that player; updateData reports
        // whether anything changed.
        List<ChatMsgEntity> data = chatListAdapter.getData();
        for (ChatMsgEntity tempChatMsgEntity : data) {
            PlayerInfoEntity tempPlayerInfo = tempChatMsgEntity.getPlayerInfoEntity();
            boolean equals = tempPlayerInfo.getPlayerId().equals(playerInfoEntity.getPlayerId());
            if (equals) {
                boolean update = tempPlayerInfo.updateData(playerInfoEntity);
                if (update) {
                    tempChatMsgEntity.setPlayerInfoEntity(tempPlayerInfo);
                }
            }
        }
        AppLog.e(TAG, "-----updateUserInfo------", Arrays.toString(data.toArray()));
        // replaceData with the same list runs on the UI thread and is skipped if freed has nulled
        // the adapter in the meantime.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {

                if (chatListAdapter != null) {
                    chatListAdapter.replaceData(data);
                }
            }
        });
    }
}
