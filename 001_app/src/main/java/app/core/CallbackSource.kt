package app.core

/** What a kind 29 ItemActionListener is built from; it keeps nothing of it. */
interface CallbackSource
