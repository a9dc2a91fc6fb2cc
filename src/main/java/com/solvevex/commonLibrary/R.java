package com.solvevex.commonLibrary;

public final class R
{

	public static final class array
	{
		public static final int autosize_text_sizes = com.talvilin.chat_buddy_all_sdk.R.array.autosize_text_sizes;
	}


	public static final class attr
	{
		public static final int contentViewId = com.talvilin.chat_buddy_all_sdk.R.attr.contentViewId;
		public static final int leftViewId = com.talvilin.chat_buddy_all_sdk.R.attr.leftViewId;
		public static final int rightPaddingSliding = com.talvilin.chat_buddy_all_sdk.R.attr.rightPaddingSliding;
		public static final int rightViewId = com.talvilin.chat_buddy_all_sdk.R.attr.rightViewId;
		public static final int strokeColor = com.talvilin.chat_buddy_all_sdk.R.attr.strokeColor;
		public static final int strokeWith = com.talvilin.chat_buddy_all_sdk.R.attr.strokeWith;
	}


	public static final class color
	{
		public static final int color_40939599 = com.talvilin.chat_buddy_all_sdk.R.color.color_40939599;

		public static final int color_603b0c05 = com.talvilin.chat_buddy_all_sdk.R.color.color_603b0c05;
		public static final int color_603b2005 = com.talvilin.chat_buddy_all_sdk.R.color.color_603b2005;
		public static final int color_607b1414 = com.talvilin.chat_buddy_all_sdk.R.color.color_607b1414;

		public static final int colorAccent = com.talvilin.chat_buddy_all_sdk.R.color.colorAccent;
		public static final int colorPrimary = com.talvilin.chat_buddy_all_sdk.R.color.colorPrimary;
		public static final int colorPrimaryDark = com.talvilin.chat_buddy_all_sdk.R.color.colorPrimaryDark;
		public static final int colorWhite = com.talvilin.chat_buddy_all_sdk.R.color.colorWhite;

		public static final int color_2d3f56 = com.talvilin.chat_buddy_all_sdk.R.color.color_2d3f56;

		public static final int color_FFFBD7 = com.talvilin.chat_buddy_all_sdk.R.color.color_FFFBD7;

		public static final int color_99d689 = com.talvilin.chat_buddy_all_sdk.R.color.color_99d689;

		public static final int color_FFFDF7 = com.talvilin.chat_buddy_all_sdk.R.color.color_FFFDF7;

		public static final int color_e3e7eb = com.talvilin.chat_buddy_all_sdk.R.color.color_e3e7eb;

		public static final int color_5BDC81 = com.talvilin.chat_buddy_all_sdk.R.color.color_5BDC81;

		public static final int color_ca594a = com.talvilin.chat_buddy_all_sdk.R.color.color_ca594a;

		public static final int color_4c392a = com.talvilin.chat_buddy_all_sdk.R.color.color_4c392a;
		public static final int color_4f3c32 = com.talvilin.chat_buddy_all_sdk.R.color.color_4f3c32;
		public static final int color_b8a593 = com.talvilin.chat_buddy_all_sdk.R.color.color_b8a593;

		public static final int color_2b190e = com.talvilin.chat_buddy_all_sdk.R.color.color_2b190e;
		public static final int color_463B37 = com.talvilin.chat_buddy_all_sdk.R.color.color_463B37;
		public static final int color_e4ded2 = com.talvilin.chat_buddy_all_sdk.R.color.color_e4ded2;
		public static final int color_33190c = com.talvilin.chat_buddy_all_sdk.R.color.color_33190c;

		public static final int color_726248 = com.talvilin.chat_buddy_all_sdk.R.color.color_726248;
		public static final int color_ff669900 = com.talvilin.chat_buddy_all_sdk.R.color.color_ff669900;

		public static final int color_fbf2c6 = com.talvilin.chat_buddy_all_sdk.R.color.color_fbf2c6;

		public static final int color_e2b856 = com.talvilin.chat_buddy_all_sdk.R.color.color_e2b856;

		public static final int color_cc9b5e = com.talvilin.chat_buddy_all_sdk.R.color.color_cc9b5e;
		public static final int color_6f7174 = com.talvilin.chat_buddy_all_sdk.R.color.color_6f7174;

		public static final int color_fde557 = com.talvilin.chat_buddy_all_sdk.R.color.color_fde557;

		public static final int color_191d20 = com.talvilin.chat_buddy_all_sdk.R.color.color_191d20;

		public static final int color_a78f73 = com.talvilin.chat_buddy_all_sdk.R.color.color_a78f73;

		public static final int color_b9a694 = com.talvilin.chat_buddy_all_sdk.R.color.color_b9a694;

		public static final int color_795D40 = com.talvilin.chat_buddy_all_sdk.R.color.color_795D40;
		public static final int color_4b330a = com.talvilin.chat_buddy_all_sdk.R.color.color_4b330a;

		public static final int color_ea6554 = com.talvilin.chat_buddy_all_sdk.R.color.color_ea6554;
		public static final int color_fffefefe = com.talvilin.chat_buddy_all_sdk.R.color.color_fffefefe;

		public static final int color_4779cb = com.talvilin.chat_buddy_all_sdk.R.color.color_4779cb;
		public static final int color_9E8477 = com.talvilin.chat_buddy_all_sdk.R.color.color_9E8477;
		public static final int color_read = com.talvilin.chat_buddy_all_sdk.R.color.color_read;

		public static final int color_F3B563 = com.talvilin.chat_buddy_all_sdk.R.color.color_F3B563;

		public static final int color_F0B880 = com.talvilin.chat_buddy_all_sdk.R.color.color_F0B880;
		public static final int color_604628 = com.talvilin.chat_buddy_all_sdk.R.color.color_604628;
		public static final int color_422914 = com.talvilin.chat_buddy_all_sdk.R.color.color_422914;
		public static final int color_D04343 = com.talvilin.chat_buddy_all_sdk.R.color.color_D04343;
		public static final int color_403426 = com.talvilin.chat_buddy_all_sdk.R.color.color_403426;
		public static final int color_b39368 = com.talvilin.chat_buddy_all_sdk.R.color.color_b39368;

		public static final int color_7c7c7c = com.talvilin.chat_buddy_all_sdk.R.color.color_7c7c7c;

		public static final int color_2B1F1A = com.talvilin.chat_buddy_all_sdk.R.color.color_2B1F1A;

		public static final int color_31a024 = com.talvilin.chat_buddy_all_sdk.R.color.color_31a024;

		public static final int color_F2EFE4 = com.talvilin.chat_buddy_all_sdk.R.color.color_F2EFE4;

		public static final int color_6a3e28 = com.talvilin.chat_buddy_all_sdk.R.color.color_6a3e28;
		public static final int color_75432e = com.talvilin.chat_buddy_all_sdk.R.color.color_75432e;
		public static final int color_60050f3b = com.talvilin.chat_buddy_all_sdk.R.color.color_60050f3b;

		public static final int color_bbbec5 = com.talvilin.chat_buddy_all_sdk.R.color.color_bbbec5;

		public static final int color_CFCABF = com.talvilin.chat_buddy_all_sdk.R.color.color_CFCABF;

		public static final int color_604D46 = com.talvilin.chat_buddy_all_sdk.R.color.color_604D46;

		public static final int color_FF5A5A = com.talvilin.chat_buddy_all_sdk.R.color.color_FF5A5A;
		public static final int color_FFFBE0 = com.talvilin.chat_buddy_all_sdk.R.color.color_FFFBE0;

		public static final int color_FEF7E6 = com.talvilin.chat_buddy_all_sdk.R.color.color_FEF7E6;

		public static final int color_F8EFC4 = com.talvilin.chat_buddy_all_sdk.R.color.color_F8EFC4;

		public static final int color_1a1a19 = com.talvilin.chat_buddy_all_sdk.R.color.color_1a1a19;
		public static final int color_2c0c07 = com.talvilin.chat_buddy_all_sdk.R.color.color_2c0c07;
		public static final int color_442914 = com.talvilin.chat_buddy_all_sdk.R.color.color_442914;
		public static final int color_4d4d4d = com.talvilin.chat_buddy_all_sdk.R.color.color_4d4d4d;
		public static final int color_60dcdcde = com.talvilin.chat_buddy_all_sdk.R.color.color_60dcdcde;
		public static final int color_661b1b = com.talvilin.chat_buddy_all_sdk.R.color.color_661b1b;
		public static final int color_745432 = com.talvilin.chat_buddy_all_sdk.R.color.color_745432;
		public static final int color_775717 = com.talvilin.chat_buddy_all_sdk.R.color.color_775717;
		public static final int color_786c58 = com.talvilin.chat_buddy_all_sdk.R.color.color_786c58;
		public static final int color_79513d = com.talvilin.chat_buddy_all_sdk.R.color.color_79513d;
		public static final int color_918474 = com.talvilin.chat_buddy_all_sdk.R.color.color_918474;
		public static final int color_929599 = com.talvilin.chat_buddy_all_sdk.R.color.color_929599;
		public static final int color_Black = com.talvilin.chat_buddy_all_sdk.R.color.color_Black;
		public static final int color_Black_10 = com.talvilin.chat_buddy_all_sdk.R.color.color_Black_10;
		public static final int color_Black_20 = com.talvilin.chat_buddy_all_sdk.R.color.color_Black_20;
		public static final int color_Black_30 = com.talvilin.chat_buddy_all_sdk.R.color.color_Black_30;
		public static final int color_Black_40 = com.talvilin.chat_buddy_all_sdk.R.color.color_Black_40;
		public static final int color_Black_60 = com.talvilin.chat_buddy_all_sdk.R.color.color_Black_60;
		public static final int color_Black_95 = com.talvilin.chat_buddy_all_sdk.R.color.color_Black_95;
		public static final int color_CE4743 = com.talvilin.chat_buddy_all_sdk.R.color.color_CE4743;
		public static final int color_EAD3BD = com.talvilin.chat_buddy_all_sdk.R.color.color_EAD3BD;
		public static final int color_F0FDE1 = com.talvilin.chat_buddy_all_sdk.R.color.color_F0FDE1;
		public static final int color_F5EACA = com.talvilin.chat_buddy_all_sdk.R.color.color_F5EACA;
		public static final int color_F6DCAE = com.talvilin.chat_buddy_all_sdk.R.color.color_F6DCAE;
		public static final int color_F6F2E9 = com.talvilin.chat_buddy_all_sdk.R.color.color_F6F2E9;
		public static final int color_F8E8B2 = com.talvilin.chat_buddy_all_sdk.R.color.color_F8E8B2;
		public static final int color_FBF8F3 = com.talvilin.chat_buddy_all_sdk.R.color.color_FBF8F3;
		public static final int color_FF5F5F = com.talvilin.chat_buddy_all_sdk.R.color.color_FF5F5F;
		public static final int color_FFF1BF = com.talvilin.chat_buddy_all_sdk.R.color.color_FFF1BF;
		public static final int color_White_00 = com.talvilin.chat_buddy_all_sdk.R.color.color_White_00;
		public static final int color_White_20 = com.talvilin.chat_buddy_all_sdk.R.color.color_White_20;
		public static final int color_White_40 = com.talvilin.chat_buddy_all_sdk.R.color.color_White_40;
		public static final int color_White_50 = com.talvilin.chat_buddy_all_sdk.R.color.color_White_50;
		public static final int color_White_80 = com.talvilin.chat_buddy_all_sdk.R.color.color_White_80;
		public static final int color_adadad = com.talvilin.chat_buddy_all_sdk.R.color.color_adadad;
		public static final int color_c5c6c8 = com.talvilin.chat_buddy_all_sdk.R.color.color_c5c6c8;
		public static final int color_efece2 = com.talvilin.chat_buddy_all_sdk.R.color.color_efece2;

	}


	public static final class drawable
	{
		public static final int chat_message_dialog_mask = com.talvilin.chat_buddy_all_sdk.R.drawable.chat_message_dialog_mask;
		public static final int common_input_bg = com.talvilin.chat_buddy_all_sdk.R.drawable.common_input_bg;
		public static final int common_popup_mask = com.talvilin.chat_buddy_all_sdk.R.drawable.common_popup_mask;
		public static final int popup_item_bg = com.talvilin.chat_buddy_all_sdk.R.drawable.popup_item_bg;
		public static final int vertical_popup_bg = com.talvilin.chat_buddy_all_sdk.R.drawable.vertical_popup_bg;
	}


	public static final class id
	{
		public static final int AppPictureHelp_image_view_tag = com.talvilin.chat_buddy_all_sdk.R.id.AppPictureHelp_image_view_tag;
		public static final int AssmblyViewManager_view_tag = com.talvilin.chat_buddy_all_sdk.R.id.AssmblyViewManager_view_tag;
		public static final int BaseQuickAdapter_databinding_support = com.talvilin.chat_buddy_all_sdk.R.id.BaseQuickAdapter_databinding_support;
		public static final int BaseQuickAdapter_dragging_support = com.talvilin.chat_buddy_all_sdk.R.id.BaseQuickAdapter_dragging_support;
		public static final int BaseQuickAdapter_swiping_support = com.talvilin.chat_buddy_all_sdk.R.id.BaseQuickAdapter_swiping_support;
		public static final int BaseQuickAdapter_viewholder_support = com.talvilin.chat_buddy_all_sdk.R.id.BaseQuickAdapter_viewholder_support;
		public static final int bg_layout = com.talvilin.chat_buddy_all_sdk.R.id.bg_layout;
		public static final int black_list_content_layout = com.talvilin.chat_buddy_all_sdk.R.id.black_list_content_layout;
		public static final int btn_first = com.talvilin.chat_buddy_all_sdk.R.id.btn_first;
		public static final int btn_second = com.talvilin.chat_buddy_all_sdk.R.id.btn_second;
		public static final int cancel_btn = com.talvilin.chat_buddy_all_sdk.R.id.cancel_btn;
		public static final int chat_input_dialog_close_btn = com.talvilin.chat_buddy_all_sdk.R.id.chat_input_dialog_close_btn;
		public static final int chat_list_dialg_close_btn = com.talvilin.chat_buddy_all_sdk.R.id.chat_list_dialg_close_btn;
		public static final int chat_simple_dialog_close_btn = com.talvilin.chat_buddy_all_sdk.R.id.chat_simple_dialog_close_btn;
		public static final int close_btn_layout = com.talvilin.chat_buddy_all_sdk.R.id.close_btn_layout;
		public static final int content_layout = com.talvilin.chat_buddy_all_sdk.R.id.content_layout;
		public static final int dialog_layout = com.talvilin.chat_buddy_all_sdk.R.id.dialog_layout;
		public static final int edt_com_input = com.talvilin.chat_buddy_all_sdk.R.id.edt_com_input;
		public static final int first_level_dialog_close_btn = com.talvilin.chat_buddy_all_sdk.R.id.first_level_dialog_close_btn;
		public static final int first_level_dialog_content_layout = com.talvilin.chat_buddy_all_sdk.R.id.first_level_dialog_content_layout;
		public static final int first_level_dialog_layout_title = com.talvilin.chat_buddy_all_sdk.R.id.first_level_dialog_layout_title;
		public static final int fl_cancel_btn = com.talvilin.chat_buddy_all_sdk.R.id.fl_cancel_btn;
		public static final int fl_first_item = com.talvilin.chat_buddy_all_sdk.R.id.fl_first_item;
		public static final int fl_second_item = com.talvilin.chat_buddy_all_sdk.R.id.fl_second_item;
		public static final int guideline = com.talvilin.chat_buddy_all_sdk.R.id.guideline;
		public static final int guideline2 = com.talvilin.chat_buddy_all_sdk.R.id.guideline2;
		public static final int guideline3 = com.talvilin.chat_buddy_all_sdk.R.id.guideline3;
		public static final int guideline4 = com.talvilin.chat_buddy_all_sdk.R.id.guideline4;
		public static final int guideline5 = com.talvilin.chat_buddy_all_sdk.R.id.guideline5;
		public static final int guideline6 = com.talvilin.chat_buddy_all_sdk.R.id.guideline6;
		public static final int guideline7 = com.talvilin.chat_buddy_all_sdk.R.id.guideline7;
		public static final int guideline8 = com.talvilin.chat_buddy_all_sdk.R.id.guideline8;
		public static final int guideline9 = com.talvilin.chat_buddy_all_sdk.R.id.guideline9;
		public static final int img_cancel = com.talvilin.chat_buddy_all_sdk.R.id.img_cancel;
		public static final int img_dialog_first_item = com.talvilin.chat_buddy_all_sdk.R.id.img_dialog_first_item;
		public static final int img_dialog_second_item = com.talvilin.chat_buddy_all_sdk.R.id.img_dialog_second_item;
		public static final int img_send = com.talvilin.chat_buddy_all_sdk.R.id.img_send;
		public static final int input_title_text = com.talvilin.chat_buddy_all_sdk.R.id.input_title_text;
		public static final int load_more_load_end_view = com.talvilin.chat_buddy_all_sdk.R.id.load_more_load_end_view;
		public static final int load_more_load_fail_view = com.talvilin.chat_buddy_all_sdk.R.id.load_more_load_fail_view;
		public static final int load_more_loading_view = com.talvilin.chat_buddy_all_sdk.R.id.load_more_loading_view;
		public static final int loading_progress = com.talvilin.chat_buddy_all_sdk.R.id.loading_progress;
		public static final int loading_text = com.talvilin.chat_buddy_all_sdk.R.id.loading_text;
		public static final int message_text = com.talvilin.chat_buddy_all_sdk.R.id.message_text;
		public static final int overall_layout = com.talvilin.chat_buddy_all_sdk.R.id.overall_layout;
		public static final int progress_bar = com.talvilin.chat_buddy_all_sdk.R.id.progress_bar;
		public static final int root_activity_content = com.talvilin.chat_buddy_all_sdk.R.id.root_activity_content;
		public static final int second_dialog_close_btn = com.talvilin.chat_buddy_all_sdk.R.id.second_dialog_close_btn;
		public static final int send_btn = com.talvilin.chat_buddy_all_sdk.R.id.send_btn;
		public static final int simple_dialog_split_line = com.talvilin.chat_buddy_all_sdk.R.id.simple_dialog_split_line;
		public static final int swipe_content = com.talvilin.chat_buddy_all_sdk.R.id.swipe_content;
		public static final int swipe_left = com.talvilin.chat_buddy_all_sdk.R.id.swipe_left;
		public static final int swipe_right = com.talvilin.chat_buddy_all_sdk.R.id.swipe_right;
		public static final int title_text = com.talvilin.chat_buddy_all_sdk.R.id.title_text;
		public static final int toast_bg = com.talvilin.chat_buddy_all_sdk.R.id.toast_bg;
		public static final int toast_message = com.talvilin.chat_buddy_all_sdk.R.id.toast_message;
		public static final int tv_load_more_message = com.talvilin.chat_buddy_all_sdk.R.id.tv_load_more_message;
		public static final int tv_prompt = com.talvilin.chat_buddy_all_sdk.R.id.tv_prompt;
		public static final int tv_second_dialog_msg = com.talvilin.chat_buddy_all_sdk.R.id.tv_second_dialog_msg;
		public static final int tv_simple_dialog_title = com.talvilin.chat_buddy_all_sdk.R.id.tv_simple_dialog_title;
		public static final int tv_subtext_message = com.talvilin.chat_buddy_all_sdk.R.id.tv_subtext_message;
		public static final int unity_activity_root_content_view = com.talvilin.chat_buddy_all_sdk.R.id.unity_activity_root_content_view;
		public static final int unity_content = com.talvilin.chat_buddy_all_sdk.R.id.unity_content;
		public static final int view_horizontal_center = com.talvilin.chat_buddy_all_sdk.R.id.view_horizontal_center;
	}


	public static final class integer
	{
		public static final int _one = com.talvilin.chat_buddy_all_sdk.R.integer._one;
		public static final int eight = com.talvilin.chat_buddy_all_sdk.R.integer.eight;
		public static final int five = com.talvilin.chat_buddy_all_sdk.R.integer.five;
		public static final int four = com.talvilin.chat_buddy_all_sdk.R.integer.four;
		public static final int nine = com.talvilin.chat_buddy_all_sdk.R.integer.nine;
		public static final int one = com.talvilin.chat_buddy_all_sdk.R.integer.one;
		public static final int seven = com.talvilin.chat_buddy_all_sdk.R.integer.seven;
		public static final int six = com.talvilin.chat_buddy_all_sdk.R.integer.six;
		public static final int ten = com.talvilin.chat_buddy_all_sdk.R.integer.ten;
		public static final int three = com.talvilin.chat_buddy_all_sdk.R.integer.three;
		public static final int two = com.talvilin.chat_buddy_all_sdk.R.integer.two;
		public static final int zero = com.talvilin.chat_buddy_all_sdk.R.integer.zero;
	}


	public static final class layout
	{
		public static final int brvah_quick_view_load_more = com.talvilin.chat_buddy_all_sdk.R.layout.brvah_quick_view_load_more;
		public static final int common_first_level_dialog_layout = com.talvilin.chat_buddy_all_sdk.R.layout.common_first_level_dialog_layout;
		public static final int common_root_activity_layout = com.talvilin.chat_buddy_all_sdk.R.layout.common_root_activity_layout;
		public static final int common_root_fragment_layout = com.talvilin.chat_buddy_all_sdk.R.layout.common_root_fragment_layout;
		public static final int comon_input_dialog_layout = com.talvilin.chat_buddy_all_sdk.R.layout.comon_input_dialog_layout;
		public static final int list_dialog_layout = com.talvilin.chat_buddy_all_sdk.R.layout.list_dialog_layout;
		public static final int second_dialog_layout = com.talvilin.chat_buddy_all_sdk.R.layout.second_dialog_layout;
		public static final int simple_dialog_layout = com.talvilin.chat_buddy_all_sdk.R.layout.simple_dialog_layout;
		public static final int toast_layout = com.talvilin.chat_buddy_all_sdk.R.layout.toast_layout;
		public static final int unity_activity_layout = com.talvilin.chat_buddy_all_sdk.R.layout.unity_activity_layout;
		public static final int x_recycler_view_item = com.talvilin.chat_buddy_all_sdk.R.layout.x_recycler_view_item;
		public static final int x_recycler_view_load_more = com.talvilin.chat_buddy_all_sdk.R.layout.x_recycler_view_load_more;
	}


	public static final class mipmap
	{
		public static final int btn_bg = com.talvilin.chat_buddy_all_sdk.R.mipmap.btn_bg;
		public static final int close_icon = com.talvilin.chat_buddy_all_sdk.R.mipmap.close_icon;
		public static final int common_close = com.talvilin.chat_buddy_all_sdk.R.mipmap.common_close;
		public static final int common_close_bg = com.talvilin.chat_buddy_all_sdk.R.mipmap.common_close_bg;
		public static final int common_dialog_bg = com.talvilin.chat_buddy_all_sdk.R.mipmap.common_dialog_bg;
		public static final int common_dialog_sp_bg = com.talvilin.chat_buddy_all_sdk.R.mipmap.common_dialog_sp_bg;
		public static final int common_long_btn = com.talvilin.chat_buddy_all_sdk.R.mipmap.common_long_btn;
		public static final int common_send_btn = com.talvilin.chat_buddy_all_sdk.R.mipmap.common_send_btn;
		public static final int common_text_image_def = com.talvilin.chat_buddy_all_sdk.R.mipmap.common_text_image_def;
		public static final int def_common_2nd_cancel_btn_bg = com.talvilin.chat_buddy_all_sdk.R.mipmap.def_common_2nd_cancel_btn_bg;
		public static final int def_common_2nd_confirm_btn_bg = com.talvilin.chat_buddy_all_sdk.R.mipmap.def_common_2nd_confirm_btn_bg;
		public static final int def_common_confirm_btn = com.talvilin.chat_buddy_all_sdk.R.mipmap.def_common_confirm_btn;
		public static final int def_common_dialog_item_bg = com.talvilin.chat_buddy_all_sdk.R.mipmap.def_common_dialog_item_bg;
		public static final int def_common_first_level_dialog_bg = com.talvilin.chat_buddy_all_sdk.R.mipmap.def_common_first_level_dialog_bg;
		public static final int def_common_input_dialog_bg = com.talvilin.chat_buddy_all_sdk.R.mipmap.def_common_input_dialog_bg;
		public static final int def_common_second_dialog_bg = com.talvilin.chat_buddy_all_sdk.R.mipmap.def_common_second_dialog_bg;
		public static final int def_horizontal_popup_bg = com.talvilin.chat_buddy_all_sdk.R.mipmap.def_horizontal_popup_bg;
		public static final int def_mask_img = com.talvilin.chat_buddy_all_sdk.R.mipmap.def_mask_img;
		public static final int def_popup_triangle_down = com.talvilin.chat_buddy_all_sdk.R.mipmap.def_popup_triangle_down;
		public static final int def_popup_triangle_up = com.talvilin.chat_buddy_all_sdk.R.mipmap.def_popup_triangle_up;
		public static final int def_toast_bg = com.talvilin.chat_buddy_all_sdk.R.mipmap.def_toast_bg;
		public static final int land_cancel_btn_bg = com.talvilin.chat_buddy_all_sdk.R.mipmap.land_cancel_btn_bg;
		public static final int land_chat_enter_bg = com.talvilin.chat_buddy_all_sdk.R.mipmap.land_chat_enter_bg;
		public static final int land_chat_report_radio_bg = com.talvilin.chat_buddy_all_sdk.R.mipmap.land_chat_report_radio_bg;
		public static final int land_chat_report_radio_select = com.talvilin.chat_buddy_all_sdk.R.mipmap.land_chat_report_radio_select;
		public static final int land_close_icon = com.talvilin.chat_buddy_all_sdk.R.mipmap.land_close_icon;
		public static final int land_common_2nd_confirm_btn_bg = com.talvilin.chat_buddy_all_sdk.R.mipmap.land_common_2nd_confirm_btn_bg;
		public static final int land_common_dialog_bg = com.talvilin.chat_buddy_all_sdk.R.mipmap.land_common_dialog_bg;
		public static final int land_common_first_level_dialog_bg = com.talvilin.chat_buddy_all_sdk.R.mipmap.land_common_first_level_dialog_bg;
		public static final int land_confirm_btn_bg = com.talvilin.chat_buddy_all_sdk.R.mipmap.land_confirm_btn_bg;
		public static final int land_dialog_close_btn = com.talvilin.chat_buddy_all_sdk.R.mipmap.land_dialog_close_btn;
		public static final int land_frame_common_bg = com.talvilin.chat_buddy_all_sdk.R.mipmap.land_frame_common_bg;
		public static final int land_group_head_icon = com.talvilin.chat_buddy_all_sdk.R.mipmap.land_group_head_icon;
		public static final int land_player_head_icon = com.talvilin.chat_buddy_all_sdk.R.mipmap.land_player_head_icon;
		public static final int popup_item_bg = com.talvilin.chat_buddy_all_sdk.R.mipmap.popup_item_bg;
		public static final int vertical_popup_bg = com.talvilin.chat_buddy_all_sdk.R.mipmap.vertical_popup_bg;
	}


	public static final class string
	{
		public static final int activity_pkg_coe = com.talvilin.chat_buddy_all_sdk.R.string.activity_pkg_coe;
		public static final int activity_pkg_poi = com.talvilin.chat_buddy_all_sdk.R.string.activity_pkg_poi;
		public static final int brvah_load_end = com.talvilin.chat_buddy_all_sdk.R.string.brvah_load_end;
		public static final int brvah_load_failed = com.talvilin.chat_buddy_all_sdk.R.string.brvah_load_failed;
		public static final int brvah_loading = com.talvilin.chat_buddy_all_sdk.R.string.brvah_loading;
		public static final int layout_show_toast_disconnect = com.talvilin.chat_buddy_all_sdk.R.string.layout_show_toast_disconnect;
		public static final int layout_show_toast_edit_limit = com.talvilin.chat_buddy_all_sdk.R.string.layout_show_toast_edit_limit;
		public static final int layout_show_toast_insert_failed = com.talvilin.chat_buddy_all_sdk.R.string.layout_show_toast_insert_failed;
		public static final int layout_show_toast_operation_failed = com.talvilin.chat_buddy_all_sdk.R.string.layout_show_toast_operation_failed;
		public static final int layout_show_toast_operation_succeed = com.talvilin.chat_buddy_all_sdk.R.string.layout_show_toast_operation_succeed;
		public static final int service_error_login_token_illegal = com.talvilin.chat_buddy_all_sdk.R.string.service_error_login_token_illegal;
		public static final int service_error_player_not_found = com.talvilin.chat_buddy_all_sdk.R.string.service_error_player_not_found;
		public static final int service_error_player_search_type_error = com.talvilin.chat_buddy_all_sdk.R.string.service_error_player_search_type_error;
		public static final int service_error_tips_def_error = com.talvilin.chat_buddy_all_sdk.R.string.service_error_tips_def_error;
		public static final int service_error_tips_file_error = com.talvilin.chat_buddy_all_sdk.R.string.service_error_tips_file_error;
		public static final int service_error_tips_io_error = com.talvilin.chat_buddy_all_sdk.R.string.service_error_tips_io_error;
		public static final int service_error_tips_pb_error = com.talvilin.chat_buddy_all_sdk.R.string.service_error_tips_pb_error;
		public static final int x_recycler_click_load_more = com.talvilin.chat_buddy_all_sdk.R.string.x_recycler_click_load_more;
		public static final int x_recycler_data_empty = com.talvilin.chat_buddy_all_sdk.R.string.x_recycler_data_empty;
		public static final int x_recycler_load_error = com.talvilin.chat_buddy_all_sdk.R.string.x_recycler_load_error;
		public static final int x_recycler_load_more_message = com.talvilin.chat_buddy_all_sdk.R.string.x_recycler_load_more_message;
		public static final int x_recycler_more_not = com.talvilin.chat_buddy_all_sdk.R.string.x_recycler_more_not;
	}


	public static final class style
	{
		public static final int RootActivityTheme = com.talvilin.chat_buddy_all_sdk.R.style.RootActivityTheme;
		public static final int RootActivityTheme1 = com.talvilin.chat_buddy_all_sdk.R.style.RootActivityTheme1;
		public static final int common_text_shadow_ff00000 = com.talvilin.chat_buddy_all_sdk.R.style.common_text_shadow_ff00000;
		public static final int dialog = com.talvilin.chat_buddy_all_sdk.R.style.dialog;
		public static final int single_line_text = com.talvilin.chat_buddy_all_sdk.R.style.single_line_text;
		public static final int typeface_font_text_style = com.talvilin.chat_buddy_all_sdk.R.style.typeface_font_text_style;
	}


	public static final class styleable
	{
		public static final int[] SlidingMenu = com.talvilin.chat_buddy_all_sdk.R.styleable.SlidingMenu;
		public static final int SlidingMenu_rightPaddingSliding = com.talvilin.chat_buddy_all_sdk.R.styleable.SlidingMenu_rightPaddingSliding;
		public static final int[] StrokeTextView = com.talvilin.chat_buddy_all_sdk.R.styleable.StrokeTextView;
		public static final int StrokeTextView_android_gravity = com.talvilin.chat_buddy_all_sdk.R.styleable.StrokeTextView_android_gravity;
		public static final int StrokeTextView_android_textColor = com.talvilin.chat_buddy_all_sdk.R.styleable.StrokeTextView_android_textColor;
		public static final int StrokeTextView_strokeColor = com.talvilin.chat_buddy_all_sdk.R.styleable.StrokeTextView_strokeColor;
		public static final int StrokeTextView_strokeWith = com.talvilin.chat_buddy_all_sdk.R.styleable.StrokeTextView_strokeWith;
		public static final int[] SwipeMenuLayout = com.talvilin.chat_buddy_all_sdk.R.styleable.SwipeMenuLayout;
		public static final int SwipeMenuLayout_contentViewId = com.talvilin.chat_buddy_all_sdk.R.styleable.SwipeMenuLayout_contentViewId;
		public static final int SwipeMenuLayout_leftViewId = com.talvilin.chat_buddy_all_sdk.R.styleable.SwipeMenuLayout_leftViewId;
		public static final int SwipeMenuLayout_rightViewId = com.talvilin.chat_buddy_all_sdk.R.styleable.SwipeMenuLayout_rightViewId;
	}


	public static final class xml
	{
		public static final int file_paths = com.talvilin.chat_buddy_all_sdk.R.xml.file_paths;
	}

}
