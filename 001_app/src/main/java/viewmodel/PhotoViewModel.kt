package viewmodel

/** The photo-frame detail dialog's name for the photo-frame model (its avatar request, kind 18, casts to it). */
typealias PhotoViewModel = BackgroundPickerPresenter
