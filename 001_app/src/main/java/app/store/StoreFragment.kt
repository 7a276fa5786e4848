package app.store

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import app.avatar4.Event

/** The store page; its close action (ActionLambda kind 9) sends a dismiss and a refresh event. */
class StoreFragment : Fragment() {
    val storeViewModel: StoreViewModel by viewModels()
}

/** The store page's one-shot events. */
class StoreViewModel : ViewModel() {
    val dismissEvent: MutableLiveData<Event<Unit>> = MutableLiveData()
    val refreshEvent: MutableLiveData<Event<Unit>> = MutableLiveData()
}

/** One row of the store list (ActionLambda kind 8 takes it and does nothing more). */
class StoreItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
