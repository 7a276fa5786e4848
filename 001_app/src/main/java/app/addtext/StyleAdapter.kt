/*
 * Shows the text editor's style thumbnails from the view model's style list, whose changes go to
 * HomeUiAction kind 20. Each bind marks the icon selected when its position equals selectedIndex,
 * loads the thumbnail with Glide, and attaches a ProgressObserver to that position's loading flag.
 * progressObservers keeps the attached pair for each holder, so a rebind can detach the old one
 * first. A tap stores the item's TextStyleInfo in styleState, and each created holder passes
 * selectedIndex changes to HomeUiAction kind 21.
 */
package app.addtext

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import mobi.elmerio.selvolix.R
import app.databinding.ProgressBaseBinding
import app.home.HomeUiAction
import mobi.elmerio.selvolix.photoeditor.addtext.TextStyleInfo
import app.ui.util.ViewUtils
import com.bumptech.glide.Glide

class StyleAdapter(
    private val addTextViewModel: TextStyleViewModel,
    private val lifecycleOwner: LifecycleOwner
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The JVM name keeps this property's setter from clashing with setCurrentPosition(Int) below,
     * which would have the same signature.
     */
    @set:JvmName("assignCurrentPosition")
    var currentPosition: Int = -1

    private val progressObservers = HashMap<RecyclerView.ViewHolder, Pair<MutableLiveData<Boolean?>, Observer<Boolean?>>>()

    fun setCurrentPosition(position: Int) {
        currentPosition = position
    }

    init {
        // Observed once for the whole life of the adapter.
        addTextViewModel.getStyleList().observe(lifecycleOwner, Observer<Any?> { HomeUiAction(this, 20)(it) })
    }

    /**
     * The count is zero until the style list has loaded.
     */
    override fun getItemCount(): Int = (addTextViewModel.getStyleList().value as List<*>?)?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as StyleViewHolder).also { holder.selectedPosition = position }.binding.run {
            // A null selectedIndex leaves every icon unselected.
            iconImage.isSelected = addTextViewModel.selectedIndex.value?.let {
                position == it
            } ?: false
            // The list is non-null here, since getItemCount reports zero items while it is unset.
            val info = (addTextViewModel.getStyleList().value as List<*>)[position] as TextStyleInfo
            Glide.with(holder.itemView).load(info.thumb).into(iconImage)
            // The observer from this holder's previous bind is removed before a new one is added.
            progressObservers.remove(holder)?.let { (data, observer) -> data.removeObserver(observer) }
            @Suppress("UNCHECKED_CAST")
            val loadingFlag = addTextViewModel.getLoadingFlag(position) as MutableLiveData<Boolean?>
            val progressObserver = Observer<Boolean?>(ProgressObserver(position, holder))
            loadingFlag.observe(this@StyleAdapter.lifecycleOwner, progressObserver)
            // Recorded so the next bind of this holder removes it; otherwise a recycled holder
            // would keep reacting to the loading flags of every position it was bound to.
            progressObservers[holder] = loadingFlag to progressObserver
            ViewUtils.setClickListener(holder.itemView) { addTextViewModel.styleState.setValue(info) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ProgressBaseBinding>(LayoutInflater.from(parent.context), R.layout.adapter_text_style_item, parent, false)
        return StyleViewHolder(binding).also {
            // selectedIndex is observed once per created holder, not once per bind.
            addTextViewModel.selectedIndex.observe(lifecycleOwner, Observer<Any?> { value -> HomeUiAction(it, 21)(value) })
        }
    }

}
