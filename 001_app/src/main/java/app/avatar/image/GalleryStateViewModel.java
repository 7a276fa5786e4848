/*
 * ViewModel holding a RewardRepository and an untyped MutableLiveData state that has no value
 * until something sets it.
 */
package app.avatar.image;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class GalleryStateViewModel extends ViewModel {
   public final MutableLiveData state;
   public final RewardRepository repository;

   public GalleryStateViewModel(RewardRepository repository) {
      this.repository = repository;
      this.state = new MutableLiveData();
   }
}
