/*
 * Recomputes one derived list of ZalbeTecViewModel each time a LiveData that the list depends on
 * changes, and the constructor's mode picks which list. The view model creates one instance per
 * derived list and passes it to mergeSources, so the instance runs as that mediator's callback and
 * its argument is the LiveData it writes to. Upstream modes build raw item lists from the loaded
 * config and the selected theme or color. Downstream modes tag each of those items as SELECTED,
 * LOADING or DEFAULT from the matching selection and loading values. Any missing source value ends
 * the run without writing, so the target keeps its last list.
 */
package app.diy.sticker

import app.avatar4.Event
import app.diy.model.Background
import app.clothes2.ClothesSelectionState
import app.diy.model.Color2
import app.diy.model.ZalbeTecInfo
import app.diy.model.Emoji
import app.diy.model.Font
import app.diy.model.Pose
import app.diy.model.Sticker
import app.state.ActionItem
import app.state.ContentItem
import app.state.LoadState
import app.state.PairItem
import app.state.SectionItem
import app.state.TaskState
import app.state.TextItem
import app.state.ToggleItem
import androidx.lifecycle.MutableLiveData
import kotlin.jvm.internal.Lambda

/**
 * The mode must be one the view model passes: 0 background list, 1 face items, 2 emoji list, 3
 * text font items, 4 pose navigation, 5 pose items, 6 pose list, 7 sticker list, 8 text color
 * list, and any other value builds the text font list.
 */
class StickerListUpdater : Lambda<Any?>, Function1<Any?, Any?> {
    val viewModel: ZalbeTecViewModel
    val mode: Int

    constructor(viewModel: ZalbeTecViewModel, mode: Int) : super(1) {
        this.viewModel = viewModel
        this.mode = mode
    }

    /**
     * Every branch returns Unit, and the real output is the setValue on target, which LiveData
     * only allows on the main thread.
     */
    override fun invoke(output: Any?): Any? {
        // The cast throws ClassCastException if the argument is not a MutableLiveData.
        val target = output as MutableLiveData<Any?>
        val vm = viewModel

        // Each mode rebuilds one of the view model's derived lists into the target.
        when (mode) {
            0 -> {
                // stickerGroups holds the SectionItems mapped from the config's backgrounds, and
                // until it has a value this branch emits nothing.
                val groups = vm.stickerGroups.value as List<SectionItem>? ?: return Unit
                val selectedLive = vm.backgroundSelection
                val selected = selectedLive.value as Background?
                val loading = vm.backgroundLoading.value as Background?

                if (selected == null) {
                    // Nothing selected yet: preselect the first background.
                    val first = groups.firstOrNull()
                    if (first != null) {
                        // Setting backgroundSelection reruns this branch, because the background
                        // list also observes that selection, and the second run takes the else
                        // path. For example, groups [A, B] with nothing selected: the first run
                        // selects A, the second emits [A SELECTED, B DEFAULT].
                        selectedLive.setValue(first.background)
                    }
                } else {
                    val mapped = ArrayList<TaskState>(groups.size)
                    for (group in groups) {
                        val state = when {
                            // Selection is tested before loading, so an item that is both selected
                            // and loading shows as SELECTED.
                            group.background.id == selected.id -> LoadState.SELECTED
                            loading != null && group.background.id == loading.id -> LoadState.LOADING
                            else -> LoadState.DEFAULT
                        }
                        mapped.add(TaskState(group, state))
                    }
                    target.setValue(mapped)
                }
                return Unit
            }

            1 -> {
                // Pairs every emoji of the config with the current theme, and needs both the
                // config and a theme, otherwise nothing is written.
                val info = vm.pageTypeLiveData.value as ZalbeTecInfo? ?: return Unit
                val emojis = info.emojiList ?: return Unit
                val theme = vm.selectedTheme.value as ClothesSelectionState? ?: return Unit
                val result = ArrayList<TextItem>(emojis.size)
                for (emoji in emojis) {
                    result.add(TextItem(emoji, theme))
                }
                target.setValue(result)
                return Unit
            }

            2 -> {
                // Unlike modes 0 and 8, no item is preselected here, so with no selection and no
                // loading emoji every item is DEFAULT.
                val items = vm.faceItems.value as List<TextItem>? ?: return Unit
                val selected = vm.emojiSelection.value as Emoji?
                val loading = vm.emojiLoading.value as Emoji?
                val mapped = ArrayList<TaskState>(items.size)
                for (item in items) {
                    val state = when {
                        selected != null && item.emoji.id == selected.id -> LoadState.SELECTED
                        loading != null && item.emoji.id == loading.id -> LoadState.LOADING
                        else -> LoadState.DEFAULT
                    }
                    mapped.add(TaskState(item, state))
                }
                target.setValue(mapped)
                return Unit
            }

            3 -> {
                val info = vm.pageTypeLiveData.value as ZalbeTecInfo? ?: return Unit
                // Fonts live under the config's text section, so a missing section or font list
                // emits nothing. Each font is paired with the selected text color, so a color
                // change rebuilds the whole font list.
                val fonts = info.text?.fontList ?: return Unit
                val color = vm.colorSelection.value as Color2? ?: return Unit
                val result = ArrayList<PairItem>(fonts.size)
                for (font in fonts) {
                    result.add(PairItem(font, color))
                }
                target.setValue(result)
                return Unit
            }

            4 -> {
                val poses = vm.poseItems.value as List<ContentItem>? ?: return Unit
                // Only the first time: emit a selection event for the first pose.
                if (vm.loadTriggered) return Unit

                // An empty pose list returns before loadTriggered is set, so a later non-empty
                // list still gets the one-shot event.
                val first = poses.firstOrNull() ?: return Unit
                val pose = first.pose
                val clothes = first.clothes
                val event = Triple(clothes, pose, null)
                // The flag is set before the event is posted, so this branch fires at most once
                // per view model even though it reruns on every poseItems change. Setting it also
                // unlocks mode 6.
                vm.loadTriggered = true
                target.setValue(Event(event))
                return Unit
            }

            5 -> {
                val info = vm.pageTypeLiveData.value as ZalbeTecInfo? ?: return Unit
                val poses = info.poseList ?: return Unit
                val theme = vm.selectedTheme.value as ClothesSelectionState? ?: return Unit
                val result = ArrayList<ContentItem>(poses.size)
                for (pose in poses) {
                    result.add(ContentItem(pose, theme))
                }
                target.setValue(result)
                return Unit
            }

            6 -> {
                val items = vm.poseItems.value as List<ContentItem>? ?: return Unit
                val selected = vm.poseSelection.value as Pose?
                val loading = vm.poseLoading.value as Pose?
                if (vm.loadTriggered) {
                    val mapped = ArrayList<TaskState>(items.size)
                    for (item in items) {
                        val state = when {
                            selected != null && item.pose.id == selected.id -> LoadState.SELECTED
                            loading != null && item.pose.id == loading.id -> LoadState.LOADING
                            else -> LoadState.DEFAULT
                        }
                        mapped.add(TaskState(item, state))
                    }
                    target.setValue(mapped)
                    return Unit
                }
                return Unit
            }

            7 -> {
                // fontGroups holds the ActionItems built from the config's stickers, so the ids
                // compared here are sticker ids.
                val items = vm.fontGroups.value as List<ActionItem>? ?: return Unit
                val selected = vm.stickerSelection.value as Sticker?
                val loading = vm.stickerLoading.value as Sticker?
                val mapped = ArrayList<TaskState>(items.size)
                for (item in items) {
                    val state = when {
                        selected != null && item.sticker.id == selected.id -> LoadState.SELECTED
                        loading != null && item.sticker.id == loading.id -> LoadState.LOADING
                        else -> LoadState.DEFAULT
                    }
                    mapped.add(TaskState(item, state))
                }
                target.setValue(mapped)
                return Unit
            }

            8 -> {
                // backgroundGroups holds ToggleItems built from the config's colors, and the first
                // color is preselected the same way mode 0 preselects a background.
                val groups = vm.backgroundGroups.value as List<ToggleItem>? ?: return Unit
                val selectedLive = vm.colorSelection
                val selected = selectedLive.value as Color2?
                if (selected == null) {
                    // Nothing selected yet: preselect the first color.
                    val first = groups.firstOrNull()
                    if (first != null) {
                        // Writing colorSelection reruns this branch and also rebuilds
                        // textFontItems, since both observe it.
                        selectedLive.setValue(first.color)
                    }
                } else {
                    val mapped = ArrayList<TaskState>(groups.size)
                    for (group in groups) {
                        // Colors have no loading state, so items are only SELECTED or DEFAULT.
                        val state = if (group.color.id == selected.id) LoadState.SELECTED else LoadState.DEFAULT
                        mapped.add(TaskState(group, state))
                    }
                    target.setValue(mapped)
                }
                return Unit
            }

            else -> {
                // textFontItems are PairItems of font and color. Highlighting compares font ids
                // only, so the color inside each item never affects its state.
                val items = vm.textFontItems.value as List<PairItem>? ?: return Unit
                val selected = vm.fontSelection.value as Font?
                val mapped = ArrayList<TaskState>(items.size)
                for (item in items) {
                    val state = if (selected != null && item.font.id == selected.id) LoadState.SELECTED else LoadState.DEFAULT
                    mapped.add(TaskState(item, state))
                }
                target.setValue(mapped)
                return Unit
            }
        }
    }
}
