package app.sticker.ui

import app.game.level.ClothesInfo
import app.gamelevel.SyviNexViewModel

/** One entry of the outfit edit history: a copy of the selected clothes by slot, and the view model it came from. */
class EditSnapshot(@JvmField val selection: LinkedHashMap<String, ClothesInfo>, @JvmField val viewModel: SyviNexViewModel)
