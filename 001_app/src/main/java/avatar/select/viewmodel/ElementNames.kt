package avatar.select.viewmodel

/** The element picker's view model and its source factory under the names the picker also uses. */
typealias AvatarViewModel = ElementViewModel
typealias ElementLiveDataFactory = LiveDataSupplier
