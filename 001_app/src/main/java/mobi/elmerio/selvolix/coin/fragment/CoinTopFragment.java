/*
 * Inflates a top bar and wires it to a Host, looked up first as the activity and then as the
 * parent fragment. The back button calls the host's onBackClick and the title text comes from its
 * getTopTitle. With no host found, the inflated view is returned with no listener or title set.
 */
package mobi.elmerio.selvolix.coin.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import mobi.elmerio.selvolix.R;

public class CoinTopFragment extends Fragment {

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(getLayoutId(), container, false);
    if (view == null) {
      return view;
    }

    // The host is the activity, or else the parent fragment.
    final Host host;
    if (getActivity() instanceof Host) {
      host = (Host) getActivity();
    } else if (getParentFragment() instanceof Host) {
      host = (Host) getParentFragment();
    } else {
      return view;
    }

    // The lambda holds the host found above, so the back button keeps calling that same host.
    view.findViewById(R.id.iv_back).setOnClickListener(v -> host.onBackClick());

    ((TextView) view.findViewById(R.id.tv_title)).setText(host.getTopTitle());

    return view;
  }

  /**
   * Subclasses may return another layout, but it must still hold iv_back and tv_title, because
   * onCreateView looks both up once a host is found.
   */
  public int getLayoutId() {
    return R.layout.fragment_coin_top;
  }

  public interface Host {

    void onBackClick();

    String getTopTitle();
  }
}
