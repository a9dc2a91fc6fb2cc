/*
 * Builds and wires the custom chat message views for three kinds of JSON payload: a shared prop, a
 * team invite and a prayer message. getView inflates the self layout for type 0 or the other-side
 * layout for any other type. It reads only the base type code with Gson and hands the same JSON
 * and view to one fill method, which parses the full payload and makes only its own section
 * visible. bindView is called later with the same JSON and attaches click listeners that parse it
 * again and send a Gson-serialized request through CommonUnityHelp.messageFromSdk. bindView uses
 * the three looked-up views without null checks, so each layout must contain all three clickable
 * ids.
 */
package com.talvilin.chatpoi;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solvevex.assemblyview.baseData.action.ActionData;
import com.solvevex.baseLibrary.language.LanguageManager;
import com.solvevex.baseLibrary.log.AppLog;
import com.solvevex.baseLibrary.utils.ScreenUtil;
import com.solvevex.baseLibrary.utils.ToastUtils;
import com.solvevex.chatmjlibrary.data.DataManager;
import com.solvevex.chatmjlibrary.unity.UnityData;
import com.solvevex.commonLibrary.assembly.BaseAssembly;
import com.solvevex.commonLibrary.data.PlayerInfoEntity;
import com.solvevex.commonLibrary.unity.CommonUnityData;
import com.solvevex.commonLibrary.unity.CommonUnityHelp;
import com.solvevex.commonLibrary.util.image.AppPicuterHelp;
import com.solvevex.commonLibrary.view.text.StrokeTextView;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PoiAssmblyManager extends BaseAssembly {
    /**
     * Log tag passed to AppLog by the three fill methods.
     */
    private static String TAG = PoiAssmblyManager.class.getSimpleName();

    /**
     * Returns the filled view, or null when the type code is not one of the three handled ones or
     * when parsing or filling throws.
     */
    @Override
    public View getView(Context context, String data, int type) {
        //type: 0 --- right  1 ---left
        LayoutInflater inflater = LayoutInflater.from(context);
        // Only type 0 selects the self layout; 1 and any other value select the other-side layout.
        View view;
        if (type == 0) {//right
            view = inflater.inflate(R.layout.poi_custom_msg_layout_self, null, false);//自定义的layout文件
        } else {//left
            view = inflater.inflate(R.layout.poi_custom_msg_layout_other, null, false);//自定义的layout文件
        }
        // Inflating with a null parent leaves the root without layout params, so full width and
        // wrap-content height are set here before the view is returned.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        //这边可以按照业务类型进行划分
        try {
            // This first pass reads only the base type code. A null or empty string makes Gson
            // return null, so getType throws and the catch below makes the method return null.
            CommonUnityData.BaseUnityData baseUnityData = new Gson().fromJson(data, CommonUnityData.BaseUnityData.class);
            if (baseUnityData.getType() == UnityData.DataType.ShareProp.getTypeCode()) {
                // The prop view takes no type, so both sides fill it the same way.
                return getSharePropView(data, view);
            } else if (baseUnityData.getType() == UnityData.DataType.InviteTeam.getTypeCode()) {
                return getInviteTeamView(data, view, type);
            } else if (baseUnityData.getType() == UnityData.DataType.PrayMssage.getTypeCode()) {
                return getPrayMessageView(data, view, type);
            }
        } catch (Throwable e) {
            // Catching Throwable covers malformed JSON and missing views in the layout alike; the
            // method then falls through to return null.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Attaches all three listeners whenever the payload is one of the handled types, whichever it
     * is. The views must come from getView, because the three ids are looked up without null
     * checks.
     */
    @Override
    public void bindView(View ViewContent, String data) {
        // An empty payload leaves the view without listeners.
        if (TextUtils.isEmpty(data)) return;
        CommonUnityData.BaseUnityData baseUnityData = new Gson().fromJson(data, CommonUnityData.BaseUnityData.class);
        // Any other type code returns early, which matches the three cases getView can build.
        if (baseUnityData.getType() != UnityData.DataType.ShareProp.getTypeCode() &&
                baseUnityData.getType() != UnityData.DataType.InviteTeam.getTypeCode() &&
                baseUnityData.getType() != UnityData.DataType.PrayMssage.getTypeCode()) return;

        // The local player is read once here, and every listener uses this snapshot at click time
        // rather than reading it again.
        PlayerInfoEntity localUserData = DataManager.getInstance().getLocalUserData();
        View sharePropLayout = ViewContent.findViewById(R.id.share_prop_layout);
        // A prop tap sends a Jump message with view description "equipView" and ex id 0. It
        // carries the whole original payload as info, with the local player id used as both user
        // id and player id.
        sharePropLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stopVoice();
                UnityData.JumpInfo jumpDesc = new UnityData.JumpInfo();
                CommonUnityData.CommonJumpInfo jumpInfo =
                        jumpDesc.setPlayerInfo(new CommonUnityData.UnityPlayerInfo.Builder().userId(localUserData.getPlayerId())
                                .playerId(localUserData.getPlayerId()).build()).setViewDesc("equipView")
                                .setEx_id(0).setInfo(data);
                // Type and main type are set on the built jump info before serialization, so the
                // message goes out with the common Jump type code and main type 0.
                jumpInfo.setType(CommonUnityData.CommonDataType.Jump.getTypeCode());
                jumpInfo.setMainType(0);
                String desc = new Gson().toJson(jumpInfo);
                CommonUnityHelp.messageFromSdk(desc);
            }
        });

        View shareUptJoinBtn = ViewContent.findViewById(R.id.share_team_up_join_btn);
        // The join button parses the captured payload again and acts only for InviteTeam payloads;
        // a tap on any other type does nothing.
        shareUptJoinBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stopVoice();
                try {
                    CommonUnityData.BaseUnityData baseUnityData = new Gson().fromJson(data, CommonUnityData.BaseUnityData.class);
                    if (baseUnityData.getType() == UnityData.DataType.InviteTeam.getTypeCode()) {
                        UnityData.InviteTeam inviteTeam = new Gson().fromJson(data, UnityData.InviteTeam.class);
                        // Status 2 shows the team-full toast and status 4 the already-joined
                        // toast. Every other value sends an AddTeam request, including 3, which
                        // getInviteTeamView disables the button for on the other side.
                        int teamStatus = inviteTeam.getTeamStatus();
                        if (teamStatus == 2) {
                            ToastUtils.showShortSafe(R.string.poi_layout_show_tip_team_full);
                        } else if (teamStatus == 4) {
                            ToastUtils.showShortSafe(R.string.poi_layout_show_tip_joined);
                        } else {
                            // The request describes the local player by id, level and name, and
                            // uses the invite's room id as the team id.
                            UnityData.AddTeam addTeam = new UnityData.AddTeam.Builder().dataType(UnityData.DataType.AddTeam)
                                    .type(UnityData.DataType.AddTeam.getTypeCode())
                                    .payerInfo(new CommonUnityData.UnityPlayerInfo.Builder().userId(localUserData.getPlayerId())
                                            .playerId(localUserData.getPlayerId())
                                            .level(localUserData.getLevel())
                                            .name(localUserData.getName()).build())
                                    .teamId(inviteTeam.getRoomId()).build();
                            String desc = new Gson().toJson(addTeam);
                            CommonUnityHelp.messageFromSdk(desc);
                        }
                    }
                } catch (Throwable e) {
                    // A parse or send failure is printed and nothing is sent.
                    e.printStackTrace();
                }
            }
        });

        View prayBtnLayout = ViewContent.findViewById(R.id.add_pray_message_btn);
        // Unlike the other two listeners, this one does not call stopVoice first.
        prayBtnLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    CommonUnityData.BaseUnityData baseUnityData = new Gson().fromJson(data, CommonUnityData.BaseUnityData.class);
                    if (baseUnityData.getType() == UnityData.DataType.PrayMssage.getTypeCode()) {
                        UnityData.PrayMssage prayMssage = new Gson().fromJson(data, UnityData.PrayMssage.class);
                        // Status 1 shows the pray-full toast and status 2 the invalid toast. Any
                        // other value sends an OptionPlayer request carrying only the prayer id.
                        int prayStatus = prayMssage.getPrayStatus();
                        if (prayStatus == 1) {//满
                            ToastUtils.showShortSafe(R.string.poi_layout_show_pray_full);
                        } else if (prayStatus == 2) {//祈福已经失效
                            ToastUtils.showShortSafe(R.string.poi_layout_show_pray_invalidation);
                        } else {
                            UnityData.OptionPlayer optionPlayer = new UnityData.OptionPlayer.Builder().dataType(UnityData.DataType.OptionPlayer)
                                    .type(UnityData.DataType.OptionPlayer.getTypeCode())
                                    .prayId(prayMssage.getPrayId())
                                    .build();
                            CommonUnityHelp.messageFromSdk(new Gson().toJson(optionPlayer));
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // TODO: 点击停止播放音频

    private void stopVoice() {

    }

    @Override
    public void assemblyOnClick(ActionData actionData) {

    }

    /**
     * Fills the prop section with the level text, the score, three icons, a gem row, a class icon
     * and a star row, and returns the same view. It returns null only when the payload cannot be
     * parsed into a ShareProp.
     */
    private View getSharePropView(String json, View view) {
        UnityData.ShareProp shareProp = null;
        try {
            shareProp = new Gson().fromJson(json, UnityData.ShareProp.class);
        } catch (Throwable e) {
            AppLog.e(TAG, e.getMessage());
        }

        // Gson failure is logged above and also ends here with null, so getView returns null.
        if (shareProp == null) return null;
        LinearLayout myPropLayout = view.findViewById(R.id.share_prop_layout);
        TextView propItemLevelText = (TextView) myPropLayout.findViewById(R.id.prop_item_level_text);
        myPropLayout.setVisibility(View.VISIBLE);
        propItemLevelText.setText(shareProp.getLevel());
        TextView popMonLayout = (TextView) myPropLayout.findViewById(R.id.pop_money_text);
        // The score is turned into text with String.valueOf before it is set.
        popMonLayout.setText(String.valueOf(shareProp.getScore()));
        ImageView propFrameBg = (ImageView) myPropLayout.findViewById(R.id.prop_frame_bg);
        ImageView propImage = (ImageView) myPropLayout.findViewById(R.id.prop_item_image);
        ImageView propBg = (ImageView) myPropLayout.findViewById(R.id.prop_bg);
        int equipType = shareProp.getRareType();
        int quality = shareProp.getQuality();
        int equipId = shareProp.getEquipId();
        int bkIndex = shareProp.getBkNewIndex();
        // The three icons load only when equip id, rare type and quality are all positive;
        // otherwise the images keep their layout defaults. Example: equipId 1001, quality 3,
        // bkIndex 2 loads [1001] into the item image and [3, 2] into both the background and the
        // frame, each under its own category number.
        if (equipId > 0 && equipType > 0 && quality > 0) {
            ArrayList<Integer> iconId = new ArrayList<>();
            iconId.add(equipId);
            // The class name is the tag passed on every icon load in this class.
            AppPicuterHelp.loadUnityIcon(PoiAssmblyManager.this.getClass().getName(), 5, iconId, propImage);
            ArrayList<Integer> propBgIndex = new ArrayList<>();
            propBgIndex.add(quality);
            propBgIndex.add(bkIndex);
            AppPicuterHelp.loadUnityIcon(PoiAssmblyManager.this.getClass().getName(), 10, propBgIndex, propBg);
            ArrayList<Integer> frameIds = new ArrayList<>();
            frameIds.add(quality);
            frameIds.add(bkIndex);
            AppPicuterHelp.loadUnityIcon(PoiAssmblyManager.this.getClass().getName(), 8, frameIds, propFrameBg);
        }
        // 宝石
        LinearLayout ll_prop_gem = view.findViewById(R.id.ll_prop_gem);
        // The gem row is optional in the layout, and its old children are cleared so that filling
        // the same view again does not stack duplicate slots.
        if (ll_prop_gem != null) {
            if (ll_prop_gem.getChildCount() > 0) {
                ll_prop_gem.removeAllViews();
            }
            List<UnityData.GemSlots> gemSlots = shareProp.getEquipGemSlots();
            if (gemSlots != null) {
                int gemSize = gemSlots.size();
                // Each slot becomes a FrameLayout holding a 12dp frame image and, on top, a 9dp
                // gem image centered with a 1dp margin.
                for (int i = 0; i < gemSize; i++) {
                    UnityData.GemSlots gemSlot = gemSlots.get(i);
                    FrameLayout frameLayout = new FrameLayout(ll_prop_gem.getContext());
                    ImageView imgGemFrame = new ImageView(ll_prop_gem.getContext());
                    ImageView imgGemImage = new ImageView(ll_prop_gem.getContext());
                    // The child is added before its params are read, because addView gives it the
                    // parent's default params; before that, getLayoutParams would be null.
                    ll_prop_gem.addView(frameLayout);
                    ViewGroup.LayoutParams frameLayoutParams = frameLayout.getLayoutParams();
                    frameLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    frameLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    frameLayout.setLayoutParams(frameLayoutParams);
                    // Adding the images to the FrameLayout gives them FrameLayout.LayoutParams,
                    // which makes the cast in the gem image setup valid.
                    frameLayout.addView(imgGemFrame);
                    frameLayout.addView(imgGemImage);

                    ViewGroup.LayoutParams layoutParams = imgGemFrame.getLayoutParams();
                    layoutParams.width = ScreenUtil.dip2px(ll_prop_gem.getContext(), 12);
                    layoutParams.height = ScreenUtil.dip2px(ll_prop_gem.getContext(), 12);
                    imgGemFrame.setImageResource(R.mipmap.prop_gem_frame);
                    imgGemFrame.setLayoutParams(layoutParams);

                    FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) imgGemImage.getLayoutParams();
                    layoutParams1.height = ScreenUtil.dip2px(ll_prop_gem.getContext(), 9);
                    layoutParams1.width = ScreenUtil.dip2px(ll_prop_gem.getContext(), 9);
                    layoutParams1.gravity = Gravity.CENTER;
                    int matige = ScreenUtil.dip2px(ll_prop_gem.getContext(), 1);
                    layoutParams1.setMargins(matige, matige, matige, matige);
                    imgGemImage.setScaleType(ImageView.ScaleType.FIT_XY);
                    // Status 1 shows the locked icon narrowed to 6dp wide and kept at 9dp high.
                    // Status 3 loads the gem icon by gem id. Any other status leaves only the
                    // empty frame.
                    if (gemSlot.getSlotStatus() == 1) {
                        layoutParams1.width = ScreenUtil.dip2px(ll_prop_gem.getContext(), 6);
                        imgGemImage.setImageResource(R.mipmap.prop_gem_locked);
                    } else if (gemSlot.getSlotStatus() == 3) {
                        int gemId = gemSlot.getGemId();
                        ArrayList<Integer> integers = new ArrayList<>();
                        integers.add(gemId);
                        AppPicuterHelp.loadUnityIcon(PoiAssmblyManager.this.getClass().getName(), 5, integers, imgGemImage);
                    }
                    // The params are applied after the locked case may have narrowed the width.
                    imgGemImage.setLayoutParams(layoutParams1);
                }
            }
        }
        //阶级图标
        final ImageView img_prop_class = view.findViewById(R.id.img_prop_class);
        // The class icon stays hidden until the load callback confirms that its result belongs to
        // this view.
        img_prop_class.setVisibility(View.GONE);
        // The class icon is looked up by the pair [bkIndex, stageNewIndex].
        ArrayList<Integer> classIds = new ArrayList<>();
        classIds.add(bkIndex);
        classIds.add(shareProp.getStageNewIndex());
        final String tag = PoiAssmblyManager.this.getClass().getName();
        AppPicuterHelp.loadUnityIcon(tag, 9, classIds, img_prop_class, new AppPicuterHelp.AppPicuterByteDataListener() {
            @Override
            public void onError(int code, String msg) {
                img_prop_class.setVisibility(View.GONE);
            }

            @Override
            public void onComplete(byte[] data) {
                // The bitmap is applied only if the tag stored on the image under
                // AppPictureHelp_image_view_tag equals the class name followed by "9". A result
                // that does not match that tag leaves the icon hidden.
                String tagStr = tag + "9";
                Object app_pictureHelp_image_view_tag = img_prop_class.getTag(com.solvevex.commonLibrary.R.id.AppPictureHelp_image_view_tag);
                AppLog.e(TAG, "--------loadUnityIcon---------->");
                if (app_pictureHelp_image_view_tag.equals(tagStr)) {
                    img_prop_class.setVisibility(View.VISIBLE);
                    // The loader hands back raw bytes, which are decoded into a bitmap here.
                    Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                    img_prop_class.setImageBitmap(bitmap);
                }

            }
        });
        // 星级
        LinearLayout ll_prop_star = view.findViewById(R.id.ll_prop_star);
        // Draws maxStar 8dp stars and fills the first starNum of them. Example: max 5 and count 3
        // gives three prop_star and two prop_star_null, while max 5 and count 5 gives five
        // prop_star_full. A count above the max fills every star with the ordinary icon.
        if (ll_prop_star != null) {
            if (ll_prop_star.getChildCount() > 0) {
                ll_prop_star.removeAllViews();
            }
            int maxStar = shareProp.getDisplayMaxStarNum();
            int starNum = shareProp.getDisplayStarNum();
            if (maxStar > 0) {
                for (int i = 1; i <= maxStar; i++) {
                    ImageView imgStar = new ImageView(ll_prop_star.getContext());
                    // As with the gems, the star is added first so that it has params to size.
                    ll_prop_star.addView(imgStar);
                    ViewGroup.LayoutParams layoutParams = imgStar.getLayoutParams();
                    layoutParams.height = ScreenUtil.dip2px(ll_prop_star.getContext(), 8);
                    layoutParams.width = ScreenUtil.dip2px(ll_prop_star.getContext(), 8);
                    if (i <= starNum) {
                        if (starNum == maxStar) {//满星
                            imgStar.setImageResource(R.mipmap.prop_star_full);
                        } else {
                            imgStar.setImageResource(R.mipmap.prop_star);
                        }
                    } else {
                        imgStar.setImageResource(R.mipmap.prop_star_null);
                    }
                    imgStar.setLayoutParams(layoutParams);
                }
            }

        }
        return view;
    }

    /**
     * First applies the open-invite styling, then overrides it in order for in-team, full, expired
     * and self-side cases. Later steps win, so the self-side hiding of the join area comes last.
     * Returns null only when parsing fails.
     */
    private View getInviteTeamView(String json, View view, int type) {
        UnityData.InviteTeam inviteTeam = null;
        try {
            inviteTeam = new Gson().fromJson(json, UnityData.InviteTeam.class);
        } catch (Throwable e) {
            AppLog.e(TAG, e.getMessage());
        }
        if (inviteTeam == null) return null;
        Resources localeRes = LanguageManager.getInstance().getCurrentLocaleRes();
        // The title is a localized format string filled with the current level, using the language
        // manager's resources rather than the context's.
        String desc = String.format(localeRes.getString(R.string.poi_layout_show_invite_team_desc), inviteTeam.getCurrentLevel());
        RelativeLayout shareTeamUpLayout = (RelativeLayout) view.findViewById(R.id.share_team_up_layout);//分享布局
        shareTeamUpLayout.setVisibility(View.VISIBLE);
        TextView shareUptTitleText = (TextView) view.findViewById(R.id.share_team_up_title_text);//标题
        StrokeTextView shareUptLevelText = (StrokeTextView) view.findViewById(R.id.share_team_up_size_text);
        FrameLayout shreUpJoinBg = (FrameLayout) view.findViewById(R.id.share_team_up_join_bg);
        StrokeTextView shreUpJoinButton = (StrokeTextView) view.findViewById(R.id.share_team_up_join_btn);//按钮
        FrameLayout shareUpBgLayout = (FrameLayout) view.findViewById(R.id.share_team_up_layout_bg);//背景
        RelativeLayout joinLayout = (RelativeLayout) view.findViewById(R.id.join_layout);
        TextView teamSizeText = (TextView) view.findViewById(R.id.tv_share_team_up_size_text);

        shreUpJoinButton.setText(localeRes.getString(R.string.poi_layout_show_join));
        try {
            // The GBK byte length serves as a rough width measure: a Chinese character counts 2
            // bytes and ASCII counts 1. So 15 Chinese characters (30 bytes) keep 13dp, while 16
            // (32 bytes) drop to 11dp.
            byte[] strBytes = desc.getBytes("GBK");
            if (strBytes.length > 30) {
                shareUptTitleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
            } else {
                shareUptTitleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            }
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        shareUptTitleText.setText(desc);
        // These defaults show the invite as joinable, with an enabled button, yellow backgrounds
        // and a visible member count.
        shreUpJoinButton.setStrokeColor(localeRes.getColor(R.color.color_775717));
        shreUpJoinButton.setEnabled(true);
        shreUpJoinBg.setBackgroundResource(R.mipmap.share_team_up_join_y_bg);
        shareUptLevelText.setStrokeTextColor(localeRes.getColor(R.color.colorWhite));
        shareUpBgLayout.setBackgroundResource(R.mipmap.share_team_up_other_y_bg);
        shareUptLevelText.setVisibility(View.VISIBLE);
        joinLayout.setVisibility(View.VISIBLE);
        teamSizeText.setText(localeRes.getString(R.string.poi_layout_show_team_size));
        teamSizeText.setTextColor(localeRes.getColor(R.color.color_75432e));
        teamSizeText.setVisibility(View.VISIBLE);
        shareUptTitleText.setTextColor(localeRes.getColor(R.color.color_75432e));

        // Member count text such as "3/5"; it is set at the end of the method, even when the count
        // view is hidden.
        String levelText = String.format(Locale.getDefault(), "%d/%d", inviteTeam.getCurNum(), inviteTeam.getLimitNum());
        int teamStatus = inviteTeam.getTeamStatus();


        // Being in the team disables the button only on the other side, since the self side hides
        // the whole join area below anyway.
        if (inviteTeam.isInTeam()) {//已经在队伍里
            if (type == 1) {
                shreUpJoinBg.setBackgroundResource(R.mipmap.share_team_up_join_n_bg);
                shreUpJoinButton.setStrokeColor(localeRes.getColor(R.color.color_White_00));
                shreUpJoinButton.setText(localeRes.getString(R.string.poi_layout_show_disabled));
                shreUpJoinButton.setEnabled(false);
            }
        }
        // A full team only recolors the count. The button stays enabled, and its listener shows
        // the team-full toast.
        if (teamStatus == 2) {//满
            shareUptLevelText.setStrokeTextColor(localeRes.getColor(R.color.color_75432e));
        } else if (teamStatus == 3) {//邀请组队已经失效
            shareUpBgLayout.setBackgroundResource(R.mipmap.share_team_up_other_n_bg);
            shareUptLevelText.setVisibility(View.GONE);
            if (type == 0) {
                teamSizeText.setText(localeRes.getString(R.string.poi_layout_show_the_team_has_been_dismissed));//已解散
                teamSizeText.setTextColor(localeRes.getColor(R.color.color_Black_40));
            } else {
                shareUptTitleText.setTextColor(localeRes.getColor(R.color.color_Black_40));
                teamSizeText.setVisibility(View.GONE);
                shreUpJoinBg.setBackgroundResource(R.mipmap.share_team_up_join_n_bg);
                shreUpJoinButton.setStrokeColor(localeRes.getColor(R.color.color_White_00));
                shreUpJoinButton.setText(localeRes.getString(R.string.poi_layout_show_disabled));
                shreUpJoinButton.setEnabled(false);
            }
            shareUptTitleText.setText(localeRes.getString(R.string.poi_layout_show_invitation_expired));//邀请已经失效
        }
        // The self side always hides the join area and sets the grey join background, whatever the
        // status.
        if (type == 0) {
            shreUpJoinBg.setBackgroundResource(R.mipmap.share_team_up_join_n_bg);
            joinLayout.setVisibility(View.GONE);//隐藏
        }
        shareUptLevelText.setText(levelText);
        return view;
    }

    /**
     * Fills the prayer section with the have-count, the status styling, progress and three icons,
     * and returns the same view. It returns null only when parsing fails.
     */
    private View getPrayMessageView(String json, View view, int type) {
        UnityData.PrayMssage prayMssage = null;
        try {
            prayMssage = new Gson().fromJson(json, UnityData.PrayMssage.class);
        } catch (Throwable e) {
            AppLog.e(TAG, e.getMessage());
        }
        // The parsed object is logged even when it is null.
        AppLog.e(TAG, "------------>", prayMssage);
        if (prayMssage == null) return null;

        Resources localeRes = LanguageManager.getInstance().getCurrentLocaleRes();

        LinearLayout prayMsgLayout = view.findViewById(R.id.pray_mssage_layout);
        prayMsgLayout.setVisibility(View.VISIBLE);
        TextView prayCurrentNum = (TextView) prayMsgLayout.findViewById(R.id.pray_mssage_have_num_text);
        // The have-count is always shown on the self side. On the other side it is set only when
        // the payload's syn flag is true; otherwise the text keeps whatever it already held.
        if (type == 0) {//自己的群聊
            AppLog.e(TAG, "---pray_mssage_have_num_text------111---->");
            prayCurrentNum.setText(String.valueOf(prayMssage.getHaveNum()));
        } else {
            //判断是别人的;同步状态
            boolean syn = prayMssage.isSyn();
            if (syn) {
                AppLog.e(TAG, "---pray_mssage_have_num_text------2222---->");
                prayCurrentNum.setText(String.valueOf(prayMssage.getHaveNum()));
            }
        }

        FrameLayout prayLayout = prayMsgLayout.findViewById(R.id.fl_pray_message_progress);
        ProgressBar prayProgress = prayMsgLayout.findViewById(R.id.pb_pray_message_progress);
        TextView prayProgressSize = prayMsgLayout.findViewById(R.id.pray_progress_size);
        StrokeTextView prayBtn = prayMsgLayout.findViewById(R.id.pray_btn_show_text);//祈福文字
        TextView prayMssageInvalid = prayMsgLayout.findViewById(R.id.pray_was_invalid);
        TextView prayProgressDesc = prayMsgLayout.findViewById(R.id.pray_message_progress);
        View prayAddView = prayMsgLayout.findViewById(R.id.pray_mssage_join_bg);
        View selfDataView = prayMsgLayout.findViewById(R.id.ll_self_chips_number);
        // These defaults show an active prayer, and the status 2 branch below overrides them.
        prayBtn.setText(localeRes.getString(R.string.poi_layout_show_pray_view_text));
        prayBtn.setStrokeColor(localeRes.getColor(R.color.color_775717));
        prayMssageInvalid.setVisibility(View.GONE);
        prayAddView.setBackgroundResource(R.mipmap.share_team_up_join_y_bg);
        prayMsgLayout.setBackgroundResource(R.mipmap.pray_message_layout_bg);
        prayLayout.setVisibility(View.VISIBLE);
        selfDataView.setVisibility(View.VISIBLE);
        prayProgressDesc.setText(localeRes.getString(R.string.poi_layout_show_pray_view_text));
        prayProgressDesc.setTextColor(localeRes.getColor(R.color.color_75432e));
        int prayStatus = prayMssage.getPrayStatus();
        // Status 2 switches to the disabled backgrounds and hides the progress and the self chips
        // row. The other side shows the was-invalid text, and the self side puts the invalid
        // message in the progress description instead.
        if (prayStatus == 2) {//失效
            prayMsgLayout.setBackgroundResource(R.mipmap.pray_message_layout_disabled_bg);
            prayBtn.setStrokeColor(localeRes.getColor(R.color.color_White_00));
            prayAddView.setBackgroundResource(R.mipmap.share_team_up_join_n_bg);
            prayLayout.setVisibility(View.GONE);
            selfDataView.setVisibility(View.GONE);
            if (type == 1) {//别人的祈福
                prayMssageInvalid.setText(localeRes.getString(R.string.poi_layout_show_pray_was_invalid));
                prayMssageInvalid.setVisibility(View.VISIBLE);
            } else {//自己的祈福
                prayProgressDesc.setText(localeRes.getString(R.string.poi_layout_show_pray_msg_invalid));
                prayProgressDesc.setTextColor(localeRes.getColor(R.color.color_Black_40));
            }
        }

        // The self side never gets the add button container.
        if (type == 0) {//我自己的
            view.findViewById(R.id.rl_add_pray_message_btn).setVisibility(View.GONE);
        }


        int sum = prayMssage.getSum();
        int curNum = prayMssage.getCurNum();
        // Progress is a truncated percentage: 7 of 9 gives 77.7, stored as 77, with the text
        // "7/9". When sum is zero or negative, the bar is set to 0 and the size text is left
        // unchanged.
        if (sum > 0) {
            prayProgress.setProgress((int) ((double) curNum / (double) sum * 100));
            prayProgressSize.setText(String.format(Locale.getDefault(), "%d/%d", curNum, sum));
        } else {
            prayProgress.setProgress(0);
        }

        ImageView imgPrayMssageIcon = prayMsgLayout.findViewById(R.id.pray_mssage_icon_img);
        ImageView imgPrayMsgIconBg = prayMsgLayout.findViewById(R.id.pray_mssage_icon_bg_img);
        ImageView imgPrayMssageFrame = prayMsgLayout.findViewById(R.id.pray_message_icon_frame_img);
        // The chip icon loads only for a positive chip id.
        int chipId = prayMssage.getChipId();
        if (chipId > 0) {
            ArrayList<Integer> integers = new ArrayList<>();
            integers.add(chipId);
            AppPicuterHelp.loadUnityIcon(PoiAssmblyManager.this.getClass().getName(),
                    5,
                    integers, imgPrayMssageIcon);
        }
        int quality = prayMssage.getQuality();
        // A positive quality drives both the icon frame and the icon background, each loaded under
        // its own category number with the same one-element list.
        if (quality > 0) {
            ArrayList<Integer> integers = new ArrayList<>();
            integers.add(quality);
            AppPicuterHelp.loadUnityIcon(PoiAssmblyManager.this.getClass().getName(),
                    6,
                    integers,
                    imgPrayMssageFrame);

            ArrayList<Integer> integerBg = new ArrayList<>();
            integerBg.add(quality);
            AppPicuterHelp.loadUnityIcon(PoiAssmblyManager.this.getClass().getName(),
                    7,
                    integerBg,
                    imgPrayMsgIconBg);
        }
        return view;
    }
}
