package app.minedex

/** The pose share screen's model under the name its result callback uses. */
typealias MineDexViewModel = ValidateViewModel
