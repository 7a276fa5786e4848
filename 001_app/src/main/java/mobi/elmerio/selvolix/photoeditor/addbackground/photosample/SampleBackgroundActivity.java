/*
 * Lets the user pick a sample background from a four-column grid and hands the pick back to the
 * caller. onCreate connects an ImageListAdapter to the loading view and marks the image from the
 * "PHOTO_BOOTH_ITEM" extra as the default item. The list comes from a retained ViewModel, whose
 * liveItems is filled by a task run through DefaultSets.runAsync with the isFestival extra. A
 * chosen item reaches returnResult, which puts its fields into the result intent, finishes the
 * page, then records tracking and analytics.
 */
package mobi.elmerio.selvolix.photoeditor.addbackground.photosample;

import mobi.elmerio.selvolix.R;
import app.adbanner.BannerAdHelper;

import app.photoedit.CallbackAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import defaults.DefaultSets;

import app.dispatch3.AnalyticsLogger;

import sample.BackgroundListAdapter;
import sample.ImageListAdapter;
import sample.ListConstants;

import app.resource.meta.BackgroundImageItem;
import app.resource.meta.SpacingDecoration;
import app.sticker2.BackgroundListCallback;

import app.dispatch.ObserverDispatcher;

import app.util.AppHelpers;

import app.avatar.render.AvatarUtils;

import app.ui2.ComponentActivity2;

import app.loading.LoadingController;

import mobi.elmerio.selvolix.photoeditor.core.base.PrivaRioItem;
import mobi.elmerio.selvolix.pk.challenge.data.ChallengeItemData;
import mobi.elmerio.selvolix.pk.challenge.data.ChallengeRuleData;
import mobi.elmerio.selvolix.view.adapterloading.AdapterLoadingView;

public class SampleBackgroundActivity extends ComponentActivity2 {

  public ImageListAdapter adapter;
  public ChallengeRuleData challengeRuleData;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_sample_background);

    ChallengeItemData challengeItemData =
        getIntent().getParcelableExtra("active_challenge_item");
    if (challengeItemData != null) {
      // The rule is kept only when the caller passed an active_challenge_item; otherwise
      // challengeRuleData stays null.
      challengeRuleData = challengeItemData.getRule();
    }

    RecyclerView listView = this.<RecyclerView>findViewById(R.id.recycler_view);
    {
      int viewType = ListConstants.viewType;
      int decorationDp = AvatarUtils.dpToPx(2);
      listView.addItemDecoration(new SpacingDecoration(0, decorationDp, decorationDp, decorationDp, decorationDp));
    }

    {
      listView.getContext();
      RecyclerView.LayoutManager layoutManager = new GridLayoutManager(listView.getContext(), 4);
      listView.setLayoutManager(layoutManager);
    }
    AdapterLoadingView loadingView = this.<AdapterLoadingView>findViewById(R.id.adapter_loading_view);
    {
      CallbackAdapter callback = new CallbackAdapter(this, 26);
      LoadingController loadingController = new LoadingController(loadingView);
      adapter = new ImageListAdapter(callback, loadingController);
      PrivaRioItem privaRioItem = getIntent().getParcelableExtra("PHOTO_BOOTH_ITEM");
      if (privaRioItem != null) {
        // Only the booth item's URI is used here, wrapped as the adapter's default item; without
        // the extra, defaultItem is not set.
        adapter.defaultItem = new BackgroundImageItem(privaRioItem.uri);
      }

      loadingView.setListener(new CallbackAdapter(adapter, 27));
      listView.setAdapter(adapter);

      BackgroundListAdapter viewModel = new ViewModelProvider(this).get(BackgroundListAdapter.class);
      // This flag is written on every onCreate. The load below starts only while liveItems is
      // still null, so a ViewModel kept across a configuration change keeps the list it already
      // has and does not start a second load.
      viewModel.isFestival = getIntent().getBooleanExtra("isFestival", false);
      if (viewModel.liveItems == null) {
        viewModel.liveItems = new MutableLiveData<>();

        boolean isFestival = viewModel.isFestival;
        DefaultSets.runAsync(new BackgroundListCallback(isFestival, new CallbackAdapter(viewModel, 28)));
      }

      // The activity is the LifecycleOwner, so list updates are delivered only while the page is
      // started, and the observer is removed when the page is destroyed.
      viewModel.liveItems.observe(this, new ObserverDispatcher(this, 24));
    }

    {
      View bannerView = this.findViewById(R.id.header);
      BannerAdHelper bannerAdHelper = new BannerAdHelper(this, bannerView, false, "App_PhotoEdit_BgSamplePage_Banner", handler);
      bannerAdHelper.initAdViews();
    }
  }

  public void onBackClick(View view) {
    app.mainpage.AppSound.playClick();
    finish();
  }

  // Hands the picked sample back to the caller and closes the page.
  public void returnResult(BackgroundImageItem item) {
    // image_url is taken from item.description and isFestivalBackground from item.ready.
    // SelectBackgroundActivity reads both keys back when it gets a RESULT_OK for request code 100.
    Intent data = new Intent();
    data.putExtra("image_url", item.description);

    String name = item.title;
    data.putExtra("image_name", name);
    data.putExtra("isFestivalBackground", item.ready);
    // A sample is never a system photo, so this extra is always false here.
    data.putExtra("is_system_photo", false);
    setResult(RESULT_OK, data);
    finish();
    // finish() only schedules the close, so the tracking and analytics calls below still run.
    if (getIntent().getBooleanExtra("isFestival", false)) {
      // Tracking runs only when this page was opened in festival mode, and it uses the sample's
      // title and its ready flag.
      AppHelpers.trackOperation(name, item.ready);
    }
    AnalyticsLogger.INSTANCE.logEvent("photo_choose_background_page_photo_click","name", name);
  }
}
