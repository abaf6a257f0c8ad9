/*
 * Holds a fixed table of named int constants, one per drawable resource name, for code to pass to
 * Android resource lookups such as Resources.getDrawable(int) instead of writing raw numbers.
 * Nothing is computed or kept at run time: every field is a compile-time constant, the class can't
 * be instantiated, and there is no shared mutable state and no required call order. Down the list
 * the names rise in character order and the values rise strictly with them, with a few gaps. So no
 * two names share a value, and the list works as a sorted table from name to ID.
 */
package com.calledex.openad;

/**
 * The class is final and has only static members, so it is never subclassed or instantiated; it is
 * just a namespace for the constants. The '$' in the class name makes its binary name the same as
 * the one the JVM would give a nested class drawable inside a class R in this package. Reflection
 * such as Class.forName("com.calledex.openad.R$drawable") therefore finds this top-level class
 * under that name.
 */
public final class R$drawable {
    /**
     * The private constructor is the only constructor, so no code outside this class can write new
     * R$drawable(). Every field is static, so an instance would hold nothing anyway. Removing this
     * constructor would let Java add a public no-argument default constructor.
     */
    private R$drawable() {
    }

    /**
     * Each field is public static final int with a literal initializer, so each is a constant
     * variable. javac copies its value into every class that references it at compile time.
     * Editing a number here does not change classes already compiled against the old value, and
     * they keep the old ID until rebuilt. The same property lets these names appear as switch case
     * labels. As a worked layout example, 2131230727 is 0x7F080007: under Android's package, type
     * and entry ID format that is package byte 0x7F, type byte 0x08, entry 0x0007.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
    /**
     * Values step by one while there are no gaps. abc_ab_share_pack_mtrl_alpha is 2131230727 and
     * this one is 2131230728, entries 0x0007 and 0x0008 under the same 0x7F08 prefix. Code that
     * turns an ID into a name, or the reverse, must use the platform's Resources methods or this
     * table. Adding a fixed offset to a known ID only happens to work inside an unbroken run like
     * this one.
     */
    public static final int abc_action_bar_item_background_material = 2131230728;
    public static final int abc_btn_borderless_material = 2131230729;
    public static final int abc_btn_check_material = 2131230730;
    public static final int abc_btn_check_material_anim = 2131230731;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;
    public static final int abc_btn_colored_material = 2131230734;
    public static final int abc_btn_default_mtrl_shape = 2131230735;
    public static final int abc_btn_radio_material = 2131230736;
    public static final int abc_btn_radio_material_anim = 2131230737;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;
    public static final int abc_cab_background_internal_bg = 2131230742;
    public static final int abc_cab_background_top_material = 2131230743;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230744;
    /**
     * Every value in this class lies between 2131230727 (0x7F080007) and 2131231567 (0x7F08034F).
     * Both ends, and everything between them, are below 2131296256 (0x7F090000), so all of them
     * share the upper sixteen bits 0x7F08. Each is also positive and well below Integer.MAX_VALUE
     * (2147483647), so none of them overflows int. A check such as (id >>> 16) == 0x7F08 therefore
     * holds for every field here.
     */
    public static final int abc_control_background_material = 2131230745;
    public static final int abc_dialog_material_background = 2131230746;
    public static final int abc_edit_text_material = 2131230747;
    public static final int abc_ic_ab_back_material = 2131230748;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;
    public static final int abc_ic_clear_material = 2131230750;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;
    public static final int abc_ic_go_search_api_material = 2131230752;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;
    public static final int abc_ic_menu_overflow_material = 2131230755;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;
    public static final int abc_ic_search_api_material = 2131230759;
    public static final int abc_ic_voice_search_api_material = 2131230760;
    public static final int abc_item_background_holo_dark = 2131230761;
    public static final int abc_item_background_holo_light = 2131230762;
    /**
     * Only the value tells two fields apart, so two names that read alike are not interchangeable.
     * abc_list_divider_material is 2131230763 and abc_list_divider_mtrl_alpha is 2131230764.
     * Passing one where the other is meant returns a different drawable without any exception,
     * because both are valid IDs.
     */
    public static final int abc_list_divider_material = 2131230763;
    public static final int abc_list_divider_mtrl_alpha = 2131230764;
    public static final int abc_list_focused_holo = 2131230765;
    public static final int abc_list_longpressed_holo = 2131230766;
    public static final int abc_list_pressed_holo_dark = 2131230767;
    public static final int abc_list_pressed_holo_light = 2131230768;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230769;
    public static final int abc_list_selector_background_transition_holo_light = 2131230770;
    public static final int abc_list_selector_disabled_holo_dark = 2131230771;
    public static final int abc_list_selector_disabled_holo_light = 2131230772;
    public static final int abc_list_selector_holo_dark = 2131230773;
    public static final int abc_list_selector_holo_light = 2131230774;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230775;
    public static final int abc_popup_background_mtrl_mult = 2131230776;
    public static final int abc_ratingbar_indicator_material = 2131230777;
    public static final int abc_ratingbar_material = 2131230778;
    public static final int abc_ratingbar_small_material = 2131230779;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230780;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230781;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230782;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230783;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230784;
    public static final int abc_seekbar_thumb_material = 2131230785;
    public static final int abc_seekbar_tick_mark_material = 2131230786;
    public static final int abc_seekbar_track_material = 2131230787;
    public static final int abc_spinner_mtrl_am_alpha = 2131230788;
    public static final int abc_spinner_textfield_background_material = 2131230789;
    public static final int abc_star_black_48dp = 2131230790;
    public static final int abc_star_half_black_48dp = 2131230791;
    public static final int abc_switch_thumb_material = 2131230792;
    public static final int abc_switch_track_mtrl_alpha = 2131230793;
    public static final int abc_tab_indicator_material = 2131230794;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230795;
    public static final int abc_text_cursor_material = 2131230796;
    public static final int abc_text_select_handle_left_mtrl = 2131230797;
    public static final int abc_text_select_handle_middle_mtrl = 2131230798;
    public static final int abc_text_select_handle_right_mtrl = 2131230799;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230800;
    public static final int abc_textfield_default_mtrl_alpha = 2131230801;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230802;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230803;
    public static final int abc_textfield_search_material = 2131230804;
    /**
     * This is the last entry of the abc_ run, which holds 79 fields from 2131230727 to 2131230805
     * with no gap. The count is 2131230805 − 2131230727 + 1 = 79 and matches the number of abc_
     * fields above. The ID for abc_vector_test is entry 0x55 (85).
     */
    public static final int abc_vector_test = 2131230805;
    /**
     * The numbers are not consecutive across groups: abc_vector_test above is 2131230805 but
     * bd_bg_square_round_corner_blue is 2131230810 (entry 0x5A, 90). Code that walks drawable IDs
     * by counting up from one field would hit values that no field here names. Any loop over these
     * resources should list the fields or use reflection instead.
     */
    public static final int bd_bg_square_round_corner_blue = 2131230810;
    public static final int bd_progress_bar_horizontal_blue = 2131230811;
    /**
     * Another gap comes before this run: bd_progress_bar_horizontal_blue is 2131230811, and
     * btn_checkbox_checked_mtrl jumps to 2131230885 (entry 0xA5, 165). The four btn_checkbox_
     * fields then run without a break up to 2131230888.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230885;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230886;
    public static final int btn_checkbox_unchecked_mtrl = 2131230887;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230888;
    /**
     * btn_radio_off_mtrl is 2131230890, so 2131230889 lies between two fields and no name here
     * carries it. This is a one-value gap inside a stretch that is otherwise consecutive. Unlike
     * the gaps above, it is easy to miss when checking the list by eye.
     */
    public static final int btn_radio_off_mtrl = 2131230890;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230891;
    public static final int btn_radio_on_mtrl = 2131230892;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230893;
    /**
     * buttonstyle has no underscore and is all lower case. Its place in the list still follows
     * character order: "btn_radio..." comes before "buttonstyle" because 't' sorts before 'u'. Its
     * value 2131230894 is entry 0xAE (174).
     */
    public static final int buttonstyle = 2131230894;
    /**
     * The gdt_ run begins here at 2131230945, entry 0xE1 (225), after a gap from 2131230894. It
     * runs without a break to gdt_ic_volume_on at 2131230972: 28 fields for 28 consecutive values.
     */
    public static final int gdt_ic_back = 2131230945;
    public static final int gdt_ic_browse = 2131230946;
    public static final int gdt_ic_download = 2131230947;
    public static final int gdt_ic_enter_fullscreen = 2131230948;
    public static final int gdt_ic_exit_fullscreen = 2131230949;
    public static final int gdt_ic_express_back_to_port = 2131230950;
    public static final int gdt_ic_express_close = 2131230951;
    public static final int gdt_ic_express_enter_fullscreen = 2131230952;
    public static final int gdt_ic_express_pause = 2131230953;
    public static final int gdt_ic_express_play = 2131230954;
    public static final int gdt_ic_express_volume_off = 2131230955;
    public static final int gdt_ic_express_volume_on = 2131230956;
    public static final int gdt_ic_gesture_arrow_down = 2131230957;
    public static final int gdt_ic_gesture_arrow_right = 2131230958;
    public static final int gdt_ic_gesture_hand = 2131230959;
    /**
     * Names that differ only in a middle word, such as gdt_ic_back, gdt_ic_express_back_to_port
     * and gdt_ic_native_back, are separate IDs: 2131230945, 2131230950 and 2131230960. A lookup
     * returns exactly the drawable registered for the name used, with no fallback from one variant
     * to another.
     */
    public static final int gdt_ic_native_back = 2131230960;
    public static final int gdt_ic_native_download = 2131230961;
    public static final int gdt_ic_native_volume_off = 2131230962;
    public static final int gdt_ic_native_volume_on = 2131230963;
    public static final int gdt_ic_pause = 2131230964;
    public static final int gdt_ic_play = 2131230965;
    public static final int gdt_ic_progress_thumb_normal = 2131230966;
    public static final int gdt_ic_replay = 2131230967;
    public static final int gdt_ic_seekbar_background = 2131230968;
    public static final int gdt_ic_seekbar_progress = 2131230969;
    public static final int gdt_ic_video_detail_close = 2131230970;
    public static final int gdt_ic_volume_off = 2131230971;
    public static final int gdt_ic_volume_on = 2131230972;
    /**
     * ic_stat_bd_notif_download stands alone at 2131231000 (entry 0x118, 280). It sits between a
     * gap after 2131230972 and a gap before 2131231011. It sorts here because "ic_" comes after
     * "gdt_" and before "kasd_".
     */
    public static final int ic_stat_bd_notif_download = 2131231000;
    /**
     * kasd_ is spelled differently from the ksad_ prefix that follows. Because of that spelling,
     * these two names sort before ksad_ad_dislike_bottom ('a' comes before 's') and not among the
     * ksad_news_ fields. Their values 2131231011 and 2131231012 come just before the ksad_ run and
     * fit that order. Anyone searching by prefix must try both spellings.
     */
    public static final int kasd_news_detail_expand_icon = 2131231011;
    public static final int kasd_news_more_icon = 2131231012;
    /**
     * The ksad_ run starts here at 2131231013 (entry 0x125, 293) and has no gaps. It ends with
     * ksad_widget_ad_resume_2 at 2131231353, so it holds 2131231353 − 2131231013 + 1 = 341
     * consecutive values, one per ksad_ field. Inside this run only, subtracting 2131231013 from a
     * value gives that field's position within the run.
     */
    public static final int ksad_ad_dislike_bottom = 2131231013;
    public static final int ksad_ad_dislike_gray = 2131231014;
    public static final int ksad_ad_dislike_white = 2131231015;
    public static final int ksad_ad_label = 2131231016;
    public static final int ksad_ad_label_white = 2131231017;
    public static final int ksad_app_download_icon = 2131231018;
    public static final int ksad_app_score_gray = 2131231019;
    public static final int ksad_app_score_half = 2131231020;
    public static final int ksad_app_score_yellow = 2131231021;
    public static final int ksad_arrow_left = 2131231022;
    public static final int ksad_author_live_tip = 2131231023;
    public static final int ksad_bottom_ad_tag_icon = 2131231024;
    public static final int ksad_bottom_adtag_bg = 2131231025;
    public static final int ksad_btn_arrow_gray = 2131231026;
    public static final int ksad_btn_arrow_light = 2131231027;
    public static final int ksad_comment_bottom_ad_bg = 2131231028;
    public static final int ksad_comment_bottom_ad_night_bg = 2131231029;
    public static final int ksad_comment_bottom_ad_panel_close_img = 2131231030;
    public static final int ksad_comment_bottom_ad_panel_close_img_night = 2131231031;
    public static final int ksad_comment_bottom_link_btn_bg = 2131231032;
    public static final int ksad_content_ad_dislike_bottom = 2131231033;
    public static final int ksad_content_alliance_detail_bottom_bg = 2131231034;
    public static final int ksad_content_detail_wallpaper_enter_bg = 2131231035;
    public static final int ksad_content_feed_home_item_bg = 2131231036;
    public static final int ksad_content_feed_item_close = 2131231037;
    public static final int ksad_content_feed_item_close_night = 2131231038;
    public static final int ksad_content_feed_item_video_bottom_bg = 2131231039;
    public static final int ksad_content_feed_item_video_dislike_img = 2131231040;
    public static final int ksad_content_feed_item_video_play_img = 2131231041;
    public static final int ksad_content_feed_item_video_title_bg = 2131231042;
    public static final int ksad_content_feed_play = 2131231043;
    public static final int ksad_content_feed_right_arrow = 2131231044;
    public static final int ksad_content_gray_bg = 2131231045;
    public static final int ksad_content_logo_bg = 2131231046;
    public static final int ksad_content_more_report_dislike_content_item_bg = 2131231047;
    public static final int ksad_content_more_report_dislike_content_item_bg_night = 2131231048;
    public static final int ksad_content_navi_back = 2131231049;
    public static final int ksad_content_network_error = 2131231050;
    public static final int ksad_convert_app_icon_blank = 2131231051;
    public static final int ksad_convert_app_icon_white = 2131231052;
    public static final int ksad_convert_app_small_icon_blue = 2131231053;
    public static final int ksad_convert_h5_icon_blank = 2131231054;
    public static final int ksad_convert_h5_icon_white = 2131231055;
    public static final int ksad_convert_h5_small_icon_blue = 2131231056;
    public static final int ksad_coupon_entry_close_img = 2131231057;
    /**
     * The five ksad_coupon_entry_status_ fields take the numbers 0 to 4 in their names and the
     * consecutive IDs 2131231058 to 2131231062. Inside this run only, status n maps to 2131231058
     * + n; for example n = 3 gives 2131231061. Code that relies on this arithmetic breaks if a
     * field is added or removed between them, so choosing by name is the sturdier option.
     */
    public static final int ksad_coupon_entry_status_0 = 2131231058;
    public static final int ksad_coupon_entry_status_1 = 2131231059;
    public static final int ksad_coupon_entry_status_2 = 2131231060;
    public static final int ksad_coupon_entry_status_3 = 2131231061;
    public static final int ksad_coupon_entry_status_4 = 2131231062;
    public static final int ksad_default_ad_author_icon = 2131231063;
    public static final int ksad_default_app_icon = 2131231064;
    public static final int ksad_dialog_left_button_bg = 2131231065;
    public static final int ksad_dialog_panel_bg = 2131231066;
    public static final int ksad_dialog_right_button_bg = 2131231067;
    public static final int ksad_download_progress_mask_bg = 2131231068;
    public static final int ksad_draw_bottom_bg = 2131231069;
    public static final int ksad_draw_card_close = 2131231070;
    public static final int ksad_draw_card_white_bg = 2131231071;
    public static final int ksad_draw_concert_light_bg = 2131231072;
    public static final int ksad_draw_convert_light_press = 2131231073;
    public static final int ksad_draw_convert_light_unpress = 2131231074;
    public static final int ksad_draw_convert_normal_bg = 2131231075;
    public static final int ksad_draw_download_progress = 2131231076;
    public static final int ksad_draw_float_white_bg = 2131231077;
    public static final int ksad_duration_bg = 2131231078;
    public static final int ksad_edittext_background = 2131231079;
    /**
     * ksad_emotion_loading (2131231080) and ksad_enter_5_like (2131231081) show that ordering goes
     * by characters and not by meaning. "emotion" sorts before "enter" because 'm' comes before
     * 'n'. Likewise "enter" comes before "entry" because 'e' comes before 'r'.
     */
    public static final int ksad_emotion_loading = 2131231080;
    public static final int ksad_enter_5_like = 2131231081;
    public static final int ksad_entry_5_video_bg = 2131231082;
    public static final int ksad_entry_arrow = 2131231083;
    public static final int ksad_entry_bg_black = 2131231084;
    public static final int ksad_entry_bg_black_pressed = 2131231085;
    public static final int ksad_entry_bg_black_selector = 2131231086;
    public static final int ksad_entry_bg_gray = 2131231087;
    public static final int ksad_entry_bg_gray_pressed = 2131231088;
    public static final int ksad_entry_bg_gray_selector = 2131231089;
    public static final int ksad_entry_blur_def_bg = 2131231090;
    public static final int ksad_entry_item_ad_button_bg = 2131231091;
    public static final int ksad_entry_item_ad_button_bg_selector = 2131231092;
    public static final int ksad_entry_item_ad_button_focus_bg = 2131231093;
    public static final int ksad_entry_item_ad_button_focus_pressed_bg = 2131231094;
    public static final int ksad_entry_like = 2131231095;
    public static final int ksad_entry_play = 2131231096;
    public static final int ksad_entry_play_pressed = 2131231097;
    public static final int ksad_entry_play_selector = 2131231098;
    /**
     * ksad_entrybig_play follows ksad_entry_play_selector even though "entry" is shared. At that
     * point the names compare '_' with 'b', and in ASCII '_' (0x5F) comes before 'b' (0x62). Under
     * the same rule, the ksad_entryitem and ksad_entrytitle fields come after ksad_entrybig.
     */
    public static final int ksad_entrybig_play = 2131231099;
    public static final int ksad_entrybig_play_pressed = 2131231100;
    public static final int ksad_entrybig_play_selector = 2131231101;
    public static final int ksad_entryitem4_play = 2131231102;
    public static final int ksad_entryitem5_play = 2131231103;
    public static final int ksad_entryitem_top_bg = 2131231104;
    public static final int ksad_entrytitle_arrow = 2131231105;
    public static final int ksad_entrytitle_arrow_night = 2131231106;
    public static final int ksad_feed_app_download_before_bg = 2131231107;
    public static final int ksad_feed_download_progress = 2131231108;
    public static final int ksad_feed_immerse_image_bg = 2131231109;
    public static final int ksad_feed_item_cover_bg = 2131231110;
    public static final int ksad_feed_item_cover_bg_night = 2131231111;
    public static final int ksad_feed_item_cover_large_bg = 2131231112;
    public static final int ksad_feed_item_cover_large_bg_night = 2131231113;
    public static final int ksad_feed_item_cover_small_bg = 2131231114;
    public static final int ksad_feed_item_cover_small_bg_night = 2131231115;
    /**
     * The ksad_feed_item_covert_ fields follow all the ksad_feed_item_cover_ fields. Both prefixes
     * share "cover" and then compare '_' against 't', and '_' sorts first. The run continues
     * without a break, so ksad_feed_item_covert_btn_finish_bg is 2131231115 + 1 = 2131231116.
     */
    public static final int ksad_feed_item_covert_btn_finish_bg = 2131231116;
    public static final int ksad_feed_item_covert_btn_finish_normal_bg = 2131231117;
    public static final int ksad_feed_item_covert_btn_finish_selected_bg = 2131231118;
    public static final int ksad_feed_item_covert_btn_idle_bg = 2131231119;
    public static final int ksad_feed_item_covert_btn_idle_bg_night = 2131231120;
    public static final int ksad_feed_item_covert_btn_idle_normal_bg = 2131231121;
    public static final int ksad_feed_item_covert_btn_idle_normal_bg_night = 2131231122;
    public static final int ksad_feed_item_covert_btn_idle_selected_bg = 2131231123;
    public static final int ksad_feed_item_covert_btn_idle_selected_bg_night = 2131231124;
    public static final int ksad_feed_item_single_large_covert_btn_bg = 2131231125;
    public static final int ksad_feed_item_single_large_covert_btn_normal_bg = 2131231126;
    public static final int ksad_feed_item_single_large_covert_btn_selected_bg = 2131231127;
    public static final int ksad_feed_wallpaper_like_selected = 2131231128;
    public static final int ksad_feed_wallpaper_like_unselected = 2131231129;
    public static final int ksad_feed_wallpaper_video_like_item = 2131231130;
    public static final int ksad_feedback_submit_btn_gb = 2131231131;
    public static final int ksad_feedback_submit_btn_gb_pressed = 2131231132;
    public static final int ksad_feedback_submit_btn_gb_selector = 2131231133;
    public static final int ksad_front_page_close = 2131231134;
    public static final int ksad_front_page_float_close = 2131231135;
    public static final int ksad_func_button_media_share = 2131231136;
    public static final int ksad_func_button_media_share_night = 2131231137;
    public static final int ksad_func_button_photo_report_dislike = 2131231138;
    public static final int ksad_func_button_photo_report_dislike_night = 2131231139;
    public static final int ksad_func_button_photo_report_dislike_panel_close = 2131231140;
    public static final int ksad_func_button_photo_report_dislike_panel_close_night = 2131231141;
    public static final int ksad_func_button_photo_share_2 = 2131231142;
    public static final int ksad_func_button_photo_share_night = 2131231143;
    public static final int ksad_h5_detail_icon = 2131231144;
    public static final int ksad_home_banner_ad_link_btn = 2131231145;
    public static final int ksad_home_banner_bg = 2131231146;
    public static final int ksad_home_banner_close_img = 2131231147;
    public static final int ksad_home_feed_item_like_icon = 2131231148;
    public static final int ksad_home_tab_color = 2131231149;
    public static final int ksad_horizontal_back_btn = 2131231150;
    public static final int ksad_horizontal_detail_ad_close = 2131231151;
    public static final int ksad_horizontal_detail_bottom_bg = 2131231152;
    public static final int ksad_horizontal_detail_item_video_watch_item = 2131231153;
    public static final int ksad_horizontal_detail_kuaikandian_water_mark = 2131231154;
    public static final int ksad_horizontal_detail_related_cover_bg = 2131231155;
    public static final int ksad_horizontal_detail_top_bg = 2131231156;
    public static final int ksad_horizontal_detail_video_bottom_progress_thumb = 2131231157;
    public static final int ksad_horizontal_detail_video_error_btn_bg = 2131231158;
    public static final int ksad_horizontal_detail_video_feed_divider_bg = 2131231159;
    public static final int ksad_horizontal_detail_video_pause_img = 2131231160;
    public static final int ksad_horizontal_detail_video_play_img = 2131231161;
    public static final int ksad_horizontal_detail_video_progress_bg = 2131231162;
    public static final int ksad_horizontal_detail_video_related_arrow = 2131231163;
    public static final int ksad_horizontal_detail_video_related_divider_bg = 2131231164;
    public static final int ksad_horizontal_detail_video_replay_img = 2131231165;
    public static final int ksad_horizontal_feed_item_video_like_item_like = 2131231166;
    public static final int ksad_horizontal_feed_item_video_like_item_unlike = 2131231167;
    public static final int ksad_horizontal_feed_item_video_watch_item = 2131231168;
    public static final int ksad_horizontal_feed_news_divider_bg = 2131231169;
    public static final int ksad_horizontal_video_like_item = 2131231170;
    public static final int ksad_ic_relate_vide_play = 2131231171;
    public static final int ksad_install_tips_bg = 2131231172;
    public static final int ksad_install_tips_btn_install_bg = 2131231173;
    public static final int ksad_install_tips_ic_close = 2131231174;
    public static final int ksad_interstitial_mute = 2131231175;
    public static final int ksad_interstitial_play = 2131231176;
    public static final int ksad_interstitial_unmute = 2131231177;
    /**
     * The ksad_loading_ numbered fields are sorted as text, not by their numbers. After
     * ksad_loading_1 (2131231179) comes ksad_loading_10 (2131231180), then ksad_loading_2
     * (2131231181) up to ksad_loading_9 (2131231188). Code that builds the frames 1 to 10 in order
     * must choose each field by name. Adding an index to ksad_loading_1 is wrong: ksad_loading_1 +
     * 1 gives ksad_loading_10, not ksad_loading_2.
     */
    public static final int ksad_loading = 2131231178;
    public static final int ksad_loading_1 = 2131231179;
    /**
     * ksad_loading_10 holds 2131231180, right after ksad_loading_1, because "ksad_loading_10"
     * sorts before "ksad_loading_2". In a numbered frame sequence this ID is the tenth frame even
     * though it is second in the list.
     */
    public static final int ksad_loading_10 = 2131231180;
    public static final int ksad_loading_2 = 2131231181;
    public static final int ksad_loading_3 = 2131231182;
    public static final int ksad_loading_4 = 2131231183;
    public static final int ksad_loading_5 = 2131231184;
    public static final int ksad_loading_6 = 2131231185;
    public static final int ksad_loading_7 = 2131231186;
    public static final int ksad_loading_8 = 2131231187;
    public static final int ksad_loading_9 = 2131231188;
    /**
     * ksad_loading_btn_bg (2131231189) follows ksad_loading_9 because, at the character after
     * "ksad_loading_", 'b' sorts after every digit. The numbered fields therefore form a closed
     * block from 2131231179 to 2131231188.
     */
    public static final int ksad_loading_btn_bg = 2131231189;
    public static final int ksad_loading_btn_rect_bg = 2131231190;
    public static final int ksad_loading_entry = 2131231191;
    public static final int ksad_login_back = 2131231192;
    public static final int ksad_logo_gray = 2131231193;
    public static final int ksad_logo_white = 2131231194;
    public static final int ksad_look_related_close_btn = 2131231195;
    public static final int ksad_lookmore_black_bg = 2131231196;
    public static final int ksad_message_toast_2_bg = 2131231197;
    public static final int ksad_message_toast_bg = 2131231198;
    public static final int ksad_native_video_duration_bg = 2131231199;
    public static final int ksad_nav_btn_back_white_normal = 2131231200;
    public static final int ksad_nav_btn_back_white_shadow = 2131231201;
    public static final int ksad_navi_back_selector = 2131231202;
    public static final int ksad_navi_close_selector = 2131231203;
    public static final int ksad_navigation_back = 2131231204;
    public static final int ksad_navigation_back_pressed = 2131231205;
    public static final int ksad_navigation_close = 2131231206;
    public static final int ksad_navigation_close_pressed = 2131231207;
    public static final int ksad_news_back_icon = 2131231208;
    public static final int ksad_news_detail_expand_bg = 2131231209;
    public static final int ksad_news_web_expand_bg = 2131231210;
    public static final int ksad_no_data_img = 2131231211;
    public static final int ksad_no_video_img = 2131231212;
    public static final int ksad_notification_control_btn_bg_checked = 2131231213;
    public static final int ksad_notification_control_btn_bg_unchecked = 2131231214;
    public static final int ksad_notification_default_icon = 2131231215;
    public static final int ksad_notification_install_bg = 2131231216;
    public static final int ksad_notification_progress = 2131231217;
    public static final int ksad_notification_small_icon = 2131231218;
    public static final int ksad_page_close = 2131231219;
    public static final int ksad_page_loading_data_error = 2131231220;
    public static final int ksad_page_loading_data_limit_error = 2131231221;
    public static final int ksad_page_loading_error_retry_dark_bg = 2131231222;
    public static final int ksad_page_loading_error_retry_light_bg = 2131231223;
    public static final int ksad_page_loading_network_error = 2131231224;
    public static final int ksad_patch_ad_actionbar_bg = 2131231225;
    public static final int ksad_patch_ad_close_btn = 2131231226;
    public static final int ksad_photo_bottom_panel_bg = 2131231227;
    public static final int ksad_photo_bottom_panel_night_bg = 2131231228;
    public static final int ksad_photo_comment_ad_item_link_img = 2131231229;
    public static final int ksad_photo_comment_ad_item_link_img_night = 2131231230;
    public static final int ksad_photo_comment_button_2 = 2131231231;
    public static final int ksad_photo_comment_button_bg = 2131231232;
    public static final int ksad_photo_comment_button_normal = 2131231233;
    public static final int ksad_photo_comment_button_pressed = 2131231234;
    public static final int ksad_photo_comment_item_self = 2131231235;
    public static final int ksad_photo_comment_like_button_2_normal = 2131231236;
    public static final int ksad_photo_comment_like_button_2_selected = 2131231237;
    public static final int ksad_photo_comment_list_panel_close_btn_night = 2131231238;
    public static final int ksad_photo_comment_list_panel_close_btn_normal = 2131231239;
    public static final int ksad_photo_default_author_icon = 2131231240;
    public static final int ksad_photo_default_author_icon_2 = 2131231241;
    public static final int ksad_photo_detail_bottom_mask_bg = 2131231242;
    public static final int ksad_photo_detail_top_mask_bg = 2131231243;
    public static final int ksad_photo_hot_bg = 2131231244;
    public static final int ksad_photo_hot_enter_label = 2131231245;
    public static final int ksad_photo_like_button_2_normal = 2131231246;
    public static final int ksad_photo_like_button_2_selected = 2131231247;
    public static final int ksad_photo_look_related_bottom_button = 2131231248;
    public static final int ksad_photo_more_button_2_bg = 2131231249;
    public static final int ksad_photo_more_button_bg = 2131231250;
    public static final int ksad_photo_more_button_normal = 2131231251;
    public static final int ksad_photo_more_button_pressed = 2131231252;
    public static final int ksad_photo_related_cover_bg = 2131231253;
    public static final int ksad_photo_video_play_icon = 2131231254;
    public static final int ksad_photo_video_play_icon_2 = 2131231255;
    public static final int ksad_profile_author_icon = 2131231256;
    public static final int ksad_profile_header_bg = 2131231257;
    public static final int ksad_profile_like_icon = 2131231258;
    public static final int ksad_profile_nav_btn_back_shadow = 2131231259;
    public static final int ksad_profile_nav_btn_back_white = 2131231260;
    public static final int ksad_profile_watched_icon = 2131231261;
    public static final int ksad_progress_panel_bg = 2131231262;
    /**
     * ksad_realted_video_cover_bg keeps its spelling as written. It sorts before
     * ksad_related_item_bottom_bg ('a' comes before 'l'), so its value is 2131231263, one less
     * than the ksad_related_ fields. A lookup by the other spelling would not find this field.
     */
    public static final int ksad_realted_video_cover_bg = 2131231263;
    public static final int ksad_related_item_bottom_bg = 2131231264;
    public static final int ksad_related_panel_bg = 2131231265;
    public static final int ksad_reward_call_bg = 2131231266;
    public static final int ksad_reward_dialog_image = 2131231267;
    public static final int ksad_reward_icon_detail = 2131231268;
    public static final int ksad_reward_icon_end = 2131231269;
    public static final int ksad_round_light = 2131231270;
    public static final int ksad_sdk_logo = 2131231271;
    public static final int ksad_skip_view_bg = 2131231272;
    public static final int ksad_slide_profile_corner_left_bottom = 2131231273;
    public static final int ksad_slide_profile_corner_left_top = 2131231274;
    public static final int ksad_slide_profile_corner_right_bottom = 2131231275;
    public static final int ksad_slide_profile_corner_right_top = 2131231276;
    public static final int ksad_slide_profile_item_bg = 2131231277;
    public static final int ksad_slide_profile_item_bg_normal = 2131231278;
    public static final int ksad_slide_profile_item_bg_selected = 2131231279;
    public static final int ksad_slide_profile_item_play_icon = 2131231280;
    public static final int ksad_slide_profile_pause = 2131231281;
    public static final int ksad_slide_profile_play = 2131231282;
    public static final int ksad_splash_logo = 2131231283;
    public static final int ksad_splash_logo_bg = 2131231284;
    public static final int ksad_splash_mute = 2131231285;
    public static final int ksad_splash_mute_pressed = 2131231286;
    public static final int ksad_splash_preload = 2131231287;
    public static final int ksad_splash_sound_selector = 2131231288;
    public static final int ksad_splash_unmute = 2131231289;
    public static final int ksad_splash_unmute_pressed = 2131231290;
    public static final int ksad_splash_vplus_close = 2131231291;
    public static final int ksad_toast_text = 2131231292;
    /**
     * The three ksad_trend_list_logo_ fields number only 1 to 3, so text order and number order
     * agree here. They hold 2131231293, 2131231294 and 2131231295; logo n is 2131231292 + n for n
     * from 1 to 3.
     */
    public static final int ksad_trend_list_logo_1 = 2131231293;
    public static final int ksad_trend_list_logo_2 = 2131231294;
    public static final int ksad_trend_list_logo_3 = 2131231295;
    public static final int ksad_trend_list_panel_bg = 2131231296;
    public static final int ksad_trend_list_panel_close_button = 2131231297;
    public static final int ksad_trend_panel_item_cover_bg = 2131231298;
    public static final int ksad_trend_title_bg = 2131231299;
    public static final int ksad_trends_rolling_bg = 2131231300;
    public static final int ksad_trends_rolling_up_arrow = 2131231301;
    public static final int ksad_tube_detail_tag_bg = 2131231302;
    public static final int ksad_tube_enter_arrow = 2131231303;
    public static final int ksad_tube_enter_icon = 2131231304;
    public static final int ksad_tube_episode_cover_bg = 2131231305;
    public static final int ksad_tube_episode_more_button = 2131231306;
    public static final int ksad_tube_fragment_loading_masker = 2131231307;
    public static final int ksad_tube_hot_episode_name_right_drawable = 2131231308;
    public static final int ksad_tube_name_shape_circle = 2131231309;
    public static final int ksad_tube_trend_episode_cover_marker_bg = 2131231310;
    public static final int ksad_tube_trend_title_drawable = 2131231311;
    public static final int ksad_video_actionbar_app_progress = 2131231312;
    public static final int ksad_video_actionbar_cover_bg = 2131231313;
    public static final int ksad_video_actionbar_cover_normal = 2131231314;
    public static final int ksad_video_actionbar_cover_pressed = 2131231315;
    public static final int ksad_video_actionbar_h5_bg = 2131231316;
    public static final int ksad_video_app_12_bg = 2131231317;
    public static final int ksad_video_app_16_bg = 2131231318;
    public static final int ksad_video_app_20_bg = 2131231319;
    public static final int ksad_video_btn_bg = 2131231320;
    public static final int ksad_video_closedialog_bg = 2131231321;
    public static final int ksad_video_install_bg = 2131231322;
    public static final int ksad_video_play = 2131231323;
    public static final int ksad_video_play_continue_bg = 2131231324;
    public static final int ksad_video_player_back_btn = 2131231325;
    public static final int ksad_video_player_exit_fullscreen_btn = 2131231326;
    public static final int ksad_video_player_fullscreen_btn = 2131231327;
    public static final int ksad_video_player_pause_btn = 2131231328;
    public static final int ksad_video_player_pause_center = 2131231329;
    public static final int ksad_video_player_play_btn = 2131231330;
    public static final int ksad_video_player_play_center = 2131231331;
    public static final int ksad_video_progress = 2131231332;
    public static final int ksad_video_progress_normal = 2131231333;
    public static final int ksad_video_reward_icon = 2131231334;
    public static final int ksad_video_seek_line = 2131231335;
    public static final int ksad_video_seek_thumb = 2131231336;
    public static final int ksad_video_skip_icon = 2131231337;
    public static final int ksad_video_sound_close = 2131231338;
    public static final int ksad_video_sound_open = 2131231339;
    public static final int ksad_video_sound_selector = 2131231340;
    public static final int ksad_video_water_mark_icon = 2131231341;
    public static final int ksad_wallpaper_icon = 2131231342;
    public static final int ksad_water_logo = 2131231343;
    public static final int ksad_web_exit_intercept_dialog_bg = 2131231344;
    public static final int ksad_web_exit_intercept_negative_btn_bg = 2131231345;
    public static final int ksad_web_exit_intercept_positive_btn_bg = 2131231346;
    public static final int ksad_web_tip_bar_close_button = 2131231347;
    public static final int ksad_webview_titlebar_back = 2131231348;
    public static final int ksad_webview_titlebar_back_normal = 2131231349;
    /**
     * The ksad_widget_ad_ fields end the ksad_ run. The last one, ksad_widget_ad_resume_2, is
     * 2131231353, and litre_ad_style follows at 2131231354 without a gap. So the end of a prefix
     * group is not always marked by a jump in value.
     */
    public static final int ksad_widget_ad_ongoing_1 = 2131231350;
    public static final int ksad_widget_ad_ongoing_2 = 2131231351;
    public static final int ksad_widget_ad_resume_1 = 2131231352;
    public static final int ksad_widget_ad_resume_2 = 2131231353;
    /**
     * litre_ad_style is 2131231354 (entry 0x27A, 634). The next field,
     * notification_action_background, jumps to 2131231368, so values 2131231355 to 2131231367
     * carry no name in this class.
     */
    public static final int litre_ad_style = 2131231354;
    /**
     * The notification_ fields and notify_panel_notification_icon_bg run without a break from
     * 2131231368 (entry 0x288) to 2131231379: twelve consecutive values for twelve names.
     * notification_ sorts before notify_ because 'c' comes before 'y'.
     */
    public static final int notification_action_background = 2131231368;
    public static final int notification_bg = 2131231369;
    public static final int notification_bg_low = 2131231370;
    public static final int notification_bg_low_normal = 2131231371;
    public static final int notification_bg_low_pressed = 2131231372;
    public static final int notification_bg_normal = 2131231373;
    public static final int notification_bg_normal_pressed = 2131231374;
    public static final int notification_icon_background = 2131231375;
    public static final int notification_template_icon_bg = 2131231376;
    public static final int notification_template_icon_low_bg = 2131231377;
    public static final int notification_tile_bg = 2131231378;
    public static final int notify_panel_notification_icon_bg = 2131231379;
    /**
     * After notify_panel_notification_icon_bg at 2131231379 the list jumps to 2131231426 (entry
     * 0x2C2, 706). The two tooltip_frame_ fields take 2131231426 and 2131231427. "tooltip" sorts
     * before "tt_" because 'o' comes before 't'.
     */
    public static final int tooltip_frame_dark = 2131231426;
    public static final int tooltip_frame_light = 2131231427;
    /**
     * The tt_ run starts at 2131231428 (entry 0x2C4, 708), right after tooltip_frame_light. With
     * the ttdownloader_ fields after it, the list has no more gaps down to its last value,
     * 2131231567. That makes 2131231567 − 2131231428 + 1 = 140 consecutive values for the last 140
     * fields.
     */
    public static final int tt_ad_backup_bk = 2131231428;
    public static final int tt_ad_backup_bk2 = 2131231429;
    public static final int tt_ad_cover_btn_begin_bg = 2131231430;
    public static final int tt_ad_cover_btn_draw_begin_bg = 2131231431;
    public static final int tt_ad_download_progress_bar_horizontal = 2131231432;
    public static final int tt_ad_logo = 2131231433;
    public static final int tt_ad_logo_background = 2131231434;
    public static final int tt_ad_logo_new = 2131231435;
    /**
     * tt_ad_logo, tt_ad_logo_background, tt_ad_logo_new and tt_ad_logo_small are four separate
     * IDs, 2131231433 to 2131231436. A name that is a prefix of another always sorts first, so
     * tt_ad_logo comes before its longer variants.
     */
    public static final int tt_ad_logo_small = 2131231436;
    public static final int tt_ad_skip_btn_bg = 2131231437;
    public static final int tt_adinfo_dialog_corner_bg = 2131231438;
    /**
     * tt_adx_logo_bg (2131231439) comes after tt_adinfo_dialog_corner_bg and after
     * tt_ad_skip_btn_bg. At the fourth character, "tt_ad_" has '_' while these have letters, and
     * '_' sorts before 'i' and 'x'.
     */
    public static final int tt_adx_logo_bg = 2131231439;
    public static final int tt_app_detail_back_btn = 2131231440;
    public static final int tt_app_detail_bg = 2131231441;
    public static final int tt_app_detail_black = 2131231442;
    public static final int tt_app_detail_info = 2131231443;
    public static final int tt_appdownloader_action_bg = 2131231444;
    public static final int tt_appdownloader_action_new_bg = 2131231445;
    public static final int tt_appdownloader_ad_detail_download_progress = 2131231446;
    public static final int tt_appdownloader_detail_download_success_bg = 2131231447;
    public static final int tt_appdownloader_download_progress_bar_horizontal = 2131231448;
    public static final int tt_appdownloader_download_progress_bar_horizontal_new = 2131231449;
    public static final int tt_appdownloader_download_progress_bar_horizontal_night = 2131231450;
    public static final int tt_back_video = 2131231451;
    public static final int tt_backup_btn_1 = 2131231452;
    public static final int tt_backup_btn_2 = 2131231453;
    public static final int tt_browser_download_selector = 2131231454;
    public static final int tt_browser_progress_style = 2131231455;
    public static final int tt_circle_solid_mian = 2131231456;
    public static final int tt_close_move_detail = 2131231457;
    public static final int tt_close_move_details_normal = 2131231458;
    public static final int tt_close_move_details_pressed = 2131231459;
    public static final int tt_comment_tv = 2131231460;
    public static final int tt_common_download_bg = 2131231461;
    public static final int tt_common_download_btn_bg = 2131231462;
    public static final int tt_custom_dialog_bg = 2131231463;
    public static final int tt_custom_dialog_loading_bg = 2131231464;
    public static final int tt_detail_video_btn_bg = 2131231465;
    public static final int tt_dislike_bottom_seletor = 2131231466;
    public static final int tt_dislike_cancle_bg_selector = 2131231467;
    public static final int tt_dislike_dialog_bg = 2131231468;
    public static final int tt_dislike_flowlayout_tv_bg = 2131231469;
    /**
     * tt_dislike_icon (2131231470) is followed by tt_dislike_icon2 (2131231471) and then
     * tt_dislike_icon_inter_night (2131231472). The digit '2' sorts before '_', so the variant
     * with the suffix number comes first.
     */
    public static final int tt_dislike_icon = 2131231470;
    public static final int tt_dislike_icon2 = 2131231471;
    public static final int tt_dislike_icon_inter_night = 2131231472;
    public static final int tt_dislike_icon_night = 2131231473;
    public static final int tt_dislike_middle_seletor = 2131231474;
    public static final int tt_dislike_son_tag = 2131231475;
    public static final int tt_dislike_top_bg = 2131231476;
    public static final int tt_dislike_top_seletor = 2131231477;
    public static final int tt_download_btn_bg = 2131231478;
    public static final int tt_download_corner_bg = 2131231479;
    public static final int tt_download_dialog_btn_bg = 2131231480;
    public static final int tt_draw_back_bg = 2131231481;
    public static final int tt_enlarge_video = 2131231482;
    public static final int tt_forward_video = 2131231483;
    public static final int tt_install_bk = 2131231484;
    public static final int tt_install_btn_bk = 2131231485;
    public static final int tt_leftbackbutton_titlebar_photo_preview = 2131231486;
    public static final int tt_leftbackicon_selector = 2131231487;
    public static final int tt_leftbackicon_selector_for_dark = 2131231488;
    public static final int tt_lefterbackicon_titlebar = 2131231489;
    public static final int tt_lefterbackicon_titlebar_for_dark = 2131231490;
    public static final int tt_lefterbackicon_titlebar_press = 2131231491;
    public static final int tt_lefterbackicon_titlebar_press_for_dark = 2131231492;
    public static final int tt_mute = 2131231493;
    public static final int tt_mute_btn_bg = 2131231494;
    public static final int tt_new_pause_video = 2131231495;
    public static final int tt_new_pause_video_press = 2131231496;
    /**
     * tt_new_play_video (2131231497) is followed by tt_normalscreen_loading (2131231498) because
     * "ne" sorts before "no". The pause and play fields that share tt_new_ stay together as
     * 2131231495 to 2131231497.
     */
    public static final int tt_new_play_video = 2131231497;
    public static final int tt_normalscreen_loading = 2131231498;
    public static final int tt_open_app_detail_download_btn_bg = 2131231499;
    public static final int tt_open_app_detail_list_item = 2131231500;
    public static final int tt_play_again = 2131231501;
    public static final int tt_play_movebar_textpage = 2131231502;
    public static final int tt_playable_btn_bk = 2131231503;
    public static final int tt_playable_l_logo = 2131231504;
    public static final int tt_playable_progress_style = 2131231505;
    public static final int tt_refreshing_video_textpage = 2131231506;
    public static final int tt_refreshing_video_textpage_normal = 2131231507;
    public static final int tt_refreshing_video_textpage_pressed = 2131231508;
    public static final int tt_reward_countdown_bg = 2131231509;
    public static final int tt_reward_dislike_icon = 2131231510;
    public static final int tt_reward_full_new_bar_bg = 2131231511;
    public static final int tt_reward_full_new_bar_btn_bg = 2131231512;
    public static final int tt_reward_full_video_backup_btn_bg = 2131231513;
    public static final int tt_reward_video_download_btn_bg = 2131231514;
    public static final int tt_right_arrow = 2131231515;
    public static final int tt_seek_progress = 2131231516;
    public static final int tt_seek_thumb = 2131231517;
    public static final int tt_seek_thumb_fullscreen = 2131231518;
    public static final int tt_seek_thumb_fullscreen_press = 2131231519;
    /**
     * The tt_seek_thumb_ family takes 2131231517 to 2131231522. tt_seek_thumb_fullscreen_selector
     * (2131231520) comes before tt_seek_thumb_normal (2131231521) because 'f' comes before 'n'.
     * The order reflects the names, not how the drawables relate to each other.
     */
    public static final int tt_seek_thumb_fullscreen_selector = 2131231520;
    public static final int tt_seek_thumb_normal = 2131231521;
    public static final int tt_seek_thumb_press = 2131231522;
    public static final int tt_shadow_btn_back = 2131231523;
    public static final int tt_shadow_btn_back_withoutnight = 2131231524;
    public static final int tt_shadow_fullscreen_top = 2131231525;
    public static final int tt_shadow_lefterback_titlebar = 2131231526;
    public static final int tt_shadow_lefterback_titlebar_press = 2131231527;
    public static final int tt_shadow_lefterback_titlebar_press_withoutnight = 2131231528;
    public static final int tt_shadow_lefterback_titlebar_withoutnight = 2131231529;
    public static final int tt_shrink_fullscreen = 2131231530;
    public static final int tt_shrink_video = 2131231531;
    public static final int tt_skip_text_bg = 2131231532;
    public static final int tt_splash_ad_backup_bg = 2131231533;
    public static final int tt_splash_ad_backup_btn_bg = 2131231534;
    public static final int tt_splash_click_bar_go = 2131231535;
    public static final int tt_splash_click_bar_style = 2131231536;
    public static final int tt_splash_mute = 2131231537;
    public static final int tt_splash_unmute = 2131231538;
    public static final int tt_star_empty_bg = 2131231539;
    public static final int tt_star_full_bg = 2131231540;
    public static final int tt_stop_movebar_textpage = 2131231541;
    public static final int tt_suggestion_logo = 2131231542;
    public static final int tt_titlebar_close_drawable = 2131231543;
    public static final int tt_titlebar_close_for_dark = 2131231544;
    public static final int tt_titlebar_close_press = 2131231545;
    public static final int tt_titlebar_close_press_for_dark = 2131231546;
    public static final int tt_titlebar_close_seletor = 2131231547;
    public static final int tt_titlebar_close_seletor_for_dark = 2131231548;
    public static final int tt_unmute = 2131231549;
    public static final int tt_video_black_desc_gradient = 2131231550;
    public static final int tt_video_close_drawable = 2131231551;
    public static final int tt_video_loading_progress_bar = 2131231552;
    public static final int tt_video_progress_drawable = 2131231553;
    public static final int tt_video_traffic_continue_play_bg = 2131231554;
    /**
     * tt_white_lefterbackicon_titlebar and its _press variant, 2131231555 and 2131231556, end the
     * tt_ fields. ttdownloader_ sorts after all of tt_ because, after "tt", '_' (0x5F) comes
     * before 'd' (0x64).
     */
    public static final int tt_white_lefterbackicon_titlebar = 2131231555;
    public static final int tt_white_lefterbackicon_titlebar_press = 2131231556;
    /**
     * The ttdownloader_ fields take 2131231557 to 2131231567 in one unbroken run. Its first value,
     * 2131231557, is entry 0x345 (837) under the shared 0x7F08 prefix.
     */
    public static final int ttdownloader_bg_appinfo_btn = 2131231557;
    public static final int ttdownloader_bg_appinfo_dialog = 2131231558;
    public static final int ttdownloader_bg_button_blue_corner = 2131231559;
    public static final int ttdownloader_bg_kllk_btn1 = 2131231560;
    public static final int ttdownloader_bg_kllk_btn2 = 2131231561;
    public static final int ttdownloader_bg_transparent = 2131231562;
    public static final int ttdownloader_bg_white_corner = 2131231563;
    public static final int ttdownloader_dash_line = 2131231564;
    public static final int ttdownloader_icon_back_arrow = 2131231565;
    public static final int ttdownloader_icon_download = 2131231566;
    /**
     * ttdownloader_icon_yes holds 2131231567 (0x7F08034F, entry 847), the largest value in the
     * class. Every other field is smaller, because the list rises strictly from 2131230727 at the
     * top. A new constant added in name order after this one would need a value above 2131231567
     * to keep the list rising.
     */
    public static final int ttdownloader_icon_yes = 2131231567;
}
