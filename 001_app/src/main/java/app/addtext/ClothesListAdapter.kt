package app.addtext

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import mobi.elmerio.selvolix.R
import app.databinding.ProgressBaseBinding
import app.home.HomeUiAction
import photo.ui.ActionLambda
import app.ui.util.ViewUtils
import com.bumptech.glide.Glide

class ClothesListAdapter(
    private val addTextViewModel: TextStyleViewModel,
    private val lifecycleOwner: LifecycleOwner
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    init {
        // Observed once for the whole life of the adapter.
        addTextViewModel.getStyleList().observe(lifecycleOwner, Observer(HomeUiAction(this, 20)))
    }

    /**
     * The count is zero until the style list has loaded.
     */
    override fun getItemCount(): Int = addTextViewModel.getStyleList().value?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as StyleViewHolder).also { holder.selectedPosition = position }.binding.run {
            iconImage.isSelected = addTextViewModel.selectedIndex.value?.let {
                position == it
            } ?: false
            val info = addTextViewModel.getStyleList().value!![position]
            Glide.with(holder.itemView).load(info.thumb).into(iconImage)
            // Each bind adds another observer. The position check in ProgressObserver keeps those
            // from earlier binds from changing this holder.
            addTextViewModel.getLoadingFlag(position).observe(lifecycleOwner, Observer(ProgressObserver(position, holder)))
            ViewUtils.setClickListener(holder.itemView, ActionLambda(5, this@ClothesListAdapter, info))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ProgressBaseBinding>(LayoutInflater.from(parent.context), R.layout.adapter_text_style_item, parent, false)
        return StyleViewHolder(binding).also {
            // selectedIndex is observed once per created holder, not once per bind.
            addTextViewModel.selectedIndex.observe(lifecycleOwner, Observer(HomeUiAction(it, 21)))
        }
    }

}
