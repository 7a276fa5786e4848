/*
 * Holds the reward repository and a reward-info LiveData that this class creates empty and never
 * sets itself. Its only method writes one boolean flag into the "avatar_user_sp" preferences.
 */
package mobi.elmerio.selvolix.linkreward;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.avatar.image.RewardRepository;
import app.prefs.PreferenceUtils;

public final class LinkRewardViewModel extends ViewModel {

    public final RewardRepository repository;
    /**
     * Starts with no value, so observers get nothing until some other code posts one.
     */
    public final MutableLiveData<ResponseRewardInfo> rewardInfo;

    public LinkRewardViewModel(RewardRepository repository) {
        this.repository = repository;
        rewardInfo = new MutableLiveData<>();
    }

    /** Records that the link reward dialog has been seen and closed. */
    public void setOldLinkReward() {
        PreferenceUtils.putBoolean("avatar_user_sp", "link_reward_old", true);
    }

}
