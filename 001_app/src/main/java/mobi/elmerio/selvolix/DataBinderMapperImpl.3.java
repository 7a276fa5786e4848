package mobi.elmerio.selvolix;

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
import android.view.View;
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
import androidx.core.view.accessibility.a_2;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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

/**
 * Maps a numeric layout id plus the root view's tag to the matching ViewDataBinding. Each id
 * accepts exactly one tag string, and a mismatched tag fails loudly rather than building the wrong
 * binding type over a view tree it does not fit.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The tag is compared with String.equals on the literal, so a null tag never matches and falls
   * through to the IllegalArgumentException of that case. An id outside 51..100 returns null
   * instead of throwing, so callers must treat null as "not handled here".
   */
  public static ViewDataBinding createBinding(DataBindingComponent component, View view, int internalId, Object tag) {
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
        throw new IllegalArgumentException(a_2.h(tag, "The tag for adapter_item_photo_ins_template is invalid. Received: "));
      }
      case 52: {
        if ("layout/adapter_item_photo_template_0".equals(tag)) {
          return new ItemCoinBinding(component, view);
        }
        throw new IllegalArgumentException(a_2.h(tag, "The tag for adapter_item_photo_template is invalid. Received: "));
      }
      case 53: {
        if ("layout/adapter_item_photo_tools_background_0".equals(tag)) {
          return new TitleBarBinding(component, view);
        }
        throw new IllegalArgumentException(a_2.h(tag, "The tag for adapter_item_photo_tools_background is invalid. Received: "));
      }
      case 54: {
        if ("layout/adapter_item_photo_wallpaper_cover_0".equals(tag)) {
          return new SimpleTextBinding2(component, view);
        }
        throw new IllegalArgumentException(a_2.h(tag, "The tag for adapter_item_photo_wallpaper_cover is invalid. Received: "));
      }
      case 55: {
        if ("layout/adapter_multi_recommend_list_item_0".equals(tag)) {
          return new LottieListBindingImpl(component, view);
        }
        throw new IllegalArgumentException(a_2.h(tag, "The tag for adapter_multi_recommend_list_item is invalid. Received: "));
      }
      case 56: {
        if ("layout/adapter_new_task_item_0".equals(tag)) {
          return new ProgressItemBinding(component, view);
        }
        throw new IllegalArgumentException(a_2.h(tag, "The tag for adapter_new_task_item is invalid. Received: "));
      }
      case 57: {
        if ("layout/adapter_photo_booth_animate_try_item_0".equals(tag)) {
          return new ItemSlotBinding(component, view);
        }
        throw new IllegalArgumentException(a_2.h(tag, "The tag for adapter_photo_booth_animate_try_item is invalid. Received: "));
      }
      case 58: {
        if ("layout/adapter_photo_booth_try_item_0".equals(tag)) {
          return new CardItemBinding(component, view);
        }
        throw new IllegalArgumentException(a_2.h(tag, "The tag for adapter_photo_booth_try_item is invalid. Received: "));
      }
      case 59: {
        if ("layout/adapter_pose_share_background_item_0".equals(tag)) {
          return new CardBinding(component, view);
        }
        throw new IllegalArgumentException(a_2.h(tag, "The tag for adapter_pose_share_background_item is invalid. Received: "));
      }
      case 60: {
        if ("layout/adapter_pose_share_pose_item_0".equals(tag)) {
          return new PriceCardBinding(component, view);
        }
        throw new IllegalArgumentException(a_2.h(tag, "The tag for adapter_pose_share_pose_item is invalid. Received: "));
      }
      case 61: {
        if ("layout/adapter_pose_title_item_0".equals(tag)) {
          return new DividerLabelBinding(component, view);
        }
        throw new IllegalArgumentException(a_2.h(tag, "The tag for adapter_pose_title_item is invalid. Received: "));
      }
      case 62: {
        if ("layout/adapter_rewarded_task_item_0".equals(tag)) {
          return new FrameItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException(a_2.h(tag, "The tag for adapter_rewarded_task_item is invalid. Received: "));
      }
      case 63: {
        if ("layout/adapter_rewarded_task_item_in_dialog_0".equals(tag)) {
          return new FooterItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException(a_2.h(tag, "The tag for adapter_rewarded_task_item_in_dialog is invalid. Received: "));
      }
      case 64: {
        if ("layout/adapter_rewarded_task_item_in_dialog_style2_0".equals(tag)) {
          return new GuidelineBinding2(component, view);
        }
        throw new IllegalArgumentException(a_2.h(tag, "The tag for adapter_rewarded_task_item_in_dialog_style2 is invalid. Received: "));
      }
      case 65: {
        if ("layout/adapter_select_selvolix_item_0".equals(tag)) {
          return new ItemEditBinding(component, view);
        }
        throw new IllegalArgumentException(a_2.h(tag, "The tag for adapter_select_selvolix_item is invalid. Received: "));
      }
      case 66: {
        if ("layout/adapter_select_sticker_item_0".equals(tag)) {
          return new AdapterItemIncludeBinding(component, view);
        }
        throw new IllegalArgumentException(a_2.h(tag, "The tag for adapter_select_sticker_item is invalid. Received: "));
      }
      case 67: {
        if ("layout/adapter_select_sticker_round_item_0".equals(tag)) {
          return new CornerImageBinding(component, view);
        }
        throw new IllegalArgumentException(a_2.h(tag, "The tag for adapter_select_sticker_round_item is invalid. Received: "));
      }
      case 68: {
        if ("layout/adapter_sticker_save_0".equals(tag)) {
          return new LottieBinding(component, view);
        }
        throw new IllegalArgumentException(a_2.h(tag, "The tag for adapter_sticker_save is invalid. Received: "));
      }
      case 69: {
        if ("layout/adapter_sticker_share_0".equals(tag)) {
          return new EmptyStateBinding(component, view);
        }
        throw new IllegalArgumentException(a_2.h(tag, "The tag for adapter_sticker_share is invalid. Received: "));
      }
      case 70: {
        if ("layout/adapter_subscribe_ad_0".equals(tag)) {
          return new TitleTextBinding(component, view);
        }
        throw new IllegalArgumentException(a_2.h(tag, "The tag for adapter_subscribe_ad is invalid. Received: "));
      }
      case 71: {
        if ("layout/adapter_subscribe_clothes_0".equals(tag)) {
          return new LiveTextBinding(component, view);
        }
        throw new IllegalArgumentException(a_2.h(tag, "The tag for adapter_subscribe_clothes is invalid. Received: "));
      }
      case 72: {
        if ("layout/adapter_subscribe_pro_0".equals(tag)) {
          // The count 5 must equal the number of binding slots for this layout. Every index read
          // below (0..4) has to be below it, or the array read throws
          // ArrayIndexOutOfBoundsException.
          Object[] bindings = ViewDataBinding.l(component, view, 5, null, TitleTextBinding2.sViewsWithIds);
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
          binding.s(view);
          binding.j();
          return binding;
        }
        throw new IllegalArgumentException(a_2.h(tag, "The tag for adapter_subscribe_pro is invalid. Received: "));
      }
      case 73: {
        if ("layout/adapter_text_style_item_0".equals(tag)) {
          // The four slots cover indices 0..3. Index 0 is the root, which is cast to
          // ConstraintLayout just below.
          Object[] bindings = ViewDataBinding.l(component, view, 4, null, LoadingProgressBinding.sViewsWithIds);
          AppCompatImageView image1 = (AppCompatImageView) bindings[1];
          CustomProgressView progress3 = (CustomProgressView) bindings[3];
          View view2 = (View) bindings[2];
          LoadingProgressBinding binding = new LoadingProgressBinding(component, view, image1, progress3, view2);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.s(view);
          binding.j();
          return binding;
        }
        throw new IllegalArgumentException(a_2.h(tag, "The tag for adapter_text_style_item is invalid. Received: "));
      }
      case 74: {
        if ("layout/app_style_guidance_edit_share_0".equals(tag)) {
          // Sixteen slots: the highest index read is 15. Only view11 and text15 reach the
          // constructor, and the rest are cast only to check their types.
          Object[] bindings = ViewDataBinding.l(component, view, 16, null, GridItemBinding.sViewsWithIds);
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
          binding.s(view);
          binding.j();
          return binding;
        }
        throw new IllegalArgumentException(a_2.h(tag, "The tag for app_style_guidance_edit_share is invalid. Received: "));
      }
      case 75: {
        if ("layout/app_style_guidance_explore_0".equals(tag)) {
          // Eleven slots, indices 0..10. This case has the same shape as case 78, but a different
          // binding class and a different sViewsWithIds table, so their indices are not
          // interchangeable.
          Object[] bindings = ViewDataBinding.l(component, view, 11, null, SettingsPanelBinding.sViewsWithIds);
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
          binding.s(view);
          binding.j();
          return binding;
        }
        throw new IllegalArgumentException(a_2.h(tag, "The tag for app_style_guidance_explore is invalid. Received: "));
      }
      case 76: {
        if ("layout/app_style_guidance_mission_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.l(component, view, 7, null, SettingsItemBinding.sViewsWithIds);
          AppCompatImageView image3 = (AppCompatImageView) bindings[3];
          View view2 = (View) bindings[2];
          AppCompatImageView image1 = (AppCompatImageView) bindings[1];
          AppCompatTextView text5 = (AppCompatTextView) bindings[5];
          AppCompatTextView text6 = (AppCompatTextView) bindings[6];
          AppCompatTextView text4 = (AppCompatTextView) bindings[4];
          SettingsItemBinding binding = new SettingsItemBinding(component, view, view2, text6);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.s(view);
          binding.j();
          return binding;
        }
        throw new IllegalArgumentException(a_2.h(tag, "The tag for app_style_guidance_mission is invalid. Received: "));
      }
      case 77: {
        if ("layout/app_style_guidance_profile_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.l(component, view, 7, null, RoundImageTextBinding.sViewsWithIds);
          RoundCornerImageView roundImage1 = (RoundCornerImageView) bindings[1];
          AppCompatImageView image3 = (AppCompatImageView) bindings[3];
          Space space2 = (Space) bindings[2];
          AppCompatTextView text5 = (AppCompatTextView) bindings[5];
          AppCompatTextView text6 = (AppCompatTextView) bindings[6];
          AppCompatTextView text4 = (AppCompatTextView) bindings[4];
          RoundImageTextBinding binding = new RoundImageTextBinding(component, view, roundImage1, text6);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.s(view);
          binding.j();
          return binding;
        }
        throw new IllegalArgumentException(a_2.h(tag, "The tag for app_style_guidance_profile is invalid. Received: "));
      }
      case 78: {
        if ("layout/app_style_guidance_vote_0".equals(tag)) {
          // This case mirrors case 75 index for index, yet it reads TenItemBinding.sViewsWithIds.
          // Changing one layout does not change the other.
          Object[] bindings = ViewDataBinding.l(component, view, 11, null, TenItemBinding.sViewsWithIds);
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
          binding.s(view);
          binding.j();
          return binding;
        }
        throw new IllegalArgumentException(a_2.h(tag, "The tag for app_style_guidance_vote is invalid. Received: "));
      }
      case 79: {
        if ("layout/app_style_tab_main_bottom_tab_0".equals(tag)) {
          return new CardGridBinding(component, view);
        }
        throw new IllegalArgumentException(a_2.h(tag, "The tag for app_style_tab_main_bottom_tab is invalid. Received: "));
      }
      case 80: {
        if ("layout/app_style_tab_main_tips_0".equals(tag)) {
          // Seventeen slots. Index 16 holds a ViewStub, and indices 1 and 2 hold included tip
          // roots that may be null.
          Object[] bindings = ViewDataBinding.l(component, view, 17, null, ItemMenuBinding.sViewsWithIds);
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
          binding.s(view);
          binding.j();
          return binding;
        }
        throw new IllegalArgumentException(a_2.h(tag, "The tag for app_style_tab_main_tips is invalid. Received: "));
      }
      case 81: {
        if ("layout/default_guidance_edit_share_0".equals(tag)) {
          // Fifteen slots, 0..14. The constructor receives only text14, image3 and text4.
          Object[] bindings = ViewDataBinding.l(component, view, 15, null, SettingsItemBinding2.sViewsWithIds);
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
          binding.s(view);
          binding.j();
          return binding;
        }
        throw new IllegalArgumentException(a_2.h(tag, "The tag for default_guidance_edit_share is invalid. Received: "));
      }
      case 82: {
        if ("layout/default_guidance_explore_0".equals(tag)) {
          // Eight slots, 0..7. Seven of them go to the constructor, in the order layout1, image4,
          // text6, text7, text5, image2, image3.
          Object[] bindings = ViewDataBinding.l(component, view, 8, null, SimpleListItemBindingImpl.sViewsWithIds);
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
          binding.s(view);
          binding.j();
          return binding;
        }
        throw new IllegalArgumentException(a_2.h(tag, "The tag for default_guidance_explore is invalid. Received: "));
      }
      case 83: {
        if ("layout/default_guidance_mission_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.l(component, view, 6, null, TabBinding.sViewsWithIds);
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
          binding.s(view);
          binding.j();
          return binding;
        }
        throw new IllegalArgumentException(a_2.h(tag, "The tag for default_guidance_mission is invalid. Received: "));
      }
      case 84: {
        if ("layout/default_guidance_profile_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.l(component, view, 7, null, RoundImageBinding.sViewsWithIds);
          RoundCornerImageView roundImage1 = (RoundCornerImageView) bindings[1];
          AppCompatImageView image3 = (AppCompatImageView) bindings[3];
          Space space2 = (Space) bindings[2];
          AppCompatTextView text5 = (AppCompatTextView) bindings[5];
          AppCompatTextView text6 = (AppCompatTextView) bindings[6];
          AppCompatTextView text4 = (AppCompatTextView) bindings[4];
          RoundImageBinding binding = new RoundImageBinding(component, view, roundImage1, text6);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.s(view);
          binding.j();
          return binding;
        }
        throw new IllegalArgumentException(a_2.h(tag, "The tag for default_guidance_profile is invalid. Received: "));
      }
      case 85: {
        if ("layout/default_guidance_vote_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.l(component, view, 7, null, ConstraintTextItemBinding.sViewsWithIds);
          ConstraintLayout layout1 = (ConstraintLayout) bindings[1];
          AppCompatImageView image2 = (AppCompatImageView) bindings[2];
          AppCompatImageView image3 = (AppCompatImageView) bindings[3];
          AppCompatTextView text5 = (AppCompatTextView) bindings[5];
          AppCompatTextView text6 = (AppCompatTextView) bindings[6];
          AppCompatTextView text4 = (AppCompatTextView) bindings[4];
          ConstraintTextItemBinding binding = new ConstraintTextItemBinding(component, view, layout1, text6);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.s(view);
          binding.j();
          return binding;
        }
        throw new IllegalArgumentException(a_2.h(tag, "The tag for default_guidance_vote is invalid. Received: "));
      }
      case 86: {
        if ("layout/dialog_home_coin_init_0".equals(tag)) {
          // Seven slots. The root at index 0 is also passed to the constructor as layout0, so line
          // 506 clears its tag through the field.
          Object[] bindings = ViewDataBinding.l(component, view, 7, null, ItemBinding.sViewsWithIds);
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
          binding.s(view);
          binding.j();
          return binding;
        }
        throw new IllegalArgumentException(a_2.h(tag, "The tag for dialog_home_coin_init is invalid. Received: "));
      }
      case 87: {
        if ("layout/dialog_recommend_shopping_cart_0".equals(tag)) {
          // Twenty-seven slots, 0..26, the largest table here. Many entries are cast only to check
          // their types and are not passed on.
          Object[] bindings = ViewDataBinding.l(component, view, 27, null, StretchListBinding.sViewsWithIds);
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
          binding.s(view);
          binding.j();
          return binding;
        }
        throw new IllegalArgumentException(a_2.h(tag, "The tag for dialog_recommend_shopping_cart is invalid. Received: "));
      }
      case 88: {
        if ("layout/dialog_rename_avatar_0".equals(tag)) {
          // Fourteen slots, 0..13. The constructor takes twelve views in a fixed order, and
          // guide13 is among them.
          Object[] bindings = ViewDataBinding.l(component, view, 14, null, EditCardFormBinding.sViewsWithIds);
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
          binding.s(view);
          binding.j();
          return binding;
        }
        throw new IllegalArgumentException(a_2.h(tag, "The tag for dialog_rename_avatar is invalid. Received: "));
      }
      case 89: {
        if ("layout/dialog_setting_wallpaper_0".equals(tag)) {
          // The root of this layout is a RoundCornerConstrainLayout, not a ConstraintLayout, and
          // the cast at index 0 reflects that.
          Object[] bindings = ViewDataBinding.l(component, view, 10, null, PanelItemBindingImpl.sViewsWithIds);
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
          binding.s(view);
          binding.j();
          return binding;
        }
        throw new IllegalArgumentException(a_2.h(tag, "The tag for dialog_setting_wallpaper is invalid. Received: "));
      }
      case 90: {
        if ("layout/dialog_setting_wallpaper_loading_0".equals(tag)) {
          // Four slots. Only image2 reaches the binding, and the root is again a
          // RoundCornerConstrainLayout.
          Object[] bindings = ViewDataBinding.l(component, view, 4, null, ImageBinding2.sViewsWithIds);
          Guideline guide1 = (Guideline) bindings[1];
          AppCompatImageView image2 = (AppCompatImageView) bindings[2];
          AppCompatTextView text3 = (AppCompatTextView) bindings[3];
          ImageBinding2 binding = new ImageBinding2(component, view, image2);
          binding.mDirtyFlags = -1L;
          ((RoundCornerConstrainLayout) bindings[0]).setTag(null);
          binding.s(view);
          binding.j();
          return binding;
        }
        throw new IllegalArgumentException(a_2.h(tag, "The tag for dialog_setting_wallpaper_loading is invalid. Received: "));
      }
      case 91: {
        if ("layout/dialog_shopping_cart_0".equals(tag)) {
          // With a non-null sIncludes table, l() fills slots 3 and 4 with child bindings for the
          // included layouts, not plain views. That is why those slots are cast to
          // IconRowBaseBinding.
          Object[] bindings = ViewDataBinding.l(component, view, 21, ShoppingPageBinding.sIncludes,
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
          binding.s(view);
          binding.j();
          return binding;
        }
        throw new IllegalArgumentException(a_2.h(tag, "The tag for dialog_shopping_cart is invalid. Received: "));
      }
      case 92: {
        if ("layout/diy_edit_container_0".equals(tag)) {
          // Slot 1 holds the included TextInputBinding produced from PhotoTextBinding.sIncludes.
          Object[] bindings = ViewDataBinding.l(component, view, 4, PhotoTextBinding.sIncludes,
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
          binding.s(view);
          binding.j();
          return binding;
        }
        throw new IllegalArgumentException(a_2.h(tag, "The tag for diy_edit_container is invalid. Received: "));
      }
      case 93: {
        if ("layout/diy_element_container_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.l(component, view, 5, null, TabPagerBinding3.sViewsWithIds);
          RecyclerView recycler3 = (RecyclerView) bindings[3];
          View view1 = (View) bindings[1];
          TabLayout tabs2 = (TabLayout) bindings[2];
          ATViewPager pager4 = (ATViewPager) bindings[4];
          TabPagerBinding3 binding = new TabPagerBinding3(component, view, recycler3, view1, tabs2, pager4);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.s(view);
          binding.j();
          return binding;
        }
        throw new IllegalArgumentException(a_2.h(tag, "The tag for diy_element_container is invalid. Received: "));
      }
      case 94: {
        if ("layout/diy_sticker_title_bar_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.l(component, view, 6, null, CardBinding2.sViewsWithIds);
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
          binding.s(view);
          binding.j();
          return binding;
        }
        throw new IllegalArgumentException(a_2.h(tag, "The tag for diy_sticker_title_bar is invalid. Received: "));
      }
      case 95: {
        if ("layout/emoji_fragment_list_0".equals(tag)) {
          return new LoadingListBinding(component, view);
        }
        throw new IllegalArgumentException(a_2.h(tag, "The tag for emoji_fragment_list is invalid. Received: "));
      }
      case 96: {
        if ("layout/fragment_add_text_0".equals(tag)) {
          // Slot 1 is the included TextInputBinding, which is linked to this parent below.
          Object[] bindings = ViewDataBinding.l(component, view, 5, ItemAddTextBinding.sIncludes,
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
          binding.s(view);
          binding.j();
          return binding;
        }
        throw new IllegalArgumentException(a_2.h(tag, "The tag for fragment_add_text is invalid. Received: "));
      }
      case 97: {
        if ("layout/fragment_avatar_banner_0".equals(tag)) {
          // Three slots: the root, a RecyclerView at 1 and a plain View at 2.
          Object[] bindings = ViewDataBinding.l(component, view, 3, null, ListBindingImpl.sViewsWithIds);
          View view2 = (View) bindings[2];
          RecyclerView recycler1 = (RecyclerView) bindings[1];
          ListBindingImpl binding = new ListBindingImpl(component, view, view2, recycler1);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.s(view);
          binding.j();
          return binding;
        }
        throw new IllegalArgumentException(a_2.h(tag, "The tag for fragment_avatar_banner is invalid. Received: "));
      }
      case 98: {
        if ("layout/fragment_avatar_gallery_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.l(component, view, 6, null, FrameRecyclerBinding.sViewsWithIds);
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
          binding.s(view);
          binding.j();
          return binding;
        }
        throw new IllegalArgumentException(a_2.h(tag, "The tag for fragment_avatar_gallery is invalid. Received: "));
      }
      case 99: {
        if ("layout/fragment_avatar_slide_0".equals(tag)) {
          // Five slots. The two image views at 1 and 2 are only type-checked, and the constructor
          // receives view3 and view4.
          Object[] bindings = ViewDataBinding.l(component, view, 5, null, TwoViewBinding.sViewsWithIds);
          View view3 = (View) bindings[3];
          View view4 = (View) bindings[4];
          AppCompatImageView image2 = (AppCompatImageView) bindings[2];
          AppCompatImageView image1 = (AppCompatImageView) bindings[1];
          TwoViewBinding binding = new TwoViewBinding(component, view, view3, view4);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.s(view);
          binding.j();
          return binding;
        }
        throw new IllegalArgumentException(a_2.h(tag, "The tag for fragment_avatar_slide is invalid. Received: "));
      }
      case 100: {
        if ("layout/fragment_black_coin_title_bar_0".equals(tag)) {
          return new CoinsPopItemBinding(component, view);
        }
        throw new IllegalArgumentException(a_2.h(tag, "The tag for fragment_black_coin_title_bar is invalid. Received: "));
      }
    }
      // Reached only for ids that no case handles, so the ids here cover just 51..100.
      return null;
  }
}
