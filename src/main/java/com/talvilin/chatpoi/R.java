package com.talvilin.chatpoi;

// Nested resource-id holders that point at the matching ids in the chat_buddy_all_sdk library.
public final class R {
    public static final class mipmap {
        public static final int at_group_member_bg = com.talvilin.chat_buddy_all_sdk.R.mipmap.at_group_member_bg;
        public static final int at_group_member_item_bg_normal = com.talvilin.chat_buddy_all_sdk.R.mipmap.at_group_member_item_bg_normal;
        public static final int at_group_member_item_bg_select = com.talvilin.chat_buddy_all_sdk.R.mipmap.at_group_member_item_bg_select;
        public static final int at_tip_bg = com.talvilin.chat_buddy_all_sdk.R.mipmap.at_tip_bg;
        public static final int at_tip_icon = com.talvilin.chat_buddy_all_sdk.R.mipmap.at_tip_icon;
        public static final int audio_animation_bg = com.talvilin.chat_buddy_all_sdk.R.mipmap.audio_animation_bg;
        public static final int audio_animation_scroll_bg = com.talvilin.chat_buddy_all_sdk.R.mipmap.audio_animation_scroll_bg;
        public static final int audio_layout_bottom_bg = com.talvilin.chat_buddy_all_sdk.R.mipmap.audio_layout_bottom_bg;
        public static final int audio_layout_bottom_cancel_bg = com.talvilin.chat_buddy_all_sdk.R.mipmap.audio_layout_bottom_cancel_bg;
        public static final int audio_volume_bg = com.talvilin.chat_buddy_all_sdk.R.mipmap.audio_volume_bg;

        public static final int btn_bg = com.talvilin.chat_buddy_all_sdk.R.mipmap.btn_bg;
        public static final int camera_icon = com.talvilin.chat_buddy_all_sdk.R.mipmap.camera_icon;
        public static final int cancel_btn_bg = com.talvilin.chat_buddy_all_sdk.R.mipmap.cancel_btn_bg;
        public static final int channel_head_bg = com.talvilin.chat_buddy_all_sdk.R.mipmap.channel_head_bg;
        public static final int channel_setting_icon = com.talvilin.chat_buddy_all_sdk.R.mipmap.channel_setting_icon;
        public static final int chat_audio_cancel_layout_cancel_bg = com.talvilin.chat_buddy_all_sdk.R.mipmap.chat_audio_cancel_layout_cancel_bg;
        public static final int chat_audio_cancel_layout_send_bg = com.talvilin.chat_buddy_all_sdk.R.mipmap.chat_audio_cancel_layout_send_bg;
        public static final int chat_audio_icon = com.talvilin.chat_buddy_all_sdk.R.mipmap.chat_audio_icon;
        public static final int chat_close_btn_bg = com.talvilin.chat_buddy_all_sdk.R.mipmap.chat_close_btn_bg;
        public static final int chat_close_icon = com.talvilin.chat_buddy_all_sdk.R.mipmap.chat_close_icon;
        public static final int chat_enter_bg = com.talvilin.chat_buddy_all_sdk.R.mipmap.chat_enter_bg;
        public static final int chat_group_item_bg = com.talvilin.chat_buddy_all_sdk.R.mipmap.chat_group_item_bg;
        public static final int chat_group_item_bg_select = com.talvilin.chat_buddy_all_sdk.R.mipmap.chat_group_item_bg_select;
        public static final int chat_message_level_bg = com.talvilin.chat_buddy_all_sdk.R.mipmap.chat_message_level_bg;
        public static final int chat_message_title_bg = com.talvilin.chat_buddy_all_sdk.R.mipmap.chat_message_title_bg;
        public static final int chat_more_tool_item_bg = com.talvilin.chat_buddy_all_sdk.R.mipmap.chat_more_tool_item_bg;
        public static final int chat_not_disturb = com.talvilin.chat_buddy_all_sdk.R.mipmap.chat_not_disturb;
        public static final int chat_view_red_dot = com.talvilin.chat_buddy_all_sdk.R.mipmap.chat_view_red_dot;
        public static final int close_icon = com.talvilin.chat_buddy_all_sdk.R.mipmap.close_icon;
        public static final int coe_at_tip_bg = com.talvilin.chat_buddy_all_sdk.R.mipmap.coe_at_tip_bg;
        public static final int coe_at_tip_icon = com.talvilin.chat_buddy_all_sdk.R.mipmap.coe_at_tip_icon;
        public static final int coe_audio_animation_bg = com.talvilin.chat_buddy_all_sdk.R.mipmap.coe_audio_animation_bg;
        public static final int coe_audio_animation_scroll_bg = com.talvilin.chat_buddy_all_sdk.R.mipmap.coe_audio_animation_scroll_bg;
        public static final int coe_audio_layout_bottom_bg = com.talvilin.chat_buddy_all_sdk.R.mipmap.coe_audio_layout_bottom_bg;
        public static final int coe_camera_icon = com.talvilin.chat_buddy_all_sdk.R.mipmap.coe_camera_icon;
        public static final int coe_channel_head_bg = com.talvilin.chat_buddy_all_sdk.R.mipmap.coe_channel_head_bg;
        public static final int coe_channel_setting_icon = com.talvilin.chat_buddy_all_sdk.R.mipmap.coe_channel_setting_icon;
        public static final int coe_chat_audio_cancel_layout_cancel_bg = com.talvilin.chat_buddy_all_sdk.R.mipmap.coe_chat_audio_cancel_layout_cancel_bg;
        public static final int coe_chat_audio_cancel_layout_send_bg = com.talvilin.chat_buddy_all_sdk.R.mipmap.coe_chat_audio_cancel_layout_send_bg;
        public static final int coe_chat_close_icon = com.talvilin.chat_buddy_all_sdk.R.mipmap.coe_chat_close_icon;
        public static final int coe_chat_enter_bg = com.talvilin.chat_buddy_all_sdk.R.mipmap.coe_chat_enter_bg;
        public static final int coe_chat_group_item_bg = com.talvilin.chat_buddy_all_sdk.R.mipmap.coe_chat_group_item_bg;
        public static final int coe_chat_group_item_bg_select = com.talvilin.chat_buddy_all_sdk.R.mipmap.coe_chat_group_item_bg_select;
        public static final int coe_chat_not_disturb = com.talvilin.chat_buddy_all_sdk.R.mipmap.coe_chat_not_disturb;
        public static final int coe_close_btn_bg = com.talvilin.chat_buddy_all_sdk.R.mipmap.coe_close_btn_bg;
        public static final int coe_close_icon = com.talvilin.chat_buddy_all_sdk.R.mipmap.coe_close_icon;
        public static final int coe_delete_icon = com.talvilin.chat_buddy_all_sdk.R.mipmap.coe_delete_icon;
        public static final int coe_emotions_icon = com.talvilin.chat_buddy_all_sdk.R.mipmap.coe_emotions_icon;
        public static final int coe_expression_layout_bg = com.talvilin.chat_buddy_all_sdk.R.mipmap.coe_expression_layout_bg;
        public static final int coe_expression_layout_head_bg = com.talvilin.chat_buddy_all_sdk.R.mipmap.coe_expression_layout_head_bg;
        public static final int coe_group_head_icon = com.talvilin.chat_buddy_all_sdk.R.mipmap.coe_group_head_icon;
        public static final int pray_message_layout_bg = com.talvilin.chat_buddy_all_sdk.R.mipmap.pray_message_layout_bg;
        public static final int pray_message_layout_disabled_bg = com.talvilin.chat_buddy_all_sdk.R.mipmap.pray_message_layout_disabled_bg;
        public static final int prop_gem_frame = com.talvilin.chat_buddy_all_sdk.R.mipmap.prop_gem_frame;
        public static final int prop_gem_locked = com.talvilin.chat_buddy_all_sdk.R.mipmap.prop_gem_locked;
        public static final int prop_star = com.talvilin.chat_buddy_all_sdk.R.mipmap.prop_star;
        public static final int prop_star_full = com.talvilin.chat_buddy_all_sdk.R.mipmap.prop_star_full;
        public static final int prop_star_null = com.talvilin.chat_buddy_all_sdk.R.mipmap.prop_star_null;
        public static final int share_team_up_join_n_bg = com.talvilin.chat_buddy_all_sdk.R.mipmap.share_team_up_join_n_bg;
        public static final int share_team_up_join_y_bg = com.talvilin.chat_buddy_all_sdk.R.mipmap.share_team_up_join_y_bg;
        public static final int share_team_up_other_n_bg = com.talvilin.chat_buddy_all_sdk.R.mipmap.share_team_up_other_n_bg;
        public static final int share_team_up_other_y_bg = com.talvilin.chat_buddy_all_sdk.R.mipmap.share_team_up_other_y_bg;
    }

    public static final class string {
        public static final int x_recycler_data_empty = com.talvilin.chat_buddy_all_sdk.R.string.x_recycler_data_empty;
        public static final int x_recycler_load_more_message = com.talvilin.chat_buddy_all_sdk.R.string.x_recycler_load_more_message;
        public static final int x_recycler_click_load_more = com.talvilin.chat_buddy_all_sdk.R.string.x_recycler_click_load_more;
        public static final int x_recycler_load_error = com.talvilin.chat_buddy_all_sdk.R.string.x_recycler_load_error;

        public static final int x_recycler_more_not = com.talvilin.chat_buddy_all_sdk.R.string.x_recycler_more_not;

        public static final int layout_show_world_channel = com.talvilin.chat_buddy_all_sdk.R.string.layout_show_world_channel;

        public static final int layout_show_unknown_language  = com.talvilin.chat_buddy_all_sdk.R.string.layout_show_unknown_language;
        public static final int layout_show_you = com.talvilin.chat_buddy_all_sdk.R.string.layout_show_you;
        public static final int layout_show_voice_btn_text = com.talvilin.chat_buddy_all_sdk.R.string.layout_show_voice_btn_text;

        public static final int layout_show_withdraw = com.talvilin.chat_buddy_all_sdk.R.string.layout_show_withdraw;

        public static final int tiem_minute = com.talvilin.chat_buddy_all_sdk.R.string.tiem_minute;
        public static final int tiem_Monday = com.talvilin.chat_buddy_all_sdk.R.string.tiem_Monday;
        public static final int tiem_Tuesday = com.talvilin.chat_buddy_all_sdk.R.string.tiem_Tuesday;
        public static final int tiem_Wednesday = com.talvilin.chat_buddy_all_sdk.R.string.tiem_Wednesday;
        public static final int tiem_Thursday = com.talvilin.chat_buddy_all_sdk.R.string.tiem_Thursday;
        public static final int tiem_Friday = com.talvilin.chat_buddy_all_sdk.R.string.tiem_Friday;
        public static final int tiem_Saturday = com.talvilin.chat_buddy_all_sdk.R.string.tiem_Saturday;
        public static final int tiem_Sunday = com.talvilin.chat_buddy_all_sdk.R.string.tiem_Sunday;
        public static final int tiem_yesterday = com.talvilin.chat_buddy_all_sdk.R.string.tiem_yesterday;
        public static final int service_error_tips_invalid_content = com.talvilin.chat_buddy_all_sdk.R.string.service_error_tips_invalid_content;
        public static final int service_error_tips_argument_illegal = com.talvilin.chat_buddy_all_sdk.R.string.service_error_tips_argument_illegal;
        public static final int service_error_tips_file_error = com.talvilin.chat_buddy_all_sdk.R.string.service_error_tips_file_error;
        public static final int service_error_tips_io_error = com.talvilin.chat_buddy_all_sdk.R.string.service_error_tips_io_error;
        public static final int service_error_tips_pb_error = com.talvilin.chat_buddy_all_sdk.R.string.service_error_tips_pb_error;
        public static final int service_error_tips_invalid_target = com.talvilin.chat_buddy_all_sdk.R.string.service_error_tips_invalid_target;

        public static final int service_error_tips_invalid_channel = com.talvilin.chat_buddy_all_sdk.R.string.service_error_tips_invalid_channel;

        public static final int service_error_tips_target_offline = com.talvilin.chat_buddy_all_sdk.R.string.service_error_tips_target_offline;

        public static final int service_error_tips_room_num_limit = com.talvilin.chat_buddy_all_sdk.R.string.service_error_tips_room_num_limit;

        public static final int service_error_tips_room_no_manual = com.talvilin.chat_buddy_all_sdk.R.string.service_error_tips_room_no_manual;

        public static final int service_error_tips_room_no_refresh = com.talvilin.chat_buddy_all_sdk.R.string.service_error_tips_room_no_refresh;

        public static final int service_error_tips_black_limit = com.talvilin.chat_buddy_all_sdk.R.string.service_error_tips_black_limit;

        public static final int service_error_tips_black_no_exist = com.talvilin.chat_buddy_all_sdk.R.string.service_error_tips_black_no_exist;

        public static final int service_error_tips_black_no_chat = com.talvilin.chat_buddy_all_sdk.R.string.service_error_tips_black_no_chat;

        public static final int service_error_tips_black_no_chat_you = com.talvilin.chat_buddy_all_sdk.R.string.service_error_tips_black_no_chat_you;

        public static final int service_error_tips_group_no_exist = com.talvilin.chat_buddy_all_sdk.R.string.service_error_tips_group_no_exist;
        public static final int service_error_login_token_illegal = com.talvilin.chat_buddy_all_sdk.R.string.service_error_login_token_illegal;
        public static final int service_error_player_not_found = com.talvilin.chat_buddy_all_sdk.R.string.service_error_player_not_found;
        public static final int service_error_tips_block_by_admin = com.talvilin.chat_buddy_all_sdk.R.string.service_error_tips_block_by_admin;
        public static final int service_error_player_search_type_error = com.talvilin.chat_buddy_all_sdk.R.string.service_error_player_search_type_error;
        public static final int service_error_tips_group_member_no_exist = com.talvilin.chat_buddy_all_sdk.R.string.service_error_tips_group_member_no_exist;

        public static final int service_error_tips_group_repeat = com.talvilin.chat_buddy_all_sdk.R.string.service_error_tips_group_repeat;

        public static final int service_error_tips_group_block_no_auth = com.talvilin.chat_buddy_all_sdk.R.string.service_error_tips_group_block_no_auth;

        public static final int service_error_tips_chat_level_limit = com.talvilin.chat_buddy_all_sdk.R.string.service_error_tips_chat_level_limit;


        public static final int service_error_tips_chat_level_not_enough = com.talvilin.chat_buddy_all_sdk.R.string.service_error_tips_chat_level_not_enough;

        public static final int service_error_tips_chat_is_black = com.talvilin.chat_buddy_all_sdk.R.string.service_error_tips_chat_is_black;

        public static final int service_error_tips_chat_task_not_enough = com.talvilin.chat_buddy_all_sdk.R.string.service_error_tips_chat_task_not_enough;


        public static final int service_error_tips_chat_cd = com.talvilin.chat_buddy_all_sdk.R.string.service_error_tips_chat_cd;

        public static final int service_error_tips_invalid_content_type = com.talvilin.chat_buddy_all_sdk.R.string.service_error_tips_invalid_content_type;


        public static final int service_error_tips_block_cooldown_time = com.talvilin.chat_buddy_all_sdk.R.string.service_error_tips_block_cooldown_time;

        public static final int service_error_tips_invalid_message = com.talvilin.chat_buddy_all_sdk.R.string.service_error_tips_invalid_message;
        public static final int service_error_tips_withdraw_time_limit = com.talvilin.chat_buddy_all_sdk.R.string.service_error_tips_withdraw_time_limit;
        public static final int service_error_tips_def_error = com.talvilin.chat_buddy_all_sdk.R.string.service_error_tips_def_error;

        public static final int service_error_tips_translated_number_limit = com.talvilin.chat_buddy_all_sdk.R.string.service_error_tips_translated_number_limit;
        public static final int service_error_tips_black_exist = com.talvilin.chat_buddy_all_sdk.R.string.service_error_tips_black_exist;



        public static final int layout_show_translate = com.talvilin.chat_buddy_all_sdk.R.string.layout_show_translate;

        public static final int layout_show_trans_from = com.talvilin.chat_buddy_all_sdk.R.string.layout_show_trans_from;

        public static final int layout_show_toast_record_time_too_short = com.talvilin.chat_buddy_all_sdk.R.string.layout_show_toast_record_time_too_short;

        public static final int layout_show_toast_record_time_too_long = com.talvilin.chat_buddy_all_sdk.R.string.layout_show_toast_record_time_too_long;

        public static final int layout_show_toast_recording_error = com.talvilin.chat_buddy_all_sdk.R.string.layout_show_toast_recording_error;

        public static final int layout_show_toast_playback_failed = com.talvilin.chat_buddy_all_sdk.R.string.layout_show_toast_playback_failed;

        public static final int layout_show_toast_world_channel_condition = com.talvilin.chat_buddy_all_sdk.R.string.layout_show_toast_world_channel_condition;

        public static final int layout_show_toast_remove_blacklist_succeed = com.talvilin.chat_buddy_all_sdk.R.string.layout_show_toast_remove_blacklist_succeed;

        public static final int layout_show_toast_operation_failed = com.talvilin.chat_buddy_all_sdk.R.string.layout_show_toast_operation_failed;

        public static final int layout_show_toast_operation_succeed = com.talvilin.chat_buddy_all_sdk.R.string.layout_show_toast_operation_succeed;

        public static final int layout_show_toast_net_error = com.talvilin.chat_buddy_all_sdk.R.string.layout_show_toast_net_error;

        public static final int layout_show_update_group_name = com.talvilin.chat_buddy_all_sdk.R.string.layout_show_update_group_name;

        public static final int layout_show_view_group_members = com.talvilin.chat_buddy_all_sdk.R.string.layout_show_view_group_members;

        public static final int layout_show_tv_invite = com.talvilin.chat_buddy_all_sdk.R.string.layout_show_tv_invite;

        public static final int layout_show_tv_quit_group = com.talvilin.chat_buddy_all_sdk.R.string.layout_show_tv_quit_group;

        public static final int layout_show_tv_dissolve_group = com.talvilin.chat_buddy_all_sdk.R.string.layout_show_tv_dissolve_group;

        public static final int layout_show_unmute_user_msg = com.talvilin.chat_buddy_all_sdk.R.string.layout_show_unmute_user_msg;

        public static final int poi_layout_show_mute_user_time_msg = com.talvilin.chat_buddy_all_sdk.R.string.poi_layout_show_mute_user_time_msg;

        public static final int poi_layout_show_black_chat_remove_tips = com.talvilin.chat_buddy_all_sdk.R.string.poi_layout_show_black_chat_remove_tips;


        public static final int poi_layout_show_black_chat_add_tips = com.talvilin.chat_buddy_all_sdk.R.string.poi_layout_show_black_chat_add_tips;

        public static final int poi_layout_show_confirm_delete_buddy  = com.talvilin.chat_buddy_all_sdk.R.string.poi_layout_show_confirm_delete_buddy;

        public static final int poi_layout_show_system_push_update_team_leader  = com.talvilin.chat_buddy_all_sdk.R.string.poi_layout_show_system_push_update_team_leader;

        public static final int poi_layout_show_invite_members = com.talvilin.chat_buddy_all_sdk.R.string.poi_layout_show_invite_members;

        public static final int poi_layout_show_invitation_expired = com.talvilin.chat_buddy_all_sdk.R.string.poi_layout_show_invitation_expired;

        public static final int poi_layout_show_join_team = com.talvilin.chat_buddy_all_sdk.R.string.poi_layout_show_join_team;

        public static final int poi_layout_show_invite_team_desc = com.talvilin.chat_buddy_all_sdk.R.string.poi_layout_show_invite_team_desc;

        public static final int poi_layout_show_join = com.talvilin.chat_buddy_all_sdk.R.string.poi_layout_show_join;

        public static final int poi_layout_show_tip_team_full = com.talvilin.chat_buddy_all_sdk.R.string.poi_layout_show_tip_team_full;

        public static final int poi_layout_show_tip_joined = com.talvilin.chat_buddy_all_sdk.R.string.poi_layout_show_tip_joined;

        public static final int poi_layout_show_pray_msg_invalid = com.talvilin.chat_buddy_all_sdk.R.string.poi_layout_show_pray_msg_invalid;

        public static final int poi_layout_show_pray_was_invalid = com.talvilin.chat_buddy_all_sdk.R.string.poi_layout_show_pray_was_invalid;

        public static final int poi_layout_show_pray_invalidation = com.talvilin.chat_buddy_all_sdk.R.string.poi_layout_show_pray_invalidation;

        public static final int poi_layout_show_pray_full = com.talvilin.chat_buddy_all_sdk.R.string.poi_layout_show_pray_full;

        public static final int poi_layout_show_pray_view_text = com.talvilin.chat_buddy_all_sdk.R.string.poi_layout_show_pray_view_text;

        public static final int poi_layout_show_leave_team = com.talvilin.chat_buddy_all_sdk.R.string.poi_layout_show_leave_team;

        public static final int poi_layout_show_the_team_has_been_dismissed =com.talvilin.chat_buddy_all_sdk.R.string.poi_layout_show_the_team_has_been_dismissed;

        public static final int poi_layout_show_player_info =com.talvilin.chat_buddy_all_sdk.R.string.poi_layout_show_player_info;

        public static final int poi_layout_show_more_tool_camera =com.talvilin.chat_buddy_all_sdk.R.string.poi_layout_show_more_tool_camera;

        public static final int poi_layout_show_more_tool_photo = com.talvilin.chat_buddy_all_sdk.R.string.poi_layout_show_more_tool_photo;

        public static final int poi_layout_show_more_tool_share = com.talvilin.chat_buddy_all_sdk.R.string.poi_layout_show_more_tool_share;

        public static final int poi_app_word_group_name = com.talvilin.chat_buddy_all_sdk.R.string.poi_app_word_group_name;

        public static final int poi_app_local_group_name = com.talvilin.chat_buddy_all_sdk.R.string.poi_app_local_group_name;

        //端上自定义消息
        public static final int poi_layout_app_message_custom_share_prop  = com.talvilin.chat_buddy_all_sdk.R.string.poi_layout_app_message_custom_share_prop;
        public static final int poi_layout_app_message_custom_invite_team = com.talvilin.chat_buddy_all_sdk.R.string.poi_layout_app_message_custom_invite_team;
        public static final int poi_layout_app_message_custom_pray_message = com.talvilin.chat_buddy_all_sdk.R.string.poi_layout_app_message_custom_pray_message;

        public static final int system_push_user_name_color_string = com.talvilin.chat_buddy_all_sdk.R.string.system_push_user_name_color_string;

        public static final int poi_layout_show_disabled = com.talvilin.chat_buddy_all_sdk.R.string.poi_layout_show_disabled;

        public static final int tips_show_permission_request = com.talvilin.chat_buddy_all_sdk.R.string.tips_show_permission_request;

        public static final int poi_layout_show_team_size = com.talvilin.chat_buddy_all_sdk.R.string.poi_layout_show_team_size;
        public static final int poi_buddy_service_error_tips_player_no_exist = com.talvilin.chat_buddy_all_sdk.R.string.poi_buddy_service_error_tips_player_no_exist;
        public static final int poi_service_error_tips_room_num_limit = com.talvilin.chat_buddy_all_sdk.R.string.poi_service_error_tips_room_num_limit;
        public static final int poi_service_error_tips_block_by_admin = com.talvilin.chat_buddy_all_sdk.R.string.poi_service_error_tips_block_by_admin;
        public static final int poi_service_error_tips_black_no_chat_you = com.talvilin.chat_buddy_all_sdk.R.string.poi_service_error_tips_black_no_chat_you;
        public static final int poi_service_error_tips_invalid_target = com.talvilin.chat_buddy_all_sdk.R.string.poi_service_error_tips_invalid_target;
        public static final int poi_service_error_tips_target_offline = com.talvilin.chat_buddy_all_sdk.R.string.poi_service_error_tips_target_offline;
        public static final int poi_service_error_player_search_type_error = com.talvilin.chat_buddy_all_sdk.R.string.poi_service_error_player_search_type_error;

    }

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
        public static final int add_pray_message_btn = com.talvilin.chat_buddy_all_sdk.R.id.add_pray_message_btn;
        public static final int fl_pray_message_progress = com.talvilin.chat_buddy_all_sdk.R.id.fl_pray_message_progress;
        public static final int img_prop_class = com.talvilin.chat_buddy_all_sdk.R.id.img_prop_class;
        public static final int join_layout = com.talvilin.chat_buddy_all_sdk.R.id.join_layout;
        public static final int ll_prop_gem = com.talvilin.chat_buddy_all_sdk.R.id.ll_prop_gem;
        public static final int ll_prop_star = com.talvilin.chat_buddy_all_sdk.R.id.ll_prop_star;
        public static final int ll_self_chips_number = com.talvilin.chat_buddy_all_sdk.R.id.ll_self_chips_number;
        public static final int pb_pray_message_progress = com.talvilin.chat_buddy_all_sdk.R.id.pb_pray_message_progress;
        public static final int pop_money_text = com.talvilin.chat_buddy_all_sdk.R.id.pop_money_text;
        public static final int pray_btn_show_text = com.talvilin.chat_buddy_all_sdk.R.id.pray_btn_show_text;
        public static final int pray_message_icon_frame_img = com.talvilin.chat_buddy_all_sdk.R.id.pray_message_icon_frame_img;
        public static final int pray_message_progress = com.talvilin.chat_buddy_all_sdk.R.id.pray_message_progress;
        public static final int pray_mssage_have_num_text = com.talvilin.chat_buddy_all_sdk.R.id.pray_mssage_have_num_text;
        public static final int pray_mssage_icon_bg_img = com.talvilin.chat_buddy_all_sdk.R.id.pray_mssage_icon_bg_img;
        public static final int pray_mssage_icon_img = com.talvilin.chat_buddy_all_sdk.R.id.pray_mssage_icon_img;
        public static final int pray_mssage_join_bg = com.talvilin.chat_buddy_all_sdk.R.id.pray_mssage_join_bg;
        public static final int pray_mssage_layout = com.talvilin.chat_buddy_all_sdk.R.id.pray_mssage_layout;
        public static final int pray_progress_size = com.talvilin.chat_buddy_all_sdk.R.id.pray_progress_size;
        public static final int pray_was_invalid = com.talvilin.chat_buddy_all_sdk.R.id.pray_was_invalid;
        public static final int prop_bg = com.talvilin.chat_buddy_all_sdk.R.id.prop_bg;
        public static final int prop_frame_bg = com.talvilin.chat_buddy_all_sdk.R.id.prop_frame_bg;
        public static final int prop_item_image = com.talvilin.chat_buddy_all_sdk.R.id.prop_item_image;
        public static final int prop_item_level_text = com.talvilin.chat_buddy_all_sdk.R.id.prop_item_level_text;
        public static final int rl_add_pray_message_btn = com.talvilin.chat_buddy_all_sdk.R.id.rl_add_pray_message_btn;
        public static final int share_prop_layout = com.talvilin.chat_buddy_all_sdk.R.id.share_prop_layout;
        public static final int share_team_up_join_bg = com.talvilin.chat_buddy_all_sdk.R.id.share_team_up_join_bg;
        public static final int share_team_up_join_btn = com.talvilin.chat_buddy_all_sdk.R.id.share_team_up_join_btn;
        public static final int share_team_up_layout = com.talvilin.chat_buddy_all_sdk.R.id.share_team_up_layout;
        public static final int share_team_up_layout_bg = com.talvilin.chat_buddy_all_sdk.R.id.share_team_up_layout_bg;
        public static final int share_team_up_size_text = com.talvilin.chat_buddy_all_sdk.R.id.share_team_up_size_text;
        public static final int share_team_up_title_text = com.talvilin.chat_buddy_all_sdk.R.id.share_team_up_title_text;
        public static final int tv_share_team_up_size_text = com.talvilin.chat_buddy_all_sdk.R.id.tv_share_team_up_size_text;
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

    public static final class layout {
        public static final int poi_custom_msg_layout_other = com.talvilin.chat_buddy_all_sdk.R.layout.poi_custom_msg_layout_other;
        public static final int poi_custom_msg_layout_self = com.talvilin.chat_buddy_all_sdk.R.layout.poi_custom_msg_layout_self;
    }

    public static final class color {
        public static final int colorWhite = com.talvilin.chat_buddy_all_sdk.R.color.colorWhite;
        public static final int color_75432e = com.talvilin.chat_buddy_all_sdk.R.color.color_75432e;
        public static final int color_775717 = com.talvilin.chat_buddy_all_sdk.R.color.color_775717;
        public static final int color_Black_40 = com.talvilin.chat_buddy_all_sdk.R.color.color_Black_40;
        public static final int color_White_00 = com.talvilin.chat_buddy_all_sdk.R.color.color_White_00;
    }
}
