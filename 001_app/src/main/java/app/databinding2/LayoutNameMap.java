/*
 * Builds one shared map from data binding layout tag strings to layout resource ids, so a tag
 * resolves to its id with a single get. A static initializer fills the map through putPair, which
 * stores two tag-to-id entries per call. It then adds one more entry whose id comes from the app's
 * generated R class rather than a literal. The work runs once, when the class is initialized, and
 * nothing here removes or replaces entries afterwards. The map is public, static and mutable, so
 * every reader shares the same instance.
 */
package app.databinding2;

import java.util.HashMap;

// Layout resource ids paired with their data binding layout tags.
public abstract class LayoutNameMap {
    /**
     * Raw HashMap keyed by tag String with boxed Integer values, so readers must cast what get
     * returns and receive null for a tag not listed. With capacity 240 the table starts at 256
     * buckets, and the default 0.75 load factor sets its threshold at 192. HashMap keeps no
     * insertion order, so iteration need not follow the order listed.
     */
    public static final HashMap layoutNames = new HashMap<>(240);

    static {
        // Runs once, when the class is first initialized, and the JVM finishes this block before
        // other code uses the class. Each call adds two independent entries, for example
        // get("layout/activity_add_filter_0") returns 2131558428 and
        // get("layout/activity_add_text_0") returns 2131558429. These values lie outside Integer's
        // cached range of -128 to 127, so two separately boxed copies are different objects and
        // must be compared with equals.
        putPair(2131558428, layoutNames, "layout/activity_add_filter_0",
                2131558429, "layout/activity_add_text_0");
        // Both ids in a call are ints, so swapping them still compiles and silently attaches each
        // tag to the other's id. Only argument position ties a tag to its id, and nothing checks
        // that the pairing matches the layout.
        putPair(2131558438, layoutNames, "layout/activity_diamond_center_0",
                2131558439, "layout/activity_diy_sticker_0");
        putPair(2131558440, layoutNames, "layout/activity_dress_up_game_0",
                2131558441, "layout/activity_dress_up_game_entrance_0");
        // Ids within a call need not be consecutive, as 2131558442 and 2131558448 show. Each entry
        // is keyed by its own tag, so gaps between ids do not affect lookups.
        putPair(2131558442, layoutNames, "layout/activity_dress_up_game_map_0",
                2131558448, "layout/activity_language_choose_0");
        putPair(2131558450, layoutNames, "layout/activity_main_app_style_tab_0",
                2131558451, "layout/activity_main_function_entry_0");
        putPair(2131558452, layoutNames, "layout/activity_main_function_tab_0",
                2131558453, "layout/activity_main_game_style_tab_0");
        putPair(2131558454, layoutNames, "layout/activity_main_tab_0",
                2131558455, "layout/activity_photo_background_0");
        putPair(2131558456, layoutNames, "layout/activity_photo_booth_preview_0",
                2131558457, "layout/activity_photo_edit_new_0");
        putPair(2131558458, layoutNames, "layout/activity_photo_edit_old_0",
                2131558461, "layout/activity_photo_template_0");
        putPair(2131558464, layoutNames, "layout/activity_recommend_group_0",
                2131558467, "layout/activity_select_selvolix_0");
        putPair(2131558469, layoutNames, "layout/activity_select_face_selvolix_0",
                2131558474, "layout/activity_select_sticker_0");
        // Keys match by String.equals, so a lookup must use each tag exactly as written here,
        // including its spelling and the trailing _0. Any other string returns null rather than a
        // near match.
        putPair(2131558476, layoutNames, "layout/activity_subscrbe_0",
                2131558480, "layout/activity_voting_result_0");
        putPair(2131558482, layoutNames, "layout/activity_work_edit_challenge_0",
                2131558484, "layout/activity_work_voting_0");
        putPair(2131558486, layoutNames, "layout/adapter_add_avatar_named_item_0",
                2131558487, "layout/adapter_add_avatar_named_sheet_item_0");
        putPair(2131558488, layoutNames, "layout/adapter_add_avatar_unnamed_item_0",
                2131558489, "layout/adapter_add_avatar_unnamed_sheet_item_0");
        putPair(2131558490, layoutNames, "layout/adapter_avatar_banner_named_item_0",
                2131558491, "layout/adapter_avatar_banner_unnamed_item_0");
        putPair(2131558492, layoutNames, "layout/adapter_avatar_sheet_named_item_0",
                2131558493, "layout/adapter_avatar_sheet_unnamed_item_0");
        putPair(2131558498, layoutNames, "layout/adapter_clothes_color_item_0",
                2131558502, "layout/adapter_coins_diamond_item_0");
        putPair(2131558503, layoutNames, "layout/adapter_coins_diamond_pop_item_0",
                2131558504, "layout/adapter_coins_video_item_0");
        putPair(2131558505, layoutNames, "layout/adapter_coins_video_pop_item_0",
                2131558506, "layout/adapter_color_item_0");
        putPair(2131558508, layoutNames, "layout/adapter_decoration_item_0",
                2131558509, "layout/adapter_diamond_item_0");
        putPair(2131558510, layoutNames, "layout/adapter_diamond_pop_item_0",
                2131558511, "layout/adapter_diy_element_item_0");
        putPair(2131558514, layoutNames, "layout/adapter_face_title_item_0",
                2131558527, "layout/adapter_gradient_color_item_0");
        putPair(2131558531, layoutNames, "layout/adapter_item_background_category_0",
                2131558533, "layout/adapter_item_id_0");
        putPair(2131558536, layoutNames, "layout/adapter_item_photo_cover_0",
                2131558537, "layout/adapter_item_photo_ins_cover_0");
        putPair(2131558538, layoutNames, "layout/adapter_item_photo_ins_template_0",
                2131558539, "layout/adapter_item_photo_template_0");
        putPair(2131558540, layoutNames, "layout/adapter_item_photo_tools_background_0",
                2131558541, "layout/adapter_item_photo_wallpaper_cover_0");
        putPair(2131558545, layoutNames, "layout/adapter_multi_recommend_list_item_0",
                2131558546, "layout/adapter_new_task_item_0");
        putPair(2131558548, layoutNames, "layout/adapter_photo_booth_animate_try_item_0",
                2131558551, "layout/adapter_photo_booth_try_item_0");
        putPair(2131558556, layoutNames, "layout/adapter_pose_share_background_item_0",
                2131558557, "layout/adapter_pose_share_pose_item_0");
        putPair(2131558558, layoutNames, "layout/adapter_pose_title_item_0",
                2131558564, "layout/adapter_rewarded_task_item_0");
        // The in_dialog and in_dialog_style2 tags differ only by suffix yet are distinct keys, so
        // each keeps its own id. A lookup for one never returns the other's.
        putPair(2131558565, layoutNames, "layout/adapter_rewarded_task_item_in_dialog_0",
                2131558566, "layout/adapter_rewarded_task_item_in_dialog_style2_0");
        putPair(2131558569, layoutNames, "layout/adapter_select_selvolix_item_0",
                2131558570, "layout/adapter_select_sticker_item_0");
        putPair(2131558571, layoutNames, "layout/adapter_select_sticker_round_item_0",
                2131558573, "layout/adapter_sticker_save_0");
        putPair(2131558574, layoutNames, "layout/adapter_sticker_share_0",
                2131558575, "layout/adapter_subscribe_ad_0");
        putPair(2131558576, layoutNames, "layout/adapter_subscribe_clothes_0",
                2131558577, "layout/adapter_subscribe_pro_0");
        putPair(2131558582, layoutNames, "layout/adapter_text_style_item_0",
                2131558592, "layout/app_style_guidance_edit_share_0");
        putPair(2131558593, layoutNames, "layout/app_style_guidance_explore_0",
                2131558594, "layout/app_style_guidance_mission_0");
        putPair(2131558595, layoutNames, "layout/app_style_guidance_profile_0",
                2131558596, "layout/app_style_guidance_vote_0");
        putPair(2131558597, layoutNames, "layout/app_style_tab_main_bottom_tab_0",
                2131558598, "layout/app_style_tab_main_tips_0");
        putPair(2131558622, layoutNames, "layout/default_guidance_edit_share_0",
                2131558623, "layout/default_guidance_explore_0");
        putPair(2131558624, layoutNames, "layout/default_guidance_mission_0",
                2131558625, "layout/default_guidance_profile_0");
        // A call may join tags from unrelated groups, as default_guidance_vote_0 with
        // dialog_home_coin_init_0 here. The grouping into calls follows the listing order only and
        // means nothing for lookups.
        putPair(2131558626, layoutNames, "layout/default_guidance_vote_0",
                2131558649, "layout/dialog_home_coin_init_0");
        putPair(2131558653, layoutNames, "layout/dialog_recommend_shopping_cart_0",
                2131558654, "layout/dialog_rename_avatar_0");
        putPair(2131558655, layoutNames, "layout/dialog_setting_wallpaper_0",
                2131558656, "layout/dialog_setting_wallpaper_loading_0");
        putPair(2131558657, layoutNames, "layout/dialog_shopping_cart_0",
                2131558659, "layout/diy_edit_container_0");
        putPair(2131558660, layoutNames, "layout/diy_element_container_0",
                2131558661, "layout/diy_sticker_title_bar_0");
        putPair(2131558663, layoutNames, "layout/emoji_fragment_list_0",
                2131558665, "layout/fragment_add_text_0");
        putPair(2131558666, layoutNames, "layout/fragment_avatar_banner_0",
                2131558667, "layout/fragment_avatar_gallery_0");
        putPair(2131558677, layoutNames, "layout/fragment_avatar_slide_0",
                2131558681, "layout/fragment_black_coin_title_bar_0");
        putPair(2131558682, layoutNames, "layout/fragment_black_main_title_bar_0",
                2131558686, "layout/fragment_challenge_first_commit_app_style_0");
        // HashMap hashes the whole tag with String.hashCode and confirms the match with equals.
        // Tags sharing a long prefix, like these challenge_first_commit ones, therefore still land
        // on their own entries.
        putPair(2131558687, layoutNames, "layout/fragment_challenge_first_commit_function_entry_style_0",
                2131558688, "layout/fragment_challenge_first_commit_function_tab_style_0");
        putPair(2131558689, layoutNames, "layout/fragment_challenge_first_commit_game_style_0",
                2131558690, "layout/fragment_challenge_first_commit_tab_style_0");
        putPair(2131558694, layoutNames, "layout/fragment_challenge_match_0",
                2131558696, "layout/fragment_claim_coin_0");
        putPair(2131558697, layoutNames, "layout/fragment_claim_coin_animated_0",
                2131558698, "layout/fragment_claim_coin_button_style_0");
        putPair(2131558699, layoutNames, "layout/fragment_clothes_color_guide_0",
                2131558701, "layout/fragment_coin_center_opt_0");
        putPair(2131558704, layoutNames, "layout/fragment_coin_entry_diamond_0",
                2131558705, "layout/fragment_coin_entry_game_style_0");
        putPair(2131558708, layoutNames, "layout/fragment_coin_loop_reward_0",
                2131558709, "layout/fragment_coin_loop_reward_button_style_0");
        putPair(2131558713, layoutNames, "layout/fragment_common_title_bar_0",
                2131558723, "layout/fragment_dialog_exchange_confirm_0");
        putPair(2131558725, layoutNames, "layout/fragment_dialog_save_photo_edit_0",
                2131558727, "layout/fragment_diamond_main_title_bar_0");
        putPair(2131558728, layoutNames, "layout/fragment_diamond_title_bar_0",
                2131558729, "layout/fragment_diy_element_page_0");
        // Only tags are keys, so finding the tag for an id such as 2131558734 means scanning
        // entrySet for a matching value; get cannot do it.
        putPair(2131558734, layoutNames, "layout/fragment_first_pay_reward_0",
                2131558737, "layout/fragment_game_distribute_0");
        putPair(2131558738, layoutNames, "layout/fragment_game_exit_0",
                2131558741, "layout/fragment_game_rating_0");
        putPair(2131558744, layoutNames, "layout/fragment_get_more_coins_0",
                2131558745, "layout/fragment_get_more_diamonds_0");
        putPair(2131558747, layoutNames, "layout/fragment_guidance_app_style_0",
                2131558748, "layout/fragment_guidance_default_0");
        putPair(2131558749, layoutNames, "layout/fragment_guidance_function_entry_0",
                2131558750, "layout/fragment_guidance_function_tab_0");
        putPair(2131558751, layoutNames, "layout/fragment_guidance_game_style_0",
                2131558752, "layout/fragment_guidance_recommend_0");
        putPair(2131558753, layoutNames, "layout/fragment_guidance_tab_0",
                2131558754, "layout/fragment_guide_instagram_0");
        putPair(2131558756, layoutNames, "layout/fragment_home_app_style_0",
                2131558759, "layout/fragment_home_game_style_0");
        putPair(2131558762, layoutNames, "layout/fragment_main_title_bar_0",
                2131558763, "layout/fragment_main_title_bar_app_style_0");
        putPair(2131558764, layoutNames, "layout/fragment_main_title_bar_game_style_0",
                2131558766, "layout/fragment_named_avatar_gallery_0");
        putPair(2131558767, layoutNames, "layout/fragment_net_error_0",
                2131558768, "layout/fragment_new_game_distribute_0");
        putPair(2131558769, layoutNames, "layout/fragment_new_game_hint_0",
                2131558770, "layout/fragment_new_game_score_result_0");
        putPair(2131558771, layoutNames, "layout/fragment_no_ads_dialog_0",
                2131558777, "layout/fragment_photo_background_0");
        putPair(2131558780, layoutNames, "layout/fragment_photo_tools_0",
                2131558781, "layout/fragment_pose_element_page_0");
        putPair(2131558784, layoutNames, "layout/fragment_pro_clothes_horizontal_0",
                2131558785, "layout/fragment_pro_clothes_vertical_0");
        putPair(2131558786, layoutNames, "layout/fragment_pro_clothes_vertical_reverse_0",
                2131558787, "layout/fragment_profile_0");
        // Ids jump from 2131558790 to 2131558805 within this call. The unlisted ids between them
        // simply have no entry, and no tag in this map leads to them.
        putPair(2131558790, layoutNames, "layout/fragment_purchase_avatar_0",
                2131558805, "layout/fragment_recommend_item_purchase_0");
        putPair(2131558808, layoutNames, "layout/fragment_rewarded_task_0",
                2131558811, "layout/fragment_sticker_share_0");
        putPair(2131558812, layoutNames, "layout/fragment_sticker_tag_0",
                2131558813, "layout/fragment_subscribe_0");
        putPair(2131558814, layoutNames, "layout/fragment_subscribe_slide_0",
                2131558815, "layout/fragment_subscribe_step_0");
        putPair(2131558816, layoutNames, "layout/fragment_subscribe_us_0",
                2131558817, "layout/fragment_subscribe_us_video_0");
        putPair(2131558822, layoutNames, "layout/fragment_task_entry_app_0",
                2131558828, "layout/fragment_task_gift_0");
        putPair(2131558829, layoutNames, "layout/fragment_title_bar_app_style_0",
                2131558830, "layout/fragment_title_bar_game_style_0");
        putPair(2131558831, layoutNames, "layout/fragment_video_unlock_0",
                2131558833, "layout/fragment_vote_anim_0");
        putPair(2131558837, layoutNames, "layout/fragment_white_main_title_bar_0",
                2131558839, "layout/fragment_work_retry_0");
        putPair(2131558841, layoutNames, "layout/function_entry_and_tips_0",
                2131558842, "layout/function_entry_guidance_explore_0");
        putPair(2131558843, layoutNames, "layout/function_entry_guidance_mission_0",
                2131558844, "layout/function_entry_guidance_profile_0");
        putPair(2131558845, layoutNames, "layout/function_entry_guidance_vote_0",
                2131558846, "layout/function_tab_guidance_edit_share_0");
        putPair(2131558847, layoutNames, "layout/function_tab_guidance_mission_0",
                2131558848, "layout/function_tab_guidance_photo_0");
        putPair(2131558849, layoutNames, "layout/function_tab_guidance_profile_0",
                2131558850, "layout/function_tab_guidance_sticker_0");
        putPair(2131558851, layoutNames, "layout/function_tab_guidance_vote_0",
                2131558852, "layout/function_tab_main_bottom_tab_0");
        putPair(2131558853, layoutNames, "layout/function_tab_main_tips_0",
                2131558854, "layout/game_style_guidance_edit_share_0");
        putPair(2131558855, layoutNames, "layout/game_style_guidance_explore_0",
                2131558856, "layout/game_style_guidance_mission_0");
        putPair(2131558857, layoutNames, "layout/game_style_guidance_profile_0",
                2131558858, "layout/game_style_guidance_vote_0");
        putPair(2131558859, layoutNames, "layout/game_style_tab_main_bottom_tab_0",
                2131558860, "layout/game_style_tab_main_tips_0");
        // This is the 97th call, and its first put is the 193rd into the map. It exceeds the
        // 192-entry threshold, so HashMap doubles its table from 256 to 512 buckets before the
        // remaining puts continue.
        putPair(2131558863, layoutNames, "layout/get_coins_bg_part_0",
                2131558864, "layout/get_coins_bg_part2_0");
        putPair(2131558875, layoutNames, "layout/layout_coin_entry_0",
                2131558876, "layout/layout_coin_new_style_0");
        putPair(2131558880, layoutNames, "layout/layout_free_coin_entry_0",
                2131558881, "layout/layout_game_banner_ad_container_0");
        putPair(2131558882, layoutNames, "layout/layout_game_guidance_0",
                2131558883, "layout/layout_game_map_guidance_0");
        putPair(2131558884, layoutNames, "layout/layout_game_map_level_0",
                2131558885, "layout/layout_game_map_preload_0");
        putPair(2131558886, layoutNames, "layout/layout_game_preload_0",
                2131558887, "layout/layout_get_coins_new_style_0");
        putPair(2131558888, layoutNames, "layout/layout_get_coins_rectangle_style_0",
                2131558889, "layout/layout_get_coins_simple_style_0");
        // layout_home_decoration_2_0 and layout_home_decoration_0 share most of their text, but
        // keys are compared as whole strings, so neither tag shadows the other.
        putPair(2131558890, layoutNames, "layout/layout_home_decoration_0",
                2131558891, "layout/layout_home_decoration_2_0");
        putPair(2131558893, layoutNames, "layout/layout_match_challenge_win_tip_0",
                2131558904, "layout/layout_recommend_guide_avatar_0");
        putPair(2131558905, layoutNames, "layout/layout_recommend_guide_clothes_0",
                2131558906, "layout/layout_recommend_guide_game_0");
        putPair(2131558907, layoutNames, "layout/layout_recommend_guide_photo_0",
                2131558908, "layout/layout_recommend_guide_vote_0");
        putPair(2131559011, layoutNames, "layout/photo_edit_bottom_bar_new_0",
                2131559012, "layout/photo_edit_bottom_bar_old_0");
        putPair(2131559013, layoutNames, "layout/photo_edit_core_0",
                2131559014, "layout/photo_edit_loading_0");
        putPair(2131559015, layoutNames, "layout/photo_edit_title_bar_0",
                2131559020, "layout/recommend_item_purchase_part_0");
        putPair(2131559024, layoutNames, "layout/shopping_price_0",
                2131559026, "layout/sticker_list_diy_item_0");
        putPair(2131559028, layoutNames, "layout/sticker_list_group_0",
                2131559029, "layout/sticker_list_item_0");
        putPair(2131559030, layoutNames, "layout/sticker_share_bg_part_0",
                2131559031, "layout/sticker_share_button_part_0");
        putPair(2131559032, layoutNames, "layout/sticker_share_coins_part_0",
                2131559033, "layout/sticker_share_diamonds_part_0");
        putPair(2131559034, layoutNames, "layout/sticker_share_share_part_0",
                2131559035, "layout/sticker_share_sticker_part_0");
        // These tab_guidance tags and the default, function_entry and game_style guidance tags
        // above are separate keys with separate ids. A lookup selects one layout only by its full
        // tag.
        putPair(2131559037, layoutNames, "layout/tab_guidance_edit_share_0",
                2131559038, "layout/tab_guidance_explore_0");
        putPair(2131559039, layoutNames, "layout/tab_guidance_mission_0",
                2131559040, "layout/tab_guidance_profile_0");
        putPair(2131559041, layoutNames, "layout/tab_guidance_vote_0",
                2131559042, "layout/tab_main_bottom_tab_0");
        putPair(2131559043, layoutNames, "layout/tab_main_tips_0",
                2131559045, "layout/task_info_item_0");
        // This is the 120th and last putPair call, bringing the map to 240 entries. The single put
        // after it makes 241 when, as in the listed tags, no tag repeats.
        putPair(2131559063, layoutNames, "layout/view_add_text_part_0",
                2131559066, "layout/view_price_part_0");
        // The no-ads offer dialog is registered by its generated id.
        layoutNames.put("layout/dialog_subs_noads_fragment_0", mobi.elmerio.selvolix.R.layout.dialog_subs_noads_fragment);
    }

    // Puts each tag with its layout id, the way getLayoutId reads them back.
    private static void putPair(int id1, HashMap map, String tag1, int id2, String tag2) {
        // The int id1 is autoboxed to an Integer. The raw map accepts any value type, so the
        // compiler cannot catch a wrong value here and readers must cast. The previous value that
        // put returns is dropped, so a repeated tag would replace its earlier id without notice.
        map.put(tag1, id1);
        // Runs after the first put, so if tag2 equaled tag1 the map would keep id2 and lose id1.
        // The call adds two entries only when the tags differ.
        map.put(tag2, id2);
    }
}
