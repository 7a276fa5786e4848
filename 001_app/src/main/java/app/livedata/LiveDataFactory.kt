/*
 * Maps an integer case to one LiveData for DataHub. Most cases start a coroutine in the owner's
 * scope. That coroutine suspends on a callback-based fetch from the editor's root controller or
 * its activity, then stores the result. Cases 11 to 14 and 16 onward hand the work to named
 * continuation blocks, and cases 3 and 15 delegate to DataHub.combineSources. The LiveData is
 * returned at once and stays empty until its coroutine finishes.
 */
package app.livedata

import androidx.lifecycle.MutableLiveData
import app.avatar4.AvatarCallback
import app.editor.TopicQueue
import app.avatar.assets.UiDelegateHolder as MainTabController
import app.privario.EditorViewHolder
import kotlinx.coroutines.launch
import kotlin.coroutines.suspendCoroutine

// Builds the LiveData selected by caseIndex; most sources are loaded asynchronously in the owner's scope.
class LiveDataFactory(private val owner: DataHub, private val caseIndex: Int) : () -> Any? {

    /**
     * The return type is Any because every branch yields a non-null LiveData. Callers receive it
     * before any load has finished.
     */
    override fun invoke(): Any {
        return when (caseIndex) {
            0 -> {
                val liveData = MutableLiveData<Any?>()
                // The value is assigned inside the launched coroutine, so the thread that sets it
                // depends on the dispatcher of owner.scope.
                owner.scope.launch {
                    // suspendCoroutine parks the coroutine until AvatarCallback resumes the
                    // continuation, and the resumed value is then assigned. Each branch passes its
                    // own index to AvatarCallback. If the root is not a MainTabController, the
                    // cast throws inside the coroutine.
                    liveData.value = suspendCoroutine { continuation ->
                        (EditorViewHolder.getInstance().root as MainTabController)
                            .currentTab.fetch(AvatarCallback(continuation, 0))
                    }
                }
                // The LiveData is returned before the coroutine has set anything, so observers
                // first see no value.
                liveData
            }
            1 -> {
                val liveData = MutableLiveData<Any?>()
                owner.scope.launch {
                    liveData.value = suspendCoroutine { continuation ->
                        (EditorViewHolder.getInstance().root as MainTabController)
                            .binding.create(AvatarCallback(continuation, 1))
                    }
                }
                liveData
            }
            2 -> {
                val liveData = MutableLiveData<Any?>()
                owner.scope.launch {
                    // Cases 2 and 4 to 7 reach their data through the root's activity, which must
                    // be a TopicQueue or the cast throws.
                    liveData.value = suspendCoroutine { continuation ->
                        (((EditorViewHolder.getInstance().root as MainTabController).activity)
                            as TopicQueue).separator.load(AvatarCallback(continuation, 2))
                    }
                }
                liveData
            }
            // Case 3 yields DataHub.combineSources with true, and case 15 makes the same call with
            // false. Neither launches a coroutine here.
            3 -> DataHub.combineSources(owner, true)
            4 -> {
                val liveData = MutableLiveData<Any?>()
                owner.scope.launch {
                    // From here on, the AvatarCallback index runs one behind caseIndex (case 4
                    // passes 3, case 10 passes 9). As a result, the ten callback branches use the
                    // consecutive indices 0 to 9.
                    liveData.value = suspendCoroutine { continuation ->
                        (((EditorViewHolder.getInstance().root as MainTabController).activity)
                            as TopicQueue).store.execute(AvatarCallback(continuation, 3))
                    }
                }
                liveData
            }
            5 -> {
                val liveData = MutableLiveData<Any?>()
                owner.scope.launch {
                    liveData.value = suspendCoroutine { continuation ->
                        (((EditorViewHolder.getInstance().root as MainTabController).activity)
                            as TopicQueue).executor.execute(AvatarCallback(continuation, 4))
                    }
                }
                liveData
            }
            6 -> {
                val liveData = MutableLiveData<Any?>()
                owner.scope.launch {
                    liveData.value = suspendCoroutine { continuation ->
                        (((EditorViewHolder.getInstance().root as MainTabController).activity)
                            as TopicQueue).queue.load(AvatarCallback(continuation, 5))
                    }
                }
                liveData
            }
            7 -> {
                val liveData = MutableLiveData<Any?>()
                owner.scope.launch {
                    liveData.value = suspendCoroutine { continuation ->
                        (((EditorViewHolder.getInstance().root as MainTabController).activity)
                            as TopicQueue).key.execute(AvatarCallback(continuation, 6))
                    }
                }
                liveData
            }
            8 -> {
                val liveData = MutableLiveData<Any?>()
                owner.scope.launch {
                    // Cases 8 to 10 use fields on the root controller itself rather than on its
                    // activity.
                    liveData.value = suspendCoroutine { continuation ->
                        (EditorViewHolder.getInstance().root as MainTabController)
                            .stickerTabTip.fetch(AvatarCallback(continuation, 7))
                    }
                }
                liveData
            }
            9 -> {
                val liveData = MutableLiveData<Any?>()
                owner.scope.launch {
                    liveData.value = suspendCoroutine { continuation ->
                        (EditorViewHolder.getInstance().root as MainTabController)
                            .challengeUnreadMark.provide(AvatarCallback(continuation, 8))
                    }
                }
                liveData
            }
            10 -> {
                val liveData = MutableLiveData<Any?>()
                owner.scope.launch {
                    liveData.value = suspendCoroutine { continuation ->
                        (EditorViewHolder.getInstance().root as MainTabController)
                            .stickerSourceTipText.create(AvatarCallback(continuation, 9))
                    }
                }
                liveData
            }
            11 -> {
                val liveData = MutableLiveData<Any?>()
                // From case 11 on, the loading body is a separate block object that receives the
                // LiveData. The block names do not follow caseIndex: for example, case 13 uses
                // LoadSeventhContinuation and case 14 uses LoadThirdContinuation.
                owner.scope.launch(block = LoadFirstContinuation(liveData))
                liveData
            }
            12 -> {
                val liveData = MutableLiveData<Any?>()
                owner.scope.launch(block = LoadSecondContinuation(liveData))
                liveData
            }
            13 -> {
                val liveData = MutableLiveData<Any?>()
                owner.scope.launch(block = LoadSeventhContinuation(liveData))
                liveData
            }
            14 -> {
                val liveData = MutableLiveData<Any?>()
                owner.scope.launch(block = LoadThirdContinuation(liveData))
                liveData
            }
            // Case 15 sits between the block-based cases, so the continuation names resume with
            // LoadFourthContinuation at case 16.
            15 -> DataHub.combineSources(owner, false)
            16 -> {
                val liveData = MutableLiveData<Any?>()
                owner.scope.launch(block = LoadFourthContinuation(liveData))
                liveData
            }
            17 -> {
                val liveData = MutableLiveData<Any?>()
                owner.scope.launch(block = LoadFifthContinuation(liveData))
                liveData
            }
            18 -> {
                val liveData = MutableLiveData<Any?>()
                owner.scope.launch(block = LoadSixthContinuation(liveData))
                liveData
            }
            19 -> {
                val liveData = MutableLiveData<Any?>()
                owner.scope.launch(block = LoadEighthContinuation(liveData))
                liveData
            }
            else -> {
                // Any caseIndex not matched above falls through to here and launches
                // LoadNinthContinuation. This includes 20, negative numbers and larger values.
                val liveData = MutableLiveData<Any?>()
                owner.scope.launch(block = LoadNinthContinuation(liveData))
                liveData
            }
        }
    }
}
