package com.mpaas.nebula.adapter.fatbundle.api;

public final class R {
    private R() {  }

    public static final class color {
        private color() {  }

        public static final int H5_AU_COLOR_SEARCH_INPUT_HINT=0x7f06003d;

        public static final int H5_AU_COLOR_SEARCH_INPUT_ICON=0x7f06003e;

        public static final int h5_web_loading_default_bg=0x7f0600fc;

        public static final int h5_web_loading_dot_dark=0x7f0600fd;

        public static final int h5_web_loading_dot_dark_new=0x7f0600fe;

        public static final int h5_web_loading_dot_light=0x7f0600ff;

        public static final int h5_web_loading_dot_light_new=0x7f060100;

        public static final int h5_web_loading_text=0x7f060101;

        public static final int mpadapter_UIControlStateHighlighted=0x7f060134;

        public static final int mpadapter_black=0x7f060135;

        public static final int mpadapter_gray=0x7f060136;
    }

    public static final class dimen {
        private dimen() {  }

        public static final int h5_loading_back_button_width=0x7f070136;

        public static final int h5_loading_divider_height=0x7f07013a;

        public static final int h5_loading_divider_width=0x7f07013b;

        public static final int h5_loading_dot_margin=0x7f07013c;

        public static final int h5_loading_dot_margin_center=0x7f07013d;

        public static final int h5_loading_dot_margin_top=0x7f07013e;

        public static final int h5_loading_dot_margin_top_new=0x7f07013f;

        public static final int h5_loading_dot_size=0x7f070140;

        public static final int h5_loading_icon_margin_top=0x7f070141;

        public static final int h5_loading_icon_size=0x7f070142;

        public static final int h5_loading_title_height=0x7f070143;

        public static final int h5_loading_title_margin_left=0x7f070144;

        public static final int h5_loading_title_margin_top=0x7f070145;

        public static final int h5_loading_title_margin_top_new=0x7f070146;

        public static final int h5_loading_title_width=0x7f070147;

        public static final int h5_loading_titlebar_height=0x7f070148;
    }

    public static final class drawable {
        private drawable() {  }

        public static final int com_mpaas_nebula_adapter_h5_title_bar_back_btn_bg_selector=0x7f0800d6;

        public static final int com_mpaas_nebula_adapter_h5_title_bar_back_btn_selector=0x7f0800d7;

        public static final int default_nebulaadapter_loading_icon=0x7f0800e1;

        public static final int h5_title_bar_back_btn=0x7f08015c;

        public static final int h5_title_bar_back_btn_press=0x7f08015d;

        public static final int mpaas_default_title_back=0x7f0801cb;

        public static final int mpaas_default_title_close=0x7f0801cc;

        public static final int mpadapter_btn_keyboard_key=0x7f0801cd;

        public static final int mpadapter_ic_ime_delete=0x7f0801ce;

        public static final int mpadapter_iconfont_enter=0x7f0801cf;
    }

    public static final class id {
        private id() {  }

        public static final int h5_bt_image=0x7f0901c6;

        public static final int h5_bt_image1=0x7f0901c7;

        public static final int h5_bt_options=0x7f0901c8;

        public static final int h5_bt_options1=0x7f0901c9;

        public static final int h5_bt_text=0x7f0901ca;

        public static final int h5_bt_text1=0x7f0901cb;

        public static final int h5_h_divider_intitle=0x7f0901ed;

        public static final int h5_ll_title=0x7f0901f8;

        public static final int h5_nav_close=0x7f09020c;

        public static final int h5_nav_options=0x7f090211;

        public static final int h5_nav_options1=0x7f090212;

        public static final int h5_rl_title=0x7f09021e;

        public static final int h5_rl_title_bar=0x7f09021f;

        public static final int h5_status_bar_adjust_view=0x7f090226;

        public static final int h5_title_bar=0x7f09022e;

        public static final int h5_title_bar_layout=0x7f09022f;

        public static final int h5_tv_nav_back=0x7f090232;

        public static final int h5_tv_subtitle=0x7f090237;

        public static final int h5_tv_title=0x7f090238;

        public static final int h5_tv_title_img=0x7f090239;

        public static final int h5_v_divider=0x7f09023a;

        public static final int keyboard_layout=0x7f0902bd;

        public static final int keyboard_view=0x7f0902be;

        public static final int my_longclickdialog_itemtxt=0x7f09035b;
    }

    public static final class layout {
        private layout() {  }

        public static final int com_mpaas_nebula_adapter_h5_keyboard=0x7f0c008c;

        public static final int mpaas_default_title_bar=0x7f0c010a;
    }

    public static final class string {
        private string() {  }

        public static final int add_favorites_failed=0x7f11001d;

        public static final int add_favorites_success=0x7f11001e;

        public static final int cancel=0x7f110057;

        public static final int canceldownload=0x7f11005b;

        public static final int dec_qrcode=0x7f110089;

        public static final int download=0x7f11008e;

        public static final int downloadfail=0x7f110098;

        public static final int downloading=0x7f110099;

        public static final int downloadsuccess=0x7f11009a;

        public static final int favoriteurl=0x7f1100af;

        public static final int getcontact_failed_auth=0x7f1100c4;

        public static final int h5_app_update_data=0x7f1100d1;

        public static final int h5_biz_cannot_find_service=0x7f1100d3;

        public static final int h5_biz_cannot_save_result=0x7f1100d4;

        public static final int h5_biz_no_permission=0x7f1100d5;

        public static final int h5_biz_service_already_started=0x7f1100d6;

        public static final int h5_cancel=0x7f1100dc;

        public static final int h5_choose_album=0x7f1100de;

        public static final int h5_download_warn=0x7f1100ed;

        public static final int h5_download_warn_not_wifi=0x7f1100ee;

        public static final int h5_download_warn_title=0x7f1100ef;

        public static final int h5_error_app_msg=0x7f1100f3;

        public static final int h5_error_getAppInfo=0x7f1100f4;

        public static final int h5_error_message=0x7f1100f5;

        public static final int h5_file_notFound=0x7f110100;

        public static final int h5_list_empty=0x7f110108;

        public static final int h5_no_right=0x7f11012d;

        public static final int h5_no_right_invoke=0x7f11012e;

        public static final int h5_photo=0x7f110132;

        public static final int h5_provider=0x7f110133;

        public static final int h5_shareurl=0x7f110149;

        public static final int h5_update_again=0x7f110154;

        public static final int h5_update_fail=0x7f110155;

        public static final int h5_update_loading=0x7f110156;

        public static final int h5_upload_file=0x7f110157;

        public static final int h5_video=0x7f110159;

        public static final int inputsafe=0x7f1101ee;

        public static final int invalidparam=0x7f1101f4;

        public static final int locate_failed=0x7f110229;

        public static final int locate_failed_auth=0x7f11022a;

        public static final int locate_failed_gps=0x7f11022b;

        public static final int locate_net_error=0x7f11022d;

        public static final int locate_timeout=0x7f11022e;

        public static final int locationmsg=0x7f110231;

        public static final int locationnegbtn=0x7f110232;

        public static final int locationposbtn=0x7f110233;

        public static final int logoutfail=0x7f11023c;

        public static final int long_string_error=0x7f11023e;

        public static final int lossparam=0x7f110240;

        public static final int nav_share=0x7f110291;

        public static final int networkbusi=0x7f11029d;

        public static final int norightinvoke=0x7f1102a8;

        public static final int not_get_value=0x7f1102ad;

        public static final int notagreeuseloc=0x7f1102ae;

        public static final int ok=0x7f1102b3;

        public static final int ppdownload=0x7f1102cd;

        public static final int registerfail=0x7f1102e2;

        public static final int rpc_exception=0x7f1102e6;

        public static final int rpc_exception_message=0x7f1102e7;

        public static final int save_failed=0x7f1102ea;

        public static final int save_image_failed=0x7f1102eb;

        public static final int save_image_to=0x7f1102ec;

        public static final int save_to_phone=0x7f1102ed;

        public static final int send_to_contact=0x7f1102ff;

        public static final int send_to_favorites=0x7f110300;

        public static final int startdownload=0x7f110328;

        public static final int syncupfail=0x7f11032e;

        public static final int whetherdownload=0x7f11035f;

        public static final int wifidownload=0x7f110360;
    }

    public static final class style {
        private style() {  }

        public static final int AppThemeNew=0x7f12000a;

        public static final int TransparentNoAnimationTheme=0x7f12021d;
    }

    public static final class xml {
        private xml() {  }

        public static final int mpadapter_h5_input_num=0x7f140003;
    }
}
