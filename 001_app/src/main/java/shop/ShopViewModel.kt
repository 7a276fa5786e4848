package shop

import androidx.lifecycle.ViewModel

/** The activity-scoped shop view model the clothes-style list and its exposure tracker receive. */
class ShopViewModel : ViewModel()
