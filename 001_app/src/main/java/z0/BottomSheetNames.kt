package z0

/** Material's BottomSheetDialog under its shrunk name. */
typealias h_2 = com.google.android.material.bottomsheet.BottomSheetDialog
