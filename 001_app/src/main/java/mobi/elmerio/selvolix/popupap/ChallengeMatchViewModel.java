/*
 * Holds the PK API repository it is given and a SingleLiveData<Boolean> for the match state, which
 * this class creates but never posts to itself.
 */
package mobi.elmerio.selvolix.popupap;

import androidx.lifecycle.ViewModel;

import base.SingleLiveData;

import c9.k_2;

import pkapi.PkApiRepository;

public final class ChallengeMatchViewModel extends ViewModel {

    public final PkApiRepository repository;
    public final SingleLiveData<Boolean> matchState;

    public ChallengeMatchViewModel(PkApiRepository pkApiRepository) {
        k_2.f(pkApiRepository, "pkApiRepository");
        this.repository = pkApiRepository;
        matchState = new SingleLiveData<Boolean>();
    }

}
