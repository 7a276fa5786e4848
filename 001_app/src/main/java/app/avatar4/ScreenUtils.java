package app.avatar4;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.PowerManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.request.RequestOptions;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.di.BaseApplication;
import app.prefs.PreferenceUtils;
import mobi.elmerio.selvolix.activity.MainActivity;
import mobi.elmerio.selvolix.billing.SubscriptionActivity;
import mobi.elmerio.selvolix.camera.multiface.FacialMultiAllPreviewActivity;
import mobi.elmerio.selvolix.camera.multiface.FacialMultiSinglePreviewActivity;
import mobi.elmerio.selvolix.camera.multiface.MultiSelectGenderActivity;
import mobi.elmerio.selvolix.photoeditor.photoedit.PhotoEditActivity;
import mobi.elmerio.selvolix.photoeditor.photoshare.WorkEditShareActivity;
import mobi.elmerio.selvolix.pk.challenge.ChallengeActivity;
import mobi.elmerio.selvolix.pk.challenge.ChallengeTopicActivity;
import mobi.elmerio.selvolix.pk.challenge.CutPhotoActivity;
import mobi.elmerio.selvolix.pk.voting.HandilyWorkVoteResultActivity;

/**
 * Static helpers shared across the app: screen sizes and dp conversion, window flags, dates,
 * locale and device checks, and the intents that open the app's main pages. Several names stand
 * for one helper, as the callers name them.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    private static Resources res() {
        return BaseApplication.instance.getResources();
    }

    // ---- sizes ----

    public static int dpToPx(int dp) {
        return (int) (dp * res().getDisplayMetrics().density + 0.5f);
    }

    public static float dpToPx(float dp) {
        return dp * res().getDisplayMetrics().density;
    }

    public static int dp(int dp) {
        return dpToPx(dp);
    }

    public static int dp2px(int dp) {
        return dpToPx(dp);
    }

    public static int dpToPixels(int dp) {
        return dpToPx(dp);
    }

    public static int convertPxFromDp(int dp) {
        return dpToPx(dp);
    }

    public static float dpFloat(float dp) {
        return dpToPx(dp);
    }

    public static float dpToPxExact(float dp) {
        return dpToPx(dp);
    }

    public static float dpToPxF(float dp) {
        return dpToPx(dp);
    }

    public static float dpToPxFloat(float dp) {
        return dpToPx(dp);
    }

    public static int getScreenWidth() {
        return res().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return res().getDisplayMetrics().heightPixels;
    }

    public static int screenWidth() {
        return getScreenWidth();
    }

    public static int screenHeight() {
        return getScreenHeight();
    }

    /** The real screen height, system bars included, as the game lays out its full-screen pages. */
    public static int getFullScreenHeight() {
        return app.avatar.render.AvatarUtils.getScreenRealHeight();
    }

    /** The screen width, read when this class is first used. */
    public static int screenWidth = getScreenWidth();
    /** The screen height, read when this class is first used. */
    public static int screenHeight = getScreenHeight();
    /** The display density, read when this class is first used. */
    public static float density = res().getDisplayMetrics().density;

    /** The screen width in pixels. */
    public static int getScreenSize() {
        return getScreenWidth();
    }

    public static int getStatusBarHeight() {
        int id = res().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res().getDimensionPixelSize(id) : 0;
    }

    public static int statusBarHeight() {
        return getStatusBarHeight();
    }

    public static int statusBar() {
        return getStatusBarHeight();
    }

    public static int navBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /** The square edit canvas is as wide as the screen. */
    public static int canvasSize() {
        return getScreenWidth();
    }

    /** Photo grid cells: three to a row. */
    public static int computeThumbnailSize() {
        return getScreenWidth() / 3;
    }

    /** The bottom sheet opens to two thirds of the screen. */
    public static int peekHeight() {
        return getScreenHeight() * 2 / 3;
    }

    /** The paywall header art is 1080 x 1440, scaled to the screen width. */
    public static int getContentHeight() {
        return getScreenWidth() * 1440 / 1080;
    }

    public static int getContentMinHeight() {
        return getContentHeight();
    }

    public static RequestOptions topicCoverOptions() {
        return new RequestOptions().override(getScreenWidth(), getScreenWidth());
    }

    /** Native ads are placed only on screens at least 600 dp tall. */
    public static boolean isLargeScreen() {
        return getScreenHeight() / res().getDisplayMetrics().density >= 600;
    }

    public static boolean isTablet() {
        return isLargeScreen();
    }

    public static boolean isScreenLargeEnough() {
        return isLargeScreen();
    }

    public static boolean canShowAds() {
        return isLargeScreen();
    }

    public static boolean canShowNativeAd() {
        return isLargeScreen();
    }

    public static boolean isAdAllowed() {
        return isLargeScreen();
    }

    public static boolean isAdEligible() {
        return isLargeScreen();
    }

    public static boolean isAdsShowEnabled() {
        return isLargeScreen();
    }

    public static boolean isSupported() {
        return isLargeScreen();
    }

    public static boolean shouldShowAds() {
        return isLargeScreen();
    }

    public static boolean isFeatureSupported() {
        return isLargeScreen();
    }

    public static boolean isIssued() {
        return isLargeScreen();
    }

    // ---- window ----

    public static void enterFullScreen(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static void setImmersive(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        activity.getWindow().setStatusBarColor(0);
    }

    /** Dark icons on a light status bar. */
    public static void applyStatusBarDark(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** Light icons on a dark status bar. */
    public static void applyStatusBarLight(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** A transparent status bar drawn over by the content, with dark icons. */
    public static void assignStatusBarColor(Activity activity) {
        setImmersive(activity);
        applyStatusBarDark(activity);
    }

    // ---- dates ----

    private static long dayIndex(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return (millis + calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET)) / 86400000L;
    }

    /** Calendar days from start to end, negative when end is the earlier day. */
    public static int daysBetween(long start, long end) {
        return (int) (dayIndex(end) - dayIndex(start));
    }

    /** Calendar days between the two times, in either order; 0 for the same day. */
    public static int getDayDiff(long first, long second) {
        return Math.abs(daysBetween(first, second));
    }

    public static int compareDay(long first, long second) {
        return getDayDiff(first, second);
    }

    public static long currentTimeSeconds() {
        return System.currentTimeMillis() / 1000L;
    }

    /** When the daily reward ad last showed, in seconds; 0 when never. */
    public static long getLastDailyRewardTime() {
        return PreferenceUtils.getLong(0L, "daily_reward_sp", "last_reward_time");
    }

    /** The cooldown in the seconds that the two calls above use. */
    public static long toMillis(int interval) {
        return interval;
    }

    /** True on the calendar day of the first start; the first call records that start. */
    public static boolean isNewUser() {
        long now = System.currentTimeMillis();
        long first = PreferenceUtils.getLong(0L, "Splash", "AppFirstStartTime");
        if (first == 0L) {
            first = now;
            PreferenceUtils.putLong(first, "Splash", "AppFirstStartTime");
        }
        return getDayDiff(now, first) == 0;
    }

    public static boolean shouldSkipPopup() {
        return false;
    }

    public static boolean isFeatureOn() {
        return true;
    }

    public static boolean canShowQuestionnaire() {
        return isFeatureOn();
    }

    // ---- locale and device ----

    public static String getCountry() {
        return Locale.getDefault().getCountry().toUpperCase(Locale.ROOT);
    }

    public static String getCountryCode() {
        return getCountry();
    }

    public static String countryCode() {
        return getCountry();
    }

    public static String country() {
        return getCountry();
    }

    public static String getRegion() {
        return getCountry();
    }

    public static boolean isUsUser() {
        return "US".equals(getCountry());
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /** The store that installed the app, empty when unknown. */
    public static String getChannelId(Context context) {
        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installer == null ? "" : installer;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? "" : info.versionName;
    }

    public static String getAppVersionName(Context context) {
        return getVersionName(context);
    }

    public static long getVersionCode() {
        PackageInfo info = packageInfo(BaseApplication.instance);
        return info == null ? 0L : info.getLongVersionCode();
    }

    /** The string in English, whatever the device language, for reports sent to the server. */
    public static String getStringToEnglish(Context context, int resId) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(Locale.ENGLISH);
        return context.createConfigurationContext(configuration).getString(resId);
    }

    public static boolean isScreenOn() {
        PowerManager manager = (PowerManager) BaseApplication.instance.getSystemService(Context.POWER_SERVICE);
        return manager != null && manager.isInteractive();
    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) BaseApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkConnected() {
        return isNetworkAvailable();
    }

    public static boolean isNetworkOk() {
        return isNetworkAvailable();
    }

    // ---- activity state ----

    public static boolean isInvalid(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    public static boolean isActivityDestroyed(Activity activity) {
        return isInvalid(activity);
    }

    public static boolean isActivityAlive(Activity activity) {
        return !isInvalid(activity);
    }

    public static boolean isActivityValid(Activity activity) {
        return !isInvalid(activity);
    }

    public static boolean isAlive(Activity activity) {
        return !isInvalid(activity);
    }

    /** The activity is alive and resumed. */
    public static boolean isForeground(Activity activity) {
        return !isInvalid(activity) && activity instanceof LifecycleOwner
                && ((LifecycleOwner) activity).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
    }

    // ---- permissions ----

    private static String storagePermission() {
        return Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    public static boolean hasStoragePermission(Context context) {
        return ContextCompat.checkSelfPermission(context, storagePermission()) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasPermission(Activity activity) {
        return hasStoragePermission(activity);
    }

    /** True when granted; otherwise the fragment asks for it with request code 1 (its onRequestPermissionsResult goes on). */
    public static boolean hasPermission(Fragment fragment) {
        if (hasStoragePermission(fragment.requireContext())) return true;
        fragment.requestPermissions(new String[]{storagePermission()}, 1);
        return false;
    }

    /** Asks for the storage permission, with request code 1. */
    public static void requestStoragePermission(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{storagePermission()}, 1);
    }

    /** True when granted; otherwise asks for it and returns false. */
    public static boolean checkStoragePermission(Activity activity) {
        if (hasStoragePermission(activity)) {
            return true;
        }
        requestStoragePermission(activity);
        return false;
    }

    // ---- geometry ----

    public static float distance(PointF a, PointF b) {
        return (float) Math.hypot(a.x - b.x, a.y - b.y);
    }

    public static float i(PointF a, PointF b) {
        return distance(a, b);
    }

    /** Ray casting: the point is inside when a ray from it crosses the edges an odd number of times. */
    public static boolean isPointInPolygon(PointF point, List points) {
        boolean inside = false;
        int n = points.size();
        for (int a = 0, b = n - 1; a < n; b = a++) {
            PointF p1 = (PointF) points.get(a);
            PointF p2 = (PointF) points.get(b);
            if ((p1.y > point.y) != (p2.y > point.y)
                    && point.x < (p2.x - p1.x) * (point.y - p1.y) / (p2.y - p1.y) + p1.x) {
                inside = !inside;
            }
        }
        return inside;
    }

    public static boolean u(PointF point, List points) {
        return isPointInPolygon(point, points);
    }

    // ---- images ----

    /** The image view's drawable when it is a bitmap, else null. */
    public static BitmapDrawable getBitmapDrawable(ImageView imageView) {
        Drawable drawable = imageView.getDrawable();
        return drawable instanceof BitmapDrawable ? (BitmapDrawable) drawable : null;
    }

    public static void loadAvatar(ImageView imageView) {
        PortraitLoader.INSTANCE.loadSelectedAvatar(imageView);
    }

    // ---- pages ----

    private static void startForResult(Object owner, Intent intent, int requestCode) {
        if (owner instanceof Fragment) {
            ((Fragment) owner).startActivityForResult(intent, requestCode);
        } else {
            ((Activity) owner).startActivityForResult(intent, requestCode);
        }
    }

    private static Context contextOf(Object owner) {
        return owner instanceof Fragment ? ((Fragment) owner).requireContext() : (Context) owner;
    }

    private static void startAnimated(Context context, int enterAnim, Intent intent, int exitAnim) {
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(enterAnim, exitAnim);
        }
    }

    public static void startActivityWithAnimation(Context context, int enterAnim, Intent intent, int exitAnim) {
        startAnimated(context, enterAnim, intent, exitAnim);
    }

    public static void startActivityWithAnim(Context context, int enterAnim, Intent intent, int exitAnim) {
        startAnimated(context, enterAnim, intent, exitAnim);
    }

    public static void startActivityAnimated(Context context, int enterAnim, Intent intent, int exitAnim) {
        startAnimated(context, enterAnim, intent, exitAnim);
    }

    public static void startWithTransition(Context context, int enterAnim, Intent intent, int exitAnim) {
        startAnimated(context, enterAnim, intent, exitAnim);
    }

    /** The subscription page, for a result, telling it where it was opened from. */
    public static Intent createSubscriptionIntent() {
        return new Intent(BaseApplication.instance, SubscriptionActivity.class);
    }

    private static void subscription(Object owner, int requestCode, String from) {
        Intent intent = new Intent(contextOf(owner), SubscriptionActivity.class).putExtra("intent_extra_from", from);
        startForResult(owner, intent, requestCode);
    }

    public static void openSubscription(Object owner, int requestCode, String from) {
        subscription(owner, requestCode, from);
    }

    public static void openVipPage(Object owner, int requestCode, String from) {
        subscription(owner, requestCode, from);
    }

    public static void startVipPageForResult(Object owner, int requestCode, String from) {
        subscription(owner, requestCode, from);
    }

    public static void launch(Object owner, int requestCode, String from) {
        subscription(owner, requestCode, from);
    }

    public static void showEntry(Object owner, int requestCode, String from) {
        subscription(owner, requestCode, from);
    }

    public static void showPaywall(Object owner, int requestCode, String from) {
        subscription(owner, requestCode, from);
    }

    public static void startAction(Object owner, int requestCode, String from) {
        subscription(owner, requestCode, from);
    }

    public static void trackDialog(Object owner, int requestCode, String from) {
        subscription(owner, requestCode, from);
    }

    /** The coin center, where coins are earned and bought (a sticker sheet's too-few-coins path). */
    public static void openCoinStore(Object owner, int requestCode, String from) {
        startForResult(owner, new Intent(contextOf(owner), mobi.elmerio.selvolix.coin.CoinCenterActivity.class).putExtra("from", from), requestCode);
    }

    public static void showAvatarLimit(Object owner, int requestCode, String from) {
        subscription(owner, requestCode, from);
    }

    public static void startWithRequestCode(Object owner, int requestCode, String from) {
        subscription(owner, requestCode, from);
    }

    public static void openDeferredLink(Object owner, int requestCode, String from) {
        subscription(owner, requestCode, from);
    }

    /** The diamond center, where diamonds are bought and exchanged for coins. */
    public static void openDiaCoinPage(Context context) {
        context.startActivity(new Intent(context, mobi.elmerio.selvolix.coin.diamond.DiamondCenterActivity.class).putExtra("from", "TitleBar"));
    }

    public static void openStore(Context context) {
        openDiaCoinPage(context);
    }

    /** The home screen on the given tab. */
    public static void openMainTab(Context context, String target, String from) {
        context.startActivity(new Intent(context, MainActivity.class).putExtra("target", target).putExtra("from", from)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    public static void openPage(Context context, String target, String from) {
        openMainTab(context, target, from);
    }

    /** The challenge list. */
    public static void openChallenge(Context context, String from) {
        context.startActivity(new Intent(context, ChallengeActivity.class).putExtra("from", from));
    }

    public static void launchChallenge(Context context, String from) {
        openChallenge(context, from);
    }

    /** One challenge's page, for a result. */
    public static void openChallenge(Activity activity, Object item, String from, int requestCode) {
        Intent intent = new Intent(activity, ChallengeTopicActivity.class)
                .putExtra("active_challenge_item", (Parcelable) item).putExtra("from", from);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void openChallengeDetail(Activity activity, Object item, String from, int requestCode) {
        openChallenge(activity, item, from, requestCode);
    }

    /** Picking a photo to enter the challenge with: the photo picker in its challenge mode (crop, then the challenge editor). */
    public static void startSelectImageActivity(Activity activity, Object item, int requestCode) {
        Intent intent = new Intent(activity, mobi.elmerio.selvolix.photoeditor.addbackground.photosystem.SelectBackgroundActivity.class)
                .putExtra("active_challenge_item", (Parcelable) item).putExtra("is_from_challenge", true);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startForChallenge(Activity activity, Object item, int requestCode) {
        startSelectImageActivity(activity, item, requestCode);
    }

    /**
     * The quick entrance's crop (the photo editor's save pages): CutPhotoActivity's quick-entrance branch submits the
     * cropped photo and returns its work_id and image_path; the category is left out when null.
     */
    public static void startCropActivity(Activity activity, String url, String category, boolean systemPhoto,
                                         String competitionId, int requestCode) {
        Intent intent = new Intent(activity, CutPhotoActivity.class).putExtra("image_url", url).putExtra("is_quick_entrance", true)
                .putExtra("is_system_photo", systemPhoto).putExtra("competition_id", competitionId);
        if (category != null) {
            intent.putExtra("category", category);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    public static void openCropPage(Activity activity, String url, String category, boolean systemPhoto,
                                    String competitionId, int requestCode) {
        startCropActivity(activity, url, category, systemPhoto, competitionId, requestCode);
    }

    /** Cropping a challenge photo again. */
    public static void startRecropForBackground(Activity activity, String url, Object item, boolean quickEntrance,
                                                boolean systemPhoto, int requestCode) {
        Intent intent = new Intent(activity, CutPhotoActivity.class).putExtra("image_url", url)
                .putExtra("active_challenge_item", (Parcelable) item)
                .putExtra("is_quick_entrance", quickEntrance).putExtra("is_system_photo", systemPhoto);
        activity.startActivityForResult(intent, requestCode);
    }

    /** A quick-entrance work's vote result: won or lost, paid once per work. */
    public static void openWorkResult(Activity activity, boolean isWin, String workId) {
        activity.startActivity(new Intent(activity, HandilyWorkVoteResultActivity.class).putExtra("is_win", isWin).putExtra("work_id", workId));
    }

    /**
     * The multi-face preview, marked with where the picture came from. Test group 2 picks one face
     * and makes it in the editor (its scanpage2/result2 events; the editor's originhome events are
     * for group 2), the others make an avatar of every face.
     */
    public static void startCameraForResult(Activity activity, Bundle extras, String fromKey, int requestCode) {
        Class<?> preview = app.avatar.render.AvatarUtils.getTestGroupLevel() == 2 ? FacialMultiSinglePreviewActivity.class : FacialMultiAllPreviewActivity.class;
        Intent intent = new Intent(activity, preview).putExtras(extras).putExtra(fromKey, true);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void launchForResultWithSource(Activity activity, Bundle extras, String fromKey, int requestCode) {
        startCameraForResult(activity, extras, fromKey, requestCode);
    }

    /** Gender selection before the avatars are made from the faces. */
    public static void startCreateAvatarForResult(Activity activity, Bundle extras, int requestCode) {
        activity.startActivityForResult(new Intent(activity, MultiSelectGenderActivity.class).putExtras(extras), requestCode);
    }

    public static void launchForResult(Activity activity, Bundle extras, int requestCode) {
        startCreateAvatarForResult(activity, extras, requestCode);
    }

    public static Intent createIntent(Context context, Class<?> cls, Bundle extras) {
        Intent intent = new Intent(context, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return intent;
    }

    /**
     * The edit entry with the given extras: the background picker, which opens the editor on the
     * picked image when IS_START_EDIT_PAGE is set and otherwise hands the image back.
     */
    public static Intent createEditIntent(Bundle extras) {
        return createIntent(extras);
    }

    /** The background picker (samples and device photos) with the given extras. */
    public static Intent createIntent(Bundle extras) {
        return createIntent(BaseApplication.instance, mobi.elmerio.selvolix.photoeditor.addbackground.photosystem.SelectBackgroundActivity.class, extras);
    }

    public static Intent buildEditIntent(Bundle extras) {
        return createEditIntent(extras);
    }

    public static Intent buildPhotoEditIntent(Bundle extras) {
        return createEditIntent(extras);
    }

    /** The photo editor on the given image. */
    public static Intent createEditIntent(Context context, String imageUrl, Bundle extras) {
        return createIntent(context, PhotoEditActivity.class, extras).putExtra("image_url", imageUrl);
    }

    public static Intent createEditIntentForImage(Context context, String imageUrl, Bundle extras) {
        return createEditIntent(context, imageUrl, extras);
    }

    public static Intent buildPhotoEditIntent(Context context, String imageUrl, Bundle extras) {
        return createEditIntent(context, imageUrl, extras);
    }

    public static Intent createPhotoEditIntent(Context context, String imageUrl, Bundle extras) {
        return createEditIntent(context, imageUrl, extras);
    }

    /** The share page of a saved work: "pose" or "photo". */
    public static Intent buildShareIntent(Context context, String imagePath, String contentPath, Bundle extras,
                                          String type, Parcelable workState) {
        return createIntent(context, WorkEditShareActivity.class, extras).putExtra("image_path", imagePath)
                .putExtra("KEY_CONTENT_PATH", contentPath).putExtra("handily_type", type)
                .putExtra("work_state_info", workState);
    }

    public static Intent buildPkActivityIntent(Context context, String imagePath, String contentPath, Bundle extras,
                                               String type, Parcelable workState) {
        return buildShareIntent(context, imagePath, contentPath, extras, type, workState);
    }

    /** A web page in the browser. */
    public static void openUrl(Context context, String url) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            // no app on the device opens this link
        }
    }

    public static void openLink(Context context, String url) {
        openUrl(context, url);
    }

    public static void openWebPage(Context context, String url) {
        openUrl(context, url);
    }

    /** The app's page in the store. */
    public static void openRatePage(Context context) {
        openUrl(context, "market://details?id=" + context.getPackageName());
    }

    // ---- the game screen's names (RenriMexActivity) ----

    /** The gender template of the avatar template config (AvatarUtils.findTemplate). */
    public static app.avatar2.AvatarPath buildClothesIndex(boolean isBoy, app.avatar2.AvatarFormat format) {
        return app.avatar.render.AvatarUtils.findTemplate(isBoy, format);
    }

    /** The avatar's layers of the given changed units (AvatarUtils.collectLayerUnits). */
    public static java.util.ArrayList<app.avatar3.AvatarUnitState> collectClothesUnits(java.util.Collection<?> units, app.clothes2.ClothesSelectionState avatar, app.avatar2.AvatarPath path, Object config, boolean flag) {
        java.util.ArrayList<app.clothes2.UnitSelection> list = new java.util.ArrayList<>();
        for (Object unit : units) {
            list.add((app.clothes2.UnitSelection) unit);
        }
        return app.avatar.render.AvatarUtils.collectLayerUnits(list, avatar, path, config, flag);
    }

    /**
     * The file a pose picture of an avatar is rendered to and read from: one per avatar look, pose
     * file and size (high quality apart), in the cache dir.
     */
    public static String buildCacheKey(app.privario.EditorViewHolder source, app.avatar3.ImageOptions options, boolean highQuality) {
        app.sticker.ui.AvatarRecord record = app.sticker.ui.AvatarDbMapper.INSTANCE.entityFromAvatarData((app.clothes2.ClothesSelectionState) source.titleBar);
        String key = record.unitsJson + record.clothesJson + record.clothesColorJson + record.unitClothesColorJson
                + source.root + options.width + "x" + options.height + (highQuality ? "hq" : "");
        return app.avatar.render.AvatarUtils.getTempFilePath(app.avatar.render.AvatarUtils.getHashedFileName(key));
    }

    /** A clothes unit's preview picture on the CDN (the white-edged icon). */
    public static String getRemotePreviewUrl(mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo unitInfo) {
        return app.avatar.render.AvatarUtils.getWhiteEdgeUrl(unitInfo);
    }
}
