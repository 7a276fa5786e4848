package locks

/** How a clothes item is locked: free, behind a reward video, behind coins or behind VIP. */
enum class LockType { NONE, VIDEO_LOCKED, COIN_LOCKED, VIP_LOCKED }
