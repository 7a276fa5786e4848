/*
 * Tells RecyclerView's DiffUtil how TaskState rows compare. A row's identity is its source's model
 * id within one source subtype. Its contents also include state and, for some subtypes, the avatar
 * selection or the pair's second colour. getChangePayload returns PAYLOAD_STATE and
 * PAYLOAD_CONTENT tags naming which of those parts changed. The private extensions at the end map
 * each subtype to the fields these comparisons read.
 */
package listdiff

import androidx.recyclerview.widget.DiffUtil
import app.state.ActionItem
import app.state.ContentItem
import app.state.PairItem
import app.state.SectionItem
import app.state.TaskState
import app.state.TextItem
import app.state.ToggleItem

/**
 * Holds no state, so one instance can back any number of adapters.
 */
object ItemDiffCallback : DiffUtil.ItemCallback<TaskState>() {

    override fun areContentsTheSame(
        oldItem: TaskState,
        newItem: TaskState
    ): Boolean {
        // State is compared first for every subtype, and a mismatch returns false before any
        // source field is read. Sources of two different subtypes fall to else and never count as
        // equal in content.
        return oldItem.state == newItem.state && when {

            oldItem.source is ContentItem && newItem.source is ContentItem -> {
                // Both the pose id and the joined avatarName plus createdAt must match. For
                // example, the same id with createdAt 5 versus 6 gives false and a rebind.
                oldItem.source.key.value == newItem.source.key.value &&
                        ContentSelectionFormatter.format(oldItem.source.selection) ==
                        ContentSelectionFormatter.format(newItem.source.selection)
            }

            oldItem.source is TextItem && newItem.source is TextItem -> {
                oldItem.source.key.value == newItem.source.key.value &&
                        TextSelectionFormatter.format(oldItem.source.selection) ==
                        TextSelectionFormatter.format(newItem.source.selection)
            }

            // Section, action and toggle items carry nothing beyond their model, so this repeats
            // the id test of areItemsTheSame, and only a state change can make them differ.
            oldItem.source is SectionItem && newItem.source is SectionItem -> {
                oldItem.source.key.value == newItem.source.key.value
            }
            oldItem.source is ActionItem && newItem.source is ActionItem -> {
                oldItem.source.key.value == newItem.source.key.value
            }
            oldItem.source is PairItem && newItem.source is PairItem -> {
                // A changed colour id alone makes a pair's contents differ, even when the font id
                // matches.
                oldItem.source.key.value == newItem.source.key.value &&
                        (oldItem.source.second.value == newItem.source.second.value)
            }

            oldItem.source is ToggleItem && newItem.source is ToggleItem -> {
                oldItem.source.key.value == newItem.source.key.value
            }
            else -> false
        }
    }

    override fun areItemsTheSame(
        oldItem: TaskState,
        newItem: TaskState
    ): Boolean {
        // The same source instance returns true before any id is read. Otherwise identity is the
        // model id within a subtype, so a TextItem and a ContentItem never match, even with equal
        // ids.
        return oldItem.source === newItem.source ||
                when {

                    oldItem.source is ContentItem && newItem.source is ContentItem -> {
                        oldItem.source.key.value == newItem.source.key.value

                    }

                    oldItem.source is TextItem && newItem.source is TextItem -> {
                        oldItem.source.key.value == newItem.source.key.value
                    }

                    oldItem.source is SectionItem && newItem.source is SectionItem -> {
                        oldItem.source.key.value == newItem.source.key.value
                    }

                    oldItem.source is ActionItem && newItem.source is ActionItem -> {
                        oldItem.source.key.value == newItem.source.key.value
                    }

                    oldItem.source is PairItem && newItem.source is PairItem -> {
                        // Colour is left out here, so a font that keeps its id but changes colour
                        // is the same row, updated in place.
                        oldItem.source.key.value == newItem.source.key.value
                    }

                    oldItem.source is ToggleItem && newItem.source is ToggleItem -> {
                        oldItem.source.key.value == newItem.source.key.value
                    }

                    else -> oldItem.source === newItem.source
                }
    }

    /**
     * DiffUtil calls this only for pairs that areItemsTheSame accepted and areContentsTheSame
     * rejected. The result is always a list, possibly empty, and never null.
     */
    override fun getChangePayload(
        oldItem: TaskState,
        newItem: TaskState
    ): Any? {
        val payload = mutableListOf<String>()
        // This is checked apart from the source, so a row whose state and content both changed
        // carries both tags, with state first.
        if (oldItem.state != newItem.state) {
            payload.add("PAYLOAD_STATE")
        }
        // Content changes are detected per item type; unmatched types add nothing.
        when {
            oldItem.source is ContentItem &&
                    newItem.source is ContentItem -> {
                val payloads = mutableListOf<String>()
                // When the ids agree, only a different joined selection adds the tag. For example,
                // avatar A at createdAt 5 and then 7 compares A5 with A7 and adds PAYLOAD_CONTENT.
                // A differing id adds the tag at once.
                if (oldItem.source.key.value == newItem.source.key.value) {
                    if (oldItem.source.selection.avatarName + oldItem.source.selection.createdAt !=
                        newItem.source.selection.avatarName + newItem.source.selection.createdAt
                    ) {
                        payloads.add("PAYLOAD_CONTENT")
                    }
                } else {
                    payloads.add("PAYLOAD_CONTENT")
                }

                payload.addAll(payloads)
            }

            oldItem.source is TextItem && newItem.source is TextItem -> {
                val payloads = mutableListOf<String>()
                if (oldItem.source.key.value == newItem.source.key.value) {
                    if (oldItem.source.selection.avatarName + oldItem.source.selection.createdAt !=
                        newItem.source.selection.avatarName + newItem.source.selection.createdAt
                    ) {
                        payloads.add("PAYLOAD_CONTENT")
                    }
                } else {
                    payloads.add("PAYLOAD_CONTENT")
                }
                payload.addAll(payloads)
            }

            // For this subtype and the two after it, the tag appears only when the model id
            // differs, so a state-only change yields just PAYLOAD_STATE.
            oldItem.source is SectionItem && newItem.source is SectionItem -> {
                val payloads = mutableListOf<String>()

                if (oldItem.source.key.value != newItem.source.key.value) {
                    payloads.add("PAYLOAD_CONTENT")
                }
                payload.addAll(payloads)
            }

            oldItem.source is ActionItem && newItem.source is ActionItem -> {
                val payloads = mutableListOf<String>()
                if (oldItem.source.key.value != newItem.source.key.value) {
                    payloads.add("PAYLOAD_CONTENT")
                }
                payload.addAll(payloads)
            }

            oldItem.source is PairItem &&
                    newItem.source is PairItem -> {
                val payloads = mutableListOf<String>()
                // Either a font id change or a colour id change adds the tag, matching what
                // areContentsTheSame compares for pairs.
                if (oldItem.source.key.value != newItem.source.key.value ||
                    oldItem.source.second.value != newItem.source.second.value
                ) {
                    payloads.add("PAYLOAD_CONTENT")
                }
                payload.addAll(payloads)
            }

            oldItem.source is ToggleItem &&
                    newItem.source is ToggleItem -> {
                val payloads = mutableListOf<String>()
                if (oldItem.source.key.value != newItem.source.key.value) {
                    payloads.add("PAYLOAD_CONTENT")
                }
                payload.addAll(payloads)
            }

        }
        // If the subtypes differ, no branch matches and the list can hold only PAYLOAD_STATE.
        return payload
    }
}

// Each item's model under the names the comparisons use: key is the model (second the pair's
// colour), value its id, selection the avatar a pose or emoji is drawn for
private val ContentItem.key get() = poseData
private val ContentItem.selection get() = avatarInfo
private val TextItem.key get() = emoji
private val TextItem.selection get() = avatarInfo
private val SectionItem.key get() = background
private val ActionItem.key get() = sticker
private val PairItem.key get() = font
private val PairItem.second get() = color
private val ToggleItem.key get() = color
private val app.diy.model.Pose.value get() = id
private val app.diy.model.Emoji.value get() = id
private val app.diy.model.Background.value get() = id
private val app.diy.model.Sticker.value get() = id
private val app.diy.model.Font.value get() = id
private val app.diy.model.Color2.value get() = id

// A selection as the content comparison reads it: the avatar and its creation time
private object ContentSelectionFormatter {
    /**
     * The two fields are joined with no separator. getChangePayload repeats this join inline, so
     * editing it here alone lets areContentsTheSame report a change that yields no
     * PAYLOAD_CONTENT.
     */
    fun format(selection: app.clothes2.ClothesSelectionState) = selection.avatarName + selection.createdAt
}

/**
 * This is the same join for TextItem selections, also repeated inline in the text branch of
 * getChangePayload.
 */
private object TextSelectionFormatter {
    fun format(selection: app.clothes2.ClothesSelectionState) = selection.avatarName + selection.createdAt
}
