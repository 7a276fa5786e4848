/*
 * Shows a grid of backgrounds: a sample list, plus a footer list that is loaded only once storage
 * permission is held. onCreate reads the launch extras, builds the adapter, and starts the list
 * loads through a retained ViewModel. It then either observes the footer or shows the permission
 * prompt. Chosen images come back through onActivityResult and go to onImageChosen. That method
 * sends them to the editor under request code 102 when the page was started as the edit entry, to
 * the challenge crop when a challenge item was passed, or straight back to the caller. The
 * permission callbacks end in onBackgroundPermissionGranted, which repeats the footer setup from
 * onCreate.
 */
package mobi.elmerio.selvolix.photoeditor.addbackground.photosystem;

import mobi.elmerio.selvolix.R;
import app.photoedit.CallbackAdapter;

import app.clothes.ui2.CreateAvatarActionDispatcher;

import challenge.photo.ActivityResultHandler;

import app.avatar4.ScreenUtils;

import app.loading.LoadingController;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import defaults.DefaultSets;

import app.dispatch3.AnalyticsLogger;
import com.safedk.android.utils.Logger;

import app.background.select.BackgroundAdapter;
import app.background.select.BackgroundListObserver;
import app.background.select.BackgroundSectionHolder;
import app.background.select.BackgroundSpanSizeLookup;
import app.background.select.ActivityAction;
import app.background.select.DispatchingCallback;
import app.background.select.ImageItemHolder;
import app.background.select.SelectBackgroundViewModel;
import app.background.select.ViewModelListObserver;

import app.avatar.render.AvatarUtils;
import app.avatar.render.EventBus;

import java.util.ArrayList;

import app.ui2.ComponentActivity2;

import mobi.elmerio.selvolix.camera.CameraActivity;
import mobi.elmerio.selvolix.photoeditor.core.base.PrivaRioItem;
import mobi.elmerio.selvolix.pk.challenge.data.ChallengeItemData;
import mobi.elmerio.selvolix.view.adapterloading.AdapterLoadingView;

import app.core.AppUtils;
import app.ui.util.ViewUtils;
import app.resource.meta.BackgroundImageItem;
import app.resource.meta.SpacingDecoration;
import app.photo.picker.PermissionGrantListener;
import app.photo.picker.PermissionDialog;
import app.issue.IssueBridge;
import app.sticker2.BackgroundListCallback;
import app.sticker2.TagLoadTask;
import app.util.AppHelpers;
import app.adbanner.BannerAdHelper;

public class SelectBackgroundActivity extends ComponentActivity2 implements PermissionGrantListener {

  /** The class constant that the decompiled callers read before using an instance (no other meaning). */
  public static final int STABLE = 0;

  /**
   * Kept across configuration changes by ViewModelProvider. Its liveItems and liveFooter fields
   * being non-null is what marks a load as already started.
   */
  public SelectBackgroundViewModel viewModel;
  public BackgroundAdapter adapter;
  public View emptyView;
  public View permissionView;
  /**
   * Set from IS_START_EDIT_PAGE. When true, a chosen image opens the editor instead of being
   * returned to the caller.
   */
  public boolean isStartEditPage;
  public ChallengeItemData challengeItem;
  /**
   * Non-null only when an active_challenge_item extra was passed. onImageChosen then gives images
   * to its startCrop instead of returning them.
   */
  public ActivityResultHandler challengeHandler;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_select_background);

    isStartEditPage = getIntent().getBooleanExtra("IS_START_EDIT_PAGE", false);
    challengeItem = getIntent().getParcelableExtra("active_challenge_item");



    if (challengeItem != null) {
      boolean fromChallenge = getIntent().getBooleanExtra("is_from_challenge", false);
      // is_from_challenge defaults to false when the caller leaves it out.
      challengeHandler = new ActivityResultHandler(challengeItem, this, fromChallenge);
    }

    ((TextView) findViewById(R.id.text_view3)).setText(R.string.select_background_activity_set_text);
    permissionView = findViewById(R.id.action_view);
    emptyView = findViewById(R.id.empty_view);

    {
      View backView = findViewById(R.id.share_image);
      ViewUtils.setThrottledClickListener(backView, new CreateAvatarActionDispatcher(4, this, backView));
    }
    RecyclerView listView = findViewById(R.id.recycler_view);
    {
      int sectionViewType = BackgroundSectionHolder.viewType;
      int decorationDp = AvatarUtils.dpToPx(2);
      // Two spacing decorations are stacked. Both pass AvatarUtils.dpToPx(2) for all four spacing
      // arguments and differ only in their first argument, 3 versus 0.
      listView.addItemDecoration(new SpacingDecoration(3, decorationDp, decorationDp, decorationDp, decorationDp));

      int imageViewType = ImageItemHolder.viewType;
      decorationDp = AvatarUtils.dpToPx(2);
      listView.addItemDecoration(new SpacingDecoration(0, decorationDp, decorationDp, decorationDp, decorationDp));
    }

    {
      AdapterLoadingView loadingView = findViewById(R.id.adapter_loading_view);

      CallbackAdapter callback = new CallbackAdapter(this, 29);
      LoadingController loadingController = new LoadingController(loadingView, listView, true);
      adapter = new BackgroundAdapter(callback, loadingController, new ActivityAction(this, 0), new ActivityAction(this, 1));
      PrivaRioItem privaRioItem = getIntent().getParcelableExtra("PHOTO_BOOTH_ITEM");
      if (privaRioItem != null) {
        // The booth image is preselected by URI only when the extra is present.
        adapter.selectedItem = new BackgroundImageItem(privaRioItem.uri);
      }

      loadingView.setListener(new DispatchingCallback(adapter, 0));

      {
        listView.getContext();
        GridLayoutManager layoutManager = new GridLayoutManager(listView.getContext(), 4);
        // The span size lookup lets single items take more than one of the four columns.
        layoutManager.setSpanSizeLookup(new BackgroundSpanSizeLookup(this));
        listView.setLayoutManager(layoutManager);
      }

      listView.setAdapter(adapter);
    }

    {
      viewModel = (new ViewModelProvider(this)).get(SelectBackgroundViewModel.class);
      // The festival flag is stored in the ViewModel's loaded field, and the loading task below
      // gets that same value.
      viewModel.loaded = isFestivalMode();
      // liveItems is null only on a freshly created ViewModel, so the sample load runs once per
      // ViewModel and not on every recreation of the activity.
      if (viewModel.liveItems == null) {
        viewModel.liveItems = new MutableLiveData<>();

        final boolean isFestival = viewModel.loaded;
        DefaultSets.runAsync(new BackgroundListCallback(isFestival, new ViewModelListObserver(viewModel, 0)));
      }

      viewModel.liveItems.observe(this, new BackgroundListObserver(this, 1));
      // Without permission the footer stays unloaded. onBackgroundPermissionGranted runs the same
      // setup later, once access is granted.
      if (ScreenUtils.hasStoragePermission(this)) {

        // Same once-only guard as onBackgroundPermissionGranted, so the footer load is posted at most once.
        if (viewModel.liveFooter == null) {
          viewModel.liveFooter = new MutableLiveData<>();

          EventBus.post(new TagLoadTask(new ViewModelListObserver(viewModel, 1), 1));
        }

        viewModel.liveFooter.observe(this, new BackgroundListObserver(this, 0));
        permissionView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
      } else {
        // The footer is set to an empty list, and the items are rebuilt and redrawn, before the
        // permission prompt and empty view are shown.
        ArrayList list = new ArrayList();
        adapter.footerItems = list;
        adapter.rebuildItems();
        adapter.notifyDataSetChanged();
        permissionView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.VISIBLE);
      }
    }
    {
      View bannerView = this.findViewById(R.id.header);
      BannerAdHelper bannerAdHelper = new BannerAdHelper(this, bannerView, false, "App_PhotoEdit_BgPage_Banner", handler);
      bannerAdHelper.initAdViews();
    }

    if (challengeHandler != null) {
      ChallengeItemData activeItem = challengeHandler.challengeItem;
      // Logs the challenge's competition id, or null when the handler holds no item.
      AnalyticsLogger.INSTANCE.logEvent("photo_choose_background_page_show", "Challenge", activeItem != null ? activeItem.getCompetitionId() : null);

    } else {
      // The remote flag is read only while AppUtils.adsEnabled is false. Setting adsEnabled to
      // true afterwards makes later openings skip the read and keep the stored remoteConfigLoaded.
      if (!AppUtils.adsEnabled) {
        AppUtils.remoteConfigLoaded =
            IssueBridge.getBooleanFromIssue("issue-84rszzpz1", "enable_new_version", false);
        AppUtils.adsEnabled = true;
      }
      IssueBridge.logValue("issue-84rszzpz1", "privario_bg_page_show", null);

      AnalyticsLogger.INSTANCE.logEvent("photo_choose_background_page_show", "Challenge", "None");
    }

    // In festival mode an extra event is logged on top of the regular page-show event.
    if (isFestivalMode()) {
      AnalyticsLogger.INSTANCE.logEvent("op_photo_choose_background_page_show");
    }
  }

  /**
   * Reads the intent extra on every call and defaults to false when it is missing.
   */
  public final boolean isFestivalMode() { return getIntent().getBooleanExtra("isFestival", false); }

  public void onBackClick(View view) {
    // No result is set here, so the caller receives the platform default, RESULT_CANCELED.
    finish();

    AnalyticsLogger.INSTANCE.logEvent("photo_choose_background_page_back_button_click");
  }

  public void onCameraClick(View view) { openCamera(); }

  /** The system photos section's header button: it opens the camera like the camera cell. */
  public final void onSectionButtonClick() { openCamera(); }

  /** isFestivalMode under the name ActivityAction reads. */
  public final boolean isFestival() { return isFestivalMode(); }

  public final void openCamera() {
    if (isFestivalMode()) {
      // In festival mode the camera pick is tracked under the name "camera", with false as the
      // second argument.
      AppHelpers.trackOperation("camera", false);
    }

    Intent intent = new Intent(this, CameraActivity.class);
    intent.putExtra("is_from_photo_background", true);
    // This is request code 101. A RESULT_OK from it goes to onImageChosen with isSystemPhoto set
    // to true.
    startActivityForResultSafe(this, intent, 101);

    AnalyticsLogger.INSTANCE.logEvent("photo_choose_background_page_camera_button_click");
    AnalyticsLogger.INSTANCE.logEvent("photo_choose_background_page_photo_click", "name","camera");
  }

  public void onRequestPermissionClick(View view) {
    ScreenUtils.requestStoragePermission(this);
  }

  @Override
  public final void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Only request code 1 is handled, and granted access goes to onBackgroundPermissionGranted. On
    // API 33 and later, every denial opens the StorageAccessDialog.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      if(requestCode == 1) {
        if (ScreenUtils.hasStoragePermission(this)) {
          onBackgroundPermissionGranted();
        } else {
          PermissionDialog.newInstance(true).show(getSupportFragmentManager(), "StorageAccessDialog");
        }
      }
    } else if(requestCode == 1) {
      if (ScreenUtils.hasStoragePermission(this)) {
        onBackgroundPermissionGranted();
      } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.READ_EXTERNAL_STORAGE")) {
        PermissionDialog.newInstance(true).show(getSupportFragmentManager(), "StorageAccessDialog");
      }
    }
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Codes 100 and 101 both carry image_url and isFestivalBackground; only the camera code, 101,
    // marks the image as a system photo. A cancelled result or missing data is ignored and the
    // page stays open.
    if (requestCode == 100 && resultCode == RESULT_OK) {
      if (data != null) {
        boolean isFestivalBackground = data.getBooleanExtra("isFestivalBackground", false);
        onImageChosen(data.getStringExtra("image_url"), isFestivalBackground, false);
      }

    } else if (requestCode == 101 && resultCode == RESULT_OK) {

      if (data != null) {
        boolean isFestivalBackground = data.getBooleanExtra("isFestivalBackground", false);
        onImageChosen(data.getStringExtra("image_url"), isFestivalBackground, true);
      }

    } else if (requestCode == 102) {
      // Code 102 is the editor started by onImageChosen, and this page always finishes after it.
      // In festival mode, RESULT_OK is reported without data whatever the editor returned.
      // Otherwise, the editor's data is passed on only on RESULT_OK, and on any other result the
      // caller gets RESULT_CANCELED.
      if (this.isFestivalMode()) {
        this.setResult(RESULT_OK);
      } else if (resultCode == RESULT_OK) {
        this.setResult(RESULT_OK, data);
      }

      this.finish();
    }
  }

  // Opens the photo editor when started as the edit entry, otherwise returns the chosen image.
  public final void onImageChosen(String url, boolean isFestivalBackground, boolean isSystemPhoto) {
    // A null URL is dropped without any feedback, and the page stays open.
    if (url == null) {
      return;
    } else if (isStartEditPage) {
      String festivalFrom = getIntent().getStringExtra("FestivalFrom");
      boolean containPeople = false;
      boolean isFromDefaultEntry = false;

      PrivaRioItem privaRioItem = getIntent().getParcelableExtra("PHOTO_BOOTH_ITEM");
      // Without a PHOTO_BOOTH_ITEM, the editor is told the edit came from the default entry and
      // containPeople stays false. The null item is still put into the bundle.
      if (privaRioItem == null) {
        isFromDefaultEntry = true;
      } else {
        containPeople = privaRioItem.containsPeople;
      }

      Bundle bundle = new Bundle();
      bundle.putBoolean("IS_PHOTO_EDIT_FROM_HOME", isFromDefaultEntry);
      bundle.putBoolean("IS_PHOTO_EDIT_CONTAINS_PEOPLE", containPeople);
      bundle.putBoolean("isFestival", isFestivalMode());
      bundle.putBoolean("isFestivalBackground", isFestivalBackground);
      bundle.putParcelable("PHOTO_BOOTH_ITEM", privaRioItem);
      bundle.putBoolean("is_system_photo", isSystemPhoto);
      // FestivalFrom is forwarded only when non-empty, so the editor sees no key at all rather
      // than an empty string.
      if (!TextUtils.isEmpty(festivalFrom)) {
        bundle.putString("FestivalFrom", festivalFrom);
      }

      // If createEditIntentForImage gives a null intent, no editor starts and the page stays open.
      startActivityForResultSafe(this, ScreenUtils.createEditIntentForImage(this, url, bundle), 102);
    } else {
      if (challengeHandler != null) {
        // The challenge handler takes over with cropping; this branch neither sets a result nor
        // finishes the page.
        challengeHandler.startCrop(url, null, isSystemPhoto);
      } else {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("image_url", url);
        resultIntent.putExtra("is_system_photo", isSystemPhoto);
        setResult(RESULT_OK, resultIntent);
        finish();
      }
    }
  }

  @Override
  public final void onPermissionGranted() {
    onBackgroundPermissionGranted();
  }

  @Override
  public final void onBackgroundPermissionGranted() {

    // This is reached from onRequestPermissionsResult and from onPermissionGranted. The footer
    // observer is attached on every call, while posting the load depends on the null check.
    if (viewModel.liveFooter == null) {
      viewModel.liveFooter = new MutableLiveData<>();

      EventBus.post(new TagLoadTask(new ViewModelListObserver(viewModel, 1), 1));
    }

    viewModel.liveFooter.observe(this, new BackgroundListObserver(this, 0));
    // Hides the prompt and empty view that onCreate showed when access was missing.
    permissionView.setVisibility(View.GONE);
    emptyView.setVisibility(View.GONE);
  }

  /**
   * Logs a fixed trace line, then skips the launch when the intent is null instead of passing null
   * to startActivityForResult.
   */
  public static void startActivityForResultSafe(ComponentActivity activity, Intent intent, int requestCode) {
    Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
    if (intent == null) {
      return;
    }
    activity.startActivityForResult(intent, requestCode);
  }
}
