/*
 * Turns an Android layout resource id plus an inflated root view into the matching data-binding
 * object. getDataBinder first looks the resource id up in the static layoutIds table to get an
 * index from 1 to 241. It rejects a root view with no tag, then sends the index to one of five
 * blocks of fifty: four private helper switches and one inline switch. Each case compares the
 * root's tag with one expected "layout/..._0" string and builds the binding class for that index,
 * or throws IllegalArgumentException. A View[] overload does the same for the three indices whose
 * bindings take several roots, getLayoutId maps a tag string back to an int through LayoutNameMap,
 * and collectDependencies names one library mapper.
 */
package mobi.elmerio.selvolix;

import app.databinding.AdapterLoadingBinding;
import app.databinding.AdapterLoadingFragmentBinding;
import app.databinding.AdapterLoadingFrameBinding;
import app.databinding.AnimationCardBinding;
import app.databinding.FragmentChallengeFirstCommitAppStyleBinding;
import app.databinding.AvatarCardListBinding;
import app.databinding.CardProgressBinding2;
import app.databinding.CoinBannerBinding;
import app.databinding.CoinBinding;
import app.databinding.CoinEntryBinding2;
import app.databinding.FragmentDiamondMainTitleBarBinding;
import app.databinding.CoinEntryBindingImpl;
import app.databinding.CoinInitPanelBinding;
import app.databinding.CoinStatusBinding;
import app.databinding.CoinsDialogBinding;
import app.databinding.CoinsDiamondPopupBinding;
import app.databinding.CoinsPopupBinding;
import app.databinding.AdapterClothesColorItemBindingImpl;
import app.databinding.ColorPickerItemBinding;
import app.databinding.ColorPickerLayoutBinding;
import app.databinding.ContainerSplitBinding;
import app.databinding.DiamondEntryBinding;
import app.databinding.DiyEditBinding;
import app.databinding.EditorPanelBinding;
import app.databinding.EditorPanelLandscapeBinding;
import app.databinding.ElevenItemBinding;
import app.databinding.EntryListBinding;
import app.databinding.FragmentGuidanceBinding;
import app.databinding.FrameTextBinding;
import app.databinding.GameMapBinding;
import app.databinding.ActivityDressUpGameBinding;
import app.databinding.FragmentNewGameDistributeBinding;
import app.databinding.GameMapBindingImpl;
import app.databinding.GamePreloadBinding;
import app.databinding.GameStyleBinding;
import app.databinding.FragmentChallengeFirstCommitFunctionEntryStyleBinding;
import app.databinding.GuidelineTextBinding;
import app.databinding.HomeCoinBinding;
import app.databinding.HomeTabsBinding;
import app.databinding.ImageBinding;
import app.databinding.ImageTextBinding;
import app.databinding.AdapterDiamondPopItemBinding;
import app.databinding.AdapterAvatarSheetUnnamedItemBinding;
import app.databinding.IncludedProgressBinding;
import app.databinding.AdapterAvatarBannerNamedItemBindingImpl;
import app.databinding.ItemDetailBinding;
import app.databinding.ItemEditorBindingImpl;
import app.databinding.ItemStickerBinding;
import app.databinding.FragmentPhotoToolsBinding;
import app.databinding.ActivityPhotoTemplateBinding;
import app.databinding.LoadingRecyclerBinding;
import app.databinding.LoadingRecyclerLayoutBinding;
import app.databinding.LottieIconBinding;
import app.databinding.FragmentNoAdsDialogBinding;
import app.databinding.MainGuidanceBindingImpl;
import app.databinding.MainLayoutBinding;
import app.databinding.ActivityMainFunctionEntryBinding;
import app.databinding.MainTabBinding;
import app.databinding.MainTabLayoutBinding;
import app.databinding.PagerPanelBinding;
import app.databinding.PhotoEditBinding;
import app.databinding.ActivityPhotoEditOldBinding;
import app.databinding.ActivityAddFilterBinding;
import app.databinding.PriceItemBinding;
import app.databinding.ProfileCardBinding;
import app.databinding.FragmentNewGameHintBinding;
import app.databinding.ProfileHeaderBinding;
import app.databinding.ProfileLayoutBinding;
import app.databinding.ProgressDialogBindingImpl;
import app.databinding.ProgressItemBindingImpl;
import app.databinding.ProgressListBinding;
import app.databinding.ProgressPanelBindingImpl;
import app.databinding.RadioGroupBindingImpl;
import app.databinding.RecommendGuideBinding;
import app.databinding.RecyclerBindingImpl;
import app.databinding.AdapterAvatarBannerUnnamedItemBinding;
import app.databinding.ActivityWorkEditChallengeBinding;
import app.databinding.SettingsRowBindingImpl;
import app.databinding.ShopItemBindingImpl;
import app.databinding.SingleImageBinding;
import app.databinding.SingleViewBinding;
import app.databinding.StretchBinding;
import app.databinding.StretchImageBinding;
import app.databinding.StretchTextBinding;
import app.databinding.AdapterDiamondItemBinding;
import app.databinding.StretchTextGuidelineBinding;
import app.databinding.TabMainBinding;
import app.databinding.ActivitySelectStickerBinding;
import app.databinding.TabPagerLayoutBinding;
import app.databinding.TextStyleBinding;
import app.databinding.ThreeItemBinding;
import app.databinding.ThreeTextBinding;
import app.databinding.TickerItemBinding;
import app.databinding.FragmentCoinEntryDiamondBinding;
import app.databinding.TitleItemBindingImpl;
import app.databinding.TitleStretchBinding;
import app.databinding.AdapterItemIdBinding;
import app.databinding.ToggleBinding;
import app.databinding.ToggleItemBinding;
import app.databinding.FragmentNewGameScoreResultBindingImpl;
import app.databinding.ToolbarItemBinding;

import android.util.SparseIntArray;
import androidx.databinding.DataBinderMapper;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.LoadingListBinding;
import app.databinding.TitleTextBinding;
import app.databinding.ItemAddTextBinding;
import app.databinding.LiveTextBinding;
import app.databinding.ListBindingImpl;
import app.databinding.AdapterSubscribeProBinding;
import app.databinding.FrameRecyclerBinding;
import app.databinding.LoadingProgressBinding;
import app.databinding.TwoViewBinding;
import app.databinding.GridItemBinding;
import app.databinding.CoinsPopItemBinding;
import app.databinding.SettingsPanelBinding;
import app.databinding.SettingsItemBinding;
import app.databinding.RoundImageTextBinding;
import app.databinding.TenItemBinding;
import app.databinding.CardGridBinding;
import app.databinding.SimpleTextBinding;
import app.databinding.ItemCoinBinding;
import app.databinding.ItemMenuBinding;
import app.databinding.TitleBarBinding;
import app.databinding.AdapterItemPhotoWallpaperCoverBinding;
import app.databinding.DefaultGuidanceEditShareBinding;
import app.databinding.LottieListBindingImpl;
import app.databinding.SimpleListItemBindingImpl;
import app.databinding.ProgressItemBinding;
import app.databinding.TabBinding;
import app.databinding.ItemSlotBinding;
import app.databinding.RoundImageBinding;
import app.databinding.CardItemBinding;
import app.databinding.ConstraintTextItemBinding;
import app.databinding.CardBinding;
import app.databinding.ItemBinding;
import app.databinding.PriceCardBinding;
import app.databinding.StretchListBinding;
import app.databinding.DividerLabelBinding;
import app.databinding.EditCardFormBinding;
import app.databinding.FrameItemBindingImpl;
import app.databinding.PanelItemBindingImpl;
import app.databinding.FooterItemBindingImpl;
import app.databinding.ImageBinding2;
import app.databinding.AdapterRewardedTaskItemInDialogStyle2BindingImpl;
import app.databinding.ShoppingPageBinding;
import app.databinding.ItemEditBinding;
import app.databinding.PhotoTextBinding;
import app.databinding.AdapterItemIncludeBinding;
import app.databinding.CornerImageBinding;
import app.databinding.DiyElementContainerBinding;
import app.databinding.LottieBinding;
import app.databinding.DiyStickerTitleBarBinding;
import app.databinding.EmptyStateBinding;
import app.databinding.ActionBarLayoutBinding;
import app.databinding.ImageGridLayoutBinding;
import app.databinding.FunctionEntryGuidanceMissionBinding;
import app.databinding.RoundImageSpaceBinding;
import app.databinding.GetCoinsBinding;
import app.databinding.StatsPanelBinding;
import app.databinding.AvatarCardBinding;
import app.databinding.ItemListBinding;
import app.databinding.SettingsCardBinding;
import app.databinding.PlayerControlsBinding;
import app.databinding.MainAppBarBinding;
import app.databinding.StatisticsItemBinding;
import app.databinding.FragmentPurchaseAvatarBinding;
import app.databinding.AvatarTextBinding;
import app.databinding.PurchaseCardBinding;
import app.databinding.EightItemBinding;
import app.databinding.FragmentRewardedTaskBinding;
import app.databinding.TextRowBinding;
import app.databinding.FragmentStickerShareBinding;
import app.databinding.ItemPanelBinding;
import app.databinding.FragmentStickerTagBinding;
import app.databinding.HomeScreenBinding;
import app.databinding.ScrollFormBinding;
import app.databinding.DialogBinding;
import app.databinding.ShopItemBinding;
import app.databinding.GameStyleGuidanceExploreBinding;
import app.databinding.CardRowBinding;
import app.databinding.GameStyleGuidanceMissionBinding;
import app.databinding.ProgressScrollBinding;
import app.databinding.GameStyleGuidanceProfileBinding;
import app.databinding.VideoPreviewScrollBinding;
import app.databinding.ToolbarSettingsBinding;
import app.databinding.FragmentTaskEntryAppBinding;
import app.databinding.PhotoFilterBinding;
import app.databinding.FragmentTaskGiftBinding;
import app.databinding.ProfileFormBinding;
import app.databinding.OptionItemBindingImpl;
import app.databinding.SwatchItemBindingImpl;
import app.databinding.CoinEntryBindingImpl2;
import app.databinding.ThreeViewBindingImpl;
import app.databinding.FragmentVideoUnlockBinding;
import app.databinding.FragmentVoteAnimBinding;
import app.databinding.PriceCounterBinding;
import app.databinding.ToggleVisibilityBinding2;
import app.databinding.LottieProgressBinding;
import app.databinding.ProgressBinding3;
import app.databinding.FrameBinding;
import app.databinding.ScreenMainBinding;
import app.databinding.RewardDialogBinding;
import java.util.ArrayList;
import java.util.List;
import app.databinding.QuadViewBinding;
import app.databinding.DualPanelBinding;
import app.databinding.FiveIconBinding;
import app.databinding.CoinsPopBinding;
import app.databinding.ImageOverlayBinding;
import app.databinding.DiamondPopBinding;
import app.databinding.ImageTextPanelBinding;
import app.databinding.ListPanelBinding;
import app.databinding.GuidelineProgressBinding;
import app.databinding.ProgressCardBinding;
import app.databinding.ProgressDialogBinding;
import app.databinding.ColorSwatchBinding;
import app.databinding.LayoutGetCoinsSimpleStyleBinding;
import app.databinding.SelectionItemBinding;
import app.databinding.CoinShopBinding;
import app.databinding.SingleLabelBinding;
import app.databinding.MainBinding;
import app.databinding.SingleFlagBinding;
import app.databinding.AvatarPreviewBinding;
import app.databinding.AvatarPreviewLayoutBinding;
import app.databinding.SharePanelBinding;
import app.databinding.ItemGridBinding;
import app.databinding.ConstraintContentBinding;
import app.databinding.PhotoGridBinding;
import app.databinding.ProfileContentBinding;
import app.databinding.SpinnerCardBindingImpl;
import app.databinding.ListFooterBinding;
import app.databinding.SearchBoxBinding;
import app.databinding.ImageRowBinding;
import app.databinding.DialogSubsNoadsFragmentBinding;
import app.databinding.PhotoEditBottomBarNewBinding;
import app.databinding.GridBinding;
import app.databinding.PhotoEditBindingImpl;
import app.databinding.ToolbarRowBinding;
import app.databinding.CustomProgressBinding;
import app.databinding.ShoppingPriceBinding;
import app.databinding.ImageGroupBinding;
import app.databinding.TextBinding;
import app.databinding.ListItemDetailBinding;
import app.databinding.CoinsDiamondBinding;
import app.databinding2.LayoutNameMap;

/**
 * Besides the static table, the class keeps no state, so any instance gives the same answers.
 * Adding a layout takes three matching edits: a put in the static block, a case in the block
 * chosen by (index - 1) / 50, and the exact tag string that the inflated root carries.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout resource ids to the binder mapper's internal layout indices.
  public static final SparseIntArray layoutIds = new SparseIntArray(240);

  static {
    // Keys are resource ids and values run from 1 to 241 with no gaps. A SparseIntArray returns 0
    // for a missing key, so 0 must never be used as an index; it is how a lookup reports "not a
    // data-bound layout here".
    layoutIds.put(2131558428, 1);
    // The numeric keys are put in ascending order, so each binary search in put lands past the
    // last key and nothing already stored is shifted.
    layoutIds.put(2131558429, 2);
    layoutIds.put(2131558438, 3);
    layoutIds.put(2131558439, 4);
    layoutIds.put(2131558440, 5);
    layoutIds.put(2131558441, 6);
    layoutIds.put(2131558442, 7);
    layoutIds.put(2131558448, 8);
    layoutIds.put(2131558450, 9);
    // Worked trace: resource id 2131558451 yields index 10, and (10 - 1) / 50 = 0 sends it to
    // internalGetViewDataBinding0, where case LAYOUT_ACTIVITYMAINFUNCTIONENTRY expects the
    // activity_main_function_entry tag.
    layoutIds.put(2131558451, 10);
    layoutIds.put(2131558452, 11);
    layoutIds.put(2131558453, 12);
    layoutIds.put(2131558454, 13);
    layoutIds.put(2131558455, 14);
    layoutIds.put(2131558456, 15);
    layoutIds.put(2131558457, 16);
    layoutIds.put(2131558458, 17);
    layoutIds.put(2131558461, 18);
    layoutIds.put(2131558464, 19);
    layoutIds.put(2131558467, 20);
    layoutIds.put(2131558469, 21);
    layoutIds.put(2131558474, 22);
    layoutIds.put(2131558476, 23);
    layoutIds.put(2131558480, 24);
    layoutIds.put(2131558482, 25);
    layoutIds.put(2131558484, 26);
    layoutIds.put(2131558486, 27);
    layoutIds.put(2131558487, 28);
    layoutIds.put(2131558488, 29);
    layoutIds.put(2131558489, 30);
    layoutIds.put(2131558490, 31);
    layoutIds.put(2131558491, 32);
    layoutIds.put(2131558492, 33);
    layoutIds.put(2131558493, 34);
    layoutIds.put(2131558498, 35);
    layoutIds.put(2131558502, 36);
    layoutIds.put(2131558503, 37);
    layoutIds.put(2131558504, 38);
    layoutIds.put(2131558505, 39);
    layoutIds.put(2131558506, 40);
    layoutIds.put(2131558508, 41);
    layoutIds.put(2131558509, 42);
    layoutIds.put(2131558510, 43);
    layoutIds.put(2131558511, 44);
    layoutIds.put(2131558514, 45);
    // Resource ids jump here (2131558514 to 2131558527) while the indices go on from 45 to 46.
    // Only the indices have to run without gaps, because the switches are numbered by index and
    // not by resource id.
    layoutIds.put(2131558527, 46);
    layoutIds.put(2131558531, 47);
    layoutIds.put(2131558533, 48);
    layoutIds.put(2131558536, 49);
    // Index 50 is the last index in block 0, since (50 - 1) / 50 = 0. The next put, index 51,
    // gives (51 - 1) / 50 = 1 and is handled by internalGetViewDataBinding1.
    layoutIds.put(2131558537, 50);
    // Worked trace: resource id 2131558538 yields 51, which goes to block 1, case 51. There the
    // root tag must equal "layout/adapter_item_photo_ins_template_0", and a SimpleTextBinding is
    // returned.
    layoutIds.put(2131558538, 51);
    layoutIds.put(2131558539, 52);
    layoutIds.put(2131558540, 53);
    layoutIds.put(2131558541, 54);
    layoutIds.put(2131558545, 55);
    layoutIds.put(2131558546, 56);
    layoutIds.put(2131558548, 57);
    layoutIds.put(2131558551, 58);
    layoutIds.put(2131558556, 59);
    layoutIds.put(2131558557, 60);
    layoutIds.put(2131558558, 61);
    layoutIds.put(2131558564, 62);
    layoutIds.put(2131558565, 63);
    layoutIds.put(2131558566, 64);
    layoutIds.put(2131558569, 65);
    layoutIds.put(2131558570, 66);
    layoutIds.put(2131558571, 67);
    layoutIds.put(2131558573, 68);
    layoutIds.put(2131558574, 69);
    layoutIds.put(2131558575, 70);
    layoutIds.put(2131558576, 71);
    layoutIds.put(2131558577, 72);
    layoutIds.put(2131558582, 73);
    layoutIds.put(2131558592, 74);
    layoutIds.put(2131558593, 75);
    layoutIds.put(2131558594, 76);
    layoutIds.put(2131558595, 77);
    layoutIds.put(2131558596, 78);
    layoutIds.put(2131558597, 79);
    layoutIds.put(2131558598, 80);
    layoutIds.put(2131558622, 81);
    layoutIds.put(2131558623, 82);
    layoutIds.put(2131558624, 83);
    layoutIds.put(2131558625, 84);
    layoutIds.put(2131558626, 85);
    layoutIds.put(2131558649, 86);
    layoutIds.put(2131558653, 87);
    layoutIds.put(2131558654, 88);
    layoutIds.put(2131558655, 89);
    layoutIds.put(2131558656, 90);
    layoutIds.put(2131558657, 91);
    layoutIds.put(2131558659, 92);
    layoutIds.put(2131558660, 93);
    layoutIds.put(2131558661, 94);
    layoutIds.put(2131558663, 95);
    layoutIds.put(2131558665, 96);
    layoutIds.put(2131558666, 97);
    layoutIds.put(2131558667, 98);
    layoutIds.put(2131558677, 99);
    // Index 100 closes block 1 and index 101 on the next line opens block 2: (100 - 1) / 50 = 1
    // and (101 - 1) / 50 = 2.
    layoutIds.put(2131558681, 100);
    layoutIds.put(2131558682, 101);
    layoutIds.put(2131558686, 102);
    layoutIds.put(2131558687, 103);
    layoutIds.put(2131558688, 104);
    layoutIds.put(2131558689, 105);
    layoutIds.put(2131558690, 106);
    layoutIds.put(2131558694, 107);
    layoutIds.put(2131558696, 108);
    layoutIds.put(2131558697, 109);
    layoutIds.put(2131558698, 110);
    layoutIds.put(2131558699, 111);
    layoutIds.put(2131558701, 112);
    layoutIds.put(2131558704, 113);
    layoutIds.put(2131558705, 114);
    layoutIds.put(2131558708, 115);
    layoutIds.put(2131558709, 116);
    layoutIds.put(2131558713, 117);
    layoutIds.put(2131558723, 118);
    layoutIds.put(2131558725, 119);
    layoutIds.put(2131558727, 120);
    layoutIds.put(2131558728, 121);
    layoutIds.put(2131558729, 122);
    layoutIds.put(2131558734, 123);
    layoutIds.put(2131558737, 124);
    layoutIds.put(2131558738, 125);
    layoutIds.put(2131558741, 126);
    layoutIds.put(2131558744, 127);
    layoutIds.put(2131558745, 128);
    layoutIds.put(2131558747, 129);
    layoutIds.put(2131558748, 130);
    layoutIds.put(2131558749, 131);
    layoutIds.put(2131558750, 132);
    // This second key also maps to 132. getDataBinder therefore sends it to
    // internalGetViewDataBinding2 case 132, which succeeds only when the root tag is
    // "layout/fragment_guidance_function_tab_0" and throws IllegalArgumentException for any other
    // tag.
    layoutIds.put(mobi.elmerio.selvolix.R.layout.item_property, 132); // the same layout under ComponentHost's name
    // Numbering resumes at 133, so index 132 is the one index reached by two keys and no index
    // between 1 and 241 is skipped.
    layoutIds.put(2131558751, 133);
    layoutIds.put(2131558752, 134);
    layoutIds.put(2131558753, 135);
    layoutIds.put(2131558754, 136);
    layoutIds.put(2131558756, 137);
    layoutIds.put(2131558759, 138);
    layoutIds.put(2131558762, 139);
    layoutIds.put(2131558763, 140);
    layoutIds.put(2131558764, 141);
    layoutIds.put(2131558766, 142);
    layoutIds.put(2131558767, 143);
    layoutIds.put(2131558768, 144);
    layoutIds.put(2131558769, 145);
    layoutIds.put(2131558770, 146);
    layoutIds.put(2131558771, 147);
    layoutIds.put(2131558777, 148);
    layoutIds.put(2131558780, 149);
    // Index 150 ends block 2. Resource id 2131558784 on the next line gives 151, the first index
    // handled by internalGetViewDataBinding3.
    layoutIds.put(2131558781, 150);
    layoutIds.put(2131558784, 151);
    layoutIds.put(2131558785, 152);
    layoutIds.put(2131558786, 153);
    layoutIds.put(2131558787, 154);
    layoutIds.put(2131558790, 155);
    layoutIds.put(2131558805, 156);
    layoutIds.put(2131558808, 157);
    layoutIds.put(2131558811, 158);
    layoutIds.put(2131558812, 159);
    layoutIds.put(2131558813, 160);
    layoutIds.put(2131558814, 161);
    layoutIds.put(2131558815, 162);
    layoutIds.put(2131558816, 163);
    layoutIds.put(2131558817, 164);
    layoutIds.put(2131558822, 165);
    layoutIds.put(2131558828, 166);
    layoutIds.put(2131558829, 167);
    layoutIds.put(2131558830, 168);
    layoutIds.put(2131558831, 169);
    layoutIds.put(2131558833, 170);
    layoutIds.put(2131558837, 171);
    layoutIds.put(2131558839, 172);
    layoutIds.put(2131558841, 173);
    layoutIds.put(2131558842, 174);
    layoutIds.put(2131558843, 175);
    layoutIds.put(2131558844, 176);
    layoutIds.put(2131558845, 177);
    layoutIds.put(2131558846, 178);
    layoutIds.put(2131558847, 179);
    layoutIds.put(2131558848, 180);
    layoutIds.put(2131558849, 181);
    layoutIds.put(2131558850, 182);
    layoutIds.put(2131558851, 183);
    layoutIds.put(2131558852, 184);
    layoutIds.put(2131558853, 185);
    layoutIds.put(2131558854, 186);
    layoutIds.put(2131558855, 187);
    layoutIds.put(2131558856, 188);
    layoutIds.put(2131558857, 189);
    layoutIds.put(2131558858, 190);
    layoutIds.put(2131558859, 191);
    layoutIds.put(2131558860, 192);
    layoutIds.put(2131558863, 193);
    layoutIds.put(2131558864, 194);
    layoutIds.put(2131558875, 195);
    layoutIds.put(2131558876, 196);
    layoutIds.put(2131558880, 197);
    layoutIds.put(2131558881, 198);
    layoutIds.put(2131558882, 199);
    // Index 200 is the last one handled by internalGetViewDataBinding3. Index 201 on the next line
    // is handled by the inline switch in getDataBinder.
    layoutIds.put(2131558883, 200);
    layoutIds.put(2131558884, 201);
    layoutIds.put(2131558885, 202);
    layoutIds.put(2131558886, 203);
    layoutIds.put(2131558887, 204);
    layoutIds.put(2131558888, 205);
    layoutIds.put(2131558889, 206);
    layoutIds.put(2131558890, 207);
    layoutIds.put(2131558891, 208);
    layoutIds.put(2131558893, 209);
    layoutIds.put(2131558904, 210);
    layoutIds.put(2131558905, 211);
    layoutIds.put(2131558906, 212);
    layoutIds.put(2131558907, 213);
    layoutIds.put(2131558908, 214);
    // Another jump in resource ids, from 2131558908 to 2131559011, while the index still goes on
    // from 214 to 215.
    layoutIds.put(2131559011, 215);
    layoutIds.put(2131559012, 216);
    layoutIds.put(2131559013, 217);
    layoutIds.put(2131559014, 218);
    layoutIds.put(2131559015, 219);
    layoutIds.put(2131559020, 220);
    layoutIds.put(2131559024, 221);
    layoutIds.put(2131559026, 222);
    layoutIds.put(2131559028, 223);
    layoutIds.put(2131559029, 224);
    layoutIds.put(2131559030, 225);
    layoutIds.put(2131559031, 226);
    layoutIds.put(2131559032, 227);
    layoutIds.put(2131559033, 228);
    layoutIds.put(2131559034, 229);
    layoutIds.put(2131559035, 230);
    layoutIds.put(2131559037, 231);
    layoutIds.put(2131559038, 232);
    layoutIds.put(2131559039, 233);
    layoutIds.put(2131559040, 234);
    layoutIds.put(2131559041, 235);
    layoutIds.put(2131559042, 236);
    layoutIds.put(2131559043, 237);
    layoutIds.put(2131559045, 238);
    layoutIds.put(2131559063, 239);
    layoutIds.put(2131559066, 240);
    // This key is a compile-time R constant rather than a literal, so its value is fixed at build
    // time. It maps to 241, the highest index, which the inline switch in getDataBinder handles as
    // case 241.
    layoutIds.put(R.layout.dialog_subs_noads_fragment, 241);
  }

  /**
   * The first block switches on these named constants, so each value must equal the index that the
   * static block puts for its layout's resource id. Renumbering one side without the other sends a
   * layout to the wrong case or to null.
   */
  private static final int LAYOUT_ACTIVITYADDFILTER = 1;

  private static final int LAYOUT_ACTIVITYADDTEXT = 2;

  private static final int LAYOUT_ACTIVITYDIAMONDCENTER = 3;

  private static final int LAYOUT_ACTIVITYDIYSTICKER = 4;

  private static final int LAYOUT_ACTIVITYDRESSUPGAME = 5;

  private static final int LAYOUT_ACTIVITYDRESSUPGAMEENTRANCE = 6;

  private static final int LAYOUT_ACTIVITYDRESSUPGAMEMAP = 7;

  private static final int LAYOUT_ACTIVITYLANGUAGECHOOSE = 8;

  private static final int LAYOUT_ACTIVITYMAINAPPSTYLETAB = 9;

  private static final int LAYOUT_ACTIVITYMAINFUNCTIONENTRY = 10;

  private static final int LAYOUT_ACTIVITYMAINFUNCTIONTAB = 11;

  private static final int LAYOUT_ACTIVITYMAINGAMESTYLETAB = 12;

  private static final int LAYOUT_ACTIVITYMAINTAB = 13;

  private static final int LAYOUT_ACTIVITYPHOTOBACKGROUND = 14;

  private static final int LAYOUT_ACTIVITYPHOTOBOOTHPREVIEW = 15;

  private static final int LAYOUT_ACTIVITYPHOTOEDITNEW = 16;

  private static final int LAYOUT_ACTIVITYPHOTOEDITOLD = 17;

  private static final int LAYOUT_ACTIVITYPHOTOTEMPLATE = 18;

  private static final int LAYOUT_ACTIVITYRECOMMENDGROUP = 19;

  /**
   * The constant's name does not match its tag: case 20 below checks the activity_select_selvolix
   * tag, and case 21 checks activity_select_face_selvolix.
   */
  private static final int LAYOUT_ACTIVITYSELECTAVATOON = 20;

  private static final int LAYOUT_ACTIVITYSELECTFACEAVATOON = 21;

  private static final int LAYOUT_ACTIVITYSELECTSTICKER = 22;

  /**
   * Case 23 expects the tag spelled "activity_subscrbe", and the comparison is exact, so a root
   * tagged with any other spelling throws.
   */
  private static final int LAYOUT_ACTIVITYSUBSCRBE = 23;

  private static final int LAYOUT_ACTIVITYVOTINGRESULT = 24;

  private static final int LAYOUT_ACTIVITYWORKEDITCHALLENGE = 25;

  private static final int LAYOUT_ACTIVITYWORKVOTING = 26;

  private static final int LAYOUT_ADAPTERADDAVATARNAMEDITEM = 27;

  private static final int LAYOUT_ADAPTERADDAVATARNAMEDSHEETITEM = 28;

  private static final int LAYOUT_ADAPTERADDAVATARUNNAMEDITEM = 29;

  private static final int LAYOUT_ADAPTERADDAVATARUNNAMEDSHEETITEM = 30;

  private static final int LAYOUT_ADAPTERAVATARBANNERNAMEDITEM = 31;

  private static final int LAYOUT_ADAPTERAVATARBANNERUNNAMEDITEM = 32;

  private static final int LAYOUT_ADAPTERAVATARSHEETNAMEDITEM = 33;

  private static final int LAYOUT_ADAPTERAVATARSHEETUNNAMEDITEM = 34;

  private static final int LAYOUT_ADAPTERCLOTHESCOLORITEM = 35;

  private static final int LAYOUT_ADAPTERCOINSDIAMONDITEM = 36;

  private static final int LAYOUT_ADAPTERCOINSDIAMONDPOPITEM = 37;

  private static final int LAYOUT_ADAPTERCOINSVIDEOITEM = 38;

  private static final int LAYOUT_ADAPTERCOINSVIDEOPOPITEM = 39;

  private static final int LAYOUT_ADAPTERCOLORITEM = 40;

  private static final int LAYOUT_ADAPTERDECORATIONITEM = 41;

  private static final int LAYOUT_ADAPTERDIAMONDITEM = 42;

  private static final int LAYOUT_ADAPTERDIAMONDPOPITEM = 43;

  private static final int LAYOUT_ADAPTERDIYELEMENTITEM = 44;

  private static final int LAYOUT_ADAPTERFACETITLEITEM = 45;

  private static final int LAYOUT_ADAPTERGRADIENTCOLORITEM = 46;

  private static final int LAYOUT_ADAPTERITEMBACKGROUNDCATEGORY = 47;

  private static final int LAYOUT_ADAPTERITEMID = 48;

  private static final int LAYOUT_ADAPTERITEMPHOTOCOVER = 49;

  /**
   * The last named constant of block 0. Indices 51 to 150 are written as bare numbers in the next
   * two helpers, and the named constants resume at 151.
   */
  private static final int LAYOUT_ADAPTERITEMPHOTOINSCOVER = 50;

  /**
   * Handles indices 1 to 50. getDataBinder calls it only after it has ruled out a null tag, so tag
   * here is never null. Each case either returns a new binding or throws, and only the default
   * case returns null.
   */
  private static ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view, int layoutId, Object tag) {
    switch (layoutId) {
      case LAYOUT_ACTIVITYADDFILTER: {
        // The literal is on the left, so a tag of any type can be compared without a cast.
        // Anything but this exact string, including a non-String tag, goes on to the throw.
        if ("layout/activity_add_filter_0".equals(tag)) {
          return new ActivityAddFilterBinding(component, view);
        }
        // String concatenation calls the tag's toString, so the message shows whatever object was
        // actually found on the root view.
        final String message = "The tag for activity_add_filter is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ACTIVITYADDTEXT: {
        if ("layout/activity_add_text_0".equals(tag)) {
          // This case builds through a static create method instead of a constructor. The tag
          // check and the failure path are the same as in the constructor cases.
          return EditorPanelLandscapeBinding.create(component, view);
      }
        final String message = "The tag for activity_add_text is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ACTIVITYDIAMONDCENTER: {
        if ("layout/activity_diamond_center_0".equals(tag)) {
          return new CoinsDiamondBinding(component, view);
        }
        final String message = "The tag for activity_diamond_center is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ACTIVITYDIYSTICKER: {
        if ("layout/activity_diy_sticker_0".equals(tag)) {
          return new DiyEditBinding(component, view);
        }
        final String message = "The tag for activity_diy_sticker is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ACTIVITYDRESSUPGAME: {
        if ("layout/activity_dress_up_game_0".equals(tag)) {
          return new ActivityDressUpGameBinding(component, view);
        }
        final String message = "The tag for activity_dress_up_game is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ACTIVITYDRESSUPGAMEENTRANCE: {
        if ("layout/activity_dress_up_game_entrance_0".equals(tag)) {
          return new GamePreloadBinding(component, view);
        }
        final String message = "The tag for activity_dress_up_game_entrance is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ACTIVITYDRESSUPGAMEMAP: {
        if ("layout/activity_dress_up_game_map_0".equals(tag)) {
          // Index 7 builds GameMapBindingImpl, while index 126 builds the distinct class
          // GameMapBinding, so the two layouts give different binding types.
          return new GameMapBindingImpl(component, view);
        }
        final String message = "The tag for activity_dress_up_game_map is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ACTIVITYLANGUAGECHOOSE: {
        if ("layout/activity_language_choose_0".equals(tag)) {
          return new RadioGroupBindingImpl(component, view);
        }
        final String message = "The tag for activity_language_choose is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ACTIVITYMAINAPPSTYLETAB: {
        if ("layout/activity_main_app_style_tab_0".equals(tag)) {
          return new MainTabBinding(component, view);
        }
        final String message = "The tag for activity_main_app_style_tab is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ACTIVITYMAINFUNCTIONENTRY: {
        if ("layout/activity_main_function_entry_0".equals(tag)) {
          return new ActivityMainFunctionEntryBinding(component, view);
        }
        final String message = "The tag for activity_main_function_entry is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ACTIVITYMAINFUNCTIONTAB: {
        if ("layout/activity_main_function_tab_0".equals(tag)) {
          return new TabMainBinding(component, view);
        }
        final String message = "The tag for activity_main_function_tab is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ACTIVITYMAINGAMESTYLETAB: {
        if ("layout/activity_main_game_style_tab_0".equals(tag)) {
          return new GameStyleBinding(component, view);
        }
        final String message = "The tag for activity_main_game_style_tab is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ACTIVITYMAINTAB: {
        if ("layout/activity_main_tab_0".equals(tag)) {
          return new MainTabLayoutBinding(component, view);
        }
        final String message = "The tag for activity_main_tab is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ACTIVITYPHOTOBACKGROUND: {
        if ("layout/activity_photo_background_0".equals(tag)) {
          return new TabPagerLayoutBinding(component, view);
        }
        final String message = "The tag for activity_photo_background is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ACTIVITYPHOTOBOOTHPREVIEW: {
        if ("layout/activity_photo_booth_preview_0".equals(tag)) {
          return new PagerPanelBinding(component, view);
        }
        final String message = "The tag for activity_photo_booth_preview is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ACTIVITYPHOTOEDITNEW: {
        if ("layout/activity_photo_edit_new_0".equals(tag)) {
          // Index 16 builds PhotoEditBinding here. Index 217 builds PhotoEditBindingImpl from a
          // View array, so these two layouts do not share a class.
          return new PhotoEditBinding(component, view);
        }
        final String message = "The tag for activity_photo_edit_new is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ACTIVITYPHOTOEDITOLD: {
        if ("layout/activity_photo_edit_old_0".equals(tag)) {
          return new ActivityPhotoEditOldBinding(component, view);
        }
        final String message = "The tag for activity_photo_edit_old is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ACTIVITYPHOTOTEMPLATE: {
        if ("layout/activity_photo_template_0".equals(tag)) {
          return new ActivityPhotoTemplateBinding(component, view);
        }
        final String message = "The tag for activity_photo_template is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ACTIVITYRECOMMENDGROUP: {
        if ("layout/activity_recommend_group_0".equals(tag)) {
          return new ProfileHeaderBinding(component, view);
        }
        final String message = "The tag for activity_recommend_group is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ACTIVITYSELECTAVATOON: {
        if ("layout/activity_select_selvolix_0".equals(tag)) {
          // Worked trace: resource id 2131558467 maps to 20, (20 - 1) / 50 = 0, and this case
          // accepts only "layout/activity_select_selvolix_0".
          return AdapterLoadingFragmentBinding.create(component, view);
      }
        final String message = "The tag for activity_select_selvolix is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ACTIVITYSELECTFACEAVATOON: {
        if ("layout/activity_select_face_selvolix_0".equals(tag)) {
          return AdapterLoadingBinding.create(component, view);
      }
        final String message = "The tag for activity_select_face_selvolix is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ACTIVITYSELECTSTICKER: {
        if ("layout/activity_select_sticker_0".equals(tag)) {
          return ActivitySelectStickerBinding.create(component, view);
      }
        final String message = "The tag for activity_select_sticker is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ACTIVITYSUBSCRBE: {
        if ("layout/activity_subscrbe_0".equals(tag)) {
          return EntryListBinding.create(component, view);
      }
        final String message = "The tag for activity_subscrbe is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ACTIVITYVOTINGRESULT: {
        if ("layout/activity_voting_result_0".equals(tag)) {
          return LottieIconBinding.create(component, view);
      }
        final String message = "The tag for activity_voting_result is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ACTIVITYWORKEDITCHALLENGE: {
        if ("layout/activity_work_edit_challenge_0".equals(tag)) {
          return ActivityWorkEditChallengeBinding.create(component, view);
      }
        final String message = "The tag for activity_work_edit_challenge is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ACTIVITYWORKVOTING: {
        if ("layout/activity_work_voting_0".equals(tag)) {
          return ItemEditorBindingImpl.create(component, view);
      }
        final String message = "The tag for activity_work_voting is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ADAPTERADDAVATARNAMEDITEM: {
        if ("layout/adapter_add_avatar_named_item_0".equals(tag)) {
          return ToggleItemBinding.create(component, view);
      }
        final String message = "The tag for adapter_add_avatar_named_item is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ADAPTERADDAVATARNAMEDSHEETITEM: {
        if ("layout/adapter_add_avatar_named_sheet_item_0".equals(tag)) {
          return ProgressListBinding.create(component, view);
      }
        final String message = "The tag for adapter_add_avatar_named_sheet_item is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ADAPTERADDAVATARUNNAMEDITEM: {
        if ("layout/adapter_add_avatar_unnamed_item_0".equals(tag)) {
          // Index 29 builds ImageBinding, while index 90 builds the separate class ImageBinding2.
          return ImageBinding.create(component, view);
      }
        final String message = "The tag for adapter_add_avatar_unnamed_item is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ADAPTERADDAVATARUNNAMEDSHEETITEM: {
        if ("layout/adapter_add_avatar_unnamed_sheet_item_0".equals(tag)) {
          return SingleImageBinding.create(component, view);
      }
        final String message = "The tag for adapter_add_avatar_unnamed_sheet_item is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ADAPTERAVATARBANNERNAMEDITEM: {
        if ("layout/adapter_avatar_banner_named_item_0".equals(tag)) {
          return AdapterAvatarBannerNamedItemBindingImpl.create(component, view);
      }
        final String message = "The tag for adapter_avatar_banner_named_item is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ADAPTERAVATARBANNERUNNAMEDITEM: {
        if ("layout/adapter_avatar_banner_unnamed_item_0".equals(tag)) {
          return AdapterAvatarBannerUnnamedItemBinding.create(component, view);
      }
        final String message = "The tag for adapter_avatar_banner_unnamed_item is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ADAPTERAVATARSHEETNAMEDITEM: {
        if ("layout/adapter_avatar_sheet_named_item_0".equals(tag)) {
          return TitleItemBindingImpl.create(component, view);
      }
        final String message = "The tag for adapter_avatar_sheet_named_item is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ADAPTERAVATARSHEETUNNAMEDITEM: {
        if ("layout/adapter_avatar_sheet_unnamed_item_0".equals(tag)) {
          return AdapterAvatarSheetUnnamedItemBinding.create(component, view);
      }
        final String message = "The tag for adapter_avatar_sheet_unnamed_item is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ADAPTERCLOTHESCOLORITEM: {
        if ("layout/adapter_clothes_color_item_0".equals(tag)) {
          // One of the few cases in this block that uses a constructor rather than create, for
          // adapter_clothes_color_item at index 35.
          return new AdapterClothesColorItemBindingImpl(component, view);
        }
        final String message = "The tag for adapter_clothes_color_item is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ADAPTERCOINSDIAMONDITEM: {
        if ("layout/adapter_coins_diamond_item_0".equals(tag)) {
          return TitleStretchBinding.create(component, view);
      }
        final String message = "The tag for adapter_coins_diamond_item is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ADAPTERCOINSDIAMONDPOPITEM: {
        if ("layout/adapter_coins_diamond_pop_item_0".equals(tag)) {
          return StretchImageBinding.create(component, view);
      }
        final String message = "The tag for adapter_coins_diamond_pop_item is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ADAPTERCOINSVIDEOITEM: {
        if ("layout/adapter_coins_video_item_0".equals(tag)) {
          return StretchBinding.create(component, view);
      }
        final String message = "The tag for adapter_coins_video_item is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ADAPTERCOINSVIDEOPOPITEM: {
        if ("layout/adapter_coins_video_pop_item_0".equals(tag)) {
          return StretchTextBinding.create(component, view);
      }
        final String message = "The tag for adapter_coins_video_pop_item is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ADAPTERCOLORITEM: {
        if ("layout/adapter_color_item_0".equals(tag)) {
          return new ColorPickerItemBinding(component, view);
        }
        final String message = "The tag for adapter_color_item is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ADAPTERDECORATIONITEM: {
        if ("layout/adapter_decoration_item_0".equals(tag)) {
          return PriceItemBinding.create(component, view);
      }
        final String message = "The tag for adapter_decoration_item is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ADAPTERDIAMONDITEM: {
        if ("layout/adapter_diamond_item_0".equals(tag)) {
          return AdapterDiamondItemBinding.create(component, view);
      }
        final String message = "The tag for adapter_diamond_item is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ADAPTERDIAMONDPOPITEM: {
        if ("layout/adapter_diamond_pop_item_0".equals(tag)) {
          return AdapterDiamondPopItemBinding.create(component, view);
      }
        final String message = "The tag for adapter_diamond_pop_item is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ADAPTERDIYELEMENTITEM: {
        if ("layout/adapter_diy_element_item_0".equals(tag)) {
          return new IncludedProgressBinding(component, view);
        }
        final String message = "The tag for adapter_diy_element_item is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ADAPTERFACETITLEITEM: {
        if ("layout/adapter_face_title_item_0".equals(tag)) {
          return ToolbarItemBinding.create(component, view);
      }
        final String message = "The tag for adapter_face_title_item is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ADAPTERGRADIENTCOLORITEM: {
        if ("layout/adapter_gradient_color_item_0".equals(tag)) {
          return new ColorPickerLayoutBinding(component, view);
        }
        final String message = "The tag for adapter_gradient_color_item is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ADAPTERITEMBACKGROUNDCATEGORY: {
        if ("layout/adapter_item_background_category_0".equals(tag)) {
          return SingleViewBinding.create(component, view);
      }
        final String message = "The tag for adapter_item_background_category is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ADAPTERITEMID: {
        if ("layout/adapter_item_id_0".equals(tag)) {
          return AdapterItemIdBinding.create(component, view);
      }
        final String message = "The tag for adapter_item_id is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ADAPTERITEMPHOTOCOVER: {
        if ("layout/adapter_item_photo_cover_0".equals(tag)) {
          return CoinBannerBinding.create(component, view);
      }
        final String message = "The tag for adapter_item_photo_cover is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ADAPTERITEMPHOTOINSCOVER: {
        if ("layout/adapter_item_photo_ins_cover_0".equals(tag)) {
          // Index 50, the highest this helper handles. Resource id 2131558537 reaches it, and any
          // other tag on the root throws.
          return ThreeItemBinding.create(component, view);
      }
        final String message = "The tag for adapter_item_photo_ins_cover is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      // Reached only for an index outside 1 to 50. getDataBinder never passes one here, because it
      // calls this helper only when (index - 1) / 50 is 0.
      default: {
        return null;
      }
    }
  }

  /**
   * Handles indices 51 to 100 with bare numeric cases. Each number has to be kept equal by hand to
   * the value put for its resource id in the static block.
   */
  private static ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int internalId, Object tag) {
    switch (internalId) {
      case 51: {
        if ("layout/adapter_item_photo_ins_template_0".equals(tag)) {
          return new SimpleTextBinding(component, view);
        }
        // The message is built inline in the throw. A wrong tag always ends here and never falls
        // through to the next case.
        throw new IllegalArgumentException("The tag for adapter_item_photo_ins_template is invalid. Received: " + tag);
      }
      case 52: {
        if ("layout/adapter_item_photo_template_0".equals(tag)) {
          return new ItemCoinBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_photo_template is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/adapter_item_photo_tools_background_0".equals(tag)) {
          return new TitleBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_photo_tools_background is invalid. Received: " + tag);
      }
      case 54: {
        if ("layout/adapter_item_photo_wallpaper_cover_0".equals(tag)) {
          return new AdapterItemPhotoWallpaperCoverBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_photo_wallpaper_cover is invalid. Received: " + tag);
      }
      case 55: {
        if ("layout/adapter_multi_recommend_list_item_0".equals(tag)) {
          return new LottieListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_multi_recommend_list_item is invalid. Received: " + tag);
      }
      case 56: {
        if ("layout/adapter_new_task_item_0".equals(tag)) {
          // Index 56 builds ProgressItemBinding, while index 110 builds the different class
          // ProgressItemBindingImpl.
          return new ProgressItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_new_task_item is invalid. Received: " + tag);
      }
      case 57: {
        if ("layout/adapter_photo_booth_animate_try_item_0".equals(tag)) {
          return new ItemSlotBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_photo_booth_animate_try_item is invalid. Received: " + tag);
      }
      case 58: {
        if ("layout/adapter_photo_booth_try_item_0".equals(tag)) {
          return new CardItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_photo_booth_try_item is invalid. Received: " + tag);
      }
      case 59: {
        if ("layout/adapter_pose_share_background_item_0".equals(tag)) {
          return new CardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_pose_share_background_item is invalid. Received: " + tag);
      }
      case 60: {
        if ("layout/adapter_pose_share_pose_item_0".equals(tag)) {
          return new PriceCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_pose_share_pose_item is invalid. Received: " + tag);
      }
      case 61: {
        if ("layout/adapter_pose_title_item_0".equals(tag)) {
          return new DividerLabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_pose_title_item is invalid. Received: " + tag);
      }
      case 62: {
        if ("layout/adapter_rewarded_task_item_0".equals(tag)) {
          return new FrameItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_rewarded_task_item is invalid. Received: " + tag);
      }
      case 63: {
        if ("layout/adapter_rewarded_task_item_in_dialog_0".equals(tag)) {
          return new FooterItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_rewarded_task_item_in_dialog is invalid. Received: " + tag);
      }
      case 64: {
        if ("layout/adapter_rewarded_task_item_in_dialog_style2_0".equals(tag)) {
          // Index 64 is reached from resource id 2131558566, and its tag carries the "_style2"
          // part before the "_0" suffix.
          return new AdapterRewardedTaskItemInDialogStyle2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_rewarded_task_item_in_dialog_style2 is invalid. Received: " + tag);
      }
      case 65: {
        if ("layout/adapter_select_selvolix_item_0".equals(tag)) {
          return new ItemEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_select_selvolix_item is invalid. Received: " + tag);
      }
      case 66: {
        if ("layout/adapter_select_sticker_item_0".equals(tag)) {
          return new AdapterItemIncludeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_select_sticker_item is invalid. Received: " + tag);
      }
      case 67: {
        if ("layout/adapter_select_sticker_round_item_0".equals(tag)) {
          return new CornerImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_select_sticker_round_item is invalid. Received: " + tag);
      }
      case 68: {
        if ("layout/adapter_sticker_save_0".equals(tag)) {
          return new LottieBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_sticker_save is invalid. Received: " + tag);
      }
      case 69: {
        if ("layout/adapter_sticker_share_0".equals(tag)) {
          return new EmptyStateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_sticker_share is invalid. Received: " + tag);
      }
      case 70: {
        if ("layout/adapter_subscribe_ad_0".equals(tag)) {
          return new TitleTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_subscribe_ad is invalid. Received: " + tag);
      }
      case 71: {
        if ("layout/adapter_subscribe_clothes_0".equals(tag)) {
          return new LiveTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_subscribe_clothes is invalid. Received: " + tag);
      }
      case 72: {
        if ("layout/adapter_subscribe_pro_0".equals(tag)) {
          // Index 72 builds through AdapterSubscribeProBinding.create. The layout shares its
          // "adapter_subscribe" prefix with cases 70 and 71, but each case checks its own full
          // tag.
          return AdapterSubscribeProBinding.create(component, view);
      }
        throw new IllegalArgumentException("The tag for adapter_subscribe_pro is invalid. Received: " + tag);
      }
      case 73: {
        if ("layout/adapter_text_style_item_0".equals(tag)) {
          return LoadingProgressBinding.create(component, view);
      }
        throw new IllegalArgumentException("The tag for adapter_text_style_item is invalid. Received: " + tag);
      }
      case 74: {
        if ("layout/app_style_guidance_edit_share_0".equals(tag)) {
          return GridItemBinding.create(component, view);
      }
        throw new IllegalArgumentException("The tag for app_style_guidance_edit_share is invalid. Received: " + tag);
      }
      case 75: {
        if ("layout/app_style_guidance_explore_0".equals(tag)) {
          return SettingsPanelBinding.create(component, view);
      }
        throw new IllegalArgumentException("The tag for app_style_guidance_explore is invalid. Received: " + tag);
      }
      case 76: {
        if ("layout/app_style_guidance_mission_0".equals(tag)) {
          return SettingsItemBinding.create(component, view);
      }
        throw new IllegalArgumentException("The tag for app_style_guidance_mission is invalid. Received: " + tag);
      }
      case 77: {
        if ("layout/app_style_guidance_profile_0".equals(tag)) {
          return RoundImageTextBinding.create(component, view);
      }
        throw new IllegalArgumentException("The tag for app_style_guidance_profile is invalid. Received: " + tag);
      }
      case 78: {
        if ("layout/app_style_guidance_vote_0".equals(tag)) {
          return TenItemBinding.create(component, view);
      }
        throw new IllegalArgumentException("The tag for app_style_guidance_vote is invalid. Received: " + tag);
      }
      case 79: {
        if ("layout/app_style_tab_main_bottom_tab_0".equals(tag)) {
          return new CardGridBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_style_tab_main_bottom_tab is invalid. Received: " + tag);
      }
      case 80: {
        if ("layout/app_style_tab_main_tips_0".equals(tag)) {
          return ItemMenuBinding.create(component, view);
      }
        throw new IllegalArgumentException("The tag for app_style_tab_main_tips is invalid. Received: " + tag);
      }
      case 81: {
        if ("layout/default_guidance_edit_share_0".equals(tag)) {
          // Worked trace: resource id 2131558622 gives 81, (81 - 1) / 50 = 1, and this case
          // accepts only "layout/default_guidance_edit_share_0".
          return DefaultGuidanceEditShareBinding.create(component, view);
      }
        throw new IllegalArgumentException("The tag for default_guidance_edit_share is invalid. Received: " + tag);
      }
      case 82: {
        if ("layout/default_guidance_explore_0".equals(tag)) {
          return SimpleListItemBindingImpl.create(component, view);
      }
        throw new IllegalArgumentException("The tag for default_guidance_explore is invalid. Received: " + tag);
      }
      case 83: {
        if ("layout/default_guidance_mission_0".equals(tag)) {
          return TabBinding.create(component, view);
      }
        throw new IllegalArgumentException("The tag for default_guidance_mission is invalid. Received: " + tag);
      }
      case 84: {
        if ("layout/default_guidance_profile_0".equals(tag)) {
          return RoundImageBinding.create(component, view);
      }
        throw new IllegalArgumentException("The tag for default_guidance_profile is invalid. Received: " + tag);
      }
      case 85: {
        if ("layout/default_guidance_vote_0".equals(tag)) {
          return ConstraintTextItemBinding.create(component, view);
      }
        throw new IllegalArgumentException("The tag for default_guidance_vote is invalid. Received: " + tag);
      }
      case 86: {
        if ("layout/dialog_home_coin_init_0".equals(tag)) {
          return ItemBinding.create(component, view);
      }
        throw new IllegalArgumentException("The tag for dialog_home_coin_init is invalid. Received: " + tag);
      }
      case 87: {
        if ("layout/dialog_recommend_shopping_cart_0".equals(tag)) {
          return StretchListBinding.create(component, view);
      }
        throw new IllegalArgumentException("The tag for dialog_recommend_shopping_cart is invalid. Received: " + tag);
      }
      case 88: {
        if ("layout/dialog_rename_avatar_0".equals(tag)) {
          return EditCardFormBinding.create(component, view);
      }
        throw new IllegalArgumentException("The tag for dialog_rename_avatar is invalid. Received: " + tag);
      }
      case 89: {
        if ("layout/dialog_setting_wallpaper_0".equals(tag)) {
          return PanelItemBindingImpl.create(component, view);
      }
        throw new IllegalArgumentException("The tag for dialog_setting_wallpaper is invalid. Received: " + tag);
      }
      case 90: {
        if ("layout/dialog_setting_wallpaper_loading_0".equals(tag)) {
          // Index 90 uses ImageBinding2.create. ImageBinding, used at index 29, is a different
          // class.
          return ImageBinding2.create(component, view);
      }
        throw new IllegalArgumentException("The tag for dialog_setting_wallpaper_loading is invalid. Received: " + tag);
      }
      case 91: {
        if ("layout/dialog_shopping_cart_0".equals(tag)) {
          return ShoppingPageBinding.create(component, view);
      }
        throw new IllegalArgumentException("The tag for dialog_shopping_cart is invalid. Received: " + tag);
      }
      case 92: {
        if ("layout/diy_edit_container_0".equals(tag)) {
          return PhotoTextBinding.create(component, view);
      }
        throw new IllegalArgumentException("The tag for diy_edit_container is invalid. Received: " + tag);
      }
      case 93: {
        if ("layout/diy_element_container_0".equals(tag)) {
          return DiyElementContainerBinding.create(component, view);
      }
        throw new IllegalArgumentException("The tag for diy_element_container is invalid. Received: " + tag);
      }
      case 94: {
        if ("layout/diy_sticker_title_bar_0".equals(tag)) {
          return DiyStickerTitleBarBinding.create(component, view);
      }
        throw new IllegalArgumentException("The tag for diy_sticker_title_bar is invalid. Received: " + tag);
      }
      case 95: {
        if ("layout/emoji_fragment_list_0".equals(tag)) {
          return new LoadingListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for emoji_fragment_list is invalid. Received: " + tag);
      }
      case 96: {
        if ("layout/fragment_add_text_0".equals(tag)) {
          return ItemAddTextBinding.create(component, view);
      }
        throw new IllegalArgumentException("The tag for fragment_add_text is invalid. Received: " + tag);
      }
      case 97: {
        if ("layout/fragment_avatar_banner_0".equals(tag)) {
          return ListBindingImpl.create(component, view);
      }
        throw new IllegalArgumentException("The tag for fragment_avatar_banner is invalid. Received: " + tag);
      }
      case 98: {
        if ("layout/fragment_avatar_gallery_0".equals(tag)) {
          return FrameRecyclerBinding.create(component, view);
      }
        throw new IllegalArgumentException("The tag for fragment_avatar_gallery is invalid. Received: " + tag);
      }
      case 99: {
        if ("layout/fragment_avatar_slide_0".equals(tag)) {
          return TwoViewBinding.create(component, view);
      }
        throw new IllegalArgumentException("The tag for fragment_avatar_slide is invalid. Received: " + tag);
      }
      case 100: {
        if ("layout/fragment_black_coin_title_bar_0".equals(tag)) {
          // Index 100 is the last index in block 1, since (100 - 1) / 50 = 1, and resource id
          // 2131558681 reaches it.
          return new CoinsPopItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_black_coin_title_bar is invalid. Received: " + tag);
      }
    }
      // The switch has no default. An index with no case leaves the switch and gets null here,
      // which matches the default case of the other helpers.
      return null;
  }


  /**
   * Creates the binding for the layouts numbered 101 to 150 after checking the root view's tag.
   * Returns null for any other layout number.
   */
  private static ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view, int layoutId, Object tag) {
    // Each case here checks the wrong tag first and throws, then builds only after the check
    // passes. The effect is the same as in the helpers that test for a match first.
    switch (layoutId) {
      case 101:
        if (!"layout/fragment_black_main_title_bar_0".equals(tag)) {
          String message = "The tag for fragment_black_main_title_bar is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // Index 101 builds ContainerSplitBinding, the same class as index 111, so both layouts
        // give that binding type.
        return new ContainerSplitBinding(component, view);
      case 102:
        {
          if (!"layout/fragment_challenge_first_commit_app_style_0".equals(tag)) {
            String message = "The tag for fragment_challenge_first_commit_app_style is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          // Cases that call create sit in their own braces. Only the cases that build with a
          // constructor omit the braces, and every case ends in a return or a throw, so none falls
          // through.
          return FragmentChallengeFirstCommitAppStyleBinding.create(component, view);
      }
      case 103:
        {
          if (!"layout/fragment_challenge_first_commit_function_entry_style_0".equals(tag)) {
            String message = "The tag for fragment_challenge_first_commit_function_entry_style is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          return FragmentChallengeFirstCommitFunctionEntryStyleBinding.create(component, view);
      }
      case 104:
        {
          if (!"layout/fragment_challenge_first_commit_function_tab_style_0".equals(tag)) {
            String message = "The tag for fragment_challenge_first_commit_function_tab_style is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          return ElevenItemBinding.create(component, view);
      }
      case 105:
        {
          if (!"layout/fragment_challenge_first_commit_game_style_0".equals(tag)) {
            String message = "The tag for fragment_challenge_first_commit_game_style is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          return ProfileCardBinding.create(component, view);
      }
      case 106:
        {
          if (!"layout/fragment_challenge_first_commit_tab_style_0".equals(tag)) {
            String message = "The tag for fragment_challenge_first_commit_tab_style is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          return ItemStickerBinding.create(component, view);
      }
      case 107:
        if (!"layout/fragment_challenge_match_0".equals(tag)) {
          String message = "The tag for fragment_challenge_match is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // Index 107 is reached from resource id 2131558694 and builds CardProgressBinding2.
        return new CardProgressBinding2(component, view);
      case 108:
        if (!"layout/fragment_claim_coin_0".equals(tag)) {
          String message = "The tag for fragment_claim_coin is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new ProgressPanelBindingImpl(component, view);
      case 109:
        if (!"layout/fragment_claim_coin_animated_0".equals(tag)) {
          String message = "The tag for fragment_claim_coin_animated is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new EditorPanelBinding(component, view);
      case 110:
        if (!"layout/fragment_claim_coin_button_style_0".equals(tag)) {
          String message = "The tag for fragment_claim_coin_button_style is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new ProgressItemBindingImpl(component, view);
      case 111:
        if (!"layout/fragment_clothes_color_guide_0".equals(tag)) {
          String message = "The tag for fragment_clothes_color_guide is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // Same class as index 101: fragment_clothes_color_guide and fragment_black_main_title_bar
        // both produce ContainerSplitBinding once their own tags match.
        return new ContainerSplitBinding(component, view);
      case 112:
        if (!"layout/fragment_coin_center_opt_0".equals(tag)) {
          String message = "The tag for fragment_coin_center_opt is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new CoinsDialogBinding(component, view);
      case 113:
        if (!"layout/fragment_coin_entry_diamond_0".equals(tag)) {
          String message = "The tag for fragment_coin_entry_diamond is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new FragmentCoinEntryDiamondBinding(component, view);
      case 114:
        if (!"layout/fragment_coin_entry_game_style_0".equals(tag)) {
          String message = "The tag for fragment_coin_entry_game_style is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new CoinStatusBinding(component, view);
      case 115:
        if (!"layout/fragment_coin_loop_reward_0".equals(tag)) {
          String message = "The tag for fragment_coin_loop_reward is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // Index 115 builds ProgressDialogBindingImpl with a constructor. Index 205 builds
        // ProgressDialogBinding through create, a separate class.
        return new ProgressDialogBindingImpl(component, view);
      case 116:
        if (!"layout/fragment_coin_loop_reward_button_style_0".equals(tag)) {
          String message = "The tag for fragment_coin_loop_reward_button_style is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new AnimationCardBinding(component, view);
      case 117:
        if (!"layout/fragment_common_title_bar_0".equals(tag)) {
          String message = "The tag for fragment_common_title_bar is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // Index 117 builds ToggleBinding, as index 140 does, so fragment_common_title_bar and
        // fragment_main_title_bar_app_style give the same binding type.
        return new ToggleBinding(component, view);
      case 118:
        if (!"layout/fragment_dialog_exchange_confirm_0".equals(tag)) {
          String message = "The tag for fragment_dialog_exchange_confirm is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new TextStyleBinding(component, view);
      case 119:
        if (!"layout/fragment_dialog_save_photo_edit_0".equals(tag)) {
          String message = "The tag for fragment_dialog_save_photo_edit is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new StretchTextGuidelineBinding(component, view);
      case 120:
        if (!"layout/fragment_diamond_main_title_bar_0".equals(tag)) {
          String message = "The tag for fragment_diamond_main_title_bar is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new FragmentDiamondMainTitleBarBinding(component, view);
      case 121:
        if (!"layout/fragment_diamond_title_bar_0".equals(tag)) {
          String message = "The tag for fragment_diamond_title_bar is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new DiamondEntryBinding(component, view);
      case 122:
        if (!"layout/fragment_diy_element_page_0".equals(tag)) {
          String message = "The tag for fragment_diy_element_page is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new LoadingRecyclerBinding(component, view);
      case 123:
        if (!"layout/fragment_first_pay_reward_0".equals(tag)) {
          String message = "The tag for fragment_first_pay_reward is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new ImageTextBinding(component, view);
      case 124:
        if (!"layout/fragment_game_distribute_0".equals(tag)) {
          String message = "The tag for fragment_game_distribute is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new ItemDetailBinding(component, view);
      case 125:
        if (!"layout/fragment_game_exit_0".equals(tag)) {
          String message = "The tag for fragment_game_exit is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new GuidelineTextBinding(component, view);
      case 126:
        if (!"layout/fragment_game_rating_0".equals(tag)) {
          String message = "The tag for fragment_game_rating is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // Index 126 builds GameMapBinding, not the GameMapBindingImpl built at index 7.
        return new GameMapBinding(component, view);
      case 127:
        if (!"layout/fragment_get_more_coins_0".equals(tag)) {
          String message = "The tag for fragment_get_more_coins is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new CoinsPopupBinding(component, view);
      case 128:
        if (!"layout/fragment_get_more_diamonds_0".equals(tag)) {
          String message = "The tag for fragment_get_more_diamonds is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new CoinsDiamondPopupBinding(component, view);
      case 129:
        if (!"layout/fragment_guidance_app_style_0".equals(tag)) {
          String message = "The tag for fragment_guidance_app_style is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new HomeCoinBinding(component, view);
      case 130:
        if (!"layout/fragment_guidance_default_0".equals(tag)) {
          String message = "The tag for fragment_guidance_default is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new CoinInitPanelBinding(component, view);
      case 131:
        if (!"layout/fragment_guidance_function_entry_0".equals(tag)) {
          String message = "The tag for fragment_guidance_function_entry is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new HomeTabsBinding(component, view);
      case 132:
        {
          if (!"layout/fragment_guidance_function_tab_0".equals(tag)) {
            String message = "The tag for fragment_guidance_function_tab is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          // Index 132 is reached from resource id 2131558750 and also from R.layout.item_property.
          // Both paths need this one tag.
          return FragmentGuidanceBinding.create(component, view);
      }
      case 133:
        {
          if (!"layout/fragment_guidance_game_style_0".equals(tag)) {
            String message = "The tag for fragment_guidance_game_style is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          return MainLayoutBinding.create(component, view);
      }
      case 134:
        {
          if (!"layout/fragment_guidance_recommend_0".equals(tag)) {
            String message = "The tag for fragment_guidance_recommend is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          return RecommendGuideBinding.create(component, view);
      }
      case 135:
        {
          if (!"layout/fragment_guidance_tab_0".equals(tag)) {
            String message = "The tag for fragment_guidance_tab is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          return MainGuidanceBindingImpl.create(component, view);
      }
      case 136:
        {
          if (!"layout/fragment_guide_instagram_0".equals(tag)) {
            String message = "The tag for fragment_guide_instagram is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          return ThreeTextBinding.create(component, view);
      }
      case 137:
        {
          if (!"layout/fragment_home_app_style_0".equals(tag)) {
            String message = "The tag for fragment_home_app_style is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          return ProfileLayoutBinding.create(component, view);
      }
      case 138:
        {
          if (!"layout/fragment_home_game_style_0".equals(tag)) {
            String message = "The tag for fragment_home_game_style is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          return AvatarCardListBinding.create(component, view);
      }
      case 139:
        if (!"layout/fragment_main_title_bar_0".equals(tag)) {
          String message = "The tag for fragment_main_title_bar is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new CoinBinding(component, view);
      case 140:
        if (!"layout/fragment_main_title_bar_app_style_0".equals(tag)) {
          String message = "The tag for fragment_main_title_bar_app_style is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // Shares ToggleBinding with index 117. Only the expected tag string differs between the
        // two cases.
        return new ToggleBinding(component, view);
      case 141:
        if (!"layout/fragment_main_title_bar_game_style_0".equals(tag)) {
          String message = "The tag for fragment_main_title_bar_game_style is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // Index 141 builds CoinEntryBindingImpl. Indices 168 and 195 build CoinEntryBindingImpl2,
        // a different class.
        return new CoinEntryBindingImpl(component, view);
      case 142:
        {
          if (!"layout/fragment_named_avatar_gallery_0".equals(tag)) {
            String message = "The tag for fragment_named_avatar_gallery is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          return RecyclerBindingImpl.create(component, view);
      }
      case 143:
        if (!"layout/fragment_net_error_0".equals(tag)) {
          String message = "The tag for fragment_net_error is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new FrameTextBinding(component, view);
      case 144:
        {
          if (!"layout/fragment_new_game_distribute_0".equals(tag)) {
            String message = "The tag for fragment_new_game_distribute is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          return FragmentNewGameDistributeBinding.create(component, view);
      }
      case 145:
        {
          if (!"layout/fragment_new_game_hint_0".equals(tag)) {
            String message = "The tag for fragment_new_game_hint is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          return FragmentNewGameHintBinding.create(component, view);
      }
      case 146:
        {
          if (!"layout/fragment_new_game_score_result_0".equals(tag)) {
            String message = "The tag for fragment_new_game_score_result is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          return FragmentNewGameScoreResultBindingImpl.create(component, view);
      }
      case 147:
        if (!"layout/fragment_no_ads_dialog_0".equals(tag)) {
          String message = "The tag for fragment_no_ads_dialog is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new FragmentNoAdsDialogBinding(component, view);
      case 148:
        if (!"layout/fragment_photo_background_0".equals(tag)) {
          String message = "The tag for fragment_photo_background is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new LoadingRecyclerLayoutBinding(component, view);
      case 149:
        {
          if (!"layout/fragment_photo_tools_0".equals(tag)) {
            String message = "The tag for fragment_photo_tools is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          return FragmentPhotoToolsBinding.create(component, view);
      }
      case 150:
        if (!"layout/fragment_pose_element_page_0".equals(tag)) {
          String message = "The tag for fragment_pose_element_page is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // Index 150, reached from resource id 2131558781, is the last index in this block.
        return new AdapterLoadingFrameBinding(component, view);
      // Reached only for an index outside 101 to 150, which getDataBinder rules out by calling
      // this helper only when (index - 1) / 50 is 2.
      default:
        return null;
    }
  }

    /**
     * Named indices for 151 to 200, used only by internalGetViewDataBinding3. As in block 0, each
     * value must equal the index put for its resource id.
     */
    private static final int LAYOUT_FRAGMENTPROCLOTHESHORIZONTAL = 151;
    private static final int LAYOUT_FRAGMENTPROCLOTHESVERTICAL = 152;
    private static final int LAYOUT_FRAGMENTPROCLOTHESVERTICALREVERSE = 153;
    private static final int LAYOUT_FRAGMENTPROFILE = 154;
    private static final int LAYOUT_FRAGMENTPURCHASEAVATAR = 155;
    private static final int LAYOUT_FRAGMENTRECOMMENDITEMPURCHASE = 156;
    private static final int LAYOUT_FRAGMENTREWARDEDTASK = 157;
    private static final int LAYOUT_FRAGMENTSTICKERSHARE = 158;
    private static final int LAYOUT_FRAGMENTSTICKERTAG = 159;
    private static final int LAYOUT_FRAGMENTSUBSCRIBE = 160;
    private static final int LAYOUT_FRAGMENTSUBSCRIBESLIDE = 161;
    private static final int LAYOUT_FRAGMENTSUBSCRIBESTEP = 162;
    private static final int LAYOUT_FRAGMENTSUBSCRIBEUS = 163;
    private static final int LAYOUT_FRAGMENTSUBSCRIBEUSVIDEO = 164;
    private static final int LAYOUT_FRAGMENTTASKENTRYAPP = 165;
    private static final int LAYOUT_FRAGMENTTASKGIFT = 166;
    private static final int LAYOUT_FRAGMENTTITLEBARAPPSTYLE = 167;
    private static final int LAYOUT_FRAGMENTTITLEBARGAMESTYLE = 168;
    private static final int LAYOUT_FRAGMENTVIDEOUNLOCK = 169;
    private static final int LAYOUT_FRAGMENTVOTEANIM = 170;
    private static final int LAYOUT_FRAGMENTWHITEMAINTITLEBAR = 171;
    private static final int LAYOUT_FRAGMENTWORKRETRY = 172;
    private static final int LAYOUT_FUNCTIONENTRYANDTIPS = 173;
    private static final int LAYOUT_FUNCTIONENTRYGUIDANCEEXPLORE = 174;
    private static final int LAYOUT_FUNCTIONENTRYGUIDANCEMISSION = 175;
    private static final int LAYOUT_FUNCTIONENTRYGUIDANCEPROFILE = 176;
    private static final int LAYOUT_FUNCTIONENTRYGUIDANCEVOTE = 177;
    private static final int LAYOUT_FUNCTIONTABGUIDANCEEDITSHARE = 178;
    private static final int LAYOUT_FUNCTIONTABGUIDANCEMISSION = 179;
    private static final int LAYOUT_FUNCTIONTABGUIDANCEPHOTO = 180;
    private static final int LAYOUT_FUNCTIONTABGUIDANCEPROFILE = 181;
    private static final int LAYOUT_FUNCTIONTABGUIDANCESTICKER = 182;
    private static final int LAYOUT_FUNCTIONTABGUIDANCEVOTE = 183;
    private static final int LAYOUT_FUNCTIONTABMAINBOTTOMTAB = 184;
    private static final int LAYOUT_FUNCTIONTABMAINTIPS = 185;
    private static final int LAYOUT_GAMESTYLEGUIDANCEEDITSHARE = 186;
    private static final int LAYOUT_GAMESTYLEGUIDANCEEXPLORE = 187;
    private static final int LAYOUT_GAMESTYLEGUIDANCEMISSION = 188;
    private static final int LAYOUT_GAMESTYLEGUIDANCEPROFILE = 189;
    private static final int LAYOUT_GAMESTYLEGUIDANCEVOTE = 190;
    private static final int LAYOUT_GAMESTYLETABMAINBOTTOMTAB = 191;
    private static final int LAYOUT_GAMESTYLETABMAINTIPS = 192;
    private static final int LAYOUT_GETCOINSBGPART = 193;
    private static final int LAYOUT_GETCOINSBGPART2 = 194;
    private static final int LAYOUT_LAYOUTCOINENTRY = 195;
    private static final int LAYOUT_LAYOUTCOINNEWSTYLE = 196;
    private static final int LAYOUT_LAYOUTFREECOINENTRY = 197;
    private static final int LAYOUT_LAYOUTGAMEBANNERADCONTAINER = 198;
    private static final int LAYOUT_LAYOUTGAMEGUIDANCE = 199;
    /**
     * The last named index. (200 - 1) / 50 = 3 keeps it in internalGetViewDataBinding3, and 201
     * moves on to the inline switch.
     */
    private static final int LAYOUT_LAYOUTGAMEMAPGUIDANCE = 200;

    // Where a binding is built in place, its views are mapped from the root first,
    // then the binding is marked fully dirty so the first rebind sets everything.
    private static ViewDataBinding internalGetViewDataBinding3(DataBindingComponent bindingComponent, View view, int layoutId, Object tag) {

        // Worked trace: resource id 2131558784 maps to 151, (151 - 1) / 50 = 3, so
        // LAYOUT_FRAGMENTPROCLOTHESHORIZONTAL matches here, and the root needs the
        // fragment_pro_clothes_horizontal tag.
        switch (layoutId) {
            case LAYOUT_FRAGMENTPROCLOTHESHORIZONTAL: {
                if ("layout/fragment_pro_clothes_horizontal_0".equals(tag)) {

                    return new GetCoinsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_pro_clothes_horizontal is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTPROCLOTHESVERTICAL: {
                if ("layout/fragment_pro_clothes_vertical_0".equals(tag)) {

                    return new AvatarCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_pro_clothes_vertical is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTPROCLOTHESVERTICALREVERSE: {
                if ("layout/fragment_pro_clothes_vertical_reverse_0".equals(tag)) {

                    return new SettingsCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_pro_clothes_vertical_reverse is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTPROFILE: {
                if ("layout/fragment_profile_0".equals(tag)) {

                    return new MainAppBarBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTPURCHASEAVATAR: {
                if ("layout/fragment_purchase_avatar_0".equals(tag)) {

                    return new FragmentPurchaseAvatarBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_purchase_avatar is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTRECOMMENDITEMPURCHASE: {
                if ("layout/fragment_recommend_item_purchase_0".equals(tag)) {

                    return new PurchaseCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_recommend_item_purchase is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTREWARDEDTASK: {
                if ("layout/fragment_rewarded_task_0".equals(tag)) {

                    return new FragmentRewardedTaskBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_rewarded_task is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTSTICKERSHARE: {
                if ("layout/fragment_sticker_share_0".equals(tag)) {

                    return new FragmentStickerShareBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_sticker_share is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTSTICKERTAG: {
                if ("layout/fragment_sticker_tag_0".equals(tag)) {

                    return new FragmentStickerTagBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_sticker_tag is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTSUBSCRIBE: {
                if ("layout/fragment_subscribe_0".equals(tag)) {

                    return new ScrollFormBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_subscribe is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTSUBSCRIBESLIDE: {
                if ("layout/fragment_subscribe_slide_0".equals(tag)) {
                    // Index 161 uses ShopItemBinding.create. Index 219 builds ShopItemBindingImpl,
                    // a different class.
                    return ShopItemBinding.create(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_subscribe_slide is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTSUBSCRIBESTEP: {
                if ("layout/fragment_subscribe_step_0".equals(tag)) {
                    return CardRowBinding.create(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_subscribe_step is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTSUBSCRIBEUS: {
                if ("layout/fragment_subscribe_us_0".equals(tag)) {

                    return new ProgressScrollBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_subscribe_us is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTSUBSCRIBEUSVIDEO: {
                if ("layout/fragment_subscribe_us_video_0".equals(tag)) {

                    return new VideoPreviewScrollBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_subscribe_us_video is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTTASKENTRYAPP: {
                if ("layout/fragment_task_entry_app_0".equals(tag)) {

                    return new FragmentTaskEntryAppBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_task_entry_app is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTTASKGIFT: {
                if ("layout/fragment_task_gift_0".equals(tag)) {

                    return new FragmentTaskGiftBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_task_gift is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTTITLEBARAPPSTYLE: {
                if ("layout/fragment_title_bar_app_style_0".equals(tag)) {

                    return new OptionItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_title_bar_app_style is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTTITLEBARGAMESTYLE: {
                if ("layout/fragment_title_bar_game_style_0".equals(tag)) {

                    // Index 168 builds CoinEntryBindingImpl2, the same class as index 195
                    // (layout_coin_entry), so the two layouts give one binding type.
                    return new CoinEntryBindingImpl2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_title_bar_game_style is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTVIDEOUNLOCK: {
                if ("layout/fragment_video_unlock_0".equals(tag)) {

                    return new FragmentVideoUnlockBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_video_unlock is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTVOTEANIM: {
                if ("layout/fragment_vote_anim_0".equals(tag)) {

                    return new FragmentVoteAnimBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_vote_anim is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTWHITEMAINTITLEBAR: {
                if ("layout/fragment_white_main_title_bar_0".equals(tag)) {

                    return new ToggleVisibilityBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_white_main_title_bar is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTWORKRETRY: {
                if ("layout/fragment_work_retry_0".equals(tag)) {

                    return new ProgressBinding3(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_work_retry is invalid. Received: " + tag);
            }
            case LAYOUT_FUNCTIONENTRYANDTIPS: {
                if ("layout/function_entry_and_tips_0".equals(tag)) {
                    // Index 173 is reached from resource id 2131558841 and builds through
                    // ScreenMainBinding.create.
                    return ScreenMainBinding.create(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for function_entry_and_tips is invalid. Received: " + tag);
            }
            case LAYOUT_FUNCTIONENTRYGUIDANCEEXPLORE: {
                if ("layout/function_entry_guidance_explore_0".equals(tag)) {

                    return new ActionBarLayoutBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for function_entry_guidance_explore is invalid. Received: " + tag);
            }
            case LAYOUT_FUNCTIONENTRYGUIDANCEMISSION: {
                if ("layout/function_entry_guidance_mission_0".equals(tag)) {

                    return new FunctionEntryGuidanceMissionBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for function_entry_guidance_mission is invalid. Received: " + tag);
            }
            case LAYOUT_FUNCTIONENTRYGUIDANCEPROFILE: {
                if ("layout/function_entry_guidance_profile_0".equals(tag)) {

                    return new RoundImageSpaceBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for function_entry_guidance_profile is invalid. Received: " + tag);
            }
            case LAYOUT_FUNCTIONENTRYGUIDANCEVOTE: {
                if ("layout/function_entry_guidance_vote_0".equals(tag)) {
                    return StatsPanelBinding.create(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for function_entry_guidance_vote is invalid. Received: " + tag);
            }
            case LAYOUT_FUNCTIONTABGUIDANCEEDITSHARE: {
                if ("layout/function_tab_guidance_edit_share_0".equals(tag)) {
                    return ItemListBinding.create(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for function_tab_guidance_edit_share is invalid. Received: " + tag);
            }
            case LAYOUT_FUNCTIONTABGUIDANCEMISSION: {
                if ("layout/function_tab_guidance_mission_0".equals(tag)) {
                    return PlayerControlsBinding.create(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for function_tab_guidance_mission is invalid. Received: " + tag);
            }
            case LAYOUT_FUNCTIONTABGUIDANCEPHOTO: {
                if ("layout/function_tab_guidance_photo_0".equals(tag)) {
                    return StatisticsItemBinding.create(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for function_tab_guidance_photo is invalid. Received: " + tag);
            }
            case LAYOUT_FUNCTIONTABGUIDANCEPROFILE: {
                if ("layout/function_tab_guidance_profile_0".equals(tag)) {
                    return AvatarTextBinding.create(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for function_tab_guidance_profile is invalid. Received: " + tag);
            }
            case LAYOUT_FUNCTIONTABGUIDANCESTICKER: {
                if ("layout/function_tab_guidance_sticker_0".equals(tag)) {
                    return EightItemBinding.create(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for function_tab_guidance_sticker is invalid. Received: " + tag);
            }
            case LAYOUT_FUNCTIONTABGUIDANCEVOTE: {
                if ("layout/function_tab_guidance_vote_0".equals(tag)) {
                    return TextRowBinding.create(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for function_tab_guidance_vote is invalid. Received: " + tag);
            }
            case LAYOUT_FUNCTIONTABMAINBOTTOMTAB: {
                if ("layout/function_tab_main_bottom_tab_0".equals(tag)) {
                    return ItemPanelBinding.create(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for function_tab_main_bottom_tab is invalid. Received: " + tag);
            }
            case LAYOUT_FUNCTIONTABMAINTIPS: {
                if ("layout/function_tab_main_tips_0".equals(tag)) {
                    return HomeScreenBinding.create(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for function_tab_main_tips is invalid. Received: " + tag);
            }
            case LAYOUT_GAMESTYLEGUIDANCEEDITSHARE: {
                if ("layout/game_style_guidance_edit_share_0".equals(tag)) {
                    return DialogBinding.create(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for game_style_guidance_edit_share is invalid. Received: " + tag);
            }
            case LAYOUT_GAMESTYLEGUIDANCEEXPLORE: {
                if ("layout/game_style_guidance_explore_0".equals(tag)) {
                    return GameStyleGuidanceExploreBinding.create(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for game_style_guidance_explore is invalid. Received: " + tag);
            }
            case LAYOUT_GAMESTYLEGUIDANCEMISSION: {
                if ("layout/game_style_guidance_mission_0".equals(tag)) {
                    return GameStyleGuidanceMissionBinding.create(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for game_style_guidance_mission is invalid. Received: " + tag);
            }
            case LAYOUT_GAMESTYLEGUIDANCEPROFILE: {
                if ("layout/game_style_guidance_profile_0".equals(tag)) {
                    return GameStyleGuidanceProfileBinding.create(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for game_style_guidance_profile is invalid. Received: " + tag);
            }
            case LAYOUT_GAMESTYLEGUIDANCEVOTE: {
                if ("layout/game_style_guidance_vote_0".equals(tag)) {
                    return ToolbarSettingsBinding.create(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for game_style_guidance_vote is invalid. Received: " + tag);
            }
            case LAYOUT_GAMESTYLETABMAINBOTTOMTAB: {
                if ("layout/game_style_tab_main_bottom_tab_0".equals(tag)) {
                    return PhotoFilterBinding.create(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for game_style_tab_main_bottom_tab is invalid. Received: " + tag);
            }
            case LAYOUT_GAMESTYLETABMAINTIPS: {
                if ("layout/game_style_tab_main_tips_0".equals(tag)) {
                    return ProfileFormBinding.create(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for game_style_tab_main_tips is invalid. Received: " + tag);
            }
            case LAYOUT_GETCOINSBGPART: {
                if ("layout/get_coins_bg_part_0".equals(tag)) {
                    return ThreeViewBindingImpl.create(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for get_coins_bg_part is invalid. Received: " + tag);
            }
            case LAYOUT_GETCOINSBGPART2: {
                if ("layout/get_coins_bg_part2_0".equals(tag)) {
                    return SwatchItemBindingImpl.create(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for get_coins_bg_part2 is invalid. Received: " + tag);
            }
            case LAYOUT_LAYOUTCOINENTRY: {
                if ("layout/layout_coin_entry_0".equals(tag)) {

                    // Same class as index 168. layout_coin_entry and fragment_title_bar_game_style
                    // both produce CoinEntryBindingImpl2 once their own tag matches.
                    return new CoinEntryBindingImpl2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_coin_entry is invalid. Received: " + tag);
            }
            case LAYOUT_LAYOUTCOINNEWSTYLE: {
                if ("layout/layout_coin_new_style_0".equals(tag)) {

                    return new PriceCounterBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_coin_new_style is invalid. Received: " + tag);
            }
            case LAYOUT_LAYOUTFREECOINENTRY: {
                if ("layout/layout_free_coin_entry_0".equals(tag)) {

                    return new LottieProgressBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_free_coin_entry is invalid. Received: " + tag);
            }
            case LAYOUT_LAYOUTGAMEBANNERADCONTAINER: {
                if ("layout/layout_game_banner_ad_container_0".equals(tag)) {
                    return FrameBinding.create(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_game_banner_ad_container is invalid. Received: " + tag);
            }
            case LAYOUT_LAYOUTGAMEGUIDANCE: {
                if ("layout/layout_game_guidance_0".equals(tag)) {
                    return RewardDialogBinding.create(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_game_guidance is invalid. Received: " + tag);
            }
            case LAYOUT_LAYOUTGAMEMAPGUIDANCE: {
                if ("layout/layout_game_map_guidance_0".equals(tag)) {
                    // Index 200, from resource id 2131558883, is the highest index this helper
                    // handles.
                    return ImageGridLayoutBinding.create(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_game_map_guidance is invalid. Received: " + tag);
            }
        }
        // An index with no case leaves the switch with no default and returns null, as in
        // internalGetViewDataBinding1.
        return null;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // This is the mapper from the androidx base-adapters library. Through it, layouts that
        // this table does not list can still be looked up in that library's mapper.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }


    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Java's definite-assignment rule holds here. Each case in the inline switch either sets
        // result before its break or throws, and the default returns early, so result is always
        // set at the final return.
        ViewDataBinding result;
        // SparseIntArray.get yields 0 for a key that was never put. A resource id outside the
        // table therefore gives 0 and goes to the early null.
        int localizedLayoutId = layoutIds.get(layoutId);
        // Using <= 0 instead of == 0 also turns away a negative value, should one ever be stored.
        // The puts in this file store only 1 to 241.
        if (localizedLayoutId <= 0) {
            return null;
        }
        // The tag is read only after the lookup has succeeded. A view inflated from a layout that
        // is not in the table returns null even when it has no tag, instead of throwing.
        Object tag = view.getTag();
        // A tagged root is required for every mapped layout. A null tag ends here with
        // RuntimeException before any block is chosen, which is why the helpers never see null.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Layouts are dispatched in blocks of 50; this part handles the fifth block
        int catchJumpTableIndex = (localizedLayoutId - 1) / 50;
        // Worked values of the block index: 1 and 50 give 0, 51 and 100 give 1, 101 and 150 give
        // 2, 151 and 200 give 3, 201 and 241 give 4.
        if (catchJumpTableIndex == 0) {
            return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        if (catchJumpTableIndex == 1) {
            return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        if (catchJumpTableIndex == 2) {
            return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        if (catchJumpTableIndex == 3) {
            return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
        // Values from the table stay between 1 and 241, so this null is reached only for an index
        // above 250.
        if (catchJumpTableIndex != 4) {
            return null;
        }
        // Only 201 to 241 occur in this block. Ids 242 to 250 fall through to the default case and
        // return null.
        switch (localizedLayoutId) {
            // Worked trace: resource id 2131558884 maps to 201, (201 - 1) / 50 = 4, and this case
            // runs if the tag matches.
            case 201:
                if ("layout/layout_game_map_level_0".equals(tag)) {
                    // FiveIconBinding's constructor takes a View array, so the single root is
                    // wrapped in a one-element array. The View[] overload builds the same class
                    // from the caller's array.
                    result = new FiveIconBinding(component, new View[]{view});
                } else {
                    throw new IllegalArgumentException("The tag for layout_game_map_level is invalid. Received: " + tag);
                }
                break;
            case 202:
                if ("layout/layout_game_map_preload_0".equals(tag)) {
                    result = ImageOverlayBinding.create(component, view);
                } else {
                    throw new IllegalArgumentException("The tag for layout_game_map_preload is invalid. Received: " + tag);
                }
                break;
            case 203:
                if ("layout/layout_game_preload_0".equals(tag)) {
                    result = ImageTextPanelBinding.create(component, view);
                } else {
                    throw new IllegalArgumentException("The tag for layout_game_preload is invalid. Received: " + tag);
                }
                break;
            case 204:
                if ("layout/layout_get_coins_new_style_0".equals(tag)) {
                    result = GuidelineProgressBinding.create(component, view);
                } else {
                    throw new IllegalArgumentException("The tag for layout_get_coins_new_style is invalid. Received: " + tag);
                }
                break;
            case 205:
                if ("layout/layout_get_coins_rectangle_style_0".equals(tag)) {
                    result = ProgressDialogBinding.create(component, view);
                } else {
                    throw new IllegalArgumentException("The tag for layout_get_coins_rectangle_style is invalid. Received: " + tag);
                }
                break;
            case 206:
                if ("layout/layout_get_coins_simple_style_0".equals(tag)) {
                    result = LayoutGetCoinsSimpleStyleBinding.create(component, view);
                } else {
                    throw new IllegalArgumentException("The tag for layout_get_coins_simple_style is invalid. Received: " + tag);
                }
                break;
            case 207:
                if ("layout/layout_home_decoration_0".equals(tag)) {
                    // Index 207 builds through MainBinding.create. The tag differs from index
                    // 208's tag only by the "_2" before "_0", and the comparison is exact, so the
                    // two never match each other's roots.
                    result = MainBinding.create(component, view);
                } else {
                    throw new IllegalArgumentException("The tag for layout_home_decoration is invalid. Received: " + tag);
                }
                break;
            case 208:
                if ("layout/layout_home_decoration_2_0".equals(tag)) {
                    result = CoinShopBinding.create(component, view);
                } else {
                    throw new IllegalArgumentException("The tag for layout_home_decoration_2 is invalid. Received: " + tag);
                }
                break;
            case 209:
                if ("layout/layout_match_challenge_win_tip_0".equals(tag)) {
                    result = SingleFlagBinding.create(component, view);
                } else {
                    throw new IllegalArgumentException("The tag for layout_match_challenge_win_tip is invalid. Received: " + tag);
                }
                break;
            case 210:
                if ("layout/layout_recommend_guide_avatar_0".equals(tag)) {
                    result = AvatarPreviewLayoutBinding.create(component, view);
                } else {
                    throw new IllegalArgumentException("The tag for layout_recommend_guide_avatar is invalid. Received: " + tag);
                }
                break;
            case 211:
                if ("layout/layout_recommend_guide_clothes_0".equals(tag)) {
                    result = ItemGridBinding.create(component, view);
                } else {
                    throw new IllegalArgumentException("The tag for layout_recommend_guide_clothes is invalid. Received: " + tag);
                }
                break;
            case 212:
                if ("layout/layout_recommend_guide_game_0".equals(tag)) {
                    result = PhotoGridBinding.create(component, view);
                } else {
                    throw new IllegalArgumentException("The tag for layout_recommend_guide_game is invalid. Received: " + tag);
                }
                break;
            case 213:
                if ("layout/layout_recommend_guide_photo_0".equals(tag)) {
                    // Index 213 is reached from resource id 2131558907 and builds through
                    // SpinnerCardBindingImpl.create.
                    result = SpinnerCardBindingImpl.create(component, view);
                } else {
                    throw new IllegalArgumentException("The tag for layout_recommend_guide_photo is invalid. Received: " + tag);
                }
                break;
            case 214:
                if ("layout/layout_recommend_guide_vote_0".equals(tag)) {
                    result = ListFooterBinding.create(component, view);
                } else {
                    throw new IllegalArgumentException("The tag for layout_recommend_guide_vote is invalid. Received: " + tag);
                }
                break;
            case 215:
                if ("layout/photo_edit_bottom_bar_new_0".equals(tag)) {
                    result = PhotoEditBottomBarNewBinding.create(component, view);
                } else {
                    throw new IllegalArgumentException("The tag for photo_edit_bottom_bar_new is invalid. Received: " + tag);
                }
                break;
            case 216:
                if ("layout/photo_edit_bottom_bar_old_0".equals(tag)) {
                    result = GridBinding.create(component, view);
                } else {
                    throw new IllegalArgumentException("The tag for photo_edit_bottom_bar_old is invalid. Received: " + tag);
                }
                break;
            case 217:
                if ("layout/photo_edit_core_0".equals(tag)) {
                    // Like index 201, index 217 takes a View array. This path passes only the one
                    // root, while the View[] overload can pass several.
                    result = new PhotoEditBindingImpl(component, new View[]{view});
                } else {
                    throw new IllegalArgumentException("The tag for photo_edit_core is invalid. Received: " + tag);
                }
                break;
            case 218:
                if ("layout/photo_edit_loading_0".equals(tag)) {
                    // Index 218 is the third and last layout built from a View array, and it is
                    // the last index the View[] overload handles.
                    result = new ToolbarRowBinding(component, new View[]{view});
                } else {
                    throw new IllegalArgumentException("The tag for photo_edit_loading is invalid. Received: " + tag);
                }
                break;
            case 219:
                if ("layout/photo_edit_title_bar_0".equals(tag)) {
                    // Index 219, from resource id 2131559015, builds ShopItemBindingImpl, not the
                    // ShopItemBinding built at index 161.
                    result = ShopItemBindingImpl.create(component, view);
                } else {
                    throw new IllegalArgumentException("The tag for photo_edit_title_bar is invalid. Received: " + tag);
                }
                break;
            case 220:
                if ("layout/recommend_item_purchase_part_0".equals(tag)) {
                    result = CustomProgressBinding.create(component, view);
                } else {
                    throw new IllegalArgumentException("The tag for recommend_item_purchase_part is invalid. Received: " + tag);
                }
                break;
            case 221:
                if ("layout/shopping_price_0".equals(tag)) {
                    result = ShoppingPriceBinding.create(component, view);
                } else {
                    throw new IllegalArgumentException("The tag for shopping_price is invalid. Received: " + tag);
                }
                break;
            case 222:
                if ("layout/sticker_list_diy_item_0".equals(tag)) {
                    result = ImageGroupBinding.create(component, view);
                } else {
                    throw new IllegalArgumentException("The tag for sticker_list_diy_item is invalid. Received: " + tag);
                }
                break;
            case 223:
                if ("layout/sticker_list_group_0".equals(tag)) {
                    result = TextBinding.create(component, view);
                } else {
                    throw new IllegalArgumentException("The tag for sticker_list_group is invalid. Received: " + tag);
                }
                break;
            case 224:
                if ("layout/sticker_list_item_0".equals(tag)) {
                    result = ListItemDetailBinding.create(component, view);
                } else {
                    throw new IllegalArgumentException("The tag for sticker_list_item is invalid. Received: " + tag);
                }
                break;
            case 225:
                if ("layout/sticker_share_bg_part_0".equals(tag)) {
                    result = QuadViewBinding.create(component, view);
                } else {
                    throw new IllegalArgumentException("The tag for sticker_share_bg_part is invalid. Received: " + tag);
                }
                break;
            case 226:
                if ("layout/sticker_share_button_part_0".equals(tag)) {
                    result = DualPanelBinding.create(component, view);
                } else {
                    throw new IllegalArgumentException("The tag for sticker_share_button_part is invalid. Received: " + tag);
                }
                break;
            case 227:
                if ("layout/sticker_share_coins_part_0".equals(tag)) {
                    result = CoinsPopBinding.create(component, view);
                } else {
                    throw new IllegalArgumentException("The tag for sticker_share_coins_part is invalid. Received: " + tag);
                }
                break;
            case 228:
                if ("layout/sticker_share_diamonds_part_0".equals(tag)) {
                    result = DiamondPopBinding.create(component, view);
                } else {
                    throw new IllegalArgumentException("The tag for sticker_share_diamonds_part is invalid. Received: " + tag);
                }
                break;
            case 229:
                if ("layout/sticker_share_share_part_0".equals(tag)) {
                    result = ListPanelBinding.create(component, view);
                } else {
                    throw new IllegalArgumentException("The tag for sticker_share_share_part is invalid. Received: " + tag);
                }
                break;
            case 230:
                if ("layout/sticker_share_sticker_part_0".equals(tag)) {
                    result = ProgressCardBinding.create(component, view);
                } else {
                    throw new IllegalArgumentException("The tag for sticker_share_sticker_part is invalid. Received: " + tag);
                }
                break;
            case 231:
                if ("layout/tab_guidance_edit_share_0".equals(tag)) {
                    result = ColorSwatchBinding.create(component, view);
                } else {
                    throw new IllegalArgumentException("The tag for tab_guidance_edit_share is invalid. Received: " + tag);
                }
                break;
            case 232:
                if ("layout/tab_guidance_explore_0".equals(tag)) {
                    result = SelectionItemBinding.create(component, view);
                } else {
                    throw new IllegalArgumentException("The tag for tab_guidance_explore is invalid. Received: " + tag);
                }
                break;
            case 233:
                if ("layout/tab_guidance_mission_0".equals(tag)) {
                    result = SingleLabelBinding.create(component, view);
                } else {
                    throw new IllegalArgumentException("The tag for tab_guidance_mission is invalid. Received: " + tag);
                }
                break;
            case 234:
                if ("layout/tab_guidance_profile_0".equals(tag)) {
                    result = AvatarPreviewBinding.create(component, view);
                } else {
                    throw new IllegalArgumentException("The tag for tab_guidance_profile is invalid. Received: " + tag);
                }
                break;
            case 235:
                if ("layout/tab_guidance_vote_0".equals(tag)) {
                    result = SharePanelBinding.create(component, view);
                } else {
                    throw new IllegalArgumentException("The tag for tab_guidance_vote is invalid. Received: " + tag);
                }
                break;
            case 236:
                if ("layout/tab_main_bottom_tab_0".equals(tag)) {
                    result = ConstraintContentBinding.create(component, view);
                } else {
                    throw new IllegalArgumentException("The tag for tab_main_bottom_tab is invalid. Received: " + tag);
                }
                break;
            case 237:
                if ("layout/tab_main_tips_0".equals(tag)) {
                    result = ProfileContentBinding.create(component, view);
                } else {
                    throw new IllegalArgumentException("The tag for tab_main_tips is invalid. Received: " + tag);
                }
                break;
            case 238:
                // Index 238 comes from resource id 2131559045, one of the resource ids that skip
                // past gaps in the table.
                if ("layout/task_info_item_0".equals(tag)) {
                    result = SettingsRowBindingImpl.create(component, view);
                } else {
                    throw new IllegalArgumentException("The tag for task_info_item is invalid. Received: " + tag);
                }
                break;
            case 239:
                if ("layout/view_add_text_part_0".equals(tag)) {
                    result = SearchBoxBinding.create(component, view);
                } else {
                    throw new IllegalArgumentException("The tag for view_add_text_part is invalid. Received: " + tag);
                }
                break;
            case 240:
                if ("layout/view_price_part_0".equals(tag)) {
                    result = ImageRowBinding.create(component, view);
                } else {
                    throw new IllegalArgumentException("The tag for view_price_part is invalid. Received: " + tag);
                }
                break;
            // Index 241 is reached only from R.layout.dialog_subs_noads_fragment. It is the one
            // constructor case in this switch that takes a single View instead of an array.
            case 241:
                if ("layout/dialog_subs_noads_fragment_0".equals(tag)) {
                    result = new DialogSubsNoadsFragmentBinding(component, view);
                } else {
                    throw new IllegalArgumentException("The tag for dialog_subs_noads_fragment is invalid. Received: " + tag);
                }
                break;
            // Catches 242 to 250, the indices that share block 4 with 201 to 241 but have no case,
            // and returns null for them.
            default:
                return null;
        }
        // Each non-throwing case above sets result and breaks, so whatever binding that case built
        // is returned here.
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // An empty array returns before any lookup, so reading views[0] below never goes past the
        // end of the array.
        if (views.length == 0) {
            return null;
        }
        // Same rule as the single-view overload: an unmapped resource id gets 0 from the
        // SparseIntArray and returns null before any tag is read.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId <= 0) {
            return null;
        }
        // Only the first view's tag is read. The tags on the other views in the array are not
        // checked here.
        Object tag = views[0].getTag();
        if (tag != null) {
            // The nesting tries 201, then 217, then 218. Worked trace: index 150 passes the first
            // two tests and fails the third, so control falls out to the final return null.
            if (localizedLayoutId != 201) {
                if (localizedLayoutId != 217) {
                    if (localizedLayoutId == 218) {
                        if ("layout/photo_edit_loading_0".equals(tag)) {
                            // The whole caller array goes to the constructor, unlike the
                            // single-view path, which wraps one view.
                            return new ToolbarRowBinding(bindingComponent, views);
                        }
                        throw new IllegalArgumentException("The tag for photo_edit_loading is invalid. Received: " + tag);
                    }
                } else if ("layout/photo_edit_core_0".equals(tag)) {
                    return new PhotoEditBindingImpl(bindingComponent, views);
                } else {
                    throw new IllegalArgumentException("The tag for photo_edit_core is invalid. Received: " + tag);
                }
            } else if ("layout/layout_game_map_level_0".equals(tag)) {
                return new FiveIconBinding(bindingComponent, views);
            } else {
                throw new IllegalArgumentException("The tag for layout_game_map_level is invalid. Received: " + tag);
            }
        } else {
            throw new RuntimeException("view must have a tag");
        }
        // Reached only for a mapped index other than 201, 217 or 218 whose first view has a
        // non-null tag.
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        Integer num;
        // The short-circuit means a null tag returns 0 without touching the map. The assignment
        // inside the condition stores the lookup so it is done only once. A value that is not an
        // Integer would throw ClassCastException at the cast.
        if (tag == null || (num = (Integer) LayoutNameMap.layoutNames.get(tag)) == null) {
            return 0;
        }
        // Unboxes the stored Integer. The earlier null check makes sure this never unboxes null.
        return num.intValue();
    }

  /**
   * Any id other than BR._all gets null, so only that one id has a name to report.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // BR holds the single field id _all.
    return localId == BR._all ? "_all" : null;
  }
}
