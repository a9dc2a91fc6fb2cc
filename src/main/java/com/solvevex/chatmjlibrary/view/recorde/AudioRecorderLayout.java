/*
 * Shows a press-and-hold voice recording panel, driven by touches on a send button that the host
 * supplies, and reports start, stop, cancel and too-short outcomes through a listener. Touches go
 * from that button's touch listener to initButtonTouch, which moves a three-state machine;
 * changeState then swaps the panel's visibility, images, tip text and icon tint to match. The host
 * must call setSend_audio_btn before any press, because state changes show and hide that button's
 * parent. The host must also call startAudio once recording has begun, since a release is only
 * treated as a real stop or cancel after that call.
 */
package com.solvevex.chatmjlibrary.view.recorde;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvevex.baseLibrary.app.BaseApp;
import com.solvevex.baseLibrary.language.LanguageManager;
import com.solvevex.baseLibrary.log.AppLog;
import com.solvevex.baseLibrary.utils.ResourcesUtil;
import com.solvevex.baseLibrary.utils.ScreenUtil;
import com.solvevex.chatmjlibrary.ChatPermissions;
import com.solvevex.chatmjlibrary.R;

public class AudioRecorderLayout extends LinearLayout {
    private AudioFinishRecorderListener mListener;//录音完成后的回调
    /**
     * States used by changeState: normal hides the panel, recording shows the send look, and
     * want-to-cancel shows the cancel look.
     */
    private static final int STATE_NORMAL          = 1;
    private static final int STATE_RECORDERING     = 2;
    private static final int STATE_WANT_TO_CALCEL  = 3;
    private static final int AUDIO_VOLUME_W        = 50;
    private static final int AUDIO_VOLUME_MARGIN_TOP = 10;
    private static final int AUDIO_VOLUME_MAX        = 10;
    /**
     * Slack in pixels above and below this view, used by wantToCancel only while the touch layout
     * has not yet been measured.
     */
    private static final int DISTANCE_Y_CANCEL     = 50;
    private static final String TAG                  = "AudioRecorderLayout";
    private ConstraintLayout radio_view_layout;
    private LinearLayout audio_volume_layout;
    private LinearLayout lly_audio_volume_scroll;
    private ImageView    audio_cancel_layout;
    private ViewGroup    audio_touch_layout;
    private TextView     audio_touch_text;
    private ImageView    audio_icon_image;
    /**
     * Starts as normal. Because changeState skips work when the state is unchanged, a reset from
     * this initial value touches no views.
     */
    private int     mCurState        = STATE_NORMAL;//当前状态
    private boolean isRecordering    = false;//是否正在录音
    /**
     * Time of the last press in milliseconds, compared on release against a 1000 ms minimum; reset
     * sets it back to zero.
     */
    private long    mTime;
    private boolean mReady;//是否已准备好录音
    private final int    AUDIO_VOLUME_H   = 0;
    private       Button send_audio_btn;  //底部显示那个按钮
    /**
     * Refreshed on every measure pass. While it is above zero, it becomes the upward drag distance
     * that triggers cancel.
     */
    private       int    audio_touch_layoutMeasuredHeight;



    public AudioRecorderLayout(Context context) {
        super(context);
        init(context);
    }

    public AudioRecorderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AudioRecorderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // The layout is inflated without a parent and then added, so the child takes this
        // LinearLayout's default layout params.
        addView(LayoutInflater.from(context).inflate(R.layout.audio_recorder_layout, null, false));
        radio_view_layout = findViewById(R.id.radio_view_layout);
        audio_volume_layout = findViewById(R.id.audio_volume_layout);
        lly_audio_volume_scroll = findViewById(R.id.lly_audio_volume_scroll);
        audio_cancel_layout = findViewById(R.id.audio_cancel_layout);
        audio_touch_layout       = findViewById(R.id.audio_touch_layout);
        audio_touch_text         = findViewById(R.id.audio_touch_text);
        audio_icon_image         = findViewById(R.id.audio_icon_image);

        // Both helpers look views up by id, so they must run after the inflated layout has been
        // added.
        initImgResId();
        initColorResId();

    }

    /** -------处理触摸事件--------- */
    private boolean initButtonTouch(MotionEvent event) {
        // Events come from the send button's touch listener, so x and y are relative to that
        // button; y goes negative as the finger moves above it.
        int action = event.getAction();
        int x      = (int) event.getX();
        int y      = (int) event.getY();
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                // Moves only change state after startAudio has set isRecordering, so dragging
                // before recording begins has no effect.
                if (isRecordering) {
                    if (wantToCancel(x, y)) {
                        changeState(STATE_WANT_TO_CALCEL);
                    } else {
                        changeState(STATE_RECORDERING);
                    }
                }
                break;
            case MotionEvent.ACTION_DOWN:
                // A press shows the recording panel and starts the timer before onStart fires.
                // mReady stays false until the host calls startAudio.
                changeState(STATE_RECORDERING);
                mTime = System.currentTimeMillis();
                if (mListener != null) {
                    mListener.onStart();
                }
                break;
            case MotionEvent.ACTION_UP:
                // If startAudio was never called, release just resets, and no onStop, onCancel or
                // onTooShort callback fires.
                if (!mReady) {
                    reset();
                    return true;
                }
                AppLog.i(TAG, "----------mCurState:" + mCurState);
                long time = System.currentTimeMillis();//获取当前时间
                // Example: a press at t=5000 and a release at t=5800 gives 800 ms, which is under
                // 1000, so onTooShort fires even if the finger ended in the cancel area.
                if (!isRecordering || time - mTime < 1000) {
                    if (mListener != null) {//录音时间太短
                        mListener.onTooShort();
                    }
                } else {
                    // The callback depends on the last state set by move events: still over the
                    // button gives onStop, and dragged past the cancel line gives onCancel.
                    if (mCurState == STATE_RECORDERING) {//正常录音状态下抬起
                        if (mListener != null) {
                            mListener.onStop();
                        }
                    } else if (mCurState == STATE_WANT_TO_CALCEL) {
                        //滑动到取消区域后抬起，不发送
                        if (mListener != null) {
                            mListener.onCancel();
                        }
                    }
                }
                reset();
                break;
            // A cancelled gesture reports onCancel regardless of mReady or duration, then resets.
            case MotionEvent.ACTION_CANCEL:
                if (mListener != null) {
                    mListener.onCancel();
                }
                reset();
                break;
        }
        return true;
    }

    /** 改变状态 */
    private void changeState(int state) {
        // The guard keeps repeated moves within the same zone from redoing view updates. It also
        // means send_audio_btn is first used on a real state change, not on the initial reset.
        if (this.mCurState != state) {
            mCurState = state;
            ViewGroup.LayoutParams radio_logo_view_layout_params = audio_cancel_layout.getLayoutParams();
            int height = ScreenUtil.dip2px(getContext(), 60);

            switch (mCurState) {
                case STATE_NORMAL:
                    radio_view_layout.setVisibility(View.GONE);
                    ((ViewGroup) send_audio_btn.getParent()).setVisibility(View.VISIBLE);
                    break;
                case STATE_RECORDERING:
                    radio_view_layout.setVisibility(View.VISIBLE);
                    ((ViewGroup) send_audio_btn.getParent()).setVisibility(View.GONE);
                    // The image is looked up by resource name through ResourcesUtil rather than by
                    // an R id.
                    int currentResId = ResourcesUtil.getMipmapId("chat_audio_cancel_layout_send_bg");
                    audio_cancel_layout.setImageResource(currentResId);
                    // The tip text comes from LanguageManager's current locale resources, so it
                    // follows the locale that manager holds.
                    audio_touch_text.setText(LanguageManager.getInstance().getCurrentLocaleRes().getString(R.string.layout_show_audio_view_tip_send_text));
                    audio_touch_layout.findViewById(R.id.audio_touch_layout_cancel).setVisibility(View.GONE);
                    audio_touch_layout.findViewById(R.id.audio_touch_layout_send).setVisibility(View.VISIBLE);
                    int icon_Color = ResourcesUtil.getColorIdRes("recording_audio_icon_color");
                    // A lookup result of zero skips the tint and leaves whatever filter was set
                    // before. The normal state never clears it.
                    if (icon_Color != 0) {
                        audio_icon_image.setColorFilter(icon_Color);
                    }
                    break;
                case STATE_WANT_TO_CALCEL:
                    radio_view_layout.setVisibility(View.VISIBLE);
                    ((ViewGroup) send_audio_btn.getParent()).setVisibility(View.GONE);
                    currentResId = ResourcesUtil.getMipmapId("chat_audio_cancel_layout_cancel_bg");
                    audio_cancel_layout.setImageResource(currentResId);
                    audio_touch_text.setText(LanguageManager.getInstance().getCurrentLocaleRes().getString(R.string.layout_show_audio_view_tip_cancel_text));
                    audio_touch_layout.findViewById(R.id.audio_touch_layout_cancel).setVisibility(View.VISIBLE);
                    audio_touch_layout.findViewById(R.id.audio_touch_layout_send).setVisibility(View.GONE);
                    icon_Color = ResourcesUtil.getColorIdRes("cancel_audio_icon_color");
                    if (icon_Color != 0) {
                        audio_icon_image.setColorFilter(icon_Color);
                    }
                    break;
            }
        }
    }

    /** -------尝试检测是否要取消录音---------- */
    private boolean wantToCancel(int x, int y) {
        // Once the touch layout is measured, only dragging above the button by more than its
        // height cancels. For example, with a height of 120 px, y = -130 cancels and y = -100 does
        // not. Before any measure, leaving a 50 px band above or below this view's height cancels.
        if (audio_touch_layoutMeasuredHeight > 0) {
            if (y < (-audio_touch_layoutMeasuredHeight)) {
                return true;
            }
            return false;
        }
        if (y < -DISTANCE_Y_CANCEL || y > getHeight() + DISTANCE_Y_CANCEL) {
            return true;
        }
        return false;
    }

    /** -----------设置统一的语言颜色资源-------- */
    public void initColorResId() {
        //设置背景色
        int radio_view_layout_color_id = ResourcesUtil.getColorId("radio_view_layout_color");
        // getColorId is used here as a resource id for setBackgroundResource. getColorIdRes, used
        // below, is passed straight to setTextColor as a colour value.
        findViewById(R.id.radio_view_layout).setBackgroundResource(radio_view_layout_color_id);

        //语音时间
        int colorIdRes = ResourcesUtil.getColorIdRes("tv_radio_time_color");
        TextView tv_radio_time = findViewById(R.id.tv_radio_time);
        tv_radio_time.setTextColor(colorIdRes);

        int audio_touch_text_color = ResourcesUtil.getColorIdRes("audio_touch_text_color");
        TextView audio_touch_text = findViewById(R.id.audio_touch_text);
        audio_touch_text.setTextColor(audio_touch_text_color);

    }

    /** -----------设置统一的图片资源-------- */
    public void initImgResId() {
        // Images are resolved by name once, at init. Here the cancel area's background is set,
        // whereas changeState swaps its foreground image.
        int radio_logo_layout_id = ResourcesUtil.getMipmapId("radio_logo_layout_bg");
        findViewById(R.id.radio_logo_layout).setBackgroundResource(radio_logo_layout_id);

        int img_audio_animation_res_id = ResourcesUtil.getMipmapId("audio_animation_bg");
        ((ImageView) findViewById(R.id.img_audio_animation)).setImageResource(img_audio_animation_res_id);

        int audio_animation_scroll_id = ResourcesUtil.getMipmapId("audio_animation_scroll_bg");
        ((ImageView) findViewById(R.id.img_audio_animation_scroll)).setImageResource(audio_animation_scroll_id);

        int audio_icon_id = ResourcesUtil.getMipmapId("chat_audio_icon");
        ((ImageView) findViewById(R.id.audio_icon_image)).setImageResource(audio_icon_id);

        //设置取消背景图
        int audio_cancel_layout_res_id = ResourcesUtil.getMipmapId("chat_audio_cancel_layout_send_bg");
        findViewById(R.id.audio_cancel_layout).setBackgroundResource(audio_cancel_layout_res_id);

        int audio_layout_bottom_cancel_bg_id = ResourcesUtil.getMipmapId("audio_layout_bottom_cancel_bg");
        findViewById(R.id.audio_touch_layout_cancel).setBackgroundResource(audio_layout_bottom_cancel_bg_id);


        int audio_layout_bottom_send_id = ResourcesUtil.getMipmapId("audio_layout_bottom_bg");
        findViewById(R.id.audio_touch_layout_send).setBackgroundResource(audio_layout_bottom_send_id);
    }

    /** ----------在代码中产生新的音量条 ---------- */
    private LinearLayout newAudioVolumeImage() {
        // Creates one full-width bar, 7 dp tall, coloured from the current locale resources.
        LinearLayout llyAudioVolumeImage = new LinearLayout(getContext());
        int           audio_volume_h     = ScreenUtil.dip2px(BaseApp.getInstance(), 7);
        llyAudioVolumeImage.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, audio_volume_h));
        llyAudioVolumeImage.setBackgroundColor(LanguageManager.getInstance().getCurrentLocaleRes().getColor(R.color.color_5BDC81));
        return llyAudioVolumeImage;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The height is cached after measuring so that wantToCancel can read it during touch
        // handling without measuring.
        audio_touch_layoutMeasuredHeight = audio_touch_layout.getMeasuredHeight();
    }

    /**
     * 恢复初始状态
     */
    public void reset() {
        // Clearing both flags means any later release counts as not ready until startAudio is
        // called again.
        isRecordering = false;
        mReady = false;
        mTime = 0;
        changeState(STATE_NORMAL);

    }

    /**
     * 根据音量百分比设置音量条高度
     */
    public void setVolumePercentage(double progressPercentage) {
        // Values outside 0..1 are ignored rather than clamped, which keeps the previous bar
        // height. If 50 dp converts to 150 px, then 0.5 gives 75 px.
        if (progressPercentage < 0) return;
        if (progressPercentage > 1) return;
        ViewGroup.LayoutParams layoutParams = lly_audio_volume_scroll.getLayoutParams();
        layoutParams.height = (int) (ScreenUtil.dip2px(getContext(), 50) * progressPercentage);
        lly_audio_volume_scroll.setLayoutParams(layoutParams);

    }

    /**
     * 开始录音
     */
    public void startAudio() {
        // Both flags must be true for moves to switch state and for a release to report stop or
        // cancel.
        isRecordering = true;
        mReady        = true;
    }

    /** ---------设置发送按钮 ------------- */
    public void setSend_audio_btn(Button btn) {
        this.send_audio_btn = btn;

        this.send_audio_btn.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touches are handled only when ChatPermissions.requestRecordAudio returns true.
                // Otherwise they are consumed and ignored, with no state change or callback.
                if (ChatPermissions.requestRecordAudio()) {
                   // Keeps parents such as scrolling containers from intercepting the gesture and
                   // sending ACTION_CANCEL partway through.
                   getParent().requestDisallowInterceptTouchEvent(true);//防止父布局拦截触摸事件
                    initButtonTouch(event);
                }
                // Returning true consumes every event, so the button keeps receiving the move and
                // up events of the gesture.
                return true;
            }
        });
    }

    /**-----------设置监听--------------*/
    public void setAudioFinishRecorderListener(AudioFinishRecorderListener listener) {
        // The listener is optional: every callback is null-checked, so without one the panel still
        // changes state but reports nothing.
        mListener = listener;
    }

    /** --------定义回调接口------------------- */
    public interface AudioFinishRecorderListener {
        void onStart();//按下开始录音

        void onStop();//停止录制，结束通知

        void onCancel();//取消录音

        void onTooShort();//录制时间太短
    }
}
