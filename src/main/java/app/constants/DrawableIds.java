/*
 * Holds named int constants, all static and final, in a class that cannot be instantiated, for
 * other code to read by name. Most fields take a literal initializer and so are compile-time
 * constants, which javac copies into every class that reads them. Twelve are blank finals filled
 * in by the static block at the end instead, which makes them ordinary static fields read from
 * this class when the code runs. The two kinds read the same at use sites, except where Java
 * demands a constant expression, such as a switch case label.
 */
package app.constants;

public final class DrawableIds {
    /**
     * Private constructor, so no instance can be created outside this class; every member is a
     * static field.
     */
    private DrawableIds() {}

    /**
     * Each field in this abc_ run has a literal value and so is a compile-time constant: javac
     * copies the number into each class that reads it, and a change made here reaches those
     * classes only once they are recompiled.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230754;

    public static final int abc_action_bar_item_background_material = 2131230755;

    public static final int abc_btn_borderless_material = 2131230756;

    public static final int abc_btn_check_material = 2131230757;

    public static final int abc_btn_check_material_anim = 2131230758;

    public static final int abc_btn_check_to_on_mtrl_000 = 2131230759;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131230760;

    public static final int abc_btn_colored_material = 2131230761;

    public static final int abc_btn_default_mtrl_shape = 2131230762;

    public static final int abc_btn_radio_material = 2131230763;

    public static final int abc_btn_radio_material_anim = 2131230764;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230765;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230766;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230767;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230768;

    public static final int abc_cab_background_internal_bg = 2131230769;

    public static final int abc_cab_background_top_material = 2131230770;

    public static final int abc_cab_background_top_mtrl_alpha = 2131230771;

    public static final int abc_control_background_material = 2131230772;

    public static final int abc_dialog_material_background = 2131230773;

    public static final int abc_edit_text_material = 2131230774;

    public static final int abc_ic_ab_back_material = 2131230775;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230776;

    public static final int abc_ic_clear_material = 2131230777;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230778;

    public static final int abc_ic_go_search_api_material = 2131230779;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230780;

    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230781;

    public static final int abc_ic_menu_overflow_material = 2131230782;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230783;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230784;

    public static final int abc_ic_menu_share_mtrl_alpha = 2131230785;

    public static final int abc_ic_search_api_material = 2131230786;

    public static final int abc_ic_voice_search_api_material = 2131230787;

    public static final int abc_item_background_holo_dark = 2131230788;

    public static final int abc_item_background_holo_light = 2131230789;

    public static final int abc_list_divider_material = 2131230790;

    public static final int abc_list_divider_mtrl_alpha = 2131230791;

    public static final int abc_list_focused_holo = 2131230792;

    public static final int abc_list_longpressed_holo = 2131230793;

    public static final int abc_list_pressed_holo_dark = 2131230794;

    public static final int abc_list_pressed_holo_light = 2131230795;

    public static final int abc_list_selector_background_transition_holo_dark = 2131230796;

    public static final int abc_list_selector_background_transition_holo_light = 2131230797;

    public static final int abc_list_selector_disabled_holo_dark = 2131230798;

    public static final int abc_list_selector_disabled_holo_light = 2131230799;

    public static final int abc_list_selector_holo_dark = 2131230800;

    public static final int abc_list_selector_holo_light = 2131230801;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230802;

    public static final int abc_popup_background_mtrl_mult = 2131230803;

    public static final int abc_ratingbar_indicator_material = 2131230804;

    public static final int abc_ratingbar_material = 2131230805;

    public static final int abc_ratingbar_small_material = 2131230806;

    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230807;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230808;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230809;

    public static final int abc_scrubber_primary_mtrl_alpha = 2131230810;

    public static final int abc_scrubber_track_mtrl_alpha = 2131230811;

    public static final int abc_seekbar_thumb_material = 2131230812;

    public static final int abc_seekbar_tick_mark_material = 2131230813;

    public static final int abc_seekbar_track_material = 2131230814;

    public static final int abc_spinner_mtrl_am_alpha = 2131230815;

    public static final int abc_spinner_textfield_background_material = 2131230816;

    public static final int abc_star_black_48dp = 2131230817;

    public static final int abc_star_half_black_48dp = 2131230818;

    public static final int abc_switch_thumb_material = 2131230819;

    public static final int abc_switch_track_mtrl_alpha = 2131230820;

    public static final int abc_tab_indicator_material = 2131230821;

    public static final int abc_tab_indicator_mtrl_alpha = 2131230822;

    public static final int abc_text_cursor_material = 2131230823;

    public static final int abc_text_select_handle_left_mtrl = 2131230824;

    public static final int abc_text_select_handle_middle_mtrl = 2131230825;

    public static final int abc_text_select_handle_right_mtrl = 2131230826;

    public static final int abc_textfield_activated_mtrl_alpha = 2131230827;

    public static final int abc_textfield_default_mtrl_alpha = 2131230828;

    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230829;

    public static final int abc_textfield_search_default_mtrl_alpha = 2131230830;

    public static final int abc_textfield_search_material = 2131230831;

    public static final int abc_vector_test = 2131230832;

    /**
     * The avd_ pair follows the literal-constant pattern, so either may serve as a switch case
     * label, unlike the static-block fields below.
     */
    public static final int avd_hide_password = 2131230836;

    public static final int avd_show_password = 2131230837;

    /**
     * Blank final: there is no initializer here and the value comes from the static block, so it
     * is not a constant expression and cannot appear as a switch case label or an annotation
     * element.
     */
    public static final int bg_jw_cast_connecting;

    /**
     * Literal again, so this neighbour is inlined at compile time, while bg_jw_cast_connecting
     * above is loaded from this class when the code runs.
     */
    public static final int bg_jw_cast_disconnect_dialog = 2131230840;

    /**
     * Also assigned in the static block; the compiler rejects a second assignment and rejects the
     * class if the assignment is missing.
     */
    public static final int bg_jw_cast_ready;

    public static final int bg_jw_center_controls = 2131230842;

    public static final int bg_jw_controlbar_contrast_gradient = 2131230843;

    public static final int bg_jw_controlbar_rates = 2131230844;

    public static final int bg_jw_error = 2131230845;

    public static final int bg_jw_menu = 2131230846;

    public static final int bg_jw_more_videos = 2131230847;

    public static final int bg_jw_next_up = 2131230848;

    public static final int bg_jw_nextup_close = 2131230849;

    /**
     * Static-block field, loaded from this class at run time like the other blank finals.
     */
    public static final int bg_jw_no_image;

    public static final int bg_jw_playlist = 2131230851;

    public static final int bg_jw_playlist_button_border = 2131230852;

    /**
     * This field and the next are both assigned in the static block; reading either from another
     * class first triggers initialization of DrawableIds, so the reader sees the assigned value.
     */
    public static final int bg_jw_playlist_item_duration;

    public static final int bg_jw_playlist_item_duration_live;

    public static final int bg_jw_playlist_item_poster_overlay = 2131230855;

    public static final int bg_jw_playlist_poster_gradient = 2131230856;

    public static final int bg_jw_vast_skip = 2131230857;

    public static final int bg_jw_vast_skip_light = 2131230858;

    public static final int bg_jw_vast_skip_selector = 2131230859;

    /**
     * The btn_ run uses literal values, inlined into the classes that read them.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230860;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230861;

    public static final int btn_checkbox_unchecked_mtrl = 2131230862;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230863;

    public static final int btn_radio_off_mtrl = 2131230864;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131230865;

    public static final int btn_radio_on_mtrl = 2131230866;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131230867;

    /**
     * The common_ run is literal throughout; its values jump ahead of the btn_ values instead of
     * following them directly.
     */
    public static final int common_full_open_on_phone = 2131230893;

    public static final int common_google_signin_btn_icon_dark = 2131230894;

    public static final int common_google_signin_btn_icon_dark_focused = 2131230895;

    public static final int common_google_signin_btn_icon_dark_normal = 2131230896;

    public static final int common_google_signin_btn_icon_dark_normal_background = 2131230897;

    public static final int common_google_signin_btn_icon_disabled = 2131230898;

    public static final int common_google_signin_btn_icon_light = 2131230899;

    public static final int common_google_signin_btn_icon_light_focused = 2131230900;

    public static final int common_google_signin_btn_icon_light_normal = 2131230901;

    public static final int common_google_signin_btn_icon_light_normal_background = 2131230902;

    public static final int common_google_signin_btn_text_dark = 2131230903;

    public static final int common_google_signin_btn_text_dark_focused = 2131230904;

    public static final int common_google_signin_btn_text_dark_normal = 2131230905;

    public static final int common_google_signin_btn_text_dark_normal_background = 2131230906;

    public static final int common_google_signin_btn_text_disabled = 2131230907;

    public static final int common_google_signin_btn_text_light = 2131230908;

    public static final int common_google_signin_btn_text_light_focused = 2131230909;

    public static final int common_google_signin_btn_text_light_normal = 2131230910;

    public static final int common_google_signin_btn_text_light_normal_background = 2131230911;

    /**
     * The design_ run is literal, so every use site holds its own copy of each number.
     */
    public static final int design_fab_background = 2131230913;

    public static final int design_ic_visibility = 2131230914;

    public static final int design_ic_visibility_off = 2131230915;

    public static final int design_password_eye = 2131230916;

    public static final int design_snackbar_background = 2131230917;

    /**
     * The exo_ runs start here and are literal except for four exo_icon_ entries further down that
     * the static block assigns.
     */
    public static final int exo_controls_fastforward = 2131230948;

    public static final int exo_controls_fullscreen_enter = 2131230949;

    public static final int exo_controls_fullscreen_exit = 2131230950;

    public static final int exo_controls_next = 2131230951;

    public static final int exo_controls_pause = 2131230952;

    public static final int exo_controls_play = 2131230953;

    public static final int exo_controls_previous = 2131230954;

    public static final int exo_controls_repeat_all = 2131230955;

    public static final int exo_controls_repeat_off = 2131230956;

    public static final int exo_controls_repeat_one = 2131230957;

    public static final int exo_controls_rewind = 2131230958;

    public static final int exo_controls_shuffle_off = 2131230959;

    public static final int exo_controls_shuffle_on = 2131230960;

    public static final int exo_controls_vr = 2131230961;

    public static final int exo_edit_mode_logo = 2131230962;

    public static final int exo_ic_audiotrack = 2131230963;

    public static final int exo_ic_check = 2131230964;

    public static final int exo_ic_chevron_left = 2131230965;

    public static final int exo_ic_chevron_right = 2131230966;

    public static final int exo_ic_default_album_image = 2131230967;

    public static final int exo_ic_forward = 2131230968;

    public static final int exo_ic_fullscreen_enter = 2131230969;

    public static final int exo_ic_fullscreen_exit = 2131230970;

    public static final int exo_ic_pause_circle_filled = 2131230971;

    public static final int exo_ic_play_circle_filled = 2131230972;

    public static final int exo_ic_rewind = 2131230973;

    public static final int exo_ic_settings = 2131230974;

    public static final int exo_ic_skip_next = 2131230975;

    public static final int exo_ic_skip_previous = 2131230976;

    public static final int exo_ic_speed = 2131230977;

    public static final int exo_ic_subtitle_off = 2131230978;

    public static final int exo_ic_subtitle_on = 2131230979;

    public static final int exo_icon_circular_play = 2131230980;

    /**
     * Blank final inside an otherwise literal exo_icon_ run; like exo_icon_pause, exo_icon_play
     * and exo_icon_rewind it is set in the static block.
     */
    public static final int exo_icon_fastforward;

    public static final int exo_icon_fullscreen_enter = 2131230982;

    public static final int exo_icon_fullscreen_exit = 2131230983;

    public static final int exo_icon_next = 2131230984;

    /**
     * Set in the static block, so a switch over these ids cannot use it as a case label.
     */
    public static final int exo_icon_pause;

    /**
     * Set in the static block together with exo_icon_pause above.
     */
    public static final int exo_icon_play;

    public static final int exo_icon_previous = 2131230987;

    public static final int exo_icon_repeat_all = 2131230988;

    public static final int exo_icon_repeat_off = 2131230989;

    public static final int exo_icon_repeat_one = 2131230990;

    /**
     * The last exo_icon_ blank final; the shuffle, stop and vr entries after it are literal again.
     */
    public static final int exo_icon_rewind;

    public static final int exo_icon_shuffle_off = 2131230992;

    public static final int exo_icon_shuffle_on = 2131230993;

    public static final int exo_icon_stop = 2131230994;

    public static final int exo_icon_vr = 2131230995;

    public static final int exo_notification_fastforward = 2131230996;

    public static final int exo_notification_next = 2131230997;

    public static final int exo_notification_pause = 2131230998;

    public static final int exo_notification_play = 2131230999;

    public static final int exo_notification_previous = 2131231000;

    public static final int exo_notification_rewind = 2131231001;

    public static final int exo_notification_small_icon = 2131231002;

    public static final int exo_notification_stop = 2131231003;

    public static final int exo_rounded_rectangle = 2131231004;

    public static final int exo_styled_controls_audiotrack = 2131231005;

    public static final int exo_styled_controls_check = 2131231006;

    public static final int exo_styled_controls_fastforward = 2131231007;

    public static final int exo_styled_controls_fullscreen_enter = 2131231008;

    public static final int exo_styled_controls_fullscreen_exit = 2131231009;

    public static final int exo_styled_controls_next = 2131231010;

    public static final int exo_styled_controls_overflow_hide = 2131231011;

    public static final int exo_styled_controls_overflow_show = 2131231012;

    public static final int exo_styled_controls_pause = 2131231013;

    public static final int exo_styled_controls_play = 2131231014;

    public static final int exo_styled_controls_previous = 2131231015;

    public static final int exo_styled_controls_repeat_all = 2131231016;

    public static final int exo_styled_controls_repeat_off = 2131231017;

    public static final int exo_styled_controls_repeat_one = 2131231018;

    public static final int exo_styled_controls_rewind = 2131231019;

    public static final int exo_styled_controls_settings = 2131231020;

    public static final int exo_styled_controls_shuffle_off = 2131231021;

    public static final int exo_styled_controls_shuffle_on = 2131231022;

    public static final int exo_styled_controls_speed = 2131231023;

    public static final int exo_styled_controls_subtitle_off = 2131231024;

    public static final int exo_styled_controls_subtitle_on = 2131231025;

    public static final int exo_styled_controls_vr = 2131231026;

    /**
     * The googleg_ pair is literal.
     */
    public static final int googleg_disabled_color_18 = 2131231029;

    public static final int googleg_standard_color_18 = 2131231030;

    /**
     * The ic_ run is mostly literal, apart from three blank finals: ic_jw_cast_off, ic_jw_cast_on
     * and ic_jw_skip.
     */
    public static final int ic_arrow_down_24dp = 2131231038;

    public static final int ic_clock_black_24dp = 2131231058;

    public static final int ic_download = 2131231069;

    public static final int ic_download_complete = 2131231070;

    public static final int ic_download_fail = 2131231071;

    public static final int ic_jw_arrow_left = 2131231092;

    public static final int ic_jw_buffer = 2131231093;

    public static final int ic_jw_captions_off = 2131231094;

    public static final int ic_jw_captions_on = 2131231095;

    public static final int ic_jw_captions_selector = 2131231096;

    public static final int ic_jw_cast_connecting = 2131231097;

    /**
     * Blank final assigned in the static block, as is ic_jw_cast_on below, while
     * ic_jw_cast_connecting above is literal.
     */
    public static final int ic_jw_cast_off;

    /**
     * Static-block field, read from this class at run time.
     */
    public static final int ic_jw_cast_on;

    public static final int ic_jw_close = 2131231100;

    public static final int ic_jw_enter_fullscreen = 2131231101;

    public static final int ic_jw_exit_fullscreen = 2131231102;

    public static final int ic_jw_fast_forward_15 = 2131231103;

    public static final int ic_jw_fullscreen_selector = 2131231104;

    public static final int ic_jw_info = 2131231105;

    public static final int ic_jw_more_videos = 2131231106;

    public static final int ic_jw_next = 2131231107;

    public static final int ic_jw_pause = 2131231108;

    public static final int ic_jw_pip = 2131231109;

    public static final int ic_jw_play = 2131231110;

    public static final int ic_jw_play_selector = 2131231111;

    public static final int ic_jw_playback_error = 2131231112;

    public static final int ic_jw_playback_rate = 2131231113;

    public static final int ic_jw_playlist_exit_fullscreen = 2131231114;

    public static final int ic_jw_playlist_resume = 2131231115;

    public static final int ic_jw_quality_100 = 2131231116;

    public static final int ic_jw_replay = 2131231117;

    public static final int ic_jw_rewind_15 = 2131231118;

    public static final int ic_jw_settings = 2131231119;

    /**
     * Blank final assigned in the static block; it is the last field of that kind in this class.
     */
    public static final int ic_jw_skip;

    public static final int ic_keyboard_black_24dp = 2131231121;

    public static final int ic_mtrl_checked_circle = 2131231138;

    public static final int ic_mtrl_chip_checked_black = 2131231139;

    public static final int ic_mtrl_chip_checked_circle = 2131231140;

    public static final int ic_mtrl_chip_close_circle = 2131231141;

    public static final int ic_thumbs_down = 2131231161;

    public static final int ic_thumbs_up = 2131231162;

    /**
     * The jw_ run is literal.
     */
    public static final int jw_controlbar_live_button = 2131231175;

    public static final int jw_controlbar_live_checked = 2131231176;

    public static final int jw_controlbar_live_unchecked = 2131231177;

    public static final int jw_controlbar_seek_progress_drawable = 2131231178;

    public static final int jw_controlbar_seek_thumb = 2131231179;

    public static final int jw_menu_item_button = 2131231180;

    public static final int jw_menu_item_checked = 2131231181;

    public static final int jw_menu_item_unchecked = 2131231182;

    public static final int jw_vast_seek_progress_drawable = 2131231183;

    /**
     * The material_ run is literal.
     */
    public static final int material_cursor_drawable = 2131231193;

    public static final int material_ic_calendar_black_24dp = 2131231194;

    public static final int material_ic_clear_black_24dp = 2131231195;

    public static final int material_ic_edit_black_24dp = 2131231196;

    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231197;

    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231198;

    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231199;

    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231200;

    public static final int material_ic_menu_arrow_down_black_24dp = 2131231201;

    public static final int material_ic_menu_arrow_up_black_24dp = 2131231202;

    /**
     * The mtrl_ run is literal.
     */
    public static final int mtrl_dialog_background = 2131231224;

    public static final int mtrl_dropdown_arrow = 2131231225;

    public static final int mtrl_ic_arrow_drop_down = 2131231226;

    public static final int mtrl_ic_arrow_drop_up = 2131231227;

    public static final int mtrl_ic_cancel = 2131231228;

    public static final int mtrl_ic_error = 2131231232;

    public static final int mtrl_navigation_bar_item_background = 2131231234;

    public static final int mtrl_popupmenu_background = 2131231235;

    public static final int mtrl_tabs_default_indicator = 2131231249;

    /**
     * The remaining fields down to tooltip_frame_light are all literal constants.
     */
    public static final int navigation_empty_icon = 2131231251;

    public static final int notification_action_background = 2131231252;

    public static final int notification_bg = 2131231253;

    public static final int notification_bg_low = 2131231254;

    public static final int notification_bg_low_normal = 2131231255;

    public static final int notification_bg_low_pressed = 2131231256;

    public static final int notification_bg_normal = 2131231257;

    public static final int notification_bg_normal_pressed = 2131231258;

    public static final int notification_icon_background = 2131231259;

    public static final int notification_template_icon_bg = 2131231260;

    public static final int notification_template_icon_low_bg = 2131231261;

    public static final int notification_tile_bg = 2131231262;

    public static final int notify_panel_notification_icon_bg = 2131231263;

    public static final int preference_list_divider_material = 2131231272;

    public static final int test_level_drawable = 2131231307;

    public static final int tooltip_frame_dark = 2131231309;

    public static final int tooltip_frame_light = 2131231310;

    static {
        // Runs once, when DrawableIds is initialized and before another class can read any of the
        // blank finals; each of the twelve gets its single assignment here, and removing a line
        // makes the class fail to compile.
        bg_jw_cast_connecting = 2131230839;
        bg_jw_cast_ready = 2131230841;
        bg_jw_no_image = 2131230850;
        bg_jw_playlist_item_duration = 2131230853;
        bg_jw_playlist_item_duration_live = 2131230854;
        exo_icon_fastforward = 2131230981;
        exo_icon_pause = 2131230985;
        exo_icon_play = 2131230986;
        exo_icon_rewind = 2131230991;
        ic_jw_cast_off = 2131231098;
        ic_jw_cast_on = 2131231099;
        ic_jw_skip = 2131231120;
    }
}
