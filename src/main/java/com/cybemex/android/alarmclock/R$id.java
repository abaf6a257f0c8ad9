/*
 * Holds the int ID constants that Android code passes wherever an API takes a view or resource ID,
 * such as View.findViewById, View.getId comparisons or View.setTag(int, Object). The class has no
 * state or behavior beyond its static final int fields and a private constructor, so callers only
 * ever read the constants. Each field is a compile-time constant, which javac copies into every
 * class that reads it, so a caller keeps the value it saw when it was itself compiled. Declaration
 * order carries no meaning; lookups go by value, never by position in the source.
 */
package com.cybemex.android.alarmclock;

/**
 * Final, with only static members and a private constructor, so it serves purely as a namespace:
 * callers write R$id.tv_title and no instance or subclass of this type is created anywhere in the
 * shown code.
 */
public final class R$id {
    /**
     * Every value here shares the upper 16 bits 0x7f09 and differs only in the low 16 bits.
     * Android resource IDs pack a package byte, a type byte and a 16-bit entry index, so these
     * constants differ only in entry index; always, for example, is entry 0x005e. The smallest
     * possible value, 0x7f090000, is 2131296256, and the largest, 0x7f09ffff, is 2131361791. Both
     * are positive ints, so no value here equals View.NO_ID (-1) or 0.
     */
    public static final int always = 0x7f09005e;
    public static final int auto = 0x7f09006c;
    public static final int beginning = 0x7f090082;
    public static final int blocking = 0x7f090083;
    public static final int bottom = 0x7f090084;
    public static final int center = 0x7f0900c0;
    public static final int chronometer = 0x7f0900cc;
    public static final int collapseActionView = 0x7f0900d5;
    public static final int dialog_button = 0x7f0900fb;
    public static final int disableHome = 0x7f090100;
    public static final int dotNet = 0x7f090104;
    public static final int doubleRipple = 0x7f090105;
    public static final int end = 0x7f090116;
    public static final int expanded_menu = 0x7f090136;
    public static final int filled = 0x7f090147;
    public static final int fixed = 0x7f09014b;
    public static final int forever = 0x7f090155;
    public static final int group_divider = 0x7f090162;
    public static final int hardware = 0x7f090166;
    public static final int height = 0x7f090168;
    public static final int home = 0x7f09016b;
    public static final int homeAsUp = 0x7f09016c;
    public static final int icon = 0x7f090170;
    public static final int ifRoom = 0x7f090174;
    public static final int info = 0x7f090191;
    public static final int italic = 0x7f090193;
    public static final int left = 0x7f0904bf;
    public static final int masked = 0x7f090502;
    public static final int message = 0x7f090506;
    public static final int middle = 0x7f09050a;
    public static final int month_grid = 0x7f090510;
    /**
     * month_grid (0x7f090510) and month_title (0x7f090515) are not adjacent. The four
     * month_navigation_ entries declared further down sort between them by name and take
     * 0x7f090511 to 0x7f090514. The value follows the name, not the place of the declaration.
     */
    public static final int month_title = 0x7f090515;
    public static final int multiply = 0x7f09052b;
    public static final int never = 0x7f090539;
    public static final int normal = 0x7f09053f;
    public static final int off = 0x7f09054d;
    public static final int on = 0x7f09054f;
    public static final int outline = 0x7f090551;
    public static final int radio = 0x7f090570;
    public static final int restart = 0x7f09057b;
    public static final int reverse = 0x7f09057c;
    public static final int right = 0x7f09057f;
    public static final int save_non_transition_alpha = 0x7f0905ab;
    public static final int screen = 0x7f0905b2;
    public static final int scrollIndicatorDown = 0x7f0905b5;
    public static final int scrollIndicatorUp = 0x7f0905b6;
    public static final int scrollView = 0x7f0905b7;
    public static final int scrollable = 0x7f0905bc;
    /**
     * The ten search_ constants from search_badge to search_voice_btn take the consecutive values
     * 0x7f0905be through 0x7f0905c7, in the same order as their names. Each one is a separate ID,
     * so a lookup with search_bar never returns the view tagged search_plate.
     */
    public static final int search_badge = 0x7f0905be;
    public static final int search_bar = 0x7f0905bf;
    public static final int search_button = 0x7f0905c0;
    public static final int search_close_btn = 0x7f0905c1;
    public static final int search_edit_frame = 0x7f0905c2;
    public static final int search_go_btn = 0x7f0905c3;
    public static final int search_mag_icon = 0x7f0905c4;
    public static final int search_plate = 0x7f0905c5;
    public static final int search_src_text = 0x7f0905c6;
    public static final int search_voice_btn = 0x7f0905c7;
    public static final int select_dialog_listview = 0x7f0905c9;
    public static final int selected = 0x7f0905ca;
    public static final int shortcut = 0x7f0905cc;
    public static final int showTitle = 0x7f0905cf;
    public static final int simpleRipple = 0x7f0905d1;
    public static final int slide = 0x7f0905d7;
    /**
     * split_action_bar is 0x7f0905e6, while the next declared value, src_atop, is 0x7f0905ea.
     * Values leave gaps like this one, so a range of numbers can't be assumed to match a run of
     * names in this class.
     */
    public static final int split_action_bar = 0x7f0905e6;
    public static final int src_atop = 0x7f0905ea;
    public static final int src_in = 0x7f0905eb;
    public static final int src_over = 0x7f0905ec;
    public static final int start = 0x7f0905f4;
    public static final int status_bar_latest_event_content = 0x7f0905fd;
    /**
     * tabMode (0x7f090616) has a smaller value than tag_accessibility_actions (0x7f09061a),
     * because 'b' sorts before 'g' at the third character.
     */
    public static final int tabMode = 0x7f090616;
    public static final int tb_enable = 0x7f090627;
    public static final int time = 0x7f090647;
    public static final int title = 0x7f09064f;
    public static final int top = 0x7f09065c;
    public static final int touch_outside = 0x7f09065f;
    public static final int tv = 0x7f090756;
    public static final int tv_city_name = 0x7f09076d;
    public static final int tv_time_zone = 0x7f0907cd;
    public static final int uniform = 0x7f0907f7;
    public static final int up = 0x7f0907f9;
    public static final int useLogo = 0x7f0907fc;
    public static final int visible = 0x7f090811;
    public static final int width = 0x7f090820;
    public static final int withText = 0x7f090821;
    public static final int wrap_content = 0x7f090823;
    public static final int x = 0x7f090829;
    public static final int y = 0x7f09082a;
    /**
     * The names that start with upper-case letters hold the smallest values, from BOTTOM_END at
     * 0x7f090001 to Translate at 0x7f090018. Upper-case letters sort before lower-case ones by
     * character code, so BOTTOM_END ('O' is 0x4F) comes before BaseQuickAdapter_ ('a' is 0x61).
     */
    public static final int BOTTOM_END = 0x7f090001;
    public static final int BOTTOM_START = 0x7f090002;
    /**
     * The four BaseQuickAdapter_ constants are consecutive, 0x7f090003 to 0x7f090006. The next
     * declared value, FixedBehind, jumps to 0x7f090009, so 0x7f090007 and 0x7f090008 have no name
     * in this class.
     */
    public static final int BaseQuickAdapter_databinding_support = 0x7f090003;
    public static final int BaseQuickAdapter_dragging_support = 0x7f090004;
    public static final int BaseQuickAdapter_swiping_support = 0x7f090005;
    public static final int BaseQuickAdapter_viewholder_support = 0x7f090006;
    public static final int FixedBehind = 0x7f090009;
    public static final int FixedFront = 0x7f09000a;
    public static final int Full = 0x7f09000b;
    public static final int Half = 0x7f09000c;
    public static final int MatchLayout = 0x7f09000e;
    public static final int Scale = 0x7f090015;
    public static final int TOP_END = 0x7f090016;
    public static final int TOP_START = 0x7f090017;
    public static final int Translate = 0x7f090018;
    /**
     * accessibility_action_clickable_span, declared just after this line, holds the smaller value
     * 0x7f09001b, because "action" sorts before "custom".
     */
    public static final int accessibility_custom_action_0 = 0x7f09001c;
    public static final int accessibility_action_clickable_span = 0x7f09001b;
    public static final int accessibility_custom_action_1 = 0x7f09001d;
    public static final int accessibility_custom_action_10 = 0x7f09001e;
    /**
     * The numeric suffixes sort as text, not as numbers, so _2 (0x7f090028) follows _19
     * (0x7f090027). The ID for action n therefore can't be computed as
     * accessibility_custom_action_0 + n. Worked case: 0x7f09001c + 2 gives 0x7f09001e, which is
     * accessibility_custom_action_10, not _2.
     */
    public static final int accessibility_custom_action_2 = 0x7f090028;
    public static final int accessibility_custom_action_11 = 0x7f09001f;
    public static final int accessibility_custom_action_12 = 0x7f090020;
    public static final int accessibility_custom_action_13 = 0x7f090021;
    public static final int accessibility_custom_action_14 = 0x7f090022;
    public static final int accessibility_custom_action_15 = 0x7f090023;
    public static final int accessibility_custom_action_16 = 0x7f090024;
    public static final int accessibility_custom_action_17 = 0x7f090025;
    /**
     * _3 is 0x7f090033, directly after _29 at 0x7f090032, for the same text ordering that places
     * _2 after _19.
     */
    public static final int accessibility_custom_action_3 = 0x7f090033;
    public static final int accessibility_custom_action_18 = 0x7f090026;
    public static final int accessibility_custom_action_4 = 0x7f090036;
    public static final int accessibility_custom_action_19 = 0x7f090027;
    public static final int accessibility_custom_action_20 = 0x7f090029;
    public static final int accessibility_custom_action_21 = 0x7f09002a;
    public static final int accessibility_custom_action_5 = 0x7f090037;
    public static final int accessibility_custom_action_22 = 0x7f09002b;
    public static final int accessibility_custom_action_6 = 0x7f090038;
    public static final int accessibility_custom_action_23 = 0x7f09002c;
    public static final int accessibility_custom_action_24 = 0x7f09002d;
    public static final int accessibility_custom_action_25 = 0x7f09002e;
    public static final int accessibility_custom_action_7 = 0x7f090039;
    public static final int accessibility_custom_action_26 = 0x7f09002f;
    public static final int accessibility_custom_action_8 = 0x7f09003a;
    public static final int accessibility_custom_action_27 = 0x7f090030;
    public static final int accessibility_custom_action_28 = 0x7f090031;
    public static final int accessibility_custom_action_29 = 0x7f090032;
    public static final int accessibility_custom_action_9 = 0x7f09003b;
    /**
     * _30 and _31 (0x7f090034 and 0x7f090035) sit between _3 and _4. The whole
     * accessibility_custom_action_ run therefore covers the 32 consecutive values 0x7f09001c
     * through 0x7f09003b, in name order rather than numeric order.
     */
    public static final int accessibility_custom_action_30 = 0x7f090034;
    public static final int accessibility_custom_action_31 = 0x7f090035;
    public static final int action0 = 0x7f09003c;
    public static final int action_bar = 0x7f09003d;
    public static final int action_bar_activity_content = 0x7f09003e;
    public static final int action_bar_container = 0x7f09003f;
    public static final int action_bar_root = 0x7f090040;
    public static final int action_bar_spinner = 0x7f090041;
    public static final int action_bar_subtitle = 0x7f090042;
    public static final int action_bar_title = 0x7f090043;
    public static final int action_container = 0x7f090044;
    public static final int action_context_bar = 0x7f090045;
    public static final int action_didi_sound = 0x7f090046;
    public static final int action_divider = 0x7f090047;
    public static final int action_image = 0x7f090048;
    public static final int action_menu_divider = 0x7f090049;
    public static final int action_menu_presenter = 0x7f09004a;
    public static final int action_mode_bar = 0x7f09004b;
    public static final int action_mode_bar_stub = 0x7f09004c;
    public static final int action_mode_close_button = 0x7f09004d;
    public static final int action_music = 0x7f09004e;
    public static final int action_speech_sounds = 0x7f09004f;
    public static final int action_text = 0x7f090050;
    public static final int actions = 0x7f090051;
    public static final int activity_chooser_view_content = 0x7f090052;
    public static final int ad_lin = 0x7f090055;
    public static final int add = 0x7f090058;
    /**
     * add (0x7f090058) and addcity_layout (0x7f090059) are adjacent, because a name that extends
     * another sorts directly after it when no other name falls between them.
     */
    public static final int addcity_layout = 0x7f090059;
    public static final int alertTitle = 0x7f09005b;
    public static final int app_bar_layout = 0x7f090062;
    public static final int async = 0x7f090069;
    public static final int auto_silenced_container = 0x7f090070;
    public static final int auto_silenced_text = 0x7f090071;
    public static final int auto_start = 0x7f090072;
    public static final int automatic = 0x7f090073;
    public static final int base_abl = 0x7f09007a;
    public static final int base_iv_back = 0x7f09007b;
    public static final int base_tool_bar = 0x7f09007c;
    public static final int base_tv_title = 0x7f09007d;
    public static final int base_view_blank = 0x7f09007e;
    public static final int battery_optimiza = 0x7f090080;
    /**
     * Each btn_X here has a btn_X_explain at the next value: closeDoze 0x8c/0x8d, lock_screen
     * 0x9c/0x9d, notification 0xa1/0xa2, selfStart 0xaa/0xab, third_soft 0xb3/0xb4 and whiteList
     * 0xb5/0xb6. They are still separate IDs, so a listener checking getId() must name the exact
     * one it means.
     */
    public static final int btn_closeDoze = 0x7f09008c;
    public static final int btn_closeDoze_explain = 0x7f09008d;
    public static final int btn_left = 0x7f09009b;
    public static final int btn_lock_screen = 0x7f09009c;
    public static final int btn_lock_screen_explain = 0x7f09009d;
    public static final int btn_notification = 0x7f0900a1;
    public static final int btn_notification_explain = 0x7f0900a2;
    public static final int btn_right = 0x7f0900a9;
    public static final int btn_selfStart = 0x7f0900aa;
    public static final int btn_selfStart_explain = 0x7f0900ab;
    public static final int btn_text_left = 0x7f0900b1;
    public static final int btn_text_right = 0x7f0900b2;
    public static final int btn_third_soft = 0x7f0900b3;
    public static final int btn_third_soft_explain = 0x7f0900b4;
    public static final int btn_whiteList = 0x7f0900b5;
    public static final int btn_whiteList_explain = 0x7f0900b6;
    public static final int buttons_container = 0x7f0900b9;
    /**
     * findViewById with cb_day_of_week, or with any ID here, searches only the hierarchy it is
     * called on. If no view in that hierarchy carries the ID, the call returns null, even though
     * the constant exists in this class.
     */
    public static final int cb_day_of_week = 0x7f0900bf;
    public static final int container = 0x7f0900d8;
    public static final int des = 0x7f0900f5;
    public static final int et_alarm_label = 0x7f09011a;
    public static final int et_search = 0x7f09011b;
    public static final int header = 0x7f090167;
    public static final int help_back = 0x7f090169;
    public static final int iv_back = 0x7f0901a5;
    public static final int iv_cancel = 0x7f0901ab;
    public static final int iv_checked = 0x7f0901ac;
    public static final int iv_ringtone = 0x7f0901d4;
    public static final int layout = 0x7f0904b2;
    public static final int line = 0x7f0904c1;
    public static final int ll_add_custom_ringtone = 0x7f0904c8;
    public static final int ll_alarm_snooze = 0x7f0904cc;
    public static final int ll_delete = 0x7f0904d0;
    public static final int ll_latest_alarm = 0x7f0904db;
    public static final int ll_no_alarms = 0x7f0904de;
    public static final int ll_ringtone = 0x7f0904e5;
    public static final int main_content = 0x7f0904fe;
    public static final int mhrv = 0x7f090508;
    public static final int mustSetting_selfStart = 0x7f09052c;
    public static final int mustSetting_whiteList = 0x7f09052d;
    public static final int nav_left_text = 0x7f090534;
    public static final int nav_right_text = 0x7f090535;
    public static final int notify_use = 0x7f090549;
    /**
     * np_hour (0x7f09054a) and np_minute (0x7f09054b) are adjacent values but distinct IDs.
     * Reading one where the other was meant compiles fine and returns the other view, or null if
     * the ID is absent.
     */
    public static final int np_hour = 0x7f09054a;
    public static final int np_minute = 0x7f09054b;
    public static final int ok = 0x7f09054e;
    /**
     * recycler_view (0x7f090577) and recycler_view1 (0x7f090578) differ by one and name different
     * IDs. A layout that tags a view with one is not found by a lookup using the other.
     */
    public static final int recycler_view = 0x7f090577;
    public static final int recycler_view1 = 0x7f090578;
    public static final int ringtone_service_notification = 0x7f090583;
    public static final int rl_alarm_volume = 0x7f090587;
    public static final int rl_change_date_and_time = 0x7f090589;
    public static final int rl_home_time_zone = 0x7f09058d;
    public static final int rl_item_root = 0x7f09058f;
    public static final int rl_silence_after = 0x7f09059d;
    public static final int rl_snooze_length = 0x7f09059e;
    public static final int rl_tool_bar = 0x7f0905a0;
    public static final int root = 0x7f0905a1;
    /**
     * The rv_ run from rv_alarm_data (0x7f0905a5) to rv_system_ringtone_list (0x7f0905aa) is
     * consecutive except 0x7f0905a8, which has no name in this class between
     * rv_custom_ringtone_list and rv_recurring_days.
     */
    public static final int rv_alarm_data = 0x7f0905a5;
    public static final int rv_city_time = 0x7f0905a6;
    public static final int rv_custom_ringtone_list = 0x7f0905a7;
    public static final int rv_recurring_days = 0x7f0905a9;
    public static final int rv_system_ringtone_list = 0x7f0905aa;
    public static final int screen_locked = 0x7f0905b3;
    public static final int setting_linearlayout = 0x7f0905cb;
    public static final int stopwatch_notification_service = 0x7f0905ff;
    public static final int system_white = 0x7f090615;
    /**
     * tb_enable (declared near the top), tb_screen_saver and tb_vibrate take the consecutive
     * values 0x7f090627 to 0x7f090629. Where they are declared in the source has no bearing on
     * their values.
     */
    public static final int tb_screen_saver = 0x7f090628;
    public static final int tb_vibrate = 0x7f090629;
    /**
     * textView (0x7f090632) sorts before text_clock (0x7f090634) because 'V' (0x56) is below '_'
     * (0x5F), while text (0x7f09062c) and text2 (0x7f09062d), declared much later, come before
     * both.
     */
    public static final int textView = 0x7f090632;
    public static final int text_clock = 0x7f090634;
    public static final int text_tag_key = 0x7f09063c;
    public static final int third_soft = 0x7f090645;
    public static final int time_picker = 0x7f090648;
    public static final int tool_bar = 0x7f090656;
    public static final int toolbar_container = 0x7f09065a;
    public static final int tv_add_ringtone = 0x7f090759;
    public static final int tv_alarm_repeat = 0x7f09075c;
    public static final int tv_alarm_set_for = 0x7f09075d;
    public static final int tv_alarm_snooze = 0x7f09075e;
    /**
     * Because these fields are static final with constant initializers, they can serve as case
     * labels when switching on View.getId(). Two labels with the same value in one switch would
     * fail to compile, which keeps any such dispatch unambiguous.
     */
    public static final int tv_cancel = 0x7f09076a;
    public static final int tv_head = 0x7f090789;
    public static final int tv_home_time_zone = 0x7f09078a;
    public static final int tv_latest_alarm = 0x7f090794;
    public static final int tv_negative_button = 0x7f09079d;
    public static final int tv_ringtone_name = 0x7f0907b5;
    public static final int tv_ringtone_switch = 0x7f0907b6;
    public static final int tv_save = 0x7f0907b7;
    public static final int tv_silence_after = 0x7f0907be;
    public static final int tv_snooze_length = 0x7f0907c3;
    public static final int tv_text = 0x7f0907c9;
    /**
     * tv_time is 0x7f0907ca and tv_time_system is 0x7f0907cb. tv_time_zone, declared near the top,
     * is 0x7f0907cd, and tv_timer, declared near the end, is 0x7f0907ce. 0x7f0907cc is left
     * without a name here.
     */
    public static final int tv_time = 0x7f0907ca;
    public static final int tv_time_system = 0x7f0907cb;
    public static final int tv_title = 0x7f0907d0;
    public static final int view_blank = 0x7f090802;
    public static final int view_line = 0x7f09080a;
    public static final int view_split = 0x7f09080d;
    public static final int chapterName = 0x7f0900c6;
    public static final int checkbox = 0x7f0900c7;
    public static final int checked = 0x7f0900c8;
    public static final int chip = 0x7f0900ca;
    public static final int chip_group = 0x7f0900cb;
    public static final int clear_text = 0x7f0900d0;
    public static final int confirm_button = 0x7f0900d6;
    public static final int content = 0x7f0900d9;
    public static final int contentPanel = 0x7f0900da;
    public static final int content_container = 0x7f0900db;
    public static final int content_root = 0x7f0900dd;
    public static final int coordinator = 0x7f0900e3;
    public static final int custom = 0x7f0900e8;
    public static final int customPanel = 0x7f0900e9;
    public static final int custring_layout = 0x7f0900eb;
    public static final int cut = 0x7f0900ec;
    public static final int date_picker_actions = 0x7f0900ee;
    public static final int decor_content_parent = 0x7f0900f1;
    public static final int default_activity_button = 0x7f0900f2;
    public static final int design_bottom_sheet = 0x7f0900f6;
    public static final int design_menu_item_action_area = 0x7f0900f7;
    public static final int design_menu_item_action_area_stub = 0x7f0900f8;
    public static final int design_menu_item_text = 0x7f0900f9;
    public static final int design_navigation_view = 0x7f0900fa;
    /**
     * center_title is declared among the d- names, but its value 0x7f0900c2 sits between center
     * (0x7f0900c0) and chapterName (0x7f0900c6), which matches the order of the names.
     */
    public static final int center_title = 0x7f0900c2;
    public static final int edit_query = 0x7f090112;
    public static final int end_padder = 0x7f090117;
    public static final int expand_activities_button = 0x7f090135;
    public static final int fab_add = 0x7f090137;
    public static final int fade = 0x7f090138;
    public static final int filter_chip = 0x7f090148;
    public static final int ghost_view = 0x7f09015b;
    public static final int ghost_view_holder = 0x7f09015c;
    /**
     * When an ID from this class is used as a key for View.setTag(int, Object), that method
     * rejects keys whose top byte is below 2. Every value here has 0x7f as its top byte, so the
     * check passes. Each key keeps its own slot, separate from the view's plain setTag(Object)
     * tag.
     */
    public static final int glide_custom_view_target_tag = 0x7f09015d;
    public static final int image = 0x7f090177;
    public static final int item_touch_helper_previous_elevation = 0x7f09019f;
    public static final int iv_alarm = 0x7f0901a1;
    public static final int iv_alarm_name = 0x7f0901a2;
    public static final int iv_alarm_snooze = 0x7f0901a3;
    public static final int iv_clock = 0x7f0901ad;
    public static final int iv_delete = 0x7f0901b6;
    public static final int iv_icon = 0x7f0901c2;
    public static final int iv_reset = 0x7f0901d2;
    public static final int iv_resume = 0x7f0901d3;
    public static final int iv_search = 0x7f0901d5;
    public static final int iv_stopwatch = 0x7f0901df;
    public static final int iv_timer = 0x7f0901e0;
    public static final int iv_vibrate = 0x7f0901e1;
    public static final int labeled = 0x7f0904ac;
    public static final int largeLabel = 0x7f0904ad;
    public static final int lav_loading = 0x7f0904af;
    public static final int line1 = 0x7f0904c2;
    public static final int line3 = 0x7f0904c3;
    public static final int line_view = 0x7f0904c4;
    public static final int listMode = 0x7f0904c6;
    public static final int list_item = 0x7f0904c7;
    public static final int ll_alarm = 0x7f0904c9;
    public static final int ll_alarm_label = 0x7f0904ca;
    public static final int ll_alarm_set_for = 0x7f0904cb;
    public static final int ll_clock = 0x7f0904ce;
    public static final int ll_stopwatch = 0x7f0904e6;
    public static final int ll_timer = 0x7f0904e8;
    public static final int ll_timer_select = 0x7f0904e9;
    public static final int loading_layout = 0x7f0904f5;
    public static final int loading_progress = 0x7f0904f6;
    public static final int loading_text = 0x7f0904f7;
    public static final int lottie_layer_name = 0x7f0904fa;
    public static final int media_actions = 0x7f090503;
    public static final int mini = 0x7f09050c;
    public static final int mode_clock = 0x7f09050e;
    public static final int mode_digital = 0x7f09050f;
    public static final int month_navigation_bar = 0x7f090511;
    public static final int month_navigation_fragment_toggle = 0x7f090512;
    public static final int month_navigation_next = 0x7f090513;
    public static final int month_navigation_previous = 0x7f090514;
    /**
     * The mtrl_ names run without gaps from mtrl_calendar_day_selector_frame (0x7f090517) to
     * mtrl_picker_title_text (0x7f09052a), twenty consecutive values. multiply (0x7f09052b)
     * follows them because "mtrl" sorts before "mu".
     */
    public static final int mtrl_calendar_day_selector_frame = 0x7f090517;
    public static final int mtrl_calendar_days_of_week = 0x7f090518;
    public static final int mtrl_calendar_frame = 0x7f090519;
    public static final int mtrl_calendar_main_pane = 0x7f09051a;
    public static final int mtrl_calendar_months = 0x7f09051b;
    public static final int mtrl_calendar_selection_frame = 0x7f09051c;
    public static final int mtrl_calendar_text_input_frame = 0x7f09051d;
    public static final int mtrl_calendar_year_selector_frame = 0x7f09051e;
    public static final int mtrl_card_checked_layer_id = 0x7f09051f;
    public static final int mtrl_child_content_container = 0x7f090520;
    public static final int mtrl_internal_children_alpha_tag = 0x7f090521;
    public static final int mtrl_picker_fullscreen = 0x7f090522;
    public static final int mtrl_picker_header = 0x7f090523;
    public static final int mtrl_picker_header_selection_text = 0x7f090524;
    public static final int mtrl_picker_header_title_and_selection = 0x7f090525;
    public static final int mtrl_picker_header_toggle = 0x7f090526;
    public static final int mtrl_picker_text_input_date = 0x7f090527;
    public static final int mtrl_picker_text_input_range_end = 0x7f090528;
    public static final int mtrl_picker_text_input_range_start = 0x7f090529;
    public static final int mtrl_picker_title_text = 0x7f09052a;
    public static final int navigation_header_container = 0x7f090536;
    /**
     * nested_scrolling_child_id holds 0x7f090537. Like every entry here, it is only an int, and
     * nothing in this class restricts whether a caller uses it as a view ID or as a tag key.
     */
    public static final int nested_scrolling_child_id = 0x7f090537;
    public static final int no_data_layout = 0x7f09053c;
    public static final int no_net_layout = 0x7f09053d;
    public static final int none = 0x7f09053e;
    public static final int notification_background = 0x7f090540;
    public static final int notification_main_column = 0x7f090545;
    public static final int notification_main_column_container = 0x7f090546;
    public static final int parallax = 0x7f090555;
    public static final int parentPanel = 0x7f090557;
    public static final int parent_matrix = 0x7f090559;
    public static final int password_toggle = 0x7f09055a;
    public static final int pb = 0x7f09055d;
    public static final int pin = 0x7f090562;
    public static final int progress_circular = 0x7f09056c;
    public static final int progress_horizontal = 0x7f09056d;
    public static final int rectangle = 0x7f090573;
    public static final int right_icon = 0x7f090580;
    public static final int right_side = 0x7f090581;
    public static final int ring_nestedview = 0x7f090582;
    public static final int rl_ad = 0x7f090585;
    public static final int rl_screen_saver = 0x7f090597;
    public static final int rl_time = 0x7f09059f;
    public static final int rounded = 0x7f0905a4;
    public static final int scale = 0x7f0905ae;
    public static final int scroll_root = 0x7f0905b9;
    public static final int scroll_setting = 0x7f0905ba;
    public static final int showCustom = 0x7f0905cd;
    public static final int showHome = 0x7f0905ce;
    public static final int smallLabel = 0x7f0905d8;
    public static final int snackbar_action = 0x7f0905db;
    public static final int snackbar_text = 0x7f0905dc;
    public static final int software = 0x7f0905e1;
    public static final int spacer = 0x7f0905e2;
    public static final int srl_classics_arrow = 0x7f0905ed;
    public static final int srl_classics_center = 0x7f0905ee;
    public static final int srl_classics_progress = 0x7f0905ef;
    public static final int srl_classics_title = 0x7f0905f0;
    public static final int srl_classics_update = 0x7f0905f1;
    public static final int status_bar = 0x7f0905fc;
    public static final int submenuarrow = 0x7f090602;
    public static final int submit_area = 0x7f090603;
    /**
     * The tag_ constants from tag_accessibility_actions (0x7f09061a) to
     * tag_unhandled_key_listeners (0x7f090625) are not all adjacent: 0x7f09061e to 0x7f090620,
     * 0x7f090622 and 0x7f090626 fall between or after them with no name here.
     */
    public static final int tag_accessibility_actions = 0x7f09061a;
    public static final int tag_accessibility_clickable_spans = 0x7f09061b;
    public static final int tag_accessibility_heading = 0x7f09061c;
    public static final int tag_accessibility_pane_title = 0x7f09061d;
    public static final int tag_screen_reader_focusable = 0x7f090621;
    public static final int tag_transition_group = 0x7f090623;
    public static final int tag_unhandled_key_event_manager = 0x7f090624;
    public static final int tag_unhandled_key_listeners = 0x7f090625;
    public static final int test_checkbox_android_button_tint = 0x7f09062a;
    public static final int test_checkbox_app_button_tint = 0x7f09062b;
    public static final int textSpacerNoButtons = 0x7f09062f;
    public static final int textSpacerNoTitle = 0x7f090630;
    public static final int text_input_end_icon = 0x7f090637;
    public static final int text_input_start_icon = 0x7f090638;
    public static final int textinput_counter = 0x7f090641;
    public static final int textinput_error = 0x7f090642;
    public static final int textinput_helper_text = 0x7f090643;
    /**
     * timer_notification_service (0x7f09064d), ringtone_service_notification (0x7f090583) and
     * stopwatch_notification_service (0x7f0905ff) are three distinct values even though their
     * names share words. Code that keys anything by these ints therefore keeps three separate
     * entries.
     */
    public static final int timer_notification_service = 0x7f09064d;
    public static final int titleDividerNoCustom = 0x7f090650;
    public static final int title_template = 0x7f090653;
    public static final int toolBar = 0x7f090655;
    public static final int topPanel = 0x7f09065d;
    public static final int transition_current_scene = 0x7f090662;
    /**
     * The five transition_ constants are consecutive, 0x7f090662 to 0x7f090666, in name order from
     * transition_current_scene to transition_transform.
     */
    public static final int transition_layout_save = 0x7f090663;
    public static final int transition_position = 0x7f090664;
    public static final int transition_scene_layoutid_cache = 0x7f090665;
    public static final int transition_transform = 0x7f090666;
    public static final int tv_loading_title = 0x7f090796;
    public static final int tv_no_data_title = 0x7f09079f;
    public static final int tv_no_net_sub_title = 0x7f0907a0;
    public static final int tv_no_net_title = 0x7f0907a1;
    public static final int tv_prompt = 0x7f0907af;
    public static final int view_offset_helper = 0x7f09080b;
    public static final int buttonPanel = 0x7f0900b8;
    public static final int cancel_action = 0x7f0900bb;
    public static final int cancel_button = 0x7f0900bc;
    public static final int dropdown_menu = 0x7f09010c;
    public static final int fill = 0x7f090144;
    public static final int icon_group = 0x7f090172;
    public static final int immersion_navigation_bar_view = 0x7f09018d;
    public static final int immersion_status_bar_view = 0x7f09018e;
    public static final int ll_tool_bar = 0x7f0904eb;
    /**
     * The three load_more_ IDs are consecutive (0x7f0904f1 to 0x7f0904f3) but still independent.
     * Finding one view does not imply the other two exist in the same hierarchy.
     */
    public static final int load_more_load_end_view = 0x7f0904f1;
    public static final int load_more_load_fail_view = 0x7f0904f2;
    public static final int load_more_loading_view = 0x7f0904f3;
    public static final int save_overlay_view = 0x7f0905ac;
    public static final int stretch = 0x7f090601;
    public static final int text = 0x7f09062c;
    public static final int text2 = 0x7f09062d;
    public static final int tv_alarm = 0x7f09075b;
    public static final int tv_clock = 0x7f09076f;
    public static final int tv_name = 0x7f09079c;
    public static final int tv_status = 0x7f0907c4;
    public static final int tv_stopwatch = 0x7f0907c5;
    public static final int tv_timer = 0x7f0907ce;
    public static final int unchecked = 0x7f0907f6;
    public static final int unlabeled = 0x7f0907f8;
    /**
     * warning_ok (0x7f090816) and warning_setting (0x7f090817) are adjacent because "ok" sorts
     * before "setting". The last declared values, x and y, come later only because of their names.
     */
    public static final int warning_ok = 0x7f090816;
    public static final int warning_setting = 0x7f090817;
    /**
     * Private and empty, so no code outside this class can create an instance. Since every field
     * is static, an instance would carry nothing, and the class is read only through its static
     * constants.
     */
    private R$id() {
    }
}
