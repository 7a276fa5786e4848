/*
 * Groups static helpers around a test-solution feature. The helpers cover: one boolean flag
 * reachable under several names; content URIs for the test-solution authority; writing and reading
 * "key:value, key:value" strings; a dependency-cycle check over Firebase components; the default
 * coin task definitions and the tasks built from them; normalization of a persistence flag; a Hilt
 * flag lookup; a remotely controlled experiment switch cached in preferences; and analytics events
 * posted to the main thread. Apart from the shared `enabled` flag and the getDefaultActionNames →
 * buildDefaultItems call, the helpers are independent of each other and can be called in any
 * order.
 */
package app.core

import android.content.Context
import android.net.Uri
import android.util.Log
import app.coin.task.AutoUpdateTaskDef
import app.coin.task.UpdateCoinTask
import app.issue.IssueBridge
import app.prefs.PreferenceUtils
import components.ComponentInfo
import components.ComponentKey
import components.ComponentNode
import com.google.firebase.components.DependencyCycleException
import dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint as ContextFixEntryPoint
import app.task.AnalyticsEvent as DispatchRunnable
import com.microsoft.appcenter.utils.AppCenterLog as AppLog
import dagger.hilt.EntryPoints as EntryPointLookup
import app.ads.util.MainThreadUtils
import state.StateChecks

/**
 * 放置试探性方案中的函数的工具类
 */
object TestSolutionUtils {

    /**
     * The backing field for every alias below, so writing any one of them changes all of them.
     */
    @JvmField
    var enabled = false

    // The same flag (set before the issue-84rt01a5d banner flags are read) under the names other
    // callers give it.
    var bannerEnabled: Boolean get() = enabled; set(value) { enabled = value }
    var initialized: Boolean get() = enabled; set(value) { enabled = value }
    var isEnabled: Boolean get() = enabled; set(value) { enabled = value }
    var fixedSolution: Boolean get() = enabled; set(value) { enabled = value }
    @JvmStatic
    fun setBannerType2Fragment(value: Boolean) { enabled = value }

    @JvmField
    var lastState = -1

    /**
     * While false, `logEvent` returns without logging or posting anything.
     */
    @JvmField
    var analyticsEnabled = false

    /**
     * Adds a debug log line to `logEvent`. It has an effect only when `analyticsEnabled` is true.
     */
    @JvmField
    var debugEnabled = false

    @JvmStatic
    fun onInitFinishUri(): Uri {
        return getAuthorityUri().buildUpon().appendEncodedPath("on_init_finish").build()
    }

    /**
     * Writes the pairs in the map's insertion order and trims the final ", ". For example, {a=1,
     * b=2} gives "a:1, " + "b:2, ", which trims to "a:1, b:2". An empty map gives "", and a null
     * value is written as "null".
     */
    @JvmStatic
    fun joinMapEntries(target: LinkedHashMap<String, String>): String {
        with(StringBuilder()) {
            target.keys.forEach {
                append("$it:${target[it]}, ")
            }
            // When there is at least one key, each append adds ", ", so the length is always at
            // least 2 here.
            if (target.keys.isNotEmpty() && length >= 2) {
                delete(length - 2, length)
            }
            return toString()
        }
    }

    @JvmStatic
    fun getAuthorityUri(): Uri {
        // `AnalyticsState.application` must be set first, or `!!` throws `NullPointerException`.
        return Uri.parse("content://${AnalyticsState.application!!.packageName}.le_testsolution")
    }

    /**
     * Builds a graph of providers and dependencies, then repeatedly takes away nodes that nothing
     * depends on. If every node can be taken away, it returns. Otherwise it throws
     * `DependencyCycleException` with the components that are still linked. It reorders nothing.
     */
    @JvmStatic
    fun sortComponents(components: ArrayList<ComponentInfo>) {
        val originalSize = components.size
        // Put the components in a HashMap so that we may link up the dependencies
        val ifaceToComponentsMap = HashMap<ComponentKey, HashSet<ComponentNode>>(originalSize)
        for (info in components) {
            val node = ComponentNode(info)
            for (clazz in info.provides) {
                // Set contributions and single values for the same interface get different keys,
                // so they never clash.
                val key = ComponentKey(clazz, info.scope != 0)
                if (!ifaceToComponentsMap.containsKey(key)) {
                    ifaceToComponentsMap[key] = HashSet<ComponentNode>()
                }
                val componentNodes = ifaceToComponentsMap[key]!!
                // Two single-value providers of one interface throw. Any number of set
                // contributions may share a key.
                if (componentNodes.isNotEmpty() && info.scope == 0) {
                    throw IllegalArgumentException("Multiple components provide $clazz.")
                }
                componentNodes.add(node)
            }
        }
        // Iterate through all the components and match up dependencies
        for (componentNodes in ifaceToComponentsMap.values) {
            for (node in componentNodes) {
                for (dependency in node.info.dependencies) {
                    // Only direct injections become edges, so a cycle through a provider or
                    // deferred dependency is not reported.
                    if (dependency.kind != 0) {
                        continue
                    }
                    // A set dependency looks up set contributions, and any other dependency looks
                    // up single values. When nothing provides the key, no edge is added.
                    val matchedNodes =
                        ifaceToComponentsMap[ComponentKey(dependency.iface, dependency.type == 2)]
                    if (matchedNodes != null) {
                        for (dependencyNode in matchedNodes) {
                            node.dependencies.add(dependencyNode)
                            dependencyNode.dependents.add(node)
                        }
                    }
                }
            }
        }
        // Gather up the allComponentNodes and all nodes that nothing depends on
        val allComponentNodes = HashSet<ComponentNode>()
        val noDependentNodes = HashSet<ComponentNode>()
        for (nodeList in ifaceToComponentsMap.values) {
            allComponentNodes.addAll(nodeList)
        }
        for (node in allComponentNodes) {
            if (node.dependents.isEmpty()) {
                noDependentNodes.add(node)
            }
        }
        // Count the nodes by repeatedly removing those that nothing depends on
        var sortedComponents = 0
        // Example: if A depends on B and B depends on C, then A goes first, then B, then C, and
        // the count of 3 equals the size, so the method returns. If B also depends on A, no node
        // starts out free, so the count stays at 0 and the method throws.
        while (!noDependentNodes.isEmpty()) {
            val node = noDependentNodes.iterator().next()
            noDependentNodes.remove(node)
            sortedComponents += 1
            for (dependency in node.dependencies) {
                dependency.dependents.remove(node)
                if (dependency.dependents.isEmpty()) {
                    noDependentNodes.add(dependency)
                }
            }
        }
        // A count below the list size means some nodes never lost all their dependents, which
        // happens only inside a cycle or downstream of one.
        if (sortedComponents == components.size) {
            return
        }
        // Some nodes are still part of a cycle, show them.
        val remaining = ArrayList<ComponentInfo>()
        for (node in allComponentNodes) {
            // In the A/B/C cycle example, A and B are reported. C is left out because it has
            // dependents but no dependencies.
            if (!node.dependents.isEmpty() && !node.dependencies.isEmpty()) {
                remaining.add(node.info)
            }
        }
        throw DependencyCycleException(remaining)
    }

    @JvmStatic
    fun loadWinClothesMap(): Map<String, String> {
        // Expects the "k:v, k:v" format that `joinMapEntries` writes. For example, "a:1, b:2"
        // becomes {a=1, b=2}. A repeated key keeps its last value, and a pair without ":" throws
        // `IndexOutOfBoundsException` at `split[1]`.
        val winClothesMapStr = PreferenceUtils.getString(
            "dress_up_game_sp", "win_clothes_map", "")
        return if (!winClothesMapStr.isNullOrEmpty()) {
            winClothesMapStr.split(", ").associate {
                val split = it.split(":")
                split[0] to split[1]
            }
        } else {
            emptyMap()
        }
    }

    /**
     * These names are the first argument of the definitions in `buildDefaultItems` and identify
     * each task.
     */
    const val DEFAULT_CLAZZ_HIGH = "CreateAvatar"
    const val DEFAULT_CLAZZ_MEDIUM = "TryClothes"
    const val DEFAULT_CLAZZ_LOW = "BuyMakeupItem"

    const val DEFAULT_CLAZZ_EXTRA_1 = "SavePose"
    const val DEFAULT_CLAZZ_EXTRA_2 = "SavePhoto"
    const val DEFAULT_CLAZZ_EXTRA_BONUS_3 = "Vote"
    const val DEFAULT_CLAZZ_EXTRA_BONUS_4 = "SaveShareSticker"

    /**
     * Builds a new list of definitions on each call and turns each one into its task, keeping the
     * same order.
     */
    @JvmStatic
    fun getDefaultActionNames(): ArrayList<UpdateCoinTask> {
        // Tasks come from createCoinTask on each default definition, in the same order as
        // buildDefaultItems.
        val actionDefs = buildDefaultItems()
        return ArrayList<UpdateCoinTask>().apply {
            actionDefs.forEach {
                add(it.createCoinTask())
            }
        }
    }

    // 只接受 1 和 2，其余的值一律按 NORMAL(1) 处理
    @JvmStatic
    fun normalizePersistenceFlag(rawFlag: Int, crashOnInvalidType: Boolean): Int {
        // Keeps only the low byte: 0x102 becomes 2, and 0x100 becomes 0, which maps to 1. Every
        // value from 3 to 255 also maps to 1.
        return when (val typeInt = rawFlag and 0xFF) {
            1, 2 -> typeInt
            0 -> 1
            else -> {
                // This flag only decides whether a warning is logged. The result is 1 either way.
                if (crashOnInvalidType) {
                    AppLog.warn(
                        "AppCenter", "Invalid value=$typeInt for persistence flag, " +
                                "using NORMAL as a default."
                    )
                }
                1
            }
        }
    }

    /**
     * 默认任务定义列表
     */
    @JvmStatic
    fun buildDefaultItems(): ArrayList<AutoUpdateTaskDef> {
        // Seven definitions in a fixed order. Each has an ordered map from a threshold count to a
        // resource id, followed by two more resource ids. `linkedMapOf` keeps the thresholds in
        // the ascending order written here, for example 1, 2, 3, 5, 8, and 5 to 60 for voting.
        return ArrayList<AutoUpdateTaskDef>().apply {
            // item: create avatar
            add(
                AutoUpdateTaskDef(
                    DEFAULT_CLAZZ_HIGH,
                    linkedMapOf(
                        1 to 2131887196,
                        2 to 2131887197,
                        3 to 2131887198,
                        5 to 2131887199,
                        8 to 2131887200
                    ),
                    2131887203,
                    2131887194
                )
            )

            // item: try clothes
            add(
                AutoUpdateTaskDef(
                    DEFAULT_CLAZZ_MEDIUM,
                    linkedMapOf(
                        1 to 2131887240,
                        3 to 2131887241,
                        6 to 2131887242,
                        10 to 2131887243,
                        15 to 2131887244
                    ),
                    2131887255,
                    2131887238
                )
            )

            // item: buy makeup item
            add(
                AutoUpdateTaskDef(
                    DEFAULT_CLAZZ_LOW,
                    linkedMapOf(
                        1 to 2131887178,
                        2 to 2131887179,
                        3 to 2131887180,
                        5 to 2131887181,
                        8 to 2131887182
                    ),
                    2131887185,
                    2131887176
                )
            )

            // item: save pose
            add(
                AutoUpdateTaskDef(
                    DEFAULT_CLAZZ_EXTRA_1,
                    linkedMapOf(
                        1 to 2131887220,
                        2 to 2131887221,
                        3 to 2131887222,
                        5 to 2131887223,
                        8 to 2131887224
                    ),
                    2131887211,
                    2131887219
                )
            )

            // item: save photo
            add(
                AutoUpdateTaskDef(
                    DEFAULT_CLAZZ_EXTRA_2,
                    linkedMapOf(
                        1 to 2131887214,
                        2 to 2131887215,
                        3 to 2131887216,
                        5 to 2131887217,
                        8 to 2131887218
                    ),
                    2131887210,
                    2131887212
                )
            )

            // item: vote
            add(
                AutoUpdateTaskDef(
                    DEFAULT_CLAZZ_EXTRA_BONUS_3,
                    linkedMapOf(
                        5 to 2131887260,
                        15 to 2131887261,
                        25 to 2131887262,
                        40 to 2131887263,
                        60 to 2131887264
                    ),
                    2131887233,
                    2131887258
                )
            )

            // item: save share sticker
            add(
                AutoUpdateTaskDef(
                    DEFAULT_CLAZZ_EXTRA_BONUS_4,
                    linkedMapOf(
                        1 to 2131887226,
                        2 to 2131887227,
                        3 to 2131887228,
                        5 to 2131887229,
                        8 to 2131887230
                    ),
                    2131887232,
                    2131887225
                )
            )
        }
    }

    @JvmStatic
    fun isDisableFragmentGetContextFix(context: Context): Boolean {
        // The flag set comes from the entry point; an empty set means the flag is unbound and
        // the method returns true.
        val flagSet = EntryPointLookup.get(context, ContextFixEntryPoint::class.java)
            .getDisableFragmentGetContextFix()
        // More than one binding of the flag fails this check with the message below.
        StateChecks.checkState(
            flagSet.size <= 1,
            "Cannot bind the flag @DisableFragmentGetContextFix more than once."
        )
        if (flagSet.isEmpty()) {
            return true
        }
        // With exactly one binding, its element is cast to `Boolean` and returned.
        return flagSet.iterator().next() as Boolean
    }

    // 实验分组, true=试验组，false=控制组
    // 远端开关可用时以 Issue 的结果为准，并写回本地缓存
    @JvmStatic
    fun isInDecorationOptTest(): Boolean {
        val SP_NAME = "DecorationOpt"
        val SP_KEY = "isInDecorationOptTest"

        // Starts from the cached value, which is false if nothing has been stored yet.
        var ret = PreferenceUtils.getBoolean(SP_NAME, SP_KEY, false)
        // When the remote switch is available, its value wins and is written back, so a later call
        // made with the switch off returns the last remote value.
        if (IssueBridge.enabled) {
            ret = IssueBridge.getBooleanFromIssue("issue-84rszygfr", "enable_test", ret)
            PreferenceUtils.putBoolean(SP_NAME, SP_KEY, ret)
        }
        return ret
    }

    @JvmStatic
    fun logEvent(name: String) {
        // Logs to Logcat only when debugging is on. Then the event is posted to the main handler,
        // so it is dispatched on the main thread whatever thread called this.
        if (!analyticsEnabled) {
            return
        }
        if (debugEnabled) {
            Log.d("SparkleAnalytics", "logEvent: $name, parameters: null")
        }
        MainThreadUtils.mainHandler.post(DispatchRunnable(name, false, null, 18))
    }
}

/** The interfaces a component provides. */
private val ComponentInfo.provides: Set<Class<*>> get() = providedInterfaces

/** 0 for a single value, 1 for a set contribution (Firebase's component type). */
private val ComponentInfo.scope: Int get() = if (isValue) 0 else 1

/** 0 for a direct injection, 1 for a provider or deferred one. */
private val com.google.firebase.components.Dependency.kind: Int get() = if (isDirectInjection) 0 else 1

/** The interface the dependency asks for. */
private val com.google.firebase.components.Dependency.iface: Class<*> get() = `interface`

/** 0 optional, 1 required, 2 a set (Firebase's dependency type). */
private val com.google.firebase.components.Dependency.type: Int get() = if (isSet) 2 else if (isRequired) 1 else 0
