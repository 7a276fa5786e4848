package mobi.elmerio.selvolix;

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

import android.util.SparseIntArray;
import android.view.View;
import androidx.core.view.accessibility.a_2;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Maps a layout key (1 to 50) plus the root view's tag to a concrete binding class. Each key must
 * stay unique because the switch in createBinding dispatches on it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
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
   * The 240 is only the starting capacity of the SparseIntArray. It grows if more entries are put
   * in, so it does not cap the number of layouts.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(240);

  /**
   * Returns null only when layoutId matches no case. A known layoutId whose tag differs from the
   * expected "layout/<name>_0" string always throws IllegalArgumentException. A null tag also
   * throws, because the literal's equals returns false for null.
   */
  public static ViewDataBinding createBinding(DataBindingComponent component, View view, int layoutId, Object tag) {
    switch (layoutId) {
      case LAYOUT_ACTIVITYADDFILTER: {
        // The literal is the receiver of equals, so a null or non-String tag is rejected here
        // rather than causing a NullPointerException.
        if ("layout/activity_add_filter_0".equals(tag)) {
          return new ActivityAddFilterBinding(component, view);
        }
        // The tag that was received goes into the message, so a mismatch between inflated layout
        // and layoutId can be diagnosed.
        final String message = a_2.h(tag, "The tag for activity_add_filter is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ACTIVITYADDTEXT: {
        if ("layout/activity_add_text_0".equals(tag)) {
          // The array holds 13 slots (indices 0 to 12). Every index read below must be under 13,
          // and the highest used is 12.
          Object[] bindings = ViewDataBinding.l(component, view, 13, null, ActivityAddTextBinding.VIEWS_WITH_IDS);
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
          _binding.s(view);
          _binding.j();
          return _binding;
        }
        final String message = a_2.h(tag, "The tag for activity_add_text is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ACTIVITYDIAMONDCENTER: {
        if ("layout/activity_diamond_center_0".equals(tag)) {
          return new ActivityDiamondCenterBinding(component, view);
        }
        final String message = a_2.h(tag, "The tag for activity_diamond_center is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ACTIVITYDIYSTICKER: {
        if ("layout/activity_diy_sticker_0".equals(tag)) {
          return new ActivityDiyStickerBinding(component, view);
        }
        final String message = a_2.h(tag, "The tag for activity_diy_sticker is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ACTIVITYDRESSUPGAME: {
        if ("layout/activity_dress_up_game_0".equals(tag)) {
          return new ActivityDressUpGameBinding(component, view);
        }
        final String message = a_2.h(tag, "The tag for activity_dress_up_game is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ACTIVITYDRESSUPGAMEENTRANCE: {
        if ("layout/activity_dress_up_game_entrance_0".equals(tag)) {
          return new ActivityDressUpGameEntranceBinding(component, view);
        }
        final String message = a_2.h(tag, "The tag for activity_dress_up_game_entrance is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ACTIVITYDRESSUPGAMEMAP: {
        if ("layout/activity_dress_up_game_map_0".equals(tag)) {
          return new ActivityDressUpGameMapBinding(component, view);
        }
        final String message = a_2.h(tag, "The tag for activity_dress_up_game_map is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ACTIVITYLANGUAGECHOOSE: {
        if ("layout/activity_language_choose_0".equals(tag)) {
          return new ActivityLanguageChooseBinding(component, view);
        }
        final String message = a_2.h(tag, "The tag for activity_language_choose is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ACTIVITYMAINAPPSTYLETAB: {
        if ("layout/activity_main_app_style_tab_0".equals(tag)) {
          return new ActivityMainAppStyleTabBinding(component, view);
        }
        final String message = a_2.h(tag, "The tag for activity_main_app_style_tab is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ACTIVITYMAINFUNCTIONENTRY: {
        if ("layout/activity_main_function_entry_0".equals(tag)) {
          return new ActivityMainFunctionEntryBinding(component, view);
        }
        final String message = a_2.h(tag, "The tag for activity_main_function_entry is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ACTIVITYMAINFUNCTIONTAB: {
        if ("layout/activity_main_function_tab_0".equals(tag)) {
          return new ActivityMainFunctionTabBinding(component, view);
        }
        final String message = a_2.h(tag, "The tag for activity_main_function_tab is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ACTIVITYMAINGAMESTYLETAB: {
        if ("layout/activity_main_game_style_tab_0".equals(tag)) {
          return new ActivityMainGameStyleTabBinding(component, view);
        }
        final String message = a_2.h(tag, "The tag for activity_main_game_style_tab is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ACTIVITYMAINTAB: {
        if ("layout/activity_main_tab_0".equals(tag)) {
          return new ActivityMainTabBinding(component, view);
        }
        final String message = a_2.h(tag, "The tag for activity_main_tab is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ACTIVITYPHOTOBACKGROUND: {
        if ("layout/activity_photo_background_0".equals(tag)) {
          return new ActivityPhotoBackgroundBinding(component, view);
        }
        final String message = a_2.h(tag, "The tag for activity_photo_background is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ACTIVITYPHOTOBOOTHPREVIEW: {
        if ("layout/activity_photo_booth_preview_0".equals(tag)) {
          return new ActivityPhotoBoothPreviewBinding(component, view);
        }
        final String message = a_2.h(tag, "The tag for activity_photo_booth_preview is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ACTIVITYPHOTOEDITNEW: {
        if ("layout/activity_photo_edit_new_0".equals(tag)) {
          return new ActivityPhotoEditNewBinding(component, view);
        }
        final String message = a_2.h(tag, "The tag for activity_photo_edit_new is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ACTIVITYPHOTOEDITOLD: {
        if ("layout/activity_photo_edit_old_0".equals(tag)) {
          return new ActivityPhotoEditOldBinding(component, view);
        }
        final String message = a_2.h(tag, "The tag for activity_photo_edit_old is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ACTIVITYPHOTOTEMPLATE: {
        if ("layout/activity_photo_template_0".equals(tag)) {
          return new ActivityPhotoTemplateBinding(component, view);
        }
        final String message = a_2.h(tag, "The tag for activity_photo_template is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ACTIVITYRECOMMENDGROUP: {
        if ("layout/activity_recommend_group_0".equals(tag)) {
          return new ActivityRecommendGroupBinding(component, view);
        }
        final String message = a_2.h(tag, "The tag for activity_recommend_group is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ACTIVITYSELECTAVATOON: {
        if ("layout/activity_select_selvolix_0".equals(tag)) {
          // 12 slots. Indices 0 to 11 are all in range, and slot 9 is a ViewStub wrapped in a
          // proxy.
          Object[] bindings = ViewDataBinding.l(component, view, 12, null, ActivitySelectAvatoonBinding.VIEWS_WITH_IDS);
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
          _binding.s(view);
          _binding.j();
          return _binding;
        }
        final String message = a_2.h(tag, "The tag for activity_select_selvolix is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ACTIVITYSELECTFACEAVATOON: {
        if ("layout/activity_select_face_selvolix_0".equals(tag)) {
          // 9 slots, and the highest index read is 8. This case has no ViewStub, unlike the
          // select_selvolix case, so there is no proxy wiring.
          Object[] bindings = ViewDataBinding.l(component, view, 9, null, ActivitySelectFaceAvatoonBinding.VIEWS_WITH_IDS);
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
          _binding.s(view);
          _binding.j();
          return _binding;
        }
        final String message = a_2.h(tag, "The tag for activity_select_face_selvolix is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ACTIVITYSELECTSTICKER: {
        if ("layout/activity_select_sticker_0".equals(tag)) {
          // 8 slots (0 to 7). Slot 1 may be absent, and the guard below then passes null.
          Object[] bindings = ViewDataBinding.l(component, view, 8, null, ActivitySelectStickerBinding.VIEWS_WITH_IDS);
          ActivitySelectStickerBinding _binding = new ActivitySelectStickerBinding(component, view, 
              (android.view.View) bindings[5]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
              , (com.google.android.material.tabs.TabLayout) bindings[6]
              , (ViewHolderBinding) (bindings[1] != null?ViewHolderBinding.bind((android.view.View) bindings[1]) : null)
              , (mobi.elmerio.selvolix.view.ATViewPager) bindings[7]
              );
          _binding.dirtyFlags = -1;
          ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
          _binding.s(view);
          _binding.j();
          return _binding;
        }
        final String message = a_2.h(tag, "The tag for activity_select_sticker is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ACTIVITYSUBSCRBE: {
        if ("layout/activity_subscrbe_0".equals(tag)) {
          // 5 slots are collected only so the root at slot 0 can have its tag cleared. The
          // constructor here takes no views from the array.
          Object[] bindings = ViewDataBinding.l(component, view, 5, null, ActivitySubscrbeBinding.VIEWS_WITH_IDS);
          ActivitySubscrbeBinding _binding = new ActivitySubscrbeBinding(component, 0, view);
          _binding.dirtyFlags = -1;
          ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
          _binding.s(view);
          _binding.j();
          return _binding;
        }
        final String message = a_2.h(tag, "The tag for activity_subscrbe is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ACTIVITYVOTINGRESULT: {
        if ("layout/activity_voting_result_0".equals(tag)) {
          // 8 slots. The highest index read is 7.
          Object[] bindings = ViewDataBinding.l(component, view, 8, null, ActivityVotingResultBinding.VIEWS_WITH_IDS);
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
          _binding.s(view);
          _binding.j();
          return _binding;
        }
        final String message = a_2.h(tag, "The tag for activity_voting_result is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ACTIVITYWORKEDITCHALLENGE: {
        if ("layout/activity_work_edit_challenge_0".equals(tag)) {
          // 20 slots. The highest index read is 19, the FrameLayout passed first.
          Object[] bindings = ViewDataBinding.l(component, view, 20, null, ActivityWorkEditChallengeBinding.VIEWS_WITH_IDS);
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
          _binding.s(view);
          _binding.j();
          return _binding;
        }
        final String message = a_2.h(tag, "The tag for activity_work_edit_challenge is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ACTIVITYWORKVOTING: {
        if ("layout/activity_work_voting_0".equals(tag)) {
          // 39 slots (0 to 38). The highest index read is 36, so slots 37 and 38 are filled but
          // not passed on.
          Object[] bindings = ViewDataBinding.l(component, view, 39, null, ActivityWorkVotingBinding.VIEWS_WITH_IDS);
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
          _binding.s(view);
          _binding.j();
          return _binding;
        }
        final String message = a_2.h(tag, "The tag for activity_work_voting is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ADAPTERADDAVATARNAMEDITEM: {
        if ("layout/adapter_add_avatar_named_item_0".equals(tag)) {
          // 3 slots. Only slot 2 goes to the constructor, and slot 0 is the root cleared below.
          Object[] bindings = ViewDataBinding.l(component, view, 3, null, AdapterAddAvatarNamedItemBinding.VIEWS_WITH_IDS);
          AdapterAddAvatarNamedItemBinding _binding = new AdapterAddAvatarNamedItemBinding(component, view, 
              (androidx.appcompat.widget.AppCompatImageView) bindings[2]
              );
          _binding.dirtyFlags = -1;
          ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
          _binding.s(view);
          _binding.j();
          return _binding;
        }
        final String message = a_2.h(tag, "The tag for adapter_add_avatar_named_item is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ADAPTERADDAVATARNAMEDSHEETITEM: {
        if ("layout/adapter_add_avatar_named_sheet_item_0".equals(tag)) {
          // 14 slots. The highest index read is 10.
          Object[] bindings = ViewDataBinding.l(component, view, 14, null, AdapterAddAvatarNamedSheetItemBinding.VIEWS_WITH_IDS);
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
          _binding.s(view);
          _binding.j();
          return _binding;
        }
        final String message = a_2.h(tag, "The tag for adapter_add_avatar_named_sheet_item is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ADAPTERADDAVATARUNNAMEDITEM: {
        if ("layout/adapter_add_avatar_unnamed_item_0".equals(tag)) {
          // 2 slots: slot 0 is the root and slot 1 is the single image view.
          Object[] bindings = ViewDataBinding.l(component, view, 2, null, AdapterAddAvatarUnnamedItemBinding.VIEWS_WITH_IDS);
          AdapterAddAvatarUnnamedItemBinding _binding = new AdapterAddAvatarUnnamedItemBinding(component, view, 
              (androidx.appcompat.widget.AppCompatImageView) bindings[1]
              );
          _binding.dirtyFlags = -1;
          ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
          _binding.s(view);
          _binding.j();
          return _binding;
        }
        final String message = a_2.h(tag, "The tag for adapter_add_avatar_unnamed_item is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ADAPTERADDAVATARUNNAMEDSHEETITEM: {
        if ("layout/adapter_add_avatar_unnamed_sheet_item_0".equals(tag)) {
          // Same shape as the unnamed item above: 2 slots, root at 0 and image at 1.
          Object[] bindings = ViewDataBinding.l(component, view, 2, null, AdapterAddAvatarUnnamedSheetItemBinding.VIEWS_WITH_IDS);
          AdapterAddAvatarUnnamedSheetItemBinding _binding = new AdapterAddAvatarUnnamedSheetItemBinding(component, view, 
              (androidx.appcompat.widget.AppCompatImageView) bindings[1]
              );
          _binding.dirtyFlags = -1;
          ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
          _binding.s(view);
          _binding.j();
          return _binding;
        }
        final String message = a_2.h(tag, "The tag for adapter_add_avatar_unnamed_sheet_item is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ADAPTERAVATARBANNERNAMEDITEM: {
        if ("layout/adapter_avatar_banner_named_item_0".equals(tag)) {
          // 7 slots. The highest index read is 6.
          Object[] bindings = ViewDataBinding.l(component, view, 7, null, AdapterAvatarBannerNamedItemBinding.VIEWS_WITH_IDS);
          AdapterAvatarBannerNamedItemBinding _binding = new AdapterAvatarBannerNamedItemBinding(component, view, 
              (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
              , (mobi.elmerio.selvolix.view.RoundCornerImageView) bindings[2]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
              , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
              );
          _binding.dirtyFlags = -1;
          ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
          _binding.s(view);
          _binding.j();
          return _binding;
        }
        final String message = a_2.h(tag, "The tag for adapter_avatar_banner_named_item is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ADAPTERAVATARBANNERUNNAMEDITEM: {
        if ("layout/adapter_avatar_banner_unnamed_item_0".equals(tag)) {
          // 6 slots. The highest index read is 5.
          Object[] bindings = ViewDataBinding.l(component, view, 6, null, AdapterAvatarBannerUnnamedItemBinding.VIEWS_WITH_IDS);
          AdapterAvatarBannerUnnamedItemBinding _binding = new AdapterAvatarBannerUnnamedItemBinding(component, view, 
              (android.view.View) bindings[4]
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
              , (mobi.elmerio.selvolix.view.RoundCornerImageView) bindings[1]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
              );
          _binding.dirtyFlags = -1;
          ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
          _binding.s(view);
          _binding.j();
          return _binding;
        }
        final String message = a_2.h(tag, "The tag for adapter_avatar_banner_unnamed_item is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ADAPTERAVATARSHEETNAMEDITEM: {
        if ("layout/adapter_avatar_sheet_named_item_0".equals(tag)) {
          // 9 slots. The highest index read is 8.
          Object[] bindings = ViewDataBinding.l(component, view, 9, null, AdapterAvatarSheetNamedItemBinding.VIEWS_WITH_IDS);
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
          _binding.s(view);
          _binding.j();
          return _binding;
        }
        final String message = a_2.h(tag, "The tag for adapter_avatar_sheet_named_item is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ADAPTERAVATARSHEETUNNAMEDITEM: {
        if ("layout/adapter_avatar_sheet_unnamed_item_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.l(component, view, 6, null, AdapterAvatarSheetUnnamedItemBinding.VIEWS_WITH_IDS);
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
          _binding.s(view);
          _binding.j();
          return _binding;
        }
        final String message = a_2.h(tag, "The tag for adapter_avatar_sheet_unnamed_item is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ADAPTERCLOTHESCOLORITEM: {
        if ("layout/adapter_clothes_color_item_0".equals(tag)) {
          return new AdapterClothesColorItemBinding(component, view);
        }
        final String message = a_2.h(tag, "The tag for adapter_clothes_color_item is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ADAPTERCOINSDIAMONDITEM: {
        if ("layout/adapter_coins_diamond_item_0".equals(tag)) {
          // 7 slots. The highest index read is 5. The root at slot 0 is a CardView, not a
          // ConstraintLayout.
          Object[] bindings = ViewDataBinding.l(component, view, 7, null, AdapterCoinsDiamondItemBinding.VIEWS_WITH_IDS);
          AdapterCoinsDiamondItemBinding _binding = new AdapterCoinsDiamondItemBinding(component, view, 
              (android.view.View) bindings[4]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
              , (mobi.elmerio.selvolix.view.StretchTextView) bindings[5]
              , (mobi.elmerio.selvolix.view.StretchTextView) bindings[2]
              );
          _binding.dirtyFlags = -1;
          ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
          _binding.s(view);
          _binding.j();
          return _binding;
        }
        final String message = a_2.h(tag, "The tag for adapter_coins_diamond_item is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ADAPTERCOINSDIAMONDPOPITEM: {
        if ("layout/adapter_coins_diamond_pop_item_0".equals(tag)) {
          // 5 slots, with the root at slot 0 as a CardView. The highest index read is 4.
          Object[] bindings = ViewDataBinding.l(component, view, 5, null, AdapterCoinsDiamondPopItemBinding.VIEWS_WITH_IDS);
          AdapterCoinsDiamondPopItemBinding _binding = new AdapterCoinsDiamondPopItemBinding(component, view, 
              (android.view.View) bindings[3]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
              , (mobi.elmerio.selvolix.view.StretchTextView) bindings[4]
              , (mobi.elmerio.selvolix.view.StretchTextView) bindings[2]
              );
          _binding.dirtyFlags = -1;
          ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
          _binding.s(view);
          _binding.j();
          return _binding;
        }
        final String message = a_2.h(tag, "The tag for adapter_coins_diamond_pop_item is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ADAPTERCOINSVIDEOITEM: {
        if ("layout/adapter_coins_video_item_0".equals(tag)) {
          // 11 slots. The highest index read is 9.
          Object[] bindings = ViewDataBinding.l(component, view, 11, null, AdapterCoinsVideoItemBinding.VIEWS_WITH_IDS);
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
          _binding.s(view);
          _binding.j();
          return _binding;
        }
        final String message = a_2.h(tag, "The tag for adapter_coins_video_item is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ADAPTERCOINSVIDEOPOPITEM: {
        if ("layout/adapter_coins_video_pop_item_0".equals(tag)) {
          // Same slot count and index layout as the non-pop video item above.
          Object[] bindings = ViewDataBinding.l(component, view, 11, null, AdapterCoinsVideoPopItemBinding.VIEWS_WITH_IDS);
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
          _binding.s(view);
          _binding.j();
          return _binding;
        }
        final String message = a_2.h(tag, "The tag for adapter_coins_video_pop_item is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ADAPTERCOLORITEM: {
        if ("layout/adapter_color_item_0".equals(tag)) {
          return new AdapterColorItemBinding(component, view);
        }
        final String message = a_2.h(tag, "The tag for adapter_color_item is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ADAPTERDECORATIONITEM: {
        if ("layout/adapter_decoration_item_0".equals(tag)) {
          // This is the only case that passes an INCLUDES table, so slot 1 holds an included child
          // binding rather than a plain view.
          Object[] bindings = ViewDataBinding.l(component, view, 6, AdapterDecorationItemBinding.INCLUDES, AdapterDecorationItemBinding.VIEWS_WITH_IDS);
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
          _binding.s(view);
          _binding.j();
          return _binding;
        }
        final String message = a_2.h(tag, "The tag for adapter_decoration_item is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ADAPTERDIAMONDITEM: {
        if ("layout/adapter_diamond_item_0".equals(tag)) {
          // 6 slots. The highest index read is 5, and the root at slot 0 is a CardView.
          Object[] bindings = ViewDataBinding.l(component, view, 6, null, AdapterDiamondItemBinding.VIEWS_WITH_IDS);
          AdapterDiamondItemBinding _binding = new AdapterDiamondItemBinding(component, view, 
              (android.view.View) bindings[4]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
              , (mobi.elmerio.selvolix.view.StretchTextView) bindings[5]
              , (mobi.elmerio.selvolix.view.StretchTextView) bindings[2]
              );
          _binding.dirtyFlags = -1;
          ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
          _binding.s(view);
          _binding.j();
          return _binding;
        }
        final String message = a_2.h(tag, "The tag for adapter_diamond_item is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ADAPTERDIAMONDPOPITEM: {
        if ("layout/adapter_diamond_pop_item_0".equals(tag)) {
          // Same shape as the diamond item above: 6 slots with a CardView root.
          Object[] bindings = ViewDataBinding.l(component, view, 6, null, AdapterDiamondPopItemBinding.VIEWS_WITH_IDS);
          AdapterDiamondPopItemBinding _binding = new AdapterDiamondPopItemBinding(component, view, 
              (android.view.View) bindings[4]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
              , (mobi.elmerio.selvolix.view.StretchTextView) bindings[5]
              , (mobi.elmerio.selvolix.view.StretchTextView) bindings[2]
              );
          _binding.dirtyFlags = -1;
          ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
          _binding.s(view);
          _binding.j();
          return _binding;
        }
        final String message = a_2.h(tag, "The tag for adapter_diamond_pop_item is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ADAPTERDIYELEMENTITEM: {
        if ("layout/adapter_diy_element_item_0".equals(tag)) {
          return new AdapterDiyElementItemBinding(component, view);
        }
        final String message = a_2.h(tag, "The tag for adapter_diy_element_item is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ADAPTERFACETITLEITEM: {
        if ("layout/adapter_face_title_item_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.l(component, view, 4, null, AdapterFaceTitleItemBinding.VIEWS_WITH_IDS);
          // The view comes first and the component last, as in the avatar sheet unnamed item.
          AdapterFaceTitleItemBinding _binding = new AdapterFaceTitleItemBinding(view, 
              (android.view.View) bindings[3]
              , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
              , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
              , component
              );
          _binding.dirtyFlags = -1;
          ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
          _binding.s(view);
          _binding.j();
          return _binding;
        }
        final String message = a_2.h(tag, "The tag for adapter_face_title_item is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ADAPTERGRADIENTCOLORITEM: {
        if ("layout/adapter_gradient_color_item_0".equals(tag)) {
          return new AdapterGradientColorItemBinding(component, view);
        }
        final String message = a_2.h(tag, "The tag for adapter_gradient_color_item is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ADAPTERITEMBACKGROUNDCATEGORY: {
        if ("layout/adapter_item_background_category_0".equals(tag)) {
          // 2 slots are collected just to reach and clear the root at slot 0.
          Object[] bindings = ViewDataBinding.l(component, view, 2, null, AdapterItemBackgroundCategoryBinding.VIEWS_WITH_IDS);
          AdapterItemBackgroundCategoryBinding _binding = new AdapterItemBackgroundCategoryBinding(component, 0, view);
          _binding.dirtyFlags = -1;
          ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
          _binding.s(view);
          _binding.j();
          return _binding;
        }
        final String message = a_2.h(tag, "The tag for adapter_item_background_category is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ADAPTERITEMID: {
        if ("layout/adapter_item_id_0".equals(tag)) {
          // A single slot and no id table: the root itself is the only view, and it is the text
          // view at slot 0.
          Object[] bindings = ViewDataBinding.l(component, view, 1, null, null);
          AdapterItemIdBinding _binding = new AdapterItemIdBinding(component, view, 
              (androidx.appcompat.widget.AppCompatTextView) bindings[0]
              );
          _binding.dirtyFlags = -1;
          // The root's tag is cleared through the field, because the root is the text view itself.
          _binding.idTextView.setTag(null);
          _binding.s(view);
          _binding.j();
          return _binding;
        }
        final String message = a_2.h(tag, "The tag for adapter_item_id is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ADAPTERITEMPHOTOCOVER: {
        if ("layout/adapter_item_photo_cover_0".equals(tag)) {
          // 4 slots are collected only to clear the root at slot 0. The constructor takes the view
          // alone.
          Object[] bindings = ViewDataBinding.l(component, view, 4, null, AdapterItemPhotoCoverBinding.VIEWS_WITH_IDS);
          AdapterItemPhotoCoverBinding _binding = new AdapterItemPhotoCoverBinding(component, 0, view);
          _binding.dirtyFlags = -1;
          ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
          _binding.s(view);
          _binding.j();
          return _binding;
        }
        final String message = a_2.h(tag, "The tag for adapter_item_photo_cover is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      case  LAYOUT_ADAPTERITEMPHOTOINSCOVER: {
        if ("layout/adapter_item_photo_ins_cover_0".equals(tag)) {
          // Same shape as the photo cover item above.
          Object[] bindings = ViewDataBinding.l(component, view, 4, null, AdapterItemPhotoInsCoverBinding.VIEWS_WITH_IDS);
          AdapterItemPhotoInsCoverBinding _binding = new AdapterItemPhotoInsCoverBinding(component, 0, view);
          _binding.dirtyFlags = -1;
          ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
          _binding.s(view);
          _binding.j();
          return _binding;
        }
        final String message = a_2.h(tag, "The tag for adapter_item_photo_ins_cover is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      // An unknown layoutId returns null instead of throwing, unlike a known id with a wrong tag.
      default: {
        return null;
      }
    }
  }
}
