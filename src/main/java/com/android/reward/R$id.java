/*
 * Holds a flat table of named int constants used as view and layout identifiers; there is no
 * behaviour here beyond class loading, and no method reads or writes the values. Every field is a
 * public static final int set from a literal, so the Java compiler copies the number into any
 * class that refers to it. A changed value therefore reaches callers only after they are
 * recompiled. Names are case-sensitive, and several pairs differ only by case or underscores yet
 * hold different numbers, so picking the right spelling matters.
 */
package com.android.reward;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated and acts purely as a namespace. Because the dollar sign is part of this top-level
 * class's own name, callers write R$id.title, not R.id.title. Each constant is a compile-time
 * constant expression, so it can serve as a case label in a switch over an id, which a non-final
 * or non-literal field could not.
 */
public final class R$id {
  /**
   * Every value in the table is a positive int, from 2131296257 here to 2131298339 for
   * wrap_content at the end. A sentinel such as 0 or -1 therefore cannot collide with any of them.
   * The mixed-case names at the top, BOTTOM_END through Translate, carry the lowest numbers,
   * ending at 2131296280 just before accelerate at 2131296282.
   */
  public static final int BOTTOM_END = 2131296257;
  
  public static final int BOTTOM_START = 2131296258;
  
  public static final int BaseQuickAdapter_databinding_support = 2131296259;
  
  public static final int BaseQuickAdapter_dragging_support = 2131296260;
  
  public static final int BaseQuickAdapter_swiping_support = 2131296261;
  
  public static final int BaseQuickAdapter_viewholder_support = 2131296262;
  
  /**
   * Neighbouring constants do not always differ by one: BaseQuickAdapter_viewholder_support is
   * 2131296262 and this one is 2131296265. Code that steps from one id to the next by adding 1
   * would land on a number no constant here holds.
   */
  public static final int FixedBehind = 2131296265;
  
  public static final int FixedFront = 2131296266;
  
  public static final int MatchLayout = 2131296270;
  
  public static final int NO_DEBUG = 2131296271;
  
  public static final int SHOW_ALL = 2131296273;
  
  public static final int SHOW_PATH = 2131296274;
  
  public static final int SHOW_PROGRESS = 2131296275;
  
  /**
   * Scale (2131296277) and scale (2131297710) are different constants, since Java names are
   * case-sensitive. Swapping one for the other compiles without error but refers to a different
   * number.
   */
  public static final int Scale = 2131296277;
  
  public static final int TOP_END = 2131296278;
  
  public static final int TOP_START = 2131296279;
  
  public static final int Translate = 2131296280;
  
  public static final int accelerate = 2131296282;
  
  public static final int accessibility_action_clickable_span = 2131296283;
  
  /**
   * The numbering follows the sorted spelling of the names, not their numeric suffix. For example,
   * _0 is 2131296284, _1 is 2131296285, but _10 is 2131296286 and _2 only comes at 2131296296.
   * Computing "action N" as accessibility_custom_action_0 + N is therefore wrong for N >= 2:
   * 2131296284 + 2 gives 2131296286, the value of _10.
   */
  public static final int accessibility_custom_action_0 = 2131296284;
  
  public static final int accessibility_custom_action_1 = 2131296285;
  
  public static final int accessibility_custom_action_10 = 2131296286;
  
  public static final int accessibility_custom_action_11 = 2131296287;
  
  public static final int accessibility_custom_action_12 = 2131296288;
  
  public static final int accessibility_custom_action_13 = 2131296289;
  
  public static final int accessibility_custom_action_14 = 2131296290;
  
  public static final int accessibility_custom_action_15 = 2131296291;
  
  public static final int accessibility_custom_action_16 = 2131296292;
  
  public static final int accessibility_custom_action_17 = 2131296293;
  
  public static final int accessibility_custom_action_18 = 2131296294;
  
  public static final int accessibility_custom_action_19 = 2131296295;
  
  /**
   * Sits after _19 in value, so an id for "action 2" has to come from this constant by name; it is
   * not _0 + 2.
   */
  public static final int accessibility_custom_action_2 = 2131296296;
  
  public static final int accessibility_custom_action_20 = 2131296297;
  
  public static final int accessibility_custom_action_21 = 2131296298;
  
  public static final int accessibility_custom_action_22 = 2131296299;
  
  public static final int accessibility_custom_action_23 = 2131296300;
  
  public static final int accessibility_custom_action_24 = 2131296301;
  
  public static final int accessibility_custom_action_25 = 2131296302;
  
  public static final int accessibility_custom_action_26 = 2131296303;
  
  public static final int accessibility_custom_action_27 = 2131296304;
  
  public static final int accessibility_custom_action_28 = 2131296305;
  
  public static final int accessibility_custom_action_29 = 2131296306;
  
  /**
   * Follows _29 (2131296306), at 2131296307. This is the same text-order numbering, so suffixes 3
   * through 9 each sit after the two-digit names that start with the same digit.
   */
  public static final int accessibility_custom_action_3 = 2131296307;
  
  public static final int accessibility_custom_action_30 = 2131296308;
  
  public static final int accessibility_custom_action_31 = 2131296309;
  
  public static final int accessibility_custom_action_4 = 2131296310;
  
  public static final int accessibility_custom_action_5 = 2131296311;
  
  public static final int accessibility_custom_action_6 = 2131296312;
  
  public static final int accessibility_custom_action_7 = 2131296313;
  
  public static final int accessibility_custom_action_8 = 2131296314;
  
  public static final int accessibility_custom_action_9 = 2131296315;
  
  public static final int action0 = 2131296316;
  
  public static final int action_bar = 2131296317;
  
  public static final int action_bar_activity_content = 2131296318;
  
  public static final int action_bar_container = 2131296319;
  
  public static final int action_bar_root = 2131296320;
  
  public static final int action_bar_spinner = 2131296321;
  
  public static final int action_bar_subtitle = 2131296322;
  
  public static final int action_bar_title = 2131296323;
  
  public static final int action_container = 2131296324;
  
  public static final int action_context_bar = 2131296325;
  
  public static final int action_didi_sound = 2131296326;
  
  public static final int action_divider = 2131296327;
  
  public static final int action_image = 2131296328;
  
  public static final int action_menu_divider = 2131296329;
  
  public static final int action_menu_presenter = 2131296330;
  
  public static final int action_mode_bar = 2131296331;
  
  public static final int action_mode_bar_stub = 2131296332;
  
  public static final int action_mode_close_button = 2131296333;
  
  public static final int action_music = 2131296334;
  
  public static final int action_speech_sounds = 2131296335;
  
  public static final int action_text = 2131296336;
  
  public static final int actions = 2131296337;
  
  public static final int activity_chooser_view_content = 2131296338;
  
  public static final int ad_info_container = 2131296340;
  
  public static final int add = 2131296344;
  
  public static final int alertTitle = 2131296347;
  
  public static final int aligned = 2131296348;
  
  public static final int animateToEnd = 2131296351;
  
  public static final int animateToStart = 2131296352;
  
  public static final int animation_view = 2131296353;
  
  public static final int app_bar_layout = 2131296354;
  
  public static final int asConfigured = 2131296360;
  
  public static final int async = 2131296361;
  
  public static final int author_icon = 2131296362;
  
  public static final int author_name = 2131296363;
  
  public static final int auto = 2131296364;
  
  public static final int autoComplete = 2131296365;
  
  public static final int autoCompleteToEnd = 2131296366;
  
  public static final int autoCompleteToStart = 2131296367;
  
  public static final int automatic = 2131296371;
  
  public static final int back = 2131296372;
  
  public static final int baseline = 2131296383;
  
  public static final int blocking = 2131296387;
  
  public static final int bottom = 2131296388;
  
  public static final int bounce = 2131296390;
  
  /**
   * btnDetail (2131296391) and btn_detail (2131296400), declared a few lines below, are two
   * separate constants. A view given one id is not found by looking it up with the other.
   */
  public static final int btnDetail = 2131296391;
  
  public static final int btn_action = 2131296392;
  
  public static final int btn_cancel = 2131296394;
  
  public static final int btn_close = 2131296395;
  
  public static final int btn_cta = 2131296399;
  
  public static final int btn_detail = 2131296400;
  
  public static final int btn_download = 2131296401;
  
  public static final int btn_getCash = 2131296404;
  
  public static final int btn_get_gif = 2131296405;
  
  public static final int btn_get_record = 2131296406;
  
  public static final int btn_get_vip = 2131296407;
  
  public static final int btn_getdouble = 2131296408;
  
  public static final int btn_login = 2131296415;
  
  public static final int btn_mute = 2131296416;
  
  public static final int btn_ok = 2131296419;
  
  public static final int btn_pause = 2131296421;
  
  public static final int btn_play = 2131296422;
  
  public static final int btn_share = 2131296428;
  
  public static final int btn_star = 2131296429;
  
  public static final int btn_stop = 2131296432;
  
  public static final int btn_wxlogin = 2131296439;
  
  public static final int buttonPanel = 2131296440;
  
  public static final int cancel_action = 2131296443;
  
  public static final int cancel_button = 2131296444;
  
  public static final int cancel_tv = 2131296445;
  
  public static final int center = 2131296448;
  
  public static final int center_title = 2131296450;
  
  public static final int chain = 2131296452;
  
  public static final int checkbox = 2131296455;
  
  public static final int checked = 2131296456;
  
  public static final int chip = 2131296458;
  
  public static final int chip_group = 2131296459;
  
  public static final int chronometer = 2131296460;
  
  public static final int circle = 2131296461;
  
  public static final int clear_text = 2131296464;
  
  public static final int confirm_button = 2131296470;
  
  public static final int confirm_tv = 2131296471;
  
  public static final int container = 2131296472;
  
  public static final int content = 2131296473;
  
  public static final int contentPanel = 2131296474;
  
  public static final int content_container = 2131296475;
  
  public static final int content_layout = 2131296476;
  
  public static final int content_status = 2131296478;
  
  public static final int content_text = 2131296479;
  
  public static final int content_viewStub = 2131296480;
  
  public static final int coordinator = 2131296483;
  
  public static final int cos = 2131296484;
  
  public static final int custom = 2131296488;
  
  public static final int customPanel = 2131296489;
  
  public static final int custom_container = 2131296490;
  
  public static final int cut = 2131296492;
  
  public static final int dash_line = 2131296493;
  
  public static final int date_picker_actions = 2131296494;
  
  public static final int decelerate = 2131296495;
  
  public static final int decelerateAndComplete = 2131296496;
  
  public static final int decor_content_parent = 2131296497;
  
  public static final int default_activity_button = 2131296498;
  
  public static final int deltaRelative = 2131296499;
  
  public static final int design_bottom_sheet = 2131296502;
  
  public static final int design_menu_item_action_area = 2131296503;
  
  public static final int design_menu_item_action_area_stub = 2131296504;
  
  public static final int design_menu_item_text = 2131296505;
  
  public static final int design_navigation_view = 2131296506;
  
  public static final int dialog_button = 2131296507;
  
  public static final int dragDown = 2131296518;
  
  public static final int dragEnd = 2131296519;
  
  public static final int dragLeft = 2131296520;
  
  public static final int dragRight = 2131296521;
  
  public static final int dragStart = 2131296522;
  
  public static final int dragUp = 2131296523;
  
  public static final int dropdown_menu = 2131296524;
  
  public static final int easeIn = 2131296527;
  
  public static final int easeInOut = 2131296528;
  
  public static final int easeOut = 2131296529;
  
  public static final int edit_query = 2131296530;
  
  public static final int edt_invite_code = 2131296532;
  
  public static final int end = 2131296534;
  
  public static final int end_padder = 2131296535;
  
  public static final int expand_activities_button = 2131296565;
  
  public static final int expanded_menu = 2131296566;
  
  public static final int fade = 2131296568;
  
  public static final int feed_container = 2131296579;
  
  public static final int fill = 2131296580;
  
  public static final int filled = 2131296583;
  
  public static final int filter_chip = 2131296584;
  
  public static final int fixed = 2131296587;
  
  public static final int flip = 2131296594;
  
  public static final int flview = 2131296595;
  
  public static final int forever = 2131296597;
  
  public static final int fragment_container_view_tag = 2131296599;
  
  public static final int gdt_media_view = 2131296602;
  
  public static final int ghost_view = 2131296603;
  
  public static final int ghost_view_holder = 2131296604;
  
  public static final int glide_custom_view_target_tag = 2131296605;
  
  public static final int gone = 2131296606;
  
  public static final int group_divider = 2131296610;
  
  public static final int hardware = 2131296614;
  
  public static final int home = 2131296619;
  
  public static final int honorRequest = 2131296621;
  
  public static final int icon = 2131296624;
  
  public static final int icon_arrow = 2131296625;
  
  public static final int icon_group = 2131296626;
  
  public static final int ignore = 2131296629;
  
  public static final int ignoreRequest = 2131296630;
  
  /**
   * image (2131296631), image_icon, img_icon (2131296647) and iv_icon (2131296706) are all
   * distinct values despite their similar names, so each needs the exact spelling used where the
   * id was assigned.
   */
  public static final int image = 2131296631;
  
  public static final int image_icon = 2131296632;
  
  /**
   * img_1, img_2 and img_3 happen to be consecutive (2131296638, 2131296639, 2131296640). That
   * adjacency is a property of these particular values, not a rule the class guarantees, so
   * referring to each by name stays correct if one is renumbered.
   */
  public static final int img_1 = 2131296638;
  
  public static final int img_2 = 2131296639;
  
  public static final int img_3 = 2131296640;
  
  public static final int img_back = 2131296641;
  
  public static final int img_bg = 2131296642;
  
  public static final int img_demo = 2131296643;
  
  public static final int img_err = 2131296644;
  
  public static final int img_firstbg = 2131296645;
  
  public static final int img_gold_circl = 2131296646;
  
  public static final int img_icon = 2131296647;
  
  public static final int img_logo = 2131296648;
  
  public static final int img_poster = 2131296649;
  
  public static final int img_small = 2131296650;
  
  public static final int img_wheel1 = 2131296651;
  
  public static final int img_wxicon = 2131296652;
  
  public static final int immersion_navigation_bar_view = 2131296653;
  
  public static final int immersion_status_bar_view = 2131296654;
  
  public static final int info = 2131296657;
  
  public static final int invisible = 2131296658;
  
  public static final int italic = 2131296659;
  
  /**
   * The item series skips a 5: item4 is 2131296663 and item6 is 2131296664. So item1 + (n - 1)
   * gives the right id only for n from 1 to 4. For n = 5 it yields 2131296664, which is item6, and
   * every later number is off by one.
   */
  public static final int item1 = 2131296660;
  
  public static final int item2 = 2131296661;
  
  public static final int item3 = 2131296662;
  
  public static final int item4 = 2131296663;
  
  public static final int item6 = 2131296664;
  
  public static final int item7 = 2131296665;
  
  public static final int item8 = 2131296666;
  
  public static final int item9 = 2131296667;
  
  public static final int item_bg = 2131296668;
  
  /**
   * Shares its spelling tail with ksad_item_touch_helper_previous_elevation (2131297097) but is a
   * separate number (2131296671). Setting or reading one never touches the other.
   */
  public static final int item_touch_helper_previous_elevation = 2131296671;
  
  public static final int iv_app_icon = 2131296676;
  
  public static final int iv_cover = 2131296691;
  
  public static final int iv_detail_back = 2131296695;
  
  public static final int iv_ic = 2131296704;
  
  public static final int iv_ic_launcher = 2131296705;
  
  public static final int iv_icon = 2131296706;
  
  public static final int iv_privacy_back = 2131296717;
  
  public static final int iv_vip_icon = 2131296739;
  
  public static final int jumpToEnd = 2131296743;
  
  public static final int jumpToStart = 2131296744;
  
  /**
   * These names begin with kasd_, not ksad_, so they sort and number ahead of the ksad_ block that
   * starts at 2131296754. A search or refactor keyed only on the ksad_ prefix skips these eight
   * constants.
   */
  public static final int kasd_comment_bottom_ad_author_name = 2131296746;
  
  public static final int kasd_comment_bottom_ad_close_btn = 2131296747;
  
  public static final int kasd_comment_bottom_ad_close_btn_icon = 2131296748;
  
  public static final int kasd_comment_bottom_ad_content = 2131296749;
  
  public static final int kasd_comment_bottom_ad_divider = 2131296750;
  
  public static final int kasd_comment_bottom_ad_layout = 2131296751;
  
  public static final int kasd_comment_bottom_ad_link_btn = 2131296752;
  
  public static final int kasd_comment_bottom_ad_link_btn_layout = 2131296753;
  
  /**
   * Start of the longest run of constants sharing one prefix. It spans
   * ksad_actionbar_author_container at 2131296754 to ksad_web_view_container at 2131297451, with
   * values rising one by one through the run.
   */
  public static final int ksad_actionbar_author_container = 2131296754;
  
  public static final int ksad_actionbar_author_icon = 2131296755;
  
  public static final int ksad_actionbar_author_name = 2131296756;
  
  public static final int ksad_actionbar_black_style_h5 = 2131296757;
  
  public static final int ksad_actionbar_container = 2131296758;
  
  public static final int ksad_actionbar_landscape_vertical = 2131296759;
  
  public static final int ksad_actionbar_logo = 2131296760;
  
  public static final int ksad_actionbar_portrait_horizontal = 2131296761;
  
  public static final int ksad_actionbar_web_card = 2131296762;
  
  public static final int ksad_ad_author_icon = 2131296763;
  
  public static final int ksad_ad_author_name = 2131296764;
  
  public static final int ksad_ad_convert_btn = 2131296765;
  
  public static final int ksad_ad_convert_container = 2131296766;
  
  public static final int ksad_ad_convert_icon = 2131296767;
  
  public static final int ksad_ad_convert_text = 2131296768;
  
  public static final int ksad_ad_cover_bg = 2131296769;
  
  public static final int ksad_ad_cover_container = 2131296770;
  
  public static final int ksad_ad_cover_img = 2131296771;
  
  public static final int ksad_ad_desc = 2131296772;
  
  public static final int ksad_ad_dislike = 2131296773;
  
  public static final int ksad_ad_dislike_logo = 2131296774;
  
  public static final int ksad_ad_download_container = 2131296775;
  
  public static final int ksad_ad_h5_container = 2131296776;
  
  public static final int ksad_ad_image = 2131296777;
  
  public static final int ksad_ad_image_left = 2131296778;
  
  public static final int ksad_ad_image_mid = 2131296779;
  
  public static final int ksad_ad_image_right = 2131296780;
  
  public static final int ksad_ad_interstitial_logo = 2131296781;
  
  public static final int ksad_ad_label_play_bar = 2131296782;
  
  public static final int ksad_ad_light_convert_btn = 2131296783;
  
  public static final int ksad_ad_logo = 2131296784;
  
  public static final int ksad_ad_normal_container = 2131296785;
  
  public static final int ksad_ad_normal_convert_btn = 2131296786;
  
  public static final int ksad_ad_normal_des = 2131296787;
  
  public static final int ksad_ad_normal_logo = 2131296788;
  
  public static final int ksad_ad_normal_title = 2131296789;
  
  public static final int ksad_ad_web_front_page = 2131296790;
  
  public static final int ksad_aggregate_web_ad_icon = 2131296791;
  
  public static final int ksad_aggregate_web_navi_back = 2131296792;
  
  public static final int ksad_aggregate_web_root = 2131296793;
  
  public static final int ksad_aggregate_web_titlebar = 2131296794;
  
  public static final int ksad_aggregate_webview = 2131296795;
  
  public static final int ksad_app_ad_desc = 2131296796;
  
  public static final int ksad_app_container = 2131296797;
  
  public static final int ksad_app_desc = 2131296798;
  
  public static final int ksad_app_download = 2131296799;
  
  public static final int ksad_app_download_btn = 2131296800;
  
  public static final int ksad_app_download_btn_cover = 2131296801;
  
  public static final int ksad_app_download_btn_text = 2131296802;
  
  public static final int ksad_app_download_count = 2131296803;
  
  public static final int ksad_app_icon = 2131296804;
  
  public static final int ksad_app_introduce = 2131296805;
  
  public static final int ksad_app_name = 2131296806;
  
  public static final int ksad_app_score = 2131296807;
  
  public static final int ksad_app_title = 2131296808;
  
  public static final int ksad_author_button_container = 2131296809;
  
  public static final int ksad_author_guide_icon = 2131296810;
  
  public static final int ksad_author_icon = 2131296811;
  
  public static final int ksad_author_icon_container = 2131296812;
  
  public static final int ksad_back_btn = 2131296813;
  
  public static final int ksad_blur_video_cover = 2131296814;
  
  public static final int ksad_bottom_adtag = 2131296815;
  
  public static final int ksad_bottom_author_name = 2131296816;
  
  public static final int ksad_bottom_author_name_container = 2131296817;
  
  public static final int ksad_bottom_bar_container = 2131296818;
  
  public static final int ksad_bottom_container = 2131296819;
  
  public static final int ksad_bottom_content_container = 2131296820;
  
  public static final int ksad_bottom_content_describe = 2131296821;
  
  public static final int ksad_bottom_loading_animation_view = 2131296822;
  
  public static final int ksad_bottom_marquee_tip = 2131296823;
  
  public static final int ksad_bottom_play_times = 2131296824;
  
  public static final int ksad_bottom_shadow = 2131296825;
  
  public static final int ksad_card_ad_desc = 2131296826;
  
  public static final int ksad_card_app_close = 2131296827;
  
  public static final int ksad_card_app_container = 2131296828;
  
  public static final int ksad_card_app_desc = 2131296829;
  
  public static final int ksad_card_app_download_btn = 2131296830;
  
  public static final int ksad_card_app_download_count = 2131296831;
  
  public static final int ksad_card_app_icon = 2131296832;
  
  public static final int ksad_card_app_name = 2131296833;
  
  public static final int ksad_card_app_score = 2131296834;
  
  public static final int ksad_card_app_score_container = 2131296835;
  
  public static final int ksad_card_close = 2131296836;
  
  public static final int ksad_card_h5_container = 2131296837;
  
  public static final int ksad_card_h5_open_btn = 2131296838;
  
  public static final int ksad_card_logo = 2131296839;
  
  public static final int ksad_center_loading_anim = 2131296840;
  
  public static final int ksad_center_loading_animation_view = 2131296841;
  
  public static final int ksad_click_mask = 2131296842;
  
  public static final int ksad_close_btn = 2131296843;
  
  public static final int ksad_comment_list_footer_tip = 2131296844;
  
  public static final int ksad_comment_list_header_ad_item = 2131296845;
  
  public static final int ksad_comment_page_loading = 2131296846;
  
  public static final int ksad_container = 2131296847;
  
  public static final int ksad_content_alliance_bottom_panel_layout = 2131296848;
  
  public static final int ksad_content_alliance_trend_title = 2131296849;
  
  public static final int ksad_content_alliance_trend_type = 2131296850;
  
  public static final int ksad_content_alliance_tube_episode_name = 2131296851;
  
  public static final int ksad_content_alliance_tube_title = 2131296852;
  
  public static final int ksad_content_container = 2131296853;
  
  public static final int ksad_content_home_author_id = 2131296854;
  
  public static final int ksad_content_more_report_dislike_content_item = 2131296855;
  
  public static final int ksad_continue_btn = 2131296856;
  
  public static final int ksad_coupon_entry = 2131296857;
  
  public static final int ksad_coupon_entry_amount_layout = 2131296858;
  
  public static final int ksad_coupon_entry_close_btn = 2131296859;
  
  public static final int ksad_coupon_entry_container = 2131296860;
  
  public static final int ksad_coupon_entry_coupon_play_limit = 2131296861;
  
  public static final int ksad_coupon_entry_current_play_count = 2131296862;
  
  public static final int ksad_coupon_entry_current_total_amount = 2131296863;
  
  public static final int ksad_coupon_entry_image = 2131296864;
  
  public static final int ksad_coupon_entry_image_lottie = 2131296865;
  
  public static final int ksad_coupon_entry_play_count_layout = 2131296866;
  
  public static final int ksad_cover_container = 2131296867;
  
  public static final int ksad_data_flow_container = 2131296868;
  
  public static final int ksad_data_flow_play_btn = 2131296869;
  
  public static final int ksad_data_flow_play_tip = 2131296870;
  
  public static final int ksad_detail_aggregate_ad_link_btn = 2131296871;
  
  public static final int ksad_detail_aggregate_entrance_ad_icon = 2131296872;
  
  public static final int ksad_detail_aggregate_entrance_author_img = 2131296873;
  
  public static final int ksad_detail_aggregate_entrance_author_title = 2131296874;
  
  public static final int ksad_detail_aggregate_entrance_close_btn = 2131296875;
  
  public static final int ksad_detail_aggregate_entrance_des = 2131296876;
  
  public static final int ksad_detail_aggregate_entrance_layout = 2131296877;
  
  public static final int ksad_detail_aggregate_entrance_layout_vs = 2131296878;
  
  public static final int ksad_detail_call_btn = 2131296879;
  
  public static final int ksad_detail_close_btn = 2131296880;
  
  public static final int ksad_detail_reward_icon = 2131296881;
  
  public static final int ksad_detail_reward_icon_new = 2131296882;
  
  public static final int ksad_detail_reward_tip_new = 2131296883;
  
  public static final int ksad_dialog_panel_content = 2131296884;
  
  public static final int ksad_dialog_panel_content_layout = 2131296885;
  
  public static final int ksad_dialog_panel_negative_button = 2131296886;
  
  public static final int ksad_dialog_panel_positive_button = 2131296887;
  
  public static final int ksad_dialog_panel_title = 2131296888;
  
  public static final int ksad_dialog_panel_top_image = 2131296889;
  
  public static final int ksad_download_bar = 2131296890;
  
  public static final int ksad_download_bar_cover = 2131296891;
  
  public static final int ksad_download_container = 2131296892;
  
  public static final int ksad_download_control_bg_image = 2131296893;
  
  public static final int ksad_download_control_btn = 2131296894;
  
  public static final int ksad_download_control_view = 2131296895;
  
  public static final int ksad_download_icon = 2131296896;
  
  public static final int ksad_download_install = 2131296897;
  
  public static final int ksad_download_name = 2131296898;
  
  public static final int ksad_download_percent_num = 2131296899;
  
  public static final int ksad_download_progress = 2131296900;
  
  public static final int ksad_download_progress_cover = 2131296901;
  
  public static final int ksad_download_size = 2131296902;
  
  public static final int ksad_download_status = 2131296903;
  
  public static final int ksad_download_tips_web_card_webView = 2131296904;
  
  public static final int ksad_download_title_view = 2131296905;
  
  public static final int ksad_draw_h5_logo = 2131296906;
  
  public static final int ksad_draw_tailframe_logo = 2131296907;
  
  /**
   * Used as spelled here; a reference with any other spelling is a compile error rather than a
   * silent mismatch, because every id is a named field.
   */
  public static final int ksad_empty_contaienr = 2131296908;
  
  public static final int ksad_end_close_btn = 2131296909;
  
  public static final int ksad_end_left_call_btn = 2131296910;
  
  public static final int ksad_end_reward_icon = 2131296911;
  
  public static final int ksad_end_reward_icon_layout = 2131296912;
  
  public static final int ksad_end_reward_icon_new_left = 2131296913;
  
  public static final int ksad_end_reward_icon_new_right = 2131296914;
  
  public static final int ksad_end_right_call_btn = 2131296915;
  
  public static final int ksad_entry2_photoleft = 2131296916;
  
  public static final int ksad_entry2_photoright = 2131296917;
  
  public static final int ksad_entry_viewpager = 2131296918;
  
  public static final int ksad_entryitem4_background = 2131296919;
  
  public static final int ksad_entryitem4_container = 2131296920;
  
  public static final int ksad_entryitem4_duration = 2131296921;
  
  public static final int ksad_entryitem4_thumb = 2131296922;
  
  public static final int ksad_entryitem4_title = 2131296923;
  
  public static final int ksad_entryitem5_container = 2131296924;
  
  public static final int ksad_entryitem5_like_count = 2131296925;
  
  public static final int ksad_entryitem5_thumb = 2131296926;
  
  public static final int ksad_entryitem5_title = 2131296927;
  
  public static final int ksad_entryitem_ad_app_icon = 2131296928;
  
  public static final int ksad_entryitem_ad_bottom_viewstub = 2131296929;
  
  public static final int ksad_entryitem_ad_btn = 2131296930;
  
  public static final int ksad_entryitem_ad_btn_container = 2131296931;
  
  public static final int ksad_entryitem_ad_layout = 2131296932;
  
  public static final int ksad_entryitem_ad_mark = 2131296933;
  
  public static final int ksad_entryitem_ad_text = 2131296934;
  
  public static final int ksad_entryitem_background = 2131296935;
  
  public static final int ksad_entryitem_lickcount = 2131296936;
  
  public static final int ksad_entryitem_lookmore = 2131296937;
  
  public static final int ksad_entryitem_photocover = 2131296938;
  
  public static final int ksad_entryitem_playbtn = 2131296939;
  
  public static final int ksad_entryitem_title = 2131296940;
  
  public static final int ksad_error_container = 2131296941;
  
  public static final int ksad_error_img = 2131296942;
  
  public static final int ksad_error_retry_btn = 2131296943;
  
  public static final int ksad_error_sub_title = 2131296944;
  
  public static final int ksad_error_tip = 2131296945;
  
  public static final int ksad_error_title = 2131296946;
  
  public static final int ksad_exit_intercept_content_layout = 2131296947;
  
  public static final int ksad_exit_intercept_dialog_layout = 2131296948;
  
  public static final int ksad_feed_ad_label = 2131296949;
  
  public static final int ksad_feed_item_author_icon = 2131296950;
  
  public static final int ksad_feed_item_author_like_count = 2131296951;
  
  public static final int ksad_feed_item_author_name = 2131296952;
  
  public static final int ksad_feed_item_blur_bg = 2131296953;
  
  public static final int ksad_feed_item_close = 2131296954;
  
  public static final int ksad_feed_item_cover = 2131296955;
  
  public static final int ksad_feed_item_photo_desc = 2131296956;
  
  public static final int ksad_feed_item_root = 2131296957;
  
  public static final int ksad_feed_logo = 2131296958;
  
  public static final int ksad_feed_video_container = 2131296959;
  
  public static final int ksad_feedback_content_edit = 2131296960;
  
  public static final int ksad_feedback_content_edit_counter = 2131296961;
  
  public static final int ksad_feedback_content_label = 2131296962;
  
  public static final int ksad_feedback_phone_num_edit = 2131296963;
  
  public static final int ksad_feedback_phone_num_label = 2131296964;
  
  public static final int ksad_feedback_submit_btn = 2131296965;
  
  public static final int ksad_feedback_titlebar_line = 2131296966;
  
  public static final int ksad_feekback_center_loading_anim = 2131296967;
  
  public static final int ksad_feekback_loading_container = 2131296968;
  
  public static final int ksad_foreground_cover = 2131296969;
  
  public static final int ksad_fragment_container = 2131296970;
  
  /**
   * Distinct from glide_custom_view_target_tag (2131296605) declared earlier. Code storing data
   * under one of these ids does not find it under the other.
   */
  public static final int ksad_glide_custom_view_target_tag = 2131296971;
  
  public static final int ksad_guider_left_anim = 2131296972;
  
  public static final int ksad_guider_left_title = 2131296973;
  
  public static final int ksad_guider_mask = 2131296974;
  
  public static final int ksad_guider_up_anim = 2131296975;
  
  public static final int ksad_guider_up_title = 2131296976;
  
  public static final int ksad_h5_ad_desc = 2131296977;
  
  public static final int ksad_h5_container = 2131296978;
  
  public static final int ksad_h5_desc = 2131296979;
  
  public static final int ksad_h5_open = 2131296980;
  
  public static final int ksad_h5_open_btn = 2131296981;
  
  public static final int ksad_h5_open_cover = 2131296982;
  
  public static final int ksad_home_banner_ad_content = 2131296983;
  
  public static final int ksad_home_banner_ad_img = 2131296984;
  
  public static final int ksad_home_banner_ad_layout = 2131296985;
  
  public static final int ksad_home_banner_ad_link_btn = 2131296986;
  
  public static final int ksad_home_banner_ad_link_btn_layout = 2131296987;
  
  public static final int ksad_home_banner_close_btn = 2131296988;
  
  public static final int ksad_home_banner_layout = 2131296989;
  
  public static final int ksad_home_banner_layout_vs = 2131296990;
  
  public static final int ksad_home_bottom_ad_banner_web = 2131296991;
  
  public static final int ksad_home_bottom_banner_layout_vs = 2131296992;
  
  public static final int ksad_home_content_layout = 2131296993;
  
  public static final int ksad_home_interstitial_ad_container = 2131296994;
  
  public static final int ksad_home_interstitial_ad_web_view = 2131296995;
  
  public static final int ksad_home_open_coupon_web_view = 2131296996;
  
  public static final int ksad_home_open_coupon_webview_container = 2131296997;
  
  public static final int ksad_home_profile_author_icon = 2131296998;
  
  public static final int ksad_home_profile_author_name = 2131296999;
  
  public static final int ksad_home_profile_author_photo_count = 2131297000;
  
  public static final int ksad_home_profile_bottom_layout = 2131297001;
  
  public static final int ksad_home_profile_layout = 2131297002;
  
  public static final int ksad_home_profile_recycler_view = 2131297003;
  
  public static final int ksad_home_profile_title = 2131297004;
  
  public static final int ksad_home_root_container = 2131297005;
  
  public static final int ksad_horizontal_back_btn = 2131297006;
  
  public static final int ksad_horizontal_detail_bottom_bg = 2131297007;
  
  public static final int ksad_horizontal_detail_top_bg = 2131297008;
  
  public static final int ksad_horizontal_detail_total_bg = 2131297009;
  
  public static final int ksad_horizontal_detail_video_bottom_controller = 2131297010;
  
  public static final int ksad_horizontal_detail_video_bottom_controller_play = 2131297011;
  
  public static final int ksad_horizontal_detail_video_bottom_controller_play_time = 2131297012;
  
  public static final int ksad_horizontal_detail_video_bottom_controller_progress = 2131297013;
  
  public static final int ksad_horizontal_detail_video_bottom_controller_total_time = 2131297014;
  
  public static final int ksad_horizontal_detail_video_bottom_progress = 2131297015;
  
  public static final int ksad_horizontal_detail_video_error_btn = 2131297016;
  
  public static final int ksad_horizontal_detail_video_error_content = 2131297017;
  
  public static final int ksad_horizontal_detail_video_error_layout = 2131297018;
  
  public static final int ksad_horizontal_detail_video_related_bg_img = 2131297019;
  
  public static final int ksad_horizontal_detail_video_related_header_arrow = 2131297020;
  
  public static final int ksad_horizontal_detail_video_related_header_date = 2131297021;
  
  public static final int ksad_horizontal_detail_video_related_header_desc = 2131297022;
  
  public static final int ksad_horizontal_detail_video_related_header_desc_layout = 2131297023;
  
  public static final int ksad_horizontal_detail_video_related_header_layout = 2131297024;
  
  public static final int ksad_horizontal_detail_video_related_header_watch_time = 2131297025;
  
  public static final int ksad_horizontal_detail_video_related_item_author = 2131297026;
  
  public static final int ksad_horizontal_detail_video_related_item_cover = 2131297027;
  
  public static final int ksad_horizontal_detail_video_related_item_time = 2131297028;
  
  public static final int ksad_horizontal_detail_video_related_item_title = 2131297029;
  
  public static final int ksad_horizontal_detail_video_related_item_view = 2131297030;
  
  public static final int ksad_horizontal_detail_video_related_item_watch_count = 2131297031;
  
  public static final int ksad_horizontal_detail_video_related_loading_bg = 2131297032;
  
  public static final int ksad_horizontal_detail_video_related_page_loading = 2131297033;
  
  public static final int ksad_horizontal_detail_video_related_recycler_view = 2131297034;
  
  public static final int ksad_horizontal_detail_video_related_suggest_log_view = 2131297035;
  
  public static final int ksad_horizontal_detail_video_replay_btn = 2131297036;
  
  public static final int ksad_horizontal_detail_video_water_mark = 2131297037;
  
  public static final int ksad_horizontal_feed_item_author_name = 2131297038;
  
  public static final int ksad_horizontal_feed_item_close = 2131297039;
  
  public static final int ksad_horizontal_feed_item_cover = 2131297040;
  
  /**
   * The three cover constants run consecutively (2131297041 to 2131297043) and sit directly after
   * ksad_horizontal_feed_item_cover (2131297040). The unsuffixed name is a fourth, separate id,
   * not an alias for cover_1.
   */
  public static final int ksad_horizontal_feed_item_cover_1 = 2131297041;
  
  public static final int ksad_horizontal_feed_item_cover_2 = 2131297042;
  
  public static final int ksad_horizontal_feed_item_cover_3 = 2131297043;
  
  public static final int ksad_horizontal_feed_item_cover_bg = 2131297044;
  
  public static final int ksad_horizontal_feed_item_publish_date = 2131297045;
  
  public static final int ksad_horizontal_feed_item_root = 2131297046;
  
  public static final int ksad_horizontal_feed_item_suggest_log = 2131297047;
  
  public static final int ksad_horizontal_feed_item_title = 2131297048;
  
  public static final int ksad_horizontal_feed_item_video_author_icon = 2131297049;
  
  public static final int ksad_horizontal_feed_item_video_author_name = 2131297050;
  
  public static final int ksad_horizontal_feed_item_video_bg_img = 2131297051;
  
  public static final int ksad_horizontal_feed_item_video_img = 2131297052;
  
  public static final int ksad_horizontal_feed_item_video_like_count = 2131297053;
  
  public static final int ksad_horizontal_feed_item_video_time = 2131297054;
  
  public static final int ksad_horizontal_feed_item_video_video = 2131297055;
  
  public static final int ksad_horizontal_feed_item_video_watch_time = 2131297056;
  
  public static final int ksad_horizontal_feed_refresh_layout = 2131297057;
  
  public static final int ksad_horizontal_fragment_container = 2131297058;
  
  public static final int ksad_horizontal_play_end_web_card = 2131297059;
  
  public static final int ksad_horizontal_refresh_lottie = 2131297060;
  
  public static final int ksad_horizontal_refresh_view = 2131297061;
  
  public static final int ksad_horizontal_video_center_play = 2131297062;
  
  public static final int ksad_horizontal_video_container = 2131297063;
  
  public static final int ksad_horizontal_video_desc_author_icon = 2131297064;
  
  public static final int ksad_horizontal_video_desc_author_name = 2131297065;
  
  public static final int ksad_horizontal_video_desc_like_count = 2131297066;
  
  public static final int ksad_horizontal_video_desc_view = 2131297067;
  
  public static final int ksad_horizontal_video_first_frame = 2131297068;
  
  public static final int ksad_horizontal_video_first_frame_bg_img = 2131297069;
  
  public static final int ksad_horizontal_video_player = 2131297070;
  
  public static final int ksad_horizontal_video_player_view = 2131297071;
  
  public static final int ksad_horizontal_video_related_fragment_container = 2131297072;
  
  public static final int ksad_host_list = 2131297073;
  
  public static final int ksad_hot_list_item_cover_img = 2131297074;
  
  public static final int ksad_hot_list_item_icon = 2131297075;
  
  public static final int ksad_hot_list_item_rank = 2131297076;
  
  public static final int ksad_hot_list_item_rank_label = 2131297077;
  
  public static final int ksad_hot_list_item_title = 2131297078;
  
  public static final int ksad_hot_list_item_video_count = 2131297079;
  
  public static final int ksad_hot_list_item_view_count = 2131297080;
  
  public static final int ksad_image_container = 2131297081;
  
  public static final int ksad_install_tips_close = 2131297082;
  
  public static final int ksad_install_tips_content = 2131297083;
  
  public static final int ksad_install_tips_icon = 2131297084;
  
  public static final int ksad_install_tips_install = 2131297085;
  
  public static final int ksad_interactive_landing_page_container = 2131297086;
  
  public static final int ksad_interstitial_close = 2131297087;
  
  public static final int ksad_interstitial_count_down = 2131297088;
  
  public static final int ksad_interstitial_desc = 2131297089;
  
  public static final int ksad_interstitial_download_btn = 2131297090;
  
  public static final int ksad_interstitial_logo = 2131297091;
  
  public static final int ksad_interstitial_mute = 2131297092;
  
  public static final int ksad_interstitial_native = 2131297093;
  
  public static final int ksad_interstitial_play = 2131297094;
  
  public static final int ksad_interstitial_play_end = 2131297095;
  
  public static final int ksad_interstitial_playing = 2131297096;
  
  /**
   * Counterpart of item_touch_helper_previous_elevation with a different number; the two never
   * share a value.
   */
  public static final int ksad_item_touch_helper_previous_elevation = 2131297097;
  
  public static final int ksad_js_bottom = 2131297098;
  
  public static final int ksad_js_slide_black = 2131297099;
  
  public static final int ksad_js_top = 2131297100;
  
  public static final int ksad_kwad_active_webview = 2131297101;
  
  public static final int ksad_kwad_active_webview_container = 2131297102;
  
  public static final int ksad_kwad_adwebview = 2131297103;
  
  public static final int ksad_kwad_titlebar = 2131297104;
  
  public static final int ksad_kwad_titlebar_back_btn = 2131297105;
  
  public static final int ksad_kwad_titlebar_lefimg = 2131297106;
  
  public static final int ksad_kwad_titlebar_right_btn = 2131297107;
  
  public static final int ksad_kwad_titlebar_title = 2131297108;
  
  public static final int ksad_kwad_web_navi_back = 2131297109;
  
  public static final int ksad_kwad_web_navi_close = 2131297110;
  
  public static final int ksad_kwad_web_title_bar = 2131297111;
  
  public static final int ksad_kwad_web_titlebar = 2131297112;
  
  public static final int ksad_landing_page_container = 2131297113;
  
  public static final int ksad_landing_page_root = 2131297114;
  
  public static final int ksad_light_progress = 2131297115;
  
  public static final int ksad_live_border_anim = 2131297116;
  
  public static final int ksad_live_entry_icon = 2131297117;
  
  public static final int ksad_live_tip_icon = 2131297118;
  
  public static final int ksad_load_error_img = 2131297119;
  
  public static final int ksad_load_error_tip = 2131297120;
  
  public static final int ksad_load_error_title = 2131297121;
  
  public static final int ksad_loading_anim = 2131297122;
  
  public static final int ksad_loading_lottie = 2131297123;
  
  public static final int ksad_loading_tip = 2131297124;
  
  public static final int ksad_loading_view = 2131297125;
  
  public static final int ksad_login_back = 2131297126;
  
  public static final int ksad_login_webview_container = 2131297127;
  
  public static final int ksad_logo_container = 2131297128;
  
  public static final int ksad_logo_icon = 2131297129;
  
  public static final int ksad_logo_text = 2131297130;
  
  public static final int ksad_message_toast_txt = 2131297131;
  
  public static final int ksad_middle_end_card = 2131297132;
  
  public static final int ksad_middle_end_card_native = 2131297133;
  
  public static final int ksad_middle_end_card_webview_container = 2131297134;
  
  public static final int ksad_mini_web_card_container = 2131297135;
  
  public static final int ksad_mini_web_card_webView = 2131297136;
  
  public static final int ksad_more_btn = 2131297137;
  
  public static final int ksad_more_report_dislike_close_btn = 2131297138;
  
  public static final int ksad_more_report_dislike_commit_btn = 2131297139;
  
  public static final int ksad_more_report_dislike_content_layout = 2131297140;
  
  public static final int ksad_more_report_dislike_panel_layout = 2131297141;
  
  public static final int ksad_more_report_dislike_panel_tilte = 2131297142;
  
  public static final int ksad_more_report_dislike_title_layout = 2131297143;
  
  public static final int ksad_news_ad_container = 2131297144;
  
  public static final int ksad_news_expand_btn = 2131297145;
  
  public static final int ksad_news_expand_container = 2131297146;
  
  public static final int ksad_news_item_ad_label = 2131297147;
  
  public static final int ksad_news_item_author_name = 2131297148;
  
  public static final int ksad_news_item_close = 2131297149;
  
  public static final int ksad_news_item_convert_btn = 2131297150;
  
  public static final int ksad_news_item_convert_icon = 2131297151;
  
  public static final int ksad_news_item_cover = 2131297152;
  
  public static final int ksad_news_item_date = 2131297153;
  
  public static final int ksad_news_item_divider = 2131297154;
  
  public static final int ksad_news_item_root = 2131297155;
  
  public static final int ksad_news_item_title = 2131297156;
  
  public static final int ksad_news_suggest_log_view = 2131297157;
  
  public static final int ksad_news_web_view = 2131297158;
  
  public static final int ksad_no_more_tip = 2131297159;
  
  public static final int ksad_normal_text = 2131297160;
  
  public static final int ksad_other_loading_anim = 2131297161;
  
  public static final int ksad_page_close = 2131297162;
  
  public static final int ksad_page_content = 2131297163;
  
  public static final int ksad_page_float_close = 2131297164;
  
  public static final int ksad_page_loading = 2131297165;
  
  public static final int ksad_page_space = 2131297166;
  
  public static final int ksad_page_title_bar = 2131297167;
  
  public static final int ksad_patch_ad_app_status = 2131297168;
  
  public static final int ksad_patch_ad_close_btn = 2131297169;
  
  public static final int ksad_patch_ad_mark = 2131297170;
  
  public static final int ksad_patch_ad_mid_line = 2131297171;
  
  public static final int ksad_patch_ad_title = 2131297172;
  
  public static final int ksad_patch_ad_view_stub = 2131297173;
  
  public static final int ksad_patch_icon = 2131297174;
  
  public static final int ksad_photo_bottom_panel_buttons_layout = 2131297175;
  
  public static final int ksad_photo_bottom_panel_cancel_button = 2131297176;
  
  public static final int ksad_photo_comment_bottom_ad_panel = 2131297177;
  
  public static final int ksad_photo_comment_button = 2131297178;
  
  public static final int ksad_photo_comment_count_text = 2131297179;
  
  public static final int ksad_photo_comment_frame = 2131297180;
  
  public static final int ksad_photo_comment_item_avatar = 2131297181;
  
  public static final int ksad_photo_comment_item_comment = 2131297182;
  
  public static final int ksad_photo_comment_item_content_frame = 2131297183;
  
  public static final int ksad_photo_comment_item_created_time = 2131297184;
  
  public static final int ksad_photo_comment_item_flag_img = 2131297185;
  
  public static final int ksad_photo_comment_item_like_frame = 2131297186;
  
  public static final int ksad_photo_comment_item_name = 2131297187;
  
  public static final int ksad_photo_comment_item_self_img = 2131297188;
  
  public static final int ksad_photo_comment_like_animation_view = 2131297189;
  
  public static final int ksad_photo_comment_like_button_image = 2131297190;
  
  public static final int ksad_photo_comment_like_count_text = 2131297191;
  
  public static final int ksad_photo_comment_list_content = 2131297192;
  
  public static final int ksad_photo_comment_list_panel = 2131297193;
  
  public static final int ksad_photo_comment_list_panel_close = 2131297194;
  
  public static final int ksad_photo_comment_list_panel_layout = 2131297195;
  
  public static final int ksad_photo_comment_list_panel_title = 2131297196;
  
  public static final int ksad_photo_comment_list_space = 2131297197;
  
  public static final int ksad_photo_debug_view = 2131297198;
  
  public static final int ksad_photo_detail_bottom_toolbar = 2131297199;
  
  public static final int ksad_photo_detail_wallpaper_enter = 2131297200;
  
  public static final int ksad_photo_func_button_image = 2131297201;
  
  public static final int ksad_photo_func_button_text = 2131297202;
  
  public static final int ksad_photo_hot_enter_label = 2131297203;
  
  public static final int ksad_photo_hot_scroll_more_hot_label = 2131297204;
  
  public static final int ksad_photo_hot_up_arrow = 2131297205;
  
  public static final int ksad_photo_like_animation_view = 2131297206;
  
  public static final int ksad_photo_like_button_image = 2131297207;
  
  public static final int ksad_photo_like_count_text = 2131297208;
  
  public static final int ksad_photo_more_button = 2131297209;
  
  public static final int ksad_photo_related_cover = 2131297210;
  
  public static final int ksad_photo_related_cover_layout = 2131297211;
  
  public static final int ksad_photo_related_look_layout = 2131297212;
  
  public static final int ksad_photo_trend_container = 2131297213;
  
  public static final int ksad_photo_tube_title_container = 2131297214;
  
  public static final int ksad_photo_widget_ad_icon = 2131297215;
  
  public static final int ksad_photo_widget_ad_tips = 2131297216;
  
  public static final int ksad_photo_widget_download_bg = 2131297217;
  
  public static final int ksad_photo_widget_download_text = 2131297218;
  
  public static final int ksad_play_detail_top_toolbar = 2131297219;
  
  public static final int ksad_play_end_top_toolbar = 2131297220;
  
  public static final int ksad_play_end_web_card = 2131297221;
  
  public static final int ksad_play_end_web_card_container = 2131297222;
  
  public static final int ksad_play_web_card_webView = 2131297223;
  
  public static final int ksad_playable_webview = 2131297224;
  
  public static final int ksad_preload_container = 2131297225;
  
  public static final int ksad_product_name = 2131297226;
  
  public static final int ksad_profile_appbar = 2131297227;
  
  public static final int ksad_profile_author_icon = 2131297228;
  
  public static final int ksad_profile_author_name = 2131297229;
  
  public static final int ksad_profile_back = 2131297230;
  
  public static final int ksad_profile_fans = 2131297231;
  
  public static final int ksad_profile_fans_count = 2131297232;
  
  public static final int ksad_profile_follow = 2131297233;
  
  public static final int ksad_profile_follow_count = 2131297234;
  
  public static final int ksad_profile_header_bg = 2131297235;
  
  public static final int ksad_profile_item_root = 2131297236;
  
  public static final int ksad_profile_left_back = 2131297237;
  
  public static final int ksad_profile_left_back_normal = 2131297238;
  
  public static final int ksad_profile_left_back_shadow = 2131297239;
  
  public static final int ksad_profile_like_count = 2131297240;
  
  public static final int ksad_profile_like_icon = 2131297241;
  
  public static final int ksad_profile_net_error_tips_layout = 2131297242;
  
  public static final int ksad_profile_right_btn = 2131297243;
  
  public static final int ksad_profile_title = 2131297244;
  
  public static final int ksad_profile_title_bar = 2131297245;
  
  public static final int ksad_profile_video_img = 2131297246;
  
  public static final int ksad_profile_view_pager = 2131297247;
  
  public static final int ksad_profile_watched_tip = 2131297248;
  
  public static final int ksad_progress_bar = 2131297249;
  
  public static final int ksad_progress_bg = 2131297250;
  
  public static final int ksad_progress_container = 2131297251;
  
  public static final int ksad_progress_panel_progress = 2131297252;
  
  public static final int ksad_progress_panel_text = 2131297253;
  
  public static final int ksad_pull_to_refresh_animation_view = 2131297254;
  
  public static final int ksad_pull_to_refresh_text = 2131297255;
  
  public static final int ksad_recycler_container = 2131297256;
  
  public static final int ksad_recycler_view = 2131297257;
  
  public static final int ksad_refresh_layout = 2131297258;
  
  public static final int ksad_related_close_button = 2131297259;
  
  public static final int ksad_related_container = 2131297260;
  
  public static final int ksad_related_like_count = 2131297261;
  
  public static final int ksad_related_like_icon = 2131297262;
  
  public static final int ksad_related_panel = 2131297263;
  
  public static final int ksad_related_panel_view_stub = 2131297264;
  
  public static final int ksad_related_recycler_view = 2131297265;
  
  public static final int ksad_related_space = 2131297266;
  
  public static final int ksad_related_title = 2131297267;
  
  public static final int ksad_related_video_cover = 2131297268;
  
  public static final int ksad_related_video_item_root = 2131297269;
  
  public static final int ksad_retry_btn = 2131297270;
  
  public static final int ksad_reward_container_new = 2131297271;
  
  public static final int ksad_reward_mini_card_close = 2131297272;
  
  public static final int ksad_reward_preview_skip_time = 2131297273;
  
  public static final int ksad_root_container = 2131297274;
  
  public static final int ksad_score_fifth = 2131297275;
  
  public static final int ksad_score_fourth = 2131297276;
  
  public static final int ksad_shoot_refresh_view = 2131297277;
  
  public static final int ksad_skip_icon = 2131297278;
  
  public static final int ksad_skip_view_divider = 2131297279;
  
  public static final int ksad_skip_view_skip = 2131297280;
  
  public static final int ksad_skip_view_timer = 2131297281;
  
  public static final int ksad_slide_left_guide = 2131297282;
  
  public static final int ksad_slide_left_guide_view_stub = 2131297283;
  
  public static final int ksad_slide_play_like_image = 2131297284;
  
  public static final int ksad_slide_play_view_pager = 2131297285;
  
  public static final int ksad_slide_profile_container = 2131297286;
  
  public static final int ksad_slide_profile_cover = 2131297287;
  
  public static final int ksad_slide_profile_selected = 2131297288;
  
  public static final int ksad_slide_profile_video_play_btn = 2131297289;
  
  public static final int ksad_slide_shoot_refresh_view = 2131297290;
  
  public static final int ksad_slide_up_guide = 2131297291;
  
  public static final int ksad_slide_up_guide_view_stub = 2131297292;
  
  public static final int ksad_space = 2131297293;
  
  public static final int ksad_splash_background = 2131297294;
  
  public static final int ksad_splash_close_btn = 2131297295;
  
  public static final int ksad_splash_foreground = 2131297296;
  
  public static final int ksad_splash_frame = 2131297297;
  
  public static final int ksad_splash_logo_container = 2131297298;
  
  public static final int ksad_splash_preload_tips = 2131297299;
  
  public static final int ksad_splash_root_container = 2131297300;
  
  public static final int ksad_splash_skip_view = 2131297301;
  
  public static final int ksad_splash_sound = 2131297302;
  
  public static final int ksad_splash_texture = 2131297303;
  
  public static final int ksad_splash_v_plus = 2131297304;
  
  public static final int ksad_splash_video_player = 2131297305;
  
  public static final int ksad_splash_web_card_webView = 2131297306;
  
  public static final int ksad_status_tv = 2131297307;
  
  public static final int ksad_swipe = 2131297308;
  
  public static final int ksad_tab_strip = 2131297309;
  
  public static final int ksad_tab_text = 2131297310;
  
  public static final int ksad_tf_h5_ad_desc = 2131297311;
  
  public static final int ksad_tf_h5_open_btn = 2131297312;
  
  public static final int ksad_title = 2131297313;
  
  public static final int ksad_title_bar = 2131297314;
  
  public static final int ksad_title_look_related = 2131297315;
  
  public static final int ksad_titlebar_back_btn = 2131297316;
  
  public static final int ksad_top_container = 2131297317;
  
  public static final int ksad_top_container_product = 2131297318;
  
  public static final int ksad_top_outer = 2131297319;
  
  public static final int ksad_top_toolbar_close_tip = 2131297320;
  
  public static final int ksad_translate_progress = 2131297321;
  
  public static final int ksad_trend_feed_margin = 2131297322;
  
  public static final int ksad_trend_list_panel = 2131297323;
  
  public static final int ksad_trend_list_panel_close_button = 2131297324;
  
  public static final int ksad_trend_list_panel_layout = 2131297325;
  
  public static final int ksad_trend_list_panel_space = 2131297326;
  
  public static final int ksad_trend_panel_title = 2131297327;
  
  public static final int ksad_trends_feed_info_text = 2131297328;
  
  public static final int ksad_trends_feed_title = 2131297329;
  
  public static final int ksad_trends_feed_title_info = 2131297330;
  
  public static final int ksad_trends_rolling_container = 2131297331;
  
  public static final int ksad_trends_rolling_trend_name1 = 2131297332;
  
  public static final int ksad_trends_rolling_trend_name2 = 2131297333;
  
  public static final int ksad_trends_rolling_trend_name_layout = 2131297334;
  
  public static final int ksad_tube_appbar = 2131297335;
  
  public static final int ksad_tube_author_info = 2131297336;
  
  public static final int ksad_tube_author_info_area = 2131297337;
  
  public static final int ksad_tube_author_name = 2131297338;
  
  public static final int ksad_tube_author_name_label = 2131297339;
  
  public static final int ksad_tube_description = 2131297340;
  
  public static final int ksad_tube_detail_back_button = 2131297341;
  
  public static final int ksad_tube_detail_back_button_shadow = 2131297342;
  
  public static final int ksad_tube_detail_grid_loading = 2131297343;
  
  public static final int ksad_tube_detail_grid_no_more_tip = 2131297344;
  
  public static final int ksad_tube_detail_header = 2131297345;
  
  public static final int ksad_tube_divider_line = 2131297346;
  
  public static final int ksad_tube_enter_arrow = 2131297347;
  
  public static final int ksad_tube_enter_container = 2131297348;
  
  public static final int ksad_tube_enter_episode_name = 2131297349;
  
  public static final int ksad_tube_enter_name = 2131297350;
  
  public static final int ksad_tube_enter_play_count = 2131297351;
  
  public static final int ksad_tube_episode_detail_back = 2131297352;
  
  public static final int ksad_tube_fragment_loading = 2131297353;
  
  public static final int ksad_tube_grid = 2131297354;
  
  public static final int ksad_tube_hot_list_label = 2131297355;
  
  public static final int ksad_tube_hot_tube_item_author_name = 2131297356;
  
  public static final int ksad_tube_hot_tube_item_name = 2131297357;
  
  public static final int ksad_tube_hot_tube_item_name_arrow = 2131297358;
  
  public static final int ksad_tube_hot_tube_item_scroll_view = 2131297359;
  
  public static final int ksad_tube_hot_tube_item_tag = 2131297360;
  
  public static final int ksad_tube_hot_tube_item_title_area = 2131297361;
  
  public static final int ksad_tube_hot_tube_item_update_info = 2131297362;
  
  public static final int ksad_tube_left_back = 2131297363;
  
  public static final int ksad_tube_loading_mask_view = 2131297364;
  
  public static final int ksad_tube_name = 2131297365;
  
  public static final int ksad_tube_profile_no_more_tip_tv = 2131297366;
  
  public static final int ksad_tube_recycler_view = 2131297367;
  
  public static final int ksad_tube_tag_list_container = 2131297368;
  
  public static final int ksad_tube_title = 2131297369;
  
  public static final int ksad_tube_title_bar = 2131297370;
  
  public static final int ksad_tube_trend_episode_cover = 2131297371;
  
  public static final int ksad_tube_trend_episode_more = 2131297372;
  
  public static final int ksad_tube_trend_episode_name = 2131297373;
  
  public static final int ksad_tube_trend_item_viewpager = 2131297374;
  
  public static final int ksad_tube_update_info = 2131297375;
  
  public static final int ksad_video_app_tail_frame = 2131297376;
  
  public static final int ksad_video_blur_bg = 2131297377;
  
  public static final int ksad_video_bottom_container = 2131297378;
  
  public static final int ksad_video_complete_app_container = 2131297379;
  
  public static final int ksad_video_complete_app_icon = 2131297380;
  
  public static final int ksad_video_complete_h5_container = 2131297381;
  
  public static final int ksad_video_container = 2131297382;
  
  public static final int ksad_video_control_button = 2131297383;
  
  public static final int ksad_video_control_container = 2131297384;
  
  public static final int ksad_video_control_fullscreen = 2131297385;
  
  public static final int ksad_video_control_fullscreen_container = 2131297386;
  
  public static final int ksad_video_control_fullscreen_title = 2131297387;
  
  public static final int ksad_video_control_play_button = 2131297388;
  
  public static final int ksad_video_control_play_duration = 2131297389;
  
  public static final int ksad_video_control_play_status = 2131297390;
  
  public static final int ksad_video_control_play_total = 2131297391;
  
  public static final int ksad_video_count_down = 2131297392;
  
  public static final int ksad_video_count_down_new = 2131297393;
  
  public static final int ksad_video_cover = 2131297394;
  
  public static final int ksad_video_cover_image = 2131297395;
  
  public static final int ksad_video_duration = 2131297396;
  
  public static final int ksad_video_error_container = 2131297397;
  
  public static final int ksad_video_fail_tip = 2131297398;
  
  public static final int ksad_video_first_frame = 2131297399;
  
  public static final int ksad_video_first_frame_container = 2131297400;
  
  public static final int ksad_video_h5_tail_frame = 2131297401;
  
  public static final int ksad_video_landscape_horizontal = 2131297402;
  
  public static final int ksad_video_landscape_vertical = 2131297403;
  
  public static final int ksad_video_network_unavailable = 2131297404;
  
  public static final int ksad_video_place_holder = 2131297405;
  
  public static final int ksad_video_play_bar_app_landscape = 2131297406;
  
  public static final int ksad_video_play_bar_app_portrait = 2131297407;
  
  public static final int ksad_video_play_bar_h5 = 2131297408;
  
  public static final int ksad_video_play_btn = 2131297409;
  
  public static final int ksad_video_player = 2131297410;
  
  public static final int ksad_video_portrait_horizontal = 2131297411;
  
  public static final int ksad_video_portrait_vertical = 2131297412;
  
  public static final int ksad_video_progress = 2131297413;
  
  public static final int ksad_video_root_container = 2131297414;
  
  public static final int ksad_video_seek_bar = 2131297415;
  
  public static final int ksad_video_seek_duration = 2131297416;
  
  public static final int ksad_video_seek_progress = 2131297417;
  
  public static final int ksad_video_seek_tip_layout = 2131297418;
  
  public static final int ksad_video_sound_switch = 2131297419;
  
  public static final int ksad_video_tail_frame = 2131297420;
  
  public static final int ksad_video_tail_frame_container = 2131297421;
  
  public static final int ksad_video_text_below = 2131297422;
  
  public static final int ksad_video_tf_logo = 2131297423;
  
  public static final int ksad_video_thumb_container = 2131297424;
  
  public static final int ksad_video_thumb_image = 2131297425;
  
  public static final int ksad_video_thumb_img = 2131297426;
  
  public static final int ksad_video_thumb_left = 2131297427;
  
  public static final int ksad_video_thumb_mid = 2131297428;
  
  public static final int ksad_video_thumb_right = 2131297429;
  
  public static final int ksad_video_top_container = 2131297430;
  
  public static final int ksad_video_water_mark = 2131297431;
  
  public static final int ksad_video_water_mark_logo = 2131297432;
  
  public static final int ksad_video_water_mark_text = 2131297433;
  
  /**
   * ksad_video_webView (2131297434) and ksad_video_webview (2131297435), on the next constant,
   * differ only in the case of one letter. They are separate ids one apart, so a wrong-case
   * reference compiles and silently names the other view.
   */
  public static final int ksad_video_webView = 2131297434;
  
  public static final int ksad_video_webview = 2131297435;
  
  public static final int ksad_view_pager = 2131297436;
  
  public static final int ksad_wallpaper_dismiss_layout = 2131297437;
  
  public static final int ksad_web_card_container = 2131297438;
  
  public static final int ksad_web_card_frame = 2131297439;
  
  public static final int ksad_web_card_webView = 2131297440;
  
  public static final int ksad_web_close_btn = 2131297441;
  
  public static final int ksad_web_download_container = 2131297442;
  
  public static final int ksad_web_download_progress = 2131297443;
  
  public static final int ksad_web_exit_intercept_negative_btn = 2131297444;
  
  public static final int ksad_web_exit_intercept_positive_btn = 2131297445;
  
  public static final int ksad_web_tip_bar = 2131297446;
  
  public static final int ksad_web_tip_bar_textview = 2131297447;
  
  public static final int ksad_web_tip_close_btn = 2131297448;
  
  public static final int ksad_web_video_seek_bar = 2131297449;
  
  /**
   * One of several web view ids with near-identical names. This one is 2131297450, while web_view
   * (2131298333) and webView (2131298330) near the end of the class are unrelated numbers.
   */
  public static final int ksad_web_view = 2131297450;
  
  public static final int ksad_web_view_container = 2131297451;
  
  public static final int labeled = 2131297452;
  
  public static final int largeLabel = 2131297453;
  
  public static final int lav_loading = 2131297455;
  
  public static final int layout = 2131297458;
  
  public static final int layout_appbar = 2131297459;
  
  public static final int layout_title = 2131297467;
  
  public static final int left = 2131297471;
  
  public static final int left_icon = 2131297472;
  
  public static final int line = 2131297473;
  
  public static final int line1 = 2131297474;
  
  public static final int line3 = 2131297475;
  
  public static final int linear = 2131297477;
  
  public static final int listMode = 2131297478;
  
  public static final int list_item = 2131297479;
  
  public static final int ll_download = 2131297489;
  
  public static final int ll_feedback = 2131297490;
  
  public static final int ll_gold_container = 2131297492;
  
  public static final int ll_intern = 2131297493;
  
  public static final int ll_invite_code = 2131297494;
  
  public static final int ll_invite_code_container = 2131297495;
  
  public static final int ll_item = 2131297498;
  
  public static final int ll_layout = 2131297500;
  
  public static final int ll_lock = 2131297501;
  
  public static final int ll_praise = 2131297507;
  
  public static final int ll_today_coin = 2131297514;
  
  public static final int ll_top = 2131297516;
  
  public static final int ll_total_coin = 2131297517;
  
  public static final int load_more_load_end_view = 2131297521;
  
  public static final int load_more_load_fail_view = 2131297522;
  
  public static final int load_more_loading_view = 2131297523;
  
  public static final int loading_layout = 2131297525;
  
  public static final int loading_progress = 2131297526;
  
  public static final int loading_text = 2131297527;
  
  public static final int loading_view = 2131297528;
  
  public static final int lottie_layer_name = 2131297530;
  
  public static final int lucky_panel = 2131297531;
  
  public static final int lv_dislike_custom = 2131297532;
  
  public static final int masked = 2131297538;
  
  public static final int media_actions = 2131297539;
  
  public static final int message = 2131297542;
  
  public static final int message_tv = 2131297543;
  
  public static final int middle = 2131297546;
  
  public static final int mini = 2131297548;
  
  public static final int month_grid = 2131297552;
  
  public static final int month_navigation_bar = 2131297553;
  
  public static final int month_navigation_fragment_toggle = 2131297554;
  
  public static final int month_navigation_next = 2131297555;
  
  public static final int month_navigation_previous = 2131297556;
  
  public static final int month_title = 2131297557;
  
  public static final int motion_base = 2131297558;
  
  public static final int mtrl_calendar_day_selector_frame = 2131297559;
  
  public static final int mtrl_calendar_days_of_week = 2131297560;
  
  public static final int mtrl_calendar_frame = 2131297561;
  
  public static final int mtrl_calendar_main_pane = 2131297562;
  
  public static final int mtrl_calendar_months = 2131297563;
  
  public static final int mtrl_calendar_selection_frame = 2131297564;
  
  public static final int mtrl_calendar_text_input_frame = 2131297565;
  
  public static final int mtrl_calendar_year_selector_frame = 2131297566;
  
  public static final int mtrl_card_checked_layer_id = 2131297567;
  
  public static final int mtrl_child_content_container = 2131297568;
  
  public static final int mtrl_internal_children_alpha_tag = 2131297569;
  
  public static final int mtrl_picker_fullscreen = 2131297570;
  
  public static final int mtrl_picker_header = 2131297571;
  
  public static final int mtrl_picker_header_selection_text = 2131297572;
  
  public static final int mtrl_picker_header_title_and_selection = 2131297573;
  
  public static final int mtrl_picker_header_toggle = 2131297574;
  
  public static final int mtrl_picker_text_input_date = 2131297575;
  
  public static final int mtrl_picker_text_input_range_end = 2131297576;
  
  public static final int mtrl_picker_text_input_range_start = 2131297577;
  
  public static final int mtrl_picker_title_text = 2131297578;
  
  public static final int multiply = 2131297579;
  
  public static final int native_3img = 2131297583;
  
  public static final int native_3img_ad_container = 2131297584;
  
  public static final int native_3img_desc = 2131297585;
  
  public static final int native_3img_title = 2131297586;
  
  public static final int native_ad_container = 2131297587;
  
  public static final int nav_left_text = 2131297588;
  
  public static final int nav_right_text = 2131297589;
  
  public static final int navigation_header_container = 2131297590;
  
  public static final int network_err = 2131297592;
  
  public static final int news_title = 2131297594;
  
  public static final int no_data_layout = 2131297596;
  
  public static final int no_net_layout = 2131297597;
  
  public static final int none = 2131297598;
  
  public static final int normal = 2131297599;
  
  public static final int notification_background = 2131297600;
  
  public static final int notification_container = 2131297602;
  
  public static final int notification_main_column = 2131297605;
  
  public static final int notification_main_column_container = 2131297606;
  
  public static final int notification_title = 2131297608;
  
  public static final int off = 2131297613;
  
  public static final int on = 2131297615;
  
  public static final int outline = 2131297617;
  
  public static final int overlay = 2131297619;
  
  public static final int packed = 2131297620;
  
  public static final int parallax = 2131297621;
  
  public static final int parent = 2131297622;
  
  public static final int parentPanel = 2131297623;
  
  public static final int parentRelative = 2131297624;
  
  public static final int parent_matrix = 2131297625;
  
  public static final int password_toggle = 2131297626;
  
  public static final int path = 2131297627;
  
  public static final int pathRelative = 2131297628;
  
  public static final int percent = 2131297632;
  
  public static final int permission_list = 2131297633;
  
  public static final int pin = 2131297634;
  
  public static final int position = 2131297636;
  
  public static final int postLayout = 2131297637;
  
  public static final int privacy_webview = 2131297640;
  
  public static final int progress_bar = 2131297642;
  
  public static final int progress_bar_parent = 2131297643;
  
  public static final int progress_circular = 2131297644;
  
  public static final int progress_horizontal = 2131297645;
  
  public static final int publish_time = 2131297646;
  
  public static final int radio = 2131297648;
  
  public static final int rectangle = 2131297651;
  
  public static final int rectangles = 2131297652;
  
  public static final int recycler = 2131297653;
  
  public static final int recycler_big = 2131297654;
  
  public static final int recycler_view = 2131297655;
  
  public static final int restart = 2131297659;
  
  public static final int reverse = 2131297660;
  
  public static final int reverseSawtooth = 2131297661;
  
  public static final int right = 2131297663;
  
  public static final int right_icon = 2131297664;
  
  public static final int right_side = 2131297665;
  
  public static final int rl_exchange = 2131297676;
  
  public static final int rl_item = 2131297678;
  
  public static final int root = 2131297697;
  
  public static final int rounded = 2131297700;
  
  public static final int save_non_transition_alpha = 2131297707;
  
  public static final int save_overlay_view = 2131297708;
  
  public static final int sawtooth = 2131297709;
  
  /**
   * Lower-case counterpart of Scale (2131296277). The two values are far apart because mixed-case
   * names are numbered at the start of the table.
   */
  public static final int scale = 2131297710;
  
  public static final int scratch_big = 2131297712;
  
  public static final int scratch_small = 2131297713;
  
  public static final int screen = 2131297714;
  
  public static final int scrollIndicatorDown = 2131297717;
  
  public static final int scrollIndicatorUp = 2131297718;
  
  public static final int scrollView = 2131297719;
  
  public static final int scrollable = 2131297724;
  
  public static final int sdk_adview = 2131297725;
  
  public static final int search_badge = 2131297726;
  
  public static final int search_bar = 2131297727;
  
  public static final int search_button = 2131297728;
  
  public static final int search_close_btn = 2131297729;
  
  public static final int search_edit_frame = 2131297730;
  
  public static final int search_go_btn = 2131297731;
  
  public static final int search_mag_icon = 2131297732;
  
  public static final int search_plate = 2131297733;
  
  public static final int search_src_text = 2131297734;
  
  public static final int search_voice_btn = 2131297735;
  
  public static final int select_dialog_listview = 2131297737;
  
  public static final int selected = 2131297738;
  
  public static final int shortcut = 2131297740;
  
  public static final int sin = 2131297746;
  
  public static final int slide = 2131297751;
  
  public static final int smallLabel = 2131297752;
  
  public static final int snackbar_action = 2131297755;
  
  public static final int snackbar_text = 2131297756;
  
  public static final int socialize_image_view = 2131297759;
  
  public static final int socialize_text_view = 2131297760;
  
  public static final int software = 2131297761;
  
  public static final int spacer = 2131297762;
  
  public static final int special_effects_controller_view_tag = 2131297763;
  
  public static final int spline = 2131297765;
  
  public static final int split_action_bar = 2131297766;
  
  public static final int spread = 2131297767;
  
  public static final int spread_inside = 2131297768;
  
  public static final int square = 2131297769;
  
  public static final int src_atop = 2131297770;
  
  public static final int src_in = 2131297771;
  
  public static final int src_over = 2131297772;
  
  public static final int srl_classics_arrow = 2131297773;
  
  public static final int srl_classics_center = 2131297774;
  
  public static final int srl_classics_progress = 2131297775;
  
  public static final int srl_classics_title = 2131297776;
  
  public static final int srl_classics_update = 2131297777;
  
  public static final int standard = 2131297779;
  
  public static final int start = 2131297780;
  
  public static final int startHorizontal = 2131297781;
  
  public static final int startVertical = 2131297782;
  
  public static final int staticLayout = 2131297786;
  
  public static final int staticPostLayout = 2131297787;
  
  public static final int status_bar = 2131297788;
  
  public static final int status_bar_latest_event_content = 2131297789;
  
  public static final int stop = 2131297790;
  
  public static final int stretch = 2131297793;
  
  public static final int submenuarrow = 2131297794;
  
  public static final int submit_area = 2131297795;
  
  public static final int svg = 2131297798;
  
  public static final int tabMode = 2131297814;
  
  public static final int tag_accessibility_actions = 2131297818;
  
  public static final int tag_accessibility_clickable_spans = 2131297819;
  
  public static final int tag_accessibility_heading = 2131297820;
  
  public static final int tag_accessibility_pane_title = 2131297821;
  
  public static final int tag_on_apply_window_listener = 2131297822;
  
  public static final int tag_on_receive_content_listener = 2131297823;
  
  public static final int tag_on_receive_content_mime_types = 2131297824;
  
  public static final int tag_screen_reader_focusable = 2131297825;
  
  public static final int tag_state_description = 2131297826;
  
  public static final int tag_transition_group = 2131297827;
  
  public static final int tag_unhandled_key_event_manager = 2131297828;
  
  public static final int tag_unhandled_key_listeners = 2131297829;
  
  public static final int tag_window_insets_animation_callback = 2131297830;
  
  public static final int test_checkbox_android_button_tint = 2131297834;
  
  public static final int test_checkbox_app_button_tint = 2131297835;
  
  /**
   * text (2131297836) and text2 (2131297837) are adjacent, but the next constant declared below is
   * not the next number.
   */
  public static final int text = 2131297836;
  
  public static final int text2 = 2131297837;
  
  public static final int text_header = 2131297846;
  
  public static final int text_input_end_icon = 2131297847;
  
  public static final int text_input_start_icon = 2131297848;
  
  public static final int text_progress = 2131297850;
  
  public static final int text_title = 2131297853;
  
  /**
   * Breaks the rising order of the declarations: text_title just above is 2131297853, yet this
   * value is 2131297839. textSpacerNoTitle, textView3 and text_desc that follow are also lower
   * than text_title. Code that assumes the fields appear in ascending numeric order, for example a
   * binary search over them in declaration order, fails here.
   */
  public static final int textSpacerNoButtons = 2131297839;
  
  public static final int textSpacerNoTitle = 2131297840;
  
  public static final int textView3 = 2131297843;
  
  /**
   * text_desc (2131297845) sits between textView3 (2131297843) and text_header (2131297846) by
   * value, though it is declared after text_title. That confirms declaration order and numeric
   * order diverge in this stretch.
   */
  public static final int text_desc = 2131297845;
  
  /**
   * From here the declarations resume rising order: 2131297857 is above every value declared
   * before it.
   */
  public static final int textinput_counter = 2131297857;
  
  public static final int textinput_error = 2131297858;
  
  public static final int textinput_helper_text = 2131297859;
  
  public static final int time = 2131297863;
  
  public static final int time_text = 2131297865;
  
  public static final int title = 2131297871;
  
  public static final int titleDividerNoCustom = 2131297872;
  
  public static final int title_bar = 2131297873;
  
  public static final int title_template = 2131297875;
  
  /**
   * toolBar (2131297877) and toolbar (2131297879) are distinct constants differing only by case.
   * Both compile when referenced, so choosing the wrong one is not caught by the compiler.
   */
  public static final int toolBar = 2131297877;
  
  public static final int toolbar = 2131297879;
  
  public static final int toolbar_btn_left = 2131297880;
  
  public static final int toolbar_btn_right = 2131297881;
  
  public static final int toolbar_container = 2131297882;
  
  public static final int top = 2131297884;
  
  public static final int topPanel = 2131297885;
  
  public static final int touch_outside = 2131297887;
  
  public static final int transition_current_scene = 2131297890;
  
  public static final int transition_layout_save = 2131297891;
  
  public static final int transition_position = 2131297892;
  
  public static final int transition_scene_layoutid_cache = 2131297893;
  
  public static final int transition_transform = 2131297894;
  
  public static final int triangle = 2131297895;
  
  /**
   * Start of the tt_ prefixed run, which continues to tt_video_traffic_tip_tv at 2131298129. Names
   * inside it such as tt_title and tt_loading are separate from the unprefixed title and
   * loading_view.
   */
  public static final int tt_ad_container = 2131297896;
  
  public static final int tt_ad_content_layout = 2131297897;
  
  public static final int tt_ad_logo = 2131297898;
  
  public static final int tt_ad_logo_layout = 2131297899;
  
  public static final int tt_app_detail_back_tv = 2131297900;
  
  public static final int tt_app_developer_tv = 2131297901;
  
  public static final int tt_app_name_tv = 2131297902;
  
  public static final int tt_app_privacy_back_tv = 2131297903;
  
  public static final int tt_app_privacy_title = 2131297904;
  
  public static final int tt_app_privacy_tv = 2131297905;
  
  public static final int tt_app_privacy_url_tv = 2131297906;
  
  public static final int tt_app_version_tv = 2131297907;
  
  public static final int tt_appdownloader_action = 2131297908;
  
  public static final int tt_appdownloader_desc = 2131297909;
  
  public static final int tt_appdownloader_download_progress = 2131297910;
  
  public static final int tt_appdownloader_download_progress_new = 2131297911;
  
  public static final int tt_appdownloader_download_size = 2131297912;
  
  public static final int tt_appdownloader_download_status = 2131297913;
  
  public static final int tt_appdownloader_download_success = 2131297914;
  
  public static final int tt_appdownloader_download_success_size = 2131297915;
  
  public static final int tt_appdownloader_download_success_status = 2131297916;
  
  public static final int tt_appdownloader_download_text = 2131297917;
  
  public static final int tt_appdownloader_icon = 2131297918;
  
  public static final int tt_appdownloader_root = 2131297919;
  
  public static final int tt_backup_draw_bg = 2131297920;
  
  public static final int tt_battery_time_layout = 2131297921;
  
  public static final int tt_browser_download_btn = 2131297922;
  
  public static final int tt_browser_download_btn_stub = 2131297923;
  
  public static final int tt_browser_progress = 2131297924;
  
  public static final int tt_browser_titlebar_dark_view_stub = 2131297925;
  
  public static final int tt_browser_titlebar_view_stub = 2131297926;
  
  public static final int tt_browser_webview = 2131297927;
  
  public static final int tt_browser_webview_loading = 2131297928;
  
  public static final int tt_bu_close = 2131297929;
  
  public static final int tt_bu_desc = 2131297930;
  
  public static final int tt_bu_dislike = 2131297931;
  
  public static final int tt_bu_download = 2131297932;
  
  public static final int tt_bu_icon = 2131297933;
  
  public static final int tt_bu_img = 2131297934;
  
  public static final int tt_bu_img_1 = 2131297935;
  
  public static final int tt_bu_img_2 = 2131297936;
  
  public static final int tt_bu_img_3 = 2131297937;
  
  public static final int tt_bu_img_container = 2131297938;
  
  public static final int tt_bu_img_content = 2131297939;
  
  public static final int tt_bu_name = 2131297940;
  
  public static final int tt_bu_score = 2131297941;
  
  public static final int tt_bu_score_bar = 2131297942;
  
  public static final int tt_bu_title = 2131297943;
  
  public static final int tt_bu_total_title = 2131297944;
  
  public static final int tt_bu_video_container = 2131297945;
  
  public static final int tt_bu_video_container_inner = 2131297946;
  
  public static final int tt_bu_video_icon = 2131297947;
  
  public static final int tt_bu_video_name1 = 2131297948;
  
  public static final int tt_bu_video_name2 = 2131297949;
  
  public static final int tt_bu_video_score = 2131297950;
  
  public static final int tt_bu_video_score_bar = 2131297951;
  
  public static final int tt_button_ok = 2131297952;
  
  public static final int tt_click_lower_non_content_layout = 2131297953;
  
  public static final int tt_click_upper_non_content_layout = 2131297954;
  
  public static final int tt_column_line = 2131297955;
  
  public static final int tt_comment_backup = 2131297956;
  
  public static final int tt_comment_close = 2131297957;
  
  public static final int tt_comment_commit = 2131297958;
  
  public static final int tt_comment_content = 2131297959;
  
  public static final int tt_comment_number = 2131297960;
  
  public static final int tt_comment_vertical = 2131297961;
  
  public static final int tt_dialog_content = 2131297962;
  
  public static final int tt_dislike_comment_layout = 2131297963;
  
  public static final int tt_dislike_layout = 2131297964;
  
  public static final int tt_dislike_line1 = 2131297965;
  
  public static final int tt_download_app_btn = 2131297966;
  
  public static final int tt_download_app_detail = 2131297967;
  
  public static final int tt_download_app_developer = 2131297968;
  
  public static final int tt_download_app_privacy = 2131297969;
  
  public static final int tt_download_app_version = 2131297970;
  
  public static final int tt_download_btn = 2131297971;
  
  public static final int tt_download_cancel = 2131297972;
  
  public static final int tt_download_icon = 2131297973;
  
  public static final int tt_download_layout = 2131297974;
  
  public static final int tt_download_title = 2131297975;
  
  public static final int tt_edit_suggestion = 2131297976;
  
  public static final int tt_endcard_ad_logo = 2131297977;
  
  public static final int tt_filer_words_lv = 2131297978;
  
  public static final int tt_full_ad_app_name = 2131297979;
  
  public static final int tt_full_ad_desc = 2131297980;
  
  public static final int tt_full_ad_download = 2131297981;
  
  public static final int tt_full_ad_icon = 2131297982;
  
  public static final int tt_full_comment = 2131297983;
  
  public static final int tt_full_desc = 2131297984;
  
  public static final int tt_full_image_full_bar = 2131297985;
  
  public static final int tt_full_image_layout = 2131297986;
  
  public static final int tt_full_img = 2131297987;
  
  public static final int tt_full_rb_score = 2131297988;
  
  public static final int tt_full_root = 2131297989;
  
  public static final int tt_full_splash_bar_layout = 2131297990;
  
  public static final int tt_image = 2131297991;
  
  public static final int tt_image_full_bar = 2131297992;
  
  public static final int tt_image_group_layout = 2131297993;
  
  public static final int tt_insert_ad_img = 2131297994;
  
  public static final int tt_insert_ad_logo = 2131297995;
  
  public static final int tt_insert_ad_text = 2131297996;
  
  public static final int tt_insert_dislike_icon_img = 2131297997;
  
  public static final int tt_insert_express_ad_fl = 2131297998;
  
  public static final int tt_install_btn_no = 2131297999;
  
  public static final int tt_install_btn_yes = 2131298000;
  
  public static final int tt_install_content = 2131298001;
  
  public static final int tt_install_title = 2131298002;
  
  public static final int tt_item_desc_tv = 2131298003;
  
  public static final int tt_item_select_img = 2131298004;
  
  public static final int tt_item_title_tv = 2131298005;
  
  public static final int tt_item_tv = 2131298006;
  
  public static final int tt_item_tv_son = 2131298007;
  
  public static final int tt_lite_web_back = 2131298008;
  
  public static final int tt_lite_web_title = 2131298009;
  
  public static final int tt_lite_web_view = 2131298010;
  
  public static final int tt_loading = 2131298011;
  
  public static final int tt_message = 2131298012;
  
  public static final int tt_middle_page_layout = 2131298013;
  
  public static final int tt_native_video_container = 2131298014;
  
  public static final int tt_native_video_frame = 2131298015;
  
  public static final int tt_native_video_img_cover = 2131298016;
  
  public static final int tt_native_video_img_cover_viewStub = 2131298017;
  
  public static final int tt_native_video_img_id = 2131298018;
  
  public static final int tt_native_video_layout = 2131298019;
  
  public static final int tt_native_video_play = 2131298020;
  
  public static final int tt_native_video_titlebar = 2131298021;
  
  public static final int tt_negtive = 2131298022;
  
  public static final int tt_open_app_detail_layout = 2131298023;
  
  public static final int tt_personalization_layout = 2131298024;
  
  public static final int tt_personalization_name = 2131298025;
  
  public static final int tt_playable_ad_close = 2131298026;
  
  public static final int tt_playable_ad_close_layout = 2131298027;
  
  public static final int tt_playable_ad_dislike = 2131298028;
  
  public static final int tt_playable_ad_mute = 2131298029;
  
  public static final int tt_playable_loading = 2131298030;
  
  public static final int tt_playable_pb_view = 2131298031;
  
  public static final int tt_playable_play = 2131298032;
  
  public static final int tt_playable_progress_tip = 2131298033;
  
  public static final int tt_positive = 2131298034;
  
  public static final int tt_privacy_layout = 2131298035;
  
  public static final int tt_privacy_list = 2131298036;
  
  public static final int tt_privacy_webview = 2131298037;
  
  public static final int tt_ratio_image_view = 2131298038;
  
  public static final int tt_rb_score = 2131298039;
  
  public static final int tt_rb_score_backup = 2131298040;
  
  public static final int tt_reward_ad_appname = 2131298041;
  
  public static final int tt_reward_ad_appname_backup = 2131298042;
  
  public static final int tt_reward_ad_download = 2131298043;
  
  public static final int tt_reward_ad_download_backup = 2131298044;
  
  public static final int tt_reward_ad_download_layout = 2131298045;
  
  public static final int tt_reward_ad_icon = 2131298046;
  
  public static final int tt_reward_ad_icon_backup = 2131298047;
  
  public static final int tt_reward_browser_webview = 2131298048;
  
  public static final int tt_reward_browser_webview_playable = 2131298049;
  
  public static final int tt_reward_full_endcard_backup = 2131298050;
  
  public static final int tt_reward_playable_loading = 2131298051;
  
  public static final int tt_reward_root = 2131298052;
  
  public static final int tt_rl_download = 2131298053;
  
  public static final int tt_root_view = 2131298054;
  
  public static final int tt_scroll_view = 2131298055;
  
  public static final int tt_splash_ad_gif = 2131298056;
  
  public static final int tt_splash_backup_desc = 2131298057;
  
  public static final int tt_splash_backup_img = 2131298058;
  
  public static final int tt_splash_backup_text = 2131298059;
  
  public static final int tt_splash_backup_video_container = 2131298060;
  
  public static final int tt_splash_bar_text = 2131298061;
  
  public static final int tt_splash_close_btn = 2131298062;
  
  public static final int tt_splash_express_container = 2131298063;
  
  public static final int tt_splash_icon_close = 2131298064;
  
  public static final int tt_splash_icon_image = 2131298065;
  
  public static final int tt_splash_icon_video_container = 2131298066;
  
  public static final int tt_splash_skip_btn = 2131298067;
  
  public static final int tt_splash_video_ad_mute = 2131298068;
  
  public static final int tt_splash_video_container = 2131298069;
  
  public static final int tt_title = 2131298070;
  
  public static final int tt_titlebar_app_detail = 2131298071;
  
  public static final int tt_titlebar_app_name = 2131298072;
  
  public static final int tt_titlebar_app_privacy = 2131298073;
  
  public static final int tt_titlebar_back = 2131298074;
  
  public static final int tt_titlebar_close = 2131298075;
  
  public static final int tt_titlebar_detail_layout = 2131298076;
  
  public static final int tt_titlebar_developer = 2131298077;
  
  public static final int tt_titlebar_dislike = 2131298078;
  
  public static final int tt_titlebar_title = 2131298079;
  
  public static final int tt_top_dislike = 2131298080;
  
  public static final int tt_top_layout_proxy = 2131298081;
  
  public static final int tt_top_mute = 2131298082;
  
  public static final int tt_top_skip = 2131298083;
  
  public static final int tt_video_ad_bottom_layout = 2131298084;
  
  public static final int tt_video_ad_button = 2131298085;
  
  public static final int tt_video_ad_button_draw = 2131298086;
  
  public static final int tt_video_ad_close_layout = 2131298087;
  
  public static final int tt_video_ad_cover = 2131298088;
  
  public static final int tt_video_ad_cover_center_layout = 2131298089;
  
  public static final int tt_video_ad_cover_center_layout_draw = 2131298090;
  
  public static final int tt_video_ad_covers = 2131298091;
  
  public static final int tt_video_ad_finish_cover_image = 2131298092;
  
  public static final int tt_video_ad_full_screen = 2131298093;
  
  public static final int tt_video_ad_logo = 2131298094;
  
  public static final int tt_video_ad_logo_image = 2131298095;
  
  public static final int tt_video_ad_name = 2131298096;
  
  public static final int tt_video_ad_replay = 2131298097;
  
  public static final int tt_video_app_detail = 2131298098;
  
  public static final int tt_video_app_detail_layout = 2131298099;
  
  public static final int tt_video_app_name = 2131298100;
  
  public static final int tt_video_app_privacy = 2131298101;
  
  public static final int tt_video_back = 2131298102;
  
  public static final int tt_video_btn_ad_image_tv = 2131298103;
  
  public static final int tt_video_close = 2131298104;
  
  public static final int tt_video_current_time = 2131298105;
  
  public static final int tt_video_developer = 2131298106;
  
  public static final int tt_video_draw_layout_viewStub = 2131298107;
  
  public static final int tt_video_fullscreen_back = 2131298108;
  
  public static final int tt_video_loading_cover_image = 2131298109;
  
  public static final int tt_video_loading_progress = 2131298110;
  
  public static final int tt_video_loading_retry = 2131298111;
  
  public static final int tt_video_loading_retry_layout = 2131298112;
  
  public static final int tt_video_play = 2131298113;
  
  public static final int tt_video_progress = 2131298114;
  
  public static final int tt_video_retry = 2131298115;
  
  public static final int tt_video_retry_des = 2131298116;
  
  public static final int tt_video_reward_bar = 2131298117;
  
  public static final int tt_video_reward_container = 2131298118;
  
  public static final int tt_video_seekbar = 2131298119;
  
  public static final int tt_video_time_left_time = 2131298120;
  
  public static final int tt_video_time_play = 2131298121;
  
  public static final int tt_video_title = 2131298122;
  
  public static final int tt_video_top_layout = 2131298123;
  
  public static final int tt_video_top_title = 2131298124;
  
  public static final int tt_video_traffic_continue_play_btn = 2131298125;
  
  public static final int tt_video_traffic_continue_play_tv = 2131298126;
  
  public static final int tt_video_traffic_tip_layout = 2131298127;
  
  public static final int tt_video_traffic_tip_layout_viewStub = 2131298128;
  
  public static final int tt_video_traffic_tip_tv = 2131298129;
  
  public static final int tvDetail = 2131298135;
  
  /**
   * tvTitle (2131298136), tv_title (2131298256), title (2131297871) and text_title (2131297853)
   * are four separate ids. Looking a view up by one of them only finds a view assigned that exact
   * number.
   */
  public static final int tvTitle = 2131298136;
  
  public static final int tv_apkSize = 2131298143;
  
  public static final int tv_app_detail = 2131298144;
  
  public static final int tv_app_developer = 2131298145;
  
  public static final int tv_app_name = 2131298146;
  
  public static final int tv_app_privacy = 2131298147;
  
  public static final int tv_app_version = 2131298148;
  
  public static final int tv_avlCount = 2131298150;
  
  public static final int tv_cash = 2131298155;
  
  public static final int tv_checkcash = 2131298156;
  
  public static final int tv_coin = 2131298160;
  
  public static final int tv_coinRate = 2131298161;
  
  public static final int tv_copy_invite_code = 2131298162;
  
  public static final int tv_date = 2131298174;
  
  public static final int tv_desc = 2131298176;
  
  public static final int tv_empty = 2131298181;
  
  public static final int tv_favourite = 2131298182;
  
  public static final int tv_give_up = 2131298184;
  
  public static final int tv_invite_code = 2131298192;
  
  public static final int tv_invite_info = 2131298194;
  
  public static final int tv_loading_title = 2131298198;
  
  public static final int tv_name = 2131298204;
  
  public static final int tv_nickname = 2131298206;
  
  public static final int tv_no_data_title = 2131298207;
  
  public static final int tv_no_net_sub_title = 2131298208;
  
  public static final int tv_no_net_title = 2131298209;
  
  public static final int tv_permission_description = 2131298215;
  
  public static final int tv_permission_title = 2131298216;
  
  public static final int tv_policy = 2131298217;
  
  public static final int tv_privacy = 2131298221;
  
  public static final int tv_privacy_policy = 2131298222;
  
  public static final int tv_prompt = 2131298223;
  
  public static final int tv_reward = 2131298227;
  
  public static final int tv_ringring = 2131298228;
  
  public static final int tv_slot_lock = 2131298242;
  
  public static final int tv_status = 2131298244;
  
  public static final int tv_taskName = 2131298248;
  
  public static final int tv_title = 2131298256;
  
  public static final int tv_todaycoin = 2131298257;
  
  public static final int tv_tool_box_more = 2131298258;
  
  public static final int tv_totalcoin = 2131298259;
  
  /**
   * tv_wantCoin (2131298267) and tv_wantcoin (2131298268) differ only by the case of one letter
   * and are one apart in value. Mixing them up gives a valid but different id.
   */
  public static final int tv_wantCoin = 2131298267;
  
  public static final int tv_wantcoin = 2131298268;
  
  /**
   * The txt_ names here are separate from the tv_ and text_ names with similar endings; for
   * instance txt_loading (2131298273) is not tv_loading_title (2131298198).
   */
  public static final int txt_err_title = 2131298272;
  
  public static final int txt_loading = 2131298273;
  
  public static final int txt_subtitle = 2131298274;
  
  public static final int txt_toolbar_subtitle = 2131298275;
  
  public static final int txt_toolbar_title = 2131298276;
  
  public static final int umeng_back = 2131298280;
  
  public static final int umeng_del = 2131298281;
  
  public static final int umeng_image_edge = 2131298282;
  
  public static final int umeng_share_btn = 2131298283;
  
  public static final int umeng_share_icon = 2131298284;
  
  public static final int umeng_socialize_follow = 2131298285;
  
  public static final int umeng_socialize_follow_check = 2131298286;
  
  public static final int umeng_socialize_share_bottom_area = 2131298287;
  
  public static final int umeng_socialize_share_edittext = 2131298288;
  
  public static final int umeng_socialize_share_titlebar = 2131298289;
  
  public static final int umeng_socialize_share_word_num = 2131298290;
  
  public static final int umeng_socialize_titlebar = 2131298291;
  
  public static final int umeng_title = 2131298292;
  
  public static final int umeng_web_title = 2131298293;
  
  public static final int unchecked = 2131298294;
  
  public static final int uniform = 2131298295;
  
  public static final int unlabeled = 2131298296;
  
  public static final int up = 2131298297;
  
  public static final int video_btns_container = 2131298303;
  
  public static final int view_container = 2131298309;
  
  public static final int view_divider = 2131298310;
  
  public static final int view_favourite_line = 2131298311;
  
  public static final int view_offset_helper = 2131298315;
  
  public static final int view_tree_lifecycle_owner = 2131298318;
  
  public static final int view_tree_saved_state_registry_owner = 2131298319;
  
  public static final int view_tree_view_model_store_owner = 2131298320;
  
  public static final int visible = 2131298321;
  
  public static final int visible_removing_fragment_view_tag = 2131298322;
  
  /**
   * webView (2131298330) and web_view (2131298333), three numbers apart, are separate ids, as is
   * ksad_web_view declared earlier.
   */
  public static final int webView = 2131298330;
  
  public static final int web_frame = 2131298331;
  
  public static final int web_view = 2131298333;
  
  /**
   * wrap (2131298338) and wrap_content (2131298339) are separate ids one apart. wrap_content is
   * the last and highest value in the class.
   */
  public static final int wrap = 2131298338;
  
  public static final int wrap_content = 2131298339;
  
  /**
   * The empty private constructor is the only one, so no instance can ever exist. Every constant
   * is reached through the class name alone, and no state depends on an object.
   */
  private R$id() {}
}
