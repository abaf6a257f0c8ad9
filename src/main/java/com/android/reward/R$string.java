/*
 * Maps string resource names to the int identifiers that Android code passes to the Resources API,
 * for example getString, to fetch text at runtime. The class holds only static final int fields
 * and has no methods, so callers just read a field by name. Most fields carry a literal
 * initializer and are compile-time constants. A smaller set is declared blank and filled in by the
 * static block at the bottom when the class is first initialized. Read top to bottom, the values
 * strictly increase, so no two names share an identifier.
 */
package com.android.reward;

/**
 * Declared final so nothing can subclass it. The class exists only as a namespace for the static
 * identifier fields below.
 */
public final class R$string {
    /**
     * The empty private constructor stops instances from being created outside the class; every
     * field is static, so no instance is ever needed.
     */
    private R$string() {
    }

    /**
     * A static final int with a literal initializer is a constant expression, so javac copies its
     * value into every class that reads it. Changing a number here therefore does not reach
     * already compiled callers until they are recompiled too.
     */
    public static final int a_cache = 2131820544;
    /**
     * The values are not contiguous: a_delay is 2131820545 but the next field is 2131820556, a
     * step of 11. Code must not derive one identifier by adding an offset to another; fetch each
     * one by its own field name.
     */
    public static final int a_delay = 2131820545;
    /**
     * Fields sharing a prefix sit together because they are ordered by name. The ascending numbers
     * follow that same order, which is why related names get neighbouring values, such as
     * 2131820556 through 2131820582 for this run.
     */
    public static final int abc_action_bar_home_description = 2131820556;
    public static final int abc_action_bar_up_description = 2131820557;
    public static final int abc_action_menu_overflow_description = 2131820558;
    public static final int abc_action_mode_done = 2131820559;
    public static final int abc_activity_chooser_view_see_all = 2131820560;
    public static final int abc_activitychooserview_choose_application = 2131820561;
    public static final int abc_capital_off = 2131820562;
    public static final int abc_capital_on = 2131820563;
    public static final int abc_menu_alt_shortcut_label = 2131820564;
    public static final int abc_menu_ctrl_shortcut_label = 2131820565;
    public static final int abc_menu_delete_shortcut_label = 2131820566;
    public static final int abc_menu_enter_shortcut_label = 2131820567;
    public static final int abc_menu_function_shortcut_label = 2131820568;
    public static final int abc_menu_meta_shortcut_label = 2131820569;
    public static final int abc_menu_shift_shortcut_label = 2131820570;
    public static final int abc_menu_space_shortcut_label = 2131820571;
    public static final int abc_menu_sym_shortcut_label = 2131820572;
    public static final int abc_prepend_shortcut_label = 2131820573;
    public static final int abc_search_hint = 2131820574;
    public static final int abc_searchview_description_clear = 2131820575;
    public static final int abc_searchview_description_query = 2131820576;
    public static final int abc_searchview_description_search = 2131820577;
    public static final int abc_searchview_description_submit = 2131820578;
    public static final int abc_searchview_description_voice = 2131820579;
    public static final int abc_shareactionprovider_share_with = 2131820580;
    public static final int abc_shareactionprovider_share_with_application = 2131820581;
    public static final int abc_toolbar_collapse_description = 2131820582;
    /**
     * Blank final field: it has no initializer here, so Java requires exactly one assignment in
     * the static block. Its value 2131820584 falls between its neighbours 2131820582 and
     * 2131820585, which keeps the ascending order intact.
     */
    public static final int account_logouted;
    /**
     * Compile-time constant again; it is numbered 2131820585, one above the blank field before it.
     * Literal and blank fields therefore interleave in one shared numbering.
     */
    public static final int action_didi_sound = 2131820585;
    public static final int action_music = 2131820587;
    public static final int action_speech_sounds = 2131820588;
    public static final int aenc_init = 2131820590;
    public static final int after_first_frame_decode = 2131820591;
    public static final int and = 2131820632;
    public static final int aout_info = 2131820633;
    public static final int app_name = 2131820635;
    public static final int appbar_scrolling_view_behavior = 2131820638;
    public static final int audio_codec = 2131820643;
    /**
     * Because avl_count is not a constant expression, it cannot be used as a case label in a
     * switch or as an annotation element value. Callers that need to branch on it must compare
     * with ==. Reading it from another class triggers initialization of this class first.
     */
    public static final int avl_count;
    public static final int basic_info = 2131820649;
    public static final int bottom_sheet_behavior = 2131820654;
    public static final int brvah_app_name = 2131820655;
    public static final int brvah_load_end = 2131820656;
    public static final int brvah_load_failed = 2131820657;
    public static final int brvah_loading = 2131820658;
    public static final int btn_ok = 2131820659;
    public static final int cache_buffer_ds_info = 2131820660;
    public static final int cache_enabled = 2131820661;
    public static final int cache_http_connect_ms = 2131820662;
    public static final int cache_total_room = 2131820663;
    public static final int cache_type_info = 2131820664;
    public static final int cached_total = 2131820665;
    public static final int can_use_coin = 2131820666;
    public static final int can_usecoin = 2131820667;
    public static final int cancel_option = 2131820668;
    public static final int cash_explain = 2131820669;
    public static final int character_counter_content_description = 2131820670;
    public static final int character_counter_overflowed_content_description = 2131820671;
    public static final int character_counter_pattern = 2131820672;
    public static final int chip_text = 2131820673;
    public static final int clear_text_end_icon_content_description = 2131820675;
    public static final int click_no_net = 2131820676;
    public static final int click_test = 2131820677;
    /**
     * coin_desc is set to 2131820686 in the static block, and the literal coin_double that follows
     * is 2131820687. Whether a field is blank or literal says nothing about where its value lies
     * in the range.
     */
    public static final int coin_desc;
    public static final int coin_double = 2131820687;
    public static final int comment = 2131820688;
    /**
     * commit_order_fail (2131820689) sits one below the literal commit_succ (2131820690). The
     * split between blank and literal fields runs through pairs of related names rather than along
     * whole groups.
     */
    public static final int commit_order_fail;
    public static final int commit_succ = 2131820690;
    public static final int connect_time = 2131820694;
    public static final int current_read_uri = 2131820698;
    public static final int current_state = 2131820699;
    public static final int default_na_value = 2131820719;
    public static final int default_userid = 2131820721;
    public static final int dns_analyze_time = 2131820725;
    public static final int download_task;
    public static final int dropped_duration = 2131820727;
    public static final int error_icon_content_description = 2131820728;
    public static final int exposed_dropdown_menu_content_description = 2131820769;
    public static final int fab_transformation_scrim_behavior = 2131820770;
    public static final int fab_transformation_sheet_behavior = 2131820771;
    public static final int fgh_mask_bottom = 2131820778;
    public static final int fgh_mask_top_pull = 2131820779;
    public static final int fgh_mask_top_release = 2131820780;
    public static final int fgh_text_game_over = 2131820781;
    public static final int fgh_text_loading = 2131820782;
    public static final int fgh_text_loading_failed = 2131820783;
    public static final int fgh_text_loading_finish = 2131820784;
    public static final int find_stream_info = 2131820785;
    public static final int first_frame_render = 2131820786;
    public static final int first_screen_time = 2131820787;
    public static final int fps = 2131820789;
    /**
     * This run mixes both kinds in strict sequence. get_cash 2131820791 is blank, get_cash_channel
     * 2131820792 is literal, and get_cash_record 2131820793 and get_coin_count 2131820794 are
     * blank. Then get_coin_ing 2131820795 is literal, and get_coin_insufficient 2131820796 and
     * get_coin_succ 2131820797 are blank.
     */
    public static final int get_cash;
    public static final int get_cash_channel = 2131820792;
    public static final int get_cash_record;
    public static final int get_coin_count;
    public static final int get_coin_ing = 2131820795;
    public static final int get_coin_insufficient;
    public static final int get_coin_succ;
    public static final int get_three = 2131820798;
    public static final int getcash_coin = 2131820799;
    public static final int getcash_des = 2131820800;
    public static final int getcash_exchange = 2131820801;
    public static final int getcash_money = 2131820802;
    public static final int getcash_status = 2131820803;
    public static final int getcash_time = 2131820804;
    public static final int gift_user = 2131820805;
    public static final int goto_earn_coin = 2131820806;
    public static final int goto_login = 2131820807;
    public static final int happy_scratch = 2131820811;
    public static final int hide_bottom_view_on_scroll_behavior = 2131820815;
    public static final int host = 2131820817;
    public static final int host_info = 2131820818;
    public static final int how_toget_coin = 2131820826;
    public static final int how_toget_coin_des = 2131820827;
    public static final int http_1st_pkt_time = 2131820828;
    public static final int icon_content_description = 2131820829;
    /**
     * isLiveAdaptive sorts ahead of is_finish because ordering compares character codes, and
     * uppercase L comes before the underscore. The values follow suit: 2131820834 here, then
     * 2131820835 for is_finish.
     */
    public static final int isLiveAdaptive = 2131820834;
    public static final int is_finish;
    public static final int is_playing = 2131820836;
    /**
     * jump (2131820837) is followed by konwed at 2131820847, a gap of 10. As elsewhere, a missing
     * number here is not a value any field in this class carries.
     */
    public static final int jump;
    public static final int konwed = 2131820847;
    public static final int ksad_ad_default_adDescription_normal = 2131820848;
    public static final int ksad_ad_default_author = 2131820849;
    public static final int ksad_ad_default_username = 2131820850;
    public static final int ksad_ad_default_username_normal = 2131820851;
    public static final int ksad_ad_function_disable = 2131820852;
    public static final int ksad_click_to_next_video = 2131820853;
    public static final int ksad_data_error_toast = 2131820854;
    public static final int ksad_default_no_more_tip_or_toast_txt = 2131820855;
    public static final int ksad_entry_tab_like_format = 2131820856;
    public static final int ksad_half_page_loading_error_tip = 2131820857;
    public static final int ksad_half_page_loading_no_comment_tip = 2131820858;
    public static final int ksad_half_page_loading_no_related_tip = 2131820859;
    public static final int ksad_home_banner_installed_format = 2131820860;
    public static final int ksad_home_banner_uninstalled_format = 2131820861;
    public static final int ksad_install_tips = 2131820862;
    public static final int ksad_launch_tips = 2131820863;
    public static final int ksad_look_related_button = 2131820864;
    public static final int ksad_look_related_title = 2131820865;
    public static final int ksad_network_dataFlow_tip = 2131820866;
    public static final int ksad_network_error_toast = 2131820867;
    public static final int ksad_news_expand_tip = 2131820868;
    public static final int ksad_news_feed_title = 2131820869;
    public static final int ksad_page_load_more_tip = 2131820870;
    public static final int ksad_page_load_no_more_tip = 2131820871;
    public static final int ksad_page_loading_data_error_sub_title = 2131820872;
    public static final int ksad_page_loading_data_error_title = 2131820873;
    public static final int ksad_page_loading_data_limit_error_title = 2131820874;
    public static final int ksad_page_loading_error_retry = 2131820875;
    public static final int ksad_page_loading_network_error_sub_title = 2131820876;
    public static final int ksad_page_loading_network_error_title = 2131820877;
    public static final int ksad_photo_hot_enter_label_text = 2131820878;
    public static final int ksad_photo_hot_enter_watch_count_format = 2131820879;
    public static final int ksad_photo_hot_scroll_more_hot_label = 2131820880;
    public static final int ksad_progress_panel_text_format = 2131820881;
    public static final int ksad_reward_default_tip = 2131820882;
    public static final int ksad_reward_success_tip = 2131820883;
    public static final int ksad_slide_left_tips = 2131820884;
    public static final int ksad_slide_up_tips = 2131820885;
    public static final int ksad_text_placeholder = 2131820886;
    public static final int ksad_trend_is_no_valid = 2131820887;
    public static final int ksad_trend_list_item_photo_count_format = 2131820888;
    public static final int ksad_trend_list_panel_title = 2131820889;
    public static final int ksad_trend_title_info_format = 2131820890;
    public static final int ksad_tube_author_name_label_text = 2131820891;
    public static final int ksad_tube_enter_paly_count = 2131820892;
    public static final int ksad_tube_episode_index = 2131820893;
    public static final int ksad_tube_hot_list_label_string = 2131820894;
    public static final int ksad_tube_more_episode = 2131820895;
    public static final int ksad_tube_update_default = 2131820896;
    public static final int ksad_tube_update_finished_format_text = 2131820897;
    public static final int ksad_tube_update_unfinished_format_text = 2131820898;
    public static final int ksad_video_no_found = 2131820899;
    public static final int ksad_watch_next_video = 2131820900;
    public static final int last_error = 2131820901;
    public static final int liveAEncInit = 2131820903;
    public static final int liveAudioBufLen = 2131820904;
    public static final int liveAudioBufTime = 2131820905;
    public static final int liveAudioTotalBytes = 2131820906;
    public static final int liveBandwidth = 2131820907;
    public static final int liveComment = 2131820908;
    public static final int liveDroppedTotal = 2131820909;
    public static final int liveE2EDelay = 2131820910;
    public static final int liveFirstScreenTimeCodecOpen = 2131820911;
    public static final int liveFirstScreenTimeDecode = 2131820912;
    public static final int liveFirstScreenTimeDnsAnalyze = 2131820913;
    public static final int liveFirstScreenTimeDroppedDuration = 2131820914;
    public static final int liveFirstScreenTimeHttpConnect = 2131820915;
    public static final int liveFirstScreenTimeInputOpen = 2131820916;
    public static final int liveFirstScreenTimePktRecv = 2131820917;
    public static final int liveFirstScreenTimePreDecode = 2131820918;
    public static final int liveFirstScreenTimeRender = 2131820919;
    public static final int liveFirstScreenTimeStreamFind = 2131820920;
    public static final int liveFirstScreenTimeTotal = 2131820921;
    public static final int liveFirstScreenTimeWaitForPlay = 2131820922;
    public static final int liveHostInfo = 2131820923;
    public static final int livePlayingBitrate = 2131820924;
    public static final int liveVEncDynamic = 2131820925;
    public static final int liveVEncInit = 2131820926;
    public static final int liveVideoBufLen = 2131820927;
    public static final int liveVideoBufTime = 2131820928;
    public static final int liveVideoTotalBytes = 2131820929;
    public static final int loading = 2131820930;
    public static final int logined_agree = 2131820934;
    public static final int logined_wechat = 2131820935;
    public static final int logout_tip = 2131820936;
    /**
     * lottery_count_over and luck_panel take the consecutive values 2131820937 and 2131820938. The
     * following literal mtrl_ run then starts at 2131820952.
     */
    public static final int lottery_count_over;
    public static final int luck_panel;
    /**
     * This literal run climbs by one from 2131820952 to 2131820985. The blank my_login and
     * my_logout that follow continue it at 2131820986 and 2131820987.
     */
    public static final int mtrl_badge_numberless_content_description = 2131820952;
    public static final int mtrl_chip_close_icon_content_description = 2131820953;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131820954;
    public static final int mtrl_picker_a11y_next_month = 2131820955;
    public static final int mtrl_picker_a11y_prev_month = 2131820956;
    public static final int mtrl_picker_announce_current_selection = 2131820957;
    public static final int mtrl_picker_cancel = 2131820958;
    public static final int mtrl_picker_confirm = 2131820959;
    public static final int mtrl_picker_date_header_selected = 2131820960;
    public static final int mtrl_picker_date_header_title = 2131820961;
    public static final int mtrl_picker_date_header_unselected = 2131820962;
    public static final int mtrl_picker_day_of_week_column_header = 2131820963;
    public static final int mtrl_picker_invalid_format = 2131820964;
    public static final int mtrl_picker_invalid_format_example = 2131820965;
    public static final int mtrl_picker_invalid_format_use = 2131820966;
    public static final int mtrl_picker_invalid_range = 2131820967;
    public static final int mtrl_picker_navigate_to_year_description = 2131820968;
    public static final int mtrl_picker_out_of_range = 2131820969;
    public static final int mtrl_picker_range_header_only_end_selected = 2131820970;
    public static final int mtrl_picker_range_header_only_start_selected = 2131820971;
    public static final int mtrl_picker_range_header_selected = 2131820972;
    public static final int mtrl_picker_range_header_title = 2131820973;
    public static final int mtrl_picker_range_header_unselected = 2131820974;
    public static final int mtrl_picker_save = 2131820975;
    public static final int mtrl_picker_text_input_date_hint = 2131820976;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131820977;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131820978;
    public static final int mtrl_picker_text_input_day_abbr = 2131820979;
    public static final int mtrl_picker_text_input_month_abbr = 2131820980;
    public static final int mtrl_picker_text_input_year_abbr = 2131820981;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131820982;
    public static final int mtrl_picker_toggle_to_day_selection = 2131820983;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131820984;
    public static final int mtrl_picker_toggle_to_year_selection = 2131820985;
    /**
     * my_login and my_logout are blank and assigned 2131820986 and 2131820987 below. Any code that
     * compares them must do so at runtime, since neither is inlined into callers.
     */
    public static final int my_login;
    public static final int my_logout;
    public static final int naver_giveup_gethabits = 2131820988;
    /**
     * net_error (2131820989) sits between the literals naver_giveup_gethabits 2131820988 and
     * net_low 2131820990, which is another spot where both kinds share consecutive numbers.
     */
    public static final int net_error;
    public static final int net_low = 2131820990;
    public static final int newuser_task;
    public static final int nickname_default;
    public static final int not_new_user;
    public static final int one_day_count;
    public static final int open_decoder = 2131821005;
    public static final int open_input = 2131821006;
    public static final int page_no_net = 2131821007;
    /**
     * paramet_isnull and paramet_null are two distinct names with distinct values, 2131821008 and
     * 2131821009. Code that means one of them must reference that exact field.
     */
    public static final int paramet_isnull;
    public static final int paramet_null;
    public static final int password_toggle_content_description = 2131821010;
    public static final int path_password_eye = 2131821011;
    public static final int path_password_eye_mask_strike_through = 2131821012;
    public static final int path_password_eye_mask_visible = 2131821013;
    public static final int path_password_strike_through = 2131821014;
    public static final int player_config_info = 2131821030;
    public static final int please_login = 2131821031;
    public static final int pre_first_frame_decode = 2131821032;
    public static final int pre_load_finish = 2131821033;
    public static final int privacy_policy = 2131821035;
    public static final int privacy_policy_agreement = 2131821036;
    public static final int privacy_policy_policy = 2131821037;
    /**
     * privacy_policy_tip_privacy_policy is blank at 2131821040, while its neighbour
     * privacy_policy_tip_user_agreement is a literal at 2131821041. Only the second can be used
     * where a constant expression is required.
     */
    public static final int privacy_policy_tip_privacy_policy;
    public static final int privacy_policy_tip_user_agreement = 2131821041;
    public static final int rate_money = 2131821049;
    public static final int reminder = 2131821058;
    public static final int reopen_count = 2131821059;
    public static final int scratch_get = 2131821069;
    public static final int search_menu_title = 2131821074;
    public static final int section_cache_not_used = 2131821075;
    public static final int section_cache_used = 2131821076;
    public static final int server_ip = 2131821077;
    public static final int settings_about = 2131821082;
    public static final int settings_cashout = 2131821084;
    /**
     * share_weixin_id and share_weixin_secrete hold only resource identifiers, 2131821109 and
     * 2131821110. The text they name is fetched from resources at runtime, so the int itself is
     * never that text.
     */
    public static final int share_weixin_id;
    public static final int share_weixin_secrete;
    public static final int slot_lock;
    public static final int srl_component_falsify = 2131821117;
    public static final int srl_content_empty = 2131821118;
    public static final int srl_footer_failed = 2131821119;
    public static final int srl_footer_finish = 2131821120;
    public static final int srl_footer_loading = 2131821121;
    public static final int srl_footer_nothing = 2131821122;
    public static final int srl_footer_pulling = 2131821123;
    public static final int srl_footer_refreshing = 2131821124;
    public static final int srl_footer_release = 2131821125;
    public static final int srl_header_failed = 2131821126;
    public static final int srl_header_finish = 2131821127;
    public static final int srl_header_loading = 2131821128;
    public static final int srl_header_pulling = 2131821129;
    public static final int srl_header_refreshing = 2131821130;
    public static final int srl_header_release = 2131821131;
    public static final int srl_header_secondary = 2131821132;
    public static final int srl_header_update = 2131821133;
    public static final int start_get = 2131821134;
    public static final int start_getcash = 2131821135;
    public static final int start_look = 2131821136;
    /**
     * start_video is blank at 2131821137. It sits between the literals start_look 2131821136 and
     * status_bar_notification_info_overflow 2131821138.
     */
    public static final int start_video;
    public static final int status_bar_notification_info_overflow = 2131821138;
    public static final int string_error_network = 2131821148;
    public static final int string_loading = 2131821153;
    public static final int string_network_error = 2131821155;
    public static final int string_no_data = 2131821156;
    public static final int tab_record = 2131821179;
    public static final int tab_settings = 2131821180;
    /**
     * task_error (2131821183) is the only blank field between tab_settings 2131821180 and
     * title_blank 2131821213. The gaps on both sides mean nearby numbers cannot be assumed to
     * belong to fields here.
     */
    public static final int task_error;
    public static final int title_blank = 2131821213;
    public static final int title_mute_video = 2131821222;
    public static final int title_pause_video = 2131821225;
    public static final int title_play_video = 2131821226;
    public static final int title_resume_video = 2131821230;
    public static final int title_stop_video = 2131821240;
    /**
     * toast_finish_task (2131821253) is followed directly by the literal today_get_coin at
     * 2131821254.
     */
    public static final int toast_finish_task;
    public static final int today_get_coin = 2131821254;
    /**
     * The run from tt_00_00 to tt_will_play is fully contiguous: it covers 114 fields valued
     * 2131821257 through 2131821370, each one above the last.
     */
    public static final int tt_00_00 = 2131821257;
    public static final int tt_ad = 2131821258;
    public static final int tt_ad_logo_txt = 2131821259;
    public static final int tt_app_name = 2131821260;
    public static final int tt_app_privacy_dialog_title = 2131821261;
    public static final int tt_appdownloader_button_cancel_download = 2131821262;
    public static final int tt_appdownloader_button_queue_for_wifi = 2131821263;
    public static final int tt_appdownloader_button_start_now = 2131821264;
    public static final int tt_appdownloader_download_percent = 2131821265;
    public static final int tt_appdownloader_download_remaining = 2131821266;
    public static final int tt_appdownloader_download_unknown_title = 2131821267;
    public static final int tt_appdownloader_duration_hours = 2131821268;
    public static final int tt_appdownloader_duration_minutes = 2131821269;
    public static final int tt_appdownloader_duration_seconds = 2131821270;
    public static final int tt_appdownloader_jump_unknown_source = 2131821271;
    public static final int tt_appdownloader_label_cancel = 2131821272;
    public static final int tt_appdownloader_label_cancel_directly = 2131821273;
    public static final int tt_appdownloader_label_ok = 2131821274;
    public static final int tt_appdownloader_label_reserve_wifi = 2131821275;
    public static final int tt_appdownloader_notification_download = 2131821276;
    public static final int tt_appdownloader_notification_download_complete_open = 2131821277;
    public static final int tt_appdownloader_notification_download_complete_with_install = 2131821278;
    public static final int tt_appdownloader_notification_download_complete_without_install = 2131821279;
    public static final int tt_appdownloader_notification_download_continue = 2131821280;
    public static final int tt_appdownloader_notification_download_delete = 2131821281;
    public static final int tt_appdownloader_notification_download_failed = 2131821282;
    public static final int tt_appdownloader_notification_download_install = 2131821283;
    public static final int tt_appdownloader_notification_download_open = 2131821284;
    public static final int tt_appdownloader_notification_download_pause = 2131821285;
    public static final int tt_appdownloader_notification_download_restart = 2131821286;
    public static final int tt_appdownloader_notification_download_resume = 2131821287;
    public static final int tt_appdownloader_notification_download_space_failed = 2131821288;
    public static final int tt_appdownloader_notification_download_waiting_net = 2131821289;
    public static final int tt_appdownloader_notification_download_waiting_wifi = 2131821290;
    public static final int tt_appdownloader_notification_downloading = 2131821291;
    public static final int tt_appdownloader_notification_install_finished_open = 2131821292;
    public static final int tt_appdownloader_notification_insufficient_space_error = 2131821293;
    public static final int tt_appdownloader_notification_need_wifi_for_size = 2131821294;
    public static final int tt_appdownloader_notification_no_internet_error = 2131821295;
    public static final int tt_appdownloader_notification_no_wifi_and_in_net = 2131821296;
    public static final int tt_appdownloader_notification_paused_in_background = 2131821297;
    public static final int tt_appdownloader_notification_pausing = 2131821298;
    public static final int tt_appdownloader_notification_prepare = 2131821299;
    public static final int tt_appdownloader_notification_request_btn_no = 2131821300;
    public static final int tt_appdownloader_notification_request_btn_yes = 2131821301;
    public static final int tt_appdownloader_notification_request_message = 2131821302;
    public static final int tt_appdownloader_notification_request_title = 2131821303;
    public static final int tt_appdownloader_notification_waiting_download_complete_handler = 2131821304;
    public static final int tt_appdownloader_resume_in_wifi = 2131821305;
    public static final int tt_appdownloader_tip = 2131821306;
    public static final int tt_appdownloader_wifi_recommended_body = 2131821307;
    public static final int tt_appdownloader_wifi_recommended_title = 2131821308;
    public static final int tt_appdownloader_wifi_required_body = 2131821309;
    public static final int tt_appdownloader_wifi_required_title = 2131821310;
    public static final int tt_auto_play_cancel_text = 2131821311;
    public static final int tt_cancel = 2131821312;
    public static final int tt_click_replay = 2131821313;
    public static final int tt_comment_num = 2131821314;
    public static final int tt_comment_num_backup = 2131821315;
    public static final int tt_comment_score = 2131821316;
    public static final int tt_common_download_app_detail = 2131821317;
    public static final int tt_common_download_app_privacy = 2131821318;
    public static final int tt_common_download_cancel = 2131821319;
    public static final int tt_confirm_download = 2131821320;
    public static final int tt_confirm_download_have_app_name = 2131821321;
    public static final int tt_dislike_comment_hint = 2131821322;
    public static final int tt_dislike_feedback_repeat = 2131821323;
    public static final int tt_dislike_feedback_success = 2131821324;
    public static final int tt_dislike_header_tv_back = 2131821325;
    public static final int tt_dislike_header_tv_title = 2131821326;
    public static final int tt_dislike_other_suggest = 2131821327;
    public static final int tt_dislike_other_suggest_out = 2131821328;
    public static final int tt_dislike_submit = 2131821329;
    public static final int tt_download = 2131821330;
    public static final int tt_download_finish = 2131821331;
    public static final int tt_feedback = 2131821332;
    public static final int tt_full_screen_skip_tx = 2131821333;
    public static final int tt_image_download_apk = 2131821334;
    public static final int tt_install = 2131821335;
    public static final int tt_label_cancel = 2131821336;
    public static final int tt_label_ok = 2131821337;
    public static final int tt_no_network = 2131821338;
    public static final int tt_open_app_detail_developer = 2131821339;
    public static final int tt_open_app_detail_privacy = 2131821340;
    public static final int tt_open_app_detail_privacy_list = 2131821341;
    public static final int tt_open_app_name = 2131821342;
    public static final int tt_open_app_version = 2131821343;
    public static final int tt_open_landing_page_app_name = 2131821344;
    public static final int tt_permission_denied = 2131821345;
    public static final int tt_playable_btn_play = 2131821346;
    public static final int tt_quit = 2131821347;
    public static final int tt_request_permission_descript_external_storage = 2131821348;
    public static final int tt_request_permission_descript_location = 2131821349;
    public static final int tt_request_permission_descript_read_phone_state = 2131821350;
    public static final int tt_reward_feedback = 2131821351;
    public static final int tt_reward_screen_skip_tx = 2131821352;
    public static final int tt_splash_backup_ad_btn = 2131821353;
    public static final int tt_splash_backup_ad_title = 2131821354;
    public static final int tt_splash_click_bar_text = 2131821355;
    public static final int tt_splash_skip_tv_text = 2131821356;
    public static final int tt_tip = 2131821357;
    public static final int tt_unlike = 2131821358;
    public static final int tt_video_bytesize = 2131821359;
    public static final int tt_video_bytesize_M = 2131821360;
    public static final int tt_video_bytesize_MB = 2131821361;
    public static final int tt_video_continue_play = 2131821362;
    public static final int tt_video_dial_phone = 2131821363;
    public static final int tt_video_dial_replay = 2131821364;
    public static final int tt_video_download_apk = 2131821365;
    public static final int tt_video_mobile_go_detail = 2131821366;
    public static final int tt_video_retry_des_txt = 2131821367;
    public static final int tt_video_without_wifi_tips = 2131821368;
    public static final int tt_web_title_default = 2131821369;
    public static final int tt_will_play = 2131821370;
    /**
     * The four tv_ fields are blank and numbered 2131821371 to 2131821374. They continue straight
     * after tt_will_play at 2131821370, so the contiguous stretch carries on across the change of
     * declaration style.
     */
    public static final int tv_coin;
    public static final int tv_many_coin;
    public static final int tv_many_money;
    public static final int tv_thank;
    public static final int umeng_socialize_sharetodouban = 2131821385;
    public static final int umeng_socialize_sharetolinkin = 2131821386;
    public static final int umeng_socialize_sharetorenren = 2131821387;
    public static final int umeng_socialize_sharetosina = 2131821388;
    public static final int umeng_socialize_sharetotencent = 2131821389;
    public static final int umeng_socialize_sharetotwitter = 2131821390;
    public static final int use_pre_load = 2131821393;
    public static final int user_logout_des_tip = 2131821394;
    /**
     * user_not_login is blank at 2131821395, between the literals user_logout_des_tip 2131821394
     * and v_cache 2131821396.
     */
    public static final int user_not_login;
    public static final int v_cache = 2131821396;
    public static final int v_delay = 2131821397;
    public static final int vdec = 2131821401;
    public static final int venc_dynamic = 2131821402;
    public static final int venc_init = 2131821403;
    public static final int video_codec = 2131821404;
    public static final int want_coin = 2131821405;
    public static final int wechat = 2131821407;
    public static final int wechat_login = 2131821408;
    public static final int what_coin = 2131821409;
    public static final int what_coin_des = 2131821410;
    /**
     * wx_login is the last field and holds the largest value, 2131821411. The smallest is a_cache
     * at 2131820544.
     */
    public static final int wx_login;

    // Assigned at class init, so these are not compile-time constants.
    static {
        // Each assignment here is the single one Java requires for its blank final field; omitting
        // one or assigning one twice fails compilation. No assignment reads another field, so
        // their order inside the block does not change any result.
        account_logouted = 2131820584;
        avl_count = 2131820646;
        coin_desc = 2131820686;
        commit_order_fail = 2131820689;
        download_task = 2131820726;
        get_cash = 2131820791;
        get_cash_record = 2131820793;
        get_coin_count = 2131820794;
        // get_coin_insufficient gets 2131820796, one above the literal get_coin_ing at 2131820795.
        // The numbers in this block only make sense read together with the literal fields above.
        get_coin_insufficient = 2131820796;
        get_coin_succ = 2131820797;
        is_finish = 2131820835;
        jump = 2131820837;
        lottery_count_over = 2131820937;
        luck_panel = 2131820938;
        my_login = 2131820986;
        my_logout = 2131820987;
        net_error = 2131820989;
        newuser_task = 2131820992;
        nickname_default = 2131820994;
        not_new_user = 2131821000;
        one_day_count = 2131821004;
        paramet_isnull = 2131821008;
        paramet_null = 2131821009;
        // This value, 2131821040, must stay distinct from every literal above. Reusing an existing
        // number would make two names resolve to the same resource.
        privacy_policy_tip_privacy_policy = 2131821040;
        // These two fields receive consecutive identifiers, just like their literal neighbours in
        // the declaration list.
        share_weixin_id = 2131821109;
        share_weixin_secrete = 2131821110;
        slot_lock = 2131821111;
        start_video = 2131821137;
        task_error = 2131821183;
        toast_finish_task = 2131821253;
        tv_coin = 2131821371;
        tv_many_coin = 2131821372;
        tv_many_money = 2131821373;
        tv_thank = 2131821374;
        user_not_login = 2131821395;
        // The static block runs once, when the class is initialized. From then on every field,
        // blank or literal, holds a fixed value for the life of the class.
        wx_login = 2131821411;
    }
}
