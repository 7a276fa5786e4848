/*
 * Shows one background category as a four-column grid, building its items from the categories map
 * in the activity-shared CoinViewModel and the category name passed in the arguments. onCreateView
 * only inflates the binding. onViewCreated fills the grid, starts a loading indicator under the
 * key Background_<category>, and hands that key's page signal to a CategoryLoadCallback that ends
 * the loading.
 */
package app.photoeditor.background

import mobi.elmerio.selvolix.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.adbanner.FunctionObserver
import photo.model.BackgroundItem
import app.ui2.BaseFragment
import app.coin.viewmodel.CoinViewModel
import app.databinding.LoadingListLayoutBinding
import app.gallery.BackgroundAdapter
import app.loading.LoadingController

/**
 * 背景分类碎片
 * 用于显示特定分类下的背景图片列表
 */
class BackgroundCategoryFragment : BaseFragment() {
    // 数据绑定
    lateinit var binding: LoadingListLayoutBinding

    // 共享ViewModel，用于获取背景数据
    val viewModel by activityViewModels<CoinViewModel>()

    /**
     * 创建碎片视图
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // 初始化数据绑定
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_photo_background,
            container,
            false,
            null
        )
        return binding.root
    }

    /**
     * 视图创建完成后的初始化
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the arguments, the loaded data, its categories or the category name are missing, this
        // returns before the adapter is set, so the grid stays empty and loading never starts.
        val args = arguments ?: return
        val background = viewModel.progress.value ?: return
        val storage = background.categories ?: return
        val category1 = args.getString("category") ?: return

        // The All tab gets two leading entries, capture and photoGallery, followed by every
        // category's items in the map's iteration order; for example {A:[a1,a2], B:[b1]} gives
        // capture, photoGallery, a1, a2, b1. A category name not found in the map gives an empty
        // grid.
        val items: List<BackgroundItem> = if (category1.equals("All")) {
            val allData = ArrayList<BackgroundItem>()
            allData.add(BackgroundItem("capture", "All", "", ""))
            allData.add(BackgroundItem("photoGallery", "All", "", ""))
            storage.values.forEach { list ->
                allData.addAll(list)
            }
            allData
        } else {
            storage[category1] ?: emptyList()
        }
        val adapter = BackgroundAdapter(viewModel, category1, items)
        val layoutManager = GridLayoutManager(context, 4)
        binding.list.layoutManager = layoutManager
        binding.list.addItemDecoration(GridSpacingDecoration())
        binding.list.adapter = adapter

        // The same key names both the loading state and the signal observed below.
        val key = "Background_$category1"
        val controller = LoadingController(binding.loadingView)
        controller.startLoading(key)
        // The observer is tied to this fragment's view, so signals stop once the view is destroyed.
        viewModel.getPageSignal(key).observe(viewLifecycleOwner, FunctionObserver(10, CategoryLoadCallback(controller, 0)))
    }
}
