package app.data

/** A key that a DataWrapper's key pool (at most 20 kept) hands out again. */
interface PoolKey
