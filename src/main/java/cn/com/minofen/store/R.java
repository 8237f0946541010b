package cn.com.minofen.store;

public final class R {
    public static final class anim {
        public static final int activity_translate_in=0x7f040000;
        public static final int activity_translate_out=0x7f040001;
        public static final int fab_anim=0x7f040002;
        public static final int fade_in=0x7f040003;
        public static final int photo_dialog_in_anim=0x7f040004;
        public static final int photo_dialog_out_anim=0x7f040005;
        public static final int push_bottom_in=0x7f040006;
        public static final int push_bottom_in_1=0x7f040007;
        public static final int push_bottom_out=0x7f040008;
        public static final int push_down_out=0x7f040009;
        public static final int push_left_in=0x7f04000a;
        public static final int push_left_out=0x7f04000b;
        public static final int push_right_in=0x7f04000c;
        public static final int push_right_out=0x7f04000d;
        public static final int push_up_in=0x7f04000e;
        public static final int refresh=0x7f04000f;
        public static final int slide_in_bottom=0x7f040010;
        public static final int slide_out_bottom=0x7f040011;
    }
    public static final class attr {
        public static final int autoplay=0x7f01001b;
        public static final int centered=0x7f010022;
        public static final int dividerColor=0x7f010004;
        public static final int dotsColor=0x7f010018;
        public static final int fadeDelay=0x7f010035;
        public static final int fadeLength=0x7f010036;
        public static final int fades=0x7f010034;
        public static final int fillColor=0x7f010026;
        public static final int footerIndicatorHeight=0x7f01002e;
        public static final int footerIndicatorStyle=0x7f01002d;
        public static final int footerIndicatorUnderlinePadding=0x7f01002f;
        public static final int footerPadding=0x7f010030;
        public static final int gapWidth=0x7f01002c;
        public static final int gravity=0x7f010000;
        public static final int jumpHeight=0x7f01001a;
        public static final int layout_heightPercent=0x7f010010;
        public static final int layout_marginBottomPercent=0x7f010015;
        public static final int layout_marginEndPercent=0x7f010017;
        public static final int layout_marginLeftPercent=0x7f010012;
        public static final int layout_marginPercent=0x7f010011;
        public static final int layout_marginRightPercent=0x7f010014;
        public static final int layout_marginStartPercent=0x7f010016;
        public static final int layout_marginTopPercent=0x7f010013;
        public static final int layout_widthPercent=0x7f01000f;
        public static final int linePosition=0x7f010031;
        public static final int lineWidth=0x7f01002b;
        public static final int pageColor=0x7f010027;
        public static final int period=0x7f010019;
        public static final int ptr_content=0x7f010006;
        public static final int ptr_duration_to_close=0x7f010009;
        public static final int ptr_duration_to_close_header=0x7f01000a;
        public static final int ptr_header=0x7f010005;
        public static final int ptr_keep_header_when_refresh=0x7f01000c;
        public static final int ptr_pull_to_fresh=0x7f01000b;
        public static final int ptr_ratio_of_header_height_to_refresh=0x7f010008;
        public static final int ptr_resistance=0x7f010007;
        public static final int ptr_rotate_ani_time=0x7f01000d;
        public static final int radius1=0x7f010028;
        public static final int rightPadding=0x7f01000e;
        public static final int selectedBold=0x7f010032;
        public static final int selectedColor=0x7f010023;
        public static final int snap=0x7f010029;
        public static final int strokeColor=0x7f01002a;
        public static final int strokeWidth=0x7f010024;
        public static final int textColorCenter=0x7f010003;
        public static final int textColorOut=0x7f010002;
        public static final int textSize=0x7f010001;
        public static final int topPadding=0x7f010033;
        public static final int unselectedColor=0x7f010025;
        public static final int vpiCirclePageIndicatorStyle=0x7f01001c;
        public static final int vpiIconPageIndicatorStyle=0x7f01001d;
        public static final int vpiLinePageIndicatorStyle=0x7f01001e;
        public static final int vpiTabPageIndicatorStyle=0x7f010020;
        public static final int vpiTitlePageIndicatorStyle=0x7f01001f;
        public static final int vpiUnderlinePageIndicatorStyle=0x7f010021;
    }
    public static final class bool {
        public static final int default_circle_indicator_centered=0x7f050001;
        public static final int default_circle_indicator_snap=0x7f050002;
        public static final int default_line_indicator_centered=0x7f050003;
        public static final int default_title_indicator_selected_bold=0x7f050004;
        public static final int default_underline_indicator_fades=0x7f050005;
        public static final int pickerview_customTextSize=0x7f050000;
    }

    public static final class color {
        public static final int albumback=0x7f060026;
        public static final int all_bg_color=0x7f060016;
        public static final int bgColor_overlay=0x7f060007;
        public static final int black=0x7f060008;
        public static final int black_pink=0x7f060038;
        public static final int blue=0x7f06000a;
        public static final int cube_mints_333333=0x7f06000c;
        public static final int cube_mints_4d90fe=0x7f060015;
        public static final int cube_mints_666666=0x7f06000e;
        public static final int cube_mints_999999=0x7f06000f;
        public static final int cube_mints_app_base_background=0x7f060012;
        public static final int cube_mints_base_font_color=0x7f060013;
        public static final int cube_mints_black=0x7f060011;
        public static final int cube_mints_cccccc=0x7f06000d;
        public static final int cube_mints_f1f1f1=0x7f060010;
        public static final int cube_mints_main_color=0x7f060014;
        public static final int cube_mints_white=0x7f06000b;
        public static final int default_circle_indicator_fill_color=0x7f06002f;
        public static final int default_circle_indicator_page_color=0x7f060030;
        public static final int default_circle_indicator_stroke_color=0x7f060031;
        public static final int default_line_indicator_selected_color=0x7f060032;
        public static final int default_line_indicator_unselected_color=0x7f060033;
        public static final int default_title_indicator_footer_color=0x7f060034;
        public static final int default_title_indicator_selected_color=0x7f060035;
        public static final int default_title_indicator_text_color=0x7f060036;
        public static final int default_underline_indicator_selected_color=0x7f060037;
        public static final int gray=0x7f06001a;
        public static final int gray1=0x7f06001b;
        public static final int gray2=0x7f06001c;
        public static final int gray3=0x7f06001d;
        public static final int gray_pink=0x7f060039;
        public static final int green=0x7f060021;
        public static final int line_color=0x7f060017;
        public static final int none_color=0x7f060024;
        public static final int pickerview_bg_topbar=0x7f060002;
        public static final int pickerview_timebtn_nor=0x7f060000;
        public static final int pickerview_timebtn_pre=0x7f060001;
        public static final int pickerview_topbar_title=0x7f060003;
        public static final int pickerview_wheelview_textcolor_center=0x7f060005;
        public static final int pickerview_wheelview_textcolor_divider=0x7f060006;
        public static final int pickerview_wheelview_textcolor_out=0x7f060004;
        public static final int plugin_camera_black=0x7f060025;
        public static final int province_line_border=0x7f060023;
        public static final int red1=0x7f06001e;
        public static final int red2=0x7f06001f;
        public static final int text_content=0x7f060022;
        public static final int title_bg_color=0x7f060019;
        public static final int title_color=0x7f060018;
        public static final int transparent=0x7f060020;
        public static final int vpi__background_holo_dark=0x7f060027;
        public static final int vpi__background_holo_light=0x7f060028;
        public static final int vpi__bright_foreground_disabled_holo_dark=0x7f06002b;
        public static final int vpi__bright_foreground_disabled_holo_light=0x7f06002c;
        public static final int vpi__bright_foreground_holo_dark=0x7f060029;
        public static final int vpi__bright_foreground_holo_light=0x7f06002a;
        public static final int vpi__bright_foreground_inverse_holo_dark=0x7f06002d;
        public static final int vpi__bright_foreground_inverse_holo_light=0x7f06002e;
        public static final int white=0x7f060009;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f070006;
        public static final int activity_vertical_margin=0x7f070007;
        public static final int default_circle_indicator_radius=0x7f07001d;
        public static final int default_circle_indicator_stroke_width=0x7f07001e;
        public static final int default_line_indicator_gap_width=0x7f070020;
        public static final int default_line_indicator_line_width=0x7f07001f;
        public static final int default_line_indicator_stroke_width=0x7f070021;
        public static final int default_title_indicator_clip_padding=0x7f070022;
        public static final int default_title_indicator_footer_indicator_height=0x7f070024;
        public static final int default_title_indicator_footer_indicator_underline_padding=0x7f070025;
        public static final int default_title_indicator_footer_line_height=0x7f070023;
        public static final int default_title_indicator_footer_padding=0x7f070026;
        public static final int default_title_indicator_text_size=0x7f070027;
        public static final int default_title_indicator_title_padding=0x7f070028;
        public static final int default_title_indicator_top_padding=0x7f070029;
        public static final int distance_fifteen=0x7f070014;
        public static final int distance_fifty=0x7f070019;
        public static final int distance_five=0x7f070012;
        public static final int distance_forty=0x7f070018;
        public static final int distance_ten=0x7f070013;
        public static final int distance_thirty=0x7f070017;
        public static final int distance_three=0x7f070011;
        public static final int distance_twenty=0x7f070015;
        public static final int distance_twenty_five=0x7f070016;
        public static final int end_z=0x7f07001b;
        public static final int invitation_height=0x7f07001c;
        public static final int pickerview_textsize=0x7f070005;
        public static final int pickerview_topbar_btn_textsize=0x7f070003;
        public static final int pickerview_topbar_height=0x7f070000;
        public static final int pickerview_topbar_paddingleft=0x7f070001;
        public static final int pickerview_topbar_paddingright=0x7f070002;
        public static final int pickerview_topbar_title_textsize=0x7f070004;
        public static final int start_z=0x7f07001a;
        public static final int text_size_eighteen=0x7f07000d;
        public static final int text_size_fifteen=0x7f07000b;
        public static final int text_size_fourteen=0x7f07000a;
        public static final int text_size_sixteen=0x7f07000c;
        public static final int text_size_ten=0x7f070008;
        public static final int text_size_twelve=0x7f070009;
        public static final int text_size_twenty=0x7f07000e;
        public static final int text_size_twenty_five=0x7f070010;
        public static final int text_size_twenty_two=0x7f07000f;
    }

    public static final class drawable {
        public static final int appicon_store=0x7f020000;
        public static final int bg_progress_dialog=0x7f020001;
        public static final int broder_gray=0x7f020002;
        public static final int broder_gray_full=0x7f020003;
        public static final int bt_nobgd=0x7f020004;
        public static final int btn_button=0x7f020005;
        public static final int btn_button_normal=0x7f020006;
        public static final int btn_button_selected=0x7f020007;
        public static final int btn_login=0x7f020008;
        public static final int btn_login_normal=0x7f020009;
        public static final int btn_login_selected=0x7f02000a;
        public static final int btn_password_normal_2=0x7f02000b;
        public static final int btn_password_show_2=0x7f02000c;
        public static final int btn_round_white=0x7f02000d;
        public static final int cengcorner=0x7f02000e;
        public static final int cube_mints_icon_top_back=0x7f02000f;
        public static final int cube_mints_update_progressbar=0x7f020010;
        public static final int down_arrow=0x7f020011;
        public static final int fragment_business=0x7f020012;
        public static final int fragment_business_circle=0x7f020013;
        public static final int ic_launcher=0x7f020014;
        public static final int icon_addpic_unfocused=0x7f020015;
        public static final int icon_arrow=0x7f020016;
        public static final int icon_back=0x7f020017;
        public static final int icon_empty=0x7f020018;
        public static final int icon_error=0x7f020019;
        public static final int icon_h_back_2=0x7f02001a;
        public static final int icon_h_orderlist_2=0x7f02001b;
        public static final int icon_password_2=0x7f02001c;
        public static final int icon_personname_2=0x7f02001d;
        public static final int icon_round_2=0x7f02001e;
        public static final int icon_stub=0x7f02001f;
        public static final int icon_user_2=0x7f020020;
        public static final int img_normal=0x7f020021;
        public static final int iv_back=0x7f020022;
        public static final int iv_certified=0x7f020023;
        public static final int iv_down=0x7f020024;
        public static final int iv_fail=0x7f020025;
        public static final int iv_head=0x7f020026;
        public static final int iv_home_company=0x7f020027;
        public static final int iv_home_contact=0x7f020028;
        public static final int iv_home_income=0x7f020029;
        public static final int iv_home_invoice=0x7f02002a;
        public static final int iv_home_msg=0x7f02002b;
        public static final int iv_home_right=0x7f02002c;
        public static final int iv_home_sales=0x7f02002d;
        public static final int iv_home_service=0x7f02002e;
        public static final int iv_home_set=0x7f02002f;
        public static final int iv_home_stock=0x7f020030;
        public static final int iv_home_supply=0x7f020031;
        public static final int iv_home_user=0x7f020032;
        public static final int iv_invitation=0x7f020033;
        public static final int iv_invite_register=0x7f020034;
        public static final int iv_send_kuang=0x7f020035;
        public static final int iv_sex_seleted=0x7f020036;
        public static final int iv_success=0x7f020037;
        public static final int main_tab_centre_off=0x7f020038;
        public static final int main_tab_centre_on=0x7f020039;
        public static final int main_tab_centre_selector=0x7f02003a;
        public static final int main_tab_contact_off=0x7f02003b;
        public static final int main_tab_contact_on=0x7f02003c;
        public static final int main_tab_contact_selector=0x7f02003d;
        public static final int main_tab_find_off=0x7f02003e;
        public static final int main_tab_find_on=0x7f02003f;
        public static final int main_tab_find_selector=0x7f020040;
        public static final int main_tab_home_off=0x7f020041;
        public static final int main_tab_home_on=0x7f020042;
        public static final int main_tab_home_selector=0x7f020043;
        public static final int photo_camera_normal=0x7f020044;
        public static final int photo_camera_pressed=0x7f020045;
        public static final int photo_camera_selector=0x7f020046;
        public static final int photo_cancel_normal=0x7f020047;
        public static final int photo_cancel_pressed=0x7f020048;
        public static final int photo_cancel_selector=0x7f020049;
        public static final int photo_choose_bg=0x7f02004a;
        public static final int photo_gallery_normal=0x7f02004b;
        public static final int photo_gallery_pressed=0x7f02004c;
        public static final int photo_gallery_selector=0x7f02004d;
        public static final int plubin_camera_del_focused=0x7f02004e;
        public static final int plugin_camera_album_back=0x7f02004f;
        public static final int plugin_camera_albumbackground=0x7f020050;
        public static final int plugin_camera_back_btn=0x7f020051;
        public static final int plugin_camera_back_btn_pressed=0x7f020052;
        public static final int plugin_camera_bottom_bar=0x7f020053;
        public static final int plugin_camera_cancel=0x7f020054;
        public static final int plugin_camera_cancel_pressed=0x7f020055;
        public static final int plugin_camera_choose_back=0x7f020056;
        public static final int plugin_camera_choosed=0x7f020057;
        public static final int plugin_camera_del_state=0x7f020058;
        public static final int plugin_camera_del_unfocused=0x7f020059;
        public static final int plugin_camera_filenum=0x7f02005a;
        public static final int plugin_camera_no_pictures=0x7f02005b;
        public static final int plugin_camera_ok_btn_state=0x7f02005c;
        public static final int plugin_camera_pic_choose_selector=0x7f02005d;
        public static final int plugin_camera_preview_focused=0x7f02005e;
        public static final int plugin_camera_preview_pressed=0x7f02005f;
        public static final int plugin_camera_preview_unselected=0x7f020060;
        public static final int plugin_camera_send_focused=0x7f020061;
        public static final int plugin_camera_send_pressed=0x7f020062;
        public static final int plugin_camera_send_unselected=0x7f020063;
        public static final int plugin_camera_title_bar=0x7f020064;
        public static final int plugin_camera_title_btn_back=0x7f020065;
        public static final int plugin_camera_title_btn_cancel=0x7f020066;
        public static final int plugin_camera_title_btn_preview=0x7f020067;
        public static final int ptr_rotate_arrow=0x7f020068;
        public static final int ripple=0x7f020069;
        public static final int selector_pickerview_btn=0x7f02006a;
        public static final int splash_bg1=0x7f02006b;
        public static final int splash_bg2=0x7f02006c;
        public static final int splash_bg3=0x7f02006d;
        public static final int upload_bg=0x7f02006e;
        public static final int welcome_bg=0x7f02006f;
        public static final int wheel_bg=0x7f020070;
        public static final int wheel_val=0x7f020071;
    }

    public static final class id {
        public static final int action_settings=0x7f0c010b;
        public static final int back=0x7f0c00e7;
        public static final int bottom=0x7f0c0006;
        public static final int bottom_layout=0x7f0c00e9;
        public static final int btnCancel=0x7f0c00cd;
        public static final int btnSubmit=0x7f0c00cf;
        public static final int btn_canncel=0x7f0c00ac;
        public static final int btn_ok=0x7f0c00ad;
        public static final int btn_share=0x7f0c0077;
        public static final int btn_upload=0x7f0c0078;
        public static final int button2=0x7f0c0079;
        public static final int cancel=0x7f0c00e8;
        public static final int cancel_pup=0x7f0c00a8;
        public static final int cancel_wechat=0x7f0c00ab;
        public static final int car_linear=0x7f0c0055;
        public static final int car_photo=0x7f0c0056;
        public static final int center=0x7f0c0000;
        public static final int choose_back=0x7f0c00f8;
        public static final int choosedbt=0x7f0c00fe;
        public static final int code_btn=0x7f0c0092;
        public static final int content_container=0x7f0c00d7;
        public static final int cube_mints_base_block_menu_item_title=0x7f0c009a;
        public static final int cube_views_load_more_default_footer_text_view=0x7f0c00a0;
        public static final int day=0x7f0c00e3;
        public static final int driver_linear=0x7f0c0057;
        public static final int driver_photo=0x7f0c0058;
        public static final int driving_linear=0x7f0c0059;
        public static final int driving_photo=0x7f0c005a;
        public static final int et_city=0x7f0c00a3;
        public static final int et_code=0x7f0c0089;
        public static final int et_content=0x7f0c0017;
        public static final int et_detial_address=0x7f0c00a5;
        public static final int et_new_phone=0x7f0c0087;
        public static final int et_nickname=0x7f0c0040;
        public static final int et_old_phone=0x7f0c0085;
        public static final int et_pwd=0x7f0c004c;
        public static final int et_title=0x7f0c0098;
        public static final int file=0x7f0c00f5;
        public static final int fileGridView=0x7f0c00f3;
        public static final int file_back=0x7f0c00f6;
        public static final int file_image=0x7f0c00f7;
        public static final int filenum=0x7f0c00f9;
        public static final int fl_main_context=0x7f0c0070;
        public static final int forget_pass=0x7f0c006f;
        public static final int gallery=0x7f0c00f1;
        public static final int gallery_back=0x7f0c00ee;
        public static final int gallery_del=0x7f0c00ef;
        public static final int gallery_pup=0x7f0c00a6;
        public static final int guide_ll=0x7f0c0064;
        public static final int guide_ll2=0x7f0c0066;
        public static final int guide_ll3=0x7f0c0067;
        public static final int guide_vp=0x7f0c0065;
        public static final int gv_img=0x7f0c0099;
        public static final int headerTitle=0x7f0c00f2;
        public static final int headview=0x7f0c00e6;
        public static final int hour=0x7f0c00e4;
        public static final int idcard_linear=0x7f0c0053;
        public static final int idcard_photo=0x7f0c0054;
        public static final int image=0x7f0c00c9;
        public static final int image_view=0x7f0c00fb;
        public static final int indicator=0x7f0c00cc;
        public static final int invitation_pup__wechat=0x7f0c00a9;
        public static final int invitation_wechat=0x7f0c00aa;
        public static final int item_grida_image=0x7f0c00d5;
        public static final int item_popupwindows_Photo=0x7f0c00d3;
        public static final int item_popupwindows_camera=0x7f0c00d2;
        public static final int item_popupwindows_cancel=0x7f0c00d4;
        public static final int iv_area_right=0x7f0c002e;
        public static final int iv_btn=0x7f0c00b1;
        public static final int iv_card=0x7f0c00ae;
        public static final int iv_certification_right=0x7f0c0031;
        public static final int iv_company_logo=0x7f0c000b;
        public static final int iv_contact=0x7f0c00be;
        public static final int iv_five=0x7f0c004b;
        public static final int iv_four=0x7f0c0049;
        public static final int iv_income=0x7f0c00bf;
        public static final int iv_invite=0x7f0c00b0;
        public static final int iv_invoice=0x7f0c00c0;
        public static final int iv_logo=0x7f0c0022;
        public static final int iv_man=0x7f0c008b;
        public static final int iv_one=0x7f0c0043;
        public static final int iv_phone_right=0x7f0c007d;
        public static final int iv_right=0x7f0c0024;
        public static final int iv_safety_right=0x7f0c0033;
        public static final int iv_sales=0x7f0c00c1;
        public static final int iv_scale_right=0x7f0c002a;
        public static final int iv_secret=0x7f0c008f;
        public static final int iv_service=0x7f0c00c4;
        public static final int iv_set=0x7f0c00c5;
        public static final int iv_sex_right=0x7f0c0080;
        public static final int iv_six=0x7f0c004e;
        public static final int iv_status=0x7f0c0061;
        public static final int iv_stock=0x7f0c00c2;
        public static final int iv_supply=0x7f0c00c3;
        public static final int iv_three=0x7f0c0047;
        public static final int iv_two=0x7f0c0045;
        public static final int iv_type_right=0x7f0c0027;
        public static final int iv_women=0x7f0c008d;
        public static final int lay_orderlist=0x7f0c00b9;
        public static final int left=0x7f0c0001;
        public static final int linearLayout1=0x7f0c0060;
        public static final int ll_back=0x7f0c003c;
        public static final int ll_change=0x7f0c0082;
        public static final int ll_comment=0x7f0c0011;
        public static final int ll_communication=0x7f0c00b2;
        public static final int ll_content=0x7f0c0009;
        public static final int ll_five=0x7f0c004a;
        public static final int ll_four=0x7f0c0048;
        public static final int ll_invitation=0x7f0c0068;
        public static final int ll_name=0x7f0c007b;
        public static final int ll_num=0x7f0c00c6;
        public static final int ll_ok=0x7f0c004f;
        public static final int ll_one=0x7f0c0042;
        public static final int ll_person_info=0x7f0c00bb;
        public static final int ll_phone=0x7f0c003e;
        public static final int ll_popup=0x7f0c00d1;
        public static final int ll_private_chat=0x7f0c00b5;
        public static final int ll_safety=0x7f0c0032;
        public static final int ll_sex=0x7f0c007f;
        public static final int ll_sex_man=0x7f0c008a;
        public static final int ll_sex_secret=0x7f0c008e;
        public static final int ll_sex_women=0x7f0c008c;
        public static final int ll_six=0x7f0c004d;
        public static final int ll_three=0x7f0c0046;
        public static final int ll_title=0x7f0c0008;
        public static final int ll_two=0x7f0c0044;
        public static final int load_more_lv_order=0x7f0c0014;
        public static final int loading=0x7f0c00ca;
        public static final int loadmore_tv=0x7f0c00a1;
        public static final int login_back=0x7f0c006a;
        public static final int login_pass=0x7f0c006c;
        public static final int login_user=0x7f0c006b;
        public static final int lv_company=0x7f0c0097;
        public static final int main_gridview_imageView=0x7f0c00db;
        public static final int min=0x7f0c00e5;
        public static final int month=0x7f0c00e2;
        public static final int myGrid=0x7f0c00ec;
        public static final int myGridView=0x7f0c000f;
        public static final int myText=0x7f0c00ed;
        public static final int name=0x7f0c00fa;
        public static final int no_picture_confirm=0x7f0c00f4;
        public static final int none=0x7f0c0003;
        public static final int ok_button=0x7f0c00eb;
        public static final int openbank_photo=0x7f0c005d;
        public static final int operating_linear=0x7f0c005b;
        public static final int operating_photo=0x7f0c005c;
        public static final int options1=0x7f0c00dd;
        public static final int options2=0x7f0c00de;
        public static final int options3=0x7f0c00df;
        public static final int optionspicker=0x7f0c00dc;
        public static final int order_lv=0x7f0c0015;
        public static final int outmost_container=0x7f0c00d6;
        public static final int pager=0x7f0c00cb;
        public static final int parent=0x7f0c00d0;
        public static final int pass_normal=0x7f0c001e;
        public static final int pass_show=0x7f0c001d;
        public static final int person_linear=0x7f0c0051;
        public static final int person_orderlist=0x7f0c00ba;
        public static final int person_photo=0x7f0c0052;
        public static final int personal_headimg=0x7f0c0076;
        public static final int personal_name=0x7f0c007c;
        public static final int personal_phone=0x7f0c007e;
        public static final int personal_sex=0x7f0c0081;
        public static final int photograph_pup=0x7f0c00a7;
        public static final int pop_sales=0x7f0c00d8;
        public static final int pop_supply=0x7f0c00d9;
        public static final int preview=0x7f0c00ea;
        public static final int progressbar=0x7f0c00a2;
        public static final int ptr_classic_header_rotate_view=0x7f0c009e;
        public static final int ptr_classic_header_rotate_view_header_last_update=0x7f0c009d;
        public static final int ptr_classic_header_rotate_view_header_text=0x7f0c009b;
        public static final int ptr_classic_header_rotate_view_header_title=0x7f0c009c;
        public static final int ptr_classic_header_rotate_view_progressbar=0x7f0c009f;
        public static final int refresh_fl_order=0x7f0c0013;
        public static final int register_btn=0x7f0c0094;
        public static final int register_code=0x7f0c0091;
        public static final int register_company=0x7f0c0050;
        public static final int register_pass=0x7f0c0093;
        public static final int register_phonenum=0x7f0c0090;
        public static final int register_xieyi=0x7f0c0095;
        public static final int rgb_center=0x7f0c0075;
        public static final int rgb_contacts=0x7f0c0073;
        public static final int rgb_find=0x7f0c0074;
        public static final int rgb_home=0x7f0c0072;
        public static final int rgp_option=0x7f0c0071;
        public static final int right=0x7f0c0002;
        public static final int rl_area=0x7f0c002c;
        public static final int rl_bottom=0x7f0c0012;
        public static final int rl_certification=0x7f0c0030;
        public static final int rl_invite=0x7f0c00af;
        public static final int rl_name=0x7f0c0023;
        public static final int rl_pwd=0x7f0c0041;
        public static final int rl_scale=0x7f0c0029;
        public static final int rl_title=0x7f0c003b;
        public static final int rl_type=0x7f0c0026;
        public static final int scrollView1=0x7f0c0020;
        public static final int send_button=0x7f0c00f0;
        public static final int share_img_wechat=0x7f0c0069;
        public static final int showallphoto_back=0x7f0c0100;
        public static final int showallphoto_bottom_layout=0x7f0c0103;
        public static final int showallphoto_cancel=0x7f0c0102;
        public static final int showallphoto_headtitle=0x7f0c0101;
        public static final int showallphoto_headview=0x7f0c00ff;
        public static final int showallphoto_myGrid=0x7f0c0106;
        public static final int showallphoto_ok_button=0x7f0c0105;
        public static final int showallphoto_preview=0x7f0c0104;
        public static final int showallphoto_progressbar=0x7f0c0107;
        public static final int timepicker=0x7f0c00e0;
        public static final int title_back=0x7f0c0108;
        public static final int title_tv=0x7f0c0109;
        public static final int toggle=0x7f0c00fc;
        public static final int toggle_button=0x7f0c00fd;
        public static final int top=0x7f0c0007;
        public static final int triangle=0x7f0c0004;
        public static final int tvTitle=0x7f0c00ce;
        public static final int tv_add=0x7f0c0096;
        public static final int tv_area=0x7f0c002f;
        public static final int tv_area_title=0x7f0c002d;
        public static final int tv_browse_num=0x7f0c00c8;
        public static final int tv_business_license=0x7f0c0036;
        public static final int tv_code=0x7f0c0088;
        public static final int tv_comment_num=0x7f0c00c7;
        public static final int tv_communication=0x7f0c00b3;
        public static final int tv_company=0x7f0c0035;
        public static final int tv_company_name=0x7f0c000c;
        public static final int tv_company_status=0x7f0c00da;
        public static final int tv_content=0x7f0c0010;
        public static final int tv_detial_address=0x7f0c00a4;
        public static final int tv_info=0x7f0c0034;
        public static final int tv_legal_person=0x7f0c0039;
        public static final int tv_login=0x7f0c006d;
        public static final int tv_loginout=0x7f0c0083;
        public static final int tv_member_name=0x7f0c000d;
        public static final int tv_name=0x7f0c0025;
        public static final int tv_new_phone=0x7f0c0086;
        public static final int tv_nickname=0x7f0c003f;
        public static final int tv_old_phone=0x7f0c0084;
        public static final int tv_open_bank=0x7f0c003a;
        public static final int tv_organization=0x7f0c0038;
        public static final int tv_phone=0x7f0c0019;
        public static final int tv_private_chat=0x7f0c00b6;
        public static final int tv_refresh=0x7f0c005f;
        public static final int tv_register=0x7f0c006e;
        public static final int tv_save=0x7f0c003d;
        public static final int tv_scale=0x7f0c002b;
        public static final int tv_send=0x7f0c0018;
        public static final int tv_status=0x7f0c0062;
        public static final int tv_status_msg=0x7f0c0063;
        public static final int tv_submit=0x7f0c0021;
        public static final int tv_tax_registration=0x7f0c0037;
        public static final int tv_time=0x7f0c000e;
        public static final int tv_title=0x7f0c000a;
        public static final int tv_type=0x7f0c0028;
        public static final int tv_user=0x7f0c00b8;
        public static final int tv_user_name=0x7f0c00bc;
        public static final int tv_user_phone=0x7f0c00bd;
        public static final int underline=0x7f0c0005;
        public static final int update_btn=0x7f0c001f;
        public static final int update_code=0x7f0c001a;
        public static final int update_code_btn=0x7f0c001b;
        public static final int update_pass=0x7f0c001c;
        public static final int update_phone=0x7f0c007a;
        public static final int upload_submit=0x7f0c005e;
        public static final int v_bottom_line=0x7f0c0016;
        public static final int v_communication=0x7f0c00b4;
        public static final int v_private_chat=0x7f0c00b7;
        public static final int web_view=0x7f0c010a;
        public static final int year=0x7f0c00e1;
    }

    public static final class integer {
        public static final int animation_default_duration=0x7f080000;
        public static final int default_circle_indicator_orientation=0x7f080001;
        public static final int default_title_indicator_footer_indicator_style=0x7f080002;
        public static final int default_title_indicator_line_position=0x7f080003;
        public static final int default_underline_indicator_fade_delay=0x7f080004;
        public static final int default_underline_indicator_fade_length=0x7f080005;
    }
    public static final class layout {
        public static final int activity_business_detail=0x7f030000;
        public static final int activity_change_password=0x7f030001;
        public static final int activity_company_info=0x7f030002;
        public static final int activity_company_info_verify=0x7f030003;
        public static final int activity_company_name=0x7f030004;
        public static final int activity_company_safe_set=0x7f030005;
        public static final int activity_company_scale=0x7f030006;
        public static final int activity_company_set_pay_pwd=0x7f030007;
        public static final int activity_company_type=0x7f030008;
        public static final int activity_company_verify=0x7f030009;
        public static final int activity_company_verify_status=0x7f03000a;
        public static final int activity_guide=0x7f03000b;
        public static final int activity_invitation=0x7f03000c;
        public static final int activity_login=0x7f03000d;
        public static final int activity_main=0x7f03000e;
        public static final int activity_main2=0x7f03000f;
        public static final int activity_modify_password=0x7f030010;
        public static final int activity_personal_info=0x7f030011;
        public static final int activity_personal_nickname=0x7f030012;
        public static final int activity_personal_phone=0x7f030013;
        public static final int activity_personal_sex=0x7f030014;
        public static final int activity_register=0x7f030015;
        public static final int activity_select_company=0x7f030016;
        public static final int activity_selectimg=0x7f030017;
        public static final int activity_splash=0x7f030018;
        public static final int activity_user_agreement=0x7f030019;
        public static final int activity_welcome=0x7f03001a;
        public static final int cube_mints_base_block_menu_item=0x7f03001b;
        public static final int cube_ptr_classic_default_header=0x7f03001c;
        public static final int cube_ptr_simple_loading=0x7f03001d;
        public static final int cube_views_load_more_default_footer=0x7f03001e;
        public static final int default_loadmore_footer=0x7f03001f;
        public static final int default_refresh_header=0x7f030020;
        public static final int dialog_address=0x7f030021;
        public static final int dialog_pic_choose=0x7f030022;
        public static final int dialog_progress=0x7f030023;
        public static final int dialog_share=0x7f030024;
        public static final int dialog_tips=0x7f030025;
        public static final int frag_center=0x7f030026;
        public static final int frag_contact=0x7f030027;
        public static final int frag_find=0x7f030028;
        public static final int frag_home=0x7f030029;
        public static final int fragment_business_comment_item=0x7f03002a;
        public static final int fragment_business_item=0x7f03002b;
        public static final int image_page_item=0x7f03002c;
        public static final int image_pager_ac=0x7f03002d;
        public static final int include_pickerview_topbar=0x7f03002e;
        public static final int item_popupwindows=0x7f03002f;
        public static final int item_published_grida=0x7f030030;
        public static final int layout_basepickerview=0x7f030031;
        public static final int layout_guide_viewpager1=0x7f030032;
        public static final int layout_guide_viewpager2=0x7f030033;
        public static final int layout_guide_viewpager3=0x7f030034;
        public static final int layout_popup=0x7f030035;
        public static final int list_select_company_item=0x7f030036;
        public static final int main_gridview_item=0x7f030037;
        public static final int pickerview_options=0x7f030038;
        public static final int pickerview_time=0x7f030039;
        public static final int plugin_camera_album=0x7f03003a;
        public static final int plugin_camera_gallery=0x7f03003b;
        public static final int plugin_camera_image_file=0x7f03003c;
        public static final int plugin_camera_no_image_file=0x7f03003d;
        public static final int plugin_camera_select_folder=0x7f03003e;
        public static final int plugin_camera_select_imageview=0x7f03003f;
        public static final int plugin_camera_show_all_photo=0x7f030040;
        public static final int view_title=0x7f030041;
        public static final int webview=0x7f030042;
        public static final int webview_invoice=0x7f030043;
    }

    public static final class menu {
        public static final int main=0x7f0b0000;
    }
    public static final class string {
        public static final int action_settings=0x7f090018;
        public static final int album=0x7f09004c;
        public static final int app_name=0x7f090016;
        public static final int camera_cancel=0x7f09004f;
        public static final int code_no_null=0x7f090032;
        public static final int company_name=0x7f09003f;
        public static final int company_service_phone=0x7f090046;
        public static final int company_title=0x7f09003e;
        public static final int copyright=0x7f09003d;
        public static final int cube_mints_exit_tip=0x7f090008;
        public static final int cube_ptr_hours_ago=0x7f090015;
        public static final int cube_ptr_last_update=0x7f090012;
        public static final int cube_ptr_minutes_ago=0x7f090014;
        public static final int cube_ptr_pull_down=0x7f09000d;
        public static final int cube_ptr_pull_down_to_refresh=0x7f09000e;
        public static final int cube_ptr_refresh_complete=0x7f090011;
        public static final int cube_ptr_refreshing=0x7f090010;
        public static final int cube_ptr_release_to_refresh=0x7f09000f;
        public static final int cube_ptr_seconds_ago=0x7f090013;
        public static final int cube_views_load_more_click_to_load_more=0x7f09000a;
        public static final int cube_views_load_more_loaded_empty=0x7f09000c;
        public static final int cube_views_load_more_loaded_no_more=0x7f09000b;
        public static final int cube_views_load_more_loading=0x7f090009;
        public static final int dlg_content_loginout=0x7f09001b;
        public static final int eagerly_fetch=0x7f090027;
        public static final int eagerly_register=0x7f09002d;
        public static final int exit_program=0x7f090023;
        public static final int finish=0x7f090049;
        public static final int forget_pass=0x7f090020;
        public static final int hello_world=0x7f090017;
        public static final int help=0x7f090054;
        public static final int hint_change_company_name=0x7f090041;
        public static final int hint_change_company_pay_pwd=0x7f090045;
        public static final int hint_code=0x7f090026;
        public static final int hint_company_name=0x7f090040;
        public static final int hint_detail_address=0x7f090043;
        public static final int hint_invitation_code=0x7f09002a;
        public static final int hint_new_phone=0x7f09001e;
        public static final int hint_nick_name=0x7f090029;
        public static final int hint_old_phone=0x7f09001d;
        public static final int hint_phone=0x7f09001c;
        public static final int hint_psd=0x7f09001f;
        public static final int hint_select=0x7f090042;
        public static final int hint_send_title=0x7f090044;
        public static final int hint_set_psd=0x7f090028;
        public static final int invalidSD=0x7f09004a;
        public static final int invitation_app_text=0x7f090051;
        public static final int invitation_save=0x7f090052;
        public static final int login=0x7f090019;
        public static final int login_failure=0x7f090022;
        public static final int login_out=0x7f09001a;
        public static final int name_no_null=0x7f09003a;
        public static final int name_only_chinese=0x7f09003b;
        public static final int new_user=0x7f090021;
        public static final int no_photo=0x7f090050;
        public static final int only_choose_num=0x7f090048;
        public static final int phone_format_error=0x7f090039;
        public static final int phone_new_no_null=0x7f090036;
        public static final int phone_no_null=0x7f090033;
        public static final int phone_no_same=0x7f090037;
        public static final int phone_old_false=0x7f090035;
        public static final int phone_old_no_null=0x7f090034;
        public static final int phone_set_null=0x7f090038;
        public static final int photo=0x7f09004b;
        public static final int pickerview_cancel=0x7f090000;
        public static final int pickerview_day=0x7f090004;
        public static final int pickerview_hours=0x7f090005;
        public static final int pickerview_minutes=0x7f090006;
        public static final int pickerview_month=0x7f090003;
        public static final int pickerview_seconds=0x7f090007;
        public static final int pickerview_submit=0x7f090001;
        public static final int pickerview_year=0x7f090002;
        public static final int preview=0x7f09004d;
        public static final int psd_no_null=0x7f09002f;
        public static final int psd_set=0x7f090030;
        public static final int psd_set_no_chinese=0x7f090031;
        public static final int register=0x7f090024;
        public static final int register_agreement=0x7f09002b;
        public static final int register_failure=0x7f09002e;
        public static final int register_next=0x7f090025;
        public static final int register_user_agreement=0x7f09002c;
        public static final int resend_code=0x7f09003c;
        public static final int send_noto=0x7f090047;
        public static final int unfinished=0x7f09004e;
        public static final int user=0x7f090053;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f0a0000;
        public static final int AppTheme=0x7f0a0001;
        public static final int TextAppearance_TabPageIndicator=0x7f0a000d;
        public static final int Theme_PageIndicatorDefaults=0x7f0a000a;
        public static final int Widget=0x7f0a000b;
        public static final int Widget_IconPageIndicator=0x7f0a000e;
        public static final int Widget_TabPageIndicator=0x7f0a000c;
        public static final int loading_dialog=0x7f0a0005;
        public static final int main_menu_animstyle=0x7f0a0003;
        public static final int main_option=0x7f0a0006;
        public static final int plc_title=0x7f0a0007;
        public static final int plc_title_txt=0x7f0a0008;
        public static final int pop_text_style=0x7f0a0009;
        public static final int transparentFrameWindowStyle=0x7f0a0002;
        public static final int transparent_dialog=0x7f0a0004;
    }
    public static final class styleable {
        public static final int[] CirclePageIndicator=new int[]{
                android.R.attr.orientation,
                android.R.attr.background,
                R.attr.centered,
                R.attr.strokeWidth,
                R.attr.fillColor,
                R.attr.pageColor,
                R.attr.radius1,
                R.attr.snap,
                R.attr.strokeColor
        };
        public static final int CirclePageIndicator_android_background = 1;
        public static final int CirclePageIndicator_android_orientation = 0;
        public static final int CirclePageIndicator_centered = 2;
        public static final int CirclePageIndicator_fillColor = 4;
        public static final int CirclePageIndicator_pageColor = 5;
        public static final int CirclePageIndicator_radius1 = 6;
        public static final int CirclePageIndicator_snap = 7;
        public static final int CirclePageIndicator_strokeColor = 8;
        public static final int CirclePageIndicator_strokeWidth = 3;
        public static final int[] LinePageIndicator=new int[]{
                android.R.attr.background,
                R.attr.centered,
                R.attr.selectedColor,
                R.attr.strokeWidth,
                R.attr.unselectedColor,
                R.attr.lineWidth,
                R.attr.gapWidth
        };
        public static final int LinePageIndicator_android_background = 0;
        public static final int LinePageIndicator_centered = 1;
        public static final int LinePageIndicator_gapWidth = 6;
        public static final int LinePageIndicator_lineWidth = 5;
        public static final int LinePageIndicator_selectedColor = 2;
        public static final int LinePageIndicator_strokeWidth = 3;
        public static final int LinePageIndicator_unselectedColor = 4;


        public static final int[] PercentLayout_Layout = {
                R.attr.layout_widthPercent, R.attr.layout_heightPercent,
                R.attr.layout_marginPercent, R.attr.layout_marginLeftPercent,
                R.attr.layout_marginTopPercent, R.attr.layout_marginRightPercent,
                R.attr.layout_marginBottomPercent, R.attr.layout_marginStartPercent,
                R.attr.layout_marginEndPercent
        };

        public static final int PercentLayout_Layout_layout_heightPercent = 1;
        public static final int PercentLayout_Layout_layout_marginBottomPercent = 6;
        public static final int PercentLayout_Layout_layout_marginEndPercent = 8;
        public static final int PercentLayout_Layout_layout_marginLeftPercent = 3;
        public static final int PercentLayout_Layout_layout_marginPercent = 2;
        public static final int PercentLayout_Layout_layout_marginRightPercent = 5;
        public static final int PercentLayout_Layout_layout_marginStartPercent = 7;
        public static final int PercentLayout_Layout_layout_marginTopPercent = 4;

        public static final int PercentLayout_Layout_layout_widthPercent = 0;

        public static final int[] PtrClassicHeader=new int[]{
                R.attr.ptr_rotate_ani_time
        };
        public static final int PtrClassicHeader_ptr_rotate_ani_time = 0;
        public static final int[] PtrFrameLayout=new int[]{
                R.attr.ptr_header,
                R.attr.ptr_content,
                R.attr.ptr_resistance,
                R.attr.ptr_ratio_of_header_height_to_refresh,
                R.attr.ptr_duration_to_close,
                R.attr.ptr_duration_to_close_header,
                R.attr.ptr_pull_to_fresh,
                R.attr.ptr_keep_header_when_refresh
        };
        public static final int PtrFrameLayout_ptr_content = 1;
        public static final int PtrFrameLayout_ptr_duration_to_close = 4;
        public static final int PtrFrameLayout_ptr_duration_to_close_header = 5;
        public static final int PtrFrameLayout_ptr_header = 0;
        public static final int PtrFrameLayout_ptr_keep_header_when_refresh = 7;
        public static final int PtrFrameLayout_ptr_pull_to_fresh = 6;
        public static final int PtrFrameLayout_ptr_ratio_of_header_height_to_refresh = 3;
        public static final int PtrFrameLayout_ptr_resistance = 2;
        public static final int[] SlidingMenu=new int[]{
                R.attr.rightPadding
        };
        public static final int SlidingMenu_rightPadding = 0;
        public static final int[] TitlePageIndicator=new int[]{
                android.R.attr.textSize,
                android.R.attr.textColor,
                android.R.attr.background,
                R.attr.selectedColor,
                R.attr.footerIndicatorStyle,
                R.attr.footerIndicatorHeight,
                R.attr.footerIndicatorUnderlinePadding,
                R.attr.footerPadding,
                R.attr.linePosition,
                R.attr.selectedBold,
                R.attr.topPadding
        };
        public static final int TitlePageIndicator_android_background = 2;
        public static final int TitlePageIndicator_android_textColor = 1;
        public static final int TitlePageIndicator_android_textSize = 0;
        public static final int TitlePageIndicator_footerIndicatorHeight = 5;
        public static final int TitlePageIndicator_footerIndicatorStyle = 4;
        public static final int TitlePageIndicator_footerIndicatorUnderlinePadding = 6;
        public static final int TitlePageIndicator_footerPadding = 7;
        public static final int TitlePageIndicator_linePosition = 8;
        public static final int TitlePageIndicator_selectedBold = 9;
        public static final int TitlePageIndicator_selectedColor = 3;
        public static final int TitlePageIndicator_topPadding = 10;
        public static final int[] UnderlinePageIndicator=new int[]{
                android.R.attr.background,
                R.attr.selectedColor,
                R.attr.fades,
                R.attr.fadeDelay,
                R.attr.fadeLength
        };
        public static final int UnderlinePageIndicator_android_background = 0;
        public static final int UnderlinePageIndicator_fadeDelay = 3;
        public static final int UnderlinePageIndicator_fadeLength = 4;
        public static final int UnderlinePageIndicator_fades = 2;
        public static final int UnderlinePageIndicator_selectedColor = 1;
        public static final int[] ViewPagerIndicator=new int[]{
                R.attr.vpiCirclePageIndicatorStyle,
                R.attr.vpiIconPageIndicatorStyle,
                R.attr.vpiLinePageIndicatorStyle,
                R.attr.vpiTitlePageIndicatorStyle,
                R.attr.vpiTabPageIndicatorStyle,
                R.attr.vpiUnderlinePageIndicatorStyle
        };
        public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;
        public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle = 1;
        public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle = 2;
        public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 4;
        public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 3;
        public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 5;
        public static final int[] WaitingDots=new int[]{
                R.attr.dotsColor,
                R.attr.period,
                R.attr.jumpHeight,
                R.attr.autoplay
        };
        public static final int WaitingDots_autoplay = 3;
        public static final int WaitingDots_dotsColor = 0;
        public static final int WaitingDots_jumpHeight = 2;
        public static final int WaitingDots_period = 1;
        public static final int[] wheelview=new int[]{
                R.attr.gravity,
                R.attr.textSize,
                R.attr.textColorOut,
                R.attr.textColorCenter,
                R.attr.dividerColor
        };
        public static final int wheelview_dividerColor = 4;
        public static final int wheelview_gravity = 0;
        public static final int wheelview_textColorCenter = 3;
        public static final int wheelview_textColorOut = 2;
        public static final int wheelview_textSize = 1;
    }
}
