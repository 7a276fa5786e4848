package app.exchange

/** One diamond-to-coin exchange offer, of the given tier. */
class PermissionResult(val kind: Tier)
