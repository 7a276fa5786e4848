/*
 * Shows the finished photo after editing, with or without a watermark, and carries the editing
 * state (a WorkStateInfo) back to the caller. onCreate fills that state from the launching intent
 * and then from any saved instance state, and onSaveInstanceState and onBackPressed wrap it in an
 * Intent under "work_state_info". The watermark is removed either at once for an active VIP or
 * after the VIP page (request 100) returns. Saving starts from the storage-permission result
 * (request 1), which shows a progress dialog and posts a task, and onPhotoSaved closes the dialog
 * and reveals the bottom actions.
 */
package mobi.elmerio.selvolix.photoeditor.photoshare;

import app.clothes.ui2.ClickHandler;

import app.selrodex.GlideRequestManager;

import app.avatar4.ScreenUtils;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import app.ui2.ComponentActivity2;

import app.prefs.PreferenceUtils;

import mobi.elmerio.selvolix.R;
import mobi.elmerio.selvolix.photoeditor.photoedit.data.WorkStateInfo;

import app.core.DialogHelper;

import app.sticker2.PrivaRioHelper;

import alpha.AlphaHelper;

import app.dispatch.TaskRunnable;

import feedback.FeedbackDialogFragment;

import app.avatar.render.EventBus;

import app.coin.price.CoinViewModel;

import app.util7.ChallengeSelectionListener;

public class PhotoEditSharePreviewActivity extends ComponentActivity2 {
  public static final int RESULT_DEFAULT = 0;
  public View bottomLayout;
  public ImageView photoImage;
  public View watermarkHint;
  public boolean watermarkRemoved;
  /**
   * Read once, when the activity is built, from the "photo_sp_file" store with 0 as default;
   * setPhotoSaveNum only changes this field and writes nothing back.
   */
  public int saveNum = PreferenceUtils.getInt(0, "photo_sp_file", "photo_save_num");
  public String filePath = "";
  public final WorkStateInfo workStateInfo = new WorkStateInfo();

  /**
   * Sets the flag before building the request, so the ternary below picks the
   * "KEY_NO_WATERMARK_CONTENT_PATH" extra; the current image becomes the placeholder, so the view
   * keeps showing it until the new file loads.
   */
  public final void loadImage() {
    watermarkRemoved = true;
    watermarkHint.setVisibility(View.GONE);
    BitmapDrawable iconDrawable = ScreenUtils.getBitmapDrawable(photoImage);
    ((GlideRequestManager) Glide.with(photoImage)).load(
        watermarkRemoved ? DialogHelper.getIntentExtra(this, "KEY_NO_WATERMARK_CONTENT_PATH") : DialogHelper
            .getIntentExtra(this, "KEY_WATERMARK_CONTENT_PATH"))
        .placeholder(iconDrawable).into(photoImage);
  }

  @Override public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // 100 is the request code onRemoveWatermarkClick passes to the VIP page; the VIP state is
    // checked again because returning from that page does not by itself mean a purchase.
    if (requestCode == 100) {
      if (CoinViewModel.getInstance().isVipActive()) {
        loadImage();
      }
    } else if (requestCode == 101) {
      // A successful result is handed straight to this activity's caller and the page closes;
      // anything else keeps the page open and folds the returned state into workStateInfo.
      if (resultCode == RESULT_OK) {
        setResult(resultCode, data);
        finish();
      } else {
        if (data != null) {
          workStateInfo.mergeFromIntent(data, filePath);
        }
      }
    }
  }

  public void onBackClick(View view) {
    app.mainpage.AppSound.playClick();
    onBackPressed();
  }

  @Override public final void onBackPressed() {
    // Back always reports RESULT_CANCELED, but still attaches the current work state so the caller
    // can restore the edits.
    Intent intent = new Intent();
    intent.putExtra("work_state_info", workStateInfo);
    setResult(RESULT_CANCELED, intent);
    finish();
  }

  @Override protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // The state goes inside an Intent so that onCreate can restore it through the same
    // mergeFromIntent call used for activity results.
    Intent stateIntent = new Intent();
    stateIntent.putExtra("work_state_info", workStateInfo);
    outState.putParcelable("work_state_intent", stateIntent);
  }

  @Override public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The launching intent is read first and the saved state is merged over it, so after a restart
    // the saved values win.
    workStateInfo.readFromIntent(getIntent());
    if (savedInstanceState != null) {
      Intent stateIntent = savedInstanceState.getParcelable("work_state_intent");
      if (stateIntent != null) {
        workStateInfo.mergeFromIntent(stateIntent, filePath);
      }
    }
    setContentView(R.layout.activity_retouchphoto_result);
    photoImage = findViewById(R.id.result_img);
    watermarkHint = findViewById(R.id.result_watermark_tv);
    bottomLayout = findViewById(R.id.result_bottom_layout);
    TextView removeWatermarkButton = findViewById(R.id.remove_watermark);
    // Assigned here, so onFeedbackCheckBoxClick works only after onCreate has run.
    FeedbackCheckIcon = findViewById(R.id.feedback_mark_img);

    AlphaHelper.setAlphaClickListener(removeWatermarkButton, new ClickHandler(this, 2));
    ArrayList colors = PrivaRioHelper.colors;
    // Kept hidden until onPhotoSaved makes it visible.
    bottomLayout.setVisibility(View.GONE);

    // A VIP user never sees the watermark hint, and the load below then picks the no-watermark
    // file.
    if (CoinViewModel.getInstance().isVipActive()) {
      watermarkRemoved = true;
      watermarkHint.setVisibility(View.GONE);
    }
    ((GlideRequestManager) Glide.with(photoImage)).load(
        watermarkRemoved ? DialogHelper.getIntentExtra(this, "KEY_NO_WATERMARK_CONTENT_PATH") : DialogHelper
            .getIntentExtra(this, "KEY_WATERMARK_CONTENT_PATH"))
        .into(photoImage);
    app.dispatch3.AnalyticsLogger.INSTANCE.logEvent("photo_save_page_show");
  }

  public boolean FeedbackChecked = false;

  /** Whether the user agreed to send the photo as feedback: the saved photo is then uploaded. */
  public boolean getShareEnabled() {
    return FeedbackChecked;
  }

  /** The stored number of saved photos, under the name the save task reads and raises. */
  public int getPhotoSaveNum() {
    return saveNum;
  }

  public void setPhotoSaveNum(int value) {
    saveNum = value;
  }

  /** The photo is saved: the progress dialog closes and the result actions show. */
  public void onPhotoSaved() {
    dismissLoadingDialog();
    bottomLayout.setVisibility(View.VISIBLE);
  }

  /**
   * Each click flips the flag and swaps the icon: dark means checked, light means unchecked.
   */
  public void onFeedbackCheckBoxClick(View view) {
    FeedbackChecked = !FeedbackChecked;
    if (FeedbackChecked) {
      FeedbackCheckIcon.setImageResource(R.drawable.feedback_mark_dark);
    } else {
      FeedbackCheckIcon.setImageResource(R.drawable.feedback_mark_light);
    }
  }

  public ImageView FeedbackCheckIcon;

  public void onFeedbackDetailClick(View view) {
    FeedbackDialogFragment froggeDetailDialog = new FeedbackDialogFragment();
    froggeDetailDialog.show(getSupportFragmentManager(), "Dialog");
  }

  public void onRemoveWatermarkClick(View view) {
    app.mainpage.AppSound.playClick();
    app.dispatch3.AnalyticsLogger.INSTANCE.logEvent("photo_save_page_remove_watermark_button_click");
    // Without VIP the VIP page opens instead; onActivityResult with code 100 finishes the removal
    // if the user became VIP.
    if (CoinViewModel.getInstance().isVipActive()) {
      loadImage();
    } else {
      ScreenUtils.startVipPageForResult(this, 100, "removeWatermark");
    }
  }

  @Override
  public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
    super.onRequestPermissionsResult(requestCode, permissions, results);
    // 1 is the storage-permission request code; the progress dialog opened here stays until
    // onPhotoSaved dismisses it.
    if (requestCode == 1) {
      if (ScreenUtils.hasStoragePermission(this)) {
        showProgressDialog(true);
        EventBus.post(new TaskRunnable(this, 4));
      } else {
        ChallengeSelectionListener.getInstance()
            .showToastText(getString(R.string.please_open_storage_permission_in_permissions), false);
      }
    }
  }
}
