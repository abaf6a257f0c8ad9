/*
 * Holds the int identifiers of string resources as public static final fields in a final class
 * that cannot be instantiated, so callers pass a field such as R$string.app_name wherever an int
 * resource ID is expected. The values rise strictly in declaration order, which follows the sort
 * order of the field names, but they skip numbers in many places. Most fields get their value from
 * an initializer and are compile-time constants. Three are blank finals filled by the static block
 * at the end, so their values exist only once the JVM has initialized the class, which it does
 * before the first read of any static field.
 */
package com.obtara.android.stopwatch;

/**
 * Resource Utility Class: String
 */
public final class R$string {

    /**
     * The empty private constructor means no instance can be created and no other class can
     * subclass this one, so the fields are reached only through the class name.
     */
    private R$string() { }

    /**
     * Sorts ahead of abbrev_am because uppercase letters come before lowercase ones in character
     * codes ('P' is 80, 'a' is 97). Its value 2131820546 is one below abbrev_am's 2131820547,
     * which matches that order.
     */
    public static final int abbrev_PM=2131820546;

    public static final int abbrev_am=2131820547;

    public static final int abbrev_days=2131820548;

    public static final int abbrev_days_and_hours=2131820549;

    public static final int abbrev_days_and_minutes=2131820550;

    public static final int abbrev_days_hours_and_minutes=2131820551;

    public static final int abbrev_hours=2131820552;

    public static final int abbrev_hours_and_minutes=2131820553;

    public static final int abbrev_less_than_one_minute=2131820554;

    public static final int abbrev_minutes=2131820555;

    /**
     * Starts a gapless run through abc_toolbar_collapse_description: 27 fields holding 2131820556
     * through 2131820582, each one higher than the last.
     */
    public static final int abc_action_bar_home_description=2131820556;

    public static final int abc_action_bar_up_description=2131820557;

    public static final int abc_action_menu_overflow_description=2131820558;

    public static final int abc_action_mode_done=2131820559;

    public static final int abc_activity_chooser_view_see_all=2131820560;

    public static final int abc_activitychooserview_choose_application=2131820561;

    public static final int abc_capital_off=2131820562;

    public static final int abc_capital_on=2131820563;

    public static final int abc_menu_alt_shortcut_label=2131820564;

    public static final int abc_menu_ctrl_shortcut_label=2131820565;

    public static final int abc_menu_delete_shortcut_label=2131820566;

    public static final int abc_menu_enter_shortcut_label=2131820567;

    public static final int abc_menu_function_shortcut_label=2131820568;

    public static final int abc_menu_meta_shortcut_label=2131820569;

    public static final int abc_menu_shift_shortcut_label=2131820570;

    public static final int abc_menu_space_shortcut_label=2131820571;

    public static final int abc_menu_sym_shortcut_label=2131820572;

    public static final int abc_prepend_shortcut_label=2131820573;

    public static final int abc_search_hint=2131820574;

    public static final int abc_searchview_description_clear=2131820575;

    public static final int abc_searchview_description_query=2131820576;

    public static final int abc_searchview_description_search=2131820577;

    public static final int abc_searchview_description_submit=2131820578;

    public static final int abc_searchview_description_voice=2131820579;

    public static final int abc_shareactionprovider_share_with=2131820580;

    public static final int abc_shareactionprovider_share_with_application=2131820581;

    public static final int abc_toolbar_collapse_description=2131820582;

    public static final int about_us=2131820583;

    /**
     * 2131820589 is six above about_us's 2131820583, and alarm jumps a further 22 to 2131820611.
     * Adjacent fields therefore need not hold adjacent values, and no ID should be worked out by
     * adding an offset to another field.
     */
    public static final int add_city=2131820589;

    public static final int alarm=2131820611;

    public static final int alarm_auto_silenced_text=2131820612;

    public static final int alarm_cancel=2131820613;

    public static final int alarm_detail_alarm_name=2131820614;

    public static final int alarm_detail_alarm_name_hint=2131820615;

    public static final int alarm_detail_delete=2131820616;

    public static final int alarm_detail_ringtone_none=2131820617;

    public static final int alarm_detail_ringtone_title=2131820618;

    public static final int alarm_detail_silence_after_select_dialog_title=2131820619;

    public static final int alarm_detail_snooze_select_dialog_title=2131820620;

    public static final int alarm_detail_snooze_title=2131820621;

    /**
     * The snooze value fields take four consecutive values, 2131820622 to 2131820625. Each is a
     * separate ID, so a caller picks one by field name and not by arithmetic on another.
     */
    public static final int alarm_detail_snooze_value=2131820622;

    public static final int alarm_detail_snooze_value_greater_than_1=2131820623;

    public static final int alarm_detail_snooze_value_text_abbr=2131820624;

    public static final int alarm_detail_snooze_value_zero=2131820625;

    public static final int alarm_detail_vibrate_on_ring=2131820626;

    public static final int alarm_list_no_alarms=2131820627;

    public static final int alarm_ringtone_silent=2131820628;

    public static final int alarm_ringtone_voice_ann=2131820629;

    public static final int alarm_save=2131820630;

    public static final int alarm_set_for=2131820631;

    /**
     * app_desc at 2131820634 is three above alarm_set_for's 2131820631, another spot where the
     * numbering skips.
     */
    public static final int app_desc=2131820634;

    public static final int app_name=2131820635;

    public static final int app_name_upper_case=2131820636;

    public static final int app_notification_name=2131820637;

    public static final int appbar_scrolling_view_behavior=2131820638;

    public static final int auto_star=2131820644;

    public static final int auto_star_des=2131820645;

    public static final int battery_optimiza=2131820650;

    public static final int battery_optimiza_des=2131820651;

    public static final int bottom_sheet_behavior=2131820654;

    public static final int brvah_app_name=2131820655;

    public static final int brvah_load_end=2131820656;

    public static final int brvah_load_failed=2131820657;

    public static final int brvah_loading=2131820658;

    /**
     * The four fields from character_counter_content_description to chip_text run 2131820670 to
     * 2131820673. city_manager and clear_text_end_icon_content_description continue at 2131820674
     * and 2131820675, so this group is dense.
     */
    public static final int character_counter_content_description=2131820670;

    public static final int character_counter_overflowed_content_description=2131820671;

    public static final int character_counter_pattern=2131820672;

    public static final int chip_text=2131820673;

    public static final int city_manager=2131820674;

    public static final int clear_text_end_icon_content_description=2131820675;

    public static final int clock=2131820678;

    public static final int clock_date_abbreviation_text=2131820679;

    public static final int clock_date_text=2131820680;

    public static final int clock_search_hint=2131820681;

    public static final int clock_time_text=2131820682;

    public static final int clock_time_zone=2131820683;

    public static final int clock_time_zone_gmt=2131820684;

    /**
     * common_cancel, common_delete and common_ok hold 2131820691 to 2131820693 in order. This
     * keeps the rule that a field whose name sorts later never has a smaller value.
     */
    public static final int common_cancel=2131820691;

    public static final int common_delete=2131820692;

    public static final int common_ok=2131820693;

    public static final int contact_info=2131820695;

    public static final int content_prompt_text=2131820696;

    public static final int cozy_remind=2131820697;

    public static final int data_loading=2131820700;

    /**
     * Begins a run of 18 fields, day through days_hours_and_minutes, whose values climb by one
     * from 2131820701 to 2131820718. Because every value is distinct, comparing two of these IDs
     * shows reliably which field was passed.
     */
    public static final int day=2131820701;

    public static final int day_and_hour=2131820702;

    public static final int day_and_hours=2131820703;

    public static final int day_and_minute=2131820704;

    public static final int day_and_minutes=2131820705;

    public static final int day_hour_and_minute=2131820706;

    public static final int day_hour_and_minutes=2131820707;

    public static final int day_hours_and_minute=2131820708;

    public static final int day_hours_and_minutes=2131820709;

    public static final int days=2131820710;

    public static final int days_and_hour=2131820711;

    public static final int days_and_hours=2131820712;

    public static final int days_and_minute=2131820713;

    public static final int days_and_minutes=2131820714;

    public static final int days_hour_and_minute=2131820715;

    public static final int days_hour_and_minutes=2131820716;

    public static final int days_hours_and_minute=2131820717;

    public static final int days_hours_and_minutes=2131820718;

    /**
     * dismiss and dismiss_now are 2131820722 and 2131820723. The next field,
     * error_icon_content_description, jumps to 2131820728.
     */
    public static final int dismiss=2131820722;

    public static final int dismiss_now=2131820723;

    public static final int error_icon_content_description=2131820728;

    public static final int exposed_dropdown_menu_content_description=2131820769;

    public static final int fab_transformation_scrim_behavior=2131820770;

    public static final int fab_transformation_sheet_behavior=2131820771;

    public static final int feedback=2131820772;

    public static final int feedback_commite=2131820773;

    public static final int feedback_content=2131820774;

    public static final int feedback_email_chooser=2131820775;

    public static final int feedback_string=2131820776;

    public static final int feedback_tip=2131820777;

    public static final int future_weather=2131820790;

    public static final int goto_setting=2131820808;

    public static final int help_note=2131820812;

    public static final int help_tip_one=2131820813;

    public static final int help_tip_two=2131820814;

    public static final int hide_bottom_view_on_scroll_behavior=2131820815;

    public static final int home=2131820816;

    public static final int hotnews=2131820819;

    public static final int hour=2131820820;

    public static final int hour_and_minute=2131820821;

    public static final int hour_and_minutes=2131820822;

    public static final int hours=2131820823;

    public static final int hours_and_minute=2131820824;

    public static final int hours_and_minutes=2131820825;

    public static final int icon_content_description=2131820829;

    /**
     * Jumps 73 from icon_content_description's 2131820829 to 2131820902, the widest gap so far in
     * the file.
     */
    public static final int less_than_one_minute=2131820902;

    public static final int lockedscreen_show=2131820932;

    public static final int lockedscreen_show_des=2131820933;

    public static final int main_exit=2131820939;

    public static final int main_menu_about_us_desc=2131820940;

    public static final int main_menu_about_us_title=2131820941;

    public static final int main_menu_privacy_policy=2131820942;

    public static final int main_menu_version_name=2131820943;

    public static final int minute=2131820945;

    public static final int minutes=2131820946;

    public static final int missed_alarm=2131820947;

    public static final int more_details=2131820949;

    /**
     * From mtrl_badge_numberless_content_description through mtrl_picker_toggle_to_year_selection,
     * 34 fields take the unbroken range 2131820952 to 2131820985.
     */
    public static final int mtrl_badge_numberless_content_description=2131820952;

    public static final int mtrl_chip_close_icon_content_description=2131820953;

    public static final int mtrl_exceed_max_badge_number_suffix=2131820954;

    public static final int mtrl_picker_a11y_next_month=2131820955;

    public static final int mtrl_picker_a11y_prev_month=2131820956;

    public static final int mtrl_picker_announce_current_selection=2131820957;

    public static final int mtrl_picker_cancel=2131820958;

    public static final int mtrl_picker_confirm=2131820959;

    public static final int mtrl_picker_date_header_selected=2131820960;

    public static final int mtrl_picker_date_header_title=2131820961;

    public static final int mtrl_picker_date_header_unselected=2131820962;

    public static final int mtrl_picker_day_of_week_column_header=2131820963;

    public static final int mtrl_picker_invalid_format=2131820964;

    public static final int mtrl_picker_invalid_format_example=2131820965;

    public static final int mtrl_picker_invalid_format_use=2131820966;

    public static final int mtrl_picker_invalid_range=2131820967;

    public static final int mtrl_picker_navigate_to_year_description=2131820968;

    public static final int mtrl_picker_out_of_range=2131820969;

    public static final int mtrl_picker_range_header_only_end_selected=2131820970;

    public static final int mtrl_picker_range_header_only_start_selected=2131820971;

    public static final int mtrl_picker_range_header_selected=2131820972;

    public static final int mtrl_picker_range_header_title=2131820973;

    public static final int mtrl_picker_range_header_unselected=2131820974;

    public static final int mtrl_picker_save=2131820975;

    public static final int mtrl_picker_text_input_date_hint=2131820976;

    public static final int mtrl_picker_text_input_date_range_end_hint=2131820977;

    public static final int mtrl_picker_text_input_date_range_start_hint=2131820978;

    public static final int mtrl_picker_text_input_day_abbr=2131820979;

    public static final int mtrl_picker_text_input_month_abbr=2131820980;

    public static final int mtrl_picker_text_input_year_abbr=2131820981;

    public static final int mtrl_picker_toggle_to_calendar_input_mode=2131820982;

    public static final int mtrl_picker_toggle_to_day_selection=2131820983;

    public static final int mtrl_picker_toggle_to_text_input_mode=2131820984;

    public static final int mtrl_picker_toggle_to_year_selection=2131820985;

    /**
     * network_exception at 2131820991 is six above the last picker field, 2131820985. next_alarm
     * and night_mode then skip by two each, to 2131820993 and 2131820995.
     */
    public static final int network_exception=2131820991;

    public static final int next_alarm=2131820993;

    public static final int night_mode=2131820995;

    public static final int no_data=2131820996;

    public static final int nomore_remind=2131820999;

    public static final int notification_status_pause=2131821001;

    public static final int notification_status_resume=2131821002;

    public static final int password_toggle_content_description=2131821010;

    public static final int path_password_eye=2131821011;

    public static final int path_password_eye_mask_strike_through=2131821012;

    public static final int path_password_eye_mask_visible=2131821013;

    public static final int path_password_strike_through=2131821014;

    /**
     * The 14 permission fields fill 2131821015 to 2131821028 with no gap, one value per field in
     * name order.
     */
    public static final int permission_calendar=2131821015;

    public static final int permission_camera=2131821016;

    public static final int permission_contact=2131821017;

    public static final int permission_location=2131821018;

    public static final int permission_microphone=2131821019;

    public static final int permission_notification_policy=2131821020;

    public static final int permission_phone=2131821021;

    public static final int permission_phone_state=2131821022;

    public static final int permission_rationale_tip=2131821023;

    public static final int permission_sensors=2131821024;

    public static final int permission_setting_desc=2131821025;

    public static final int permission_setting_title=2131821026;

    public static final int permission_sms=2131821027;

    public static final int permission_storage=2131821028;

    /**
     * privacy_policy is 2131821035, and privacy_policy_start_tv follows at 2131821038. The three
     * tip fields after it continue by one up to 2131821041.
     */
    public static final int privacy_policy=2131821035;

    public static final int privacy_policy_start_tv=2131821038;

    public static final int privacy_policy_tip=2131821039;

    public static final int privacy_policy_tip_privacy_policy=2131821040;

    public static final int privacy_policy_tip_user_agreement=2131821041;

    /**
     * rate_us and its three related fields hold 2131821050 to 2131821053. The two rationale fields
     * carry on at 2131821054 and 2131821055.
     */
    public static final int rate_us=2131821050;

    public static final int rate_us_please_select_a_score=2131821051;

    public static final int rate_us_thank_you_for_your_comments=2131821052;

    public static final int rate_us_tip=2131821053;

    public static final int rationale_ask=2131821054;

    public static final int rationale_ask_again=2131821055;

    public static final int reload=2131821057;

    /**
     * ring_settings and the seven ringtone_list fields cover 2131821060 through 2131821067, eight
     * consecutive values.
     */
    public static final int ring_settings=2131821060;

    public static final int ringtone_list_cuckoo_one=2131821061;

    public static final int ringtone_list_cuckoo_three=2131821062;

    public static final int ringtone_list_cuckoo_two=2131821063;

    public static final int ringtone_list_device_sounds=2131821064;

    public static final int ringtone_list_select_sound=2131821065;

    public static final int ringtone_list_title=2131821066;

    public static final int ringtone_list_your_sounds=2131821067;

    /**
     * The five screen_saver and search_menu_title fields run 2131821070 to 2131821074.
     */
    public static final int screen_saver=2131821070;

    public static final int screen_saver_date=2131821071;

    public static final int screen_saver_tip=2131821072;

    public static final int screen_saver_unlock_tip=2131821073;

    public static final int search_menu_title=2131821074;

    public static final int setting_tip=2131821080;

    public static final int settings=2131821081;

    /**
     * settings_alarm_volume is 2131821083, two above settings at 2131821081. The six fields from
     * settings_change_date_and_time to settings_title then run 2131821085 to 2131821091 without a
     * break.
     */
    public static final int settings_alarm_volume=2131821083;

    public static final int settings_change_date_and_time=2131821085;

    public static final int settings_home_time_zone=2131821086;

    public static final int settings_screen_saver=2131821087;

    public static final int settings_silence_after=2131821088;

    public static final int settings_snooze_length=2131821089;

    public static final int settings_time_zone=2131821090;

    public static final int settings_title=2131821091;

    /**
     * smile_everyday through splash_skip take 2131821112 to 2131821116.
     */
    public static final int smile_everyday=2131821112;

    public static final int snack_bar_item_deleted=2131821113;

    public static final int snack_bar_undo_item_deleted=2131821114;

    public static final int snooze=2131821115;

    public static final int splash_skip=2131821116;

    public static final int status_bar_notification_info_overflow=2131821138;

    /**
     * stopwatch and the next five fields hold consecutive values, 2131821139 through 2131821144,
     * in declaration order. Three of them get their values in the static block rather than on
     * their own lines.
     */
    public static final int stopwatch=2131821139;

    /**
     * A blank final, so Java requires exactly one assignment in a static initializer, which the
     * static block provides with 2131821140, between stopwatch and stopwatch_hour_minute_second.
     * Because it is not a constant variable, it cannot be used as a switch case label or an
     * annotation element value. Every access reads the field at run time instead of a value copied
     * into the calling class.
     */
    public static final int stopwatch_duration_text;

    public static final int stopwatch_hour_minute_second=2131821141;

    /**
     * Same blank-final form as stopwatch_duration_text, so the same limits on case labels and
     * annotations apply. Its value is assigned below as 2131821142.
     */
    public static final int stopwatch_interval;

    /**
     * Another blank final with the same limits. The static block gives it 2131821143, one below
     * stopwatch_minute_second_noms.
     */
    public static final int stopwatch_minute_second;

    public static final int stopwatch_minute_second_noms=2131821144;

    public static final int system_white=2131821173;

    public static final int system_white_des=2131821174;

    public static final int theme=2131821186;

    public static final int third_soft=2131821190;

    public static final int third_soft_des=2131821191;

    /**
     * The ten timer fields, timer through timer_tomato, run 2131821194 to 2131821203 in name
     * order.
     */
    public static final int timer=2131821194;

    public static final int timer_colon=2131821195;

    public static final int timer_dzx=2131821196;

    public static final int timer_egg=2131821197;

    public static final int timer_hour_unit=2131821198;

    public static final int timer_minute_unit=2131821199;

    public static final int timer_pb=2131821200;

    public static final int timer_please_select_timer=2131821201;

    public static final int timer_second_unit=2131821202;

    public static final int timer_tomato=2131821203;

    public static final int title_settings_dialog=2131821234;

    public static final int title_snoozing_until=2131821239;

    public static final int todayinhis=2131821255;

    public static final int tort_by_initials=2131821256;

    /**
     * Jumps 135 from tort_by_initials's 2131821256 to 2131821391, the largest gap in the file.
     */
    public static final int upcoming_alarm=2131821391;

    public static final int upcoming_alarm_dismissed=2131821392;

    /**
     * Holds 2131821406, the highest value in the class and 14 above upcoming_alarm_dismissed.
     */
    public static final int weather_detail=2131821406;

    // Assigned at class initialization, so these are not compile-time constants.
    static {
        // The static block runs once, during class initialization, and fills the three blank
        // finals declared above. The order of the assignments does not matter because none of them
        // reads another field.
        stopwatch_duration_text=2131821140;
        // 2131821142 falls between stopwatch_hour_minute_second (2131821141) and
        // stopwatch_minute_second. This keeps the stopwatch values rising in declaration order.
        stopwatch_interval=2131821142;
        // 2131821143 closes the one-step gap below stopwatch_minute_second_noms (2131821144), so
        // the six stopwatch fields stay consecutive.
        stopwatch_minute_second=2131821143;
    }
}
