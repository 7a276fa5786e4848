/*
 * A BaseFragment whose one override returns the create-avatar coin entry layout.
 */
package mobi.elmerio.selvolix.coin.fragment;

import app.core.base.ui.fragment.BaseFragment;

import mobi.elmerio.selvolix.R;

public class CreateAvatarCoinEntryFragment extends BaseFragment {

  @Override
  public int getLayoutId() {
    return R.layout.fragment_create_avatar_coin_entry;
  }
}
