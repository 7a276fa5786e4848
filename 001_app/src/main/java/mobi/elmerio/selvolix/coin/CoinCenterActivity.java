package mobi.elmerio.selvolix.coin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import adutil.AdUtils;
import app.ads.AdManager;
import app.ads4.AdConfigProvider;
import app.coin.CoinRewardDialog;
import app.coin.price.CoinViewModel;
import app.core.AppHelper;
import app.rewardad.RewardAdErrorHandler;
import app.ui2.ComponentActivity2;

import mobi.elmerio.selvolix.R;

import mobi.elmerio.selvolix.coin.fragment.CoinTopFragment;

/**
 * Hosts the coin-center screen and supplies the back action and title that CoinTopFragment asks
 * its host for.
 */
public class CoinCenterActivity extends ComponentActivity2
    implements CoinTopFragment.Host {

  /** The coin bar's origin on the sticker screen (the "from" extra, as its coin dialog names it). */
  public static final String STORE_SUB_STORE_POSE = "PhotoSelvolix";

  /** Opens the coin center with its "from" origin. */
  public static Intent getCoinLaunchIntent(String from) {
    return new Intent(app.di.BaseApplication.getContext(), CoinCenterActivity.class).putExtra("from", from);
  }

  /**
   * Click handler named from the layout; the click is logged before the rewarded ad is requested.
   * The rewarded video is shown as the coin center dialogs show it: once earned, its coins are paid
   * with the reward dialog; with no video to show, the user is told so and one is asked for.
   */
  public void onAdClick(View view) {
    AppHelper.logEventVars("App_CoinCenter_RewardVideo_Clicked", new String[0]);
    if (!AdManager.isAdReady(AdConfigProvider.getRewardAdPlacement().getPlacement())) {
      RewardAdErrorHandler.handleRewardAdError(this);
      AdManager.preloadRewarded();
      return;
    }
    AdManager.show(this, "App_CoinCenter_RewardedVideo", null, () -> {
      int coins = AdUtils.getRandomDimension();
      Bundle args = new Bundle();
      args.putInt("coinKey", coins);
      CoinRewardDialog dialog = new CoinRewardDialog();
      dialog.setArguments(args);
      dialog.show(getSupportFragmentManager(), "CoinLoopReward");
      CoinViewModel.getInstance().spendCoins(coins);
      return kotlin.Unit.INSTANCE;
    });
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_coin_center);
    // The "from" extra may be absent, in which case the Origin value is null.
    AppHelper.logEventVars("App_CoinCenter_Show", new String[] {
        "Origin",
        getIntent().getStringExtra("from")
    });
  }

  public void onLuckyClick(View view) {
    AppHelper.logEventVars("App_CoinCenter_Lucky_Clicked", new String[0]);
  }

  /**
   * Called by CoinTopFragment's back button; logs the close and ends the activity.
   */
  @Override
  public void onBackClick() {
    AppHelper.logEventVars("App_CoinCenter_CloseButton_Clicked", new String[0]);
    finish();
  }

  @Override
  public String getTopTitle() {
    return getResources().getString(R.string.coin_center);
  }
}
