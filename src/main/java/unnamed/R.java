package unnamed;

import com.mpaas.project.aar.convert.converter.FinalR;

public final class R {

    public static final class style {
        static {
            FinalR.invokeRInnerClassIntWithOutException("style", "AppThemeNew_com_alipay_mobile_nebulaappproxy");
            FinalR.invokeRInnerClassIntWithOutException("style", "TinyPopMenuAnim");
            FinalR.invokeRInnerClassIntWithOutException("style", "Tiny_Pop_Menu_Style");
            FinalR.invokeRInnerClassIntWithOutException("style", "TransparentNoAnimationTheme_com_alipay_mobile_nebulaappproxy");
            FinalR.invokeRInnerClassIntWithOutException("style", "h5noTitleTransBgDialogStyle_com_alipay_mobile_nebulaappproxy");
        }
    }

    public static final class raw {
        static {
            FinalR.invokeRInnerClassIntWithOutException("raw", "add_to_launcher_cb");
        }
    }

    public static final class string {
        static {
            FinalR.invokeRInnerClassIntWithOutException("string", "allow_use_my_info");
            FinalR.invokeRInnerClassIntWithOutException("string", "auth_close");
            FinalR.invokeRInnerClassIntWithOutException("string", "auth_title");
            FinalR.invokeRInnerClassIntWithOutException("string", "bar_back_to_home");
            FinalR.invokeRInnerClassIntWithOutException("string", "cancel");
            FinalR.invokeRInnerClassIntWithOutException("string", "cannot_use_any_your_info");
            FinalR.invokeRInnerClassIntWithOutException("string", "confirm");
            FinalR.invokeRInnerClassIntWithOutException("string", "description_1");
            FinalR.invokeRInnerClassIntWithOutException("string", "download_uccore_cancel_tip");
            FinalR.invokeRInnerClassIntWithOutException("string", "download_uccore_tip");
            FinalR.invokeRInnerClassIntWithOutException("string", "go_to_alipay_auth");
            FinalR.invokeRInnerClassIntWithOutException("string", "h5_app_update_data");
            FinalR.invokeRInnerClassIntWithOutException("string", "h5_choose_album");
            FinalR.invokeRInnerClassIntWithOutException("string", "h5_default_cancel");
            FinalR.invokeRInnerClassIntWithOutException("string", "h5_default_confirm");
            FinalR.invokeRInnerClassIntWithOutException("string", "h5_error_app_msg");
            FinalR.invokeRInnerClassIntWithOutException("string", "h5_error_message");
            FinalR.invokeRInnerClassIntWithOutException("string", "h5_no_right_invoke");
            FinalR.invokeRInnerClassIntWithOutException("string", "h5_photo");
            FinalR.invokeRInnerClassIntWithOutException("string", "h5_shortcut_bad_param");
            FinalR.invokeRInnerClassIntWithOutException("string", "h5_shortcut_is_create");
            FinalR.invokeRInnerClassIntWithOutException("string", "h5_shortcut_no_activity");
            FinalR.invokeRInnerClassIntWithOutException("string", "h5_shortcut_not_support");
            FinalR.invokeRInnerClassIntWithOutException("string", "h5_shortcut_use_cancel");
            FinalR.invokeRInnerClassIntWithOutException("string", "h5_update_again");
            FinalR.invokeRInnerClassIntWithOutException("string", "h5_update_fail");
            FinalR.invokeRInnerClassIntWithOutException("string", "h5_update_loading");
            FinalR.invokeRInnerClassIntWithOutException("string", "h5_video");
            FinalR.invokeRInnerClassIntWithOutException("string", "loading_text");
            FinalR.invokeRInnerClassIntWithOutException("string", "long_string_error");
            FinalR.invokeRInnerClassIntWithOutException("string", "menu_item_about");
            FinalR.invokeRInnerClassIntWithOutException("string", "menu_item_add_to_desktop");
            FinalR.invokeRInnerClassIntWithOutException("string", "menu_item_back_to_home");
            FinalR.invokeRInnerClassIntWithOutException("string", "menu_item_complaint");
            FinalR.invokeRInnerClassIntWithOutException("string", "menu_item_debug");
            FinalR.invokeRInnerClassIntWithOutException("string", "menu_item_default");
            FinalR.invokeRInnerClassIntWithOutException("string", "menu_item_favorite_icon_font_unicode");
            FinalR.invokeRInnerClassIntWithOutException("string", "menu_item_feedback");
            FinalR.invokeRInnerClassIntWithOutException("string", "menu_item_message");
            FinalR.invokeRInnerClassIntWithOutException("string", "menu_item_official_feedback");
            FinalR.invokeRInnerClassIntWithOutException("string", "menu_item_performance");
            FinalR.invokeRInnerClassIntWithOutException("string", "menu_item_share");
            FinalR.invokeRInnerClassIntWithOutException("string", "menu_item_unfavorite_icon_font_unicode");
            FinalR.invokeRInnerClassIntWithOutException("string", "menu_mini_about_icon");
            FinalR.invokeRInnerClassIntWithOutException("string", "menu_mini_bluetooth");
            FinalR.invokeRInnerClassIntWithOutException("string", "menu_mini_location");
            FinalR.invokeRInnerClassIntWithOutException("string", "menu_mini_record");
            FinalR.invokeRInnerClassIntWithOutException("string", "menu_my_favorite_tiny_app");
            FinalR.invokeRInnerClassIntWithOutException("string", "menu_tiny_recording");
            FinalR.invokeRInnerClassIntWithOutException("string", "menu_tiny_use_bluetooth");
            FinalR.invokeRInnerClassIntWithOutException("string", "menu_tiny_use_location");
            FinalR.invokeRInnerClassIntWithOutException("string", "more_recent_app_back_to_tiny_home");
            FinalR.invokeRInnerClassIntWithOutException("string", "networkbusi");
            FinalR.invokeRInnerClassIntWithOutException("string", "no_use_any_your_info");
            FinalR.invokeRInnerClassIntWithOutException("string", "not_authed_exit");
            FinalR.invokeRInnerClassIntWithOutException("string", "not_authed_message");
            FinalR.invokeRInnerClassIntWithOutException("string", "not_authed_retry");
            FinalR.invokeRInnerClassIntWithOutException("string", "not_get_value");
            FinalR.invokeRInnerClassIntWithOutException("string", "ok");
            FinalR.invokeRInnerClassIntWithOutException("string", "open_setting_tip");
            FinalR.invokeRInnerClassIntWithOutException("string", "recent_use_tiny_app");
            FinalR.invokeRInnerClassIntWithOutException("string", "rpc_exception");
            FinalR.invokeRInnerClassIntWithOutException("string", "save_image_failed");
            FinalR.invokeRInnerClassIntWithOutException("string", "setting_address");
            FinalR.invokeRInnerClassIntWithOutException("string", "setting_address_e");
            FinalR.invokeRInnerClassIntWithOutException("string", "setting_ali_run");
            FinalR.invokeRInnerClassIntWithOutException("string", "setting_ali_run_e");
            FinalR.invokeRInnerClassIntWithOutException("string", "setting_camera");
            FinalR.invokeRInnerClassIntWithOutException("string", "setting_camera_e");
            FinalR.invokeRInnerClassIntWithOutException("string", "setting_invoicetitle");
            FinalR.invokeRInnerClassIntWithOutException("string", "setting_invoicetitle_e");
            FinalR.invokeRInnerClassIntWithOutException("string", "setting_record");
            FinalR.invokeRInnerClassIntWithOutException("string", "setting_record_e");
            FinalR.invokeRInnerClassIntWithOutException("string", "setting_taobao_auth");
            FinalR.invokeRInnerClassIntWithOutException("string", "setting_title");
            FinalR.invokeRInnerClassIntWithOutException("string", "setting_user_info");
            FinalR.invokeRInnerClassIntWithOutException("string", "setting_user_location");
            FinalR.invokeRInnerClassIntWithOutException("string", "setting_user_location_e");
            FinalR.invokeRInnerClassIntWithOutException("string", "setting_write_photos_album");
            FinalR.invokeRInnerClassIntWithOutException("string", "setting_write_photos_album_e");
            FinalR.invokeRInnerClassIntWithOutException("string", "tiny_back_to_home");
            FinalR.invokeRInnerClassIntWithOutException("string", "tiny_close");
            FinalR.invokeRInnerClassIntWithOutException("string", "tiny_favorite");
            FinalR.invokeRInnerClassIntWithOutException("string", "tiny_menu_arrow_icon_font");
            FinalR.invokeRInnerClassIntWithOutException("string", "tiny_more");
            FinalR.invokeRInnerClassIntWithOutException("string", "tiny_remote_debug_connected");
            FinalR.invokeRInnerClassIntWithOutException("string", "tiny_remote_debug_disconnected");
            FinalR.invokeRInnerClassIntWithOutException("string", "tiny_unfavorite");
            FinalR.invokeRInnerClassIntWithOutException("string", "title_bar_close_icon_font_unicode");
            FinalR.invokeRInnerClassIntWithOutException("string", "title_bar_favorite_icon_font_unicode");
            FinalR.invokeRInnerClassIntWithOutException("string", "title_bar_more_icon_font_unicode");
            FinalR.invokeRInnerClassIntWithOutException("string", "title_bar_unfavorite_icon_font_unicode");
            FinalR.invokeRInnerClassIntWithOutException("string", "unknown_app_name");
        }
    }

    public static final class layout {
        static {
            FinalR.invokeRInnerClassIntWithOutException("layout", "h5_auth_dialog");
            FinalR.invokeRInnerClassIntWithOutException("layout", "com_alipay_mobile_nebulaappproxy_layout_mini_program_open_setting_activity");
            FinalR.invokeRInnerClassIntWithOutException("layout", "mini_program_auth_activity");
            FinalR.invokeRInnerClassIntWithOutException("layout", "tiny_app_activity_loading_view");
            FinalR.invokeRInnerClassIntWithOutException("layout", "tiny_menu_actionsheet");
            FinalR.invokeRInnerClassIntWithOutException("layout", "tiny_menu_item");
            FinalR.invokeRInnerClassIntWithOutException("layout", "tiny_menu_layout_xml");
            FinalR.invokeRInnerClassIntWithOutException("layout", "transparent_layout");
        }
    }

    public static final class id {
        static {
            FinalR.invokeRInnerClassIntWithOutException("id", "about_icon");
            FinalR.invokeRInnerClassIntWithOutException("id", "action_button");
            FinalR.invokeRInnerClassIntWithOutException("id", "alayout_setting_top_panel");
            FinalR.invokeRInnerClassIntWithOutException("id", "appIcon");
            FinalR.invokeRInnerClassIntWithOutException("id", "auth_icon");
            FinalR.invokeRInnerClassIntWithOutException("id", "close");
            FinalR.invokeRInnerClassIntWithOutException("id", "close_menu");
            FinalR.invokeRInnerClassIntWithOutException("id", "description_1");
            FinalR.invokeRInnerClassIntWithOutException("id", "divider");
            FinalR.invokeRInnerClassIntWithOutException("id", "favorite_and_recent_tiny_app_list");
            FinalR.invokeRInnerClassIntWithOutException("id", "favorite_and_recent_tiny_app_title");
            FinalR.invokeRInnerClassIntWithOutException("id", "h5_audialog_banner_bg");
            FinalR.invokeRInnerClassIntWithOutException("id", "h5_audialog_banner_close");
            FinalR.invokeRInnerClassIntWithOutException("id", "h5_audialog_banner_container");
            FinalR.invokeRInnerClassIntWithOutException("id", "h5_audialog_banner_title");
            FinalR.invokeRInnerClassIntWithOutException("id", "h5_audialog_banner_title_container");
            FinalR.invokeRInnerClassIntWithOutException("id", "h5_audialog_container");
            FinalR.invokeRInnerClassIntWithOutException("id", "h5_audialog_content_auth_content");
            FinalR.invokeRInnerClassIntWithOutException("id", "h5_audialog_content_auth_isv_tip");
            FinalR.invokeRInnerClassIntWithOutException("id", "h5_audialog_content_auth_protocol");
            FinalR.invokeRInnerClassIntWithOutException("id", "h5_audialog_content_auth_realcontent");
            FinalR.invokeRInnerClassIntWithOutException("id", "h5_audialog_content_auth_title");
            FinalR.invokeRInnerClassIntWithOutException("id", "h5_audialog_content_container");
            FinalR.invokeRInnerClassIntWithOutException("id", "h5_audialog_footer_confirm");
            FinalR.invokeRInnerClassIntWithOutException("id", "h5_audialog_footer_container");
            FinalR.invokeRInnerClassIntWithOutException("id", "h5_audialog_footer_reject");
            FinalR.invokeRInnerClassIntWithOutException("id", "h5_ll_lv_nav_title");
            FinalR.invokeRInnerClassIntWithOutException("id", "h5_ll_lv_title_loading");
            FinalR.invokeRInnerClassIntWithOutException("id", "h5_lv_nav_back_loading");
            FinalR.invokeRInnerClassIntWithOutException("id", "h5_nav_loading_loading");
            FinalR.invokeRInnerClassIntWithOutException("id", "horizontal_divider1");
            FinalR.invokeRInnerClassIntWithOutException("id", "horizontal_divider2");
            FinalR.invokeRInnerClassIntWithOutException("id", "ic_both");
            FinalR.invokeRInnerClassIntWithOutException("id", "layout_error_view_panel");
            FinalR.invokeRInnerClassIntWithOutException("id", "layout_main_view_panel");
            FinalR.invokeRInnerClassIntWithOutException("id", "menu_action_content");
            FinalR.invokeRInnerClassIntWithOutException("id", "menu_action_text");
            FinalR.invokeRInnerClassIntWithOutException("id", "menu_area");
            FinalR.invokeRInnerClassIntWithOutException("id", "menu_content");
            FinalR.invokeRInnerClassIntWithOutException("id", "menu_item_badge");
            FinalR.invokeRInnerClassIntWithOutException("id", "menu_item_corner_marking");
            FinalR.invokeRInnerClassIntWithOutException("id", "menu_item_font_icon");
            FinalR.invokeRInnerClassIntWithOutException("id", "menu_item_img_icon");
            FinalR.invokeRInnerClassIntWithOutException("id", "menu_item_text");
            FinalR.invokeRInnerClassIntWithOutException("id", "menu_title");
            FinalR.invokeRInnerClassIntWithOutException("id", "parent");
            FinalR.invokeRInnerClassIntWithOutException("id", "recent_app_area");
            FinalR.invokeRInnerClassIntWithOutException("id", "recent_use_tiny_app_title");
            FinalR.invokeRInnerClassIntWithOutException("id", "right_btn_container");
            FinalR.invokeRInnerClassIntWithOutException("id", "scrview_content_panel");
            FinalR.invokeRInnerClassIntWithOutException("id", "setting_address");
            FinalR.invokeRInnerClassIntWithOutException("id", "setting_ali_run");
            FinalR.invokeRInnerClassIntWithOutException("id", "setting_camera");
            FinalR.invokeRInnerClassIntWithOutException("id", "setting_invoicetitle");
            FinalR.invokeRInnerClassIntWithOutException("id", "setting_record");
            FinalR.invokeRInnerClassIntWithOutException("id", "setting_taobao_auth");
            FinalR.invokeRInnerClassIntWithOutException("id", "setting_user_location");
            FinalR.invokeRInnerClassIntWithOutException("id", "setting_write_photos_album");
            FinalR.invokeRInnerClassIntWithOutException("id", "text_allow_use_my");
            FinalR.invokeRInnerClassIntWithOutException("id", "text_error");
            FinalR.invokeRInnerClassIntWithOutException("id", "tiny_app_desc");
            FinalR.invokeRInnerClassIntWithOutException("id", "tiny_menu_arrow");
            FinalR.invokeRInnerClassIntWithOutException("id", "tiny_menu_title_area");
            FinalR.invokeRInnerClassIntWithOutException("id", "title");
            FinalR.invokeRInnerClassIntWithOutException("id", "title_bar");
            FinalR.invokeRInnerClassIntWithOutException("id", "user_info_auth");
        }
    }

    public static final class anim {
        static {
            FinalR.invokeRInnerClassIntWithOutException("anim", "tiny_menu_in");
            FinalR.invokeRInnerClassIntWithOutException("anim", "tiny_menu_out");
        }
    }

    public static final class dimen {
        static {
            FinalR.invokeRInnerClassIntWithOutException("dimen", "bottom_tip_offset");
            FinalR.invokeRInnerClassIntWithOutException("dimen", "h5_audialog_content_auth_content_maxheight");
            FinalR.invokeRInnerClassIntWithOutException("dimen", "h5_auth_scrollview_content_height");
        }
    }

    public static final class drawable {
        static {
            FinalR.invokeRInnerClassIntWithOutException("drawable", "auth_action_btn_bg");
            FinalR.invokeRInnerClassIntWithOutException("drawable", "close_white");
            FinalR.invokeRInnerClassIntWithOutException("drawable", "failed");
            FinalR.invokeRInnerClassIntWithOutException("drawable", "h5_au_dialog_bg_blue");
            FinalR.invokeRInnerClassIntWithOutException("drawable", "h5_au_dialog_bg_white");
            FinalR.invokeRInnerClassIntWithOutException("drawable", "h5_au_dialog_close");
            FinalR.invokeRInnerClassIntWithOutException("drawable", "h5_auth_logo");
            FinalR.invokeRInnerClassIntWithOutException("drawable", "com_alipay_mobile_nebulaappproxy_h5_title_bar_progress");
            FinalR.invokeRInnerClassIntWithOutException("drawable", "h5_title_bar_progress_bg");
            FinalR.invokeRInnerClassIntWithOutException("drawable", "ic_alipay");
            FinalR.invokeRInnerClassIntWithOutException("drawable", "ic_both");
            FinalR.invokeRInnerClassIntWithOutException("drawable", "recent_use_tiny_app_icon_bg");
            FinalR.invokeRInnerClassIntWithOutException("drawable", "tiny_close_btn_bg");
            FinalR.invokeRInnerClassIntWithOutException("drawable", "tiny_close_btn_bg_white");
            FinalR.invokeRInnerClassIntWithOutException("drawable", "tiny_menu_item_bg");
            FinalR.invokeRInnerClassIntWithOutException("drawable", "tiny_recent_app_more_bg");
            FinalR.invokeRInnerClassIntWithOutException("drawable", "tiny_title_btn_bg");
            FinalR.invokeRInnerClassIntWithOutException("drawable", "tiny_title_btn_bg_r_left");
            FinalR.invokeRInnerClassIntWithOutException("drawable", "tiny_title_btn_bg_r_right");
        }
    }

    public static final class color {
        static {
            FinalR.invokeRInnerClassIntWithOutException("color", "default_menu_bg");
            FinalR.invokeRInnerClassIntWithOutException("color", "recent_use_app_area_bg");
            FinalR.invokeRInnerClassIntWithOutException("color", "tiny_menu_action_background_color");
            FinalR.invokeRInnerClassIntWithOutException("color", "tiny_menu_action_text_color");
            FinalR.invokeRInnerClassIntWithOutException("color", "tiny_menu_item_bg");
            FinalR.invokeRInnerClassIntWithOutException("color", "tiny_menu_item_text_color");
            FinalR.invokeRInnerClassIntWithOutException("color", "transparent");
        }
    }
}
