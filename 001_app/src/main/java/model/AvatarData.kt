package model

import app.clothes2.ClothesSelectionState

/** An avatar made from a face (multi-face import): the avatar's selection state. */
typealias AvatarData = ClothesSelectionState

/** The new avatar's id (its uuid) and time (its files are keyed by it, see AvatarUtils.getPatoImagePath). */
var ClothesSelectionState.id: String?
    get() = uuid
    set(value) { uuid = value }
var ClothesSelectionState.timestamp: Long
    get() = createdAt
    set(value) { createdAt = value }
