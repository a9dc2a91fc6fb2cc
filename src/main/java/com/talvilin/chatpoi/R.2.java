package com.talvilin.chatpoi;

// Resource constants class. The nested id and drawable classes alias the matching constants from the chat_buddy_all_sdk resources.
public final class R {

	public static final class id {
		public static final int view = com.talvilin.chat_buddy_all_sdk.R.id.view;
		public static final int user_head_frame_image = com.talvilin.chat_buddy_all_sdk.R.id.user_head_frame_image;
		public static final int user_image = com.talvilin.chat_buddy_all_sdk.R.id.user_image;
		public static final int user_image_layout = com.talvilin.chat_buddy_all_sdk.R.id.user_image_layout;
		public static final int user_image_bg = com.talvilin.chat_buddy_all_sdk.R.id.user_image_bg;
		public static final int user_head_select_view = com.talvilin.chat_buddy_all_sdk.R.id.user_head_select_view;
		public static final int voice_show_image = com.talvilin.chat_buddy_all_sdk.R.id.voice_show_image;
		public static final int voice_red_dot = com.talvilin.chat_buddy_all_sdk.R.id.voice_red_dot;
		public static final int voice_time_text = com.talvilin.chat_buddy_all_sdk.R.id.voice_time_text;
		public static final int voice_layout = com.talvilin.chat_buddy_all_sdk.R.id.voice_layout;
		public static final int voice_btn = com.talvilin.chat_buddy_all_sdk.R.id.voice_btn;
		public static final int view_horizontal_center = com.talvilin.chat_buddy_all_sdk.R.id.view_horizontal_center;
		public static final int user_name_text = com.talvilin.chat_buddy_all_sdk.R.id.user_name_text;
		public static final int user_name_last_extra_text = com.talvilin.chat_buddy_all_sdk.R.id.user_name_last_extra_text;
		public static final int user_name_first_extra_text = com.talvilin.chat_buddy_all_sdk.R.id.user_name_first_extra_text;
		public static final int user_level_text = com.talvilin.chat_buddy_all_sdk.R.id.user_level_text;
		public static final int user_info_at_layout = com.talvilin.chat_buddy_all_sdk.R.id.user_info_at_layout;
		public static final int unity_activity_root_content_view = com.talvilin.chat_buddy_all_sdk.R.id.unity_activity_root_content_view;
		public static final int unity_content = com.talvilin.chat_buddy_all_sdk.R.id.unity_content;
	}

	public static final class drawable {
		public static final int group_member_online_size_bg = com.talvilin.chat_buddy_all_sdk.R.drawable.group_member_online_size_bg;
		public static final int audio_cacel_layout_send_bg = com.talvilin.chat_buddy_all_sdk.R.drawable.audio_cacel_layout_send_bg;
		public static final int audio_cacel_layout_cacel_bg = com.talvilin.chat_buddy_all_sdk.R.drawable.audio_cacel_layout_cacel_bg;
		public static final int audio_volume_bg_coe = com.talvilin.chat_buddy_all_sdk.R.drawable.audio_volume_bg_coe;
		public static final int audio_volume_bg = com.talvilin.chat_buddy_all_sdk.R.drawable.audio_volume_bg;
		public static final int chat_enter_bg = com.talvilin.chat_buddy_all_sdk.R.drawable.chat_enter_bg;
		public static final int chat_msg_tips_bg = com.talvilin.chat_buddy_all_sdk.R.drawable.chat_msg_tips_bg;
		public static final int chat_message_dialog_mask = com.talvilin.chat_buddy_all_sdk.R.drawable.chat_message_dialog_mask;
		public static final int chat_message_level_bg = com.talvilin.chat_buddy_all_sdk.R.drawable.chat_message_level_bg;
		public static final int chat_message_text_self_bg = com.talvilin.chat_buddy_all_sdk.R.drawable.chat_message_text_self_bg;
		public static final int chat_message_tiem_bg = com.talvilin.chat_buddy_all_sdk.R.drawable.chat_message_tiem_bg;
		public static final int chat_prop_money_text_bg = com.talvilin.chat_buddy_all_sdk.R.drawable.chat_prop_money_text_bg;
		public static final int chat_message_group_n_bg = com.talvilin.chat_buddy_all_sdk.R.drawable.chat_message_group_n_bg;
		public static final int chat_message_group_y_bg = com.talvilin.chat_buddy_all_sdk.R.drawable.chat_message_group_y_bg;
		public static final int chat_message_text_bg = com.talvilin.chat_buddy_all_sdk.R.drawable.chat_message_text_bg;
		public static final int chat_message_bg = com.talvilin.chat_buddy_all_sdk.R.drawable.chat_message_bg;
		public static final int chat_more_tool_bg = com.talvilin.chat_buddy_all_sdk.R.drawable.chat_more_tool_bg;
		public static final int chat_channel_btn_bg = com.talvilin.chat_buddy_all_sdk.R.drawable.chat_channel_btn_bg;
		public static final int dividing_line_bg = com.talvilin.chat_buddy_all_sdk.R.drawable.dividing_line_bg;
		public static final int common_text_image_def_bg = com.talvilin.chat_buddy_all_sdk.R.drawable.common_text_image_def_bg;
		public static final int common_input_bg = com.talvilin.chat_buddy_all_sdk.R.drawable.common_input_bg;
		public static final int popup_item_bg = com.talvilin.chat_buddy_all_sdk.R.drawable.popup_item_bg;
		public static final int vertical_popup_bg = com.talvilin.chat_buddy_all_sdk.R.drawable.vertical_popup_bg;
		public static final int progressbar_bg = com.talvilin.chat_buddy_all_sdk.R.drawable.progressbar_bg;
		public static final int menu_bottom_bg = com.talvilin.chat_buddy_all_sdk.R.drawable.menu_bottom_bg;
		public static final int common_popup_mask = com.talvilin.chat_buddy_all_sdk.R.drawable.common_popup_mask;
	}

}
