/*
 * Keeps all CoinTopFragment behaviour and only swaps in the white layout resource.
 */
package mobi.elmerio.selvolix.coin.fragment;



import mobi.elmerio.selvolix.R;

public class CoinTopWhiteFragment extends CoinTopFragment {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_coin_top_white;
    }
}
