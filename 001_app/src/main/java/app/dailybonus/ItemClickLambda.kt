/*
 * Turns one click into an action chosen by an integer kind, for many lists: avatar cells, sizes,
 * photo preview buttons, avatar sheet rows, photo tags, game categories, cart rows, number rows,
 * map levels and game help levels. The object is a no-argument function holding a target, a
 * position and the kind. invoke casts the target to the type its branch expects and acts on it, so
 * a kind paired with the wrong target throws ClassCastException. The private extensions below map
 * the names the branches use onto the targets' own members.
 */
package app.dailybonus

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.net.toUri
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.RecyclerView
import app.selvolix.dialog.CustomTShirtFragment
import app.challenge.ChallengeConfirmFragment
import app.core.ShopUtils
import app.issue.AnalyticsLogger
import app.issue.IssueBridge
import app.photo.preview.PhotoPreviewFragment
import app.prefs.PreferenceUtils
import app.reward.GameDistributeDialog
import app.reward.LevelEntryCoroutine
import app.ui.recyclerfx.CenterSmoothScroller
import app.animation2.SelectNumberAdapter
import app.avatarpicker.AvatarListAdapter
import app.ui2.BaseFragment
import app.ui2.ComponentActivity2
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.game.data.GameShoppingCartClothesItem
import mobi.elmerio.selvolix.game.map.RenriMexMapActivity
import mobi.elmerio.selvolix.photoeditor.core.base.PrivaRioItem
import mobi.elmerio.selvolix.photoeditor.privario.list.PrivaRioListAdapter
import mobi.elmerio.selvolix.photoeditor.privario.list.PhotoTagPresenter
import mobi.elmerio.selvolix.photoeditor.privario.list.PhotoTagRunnable
import mobi.elmerio.selvolix.photoeditor.privario.list.onFirstTagClick
import mobi.elmerio.selvolix.pk.challenge.data.ChallengeItemData
import mobi.elmerio.selvolix.pk.challenge.data.WorkValidateInfo
import app.clothes.ui4.ClothesGroupAdapter as CategoryAdapter
import app.clothes.ui4.ShoppingCartAdapter as GameShoppingAdapter
import app.avatarpicker.SizeAdapter
import app.model.SizeItem

class ItemClickLambda(
  val target: Any?,
  val position: Int,
  val type: Int
) : Lambda<Unit>(0), () -> Unit {

  /**
   * The fragment and dialog constructors only widen the target; the caller still picks the kind.
   */
  constructor(position: Int, type: Int, target: BaseFragment) : this(target as Any?, position, type)

  constructor(position: Int, type: Int, target: app.ui2.BaseDialogFragment) : this(target as Any?, position, type)

  /** A level of the game map (the map's click kind 12): the map opens that level (branch 8). */
  constructor(kind: Int, activity: RenriMexMapActivity, levelView: mobi.elmerio.selvolix.game.map.view.MapLevelView) :
    this(activity, levelView.gameLevel, 8)

  constructor(adapter: AvatarItemAdapter, position: Int, holder: ItemViewHolder) : this(adapter, position, 0)

  /**
   * Kinds 0 to 8 have their own branches; any other kind treats the target as a
   * GameDistributeDialog and starts a level entry for the position.
   */
  override fun invoke() {
    when(type) {
      0 -> {
        val adapter = target as AvatarItemAdapter
        // Example: with cell 3 selected, clicking 3 clears the selection and calls onDeselected;
        // clicking 5 selects 5. Either way row 3 rebinds with the payload and shows unchecked.
        // With nothing selected no old row rebinds.
        val oldCheckedPosition = adapter.selectedPosition
        if(oldCheckedPosition == position) {
          adapter.selectedPosition = -1
          adapter.updateCheckedState(false)
          adapter.itemCheckedListener.onDeselected()
        } else {
          adapter.selectedPosition = position
          // updateCheckedState paints the views the adapter last bound and sends the thumbnail to
          // itemCheckedListener.
          adapter.updateCheckedState(true)
        }

        if(oldCheckedPosition >= 0 && oldCheckedPosition < adapter.items.size) {
          adapter.notifyItemChanged(oldCheckedPosition, adapter.payloadTag)
        }
      }
      1 -> {
        val _colorListAdapter = target as SizeAdapter
        val lastSelected = _colorListAdapter.selectedIndex
        // Clicking another size clears the old item's flag when its index is in range, marks the
        // new item and rebinds both rows.
        if (position != lastSelected) {
          val itemCount = _colorListAdapter.itemCount
          _colorListAdapter.let {
            val lastSelectedIndex = it.selectedIndex
            if (lastSelectedIndex >= 0 && lastSelectedIndex < itemCount) {
              (it.getItem(lastSelectedIndex) as SizeItem).selected = false
              it.notifyItemChanged(it.selectedIndex)
            }
          }
          _colorListAdapter.selectedIndex = position
          (_colorListAdapter.getItem(position) as SizeItem).selected = true
          _colorListAdapter.notifyItemChanged(position)
        }
        (_colorListAdapter.onItemClickListener as CustomTShirtFragment).colorChanged = true
      }
      2 -> {
        // Only the button at position 1 acts: it opens the challenge confirm dialog for the photo
        // on the pager's current page.
        if (position == 1) {
          val viewModel = target as PhotoPreviewFragment
          val _activeChallengeItem = viewModel.arguments?.getParcelable<ChallengeItemData>("challenge_path")
          val _workValidateInfo = WorkValidateInfo("", 1)

          val imageItem = viewModel.viewModel?.imageList?.value?.get(viewModel.banner_work_img.currentItem)
          val imagePath = imageItem?.toUri()?.path
          // Nothing is shown if the view model, list, page item or its path is missing.
          if (imagePath != null) {
            val fragment = ChallengeConfirmFragment()
            val bundle = Bundle()
            bundle.putParcelable("active_challenge_item", _activeChallengeItem)
            bundle.putParcelable("work_validate", _workValidateInfo)
            bundle.putString("image_path", imagePath)
            fragment.arguments = bundle
            fragment.show(viewModel.childFragmentManager)
          }
        }
      }
      3 -> {
        val _avatarListAdapter = target as AvatarListAdapter
        val _viewModel = _avatarListAdapter.viewModel
        // The old index is found by looking up the selected item in the row list; a click on that
        // row returns before anything changes.
        val _oldIndex = (_viewModel.getItemList().value)!!.indexOf(_viewModel.getSelectedItem().value)
        if (_oldIndex==position){
          return
        }
        val _selectedItem = _avatarListAdapter.avatars.get(position)
        // l stores the item's index as the adapter's selectedIndex and sets the value; then both
        // rows rebind with the updateSelectedState payload.
        _viewModel.getSelectedItem().l(_selectedItem)
        _avatarListAdapter.notifyItemChanged(_oldIndex, "updateSelectedState")
        _avatarListAdapter.notifyItemChanged(position, "updateSelectedState")
      }
      4 -> {
        val privaRioListAdapter = target as PrivaRioListAdapter
        val _oldIndex = privaRioListAdapter.selectedPosition
        var _moveToPosition = -1
        // A new tag becomes selected and its row rebinds, and the old index is kept for the reset
        // below; clicking the selected tag leaves it at -1.
        if (position != _oldIndex) {
          privaRioListAdapter.selectedPosition = position
          privaRioListAdapter.notifyItemChanged(position)
          _moveToPosition = _oldIndex
        }

        val _onItemClickListener = privaRioListAdapter.onItemClickListener
        val _tag = privaRioListAdapter.items.get(position) as String
        val _presenter = _onItemClickListener.target as PhotoTagPresenter
        val _layoutManager = _presenter.layoutManager
        // One slot per span, since the staggered layout reports first and last visible positions
        // per span.
        val _firstVisibleArr = IntArray(_layoutManager.a)
        val _lastVisibleArr = IntArray(_layoutManager.a)
        var _firstVisible = _layoutManager.l(_firstVisibleArr)
        var fv = -1
        // fv is the first span value the click sits on or just after: first visible [4, 5] and a
        // click on 5 give fv 4. lv likewise matches a click on or just before a last visible
        // position.
        for (_f in _firstVisible) {
          if (position == _f || position == _f + 1) {
            fv = _f
            break
          }
        }
        var _lastVisible = _layoutManager.m(_lastVisibleArr)
        var lv = -1
        for (_l in _lastVisible) {
          if (position == _l || position + 1 == _l) {
            lv = _l
            break
          }
        }
        val _oldPosition = _moveToPosition
        // Reads slots 0 and 1, so the tag layout needs at least two spans. The old row is off
        // screen when it lies before both first visible positions or after both last ones.
        if (_moveToPosition < 0 ||
            _moveToPosition < _firstVisibleArr[0]  && _moveToPosition < _firstVisibleArr[1] ||
            _moveToPosition > _lastVisibleArr[0]  && _moveToPosition > _lastVisibleArr[1] ) {
          // The previous tag is off screen, so reset the holder that still shows it as selected
          val _photoTagAdapter = _presenter.adapter
          if (_oldPosition >= 0) {
            if(_oldPosition < _photoTagAdapter.items.size) {
              val _previous = _photoTagAdapter.items.get(_oldPosition) as String
              val pHolder = _photoTagAdapter.lastSelectedHolder
              val tvTag = pHolder.containerView.findViewById<AppCompatTextView>(R.id.tv_tag)
              if (tvTag != null) {
                if (_previous == tvTag.text.toString()) {
                  // Only a held row whose text still equals the old tag is reset, so a row now
                  // showing another tag is left alone.
                  _photoTagAdapter.lastSelectedHolder.containerView.findViewById<ConstraintLayout>(R.id.container_tag).setBackgroundResource(R.drawable.shape_bg_tag_n)
                  tvTag.setTextColor(Color.parseColor("#f2000000"))
                }
              }
            }
          }
        } else {
          _presenter.adapter.notifyItemChanged(_oldPosition)
        }

        val _smoothScroller: RecyclerView.SmoothScroller = CenterSmoothScroller((_onItemClickListener.argument as RecyclerView).getContext(), 150.0F)
        // Scrolls one past the edge the click is near: fv 4 targets 3 and fv 0 stays at 0; lv 10
        // targets 11, capped at the last item. lv 0 does not scroll.
        if (fv >= 0) {
          _smoothScroller.setTargetPosition(Math.max(fv - 1, 0))
          _layoutManager.startSmoothScroll(_smoothScroller)
        } else if (lv > 0) {
          _smoothScroller.setTargetPosition(Math.min(lv + 1, _presenter.adapter.items.size - 1))
          _layoutManager.startSmoothScroll(_smoothScroller)
        }

        // While launchCount is at most 1 and clickCount below 1, the click is counted once:
        // clickCount goes to 1 and is saved under photo_sp_file, so later clicks skip this block.
        if (AnalyticsLogger.launchCount <= 1 && AnalyticsLogger.clickCount < 1) {
          PhotoTagPresenter.onFirstTagClick()
          AnalyticsLogger.logEvent("tag_first_click")
          if (AnalyticsLogger.clickCount < 1) {
            AnalyticsLogger.clickCount = AnalyticsLogger.clickCount + 1
            PreferenceUtils.putInt(
              AnalyticsLogger.clickCount,
              "photo_sp_file",
              "tag_click_num"
            )
          }
        }
        // Both tag click events are logged on every click, the second with the tag.
        AnalyticsLogger.logEvent("tag_click")
        app.dispatch3.AnalyticsLogger.logEvent("photo_home_page_tag_click", _tag)
        val resultListener = _presenter.resultListener
        // The photo list is filtered only when an image loader is present and the tag is
        // non-empty; All passes the whole list, and a null list becomes empty in onListUpdated.
        if (resultListener != null && !TextUtils.isEmpty(_tag)) {
          if ("All" == _tag) {
            resultListener.onListUpdated(_presenter.viewModel.getPhotoItems().value as List<PrivaRioItem>?)
          } else {
            var _filteredList: ArrayList<PrivaRioItem> = ArrayList()
            if(_presenter.viewModel.getPhotoItems().value != null){
              for (_photoItem in _presenter.viewModel.getPhotoItems().value!!) {
                // tags holds at most tagA, so a photo matches only when its tagA equals the tag.
                if (_photoItem!!.tags.contains(_tag)) {
                  _filteredList.add(_photoItem)
                }
              }
            }
            resultListener.onListUpdated(_filteredList)
          }

          // PhotoTagRunnable kind 0 is posted to the root view to run 100 ms later.
          _presenter.rootView.postDelayed(PhotoTagRunnable(_presenter, 0), 100L)
        }
      }
      5 -> {
        // Sets the selected category to the clicked group name; the LiveData setter needs the main
        // thread, where clicks arrive.
        val _categoryAdapter = target as CategoryAdapter
        val _viewModel = _categoryAdapter.viewModel
        val _category = _categoryAdapter.groupNames.get(position)
        _viewModel.selectCategory(_category)
      }
      6 -> {
        val _shoppingAdapter = target as GameShoppingAdapter
        val _item = _shoppingAdapter.items.get(position) as GameShoppingCartClothesItem
        // Flips the row's tick, recomputes the selected list and re-posts the cart, then rebinds
        // the row with a payload.
        _item.selected = !_item.selected
        _shoppingAdapter.viewModel.refresh()
        _shoppingAdapter.notifyItemChanged(position, "updateSelectedState")
      }
      7 -> {
        (target as SelectNumberAdapter).onItemClickListener.onItemClick(position)
      }
      8 -> {
        (target as RenriMexMapActivity).onGameMapItemSelected(position)
      }
      else -> {
        // gameEnabled is set once, and the enable_game flag is read only at that time.
        if (!ShopUtils.gameEnabled) {
          ShopUtils.gameEnabled = true
          IssueBridge.getBooleanFromIssue(
            "issue-84rt00ds7",
            "enable_game",
            false
          )
        }
        IssueBridge.logValue("issue-84rt00ds7", "taskpage_help_clicked", null)
        val _bundle2 = arrayOf("level", position.toString())
        app.dispatch3.AnalyticsLogger.logEvent("game_taskpage_help_clicked", *_bundle2)
        val target2 = target as GameDistributeDialog
        val _activity = target2.getActivity()
        if (_activity is ComponentActivity2) {
          _activity.setActive(false)
        }
        // Runs in the view's lifecycle scope, so it is cancelled when the dialog's view is
        // destroyed.
        target2.viewLifecycleOwner.lifecycle.coroutineScope.launch(block = LevelEntryCoroutine(target2, position))
      }
    }
  }
}

// The size list's selection and its listener (the T-shirt page) under the names used above.
private var SizeAdapter.selectedIndex: Int
  get() = selectedPosition
  set(value) { selectedPosition = value }
private val SizeAdapter.onItemClickListener get() = listener

// The preview's photo list and its pager.
private val app.avatar.listener.ChallengeViewModel.imageList get() = photos
private val PhotoPreviewFragment.banner_work_img get() = bannerWorkImg

// The page shows its progress dialog (not dismissable) while the level loads.
private fun ComponentActivity2.setActive(active: Boolean) = showProgressDialog(active)

// The game's category list (branch 5) and shopping cart list (branch 6) under the names this
// handler reads: the category list's names and view model, the view model's category choice, the
// cart rows and their tick, and the cart's view model re-posting its selection.
private val CategoryAdapter.viewModel get() = categoryViewModel
private val CategoryAdapter.groupNames get() = groupList
private fun app.gamelevel.SyviNexViewModel.selectCategory(category: String) {
  selectedCategory.value = category
}
private val GameShoppingAdapter.items get() = cartItemList
private val GameShoppingAdapter.viewModel get() = cartViewModel
private var GameShoppingCartClothesItem.selected: Boolean
  get() = isSelected
  set(value) { isSelected = value }
/**
 * Rebuilds selectedItems from the ticked rows and sets cartItems to the same list so its observers
 * run again; with no cart list nothing changes.
 */
private fun app.gamelevel.ShoppingCartViewModel.refresh() {
  val items = cartItems.value ?: return
  selectedItems.value = items.filter { it.isSelected }
  cartItems.value = items
}
// The number list's listener (branch 7), set by its screen before any click.
private val SelectNumberAdapter.onItemClickListener get() = itemListener!!

// Branch 3: the avatar sheet list keeps its rows and its selected row itself; the handler reads
// them as LiveData and moves the selection by setting the selected item.
private val AvatarListAdapter.viewModel get() = AvatarListSelection(this)
private val AvatarListAdapter.avatars get() = items
/**
 * Rebuilt on each access and stateless: the item list is a fresh LiveData of the adapter's rows,
 * and the selected item starts at the adapter's selected index, null when out of range.
 */
private class AvatarListSelection(val adapter: AvatarListAdapter) {
  fun getItemList() = androidx.lifecycle.MutableLiveData<List<Any?>>(adapter.items)
  fun getSelectedItem() = SelectedAvatar(adapter)
}
private class SelectedAvatar(val adapter: AvatarListAdapter) :
  androidx.lifecycle.MutableLiveData<Any?>(adapter.items.getOrNull(adapter.selectedIndex)) {
  fun l(item: Any?) {
    adapter.selectedIndex = adapter.items.indexOf(item)
    value = item
  }
}

// Branch 4: the photo page's tag bar (PrivaRioFragment, MultiCallback 25 holding the fragment and
// the tag list): its sideways staggered layout, its tag adapter and last selected row, the photo
// list it filters and the photo adapter the filtered list goes to.
private val PrivaRioListAdapter.onItemClickListener get() = dataSource!!
/**
 * Reached through the tag adapter's data source argument, a RecyclerView; the cast fails unless
 * its layout is a StaggeredGridLayoutManager, and a missing adapter or data source throws.
 */
private val PhotoTagPresenter.layoutManager
  get() = (tagAdapter!!.dataSource!!.argument as RecyclerView).layoutManager as androidx.recyclerview.widget.StaggeredGridLayoutManager
private val androidx.recyclerview.widget.StaggeredGridLayoutManager.a get() = spanCount
private fun androidx.recyclerview.widget.StaggeredGridLayoutManager.l(into: IntArray) = findFirstVisibleItemPositions(into)
private fun androidx.recyclerview.widget.StaggeredGridLayoutManager.m(into: IntArray) = findLastVisibleItemPositions(into)
private val PhotoTagPresenter.adapter get() = tagAdapter!!
private val PrivaRioListAdapter.lastSelectedHolder get() = mSelectedHolder!!
private val PhotoTagPresenter.resultListener get() = imageLoader
private fun mobi.elmerio.selvolix.photoeditor.privario.list.PrivaRioAdapter.onListUpdated(list: List<PrivaRioItem>?) = submitItems(list ?: emptyList())
@Suppress("UNCHECKED_CAST")
private fun mobi.elmerio.selvolix.photoeditor.privario.list.PrivaRioViewModel.getPhotoItems() =
  getItems() as androidx.lifecycle.MutableLiveData<List<PrivaRioItem?>>
private val PrivaRioItem.tags get() = listOfNotNull(tagA)
private val PhotoTagPresenter.rootView get() = requireView()
