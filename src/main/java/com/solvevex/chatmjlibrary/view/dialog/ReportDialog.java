/*
 * Shows a report dialog in which the user picks one of four reasons, can add free text, and
 * submits a report request about one player through a listener. addView supplies the inflated
 * content. initView binds the views, applies themed colors and images looked up by resource name,
 * then fills in localized strings. initEvent wires the reason buttons and the submit action.
 * Callers set the player, listener and optional chat message through chained setters, and the
 * player must be set before initView runs for the tip text to name them.
 */
package com.solvevex.chatmjlibrary.view.dialog;

import android.app.Activity;
import android.content.res.Resources;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvevex.baseLibrary.language.LanguageManager;
import com.solvevex.baseLibrary.mvp.ResponseListener;
import com.solvevex.baseLibrary.utils.ResourcesUtil;
import com.solvevex.baseLibrary.utils.ToastUtils;
import com.solvevex.chatmjlibrary.R;
import com.solvevex.chatmjlibrary.data.entity.ChatMsgEntity;
import com.solvevex.chatmjlibrary.data.entity.ChatReportReqEntity;
import com.solvevex.commonLibrary.data.PlayerInfoEntity;
import com.solvevex.commonLibrary.util.blockWord.BlockWordManager;
import com.solvevex.commonLibrary.view.dialog.CommonFirstLevelDialog;
import com.solvevex.commonLibrary.view.text.StrokeTextView;

/**
 * 类的介绍:举报
 */
public class ReportDialog extends CommonFirstLevelDialog {

    /**
     * These four constants are the values put into the request's reason field, while the on-screen
     * labels come from localized string resources, so changing a constant changes what is sent,
     * not what is shown.
     */
    private static final String Werben = "广告";  // 广告
    private static final String Fraud = "诈骗";  // 诈骗
    private static final String Bad = "不良信息";  // 不良信息
    private static final String Other = "其他";  // 其他

    private TextView chatReportTipText;
    private Button chatReprotWerbenBtn;
    private ImageView chatReprotWerbenSelect;
    private TextView chatReprotWerbenText;
    private Button chatReprotFraudBtn;
    private ImageView chatReprotFraudSelect;
    private TextView chatReprotFraudText;
    private Button chatReprotBadBtn;
    private ImageView chatReprotBadSelect;
    private TextView chatReprotBadText;
    private Button chatReprotOtherBtn;
    private ImageView chatReprotOtherSelect;
    private TextView chatReprotOtherText;
    private EditText chatReprotInputEd;
    private TextView chatReprotDefine;
    /**
     * The player being reported; while null, the tip text is left unset and the submit button only
     * closes the dialog.
     */
    private PlayerInfoEntity playerInfoEntity;
    private ReportListener listener;
    /**
     * The chosen reason, which is one of the four constants once initEvent has run; initEvent
     * starts it at the advertising one.
     */
    private String reason;
    /**
     * Optional message added to the request only when non-null.
     */
    private ChatMsgEntity chatMsgEntity;

    public ReportDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected View addView() {
        // Inflated with a null parent, so the root view's XML layout params are not applied at
        // this point.
        return LayoutInflater.from(getContext()).inflate(R.layout.chat_report_dialog_layout, null);
    }

    @Override
    protected void initView() {
        super.initView();

        chatReportTipText =  (TextView)findViewById(R.id.chat_report_tip_text);
        chatReprotWerbenBtn = (Button) findViewById(R.id.chat_reprot_werben_btn);
        chatReprotWerbenSelect = (ImageView) findViewById(R.id.chat_reprot_werben_select);
        chatReprotWerbenText = (TextView) findViewById(R.id.chat_reprot_werben_text);

        chatReprotFraudBtn = (Button) findViewById(R.id.chat_reprot_fraud_btn);
        chatReprotFraudSelect = (ImageView) findViewById(R.id.chat_reprot_fraud_select);
        chatReprotFraudText = (TextView) findViewById(R.id.chat_reprot_fraud_text);

        chatReprotBadBtn = (Button) findViewById(R.id.chat_reprot_bad_btn);
        chatReprotBadSelect = (ImageView) findViewById(R.id.chat_reprot_bad_select);
        chatReprotBadText = (TextView) findViewById(R.id.chat_reprot_bad_text);

        chatReprotOtherBtn = (Button) findViewById(R.id.chat_reprot_other_btn);
        chatReprotOtherSelect = (ImageView) findViewById(R.id.chat_reprot_other_select);
        chatReprotOtherText = (TextView) findViewById(R.id.chat_reprot_other_text);

        chatReprotInputEd = (EditText) findViewById(R.id.chat_reprot_input_ed);

        chatReprotDefine = (TextView) findViewById(R.id.chat_reprot_define);
        // initRes dereferences the fields assigned above, so it must stay after every findViewById
        // call or it hits null views.
        initRes();

        // Strings come from the language manager's current-locale resources rather than from the
        // context, so the texts follow the language the manager holds.
        Resources res = LanguageManager.getInstance().getCurrentLocaleRes();
        chatReprotWerbenText.setText(res.getString(R.string.layout_report_werben_text));
        chatReprotFraudText.setText(res.getString(R.string.layout_report_fraud_text));
        chatReprotBadText.setText(res.getString(R.string.layout_report_bad_text));
        chatReprotOtherText.setText(res.getString(R.string.layout_report_other_text));
        chatReprotDefine.setText(res.getString(R.string.layout_show_determine));
        chatReprotInputEd.setHint(res.getString(R.string.layout_report_information_text));
        // The tip is filled only when the player was set before this method ran; setting the
        // player afterwards leaves the tip text unchanged.
        if (playerInfoEntity != null){
            String playerNameColor = res.getString(ResourcesUtil.getStringId("chat_report_player_name_color_string"));
            // The format string receives the player name and then a color string, and the result
            // is rendered as HTML, so markup in the resource string takes effect.
            String reportTip = String.format(res.getString(R.string.layout_report_tip_text), playerInfoEntity.getName(), playerNameColor);
            chatReportTipText.setText(Html.fromHtml(reportTip));
        }
        setTitle(res.getString(R.string.layout_report_title_text));
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // All four marks are cleared before the default one is shown, so exactly one mark is
        // visible and it matches reason.
        cleanSelectBtn();
        // 广告默认选中
        chatReprotWerbenSelect.setVisibility(View.VISIBLE);
        reason = Werben;
        // Each reason button follows the same pattern: hide every mark, show its own, and record
        // its constant, so the visible mark and the stored reason stay in step.
        chatReprotWerbenBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cleanSelectBtn();
                chatReprotWerbenSelect.setVisibility(View.VISIBLE);
                reason = Werben;
            }
        });

        chatReprotFraudBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cleanSelectBtn();
                chatReprotFraudSelect.setVisibility(View.VISIBLE);
                reason = Fraud;
            }
        });

        chatReprotBadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cleanSelectBtn();
                chatReprotBadSelect.setVisibility(View.VISIBLE);
                reason = Bad;
            }
        });

        chatReprotOtherBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cleanSelectBtn();
                chatReprotOtherSelect.setVisibility(View.VISIBLE);
                reason = Other;
            }
        });

        chatReprotDefine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the request has nowhere to go, and without a player there is
                // no id to report, so the dialog simply closes.
                if (listener == null || playerInfoEntity == null){
                    dismiss();
                    return;
                }

                ChatReportReqEntity.ChatReportReqEntityBuilder builder = ChatReportReqEntity.ChatReportReqEntityBuilder.aChatReportReqEntity()
                        .withReason(reason)
                        .withReportedPlayerId(playerInfoEntity.getPlayerId());

                String text =  chatReprotInputEd.getText().toString();
                // Text with a blocked word is disallowed content. In that case
                // only a warning is shown, nothing is sent, and the dialog stays open so the text
                // can be edited.
                Resources res = LanguageManager.getInstance().getCurrentLocaleRes();
                if (BlockWordManager.getInstance().isBlockword(text)){
                    ToastUtils.showShortSafe(res.getString(R.string.layout_show_toast_content_illegal));
                }else {
                    // Empty input adds no attachment, leaving that part of the request unset.
                    if (!TextUtils.isEmpty(text)){
                        builder.withAttach(text);
                    }

                    if (chatMsgEntity != null){
                        builder.withChatMsgEntity(chatMsgEntity);
                    }
                    // This dialog sends nothing itself; it shows the success toast, hands the
                    // built request to the listener, and closes.
                    ToastUtils.showShortSafe(res.getString(R.string.layout_report_res_toast_text));
                    listener.onComplete(builder.build());
                    dismiss();
                }
            }
        });
    }

    /**
     * INVISIBLE keeps each mark's layout space, so switching the selection does not shift the
     * rows.
     */
    private void cleanSelectBtn(){
        chatReprotWerbenSelect.setVisibility(View.INVISIBLE);
        chatReprotFraudSelect.setVisibility(View.INVISIBLE);
        chatReprotBadSelect.setVisibility(View.INVISIBLE);
        chatReprotOtherSelect.setVisibility(View.INVISIBLE);
    }

    /**
     * Applies themed colors and images looked up by resource name through ResourcesUtil; each
     * color value is passed straight to setTextColor, setHintTextColor or setBackgroundColor.
     */
    private void initRes() {
        // 提示文本颜色
        int chatReportTipTextColor = ResourcesUtil.getColorIdRes("chat_report_tip_text_color");
        chatReportTipText.setTextColor(chatReportTipTextColor);

        // 原因文本颜色
        int chatReportReasonTextColor = ResourcesUtil.getColorIdRes("chat_report_reason_text_color");
        chatReprotWerbenText.setTextColor(chatReportReasonTextColor);
        chatReprotFraudText.setTextColor(chatReportReasonTextColor);
        chatReprotBadText.setTextColor(chatReportReasonTextColor);
        chatReprotOtherText.setTextColor(chatReportReasonTextColor);

        // 输入框文字颜色
        int chatReportInputTextColor = ResourcesUtil.getColorIdRes("chat_report_input_text_color");
        int chatReportInputTextHintColor = ResourcesUtil.getColorIdRes("chat_report_input_text_hint_color");
        chatReprotInputEd.setTextColor(chatReportInputTextColor);
        chatReprotInputEd.setHintTextColor(chatReportInputTextHintColor);

        // 发送按钮文字颜色
        int chatReportSendBtnTextColor = ResourcesUtil.getColorIdRes("chat_report_send_btn_text_color");
        int chatReportSendBtnTextStrokeColor = ResourcesUtil.getColorIdRes("chat_report_send_btn_text_stroke_color");
        // This local shadows the field and fetches the same view again as a StrokeTextView, so the
        // layout's chat_reprot_define view must be a StrokeTextView or the cast throws.
        StrokeTextView chatReprotDefine = (StrokeTextView) findViewById(R.id.chat_reprot_define);
        chatReprotDefine.setStrokeTextColor(chatReportSendBtnTextColor);
        chatReprotDefine.setStrokeColor(chatReportSendBtnTextStrokeColor);

        // 发送按钮颜色
        int chatReportSendBtnBgColor = ResourcesUtil.getColorIdRes("chat_report_send_btn_bg_color");
        findViewById(R.id.img_chat_reprot_define).setBackgroundColor(chatReportSendBtnBgColor);

        // 选择框
        int chatReportRadioBg = ResourcesUtil.getMipmapId("chat_report_radio_bg");
        int chatReportRadioSelect = ResourcesUtil.getMipmapId("chat_report_radio_select");
        chatReprotWerbenBtn.setBackgroundResource(chatReportRadioBg);
        chatReprotWerbenSelect.setImageResource(chatReportRadioSelect);

        chatReprotFraudBtn.setBackgroundResource(chatReportRadioBg);
        chatReprotFraudSelect.setImageResource(chatReportRadioSelect);

        chatReprotBadBtn.setBackgroundResource(chatReportRadioBg);
        chatReprotBadSelect.setImageResource(chatReportRadioSelect);

        chatReprotOtherBtn.setBackgroundResource(chatReportRadioBg);
        chatReprotOtherSelect.setImageResource(chatReportRadioSelect);

        // 输入框背景
        int chatReportInputBg = ResourcesUtil.getMipmapId("chat_report_input_bg");
        chatReprotInputEd.setBackgroundResource(chatReportInputBg);

        // 发送按钮按钮
        int chatReportSendBtnImg = ResourcesUtil.getMipmapId("chat_report_send_btn_img");
        ((ImageView)findViewById(R.id.img_chat_reprot_define)).setImageResource(chatReportSendBtnImg);
    }

    /**
     * The setters return this so they chain; listener and player are read again when submit is
     * clicked, so setting them after initView still affects submission.
     */
    public ReportDialog setPlayerInfoEntity(PlayerInfoEntity playerInfoEntity) {
        this.playerInfoEntity = playerInfoEntity;
        return this;
    }

    public ReportDialog setListener(ReportListener listener) {
        this.listener = listener;
        return this;
    }

    public ReportDialog setChatMsgEntity(ChatMsgEntity chatMsgEntity) {
        this.chatMsgEntity = chatMsgEntity;
        return this;
    }

    /**
     * Receives the built report request through the inherited ResponseListener callback.
     */
    public static interface ReportListener extends ResponseListener<ChatReportReqEntity>{

    }
}
