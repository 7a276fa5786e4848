package mobi.elmerio.selvolix;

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
import app.databinding.ViewBindingCoinPanel;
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

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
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
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;
import java.util.List;
import mobi.elmerio.selvolix.view.RoundCornerImageView;
import mobi.elmerio.selvolix.view.StretchTextView;

/**
 * Maps each layout constant to the binding class that wraps the inflated view. Each layout is
 * matched on both its numeric constant and the tag string on its root view.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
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

    /**
     * Sized up front for 240 entries so the table does not have to grow while it is being filled.
     * The keys must stay in step with the LAYOUT_ constants that the switch below uses.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(240);

    // Where a binding is built in place, its views are mapped from the root first,
    // then the binding is marked fully dirty so the first rebind sets everything.
    public static ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId, Object tag) {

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
                throw new IllegalArgumentException(a_2.h(tag, "The tag for fragment_pro_clothes_horizontal is invalid. Received: "));
            }
            case LAYOUT_FRAGMENTPROCLOTHESVERTICAL: {
                if ("layout/fragment_pro_clothes_vertical_0".equals(tag)) {

                    return new AvatarCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(a_2.h(tag, "The tag for fragment_pro_clothes_vertical is invalid. Received: "));
            }
            case LAYOUT_FRAGMENTPROCLOTHESVERTICALREVERSE: {
                if ("layout/fragment_pro_clothes_vertical_reverse_0".equals(tag)) {

                    return new SettingsCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(a_2.h(tag, "The tag for fragment_pro_clothes_vertical_reverse is invalid. Received: "));
            }
            case LAYOUT_FRAGMENTPROFILE: {
                if ("layout/fragment_profile_0".equals(tag)) {

                    return new MainAppBarBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(a_2.h(tag, "The tag for fragment_profile is invalid. Received: "));
            }
            case LAYOUT_FRAGMENTPURCHASEAVATAR: {
                if ("layout/fragment_purchase_avatar_0".equals(tag)) {

                    return new ProgressCardBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException(a_2.h(tag, "The tag for fragment_purchase_avatar is invalid. Received: "));
            }
            case LAYOUT_FRAGMENTRECOMMENDITEMPURCHASE: {
                if ("layout/fragment_recommend_item_purchase_0".equals(tag)) {

                    return new PurchaseCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(a_2.h(tag, "The tag for fragment_recommend_item_purchase is invalid. Received: "));
            }
            case LAYOUT_FRAGMENTREWARDEDTASK: {
                if ("layout/fragment_rewarded_task_0".equals(tag)) {

                    return new ListItemBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException(a_2.h(tag, "The tag for fragment_rewarded_task is invalid. Received: "));
            }
            case LAYOUT_FRAGMENTSTICKERSHARE: {
                if ("layout/fragment_sticker_share_0".equals(tag)) {

                    return new FragmentStickerShareBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(a_2.h(tag, "The tag for fragment_sticker_share is invalid. Received: "));
            }
            case LAYOUT_FRAGMENTSTICKERTAG: {
                if ("layout/fragment_sticker_tag_0".equals(tag)) {

                    return new LoadingListBinding4(bindingComponent, view);
                }
                throw new IllegalArgumentException(a_2.h(tag, "The tag for fragment_sticker_tag is invalid. Received: "));
            }
            case LAYOUT_FRAGMENTSUBSCRIBE: {
                if ("layout/fragment_subscribe_0".equals(tag)) {

                    return new ScrollFormBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(a_2.h(tag, "The tag for fragment_subscribe is invalid. Received: "));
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
                    binding.j();
                    return binding;
                }
                throw new IllegalArgumentException(a_2.h(tag, "The tag for fragment_subscribe_slide is invalid. Received: "));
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
                    binding.j();
                    return binding;
                }
                throw new IllegalArgumentException(a_2.h(tag, "The tag for fragment_subscribe_step is invalid. Received: "));
            }
            case LAYOUT_FRAGMENTSUBSCRIBEUS: {
                if ("layout/fragment_subscribe_us_0".equals(tag)) {

                    return new ProgressScrollBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(a_2.h(tag, "The tag for fragment_subscribe_us is invalid. Received: "));
            }
            case LAYOUT_FRAGMENTSUBSCRIBEUSVIDEO: {
                if ("layout/fragment_subscribe_us_video_0".equals(tag)) {

                    return new VideoPreviewScrollBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(a_2.h(tag, "The tag for fragment_subscribe_us_video is invalid. Received: "));
            }
            case LAYOUT_FRAGMENTTASKENTRYAPP: {
                if ("layout/fragment_task_entry_app_0".equals(tag)) {

                    return new ProfileCardBinding3(bindingComponent, view);
                }
                throw new IllegalArgumentException(a_2.h(tag, "The tag for fragment_task_entry_app is invalid. Received: "));
            }
            case LAYOUT_FRAGMENTTASKGIFT: {
                if ("layout/fragment_task_gift_0".equals(tag)) {

                    return new GridPanelBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException(a_2.h(tag, "The tag for fragment_task_gift is invalid. Received: "));
            }
            case LAYOUT_FRAGMENTTITLEBARAPPSTYLE: {
                if ("layout/fragment_title_bar_app_style_0".equals(tag)) {

                    return new OptionItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(a_2.h(tag, "The tag for fragment_title_bar_app_style is invalid. Received: "));
            }
            case LAYOUT_FRAGMENTTITLEBARGAMESTYLE: {
                if ("layout/fragment_title_bar_game_style_0".equals(tag)) {

                    return new CoinEntryBindingImpl2(bindingComponent, view);
                }
                throw new IllegalArgumentException(a_2.h(tag, "The tag for fragment_title_bar_game_style is invalid. Received: "));
            }
            case LAYOUT_FRAGMENTVIDEOUNLOCK: {
                if ("layout/fragment_video_unlock_0".equals(tag)) {

                    return new ProgressCardBinding4(bindingComponent, view);
                }
                throw new IllegalArgumentException(a_2.h(tag, "The tag for fragment_video_unlock is invalid. Received: "));
            }
            case LAYOUT_FRAGMENTVOTEANIM: {
                if ("layout/fragment_vote_anim_0".equals(tag)) {

                    return new AnimatedItemBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException(a_2.h(tag, "The tag for fragment_vote_anim is invalid. Received: "));
            }
            case LAYOUT_FRAGMENTWHITEMAINTITLEBAR: {
                if ("layout/fragment_white_main_title_bar_0".equals(tag)) {

                    return new ToggleVisibilityBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException(a_2.h(tag, "The tag for fragment_white_main_title_bar is invalid. Received: "));
            }
            case LAYOUT_FRAGMENTWORKRETRY: {
                if ("layout/fragment_work_retry_0".equals(tag)) {

                    return new ProgressBinding3(bindingComponent, view);
                }
                throw new IllegalArgumentException(a_2.h(tag, "The tag for fragment_work_retry is invalid. Received: "));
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
                        if ((AppCompatImageView) ViewBindings.a(2131362776, entryView) != null) {
                            missingId = 2131362903;
                            if ((AppCompatImageView) ViewBindings.a(2131362903, entryView) != null) {
                                missingId = 2131363933;
                                if ((AppCompatTextView) ViewBindings.a(2131363933, entryView) != null) {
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
                    binding.j();
                    return binding;
                }
                throw new IllegalArgumentException(a_2.h(tag, "The tag for function_entry_and_tips is invalid. Received: "));
            }
            case LAYOUT_FUNCTIONENTRYGUIDANCEEXPLORE: {
                if ("layout/function_entry_guidance_explore_0".equals(tag)) {

                    return new ActionBarLayoutBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(a_2.h(tag, "The tag for function_entry_guidance_explore is invalid. Received: "));
            }
            case LAYOUT_FUNCTIONENTRYGUIDANCEMISSION: {
                if ("layout/function_entry_guidance_mission_0".equals(tag)) {

                    return new StretchTextBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException(a_2.h(tag, "The tag for function_entry_guidance_mission is invalid. Received: "));
            }
            case LAYOUT_FUNCTIONENTRYGUIDANCEPROFILE: {
                if ("layout/function_entry_guidance_profile_0".equals(tag)) {

                    return new RoundImageSpaceBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(a_2.h(tag, "The tag for function_entry_guidance_profile is invalid. Received: "));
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
                    binding.j();
                    return binding;
                }
                throw new IllegalArgumentException(a_2.h(tag, "The tag for function_entry_guidance_vote is invalid. Received: "));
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
                    binding.j();
                    return binding;
                }
                throw new IllegalArgumentException(a_2.h(tag, "The tag for function_tab_guidance_edit_share is invalid. Received: "));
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
                    binding.j();
                    return binding;
                }
                throw new IllegalArgumentException(a_2.h(tag, "The tag for function_tab_guidance_mission is invalid. Received: "));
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
                    binding.j();
                    return binding;
                }
                throw new IllegalArgumentException(a_2.h(tag, "The tag for function_tab_guidance_photo is invalid. Received: "));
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
                    binding.j();
                    return binding;
                }
                throw new IllegalArgumentException(a_2.h(tag, "The tag for function_tab_guidance_profile is invalid. Received: "));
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
                    binding.j();
                    return binding;
                }
                throw new IllegalArgumentException(a_2.h(tag, "The tag for function_tab_guidance_sticker is invalid. Received: "));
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
                    binding.j();
                    return binding;
                }
                throw new IllegalArgumentException(a_2.h(tag, "The tag for function_tab_guidance_vote is invalid. Received: "));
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
                    binding.j();
                    return binding;
                }
                throw new IllegalArgumentException(a_2.h(tag, "The tag for function_tab_main_bottom_tab is invalid. Received: "));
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
                    binding.j();
                    return binding;
                }
                throw new IllegalArgumentException(a_2.h(tag, "The tag for function_tab_main_tips is invalid. Received: "));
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
                    binding.j();
                    return binding;
                }
                throw new IllegalArgumentException(a_2.h(tag, "The tag for game_style_guidance_edit_share is invalid. Received: "));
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
                    binding.j();
                    return binding;
                }
                throw new IllegalArgumentException(a_2.h(tag, "The tag for game_style_guidance_explore is invalid. Received: "));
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
                    binding.j();
                    return binding;
                }
                throw new IllegalArgumentException(a_2.h(tag, "The tag for game_style_guidance_mission is invalid. Received: "));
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
                    binding.j();
                    return binding;
                }
                throw new IllegalArgumentException(a_2.h(tag, "The tag for game_style_guidance_profile is invalid. Received: "));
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
                    binding.j();
                    return binding;
                }
                throw new IllegalArgumentException(a_2.h(tag, "The tag for game_style_guidance_vote is invalid. Received: "));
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
                    binding.j();
                    return binding;
                }
                throw new IllegalArgumentException(a_2.h(tag, "The tag for game_style_tab_main_bottom_tab is invalid. Received: "));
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
                    binding.j();
                    return binding;
                }
                throw new IllegalArgumentException(a_2.h(tag, "The tag for game_style_tab_main_tips is invalid. Received: "));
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
                    binding.j();
                    return binding;
                }
                throw new IllegalArgumentException(a_2.h(tag, "The tag for get_coins_bg_part is invalid. Received: "));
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
                    binding.j();
                    return binding;
                }
                throw new IllegalArgumentException(a_2.h(tag, "The tag for get_coins_bg_part2 is invalid. Received: "));
            }
            case LAYOUT_LAYOUTCOINENTRY: {
                if ("layout/layout_coin_entry_0".equals(tag)) {

                    return new CoinEntryBinding3(bindingComponent, view);
                }
                throw new IllegalArgumentException(a_2.h(tag, "The tag for layout_coin_entry is invalid. Received: "));
            }
            case LAYOUT_LAYOUTCOINNEWSTYLE: {
                if ("layout/layout_coin_new_style_0".equals(tag)) {

                    return new PriceCounterBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(a_2.h(tag, "The tag for layout_coin_new_style is invalid. Received: "));
            }
            case LAYOUT_LAYOUTFREECOINENTRY: {
                if ("layout/layout_free_coin_entry_0".equals(tag)) {

                    return new LottieProgressBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(a_2.h(tag, "The tag for layout_free_coin_entry is invalid. Received: "));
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
                    binding.j();
                    return binding;
                }
                throw new IllegalArgumentException(a_2.h(tag, "The tag for layout_game_banner_ad_container is invalid. Received: "));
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
                    binding.j();
                    return binding;
                }
                throw new IllegalArgumentException(a_2.h(tag, "The tag for layout_game_guidance is invalid. Received: "));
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
                    binding.j();
                    return binding;
                }
                throw new IllegalArgumentException(a_2.h(tag, "The tag for layout_game_map_guidance is invalid. Received: "));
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

}
