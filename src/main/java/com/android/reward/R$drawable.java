/*
 * Maps drawable resource names to fixed int identifiers through 709 public static final int
 * fields, one per numbered line from the first field to the last, with no logic beyond the
 * declarations. The values run from 0x7f080007 to 0x7f080372 and all share the upper half 0x7f08,
 * so only the low 16 bits differ from one field to the next. Fields are listed in plain character
 * order of their names, and the values rise in that same order. Callers read the fields
 * statically, and the class holds no mutable state, so no call order applies.
 */
package com.android.reward;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated and serves purely as a namespace for the constants. Each field is a constant
 * variable in the Java sense (static, final, primitive and initialized by a constant expression),
 * so javac copies the literal value into every class that reads it instead of reading the field at
 * run time. Editing a value here therefore changes nothing in already compiled callers until those
 * callers are rebuilt as well.
 */
public final class R$drawable {
    /**
     * Worked value: 0x7f080007 is 0x7f080000 plus 7. The base is 127 × 16777216 + 8 × 65536 =
     * 2130706432 + 524288 = 2131230720, so this field holds 2131230727, and a log or debugger
     * printing the int in decimal shows that number. Every other field can be converted the same
     * way by adding its low 16 bits to 2131230720.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
    /**
     * The abc_ prefixed run spans 79 fields, from 0x7f080007 to 0x7f080055. Since 0x55 − 0x07 =
     * 0x4e = 78, the run uses every value in that range exactly once with no jumps. A new name
     * inserted into this run in sorted order would shift every later value by one, which is why
     * inlined copies in other classes must be rebuilt together with this class.
     */
    public static final int abc_action_bar_item_background_material = 0x7f080008;
    public static final int abc_btn_borderless_material = 0x7f080009;
    public static final int abc_btn_check_material = 0x7f08000a;
    public static final int abc_btn_check_material_anim = 0x7f08000b;
    /**
     * Numeric suffixes here are compared as text, not as numbers. _000 sorts before _015 because
     * '0' is below '1' at the first differing character, which gives 0x7f08000c and then
     * 0x7f08000d. The order only matches numeric order because the suffixes are zero padded to
     * equal width.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;
    public static final int abc_btn_colored_material = 0x7f08000e;
    public static final int abc_btn_default_mtrl_shape = 0x7f08000f;
    public static final int abc_btn_radio_material = 0x7f080010;
    public static final int abc_btn_radio_material_anim = 0x7f080011;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;
    /**
     * The five digit suffixes _00001 and _00012 follow the same rule. They compare equal until the
     * fourth digit, where '0' is below '1', so _00001 takes 0x7f080014 and _00012 takes
     * 0x7f080015.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;
    public static final int abc_cab_background_internal_bg = 0x7f080016;
    public static final int abc_cab_background_top_material = 0x7f080017;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;
    /**
     * Fields are plain ints rather than a dedicated type, so the compiler cannot tell these values
     * from any other int. Passing, for example, 0x7f080019 where a different kind of identifier or
     * an ordinary count is expected compiles without warning. Only a check at run time against the
     * 0x7f08 upper half, or some other lookup, would catch such a mix-up.
     */
    public static final int abc_control_background_material = 0x7f080019;
    public static final int abc_dialog_material_background = 0x7f08001a;
    public static final int abc_edit_text_material = 0x7f08001b;
    public static final int abc_ic_ab_back_material = 0x7f08001c;
    /**
     * Ordering is by whole name, character by character. abc_ic_arrow_drop_right_black_24dp sits
     * between abc_ic_ab_back_material and abc_ic_clear_material because 'r' in "arrow" falls after
     * 'b' in "ab_" and before 'c' in "clear". That places its value, 0x7f08001d, exactly one above
     * 0x7f08001c.
     */
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;
    public static final int abc_ic_clear_material = 0x7f08001e;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;
    public static final int abc_ic_go_search_api_material = 0x7f080020;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;
    public static final int abc_ic_menu_overflow_material = 0x7f080023;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;
    public static final int abc_ic_search_api_material = 0x7f080027;
    public static final int abc_ic_voice_search_api_material = 0x7f080028;
    /**
     * The _holo_dark and _holo_light pairs sort dark before light because 'd' is below 'l'. That
     * holds within each pair below, for example 0x7f080029 then 0x7f08002a, and 0x7f08002f then
     * 0x7f080030. A caller that picks a variant by adding an offset to the other would rely on
     * this adjacency, which no rule in this class guarantees.
     */
    public static final int abc_item_background_holo_dark = 0x7f080029;
    public static final int abc_item_background_holo_light = 0x7f08002a;
    public static final int abc_list_divider_material = 0x7f08002b;
    public static final int abc_list_divider_mtrl_alpha = 0x7f08002c;
    public static final int abc_list_focused_holo = 0x7f08002d;
    public static final int abc_list_longpressed_holo = 0x7f08002e;
    public static final int abc_list_pressed_holo_dark = 0x7f08002f;
    public static final int abc_list_pressed_holo_light = 0x7f080030;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080031;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080032;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080033;
    public static final int abc_list_selector_disabled_holo_light = 0x7f080034;
    public static final int abc_list_selector_holo_dark = 0x7f080035;
    public static final int abc_list_selector_holo_light = 0x7f080036;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080037;
    public static final int abc_popup_background_mtrl_mult = 0x7f080038;
    public static final int abc_ratingbar_indicator_material = 0x7f080039;
    public static final int abc_ratingbar_material = 0x7f08003a;
    public static final int abc_ratingbar_small_material = 0x7f08003b;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003c;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003d;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08003e;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08003f;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080040;
    public static final int abc_seekbar_thumb_material = 0x7f080041;
    public static final int abc_seekbar_tick_mark_material = 0x7f080042;
    public static final int abc_seekbar_track_material = 0x7f080043;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f080044;
    public static final int abc_spinner_textfield_background_material = 0x7f080045;
    public static final int abc_star_black_48dp = 0x7f080046;
    public static final int abc_star_half_black_48dp = 0x7f080047;
    public static final int abc_switch_thumb_material = 0x7f080048;
    public static final int abc_switch_track_mtrl_alpha = 0x7f080049;
    public static final int abc_tab_indicator_material = 0x7f08004a;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004b;
    public static final int abc_text_cursor_material = 0x7f08004c;
    public static final int abc_text_select_handle_left_mtrl = 0x7f08004d;
    public static final int abc_text_select_handle_middle_mtrl = 0x7f08004e;
    public static final int abc_text_select_handle_right_mtrl = 0x7f08004f;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080050;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080051;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080052;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080053;
    public static final int abc_textfield_search_material = 0x7f080054;
    /**
     * The abc_ run ends here at 0x7f080055. The next field, at_double_bg, holds 0x7f080057, so no
     * field in this class takes 0x7f080056, and the values need not be dense across the whole
     * range.
     */
    public static final int abc_vector_test = 0x7f080055;
    /**
     * "abc" sorts before "at" because 'b' is below 't' at the second character, so the abc_ run
     * comes entirely first. From here on the values keep rising but include jumps. Across the
     * whole class the 709 fields fall within the 876 values from 0x007 to 0x372 inclusive, so 167
     * values in that span belong to no field here.
     */
    public static final int at_double_bg = 0x7f080057;
    public static final int avd_hide_password = 0x7f080058;
    public static final int avd_show_password = 0x7f080059;
    public static final int bd_bg_square_round_corner_blue = 0x7f08005a;
    public static final int bd_progress_bar_horizontal_blue = 0x7f08005b;
    /**
     * The value jumps from 0x7f08005b to 0x7f080065. The difference is 10, so nine values between
     * them belong to no field in this class. Later jumps follow the same pattern: 0x65 to 0x6b
     * skips five values and 0x6b to 0x72 skips six.
     */
    public static final int bg_count = 0x7f080065;
    public static final int bg_exchange_tip = 0x7f08006b;
    public static final int bg_login_edt_input_shape = 0x7f080072;
    public static final int bg_lucky_monkey_go = 0x7f080073;
    public static final int bg_lucky_monkey_item = 0x7f080074;
    public static final int bg_lucky_monkey_item_check = 0x7f080075;
    public static final int bg_lucky_monkey_item_overlay2 = 0x7f080076;
    public static final int bg_lucky_monkey_panel = 0x7f080077;
    /**
     * Another single value jump appears here. The previous field holds 0x7f080077 and this one
     * 0x7f080079, so 0x7f080078 is unused by this class. Code must not assume that adjacent names
     * differ by exactly one.
     */
    public static final int bg_mine_invite_code_container = 0x7f080079;
    public static final int bg_mine_invite_code_copy = 0x7f08007a;
    /**
     * From 0x7f08007a the value jumps to 0x7f080087, skipping twelve. The next field then jumps
     * from 0x87 to 0x9b, skipping nineteen, and brvah_ after it jumps from 0x9b to 0xa2, skipping
     * six.
     */
    public static final int bg_round_white = 0x7f080087;
    public static final int bg_vip_get_btn = 0x7f08009b;
    public static final int brvah_sample_footer_loading = 0x7f0800a2;
    public static final int brvah_sample_footer_loading_progress = 0x7f0800a3;
    /**
     * btn_ names sort after brvah_ because 'r' is below 't' at the second character. The btn_
     * group then runs contiguously from 0x7f0800a4 to 0x7f0800ad.
     */
    public static final int btn_back_menu = 0x7f0800a4;
    public static final int btn_checkbox_checked_mtrl = 0x7f0800a5;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800a6;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f0800a7;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800a8;
    public static final int btn_download_oval_gray_light = 0x7f0800a9;
    public static final int btn_radio_off_mtrl = 0x7f0800aa;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800ab;
    public static final int btn_radio_on_mtrl = 0x7f0800ac;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800ad;
    /**
     * buttonstyle follows all btn_ names because 'u' is above 't' at the second character. Its
     * value 0x7f0800ae continues directly after 0x7f0800ad with no jump.
     */
    public static final int buttonstyle = 0x7f0800ae;
    public static final int countdown_background = 0x7f0800af;
    /**
     * The design_ group holds six contiguous values from 0x7f0800b0 to 0x7f0800b5. dialog_succ_bg
     * after it takes 0x7f0800b6, since "de" sorts before "di".
     */
    public static final int design_bottom_navigation_item_background = 0x7f0800b0;
    public static final int design_fab_background = 0x7f0800b1;
    public static final int design_ic_visibility = 0x7f0800b2;
    public static final int design_ic_visibility_off = 0x7f0800b3;
    public static final int design_password_eye = 0x7f0800b4;
    public static final int design_snackbar_background = 0x7f0800b5;
    public static final int dialog_succ_bg = 0x7f0800b6;
    /**
     * The largest jump in the first half occurs here, from 0x7f0800b6 to 0x7f0800df. The
     * difference is 0xdf − 0xb6 = 0x29, or 41, so forty values between them belong to no field in
     * this class. In decimal this field holds 2131230720 + 223 = 2131230943.
     */
    public static final int flicker = 0x7f0800df;
    public static final int flicker_1 = 0x7f0800e0;
    /**
     * The gdt_ prefixed run covers 28 fields from 0x7f0800e1 to 0x7f0800fc. Since 0xfc − 0xe1 =
     * 27, the run is contiguous. Within it, shorter names that are prefixes of longer ones come
     * first, as in gdt_ic_express_back_to_port before gdt_ic_express_close, where 'b' is below
     * 'c'.
     */
    public static final int gdt_ic_back = 0x7f0800e1;
    public static final int gdt_ic_browse = 0x7f0800e2;
    public static final int gdt_ic_download = 0x7f0800e3;
    public static final int gdt_ic_enter_fullscreen = 0x7f0800e4;
    public static final int gdt_ic_exit_fullscreen = 0x7f0800e5;
    public static final int gdt_ic_express_back_to_port = 0x7f0800e6;
    public static final int gdt_ic_express_close = 0x7f0800e7;
    public static final int gdt_ic_express_enter_fullscreen = 0x7f0800e8;
    public static final int gdt_ic_express_pause = 0x7f0800e9;
    public static final int gdt_ic_express_play = 0x7f0800ea;
    public static final int gdt_ic_express_volume_off = 0x7f0800eb;
    public static final int gdt_ic_express_volume_on = 0x7f0800ec;
    public static final int gdt_ic_gesture_arrow_down = 0x7f0800ed;
    public static final int gdt_ic_gesture_arrow_right = 0x7f0800ee;
    public static final int gdt_ic_gesture_hand = 0x7f0800ef;
    public static final int gdt_ic_native_back = 0x7f0800f0;
    public static final int gdt_ic_native_download = 0x7f0800f1;
    public static final int gdt_ic_native_volume_off = 0x7f0800f2;
    public static final int gdt_ic_native_volume_on = 0x7f0800f3;
    public static final int gdt_ic_pause = 0x7f0800f4;
    public static final int gdt_ic_play = 0x7f0800f5;
    public static final int gdt_ic_progress_thumb_normal = 0x7f0800f6;
    public static final int gdt_ic_replay = 0x7f0800f7;
    public static final int gdt_ic_seekbar_background = 0x7f0800f8;
    public static final int gdt_ic_seekbar_progress = 0x7f0800f9;
    public static final int gdt_ic_video_detail_close = 0x7f0800fa;
    public static final int gdt_ic_volume_off = 0x7f0800fb;
    public static final int gdt_ic_volume_on = 0x7f0800fc;
    /**
     * The ic_ group has several jumps. 0xfe to 0x103 skips four, 0x103 to 0x107 skips three, 0x108
     * to 0x10b skips two, and 0x110 to 0x118 skips seven. Neither the position of a name nor its
     * neighbour's value allows its value to be computed.
     */
    public static final int ic_calendar_black_24dp = 0x7f0800fd;
    public static final int ic_clear_black_24dp = 0x7f0800fe;
    public static final int ic_edit_black_24dp = 0x7f080103;
    public static final int ic_keyboard_arrow_left_black_24dp = 0x7f080107;
    public static final int ic_keyboard_arrow_right_black_24dp = 0x7f080108;
    public static final int ic_menu_arrow_down_black_24dp = 0x7f08010b;
    public static final int ic_menu_arrow_up_black_24dp = 0x7f08010c;
    public static final int ic_mtrl_checked_circle = 0x7f08010d;
    public static final int ic_mtrl_chip_checked_black = 0x7f08010e;
    public static final int ic_mtrl_chip_checked_circle = 0x7f08010f;
    public static final int ic_mtrl_chip_close_circle = 0x7f080110;
    /**
     * ic_stat_bd_notif_download sorts after ic_mtrl_ names because 's' is above 'm'. icon_ follows
     * next because "ic_" sorts before "ico": '_' (0x5F) is below 'o' (0x6F).
     */
    public static final int ic_stat_bd_notif_download = 0x7f080118;
    public static final int icon_check = 0x7f08011a;
    public static final int icon_check_rect = 0x7f08011b;
    public static final int icon_firstcash_bg = 0x7f08011c;
    public static final int icon_zyyd = 0x7f08011d;
    /**
     * img_btn_share_bg and img_btn_share_cancel_bg take 0x7f080120 and 0x7f080121. The shorter
     * name sorts first even though it is not a prefix of the longer one: at the differing
     * character, 'b' is below 'c'.
     */
    public static final int img_btn_share_bg = 0x7f080120;
    public static final int img_btn_share_cancel_bg = 0x7f080121;
    /**
     * The two kasd_ names stand as written and sort before every ksad_ name because 'a' is below
     * 's' at the second character. They take 0x7f080123 and 0x7f080124, just below the ksad_ run.
     */
    public static final int kasd_news_detail_expand_icon = 0x7f080123;
    public static final int kasd_news_more_icon = 0x7f080124;
    /**
     * The ksad_ prefixed run is the largest group: 341 fields from 0x7f080125 to 0x7f080279. Since
     * 0x279 − 0x125 = 0x154 = 340, every value in the range is used once with no jumps. In decimal
     * the first is 2131230720 + 293 = 2131231013.
     */
    public static final int ksad_ad_dislike_bottom = 0x7f080125;
    public static final int ksad_ad_dislike_gray = 0x7f080126;
    public static final int ksad_ad_dislike_white = 0x7f080127;
    public static final int ksad_ad_label = 0x7f080128;
    public static final int ksad_ad_label_white = 0x7f080129;
    public static final int ksad_app_download_icon = 0x7f08012a;
    public static final int ksad_app_score_gray = 0x7f08012b;
    public static final int ksad_app_score_half = 0x7f08012c;
    public static final int ksad_app_score_yellow = 0x7f08012d;
    public static final int ksad_arrow_left = 0x7f08012e;
    public static final int ksad_author_live_tip = 0x7f08012f;
    public static final int ksad_bottom_ad_tag_icon = 0x7f080130;
    public static final int ksad_bottom_adtag_bg = 0x7f080131;
    public static final int ksad_btn_arrow_gray = 0x7f080132;
    public static final int ksad_btn_arrow_light = 0x7f080133;
    public static final int ksad_comment_bottom_ad_bg = 0x7f080134;
    /**
     * Names ending in _night sort right after their base names because the base name is a prefix
     * of the longer one. For example, ksad_comment_bottom_ad_bg holds 0x7f080134 and
     * ksad_comment_bottom_ad_night_bg holds 0x7f080135. That adjacency comes only from the
     * character order, not from any rule in the class.
     */
    public static final int ksad_comment_bottom_ad_night_bg = 0x7f080135;
    public static final int ksad_comment_bottom_ad_panel_close_img = 0x7f080136;
    public static final int ksad_comment_bottom_ad_panel_close_img_night = 0x7f080137;
    public static final int ksad_comment_bottom_link_btn_bg = 0x7f080138;
    public static final int ksad_content_ad_dislike_bottom = 0x7f080139;
    public static final int ksad_content_alliance_detail_bottom_bg = 0x7f08013a;
    public static final int ksad_content_detail_wallpaper_enter_bg = 0x7f08013b;
    public static final int ksad_content_feed_home_item_bg = 0x7f08013c;
    public static final int ksad_content_feed_item_close = 0x7f08013d;
    public static final int ksad_content_feed_item_close_night = 0x7f08013e;
    public static final int ksad_content_feed_item_video_bottom_bg = 0x7f08013f;
    public static final int ksad_content_feed_item_video_dislike_img = 0x7f080140;
    public static final int ksad_content_feed_item_video_play_img = 0x7f080141;
    public static final int ksad_content_feed_item_video_title_bg = 0x7f080142;
    public static final int ksad_content_feed_play = 0x7f080143;
    public static final int ksad_content_feed_right_arrow = 0x7f080144;
    public static final int ksad_content_gray_bg = 0x7f080145;
    public static final int ksad_content_logo_bg = 0x7f080146;
    public static final int ksad_content_more_report_dislike_content_item_bg = 0x7f080147;
    public static final int ksad_content_more_report_dislike_content_item_bg_night = 0x7f080148;
    public static final int ksad_content_navi_back = 0x7f080149;
    public static final int ksad_content_network_error = 0x7f08014a;
    public static final int ksad_convert_app_icon_blank = 0x7f08014b;
    public static final int ksad_convert_app_icon_white = 0x7f08014c;
    public static final int ksad_convert_app_small_icon_blue = 0x7f08014d;
    public static final int ksad_convert_h5_icon_blank = 0x7f08014e;
    public static final int ksad_convert_h5_icon_white = 0x7f08014f;
    public static final int ksad_convert_h5_small_icon_blue = 0x7f080150;
    public static final int ksad_coupon_entry_close_img = 0x7f080151;
    /**
     * The _status_0 to _status_4 suffixes are single digits, so text order and numeric order agree
     * and the values 0x7f080152 to 0x7f080156 rise with the digit. A caller could compute base + n
     * for n from 0 to 4 here, but a sixth name sorting elsewhere would break that arithmetic.
     */
    public static final int ksad_coupon_entry_status_0 = 0x7f080152;
    public static final int ksad_coupon_entry_status_1 = 0x7f080153;
    public static final int ksad_coupon_entry_status_2 = 0x7f080154;
    public static final int ksad_coupon_entry_status_3 = 0x7f080155;
    public static final int ksad_coupon_entry_status_4 = 0x7f080156;
    public static final int ksad_default_ad_author_icon = 0x7f080157;
    public static final int ksad_default_app_icon = 0x7f080158;
    public static final int ksad_dialog_left_button_bg = 0x7f080159;
    public static final int ksad_dialog_panel_bg = 0x7f08015a;
    public static final int ksad_dialog_right_button_bg = 0x7f08015b;
    public static final int ksad_download_progress_mask_bg = 0x7f08015c;
    public static final int ksad_draw_bottom_bg = 0x7f08015d;
    public static final int ksad_draw_card_close = 0x7f08015e;
    public static final int ksad_draw_card_white_bg = 0x7f08015f;
    public static final int ksad_draw_concert_light_bg = 0x7f080160;
    public static final int ksad_draw_convert_light_press = 0x7f080161;
    public static final int ksad_draw_convert_light_unpress = 0x7f080162;
    public static final int ksad_draw_convert_normal_bg = 0x7f080163;
    public static final int ksad_draw_download_progress = 0x7f080164;
    public static final int ksad_draw_float_white_bg = 0x7f080165;
    public static final int ksad_duration_bg = 0x7f080166;
    public static final int ksad_edittext_background = 0x7f080167;
    public static final int ksad_emotion_loading = 0x7f080168;
    public static final int ksad_enter_5_like = 0x7f080169;
    public static final int ksad_entry_5_video_bg = 0x7f08016a;
    public static final int ksad_entry_arrow = 0x7f08016b;
    public static final int ksad_entry_bg_black = 0x7f08016c;
    public static final int ksad_entry_bg_black_pressed = 0x7f08016d;
    /**
     * Selector names sort last among their siblings here. ksad_entry_bg_black, then _pressed, then
     * _selector take 0x7f08016c, 0x7f08016d and 0x7f08016e, because 'p' is below 's'. The same
     * holds for the gray trio just after.
     */
    public static final int ksad_entry_bg_black_selector = 0x7f08016e;
    public static final int ksad_entry_bg_gray = 0x7f08016f;
    public static final int ksad_entry_bg_gray_pressed = 0x7f080170;
    public static final int ksad_entry_bg_gray_selector = 0x7f080171;
    public static final int ksad_entry_blur_def_bg = 0x7f080172;
    public static final int ksad_entry_item_ad_button_bg = 0x7f080173;
    public static final int ksad_entry_item_ad_button_bg_selector = 0x7f080174;
    public static final int ksad_entry_item_ad_button_focus_bg = 0x7f080175;
    public static final int ksad_entry_item_ad_button_focus_pressed_bg = 0x7f080176;
    public static final int ksad_entry_like = 0x7f080177;
    public static final int ksad_entry_play = 0x7f080178;
    public static final int ksad_entry_play_pressed = 0x7f080179;
    public static final int ksad_entry_play_selector = 0x7f08017a;
    public static final int ksad_entrybig_play = 0x7f08017b;
    public static final int ksad_entrybig_play_pressed = 0x7f08017c;
    public static final int ksad_entrybig_play_selector = 0x7f08017d;
    public static final int ksad_entryitem4_play = 0x7f08017e;
    public static final int ksad_entryitem5_play = 0x7f08017f;
    public static final int ksad_entryitem_top_bg = 0x7f080180;
    public static final int ksad_entrytitle_arrow = 0x7f080181;
    public static final int ksad_entrytitle_arrow_night = 0x7f080182;
    public static final int ksad_feed_app_download_before_bg = 0x7f080183;
    public static final int ksad_feed_download_progress = 0x7f080184;
    public static final int ksad_feed_immerse_image_bg = 0x7f080185;
    public static final int ksad_feed_item_cover_bg = 0x7f080186;
    public static final int ksad_feed_item_cover_bg_night = 0x7f080187;
    public static final int ksad_feed_item_cover_large_bg = 0x7f080188;
    public static final int ksad_feed_item_cover_large_bg_night = 0x7f080189;
    public static final int ksad_feed_item_cover_small_bg = 0x7f08018a;
    public static final int ksad_feed_item_cover_small_bg_night = 0x7f08018b;
    public static final int ksad_feed_item_covert_btn_finish_bg = 0x7f08018c;
    public static final int ksad_feed_item_covert_btn_finish_normal_bg = 0x7f08018d;
    public static final int ksad_feed_item_covert_btn_finish_selected_bg = 0x7f08018e;
    public static final int ksad_feed_item_covert_btn_idle_bg = 0x7f08018f;
    public static final int ksad_feed_item_covert_btn_idle_bg_night = 0x7f080190;
    public static final int ksad_feed_item_covert_btn_idle_normal_bg = 0x7f080191;
    public static final int ksad_feed_item_covert_btn_idle_normal_bg_night = 0x7f080192;
    public static final int ksad_feed_item_covert_btn_idle_selected_bg = 0x7f080193;
    public static final int ksad_feed_item_covert_btn_idle_selected_bg_night = 0x7f080194;
    public static final int ksad_feed_item_single_large_covert_btn_bg = 0x7f080195;
    public static final int ksad_feed_item_single_large_covert_btn_normal_bg = 0x7f080196;
    public static final int ksad_feed_item_single_large_covert_btn_selected_bg = 0x7f080197;
    public static final int ksad_feed_wallpaper_like_selected = 0x7f080198;
    public static final int ksad_feed_wallpaper_like_unselected = 0x7f080199;
    public static final int ksad_feed_wallpaper_video_like_item = 0x7f08019a;
    public static final int ksad_feedback_submit_btn_gb = 0x7f08019b;
    public static final int ksad_feedback_submit_btn_gb_pressed = 0x7f08019c;
    public static final int ksad_feedback_submit_btn_gb_selector = 0x7f08019d;
    public static final int ksad_front_page_close = 0x7f08019e;
    public static final int ksad_front_page_float_close = 0x7f08019f;
    public static final int ksad_func_button_media_share = 0x7f0801a0;
    public static final int ksad_func_button_media_share_night = 0x7f0801a1;
    public static final int ksad_func_button_photo_report_dislike = 0x7f0801a2;
    public static final int ksad_func_button_photo_report_dislike_night = 0x7f0801a3;
    public static final int ksad_func_button_photo_report_dislike_panel_close = 0x7f0801a4;
    public static final int ksad_func_button_photo_report_dislike_panel_close_night = 0x7f0801a5;
    public static final int ksad_func_button_photo_share_2 = 0x7f0801a6;
    public static final int ksad_func_button_photo_share_night = 0x7f0801a7;
    public static final int ksad_h5_detail_icon = 0x7f0801a8;
    public static final int ksad_home_banner_ad_link_btn = 0x7f0801a9;
    public static final int ksad_home_banner_bg = 0x7f0801aa;
    public static final int ksad_home_banner_close_img = 0x7f0801ab;
    public static final int ksad_home_feed_item_like_icon = 0x7f0801ac;
    public static final int ksad_home_tab_color = 0x7f0801ad;
    public static final int ksad_horizontal_back_btn = 0x7f0801ae;
    public static final int ksad_horizontal_detail_ad_close = 0x7f0801af;
    public static final int ksad_horizontal_detail_bottom_bg = 0x7f0801b0;
    public static final int ksad_horizontal_detail_item_video_watch_item = 0x7f0801b1;
    public static final int ksad_horizontal_detail_kuaikandian_water_mark = 0x7f0801b2;
    public static final int ksad_horizontal_detail_related_cover_bg = 0x7f0801b3;
    public static final int ksad_horizontal_detail_top_bg = 0x7f0801b4;
    public static final int ksad_horizontal_detail_video_bottom_progress_thumb = 0x7f0801b5;
    public static final int ksad_horizontal_detail_video_error_btn_bg = 0x7f0801b6;
    public static final int ksad_horizontal_detail_video_feed_divider_bg = 0x7f0801b7;
    public static final int ksad_horizontal_detail_video_pause_img = 0x7f0801b8;
    public static final int ksad_horizontal_detail_video_play_img = 0x7f0801b9;
    public static final int ksad_horizontal_detail_video_progress_bg = 0x7f0801ba;
    public static final int ksad_horizontal_detail_video_related_arrow = 0x7f0801bb;
    public static final int ksad_horizontal_detail_video_related_divider_bg = 0x7f0801bc;
    public static final int ksad_horizontal_detail_video_replay_img = 0x7f0801bd;
    public static final int ksad_horizontal_feed_item_video_like_item_like = 0x7f0801be;
    public static final int ksad_horizontal_feed_item_video_like_item_unlike = 0x7f0801bf;
    public static final int ksad_horizontal_feed_item_video_watch_item = 0x7f0801c0;
    public static final int ksad_horizontal_feed_news_divider_bg = 0x7f0801c1;
    public static final int ksad_horizontal_video_like_item = 0x7f0801c2;
    public static final int ksad_ic_relate_vide_play = 0x7f0801c3;
    public static final int ksad_install_tips_bg = 0x7f0801c4;
    public static final int ksad_install_tips_btn_install_bg = 0x7f0801c5;
    public static final int ksad_install_tips_ic_close = 0x7f0801c6;
    public static final int ksad_interstitial_mute = 0x7f0801c7;
    public static final int ksad_interstitial_play = 0x7f0801c8;
    public static final int ksad_interstitial_unmute = 0x7f0801c9;
    /**
     * ksad_loading comes first at 0x7f0801ca because it is a prefix of the numbered names. Those
     * numbered names then sort as text, not as numbers.
     */
    public static final int ksad_loading = 0x7f0801ca;
    public static final int ksad_loading_1 = 0x7f0801cb;
    /**
     * Because digits compare as characters, _10 sorts right after _1 and before _2. So _1 is
     * 0x7f0801cb, _10 is 0x7f0801cc, _2 is 0x7f0801cd and so on up to _9 at 0x7f0801d4. Code that
     * treats value minus 0x7f0801cb as a frame index would therefore get _10 at index 1, not index
     * 9.
     */
    public static final int ksad_loading_10 = 0x7f0801cc;
    public static final int ksad_loading_2 = 0x7f0801cd;
    public static final int ksad_loading_3 = 0x7f0801ce;
    public static final int ksad_loading_4 = 0x7f0801cf;
    public static final int ksad_loading_5 = 0x7f0801d0;
    public static final int ksad_loading_6 = 0x7f0801d1;
    public static final int ksad_loading_7 = 0x7f0801d2;
    public static final int ksad_loading_8 = 0x7f0801d3;
    public static final int ksad_loading_9 = 0x7f0801d4;
    /**
     * The numbered names end at 0x7f0801d4. ksad_loading_btn_bg then takes 0x7f0801d5 because "b"
     * sorts above every digit. ksad_loading_entry at 0x7f0801d7 sorts after both btn names because
     * 'e' is above 'b'.
     */
    public static final int ksad_loading_btn_bg = 0x7f0801d5;
    public static final int ksad_loading_btn_rect_bg = 0x7f0801d6;
    public static final int ksad_loading_entry = 0x7f0801d7;
    public static final int ksad_login_back = 0x7f0801d8;
    public static final int ksad_logo_gray = 0x7f0801d9;
    public static final int ksad_logo_white = 0x7f0801da;
    public static final int ksad_look_related_close_btn = 0x7f0801db;
    public static final int ksad_lookmore_black_bg = 0x7f0801dc;
    public static final int ksad_message_toast_2_bg = 0x7f0801dd;
    public static final int ksad_message_toast_bg = 0x7f0801de;
    public static final int ksad_native_video_duration_bg = 0x7f0801df;
    public static final int ksad_nav_btn_back_white_normal = 0x7f0801e0;
    public static final int ksad_nav_btn_back_white_shadow = 0x7f0801e1;
    public static final int ksad_navi_back_selector = 0x7f0801e2;
    public static final int ksad_navi_close_selector = 0x7f0801e3;
    public static final int ksad_navigation_back = 0x7f0801e4;
    public static final int ksad_navigation_back_pressed = 0x7f0801e5;
    public static final int ksad_navigation_close = 0x7f0801e6;
    public static final int ksad_navigation_close_pressed = 0x7f0801e7;
    public static final int ksad_news_back_icon = 0x7f0801e8;
    public static final int ksad_news_detail_expand_bg = 0x7f0801e9;
    public static final int ksad_news_web_expand_bg = 0x7f0801ea;
    public static final int ksad_no_data_img = 0x7f0801eb;
    public static final int ksad_no_video_img = 0x7f0801ec;
    public static final int ksad_notification_control_btn_bg_checked = 0x7f0801ed;
    public static final int ksad_notification_control_btn_bg_unchecked = 0x7f0801ee;
    public static final int ksad_notification_default_icon = 0x7f0801ef;
    public static final int ksad_notification_install_bg = 0x7f0801f0;
    public static final int ksad_notification_progress = 0x7f0801f1;
    public static final int ksad_notification_small_icon = 0x7f0801f2;
    public static final int ksad_page_close = 0x7f0801f3;
    public static final int ksad_page_loading_data_error = 0x7f0801f4;
    public static final int ksad_page_loading_data_limit_error = 0x7f0801f5;
    public static final int ksad_page_loading_error_retry_dark_bg = 0x7f0801f6;
    public static final int ksad_page_loading_error_retry_light_bg = 0x7f0801f7;
    public static final int ksad_page_loading_network_error = 0x7f0801f8;
    public static final int ksad_patch_ad_actionbar_bg = 0x7f0801f9;
    public static final int ksad_patch_ad_close_btn = 0x7f0801fa;
    public static final int ksad_photo_bottom_panel_bg = 0x7f0801fb;
    public static final int ksad_photo_bottom_panel_night_bg = 0x7f0801fc;
    public static final int ksad_photo_comment_ad_item_link_img = 0x7f0801fd;
    public static final int ksad_photo_comment_ad_item_link_img_night = 0x7f0801fe;
    public static final int ksad_photo_comment_button_2 = 0x7f0801ff;
    public static final int ksad_photo_comment_button_bg = 0x7f080200;
    public static final int ksad_photo_comment_button_normal = 0x7f080201;
    public static final int ksad_photo_comment_button_pressed = 0x7f080202;
    public static final int ksad_photo_comment_item_self = 0x7f080203;
    public static final int ksad_photo_comment_like_button_2_normal = 0x7f080204;
    public static final int ksad_photo_comment_like_button_2_selected = 0x7f080205;
    public static final int ksad_photo_comment_list_panel_close_btn_night = 0x7f080206;
    public static final int ksad_photo_comment_list_panel_close_btn_normal = 0x7f080207;
    public static final int ksad_photo_default_author_icon = 0x7f080208;
    public static final int ksad_photo_default_author_icon_2 = 0x7f080209;
    public static final int ksad_photo_detail_bottom_mask_bg = 0x7f08020a;
    public static final int ksad_photo_detail_top_mask_bg = 0x7f08020b;
    public static final int ksad_photo_hot_bg = 0x7f08020c;
    public static final int ksad_photo_hot_enter_label = 0x7f08020d;
    public static final int ksad_photo_like_button_2_normal = 0x7f08020e;
    public static final int ksad_photo_like_button_2_selected = 0x7f08020f;
    public static final int ksad_photo_look_related_bottom_button = 0x7f080210;
    public static final int ksad_photo_more_button_2_bg = 0x7f080211;
    public static final int ksad_photo_more_button_bg = 0x7f080212;
    public static final int ksad_photo_more_button_normal = 0x7f080213;
    public static final int ksad_photo_more_button_pressed = 0x7f080214;
    public static final int ksad_photo_related_cover_bg = 0x7f080215;
    public static final int ksad_photo_video_play_icon = 0x7f080216;
    public static final int ksad_photo_video_play_icon_2 = 0x7f080217;
    public static final int ksad_profile_author_icon = 0x7f080218;
    public static final int ksad_profile_header_bg = 0x7f080219;
    public static final int ksad_profile_like_icon = 0x7f08021a;
    public static final int ksad_profile_nav_btn_back_shadow = 0x7f08021b;
    public static final int ksad_profile_nav_btn_back_white = 0x7f08021c;
    public static final int ksad_profile_watched_icon = 0x7f08021d;
    public static final int ksad_progress_panel_bg = 0x7f08021e;
    public static final int ksad_realted_video_cover_bg = 0x7f08021f;
    public static final int ksad_related_item_bottom_bg = 0x7f080220;
    public static final int ksad_related_panel_bg = 0x7f080221;
    public static final int ksad_reward_call_bg = 0x7f080222;
    public static final int ksad_reward_dialog_image = 0x7f080223;
    public static final int ksad_reward_icon_detail = 0x7f080224;
    public static final int ksad_reward_icon_end = 0x7f080225;
    public static final int ksad_round_light = 0x7f080226;
    public static final int ksad_sdk_logo = 0x7f080227;
    public static final int ksad_skip_view_bg = 0x7f080228;
    public static final int ksad_slide_profile_corner_left_bottom = 0x7f080229;
    public static final int ksad_slide_profile_corner_left_top = 0x7f08022a;
    public static final int ksad_slide_profile_corner_right_bottom = 0x7f08022b;
    public static final int ksad_slide_profile_corner_right_top = 0x7f08022c;
    public static final int ksad_slide_profile_item_bg = 0x7f08022d;
    public static final int ksad_slide_profile_item_bg_normal = 0x7f08022e;
    public static final int ksad_slide_profile_item_bg_selected = 0x7f08022f;
    public static final int ksad_slide_profile_item_play_icon = 0x7f080230;
    public static final int ksad_slide_profile_pause = 0x7f080231;
    public static final int ksad_slide_profile_play = 0x7f080232;
    public static final int ksad_splash_logo = 0x7f080233;
    public static final int ksad_splash_logo_bg = 0x7f080234;
    public static final int ksad_splash_mute = 0x7f080235;
    public static final int ksad_splash_mute_pressed = 0x7f080236;
    public static final int ksad_splash_preload = 0x7f080237;
    public static final int ksad_splash_sound_selector = 0x7f080238;
    public static final int ksad_splash_unmute = 0x7f080239;
    public static final int ksad_splash_unmute_pressed = 0x7f08023a;
    public static final int ksad_splash_vplus_close = 0x7f08023b;
    public static final int ksad_toast_text = 0x7f08023c;
    /**
     * The three _logo_ names with single digit suffixes take 0x7f08023d to 0x7f08023f in numeric
     * order. The _panel_bg name after them sorts later because 'p' is above 'l'.
     */
    public static final int ksad_trend_list_logo_1 = 0x7f08023d;
    public static final int ksad_trend_list_logo_2 = 0x7f08023e;
    public static final int ksad_trend_list_logo_3 = 0x7f08023f;
    public static final int ksad_trend_list_panel_bg = 0x7f080240;
    public static final int ksad_trend_list_panel_close_button = 0x7f080241;
    public static final int ksad_trend_panel_item_cover_bg = 0x7f080242;
    public static final int ksad_trend_title_bg = 0x7f080243;
    public static final int ksad_trends_rolling_bg = 0x7f080244;
    public static final int ksad_trends_rolling_up_arrow = 0x7f080245;
    public static final int ksad_tube_detail_tag_bg = 0x7f080246;
    public static final int ksad_tube_enter_arrow = 0x7f080247;
    public static final int ksad_tube_enter_icon = 0x7f080248;
    public static final int ksad_tube_episode_cover_bg = 0x7f080249;
    public static final int ksad_tube_episode_more_button = 0x7f08024a;
    public static final int ksad_tube_fragment_loading_masker = 0x7f08024b;
    public static final int ksad_tube_hot_episode_name_right_drawable = 0x7f08024c;
    public static final int ksad_tube_name_shape_circle = 0x7f08024d;
    public static final int ksad_tube_trend_episode_cover_marker_bg = 0x7f08024e;
    public static final int ksad_tube_trend_title_drawable = 0x7f08024f;
    public static final int ksad_video_actionbar_app_progress = 0x7f080250;
    public static final int ksad_video_actionbar_cover_bg = 0x7f080251;
    public static final int ksad_video_actionbar_cover_normal = 0x7f080252;
    public static final int ksad_video_actionbar_cover_pressed = 0x7f080253;
    public static final int ksad_video_actionbar_h5_bg = 0x7f080254;
    /**
     * The _12_, _16_ and _20_ suffixes have equal widths, so text order matches numeric order
     * here. They give 0x7f080255, 0x7f080256 and 0x7f080257.
     */
    public static final int ksad_video_app_12_bg = 0x7f080255;
    public static final int ksad_video_app_16_bg = 0x7f080256;
    public static final int ksad_video_app_20_bg = 0x7f080257;
    public static final int ksad_video_btn_bg = 0x7f080258;
    public static final int ksad_video_closedialog_bg = 0x7f080259;
    public static final int ksad_video_install_bg = 0x7f08025a;
    public static final int ksad_video_play = 0x7f08025b;
    public static final int ksad_video_play_continue_bg = 0x7f08025c;
    public static final int ksad_video_player_back_btn = 0x7f08025d;
    public static final int ksad_video_player_exit_fullscreen_btn = 0x7f08025e;
    public static final int ksad_video_player_fullscreen_btn = 0x7f08025f;
    public static final int ksad_video_player_pause_btn = 0x7f080260;
    public static final int ksad_video_player_pause_center = 0x7f080261;
    public static final int ksad_video_player_play_btn = 0x7f080262;
    public static final int ksad_video_player_play_center = 0x7f080263;
    public static final int ksad_video_progress = 0x7f080264;
    public static final int ksad_video_progress_normal = 0x7f080265;
    public static final int ksad_video_reward_icon = 0x7f080266;
    public static final int ksad_video_seek_line = 0x7f080267;
    public static final int ksad_video_seek_thumb = 0x7f080268;
    public static final int ksad_video_skip_icon = 0x7f080269;
    public static final int ksad_video_sound_close = 0x7f08026a;
    public static final int ksad_video_sound_open = 0x7f08026b;
    public static final int ksad_video_sound_selector = 0x7f08026c;
    public static final int ksad_video_water_mark_icon = 0x7f08026d;
    public static final int ksad_wallpaper_icon = 0x7f08026e;
    public static final int ksad_water_logo = 0x7f08026f;
    public static final int ksad_web_exit_intercept_dialog_bg = 0x7f080270;
    public static final int ksad_web_exit_intercept_negative_btn_bg = 0x7f080271;
    public static final int ksad_web_exit_intercept_positive_btn_bg = 0x7f080272;
    public static final int ksad_web_tip_bar_close_button = 0x7f080273;
    public static final int ksad_webview_titlebar_back = 0x7f080274;
    public static final int ksad_webview_titlebar_back_normal = 0x7f080275;
    /**
     * The four _widget_ad_ names close the ksad_ run. ongoing sorts before resume because 'o' is
     * below 'r', which ends the run at 0x7f080279. The next field, litre_ad_style, continues at
     * 0x7f08027a with no jump.
     */
    public static final int ksad_widget_ad_ongoing_1 = 0x7f080276;
    public static final int ksad_widget_ad_ongoing_2 = 0x7f080277;
    public static final int ksad_widget_ad_resume_1 = 0x7f080278;
    public static final int ksad_widget_ad_resume_2 = 0x7f080279;
    public static final int litre_ad_style = 0x7f08027a;
    public static final int loading = 0x7f08027b;
    /**
     * The value jumps from 0x7f08027b to 0x7f08027e, so two values belong to no field in this
     * class. The mtrl_ group that starts here runs contiguously through 0x7f080286.
     */
    public static final int mtrl_dialog_background = 0x7f08027e;
    public static final int mtrl_dropdown_arrow = 0x7f08027f;
    public static final int mtrl_ic_arrow_drop_down = 0x7f080280;
    public static final int mtrl_ic_arrow_drop_up = 0x7f080281;
    public static final int mtrl_ic_cancel = 0x7f080282;
    public static final int mtrl_ic_error = 0x7f080283;
    public static final int mtrl_popupmenu_background = 0x7f080284;
    public static final int mtrl_popupmenu_background_dark = 0x7f080285;
    public static final int mtrl_tabs_default_indicator = 0x7f080286;
    public static final int navigation_empty_icon = 0x7f080287;
    /**
     * The notification_ group of twelve fields runs contiguously from 0x7f080288 to 0x7f080293,
     * since 0x293 − 0x288 = 11. Within it, notification_bg sorts before notification_bg_low, a
     * longer name that has it as a prefix.
     */
    public static final int notification_action_background = 0x7f080288;
    public static final int notification_bg = 0x7f080289;
    public static final int notification_bg_low = 0x7f08028a;
    public static final int notification_bg_low_normal = 0x7f08028b;
    public static final int notification_bg_low_pressed = 0x7f08028c;
    public static final int notification_bg_normal = 0x7f08028d;
    public static final int notification_bg_normal_pressed = 0x7f08028e;
    public static final int notification_icon_background = 0x7f08028f;
    public static final int notification_template_icon_bg = 0x7f080290;
    public static final int notification_template_icon_low_bg = 0x7f080291;
    public static final int notification_tile_bg = 0x7f080292;
    public static final int notify_panel_notification_icon_bg = 0x7f080293;
    /**
     * The value jumps from 0x7f080293 to 0x7f080295, so 0x7f080294 is unused by this class. The
     * next field continues at 0x7f080296, and shap_bigcard_bg then jumps to 0x7f0802a6, skipping
     * fifteen values.
     */
    public static final int progressbar = 0x7f080295;
    public static final int select_scratch_icon_bg = 0x7f080296;
    /**
     * The shap_ names all sort before shape_ because at the fifth character '_' (0x5F) is below
     * 'e' (0x65). The shap_ group runs contiguously from 0x7f0802a6 to 0x7f0802b4.
     */
    public static final int shap_bigcard_bg = 0x7f0802a6;
    public static final int shap_check_default = 0x7f0802a7;
    public static final int shap_first_bg = 0x7f0802a8;
    public static final int shap_login_btn_bg = 0x7f0802a9;
    public static final int shap_logout_btn_bg = 0x7f0802aa;
    public static final int shap_my_coin_bg = 0x7f0802ab;
    public static final int shap_nick_bg = 0x7f0802ac;
    public static final int shap_rate_coin_bg = 0x7f0802ad;
    public static final int shap_rewardtask_btn_bg = 0x7f0802ae;
    public static final int shap_rewardtask_btn_bg2 = 0x7f0802af;
    public static final int shap_rewardtask_btn_bg_unable = 0x7f0802b0;
    public static final int shap_rewardtask_btn_big_bg = 0x7f0802b1;
    public static final int shap_rewardtask_btn_big_bg_unable = 0x7f0802b2;
    public static final int shap_scratch_detail_bg = 0x7f0802b3;
    public static final int shap_what_coin_bg = 0x7f0802b4;
    /**
     * Small jumps surround the shape_ names. 0x2b4 to 0x2b7 skips two, 0x2b7 to 0x2b9 skips one,
     * and 0x2b9 to 0x2be skips four. Each field must be read by name, never derived from a
     * neighbour.
     */
    public static final int shape_divider_her_padding_default = 0x7f0802b7;
    public static final int shape_divider_vertical_padding_default = 0x7f0802b9;
    public static final int shape_wxlogin_btn_bg = 0x7f0802be;
    public static final int test_custom_background = 0x7f0802bf;
    /**
     * tooltip_frame_dark at 0x7f0802c2 follows a two value jump from 0x7f0802bf. As with the holo
     * pairs, dark comes before light because 'd' is below 'l'.
     */
    public static final int tooltip_frame_dark = 0x7f0802c2;
    public static final int tooltip_frame_light = 0x7f0802c3;
    /**
     * The tt_ prefixed run covers 129 fields from 0x7f0802c4 to 0x7f080344. Since 0x344 − 0x2c4 =
     * 0x80 = 128, it is contiguous. In decimal the first value is 2131230720 + 708 = 2131231428.
     */
    public static final int tt_ad_backup_bk = 0x7f0802c4;
    public static final int tt_ad_backup_bk2 = 0x7f0802c5;
    public static final int tt_ad_cover_btn_begin_bg = 0x7f0802c6;
    public static final int tt_ad_cover_btn_draw_begin_bg = 0x7f0802c7;
    public static final int tt_ad_download_progress_bar_horizontal = 0x7f0802c8;
    public static final int tt_ad_logo = 0x7f0802c9;
    public static final int tt_ad_logo_background = 0x7f0802ca;
    public static final int tt_ad_logo_new = 0x7f0802cb;
    public static final int tt_ad_logo_small = 0x7f0802cc;
    public static final int tt_ad_skip_btn_bg = 0x7f0802cd;
    public static final int tt_adinfo_dialog_corner_bg = 0x7f0802ce;
    public static final int tt_adx_logo_bg = 0x7f0802cf;
    public static final int tt_app_detail_back_btn = 0x7f0802d0;
    public static final int tt_app_detail_bg = 0x7f0802d1;
    public static final int tt_app_detail_black = 0x7f0802d2;
    public static final int tt_app_detail_info = 0x7f0802d3;
    public static final int tt_appdownloader_action_bg = 0x7f0802d4;
    public static final int tt_appdownloader_action_new_bg = 0x7f0802d5;
    public static final int tt_appdownloader_ad_detail_download_progress = 0x7f0802d6;
    public static final int tt_appdownloader_detail_download_success_bg = 0x7f0802d7;
    public static final int tt_appdownloader_download_progress_bar_horizontal = 0x7f0802d8;
    public static final int tt_appdownloader_download_progress_bar_horizontal_new = 0x7f0802d9;
    public static final int tt_appdownloader_download_progress_bar_horizontal_night = 0x7f0802da;
    public static final int tt_back_video = 0x7f0802db;
    public static final int tt_backup_btn_1 = 0x7f0802dc;
    public static final int tt_backup_btn_2 = 0x7f0802dd;
    public static final int tt_browser_download_selector = 0x7f0802de;
    public static final int tt_browser_progress_style = 0x7f0802df;
    public static final int tt_circle_solid_mian = 0x7f0802e0;
    public static final int tt_close_move_detail = 0x7f0802e1;
    public static final int tt_close_move_details_normal = 0x7f0802e2;
    public static final int tt_close_move_details_pressed = 0x7f0802e3;
    public static final int tt_comment_tv = 0x7f0802e4;
    public static final int tt_common_download_bg = 0x7f0802e5;
    public static final int tt_common_download_btn_bg = 0x7f0802e6;
    public static final int tt_custom_dialog_bg = 0x7f0802e7;
    public static final int tt_custom_dialog_loading_bg = 0x7f0802e8;
    public static final int tt_detail_video_btn_bg = 0x7f0802e9;
    public static final int tt_dislike_bottom_seletor = 0x7f0802ea;
    public static final int tt_dislike_cancle_bg_selector = 0x7f0802eb;
    public static final int tt_dislike_dialog_bg = 0x7f0802ec;
    public static final int tt_dislike_flowlayout_tv_bg = 0x7f0802ed;
    public static final int tt_dislike_icon = 0x7f0802ee;
    public static final int tt_dislike_icon2 = 0x7f0802ef;
    public static final int tt_dislike_icon_inter_night = 0x7f0802f0;
    public static final int tt_dislike_icon_night = 0x7f0802f1;
    public static final int tt_dislike_middle_seletor = 0x7f0802f2;
    public static final int tt_dislike_son_tag = 0x7f0802f3;
    public static final int tt_dislike_top_bg = 0x7f0802f4;
    public static final int tt_dislike_top_seletor = 0x7f0802f5;
    public static final int tt_download_btn_bg = 0x7f0802f6;
    public static final int tt_download_corner_bg = 0x7f0802f7;
    public static final int tt_download_dialog_btn_bg = 0x7f0802f8;
    public static final int tt_draw_back_bg = 0x7f0802f9;
    public static final int tt_enlarge_video = 0x7f0802fa;
    public static final int tt_forward_video = 0x7f0802fb;
    public static final int tt_install_bk = 0x7f0802fc;
    public static final int tt_install_btn_bk = 0x7f0802fd;
    public static final int tt_leftbackbutton_titlebar_photo_preview = 0x7f0802fe;
    /**
     * The _for_dark names follow their base names because the base is a prefix. For example,
     * tt_leftbackicon_selector is 0x7f0802ff and tt_leftbackicon_selector_for_dark is 0x7f080300.
     * tt_lefterbackicon_ names then follow, because "lefte" sorts above "leftb".
     */
    public static final int tt_leftbackicon_selector = 0x7f0802ff;
    public static final int tt_leftbackicon_selector_for_dark = 0x7f080300;
    public static final int tt_lefterbackicon_titlebar = 0x7f080301;
    public static final int tt_lefterbackicon_titlebar_for_dark = 0x7f080302;
    public static final int tt_lefterbackicon_titlebar_press = 0x7f080303;
    public static final int tt_lefterbackicon_titlebar_press_for_dark = 0x7f080304;
    public static final int tt_mute = 0x7f080305;
    public static final int tt_mute_btn_bg = 0x7f080306;
    public static final int tt_new_pause_video = 0x7f080307;
    public static final int tt_new_pause_video_press = 0x7f080308;
    public static final int tt_new_play_video = 0x7f080309;
    public static final int tt_normalscreen_loading = 0x7f08030a;
    public static final int tt_open_app_detail_download_btn_bg = 0x7f08030b;
    public static final int tt_open_app_detail_list_item = 0x7f08030c;
    public static final int tt_play_again = 0x7f08030d;
    public static final int tt_play_movebar_textpage = 0x7f08030e;
    public static final int tt_playable_btn_bk = 0x7f08030f;
    public static final int tt_playable_l_logo = 0x7f080310;
    public static final int tt_playable_progress_style = 0x7f080311;
    public static final int tt_refreshing_video_textpage = 0x7f080312;
    public static final int tt_refreshing_video_textpage_normal = 0x7f080313;
    public static final int tt_refreshing_video_textpage_pressed = 0x7f080314;
    public static final int tt_reward_countdown_bg = 0x7f080315;
    public static final int tt_reward_dislike_icon = 0x7f080316;
    public static final int tt_reward_full_new_bar_bg = 0x7f080317;
    public static final int tt_reward_full_new_bar_btn_bg = 0x7f080318;
    public static final int tt_reward_full_video_backup_btn_bg = 0x7f080319;
    public static final int tt_reward_video_download_btn_bg = 0x7f08031a;
    public static final int tt_right_arrow = 0x7f08031b;
    public static final int tt_seek_progress = 0x7f08031c;
    public static final int tt_seek_thumb = 0x7f08031d;
    public static final int tt_seek_thumb_fullscreen = 0x7f08031e;
    public static final int tt_seek_thumb_fullscreen_press = 0x7f08031f;
    public static final int tt_seek_thumb_fullscreen_selector = 0x7f080320;
    public static final int tt_seek_thumb_normal = 0x7f080321;
    public static final int tt_seek_thumb_press = 0x7f080322;
    public static final int tt_shadow_btn_back = 0x7f080323;
    public static final int tt_shadow_btn_back_withoutnight = 0x7f080324;
    public static final int tt_shadow_fullscreen_top = 0x7f080325;
    public static final int tt_shadow_lefterback_titlebar = 0x7f080326;
    public static final int tt_shadow_lefterback_titlebar_press = 0x7f080327;
    public static final int tt_shadow_lefterback_titlebar_press_withoutnight = 0x7f080328;
    public static final int tt_shadow_lefterback_titlebar_withoutnight = 0x7f080329;
    public static final int tt_shrink_fullscreen = 0x7f08032a;
    public static final int tt_shrink_video = 0x7f08032b;
    public static final int tt_skip_text_bg = 0x7f08032c;
    public static final int tt_splash_ad_backup_bg = 0x7f08032d;
    public static final int tt_splash_ad_backup_btn_bg = 0x7f08032e;
    public static final int tt_splash_click_bar_go = 0x7f08032f;
    public static final int tt_splash_click_bar_style = 0x7f080330;
    public static final int tt_splash_mute = 0x7f080331;
    public static final int tt_splash_unmute = 0x7f080332;
    public static final int tt_star_empty_bg = 0x7f080333;
    public static final int tt_star_full_bg = 0x7f080334;
    public static final int tt_stop_movebar_textpage = 0x7f080335;
    public static final int tt_suggestion_logo = 0x7f080336;
    public static final int tt_titlebar_close_drawable = 0x7f080337;
    public static final int tt_titlebar_close_for_dark = 0x7f080338;
    public static final int tt_titlebar_close_press = 0x7f080339;
    public static final int tt_titlebar_close_press_for_dark = 0x7f08033a;
    public static final int tt_titlebar_close_seletor = 0x7f08033b;
    public static final int tt_titlebar_close_seletor_for_dark = 0x7f08033c;
    public static final int tt_unmute = 0x7f08033d;
    public static final int tt_video_black_desc_gradient = 0x7f08033e;
    public static final int tt_video_close_drawable = 0x7f08033f;
    public static final int tt_video_loading_progress_bar = 0x7f080340;
    public static final int tt_video_progress_drawable = 0x7f080341;
    public static final int tt_video_traffic_continue_play_bg = 0x7f080342;
    public static final int tt_white_lefterbackicon_titlebar = 0x7f080343;
    public static final int tt_white_lefterbackicon_titlebar_press = 0x7f080344;
    /**
     * ttdownloader_ names sort after every tt_ name because at the third character '_' (0x5F) is
     * below 'd' (0x64). They form an eleven field contiguous run from 0x7f080345 to 0x7f08034f.
     */
    public static final int ttdownloader_bg_appinfo_btn = 0x7f080345;
    public static final int ttdownloader_bg_appinfo_dialog = 0x7f080346;
    public static final int ttdownloader_bg_button_blue_corner = 0x7f080347;
    public static final int ttdownloader_bg_kllk_btn1 = 0x7f080348;
    public static final int ttdownloader_bg_kllk_btn2 = 0x7f080349;
    public static final int ttdownloader_bg_transparent = 0x7f08034a;
    public static final int ttdownloader_bg_white_corner = 0x7f08034b;
    public static final int ttdownloader_dash_line = 0x7f08034c;
    public static final int ttdownloader_icon_back_arrow = 0x7f08034d;
    public static final int ttdownloader_icon_download = 0x7f08034e;
    public static final int ttdownloader_icon_yes = 0x7f08034f;
    /**
     * The largest jump in the class occurs here, from 0x7f08034f to 0x7f080365. The difference is
     * 0x16, or 22, so twenty one values between them belong to no field in this class. The final
     * group of fourteen values, 0x7f080365 to 0x7f080372, is contiguous.
     */
    public static final int umeng_socialize_back_icon = 0x7f080365;
    public static final int umeng_socialize_btn_bg = 0x7f080366;
    public static final int umeng_socialize_copy = 0x7f080367;
    public static final int umeng_socialize_copyurl = 0x7f080368;
    public static final int umeng_socialize_delete = 0x7f080369;
    public static final int umeng_socialize_edit_bg = 0x7f08036a;
    public static final int umeng_socialize_fav = 0x7f08036b;
    public static final int umeng_socialize_menu_default = 0x7f08036c;
    public static final int umeng_socialize_more = 0x7f08036d;
    public static final int umeng_socialize_share_music = 0x7f08036e;
    public static final int umeng_socialize_share_video = 0x7f08036f;
    public static final int umeng_socialize_share_web = 0x7f080370;
    public static final int umeng_socialize_wechat = 0x7f080371;
    /**
     * The last and highest value is 0x7f080372. In decimal that is 2131230720 + 882 = 2131231602.
     * Any range check on these identifiers has 0x7f080007 and this value as its bounds, but a
     * value inside those bounds is not necessarily one of the fields.
     */
    public static final int umeng_socialize_wxcircle = 0x7f080372;

    /**
     * The private constructor stops code outside this class from creating an instance. Combined
     * with the final class, it means the constants can only be reached statically, for example by
     * reading a field by its qualified name.
     */
    private R$drawable() {
    }
}
