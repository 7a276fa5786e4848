package app.photoshare

import app.dispatch5.ShareMethodMapping

/** One share target of a share page: its icon, its label and where the share goes. */
class ShareUIInfo(val iconRes: Int, val label: Int, val shareMethod: ShareMethodMapping)
