/*
 * Packs several roles into one class whose state is the two untyped values b and c, with each role
 * casting them to its own types. As a cross-process lock, createLock opens and exclusively locks a
 * file in the app's files directory, keeping the channel in b and the lock in c, and release2
 * undoes both. As a status card, createView inflates the binding into c, which updateBubble and
 * the two visibility checks read, so createView must run first. The remaining roles log App Center
 * calls, build their JSON body, fill a map through two functions, and refresh a gallery avatar.
 */
package app.util3

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.StatusCardBinding
import app.gallery2.GalleryFragment
import com.microsoft.appcenter.utils.AppCenterLog as AppLog
import app.clothes2.ClothesSelectionState as AvatarInfo
import app.avatar5.Refreshable
import app.vote.YamlSource
import java.util.function.BiConsumer
import app.view.setOnClick
import taskcenter.bubble.FragmentRefreshAction
import taskcenter.bubble.TaskBubbleItemContract
import com.microsoft.appcenter.http.HttpClient
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.net.URL
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.util.Arrays
import org.json.JSONStringer

/**
 * What b and c must hold depends on the method called; a method used with another role's objects
 * fails with a ClassCastException at its first cast.
 */
class CrossProcessLock(var b: Any?, var c: Any?) : TaskBubbleItemContract, HttpClient.CallTemplate, Refreshable, YamlSource,
    BiConsumer<Any?, Any?> {
    // The vote list's names for the pair: the row holder and the vote item.
    val primary: Any? get() = b
    val holder: Any? get() = b
    val iface: Any? get() = c

    companion object {

        /**
         * Returns an instance holding the channel and the lock, or null after logging when opening
         * or locking fails; on success the lock stays held until release2 is called.
         */
        @JvmStatic
        fun createLock(context: Context): CrossProcessLock? {
            var channel: FileChannel? = null
            var lock: FileLock? = null
            try {
                // Opening in "rw" mode creates the file if it is missing, and the path under
                // filesDir is the same for every process of the app, which is what makes the lock
                // shared between them.
                channel = RandomAccessFile(File(context.filesDir, "generatefid.lock"), "rw").getChannel()
                // lock() blocks until no other process holds a lock on the file, then takes an
                // exclusive lock on all of it; it throws OverlappingFileLockException if this
                // process already holds one through another channel.
                lock = channel!!.lock()
                // The channel goes into b and the lock into c; release2 casts them back in that
                // arrangement.
                return CrossProcessLock(channel, lock)
            } catch (e: IOException) {
                Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e)
            } catch (e2: Error) {
                Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e2)
            } catch (e3: OverlappingFileLockException) {
                Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e3)
            }
            // Only reached after a caught failure, since the success path returned above; whatever
            // was opened is released and closed here, with errors ignored.
            if (lock != null) {
                try {
                    lock.release()
                } catch (e4: IOException) {
                }
            }
            if (channel != null) {
                try {
                    channel.close()
                } catch (e5: IOException) {
                }
            }
            return null
        }
    }

    /**
     * Stores the URL in b and the store path in c.
     */
    constructor(yamlUrl: String, yamlStorePath: String) : this(yamlUrl as Any, yamlStorePath as Any)

    constructor() : this(null as Any?, null as Any?) {
    }

    /**
     * Keeps the inflated binding in c, replacing whatever was there, and wires the icon and the
     * bubble to FragmentRefreshAction with this instance and 0 or 1 respectively.
     */
    override fun createView(inflater: LayoutInflater, group: ViewGroup?): View {
        c = StatusCardBinding.inflate(inflater, group, false)
        (c as StatusCardBinding).taskIcon.setOnClick(
            FragmentRefreshAction(this, 0)
        )
        (c as StatusCardBinding).taskBubble.setOnClick(
            FragmentRefreshAction(this, 1)
        )
        return (c as StatusCardBinding).getRoot()
    }

    /**
     * Puts one entry into the map passed as obj, with c applied to obj2 as the key and b applied
     * to obj2 as the value. With c = String::length and b = String::uppercase, accept(map, "ab")
     * stores 2 → "AB", and a later two-letter string replaces that value.
     */
    override fun accept(obj: Any?, obj2: Any?) {
        (obj as MutableMap<Any?, Any?>).put(
            (c as java.util.function.Function<Any?, Any?>).apply(
                obj2
            ),
            (b as java.util.function.Function<Any?, Any?>).apply(
                obj2
            )
        )
    }

    /**
     * 0 is View.VISIBLE, so this is true while the subtitle text is shown; isBubbleTextVisible
     * checks the title text the same way.
     */
    override fun isTaskCountVisible(): Boolean {
        return (c as StatusCardBinding).subtitleText.visibility == 0
    }

    override fun isBubbleTextVisible(): Boolean {
        return (c as StatusCardBinding).titleText.visibility == 0
    }

    override fun onBeforeCalling(url: URL?, headers: Map<String, String>) {
        // Everything here is skipped unless the App Center log level is 2 or lower, which verbose
        // output needs.
        if (AppLog.getLogLevel() <= 2) {
            AppLog.verbose("AppCenter", "Calling $url...")
            // Copying the headers keeps the masking below out of the map used for the actual
            // request.
            val headers2: MutableMap<String, String> = HashMap(headers)
            val str = headers2["App-Secret"]
            if (str != null) {
                // Mask all but the last 8 characters of the secret
                val i = str.length - (if (str.length < 8) 0 else 8)
                // i is the number of masked characters: a 20-character value gives i = 12, so
                // twelve stars followed by the last 8 characters, while a 5-character value gives
                // i = 5 and is masked entirely.
                val cArr = CharArray(i)
                Arrays.fill(cArr, '*')
                headers2["App-Secret"] = String(cArr) + str.substring(i)
            }
            AppLog.verbose("AppCenter", "Headers: $headers2")
        }
    }

    /**
     * Produces {"logs":[...]} with one object per log in the container held in c, each log writing
     * its own fields; an empty container gives {"logs":[]}. b must be a LogSerializer, or the cast
     * on the next line throws.
     */
    override fun buildRequestBody(): String {
        b as com.microsoft.appcenter.ingestion.models.json.LogSerializer
        val jSONStringer = JSONStringer()
        jSONStringer.`object`()
        jSONStringer.key("logs").array()
        for (log in (c as com.microsoft.appcenter.ingestion.models.LogContainer).logs) {
            jSONStringer.`object`()
            log.write(jSONStringer)
            jSONStringer.endObject()
        }
        jSONStringer.endArray()
        jSONStringer.endObject()
        return jSONStringer.toString()
    }

    /**
     * Picks one display state in priority order: inactive hides everything; otherwise a positive
     * titleCount shows the bubble with that count; otherwise showContent shows only the content
     * layout; otherwise a positive subtitleCount shows only that count; otherwise everything is
     * hidden. Active, titleCount 0, showContent false and subtitleCount 3 show just "3" in the
     * subtitle.
     */
    override fun updateBubble(subtitleCount: Int, titleCount: Int, active: Boolean, showContent: Boolean) {
        // When inactive every part of the badge is hidden.
        if (!active) {
            (c as StatusCardBinding).taskBubble.visibility = View.GONE
            (c as StatusCardBinding).titleText.visibility = View.GONE
            (c as StatusCardBinding).subtitleText.visibility = View.GONE
            (c as StatusCardBinding).contentLayout.visibility = View.GONE
        } else {
            if (titleCount > 0) {
                (c as StatusCardBinding).taskBubble.visibility = View.VISIBLE
                (c as StatusCardBinding).titleText.visibility = View.VISIBLE
                (c as StatusCardBinding).titleText.setText(titleCount.toString())
                (c as StatusCardBinding).subtitleText.visibility = View.GONE
                (c as StatusCardBinding).contentLayout.visibility = View.GONE
                return
            }
            // showContent outranks subtitleCount, so a positive subtitle count stays hidden while
            // the content layout is shown.
            if (showContent) {
                (c as StatusCardBinding).taskBubble.visibility = View.GONE
                (c as StatusCardBinding).titleText.visibility = View.GONE
                (c as StatusCardBinding).subtitleText.visibility = View.GONE
                (c as StatusCardBinding).contentLayout.visibility = View.VISIBLE
            } else {
                if (subtitleCount > 0) {
                    (c as StatusCardBinding).taskBubble.visibility = View.GONE
                    (c as StatusCardBinding).titleText.visibility = View.GONE
                    (c as StatusCardBinding).contentLayout.visibility = View.GONE
                    (c as StatusCardBinding).subtitleText.visibility = View.VISIBLE
                    (c as StatusCardBinding).subtitleText.setText(subtitleCount.toString())
                    return
                }
                (c as StatusCardBinding).taskBubble.visibility = View.GONE
                (c as StatusCardBinding).titleText.visibility = View.GONE
                (c as StatusCardBinding).subtitleText.visibility = View.GONE
                (c as StatusCardBinding).contentLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Releases the lock in c before closing the channel in b; both calls sit in one try, so an
     * IOException from release skips the close and is only logged.
     */
    fun release2() {
        try {
            (c as FileLock).release()
            (b as java.nio.channels.FileChannel).close()
        } catch (e: IOException) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e)
        }
    }

    /**
     * b must be a GalleryFragment, and c is the selection state handed to its view model's
     * updateAvatar.
     */
    override fun refresh() {
        (b as GalleryFragment).getGalleryViewModel()
            .updateAvatar(c as AvatarInfo)
    }
}

/** The task icon of the task-center entry card. */
private val StatusCardBinding.taskIcon get() = avatarView

/** The bubble behind the card's count. */
private val StatusCardBinding.taskBubble get() = closeButton
