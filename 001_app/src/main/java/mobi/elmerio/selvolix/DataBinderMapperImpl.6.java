package mobi.elmerio.selvolix;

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
import app.databinding.ViewBindingCoinPanel;
import app.databinding.ItemGridBinding;
import app.databinding.ConstraintContentBinding;
import app.databinding.PhotoGridBinding;
import app.databinding.ProfileContentBinding;
import app.databinding.SpinnerCardBindingImpl;
import databinding.TaskInfoItemBinding;
import app.databinding.ListFooterBinding;
import app.databinding.SearchBoxBinding;
import app.databinding.ChildrenBinding;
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

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;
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

import mobi.elmerio.selvolix.coinanim.CoinEntryLayout;
import mobi.elmerio.selvolix.view.AutoSizableEditText;
import mobi.elmerio.selvolix.view.CustomProgressView;
import mobi.elmerio.selvolix.view.RoundCornerImageView;
import mobi.elmerio.selvolix.view.StretchTextView;

/**
 * Maps generated layout resource ids to the local ids 1 to 240 and builds the binding class for
 * each layout. Each layout is matched by both its local id and the tag string on its root view.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keyed by layout resource id, with the local id as the value. The capacity of 240 matches the
     * highest local id handled here.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(240);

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
                    throw new IllegalArgumentException(a_2.h(tag, "The tag for layout_game_map_level is invalid. Received: "));
                }
                break;
            case 202:
                if ("layout/layout_game_map_preload_0".equals(tag)) {
                    result = new ImageOverlayBinding(component, view);
                } else {
                    throw new IllegalArgumentException(a_2.h(tag, "The tag for layout_game_map_preload is invalid. Received: "));
                }
                break;
            case 203:
                if ("layout/layout_game_preload_0".equals(tag)) {
                    result = new ImageTextPanelBinding(component, view);
                } else {
                    throw new IllegalArgumentException(a_2.h(tag, "The tag for layout_game_preload is invalid. Received: "));
                }
                break;
            case 204:
                if ("layout/layout_get_coins_new_style_0".equals(tag)) {
                    result = new GuidelineProgressBinding(component, view);
                } else {
                    throw new IllegalArgumentException(a_2.h(tag, "The tag for layout_get_coins_new_style is invalid. Received: "));
                }
                break;
            case 205:
                if ("layout/layout_get_coins_rectangle_style_0".equals(tag)) {
                    result = new ProgressDialogBinding(component, view);
                } else {
                    throw new IllegalArgumentException(a_2.h(tag, "The tag for layout_get_coins_rectangle_style is invalid. Received: "));
                }
                break;
            case 206:
                if ("layout/layout_get_coins_simple_style_0".equals(tag)) {
                    result = new LoadingProgressBinding2(component, view);
                } else {
                    throw new IllegalArgumentException(a_2.h(tag, "The tag for layout_get_coins_simple_style is invalid. Received: "));
                }
                break;
            case 207:
                if ("layout/layout_home_decoration_0".equals(tag)) {
                    result = new MainBinding(component, view);
                } else {
                    throw new IllegalArgumentException(a_2.h(tag, "The tag for layout_home_decoration is invalid. Received: "));
                }
                break;
            case 208:
                if ("layout/layout_home_decoration_2_0".equals(tag)) {
                    // The 29 here is the number of view slots, so mapBindings holds indices 0 to
                    // 28. Index 0 is the root, and every index read below must stay under that
                    // count.
                    Object[] mapBindings = ViewDataBinding.l(component, view, 29, null, CoinShopBinding.viewIds);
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
                    result.s(view);
                    result2.j();
                } else {
                    throw new IllegalArgumentException(a_2.h(tag, "The tag for layout_home_decoration_2 is invalid. Received: "));
                }
                break;
            case 209:
                if ("layout/layout_match_challenge_win_tip_0".equals(tag)) {
                    // The count is 1, so only the root is collected, in slot 0, and no view-id map
                    // is needed.
                    Object[] tipBindings = ViewDataBinding.l(component, view, 1, null, null);
                    SingleFlagBinding flagBinding = new SingleFlagBinding(component, 0, view);
                    result = flagBinding;
                    flagBinding.mDirtyFlags = -1L;
                    ((AppCompatTextView) tipBindings[0]).setTag(null);
                    result.s(view);
                    flagBinding.j();
                } else {
                    throw new IllegalArgumentException(a_2.h(tag, "The tag for layout_match_challenge_win_tip is invalid. Received: "));
                }
                break;
            case 210:
                if ("layout/layout_recommend_guide_avatar_0".equals(tag)) {
                    // Slots 1 to 7 are all cast, but only slots 2, 6 and 7 reach the constructor.
                    Object[] mapBindings2 = ViewDataBinding.l(component, view, 8, null, AvatarPreviewLayoutBinding.sViewIds);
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
                    result.s(view);
                    avatarBinding.j();
                } else {
                    throw new IllegalArgumentException(a_2.h(tag, "The tag for layout_recommend_guide_avatar is invalid. Received: "));
                }
                break;
            case 211:
                if ("layout/layout_recommend_guide_clothes_0".equals(tag)) {
                    // The count of 7 covers slots 0 to 6.
                    Object[] mapBindings3 = ViewDataBinding.l(component, view, 7, null, ItemGridBinding.viewIndexes);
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
                    result.s(view);
                    gridBinding.j();
                } else {
                    throw new IllegalArgumentException(a_2.h(tag, "The tag for layout_recommend_guide_clothes is invalid. Received: "));
                }
                break;
            case 212:
                if ("layout/layout_recommend_guide_game_0".equals(tag)) {
                    // The count of 6 covers slots 0 to 5.
                    Object[] mapBindings4 = ViewDataBinding.l(component, view, 6, null, PhotoGridBinding.sViewIdIndexes);
                    AppCompatImageView imageView1 = (AppCompatImageView) mapBindings4[1];
                    AppCompatImageView imageView3 = (AppCompatImageView) mapBindings4[3];
                    View view4 = (View) mapBindings4[4];
                    View view5 = (View) mapBindings4[5];
                    View view2 = (View) mapBindings4[2];
                    PhotoGridBinding photoGrid = new PhotoGridBinding(component, view, imageView1, view4, view5, view2);
                    result = photoGrid;
                    photoGrid.mDirtyFlags = -1L;
                    ((ConstraintLayout) mapBindings4[0]).setTag(null);
                    result.s(view);
                    photoGrid.j();
                } else {
                    throw new IllegalArgumentException(a_2.h(tag, "The tag for layout_recommend_guide_game is invalid. Received: "));
                }
                break;
            case 213:
                if ("layout/layout_recommend_guide_photo_0".equals(tag)) {
                    // The constructor's argument order differs from most cases, with the component
                    // last. Keep it matched to this binding's constructor.
                    Object[] photoBindings = ViewDataBinding.l(component, view, 6, null, SpinnerCardBindingImpl.sViewsWithIds);
                    View view1 = (View) photoBindings[1];
                    AppCompatImageView imageView3 = (AppCompatImageView) photoBindings[3];
                    LottieAnimationView lottie2 = (LottieAnimationView) photoBindings[2];
                    View view4 = (View) photoBindings[4];
                    AppCompatImageView imageView5 = (AppCompatImageView) photoBindings[5];
                    SpinnerCardBindingImpl spinnerCard = new SpinnerCardBindingImpl(view, view1, view4, imageView5, component);
                    result = spinnerCard;
                    spinnerCard.mDirtyFlags = -1L;
                    ((ConstraintLayout) photoBindings[0]).setTag(null);
                    result.s(view);
                    spinnerCard.j();
                } else {
                    throw new IllegalArgumentException(a_2.h(tag, "The tag for layout_recommend_guide_photo is invalid. Received: "));
                }
                break;
            case 214:
                if ("layout/layout_recommend_guide_vote_0".equals(tag)) {
                    // Same slot layout as case 213, with a different binding class and view-id
                    // map.
                    Object[] voteBindings = ViewDataBinding.l(component, view, 6, null, ListFooterBinding.sViewsWithIds);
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
                    result.s(view);
                    footer.j();
                } else {
                    throw new IllegalArgumentException(a_2.h(tag, "The tag for layout_recommend_guide_vote is invalid. Received: "));
                }
                break;
            case 215:
                if ("layout/photo_edit_bottom_bar_new_0".equals(tag)) {
                    // The count of 16 covers slots 0 to 15. Slot 0 is cast as a ConstraintLayout
                    // and passed to the constructor as well.
                    Object[] mapBindings5 = ViewDataBinding.l(component, view, 16, null, StretchTextBinding5.viewIndexes);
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
                    bottomBar.j();
                    // result is assigned only after j returns. If j throws, nothing is returned.
                    result = bottomBar;
                } else {
                    throw new IllegalArgumentException(a_2.h(tag, "The tag for photo_edit_bottom_bar_new is invalid. Received: "));
                }
                break;
            case 216:
                if ("layout/photo_edit_bottom_bar_old_0".equals(tag)) {
                    // The count of 13 covers slots 0 to 12.
                    Object[] mapBindings6 = ViewDataBinding.l(component, view, 13, null, GridBinding.VIEW_IDS);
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
                    gridBinding.j();
                    result = gridBinding;
                } else {
                    throw new IllegalArgumentException(a_2.h(tag, "The tag for photo_edit_bottom_bar_old is invalid. Received: "));
                }
                break;
            case 217:
                if ("layout/photo_edit_core_0".equals(tag)) {
                    // Multi-root layout, built from a View array as in case 201.
                    result = new PhotoEditBindingImpl(component, new View[]{view});
                } else {
                    throw new IllegalArgumentException(a_2.h(tag, "The tag for photo_edit_core is invalid. Received: "));
                }
                break;
            case 218:
                if ("layout/photo_edit_loading_0".equals(tag)) {
                    // Built from a View array, like cases 201 and 217.
                    result = new ToolbarRowBinding(component, new View[]{view});
                } else {
                    throw new IllegalArgumentException(a_2.h(tag, "The tag for photo_edit_loading is invalid. Received: "));
                }
                break;
            case 219:
                if ("layout/photo_edit_title_bar_0".equals(tag)) {
                    // The count of 6 covers slots 0 to 5.
                    Object[] mapBindings7 = ViewDataBinding.l(component, view, 6, null, SwapLayoutBindingImpl.VIEW_IDS);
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
                    titleBar.j();
                } else {
                    throw new IllegalArgumentException(a_2.h(tag, "The tag for photo_edit_title_bar is invalid. Received: "));
                }
                break;
            case 220:
                if ("layout/recommend_item_purchase_part_0".equals(tag)) {
                    result = new CustomProgressBinding(component, view);
                } else {
                    throw new IllegalArgumentException(a_2.h(tag, "The tag for recommend_item_purchase_part is invalid. Received: "));
                }
                break;
            case 221:
                if ("layout/shopping_price_0".equals(tag)) {
                    // The count of 5 covers slots 0 to 4.
                    Object[] mapBindings8 = ViewDataBinding.l(component, view, 5, null, IconRowBinding2.idIndexMap);
                    AppCompatTextView textView4 = (AppCompatTextView) mapBindings8[4];
                    AppCompatImageView imageView3 = (AppCompatImageView) mapBindings8[3];
                    AppCompatTextView textView2 = (AppCompatTextView) mapBindings8[2];
                    AppCompatImageView imageView1 = (AppCompatImageView) mapBindings8[1];
                    // The component is passed last for this binding.
                    IconRowBinding2 priceBinding = new IconRowBinding2(view, imageView3, imageView1, textView4, textView2, component);
                    result = priceBinding;
                    priceBinding.mDirtyFlags = -1L;
                    ((ConstraintLayout) mapBindings8[0]).setTag(null);
                    result.s(view);
                    priceBinding.j();
                } else {
                    throw new IllegalArgumentException(a_2.h(tag, "The tag for shopping_price is invalid. Received: "));
                }
                break;
            case 222:
                if ("layout/sticker_list_diy_item_0".equals(tag)) {
                    // The root in slot 0 is a CardView, not a ConstraintLayout. The cast on the
                    // tag-clearing line must match it.
                    Object[] mapBindings9 = ViewDataBinding.l(component, view, 5, null, ImageGroupBinding.VIEW_IDS);
                    ConstraintLayout layout1 = (ConstraintLayout) mapBindings9[1];
                    AppCompatImageView imageView2 = (AppCompatImageView) mapBindings9[2];
                    AppCompatImageView imageView3 = (AppCompatImageView) mapBindings9[3];
                    View view4 = (View) mapBindings9[4];
                    ImageGroupBinding imageGroup = new ImageGroupBinding(component, view, layout1, imageView2, imageView3, view4);
                    result = imageGroup;
                    imageGroup.mDirtyFlags = -1L;
                    ((CardView) mapBindings9[0]).setTag(null);
                    result.s(view);
                    imageGroup.j();
                } else {
                    throw new IllegalArgumentException(a_2.h(tag, "The tag for sticker_list_diy_item is invalid. Received: "));
                }
                break;
            case 223:
                if ("layout/sticker_list_group_0".equals(tag)) {
                    // The count of 2 covers the root and one child. The root here is a
                    // LinearLayout.
                    Object[] mapBindings10 = ViewDataBinding.l(component, view, 2, null, TextBinding.VIEW_IDS);
                    AppCompatTextView textView1 = (AppCompatTextView) mapBindings10[1];
                    TextBinding textBinding = new TextBinding(component, view, textView1);
                    result = textBinding;
                    textBinding.mDirtyFlags = -1L;
                    ((LinearLayout) mapBindings10[0]).setTag(null);
                    result.s(view);
                    textBinding.j();
                } else {
                    throw new IllegalArgumentException(a_2.h(tag, "The tag for sticker_list_group is invalid. Received: "));
                }
                break;
            case 224:
                if ("layout/sticker_list_item_0".equals(tag)) {
                    result = new ListItemDetailBinding(component, view);
                } else {
                    throw new IllegalArgumentException(a_2.h(tag, "The tag for sticker_list_item is invalid. Received: "));
                }
                break;
            case 225:
                if ("layout/sticker_share_bg_part_0".equals(tag)) {
                    // The count of 5 covers slots 0 to 4.
                    Object[] mapBindings11 = ViewDataBinding.l(component, view, 5, null, QuadViewBinding.VIEW_IDS);
                    View view1 = (View) mapBindings11[1];
                    View view2 = (View) mapBindings11[2];
                    View view3 = (View) mapBindings11[3];
                    View view4 = (View) mapBindings11[4];
                    QuadViewBinding quadBinding = new QuadViewBinding(component, view, view1, view2, view3, view4);
                    result = quadBinding;
                    quadBinding.mDirtyFlags = -1L;
                    ((ConstraintLayout) mapBindings11[0]).setTag(null);
                    result.s(view);
                    quadBinding.j();
                } else {
                    throw new IllegalArgumentException(a_2.h(tag, "The tag for sticker_share_bg_part is invalid. Received: "));
                }
                break;
            case 226:
                if ("layout/sticker_share_button_part_0".equals(tag)) {
                    // The count of 10 covers slots 0 to 9. Only five of the cast views reach the
                    // constructor.
                    Object[] mapBindings12 = ViewDataBinding.l(component, view, 10, null, DualPanelBinding.sparseIds);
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
                    result.s(view);
                    dualPanel.j();
                } else {
                    throw new IllegalArgumentException(a_2.h(tag, "The tag for sticker_share_button_part is invalid. Received: "));
                }
                break;
            case 227:
                if ("layout/sticker_share_coins_part_0".equals(tag)) {
                    // Here the fourth argument carries the included-layout table and the view-id
                    // map is null. Slots 1 to 3 therefore hold included bindings, not plain views.
                    Object[] mapBindings13 = ViewDataBinding.l(component, view, 4, CoinsPopBinding.includedLayouts, null);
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
                    result.s(view);
                    coinsPop.j();
                } else {
                    throw new IllegalArgumentException(a_2.h(tag, "The tag for sticker_share_coins_part is invalid. Received: "));
                }
                break;
            case 228:
                if ("layout/sticker_share_diamonds_part_0".equals(tag)) {
                    // Same structure as case 227: included bindings in slots 1 to 3, with no
                    // view-id map.
                    Object[] mapBindings14 = ViewDataBinding.l(component, view, 4, DiamondPopBinding.INCLUDES, null);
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
                    result.s(view);
                    diamondPop.j();
                } else {
                    throw new IllegalArgumentException(a_2.h(tag, "The tag for sticker_share_diamonds_part is invalid. Received: "));
                }
                break;
            case 229:
                if ("layout/sticker_share_share_part_0".equals(tag)) {
                    // The count of 6 covers slots 0 to 5.
                    Object[] mapBindings15 = ViewDataBinding.l(component, view, 6, null, ListPanelBinding.viewIds);
                    AppCompatTextView textView4 = (AppCompatTextView) mapBindings15[4];
                    AppCompatTextView textView3 = (AppCompatTextView) mapBindings15[3];
                    AppCompatTextView textView5 = (AppCompatTextView) mapBindings15[5];
                    RecyclerView recyclerView1 = (RecyclerView) mapBindings15[1];
                    Space space2 = (Space) mapBindings15[2];
                    ListPanelBinding listPanel = new ListPanelBinding(component, view, textView4, textView3, textView5, recyclerView1);
                    result = listPanel;
                    listPanel.mDirtyFlags = -1L;
                    ((ConstraintLayout) mapBindings15[0]).setTag(null);
                    result.s(view);
                    listPanel.j();
                } else {
                    throw new IllegalArgumentException(a_2.h(tag, "The tag for sticker_share_share_part is invalid. Received: "));
                }
                break;
            case 230:
                if ("layout/sticker_share_sticker_part_0".equals(tag)) {
                    // The count of 9 covers slots 0 to 8.
                    Object[] mapBindings16 = ViewDataBinding.l(component, view, 9, null, ProgressCardBinding.viewIdIndexMap);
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
                    result.s(view);
                    progressCard.j();
                } else {
                    throw new IllegalArgumentException(a_2.h(tag, "The tag for sticker_share_sticker_part is invalid. Received: "));
                }
                break;
            case 231:
                if ("layout/tab_guidance_edit_share_0".equals(tag)) {
                    // The count of 17 covers slots 0 to 16.
                    Object[] mapBindings17 = ViewDataBinding.l(component, view, 17, null, ColorSwatchBinding.sViewsWithIds);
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
                    result.s(view);
                    swatch.j();
                } else {
                    throw new IllegalArgumentException(a_2.h(tag, "The tag for tab_guidance_edit_share is invalid. Received: "));
                }
                break;
            case 232:
                if ("layout/tab_guidance_explore_0".equals(tag)) {
                    // The count of 8 covers slots 0 to 7.
                    Object[] mapBindings18 = ViewDataBinding.l(component, view, 8, null, SelectionItemBinding.sViewsWithIds);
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
                    result.s(view);
                    selection.j();
                } else {
                    throw new IllegalArgumentException(a_2.h(tag, "The tag for tab_guidance_explore is invalid. Received: "));
                }
                break;
            case 233:
                if ("layout/tab_guidance_mission_0".equals(tag)) {
                    // The count of 7 covers slots 0 to 6. Only slot 6 is passed to the
                    // constructor.
                    Object[] mapBindings19 = ViewDataBinding.l(component, view, 7, null, SingleLabelBinding.viewIds);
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
                    result.s(view);
                    label.j();
                } else {
                    throw new IllegalArgumentException(a_2.h(tag, "The tag for tab_guidance_mission is invalid. Received: "));
                }
                break;
            case 234:
                if ("layout/tab_guidance_profile_0".equals(tag)) {
                    // The count of 9 covers slots 0 to 8.
                    Object[] mapBindings20 = ViewDataBinding.l(component, view, 9, null, AvatarPreviewBinding.sViewIds);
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
                    result.s(view);
                    avatarPreview.j();
                } else {
                    throw new IllegalArgumentException(a_2.h(tag, "The tag for tab_guidance_profile is invalid. Received: "));
                }
                break;
            case 235:
                if ("layout/tab_guidance_vote_0".equals(tag)) {
                    // Same slot layout and constructor shape as case 232, with a different binding
                    // class.
                    Object[] mapBindings21 = ViewDataBinding.l(component, view, 8, null, SharePanelBinding.sViewIds);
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
                    result.s(view);
                    sharePanel.j();
                } else {
                    throw new IllegalArgumentException(a_2.h(tag, "The tag for tab_guidance_vote is invalid. Received: "));
                }
                break;
            case 236:
                if ("layout/tab_main_bottom_tab_0".equals(tag)) {
                    // The count of 23 covers slots 0 to 22.
                    Object[] mapBindings22 = ViewDataBinding.l(component, view, 23, null, ConstraintContentBinding.viewIndexes);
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
                    bottomTab.j();
                } else {
                    throw new IllegalArgumentException(a_2.h(tag, "The tag for tab_main_bottom_tab is invalid. Received: "));
                }
                break;
            case 237:
                if ("layout/tab_main_tips_0".equals(tag)) {
                    // The count of 17 covers slots 0 to 16. Slot 16 holds a ViewStub and slots 1
                    // and 2 hold the roots of included layouts.
                    Object[] mapBindings23 = ViewDataBinding.l(component, view, 17, null, ProfileContentBinding.sViewIdIndexes);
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
                    tips.j();
                } else {
                    throw new IllegalArgumentException(a_2.h(tag, "The tag for tab_main_tips is invalid. Received: "));
                }
                break;
            case 238:
                if ("layout/task_info_item_0".equals(tag)) {
                    // The count of 10 covers slots 0 to 9.
                    Object[] mapBindings24 = ViewDataBinding.l(component, view, 10, null, TaskInfoItemBinding.VIEWS_WITH_IDS);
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
                    taskInfo.s(view);
                    taskInfo.j();
                    result = taskInfo;
                } else {
                    throw new IllegalArgumentException(a_2.h(tag, "The tag for task_info_item is invalid. Received: "));
                }
                break;
            case 239:
                if ("layout/view_add_text_part_0".equals(tag)) {
                    // The count of 2 covers the root and the edit text.
                    Object[] mapBindings25 = ViewDataBinding.l(component, view, 2, null, SearchBoxBinding.viewIdMap);
                    AutoSizableEditText editText1 = (AutoSizableEditText) mapBindings25[1];
                    ConstraintLayout layout0 = (ConstraintLayout) mapBindings25[0];
                    SearchBoxBinding searchBox = new SearchBoxBinding(component, view, editText1, layout0);
                    result = searchBox;
                    searchBox.mDirtyFlags = -1L;
                    searchBox.rootLayout.setTag(null);
                    view.setTag(R.id.dataBinding, result);
                    searchBox.j();
                } else {
                    throw new IllegalArgumentException(a_2.h(tag, "The tag for view_add_text_part is invalid. Received: "));
                }
                break;
            case 240:
                if ("layout/view_price_part_0".equals(tag)) {
                    // The count of 7 covers slots 0 to 6.
                    Object[] mapBindings26 = ViewDataBinding.l(component, view, 7, null, ImageRowBinding.sparseIds);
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
                    imageRow.j();
                } else {
                    throw new IllegalArgumentException(a_2.h(tag, "The tag for view_price_part is invalid. Received: "));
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
                        throw new IllegalArgumentException(a_2.h(tag, "The tag for photo_edit_loading is invalid. Received: "));
                    }
                } else if ("layout/photo_edit_core_0".equals(tag)) {
                    return new PhotoEditBindingImpl(bindingComponent, views);
                } else {
                    throw new IllegalArgumentException(a_2.h(tag, "The tag for photo_edit_core is invalid. Received: "));
                }
            } else if ("layout/layout_game_map_level_0".equals(tag)) {
                return new FiveIconBinding(bindingComponent, views);
            } else {
                throw new IllegalArgumentException(a_2.h(tag, "The tag for layout_game_map_level is invalid. Received: "));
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
}
