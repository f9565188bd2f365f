package com.renvelor.sport;

public final class R {
    public static final class anim {
        public static final int activity_close_enter=0x7f040000;
        public static final int activity_close_exit=0x7f040001;
        public static final int activity_open_enter=0x7f040002;
        public static final int activity_open_exit=0x7f040003;
        public static final int load_animation=0x7f040004;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int all_bg=0x7f050004;
        public static final int all_black=0x7f050002;
        public static final int all_list_title=0x7f050003;
        public static final int all_list_xian=0x7f050001;
        public static final int all_write=0x7f050006;
        public static final int all_write_or=0x7f050007;
        public static final int danhei=0x7f05000c;
        public static final int list_down_bg=0x7f05000a;
        public static final int province_line_border=0x7f050009;
        public static final int red=0x7f05000b;
        /**  
         * 透明
         */
        public static final int touming=0x7f050000;
        public static final int tb_munion_item_force=0x7f05000e;
        public static final int topbar_bg=0x7f050005;
        public static final int transparent=0x7f05000d;
        public static final int all_blue=0x7f050008;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_vertical_margin=0x7f060001;
    }
    public static final class drawable {
        public static final int agree_select=0x7f020000;
        public static final int agree_select_no=0x7f020001;
        public static final int agree_stytle=0x7f020002;
        public static final int all_btn=0x7f020003;
        public static final int apply_show_bg=0x7f020004;
        public static final int apply_success_logo=0x7f020005;
        public static final int arrow=0x7f020006;
        public static final int btn_apply=0x7f020007;
        public static final int btn_blue=0x7f020008;
        public static final int btn_red=0x7f020009;
        public static final int btn_write=0x7f02000a;
        public static final int default_icon_banner=0x7f02000b;
        public static final int default_icon_news=0x7f02000c;
        public static final int dialog_base_bg=0x7f02000d;
        public static final int dialog_base_btn_left=0x7f02000e;
        public static final int dialog_base_btn_left_down=0x7f02000f;
        public static final int dialog_base_btn_one=0x7f020010;
        public static final int dialog_base_btn_one_down=0x7f020011;
        public static final int dialog_base_btn_right=0x7f020012;
        public static final int dialog_base_btn_right_down=0x7f020013;
        public static final int home_clock=0x7f020014;
        public static final int ic_launcher=0x7f020015;
        public static final int icon=0x7f020016;
        public static final int list_item_bg=0x7f020017;
        public static final int load=0x7f020018;
        public static final int load_dns=0x7f020019;
        public static final int main_map=0x7f02001a;
        public static final int news_back=0x7f02001b;
        public static final int person_message_bg=0x7f02001c;
        public static final int progress_bg=0x7f02001d;
        public static final int progress_circle=0x7f02001e;
        public static final int progressbar_bg=0x7f02001f;
        public static final int shape_ad_sel=0x7f020020;
        public static final int shape_ad_unsel=0x7f020021;
        public static final int tb_munion_icon=0x7f020022;
        public static final int tb_munion_item_selector=0x7f020023;
        public static final int topnav_backbg_2t=0x7f020024;
        public static final int topnav_backbg_2x=0x7f020025;
        public static final int topnav_backbg_hover_2x=0x7f020026;
        public static final int topnav_button_2x=0x7f020027;
        public static final int umeng_common_gradient_green=0x7f020028;
        public static final int umeng_common_gradient_orange=0x7f020029;
        public static final int umeng_common_gradient_red=0x7f02002a;
        public static final int umeng_update_btn_check_off_focused_holo_light=0x7f02002b;
        public static final int umeng_update_btn_check_off_holo_light=0x7f02002c;
        public static final int umeng_update_btn_check_off_pressed_holo_light=0x7f02002d;
        public static final int umeng_update_btn_check_on_focused_holo_light=0x7f02002e;
        public static final int umeng_update_btn_check_on_holo_light=0x7f02002f;
        public static final int umeng_update_btn_check_on_pressed_holo_light=0x7f020030;
        public static final int umeng_update_button_cancel_bg_focused=0x7f020031;
        public static final int umeng_update_button_cancel_bg_normal=0x7f020032;
        public static final int umeng_update_button_cancel_bg_selector=0x7f020033;
        public static final int umeng_update_button_cancel_bg_tap=0x7f020034;
        public static final int umeng_update_button_check_selector=0x7f020035;
        public static final int umeng_update_button_close_bg_selector=0x7f020036;
        public static final int umeng_update_button_ok_bg_focused=0x7f020037;
        public static final int umeng_update_button_ok_bg_normal=0x7f020038;
        public static final int umeng_update_button_ok_bg_selector=0x7f020039;
        public static final int umeng_update_button_ok_bg_tap=0x7f02003a;
        public static final int umeng_update_close_bg_normal=0x7f02003b;
        public static final int umeng_update_close_bg_tap=0x7f02003c;
        public static final int umeng_update_dialog_bg=0x7f02003d;
        public static final int umeng_update_title_bg=0x7f02003e;
        public static final int umeng_update_wifi_disable=0x7f02003f;
    }
    public static final class id {
        /**  
         * Settings
         */
        public static final int action_settings=0x7f0a0064;
        public static final int ad_image=0x7f0a0044;
        public static final int adview=0x7f0a0020;
        public static final int apply_success_birth=0x7f0a000f;
        public static final int apply_success_detail=0x7f0a0014;
        public static final int apply_success_email=0x7f0a0012;
        public static final int apply_success_explain=0x7f0a000c;
        public static final int apply_success_icard=0x7f0a0010;
        public static final int apply_success_icon=0x7f0a000b;
        public static final int apply_success_name=0x7f0a000d;
        public static final int apply_success_pay=0x7f0a0013;
        public static final int apply_success_phone=0x7f0a0011;
        public static final int apply_success_sex=0x7f0a000e;
        public static final int btn_topmenu_left=0x7f0a004a;
        public static final int btn_topmenu_right=0x7f0a004d;
        public static final int btn_topmenu_right2=0x7f0a004e;
        public static final int button=0x7f0a0021;
        public static final int button1=0x7f0a0023;
        public static final int dialog_bg=0x7f0a002c;
        public static final int dialog_btnleft=0x7f0a002f;
        public static final int dialog_btnright=0x7f0a0031;
        public static final int dialog_center_xian=0x7f0a0030;
        public static final int dialog_view=0x7f0a0041;
        public static final int progress_img=0x7f0a0042;
        public static final int progress_message=0x7f0a0043;
        public static final int event_apply_agree=0x7f0a0008;
        public static final int event_apply_agree_check=0x7f0a0009;
        public static final int event_apply_birth=0x7f0a0004;
        public static final int event_apply_email=0x7f0a0007;
        public static final int event_apply_icard=0x7f0a0005;
        public static final int event_apply_icon=0x7f0a0000;
        public static final int event_apply_name=0x7f0a0001;
        public static final int event_apply_phone=0x7f0a0006;
        public static final int event_apply_sex=0x7f0a0003;
        public static final int event_apply_sex_item=0x7f0a0002;
        public static final int event_apply_submit=0x7f0a000a;
        public static final int event_detatil_address=0x7f0a001a;
        public static final int event_detatil_apply=0x7f0a001b;
        public static final int event_detatil_icon=0x7f0a0015;
        public static final int event_detatil_introduce=0x7f0a0016;
        public static final int event_detatil_look=0x7f0a001c;
        public static final int event_detatil_pay=0x7f0a0018;
        public static final int event_detatil_tel=0x7f0a0019;
        public static final int event_detatil_time=0x7f0a0017;
        public static final int head_arrowImageView=0x7f0a003d;
        public static final int head_contentLayout=0x7f0a003c;
        public static final int head_lastUpdatedTextView=0x7f0a0040;
        public static final int head_progressBar=0x7f0a003e;
        public static final int head_tipsTextView=0x7f0a003f;
        public static final int home_apply=0x7f0a001f;
        public static final int home_event_title=0x7f0a001e;
        public static final int home_news_list=0x7f0a001d;
        public static final int home_player_addian=0x7f0a0061;
        public static final int home_player_info=0x7f0a0060;
        public static final int home_player_title=0x7f0a0062;
        public static final int home_player_viewapger=0x7f0a005f;
        public static final int image=0x7f0a0022;
        public static final int item_news_desc=0x7f0a0038;
        public static final int item_news_icon=0x7f0a0036;
        public static final int item_news_title=0x7f0a0037;
        public static final int iterm_news_type=0x7f0a0039;
        public static final int ll_topbar=0x7f0a0032;
        public static final int ll_webdetail=0x7f0a0033;
        public static final int load_more=0x7f0a003b;
        public static final int loading=0x7f0a0048;
        public static final int message_content=0x7f0a002e;
        public static final int message_title=0x7f0a002d;
        public static final int netImage=0x7f0a0024;
        public static final int news_apply=0x7f0a002a;
        public static final int news_back=0x7f0a0025;
        public static final int news_event_title=0x7f0a0029;
        public static final int news_frome_time=0x7f0a0027;
        public static final int news_title=0x7f0a0026;
        public static final int news_web=0x7f0a0028;
        public static final int rules_apply=0x7f0a002b;
        public static final int webview=0x7f0a0034;
        public static final int item_news=0x7f0a0035;
        public static final int pull_to_refresh_progress=0x7f0a003a;
        public static final int promoter_frame=0x7f0a0045;
        public static final int progress_frame=0x7f0a0046;
        public static final int status_msg=0x7f0a0047;
        public static final int parent=0x7f0a0049;
        public static final int txt_left=0x7f0a004b;
        public static final int txt_topmenu_mid=0x7f0a004c;
        public static final int umeng_common_icon_view=0x7f0a004f;
        public static final int umeng_common_notification_controller=0x7f0a0050;
        public static final int umeng_common_rich_notification_continue=0x7f0a0051;
        public static final int umeng_common_rich_notification_cancel=0x7f0a0052;
        public static final int umeng_common_notification=0x7f0a0053;
        public static final int umeng_common_title=0x7f0a0054;
        public static final int umeng_common_progress_text=0x7f0a0055;
        public static final int umeng_common_progress_bar=0x7f0a0056;
        public static final int umeng_update_frame=0x7f0a0057;
        public static final int umeng_update_wifi_indicator=0x7f0a0058;
        public static final int umeng_update_content=0x7f0a005a;
        public static final int umeng_update_id_ok=0x7f0a005c;
        public static final int umeng_update_id_cancel=0x7f0a005d;
        public static final int umeng_update_id_ignore=0x7f0a005e;
        public static final int umeng_update_id_check=0x7f0a005b;
        public static final int umeng_update_id_close=0x7f0a0059;
        public static final int palyer_viewpager_iv=0x7f0a0063;
    }
    public static final class layout {
        public static final int activity_apply=0x7f030000;
        public static final int activity_apply_success=0x7f030001;
        public static final int activity_event_detatil=0x7f030002;
        public static final int activity_home=0x7f030003;
        public static final int activity_load=0x7f030004;
        public static final int activity_maing=0x7f030005;
        public static final int activity_news_detail=0x7f030006;
        public static final int activity_rules=0x7f030007;
        public static final int dialog_custom=0x7f030008;
        public static final int downloadinfo=0x7f030009;
        public static final int item_news=0x7f03000a;
        public static final int list_footer=0x7f03000b;
        public static final int list_header=0x7f03000c;
        public static final int progress_dialog=0x7f03000d;
        public static final int shape_hd_unsel=0x7f03000e;
        public static final int tb_munion_aditem=0x7f03000f;
        public static final int tb_munion_adview=0x7f030010;
        public static final int top_bar=0x7f030011;
        public static final int umeng_common_download_notification=0x7f030012;
        public static final int umeng_update_dialog=0x7f030013;
        public static final int view_ad_player=0x7f030014;
        public static final int view_viewpager=0x7f030015;
    }
    public static final class menu {
        public static final int main=0x7f090000;
    }
    public static final class string {
        public static final int UMAppUpdate=0x7f070025;
        public static final int UMBreak_Network=0x7f07001d;
        public static final int UMDialog_InstallAPK=0x7f070029;
        public static final int UMGprsCondition=0x7f070023;
        public static final int UMIgnore=0x7f070027;
        public static final int UMNewVersion=0x7f07001f;
        public static final int UMNotNow=0x7f070026;
        public static final int UMTargetSize=0x7f070022;
        public static final int UMToast_IsUpdating=0x7f070028;
        public static final int UMUpdateCheck=0x7f07002a;
        public static final int UMUpdateContent=0x7f070020;
        public static final int UMUpdateNow=0x7f070024;
        public static final int UMUpdateSize=0x7f070021;
        public static final int UMUpdateTitle=0x7f07001e;
        public static final int action_settings=0x7f070001;
        public static final int app_name=0x7f070000;
        public static final int hello_world=0x7f070002;
        public static final int p2refresh_doing_end_refresh=0x7f07000a;
        public static final int p2refresh_doing_head_refresh=0x7f070009;
        public static final int p2refresh_end_click_load_more=0x7f070006;
        public static final int p2refresh_end_load_more=0x7f070004;
        public static final int p2refresh_end_no_more=0x7f070005;
        public static final int p2refresh_head_load_more=0x7f070003;
        public static final int p2refresh_pull_to_refresh=0x7f070008;
        public static final int p2refresh_refresh_lasttime=0x7f07000b;
        public static final int p2refresh_release_refresh=0x7f070007;
        public static final int tb_munion_tip_download_prefix=0x7f07000d;
        public static final int title=0x7f07000c;
        public static final int umeng_common_action_cancel=0x7f070012;
        public static final int umeng_common_action_continue=0x7f070011;
        public static final int umeng_common_action_info_exist=0x7f07000e;
        public static final int umeng_common_action_pause=0x7f070010;
        public static final int umeng_common_download_failed=0x7f070018;
        public static final int umeng_common_download_finish=0x7f070019;
        public static final int umeng_common_download_notification_prefix=0x7f070013;
        public static final int umeng_common_icon=0x7f07001c;
        public static final int umeng_common_info_interrupt=0x7f07000f;
        public static final int umeng_common_network_break_alert=0x7f070017;
        public static final int umeng_common_patch_finish=0x7f07001a;
        public static final int umeng_common_pause_notification_prefix=0x7f070014;
        public static final int umeng_common_silent_download_finish=0x7f07001b;
        public static final int umeng_common_start_download_notification=0x7f070015;
        public static final int umeng_common_start_patch_notification=0x7f070016;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080000;
        public static final int AppTheme=0x7f080001;
        public static final int Theme_AppStartLoad=0x7f080002;
        public static final int anim_activity=0x7f080003;
        public static final int CustomCheckboxTheme=0x7f080004;
    }
}
