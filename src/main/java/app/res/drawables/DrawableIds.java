/*
 * Gives names to fixed int identifiers for drawables, one public static final int per name, with
 * values rising as names go down in alphabetical order. It holds 127 names. 98 of them share both
 * name and value with AppcompatDrawableIds, and 29 appear only here (avd_, banner, btn_base,
 * demo_, design_, ic2_, chip, ic_pipe, ic_search, tabs, navigation and share_ entries). Ten ids
 * from AppcompatDrawableIds are absent here, although their values fall inside this class's range.
 */
package app.res.drawables;

/**
 * Every field is a literal-initialised compile-time constant that javac inlines into the classes
 * that use it, so those classes must be rebuilt to see a changed value. Keeping shared names equal
 * to AppcompatDrawableIds lets either class be used for the same drawable.
 */
public final class DrawableIds {
    /**
     * This run copies AppcompatDrawableIds from 2131230737 to 2131230822 but holds 84 names rather
     * than 86. The missing names are the two _anim ids, so the values are not contiguous here.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230737;
    public static final int abc_action_bar_item_background_material = 2131230738;
    public static final int abc_btn_borderless_material = 2131230739;
    public static final int abc_btn_check_material = 2131230740;
    /**
     * 2131230741 is skipped here because AppcompatDrawableIds gives it to
     * abc_btn_check_material_anim. A value missing from this class alone is therefore not proof
     * that it is unused.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230742;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230743;
    public static final int abc_btn_colored_material = 2131230744;
    public static final int abc_btn_default_mtrl_shape = 2131230745;
    public static final int abc_btn_radio_material = 2131230746;
    /**
     * The same holds for 2131230747, which belongs to abc_btn_radio_material_anim in
     * AppcompatDrawableIds.
     */
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230748;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230749;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230750;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230751;
    public static final int abc_cab_background_internal_bg = 2131230752;
    public static final int abc_cab_background_top_material = 2131230753;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230754;
    public static final int abc_control_background_material = 2131230755;
    public static final int abc_dialog_material_background = 2131230756;
    public static final int abc_edit_text_material = 2131230757;
    public static final int abc_ic_ab_back_material = 2131230758;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230759;
    public static final int abc_ic_clear_material = 2131230760;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230761;
    public static final int abc_ic_go_search_api_material = 2131230762;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230763;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230764;
    public static final int abc_ic_menu_overflow_material = 2131230765;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230766;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230767;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230768;
    public static final int abc_ic_search_api_material = 2131230769;
    public static final int abc_ic_star_black_16dp = 2131230770;
    public static final int abc_ic_star_black_36dp = 2131230771;
    public static final int abc_ic_star_black_48dp = 2131230772;
    public static final int abc_ic_star_half_black_16dp = 2131230773;
    public static final int abc_ic_star_half_black_36dp = 2131230774;
    public static final int abc_ic_star_half_black_48dp = 2131230775;
    public static final int abc_ic_voice_search_api_material = 2131230776;
    public static final int abc_item_background_holo_dark = 2131230777;
    public static final int abc_item_background_holo_light = 2131230778;
    public static final int abc_list_divider_material = 2131230779;
    public static final int abc_list_divider_mtrl_alpha = 2131230780;
    public static final int abc_list_focused_holo = 2131230781;
    public static final int abc_list_longpressed_holo = 2131230782;
    public static final int abc_list_pressed_holo_dark = 2131230783;
    public static final int abc_list_pressed_holo_light = 2131230784;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230785;
    public static final int abc_list_selector_background_transition_holo_light = 2131230786;
    public static final int abc_list_selector_disabled_holo_dark = 2131230787;
    public static final int abc_list_selector_disabled_holo_light = 2131230788;
    public static final int abc_list_selector_holo_dark = 2131230789;
    public static final int abc_list_selector_holo_light = 2131230790;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230791;
    public static final int abc_popup_background_mtrl_mult = 2131230792;
    public static final int abc_ratingbar_indicator_material = 2131230793;
    public static final int abc_ratingbar_material = 2131230794;
    public static final int abc_ratingbar_small_material = 2131230795;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230796;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230797;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230798;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230799;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230800;
    public static final int abc_seekbar_thumb_material = 2131230801;
    public static final int abc_seekbar_tick_mark_material = 2131230802;
    public static final int abc_seekbar_track_material = 2131230803;
    public static final int abc_spinner_mtrl_am_alpha = 2131230804;
    public static final int abc_spinner_textfield_background_material = 2131230805;
    public static final int abc_switch_thumb_material = 2131230806;
    public static final int abc_switch_track_mtrl_alpha = 2131230807;
    public static final int abc_tab_indicator_material = 2131230808;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230809;
    public static final int abc_text_cursor_material = 2131230810;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230811;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230812;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230813;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230814;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230815;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230816;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230817;
    public static final int abc_textfield_default_mtrl_alpha = 2131230818;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230819;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230820;
    public static final int abc_textfield_search_material = 2131230821;
    public static final int abc_vector_test = 2131230822;
    /**
     * The password animation pair uses 2131230866 and 2131230867, the first ids after the shared
     * abc_ run ends at 2131230822.
     */
    public static final int avd_hide_password = 2131230866;
    public static final int avd_show_password = 2131230867;
    public static final int banner_unlock_widget = 2131230900;
    /**
     * btn_base at 2131230943 is followed here by 2131231011. AppcompatDrawableIds still uses
     * 2131230947 to 2131230950 and 2131230961 to 2131230964 inside that gap.
     */
    public static final int btn_base = 2131230943;
    /**
     * The demo_config entries are levels 1 and 3 at 2131231011 and 2131231013. 2131231012 is in
     * neither class, and neither class has a level 2 name.
     */
    public static final int demo_config_level_1 = 2131231011;
    public static final int demo_config_level_3 = 2131231013;
    /**
     * The six design_ ids run from 2131231014 to 2131231019, continuing directly from
     * demo_config_level_3.
     */
    public static final int design_bottom_navigation_item_background = 2131231014;
    public static final int design_fab_background = 2131231015;
    public static final int design_ic_visibility = 2131231016;
    public static final int design_ic_visibility_off = 2131231017;
    public static final int design_password_eye = 2131231018;
    public static final int design_snackbar_background = 2131231019;
    /**
     * The ic2_ group covers 2131231090 to 2131231094 but leaves out 2131231093, so whatsapp is two
     * above twitter rather than one.
     */
    public static final int ic2_facebook = 2131231090;
    public static final int ic2_instagram = 2131231091;
    public static final int ic2_twitter = 2131231092;
    public static final int ic2_whatsapp = 2131231094;
    /**
     * The three chip ids are consecutive, 2131231204 to 2131231206.
     */
    public static final int ic_mtrl_chip_checked_black = 2131231204;
    public static final int ic_mtrl_chip_checked_circle = 2131231205;
    public static final int ic_mtrl_chip_close_circle = 2131231206;
    /**
     * ic_pipe at 2131231244 and ic_search at 2131231262 stand alone, with unused ids around them
     * in this class.
     */
    public static final int ic_pipe = 2131231244;
    public static final int ic_search = 2131231262;
    /**
     * These two sit at 2131231359 and 2131231367, just below the shared notification block that
     * starts at 2131231371.
     */
    public static final int mtrl_tabs_default_indicator = 2131231359;
    public static final int navigation_empty_icon = 2131231367;
    /**
     * This notification block matches AppcompatDrawableIds exactly, 2131231371 to 2131231382. For
     * example, DrawableIds.notification_bg and AppcompatDrawableIds.notification_bg are both
     * 2131231372.
     */
    public static final int notification_action_background = 2131231371;
    public static final int notification_bg = 2131231372;
    public static final int notification_bg_low = 2131231373;
    public static final int notification_bg_low_normal = 2131231374;
    public static final int notification_bg_low_pressed = 2131231375;
    public static final int notification_bg_normal = 2131231376;
    public static final int notification_bg_normal_pressed = 2131231377;
    public static final int notification_icon_background = 2131231378;
    public static final int notification_template_icon_bg = 2131231379;
    public static final int notification_template_icon_low_bg = 2131231380;
    public static final int notification_tile_bg = 2131231381;
    public static final int notify_panel_notification_icon_bg = 2131231382;
    /**
     * The six share_ ids, 2131231471 to 2131231476, are consecutive and appear only in this class.
     */
    public static final int share_bg_fb = 2131231471;
    public static final int share_bg_more = 2131231472;
    public static final int share_bg_twitter = 2131231473;
    public static final int share_bg_whatsapp = 2131231474;
    public static final int share_bg_white = 2131231475;
    public static final int share_icon_more = 2131231476;
    /**
     * The tooltip pair, 2131231506 and 2131231507, holds the largest values here and matches
     * AppcompatDrawableIds.
     */
    public static final int tooltip_frame_dark = 2131231506;
    public static final int tooltip_frame_light = 2131231507;
}
