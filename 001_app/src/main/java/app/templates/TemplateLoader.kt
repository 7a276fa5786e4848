package app.templates

import app.avatar3.AvatarUnitState
import app.collect.MapUtils
import app.model2.ConfigHolder
import sato.Callback2
import sato.CompletionForwarder
import sato.ResourceLoader
import sato.UnitInfo

/**
 * The portrait's layers under the names the avatar art callback gives sato's loader: prepare takes
 * their loadable units and loadAvatars fetches the units' art, then tells [callback]. The resources
 * are keyed by the art-style holder the layers were built with (buildTemplateList: config when it
 * is one, else the registered one).
 */
object TemplateLoader {
    @JvmStatic
    fun prepare(list: List<AvatarUnitState>): ArrayList<UnitInfo> = ResourceLoader.prepare(list)

    @JvmStatic
    fun loadAvatars(units: ArrayList<UnitInfo>, config: Any?, batchCallback: CompletionForwarder?, callback: Callback2) =
        ResourceLoader.load(units, config as? ConfigHolder ?: MapUtils.fetchResult()!!, batchCallback, callback)
}
