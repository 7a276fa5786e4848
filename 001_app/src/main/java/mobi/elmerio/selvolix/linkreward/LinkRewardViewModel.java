package mobi.elmerio.selvolix.linkreward;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import linkrewarddata.LinkRewardRepository;

/**
 * Holds the repository and a reward-info holder that starts with no value until something posts to
 * it.
 */
public final class LinkRewardViewModel extends ViewModel {

    public final LinkRewardRepository repository;
    public final MutableLiveData<ResponseRewardInfo> rewardInfo;

    public LinkRewardViewModel(LinkRewardRepository repository) {
        this.repository = repository;
        rewardInfo = new MutableLiveData<>();
    }

}
