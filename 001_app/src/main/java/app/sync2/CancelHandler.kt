/*
 * Answers a cancellation by releasing the waiter's token on the owning adapter. The throwable is
 * not read.
 */
package app.sync2

class CancelHandler(val owner: BaseItemAdapter,
                    val waiter: BannerAdRegistry,
                    val kind: Int
) : Function1<Throwable, Unit> {
    public override operator fun invoke(e: Throwable) {
        when (kind) {
            0 -> {
                val token = waiter.token
                owner.release(token)
            }
            else -> {
                // Kinds other than 0 first store the token on the adapter through tokenUpdater and
                // then release it.
                var updater = BaseItemAdapter.tokenUpdater
                var registry = waiter
                var token = registry.token
                var adapter = owner
                updater.set(adapter, token)
                adapter.release(registry.token)
            }
        }
    }
}
