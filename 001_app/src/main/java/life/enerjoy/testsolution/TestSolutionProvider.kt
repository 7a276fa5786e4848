/*
 * Acts as a ContentProvider whose call() serves as a command interface keyed by method name;
 * query, insert, update and delete do nothing. The field state gates the commands. "init" maps the
 * raw state through VisibilityMapper and ModeIds.INDEX_ORDER, may set state to 2 and posts the
 * loading task, while most other commands require state 3. Results come back either as a returned
 * Bundle built by the companion helpers or as content-change notifications on authority URIs with
 * a "success" or "fail" suffix. Session timing from start_sen/end_sen and module loading share
 * sessionHandler.
 */
package life.enerjoy.testsolution

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import app.action.ActionInfo as BannerAdHelper
import app.ads.nativead.AdLoader
import app.avatar.PoseEntry
import app.avatar9.ClothesQueryHelper
import avatarloader.AvatarLoadTask
import bundles.BundleUtils
import app.util5.ResourceCheckUtils
import mapper.VisibilityMapper
import app.core.AbstractBaseView
import app.core.AnalyticsState
import solution.BaseViewHolder
import app.core.ClickTask
import app.core.ConsentStatus
import app.core.AbstractPolicyLazy as ConverterHolder
import app.core.EventRegistry
import app.core.ExecutorHub
import app.core.ItemRegistry
import app.core.ListRegistry
import app.core.ModeIds
import solution.ModelKey
import solution.ModelView
import app.core.ModuleLoader
import app.core.Registry
import app.core.TestSolutionUtils
import solution.TsOptions
import solution.getBooleanOrNull
import solution.getDoubleOrNull
import standin.testsolution.StandInIssues

class TestSolutionProvider : ContentProvider() {
    /**
     * Set on start_sen and subtracted on end_sen. If end_sen arrives with no prior start_sen, the
     * difference is the full elapsed realtime since boot.
     */
    var startTime: Long = 0
    /**
     * state starts at 1, and "init" sets it to 2. Most commands answer error 1 unless state is
     * exactly 3, which this class never assigns itself.
     */
    @Volatile
    var state: Int = 1

    /**
     * The ModuleLoader built during init and every ClickTask posted from start_sen/end_sen receive
     * this same instance.
     */
    val sessionHandler: ClothesQueryHelper = ClothesQueryHelper(26)

    override fun call(method: String, arg: String?, extras: Bundle?): Bundle {
        extras.toString()
        when(method) {
            "init" -> {
                // The raw state passes through VisibilityMapper and then ModeIds.INDEX_ORDER. A result
                // of 2 only reports success again. Results 3 and 4 set state to 2 and start the
                // loader.
                when(ModeIds.INDEX_ORDER[VisibilityMapper.map(this.state)]) {
                    2 -> this.notifySuccess(TestSolutionUtils.onInitFinishUri())
                    3, 4 -> {
                        // Setting state to 2 before loading means a repeated init maps from 2
                        // rather than from the initial value.
                        this.state = 2
                        val uri = TestSolutionUtils.onInitFinishUri()
                        var upgrade = false
                        if(extras != null) {
                            // A missing extras bundle or key counts as false; only a true value
                            // forces the loader on.
                            upgrade = extras.getBooleanOrNull("is_upgrade_god") ?: false
                        }
                        val loader = ModuleLoader(AnalyticsState.application, sessionHandler)
                        if(upgrade) {
                            loader.enabled = true
                        }
                        // This is read after the upgrade override, so the BannerAdHelper below
                        // gets the final flag.
                        val enabled = loader.enabled
                        ExecutorHub.configName = loader.configName
                        ExecutorHub.configGroup = loader.configGroup
                        ExecutorHub.configVariant = loader.configVariant
                        // every module registers the same default entries
                        for(module in loader.modules) {
                            EventRegistry.cache.put(ConsentStatus.DEFAULT, ResourceCheckUtils(28))
                            ListRegistry.list.add(ClothesQueryHelper(28))
                            ItemRegistry.items.add(AdLoader(28))
                            Registry.holderViews.put(BaseViewHolder::class.java, AbstractBaseView::class.java)
                            Registry.modelViews.put(ModelKey::class.java, ModelView::class.java)
                        }
                        // The task goes to the serial executor, so call() returns before loading
                        // ends; PoseEntry carries this provider and the init-finish uri along.
                        ExecutorHub.postSerial(AvatarLoadTask(loader.application, BannerAdHelper().apply {
                        this.enabled = enabled
                    } ,PoseEntry(8, this, uri)))
                    }
                    else -> {

                    }
                }
            }
            // get_id_phone - id_app_phone
            "get_id_phone" -> {
                if(this.state != 3) {
                    return notInitBundle()
                }
                // When id_phone is null or empty it falls back to id_app_phone. The result can
                // still be null, and it is returned under the key return_value.
                val phoneId = (ConverterHolder.converter.value.get("id_phone") as String?).let {
                    if(it == null || it.isEmpty()) {
                        ConverterHolder.converter.value.get("id_app_phone") as String?
                    } else {
                        it
                    }
                }
                val bundle = BundleUtils.toBundle("return_value", phoneId)
                return bundle
            }
            "logout" -> {
                // The logout URI is the authority URI plus "on_logout_finish"; the notification
                // failure code 1 matches notInitBundle's code.
                val logout = TestSolutionUtils.getAuthorityUri().buildUpon().appendEncodedPath("on_logout_finish").build()
                if(this.state != 3) {
                    this.notifyFailure(logout, 1, "ts_not_init_yet")
                    return Bundle()
                }
                // Logout reports success only when no id_login is stored. Otherwise it falls
                // through to the empty Bundle at the end without any notification.
                if(OPTIONS.get("id_login") == null) {
                    this.notifySuccess(logout)
                    return Bundle()
                }
            }
            "login" -> {
                val uri = TestSolutionUtils.getAuthorityUri().buildUpon().appendEncodedPath("on_login_finish").build()
                if(this.state != 3) {
                    this.notifyFailure(uri, 1, "ts_not_init_yet")
                    return Bundle()
                }
                var login = extras?.getString("id_login")
                // An empty id_login is treated like a missing one, giving failure code 2 on the
                // login URI.
                if(login == null || login!!.length <= 0) {
                    login = null
                }
                if(login == null) {
                    this.notifyFailure(uri, 2, "id_login_is_null")
                    return Bundle()
                }
                val savedLogin = OPTIONS.get("id_login") as String?
                if(login == savedLogin) {
                    this.notifySuccess(uri)
                } else {
                    savedLogin?.length
                }
                return Bundle()
            }
            "set_id_god" -> {
                if (this.state != 3) {
                    return notInitBundle()
                }
                val idGod = extras?.getString("id_god")
                // id_god is only checked for presence; nothing is stored here.
                if(idGod == null) {
                    return argNullBundle(method, "id_god")
                } else {
                    return Bundle()
                }
            }
            "set_is_gdpr_assent_accepted" -> {
                if(this.state != 3) {
                    return notInitBundle()
                }
                // A null result from getBooleanOrNull gives error 2; any boolean value returns an
                // empty Bundle.
                if(extras?.getBooleanOrNull("is_gdpr_assent_accepted") == null) {
                    return argNullBundle(method, "is_gdpr_assent_accepted")
                } else {
                    return Bundle()
                }
            }
            "start_sen" -> {
                // Neither start_sen nor end_sen checks state, so they work before init.
                this.startTime = SystemClock.elapsedRealtime()
                ExecutorHub.postSerial(ClickTask(this.sessionHandler, 2))
                ExecutorHub.postSerial(ClickTask(this.sessionHandler, 3))
            }
            "end_sen" -> {
                // The duration in milliseconds since the last start_sen. For example, a start at
                // 10000 and an end at 13500 post 3500.
                val time = SystemClock.elapsedRealtime() - this.startTime
                ExecutorHub.postSerial(ClickTask(this.sessionHandler, 1))
                ExecutorHub.postSerial(ClickTask(this.sessionHandler, time))
            }
            "get_asset_from_issue" -> {
                if(this.state != 3) {
                    return notInitBundle()
                }
                // After both arguments pass validation this command always answers error 4, issue
                // not found.
                val id = extras?.getString("id_issue")
                if(id != null) {
                    if(extras?.getString("issue_input_key") == null) {
                        return argNullBundle(method, "issue_input_key")
                    } else {
                        return issueNotFoundBundle(id)
                    }
                } else {
                    return argNullBundle(method, "id_issue")
                }
            }
            "get_double_from_issue" -> {
                if(this.state != 3) {
                    return notInitBundle()
                }
                val id = extras?.getString("id_issue")
                if(id != null) {
                    if(extras?.getString("issue_input_key") == null) {
                        return argNullBundle(method, "issue_input_key")
                    } else {
                        // A null answer from StandInIssues for the id and key falls back to error
                        // 4.
                        return StandInIssues.answer(id, extras?.getString("issue_input_key")!!) ?: issueNotFoundBundle(id)
                    }
                } else {
                    return argNullBundle(method, "id_issue")
                }
            }
            "get_string_from_issue" -> {
                if(this.state != 3) {
                    return notInitBundle()
                }
                val id = extras?.getString("id_issue")
                if(id != null) {
                    if(extras?.getString("issue_input_key") == null) {
                        return argNullBundle(method, "issue_input_key")
                    } else {
                        // This validates and falls back exactly as get_double_from_issue does.
                        return StandInIssues.answer(id, extras?.getString("issue_input_key")!!) ?: issueNotFoundBundle(id)
                    }
                } else {
                    return argNullBundle(method, "id_issue")
                }
            }
            "get_boolean_from_issue" -> {
                if(this.state != 3) {
                    return notInitBundle()
                }
                val id = extras?.getString("id_issue")
                if(id != null) {
                    if(extras?.getString("issue_input_key") == null) {
                        return argNullBundle(method, "issue_input_key")
                    } else {
                        // This validates and falls back exactly as the double and string variants
                        // do.
                        return StandInIssues.answer(id, extras?.getString("issue_input_key")!!) ?: issueNotFoundBundle(id)
                    }
                } else {
                    return argNullBundle(method, "id_issue")
                }
            }
            "get_class_from_issue" -> {
                if(this.state != 3) {
                    return notInitBundle()
                }
                val id = extras?.getString("id_issue")
                if(id != null) {
                    if(extras?.getString("issue_input_key") == null) {
                        return argNullBundle(method, "issue_input_key")
                    } else {
                        // As with get_asset_from_issue, a valid request always ends in error 4.
                        return issueNotFoundBundle(id)
                    }
                } else {
                    return argNullBundle(method, "id_issue")
                }
            }
            "record_addition_lively" -> {
                // After the state check, both record_addition_lively and record_lively fall
                // through to the empty Bundle.
                if(this.state != 3) {
                    return notInitBundle()
                }
            }
            "record_lively" -> {
                if(this.state != 3) {
                    return notInitBundle()
                }
            }
            "record_client_et" -> {
                if(this.state != 3) {
                    return notInitBundle()
                }
                val id = extras?.getString("et_key")
                // A present et_key falls through to the empty Bundle; a missing one gives error 2.
                if(id != null) {
                    extras?.getDoubleOrNull("et_input")
                } else {
                    return argNullBundle(method, "et_key")
                }
            }
            "record_issue_et" -> {
                if(this.state != 3) {
                    return notInitBundle()
                }
                val id = extras?.getString("id_issue")
                if(id != null) {
                    if(extras?.getString("et_key") == null) {
                        return argNullBundle(method, "et_key")
                    } else {
                        extras?.getDoubleOrNull("et_input")
                        // With both id_issue and et_key present the answer is error 4 for that
                        // issue id.
                        return issueNotFoundBundle(id)
                    }
                } else {
                    return argNullBundle(method, "id_issue")
                }
            }
        }
        // Unknown methods, and branches that do not return earlier, answer with an empty Bundle.
        return Bundle()
    }

    fun notifySuccess(uri: Uri?) {
        // The result looks like ".../on_init_finish/success". A null uri throws here, and before
        // the provider is attached context is null, so nothing is sent.
        val successUri = uri!!.buildUpon().appendEncodedPath("success").build()
        val context = context
        context?.contentResolver?.notifyChange(successUri, null)
    }

    fun notifyFailure(uri: Uri?, errorCode: Int, errorMsg: String?) {
        // For example a failed login notifies
        // ".../on_login_finish/fail?error_code=2&error_message=id_login_is_null".
        val failUri = uri!!.buildUpon().appendEncodedPath("fail").appendQueryParameter("error_code", errorCode.toString()).appendQueryParameter("error_message", errorMsg).build()
        val context = context
        context?.contentResolver?.notifyChange(failUri, null)
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?,
    ): Cursor? {
        // Queries are not served; every data operation returns null or 0.
        return null
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?,
    ): Int {
        return 0
    }

    override fun onCreate(): Boolean {
        // No setup happens here; loading starts only when "init" arrives through call().
        return true
    }

    companion object {
        /**
         * Uses the same error_code/error_message keys that notifyFailure puts into its URI query.
         */
        fun errorBundle(errorCode: Int, errorMsg: String): Bundle {
            val bundle = Bundle()
            bundle.putInt("error_code", errorCode)
            bundle.putString("error_message", errorMsg)
            return bundle
        }

        fun issueNotFoundBundle(id: String): Bundle {
            return errorBundle(4, "error: issue $id not found")
        }

        fun argNullBundle(method: String, arg: String): Bundle {
            return errorBundle(2, "error: arg $method.$arg is null")
        }

        fun notInitBundle(): Bundle {
            return errorBundle(1, "error: ts not init yet")
        }

        /**
         * Shared by all provider instances; login and logout read the stored id_login from it.
         */
        val OPTIONS: TsOptions = TsOptions("ts_base.options")
    }
}
