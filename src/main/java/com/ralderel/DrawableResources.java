package com.ralderel;

/** drawable resources holder. */
@SuppressWarnings({"unused", "java:S1104"})
public final class DrawableResources {
  /** drawable resource constant definition. */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230764;
  /** drawable resource constant definition. */
  public static final int abc_action_bar_item_background_material = 2131230765;
  /** drawable resource constant definition. */
  public static final int abc_btn_borderless_material = 2131230766;
  /** drawable resource constant definition. */
  public static final int abc_btn_check_material = 2131230767;
  /** drawable resource constant definition. */
  public static final int abc_btn_check_material_anim = 2131230768;
  /** drawable resource constant definition. */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230769;
  /** drawable resource constant definition. */
  public static final int abc_btn_check_to_on_mtrl_015 = 2131230770;
  /** drawable resource constant definition. */
  public static final int abc_btn_colored_material = 2131230771;
  /** drawable resource constant definition. */
  public static final int abc_btn_default_mtrl_shape = 2131230772;
  /** drawable resource constant definition. */
  public static final int abc_btn_radio_material = 2131230773;
  /** drawable resource constant definition. */
  public static final int abc_btn_radio_material_anim = 2131230774;
  /** drawable resource constant definition. */
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230775;
  /** drawable resource constant definition. */
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230776;
  /** drawable resource constant definition. */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230777;
  /** drawable resource constant definition. */
  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230778;
  /** drawable resource constant definition. */
  public static final int abc_cab_background_internal_bg = 2131230779;
  /** drawable resource constant definition. */
  public static final int abc_cab_background_top_material = 2131230780;
  /** drawable resource constant definition. */
  public static final int abc_cab_background_top_mtrl_alpha = 2131230781;
  /** drawable resource constant definition. */
  public static final int abc_control_background_material = 2131230782;
  /** drawable resource constant definition. */
  public static final int abc_dialog_material_background = 2131230783;
  /** drawable resource constant definition. */
  public static final int abc_edit_text_material = 2131230784;
  /** drawable resource constant definition. */
  public static final int abc_ic_ab_back_material = 2131230785;
  /** drawable resource constant definition. */
  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230786;
  /** drawable resource constant definition. */
  public static final int abc_ic_clear_material = 2131230787;
  /** drawable resource constant definition. */
  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230788;
  /** drawable resource constant definition. */
  public static final int abc_ic_go_search_api_material = 2131230789;
  /** drawable resource constant definition. */
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230790;
  /** drawable resource constant definition. */
  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230791;
  /** drawable resource constant definition. */
  public static final int abc_ic_menu_overflow_material = 2131230792;
  /** drawable resource constant definition. */
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230793;
  /** drawable resource constant definition. */
  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230794;
  /** drawable resource constant definition. */
  public static final int abc_ic_menu_share_mtrl_alpha = 2131230795;
  /** drawable resource constant definition. */
  public static final int abc_ic_search_api_material = 2131230796;
  /** drawable resource constant definition. */
  public static final int abc_ic_voice_search_api_material = 2131230797;
  /** drawable resource constant definition. */
  public static final int abc_item_background_holo_dark = 2131230798;
  /** drawable resource constant definition. */
  public static final int abc_item_background_holo_light = 2131230799;
  /** drawable resource constant definition. */
  public static final int abc_list_divider_material = 2131230800;
  /** drawable resource constant definition. */
  public static final int abc_list_divider_mtrl_alpha = 2131230801;
  /** drawable resource constant definition. */
  public static final int abc_list_focused_holo = 2131230802;
  /** drawable resource constant definition. */
  public static final int abc_list_longpressed_holo = 2131230803;
  /** drawable resource constant definition. */
  public static final int abc_list_pressed_holo_dark = 2131230804;
  /** drawable resource constant definition. */
  public static final int abc_list_pressed_holo_light = 2131230805;
  /** drawable resource constant definition. */
  public static final int abc_list_selector_background_transition_holo_dark = 2131230806;
  /** drawable resource constant definition. */
  public static final int abc_list_selector_background_transition_holo_light = 2131230807;
  /** drawable resource constant definition. */
  public static final int abc_list_selector_disabled_holo_dark = 2131230808;
  /** drawable resource constant definition. */
  public static final int abc_list_selector_disabled_holo_light = 2131230809;
  /** drawable resource constant definition. */
  public static final int abc_list_selector_holo_dark = 2131230810;
  /** drawable resource constant definition. */
  public static final int abc_list_selector_holo_light = 2131230811;
  /** drawable resource constant definition. */
  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230812;
  /** drawable resource constant definition. */
  public static final int abc_popup_background_mtrl_mult = 2131230813;
  /** drawable resource constant definition. */
  public static final int abc_ratingbar_indicator_material = 2131230814;
  /** drawable resource constant definition. */
  public static final int abc_ratingbar_material = 2131230815;
  /** drawable resource constant definition. */
  public static final int abc_ratingbar_small_material = 2131230816;
  /** drawable resource constant definition. */
  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230817;
  /** drawable resource constant definition. */
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230818;
  /** drawable resource constant definition. */
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230819;
  /** drawable resource constant definition. */
  public static final int abc_scrubber_primary_mtrl_alpha = 2131230820;
  /** drawable resource constant definition. */
  public static final int abc_scrubber_track_mtrl_alpha = 2131230821;
  /** drawable resource constant definition. */
  public static final int abc_seekbar_thumb_material = 2131230822;
  /** drawable resource constant definition. */
  public static final int abc_seekbar_tick_mark_material = 2131230823;
  /** drawable resource constant definition. */
  public static final int abc_seekbar_track_material = 2131230824;
  /** drawable resource constant definition. */
  public static final int abc_spinner_mtrl_am_alpha = 2131230825;
  /** drawable resource constant definition. */
  public static final int abc_spinner_textfield_background_material = 2131230826;
  /** drawable resource constant definition. */
  public static final int abc_star_black_48dp = 2131230827;
  /** drawable resource constant definition. */
  public static final int abc_star_half_black_48dp = 2131230828;
  /** drawable resource constant definition. */
  public static final int abc_switch_thumb_material = 2131230829;
  /** drawable resource constant definition. */
  public static final int abc_switch_track_mtrl_alpha = 2131230830;
  /** drawable resource constant definition. */
  public static final int abc_tab_indicator_material = 2131230831;
  /** drawable resource constant definition. */
  public static final int abc_tab_indicator_mtrl_alpha = 2131230832;
  /** drawable resource constant definition. */
  public static final int abc_text_cursor_material = 2131230833;
  /** drawable resource constant definition. */
  public static final int abc_text_select_handle_left_mtrl = 2131230834;
  /** drawable resource constant definition. */
  public static final int abc_text_select_handle_middle_mtrl = 2131230835;
  /** drawable resource constant definition. */
  public static final int abc_text_select_handle_right_mtrl = 2131230836;
  /** drawable resource constant definition. */
  public static final int abc_textfield_activated_mtrl_alpha = 2131230837;
  /** drawable resource constant definition. */
  public static final int abc_textfield_default_mtrl_alpha = 2131230838;
  /** drawable resource constant definition. */
  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230839;
  /** drawable resource constant definition. */
  public static final int abc_textfield_search_default_mtrl_alpha = 2131230840;
  /** drawable resource constant definition. */
  public static final int abc_textfield_search_material = 2131230841;
  /** drawable resource constant definition. */
  public static final int abc_vector_test = 2131230842;
  /** drawable resource constant definition. */
  public static final int above_shadow = 2131230843;
  /** drawable resource constant definition. */
  public static final int activity_points_rounded_corner = 2131230844;
  /** drawable resource constant definition. */
  public static final int amu_bubble_mask = 2131230845;
  /** drawable resource constant definition. */
  public static final int amu_bubble_shadow = 2131230846;
  /** drawable resource constant definition. */
  public static final int arrow_power_spinner_library = 2131230847;
  /** drawable resource constant definition. */
  public static final int arrow_vector_power_spinner_library = 2131230848;
  /** drawable resource constant definition. */
  public static final int avd_hide_password = 2131230849;
  /** drawable resource constant definition. */
  public static final int avd_show_password = 2131230850;
  /** drawable resource constant definition. */
  public static final int background_left_bot_top_rounded_white = 2131230851;
  /** drawable resource constant definition. */
  public static final int background_less_rounded_white = 2131230852;
  /** drawable resource constant definition. */
  public static final int background_rounded_border = 2131230853;
  /** drawable resource constant definition. */
  public static final int background_rounded_corners = 2131230854;
  /** drawable resource constant definition. */
  public static final int background_rounded_corners_projects = 2131230855;
  /** drawable resource constant definition. */
  public static final int background_rounded_corners_redeem = 2131230856;
  /** drawable resource constant definition. */
  public static final int background_rounded_corners_redeem_fill = 2131230857;
  /** drawable resource constant definition. */
  public static final int background_rounded_white = 2131230858;
  /** drawable resource constant definition. */
  public static final int background_top_rounded_white = 2131230859;
  /** drawable resource constant definition. */
  public static final int belong_ico = 2131230860;
  /** drawable resource constant definition. */
  public static final int below_shadow = 2131230861;
  /** drawable resource constant definition. */
  public static final int bg_progressbar = 2131230862;
  /** drawable resource constant definition. */
  public static final int btn_checkbox_checked_mtrl = 2131230863;
  /** drawable resource constant definition. */
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230864;
  /** drawable resource constant definition. */
  public static final int btn_checkbox_unchecked_mtrl = 2131230865;
  /** drawable resource constant definition. */
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230866;
  /** drawable resource constant definition. */
  public static final int btn_radio_off_mtrl = 2131230867;
  /** drawable resource constant definition. */
  public static final int btn_radio_off_to_on_mtrl_animation = 2131230868;
  /** drawable resource constant definition. */
  public static final int btn_radio_on_mtrl = 2131230869;
  /** drawable resource constant definition. */
  public static final int btn_radio_on_to_off_mtrl_animation = 2131230870;
  /** drawable resource constant definition. */
  public static final int button_50_rounded_filled = 2131230871;
  /** drawable resource constant definition. */
  public static final int button_add = 2131230872;
  /** drawable resource constant definition. */
  public static final int button_rounded_fill_orange = 2131230873;
  /** drawable resource constant definition. */
  public static final int button_rounded_gray = 2131230874;
  /** drawable resource constant definition. */
  public static final int button_rounded_orange = 2131230875;
  /** drawable resource constant definition. */
  public static final int button_rounded_static_color = 2131230876;
  /** drawable resource constant definition. */
  public static final int button_rounded_transparent = 2131230877;
  /** drawable resource constant definition. */
  public static final int callendar_end_ico = 2131230878;
  /** drawable resource constant definition. */
  public static final int callendar_start_ico = 2131230879;
  /** drawable resource constant definition. */
  public static final int cancel_prize_ico = 2131230880;
  /** drawable resource constant definition. */
  public static final int cfi_download_button = 2131230881;
  /** drawable resource constant definition. */
  public static final int checkbox_not_selected_background = 2131230882;
  /** drawable resource constant definition. */
  public static final int checkbox_selected_background = 2131230883;
  /** drawable resource constant definition. */
  public static final int checkbox_selector = 2131230884;
  /** drawable resource constant definition. */
  public static final int circle_badge = 2131230885;
  /** drawable resource constant definition. */
  public static final int circle_fill_orange = 2131230886;
  /** drawable resource constant definition. */
  public static final int com_facebook_auth_dialog_background = 2131230887;
  /** drawable resource constant definition. */
  public static final int com_facebook_auth_dialog_cancel_background = 2131230888;
  /** drawable resource constant definition. */
  public static final int com_facebook_auth_dialog_header_background = 2131230889;
  /** drawable resource constant definition. */
  public static final int com_facebook_button_background = 2131230890;
  /** drawable resource constant definition. */
  public static final int com_facebook_button_icon = 2131230891;
  /** drawable resource constant definition. */
  public static final int com_facebook_button_like_background = 2131230892;
  /** drawable resource constant definition. */
  public static final int com_facebook_button_like_icon_selected = 2131230893;
  /** drawable resource constant definition. */
  public static final int com_facebook_button_send_background = 2131230894;
  /** drawable resource constant definition. */
  public static final int com_facebook_button_send_icon_blue = 2131230895;
  /** drawable resource constant definition. */
  public static final int com_facebook_button_send_icon_white = 2131230896;
  /** drawable resource constant definition. */
  public static final int com_facebook_close = 2131230897;
  /** drawable resource constant definition. */
  public static final int com_facebook_favicon_blue = 2131230898;
  /** drawable resource constant definition. */
  public static final int com_facebook_profile_picture_blank_portrait = 2131230899;
  /** drawable resource constant definition. */
  public static final int com_facebook_profile_picture_blank_square = 2131230900;
  /** drawable resource constant definition. */
  public static final int com_facebook_send_button_icon = 2131230901;
  /** drawable resource constant definition. */
  public static final int com_facebook_tooltip_black_background = 2131230902;
  /** drawable resource constant definition. */
  public static final int com_facebook_tooltip_black_bottomnub = 2131230903;
  /** drawable resource constant definition. */
  public static final int com_facebook_tooltip_black_topnub = 2131230904;
  /** drawable resource constant definition. */
  public static final int com_facebook_tooltip_black_xout = 2131230905;
  /** drawable resource constant definition. */
  public static final int com_facebook_tooltip_blue_background = 2131230906;
  /** drawable resource constant definition. */
  public static final int com_facebook_tooltip_blue_bottomnub = 2131230907;
  /** drawable resource constant definition. */
  public static final int com_facebook_tooltip_blue_topnub = 2131230908;
  /** drawable resource constant definition. */
  public static final int com_facebook_tooltip_blue_xout = 2131230909;
  /** drawable resource constant definition. */
  public static final int common_full_open_on_phone = 2131230910;
  /** drawable resource constant definition. */
  public static final int common_google_signin_btn_icon_dark = 2131230911;
  /** drawable resource constant definition. */
  public static final int common_google_signin_btn_icon_dark_focused = 2131230912;
  /** drawable resource constant definition. */
  public static final int common_google_signin_btn_icon_dark_normal = 2131230913;
  /** drawable resource constant definition. */
  public static final int common_google_signin_btn_icon_dark_normal_background = 2131230914;
  /** drawable resource constant definition. */
  public static final int common_google_signin_btn_icon_disabled = 2131230915;
  /** drawable resource constant definition. */
  public static final int common_google_signin_btn_icon_light = 2131230916;
  /** drawable resource constant definition. */
  public static final int common_google_signin_btn_icon_light_focused = 2131230917;
  /** drawable resource constant definition. */
  public static final int common_google_signin_btn_icon_light_normal = 2131230918;
  /** drawable resource constant definition. */
  public static final int common_google_signin_btn_icon_light_normal_background = 2131230919;
  /** drawable resource constant definition. */
  public static final int common_google_signin_btn_text_dark = 2131230920;
  /** drawable resource constant definition. */
  public static final int common_google_signin_btn_text_dark_focused = 2131230921;
  /** drawable resource constant definition. */
  public static final int common_google_signin_btn_text_dark_normal = 2131230922;
  /** drawable resource constant definition. */
  public static final int common_google_signin_btn_text_dark_normal_background = 2131230923;
  /** drawable resource constant definition. */
  public static final int common_google_signin_btn_text_disabled = 2131230924;
  /** drawable resource constant definition. */
  public static final int common_google_signin_btn_text_light = 2131230925;
  /** drawable resource constant definition. */
  public static final int common_google_signin_btn_text_light_focused = 2131230926;
  /** drawable resource constant definition. */
  public static final int common_google_signin_btn_text_light_normal = 2131230927;
  /** drawable resource constant definition. */
  public static final int common_google_signin_btn_text_light_normal_background = 2131230928;
  /** drawable resource constant definition. */
  public static final int contact_us_ico = 2131230929;
  /** drawable resource constant definition. */
  public static final int default_gallery = 2131230930;
  /** drawable resource constant definition. */
  public static final int default_scroll_handle_bottom = 2131230931;
  /** drawable resource constant definition. */
  public static final int default_scroll_handle_left = 2131230932;
  /** drawable resource constant definition. */
  public static final int default_scroll_handle_right = 2131230933;
  /** drawable resource constant definition. */
  public static final int default_scroll_handle_top = 2131230934;
  /** drawable resource constant definition. */
  public static final int design_fab_background = 2131230935;
  /** drawable resource constant definition. */
  public static final int design_ic_visibility = 2131230936;
  /** drawable resource constant definition. */
  public static final int design_ic_visibility_off = 2131230937;
  /** drawable resource constant definition. */
  public static final int design_password_eye = 2131230938;
  /** drawable resource constant definition. */
  public static final int design_snackbar_background = 2131230939;
  /** drawable resource constant definition. */
  public static final int download_image = 2131230940;
  /** drawable resource constant definition. */
  public static final int edit_text_background = 2131230941;
  /** drawable resource constant definition. */
  public static final int edit_text_background_focused = 2131230942;
  /** drawable resource constant definition. */
  public static final int edit_text_background_normal = 2131230943;
  /** drawable resource constant definition. */
  public static final int emoji_backspace = 2131230944;
  /** drawable resource constant definition. */
  public static final int emoji_google_category_activities = 2131230945;
  /** drawable resource constant definition. */
  public static final int emoji_google_category_animalsandnature = 2131230946;
  /** drawable resource constant definition. */
  public static final int emoji_google_category_flags = 2131230947;
  /** drawable resource constant definition. */
  public static final int emoji_google_category_foodanddrink = 2131230948;
  /** drawable resource constant definition. */
  public static final int emoji_google_category_objects = 2131230949;
  /** drawable resource constant definition. */
  public static final int emoji_google_category_smileysandpeople = 2131230950;
  /** drawable resource constant definition. */
  public static final int emoji_google_category_symbols = 2131230951;
  /** drawable resource constant definition. */
  public static final int emoji_google_category_travelandplaces = 2131230952;
  /** drawable resource constant definition. */
  public static final int emoji_google_sheet_0 = 2131230953;
  /** drawable resource constant definition. */
  public static final int emoji_google_sheet_1 = 2131230954;
  /** drawable resource constant definition. */
  public static final int emoji_google_sheet_10 = 2131230955;
  /** drawable resource constant definition. */
  public static final int emoji_google_sheet_11 = 2131230956;
  /** drawable resource constant definition. */
  public static final int emoji_google_sheet_12 = 2131230957;
  /** drawable resource constant definition. */
  public static final int emoji_google_sheet_13 = 2131230958;
  /** drawable resource constant definition. */
  public static final int emoji_google_sheet_14 = 2131230959;
  /** drawable resource constant definition. */
  public static final int emoji_google_sheet_15 = 2131230960;
  /** drawable resource constant definition. */
  public static final int emoji_google_sheet_16 = 2131230961;
  /** drawable resource constant definition. */
  public static final int emoji_google_sheet_17 = 2131230962;
  /** drawable resource constant definition. */
  public static final int emoji_google_sheet_18 = 2131230963;
  /** drawable resource constant definition. */
  public static final int emoji_google_sheet_19 = 2131230964;
  /** drawable resource constant definition. */
  public static final int emoji_google_sheet_2 = 2131230965;
  /** drawable resource constant definition. */
  public static final int emoji_google_sheet_20 = 2131230966;
  /** drawable resource constant definition. */
  public static final int emoji_google_sheet_21 = 2131230967;
  /** drawable resource constant definition. */
  public static final int emoji_google_sheet_22 = 2131230968;
  /** drawable resource constant definition. */
  public static final int emoji_google_sheet_23 = 2131230969;
  /** drawable resource constant definition. */
  public static final int emoji_google_sheet_24 = 2131230970;
  /** drawable resource constant definition. */
  public static final int emoji_google_sheet_25 = 2131230971;
  /** drawable resource constant definition. */
  public static final int emoji_google_sheet_26 = 2131230972;
  /** drawable resource constant definition. */
  public static final int emoji_google_sheet_27 = 2131230973;
  /** drawable resource constant definition. */
  public static final int emoji_google_sheet_28 = 2131230974;
  /** drawable resource constant definition. */
  public static final int emoji_google_sheet_29 = 2131230975;
  /** drawable resource constant definition. */
  public static final int emoji_google_sheet_3 = 2131230976;
  /** drawable resource constant definition. */
  public static final int emoji_google_sheet_30 = 2131230977;
  /** drawable resource constant definition. */
  public static final int emoji_google_sheet_31 = 2131230978;
  /** drawable resource constant definition. */
  public static final int emoji_google_sheet_32 = 2131230979;
  /** drawable resource constant definition. */
  public static final int emoji_google_sheet_33 = 2131230980;
  /** drawable resource constant definition. */
  public static final int emoji_google_sheet_34 = 2131230981;
  /** drawable resource constant definition. */
  public static final int emoji_google_sheet_35 = 2131230982;
  /** drawable resource constant definition. */
  public static final int emoji_google_sheet_36 = 2131230983;
  /** drawable resource constant definition. */
  public static final int emoji_google_sheet_37 = 2131230984;
  /** drawable resource constant definition. */
  public static final int emoji_google_sheet_38 = 2131230985;
  /** drawable resource constant definition. */
  public static final int emoji_google_sheet_39 = 2131230986;
  /** drawable resource constant definition. */
  public static final int emoji_google_sheet_4 = 2131230987;
  /** drawable resource constant definition. */
  public static final int emoji_google_sheet_40 = 2131230988;
  /** drawable resource constant definition. */
  public static final int emoji_google_sheet_41 = 2131230989;
  /** drawable resource constant definition. */
  public static final int emoji_google_sheet_42 = 2131230990;
  /** drawable resource constant definition. */
  public static final int emoji_google_sheet_43 = 2131230991;
  /** drawable resource constant definition. */
  public static final int emoji_google_sheet_44 = 2131230992;
  /** drawable resource constant definition. */
  public static final int emoji_google_sheet_45 = 2131230993;
  /** drawable resource constant definition. */
  public static final int emoji_google_sheet_46 = 2131230994;
  /** drawable resource constant definition. */
  public static final int emoji_google_sheet_47 = 2131230995;
  /** drawable resource constant definition. */
  public static final int emoji_google_sheet_48 = 2131230996;
  /** drawable resource constant definition. */
  public static final int emoji_google_sheet_49 = 2131230997;
  /** drawable resource constant definition. */
  public static final int emoji_google_sheet_5 = 2131230998;
  /** drawable resource constant definition. */
  public static final int emoji_google_sheet_50 = 2131230999;
  /** drawable resource constant definition. */
  public static final int emoji_google_sheet_6 = 2131231000;
  /** drawable resource constant definition. */
  public static final int emoji_google_sheet_7 = 2131231001;
  /** drawable resource constant definition. */
  public static final int emoji_google_sheet_8 = 2131231002;
  /** drawable resource constant definition. */
  public static final int emoji_google_sheet_9 = 2131231003;
  /** drawable resource constant definition. */
  public static final int emoji_recent = 2131231004;
  /** drawable resource constant definition. */
  public static final int empty_gallery = 2131231005;
  /** drawable resource constant definition. */
  public static final int et_background_bottom_stroke = 2131231006;
  /** drawable resource constant definition. */
  public static final int et_background_full_stoke = 2131231007;
  /** drawable resource constant definition. */
  public static final int example_appwidget_preview = 2131231008;
  /** drawable resource constant definition. */
  public static final int fav_employee_widget = 2131231009;
  /** drawable resource constant definition. */
  public static final int find_us_ico = 2131231010;
  /** drawable resource constant definition. */
  public static final int flag_ac = 2131231011;
  /** drawable resource constant definition. */
  public static final int flag_ad = 2131231012;
  /** drawable resource constant definition. */
  public static final int flag_ae = 2131231013;
  /** drawable resource constant definition. */
  public static final int flag_af = 2131231014;
  /** drawable resource constant definition. */
  public static final int flag_ag = 2131231015;
  /** drawable resource constant definition. */
  public static final int flag_ai = 2131231016;
  /** drawable resource constant definition. */
  public static final int flag_al = 2131231017;
  /** drawable resource constant definition. */
  public static final int flag_am = 2131231018;
  /** drawable resource constant definition. */
  public static final int flag_an = 2131231019;
  /** drawable resource constant definition. */
  public static final int flag_ao = 2131231020;
  /** drawable resource constant definition. */
  public static final int flag_aq = 2131231021;
  /** drawable resource constant definition. */
  public static final int flag_ar = 2131231022;
  /** drawable resource constant definition. */
  public static final int flag_as = 2131231023;
  /** drawable resource constant definition. */
  public static final int flag_at = 2131231024;
  /** drawable resource constant definition. */
  public static final int flag_au = 2131231025;
  /** drawable resource constant definition. */
  public static final int flag_aw = 2131231026;
  /** drawable resource constant definition. */
  public static final int flag_ax = 2131231027;
  /** drawable resource constant definition. */
  public static final int flag_az = 2131231028;
  /** drawable resource constant definition. */
  public static final int flag_ba = 2131231029;
  /** drawable resource constant definition. */
  public static final int flag_bb = 2131231030;
  /** drawable resource constant definition. */
  public static final int flag_bd = 2131231031;
  /** drawable resource constant definition. */
  public static final int flag_be = 2131231032;
  /** drawable resource constant definition. */
  public static final int flag_bf = 2131231033;
  /** drawable resource constant definition. */
  public static final int flag_bg = 2131231034;
  /** drawable resource constant definition. */
  public static final int flag_bh = 2131231035;
  /** drawable resource constant definition. */
  public static final int flag_bi = 2131231036;
  /** drawable resource constant definition. */
  public static final int flag_bj = 2131231037;
  /** drawable resource constant definition. */
  public static final int flag_bl = 2131231038;
  /** drawable resource constant definition. */
  public static final int flag_bm = 2131231039;
  /** drawable resource constant definition. */
  public static final int flag_bn = 2131231040;
  /** drawable resource constant definition. */
  public static final int flag_bo = 2131231041;
  /** drawable resource constant definition. */
  public static final int flag_br = 2131231042;
  /** drawable resource constant definition. */
  public static final int flag_bs = 2131231043;
  /** drawable resource constant definition. */
  public static final int flag_bt = 2131231044;
  /** drawable resource constant definition. */
  public static final int flag_bv = 2131231045;
  /** drawable resource constant definition. */
  public static final int flag_bw = 2131231046;
  /** drawable resource constant definition. */
  public static final int flag_by = 2131231047;
  /** drawable resource constant definition. */
  public static final int flag_bz = 2131231048;
  /** drawable resource constant definition. */
  public static final int flag_ca = 2131231049;
  /** drawable resource constant definition. */
  public static final int flag_cc = 2131231050;
  /** drawable resource constant definition. */
  public static final int flag_cd = 2131231051;
  /** drawable resource constant definition. */
  public static final int flag_cf = 2131231052;
  /** drawable resource constant definition. */
  public static final int flag_cg = 2131231053;
  /** drawable resource constant definition. */
  public static final int flag_ch = 2131231054;
  /** drawable resource constant definition. */
  public static final int flag_ci = 2131231055;
  /** drawable resource constant definition. */
  public static final int flag_ck = 2131231056;
  /** drawable resource constant definition. */
  public static final int flag_cl = 2131231057;
  /** drawable resource constant definition. */
  public static final int flag_cm = 2131231058;
  /** drawable resource constant definition. */
  public static final int flag_cn = 2131231059;
  /** drawable resource constant definition. */
  public static final int flag_co = 2131231060;
  /** drawable resource constant definition. */
  public static final int flag_cr = 2131231061;
  /** drawable resource constant definition. */
  public static final int flag_cu = 2131231062;
  /** drawable resource constant definition. */
  public static final int flag_cv = 2131231063;
  /** drawable resource constant definition. */
  public static final int flag_cx = 2131231064;
  /** drawable resource constant definition. */
  public static final int flag_cy = 2131231065;
  /** drawable resource constant definition. */
  public static final int flag_cz = 2131231066;
  /** drawable resource constant definition. */
  public static final int flag_de = 2131231067;
  /** drawable resource constant definition. */
  public static final int flag_dj = 2131231068;
  /** drawable resource constant definition. */
  public static final int flag_dk = 2131231069;
  /** drawable resource constant definition. */
  public static final int flag_dm = 2131231070;
  /** drawable resource constant definition. */
  public static final int flag_do = 2131231071;
  /** drawable resource constant definition. */
  public static final int flag_dz = 2131231072;
  /** drawable resource constant definition. */
  public static final int flag_ec = 2131231073;
  /** drawable resource constant definition. */
  public static final int flag_ee = 2131231074;
  /** drawable resource constant definition. */
  public static final int flag_eg = 2131231075;
  /** drawable resource constant definition. */
  public static final int flag_eh = 2131231076;
  /** drawable resource constant definition. */
  public static final int flag_er = 2131231077;
  /** drawable resource constant definition. */
  public static final int flag_es = 2131231078;
  /** drawable resource constant definition. */
  public static final int flag_et = 2131231079;
  /** drawable resource constant definition. */
  public static final int flag_fi = 2131231080;
  /** drawable resource constant definition. */
  public static final int flag_fj = 2131231081;
  /** drawable resource constant definition. */
  public static final int flag_fk = 2131231082;
  /** drawable resource constant definition. */
  public static final int flag_fm = 2131231083;
  /** drawable resource constant definition. */
  public static final int flag_fo = 2131231084;
  /** drawable resource constant definition. */
  public static final int flag_fr = 2131231085;
  /** drawable resource constant definition. */
  public static final int flag_fx = 2131231086;
  /** drawable resource constant definition. */
  public static final int flag_ga = 2131231087;
  /** drawable resource constant definition. */
  public static final int flag_gb = 2131231088;
  /** drawable resource constant definition. */
  public static final int flag_gd = 2131231089;
  /** drawable resource constant definition. */
  public static final int flag_ge = 2131231090;
  /** drawable resource constant definition. */
  public static final int flag_gf = 2131231091;
  /** drawable resource constant definition. */
  public static final int flag_gg = 2131231092;
  /** drawable resource constant definition. */
  public static final int flag_gh = 2131231093;
  /** drawable resource constant definition. */
  public static final int flag_gi = 2131231094;
  /** drawable resource constant definition. */
  public static final int flag_gl = 2131231095;
  /** drawable resource constant definition. */
  public static final int flag_gm = 2131231096;
  /** drawable resource constant definition. */
  public static final int flag_gn = 2131231097;
  /** drawable resource constant definition. */
  public static final int flag_gp = 2131231098;
  /** drawable resource constant definition. */
  public static final int flag_gq = 2131231099;
  /** drawable resource constant definition. */
  public static final int flag_gr = 2131231100;
  /** drawable resource constant definition. */
  public static final int flag_gs = 2131231101;
  /** drawable resource constant definition. */
  public static final int flag_gt = 2131231102;
  /** drawable resource constant definition. */
  public static final int flag_gu = 2131231103;
  /** drawable resource constant definition. */
  public static final int flag_gw = 2131231104;
  /** drawable resource constant definition. */
  public static final int flag_gy = 2131231105;
  /** drawable resource constant definition. */
  public static final int flag_hk = 2131231106;
  /** drawable resource constant definition. */
  public static final int flag_hm = 2131231107;
  /** drawable resource constant definition. */
  public static final int flag_hn = 2131231108;
  /** drawable resource constant definition. */
  public static final int flag_hr = 2131231109;
  /** drawable resource constant definition. */
  public static final int flag_ht = 2131231110;
  /** drawable resource constant definition. */
  public static final int flag_hu = 2131231111;
  /** drawable resource constant definition. */
  public static final int flag_id = 2131231112;
  /** drawable resource constant definition. */
  public static final int flag_ie = 2131231113;
  /** drawable resource constant definition. */
  public static final int flag_il = 2131231114;
  /** drawable resource constant definition. */
  public static final int flag_im = 2131231115;
  /** drawable resource constant definition. */
  public static final int flag_in = 2131231116;
  /** drawable resource constant definition. */
  public static final int flag_io = 2131231117;
  /** drawable resource constant definition. */
  public static final int flag_iq = 2131231118;
  /** drawable resource constant definition. */
  public static final int flag_ir = 2131231119;
  /** drawable resource constant definition. */
  public static final int flag_is = 2131231120;
  /** drawable resource constant definition. */
  public static final int flag_it = 2131231121;
  /** drawable resource constant definition. */
  public static final int flag_je = 2131231122;
  /** drawable resource constant definition. */
  public static final int flag_jm = 2131231123;
  /** drawable resource constant definition. */
  public static final int flag_jo = 2131231124;
  /** drawable resource constant definition. */
  public static final int flag_jp = 2131231125;
  /** drawable resource constant definition. */
  public static final int flag_ke = 2131231126;
  /** drawable resource constant definition. */
  public static final int flag_kg = 2131231127;
  /** drawable resource constant definition. */
  public static final int flag_kh = 2131231128;
  /** drawable resource constant definition. */
  public static final int flag_ki = 2131231129;
  /** drawable resource constant definition. */
  public static final int flag_km = 2131231130;
  /** drawable resource constant definition. */
  public static final int flag_kn = 2131231131;
  /** drawable resource constant definition. */
  public static final int flag_kp = 2131231132;
  /** drawable resource constant definition. */
  public static final int flag_kr = 2131231133;
  /** drawable resource constant definition. */
  public static final int flag_kw = 2131231134;
  /** drawable resource constant definition. */
  public static final int flag_ky = 2131231135;
  /** drawable resource constant definition. */
  public static final int flag_kz = 2131231136;
  /** drawable resource constant definition. */
  public static final int flag_la = 2131231137;
  /** drawable resource constant definition. */
  public static final int flag_lb = 2131231138;
  /** drawable resource constant definition. */
  public static final int flag_lc = 2131231139;
  /** drawable resource constant definition. */
  public static final int flag_li = 2131231140;
  /** drawable resource constant definition. */
  public static final int flag_lk = 2131231141;
  /** drawable resource constant definition. */
  public static final int flag_lr = 2131231142;
  /** drawable resource constant definition. */
  public static final int flag_ls = 2131231143;
  /** drawable resource constant definition. */
  public static final int flag_lt = 2131231144;
  /** drawable resource constant definition. */
  public static final int flag_lu = 2131231145;
  /** drawable resource constant definition. */
  public static final int flag_lv = 2131231146;
  /** drawable resource constant definition. */
  public static final int flag_ly = 2131231147;
  /** drawable resource constant definition. */
  public static final int flag_ma = 2131231148;
  /** drawable resource constant definition. */
  public static final int flag_mc = 2131231149;
  /** drawable resource constant definition. */
  public static final int flag_md = 2131231150;
  /** drawable resource constant definition. */
  public static final int flag_me = 2131231151;
  /** drawable resource constant definition. */
  public static final int flag_mf = 2131231152;
  /** drawable resource constant definition. */
  public static final int flag_mg = 2131231153;
  /** drawable resource constant definition. */
  public static final int flag_mh = 2131231154;
  /** drawable resource constant definition. */
  public static final int flag_mk = 2131231155;
  /** drawable resource constant definition. */
  public static final int flag_ml = 2131231156;
  /** drawable resource constant definition. */
  public static final int flag_mm = 2131231157;
  /** drawable resource constant definition. */
  public static final int flag_mn = 2131231158;
  /** drawable resource constant definition. */
  public static final int flag_mo = 2131231159;
  /** drawable resource constant definition. */
  public static final int flag_mp = 2131231160;
  /** drawable resource constant definition. */
  public static final int flag_mq = 2131231161;
  /** drawable resource constant definition. */
  public static final int flag_mr = 2131231162;
  /** drawable resource constant definition. */
  public static final int flag_ms = 2131231163;
  /** drawable resource constant definition. */
  public static final int flag_mt = 2131231164;
  /** drawable resource constant definition. */
  public static final int flag_mu = 2131231165;
  /** drawable resource constant definition. */
  public static final int flag_mv = 2131231166;
  /** drawable resource constant definition. */
  public static final int flag_mw = 2131231167;
  /** drawable resource constant definition. */
  public static final int flag_mx = 2131231168;
  /** drawable resource constant definition. */
  public static final int flag_my = 2131231169;
  /** drawable resource constant definition. */
  public static final int flag_mz = 2131231170;
  /** drawable resource constant definition. */
  public static final int flag_na = 2131231171;
  /** drawable resource constant definition. */
  public static final int flag_nc = 2131231172;
  /** drawable resource constant definition. */
  public static final int flag_ne = 2131231173;
  /** drawable resource constant definition. */
  public static final int flag_nf = 2131231174;
  /** drawable resource constant definition. */
  public static final int flag_ng = 2131231175;
  /** drawable resource constant definition. */
  public static final int flag_ni = 2131231176;
  /** drawable resource constant definition. */
  public static final int flag_nl = 2131231177;
  /** drawable resource constant definition. */
  public static final int flag_no = 2131231178;
  /** drawable resource constant definition. */
  public static final int flag_np = 2131231179;
  /** drawable resource constant definition. */
  public static final int flag_nr = 2131231180;
  /** drawable resource constant definition. */
  public static final int flag_nu = 2131231181;
  /** drawable resource constant definition. */
  public static final int flag_nz = 2131231182;
  /** drawable resource constant definition. */
  public static final int flag_om = 2131231183;
  /** drawable resource constant definition. */
  public static final int flag_pa = 2131231184;
  /** drawable resource constant definition. */
  public static final int flag_pe = 2131231185;
  /** drawable resource constant definition. */
  public static final int flag_pf = 2131231186;
  /** drawable resource constant definition. */
  public static final int flag_pg = 2131231187;
  /** drawable resource constant definition. */
  public static final int flag_ph = 2131231188;
  /** drawable resource constant definition. */
  public static final int flag_pk = 2131231189;
  /** drawable resource constant definition. */
  public static final int flag_pl = 2131231190;
  /** drawable resource constant definition. */
  public static final int flag_pm = 2131231191;
  /** drawable resource constant definition. */
  public static final int flag_pn = 2131231192;
  /** drawable resource constant definition. */
  public static final int flag_pr = 2131231193;
  /** drawable resource constant definition. */
  public static final int flag_ps = 2131231194;
  /** drawable resource constant definition. */
  public static final int flag_pt = 2131231195;
  /** drawable resource constant definition. */
  public static final int flag_pw = 2131231196;
  /** drawable resource constant definition. */
  public static final int flag_py = 2131231197;
  /** drawable resource constant definition. */
  public static final int flag_qa = 2131231198;
  /** drawable resource constant definition. */
  public static final int flag_re = 2131231199;
  /** drawable resource constant definition. */
  public static final int flag_ro = 2131231200;
  /** drawable resource constant definition. */
  public static final int flag_rs = 2131231201;
  /** drawable resource constant definition. */
  public static final int flag_ru = 2131231202;
  /** drawable resource constant definition. */
  public static final int flag_rw = 2131231203;
  /** drawable resource constant definition. */
  public static final int flag_sa = 2131231204;
  /** drawable resource constant definition. */
  public static final int flag_sb = 2131231205;
  /** drawable resource constant definition. */
  public static final int flag_sc = 2131231206;
  /** drawable resource constant definition. */
  public static final int flag_sd = 2131231207;
  /** drawable resource constant definition. */
  public static final int flag_se = 2131231208;
  /** drawable resource constant definition. */
  public static final int flag_sg = 2131231209;
  /** drawable resource constant definition. */
  public static final int flag_sh = 2131231210;
  /** drawable resource constant definition. */
  public static final int flag_si = 2131231211;
  /** drawable resource constant definition. */
  public static final int flag_sj = 2131231212;
  /** drawable resource constant definition. */
  public static final int flag_sk = 2131231213;
  /** drawable resource constant definition. */
  public static final int flag_sl = 2131231214;
  /** drawable resource constant definition. */
  public static final int flag_sm = 2131231215;
  /** drawable resource constant definition. */
  public static final int flag_sn = 2131231216;
  /** drawable resource constant definition. */
  public static final int flag_so = 2131231217;
  /** drawable resource constant definition. */
  public static final int flag_sr = 2131231218;
  /** drawable resource constant definition. */
  public static final int flag_st = 2131231219;
  /** drawable resource constant definition. */
  public static final int flag_sv = 2131231220;
  /** drawable resource constant definition. */
  public static final int flag_sy = 2131231221;
  /** drawable resource constant definition. */
  public static final int flag_sz = 2131231222;
  /** drawable resource constant definition. */
  public static final int flag_tc = 2131231223;
  /** drawable resource constant definition. */
  public static final int flag_td = 2131231224;
  /** drawable resource constant definition. */
  public static final int flag_tf = 2131231225;
  /** drawable resource constant definition. */
  public static final int flag_tg = 2131231226;
  /** drawable resource constant definition. */
  public static final int flag_th = 2131231227;
  /** drawable resource constant definition. */
  public static final int flag_tj = 2131231228;
  /** drawable resource constant definition. */
  public static final int flag_tk = 2131231229;
  /** drawable resource constant definition. */
  public static final int flag_tl = 2131231230;
  /** drawable resource constant definition. */
  public static final int flag_tm = 2131231231;
  /** drawable resource constant definition. */
  public static final int flag_tn = 2131231232;
  /** drawable resource constant definition. */
  public static final int flag_to = 2131231233;
  /** drawable resource constant definition. */
  public static final int flag_tr = 2131231234;
  /** drawable resource constant definition. */
  public static final int flag_tt = 2131231235;
  /** drawable resource constant definition. */
  public static final int flag_tv = 2131231236;
  /** drawable resource constant definition. */
  public static final int flag_tw = 2131231237;
  /** drawable resource constant definition. */
  public static final int flag_tz = 2131231238;
  /** drawable resource constant definition. */
  public static final int flag_ua = 2131231239;
  /** drawable resource constant definition. */
  public static final int flag_ug = 2131231240;
  /** drawable resource constant definition. */
  public static final int flag_um = 2131231241;
  /** drawable resource constant definition. */
  public static final int flag_us = 2131231242;
  /** drawable resource constant definition. */
  public static final int flag_uy = 2131231243;
  /** drawable resource constant definition. */
  public static final int flag_uz = 2131231244;
  /** drawable resource constant definition. */
  public static final int flag_va = 2131231245;
  /** drawable resource constant definition. */
  public static final int flag_vc = 2131231246;
  /** drawable resource constant definition. */
  public static final int flag_ve = 2131231247;
  /** drawable resource constant definition. */
  public static final int flag_vg = 2131231248;
  /** drawable resource constant definition. */
  public static final int flag_vi = 2131231249;
  /** drawable resource constant definition. */
  public static final int flag_vn = 2131231250;
  /** drawable resource constant definition. */
  public static final int flag_vu = 2131231251;
  /** drawable resource constant definition. */
  public static final int flag_wf = 2131231252;
  /** drawable resource constant definition. */
  public static final int flag_ws = 2131231253;
  /** drawable resource constant definition. */
  public static final int flag_xk = 2131231254;
  /** drawable resource constant definition. */
  public static final int flag_ye = 2131231255;
  /** drawable resource constant definition. */
  public static final int flag_yt = 2131231256;
  /** drawable resource constant definition. */
  public static final int flag_yu = 2131231257;
  /** drawable resource constant definition. */
  public static final int flag_za = 2131231258;
  /** drawable resource constant definition. */
  public static final int flag_zm = 2131231259;
  /** drawable resource constant definition. */
  public static final int flag_zw = 2131231260;
  /** drawable resource constant definition. */
  public static final int fragmentation_help = 2131231261;
  /** drawable resource constant definition. */
  public static final int fragmentation_ic_expandable = 2131231262;
  /** drawable resource constant definition. */
  public static final int fragmentation_ic_right = 2131231263;
  /** drawable resource constant definition. */
  public static final int fragmentation_ic_stack = 2131231264;
  /** drawable resource constant definition. */
  public static final int full_placeholder = 2131231265;
  /** drawable resource constant definition. */
  public static final int googleg_disabled_color_18 = 2131231266;
  /** drawable resource constant definition. */
  public static final int googleg_standard_color_18 = 2131231267;
  /** drawable resource constant definition. */
  public static final int gray_dashed_line = 2131231268;
  /** drawable resource constant definition. */
  public static final int grejpfrut = 2131231269;
  /** drawable resource constant definition. */
  public static final int group_40 = 2131231270;
  /** drawable resource constant definition. */
  public static final int ic_01d = 2131231271;
  /** drawable resource constant definition. */
  public static final int ic_01n = 2131231272;
  /** drawable resource constant definition. */
  public static final int ic_02d = 2131231273;
  /** drawable resource constant definition. */
  public static final int ic_02n = 2131231274;
  /** drawable resource constant definition. */
  public static final int ic_03d = 2131231275;
  /** drawable resource constant definition. */
  public static final int ic_03n = 2131231276;
  /** drawable resource constant definition. */
  public static final int ic_09d = 2131231277;
  /** drawable resource constant definition. */
  public static final int ic_09n = 2131231278;
  /** drawable resource constant definition. */
  public static final int ic_10d = 2131231279;
  /** drawable resource constant definition. */
  public static final int ic_10n = 2131231280;
  /** drawable resource constant definition. */
  public static final int ic_11d = 2131231281;
  /** drawable resource constant definition. */
  public static final int ic_11n = 2131231282;
  /** drawable resource constant definition. */
  public static final int ic_13d = 2131231283;
  /** drawable resource constant definition. */
  public static final int ic_13n = 2131231284;
  /** drawable resource constant definition. */
  public static final int ic_50d = 2131231285;
  /** drawable resource constant definition. */
  public static final int ic_50n = 2131231286;
  /** drawable resource constant definition. */
  public static final int ic_accept = 2131231287;
  /** drawable resource constant definition. */
  public static final int ic_accept_circle = 2131231288;
  /** drawable resource constant definition. */
  public static final int ic_add = 2131231289;
  /** drawable resource constant definition. */
  public static final int ic_add_contact = 2131231290;
  /** drawable resource constant definition. */
  public static final int ic_add_contact_2 = 2131231291;
  /** drawable resource constant definition. */
  public static final int ic_add_photo = 2131231292;
  /** drawable resource constant definition. */
  public static final int ic_address = 2131231293;
  /** drawable resource constant definition. */
  public static final int ic_amount = 2131231294;
  /** drawable resource constant definition. */
  public static final int ic_answer_details = 2131231295;
  /** drawable resource constant definition. */
  public static final int ic_arrow_back = 2131231296;
  /** drawable resource constant definition. */
  public static final int ic_arrow_back_black_24 = 2131231297;
  /** drawable resource constant definition. */
  public static final int ic_arrow_down = 2131231298;
  /** drawable resource constant definition. */
  public static final int ic_arrow_down_24dp = 2131231299;
  /** drawable resource constant definition. */
  public static final int ic_attach_file = 2131231300;
  /** drawable resource constant definition. */
  public static final int ic_attach_new_file = 2131231301;
  /** drawable resource constant definition. */
  public static final int ic_back = 2131231302;
  /** drawable resource constant definition. */
  public static final int ic_basket = 2131231303;
  /** drawable resource constant definition. */
  public static final int ic_bg2 = 2131231304;
  /** drawable resource constant definition. */
  public static final int ic_bg_menu = 2131231305;
  /** drawable resource constant definition. */
  public static final int ic_bg_svg2 = 2131231306;
  /** drawable resource constant definition. */
  public static final int ic_billing_period = 2131231307;
  /** drawable resource constant definition. */
  public static final int ic_bin = 2131231308;
  /** drawable resource constant definition. */
  public static final int ic_button_arrow_end = 2131231309;
  /** drawable resource constant definition. */
  public static final int ic_button_arrow_start = 2131231310;
  /** drawable resource constant definition. */
  public static final int ic_calendar = 2131231311;
  /** drawable resource constant definition. */
  public static final int ic_call = 2131231312;
  /** drawable resource constant definition. */
  public static final int ic_call_answer = 2131231313;
  /** drawable resource constant definition. */
  public static final int ic_call_answer_low = 2131231314;
  /** drawable resource constant definition. */
  public static final int ic_call_answer_video = 2131231315;
  /** drawable resource constant definition. */
  public static final int ic_call_answer_video_low = 2131231316;
  /** drawable resource constant definition. */
  public static final int ic_call_decline = 2131231317;
  /** drawable resource constant definition. */
  public static final int ic_call_decline_low = 2131231318;
  /** drawable resource constant definition. */
  public static final int ic_cancel_holiday = 2131231319;
  /** drawable resource constant definition. */
  public static final int ic_chat_icon = 2131231320;
  /** drawable resource constant definition. */
  public static final int ic_claim = 2131231321;
  /** drawable resource constant definition. */
  public static final int ic_clear_black_24 = 2131231322;
  /** drawable resource constant definition. */
  public static final int ic_clock_black_24dp = 2131231323;
  /** drawable resource constant definition. */
  public static final int ic_close = 2131231324;
  /** drawable resource constant definition. */
  public static final int ic_code_scanner_auto_focus_off = 2131231325;
  /** drawable resource constant definition. */
  public static final int ic_code_scanner_auto_focus_on = 2131231326;
  /** drawable resource constant definition. */
  public static final int ic_code_scanner_flash_off = 2131231327;
  /** drawable resource constant definition. */
  public static final int ic_code_scanner_flash_on = 2131231328;
  /** drawable resource constant definition. */
  public static final int ic_commission_due = 2131231329;
  /** drawable resource constant definition. */
  public static final int ic_commission_potential = 2131231330;
  /** drawable resource constant definition. */
  public static final int ic_contact = 2131231331;
  /** drawable resource constant definition. */
  public static final int ic_date = 2131231332;
  /** drawable resource constant definition. */
  public static final int ic_default_location = 2131231333;
  /** drawable resource constant definition. */
  public static final int ic_delete = 2131231334;
  /** drawable resource constant definition. */
  public static final int ic_delete_file = 2131231335;
  /** drawable resource constant definition. */
  public static final int ic_done = 2131231336;
  /** drawable resource constant definition. */
  public static final int ic_dot = 2131231337;
  /** drawable resource constant definition. */
  public static final int ic_dots_black = 2131231338;
  /** drawable resource constant definition. */
  public static final int ic_download_file = 2131231339;
  /** drawable resource constant definition. */
  public static final int ic_edit = 2131231340;
  /** drawable resource constant definition. */
  public static final int ic_edit_border = 2131231341;
  /** drawable resource constant definition. */
  public static final int ic_employee_avatar_default = 2131231342;
  /** drawable resource constant definition. */
  public static final int ic_employee_fav = 2131231343;
  /** drawable resource constant definition. */
  public static final int ic_employee_fav_clicked = 2131231344;
  /** drawable resource constant definition. */
  public static final int ic_employee_mail = 2131231345;
  /** drawable resource constant definition. */
  public static final int ic_employee_mail_2 = 2131231346;
  /** drawable resource constant definition. */
  public static final int ic_employee_phone = 2131231347;
  /** drawable resource constant definition. */
  public static final int ic_employee_phone_2 = 2131231348;
  /** drawable resource constant definition. */
  public static final int ic_employee_skype = 2131231349;
  /** drawable resource constant definition. */
  public static final int ic_employee_teams = 2131231350;
  /** drawable resource constant definition. */
  public static final int ic_employee_vacation = 2131231351;
  /** drawable resource constant definition. */
  public static final int ic_employees_vacation = 2131231352;
  /** drawable resource constant definition. */
  public static final int ic_end_survey = 2131231353;
  /** drawable resource constant definition. */
  public static final int ic_error = 2131231354;
  /** drawable resource constant definition. */
  public static final int ic_favourites = 2131231355;
  /** drawable resource constant definition. */
  public static final int ic_favourites_empty = 2131231356;
  /** drawable resource constant definition. */
  public static final int ic_favourites_full = 2131231357;
  /** drawable resource constant definition. */
  public static final int ic_file = 2131231358;
  /** drawable resource constant definition. */
  public static final int ic_files = 2131231359;
  /** drawable resource constant definition. */
  public static final int ic_filter = 2131231360;
  /** drawable resource constant definition. */
  public static final int ic_finish = 2131231361;
  /** drawable resource constant definition. */
  public static final int ic_gallery_image = 2131231362;
  /** drawable resource constant definition. */
  public static final int ic_guest = 2131231363;
  /** drawable resource constant definition. */
  public static final int ic_hand = 2131231364;
  /** drawable resource constant definition. */
  public static final int ic_image = 2131231365;
  /** drawable resource constant definition. */
  public static final int ic_image_black_24dp = 2131231366;
  /** drawable resource constant definition. */
  public static final int ic_info = 2131231367;
  /** drawable resource constant definition. */
  public static final int ic_keyboard_black_24dp = 2131231368;
  /** drawable resource constant definition. */
  public static final int ic_language = 2131231369;
  /** drawable resource constant definition. */
  public static final int ic_lead_add_note = 2131231370;
  /** drawable resource constant definition. */
  public static final int ic_lead_address = 2131231371;
  /** drawable resource constant definition. */
  public static final int ic_lead_email = 2131231372;
  /** drawable resource constant definition. */
  public static final int ic_lead_nip = 2131231373;
  /** drawable resource constant definition. */
  public static final int ic_lead_phone = 2131231374;
  /** drawable resource constant definition. */
  public static final int ic_lead_profile = 2131231375;
  /** drawable resource constant definition. */
  public static final int ic_location = 2131231376;
  /** drawable resource constant definition. */
  public static final int ic_location_chat = 2131231377;
  /** drawable resource constant definition. */
  public static final int ic_location_email = 2131231378;
  /** drawable resource constant definition. */
  public static final int ic_logo = 2131231379;
  /** drawable resource constant definition. */
  public static final int ic_logout_b = 2131231380;
  /** drawable resource constant definition. */
  public static final int ic_m3_chip_check = 2131231381;
  /** drawable resource constant definition. */
  public static final int ic_m3_chip_checked_circle = 2131231382;
  /** drawable resource constant definition. */
  public static final int ic_m3_chip_close = 2131231383;
  /** drawable resource constant definition. */
  public static final int ic_mail = 2131231384;
  /** drawable resource constant definition. */
  public static final int ic_mail_dialog = 2131231385;
  /** drawable resource constant definition. */
  public static final int ic_mail_svg = 2131231386;
  /** drawable resource constant definition. */
  public static final int ic_maintenance = 2131231387;
  /** drawable resource constant definition. */
  public static final int ic_marker = 2131231388;
  /** drawable resource constant definition. */
  public static final int ic_max_temp = 2131231389;
  /** drawable resource constant definition. */
  public static final int ic_menu = 2131231390;
  /** drawable resource constant definition. */
  public static final int ic_menu_arrows = 2131231391;
  /** drawable resource constant definition. */
  public static final int ic_menu_checked = 2131231392;
  /** drawable resource constant definition. */
  public static final int ic_menu_dots = 2131231393;
  /** drawable resource constant definition. */
  public static final int ic_message = 2131231394;
  /** drawable resource constant definition. */
  public static final int ic_min_temp = 2131231395;
  /** drawable resource constant definition. */
  public static final int ic_minus = 2131231396;
  /** drawable resource constant definition. */
  public static final int ic_money = 2131231397;
  /** drawable resource constant definition. */
  public static final int ic_mtrl_checked_circle = 2131231398;
  /** drawable resource constant definition. */
  public static final int ic_mtrl_chip_checked_black = 2131231399;
  /** drawable resource constant definition. */
  public static final int ic_mtrl_chip_checked_circle = 2131231400;
  /** drawable resource constant definition. */
  public static final int ic_mtrl_chip_close_circle = 2131231401;
  /** drawable resource constant definition. */
  public static final int ic_my_card = 2131231402;
  /** drawable resource constant definition. */
  public static final int ic_my_card_points = 2131231403;
  /** drawable resource constant definition. */
  public static final int ic_my_card_vouchers = 2131231404;
  /** drawable resource constant definition. */
  public static final int ic_navigate = 2131231405;
  /** drawable resource constant definition. */
  public static final int ic_next = 2131231406;
  /** drawable resource constant definition. */
  public static final int ic_night = 2131231407;
  /** drawable resource constant definition. */
  public static final int ic_no_devices = 2131231408;
  /** drawable resource constant definition. */
  public static final int ic_no_pic = 2131231409;
  /** drawable resource constant definition. */
  public static final int ic_notification_small = 2131231410;
  /** drawable resource constant definition. */
  public static final int ic_permissions_blocker = 2131231411;
  /** drawable resource constant definition. */
  public static final int ic_phone = 2131231412;
  /** drawable resource constant definition. */
  public static final int ic_phone_svg = 2131231413;
  /** drawable resource constant definition. */
  public static final int ic_plus = 2131231414;
  /** drawable resource constant definition. */
  public static final int ic_profile_birthday = 2131231415;
  /** drawable resource constant definition. */
  public static final int ic_profile_gender = 2131231416;
  /** drawable resource constant definition. */
  public static final int ic_profile_mail = 2131231417;
  /** drawable resource constant definition. */
  public static final int ic_profile_nationality = 2131231418;
  /** drawable resource constant definition. */
  public static final int ic_profile_phone = 2131231419;
  /** drawable resource constant definition. */
  public static final int ic_profile_skype = 2131231420;
  /** drawable resource constant definition. */
  public static final int ic_profile_teams = 2131231421;
  /** drawable resource constant definition. */
  public static final int ic_profile_user = 2131231422;
  /** drawable resource constant definition. */
  public static final int ic_profile_user_field = 2131231423;
  /** drawable resource constant definition. */
  public static final int ic_rectangle = 2131231424;
  /** drawable resource constant definition. */
  public static final int ic_redeem = 2131231425;
  /** drawable resource constant definition. */
  public static final int ic_redeemed_voucher = 2131231426;
  /** drawable resource constant definition. */
  public static final int ic_refresh = 2131231427;
  /** drawable resource constant definition. */
  public static final int ic_remove = 2131231428;
  /** drawable resource constant definition. */
  public static final int ic_reply = 2131231429;
  /** drawable resource constant definition. */
  public static final int ic_restaurant = 2131231430;
  /** drawable resource constant definition. */
  public static final int ic_rules = 2131231431;
  /** drawable resource constant definition. */
  public static final int ic_search = 2131231432;
  /** drawable resource constant definition. */
  public static final int ic_search__no_results = 2131231433;
  /** drawable resource constant definition. */
  public static final int ic_search_black_24 = 2131231434;
  /** drawable resource constant definition. */
  public static final int ic_search_init = 2131231435;
  /** drawable resource constant definition. */
  public static final int ic_search_white = 2131231436;
  /** drawable resource constant definition. */
  public static final int ic_select_arrow = 2131231437;
  /** drawable resource constant definition. */
  public static final int ic_send_arrow = 2131231438;
  /** drawable resource constant definition. */
  public static final int ic_server_error = 2131231439;
  /** drawable resource constant definition. */
  public static final int ic_share = 2131231440;
  /** drawable resource constant definition. */
  public static final int ic_skype = 2131231441;
  /** drawable resource constant definition. */
  public static final int ic_skype_svg = 2131231442;
  /** drawable resource constant definition. */
  public static final int ic_star = 2131231443;
  /** drawable resource constant definition. */
  public static final int ic_success = 2131231444;
  /** drawable resource constant definition. */
  public static final int ic_survey_file = 2131231445;
  /** drawable resource constant definition. */
  public static final int ic_survey_icon_tick_primary = 2131231446;
  /** drawable resource constant definition. */
  public static final int ic_survey_image_placeholder = 2131231447;
  /** drawable resource constant definition. */
  public static final int ic_survey_left_arrow_outline = 2131231448;
  /** drawable resource constant definition. */
  public static final int ic_survey_menu = 2131231449;
  /** drawable resource constant definition. */
  public static final int ic_survey_native_check = 2131231450;
  /** drawable resource constant definition. */
  public static final int ic_survey_right_arrow = 2131231451;
  /** drawable resource constant definition. */
  public static final int ic_survey_right_arrow_angle_bracket = 2131231452;
  /** drawable resource constant definition. */
  public static final int ic_survey_right_arrow_filled = 2131231453;
  /** drawable resource constant definition. */
  public static final int ic_survey_right_btn = 2131231454;
  /** drawable resource constant definition. */
  public static final int ic_survey_round_search_24 = 2131231455;
  /** drawable resource constant definition. */
  public static final int ic_survey_survey_complete = 2131231456;
  /** drawable resource constant definition. */
  public static final int ic_survey_upload_picture = 2131231457;
  /** drawable resource constant definition. */
  public static final int ic_tick = 2131231458;
  /** drawable resource constant definition. */
  public static final int ic_time = 2131231459;
  /** drawable resource constant definition. */
  public static final int ic_twitter = 2131231460;
  /** drawable resource constant definition. */
  public static final int ic_udf = 2131231461;
  /** drawable resource constant definition. */
  public static final int ic_update = 2131231462;
  /** drawable resource constant definition. */
  public static final int ic_vacation = 2131231463;
  /** drawable resource constant definition. */
  public static final int ic_vacation_add_filterable = 2131231464;
  /** drawable resource constant definition. */
  public static final int ic_video = 2131231465;
  /** drawable resource constant definition. */
  public static final int ic_voucher = 2131231466;
  /** drawable resource constant definition. */
  public static final int ic_voucher_expired = 2131231467;
  /** drawable resource constant definition. */
  public static final int ic_waiting = 2131231468;
  /** drawable resource constant definition. */
  public static final int ic_x = 2131231469;
  /** drawable resource constant definition. */
  public static final int ic_x_v = 2131231470;
  /** drawable resource constant definition. */
  public static final int ico_redeem = 2131231471;
  /** drawable resource constant definition. */
  public static final int icon_accountnumber = 2131231472;
  /** drawable resource constant definition. */
  public static final int icon_add = 2131231473;
  /** drawable resource constant definition. */
  public static final int icon_birthdate = 2131231474;
  /** drawable resource constant definition. */
  public static final int icon_email = 2131231475;
  /** drawable resource constant definition. */
  public static final int icon_female = 2131231476;
  /** drawable resource constant definition. */
  public static final int icon_gender = 2131231477;
  /** drawable resource constant definition. */
  public static final int icon_location = 2131231478;
  /** drawable resource constant definition. */
  public static final int icon_logout = 2131231479;
  /** drawable resource constant definition. */
  public static final int icon_male = 2131231480;
  /** drawable resource constant definition. */
  public static final int icon_name = 2131231481;
  /** drawable resource constant definition. */
  public static final int icon_nationality = 2131231482;
  /** drawable resource constant definition. */
  public static final int icon_phone = 2131231483;
  /** drawable resource constant definition. */
  public static final int icon_redeem = 2131231484;
  /** drawable resource constant definition. */
  public static final int icon_skype = 2131231485;
  /** drawable resource constant definition. */
  public static final int icon_transparent = 2131231486;
  /** drawable resource constant definition. */
  public static final int icon_value = 2131231487;
  /** drawable resource constant definition. */
  public static final int icon_warning = 2131231488;
  /** drawable resource constant definition. */
  public static final int imageview_border = 2131231489;
  /** drawable resource constant definition. */
  public static final int indeterminate_static = 2131231490;
  /** drawable resource constant definition. */
  public static final int location_details_about_us = 2131231491;
  /** drawable resource constant definition. */
  public static final int location_details_contact = 2131231492;
  /** drawable resource constant definition. */
  public static final int location_details_facebook = 2131231493;
  /** drawable resource constant definition. */
  public static final int location_details_find_us = 2131231494;
  /** drawable resource constant definition. */
  public static final int location_details_instagram = 2131231495;
  /** drawable resource constant definition. */
  public static final int location_details_join_us = 2131231496;
  /** drawable resource constant definition. */
  public static final int location_details_menu = 2131231497;
  /** drawable resource constant definition. */
  public static final int location_details_offers = 2131231498;
  /** drawable resource constant definition. */
  public static final int location_details_reservation = 2131231499;
  /** drawable resource constant definition. */
  public static final int location_details_tripadvisor = 2131231500;
  /** drawable resource constant definition. */
  public static final int location_details_twitter = 2131231501;
  /** drawable resource constant definition. */
  public static final int location_details_udf = 2131231502;
  /** drawable resource constant definition. */
  public static final int location_details_zomato = 2131231503;
  /** drawable resource constant definition. */
  public static final int location_plus_ico = 2131231504;
  /** drawable resource constant definition. */
  public static final int login_phone_ico = 2131231505;
  /** drawable resource constant definition. */
  public static final int m3_avd_hide_password = 2131231506;
  /** drawable resource constant definition. */
  public static final int m3_avd_show_password = 2131231507;
  /** drawable resource constant definition. */
  public static final int m3_bottom_sheet_drag_handle = 2131231508;
  /** drawable resource constant definition. */
  public static final int m3_password_eye = 2131231509;
  /** drawable resource constant definition. */
  public static final int m3_popupmenu_background_overlay = 2131231510;
  /** drawable resource constant definition. */
  public static final int m3_radiobutton_ripple = 2131231511;
  /** drawable resource constant definition. */
  public static final int m3_selection_control_ripple = 2131231512;
  /** drawable resource constant definition. */
  public static final int m3_tabs_background = 2131231513;
  /** drawable resource constant definition. */
  public static final int m3_tabs_line_indicator = 2131231514;
  /** drawable resource constant definition. */
  public static final int m3_tabs_rounded_line_indicator = 2131231515;
  /** drawable resource constant definition. */
  public static final int m3_tabs_transparent_background = 2131231516;
  /** drawable resource constant definition. */
  public static final int marker_icon = 2131231517;
  /** drawable resource constant definition. */
  public static final int material_cursor_drawable = 2131231518;
  /** drawable resource constant definition. */
  public static final int material_ic_calendar_black_24dp = 2131231519;
  /** drawable resource constant definition. */
  public static final int material_ic_clear_black_24dp = 2131231520;
  /** drawable resource constant definition. */
  public static final int material_ic_edit_black_24dp = 2131231521;
  /** drawable resource constant definition. */
  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231522;
  /** drawable resource constant definition. */
  public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231523;
  /** drawable resource constant definition. */
  public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231524;
  /** drawable resource constant definition. */
  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231525;
  /** drawable resource constant definition. */
  public static final int material_ic_menu_arrow_down_black_24dp = 2131231526;
  /** drawable resource constant definition. */
  public static final int material_ic_menu_arrow_up_black_24dp = 2131231527;
  /** drawable resource constant definition. */
  public static final int messenger_bubble_large_blue = 2131231528;
  /** drawable resource constant definition. */
  public static final int messenger_bubble_large_white = 2131231529;
  /** drawable resource constant definition. */
  public static final int messenger_bubble_small_blue = 2131231530;
  /** drawable resource constant definition. */
  public static final int messenger_bubble_small_white = 2131231531;
  /** drawable resource constant definition. */
  public static final int messenger_button_blue_bg_round = 2131231532;
  /** drawable resource constant definition. */
  public static final int messenger_button_blue_bg_selector = 2131231533;
  /** drawable resource constant definition. */
  public static final int messenger_button_send_round_shadow = 2131231534;
  /** drawable resource constant definition. */
  public static final int messenger_button_white_bg_round = 2131231535;
  /** drawable resource constant definition. */
  public static final int messenger_button_white_bg_selector = 2131231536;
  /** drawable resource constant definition. */
  public static final int mpm_ic_menu_end = 2131231537;
  /** drawable resource constant definition. */
  public static final int mpm_ic_menu_left = 2131231538;
  /** drawable resource constant definition. */
  public static final int mpm_ic_menu_right = 2131231539;
  /** drawable resource constant definition. */
  public static final int mtrl_bottomsheet_drag_handle = 2131231540;
  /** drawable resource constant definition. */
  public static final int mtrl_checkbox_button = 2131231541;
  /** drawable resource constant definition. */
  public static final int mtrl_checkbox_button_checked_unchecked = 2131231542;
  /** drawable resource constant definition. */
  public static final int mtrl_checkbox_button_icon = 2131231543;
  /** drawable resource constant definition. */
  public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131231544;
  /** drawable resource constant definition. */
  public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131231545;
  /** drawable resource constant definition. */
  public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131231546;
  /** drawable resource constant definition. */
  public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231547;
  /** drawable resource constant definition. */
  public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131231548;
  /** drawable resource constant definition. */
  public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231549;
  /** drawable resource constant definition. */
  public static final int mtrl_checkbox_button_unchecked_checked = 2131231550;
  /** drawable resource constant definition. */
  public static final int mtrl_dialog_background = 2131231551;
  /** drawable resource constant definition. */
  public static final int mtrl_dropdown_arrow = 2131231552;
  /** drawable resource constant definition. */
  public static final int mtrl_ic_arrow_drop_down = 2131231553;
  /** drawable resource constant definition. */
  public static final int mtrl_ic_arrow_drop_up = 2131231554;
  /** drawable resource constant definition. */
  public static final int mtrl_ic_cancel = 2131231555;
  /** drawable resource constant definition. */
  public static final int mtrl_ic_check_mark = 2131231556;
  /** drawable resource constant definition. */
  public static final int mtrl_ic_checkbox_checked = 2131231557;
  /** drawable resource constant definition. */
  public static final int mtrl_ic_checkbox_unchecked = 2131231558;
  /** drawable resource constant definition. */
  public static final int mtrl_ic_error = 2131231559;
  /** drawable resource constant definition. */
  public static final int mtrl_ic_indeterminate = 2131231560;
  /** drawable resource constant definition. */
  public static final int mtrl_navigation_bar_item_background = 2131231561;
  /** drawable resource constant definition. */
  public static final int mtrl_popupmenu_background = 2131231562;
  /** drawable resource constant definition. */
  public static final int mtrl_popupmenu_background_overlay = 2131231563;
  /** drawable resource constant definition. */
  public static final int mtrl_switch_thumb = 2131231564;
  /** drawable resource constant definition. */
  public static final int mtrl_switch_thumb_checked = 2131231565;
  /** drawable resource constant definition. */
  public static final int mtrl_switch_thumb_checked_pressed = 2131231566;
  /** drawable resource constant definition. */
  public static final int mtrl_switch_thumb_checked_unchecked = 2131231567;
  /** drawable resource constant definition. */
  public static final int mtrl_switch_thumb_pressed = 2131231568;
  /** drawable resource constant definition. */
  public static final int mtrl_switch_thumb_pressed_checked = 2131231569;
  /** drawable resource constant definition. */
  public static final int mtrl_switch_thumb_pressed_unchecked = 2131231570;
  /** drawable resource constant definition. */
  public static final int mtrl_switch_thumb_unchecked = 2131231571;
  /** drawable resource constant definition. */
  public static final int mtrl_switch_thumb_unchecked_checked = 2131231572;
  /** drawable resource constant definition. */
  public static final int mtrl_switch_thumb_unchecked_pressed = 2131231573;
  /** drawable resource constant definition. */
  public static final int mtrl_switch_track = 2131231574;
  /** drawable resource constant definition. */
  public static final int mtrl_switch_track_decoration = 2131231575;
  /** drawable resource constant definition. */
  public static final int mtrl_tabs_default_indicator = 2131231576;
  /** drawable resource constant definition. */
  public static final int my_custom_divider = 2131231577;
  /** drawable resource constant definition. */
  public static final int navigation_empty_icon = 2131231578;
  /** drawable resource constant definition. */
  public static final int noconnection = 2131231579;
  /** drawable resource constant definition. */
  public static final int notification_action_background = 2131231580;
  /** drawable resource constant definition. */
  public static final int notification_bg = 2131231581;
  /** drawable resource constant definition. */
  public static final int notification_bg_low = 2131231582;
  /** drawable resource constant definition. */
  public static final int notification_bg_low_normal = 2131231583;
  /** drawable resource constant definition. */
  public static final int notification_bg_low_pressed = 2131231584;
  /** drawable resource constant definition. */
  public static final int notification_bg_normal = 2131231585;
  /** drawable resource constant definition. */
  public static final int notification_bg_normal_pressed = 2131231586;
  /** drawable resource constant definition. */
  public static final int notification_icon_background = 2131231587;
  /** drawable resource constant definition. */
  public static final int notification_oversize_large_icon_bg = 2131231588;
  /** drawable resource constant definition. */
  public static final int notification_template_icon_bg = 2131231589;
  /** drawable resource constant definition. */
  public static final int notification_template_icon_low_bg = 2131231590;
  /** drawable resource constant definition. */
  public static final int notification_tile_bg = 2131231591;
  /** drawable resource constant definition. */
  public static final int notify_panel_notification_icon_bg = 2131231592;
  /** drawable resource constant definition. */
  public static final int phone_ico = 2131231593;
  /** drawable resource constant definition. */
  public static final int photo_placeholder = 2131231594;
  /** drawable resource constant definition. */
  public static final int places_ic_clear = 2131231595;
  /** drawable resource constant definition. */
  public static final int places_ic_search = 2131231596;
  /** drawable resource constant definition. */
  public static final int powered_by_google_dark = 2131231597;
  /** drawable resource constant definition. */
  public static final int powered_by_google_light = 2131231598;
  /** drawable resource constant definition. */
  public static final int preference_list_divider_material = 2131231599;
  /** drawable resource constant definition. */
  public static final int project_ico = 2131231600;
  /** drawable resource constant definition. */
  public static final int pytajnik = 2131231601;
  /** drawable resource constant definition. */
  public static final int quote2_ico = 2131231602;
  /** drawable resource constant definition. */
  public static final int quote_ico = 2131231603;
  /** drawable resource constant definition. */
  public static final int redeem_button_rounded_corner = 2131231604;
  /** drawable resource constant definition. */
  public static final int register_country_ico = 2131231605;
  /** drawable resource constant definition. */
  public static final int register_lastname_ico = 2131231606;
  /** drawable resource constant definition. */
  public static final int register_mail_ico = 2131231607;
  /** drawable resource constant definition. */
  public static final int register_name_ico = 2131231608;
  /** drawable resource constant definition. */
  public static final int ripple = 2131231609;
  /** drawable resource constant definition. */
  public static final int rounded_button_gray = 2131231610;
  /** drawable resource constant definition. */
  public static final int rounded_button_light_gray = 2131231611;
  /** drawable resource constant definition. */
  public static final int rounded_edittext_gray = 2131231612;
  /** drawable resource constant definition. */
  public static final int scan_qr_code = 2131231613;
  /** drawable resource constant definition. */
  public static final int scroll_news_widget = 2131231614;
  /** drawable resource constant definition. */
  public static final int shadow = 2131231615;
  /** drawable resource constant definition. */
  public static final int shadow_bottom = 2131231616;
  /** drawable resource constant definition. */
  public static final int shadow_left = 2131231617;
  /** drawable resource constant definition. */
  public static final int shadow_right = 2131231618;
  /** drawable resource constant definition. */
  public static final int single_news_widget = 2131231619;
  /** drawable resource constant definition. */
  public static final int subject_ico = 2131231620;
  /** drawable resource constant definition. */
  public static final int survey_background_rounded_white = 2131231621;
  /** drawable resource constant definition. */
  public static final int survey_button_rounded_extreme_blue = 2131231622;
  /** drawable resource constant definition. */
  public static final int survey_button_rounded_extreme_blue_filled = 2131231623;
  /** drawable resource constant definition. */
  public static final int survey_ic_close_filled = 2131231624;
  /** drawable resource constant definition. */
  public static final int survey_rounded_view_blue_survey = 2131231625;
  /** drawable resource constant definition. */
  public static final int survey_rounded_view_solid_blue = 2131231626;
  /** drawable resource constant definition. */
  public static final int test_level_drawable = 2131231627;
  /** drawable resource constant definition. */
  public static final int tooltip_frame_dark = 2131231628;
  /** drawable resource constant definition. */
  public static final int tooltip_frame_light = 2131231629;
  /** drawable resource constant definition. */
  public static final int ucrop_crop = 2131231630;
  /** drawable resource constant definition. */
  public static final int ucrop_ic_angle = 2131231631;
  /** drawable resource constant definition. */
  public static final int ucrop_ic_crop = 2131231632;
  /** drawable resource constant definition. */
  public static final int ucrop_ic_crop_unselected = 2131231633;
  /** drawable resource constant definition. */
  public static final int ucrop_ic_cross = 2131231634;
  /** drawable resource constant definition. */
  public static final int ucrop_ic_done = 2131231635;
  /** drawable resource constant definition. */
  public static final int ucrop_ic_next = 2131231636;
  /** drawable resource constant definition. */
  public static final int ucrop_ic_reset = 2131231637;
  /** drawable resource constant definition. */
  public static final int ucrop_ic_rotate = 2131231638;
  /** drawable resource constant definition. */
  public static final int ucrop_ic_rotate_unselected = 2131231639;
  /** drawable resource constant definition. */
  public static final int ucrop_ic_scale = 2131231640;
  /** drawable resource constant definition. */
  public static final int ucrop_ic_scale_unselected = 2131231641;
  /** drawable resource constant definition. */
  public static final int ucrop_rotate = 2131231642;
  /** drawable resource constant definition. */
  public static final int ucrop_scale = 2131231643;
  /** drawable resource constant definition. */
  public static final int ucrop_shadow_upside = 2131231644;
  /** drawable resource constant definition. */
  public static final int ucrop_vector_ic_crop = 2131231645;
  /** drawable resource constant definition. */
  public static final int ucrop_vector_loader = 2131231646;
  /** drawable resource constant definition. */
  public static final int ucrop_vector_loader_animated = 2131231647;
  /** drawable resource constant definition. */
  public static final int ucrop_wrapper_controls_shape = 2131231648;
  /** drawable resource constant definition. */
  public static final int vacation_days_ico = 2131231649;
  /** drawable resource constant definition. */
  public static final int vacation_type_ico = 2131231650;
  /** drawable resource constant definition. */
  public static final int vacations_background = 2131231651;
  /** drawable resource constant definition. */
  public static final int voucher_placeholder = 2131231652;
  /** drawable resource constant definition. */
  public static final int voucher_redeamed = 2131231653;
  /** drawable resource constant definition. */
  public static final int yt = 2131231654;

  // The class only holds static constants, so this private constructor keeps it from being
  // instantiated, and the final modifier keeps it from being subclassed. Every field is a static
  // final int set from a literal, which makes each one a compile-time constant that Java copies
  // into any class reading it. A changed value reaches those callers only when they are
  // recompiled. The values run one apart in declaration order, which follows the names
  // alphabetically. Inserting or removing an entry therefore shifts the numbers of every entry
  // after it, so no other code should rely on a particular number rather than the field name.
  private DrawableResources() {}
}
