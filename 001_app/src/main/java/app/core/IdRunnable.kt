package app.core

import android.os.Bundle
import app.recommend.AvatarChangeListener
import app.recommend.RecommendManager

/**
 * 按类型处理 id 的 runnable
 * @param id 目标 id
 * @param type 为 0 时设置 id_god，其余时通知该 id 对应的监听者
 */
class IdRunnable(@JvmField val id: String, @JvmField val type: Int) : Runnable
{
    override fun run()
    {
        // Type 0 stores the id under "id_god" through a "set_id_god" request; any other type
        // notifies the listener registered under this id, doing nothing if none is registered.
        when (type)
        {
            0 ->
            {
                AnalyticsState.errorFromBundle(
                        AnalyticsState.callProvider(Bundle()
                                .apply { putString("id_god", id) },
                                "set_id_god"))?.toString()
            }
            else -> (RecommendManager.providers[id] as AvatarChangeListener?)?.selectCategory(id)
        }
    }
}
