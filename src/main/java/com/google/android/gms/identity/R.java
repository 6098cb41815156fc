package com.google.android.gms.identity;

public final class R {
	public static final class attr {
		public static final int circleCrop=0x7f010004;
		public static final int imageAspectRatio=0x7f010003;
		public static final int imageAspectRatioAdjust=0x7f010002;
	}
	public static final class drawable {
		public static final int common_full_open_on_phone=0x7f020005;
		public static final int common_ic_googleplayservices=0x7f020006;
		public static final int common_signin_btn_icon_dark=0x7f020007;
		public static final int common_signin_btn_icon_disabled_dark=0x7f020008;
		public static final int common_signin_btn_icon_disabled_focus_dark=0x7f020009;
		public static final int common_signin_btn_icon_disabled_focus_light=0x7f02000a;
		public static final int common_signin_btn_icon_disabled_light=0x7f02000b;
		public static final int common_signin_btn_icon_focus_dark=0x7f02000c;
		public static final int common_signin_btn_icon_focus_light=0x7f02000d;
		public static final int common_signin_btn_icon_light=0x7f02000e;
		public static final int common_signin_btn_icon_normal_dark=0x7f02000f;
		public static final int common_signin_btn_icon_normal_light=0x7f020010;
		public static final int common_signin_btn_icon_pressed_dark=0x7f020011;
		public static final int common_signin_btn_icon_pressed_light=0x7f020012;
		public static final int common_signin_btn_text_dark=0x7f020013;
		public static final int common_signin_btn_text_disabled_dark=0x7f020014;
		public static final int common_signin_btn_text_disabled_focus_dark=0x7f020015;
		public static final int common_signin_btn_text_disabled_focus_light=0x7f020016;
		public static final int common_signin_btn_text_disabled_light=0x7f020017;
		public static final int common_signin_btn_text_focus_dark=0x7f020018;
		public static final int common_signin_btn_text_focus_light=0x7f020019;
		public static final int common_signin_btn_text_light=0x7f02001a;
		public static final int common_signin_btn_text_normal_dark=0x7f02001b;
		public static final int common_signin_btn_text_normal_light=0x7f02001c;
		public static final int common_signin_btn_text_pressed_dark=0x7f02001d;
		public static final int common_signin_btn_text_pressed_light=0x7f02001e;
		public static final int ic_plusone_medium_off_client=0x7f020026;
		public static final int ic_plusone_small_off_client=0x7f020027;
		public static final int ic_plusone_standard_off_client=0x7f020028;
		public static final int ic_plusone_tall_off_client=0x7f020029;
	}
	public static final class id {
		public static final int adjust_height=0x7f090001;
		public static final int adjust_width=0x7f090002;
		public static final int none=0x7f090003;
	}
	public static final class integer {
		public static final int google_play_services_version=0x7f0a0000;
	}
	public static final class raw {
		public static final int gtm_analytics=0x7f050002;
	}
	public static final class string {
		public static final int common_android_wear_notification_needs_update_text=0x7f0b001e;
		public static final int common_android_wear_update_text=0x7f0b001f;
		public static final int common_android_wear_update_title=0x7f0b0020;
		public static final int common_google_play_services_enable_button=0x7f0b0021;
		public static final int common_google_play_services_enable_text=0x7f0b0022;
		public static final int common_google_play_services_enable_title=0x7f0b0023;
		public static final int common_google_play_services_error_notification_requested_by_msg=0x7f0b0024;
		public static final int common_google_play_services_install_button=0x7f0b0025;
		public static final int common_google_play_services_install_text_phone=0x7f0b0026;
		public static final int common_google_play_services_install_text_tablet=0x7f0b0027;
		public static final int common_google_play_services_install_title=0x7f0b0028;
		public static final int common_google_play_services_invalid_account_text=0x7f0b0029;
		public static final int common_google_play_services_invalid_account_title=0x7f0b002a;
		public static final int common_google_play_services_needs_enabling_title=0x7f0b002b;
		public static final int common_google_play_services_network_error_text=0x7f0b002c;
		public static final int common_google_play_services_network_error_title=0x7f0b002d;
		public static final int common_google_play_services_notification_needs_installation_title=0x7f0b002e;
		public static final int common_google_play_services_notification_needs_update_title=0x7f0b002f;
		public static final int common_google_play_services_notification_ticker=0x7f0b0030;
		public static final int common_google_play_services_unknown_issue=0x7f0b0031;
		public static final int common_google_play_services_unsupported_text=0x7f0b0032;
		public static final int common_google_play_services_unsupported_title=0x7f0b0033;
		public static final int common_google_play_services_update_button=0x7f0b0034;
		public static final int common_google_play_services_update_text=0x7f0b0035;
		public static final int common_google_play_services_update_title=0x7f0b0036;
		public static final int common_open_on_phone=0x7f0b0037;
		public static final int common_signin_button_text=0x7f0b0038;
		public static final int common_signin_button_text_long=0x7f0b0039;
	}
	public static final class style {
	}
	public static final class styleable {
		public static final int[] LoadingImageView={
			0x7f010002, 0x7f010003, 0x7f010004
		};
		public static final int LoadingImageView_circleCrop=2;
		public static final int LoadingImageView_imageAspectRatio=1;
		public static final int LoadingImageView_imageAspectRatioAdjust=0;
	}
	public static final class color {
		public static final int common_action_bar_splitter=0x7f070002;
		public static final int common_signin_btn_dark_text_default=0x7f070003;
		public static final int common_signin_btn_dark_text_disabled=0x7f070004;
		public static final int common_signin_btn_dark_text_focused=0x7f070005;
		public static final int common_signin_btn_dark_text_pressed=0x7f070006;
		public static final int common_signin_btn_default_background=0x7f070007;
		public static final int common_signin_btn_light_text_default=0x7f070008;
		public static final int common_signin_btn_light_text_disabled=0x7f070009;
		public static final int common_signin_btn_light_text_focused=0x7f07000a;
		public static final int common_signin_btn_light_text_pressed=0x7f07000b;
		public static final int common_signin_btn_text_dark=0x7f07000e;
		public static final int common_signin_btn_text_light=0x7f07000f;
	}
}
