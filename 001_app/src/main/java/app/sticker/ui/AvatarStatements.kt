package app.sticker.ui

import app.avatar.AvatarInsertionAdapter
import mobi.elmerio.libmoji.db.AvatarDB

/** The avatars table's statements, as AvatarRepository2's database variant builds them: kind 0 the insert adapter. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
internal fun AvatarEntityAdapterHelper(database: AvatarDB, kind: Int): Any = AvatarInsertionAdapter(database)

/** The avatars table's delete-by-uuid statement. */
@Suppress("FunctionName")
internal fun FragmentObserver(database: AvatarDB): Any = DeleteAvatarStatement(database)
