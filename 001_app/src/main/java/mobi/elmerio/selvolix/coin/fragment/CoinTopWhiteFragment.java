package mobi.elmerio.selvolix.coin.fragment;

import app.shared.core.coin.base.CoinBaseFragment;

import mobi.elmerio.selvolix.R;

public class CoinTopWhiteFragment extends CoinBaseFragment {
    @Override
    public int getLayoutId() {
        // Supplies the white top coin layout; all other behavior comes from the base fragment.
        return R.layout.fragment_coin_top_white;
    }
}
