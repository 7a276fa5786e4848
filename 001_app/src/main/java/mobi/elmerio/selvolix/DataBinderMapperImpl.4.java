package mobi.elmerio.selvolix;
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
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.accessibility.a_2;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.youth.banner.Banner;
import mobi.elmerio.selvolix.game.map.view.OuterStrokeTextView;
import mobi.elmerio.selvolix.view.CustomProgressView;
import mobi.elmerio.selvolix.view.RoundCornerImageView;
import mobi.elmerio.selvolix.view.adapterloading.AdapterLoadingView;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Creates the binding for the layouts numbered 101 to 150 after checking the root view's tag.
   * Returns null for any other layout number.
   */
  public static ViewDataBinding createBinding(DataBindingComponent component, View view, int layoutId, Object tag) {
    // Each case first compares the tag with the expected layout tag string. A null tag also fails
    // the check and throws IllegalArgumentException, with a message built from the received tag.
    switch (layoutId) {
      case 101:
        // equals is called on the string literal, so a null tag gives false instead of a
        // NullPointerException.
        if (!"layout/fragment_black_main_title_bar_0".equals(tag)) {
          String message = a_2.h(tag, "The tag for fragment_black_main_title_bar is invalid. Received: ");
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
          binding.j();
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
          binding.j();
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
          binding.j();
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
          binding.j();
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
          binding.j();
          return binding;
        }
      case 107:
        if (!"layout/fragment_challenge_match_0".equals(tag)) {
          String message = a_2.h(tag, "The tag for fragment_challenge_match is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentChallengeMatchBinding(component, view);
      case 108:
        if (!"layout/fragment_claim_coin_0".equals(tag)) {
          String message = a_2.h(tag, "The tag for fragment_claim_coin is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentClaimCoinBinding(component, view);
      case 109:
        if (!"layout/fragment_claim_coin_animated_0".equals(tag)) {
          String message = a_2.h(tag, "The tag for fragment_claim_coin_animated is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentClaimCoinAnimatedBinding(component, view);
      case 110:
        if (!"layout/fragment_claim_coin_button_style_0".equals(tag)) {
          String message = a_2.h(tag, "The tag for fragment_claim_coin_button_style is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentClaimCoinButtonStyleBinding(component, view);
      case 111:
        if (!"layout/fragment_clothes_color_guide_0".equals(tag)) {
          String message = a_2.h(tag, "The tag for fragment_clothes_color_guide is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentClothesColorGuideBinding(component, view);
      case 112:
        if (!"layout/fragment_coin_center_opt_0".equals(tag)) {
          String message = a_2.h(tag, "The tag for fragment_coin_center_opt is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentCoinCenterOptBinding(component, view);
      case 113:
        if (!"layout/fragment_coin_entry_diamond_0".equals(tag)) {
          String message = a_2.h(tag, "The tag for fragment_coin_entry_diamond is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentCoinEntryDiamondBinding(component, view);
      case 114:
        if (!"layout/fragment_coin_entry_game_style_0".equals(tag)) {
          String message = a_2.h(tag, "The tag for fragment_coin_entry_game_style is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentCoinEntryGameStyleBinding(component, view);
      case 115:
        if (!"layout/fragment_coin_loop_reward_0".equals(tag)) {
          String message = a_2.h(tag, "The tag for fragment_coin_loop_reward is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentCoinLoopRewardBinding(component, view);
      case 116:
        if (!"layout/fragment_coin_loop_reward_button_style_0".equals(tag)) {
          String message = a_2.h(tag, "The tag for fragment_coin_loop_reward_button_style is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentCoinLoopRewardButtonStyleBinding(component, view);
      case 117:
        if (!"layout/fragment_common_title_bar_0".equals(tag)) {
          String message = a_2.h(tag, "The tag for fragment_common_title_bar is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentCommonTitleBarBinding(component, view);
      case 118:
        if (!"layout/fragment_dialog_exchange_confirm_0".equals(tag)) {
          String message = a_2.h(tag, "The tag for fragment_dialog_exchange_confirm is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentDialogExchangeConfirmBinding(component, view);
      case 119:
        if (!"layout/fragment_dialog_save_photo_edit_0".equals(tag)) {
          String message = a_2.h(tag, "The tag for fragment_dialog_save_photo_edit is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentDialogSavePhotoEditBinding(component, view);
      case 120:
        if (!"layout/fragment_diamond_main_title_bar_0".equals(tag)) {
          String message = a_2.h(tag, "The tag for fragment_diamond_main_title_bar is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentDiamondMainTitleBarBinding(component, view);
      case 121:
        if (!"layout/fragment_diamond_title_bar_0".equals(tag)) {
          String message = a_2.h(tag, "The tag for fragment_diamond_title_bar is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentDiamondTitleBarBinding(component, view);
      case 122:
        if (!"layout/fragment_diy_element_page_0".equals(tag)) {
          String message = a_2.h(tag, "The tag for fragment_diy_element_page is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentDiyElementPageBinding(component, view);
      case 123:
        if (!"layout/fragment_first_pay_reward_0".equals(tag)) {
          String message = a_2.h(tag, "The tag for fragment_first_pay_reward is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentFirstPayRewardBinding(component, view);
      case 124:
        if (!"layout/fragment_game_distribute_0".equals(tag)) {
          String message = a_2.h(tag, "The tag for fragment_game_distribute is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentGameDistributeBinding(component, view);
      case 125:
        if (!"layout/fragment_game_exit_0".equals(tag)) {
          String message = a_2.h(tag, "The tag for fragment_game_exit is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentGameExitBinding(component, view);
      case 126:
        if (!"layout/fragment_game_rating_0".equals(tag)) {
          String message = a_2.h(tag, "The tag for fragment_game_rating is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentGameRatingBinding(component, view);
      case 127:
        if (!"layout/fragment_get_more_coins_0".equals(tag)) {
          String message = a_2.h(tag, "The tag for fragment_get_more_coins is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentGetMoreCoinsBinding(component, view);
      case 128:
        if (!"layout/fragment_get_more_diamonds_0".equals(tag)) {
          String message = a_2.h(tag, "The tag for fragment_get_more_diamonds is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentGetMoreDiamondsBinding(component, view);
      case 129:
        if (!"layout/fragment_guidance_app_style_0".equals(tag)) {
          String message = a_2.h(tag, "The tag for fragment_guidance_app_style is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentGuidanceAppStyleBinding(component, view);
      case 130:
        if (!"layout/fragment_guidance_default_0".equals(tag)) {
          String message = a_2.h(tag, "The tag for fragment_guidance_default is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentGuidanceDefaultBinding(component, view);
      case 131:
        if (!"layout/fragment_guidance_function_entry_0".equals(tag)) {
          String message = a_2.h(tag, "The tag for fragment_guidance_function_entry is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentGuidanceFunctionEntryBinding(component, view);
      case 132:
        {
          if (!"layout/fragment_guidance_function_tab_0".equals(tag)) {
            String message = a_2.h(tag, "The tag for fragment_guidance_function_tab is invalid. Received: ");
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
          binding.j();
          return binding;
        }
      case 133:
        {
          if (!"layout/fragment_guidance_game_style_0".equals(tag)) {
            String message = a_2.h(tag, "The tag for fragment_guidance_game_style is invalid. Received: ");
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
          binding.j();
          return binding;
        }
      case 134:
        {
          if (!"layout/fragment_guidance_recommend_0".equals(tag)) {
            String message = a_2.h(tag, "The tag for fragment_guidance_recommend is invalid. Received: ");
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
          binding.j();
          return binding;
        }
      case 135:
        {
          if (!"layout/fragment_guidance_tab_0".equals(tag)) {
            String message = a_2.h(tag, "The tag for fragment_guidance_tab is invalid. Received: ");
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
          binding.j();
          return binding;
        }
      case 136:
        {
          if (!"layout/fragment_guide_instagram_0".equals(tag)) {
            String message = a_2.h(tag, "The tag for fragment_guide_instagram is invalid. Received: ");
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
          binding.j();
          return binding;
        }
      case 137:
        {
          if (!"layout/fragment_home_app_style_0".equals(tag)) {
            String message = a_2.h(tag, "The tag for fragment_home_app_style is invalid. Received: ");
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
          binding.j();
          return binding;
        }
      case 138:
        {
          if (!"layout/fragment_home_game_style_0".equals(tag)) {
            String message = a_2.h(tag, "The tag for fragment_home_game_style is invalid. Received: ");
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
          binding.j();
          return binding;
        }
      case 139:
        if (!"layout/fragment_main_title_bar_0".equals(tag)) {
          String message = a_2.h(tag, "The tag for fragment_main_title_bar is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentMainTitleBarBinding(component, view);
      case 140:
        if (!"layout/fragment_main_title_bar_app_style_0".equals(tag)) {
          String message = a_2.h(tag, "The tag for fragment_main_title_bar_app_style is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentMainTitleBarAppStyleBinding(component, view);
      case 141:
        if (!"layout/fragment_main_title_bar_game_style_0".equals(tag)) {
          String message = a_2.h(tag, "The tag for fragment_main_title_bar_game_style is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentMainTitleBarGameStyleBinding(component, view);
      case 142:
        {
          if (!"layout/fragment_named_avatar_gallery_0".equals(tag)) {
            String message = a_2.h(tag, "The tag for fragment_named_avatar_gallery is invalid. Received: ");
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
          binding.j();
          return binding;
        }
      case 143:
        if (!"layout/fragment_net_error_0".equals(tag)) {
          String message = a_2.h(tag, "The tag for fragment_net_error is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentNetErrorBinding(component, view);
      case 144:
        {
          if (!"layout/fragment_new_game_distribute_0".equals(tag)) {
            String message = a_2.h(tag, "The tag for fragment_new_game_distribute is invalid. Received: ");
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
          binding.j();
          return binding;
        }
      case 145:
        {
          if (!"layout/fragment_new_game_hint_0".equals(tag)) {
            String message = a_2.h(tag, "The tag for fragment_new_game_hint is invalid. Received: ");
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
          binding.j();
          return binding;
        }
      case 146:
        {
          if (!"layout/fragment_new_game_score_result_0".equals(tag)) {
            String message = a_2.h(tag, "The tag for fragment_new_game_score_result is invalid. Received: ");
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
          binding.j();
          return binding;
        }
      case 147:
        if (!"layout/fragment_no_ads_dialog_0".equals(tag)) {
          String message = a_2.h(tag, "The tag for fragment_no_ads_dialog is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentNoAdsDialogBinding(component, view);
      case 148:
        if (!"layout/fragment_photo_background_0".equals(tag)) {
          String message = a_2.h(tag, "The tag for fragment_photo_background is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentPhotoBackgroundBinding(component, view);
      case 149:
        {
          if (!"layout/fragment_photo_tools_0".equals(tag)) {
            String message = a_2.h(tag, "The tag for fragment_photo_tools is invalid. Received: ");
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
          binding.j();
          return binding;
        }
      case 150:
        if (!"layout/fragment_pose_element_page_0".equals(tag)) {
          String message = a_2.h(tag, "The tag for fragment_pose_element_page is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentPoseElementPageBinding(component, view);
      // Any layout number outside 101 to 150 returns null instead of throwing. Callers must check
      // for null.
      default:
        return null;
    }
  }
}
