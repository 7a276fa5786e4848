package mobi.elmerio.selvolix;

import android.util.SparseIntArray;
import androidx.databinding.DataBinderMapper;
import databinding.ActivityAddFilterBinding;
import databinding.ActivityAddTextBinding;
import databinding.ActivityDiamondCenterBinding;
import databinding.ActivityDiyStickerBinding;
import databinding.ActivityDressUpGameBinding;
import databinding.ActivityDressUpGameEntranceBinding;
import databinding.ActivityDressUpGameMapBinding;
import databinding.ActivityLanguageChooseBinding;
import databinding.ActivityMainAppStyleTabBinding;
import databinding.ActivityMainFunctionEntryBinding;
import databinding.ActivityMainFunctionTabBinding;
import databinding.ActivityMainGameStyleTabBinding;
import databinding.ActivityMainTabBinding;
import databinding.ActivityPhotoBackgroundBinding;
import databinding.ActivityPhotoBoothPreviewBinding;
import databinding.ActivityPhotoEditNewBinding;
import databinding.ActivityPhotoEditOldBinding;
import databinding.ActivityPhotoTemplateBinding;
import databinding.ActivityRecommendGroupBinding;
import databinding.ActivitySelectAvatoonBinding;
import databinding.ActivitySelectFaceAvatoonBinding;
import databinding.ActivitySelectStickerBinding;
import databinding.ActivitySubscrbeBinding;
import databinding.ActivityVotingResultBinding;
import databinding.ActivityWorkEditChallengeBinding;
import databinding.ActivityWorkVotingBinding;
import databinding.AdapterAddAvatarNamedItemBinding;
import databinding.AdapterAddAvatarNamedSheetItemBinding;
import databinding.AdapterAddAvatarUnnamedItemBinding;
import databinding.AdapterAddAvatarUnnamedSheetItemBinding;
import databinding.AdapterAvatarBannerNamedItemBinding;
import databinding.AdapterAvatarBannerUnnamedItemBinding;
import databinding.AdapterAvatarSheetNamedItemBinding;
import databinding.AdapterAvatarSheetUnnamedItemBinding;
import databinding.AdapterClothesColorItemBinding;
import databinding.AdapterCoinsDiamondItemBinding;
import databinding.AdapterCoinsDiamondPopItemBinding;
import databinding.AdapterCoinsVideoItemBinding;
import databinding.AdapterCoinsVideoPopItemBinding;
import databinding.AdapterColorItemBinding;
import databinding.AdapterDecorationItemBinding;
import databinding.AdapterDiamondItemBinding;
import databinding.AdapterDiamondPopItemBinding;
import databinding.AdapterDiyElementItemBinding;
import databinding.AdapterFaceTitleItemBinding;
import databinding.AdapterGradientColorItemBinding;
import databinding.AdapterItemBackgroundCategoryBinding;
import databinding.AdapterItemIdBinding;
import databinding.AdapterItemPhotoCoverBinding;
import databinding.AdapterItemPhotoInsCoverBinding;
import app.databinding.BaseChildrenBinding;
import app.avatar.PoseEntry;
import app.ads.ViewHolderBinding;
import android.view.View;
import androidx.core.view.accessibility.a_2;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.LoadingListBinding;
import app.databinding.TitleTextBinding;
import app.databinding.ItemAddTextBinding;
import app.databinding.LiveTextBinding;
import app.databinding.ListBindingImpl;
import app.databinding.TitleTextBinding2;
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
import app.databinding.ViewBindingCoinPanel;
import app.databinding.TitleBarBinding;
import app.databinding.SimpleTextBinding2;
import app.databinding.SettingsItemBinding2;
import app.databinding.LottieListBindingImpl;
import app.databinding.SimpleListItemBindingImpl;
import app.databinding.TextInputBinding;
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
import app.databinding.GuidelineBinding2;
import app.databinding.IconRowBaseBinding;
import app.databinding.ShoppingPageBinding;
import app.databinding.ItemEditBinding;
import app.databinding.PhotoTextBinding;
import app.databinding.AdapterItemIncludeBinding;
import app.databinding.CornerImageBinding;
import app.databinding.TabPagerBinding3;
import app.databinding.LottieBinding;
import app.databinding.CardBinding2;
import app.databinding.EmptyStateBinding;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import mobi.elmerio.selvolix.photoeditor.core.opengl.GLImageView;
import mobi.elmerio.selvolix.photoeditor.core.shape.ShapeContainerView;
import mobi.elmerio.selvolix.view.ATViewPager;
import mobi.elmerio.selvolix.view.CustomProgressView;
import mobi.elmerio.selvolix.view.RoundCornerConstrainLayout;
import mobi.elmerio.selvolix.view.RoundCornerImageView;
import mobi.elmerio.selvolix.view.StretchTextView;
import databinding.FragmentBlackMainTitleBarBinding;
import databinding.FragmentChallengeFirstCommitAppStyleBinding;
import databinding.FragmentChallengeFirstCommitFunctionEntryStyleBinding;
import databinding.FragmentChallengeFirstCommitFunctionTabStyleBinding;
import databinding.FragmentChallengeFirstCommitGameStyleBinding;
import databinding.FragmentChallengeFirstCommitTabStyleBinding;
import databinding.FragmentChallengeMatchBinding;
import databinding.FragmentClaimCoinAnimatedBinding;
import databinding.FragmentClaimCoinBinding;
import databinding.FragmentClaimCoinButtonStyleBinding;
import databinding.FragmentClothesColorGuideBinding;
import databinding.FragmentCoinCenterOptBinding;
import databinding.FragmentCoinEntryDiamondBinding;
import databinding.FragmentCoinEntryGameStyleBinding;
import databinding.FragmentCoinLoopRewardBinding;
import databinding.FragmentCoinLoopRewardButtonStyleBinding;
import databinding.FragmentCommonTitleBarBinding;
import databinding.FragmentDialogExchangeConfirmBinding;
import databinding.FragmentDialogSavePhotoEditBinding;
import databinding.FragmentDiamondMainTitleBarBinding;
import databinding.FragmentDiamondTitleBarBinding;
import databinding.FragmentDiyElementPageBinding;
import databinding.FragmentFirstPayRewardBinding;
import databinding.FragmentGameDistributeBinding;
import databinding.FragmentGameExitBinding;
import databinding.FragmentGameRatingBinding;
import databinding.FragmentGetMoreCoinsBinding;
import databinding.FragmentGetMoreDiamondsBinding;
import databinding.FragmentGuidanceAppStyleBinding;
import databinding.FragmentGuidanceDefaultBinding;
import databinding.FragmentGuidanceFunctionEntryBinding;
import databinding.FragmentGuidanceFunctionTabBinding;
import databinding.FragmentGuidanceGameStyleBinding;
import databinding.FragmentGuidanceRecommendBinding;
import databinding.FragmentGuidanceTabBinding;
import databinding.FragmentGuideInstagramBinding;
import databinding.FragmentHomeAppStyleBinding;
import databinding.FragmentHomeGameStyleBinding;
import databinding.FragmentMainTitleBarAppStyleBinding;
import databinding.FragmentMainTitleBarBinding;
import databinding.FragmentMainTitleBarGameStyleBinding;
import databinding.FragmentNamedAvatarGalleryBinding;
import databinding.FragmentNetErrorBinding;
import databinding.FragmentNewGameDistributeBinding;
import databinding.FragmentNewGameHintBinding;
import databinding.FragmentNewGameScoreResultBinding;
import databinding.FragmentNoAdsDialogBinding;
import databinding.FragmentPhotoBackgroundBinding;
import databinding.FragmentPhotoToolsBinding;
import databinding.FragmentPoseElementPageBinding;
import databinding.GuidanceCommonIncludeBinding;
import databinding.GuidanceFunctionTabFifthIncludeBinding;
import databinding.GuidanceFunctionTabFirstIncludeBinding;
import databinding.GuidanceFunctionTabFourthIncludeBinding;
import databinding.GuidanceFunctionTabSecondIncludeBinding;
import databinding.GuidanceFunctionTabSixthIncludeBinding;
import databinding.GuidanceFunctionTabThirdIncludeBinding;
import databinding.GuidanceGameStyleFifthIncludeBinding;
import databinding.GuidanceGameStyleFirstIncludeBinding;
import databinding.GuidanceGameStyleFourthIncludeBinding;
import databinding.GuidanceGameStyleSecondIncludeBinding;
import databinding.GuidanceGameStyleThirdIncludeBinding;
import databinding.GuidanceRecommendFifthIncludeBinding;
import databinding.GuidanceRecommendFirstIncludeBinding;
import databinding.GuidanceRecommendFourthIncludeBinding;
import databinding.GuidanceRecommendSecondIncludeBinding;
import databinding.GuidanceRecommendThirdIncludeBinding;
import databinding.GuidanceTabFifthIncludeBinding;
import databinding.GuidanceTabFirstIncludeBinding;
import databinding.GuidanceTabFourthIncludeBinding;
import databinding.GuidanceTabSecondIncludeBinding;
import databinding.GuidanceTabThirdIncludeBinding;
import databinding.HomeFirstIncludeBinding;
import databinding.HomeSecondIncludeBinding;
import android.widget.LinearLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.youth.banner.Banner;
import mobi.elmerio.selvolix.game.map.view.OuterStrokeTextView;
import mobi.elmerio.selvolix.view.adapterloading.AdapterLoadingView;
import app.databinding.ActionBarLayoutBinding;
import app.databinding.ImageGridLayoutBinding;
import app.databinding.StretchTextBinding2;
import app.databinding.RoundImageSpaceBinding;
import app.databinding.GetCoinsBinding;
import app.databinding.StatsPanelBinding;
import app.databinding.AvatarCardBinding;
import app.databinding.ItemListBinding;
import app.databinding.SettingsCardBinding;
import app.databinding.PlayerControlsBinding;
import app.databinding.MainAppBarBinding;
import app.databinding.StatisticsItemBinding;
import app.databinding.ProgressCardBinding2;
import app.databinding.AvatarTextBinding;
import app.databinding.PurchaseCardBinding;
import app.databinding.EightItemBinding;
import app.databinding.ListItemBinding2;
import app.databinding.TextRowBinding;
import app.databinding.FragmentStickerShareBinding;
import app.databinding.ItemPanelBinding;
import app.databinding.LoadingListBinding4;
import app.databinding.HomeScreenBinding;
import app.databinding.ScrollFormBinding;
import app.databinding.DialogBinding;
import app.databinding.ShopItemBinding;
import app.databinding.ColorPickerBinding4;
import app.databinding.CardRowBinding;
import app.databinding.TwoTextBinding2;
import app.databinding.ChildrenBinding;
import app.databinding.SingleChildBinding;
import app.databinding.ProgressScrollBinding;
import app.databinding.RoundImageBinding2;
import app.databinding.VideoPreviewScrollBinding;
import app.databinding.ToolbarSettingsBinding;
import app.databinding.ProfileCardBinding3;
import app.databinding.PhotoFilterBinding;
import app.databinding.GridPanelBinding2;
import app.databinding.ProfileFormBinding;
import app.databinding.OptionItemBindingImpl;
import app.databinding.SwatchItemBindingImpl;
import app.databinding.CoinEntryBindingImpl2;
import app.databinding.ThreeViewBindingImpl;
import app.databinding.ProgressCardBinding4;
import app.databinding.CoinEntryBinding3;
import app.databinding.AnimatedItemBinding2;
import app.databinding.PriceCounterBinding;
import app.databinding.ToggleVisibilityBinding2;
import app.databinding.LottieProgressBinding;
import app.databinding.ProgressBinding3;
import app.databinding.FrameBinding;
import app.databinding.ScreenMainBinding;
import app.databinding.RewardDialogBinding;
import common.IncludedLayoutBinding;
import androidx.viewbinding.ViewBindings;
import java.util.ArrayList;
import java.util.List;
import app.databinding.QuadViewBinding;
import app.databinding.DualPanelBinding;
import app.databinding.FiveIconBinding;
import app.databinding.CoinsPopBinding;
import app.databinding.ImageOverlayBinding;
import app.databinding.DiamondPopBinding;
import app.databinding.ImageTextBindingBase;
import app.databinding.ImageTextPanelBinding;
import app.databinding.ListPanelBinding;
import app.databinding.GuidelineProgressBinding;
import app.databinding.ProgressCardBinding;
import app.databinding.ProgressDialogBinding;
import app.databinding.ColorSwatchBinding;
import app.databinding.LoadingProgressBinding2;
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
import databinding.TaskInfoItemBinding;
import app.databinding.ListFooterBinding;
import app.databinding.SearchBoxBinding;
import app.databinding.ImageRowBinding;
import app.databinding.StretchTextBinding5;
import app.databinding.GridBinding;
import app.databinding.PhotoEditBindingImpl;
import app.databinding.ToolbarRowBinding;
import databinding.SwapLayoutBindingImpl;
import app.databinding.CustomProgressBinding;
import app.databinding.IconRowBinding2;
import app.databinding.ImageGroupBinding;
import app.databinding.StretchTextBindingBase;
import app.databinding.TextBinding;
import app.databinding.ListItemDetailBinding;
import app.databinding.BottomPanelBaseBinding;
import app.databinding.CoinsDiamondBinding;
import app.databinding2.LayoutNameMap;
import android.widget.ProgressBar;
import mobi.elmerio.selvolix.coinanim.CoinEntryLayout;
import mobi.elmerio.selvolix.view.AutoSizableEditText;

/**
 * Android data binding looks up a layout's binding class through this mapper. A layout id that is
 * absent from layoutIds gets no binding from this mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout resource ids to the binder mapper's internal layout indices.
  public static final SparseIntArray layoutIds = new SparseIntArray(240);

  static {
    // Keys are resource ids and values run from 1 to 240 with no gaps. A SparseIntArray returns 0
    // for a missing key, so 0 must never be used as an index; it is how a lookup reports "not a
    // data-bound layout here".
    layoutIds.put(2131558428, 1);
    layoutIds.put(2131558429, 2);
    layoutIds.put(2131558438, 3);
    layoutIds.put(2131558439, 4);
    layoutIds.put(2131558440, 5);
    layoutIds.put(2131558441, 6);
    layoutIds.put(2131558442, 7);
    layoutIds.put(2131558448, 8);
    layoutIds.put(2131558450, 9);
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
    layoutIds.put(2131558527, 46);
    layoutIds.put(2131558531, 47);
    layoutIds.put(2131558533, 48);
    layoutIds.put(2131558536, 49);
    layoutIds.put(2131558537, 50);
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
    // The keys jump here from 2131558908 to 2131559011. Only layouts that use data binding are
    // listed, so gaps in the ids are expected and need no placeholder entries.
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
    // The count is 240 entries, which matches the initial capacity passed to the SparseIntArray
    // constructor. If an entry is added beyond that, the array grows on its own; only the one-time
    // allocation is affected.
    layoutIds.put(2131559066, 240);
  }

  /**
   * Layout keys run 1 to 50 with no gaps. A new layout needs a new unused number and a matching
   * case below, or createBinding falls to the default branch and returns null.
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

  private static final int LAYOUT_ACTIVITYSELECTAVATOON = 20;

  private static final int LAYOUT_ACTIVITYSELECTFACEAVATOON = 21;

  private static final int LAYOUT_ACTIVITYSELECTSTICKER = 22;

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

  private static final int LAYOUT_ADAPTERITEMPHOTOINSCOVER = 50;

  /**
   * Returns null only when layoutId matches no case. A known layoutId whose tag differs from the
   * expected "layout/<name>_0" string always throws IllegalArgumentException. A null tag also
   * throws, because the literal's equals returns false for null.
   */
  private static ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view, int layoutId, Object tag) {
    switch (layoutId) {
      case LAYOUT_ACTIVITYADDFILTER: {
        // The literal is the receiver of equals, so a null or non-String tag is rejected here
        // rather than causing a NullPointerException.
        if ("layout/activity_add_filter_0".equals(tag)) {
          return new ActivityAddFilterBinding(component, view);
        }
        // The tag that was received goes into the message, so a mismatch between inflated layout
        // and layoutId can be diagnosed.
        final String message = "The tag for activity_add_filter is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ACTIVITYADDTEXT: {
        if ("layout/activity_add_text_0".equals(tag)) {
          // The array holds 13 slots (indices 0 to 12). Every index read below must be under 13,
          // and the highest used is 12.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 13, null, ActivityAddTextBinding.VIEWS_WITH_IDS);
          // Argument order must match the constructor parameters exactly. The array slot numbers
          // are not in argument order, so a reorder here silently binds the wrong view.
          ActivityAddTextBinding _binding = new ActivityAddTextBinding(component, view, 
              (androidx.recyclerview.widget.RecyclerView) bindings[12]
              , (mobi.elmerio.selvolix.view.AutoSizableEditText) bindings[6]
              , (androidx.recyclerview.widget.RecyclerView) bindings[7]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
              , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
              , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
              , (androidx.recyclerview.widget.RecyclerView) bindings[11]
              , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
              );
          // -1 sets every bit of the flag field, so every bound expression counts as changed and
          // is evaluated on the first pass.
          _binding.dirtyFlags = -1;
          // The root's tag held the layout string checked above. It is cleared once the match has
          // been made.
          _binding.boundView.setTag(null);
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
        }
        final String message = "The tag for activity_add_text is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ACTIVITYDIAMONDCENTER: {
        if ("layout/activity_diamond_center_0".equals(tag)) {
          return new ActivityDiamondCenterBinding(component, view);
        }
        final String message = "The tag for activity_diamond_center is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ACTIVITYDIYSTICKER: {
        if ("layout/activity_diy_sticker_0".equals(tag)) {
          return new ActivityDiyStickerBinding(component, view);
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
          return new ActivityDressUpGameEntranceBinding(component, view);
        }
        final String message = "The tag for activity_dress_up_game_entrance is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ACTIVITYDRESSUPGAMEMAP: {
        if ("layout/activity_dress_up_game_map_0".equals(tag)) {
          return new ActivityDressUpGameMapBinding(component, view);
        }
        final String message = "The tag for activity_dress_up_game_map is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ACTIVITYLANGUAGECHOOSE: {
        if ("layout/activity_language_choose_0".equals(tag)) {
          return new ActivityLanguageChooseBinding(component, view);
        }
        final String message = "The tag for activity_language_choose is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ACTIVITYMAINAPPSTYLETAB: {
        if ("layout/activity_main_app_style_tab_0".equals(tag)) {
          return new ActivityMainAppStyleTabBinding(component, view);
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
          return new ActivityMainFunctionTabBinding(component, view);
        }
        final String message = "The tag for activity_main_function_tab is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ACTIVITYMAINGAMESTYLETAB: {
        if ("layout/activity_main_game_style_tab_0".equals(tag)) {
          return new ActivityMainGameStyleTabBinding(component, view);
        }
        final String message = "The tag for activity_main_game_style_tab is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ACTIVITYMAINTAB: {
        if ("layout/activity_main_tab_0".equals(tag)) {
          return new ActivityMainTabBinding(component, view);
        }
        final String message = "The tag for activity_main_tab is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ACTIVITYPHOTOBACKGROUND: {
        if ("layout/activity_photo_background_0".equals(tag)) {
          return new ActivityPhotoBackgroundBinding(component, view);
        }
        final String message = "The tag for activity_photo_background is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ACTIVITYPHOTOBOOTHPREVIEW: {
        if ("layout/activity_photo_booth_preview_0".equals(tag)) {
          return new ActivityPhotoBoothPreviewBinding(component, view);
        }
        final String message = "The tag for activity_photo_booth_preview is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ACTIVITYPHOTOEDITNEW: {
        if ("layout/activity_photo_edit_new_0".equals(tag)) {
          return new ActivityPhotoEditNewBinding(component, view);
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
          return new ActivityRecommendGroupBinding(component, view);
        }
        final String message = "The tag for activity_recommend_group is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ACTIVITYSELECTAVATOON: {
        if ("layout/activity_select_selvolix_0".equals(tag)) {
          // 12 slots. Indices 0 to 11 are all in range, and slot 9 is a ViewStub wrapped in a
          // proxy.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 12, null, ActivitySelectAvatoonBinding.VIEWS_WITH_IDS);
          ActivitySelectAvatoonBinding _binding = new ActivitySelectAvatoonBinding(component, view, 
              (mobi.elmerio.selvolix.view.adapterloading.AdapterLoadingView) bindings[8]
              , (androidx.recyclerview.widget.RecyclerView) bindings[7]
              , (android.view.View) bindings[6]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
              , (PoseEntry) (bindings[2] != null?PoseEntry.bind((android.view.View) bindings[2]) : null)
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
              , (android.widget.TextView) bindings[11]
              , (ViewHolderBinding) (bindings[3] != null?ViewHolderBinding.bind((android.view.View) bindings[3]) : null)
              , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[9])
              );
          // Every flag bit is set so the first evaluation touches every expression.
          _binding.dirtyFlags = -1;
          ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
          _binding.boundView.setTag(null);
          // The proxy gets its owning binding after construction, because the binding does not
          // exist yet while its own constructor arguments are being built.
          _binding.viewStubProxy.d = _binding;
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
        }
        final String message = "The tag for activity_select_selvolix is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ACTIVITYSELECTFACEAVATOON: {
        if ("layout/activity_select_face_selvolix_0".equals(tag)) {
          // 9 slots, and the highest index read is 8. This case has no ViewStub, unlike the
          // select_selvolix case, so there is no proxy wiring.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 9, null, ActivitySelectFaceAvatoonBinding.VIEWS_WITH_IDS);
          ActivitySelectFaceAvatoonBinding _binding = new ActivitySelectFaceAvatoonBinding(component, view, 
              (mobi.elmerio.selvolix.view.adapterloading.AdapterLoadingView) bindings[8]
              , (androidx.recyclerview.widget.RecyclerView) bindings[7]
              , (android.view.View) bindings[6]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
              , (PoseEntry) (bindings[2] != null?PoseEntry.bind((android.view.View) bindings[2]) : null)
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
              , (ViewHolderBinding) (bindings[3] != null?ViewHolderBinding.bind((android.view.View) bindings[3]) : null)
              );
          _binding.dirtyFlags = -1;
          ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
          _binding.boundView.setTag(null);
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
        }
        final String message = "The tag for activity_select_face_selvolix is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ACTIVITYSELECTSTICKER: {
        if ("layout/activity_select_sticker_0".equals(tag)) {
          // 8 slots (0 to 7). Slot 1 may be absent, and the guard below then passes null.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, null, ActivitySelectStickerBinding.VIEWS_WITH_IDS);
          ActivitySelectStickerBinding _binding = new ActivitySelectStickerBinding(component, view, 
              (android.view.View) bindings[5]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
              , (com.google.android.material.tabs.TabLayout) bindings[6]
              , (ViewHolderBinding) (bindings[1] != null?ViewHolderBinding.bind((android.view.View) bindings[1]) : null)
              , (mobi.elmerio.selvolix.view.ATViewPager) bindings[7]
              );
          _binding.dirtyFlags = -1;
          ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
        }
        final String message = "The tag for activity_select_sticker is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ACTIVITYSUBSCRBE: {
        if ("layout/activity_subscrbe_0".equals(tag)) {
          // 5 slots are collected only so the root at slot 0 can have its tag cleared. The
          // constructor here takes no views from the array.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, ActivitySubscrbeBinding.VIEWS_WITH_IDS);
          ActivitySubscrbeBinding _binding = new ActivitySubscrbeBinding(component, 0, view);
          _binding.dirtyFlags = -1;
          ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
        }
        final String message = "The tag for activity_subscrbe is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ACTIVITYVOTINGRESULT: {
        if ("layout/activity_voting_result_0".equals(tag)) {
          // 8 slots. The highest index read is 7.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, null, ActivityVotingResultBinding.VIEWS_WITH_IDS);
          ActivityVotingResultBinding _binding = new ActivityVotingResultBinding(component, view, 
              (com.airbnb.lottie.LottieAnimationView) bindings[4]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
              , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
              , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
              );
          _binding.dirtyFlags = -1;
          ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
        }
        final String message = "The tag for activity_voting_result is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ACTIVITYWORKEDITCHALLENGE: {
        if ("layout/activity_work_edit_challenge_0".equals(tag)) {
          // 20 slots. The highest index read is 19, the FrameLayout passed first.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 20, null, ActivityWorkEditChallengeBinding.VIEWS_WITH_IDS);
          ActivityWorkEditChallengeBinding _binding = new ActivityWorkEditChallengeBinding(component, view, 
              (android.widget.FrameLayout) bindings[19]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
              , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
              , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
              , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
              , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
              );
          _binding.dirtyFlags = -1;
          ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
        }
        final String message = "The tag for activity_work_edit_challenge is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ACTIVITYWORKVOTING: {
        if ("layout/activity_work_voting_0".equals(tag)) {
          // 39 slots (0 to 38). The highest index read is 36, so slots 37 and 38 are filled but
          // not passed on.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 39, null, ActivityWorkVotingBinding.VIEWS_WITH_IDS);
          // Thirty-two views are passed, in constructor order. Moving any single cast line shifts
          // every later argument to the wrong field.
          ActivityWorkVotingBinding _binding = new ActivityWorkVotingBinding(component, view, 
              (android.view.View) bindings[29]
              , (android.view.View) bindings[33]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
              , (mobi.elmerio.selvolix.view.RoundCornerImageView) bindings[34]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
              , (android.widget.FrameLayout) bindings[26]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
              , (android.widget.FrameLayout) bindings[24]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
              , (androidx.cardview.widget.CardView) bindings[12]
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
              , (androidx.cardview.widget.CardView) bindings[7]
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
              , (android.widget.FrameLayout) bindings[14]
              , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
              , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
              , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
              , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
              , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
              , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
              , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
              , (mobi.elmerio.selvolix.view.StrokeTextView) bindings[31]
              , (mobi.elmerio.selvolix.view.StrokeTextView) bindings[35]
              );
          _binding.dirtyFlags = -1;
          ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
        }
        final String message = "The tag for activity_work_voting is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ADAPTERADDAVATARNAMEDITEM: {
        if ("layout/adapter_add_avatar_named_item_0".equals(tag)) {
          // 3 slots. Only slot 2 goes to the constructor, and slot 0 is the root cleared below.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, AdapterAddAvatarNamedItemBinding.VIEWS_WITH_IDS);
          AdapterAddAvatarNamedItemBinding _binding = new AdapterAddAvatarNamedItemBinding(component, view, 
              (androidx.appcompat.widget.AppCompatImageView) bindings[2]
              );
          _binding.dirtyFlags = -1;
          ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
        }
        final String message = "The tag for adapter_add_avatar_named_item is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ADAPTERADDAVATARNAMEDSHEETITEM: {
        if ("layout/adapter_add_avatar_named_sheet_item_0".equals(tag)) {
          // 14 slots. The highest index read is 10.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 14, null, AdapterAddAvatarNamedSheetItemBinding.VIEWS_WITH_IDS);
          AdapterAddAvatarNamedSheetItemBinding _binding = new AdapterAddAvatarNamedSheetItemBinding(component, view, 
              (androidx.appcompat.widget.AppCompatImageView) bindings[1]
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
              , (mobi.elmerio.selvolix.view.CustomProgressView) bindings[8]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
              , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
              , (mobi.elmerio.selvolix.view.StretchTextView) bindings[7]
              );
          _binding.dirtyFlags = -1;
          ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
        }
        final String message = "The tag for adapter_add_avatar_named_sheet_item is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ADAPTERADDAVATARUNNAMEDITEM: {
        if ("layout/adapter_add_avatar_unnamed_item_0".equals(tag)) {
          // 2 slots: slot 0 is the root and slot 1 is the single image view.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, AdapterAddAvatarUnnamedItemBinding.VIEWS_WITH_IDS);
          AdapterAddAvatarUnnamedItemBinding _binding = new AdapterAddAvatarUnnamedItemBinding(component, view, 
              (androidx.appcompat.widget.AppCompatImageView) bindings[1]
              );
          _binding.dirtyFlags = -1;
          ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
        }
        final String message = "The tag for adapter_add_avatar_unnamed_item is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ADAPTERADDAVATARUNNAMEDSHEETITEM: {
        if ("layout/adapter_add_avatar_unnamed_sheet_item_0".equals(tag)) {
          // Same shape as the unnamed item above: 2 slots, root at 0 and image at 1.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, AdapterAddAvatarUnnamedSheetItemBinding.VIEWS_WITH_IDS);
          AdapterAddAvatarUnnamedSheetItemBinding _binding = new AdapterAddAvatarUnnamedSheetItemBinding(component, view, 
              (androidx.appcompat.widget.AppCompatImageView) bindings[1]
              );
          _binding.dirtyFlags = -1;
          ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
        }
        final String message = "The tag for adapter_add_avatar_unnamed_sheet_item is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ADAPTERAVATARBANNERNAMEDITEM: {
        if ("layout/adapter_avatar_banner_named_item_0".equals(tag)) {
          // 7 slots. The highest index read is 6.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, AdapterAvatarBannerNamedItemBinding.VIEWS_WITH_IDS);
          AdapterAvatarBannerNamedItemBinding _binding = new AdapterAvatarBannerNamedItemBinding(component, view, 
              (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
              , (mobi.elmerio.selvolix.view.RoundCornerImageView) bindings[2]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
              , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
              );
          _binding.dirtyFlags = -1;
          ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
        }
        final String message = "The tag for adapter_avatar_banner_named_item is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ADAPTERAVATARBANNERUNNAMEDITEM: {
        if ("layout/adapter_avatar_banner_unnamed_item_0".equals(tag)) {
          // 6 slots. The highest index read is 5.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, AdapterAvatarBannerUnnamedItemBinding.VIEWS_WITH_IDS);
          AdapterAvatarBannerUnnamedItemBinding _binding = new AdapterAvatarBannerUnnamedItemBinding(component, view, 
              (android.view.View) bindings[4]
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
              , (mobi.elmerio.selvolix.view.RoundCornerImageView) bindings[1]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
              );
          _binding.dirtyFlags = -1;
          ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
        }
        final String message = "The tag for adapter_avatar_banner_unnamed_item is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ADAPTERAVATARSHEETNAMEDITEM: {
        if ("layout/adapter_avatar_sheet_named_item_0".equals(tag)) {
          // 9 slots. The highest index read is 8.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 9, null, AdapterAvatarSheetNamedItemBinding.VIEWS_WITH_IDS);
          AdapterAvatarSheetNamedItemBinding _binding = new AdapterAvatarSheetNamedItemBinding(component, view, 
              (androidx.appcompat.widget.AppCompatTextView) bindings[5]
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
              , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
              );
          _binding.dirtyFlags = -1;
          ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
        }
        final String message = "The tag for adapter_avatar_sheet_named_item is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ADAPTERAVATARSHEETUNNAMEDITEM: {
        if ("layout/adapter_avatar_sheet_unnamed_item_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, AdapterAvatarSheetUnnamedItemBinding.VIEWS_WITH_IDS);
          // This constructor takes the view first and the component last, unlike most others here.
          // Keep the argument positions as written.
          AdapterAvatarSheetUnnamedItemBinding _binding = new AdapterAvatarSheetUnnamedItemBinding(view, 
              (androidx.appcompat.widget.AppCompatImageView) bindings[5]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
              , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
              , component
              );
          _binding.dirtyFlags = -1;
          ((mobi.elmerio.selvolix.view.RoundCornerConstrainLayout) bindings[0]).setTag(null);
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
        }
        final String message = "The tag for adapter_avatar_sheet_unnamed_item is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ADAPTERCLOTHESCOLORITEM: {
        if ("layout/adapter_clothes_color_item_0".equals(tag)) {
          return new AdapterClothesColorItemBinding(component, view);
        }
        final String message = "The tag for adapter_clothes_color_item is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ADAPTERCOINSDIAMONDITEM: {
        if ("layout/adapter_coins_diamond_item_0".equals(tag)) {
          // 7 slots. The highest index read is 5. The root at slot 0 is a CardView, not a
          // ConstraintLayout.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, AdapterCoinsDiamondItemBinding.VIEWS_WITH_IDS);
          AdapterCoinsDiamondItemBinding _binding = new AdapterCoinsDiamondItemBinding(component, view, 
              (android.view.View) bindings[4]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
              , (mobi.elmerio.selvolix.view.StretchTextView) bindings[5]
              , (mobi.elmerio.selvolix.view.StretchTextView) bindings[2]
              );
          _binding.dirtyFlags = -1;
          ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
        }
        final String message = "The tag for adapter_coins_diamond_item is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ADAPTERCOINSDIAMONDPOPITEM: {
        if ("layout/adapter_coins_diamond_pop_item_0".equals(tag)) {
          // 5 slots, with the root at slot 0 as a CardView. The highest index read is 4.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, AdapterCoinsDiamondPopItemBinding.VIEWS_WITH_IDS);
          AdapterCoinsDiamondPopItemBinding _binding = new AdapterCoinsDiamondPopItemBinding(component, view, 
              (android.view.View) bindings[3]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
              , (mobi.elmerio.selvolix.view.StretchTextView) bindings[4]
              , (mobi.elmerio.selvolix.view.StretchTextView) bindings[2]
              );
          _binding.dirtyFlags = -1;
          ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
        }
        final String message = "The tag for adapter_coins_diamond_pop_item is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ADAPTERCOINSVIDEOITEM: {
        if ("layout/adapter_coins_video_item_0".equals(tag)) {
          // 11 slots. The highest index read is 9.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 11, null, AdapterCoinsVideoItemBinding.VIEWS_WITH_IDS);
          AdapterCoinsVideoItemBinding _binding = new AdapterCoinsVideoItemBinding(component, view, 
              (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
              , (android.view.View) bindings[4]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
              , (mobi.elmerio.selvolix.view.StretchTextView) bindings[2]
              );
          _binding.dirtyFlags = -1;
          ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
        }
        final String message = "The tag for adapter_coins_video_item is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ADAPTERCOINSVIDEOPOPITEM: {
        if ("layout/adapter_coins_video_pop_item_0".equals(tag)) {
          // Same slot count and index layout as the non-pop video item above.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 11, null, AdapterCoinsVideoPopItemBinding.VIEWS_WITH_IDS);
          AdapterCoinsVideoPopItemBinding _binding = new AdapterCoinsVideoPopItemBinding(component, view, 
              (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
              , (android.view.View) bindings[4]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
              , (mobi.elmerio.selvolix.view.StretchTextView) bindings[2]
              );
          _binding.dirtyFlags = -1;
          ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
        }
        final String message = "The tag for adapter_coins_video_pop_item is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ADAPTERCOLORITEM: {
        if ("layout/adapter_color_item_0".equals(tag)) {
          return new AdapterColorItemBinding(component, view);
        }
        final String message = "The tag for adapter_color_item is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ADAPTERDECORATIONITEM: {
        if ("layout/adapter_decoration_item_0".equals(tag)) {
          // This is the only case that passes an INCLUDES table, so slot 1 holds an included child
          // binding rather than a plain view.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, AdapterDecorationItemBinding.INCLUDES, AdapterDecorationItemBinding.VIEWS_WITH_IDS);
          AdapterDecorationItemBinding _binding = new AdapterDecorationItemBinding(component, view, 
              (android.view.View) bindings[5]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
              , (BaseChildrenBinding) bindings[1]
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
              );
          _binding.dirtyFlags = -1;
          // The include may be absent from the inflated view, so the link from child to parent is
          // set only when it exists.
          ViewDataBinding included = _binding.includedBinding;
          if (included != null) {
            included.m = _binding;
          }
          _binding.boundView.setTag(null);
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
        }
        final String message = "The tag for adapter_decoration_item is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ADAPTERDIAMONDITEM: {
        if ("layout/adapter_diamond_item_0".equals(tag)) {
          // 6 slots. The highest index read is 5, and the root at slot 0 is a CardView.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, AdapterDiamondItemBinding.VIEWS_WITH_IDS);
          AdapterDiamondItemBinding _binding = new AdapterDiamondItemBinding(component, view, 
              (android.view.View) bindings[4]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
              , (mobi.elmerio.selvolix.view.StretchTextView) bindings[5]
              , (mobi.elmerio.selvolix.view.StretchTextView) bindings[2]
              );
          _binding.dirtyFlags = -1;
          ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
        }
        final String message = "The tag for adapter_diamond_item is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ADAPTERDIAMONDPOPITEM: {
        if ("layout/adapter_diamond_pop_item_0".equals(tag)) {
          // Same shape as the diamond item above: 6 slots with a CardView root.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, AdapterDiamondPopItemBinding.VIEWS_WITH_IDS);
          AdapterDiamondPopItemBinding _binding = new AdapterDiamondPopItemBinding(component, view, 
              (android.view.View) bindings[4]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
              , (mobi.elmerio.selvolix.view.StretchTextView) bindings[5]
              , (mobi.elmerio.selvolix.view.StretchTextView) bindings[2]
              );
          _binding.dirtyFlags = -1;
          ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
        }
        final String message = "The tag for adapter_diamond_pop_item is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ADAPTERDIYELEMENTITEM: {
        if ("layout/adapter_diy_element_item_0".equals(tag)) {
          return new AdapterDiyElementItemBinding(component, view);
        }
        final String message = "The tag for adapter_diy_element_item is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ADAPTERFACETITLEITEM: {
        if ("layout/adapter_face_title_item_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, AdapterFaceTitleItemBinding.VIEWS_WITH_IDS);
          // The view comes first and the component last, as in the avatar sheet unnamed item.
          AdapterFaceTitleItemBinding _binding = new AdapterFaceTitleItemBinding(view, 
              (android.view.View) bindings[3]
              , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
              , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
              , component
              );
          _binding.dirtyFlags = -1;
          ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
        }
        final String message = "The tag for adapter_face_title_item is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ADAPTERGRADIENTCOLORITEM: {
        if ("layout/adapter_gradient_color_item_0".equals(tag)) {
          return new AdapterGradientColorItemBinding(component, view);
        }
        final String message = "The tag for adapter_gradient_color_item is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ADAPTERITEMBACKGROUNDCATEGORY: {
        if ("layout/adapter_item_background_category_0".equals(tag)) {
          // 2 slots are collected just to reach and clear the root at slot 0.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, AdapterItemBackgroundCategoryBinding.VIEWS_WITH_IDS);
          AdapterItemBackgroundCategoryBinding _binding = new AdapterItemBackgroundCategoryBinding(component, 0, view);
          _binding.dirtyFlags = -1;
          ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
        }
        final String message = "The tag for adapter_item_background_category is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ADAPTERITEMID: {
        if ("layout/adapter_item_id_0".equals(tag)) {
          // A single slot and no id table: the root itself is the only view, and it is the text
          // view at slot 0.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 1, null, null);
          AdapterItemIdBinding _binding = new AdapterItemIdBinding(component, view, 
              (androidx.appcompat.widget.AppCompatTextView) bindings[0]
              );
          _binding.dirtyFlags = -1;
          // The root's tag is cleared through the field, because the root is the text view itself.
          _binding.idTextView.setTag(null);
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
        }
        final String message = "The tag for adapter_item_id is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ADAPTERITEMPHOTOCOVER: {
        if ("layout/adapter_item_photo_cover_0".equals(tag)) {
          // 4 slots are collected only to clear the root at slot 0. The constructor takes the view
          // alone.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, AdapterItemPhotoCoverBinding.VIEWS_WITH_IDS);
          AdapterItemPhotoCoverBinding _binding = new AdapterItemPhotoCoverBinding(component, 0, view);
          _binding.dirtyFlags = -1;
          ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
        }
        final String message = "The tag for adapter_item_photo_cover is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ADAPTERITEMPHOTOINSCOVER: {
        if ("layout/adapter_item_photo_ins_cover_0".equals(tag)) {
          // Same shape as the photo cover item above.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, AdapterItemPhotoInsCoverBinding.VIEWS_WITH_IDS);
          AdapterItemPhotoInsCoverBinding _binding = new AdapterItemPhotoInsCoverBinding(component, 0, view);
          _binding.dirtyFlags = -1;
          ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
        }
        final String message = "The tag for adapter_item_photo_ins_cover is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      // An unknown layoutId returns null instead of throwing, unlike a known id with a wrong tag.
      default: {
        return null;
      }
    }
  }

  /**
   * The tag is compared with String.equals on the literal, so a null tag never matches and falls
   * through to the IllegalArgumentException of that case. An id outside 51..100 returns null
   * instead of throwing, so callers must treat null as "not handled here".
   */
  private static ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int internalId, Object tag) {
    switch (internalId) {
      // Cases that only call a two-argument constructor leave all view lookup to that binding
      // class. The cases below that call ViewDataBinding.l resolve the views here and hand them to
      // the constructor.
      case 51: {
        if ("layout/adapter_item_photo_ins_template_0".equals(tag)) {
          return new SimpleTextBinding(component, view);
        }
        // The message is built from the received tag so a mismatch shows which layout variant was
        // actually inflated.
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
          return new SimpleTextBinding2(component, view);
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
          return new GuidelineBinding2(component, view);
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
          // The count 5 must equal the number of binding slots for this layout. Every index read
          // below (0..4) has to be below it, or the array read throws
          // ArrayIndexOutOfBoundsException.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, TitleTextBinding2.sViewsWithIds);
          // Several of these locals are never passed on. The casts still run, so a view of the
          // wrong type at that index fails here with ClassCastException instead of later.
          Guideline guide3 = (Guideline) bindings[3];
          Guideline guide2 = (Guideline) bindings[2];
          AppCompatTextView text1 = (AppCompatTextView) bindings[1];
          AppCompatTextView text4 = (AppCompatTextView) bindings[4];
          TitleTextBinding2 binding = new TitleTextBinding2(component, view, text1);
          // -1L sets every bit of the dirty mask, so the first rebind treats all bound expressions
          // as changed and evaluates each one once.
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          // Clearing the tags removes the layout tag strings used only for matching, so they are
          // not mistaken for user tags after binding.
          binding.titleText.setTag(null);
          // s(view) has to run after the tags are cleared and before j(). j() triggers the initial
          // binding pass, which relies on the root already being registered.
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for adapter_subscribe_pro is invalid. Received: " + tag);
      }
      case 73: {
        if ("layout/adapter_text_style_item_0".equals(tag)) {
          // The four slots cover indices 0..3. Index 0 is the root, which is cast to
          // ConstraintLayout just below.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, LoadingProgressBinding.sViewsWithIds);
          AppCompatImageView image1 = (AppCompatImageView) bindings[1];
          CustomProgressView progress3 = (CustomProgressView) bindings[3];
          View view2 = (View) bindings[2];
          LoadingProgressBinding binding = new LoadingProgressBinding(component, view, image1, progress3, view2);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for adapter_text_style_item is invalid. Received: " + tag);
      }
      case 74: {
        if ("layout/app_style_guidance_edit_share_0".equals(tag)) {
          // Sixteen slots: the highest index read is 15. Only view11 and text15 reach the
          // constructor, and the rest are cast only to check their types.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 16, null, GridItemBinding.sViewsWithIds);
          AppCompatImageView image12 = (AppCompatImageView) bindings[12];
          CardView card3 = (CardView) bindings[3];
          AppCompatTextView text4 = (AppCompatTextView) bindings[4];
          View view11 = (View) bindings[11];
          AppCompatTextView text14 = (AppCompatTextView) bindings[14];
          AppCompatTextView text15 = (AppCompatTextView) bindings[15];
          AppCompatTextView text13 = (AppCompatTextView) bindings[13];
          CardView card1 = (CardView) bindings[1];
          AppCompatTextView text2 = (AppCompatTextView) bindings[2];
          CardView card5 = (CardView) bindings[5];
          AppCompatTextView text6 = (AppCompatTextView) bindings[6];
          CardView card9 = (CardView) bindings[9];
          AppCompatTextView text10 = (AppCompatTextView) bindings[10];
          CardView card7 = (CardView) bindings[7];
          AppCompatTextView text8 = (AppCompatTextView) bindings[8];
          GridItemBinding binding = new GridItemBinding(component, view, view11, text15);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for app_style_guidance_edit_share is invalid. Received: " + tag);
      }
      case 75: {
        if ("layout/app_style_guidance_explore_0".equals(tag)) {
          // Eleven slots, indices 0..10. This case has the same shape as case 78, but a different
          // binding class and a different sViewsWithIds table, so their indices are not
          // interchangeable.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 11, null, SettingsPanelBinding.sViewsWithIds);
          AppCompatImageView image7 = (AppCompatImageView) bindings[7];
          View view6 = (View) bindings[6];
          AppCompatTextView text9 = (AppCompatTextView) bindings[9];
          AppCompatTextView text10 = (AppCompatTextView) bindings[10];
          AppCompatTextView text8 = (AppCompatTextView) bindings[8];
          Guideline guide3 = (Guideline) bindings[3];
          Guideline guide1 = (Guideline) bindings[1];
          Guideline guide2 = (Guideline) bindings[2];
          AppCompatImageView image4 = (AppCompatImageView) bindings[4];
          AppCompatImageView image5 = (AppCompatImageView) bindings[5];
          SettingsPanelBinding binding = new SettingsPanelBinding(component, view, view6, text10);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for app_style_guidance_explore is invalid. Received: " + tag);
      }
      case 76: {
        if ("layout/app_style_guidance_mission_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, SettingsItemBinding.sViewsWithIds);
          AppCompatImageView image3 = (AppCompatImageView) bindings[3];
          View view2 = (View) bindings[2];
          AppCompatImageView image1 = (AppCompatImageView) bindings[1];
          AppCompatTextView text5 = (AppCompatTextView) bindings[5];
          AppCompatTextView text6 = (AppCompatTextView) bindings[6];
          AppCompatTextView text4 = (AppCompatTextView) bindings[4];
          SettingsItemBinding binding = new SettingsItemBinding(component, view, view2, text6);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for app_style_guidance_mission is invalid. Received: " + tag);
      }
      case 77: {
        if ("layout/app_style_guidance_profile_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, RoundImageTextBinding.sViewsWithIds);
          RoundCornerImageView roundImage1 = (RoundCornerImageView) bindings[1];
          AppCompatImageView image3 = (AppCompatImageView) bindings[3];
          Space space2 = (Space) bindings[2];
          AppCompatTextView text5 = (AppCompatTextView) bindings[5];
          AppCompatTextView text6 = (AppCompatTextView) bindings[6];
          AppCompatTextView text4 = (AppCompatTextView) bindings[4];
          RoundImageTextBinding binding = new RoundImageTextBinding(component, view, roundImage1, text6);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for app_style_guidance_profile is invalid. Received: " + tag);
      }
      case 78: {
        if ("layout/app_style_guidance_vote_0".equals(tag)) {
          // This case mirrors case 75 index for index, yet it reads TenItemBinding.sViewsWithIds.
          // Changing one layout does not change the other.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 11, null, TenItemBinding.sViewsWithIds);
          AppCompatImageView image7 = (AppCompatImageView) bindings[7];
          View view6 = (View) bindings[6];
          Guideline guide3 = (Guideline) bindings[3];
          Guideline guide1 = (Guideline) bindings[1];
          Guideline guide2 = (Guideline) bindings[2];
          AppCompatImageView image4 = (AppCompatImageView) bindings[4];
          AppCompatImageView image5 = (AppCompatImageView) bindings[5];
          AppCompatTextView text9 = (AppCompatTextView) bindings[9];
          AppCompatTextView text10 = (AppCompatTextView) bindings[10];
          AppCompatTextView text8 = (AppCompatTextView) bindings[8];
          TenItemBinding binding = new TenItemBinding(component, view, view6, text10);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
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
          // Seventeen slots. Index 16 holds a ViewStub, and indices 1 and 2 hold included tip
          // roots that may be null.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 17, null, ItemMenuBinding.sViewsWithIds);
          Guideline guide8 = (Guideline) bindings[8];
          Space space7 = (Space) bindings[7];
          Guideline guide3 = (Guideline) bindings[3];
          Guideline guide6 = (Guideline) bindings[6];
          Guideline guide4 = (Guideline) bindings[4];
          ConstraintLayout layout14 = (ConstraintLayout) bindings[14];
          ConstraintLayout layout12 = (ConstraintLayout) bindings[12];
          ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
          AppCompatTextView text9 = (AppCompatTextView) bindings[9];
          TextView textView15 = (TextView) bindings[15];
          TextView textView13 = (TextView) bindings[13];
          View view11 = (View) bindings[11];
          AppCompatImageView image10 = (AppCompatImageView) bindings[10];
          ViewStub stub16 = (ViewStub) bindings[16];
          // The ViewStub is wrapped so the binding can inflate it later and still track the
          // result.
          ViewStubProxy proxy = new ViewStubProxy(stub16);
          // included tip layouts may be absent in some configurations
          Object primaryTipView = bindings[2];
          // Slot 2 goes through bindPrimary and slot 1 through bindSecondary. Swapping the indices
          // would bind each tip with the other's setup.
          ViewBindingCoinPanel primaryTip = primaryTipView != null ? ViewBindingCoinPanel.bindPrimary((View) primaryTipView) : null;
          Object secondaryTipView = bindings[1];
          ViewBindingCoinPanel secondaryTip = secondaryTipView != null ? ViewBindingCoinPanel.bindSecondary((View) secondaryTipView) : null;
          Guideline guide5 = (Guideline) bindings[5];
          ItemMenuBinding binding = new ItemMenuBinding(component, view, layout14, layout12, layout0, text9, textView15,
              textView13, view11, image10, proxy, primaryTip, secondaryTip);
          // Here the root is reached through binding.rootLayout, the layout0 passed in, rather
          // than through bindings[0] directly. Both refer to the same view.
          binding.mDirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          // The proxy needs its owning binding before s(view) and j(), so that a later inflate of
          // the stub can attach to it.
          binding.viewStubProxy.d = binding;
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for app_style_tab_main_tips is invalid. Received: " + tag);
      }
      case 81: {
        if ("layout/default_guidance_edit_share_0".equals(tag)) {
          // Fifteen slots, 0..14. The constructor receives only text14, image3 and text4.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 15, null, SettingsItemBinding2.sViewsWithIds);
          AppCompatImageView image11 = (AppCompatImageView) bindings[11];
          AppCompatTextView text13 = (AppCompatTextView) bindings[13];
          AppCompatTextView text14 = (AppCompatTextView) bindings[14];
          AppCompatTextView text12 = (AppCompatTextView) bindings[12];
          AppCompatImageView image3 = (AppCompatImageView) bindings[3];
          AppCompatImageView image7 = (AppCompatImageView) bindings[7];
          AppCompatImageView image1 = (AppCompatImageView) bindings[1];
          AppCompatImageView image5 = (AppCompatImageView) bindings[5];
          AppCompatImageView image9 = (AppCompatImageView) bindings[9];
          AppCompatTextView text4 = (AppCompatTextView) bindings[4];
          AppCompatTextView text8 = (AppCompatTextView) bindings[8];
          AppCompatTextView text2 = (AppCompatTextView) bindings[2];
          AppCompatTextView text6 = (AppCompatTextView) bindings[6];
          AppCompatTextView text10 = (AppCompatTextView) bindings[10];
          SettingsItemBinding2 binding = new SettingsItemBinding2(component, view, text14, image3, text4);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for default_guidance_edit_share is invalid. Received: " + tag);
      }
      case 82: {
        if ("layout/default_guidance_explore_0".equals(tag)) {
          // Eight slots, 0..7. Seven of them go to the constructor, in the order layout1, image4,
          // text6, text7, text5, image2, image3.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, null, SimpleListItemBindingImpl.sViewsWithIds);
          ConstraintLayout layout1 = (ConstraintLayout) bindings[1];
          AppCompatImageView image4 = (AppCompatImageView) bindings[4];
          AppCompatTextView text6 = (AppCompatTextView) bindings[6];
          AppCompatTextView text7 = (AppCompatTextView) bindings[7];
          AppCompatTextView text5 = (AppCompatTextView) bindings[5];
          AppCompatImageView image2 = (AppCompatImageView) bindings[2];
          AppCompatImageView image3 = (AppCompatImageView) bindings[3];
          SimpleListItemBindingImpl binding = new SimpleListItemBindingImpl(component, view, layout1, image4, text6,
              text7, text5, image2, image3);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for default_guidance_explore is invalid. Received: " + tag);
      }
      case 83: {
        if ("layout/default_guidance_mission_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, TabBinding.sViewsWithIds);
          AppCompatImageView image2 = (AppCompatImageView) bindings[2];
          AppCompatImageView image1 = (AppCompatImageView) bindings[1];
          AppCompatTextView text4 = (AppCompatTextView) bindings[4];
          AppCompatTextView text5 = (AppCompatTextView) bindings[5];
          AppCompatTextView text3 = (AppCompatTextView) bindings[3];
          // Unlike most cases, this constructor takes the view first and the component last. Keep
          // that argument order when editing.
          TabBinding binding = new TabBinding(view, image2, image1, text5, text3, component);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for default_guidance_mission is invalid. Received: " + tag);
      }
      case 84: {
        if ("layout/default_guidance_profile_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, RoundImageBinding.sViewsWithIds);
          RoundCornerImageView roundImage1 = (RoundCornerImageView) bindings[1];
          AppCompatImageView image3 = (AppCompatImageView) bindings[3];
          Space space2 = (Space) bindings[2];
          AppCompatTextView text5 = (AppCompatTextView) bindings[5];
          AppCompatTextView text6 = (AppCompatTextView) bindings[6];
          AppCompatTextView text4 = (AppCompatTextView) bindings[4];
          RoundImageBinding binding = new RoundImageBinding(component, view, roundImage1, text6);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for default_guidance_profile is invalid. Received: " + tag);
      }
      case 85: {
        if ("layout/default_guidance_vote_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, ConstraintTextItemBinding.sViewsWithIds);
          ConstraintLayout layout1 = (ConstraintLayout) bindings[1];
          AppCompatImageView image2 = (AppCompatImageView) bindings[2];
          AppCompatImageView image3 = (AppCompatImageView) bindings[3];
          AppCompatTextView text5 = (AppCompatTextView) bindings[5];
          AppCompatTextView text6 = (AppCompatTextView) bindings[6];
          AppCompatTextView text4 = (AppCompatTextView) bindings[4];
          ConstraintTextItemBinding binding = new ConstraintTextItemBinding(component, view, layout1, text6);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for default_guidance_vote is invalid. Received: " + tag);
      }
      case 86: {
        if ("layout/dialog_home_coin_init_0".equals(tag)) {
          // Seven slots. The root at index 0 is also passed to the constructor as layout0, so line
          // 506 clears its tag through the field.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, ItemBinding.sViewsWithIds);
          AppCompatTextView text6 = (AppCompatTextView) bindings[6];
          Guideline guide4 = (Guideline) bindings[4];
          AppCompatImageView image1 = (AppCompatImageView) bindings[1];
          LottieAnimationView lottie2 = (LottieAnimationView) bindings[2];
          AppCompatTextView text5 = (AppCompatTextView) bindings[5];
          AppCompatTextView text3 = (AppCompatTextView) bindings[3];
          ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
          ItemBinding binding = new ItemBinding(component, view, text6, image1, lottie2, text3, layout0);
          binding.mDirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for dialog_home_coin_init is invalid. Received: " + tag);
      }
      case 87: {
        if ("layout/dialog_recommend_shopping_cart_0".equals(tag)) {
          // Twenty-seven slots, 0..26, the largest table here. Many entries are cast only to check
          // their types and are not passed on.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 27, null, StretchListBinding.sViewsWithIds);
          AppCompatImageView image2 = (AppCompatImageView) bindings[2];
          ConstraintLayout layout1 = (ConstraintLayout) bindings[1];
          AppCompatTextView text16 = (AppCompatTextView) bindings[16];
          AppCompatTextView text17 = (AppCompatTextView) bindings[17];
          View view18 = (View) bindings[18];
          AppCompatTextView text6 = (AppCompatTextView) bindings[6];
          AppCompatImageView image15 = (AppCompatImageView) bindings[15];
          AppCompatImageView image5 = (AppCompatImageView) bindings[5];
          View view11 = (View) bindings[11];
          AppCompatImageView image7 = (AppCompatImageView) bindings[7];
          Guideline guide13 = (Guideline) bindings[13];
          ConstraintLayout layout12 = (ConstraintLayout) bindings[12];
          AppCompatTextView text20 = (AppCompatTextView) bindings[20];
          StretchTextView stretch19 = (StretchTextView) bindings[19];
          ConstraintLayout layout3 = (ConstraintLayout) bindings[3];
          RecyclerView recycler10 = (RecyclerView) bindings[10];
          StretchTextView stretch8 = (StretchTextView) bindings[8];
          Guideline guide4 = (Guideline) bindings[4];
          AppCompatTextView text14 = (AppCompatTextView) bindings[14];
          AppCompatTextView text9 = (AppCompatTextView) bindings[9];
          AppCompatTextView text26 = (AppCompatTextView) bindings[26];
          AppCompatTextView text25 = (AppCompatTextView) bindings[25];
          Guideline guide22 = (Guideline) bindings[22];
          AppCompatImageView image24 = (AppCompatImageView) bindings[24];
          ConstraintLayout layout21 = (ConstraintLayout) bindings[21];
          AppCompatTextView text23 = (AppCompatTextView) bindings[23];
          StretchListBinding binding = new StretchListBinding(component, view, layout1, text16, text17, view18, text6,
              view11, text20, stretch19, recycler10);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for dialog_recommend_shopping_cart is invalid. Received: " + tag);
      }
      case 88: {
        if ("layout/dialog_rename_avatar_0".equals(tag)) {
          // Fourteen slots, 0..13. The constructor takes twelve views in a fixed order, and
          // guide13 is among them.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 14, null, EditCardFormBinding.sViewsWithIds);
          AppCompatImageView image2 = (AppCompatImageView) bindings[2];
          AppCompatTextView text3 = (AppCompatTextView) bindings[3];
          Guideline guide1 = (Guideline) bindings[1];
          AppCompatEditText edit9 = (AppCompatEditText) bindings[9];
          AppCompatImageView image7 = (AppCompatImageView) bindings[7];
          ConstraintLayout layout6 = (ConstraintLayout) bindings[6];
          AppCompatTextView text8 = (AppCompatTextView) bindings[8];
          AppCompatImageView image12 = (AppCompatImageView) bindings[12];
          AppCompatTextView text4 = (AppCompatTextView) bindings[4];
          AppCompatTextView text5 = (AppCompatTextView) bindings[5];
          AppCompatTextView text10 = (AppCompatTextView) bindings[10];
          Guideline guide13 = (Guideline) bindings[13];
          CardView card11 = (CardView) bindings[11];
          EditCardFormBinding binding = new EditCardFormBinding(component, view, image2, text3, edit9, layout6, image12,
              text4, text5, text10, guide13, card11);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for dialog_rename_avatar is invalid. Received: " + tag);
      }
      case 89: {
        if ("layout/dialog_setting_wallpaper_0".equals(tag)) {
          // The root of this layout is a RoundCornerConstrainLayout, not a ConstraintLayout, and
          // the cast at index 0 reflects that.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 10, null, PanelItemBindingImpl.sViewsWithIds);
          AppCompatTextView text9 = (AppCompatTextView) bindings[9];
          AppCompatTextView text3 = (AppCompatTextView) bindings[3];
          AppCompatTextView text6 = (AppCompatTextView) bindings[6];
          AppCompatImageView image8 = (AppCompatImageView) bindings[8];
          AppCompatImageView image2 = (AppCompatImageView) bindings[2];
          AppCompatImageView image5 = (AppCompatImageView) bindings[5];
          ConstraintLayout layout7 = (ConstraintLayout) bindings[7];
          ConstraintLayout layout1 = (ConstraintLayout) bindings[1];
          ConstraintLayout layout4 = (ConstraintLayout) bindings[4];
          PanelItemBindingImpl binding = new PanelItemBindingImpl(component, view, layout7, layout1, layout4);
          binding.mDirtyFlags = -1L;
          ((RoundCornerConstrainLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for dialog_setting_wallpaper is invalid. Received: " + tag);
      }
      case 90: {
        if ("layout/dialog_setting_wallpaper_loading_0".equals(tag)) {
          // Four slots. Only image2 reaches the binding, and the root is again a
          // RoundCornerConstrainLayout.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, ImageBinding2.sViewsWithIds);
          Guideline guide1 = (Guideline) bindings[1];
          AppCompatImageView image2 = (AppCompatImageView) bindings[2];
          AppCompatTextView text3 = (AppCompatTextView) bindings[3];
          ImageBinding2 binding = new ImageBinding2(component, view, image2);
          binding.mDirtyFlags = -1L;
          ((RoundCornerConstrainLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for dialog_setting_wallpaper_loading is invalid. Received: " + tag);
      }
      case 91: {
        if ("layout/dialog_shopping_cart_0".equals(tag)) {
          // With a non-null sIncludes table, l() fills slots 3 and 4 with child bindings for the
          // included layouts, not plain views. That is why those slots are cast to
          // IconRowBaseBinding.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 21, ShoppingPageBinding.sIncludes,
              ShoppingPageBinding.sViewsWithIds);
          AppCompatImageView image6 = (AppCompatImageView) bindings[6];
          ConstraintLayout layout5 = (ConstraintLayout) bindings[5];
          IconRowBaseBinding row4 = (IconRowBaseBinding) bindings[4];
          View view10 = (View) bindings[10];
          Guideline guide11 = (Guideline) bindings[11];
          ConstraintLayout layout2 = (ConstraintLayout) bindings[2];
          AppCompatTextView text14 = (AppCompatTextView) bindings[14];
          StretchTextView stretch12 = (StretchTextView) bindings[12];
          ConstraintLayout layout1 = (ConstraintLayout) bindings[1];
          RecyclerView recycler9 = (RecyclerView) bindings[9];
          StretchTextView stretch8 = (StretchTextView) bindings[8];
          Guideline guide7 = (Guideline) bindings[7];
          IconRowBaseBinding row3 = (IconRowBaseBinding) bindings[3];
          AppCompatTextView text13 = (AppCompatTextView) bindings[13];
          AppCompatTextView text20 = (AppCompatTextView) bindings[20];
          AppCompatTextView text19 = (AppCompatTextView) bindings[19];
          Guideline guide16 = (Guideline) bindings[16];
          AppCompatImageView image18 = (AppCompatImageView) bindings[18];
          ConstraintLayout layout15 = (ConstraintLayout) bindings[15];
          AppCompatTextView text17 = (AppCompatTextView) bindings[17];
          ShoppingPageBinding binding = new ShoppingPageBinding(component, view, layout5, row4, view10, layout2, text14,
              stretch12, layout1, recycler9, row3, text13, text20, text19, layout15, text17);
          binding.mDirtyFlags = -1L;
          // Each included binding's m field is pointed at this parent so that changes in the child
          // can reach the outer binding. A null include is skipped.
          ViewDataBinding firstInclude = binding.primaryInclude;
          if (firstInclude != null) {
            firstInclude.m = binding;
          }
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.contentLayout.setTag(null);
          binding.containerLayout.setTag(null);
          // The second include is linked after the root, content and container tags are cleared.
          // Both links must exist before j() runs the first binding pass.
          ViewDataBinding secondInclude = binding.secondaryInclude;
          if (secondInclude != null) {
            secondInclude.m = binding;
          }
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for dialog_shopping_cart is invalid. Received: " + tag);
      }
      case 92: {
        if ("layout/diy_edit_container_0".equals(tag)) {
          // Slot 1 holds the included TextInputBinding produced from PhotoTextBinding.sIncludes.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, PhotoTextBinding.sIncludes,
              PhotoTextBinding.sViewsWithIds);
          GLImageView glImage2 = (GLImageView) bindings[2];
          ShapeContainerView shapes3 = (ShapeContainerView) bindings[3];
          TextInputBinding input1 = (TextInputBinding) bindings[1];
          PhotoTextBinding binding = new PhotoTextBinding(component, view, glImage2, shapes3, input1);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          // The parent link is set only when the include resolved, the same rule as in case 91.
          ViewDataBinding included = binding.textInputBinding;
          if (included != null) {
            included.m = binding;
          }
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for diy_edit_container is invalid. Received: " + tag);
      }
      case 93: {
        if ("layout/diy_element_container_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, TabPagerBinding3.sViewsWithIds);
          RecyclerView recycler3 = (RecyclerView) bindings[3];
          View view1 = (View) bindings[1];
          TabLayout tabs2 = (TabLayout) bindings[2];
          ATViewPager pager4 = (ATViewPager) bindings[4];
          TabPagerBinding3 binding = new TabPagerBinding3(component, view, recycler3, view1, tabs2, pager4);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for diy_element_container is invalid. Received: " + tag);
      }
      case 94: {
        if ("layout/diy_sticker_title_bar_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, CardBinding2.sViewsWithIds);
          AppCompatImageView image1 = (AppCompatImageView) bindings[1];
          Guideline guide2 = (Guideline) bindings[2];
          AppCompatImageView image4 = (AppCompatImageView) bindings[4];
          AppCompatTextView text5 = (AppCompatTextView) bindings[5];
          ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
          AppCompatImageView image3 = (AppCompatImageView) bindings[3];
          // This constructor also takes the view first and the component last. Line 705 clears the
          // root's tag through rootLayout, which is the layout0 from index 0.
          CardBinding2 binding = new CardBinding2(view, image1, image4, image3, text5, layout0, component);
          binding.mDirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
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
          // Slot 1 is the included TextInputBinding, which is linked to this parent below.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, ItemAddTextBinding.sIncludes,
              ItemAddTextBinding.sViewsWithIds);
          AppCompatImageView image3 = (AppCompatImageView) bindings[3];
          AppCompatTextView text4 = (AppCompatTextView) bindings[4];
          Guideline guide2 = (Guideline) bindings[2];
          TextInputBinding input1 = (TextInputBinding) bindings[1];
          ItemAddTextBinding binding = new ItemAddTextBinding(component, view, image3, text4, input1);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          ViewDataBinding included = binding.textInputBinding;
          if (included != null) {
            included.m = binding;
          }
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_add_text is invalid. Received: " + tag);
      }
      case 97: {
        if ("layout/fragment_avatar_banner_0".equals(tag)) {
          // Three slots: the root, a RecyclerView at 1 and a plain View at 2.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, ListBindingImpl.sViewsWithIds);
          View view2 = (View) bindings[2];
          RecyclerView recycler1 = (RecyclerView) bindings[1];
          ListBindingImpl binding = new ListBindingImpl(component, view, view2, recycler1);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_avatar_banner is invalid. Received: " + tag);
      }
      case 98: {
        if ("layout/fragment_avatar_gallery_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, FrameRecyclerBinding.sViewsWithIds);
          FrameLayout frame5 = (FrameLayout) bindings[5];
          AppCompatTextView text3 = (AppCompatTextView) bindings[3];
          Guideline guide1 = (Guideline) bindings[1];
          RecyclerView recycler4 = (RecyclerView) bindings[4];
          AppCompatTextView text2 = (AppCompatTextView) bindings[2];
          // The argument order here is view, frame5, text3, recycler4, component, with the
          // component last as in cases 83 and 94.
          FrameRecyclerBinding binding = new FrameRecyclerBinding(view, frame5, text3, recycler4, component);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_avatar_gallery is invalid. Received: " + tag);
      }
      case 99: {
        if ("layout/fragment_avatar_slide_0".equals(tag)) {
          // Five slots. The two image views at 1 and 2 are only type-checked, and the constructor
          // receives view3 and view4.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, TwoViewBinding.sViewsWithIds);
          View view3 = (View) bindings[3];
          View view4 = (View) bindings[4];
          AppCompatImageView image2 = (AppCompatImageView) bindings[2];
          AppCompatImageView image1 = (AppCompatImageView) bindings[1];
          TwoViewBinding binding = new TwoViewBinding(component, view, view3, view4);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_avatar_slide is invalid. Received: " + tag);
      }
      case 100: {
        if ("layout/fragment_black_coin_title_bar_0".equals(tag)) {
          return new CoinsPopItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_black_coin_title_bar is invalid. Received: " + tag);
      }
    }
      // Reached only for ids that no case handles, so the ids here cover just 51..100.
      return null;
  }


  /**
   * Creates the binding for the layouts numbered 101 to 150 after checking the root view's tag.
   * Returns null for any other layout number.
   */
  private static ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view, int layoutId, Object tag) {
    // Each case first compares the tag with the expected layout tag string. A null tag also fails
    // the check and throws IllegalArgumentException, with a message built from the received tag.
    switch (layoutId) {
      case 101:
        // equals is called on the string literal, so a null tag gives false instead of a
        // NullPointerException.
        if (!"layout/fragment_black_main_title_bar_0".equals(tag)) {
          String message = "The tag for fragment_black_main_title_bar is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // Layouts with no extra view setup build the binding straight from the view. All later
        // wiring is left to that binding's constructor.
        return new FragmentBlackMainTitleBarBinding(component, view);
      case 102:
        {
          if (!"layout/fragment_challenge_first_commit_app_style_0".equals(tag)) {
            String message = a_2.h(tag,
                "The tag for fragment_challenge_first_commit_app_style is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          // This local is never read. mapBindings takes the static field directly.
          Object viewsWithIds = FragmentChallengeFirstCommitAppStyleBinding.viewsWithIds;
          // The count 15 is the size of the mapped array, so indexes 0 to 14 are valid. Raising a
          // cast index to 15 or more would go past the end.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 15, null, FragmentChallengeFirstCommitAppStyleBinding.viewsWithIds);
          // Many of these locals are never passed to the constructor. Only the root at slot 0 and
          // the view at slot 8 reach it, but every cast still runs. A view of the wrong type at
          // any slot fails here with ClassCastException.
          Guideline guidelineAt5 = (Guideline) bindings[5];
          Guideline guidelineAt1 = (Guideline) bindings[1];
          AppCompatImageView imageAt6 = (AppCompatImageView) bindings[6];
          LottieAnimationView lottieAt14 = (LottieAnimationView) bindings[14];
          AppCompatImageView imageAt11 = (AppCompatImageView) bindings[11];
          AppCompatImageView imageAt7 = (AppCompatImageView) bindings[7];
          AppCompatImageView imageAt10 = (AppCompatImageView) bindings[10];
          Guideline guidelineAt4 = (Guideline) bindings[4];
          Guideline guidelineAt2 = (Guideline) bindings[2];
          AppCompatImageView imageAt9 = (AppCompatImageView) bindings[9];
          ConstraintLayout root = (ConstraintLayout) bindings[0];
          AppCompatTextView textAt13 = (AppCompatTextView) bindings[13];
          AppCompatTextView textAt12 = (AppCompatTextView) bindings[12];
          View viewAt8 = (View) bindings[8];
          Guideline guidelineAt3 = (Guideline) bindings[3];
          // The arguments to this constructor are in a different order from the other layouts:
          // view first, component last, and the text at slot 1 before the recycler at slot 2.
          FragmentChallengeFirstCommitAppStyleBinding binding = new FragmentChallengeFirstCommitAppStyleBinding(component, view, root, viewAt8);
          // Setting the flag word to -1L turns on all 64 bits. Every binding here does this before
          // j() runs, so no bit starts out clear.
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) binding.rootLayout).setTag(null);
          // setRootTag and j() come last in every case, after all views and include links are in
          // place.
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 103:
        {
          if (!"layout/fragment_challenge_first_commit_function_entry_style_0".equals(tag)) {
            String message = a_2.h(tag,
                "The tag for fragment_challenge_first_commit_function_entry_style is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = FragmentChallengeFirstCommitFunctionEntryStyleBinding.viewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 12, null, FragmentChallengeFirstCommitFunctionEntryStyleBinding.viewsWithIds);
          View viewAt1 = (View) bindings[1];
          LottieAnimationView lottieAt11 = (LottieAnimationView) bindings[11];
          AppCompatImageView imageAt8 = (AppCompatImageView) bindings[8];
          View viewAt3 = (View) bindings[3];
          AppCompatImageView imageAt7 = (AppCompatImageView) bindings[7];
          AppCompatImageView imageAt6 = (AppCompatImageView) bindings[6];
          ConstraintLayout root = (ConstraintLayout) bindings[0];
          AppCompatTextView textAt10 = (AppCompatTextView) bindings[10];
          AppCompatTextView textAt9 = (AppCompatTextView) bindings[9];
          View viewAt5 = (View) bindings[5];
          View viewAt2 = (View) bindings[2];
          AppCompatTextView textAt4 = (AppCompatTextView) bindings[4];
          FragmentChallengeFirstCommitFunctionEntryStyleBinding binding = new FragmentChallengeFirstCommitFunctionEntryStyleBinding(component, view, viewAt1, viewAt3, root, viewAt5, viewAt2);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 104:
        {
          if (!"layout/fragment_challenge_first_commit_function_tab_style_0".equals(tag)) {
            String message = a_2.h(tag,
                "The tag for fragment_challenge_first_commit_function_tab_style is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = FragmentChallengeFirstCommitFunctionTabStyleBinding.viewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 12, null, FragmentChallengeFirstCommitFunctionTabStyleBinding.viewsWithIds);
          Guideline guidelineAt1 = (Guideline) bindings[1];
          Guideline guidelineAt2 = (Guideline) bindings[2];
          AppCompatImageView imageAt3 = (AppCompatImageView) bindings[3];
          LottieAnimationView lottieAt11 = (LottieAnimationView) bindings[11];
          AppCompatImageView imageAt8 = (AppCompatImageView) bindings[8];
          View viewAt4 = (View) bindings[4];
          AppCompatImageView imageAt7 = (AppCompatImageView) bindings[7];
          AppCompatImageView imageAt6 = (AppCompatImageView) bindings[6];
          ConstraintLayout root = (ConstraintLayout) bindings[0];
          AppCompatTextView textAt10 = (AppCompatTextView) bindings[10];
          AppCompatTextView textAt9 = (AppCompatTextView) bindings[9];
          View viewAt5 = (View) bindings[5];
          FragmentChallengeFirstCommitFunctionTabStyleBinding binding = new FragmentChallengeFirstCommitFunctionTabStyleBinding(component, view, viewAt4, root, viewAt5);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 105:
        {
          if (!"layout/fragment_challenge_first_commit_game_style_0".equals(tag)) {
            String message = a_2.h(tag,
                "The tag for fragment_challenge_first_commit_game_style is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = FragmentChallengeFirstCommitGameStyleBinding.viewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 14, null, FragmentChallengeFirstCommitGameStyleBinding.viewsWithIds);
          Guideline guidelineAt1 = (Guideline) bindings[1];
          View viewAt2 = (View) bindings[2];
          LottieAnimationView lottieAt13 = (LottieAnimationView) bindings[13];
          AppCompatImageView imageAt10 = (AppCompatImageView) bindings[10];
          AppCompatImageView imageAt6 = (AppCompatImageView) bindings[6];
          AppCompatImageView imageAt9 = (AppCompatImageView) bindings[9];
          View viewAt5 = (View) bindings[5];
          View viewAt3 = (View) bindings[3];
          AppCompatImageView imageAt8 = (AppCompatImageView) bindings[8];
          ConstraintLayout root = (ConstraintLayout) bindings[0];
          AppCompatTextView textAt12 = (AppCompatTextView) bindings[12];
          AppCompatTextView textAt11 = (AppCompatTextView) bindings[11];
          View viewAt7 = (View) bindings[7];
          View viewAt4 = (View) bindings[4];
          FragmentChallengeFirstCommitGameStyleBinding binding = new FragmentChallengeFirstCommitGameStyleBinding(component, view, viewAt2, viewAt5, viewAt3, root, viewAt7, viewAt4);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 106:
        {
          if (!"layout/fragment_challenge_first_commit_tab_style_0".equals(tag)) {
            String message = a_2.h(tag,
                "The tag for fragment_challenge_first_commit_tab_style is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = FragmentChallengeFirstCommitTabStyleBinding.viewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 16, null, FragmentChallengeFirstCommitTabStyleBinding.viewsWithIds);
          View viewAt5 = (View) bindings[5];
          View viewAt4 = (View) bindings[4];
          View viewAt3 = (View) bindings[3];
          Guideline guidelineAt1 = (Guideline) bindings[1];
          LottieAnimationView lottieAt15 = (LottieAnimationView) bindings[15];
          AppCompatImageView imageAt12 = (AppCompatImageView) bindings[12];
          View viewAt7 = (View) bindings[7];
          AppCompatImageView imageAt11 = (AppCompatImageView) bindings[11];
          Guideline guidelineAt2 = (Guideline) bindings[2];
          AppCompatImageView imageAt10 = (AppCompatImageView) bindings[10];
          ConstraintLayout root = (ConstraintLayout) bindings[0];
          AppCompatTextView textAt14 = (AppCompatTextView) bindings[14];
          AppCompatTextView textAt13 = (AppCompatTextView) bindings[13];
          View viewAt9 = (View) bindings[9];
          AppCompatTextView textAt8 = (AppCompatTextView) bindings[8];
          View viewAt6 = (View) bindings[6];
          // This constructor also takes component last and view first, unlike most layouts in this
          // switch. Swapping the order to match the others would not compile.
          FragmentChallengeFirstCommitTabStyleBinding binding = new FragmentChallengeFirstCommitTabStyleBinding(view, viewAt5, viewAt4, viewAt3, viewAt7, viewAt9, viewAt6, root, component);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 107:
        if (!"layout/fragment_challenge_match_0".equals(tag)) {
          String message = "The tag for fragment_challenge_match is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new FragmentChallengeMatchBinding(component, view);
      case 108:
        if (!"layout/fragment_claim_coin_0".equals(tag)) {
          String message = "The tag for fragment_claim_coin is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new FragmentClaimCoinBinding(component, view);
      case 109:
        if (!"layout/fragment_claim_coin_animated_0".equals(tag)) {
          String message = "The tag for fragment_claim_coin_animated is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new FragmentClaimCoinAnimatedBinding(component, view);
      case 110:
        if (!"layout/fragment_claim_coin_button_style_0".equals(tag)) {
          String message = "The tag for fragment_claim_coin_button_style is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new FragmentClaimCoinButtonStyleBinding(component, view);
      case 111:
        if (!"layout/fragment_clothes_color_guide_0".equals(tag)) {
          String message = "The tag for fragment_clothes_color_guide is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new FragmentClothesColorGuideBinding(component, view);
      case 112:
        if (!"layout/fragment_coin_center_opt_0".equals(tag)) {
          String message = "The tag for fragment_coin_center_opt is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new FragmentCoinCenterOptBinding(component, view);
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
        return new FragmentCoinEntryGameStyleBinding(component, view);
      case 115:
        if (!"layout/fragment_coin_loop_reward_0".equals(tag)) {
          String message = "The tag for fragment_coin_loop_reward is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new FragmentCoinLoopRewardBinding(component, view);
      case 116:
        if (!"layout/fragment_coin_loop_reward_button_style_0".equals(tag)) {
          String message = "The tag for fragment_coin_loop_reward_button_style is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new FragmentCoinLoopRewardButtonStyleBinding(component, view);
      case 117:
        if (!"layout/fragment_common_title_bar_0".equals(tag)) {
          String message = "The tag for fragment_common_title_bar is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new FragmentCommonTitleBarBinding(component, view);
      case 118:
        if (!"layout/fragment_dialog_exchange_confirm_0".equals(tag)) {
          String message = "The tag for fragment_dialog_exchange_confirm is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new FragmentDialogExchangeConfirmBinding(component, view);
      case 119:
        if (!"layout/fragment_dialog_save_photo_edit_0".equals(tag)) {
          String message = "The tag for fragment_dialog_save_photo_edit is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new FragmentDialogSavePhotoEditBinding(component, view);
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
        return new FragmentDiamondTitleBarBinding(component, view);
      case 122:
        if (!"layout/fragment_diy_element_page_0".equals(tag)) {
          String message = "The tag for fragment_diy_element_page is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new FragmentDiyElementPageBinding(component, view);
      case 123:
        if (!"layout/fragment_first_pay_reward_0".equals(tag)) {
          String message = "The tag for fragment_first_pay_reward is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new FragmentFirstPayRewardBinding(component, view);
      case 124:
        if (!"layout/fragment_game_distribute_0".equals(tag)) {
          String message = "The tag for fragment_game_distribute is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new FragmentGameDistributeBinding(component, view);
      case 125:
        if (!"layout/fragment_game_exit_0".equals(tag)) {
          String message = "The tag for fragment_game_exit is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new FragmentGameExitBinding(component, view);
      case 126:
        if (!"layout/fragment_game_rating_0".equals(tag)) {
          String message = "The tag for fragment_game_rating is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new FragmentGameRatingBinding(component, view);
      case 127:
        if (!"layout/fragment_get_more_coins_0".equals(tag)) {
          String message = "The tag for fragment_get_more_coins is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new FragmentGetMoreCoinsBinding(component, view);
      case 128:
        if (!"layout/fragment_get_more_diamonds_0".equals(tag)) {
          String message = "The tag for fragment_get_more_diamonds is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new FragmentGetMoreDiamondsBinding(component, view);
      case 129:
        if (!"layout/fragment_guidance_app_style_0".equals(tag)) {
          String message = "The tag for fragment_guidance_app_style is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new FragmentGuidanceAppStyleBinding(component, view);
      case 130:
        if (!"layout/fragment_guidance_default_0".equals(tag)) {
          String message = "The tag for fragment_guidance_default is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new FragmentGuidanceDefaultBinding(component, view);
      case 131:
        if (!"layout/fragment_guidance_function_entry_0".equals(tag)) {
          String message = "The tag for fragment_guidance_function_entry is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new FragmentGuidanceFunctionEntryBinding(component, view);
      case 132:
        {
          if (!"layout/fragment_guidance_function_tab_0".equals(tag)) {
            String message = "The tag for fragment_guidance_function_tab is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          Object includedLayouts = FragmentGuidanceFunctionTabBinding.includedLayouts;
          // This layout passes both the included-layout table and the id table to mapBindings.
          // Include bindings then come back in the array as binding objects, not as raw views,
          // which is why slots 1 to 7 are cast to include binding types.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 9, FragmentGuidanceFunctionTabBinding.includedLayouts, FragmentGuidanceFunctionTabBinding.viewsWithIds);
          GuidanceFunctionTabFirstIncludeBinding firstPart = (GuidanceFunctionTabFirstIncludeBinding) bindings[3];
          GuidanceFunctionTabSecondIncludeBinding secondPart = (GuidanceFunctionTabSecondIncludeBinding) bindings[4];
          GuidanceFunctionTabThirdIncludeBinding thirdPart = (GuidanceFunctionTabThirdIncludeBinding) bindings[2];
          Guideline guidelineAt8 = (Guideline) bindings[8];
          GuidanceFunctionTabFourthIncludeBinding fourthPart = (GuidanceFunctionTabFourthIncludeBinding) bindings[6];
          GuidanceFunctionTabFifthIncludeBinding fifthPart = (GuidanceFunctionTabFifthIncludeBinding) bindings[7];
          GuidanceCommonIncludeBinding commonPart = (GuidanceCommonIncludeBinding) bindings[1];
          GuidanceFunctionTabSixthIncludeBinding sixthPart = (GuidanceFunctionTabSixthIncludeBinding) bindings[5];
          FragmentGuidanceFunctionTabBinding binding = new FragmentGuidanceFunctionTabBinding(component, view, firstPart, secondPart, thirdPart, guidelineAt8, fourthPart, fifthPart, commonPart, sixthPart);
          binding.dirtyFlags = -1L;
          // Each included child may be null, so every parent link is set behind its own null
          // check. Leaving one out would throw for a layout variant that omits that include.
          ViewDataBinding firstChild = binding.firstInclude;
          if (firstChild != null) {
            firstChild.m = binding;
          }
          ((ConstraintLayout) bindings[0]).setTag(null);
          ViewDataBinding secondChild = binding.secondInclude;
          if (secondChild != null) {
            secondChild.m = binding;
          }
          ViewDataBinding thirdChild = binding.thirdInclude;
          if (thirdChild != null) {
            thirdChild.m = binding;
          }
          ViewDataBinding fourthChild = binding.fourthInclude;
          if (fourthChild != null) {
            fourthChild.m = binding;
          }
          ViewDataBinding fifthChild = binding.fifthInclude;
          if (fifthChild != null) {
            fifthChild.m = binding;
          }
          ViewDataBinding commonChild = binding.commonInclude;
          if (commonChild != null) {
            commonChild.m = binding;
          }
          ViewDataBinding sixthChild = binding.sixthInclude;
          if (sixthChild != null) {
            sixthChild.m = binding;
          }
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 133:
        {
          if (!"layout/fragment_guidance_game_style_0".equals(tag)) {
            String message = "The tag for fragment_guidance_game_style is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          Object includedLayouts = FragmentGuidanceGameStyleBinding.includedLayouts;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, FragmentGuidanceGameStyleBinding.includedLayouts, FragmentGuidanceGameStyleBinding.viewsWithIds);
          GuidanceGameStyleFirstIncludeBinding firstPart = (GuidanceGameStyleFirstIncludeBinding) bindings[4];
          GuidanceGameStyleSecondIncludeBinding secondPart = (GuidanceGameStyleSecondIncludeBinding) bindings[5];
          GuidanceGameStyleThirdIncludeBinding thirdPart = (GuidanceGameStyleThirdIncludeBinding) bindings[2];
          Guideline guidelineAt7 = (Guideline) bindings[7];
          GuidanceGameStyleFourthIncludeBinding fourthPart = (GuidanceGameStyleFourthIncludeBinding) bindings[3];
          GuidanceCommonIncludeBinding commonPart = (GuidanceCommonIncludeBinding) bindings[1];
          GuidanceGameStyleFifthIncludeBinding fifthPart = (GuidanceGameStyleFifthIncludeBinding) bindings[6];
          FragmentGuidanceGameStyleBinding binding = new FragmentGuidanceGameStyleBinding(component, view, firstPart, secondPart, thirdPart, guidelineAt7, fourthPart, commonPart, fifthPart);
          binding.dirtyFlags = -1L;
          ViewDataBinding firstChild = binding.firstInclude;
          if (firstChild != null) {
            firstChild.m = binding;
          }
          ViewDataBinding secondChild = binding.secondInclude;
          if (secondChild != null) {
            secondChild.m = binding;
          }
          ((ConstraintLayout) bindings[0]).setTag(null);
          ViewDataBinding thirdChild = binding.thirdInclude;
          if (thirdChild != null) {
            thirdChild.m = binding;
          }
          ViewDataBinding fourthChild = binding.fourthInclude;
          if (fourthChild != null) {
            fourthChild.m = binding;
          }
          ViewDataBinding commonChild = binding.commonInclude;
          if (commonChild != null) {
            commonChild.m = binding;
          }
          ViewDataBinding fifthChild = binding.fifthInclude;
          if (fifthChild != null) {
            fifthChild.m = binding;
          }
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 134:
        {
          if (!"layout/fragment_guidance_recommend_0".equals(tag)) {
            String message = "The tag for fragment_guidance_recommend is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          Object includedLayouts = FragmentGuidanceRecommendBinding.includedLayouts;
          // Unlike 132, 133 and 135, no id table is passed here, only the included-layout table.
          // All five slots 1 to 5 are include bindings.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, FragmentGuidanceRecommendBinding.includedLayouts, null);
          GuidanceRecommendFirstIncludeBinding firstPart = (GuidanceRecommendFirstIncludeBinding) bindings[1];
          GuidanceRecommendSecondIncludeBinding secondPart = (GuidanceRecommendSecondIncludeBinding) bindings[2];
          GuidanceRecommendThirdIncludeBinding thirdPart = (GuidanceRecommendThirdIncludeBinding) bindings[5];
          GuidanceRecommendFourthIncludeBinding fourthPart = (GuidanceRecommendFourthIncludeBinding) bindings[4];
          GuidanceRecommendFifthIncludeBinding fifthPart = (GuidanceRecommendFifthIncludeBinding) bindings[3];
          FragmentGuidanceRecommendBinding binding = new FragmentGuidanceRecommendBinding(component, view, firstPart, secondPart, thirdPart, fourthPart, fifthPart);
          binding.dirtyFlags = -1L;
          ViewDataBinding firstChild = binding.firstInclude;
          if (firstChild != null) {
            firstChild.m = binding;
          }
          ViewDataBinding secondChild = binding.secondInclude;
          if (secondChild != null) {
            secondChild.m = binding;
          }
          ViewDataBinding thirdChild = binding.thirdInclude;
          if (thirdChild != null) {
            thirdChild.m = binding;
          }
          ViewDataBinding fourthChild = binding.fourthInclude;
          if (fourthChild != null) {
            fourthChild.m = binding;
          }
          ViewDataBinding fifthChild = binding.fifthInclude;
          if (fifthChild != null) {
            fifthChild.m = binding;
          }
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 135:
        {
          if (!"layout/fragment_guidance_tab_0".equals(tag)) {
            String message = "The tag for fragment_guidance_tab is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          Object includedLayouts = FragmentGuidanceTabBinding.includedLayouts;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, FragmentGuidanceTabBinding.includedLayouts, FragmentGuidanceTabBinding.viewsWithIds);
          GuidanceTabFirstIncludeBinding firstPart = (GuidanceTabFirstIncludeBinding) bindings[4];
          GuidanceTabSecondIncludeBinding secondPart = (GuidanceTabSecondIncludeBinding) bindings[5];
          GuidanceTabThirdIncludeBinding thirdPart = (GuidanceTabThirdIncludeBinding) bindings[3];
          Guideline guidelineAt7 = (Guideline) bindings[7];
          GuidanceTabFourthIncludeBinding fourthPart = (GuidanceTabFourthIncludeBinding) bindings[2];
          GuidanceCommonIncludeBinding commonPart = (GuidanceCommonIncludeBinding) bindings[1];
          GuidanceTabFifthIncludeBinding fifthPart = (GuidanceTabFifthIncludeBinding) bindings[6];
          FragmentGuidanceTabBinding binding = new FragmentGuidanceTabBinding(component, view, firstPart, secondPart, thirdPart, guidelineAt7, fourthPart, commonPart, fifthPart);
          binding.dirtyFlags = -1L;
          ViewDataBinding firstChild = binding.firstInclude;
          if (firstChild != null) {
            firstChild.m = binding;
          }
          ViewDataBinding secondChild = binding.secondInclude;
          if (secondChild != null) {
            secondChild.m = binding;
          }
          ((ConstraintLayout) bindings[0]).setTag(null);
          ViewDataBinding thirdChild = binding.thirdInclude;
          if (thirdChild != null) {
            thirdChild.m = binding;
          }
          ViewDataBinding fourthChild = binding.fourthInclude;
          if (fourthChild != null) {
            fourthChild.m = binding;
          }
          ViewDataBinding commonChild = binding.commonInclude;
          if (commonChild != null) {
            commonChild.m = binding;
          }
          ViewDataBinding fifthChild = binding.fifthInclude;
          if (fifthChild != null) {
            fifthChild.m = binding;
          }
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 136:
        {
          if (!"layout/fragment_guide_instagram_0".equals(tag)) {
            String message = "The tag for fragment_guide_instagram is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = FragmentGuideInstagramBinding.viewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, FragmentGuideInstagramBinding.viewsWithIds);
          CardView cardAt6 = (CardView) bindings[6];
          TextView textAt2 = (TextView) bindings[2];
          TextView textAt1 = (TextView) bindings[1];
          AppCompatImageView imageAt5 = (AppCompatImageView) bindings[5];
          RoundCornerImageView roundImageAt4 = (RoundCornerImageView) bindings[4];
          TextView textAt3 = (TextView) bindings[3];
          FragmentGuideInstagramBinding binding = new FragmentGuideInstagramBinding(component, view, textAt2, textAt1, textAt3);
          binding.dirtyFlags = -1L;
          // The three text views at slots 2, 1 and 3 also have their tags cleared, along with the
          // root at slot 0.
          binding.firstTextView.setTag(null);
          binding.secondTextView.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.thirdTextView.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 137:
        {
          if (!"layout/fragment_home_app_style_0".equals(tag)) {
            String message = "The tag for fragment_home_app_style is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = FragmentHomeAppStyleBinding.viewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 23, null, FragmentHomeAppStyleBinding.viewsWithIds);
          AppCompatImageView imageAt6 = (AppCompatImageView) bindings[6];
          CardView cardAt9 = (CardView) bindings[9];
          AppCompatTextView textAt10 = (AppCompatTextView) bindings[10];
          CardView cardAt7 = (CardView) bindings[7];
          AppCompatTextView textAt8 = (AppCompatTextView) bindings[8];
          CardView cardAt11 = (CardView) bindings[11];
          AppCompatTextView textAt12 = (AppCompatTextView) bindings[12];
          AppCompatImageView imageAt5 = (AppCompatImageView) bindings[5];
          RoundCornerImageView roundImageAt3 = (RoundCornerImageView) bindings[3];
          AppCompatImageView imageAt4 = (AppCompatImageView) bindings[4];
          CardView cardAt15 = (CardView) bindings[15];
          AppCompatTextView textAt16 = (AppCompatTextView) bindings[16];
          ConstraintLayout layoutAt17 = (ConstraintLayout) bindings[17];
          ConstraintLayout layoutAt19 = (ConstraintLayout) bindings[19];
          CardView cardAt13 = (CardView) bindings[13];
          AppCompatTextView textAt14 = (AppCompatTextView) bindings[14];
          TextView textAt18 = (TextView) bindings[18];
          TextView textAt20 = (TextView) bindings[20];
          ViewStub stubAt21 = (ViewStub) bindings[21];
          // Each ViewStub is wrapped in a ViewStubProxy before it reaches the constructor, so the
          // binding holds the proxy, not the raw stub.
          ViewStubProxy proxyAt21 = new ViewStubProxy(stubAt21);
          ViewStub stubAt22 = (ViewStub) bindings[22];
          ViewStubProxy proxyAt22 = new ViewStubProxy(stubAt22);
          Object rawAt2 = bindings[2];
          // Slot 2 may be null. The include binding is then left null instead of calling bind on a
          // null view, so the constructor can receive a null firstPart.
          HomeFirstIncludeBinding firstPart = rawAt2 != null ? HomeFirstIncludeBinding.bind((View) rawAt2) : null;
          Object rawAt1 = bindings[1];
          HomeSecondIncludeBinding secondPart = rawAt1 != null ? HomeSecondIncludeBinding.bind((View) rawAt1) : null;
          FragmentHomeAppStyleBinding binding = new FragmentHomeAppStyleBinding(component, view, imageAt6, cardAt9, cardAt7, cardAt11, imageAt5, roundImageAt3, cardAt15, layoutAt17,
              layoutAt19, cardAt13, proxyAt21, proxyAt22, firstPart, secondPart);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          // The two stub proxies get the new binding in their d field before setRootTag and j()
          // run. They wrap the ViewStubs at slots 21 and 22, which were read out of the mapped
          // array.
          binding.firstStub.d = binding;
          binding.secondStub.d = binding;
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 138:
        {
          if (!"layout/fragment_home_game_style_0".equals(tag)) {
            String message = "The tag for fragment_home_game_style is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = FragmentHomeGameStyleBinding.viewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 25, null, FragmentHomeGameStyleBinding.viewsWithIds);
          AppCompatImageView imageAt7 = (AppCompatImageView) bindings[7];
          CardView cardAt11 = (CardView) bindings[11];
          AppCompatTextView textAt12 = (AppCompatTextView) bindings[12];
          CardView cardAt9 = (CardView) bindings[9];
          AppCompatTextView textAt10 = (AppCompatTextView) bindings[10];
          CardView cardAt13 = (CardView) bindings[13];
          AppCompatTextView textAt14 = (AppCompatTextView) bindings[14];
          Guideline guidelineAt8 = (Guideline) bindings[8];
          AppCompatImageView imageAt6 = (AppCompatImageView) bindings[6];
          RoundCornerImageView roundImageAt4 = (RoundCornerImageView) bindings[4];
          CardView cardAt17 = (CardView) bindings[17];
          AppCompatTextView textAt18 = (AppCompatTextView) bindings[18];
          View viewAt5 = (View) bindings[5];
          View viewAt3 = (View) bindings[3];
          ConstraintLayout layoutAt19 = (ConstraintLayout) bindings[19];
          ConstraintLayout layoutAt21 = (ConstraintLayout) bindings[21];
          CardView cardAt15 = (CardView) bindings[15];
          AppCompatTextView textAt16 = (AppCompatTextView) bindings[16];
          TextView textAt20 = (TextView) bindings[20];
          TextView textAt22 = (TextView) bindings[22];
          ViewStub stubAt23 = (ViewStub) bindings[23];
          ViewStubProxy proxyAt23 = new ViewStubProxy(stubAt23);
          ViewStub stubAt24 = (ViewStub) bindings[24];
          ViewStubProxy proxyAt24 = new ViewStubProxy(stubAt24);
          Object rawAt2 = bindings[2];
          // Slots 2 and 1 may be null, and the matching include binding is then passed as null.
          HomeFirstIncludeBinding firstPart = rawAt2 != null ? HomeFirstIncludeBinding.bind((View) rawAt2) : null;
          Object rawAt1 = bindings[1];
          HomeSecondIncludeBinding secondPart = rawAt1 != null ? HomeSecondIncludeBinding.bind((View) rawAt1) : null;
          FragmentHomeGameStyleBinding binding = new FragmentHomeGameStyleBinding(component, view, imageAt7, cardAt11, cardAt9, cardAt13, imageAt6, roundImageAt4, cardAt17, viewAt5,
              viewAt3, layoutAt19, layoutAt21, cardAt15, proxyAt23, proxyAt24, firstPart, secondPart);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          // As in layout 137, both stub proxies get the binding before the root tag is set. Here
          // the stubs sit at slots 23 and 24.
          binding.firstStub.d = binding;
          binding.secondStub.d = binding;
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 139:
        if (!"layout/fragment_main_title_bar_0".equals(tag)) {
          String message = "The tag for fragment_main_title_bar is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new FragmentMainTitleBarBinding(component, view);
      case 140:
        if (!"layout/fragment_main_title_bar_app_style_0".equals(tag)) {
          String message = "The tag for fragment_main_title_bar_app_style is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new FragmentMainTitleBarAppStyleBinding(component, view);
      case 141:
        if (!"layout/fragment_main_title_bar_game_style_0".equals(tag)) {
          String message = "The tag for fragment_main_title_bar_game_style is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new FragmentMainTitleBarGameStyleBinding(component, view);
      case 142:
        {
          if (!"layout/fragment_named_avatar_gallery_0".equals(tag)) {
            String message = "The tag for fragment_named_avatar_gallery is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = FragmentNamedAvatarGalleryBinding.viewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, FragmentNamedAvatarGalleryBinding.viewsWithIds);
          FrameLayout frameAt3 = (FrameLayout) bindings[3];
          RecyclerView recyclerAt2 = (RecyclerView) bindings[2];
          AppCompatTextView textAt1 = (AppCompatTextView) bindings[1];
          FragmentNamedAvatarGalleryBinding binding = new FragmentNamedAvatarGalleryBinding(view, frameAt3, textAt1, recyclerAt2, component);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 143:
        if (!"layout/fragment_net_error_0".equals(tag)) {
          String message = "The tag for fragment_net_error is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new FragmentNetErrorBinding(component, view);
      case 144:
        {
          if (!"layout/fragment_new_game_distribute_0".equals(tag)) {
            String message = "The tag for fragment_new_game_distribute is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = FragmentNewGameDistributeBinding.viewsWithIds;
          // The array has 29 slots, indexes 0 to 28. The highest cast, slot 28, is the last one.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 29, null, FragmentNewGameDistributeBinding.viewsWithIds);
          AppCompatTextView textAt15 = (AppCompatTextView) bindings[15];
          OuterStrokeTextView strokeTextAt14 = (OuterStrokeTextView) bindings[14];
          View viewAt9 = (View) bindings[9];
          ConstraintLayout layoutAt5 = (ConstraintLayout) bindings[5];
          AppCompatTextView textAt7 = (AppCompatTextView) bindings[7];
          AppCompatTextView textAt8 = (AppCompatTextView) bindings[8];
          AppCompatTextView textAt6 = (AppCompatTextView) bindings[6];
          AppCompatImageView imageAt28 = (AppCompatImageView) bindings[28];
          AppCompatImageView imageAt12 = (AppCompatImageView) bindings[12];
          AppCompatImageView imageAt13 = (AppCompatImageView) bindings[13];
          AppCompatImageView imageAt16 = (AppCompatImageView) bindings[16];
          AppCompatImageView imageAt19 = (AppCompatImageView) bindings[19];
          AppCompatImageView imageAt20 = (AppCompatImageView) bindings[20];
          AppCompatImageView imageAt23 = (AppCompatImageView) bindings[23];
          AppCompatImageView imageAt24 = (AppCompatImageView) bindings[24];
          AppCompatImageView imageAt25 = (AppCompatImageView) bindings[25];
          AppCompatImageView imageAt21 = (AppCompatImageView) bindings[21];
          AppCompatImageView imageAt22 = (AppCompatImageView) bindings[22];
          AppCompatImageView imageAt17 = (AppCompatImageView) bindings[17];
          AppCompatImageView imageAt18 = (AppCompatImageView) bindings[18];
          Space spaceAt27 = (Space) bindings[27];
          ConstraintLayout layoutAt11 = (ConstraintLayout) bindings[11];
          AppCompatTextView textAt26 = (AppCompatTextView) bindings[26];
          AppCompatTextView textAt4 = (AppCompatTextView) bindings[4];
          AppCompatTextView textAt10 = (AppCompatTextView) bindings[10];
          AppCompatTextView textAt2 = (AppCompatTextView) bindings[2];
          View viewAt3 = (View) bindings[3];
          ConstraintLayout layoutAt1 = (ConstraintLayout) bindings[1];
          // Only some of the 28 non-root views are passed in. The rest are cast for type checking
          // only.
          FragmentNewGameDistributeBinding binding = new FragmentNewGameDistributeBinding(component, view, textAt15, strokeTextAt14, viewAt9, textAt7, textAt8, imageAt28, imageAt12, imageAt13, imageAt16,
              imageAt21, imageAt22, imageAt17, imageAt18, textAt26, textAt4, textAt2, viewAt3, layoutAt1);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 145:
        {
          if (!"layout/fragment_new_game_hint_0".equals(tag)) {
            String message = "The tag for fragment_new_game_hint is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = FragmentNewGameHintBinding.viewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 22, null, FragmentNewGameHintBinding.viewsWithIds);
          View viewAt9 = (View) bindings[9];
          ConstraintLayout layoutAt5 = (ConstraintLayout) bindings[5];
          AppCompatTextView textAt7 = (AppCompatTextView) bindings[7];
          AppCompatTextView textAt8 = (AppCompatTextView) bindings[8];
          AppCompatTextView textAt6 = (AppCompatTextView) bindings[6];
          AppCompatImageView imageAt19 = (AppCompatImageView) bindings[19];
          AppCompatImageView imageAt21 = (AppCompatImageView) bindings[21];
          CustomProgressView progressAt17 = (CustomProgressView) bindings[17];
          AppCompatImageView imageAt15 = (AppCompatImageView) bindings[15];
          Space spaceAt20 = (Space) bindings[20];
          AppCompatTextView textAt16 = (AppCompatTextView) bindings[16];
          AppCompatTextView textAt11 = (AppCompatTextView) bindings[11];
          AppCompatTextView textAt13 = (AppCompatTextView) bindings[13];
          AppCompatTextView textAt10 = (AppCompatTextView) bindings[10];
          AppCompatTextView textAt12 = (AppCompatTextView) bindings[12];
          AppCompatTextView textAt4 = (AppCompatTextView) bindings[4];
          AppCompatTextView textAt18 = (AppCompatTextView) bindings[18];
          AppCompatTextView textAt2 = (AppCompatTextView) bindings[2];
          View viewAt3 = (View) bindings[3];
          ConstraintLayout layoutAt1 = (ConstraintLayout) bindings[1];
          ConstraintLayout layoutAt14 = (ConstraintLayout) bindings[14];
          // The custom progress view at slot 17 is cast but not passed to the constructor.
          FragmentNewGameHintBinding binding = new FragmentNewGameHintBinding(component, view, viewAt9, textAt7, textAt8, imageAt19, imageAt21, spaceAt20, textAt11, textAt13,
              textAt12, textAt4, textAt2, viewAt3, layoutAt1, layoutAt14);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 146:
        {
          if (!"layout/fragment_new_game_score_result_0".equals(tag)) {
            String message = "The tag for fragment_new_game_score_result is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = FragmentNewGameScoreResultBinding.viewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 18, null, FragmentNewGameScoreResultBinding.viewsWithIds);
          Guideline guidelineAt1 = (Guideline) bindings[1];
          AppCompatImageView imageAt4 = (AppCompatImageView) bindings[4];
          AppCompatImageView imageAt9 = (AppCompatImageView) bindings[9];
          AppCompatImageView imageAt8 = (AppCompatImageView) bindings[8];
          AppCompatImageView imageAt12 = (AppCompatImageView) bindings[12];
          AppCompatImageView imageAt11 = (AppCompatImageView) bindings[11];
          Space spaceAt17 = (Space) bindings[17];
          AppCompatImageView imageAt16 = (AppCompatImageView) bindings[16];
          AppCompatImageView imageAt15 = (AppCompatImageView) bindings[15];
          AppCompatTextView textAt7 = (AppCompatTextView) bindings[7];
          AppCompatTextView textAt6 = (AppCompatTextView) bindings[6];
          AppCompatTextView textAt5 = (AppCompatTextView) bindings[5];
          AppCompatImageView imageAt14 = (AppCompatImageView) bindings[14];
          AppCompatImageView imageAt13 = (AppCompatImageView) bindings[13];
          View viewAt3 = (View) bindings[3];
          ConstraintLayout layoutAt2 = (ConstraintLayout) bindings[2];
          ConstraintLayout layoutAt10 = (ConstraintLayout) bindings[10];
          // Slot 17 (a Space) and several text views are cast but not handed to the binding.
          FragmentNewGameScoreResultBinding binding = new FragmentNewGameScoreResultBinding(component, view, imageAt4, imageAt9, imageAt12, imageAt11, imageAt16, imageAt15, textAt6, imageAt14,
              imageAt13, viewAt3, layoutAt2);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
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
        return new FragmentPhotoBackgroundBinding(component, view);
      case 149:
        {
          if (!"layout/fragment_photo_tools_0".equals(tag)) {
            String message = "The tag for fragment_photo_tools is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = FragmentPhotoToolsBinding.viewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 11, null, FragmentPhotoToolsBinding.viewsWithIds);
          AdapterLoadingView loadingAt9 = (AdapterLoadingView) bindings[9];
          AppBarLayout appBarAt3 = (AppBarLayout) bindings[3];
          LinearLayout linearAt10 = (LinearLayout) bindings[10];
          CoordinatorLayout coordinatorAt2 = (CoordinatorLayout) bindings[2];
          Banner bannerAt4 = (Banner) bindings[4];
          View viewAt5 = (View) bindings[5];
          RecyclerView recyclerAt6 = (RecyclerView) bindings[6];
          RecyclerView recyclerAt8 = (RecyclerView) bindings[8];
          View viewAt1 = (View) bindings[1];
          AppCompatTextView textAt7 = (AppCompatTextView) bindings[7];
          // Slot 2, the coordinator, is cast but is not among the constructor arguments.
          FragmentPhotoToolsBinding binding = new FragmentPhotoToolsBinding(component, view, loadingAt9, appBarAt3, linearAt10, bannerAt4, viewAt5, recyclerAt6, recyclerAt8, viewAt1);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 150:
        if (!"layout/fragment_pose_element_page_0".equals(tag)) {
          String message = "The tag for fragment_pose_element_page is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new FragmentPoseElementPageBinding(component, view);
      // Any layout number outside 101 to 150 returns null instead of throwing. Callers must check
      // for null.
      default:
        return null;
    }
  }

    /**
     * The layout constants run as one block from 151 to 200. Each value must stay unique, because
     * the switch turns on them and a duplicate would not compile.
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
    private static final int LAYOUT_LAYOUTGAMEMAPGUIDANCE = 200;

    // Where a binding is built in place, its views are mapped from the root first,
    // then the binding is marked fully dirty so the first rebind sets everything.
    private static ViewDataBinding internalGetViewDataBinding3(DataBindingComponent bindingComponent, View view, int layoutId, Object tag) {

        // An unknown layoutId falls through every case and ends up at the null return. A known id
        // whose tag does not match throws instead. So null means "not this mapper", and an
        // exception means the view does not fit the layout.
        switch (layoutId) {
            case LAYOUT_FRAGMENTPROCLOTHESHORIZONTAL: {
                // Only the "_0" tag variant of each layout is accepted here. Any other tag,
                // including null, goes to the IllegalArgumentException below, because equals is
                // called on the literal and not on the tag.
                if ("layout/fragment_pro_clothes_horizontal_0".equals(tag)) {

                    return new GetCoinsBinding(bindingComponent, view);
                }
                // The received tag goes into the message so a mismatched or stale layout can be
                // spotted from the crash alone.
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

                    return new ProgressCardBinding2(bindingComponent, view);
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

                    return new ListItemBinding2(bindingComponent, view);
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

                    return new LoadingListBinding4(bindingComponent, view);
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
                    // The count given to mapBindings must be at least one more than the highest
                    // index read below. Here that is 4, for indexes 0 to 3. Slot 0 is always the
                    // root of the layout.
                    Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 4, null, ShopItemBinding.viewsWithIds);
                    AppCompatImageView image1 = (AppCompatImageView) bindings[1];
                    AppCompatImageView image3 = (AppCompatImageView) bindings[3];
                    StretchTextView stretchText2 = (StretchTextView) bindings[2];
                    ShopItemBinding binding = new ShopItemBinding(bindingComponent, view, image1, image3, stretchText2);
                    // -1L sets every bit of the 64-bit flag word. Every bound field counts as
                    // changed, so the first rebind writes all of them.
                    binding.dirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    // setRootTag runs after the binding is fully built and marked dirty, so the
                    // view is never linked to a half-set binding.
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for fragment_subscribe_slide is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTSUBSCRIBESTEP: {
                if ("layout/fragment_subscribe_step_0".equals(tag)) {
                    // Six slots are mapped, 0 to 5. Slot 5 is read as a Guideline but is not
                    // passed to the binding.
                    Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 6, null, CardRowBinding.viewsWithIds);
                    Guideline guideline5 = (Guideline) bindings[5];
                    AppCompatImageView image1 = (AppCompatImageView) bindings[1];
                    ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                    AppCompatTextView text4 = (AppCompatTextView) bindings[4];
                    AppCompatTextView text3 = (AppCompatTextView) bindings[3];
                    AppCompatTextView text2 = (AppCompatTextView) bindings[2];
                    CardRowBinding binding = new CardRowBinding(bindingComponent, view, image1, rootLayout, text4, text3, text2);
                    binding.dirtyFlags = -1L;
                    // rootLayout is the same object as slot 0, so this clears the root's tag just
                    // as the direct cast does in the other cases.
                    binding.rootLayout.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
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

                    return new ProfileCardBinding3(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_task_entry_app is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTTASKGIFT: {
                if ("layout/fragment_task_gift_0".equals(tag)) {

                    return new GridPanelBinding2(bindingComponent, view);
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

                    return new CoinEntryBindingImpl2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_title_bar_game_style is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTVIDEOUNLOCK: {
                if ("layout/fragment_video_unlock_0".equals(tag)) {

                    return new ProgressCardBinding4(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_video_unlock is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTVOTEANIM: {
                if ("layout/fragment_vote_anim_0".equals(tag)) {

                    return new AnimatedItemBinding2(bindingComponent, view);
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
                    // 18 slots are mapped for this layout, 0 to 17. Slot 17 is a ViewStub, and
                    // slots 1 and 2 hold included layouts.
                    Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 18, null, ScreenMainBinding.viewsWithIds);
                    ConstraintLayout layout9 = (ConstraintLayout) bindings[9];
                    View view3 = (View) bindings[3];
                    AppCompatTextView text6 = (AppCompatTextView) bindings[6];
                    View view5 = (View) bindings[5];
                    ConstraintLayout layout15 = (ConstraintLayout) bindings[15];
                    ConstraintLayout layout13 = (ConstraintLayout) bindings[13];
                    ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                    AppCompatTextView text10 = (AppCompatTextView) bindings[10];
                    TextView text16 = (TextView) bindings[16];
                    TextView text14 = (TextView) bindings[14];
                    View view12 = (View) bindings[12];
                    AppCompatImageView image11 = (AppCompatImageView) bindings[11];
                    ViewStub stub17 = (ViewStub) bindings[17];
                    // The ViewStub is wrapped at once so the binding can hold it both before and
                    // after it is inflated.
                    ViewStubProxy stubProxy = new ViewStubProxy(stub17);
                    Object includedView = bindings[2];
                    // The included layout may be absent from the mapped views. In that case the
                    // binding gets null instead of a failed bind.
                    IncludedLayoutBinding included2 = includedView != null ? IncludedLayoutBinding.bind((View) includedView) : null;
                    Object entryObject = bindings[1];
                    // Stays null unless every required child view is found, or when slot 1 itself
                    // is absent.
                    SingleChildBinding singleChild1 = null;
                    if (entryObject != null) {
                        View entryView = (View) entryObject;
                        // The included layout must contain all three of these views.
                        int missingId = 2131362776;
                        if ((AppCompatImageView) ViewBindings.findChildViewById(entryView, 2131362776) != null) {
                            missingId = 2131362903;
                            if ((AppCompatImageView) ViewBindings.findChildViewById(entryView, 2131362903) != null) {
                                missingId = 2131363933;
                                if ((AppCompatTextView) ViewBindings.findChildViewById(entryView, 2131363933) != null) {
                                    // Built only after all three lookups succeed. A layout lacking
                                    // any one of them never gets a partial binding.
                                    singleChild1 = new SingleChildBinding((ConstraintLayout) entryView);
                                }
                            }
                        }
                        // Reached only when slot 1 exists but is missing a required child. This is
                        // reported as a NullPointerException carrying the resource name, not as an
                        // IllegalArgumentException.
                        if (singleChild1 == null) {
                            throw new NullPointerException("Missing required view with ID: "
                                    .concat(entryView.getResources().getResourceName(missingId)));
                        }
                    }
                    View view4 = (View) bindings[4];
                    AppCompatTextView text8 = (AppCompatTextView) bindings[8];
                    AppCompatTextView text7 = (AppCompatTextView) bindings[7];
                    // The argument order must match the constructor's parameter order exactly.
                    // Several parameters share the View type, so a swap would still compile but
                    // would bind the wrong views.
                    ScreenMainBinding binding = new ScreenMainBinding(bindingComponent, view, layout9, view3, view5, layout15, layout13,
                            rootLayout, text16, text14, view12, stubProxy, included2, singleChild1, view4);
                    binding.dirtyFlags = -1L;
                    binding.rootLayout.setTag(null);
                    // Set after the binding is built, because the proxy and the binding refer to
                    // each other. It comes before setRootTag and the first rebind.
                    binding.stubProxy.d = binding;
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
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

                    return new StretchTextBinding2(bindingComponent, view);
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
                    // Nine slots are mapped, 0 to 8. Only some of them are handed to the binding;
                    // the rest are still cast to check their view types.
                    Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 9, null, StatsPanelBinding.viewsWithIds);
                    View view1 = (View) bindings[1];
                    View view3 = (View) bindings[3];
                    AppCompatImageView image8 = (AppCompatImageView) bindings[8];
                    View view2 = (View) bindings[2];
                    AppCompatTextView text6 = (AppCompatTextView) bindings[6];
                    AppCompatTextView text5 = (AppCompatTextView) bindings[5];
                    AppCompatTextView text4 = (AppCompatTextView) bindings[4];
                    StretchTextView stretchText7 = (StretchTextView) bindings[7];
                    // This constructor takes the root view first and the component last, unlike
                    // most of the others here. Keep the order when editing.
                    StatsPanelBinding binding = new StatsPanelBinding(view, view1, view3, view2, text5, bindingComponent);
                    binding.dirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for function_entry_guidance_vote is invalid. Received: " + tag);
            }
            case LAYOUT_FUNCTIONTABGUIDANCEEDITSHARE: {
                if ("layout/function_tab_guidance_edit_share_0".equals(tag)) {
                    // 18 slots are mapped, 0 to 17. Slot 1 is a Guideline and several text and
                    // image slots are not passed on, but each cast still checks its type.
                    Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 18, null, ItemListBinding.viewsWithIds);
                    View view2 = (View) bindings[2];
                    AppCompatImageView image14 = (AppCompatImageView) bindings[14];
                    AppCompatTextView text16 = (AppCompatTextView) bindings[16];
                    AppCompatTextView text17 = (AppCompatTextView) bindings[17];
                    StretchTextView stretchText15 = (StretchTextView) bindings[15];
                    Guideline guideline1 = (Guideline) bindings[1];
                    View view6 = (View) bindings[6];
                    View view10 = (View) bindings[10];
                    View view4 = (View) bindings[4];
                    View view8 = (View) bindings[8];
                    View view12 = (View) bindings[12];
                    View view3 = (View) bindings[3];
                    AppCompatTextView text7 = (AppCompatTextView) bindings[7];
                    AppCompatTextView text11 = (AppCompatTextView) bindings[11];
                    AppCompatTextView text5 = (AppCompatTextView) bindings[5];
                    AppCompatTextView text9 = (AppCompatTextView) bindings[9];
                    AppCompatTextView text13 = (AppCompatTextView) bindings[13];
                    // Same-typed View arguments must be passed in the order the constructor
                    // expects. The compiler cannot catch a swap between them.
                    ItemListBinding binding = new ItemListBinding(bindingComponent, view, view2, text17, view6, view10, view4, view8,
                            view12, view3);
                    binding.dirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for function_tab_guidance_edit_share is invalid. Received: " + tag);
            }
            case LAYOUT_FUNCTIONTABGUIDANCEMISSION: {
                if ("layout/function_tab_guidance_mission_0".equals(tag)) {
                    // Nine slots are mapped, 0 to 8. The root is slot 0, and slots 1 to 4 are
                    // plain Views.
                    Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 9, null, PlayerControlsBinding.viewsWithIds);
                    AppCompatImageView image5 = (AppCompatImageView) bindings[5];
                    AppCompatTextView text6 = (AppCompatTextView) bindings[6];
                    AppCompatTextView text8 = (AppCompatTextView) bindings[8];
                    StretchTextView stretchText7 = (StretchTextView) bindings[7];
                    View view4 = (View) bindings[4];
                    View view1 = (View) bindings[1];
                    View view3 = (View) bindings[3];
                    View view2 = (View) bindings[2];
                    // Root view first and component last, the same order as the other guidance
                    // bindings with this shape.
                    PlayerControlsBinding binding = new PlayerControlsBinding(view, view4, view1, view3, view2, text8, bindingComponent);
                    binding.dirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for function_tab_guidance_mission is invalid. Received: " + tag);
            }
            case LAYOUT_FUNCTIONTABGUIDANCEPHOTO: {
                if ("layout/function_tab_guidance_photo_0".equals(tag)) {
                    // Same slot shape as the mission layout. Here the StretchTextView is at index
                    // 6 and the text views are at 7 and 8.
                    Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 9, null, StatisticsItemBinding.viewsWithIds);
                    AppCompatImageView image5 = (AppCompatImageView) bindings[5];
                    AppCompatTextView text7 = (AppCompatTextView) bindings[7];
                    AppCompatTextView text8 = (AppCompatTextView) bindings[8];
                    StretchTextView stretchText6 = (StretchTextView) bindings[6];
                    View view4 = (View) bindings[4];
                    View view1 = (View) bindings[1];
                    View view3 = (View) bindings[3];
                    View view2 = (View) bindings[2];
                    StatisticsItemBinding binding = new StatisticsItemBinding(view, view4, view1, view3, view2, text8, bindingComponent);
                    binding.dirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for function_tab_guidance_photo is invalid. Received: " + tag);
            }
            case LAYOUT_FUNCTIONTABGUIDANCEPROFILE: {
                if ("layout/function_tab_guidance_profile_0".equals(tag)) {
                    // Seven slots are mapped, 0 to 6. Slot 1 is a RoundCornerImageView, so the
                    // layout must declare that custom view at this index.
                    Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 7, null, AvatarTextBinding.viewsWithIds);
                    RoundCornerImageView roundImage1 = (RoundCornerImageView) bindings[1];
                    AppCompatImageView image2 = (AppCompatImageView) bindings[2];
                    AppCompatImageView image3 = (AppCompatImageView) bindings[3];
                    AppCompatTextView text5 = (AppCompatTextView) bindings[5];
                    AppCompatTextView text6 = (AppCompatTextView) bindings[6];
                    StretchTextView stretchText4 = (StretchTextView) bindings[4];
                    AvatarTextBinding binding = new AvatarTextBinding(bindingComponent, view, roundImage1, text6);
                    binding.dirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for function_tab_guidance_profile is invalid. Received: " + tag);
            }
            case LAYOUT_FUNCTIONTABGUIDANCESTICKER: {
                if ("layout/function_tab_guidance_sticker_0".equals(tag)) {
                    // Nine slots are mapped, 0 to 8. The image sits at index 8 and the stretch
                    // text at 7.
                    Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 9, null, EightItemBinding.viewsWithIds);
                    View view4 = (View) bindings[4];
                    View view1 = (View) bindings[1];
                    View view3 = (View) bindings[3];
                    View view2 = (View) bindings[2];
                    AppCompatImageView image8 = (AppCompatImageView) bindings[8];
                    AppCompatTextView text6 = (AppCompatTextView) bindings[6];
                    AppCompatTextView text5 = (AppCompatTextView) bindings[5];
                    StretchTextView stretchText7 = (StretchTextView) bindings[7];
                    EightItemBinding binding = new EightItemBinding(view, view4, view1, view3, view2, text5, bindingComponent);
                    binding.dirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for function_tab_guidance_sticker is invalid. Received: " + tag);
            }
            case LAYOUT_FUNCTIONTABGUIDANCEVOTE: {
                if ("layout/function_tab_guidance_vote_0".equals(tag)) {
                    // Same slot layout as the sticker guidance. Only the binding class differs.
                    Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 9, null, TextRowBinding.viewsWithIds);
                    AppCompatImageView image8 = (AppCompatImageView) bindings[8];
                    View view4 = (View) bindings[4];
                    View view1 = (View) bindings[1];
                    View view3 = (View) bindings[3];
                    View view2 = (View) bindings[2];
                    AppCompatTextView text6 = (AppCompatTextView) bindings[6];
                    AppCompatTextView text5 = (AppCompatTextView) bindings[5];
                    StretchTextView stretchText7 = (StretchTextView) bindings[7];
                    TextRowBinding binding = new TextRowBinding(view, view4, view1, view3, view2, text5, bindingComponent);
                    binding.dirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for function_tab_guidance_vote is invalid. Received: " + tag);
            }
            case LAYOUT_FUNCTIONTABMAINBOTTOMTAB: {
                if ("layout/function_tab_main_bottom_tab_0".equals(tag)) {
                    // Seven slots are mapped, 0 to 6. Slot 0 is kept as rootLayout, so its tag is
                    // cleared through the binding field.
                    Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 7, null, ItemPanelBinding.viewsWithIds);
                    ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                    View view4 = (View) bindings[4];
                    View view1 = (View) bindings[1];
                    View view6 = (View) bindings[6];
                    View view3 = (View) bindings[3];
                    View view5 = (View) bindings[5];
                    View view2 = (View) bindings[2];
                    // Six plain View arguments in a row. Their order is the only thing that links
                    // each one to its field.
                    ItemPanelBinding binding = new ItemPanelBinding(view, view4, view1, view6, view3, view5, view2, rootLayout,
                            bindingComponent);
                    binding.dirtyFlags = -1L;
                    binding.rootLayout.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for function_tab_main_bottom_tab is invalid. Received: " + tag);
            }
            case LAYOUT_FUNCTIONTABMAINTIPS: {
                if ("layout/function_tab_main_tips_0".equals(tag)) {
                    // 23 slots are mapped, 0 to 22. Slot 22 is a ViewStub, slot 2 is an included
                    // layout and slot 1 is a child layout.
                    Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 23, null, HomeScreenBinding.viewsWithIds);
                    Guideline guideline6 = (Guideline) bindings[6];
                    ConstraintLayout layout14 = (ConstraintLayout) bindings[14];
                    Guideline guideline3 = (Guideline) bindings[3];
                    Guideline guideline5 = (Guideline) bindings[5];
                    Guideline guideline4 = (Guideline) bindings[4];
                    Space space11 = (Space) bindings[11];
                    Space space12 = (Space) bindings[12];
                    View view10 = (View) bindings[10];
                    View view7 = (View) bindings[7];
                    View view9 = (View) bindings[9];
                    View view8 = (View) bindings[8];
                    ConstraintLayout layout20 = (ConstraintLayout) bindings[20];
                    ConstraintLayout layout18 = (ConstraintLayout) bindings[18];
                    Space space13 = (Space) bindings[13];
                    ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                    AppCompatTextView text15 = (AppCompatTextView) bindings[15];
                    TextView text21 = (TextView) bindings[21];
                    TextView text19 = (TextView) bindings[19];
                    View view17 = (View) bindings[17];
                    AppCompatImageView image16 = (AppCompatImageView) bindings[16];
                    ViewStub stub22 = (ViewStub) bindings[22];
                    ViewStubProxy stubProxy = new ViewStubProxy(stub22);
                    Object includedView = bindings[2];
                    IncludedLayoutBinding included2 = includedView != null ? IncludedLayoutBinding.bind((View) includedView) : null;
                    Object childrenView = bindings[1];
                    // Like the included layout above, a missing child slot leaves children1 null.
                    // No bind is attempted.
                    ChildrenBinding children1 = childrenView != null ? ChildrenBinding.bind((View) childrenView) : null;
                    HomeScreenBinding binding = new HomeScreenBinding(bindingComponent, view, layout14, view10, view7, view9, view8,
                            layout20, layout18, rootLayout, text21, text19, view17, stubProxy, included2, children1);
                    binding.dirtyFlags = -1L;
                    binding.rootLayout.setTag(null);
                    // Links the stub proxy back to its binding before the first rebind, as in the
                    // other stub layouts.
                    binding.stubProxy.d = binding;
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for function_tab_main_tips is invalid. Received: " + tag);
            }
            case LAYOUT_GAMESTYLEGUIDANCEEDITSHARE: {
                if ("layout/game_style_guidance_edit_share_0".equals(tag)) {
                    // 17 slots are mapped, 0 to 16. The CardViews at even indexes 2 to 10 are cast
                    // for type but not passed on.
                    Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 17, null, DialogBinding.viewsWithIds);
                    AppCompatImageView image13 = (AppCompatImageView) bindings[13];
                    CardView card4 = (CardView) bindings[4];
                    AppCompatTextView text5 = (AppCompatTextView) bindings[5];
                    View view12 = (View) bindings[12];
                    AppCompatTextView text15 = (AppCompatTextView) bindings[15];
                    AppCompatTextView text16 = (AppCompatTextView) bindings[16];
                    AppCompatTextView text14 = (AppCompatTextView) bindings[14];
                    CardView card2 = (CardView) bindings[2];
                    AppCompatTextView text3 = (AppCompatTextView) bindings[3];
                    CardView card6 = (CardView) bindings[6];
                    AppCompatTextView text7 = (AppCompatTextView) bindings[7];
                    Guideline guideline1 = (Guideline) bindings[1];
                    CardView card10 = (CardView) bindings[10];
                    AppCompatTextView text11 = (AppCompatTextView) bindings[11];
                    CardView card8 = (CardView) bindings[8];
                    AppCompatTextView text9 = (AppCompatTextView) bindings[9];
                    DialogBinding binding = new DialogBinding(bindingComponent, view, view12, text16);
                    binding.dirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for game_style_guidance_edit_share is invalid. Received: " + tag);
            }
            case LAYOUT_GAMESTYLEGUIDANCEEXPLORE: {
                if ("layout/game_style_guidance_explore_0".equals(tag)) {
                    // Twelve slots are mapped, 0 to 11. Slot 1 is a Guideline.
                    Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 12, null, ColorPickerBinding4.viewsWithIds);
                    AppCompatImageView image8 = (AppCompatImageView) bindings[8];
                    Guideline guideline1 = (Guideline) bindings[1];
                    AppCompatTextView text10 = (AppCompatTextView) bindings[10];
                    AppCompatTextView text11 = (AppCompatTextView) bindings[11];
                    AppCompatTextView text9 = (AppCompatTextView) bindings[9];
                    View view2 = (View) bindings[2];
                    View view5 = (View) bindings[5];
                    View view3 = (View) bindings[3];
                    AppCompatImageView image6 = (AppCompatImageView) bindings[6];
                    View view4 = (View) bindings[4];
                    AppCompatImageView image7 = (AppCompatImageView) bindings[7];
                    ColorPickerBinding4 binding = new ColorPickerBinding4(view, view2, view5, view3, view4, text11, bindingComponent);
                    binding.dirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for game_style_guidance_explore is invalid. Received: " + tag);
            }
            case LAYOUT_GAMESTYLEGUIDANCEMISSION: {
                if ("layout/game_style_guidance_mission_0".equals(tag)) {
                    // Seven slots are mapped, 0 to 6. Only slot 2 and slot 6 reach the binding.
                    Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 7, null, TwoTextBinding2.viewsWithIds);
                    AppCompatImageView image3 = (AppCompatImageView) bindings[3];
                    View view2 = (View) bindings[2];
                    AppCompatImageView image1 = (AppCompatImageView) bindings[1];
                    AppCompatTextView text5 = (AppCompatTextView) bindings[5];
                    AppCompatTextView text6 = (AppCompatTextView) bindings[6];
                    AppCompatTextView text4 = (AppCompatTextView) bindings[4];
                    TwoTextBinding2 binding = new TwoTextBinding2(bindingComponent, view, view2, text6);
                    binding.dirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for game_style_guidance_mission is invalid. Received: " + tag);
            }
            case LAYOUT_GAMESTYLEGUIDANCEPROFILE: {
                if ("layout/game_style_guidance_profile_0".equals(tag)) {
                    // Nine slots are mapped, 0 to 8. Slot 2 must be a RoundCornerImageView and
                    // slot 4 a Space.
                    Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 9, null, RoundImageBinding2.viewsWithIds);
                    RoundCornerImageView roundImage2 = (RoundCornerImageView) bindings[2];
                    View view3 = (View) bindings[3];
                    AppCompatImageView image5 = (AppCompatImageView) bindings[5];
                    Space space4 = (Space) bindings[4];
                    View view1 = (View) bindings[1];
                    AppCompatTextView text7 = (AppCompatTextView) bindings[7];
                    AppCompatTextView text8 = (AppCompatTextView) bindings[8];
                    AppCompatTextView text6 = (AppCompatTextView) bindings[6];
                    RoundImageBinding2 binding = new RoundImageBinding2(bindingComponent, view, roundImage2, view3, view1, text8);
                    binding.dirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for game_style_guidance_profile is invalid. Received: " + tag);
            }
            case LAYOUT_GAMESTYLEGUIDANCEVOTE: {
                if ("layout/game_style_guidance_vote_0".equals(tag)) {
                    // Same slot layout as the explore variant, with a different binding class.
                    Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 12, null, ToolbarSettingsBinding.viewsWithIds);
                    AppCompatImageView image8 = (AppCompatImageView) bindings[8];
                    Guideline guideline1 = (Guideline) bindings[1];
                    View view2 = (View) bindings[2];
                    View view5 = (View) bindings[5];
                    View view3 = (View) bindings[3];
                    AppCompatImageView image6 = (AppCompatImageView) bindings[6];
                    View view4 = (View) bindings[4];
                    AppCompatImageView image7 = (AppCompatImageView) bindings[7];
                    AppCompatTextView text10 = (AppCompatTextView) bindings[10];
                    AppCompatTextView text11 = (AppCompatTextView) bindings[11];
                    AppCompatTextView text9 = (AppCompatTextView) bindings[9];
                    ToolbarSettingsBinding binding = new ToolbarSettingsBinding(view, view2, view5, view3, view4, text11,
                            bindingComponent);
                    binding.dirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for game_style_guidance_vote is invalid. Received: " + tag);
            }
            case LAYOUT_GAMESTYLETABMAINBOTTOMTAB: {
                if ("layout/game_style_tab_main_bottom_tab_0".equals(tag)) {
                    // Eleven slots are mapped, 0 to 10. The image views at 7 to 10 are passed in,
                    // interleaved with plain Views, so keep the argument order.
                    Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 11, null, PhotoFilterBinding.viewsWithIds);
                    Guideline guideline2 = (Guideline) bindings[2];
                    ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                    View view1 = (View) bindings[1];
                    View view3 = (View) bindings[3];
                    AppCompatImageView image7 = (AppCompatImageView) bindings[7];
                    View view6 = (View) bindings[6];
                    AppCompatImageView image10 = (AppCompatImageView) bindings[10];
                    View view4 = (View) bindings[4];
                    AppCompatImageView image8 = (AppCompatImageView) bindings[8];
                    View view5 = (View) bindings[5];
                    AppCompatImageView image9 = (AppCompatImageView) bindings[9];
                    PhotoFilterBinding binding = new PhotoFilterBinding(bindingComponent, view, rootLayout, view1, view3, image7, view6,
                            image10, view4, image8, view5, image9);
                    binding.dirtyFlags = -1L;
                    binding.rootLayout.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for game_style_tab_main_bottom_tab is invalid. Received: " + tag);
            }
            case LAYOUT_GAMESTYLETABMAINTIPS: {
                if ("layout/game_style_tab_main_tips_0".equals(tag)) {
                    // 16 slots are mapped, 0 to 15. Slot 15 is a ViewStub. Slots 1 and 2 are coin
                    // panels bound two different ways.
                    Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 16, null, ProfileFormBinding.viewsWithIds);
                    Guideline guideline3 = (Guideline) bindings[3];
                    View view4 = (View) bindings[4];
                    View view7 = (View) bindings[7];
                    View view5 = (View) bindings[5];
                    ConstraintLayout layout13 = (ConstraintLayout) bindings[13];
                    ConstraintLayout layout11 = (ConstraintLayout) bindings[11];
                    ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                    AppCompatTextView text8 = (AppCompatTextView) bindings[8];
                    TextView text14 = (TextView) bindings[14];
                    TextView text12 = (TextView) bindings[12];
                    View view10 = (View) bindings[10];
                    AppCompatImageView image9 = (AppCompatImageView) bindings[9];
                    ViewStub stub15 = (ViewStub) bindings[15];
                    ViewStubProxy stubProxy = new ViewStubProxy(stub15);
                    Object panelView2 = bindings[2];
                    // Slot 2 goes through bind while slot 1 below goes through bindVariant. The
                    // two panels are not interchangeable.
                    ViewBindingCoinPanel coinPanel2 = panelView2 != null ? ViewBindingCoinPanel.bind((View) panelView2) : null;
                    Object panelView1 = bindings[1];
                    ViewBindingCoinPanel coinPanel1 = panelView1 != null ? ViewBindingCoinPanel.bindVariant((View) panelView1) : null;
                    View view6 = (View) bindings[6];
                    ProfileFormBinding binding = new ProfileFormBinding(bindingComponent, view, view4, view7, view5, layout13, layout11,
                            rootLayout, text8, text14, text12, view10, image9, stubProxy, coinPanel2, coinPanel1, view6);
                    binding.dirtyFlags = -1L;
                    binding.rootLayout.setTag(null);
                    // Links the proxy to its binding before setRootTag and the first rebind.
                    binding.stubProxy.d = binding;
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for game_style_tab_main_tips is invalid. Received: " + tag);
            }
            case LAYOUT_GETCOINSBGPART: {
                if ("layout/get_coins_bg_part_0".equals(tag)) {
                    // Four slots are mapped: the root plus three child Views, all passed on in
                    // index order.
                    Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 4, null, ThreeViewBindingImpl.viewsWithIds);
                    View view1 = (View) bindings[1];
                    View view2 = (View) bindings[2];
                    View view3 = (View) bindings[3];
                    ThreeViewBindingImpl binding = new ThreeViewBindingImpl(bindingComponent, view, view1, view2, view3);
                    binding.dirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for get_coins_bg_part is invalid. Received: " + tag);
            }
            case LAYOUT_GETCOINSBGPART2: {
                if ("layout/get_coins_bg_part2_0".equals(tag)) {
                    // Same shape as get_coins_bg_part, with a different binding class.
                    Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 4, null, SwatchItemBindingImpl.viewsWithIds);
                    View view1 = (View) bindings[1];
                    View view2 = (View) bindings[2];
                    View view3 = (View) bindings[3];
                    SwatchItemBindingImpl binding = new SwatchItemBindingImpl(bindingComponent, view, view1, view2, view3);
                    binding.dirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for get_coins_bg_part2 is invalid. Received: " + tag);
            }
            case LAYOUT_LAYOUTCOINENTRY: {
                if ("layout/layout_coin_entry_0".equals(tag)) {

                    return new CoinEntryBinding3(bindingComponent, view);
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
                    // Five slots are mapped, 0 to 4. Only the FrameLayout at slot 1 is kept by the
                    // binding.
                    Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 5, null, FrameBinding.viewsWithIds);
                    FrameLayout frame1 = (FrameLayout) bindings[1];
                    AppCompatImageView image3 = (AppCompatImageView) bindings[3];
                    AppCompatImageView image4 = (AppCompatImageView) bindings[4];
                    AppCompatImageView image2 = (AppCompatImageView) bindings[2];
                    FrameBinding binding = new FrameBinding(bindingComponent, view, frame1);
                    binding.dirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for layout_game_banner_ad_container is invalid. Received: " + tag);
            }
            case LAYOUT_LAYOUTGAMEGUIDANCE: {
                if ("layout/layout_game_guidance_0".equals(tag)) {
                    // 23 slots are mapped, 0 to 22. This includes three LottieAnimationViews at 4,
                    // 10 and 19, so the layout must declare that view type at those indexes.
                    Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 23, null, RewardDialogBinding.viewsWithIds);
                    AppCompatImageView image9 = (AppCompatImageView) bindings[9];
                    LottieAnimationView lottie4 = (LottieAnimationView) bindings[4];
                    LottieAnimationView lottie10 = (LottieAnimationView) bindings[10];
                    LottieAnimationView lottie19 = (LottieAnimationView) bindings[19];
                    AppCompatImageView image3 = (AppCompatImageView) bindings[3];
                    AppCompatImageView image5 = (AppCompatImageView) bindings[5];
                    AppCompatImageView image11 = (AppCompatImageView) bindings[11];
                    AppCompatImageView image20 = (AppCompatImageView) bindings[20];
                    AppCompatTextView text7 = (AppCompatTextView) bindings[7];
                    AppCompatTextView text12 = (AppCompatTextView) bindings[12];
                    AppCompatTextView text21 = (AppCompatTextView) bindings[21];
                    AppCompatTextView text6 = (AppCompatTextView) bindings[6];
                    AppCompatTextView text22 = (AppCompatTextView) bindings[22];
                    View view1 = (View) bindings[1];
                    ConstraintLayout layout2 = (ConstraintLayout) bindings[2];
                    ConstraintLayout layout8 = (ConstraintLayout) bindings[8];
                    ConstraintLayout layout13 = (ConstraintLayout) bindings[13];
                    View view14 = (View) bindings[14];
                    View view18 = (View) bindings[18];
                    View view16 = (View) bindings[16];
                    View view17 = (View) bindings[17];
                    View view15 = (View) bindings[15];
                    // 23 view arguments follow the component and root. Many of them share a type,
                    // so the order here is the only mapping from slot to field.
                    RewardDialogBinding binding = new RewardDialogBinding(bindingComponent, view, image9, lottie4, lottie10, lottie19,
                            image3, image5, image11, image20, text7, text12, text21, text6, text22, view1, layout2, layout8,
                            layout13, view14, view18, view16, view17, view15);
                    binding.dirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for layout_game_guidance is invalid. Received: " + tag);
            }
            case LAYOUT_LAYOUTGAMEMAPGUIDANCE: {
                if ("layout/layout_game_map_guidance_0".equals(tag)) {
                    // Eight slots are mapped, 0 to 7. The text views at 6 and 7 are cast but not
                    // passed on.
                    Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 8, null, ImageGridLayoutBinding.viewsWithIds);
                    AppCompatImageView image3 = (AppCompatImageView) bindings[3];
                    AppCompatImageView image2 = (AppCompatImageView) bindings[2];
                    AppCompatImageView image4 = (AppCompatImageView) bindings[4];
                    AppCompatImageView image5 = (AppCompatImageView) bindings[5];
                    AppCompatTextView text7 = (AppCompatTextView) bindings[7];
                    AppCompatTextView text6 = (AppCompatTextView) bindings[6];
                    View view1 = (View) bindings[1];
                    ImageGridLayoutBinding binding = new ImageGridLayoutBinding(bindingComponent, view, image3, image2, image4, image5,
                            view1);
                    binding.dirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for layout_game_map_guidance is invalid. Received: " + tag);
            }
        }
        // Any layoutId not handled above returns null. Callers then try the dependency mappers
        // from collectDependencies.
        return null;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the single dependency added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }


    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        ViewDataBinding result;
        // SparseIntArray.get returns 0 for a key that is absent, so an unregistered layout id
        // reads as local id 0.
        int localizedLayoutId = layoutIds.get(layoutId);
        // Local ids start at 1. Zero means "not ours", and returning null lets another mapper try
        // the layout instead of failing here.
        if (localizedLayoutId <= 0) {
            return null;
        }
        // The tag is read before dispatch, so every block relies on the same check for a missing
        // tag.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Layouts are dispatched in blocks of 50; this part handles the fifth block
        int catchJumpTableIndex = (localizedLayoutId - 1) / 50;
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
        // An index of 5 or more, meaning local id 251 or higher, has no handler and yields null
        // rather than an exception.
        if (catchJumpTableIndex != 4) {
            return null;
        }
        // Only 201 to 240 occur in this block. Ids 241 to 250 fall through to the default case and
        // return null.
        switch (localizedLayoutId) {
            case 201:
                // The expected tag is "layout/<name>_0". Any other value, including a tag for
                // another layout, is rejected, and the message includes the tag actually received.
                if ("layout/layout_game_map_level_0".equals(tag)) {
                    // This layout is built from a one-element View array. It is one of the three
                    // layouts, 201, 217 and 218, that the array overload below also accepts.
                    result = new FiveIconBinding(component, new View[]{view});
                } else {
                    throw new IllegalArgumentException("The tag for layout_game_map_level is invalid. Received: " + tag);
                }
                break;
            case 202:
                if ("layout/layout_game_map_preload_0".equals(tag)) {
                    result = new ImageOverlayBinding(component, view);
                } else {
                    throw new IllegalArgumentException("The tag for layout_game_map_preload is invalid. Received: " + tag);
                }
                break;
            case 203:
                if ("layout/layout_game_preload_0".equals(tag)) {
                    result = new ImageTextPanelBinding(component, view);
                } else {
                    throw new IllegalArgumentException("The tag for layout_game_preload is invalid. Received: " + tag);
                }
                break;
            case 204:
                if ("layout/layout_get_coins_new_style_0".equals(tag)) {
                    result = new GuidelineProgressBinding(component, view);
                } else {
                    throw new IllegalArgumentException("The tag for layout_get_coins_new_style is invalid. Received: " + tag);
                }
                break;
            case 205:
                if ("layout/layout_get_coins_rectangle_style_0".equals(tag)) {
                    result = new ProgressDialogBinding(component, view);
                } else {
                    throw new IllegalArgumentException("The tag for layout_get_coins_rectangle_style is invalid. Received: " + tag);
                }
                break;
            case 206:
                if ("layout/layout_get_coins_simple_style_0".equals(tag)) {
                    result = new LoadingProgressBinding2(component, view);
                } else {
                    throw new IllegalArgumentException("The tag for layout_get_coins_simple_style is invalid. Received: " + tag);
                }
                break;
            case 207:
                if ("layout/layout_home_decoration_0".equals(tag)) {
                    result = new MainBinding(component, view);
                } else {
                    throw new IllegalArgumentException("The tag for layout_home_decoration is invalid. Received: " + tag);
                }
                break;
            case 208:
                if ("layout/layout_home_decoration_2_0".equals(tag)) {
                    // The 29 here is the number of view slots, so mapBindings holds indices 0 to
                    // 28. Index 0 is the root, and every index read below must stay under that
                    // count.
                    Object[] mapBindings = ViewDataBinding.mapBindings(component, view, 29, null, CoinShopBinding.viewIds);
                    AppCompatImageView imageView12 = (AppCompatImageView) mapBindings[12];
                    AppCompatImageView imageView11 = (AppCompatImageView) mapBindings[11];
                    AppCompatImageView imageView21 = (AppCompatImageView) mapBindings[21];
                    AppCompatImageView imageView22 = (AppCompatImageView) mapBindings[22];
                    AppCompatImageView imageView23 = (AppCompatImageView) mapBindings[23];
                    AppCompatImageView imageView20 = (AppCompatImageView) mapBindings[20];
                    CoinEntryLayout coinEntry13 = (CoinEntryLayout) mapBindings[13];
                    ConstraintLayout layout7 = (ConstraintLayout) mapBindings[7];
                    ConstraintLayout layout2 = (ConstraintLayout) mapBindings[2];
                    View view27 = (View) mapBindings[27];
                    AppCompatImageView imageView4 = (AppCompatImageView) mapBindings[4];
                    Guideline guideline15 = (Guideline) mapBindings[15];
                    Guideline guideline17 = (Guideline) mapBindings[17];
                    Guideline guideline16 = (Guideline) mapBindings[16];
                    Guideline guideline19 = (Guideline) mapBindings[19];
                    Guideline guideline18 = (Guideline) mapBindings[18];
                    Guideline guideline14 = (Guideline) mapBindings[14];
                    AppCompatImageView imageView10 = (AppCompatImageView) mapBindings[10];
                    AppCompatImageView imageView5 = (AppCompatImageView) mapBindings[5];
                    AppCompatImageView imageView26 = (AppCompatImageView) mapBindings[26];
                    ConstraintLayout layout24 = (ConstraintLayout) mapBindings[24];
                    AppCompatImageView imageView25 = (AppCompatImageView) mapBindings[25];
                    RecyclerView recyclerView28 = (RecyclerView) mapBindings[28];
                    AppCompatImageView imageView6 = (AppCompatImageView) mapBindings[6];
                    TextView textView9 = (TextView) mapBindings[9];
                    StretchTextView stretchText8 = (StretchTextView) mapBindings[8];
                    // Slot 1 holds the root of an included layout. It is bound only when present,
                    // so coinsBinding may be null.
                    Object coinsView = mapBindings[1];
                    CoinsDiamondBinding coinsBinding = coinsView != null ? CoinsDiamondBinding.bind((View) coinsView) : null;
                    AppCompatImageView imageView3 = (AppCompatImageView) mapBindings[3];
                    // Several views are cast above but not passed on. Their casts still run, so a
                    // view of the wrong type in any slot throws ClassCastException here.
                    CoinShopBinding result2 = new CoinShopBinding(component, view, imageView12, imageView11, imageView21,
                            imageView22, imageView23, imageView20, coinEntry13, view27, imageView4, imageView10,
                            imageView5, imageView26, layout24, imageView25, recyclerView28, imageView6, textView9,
                            stretchText8, coinsBinding, imageView3);
                    result = result2;
                    // -1L sets all 64 bits, so every flag starts out dirty.
                    result2.mDirtyFlags = -1L;
                    ((ConstraintLayout) mapBindings[0]).setTag(null);
                    // s and j run after the flags are set and the tag is cleared, in the same
                    // order as the other cases.
                    result.setRootTag(view);
                    result2.invalidateAll();
                } else {
                    throw new IllegalArgumentException("The tag for layout_home_decoration_2 is invalid. Received: " + tag);
                }
                break;
            case 209:
                if ("layout/layout_match_challenge_win_tip_0".equals(tag)) {
                    // The count is 1, so only the root is collected, in slot 0, and no view-id map
                    // is needed.
                    Object[] tipBindings = ViewDataBinding.mapBindings(component, view, 1, null, null);
                    SingleFlagBinding flagBinding = new SingleFlagBinding(component, 0, view);
                    result = flagBinding;
                    flagBinding.mDirtyFlags = -1L;
                    ((AppCompatTextView) tipBindings[0]).setTag(null);
                    result.setRootTag(view);
                    flagBinding.invalidateAll();
                } else {
                    throw new IllegalArgumentException("The tag for layout_match_challenge_win_tip is invalid. Received: " + tag);
                }
                break;
            case 210:
                if ("layout/layout_recommend_guide_avatar_0".equals(tag)) {
                    // Slots 1 to 7 are all cast, but only slots 2, 6 and 7 reach the constructor.
                    Object[] mapBindings2 = ViewDataBinding.mapBindings(component, view, 8, null, AvatarPreviewLayoutBinding.sViewIds);
                    RoundCornerImageView roundImage2 = (RoundCornerImageView) mapBindings2[2];
                    AppCompatImageView imageView3 = (AppCompatImageView) mapBindings2[3];
                    AppCompatImageView imageView4 = (AppCompatImageView) mapBindings2[4];
                    LottieAnimationView lottie1 = (LottieAnimationView) mapBindings2[1];
                    View view6 = (View) mapBindings2[6];
                    View view7 = (View) mapBindings2[7];
                    AppCompatTextView textView5 = (AppCompatTextView) mapBindings2[5];
                    // The constructor takes only some of the views cast above. The remaining casts
                    // still enforce the view types declared in the layout.
                    AvatarPreviewLayoutBinding avatarBinding = new AvatarPreviewLayoutBinding(component, view, roundImage2, view6, view7);
                    result = avatarBinding;
                    avatarBinding.mDirtyFlags = -1L;
                    ((ConstraintLayout) mapBindings2[0]).setTag(null);
                    result.setRootTag(view);
                    avatarBinding.invalidateAll();
                } else {
                    throw new IllegalArgumentException("The tag for layout_recommend_guide_avatar is invalid. Received: " + tag);
                }
                break;
            case 211:
                if ("layout/layout_recommend_guide_clothes_0".equals(tag)) {
                    // The count of 7 covers slots 0 to 6.
                    Object[] mapBindings3 = ViewDataBinding.mapBindings(component, view, 7, null, ItemGridBinding.viewIndexes);
                    View view2 = (View) mapBindings3[2];
                    AppCompatImageView imageView4 = (AppCompatImageView) mapBindings3[4];
                    AppCompatImageView imageView1 = (AppCompatImageView) mapBindings3[1];
                    View view5 = (View) mapBindings3[5];
                    View view6 = (View) mapBindings3[6];
                    AppCompatTextView textView3 = (AppCompatTextView) mapBindings3[3];
                    ItemGridBinding gridBinding = new ItemGridBinding(component, view, view2, view5, view6);
                    result = gridBinding;
                    gridBinding.mDirtyFlags = -1L;
                    ((ConstraintLayout) mapBindings3[0]).setTag(null);
                    result.setRootTag(view);
                    gridBinding.invalidateAll();
                } else {
                    throw new IllegalArgumentException("The tag for layout_recommend_guide_clothes is invalid. Received: " + tag);
                }
                break;
            case 212:
                if ("layout/layout_recommend_guide_game_0".equals(tag)) {
                    // The count of 6 covers slots 0 to 5.
                    Object[] mapBindings4 = ViewDataBinding.mapBindings(component, view, 6, null, PhotoGridBinding.sViewIdIndexes);
                    AppCompatImageView imageView1 = (AppCompatImageView) mapBindings4[1];
                    AppCompatImageView imageView3 = (AppCompatImageView) mapBindings4[3];
                    View view4 = (View) mapBindings4[4];
                    View view5 = (View) mapBindings4[5];
                    View view2 = (View) mapBindings4[2];
                    PhotoGridBinding photoGrid = new PhotoGridBinding(component, view, imageView1, view4, view5, view2);
                    result = photoGrid;
                    photoGrid.mDirtyFlags = -1L;
                    ((ConstraintLayout) mapBindings4[0]).setTag(null);
                    result.setRootTag(view);
                    photoGrid.invalidateAll();
                } else {
                    throw new IllegalArgumentException("The tag for layout_recommend_guide_game is invalid. Received: " + tag);
                }
                break;
            case 213:
                if ("layout/layout_recommend_guide_photo_0".equals(tag)) {
                    // The constructor's argument order differs from most cases, with the component
                    // last. Keep it matched to this binding's constructor.
                    Object[] photoBindings = ViewDataBinding.mapBindings(component, view, 6, null, SpinnerCardBindingImpl.sViewsWithIds);
                    View view1 = (View) photoBindings[1];
                    AppCompatImageView imageView3 = (AppCompatImageView) photoBindings[3];
                    LottieAnimationView lottie2 = (LottieAnimationView) photoBindings[2];
                    View view4 = (View) photoBindings[4];
                    AppCompatImageView imageView5 = (AppCompatImageView) photoBindings[5];
                    SpinnerCardBindingImpl spinnerCard = new SpinnerCardBindingImpl(view, view1, view4, imageView5, component);
                    result = spinnerCard;
                    spinnerCard.mDirtyFlags = -1L;
                    ((ConstraintLayout) photoBindings[0]).setTag(null);
                    result.setRootTag(view);
                    spinnerCard.invalidateAll();
                } else {
                    throw new IllegalArgumentException("The tag for layout_recommend_guide_photo is invalid. Received: " + tag);
                }
                break;
            case 214:
                if ("layout/layout_recommend_guide_vote_0".equals(tag)) {
                    // Same slot layout as case 213, with a different binding class and view-id
                    // map.
                    Object[] voteBindings = ViewDataBinding.mapBindings(component, view, 6, null, ListFooterBinding.sViewsWithIds);
                    View view1 = (View) voteBindings[1];
                    AppCompatImageView imageView3 = (AppCompatImageView) voteBindings[3];
                    LottieAnimationView lottie2 = (LottieAnimationView) voteBindings[2];
                    View view4 = (View) voteBindings[4];
                    AppCompatImageView imageView5 = (AppCompatImageView) voteBindings[5];
                    // As in case 213, the component is passed last.
                    ListFooterBinding footer = new ListFooterBinding(view, view1, view4, imageView5, component);
                    result = footer;
                    footer.mDirtyFlags = -1L;
                    ((ConstraintLayout) voteBindings[0]).setTag(null);
                    result.setRootTag(view);
                    footer.invalidateAll();
                } else {
                    throw new IllegalArgumentException("The tag for layout_recommend_guide_vote is invalid. Received: " + tag);
                }
                break;
            case 215:
                if ("layout/photo_edit_bottom_bar_new_0".equals(tag)) {
                    // The count of 16 covers slots 0 to 15. Slot 0 is cast as a ConstraintLayout
                    // and passed to the constructor as well.
                    Object[] mapBindings5 = ViewDataBinding.mapBindings(component, view, 16, null, StretchTextBinding5.viewIndexes);
                    ConstraintLayout layout1 = (ConstraintLayout) mapBindings5[1];
                    AppCompatImageView imageView2 = (AppCompatImageView) mapBindings5[2];
                    StretchTextView stretchText3 = (StretchTextView) mapBindings5[3];
                    ConstraintLayout layout4 = (ConstraintLayout) mapBindings5[4];
                    AppCompatImageView imageView5 = (AppCompatImageView) mapBindings5[5];
                    StretchTextView stretchText6 = (StretchTextView) mapBindings5[6];
                    ConstraintLayout layout0 = (ConstraintLayout) mapBindings5[0];
                    ConstraintLayout layout13 = (ConstraintLayout) mapBindings5[13];
                    AppCompatImageView imageView14 = (AppCompatImageView) mapBindings5[14];
                    StretchTextView stretchText15 = (StretchTextView) mapBindings5[15];
                    ConstraintLayout layout10 = (ConstraintLayout) mapBindings5[10];
                    AppCompatImageView imageView11 = (AppCompatImageView) mapBindings5[11];
                    StretchTextView stretchText12 = (StretchTextView) mapBindings5[12];
                    ConstraintLayout layout7 = (ConstraintLayout) mapBindings5[7];
                    AppCompatImageView imageView8 = (AppCompatImageView) mapBindings5[8];
                    StretchTextView stretchText9 = (StretchTextView) mapBindings5[9];
                    StretchTextBinding5 bottomBar = new StretchTextBinding5(component, view, layout1, layout4, imageView5,
                            stretchText6, layout0, layout13, layout10, layout7);
                    // This case stores the binding on the view under R.id.dataBinding instead of
                    // calling s(view). The keyed tag is separate from the plain tag cleared on the
                    // next line.
                    bottomBar.mDirtyFlags = -1L;
                    // The root is reached through the binding's rootLayout field, not through slot
                    // 0 of the array.
                    bottomBar.rootLayout.setTag(null);
                    view.setTag(R.id.dataBinding, bottomBar);
                    bottomBar.invalidateAll();
                    // result is assigned only after j returns. If j throws, nothing is returned.
                    result = bottomBar;
                } else {
                    throw new IllegalArgumentException("The tag for photo_edit_bottom_bar_new is invalid. Received: " + tag);
                }
                break;
            case 216:
                if ("layout/photo_edit_bottom_bar_old_0".equals(tag)) {
                    // The count of 13 covers slots 0 to 12.
                    Object[] mapBindings6 = ViewDataBinding.mapBindings(component, view, 13, null, GridBinding.VIEW_IDS);
                    ConstraintLayout layout1 = (ConstraintLayout) mapBindings6[1];
                    AppCompatImageView imageView2 = (AppCompatImageView) mapBindings6[2];
                    AppCompatTextView textView3 = (AppCompatTextView) mapBindings6[3];
                    ConstraintLayout layout4 = (ConstraintLayout) mapBindings6[4];
                    AppCompatImageView imageView5 = (AppCompatImageView) mapBindings6[5];
                    AppCompatTextView textView6 = (AppCompatTextView) mapBindings6[6];
                    ConstraintLayout layout0 = (ConstraintLayout) mapBindings6[0];
                    ConstraintLayout layout10 = (ConstraintLayout) mapBindings6[10];
                    AppCompatImageView imageView11 = (AppCompatImageView) mapBindings6[11];
                    AppCompatTextView textView12 = (AppCompatTextView) mapBindings6[12];
                    ConstraintLayout layout7 = (ConstraintLayout) mapBindings6[7];
                    AppCompatImageView imageView8 = (AppCompatImageView) mapBindings6[8];
                    AppCompatTextView textView9 = (AppCompatTextView) mapBindings6[9];
                    GridBinding gridBinding = new GridBinding(component, view, layout1, layout4, imageView5, textView6,
                            layout0, layout10, layout7);
                    gridBinding.mDirtyFlags = -1L;
                    gridBinding.rootLayout.setTag(null);
                    // Same pattern as case 215: a keyed tag instead of s(view).
                    view.setTag(R.id.dataBinding, gridBinding);
                    gridBinding.invalidateAll();
                    result = gridBinding;
                } else {
                    throw new IllegalArgumentException("The tag for photo_edit_bottom_bar_old is invalid. Received: " + tag);
                }
                break;
            case 217:
                if ("layout/photo_edit_core_0".equals(tag)) {
                    // Multi-root layout, built from a View array as in case 201.
                    result = new PhotoEditBindingImpl(component, new View[]{view});
                } else {
                    throw new IllegalArgumentException("The tag for photo_edit_core is invalid. Received: " + tag);
                }
                break;
            case 218:
                if ("layout/photo_edit_loading_0".equals(tag)) {
                    // Built from a View array, like cases 201 and 217.
                    result = new ToolbarRowBinding(component, new View[]{view});
                } else {
                    throw new IllegalArgumentException("The tag for photo_edit_loading is invalid. Received: " + tag);
                }
                break;
            case 219:
                if ("layout/photo_edit_title_bar_0".equals(tag)) {
                    // The count of 6 covers slots 0 to 5.
                    Object[] mapBindings7 = ViewDataBinding.mapBindings(component, view, 6, null, SwapLayoutBindingImpl.VIEW_IDS);
                    AppCompatImageView imageView1 = (AppCompatImageView) mapBindings7[1];
                    AppCompatImageView imageView4 = (AppCompatImageView) mapBindings7[4];
                    AppCompatImageView imageView3 = (AppCompatImageView) mapBindings7[3];
                    StretchTextView stretchText5 = (StretchTextView) mapBindings7[5];
                    ConstraintLayout layout0 = (ConstraintLayout) mapBindings7[0];
                    AppCompatImageView imageView2 = (AppCompatImageView) mapBindings7[2];
                    SwapLayoutBindingImpl titleBar = new SwapLayoutBindingImpl(component, view, imageView1, imageView4,
                            imageView3, stretchText5, layout0, imageView2);
                    result = titleBar;
                    // This binding keeps its dirty bits in pendingFlags rather than mDirtyFlags.
                    // -1L still marks every bit.
                    titleBar.pendingFlags = -1L;
                    titleBar.rootLayout.setTag(null);
                    // The binding is stored under the keyed tag, as in cases 215 and 216.
                    view.setTag(R.id.dataBinding, result);
                    titleBar.invalidateAll();
                } else {
                    throw new IllegalArgumentException("The tag for photo_edit_title_bar is invalid. Received: " + tag);
                }
                break;
            case 220:
                if ("layout/recommend_item_purchase_part_0".equals(tag)) {
                    result = new CustomProgressBinding(component, view);
                } else {
                    throw new IllegalArgumentException("The tag for recommend_item_purchase_part is invalid. Received: " + tag);
                }
                break;
            case 221:
                if ("layout/shopping_price_0".equals(tag)) {
                    // The count of 5 covers slots 0 to 4.
                    Object[] mapBindings8 = ViewDataBinding.mapBindings(component, view, 5, null, IconRowBinding2.idIndexMap);
                    AppCompatTextView textView4 = (AppCompatTextView) mapBindings8[4];
                    AppCompatImageView imageView3 = (AppCompatImageView) mapBindings8[3];
                    AppCompatTextView textView2 = (AppCompatTextView) mapBindings8[2];
                    AppCompatImageView imageView1 = (AppCompatImageView) mapBindings8[1];
                    // The component is passed last for this binding.
                    IconRowBinding2 priceBinding = new IconRowBinding2(view, imageView3, imageView1, textView4, textView2, component);
                    result = priceBinding;
                    priceBinding.mDirtyFlags = -1L;
                    ((ConstraintLayout) mapBindings8[0]).setTag(null);
                    result.setRootTag(view);
                    priceBinding.invalidateAll();
                } else {
                    throw new IllegalArgumentException("The tag for shopping_price is invalid. Received: " + tag);
                }
                break;
            case 222:
                if ("layout/sticker_list_diy_item_0".equals(tag)) {
                    // The root in slot 0 is a CardView, not a ConstraintLayout. The cast on the
                    // tag-clearing line must match it.
                    Object[] mapBindings9 = ViewDataBinding.mapBindings(component, view, 5, null, ImageGroupBinding.VIEW_IDS);
                    ConstraintLayout layout1 = (ConstraintLayout) mapBindings9[1];
                    AppCompatImageView imageView2 = (AppCompatImageView) mapBindings9[2];
                    AppCompatImageView imageView3 = (AppCompatImageView) mapBindings9[3];
                    View view4 = (View) mapBindings9[4];
                    ImageGroupBinding imageGroup = new ImageGroupBinding(component, view, layout1, imageView2, imageView3, view4);
                    result = imageGroup;
                    imageGroup.mDirtyFlags = -1L;
                    ((CardView) mapBindings9[0]).setTag(null);
                    result.setRootTag(view);
                    imageGroup.invalidateAll();
                } else {
                    throw new IllegalArgumentException("The tag for sticker_list_diy_item is invalid. Received: " + tag);
                }
                break;
            case 223:
                if ("layout/sticker_list_group_0".equals(tag)) {
                    // The count of 2 covers the root and one child. The root here is a
                    // LinearLayout.
                    Object[] mapBindings10 = ViewDataBinding.mapBindings(component, view, 2, null, TextBinding.VIEW_IDS);
                    AppCompatTextView textView1 = (AppCompatTextView) mapBindings10[1];
                    TextBinding textBinding = new TextBinding(component, view, textView1);
                    result = textBinding;
                    textBinding.mDirtyFlags = -1L;
                    ((LinearLayout) mapBindings10[0]).setTag(null);
                    result.setRootTag(view);
                    textBinding.invalidateAll();
                } else {
                    throw new IllegalArgumentException("The tag for sticker_list_group is invalid. Received: " + tag);
                }
                break;
            case 224:
                if ("layout/sticker_list_item_0".equals(tag)) {
                    result = new ListItemDetailBinding(component, view);
                } else {
                    throw new IllegalArgumentException("The tag for sticker_list_item is invalid. Received: " + tag);
                }
                break;
            case 225:
                if ("layout/sticker_share_bg_part_0".equals(tag)) {
                    // The count of 5 covers slots 0 to 4.
                    Object[] mapBindings11 = ViewDataBinding.mapBindings(component, view, 5, null, QuadViewBinding.VIEW_IDS);
                    View view1 = (View) mapBindings11[1];
                    View view2 = (View) mapBindings11[2];
                    View view3 = (View) mapBindings11[3];
                    View view4 = (View) mapBindings11[4];
                    QuadViewBinding quadBinding = new QuadViewBinding(component, view, view1, view2, view3, view4);
                    result = quadBinding;
                    quadBinding.mDirtyFlags = -1L;
                    ((ConstraintLayout) mapBindings11[0]).setTag(null);
                    result.setRootTag(view);
                    quadBinding.invalidateAll();
                } else {
                    throw new IllegalArgumentException("The tag for sticker_share_bg_part is invalid. Received: " + tag);
                }
                break;
            case 226:
                if ("layout/sticker_share_button_part_0".equals(tag)) {
                    // The count of 10 covers slots 0 to 9. Only five of the cast views reach the
                    // constructor.
                    Object[] mapBindings12 = ViewDataBinding.mapBindings(component, view, 10, null, DualPanelBinding.sparseIds);
                    ConstraintLayout layout5 = (ConstraintLayout) mapBindings12[5];
                    AppCompatTextView textView9 = (AppCompatTextView) mapBindings12[9];
                    Space space1 = (Space) mapBindings12[1];
                    ConstraintLayout layout2 = (ConstraintLayout) mapBindings12[2];
                    AppCompatImageView imageView3 = (AppCompatImageView) mapBindings12[3];
                    CustomProgressView progressView6 = (CustomProgressView) mapBindings12[6];
                    AppCompatTextView textView7 = (AppCompatTextView) mapBindings12[7];
                    AppCompatTextView textView4 = (AppCompatTextView) mapBindings12[4];
                    AppCompatTextView textView8 = (AppCompatTextView) mapBindings12[8];
                    DualPanelBinding dualPanel = new DualPanelBinding(component, view, layout5, textView9, layout2, textView4, textView8);
                    result = dualPanel;
                    dualPanel.mDirtyFlags = -1L;
                    ((ConstraintLayout) mapBindings12[0]).setTag(null);
                    result.setRootTag(view);
                    dualPanel.invalidateAll();
                } else {
                    throw new IllegalArgumentException("The tag for sticker_share_button_part is invalid. Received: " + tag);
                }
                break;
            case 227:
                if ("layout/sticker_share_coins_part_0".equals(tag)) {
                    // Here the fourth argument carries the included-layout table and the view-id
                    // map is null. Slots 1 to 3 therefore hold included bindings, not plain views.
                    Object[] mapBindings13 = ViewDataBinding.mapBindings(component, view, 4, CoinsPopBinding.includedLayouts, null);
                    BottomPanelBaseBinding bottomPanel1 = (BottomPanelBaseBinding) mapBindings13[1];
                    StretchTextBindingBase stretchText2 = (StretchTextBindingBase) mapBindings13[2];
                    StretchTextBindingBase stretchText3 = (StretchTextBindingBase) mapBindings13[3];
                    CoinsPopBinding coinsPop = new CoinsPopBinding(component, view, bottomPanel1, stretchText2, stretchText3);
                    result = coinsPop;
                    coinsPop.mDirtyFlags = -1L;
                    // Each included binding's m field is pointed at the outer binding. Each one is
                    // null-checked because an included binding may be absent.
                    ViewDataBinding included0 = coinsPop.includedBinding0;
                    if (included0 != null) {
                        included0.m = result;
                    }
                    ViewDataBinding included1 = coinsPop.includedBinding1;
                    if (included1 != null) {
                        included1.m = result;
                    }
                    ViewDataBinding included2 = coinsPop.includedBinding2;
                    if (included2 != null) {
                        included2.m = result;
                    }
                    ((ConstraintLayout) mapBindings13[0]).setTag(null);
                    result.setRootTag(view);
                    coinsPop.invalidateAll();
                } else {
                    throw new IllegalArgumentException("The tag for sticker_share_coins_part is invalid. Received: " + tag);
                }
                break;
            case 228:
                if ("layout/sticker_share_diamonds_part_0".equals(tag)) {
                    // Same structure as case 227: included bindings in slots 1 to 3, with no
                    // view-id map.
                    Object[] mapBindings14 = ViewDataBinding.mapBindings(component, view, 4, DiamondPopBinding.INCLUDES, null);
                    ImageTextBindingBase imageText1 = (ImageTextBindingBase) mapBindings14[1];
                    ImageTextBindingBase imageText2 = (ImageTextBindingBase) mapBindings14[2];
                    StretchTextBindingBase stretchText3 = (StretchTextBindingBase) mapBindings14[3];
                    DiamondPopBinding diamondPop = new DiamondPopBinding(component, view, imageText1, imageText2, stretchText3);
                    result = diamondPop;
                    diamondPop.mDirtyFlags = -1L;
                    // Links each included binding to the outer binding, skipping any that are
                    // null.
                    ViewDataBinding included0 = diamondPop.includedBinding0;
                    if (included0 != null) {
                        included0.m = result;
                    }
                    ViewDataBinding included1 = diamondPop.includedBinding1;
                    if (included1 != null) {
                        included1.m = result;
                    }
                    ViewDataBinding included2 = diamondPop.includedBinding2;
                    if (included2 != null) {
                        included2.m = result;
                    }
                    ((ConstraintLayout) mapBindings14[0]).setTag(null);
                    result.setRootTag(view);
                    diamondPop.invalidateAll();
                } else {
                    throw new IllegalArgumentException("The tag for sticker_share_diamonds_part is invalid. Received: " + tag);
                }
                break;
            case 229:
                if ("layout/sticker_share_share_part_0".equals(tag)) {
                    // The count of 6 covers slots 0 to 5.
                    Object[] mapBindings15 = ViewDataBinding.mapBindings(component, view, 6, null, ListPanelBinding.viewIds);
                    AppCompatTextView textView4 = (AppCompatTextView) mapBindings15[4];
                    AppCompatTextView textView3 = (AppCompatTextView) mapBindings15[3];
                    AppCompatTextView textView5 = (AppCompatTextView) mapBindings15[5];
                    RecyclerView recyclerView1 = (RecyclerView) mapBindings15[1];
                    Space space2 = (Space) mapBindings15[2];
                    ListPanelBinding listPanel = new ListPanelBinding(component, view, textView4, textView3, textView5, recyclerView1);
                    result = listPanel;
                    listPanel.mDirtyFlags = -1L;
                    ((ConstraintLayout) mapBindings15[0]).setTag(null);
                    result.setRootTag(view);
                    listPanel.invalidateAll();
                } else {
                    throw new IllegalArgumentException("The tag for sticker_share_share_part is invalid. Received: " + tag);
                }
                break;
            case 230:
                if ("layout/sticker_share_sticker_part_0".equals(tag)) {
                    // The count of 9 covers slots 0 to 8.
                    Object[] mapBindings16 = ViewDataBinding.mapBindings(component, view, 9, null, ProgressCardBinding.viewIdIndexMap);
                    AppCompatImageView imageView1 = (AppCompatImageView) mapBindings16[1];
                    AppCompatImageView imageView3 = (AppCompatImageView) mapBindings16[3];
                    CardView cardView2 = (CardView) mapBindings16[2];
                    AppCompatImageView imageView6 = (AppCompatImageView) mapBindings16[6];
                    LinearLayout linearLayout5 = (LinearLayout) mapBindings16[5];
                    AppCompatTextView textView7 = (AppCompatTextView) mapBindings16[7];
                    AppCompatTextView textView8 = (AppCompatTextView) mapBindings16[8];
                    ProgressBar progressBar4 = (ProgressBar) mapBindings16[4];
                    ProgressCardBinding progressCard = new ProgressCardBinding(component, view, imageView1, imageView3,
                            cardView2, imageView6, linearLayout5, textView7, textView8, progressBar4);
                    result = progressCard;
                    progressCard.mDirtyFlags = -1L;
                    ((ConstraintLayout) mapBindings16[0]).setTag(null);
                    result.setRootTag(view);
                    progressCard.invalidateAll();
                } else {
                    throw new IllegalArgumentException("The tag for sticker_share_sticker_part is invalid. Received: " + tag);
                }
                break;
            case 231:
                if ("layout/tab_guidance_edit_share_0".equals(tag)) {
                    // The count of 17 covers slots 0 to 16.
                    Object[] mapBindings17 = ViewDataBinding.mapBindings(component, view, 17, null, ColorSwatchBinding.sViewsWithIds);
                    View view1 = (View) mapBindings17[1];
                    AppCompatImageView imageView13 = (AppCompatImageView) mapBindings17[13];
                    AppCompatTextView textView15 = (AppCompatTextView) mapBindings17[15];
                    AppCompatTextView textView16 = (AppCompatTextView) mapBindings17[16];
                    StretchTextView stretchText14 = (StretchTextView) mapBindings17[14];
                    View view5 = (View) mapBindings17[5];
                    View view9 = (View) mapBindings17[9];
                    View view3 = (View) mapBindings17[3];
                    View view7 = (View) mapBindings17[7];
                    View view11 = (View) mapBindings17[11];
                    View view2 = (View) mapBindings17[2];
                    AppCompatTextView textView6 = (AppCompatTextView) mapBindings17[6];
                    AppCompatTextView textView10 = (AppCompatTextView) mapBindings17[10];
                    AppCompatTextView textView4 = (AppCompatTextView) mapBindings17[4];
                    AppCompatTextView textView8 = (AppCompatTextView) mapBindings17[8];
                    AppCompatTextView textView12 = (AppCompatTextView) mapBindings17[12];
                    ColorSwatchBinding swatch = new ColorSwatchBinding(component, view, view1, textView16, view5, view9,
                            view3, view7, view11, view2);
                    result = swatch;
                    swatch.mDirtyFlags = -1L;
                    ((ConstraintLayout) mapBindings17[0]).setTag(null);
                    result.setRootTag(view);
                    swatch.invalidateAll();
                } else {
                    throw new IllegalArgumentException("The tag for tab_guidance_edit_share is invalid. Received: " + tag);
                }
                break;
            case 232:
                if ("layout/tab_guidance_explore_0".equals(tag)) {
                    // The count of 8 covers slots 0 to 7.
                    Object[] mapBindings18 = ViewDataBinding.mapBindings(component, view, 8, null, SelectionItemBinding.sViewsWithIds);
                    AppCompatImageView imageView7 = (AppCompatImageView) mapBindings18[7];
                    View view3 = (View) mapBindings18[3];
                    Guideline guideline1 = (Guideline) mapBindings18[1];
                    View view2 = (View) mapBindings18[2];
                    AppCompatTextView textView5 = (AppCompatTextView) mapBindings18[5];
                    AppCompatTextView textView4 = (AppCompatTextView) mapBindings18[4];
                    StretchTextView stretchText6 = (StretchTextView) mapBindings18[6];
                    SelectionItemBinding selection = new SelectionItemBinding(component, view, view3, view2, textView4);
                    result = selection;
                    selection.mDirtyFlags = -1L;
                    ((ConstraintLayout) mapBindings18[0]).setTag(null);
                    result.setRootTag(view);
                    selection.invalidateAll();
                } else {
                    throw new IllegalArgumentException("The tag for tab_guidance_explore is invalid. Received: " + tag);
                }
                break;
            case 233:
                if ("layout/tab_guidance_mission_0".equals(tag)) {
                    // The count of 7 covers slots 0 to 6. Only slot 6 is passed to the
                    // constructor.
                    Object[] mapBindings19 = ViewDataBinding.mapBindings(component, view, 7, null, SingleLabelBinding.viewIds);
                    AppCompatImageView imageView3 = (AppCompatImageView) mapBindings19[3];
                    AppCompatImageView imageView1 = (AppCompatImageView) mapBindings19[1];
                    AppCompatTextView textView5 = (AppCompatTextView) mapBindings19[5];
                    AppCompatTextView textView6 = (AppCompatTextView) mapBindings19[6];
                    StretchTextView stretchText2 = (StretchTextView) mapBindings19[2];
                    StretchTextView stretchText4 = (StretchTextView) mapBindings19[4];
                    SingleLabelBinding label = new SingleLabelBinding(component, view, textView6);
                    result = label;
                    label.mDirtyFlags = -1L;
                    ((ConstraintLayout) mapBindings19[0]).setTag(null);
                    result.setRootTag(view);
                    label.invalidateAll();
                } else {
                    throw new IllegalArgumentException("The tag for tab_guidance_mission is invalid. Received: " + tag);
                }
                break;
            case 234:
                if ("layout/tab_guidance_profile_0".equals(tag)) {
                    // The count of 9 covers slots 0 to 8.
                    Object[] mapBindings20 = ViewDataBinding.mapBindings(component, view, 9, null, AvatarPreviewBinding.sViewIds);
                    RoundCornerImageView roundImage2 = (RoundCornerImageView) mapBindings20[2];
                    View view3 = (View) mapBindings20[3];
                    AppCompatImageView imageView5 = (AppCompatImageView) mapBindings20[5];
                    Space space4 = (Space) mapBindings20[4];
                    View view1 = (View) mapBindings20[1];
                    AppCompatTextView textView7 = (AppCompatTextView) mapBindings20[7];
                    AppCompatTextView textView8 = (AppCompatTextView) mapBindings20[8];
                    StretchTextView stretchText6 = (StretchTextView) mapBindings20[6];
                    AvatarPreviewBinding avatarPreview = new AvatarPreviewBinding(component, view, roundImage2, view3, view1, textView8);
                    result = avatarPreview;
                    avatarPreview.mDirtyFlags = -1L;
                    ((ConstraintLayout) mapBindings20[0]).setTag(null);
                    result.setRootTag(view);
                    avatarPreview.invalidateAll();
                } else {
                    throw new IllegalArgumentException("The tag for tab_guidance_profile is invalid. Received: " + tag);
                }
                break;
            case 235:
                if ("layout/tab_guidance_vote_0".equals(tag)) {
                    // Same slot layout and constructor shape as case 232, with a different binding
                    // class.
                    Object[] mapBindings21 = ViewDataBinding.mapBindings(component, view, 8, null, SharePanelBinding.sViewIds);
                    AppCompatImageView imageView7 = (AppCompatImageView) mapBindings21[7];
                    View view3 = (View) mapBindings21[3];
                    Guideline guideline1 = (Guideline) mapBindings21[1];
                    View view2 = (View) mapBindings21[2];
                    AppCompatTextView textView5 = (AppCompatTextView) mapBindings21[5];
                    AppCompatTextView textView4 = (AppCompatTextView) mapBindings21[4];
                    StretchTextView stretchText6 = (StretchTextView) mapBindings21[6];
                    SharePanelBinding sharePanel = new SharePanelBinding(component, view, view3, view2, textView4);
                    result = sharePanel;
                    sharePanel.mDirtyFlags = -1L;
                    ((ConstraintLayout) mapBindings21[0]).setTag(null);
                    result.setRootTag(view);
                    sharePanel.invalidateAll();
                } else {
                    throw new IllegalArgumentException("The tag for tab_guidance_vote is invalid. Received: " + tag);
                }
                break;
            case 236:
                if ("layout/tab_main_bottom_tab_0".equals(tag)) {
                    // The count of 23 covers slots 0 to 22.
                    Object[] mapBindings22 = ViewDataBinding.mapBindings(component, view, 23, null, ConstraintContentBinding.viewIndexes);
                    View view3 = (View) mapBindings22[3];
                    View view2 = (View) mapBindings22[2];
                    View view1 = (View) mapBindings22[1];
                    ConstraintLayout layout0 = (ConstraintLayout) mapBindings22[0];
                    View view5 = (View) mapBindings22[5];
                    View view16 = (View) mapBindings22[16];
                    View view9 = (View) mapBindings22[9];
                    AppCompatTextView textView20 = (AppCompatTextView) mapBindings22[20];
                    View view13 = (View) mapBindings22[13];
                    View view4 = (View) mapBindings22[4];
                    View view12 = (View) mapBindings22[12];
                    View view15 = (View) mapBindings22[15];
                    View view8 = (View) mapBindings22[8];
                    AppCompatTextView textView19 = (AppCompatTextView) mapBindings22[19];
                    View view7 = (View) mapBindings22[7];
                    View view18 = (View) mapBindings22[18];
                    View view11 = (View) mapBindings22[11];
                    View view6 = (View) mapBindings22[6];
                    View view17 = (View) mapBindings22[17];
                    AppCompatTextView textView22 = (AppCompatTextView) mapBindings22[22];
                    View view14 = (View) mapBindings22[14];
                    View view10 = (View) mapBindings22[10];
                    AppCompatTextView textView21 = (AppCompatTextView) mapBindings22[21];
                    // The constructor's parameter order must follow the slot order expected by
                    // this binding's class, not the order of the casts above.
                    ConstraintContentBinding bottomTab = new ConstraintContentBinding(component, view, view3, view2, view1,
                            layout0, view5, view16, view9, view13, view4, view12, view15, view8, view7, view18, view11,
                            view6, view17, view14, view10);
                    result = bottomTab;
                    bottomTab.mDirtyFlags = -1L;
                    // Uses the keyed tag instead of s(view), as in cases 215 and 219.
                    bottomTab.rootLayout.setTag(null);
                    view.setTag(R.id.dataBinding, result);
                    bottomTab.invalidateAll();
                } else {
                    throw new IllegalArgumentException("The tag for tab_main_bottom_tab is invalid. Received: " + tag);
                }
                break;
            case 237:
                if ("layout/tab_main_tips_0".equals(tag)) {
                    // The count of 17 covers slots 0 to 16. Slot 16 holds a ViewStub and slots 1
                    // and 2 hold the roots of included layouts.
                    Object[] mapBindings23 = ViewDataBinding.mapBindings(component, view, 17, null, ProfileContentBinding.sViewIdIndexes);
                    Guideline guideline8 = (Guideline) mapBindings23[8];
                    View view7 = (View) mapBindings23[7];
                    Guideline guideline4 = (Guideline) mapBindings23[4];
                    Guideline guideline3 = (Guideline) mapBindings23[3];
                    Guideline guideline6 = (Guideline) mapBindings23[6];
                    ConstraintLayout layout14 = (ConstraintLayout) mapBindings23[14];
                    ConstraintLayout layout12 = (ConstraintLayout) mapBindings23[12];
                    ConstraintLayout layout0 = (ConstraintLayout) mapBindings23[0];
                    AppCompatTextView textView9 = (AppCompatTextView) mapBindings23[9];
                    TextView textView15 = (TextView) mapBindings23[15];
                    TextView textView13 = (TextView) mapBindings23[13];
                    View view11 = (View) mapBindings23[11];
                    AppCompatImageView imageView10 = (AppCompatImageView) mapBindings23[10];
                    ViewStub stub16 = (ViewStub) mapBindings23[16];
                    // The stub is wrapped in a ViewStubProxy so it can be handed to the binding.
                    ViewStubProxy stubProxy = new ViewStubProxy(stub16);
                    Object coinPanelView = mapBindings23[2];
                    // The included panel is bound only when its root view was found; otherwise the
                    // binding gets null.
                    ViewBindingCoinPanel coinPanel = coinPanelView != null ? ViewBindingCoinPanel.bindIconPanel((View) coinPanelView) : null;
                    Object childrenView = mapBindings23[1];
                    // Likewise, this included binding may be null.
                    ChildrenBinding children = childrenView != null ? ChildrenBinding.bindChecked((View) childrenView) : null;
                    Guideline guideline5 = (Guideline) mapBindings23[5];
                    ProfileContentBinding tips = new ProfileContentBinding(component, view, view7, layout14, layout12,
                            layout0, textView9, textView15, textView13, view11, imageView10, stubProxy, coinPanel, children);
                    tips.mDirtyFlags = -1L;
                    tips.rootLayout.setTag(null);
                    // Assigned after construction because the proxy field needs the finished
                    // binding object.
                    tips.stubProxy.d = tips;
                    result = tips;
                    // The keyed tag is set before j, matching the other keyed-tag cases.
                    view.setTag(R.id.dataBinding, result);
                    tips.invalidateAll();
                } else {
                    throw new IllegalArgumentException("The tag for tab_main_tips is invalid. Received: " + tag);
                }
                break;
            case 238:
                if ("layout/task_info_item_0".equals(tag)) {
                    // The count of 10 covers slots 0 to 9.
                    Object[] mapBindings24 = ViewDataBinding.mapBindings(component, view, 10, null, TaskInfoItemBinding.VIEWS_WITH_IDS);
                    AppCompatTextView textView2 = (AppCompatTextView) mapBindings24[2];
                    AppCompatImageView imageView1 = (AppCompatImageView) mapBindings24[1];
                    Guideline guideline4 = (Guideline) mapBindings24[4];
                    View view9 = (View) mapBindings24[9];
                    StretchTextView stretchText6 = (StretchTextView) mapBindings24[6];
                    AppCompatImageView imageView5 = (AppCompatImageView) mapBindings24[5];
                    AppCompatTextView textView7 = (AppCompatTextView) mapBindings24[7];
                    StretchTextView stretchText8 = (StretchTextView) mapBindings24[8];
                    StretchTextView stretchText3 = (StretchTextView) mapBindings24[3];
                    TaskInfoItemBinding taskInfo = new TaskInfoItemBinding(component, view, textView2, view9, stretchText6,
                            imageView5, textView7, stretchText8, stretchText3);
                    taskInfo.mDirtyFlags = -1L;
                    ((ConstraintLayout) mapBindings24[0]).setTag(null);
                    // Here s(view) is called on the binding itself, before result is assigned.
                    // Only the returned value depends on result.
                    taskInfo.setRootTag(view);
                    taskInfo.invalidateAll();
                    result = taskInfo;
                } else {
                    throw new IllegalArgumentException("The tag for task_info_item is invalid. Received: " + tag);
                }
                break;
            case 239:
                if ("layout/view_add_text_part_0".equals(tag)) {
                    // The count of 2 covers the root and the edit text.
                    Object[] mapBindings25 = ViewDataBinding.mapBindings(component, view, 2, null, SearchBoxBinding.viewIdMap);
                    AutoSizableEditText editText1 = (AutoSizableEditText) mapBindings25[1];
                    ConstraintLayout layout0 = (ConstraintLayout) mapBindings25[0];
                    SearchBoxBinding searchBox = new SearchBoxBinding(component, view, editText1, layout0);
                    result = searchBox;
                    searchBox.mDirtyFlags = -1L;
                    searchBox.rootLayout.setTag(null);
                    view.setTag(R.id.dataBinding, result);
                    searchBox.invalidateAll();
                } else {
                    throw new IllegalArgumentException("The tag for view_add_text_part is invalid. Received: " + tag);
                }
                break;
            case 240:
                if ("layout/view_price_part_0".equals(tag)) {
                    // The count of 7 covers slots 0 to 6.
                    Object[] mapBindings26 = ViewDataBinding.mapBindings(component, view, 7, null, ImageRowBinding.sparseIds);
                    AppCompatImageView imageView2 = (AppCompatImageView) mapBindings26[2];
                    AppCompatImageView imageView5 = (AppCompatImageView) mapBindings26[5];
                    View view6 = (View) mapBindings26[6];
                    AppCompatTextView textView3 = (AppCompatTextView) mapBindings26[3];
                    Guideline guideline1 = (Guideline) mapBindings26[1];
                    ConstraintLayout layout0 = (ConstraintLayout) mapBindings26[0];
                    AppCompatImageView imageView4 = (AppCompatImageView) mapBindings26[4];
                    ImageRowBinding imageRow = new ImageRowBinding(component, view, imageView2, imageView5, view6,
                            textView3, layout0, imageView4);
                    result = imageRow;
                    // This binding uses pendingFlags, like case 219.
                    imageRow.pendingFlags = -1L;
                    imageRow.rootLayout.setTag(null);
                    view.setTag(R.id.dataBinding, result);
                    imageRow.invalidateAll();
                } else {
                    throw new IllegalArgumentException("The tag for view_price_part is invalid. Received: " + tag);
                }
                break;
            default:
                return null;
        }
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Returns before views[0] is read, so an empty array cannot raise an index error.
        if (views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        // Same rule as the single-view overload: local id 0 means the layout id is not registered.
        if (localizedLayoutId <= 0) {
            return null;
        }
        Object tag = views[0].getTag();
        // A missing tag throws even for layouts this overload does not handle.
        if (tag != null) {
            // Only local ids 201, 217 and 218 are built here. Any other registered id reaches the
            // final return and yields null.
            if (localizedLayoutId != 201) {
                if (localizedLayoutId != 217) {
                    if (localizedLayoutId == 218) {
                        if ("layout/photo_edit_loading_0".equals(tag)) {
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
        // Reached for a tagged view whose local id is not 201, 217 or 218.
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        Integer num;
        // A null tag short-circuits before the lookup. A tag with no entry also yields 0, so
        // callers must treat 0 as "no layout".
        if (tag == null || (num = (Integer) LayoutNameMap.layoutNames.get(tag)) == null) {
            return 0;
        }
        return num.intValue();
    }

  @Override
  public String convertBrIdToString(int localId) {
    // BR holds the single field id _all.
    return localId == BR._all ? "_all" : null;
  }
}
