package app.presenter

/** The background pick view models under the package CallbackAdapter imports them from. */
typealias BackgroundPickerPresenter = viewmodel.BackgroundPickerPresenter
typealias BackgroundSelectorPresenter = viewmodel.BackgroundSelectorPresenter
