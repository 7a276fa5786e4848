/*
 * Shows the user's avatars in a list and lets them add, select, edit or delete one, keeping the
 * list in step with avatar events. onCreateView gets the view model through the host activity,
 * builds the list and its adapter, and feeds the adapter from the view model's avatar list and
 * selection. Events on AvatarEventBus reach the single eventListener, which reloads, prunes or
 * reselects avatars through the view model; this includes the events the fragment posts itself
 * from onActivityResult after creating or editing an avatar. Host notifications go to a Callback
 * looked up on the activity first, then on the parent fragment, and are skipped when neither
 * implements it.
 */
package mobi.elmerio.selvolix.photoeditor.addavatoon.avatargallery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import shared.lib.app.dialog.DialogFactory;
import shared.lib.app.widget.ClickListenerWrapper;
import shared.lib.app.widget.AvatarEditActions;
import shared.lib.app.events.bus.AvatarEventBus;
import shared.lib.app.events.bus.AvatarEventListener;
import shared.lib.app.editor.avatar.AvatarGalleryViewModel;
import shared.lib.app.editor.avatar.gallery.AvatarActions;
import shared.lib.app.editor.avatar.gallery.AvatarGalleryAdapter;
import shared.lib.app.editor.avatar.gallery.GalleryItemDecoration;
import shared.lib.app.editor.avatar.gallery.model.AvatarItem;
import shared.lib.app.editor.common.model.ObservableValue;
import shared.lib.app.settings.user.UserSettings;
import shared.lib.app.util.DimenUtil;
import shared.lib.avatar.manager.AvatarManager;
import shared.lib.avatar.store.data.model.AvatarSelection;

import mobi.elmerio.selvolix.R;
import h.b.k.k_2;

import java.util.List;

/**
 * Fragment that contains all avatars.
 */
public class AvatarGalleryFragment extends Fragment {

    // List of avatars
    public RecyclerView avatarList;

    // Avatar view model
    public AvatarGalleryViewModel viewModel;

    // Avatar event listener
    public AvatarEventListener eventListener = (eventName, bundle) -> {
        // Dispatches on the event name; any name other than the four registered in
        // onActivityCreated falls to default and is ignored.
        switch (eventName) {
            case "avatar_feature_updated":
                // Both update and create reload the whole list through AvatarEditActions; they
                // differ only in which view model method receives the loaded avatars.
                AvatarEditActions.loadAvatarList(avatars -> viewModel.onAvatarsUpdated(avatars));
                break;
            case "avatar_created":
                AvatarEditActions.loadAvatarList(avatars -> viewModel.onAvatarCreated(avatars));
                break;
            case "avatar_deleted":
                // avatarItem stays null when the bundle has no UUID, the UUID is empty or no
                // avatar matches, and then nothing is deleted.
                AvatarItem avatarItem = null;
                String uuid = bundle.getString("UUID");
                if (!TextUtils.isEmpty(uuid)) {
                    List<AvatarItem> avatars = viewModel.getAvatarItems().getValue();
                    // This break leaves the whole switch, so no deletion happens while the avatar
                    // list is not loaded or the adapter is not attached.
                    if (avatars == null || avatarList.getAdapter() == null) {
                        break;
                    }

                    // Linear search by UUID that stops at the first match, so with duplicate UUIDs
                    // only the first item is removed.
                    for (int i = 0; i < avatars.size(); i++) {
                        if (TextUtils.equals(uuid, avatars.get(i).uuid)) {
                            avatarItem = avatars.get(i);
                            break;
                        }
                    }
                }
                if (avatarItem != null) {
                    // The avatar is deleted from AvatarManager before the in-memory list is
                    // touched.
                    AvatarManager.getInstance().deleteAvatar(avatarItem.uuid);
                    List<AvatarItem> items = viewModel.avatarItems.getValue();
                    if (items != null) {
                        boolean isSelected = false;
                        // An item with an empty uuid is never treated as the selected one.
                        if (!TextUtils.isEmpty(avatarItem.uuid)) {
                            AvatarSelection selection = viewModel.selectedAvatar.getValue();
                            if (selection != null) {
                                isSelected = TextUtils.equals(selection.uuid, avatarItem.uuid);
                            }
                        }
                        // Move the selection to a neighbouring avatar before the selected one is removed
                        if (isSelected) {
                            // Prefers the next item and falls back to the previous one; with A, B,
                            // C and B selected, C becomes selected, with C selected B does, and a
                            // sole item leaves the selection cleared.
                            int index = items.indexOf(avatarItem);
                            AvatarItem neighbour;
                            if (index + 1 < items.size()) {
                                neighbour = items.get(index + 1);
                            } else if (index - 1 >= 0) {
                                neighbour = items.get(index - 1);
                            } else {
                                neighbour = null;
                            }
                            if (neighbour == null) {
                                viewModel.selectedAvatar.b(null);
                            } else {
                                viewModel.selectAvatar(neighbour.uuid);
                            }
                        }
                        // Removal is by object, and the same list instance, now shorter, is handed
                        // back to avatarItems.
                        items.remove(avatarItem);
                        viewModel.avatarItems.b(items);
                    }
                }
                break;
            case "selected_avatar_changed":
                // The new selection is read from AvatarManager, not from the event bundle.
                AvatarSelection avatarSelection = AvatarManager.getInstance().getSelectedAvatar();
                if (avatarList.getAdapter() == null) {
                    break;
                }

                AvatarGalleryAdapter adapter = (AvatarGalleryAdapter) avatarList.getAdapter();
                String selectedUuid = avatarSelection.uuid;
                int selectedPosition = -1;
                // adapter.items can hold entries that are not AvatarItem; only avatars get their
                // selected flag set, but positions count every entry, so selectedPosition is an
                // adapter position and stays -1 when nothing matches.
                for (int i = 0; i < adapter.items.size(); i++) {
                    Object item = adapter.items.get(i);
                    if (item instanceof AvatarItem) {
                        AvatarItem galleryItem = (AvatarItem) item;
                        if (TextUtils.equals(galleryItem.uuid, selectedUuid)) {
                            galleryItem.selected = true;
                            selectedPosition = i;
                        } else {
                            galleryItem.selected = false;
                        }
                    }
                }
                // When the adapter has a scrollCallback it receives that adapter position, which
                // is -1 if no avatar matched.
                ObservableValue<Integer> scrollCallback = adapter.scrollCallback;
                if (scrollCallback != null) {
                    scrollCallback.dispatch(selectedPosition);
                }
                // The view model is updated last, after the adapter flags, so the selection
                // observer set up in onCreateView sees consistent items.
                viewModel.selectAvatar(avatarSelection.uuid);
                break;
            default:
        }
    };

    /**
     * The activity wins over the parent fragment; requireActivity throws if the fragment is not
     * attached, so this must only run while attached. Returns null when neither implements
     * Callback.
     */
    public final Callback findCallback() {
        FragmentActivity activity = requireActivity();
        if (activity instanceof Callback) {
            return (Callback) activity;
        }
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof Callback) {
            return (Callback) parentFragment;
        }
        return null;
    }

    public final String getSourcePage() {
        Callback callback = findCallback();
        // Falls back to "unknown" when no Callback is found, which the page comparisons in this
        // class treat like any other unmatched page.
        return callback != null ? callback.getPageSource() : "unknown";
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // One listener serves all four event names; onDestroyView unregisters it with a single
        // call.
        AvatarEventBus.register("avatar_feature_updated", eventListener);
        AvatarEventBus.register("avatar_created", eventListener);
        AvatarEventBus.register("avatar_deleted", eventListener);
        AvatarEventBus.register("selected_avatar_changed", eventListener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results post nothing.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // 100 is the request code passed to startAvatarCreation in the add handler, so a
        // successful creation posts avatar_created and the listener reloads the list.
        if (requestCode == 100) {
            AvatarEventBus.post("avatar_created");
        } else if (requestCode == 101) {
            // The edited avatar's UUID is forwarded when the result carries data; otherwise the
            // event is posted with an empty bundle.
            Bundle args = new Bundle();
            if (data != null) {
                args.putString("UUID",
                        data.getStringExtra("UUID"));
            }
            AvatarEventBus.instance.post("avatar_feature_updated", args);
        }
    }

    /**
     * The view model is obtained through requireActivity(), so it is tied to the host activity
     * rather than to this fragment.
     */
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Get view model
        viewModel = k_2.i_2.a(requireActivity())
                .a(AvatarGalleryViewModel.class);

        // Prepare views
        View root = inflater.inflate(R.layout.fragment_avatar_manager, container, false);
        avatarList = root.findViewById(R.id.avatar_list);
        // With no item animator, list changes and selection flag updates show at once without
        // change animations.
        avatarList.setItemAnimator(null);
        avatarList.addItemDecoration(
                new GalleryItemDecoration(
                        1,
                        DimenUtil.dpToPx(28),
                        DimenUtil.dpToPx(10),
                        DimenUtil.dpToPx(12),
                        DimenUtil.dpToPx(18)));
        avatarList.addItemDecoration(
                new GalleryItemDecoration(
                        0,
                        0,
                        0,
                        DimenUtil.dpToPx(7),
                        0));

        // The adapter takes four handlers in order: the add button click, avatar selection, the
        // edit dialog and scrolling to a position.
        AvatarGalleryAdapter adapter = new AvatarGalleryAdapter(
                addButton -> {
                    Callback callback = findCallback();
                    if (callback != null) {
                        callback.onAddAvatarClick();
                    }
                    List<AvatarItem> avatarItems = viewModel.getAvatarItems().getValue();
                    // Counts loaded avatars, treating a list that has not loaded yet as 0.
                    final int integer = avatarItems == null ? 0 : avatarItems.size();
                    final boolean limitDisabled = UserSettings.getInstance().unlimitedAvatars;
                    // Creation is allowed when unlimitedAvatars is set or fewer than 4 avatars
                    // exist; with 3 the creation screen opens, with 4 the limit dialog is shown
                    // instead.
                    if (limitDisabled || integer < 4) {
                        Integer source = null;
                        final String sourcePage = getSourcePage();
                        // "Sticker" maps to 2, "Privario" to 4 and every other page, including
                        // "unknown", to 0; getSourceCode maps the same pages to 3 and 5.
                        if (TextUtils.equals(sourcePage, "Sticker")) {
                            source = 2;
                        } else if (TextUtils.equals(sourcePage, "Privario")) {
                            source = 4;
                        }
                        if (source == null) {
                            source = 0;
                        }
                        // Request code 100 ties the result to the branch of onActivityResult that
                        // posts avatar_created.
                        DimenUtil.startAvatarCreation(this,
                                100,
                                false,
                                source);
                    } else {
                        DialogFactory.newAvatarLimitDialog(getSourcePage()).show(getChildFragmentManager(), "AvatarLimitDialog");
                    }
                },
                this::selectAvatar,
                this::showAvatarEditDialog,
                this::scrollToAvatar);

        avatarList.setAdapter(adapter);
        // Both observers are bound to the fragment view lifecycle.
        viewModel.getAvatarItems().observe(getViewLifecycleOwner(), adapter::setAvatars);
        // Selection changes reach the adapter through setSelectedAvatar, separately from list
        // changes.
        viewModel.selectedAvatar.observe(getViewLifecycleOwner(), adapter::setSelectedAvatar);

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AvatarEventBus.unregister(eventListener);
    }

    /**
     * These static helpers forward to the Callback and do nothing when none is found.
     */
    public static void notifyFeatureUpdated(AvatarGalleryFragment fragment) {
        Callback callback = fragment.findCallback();
        if (callback != null) {
            callback.onFeatureUpdated();
        }
    }

    public static void notifyAvatarCreateRequest(AvatarGalleryFragment fragment) {
        Callback callback = fragment.findCallback();
        if (callback != null) {
            callback.onAvatarCreateRequest();
        }
    }

    public static void notifyAvatarEditRequest(AvatarGalleryFragment fragment) {
        Callback callback = fragment.findCallback();
        if (callback != null) {
            callback.onAvatarEditRequest();
        }
    }

    public static int getSourceCode(AvatarGalleryFragment fragment, String sourcePage) {
        // "Sticker" gives 3, "Privario" 5 and any other page 0; the fragment argument is not read.
        return TextUtils.equals(sourcePage, "Sticker") ? 3 : TextUtils.equals(sourcePage, "Privario") ? 5 : 0;
    }

    /**
     * Notifies the host first, then builds a bottom sheet offering face and clothes editing and,
     * for an avatar that is not selected, deletion.
     */
    public final void showAvatarEditDialog(@NonNull AvatarItem avatarItem) {
        final Callback callback = findCallback();
        if (callback != null) {
            callback.onEditAvatarClick();
        }
        Context context = requireContext();

        final AvatarActions actions = new AvatarActions() {
        };
        BottomSheetDialog dialog =
                new BottomSheetDialog(context, R.style.AppBottomSheetDialogTheme);
        View contentView = View.inflate(context, R.layout.dialog_edit_avatar, null);
        AvatarEditActions.bindDialogAction(dialog, contentView, R.id.view_avatar_edit_face,
                v -> AvatarEditActions.editFace(actions, avatarItem, v));
        AvatarEditActions.bindDialogAction(dialog, contentView, R.id.view_avatar_edit_clothes,
                v -> AvatarEditActions.editClothes(actions, avatarItem, v));
        // The currently selected avatar cannot be deleted from this dialog because its delete row
        // is hidden; for other avatars the delete click is wrapped in ClickListenerWrapper
        // together with the dialog.
        if (!avatarItem.selected) {
            contentView.findViewById(R.id.view_avatar_delete).setVisibility(View.VISIBLE);
            View.OnClickListener deleteListener = v -> AvatarEditActions.deleteAvatar(actions, avatarItem, v);
            contentView.findViewById(R.id.view_avatar_delete)
                    .setOnClickListener(new ClickListenerWrapper(dialog, deleteListener));
        } else {
            contentView.findViewById(R.id.view_avatar_delete).setVisibility(View.GONE);
        }

        dialog.setContentView(contentView);
        dialog.show();
    }

    /**
     * Notifies the host, then hands the UUID to the view model, whose selection observer updates
     * the adapter.
     */
    public final void selectAvatar(@NonNull AvatarItem avatarItem) {
        Callback callback = findCallback();
        if (callback != null) {
            callback.onAvatarSelected();
        }
        viewModel.selectAvatar(avatarItem.uuid);
    }

    /**
     * Scroll to the item in gallery.
     *
     * @param integer The avatar list's adapter position in avatar list.
     */
    public final void scrollToAvatar(Integer integer) {
        // Unboxing here throws NullPointerException if a null Integer is passed.
        final int position = integer;
        // The scroll runs later through View.post on the UI thread instead of inside the caller.
        avatarList.post(() -> {
            LinearLayoutManager llm = (LinearLayoutManager) avatarList.getLayoutManager();
            RecyclerView.Adapter adapter = avatarList.getAdapter();
            // Nothing happens if the list has no layout manager or no adapter yet; the layout
            // manager must be a LinearLayoutManager or the cast fails.
            if (llm == null || adapter == null) {
                return;
            }

            if (position - llm.s() == 2) {
                // Item already sits two places after the first visible item
                return;
            }

            int scrollPosition;
            // When the condition holds, the target is two items before the position, otherwise
            // four after; position 10 gives 8 or 14, and position 1 gives -1, which the clamp
            // below raises to 0.
            if (position < llm.s() || position <= llm.u()) {
                scrollPosition = position - 2;
            } else {
                scrollPosition = position + 4;
            }
            if (scrollPosition < 0) {
                scrollPosition = 0;
            }
            // Caps the target at the last adapter position so the scroll never goes past the end.
            if (scrollPosition > adapter.getItemCount() - 1) {
                scrollPosition = adapter.getItemCount() - 1;
            }
            avatarList.f(scrollPosition);
        });
    }

    /**
     * Implemented by the host activity or the parent fragment; getPageSource supplies the page
     * name used for the creation source code and the limit dialog.
     */
    public interface Callback {
        void onFeatureUpdated();

        void onAvatarCreateRequest();

        void onAvatarEditRequest();

        void onAddAvatarClick();

        void onEditAvatarClick();

        void onAvatarSelected();

        String getPageSource();
    }
}
