package app.avatar5

import mobi.elmerio.selvolix.avatargallery.common.RenameAvatarFragment

/** The rename dialogs' listener: onRenamed(uuid, newName) after a rename, onDismiss when closed. */
typealias ItemSaver = RenameAvatarFragment.RenameCallback

typealias NameChangeListener = RenameAvatarFragment.RenameCallback
