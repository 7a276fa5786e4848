package app.minedex;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import app.clothes2.ClothesSelectionState;
import java.io.File;
import java.util.List;

/**
 * The pose share screen's model (MineDexActivity, and its pose page's share model): the avatar shown and the
 * avatar list, the pose image state, the video-locked pose tapped, and, for the challenge submit sheet of the
 * same activity, the check that the saved pose image exists.
 */
public class ValidateViewModel extends ViewModel {
    private final MutableLiveData<ClothesSelectionState> avatarInfo = new MutableLiveData<>();
    private final MutableLiveData<List<ClothesSelectionState>> avatarList = new MutableLiveData<>();
    private final MutableLiveData<String> likeState = new MutableLiveData<>();
    private final MutableLiveData<Boolean> readyState = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loadFinishedLiveData = new MutableLiveData<>();
    private final MutableLiveData<Object> currentPose = new MutableLiveData<>();
    private final MutableLiveData<String> imagePathLive = new MutableLiveData<>();
    private final MediatorLiveData<Boolean> validateResultLive = new MediatorLiveData<>();
    private boolean edited;

    public ValidateViewModel() {
        // The result is true once the image at the handed path exists.
        validateResultLive.addSource(imagePathLive, path -> validateResultLive.setValue(path != null && new File(path).exists()));
    }

    public MutableLiveData<ClothesSelectionState> getAvatarInfo() { return avatarInfo; }

    public MutableLiveData<List<ClothesSelectionState>> getAvatarList() { return avatarList; }

    public MutableLiveData<List<ClothesSelectionState>> avatarListLiveData() { return avatarList; }

    /** The avatar list as the screen observes it. */
    public LiveData<List<ClothesSelectionState>> getEvents() { return avatarList; }

    /** The avatar the screen shows, by the name the result callback reads it. */
    public MutableLiveData<ClothesSelectionState> selectedAvatarLiveData() { return avatarInfo; }

    /**
     * The video-locked pose tapped on the pose page (PoseEventObserver posts it as rewardPoseClick): the screen opens its
     * unlock page (MineDexLambda 4) and, once it is unlocked, selects it (MineDexLambda 5 reads it as currentPose).
     */
    public MutableLiveData<Object> getAvatarBitmapData() { return currentPose; }

    public MutableLiveData<Object> getRewardPoseClick() { return currentPose; }

    /** The pose page ignores taps while this is true. */
    public MutableLiveData<Boolean> getIsProcessing() { return loading; }

    public MutableLiveData<String> getLikeState() { return likeState; }

    public MutableLiveData<Boolean> getReadyState() { return readyState; }

    public MutableLiveData<Boolean> getLoading() { return loading; }

    public void setLoading(boolean value) { loading.setValue(value); }

    public MutableLiveData<Boolean> getLoadFinishedLiveData() { return loadFinishedLiveData; }

    public MutableLiveData<Object> getCurrentPose() { return currentPose; }

    public boolean isEdited() { return edited; }

    public void setEdited(boolean value) { edited = value; }

    public MutableLiveData<String> getImagePathLive() { return imagePathLive; }

    public LiveData<Boolean> getValidateResultLive() { return validateResultLive; }
}
