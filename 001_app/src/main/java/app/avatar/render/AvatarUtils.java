package app.avatar.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.DisplayMetrics;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import app.avatar4.ScreenUtils;
import app.clothes2.ClothesSelectionState;
import app.di.BaseApplication;
import app.issue.IssueBridge;

/**
 * Shared avatar helpers: the app's folders and file names, bitmap and colour work, screen sizes,
 * and the avatar test group read from the remote config.
 */
public final class AvatarUtils {

    private AvatarUtils() {
    }

    // ---- screen ----

    /** The real screen width and height in pixels, filled by the camera preview the first time. */
    public static int failedLoads;
    public static int pendingLoads;

    /**
     * The group whose cells give unitType its style: its own group, or where it has none, the group whose cells set
     * its style (hair's, by the facialhair group).
     */
    public static app.feature.FeatureGroup findStyleGroup(app.clothes.ClothesListResult store, String unitType) {
        app.feature.FeatureGroup group = store == null ? null : store.findGroup(unitType);
        if (group == null && store != null) {
            for (app.feature.FeatureGroup style : store.styles) {
                for (app.feature.ClothesRef ref : style.affectedFeatures) {
                    if (ref.unitType.equals(unitType) && "style".equals(ref.unitFeature)) group = style;
                }
            }
        }
        return group;
    }

    /**
     * Whether the style picked in a face group (styleId, -1 for none) takes a colour: the cell of
     * that id in the group has hasColor. A unit without a group of its own (the hair the facialhair
     * group's cells also set) is looked up in the group that sets its style.
     */
    public static boolean isFeatureEnabled(int styleId, app.clothes.ClothesListResult store, String unitType) {
        app.feature.FeatureGroup group = findStyleGroup(store, unitType);
        if (group == null) return false;
        for (app.feature.FeatureCellInfo cell : group.items) {
            if (cell.id == styleId) return cell.hasColor;
        }
        return false;
    }

    /**
     * The layers of the avatar: one AvatarUnitState per unit of its gender template in the template
     * config (artStyleInfo, or else artStyle, an AvatarFormat), as buildLayerList gives them, with
     * the art-style config artStyleInfo, or else the registered one as UnitPreviewImageSource reads
     * it; null when neither is a template config.
     */
    public static java.util.List<app.avatar3.AvatarUnitState> buildTemplateList(ClothesSelectionState avatarInfo, Object artStyle, Object artStyleInfo) {
        Object config = artStyleInfo instanceof app.avatar2.AvatarFormat ? artStyleInfo : artStyle;
        if (!(config instanceof app.avatar2.AvatarFormat)) return null;
        return buildLayerList(avatarInfo, findTemplate(avatarInfo.isBoy(), (app.avatar2.AvatarFormat) config),
                artStyleInfo instanceof app.model2.ConfigHolder ? artStyleInfo : app.collect.MapUtils.fetchResult());
    }

    /**
     * The avatar's layers on a gender template (path): one AvatarUnitState per unit, at scale 1.
     * A unit the avatar has a selection for gets, as UnitPreviewImageSource builds them, its style
     * page, colour layer and default info from config (the art-style config holder the layers
     * download against); other units have none.
     */
    public static java.util.List<app.avatar3.AvatarUnitState> buildLayerList(ClothesSelectionState avatarInfo, app.avatar2.AvatarPath path, Object config) {
        app.model2.ConfigHolder styleMap = (app.model2.ConfigHolder) config;
        java.util.List<app.avatar3.AvatarUnitState> layers = new java.util.ArrayList<>();
        for (app.avatar2.PreviewTemplateItem unit : path.getUnits()) {
            app.clothes2.UnitSelection item = getOrCreateItem(unit.getUnitType(), avatarInfo);
            if (item == null) {
                layers.add(new app.avatar3.AvatarUnitState(avatarInfo, unit, null, null, null, 1f));
                continue;
            }
            app.model2.ItemInfo layerInfo = getLayerInfo(item, styleMap);
            applyVisionName(layerInfo, item, styleMap);
            layers.add(new app.avatar3.AvatarUnitState(avatarInfo, unit, getStyleInfo(item, styleMap), layerInfo, getItemDefaultInfo(item, styleMap), 1f));
        }
        return layers;
    }

    /** The avatar's gender template in the template config (AvatarPath.create). */
    public static app.avatar2.AvatarPath findTemplate(boolean isBoy, app.avatar2.AvatarFormat format) {
        return app.avatar2.AvatarPath.create(isBoy, format);
    }

    /** The avatar's layers on a template (buildLayerList), as a list the resource loader takes. */
    public static java.util.ArrayList<app.avatar3.AvatarUnitState> collectUnits(ClothesSelectionState avatarInfo, app.avatar2.AvatarPath path, Object config) {
        return new java.util.ArrayList<>(buildLayerList(avatarInfo, path, config));
    }

    /**
     * collectLayerUnits under the name the game's clothes loader calls it by, over the changed
     * units it collected (the values of its change map; units left null are skipped).
     */
    public static java.util.ArrayList<app.avatar3.AvatarUnitState> buildItemList(java.util.Collection<?> units, ClothesSelectionState avatarInfo, app.avatar2.AvatarPath path, Object config, boolean flag) {
        java.util.List<app.clothes2.UnitSelection> list = new java.util.ArrayList<>();
        for (Object unit : units) {
            if (unit != null) list.add((app.clothes2.UnitSelection) unit);
        }
        return collectLayerUnits(list, avatarInfo, path, config, flag);
    }

    /**
     * The layers of the given units only: the template's layers whose unit type is one of theirs
     * (the flag is not read).
     */
    public static java.util.ArrayList<app.avatar3.AvatarUnitState> collectLayerUnits(java.util.List<app.clothes2.UnitSelection> units, ClothesSelectionState avatarInfo, app.avatar2.AvatarPath path, Object config, boolean flag) {
        java.util.Set<String> types = new java.util.HashSet<>();
        for (app.clothes2.UnitSelection unit : units) {
            types.add(unit.getUnitType());
        }
        java.util.ArrayList<app.avatar3.AvatarUnitState> layers = new java.util.ArrayList<>();
        for (app.avatar3.AvatarUnitState layer : buildLayerList(avatarInfo, path, config)) {
            if (types.contains(layer.getUnitType())) {
                layers.add(layer);
            }
        }
        return layers;
    }

    /**
     * The avatar's face colour (a hex string): the icon of the face colour cell its face unit
     * selects in the feature config; "" when there is none.
     */
    public static String getFaceName(ClothesSelectionState avatarInfo, app.clothes.ClothesListResult config) {
        if (avatarInfo == null || config == null || avatarInfo.getUnitMap() == null) return "";
        app.clothes2.UnitSelection face = avatarInfo.getUnitMap().get("face");
        app.feature.FeatureGroup colors = config.colors.get("face");
        if (face == null || colors == null) return "";
        app.feature.FeatureCellInfo cell = colors.itemMap.get(face.getColorId());
        return cell == null || cell.icon == null ? "" : cell.icon;
    }

    /** Makes sure the avatar config holder (the gender config loaders) exists before use. */
    public static void ensureInitialized() {
        app.privario.EditorViewHolder.getInstance();
    }

    public static int dpToPx(int dp) {
        return ScreenUtils.dpToPx(dp);
    }

    public static float dpToPx(float dp) {
        return ScreenUtils.dpToPx(dp);
    }

    public static int getScreenWidth() {
        return ScreenUtils.getScreenWidth();
    }

    public static int getScreenHeight() {
        return ScreenUtils.getScreenHeight();
    }

    /** The full screen height, system bars included. */
    public static int getScreenRealHeight() {
        if (pendingLoads == 0) {
            DisplayMetrics metrics = new DisplayMetrics();
            BaseApplication.instance.getSystemService(android.view.WindowManager.class).getDefaultDisplay().getRealMetrics(metrics);
            failedLoads = metrics.widthPixels;
            pendingLoads = metrics.heightPixels;
        }
        return pendingLoads;
    }

    public static float getScreenDensity() {
        return BaseApplication.instance.getResources().getDisplayMetrics().density;
    }

    public static int getStatusBarHeight() {
        return ScreenUtils.getStatusBarHeight();
    }

    public static int statusBarHeight() {
        return ScreenUtils.getStatusBarHeight();
    }

    /** The decoration canvas: the screen width, and a 4:5 height. */
    public static int getCanvasWidth() {
        return getScreenWidth();
    }

    public static int getCanvasHeight() {
        return getScreenWidth() * 5 / 4;
    }

    // ---- folders and files ----

    public static String getAppDataDir() {
        return BaseApplication.instance.getFilesDir().getAbsolutePath();
    }

    /** The app's own folder, where avatars, stickers and photos are kept. */
    public static String getSelvolixDir() {
        File dir = new File(getAppDataDir(), "selvolix");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /** The data folder of this app version, ending with a separator. */
    public static String getVersionedDataDir() {
        String version = ScreenUtils.getVersionName(BaseApplication.instance);
        File dir = new File(getAppDataDir(), "data_" + version);
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    public static String getTempFilePath(String name) {
        return new File(BaseApplication.instance.getCacheDir(), name).getAbsolutePath();
    }

    /** The folder of one avatar. */
    public static String getSubDir(String uuid) {
        return getSelvolixDir() + File.separator + uuid;
    }

    /** A folder inside an avatar's folder, created when missing, ending with a separator. */
    public static String getOrCreateDir(String uuid, String name) {
        File dir = new File(getSubDir(uuid), name);
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    /** Where an avatar's saved pictures go. */
    public static String getDstDir(ClothesSelectionState avatarInfo) {
        return getOrCreateDir(String.valueOf(avatarInfo.getAvatarName()), "st_" + avatarInfo.getCreatedAt());
    }

    /** The avatar's portrait picture, or its large version. */
    public static String getPatoImagePath(String avatarName, long createdAt, boolean large) {
        return getOrCreateDir(String.valueOf(avatarName), "st_" + createdAt) + (large ? "pato_large.png" : "pato.png");
    }

    public static String getPatoItemPath(ClothesSelectionState avatarInfo) {
        return getPatoImagePath(avatarInfo.getAvatarName(), avatarInfo.getCreatedAt(), true);
    }

    /** The stored name of an art-style file: its hashed name (getHashedFileName). */
    public static String getEncryptFileName(String name) {
        return getHashedFileName(name);
    }

    /** The MD5 of the key in hex, used as a cache file name. */
    public static String getHashedFileName(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(key).getBytes());
            return String.format(Locale.ROOT, "%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            return String.valueOf(String.valueOf(key).hashCode());
        }
    }

    public static String getFileNameFromPath(String path) {
        return path == null ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    public static String stripExtension(String name) {
        if (name == null) {
            return null;
        }
        int dot = name.lastIndexOf('.');
        return dot < 0 ? name : name.substring(0, dot);
    }

    public static String getFileNameWithoutSuffix(String path) {
        return stripExtension(getFileNameFromPath(path));
    }

    public static String getFileNameWithOutSuffix(String path) {
        return getFileNameWithoutSuffix(path);
    }

    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    /**
     * Copies source over destination (Kotlin's File.copyTo, parent folders made as needed); its
     * IOException is not declared, so callers such as the push worker need no catch for it.
     */
    public static void copyFile(File source, File destination) {
        kotlin.io.FilesKt.copyTo(source, destination, true, 8192);
    }

    /** Copies the file unless the destination already exists; false when the copy failed. */
    public static boolean copyFileIfAbsent(String source, String destination) {
        File target = new File(destination);
        if (target.exists()) {
            return true;
        }
        try {
            copyFile(new File(source), target);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Deletes a file, or a folder with everything in it. */
    public static boolean deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }

    /** Empties a folder, keeping the folder itself. */
    public static void deleteDirContents(String path) {
        File[] children = new File(path).listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
    }

    // ---- bitmaps ----

    public static boolean saveBitmapPng(Bitmap bitmap, File file, int quality) {
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, quality, out);
        } catch (IOException e) {
            return false;
        }
    }

    public static Bitmap loadAssetBitmap(String path) {
        try (InputStream in = BaseApplication.instance.getAssets().open(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    /** The bitmap scaled into a width x height picture with rounded corners of the given radius. */
    public static Bitmap cropCircle(Bitmap source, int width, int height, float radius) {
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        RectF rect = new RectF(0, 0, width, height);
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(source, null, rect, paint);
        return output;
    }

    /** A circle of the given diameter cut from the source, its top-left at (left, top). */
    public static Bitmap cropCircle(Bitmap source, float left, float top, float diameter) {
        int size = Math.round(diameter);
        if (size <= 0) {
            return null;
        }
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(source, -left, -top, paint);
        return output;
    }

    /** The second bitmap drawn over the first, scaled to its size. */
    public static Bitmap mergeBitmaps(Bitmap background, Bitmap foreground) {
        Bitmap output = background.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(output);
        if (foreground != null) canvas.drawBitmap(foreground, null, new RectF(0, 0, output.getWidth(), output.getHeight()), null);
        return output;
    }

    /** The bitmap on a solid background of the given colour, such as "#FFFFFF". */
    public static Bitmap withBackgroundColor(Bitmap bitmap, String color) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        canvas.drawColor(parseHexColor(color));
        canvas.drawBitmap(bitmap, 0, 0, null);
        return output;
    }

    /** The bitmap drawn over a background of the given colour. */
    public static Bitmap withBackgroundColor(Bitmap bitmap, int color) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        canvas.drawColor(color);
        canvas.drawBitmap(bitmap, 0, 0, null);
        return output;
    }

    // ---- colours ----

    public static int parseHexColor(String color) {
        return Color.parseColor(color.startsWith("#") ? color : "#" + color);
    }

    public static String colorToHexString(int color) {
        return String.format(Locale.ROOT, "#%06X", 0xFFFFFF & color);
    }

    /** The colour with its hue turned, and its saturation and value moved, each kept in range. */
    public static int adjustHsvColor(float hue, float saturation, float value, int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[0] = ((hsv[0] + hue) % 360f + 360f) % 360f;
        hsv[1] = Math.max(0f, Math.min(1f, hsv[1] + saturation));
        hsv[2] = Math.max(0f, Math.min(1f, hsv[2] + value));
        return Color.HSVToColor(Color.alpha(color), hsv);
    }

    public static String getShadowColor(String color) {
        return colorToHexString(adjustHsvColor(-5.0f, 0.1f, -0.55f, parseHexColor(color)));
    }

    public static String getDarkShadowColor(String color) {
        return colorToHexString(adjustHsvColor(-10.0f, 0.1f, -0.55f, parseHexColor(color)));
    }

    public static String getLightShadowColor(String color) {
        return colorToHexString(adjustHsvColor(-7.0f, 0.07f, -0.15f, parseHexColor(color)));
    }

    // ---- the avatar test group ----

    /** Set once the test group has been read, so later readers skip the remote lookup. */
    public static boolean remoteConfigFetched;
    public static boolean isRemoteConfigFetched;
    public static boolean sRemoteConfigFetched;
    public static String imageId;

    /** "TestGroup1" (the control group) to "TestGroup7"; the control group while IssueBridge is off. */
    public static String getTestGroup() {
        if (!IssueBridge.enabled) {
            return "TestGroup1";
        }
        remoteConfigFetched = true;
        return IssueBridge.INSTANCE.getStringFromIssue("issue-84rt02f3m", "testgroup", "TestGroup1");
    }

    /** The number of the test group, 1 for the control group. */
    public static int getTestGroupLevel() {
        String digits = getTestGroup().replaceAll("\\D", "");
        return digits.isEmpty() ? 1 : Integer.parseInt(digits);
    }

    /** True outside the control group. */
    public static boolean isTestGroupEnabled() {
        return getTestGroupLevel() != 1;
    }

    public static boolean initTestGroupFeature() {
        return isTestGroupEnabled();
    }

    public static boolean isInNewFlowGroup() {
        return isTestGroupEnabled();
    }

    public static boolean isInAdvancedTestGroup() {
        return isTestGroupEnabled();
    }

    public static boolean useGalleryFragment() {
        return isTestGroupEnabled();
    }

    public static boolean isOptionAvailable() {
        return isTestGroupEnabled();
    }

    public static boolean isContentPushOptEnabled() {
        return isTestGroupEnabled();
    }

    public static void reportTestGroupEvent(String event) {
        IssueBridge.INSTANCE.logValue("issue-84rt02f3m", event, null);
    }

    /** The answer to the "do you like your avatar" question. */
    public static void sendFeedback(String answer) {
        IssueBridge.INSTANCE.logValue("issue-84rt02f3m", "feedback_" + answer, null);
    }

    // ---- small helpers ----

    public static String formatMessage(String template, Object... args) {
        return String.format(Locale.ROOT, template, args);
    }

    public static void saveAvatarToBundle(Parcelable avatarInfo, Bundle bundle, String key) {
        bundle.putParcelable(key, avatarInfo);
    }

    /** Keeps an avatar in a saved-state bundle as the fields of its database record. */
    public static void saveAvatarToBundle(ClothesSelectionState avatarInfo, Bundle bundle, String key) {
        if (avatarInfo == null) {
            return;
        }
        app.sticker.ui.AvatarRecord record = app.sticker.ui.AvatarDbMapper.INSTANCE.entityFromAvatarData(avatarInfo);
        Bundle fields = new Bundle();
        fields.putString("uuid", record.uuid);
        fields.putInt("style", record.style);
        fields.putInt("gender", record.gender);
        fields.putLong("updateTime", record.updateTime);
        fields.putString("unitsJson", record.unitsJson);
        fields.putString("clothesJson", record.clothesJson);
        fields.putLong("selectedTime", record.selectedTime);
        fields.putString("clothesColorJson", record.clothesColorJson);
        fields.putString("unitClothesColorJson", record.unitClothesColorJson);
        bundle.putBundle(key, fields);
    }

    /** The avatar saveAvatarToBundle kept under key, or null. */
    public static ClothesSelectionState readAvatarFromBundle(Bundle bundle, String key) {
        Bundle fields = bundle == null ? null : bundle.getBundle(key);
        if (fields == null) {
            return null;
        }
        app.sticker.ui.AvatarRecord record = new app.sticker.ui.AvatarRecord();
        record.uuid = fields.getString("uuid");
        record.style = fields.getInt("style");
        record.gender = fields.getInt("gender");
        record.updateTime = fields.getLong("updateTime");
        record.unitsJson = fields.getString("unitsJson");
        record.clothesJson = fields.getString("clothesJson");
        record.selectedTime = fields.getLong("selectedTime");
        record.clothesColorJson = fields.getString("clothesColorJson");
        record.unitClothesColorJson = fields.getString("unitClothesColorJson");
        return app.sticker.ui.AvatarDbMapper.INSTANCE.avatarDataFromEntity(record);
    }

    /**
     * The avatar an editor screen works on: after a re-creation the current and starting states
     * kept in savedState; else the stored avatar the intent's "UUID" names; else for a new avatar
     * ("is_new") the default avatar of the "is_boy_gender" gender; else the selected
     * avatar. The listener gets (current, starting), the starting state null when it is the same.
     */
    public static void loadAvatarFromIntent(android.app.Activity activity, Bundle savedState, app.clothes.ui2.DisposableListener listener) {
        ClothesSelectionState current = readAvatarFromBundle(savedState, "KEY_CURRENT_AVATAR_BUNDLE");
        if (current != null) {
            listener.onResult(current, readAvatarFromBundle(savedState, "KEY_RAW_AVATAR_BUNDLE"));
            return;
        }
        android.content.Intent intent = activity.getIntent();
        String uuid = intent == null ? null : intent.getStringExtra("UUID");
        // A new avatar starts from the default avatar of the gender picked before (SelectGenderActivity),
        // or, after a face scan (is_from_camera), from the avatar the scan built (EditorViewHolder.bottomBar).
        if (uuid == null && intent.getBooleanExtra("is_new", false)) {
            boolean isBoy = intent.getBooleanExtra("is_boy_gender", false);
            Object scanned = app.privario.EditorViewHolder.getInstance().bottomBar;
            Object defaults = intent.getBooleanExtra("is_from_camera", false) && scanned instanceof ClothesSelectionState ? scanned
                    : ((lazy.AbstractLoader) app.privario.EditorViewHolder.getInstance().getDataSource(isBoy).resultTask).getValue();
            listener.onResult(ClothesSelectionState.copy((ClothesSelectionState) defaults), null);
            return;
        }
        app.sticker.ui.AvatarRecord record = uuid != null
                ? app.sticker.ui.AvatarRepository.getAvatar(uuid)
                : app.sticker.ui.AvatarRepository.getSelectedAvatar();
        listener.onResult(app.sticker.ui.AvatarDbMapper.INSTANCE.avatarDataFromEntity(record), null);
    }

    // ---- exported pictures ----

    /** The file of an exported picture: in the avatar's folder unless an output folder is set. */
    public static String buildImagePath(ExportParams params) {
        String dir = params.outputPath != null
                ? getSelvolixDir() + File.separator + params.outputPath + File.separator
                : getOrCreateDir(String.valueOf(params.uuid), "st_" + params.createdAt);
        new File(dir).mkdirs();
        StringBuilder name = new StringBuilder(String.valueOf(params.name));
        if (params.isPreview) {
            name.append("_preview");
        }
        if (params.variant != null && !params.variant.isEmpty()) {
            name.append('_').append(params.variant);
        }
        return dir + name + (params.animated ? ".gif" : ".png");
    }

    public static String getCacheFilePath(ExportParams params) {
        return buildImagePath(params);
    }

    /**
     * The file a sticker or pose request (EditorViewHolder variant 5: the avatar in titleBar, the
     * yaml name in root) is rendered to: the yaml name in the avatar's folder, the canvas size as
     * the variant.
     */
    public static String buildImagePath(app.privario.EditorViewHolder request, app.avatar3.ImageOptions options, boolean preview) {
        ClothesSelectionState avatar = (ClothesSelectionState) request.titleBar;
        ExportParams params = new ExportParams(stripExtension((String) request.root), avatar.getAvatarName(), avatar.getCreatedAt());
        params.setDefault(preview);
        params.setVariant(options.width + "x" + options.height);
        return buildImagePath(params);
    }

    /** buildImagePath of a sticker or pose request, under the name the item loaders use. */
    public static String getItemImagePath(app.privario.EditorViewHolder request, app.avatar3.ImageOptions options, boolean preview) {
        return buildImagePath(request, options, preview);
    }

    /**
     * Renders a sticker or pose request (EditorViewHolder variant 5) to options.outputPath as a png:
     * the avatar's layers on the request's own template (its yaml), or else on the art style templates
     * of the editor's format loader, drawn by
     * AvatarRenderer with the face feature config of its gender. An unset canvas size is 600 by 600.
     * Writes nothing when cancelled or when nothing could be drawn, so the caller's file check fails.
     */
    /** createImage under the name the clothes preview uses. */
    public static void renderToFile(app.privario.EditorViewHolder request, app.avatar3.ImageOptions options) {
        createImage(request, options);
    }

    public static void createImage(app.privario.EditorViewHolder request, app.avatar3.ImageOptions options) {
        ClothesSelectionState avatar = (ClothesSelectionState) request.titleBar;
        if (avatar == null || options.outputPath == null) return;
        app.privario.EditorViewHolder holder = app.privario.EditorViewHolder.getInstance();
        java.util.concurrent.CountDownLatch latch = new java.util.concurrent.CountDownLatch(1);
        Object[] format = new Object[1];
        holder.getRepositories().getFormatLoader().load(value -> {
            format[0] = value;
            latch.countDown();
        });
        try {
            latch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return;
        }
        // The sticker's or pose's own template (the yaml the request names) places the avatar's
        // layers; without one they take the avatar's template. An emotion (options.emotionSource)
        // sets the state its units are drawn in there: the face with the expression's eyes and mouth.
        Object template = new app.core.EmojiLazyInitializer(request, 0).invoke();
        java.util.List<app.avatar3.AvatarUnitState> layers = buildTemplateList(avatar, format[0],
                withEmotion(template != null ? template : format[0], loadEmotion(options.emotionSource)));
        if (layers == null || options.cancelled) return;
        if (options.width == 0 || options.height == 0) options.configure(options.scale, 600, 600);
        app.coin.ui.CoinPresenter renderRequest = new app.coin.ui.CoinPresenter(20);
        renderRequest.setParts(layers);
        renderRequest.binding = holder.getResources(avatar.isBoy()).getFeatures().getData();
        Bitmap bitmap = AvatarRenderer.renderAvatar(renderRequest, options, options.scale);
        if (bitmap == null || options.cancelled) return;
        // Written beside and moved into place whole, so another load of the same picture (the pose
        // screen and its row) that finds the file never reads one still being written.
        File part = new File(options.outputPath + "." + Thread.currentThread().getId() + ".part");
        if (!saveBitmapPng(bitmap, part, 100)) {
            part.delete();
            return;
        }
        part.renameTo(new File(options.outputPath));
    }

    /**
     * The expression of an emotion source (ImageOptions.emotionSource: a CrossProcessLock of the emotion's yaml url
     * and the path it is kept at, StickerSourceFactory.getEmtoYamlPath): the yaml's avatar templates, whose units
     * name the state a pose's unit of the same type is drawn in. The yaml is fetched to its path the first time
     * (a file:///android_asset/ url from the assets); null when there is no source or its yaml can't be had.
     */
    static app.avatar2.AvatarFormat loadEmotion(Object emotionSource) {
        if (!(emotionSource instanceof app.util3.CrossProcessLock)) return null;
        Object url = ((app.util3.CrossProcessLock) emotionSource).getB();
        Object path = ((app.util3.CrossProcessLock) emotionSource).getC();
        if (!(url instanceof String) || ((String) url).isEmpty() || !(path instanceof String)) return null;
        File file = new File((String) path);
        if (!file.exists()) {
            String asset = "file:///android_asset/";
            File part = new File(path + "." + Thread.currentThread().getId() + ".part");
            part.getParentFile().mkdirs();
            try (InputStream input = ((String) url).startsWith(asset)
                    ? BaseApplication.instance.getAssets().open(((String) url).substring(asset.length()))
                    : new java.net.URL((String) url).openStream();
                 OutputStream output = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = input.read(buffer)) > 0; ) output.write(buffer, 0, n);
            } catch (IOException e) {
                part.delete();
                return null;
            }
            part.renameTo(file);
        }
        java.util.Map<?, ?> yaml = app.push.YamlLoader.loadMap(BaseApplication.instance, (String) path, false);
        return yaml == null ? null : app.core.EmojiLazyInitializer.templates(yaml);
    }

    /**
     * The templates with the emotion's expression: each template's units whose type the emotion's template of the
     * same name has take its vision and state (copies; the templates given are left as they are). Without an
     * emotion, or when the templates are no template config, they are returned as they are.
     */
    static Object withEmotion(Object templates, app.avatar2.AvatarFormat emotion) {
        if (emotion == null || !(templates instanceof app.avatar2.AvatarFormat)) return templates;
        app.avatar2.AvatarFormat result = new app.avatar2.AvatarFormat();
        result.setAvatars(new java.util.HashMap<>());
        for (java.util.Map.Entry<String, app.avatar2.AvatarPath> entry : ((app.avatar2.AvatarFormat) templates).getTemplates().entrySet()) {
            app.avatar2.AvatarPath expression = emotion.getTemplates().getOrDefault(entry.getKey(), new app.avatar2.AvatarPath());
            java.util.List<app.avatar2.PreviewTemplateItem> units = new java.util.ArrayList<>();
            for (app.avatar2.PreviewTemplateItem unit : entry.getValue().getUnits()) {
                for (app.avatar2.PreviewTemplateItem state : expression.getUnits()) {
                    if (state.getUnitType().equals(unit.getUnitType())) {
                        unit = app.sticker.source.UnitPreviewImageSource.copyUnitInfo(unit);
                        unit.setUnitVision(state.getUnitVision());
                        unit.setUnitState(state.getUnitState());
                    }
                }
                units.add(unit);
            }
            app.avatar2.AvatarPath path = new app.avatar2.AvatarPath();
            path.setUnits(units);
            result.getAvatars().put(entry.getKey(), path);
        }
        return result;
    }

    // ---- resources and data ----

    /** The drawable of that name in the app's resources, 0 when there is none. */
    public static int getDrawableResId(String name) {
        Context context = BaseApplication.instance;
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /** Equal values, or both null. */
    public static boolean isSame(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /**
     * The path of a render resource by its label: in assets the label itself; otherwise its stored
     * (hashed) file in the versioned data folder.
     */
    public static String getResourcePath(String label, boolean fromAssets) {
        return fromAssets ? label : getVersionedDataDir() + getHashedFileName(label);
    }

    /**
     * The readable stream of a resource file. Nothing in this tree says how the shipped files are
     * enciphered, and the assets shipped here are plain, so the stream is passed through unchanged.
     */
    public static InputStream decryptStream(InputStream stream, String path) {
        return stream;
    }

    /**
     * The bitmap tinted with the part's first colour (colour A) through the given blend mode,
     * keeping the bitmap's own shape (alpha); unchanged when there is no colour.
     */
    public static Bitmap applyColorTint(Bitmap bitmap, app.model2.ItemInfo colors, PorterDuff.Mode mode) {
        String color = colors == null ? null : colors.getColorA();
        if (bitmap == null || color == null || color.isEmpty()) return bitmap;
        Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new android.graphics.PorterDuffColorFilter(Color.parseColor(color), mode));
        canvas.drawBitmap(bitmap, 0f, 0f, paint);
        Paint mask = new Paint();
        mask.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(bitmap, 0f, 0f, mask);
        return out;
    }

    /** A zlib-compressed stream, read decompressed. */
    public static InputStream inflateBytes(InputStream stream) {
        return new java.util.zip.InflaterInputStream(stream);
    }

    /** Built-in items have the id -1. */
    public static boolean isCommonId(int id) {
        return id == -1;
    }

    public static boolean isCommonId(String id) {
        return "-1".equals(id);
    }

    public static String getClothesUrl(mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo unitInfo) {
        return getPatoUrl(unitInfo.icon);
    }

    /** A reward's clothes category as shown under its image: the category's name, or the group type when it has none. */
    public static String getClothesCategoryLabel(android.content.Context context, String category,
            mobi.elmerio.selvolix.pk.challenge.data.ChallengeRewardClothesItemData item) {
        String name = app.avatar.tracking.AvatarTracker.Companion.mapCategoryName(category);
        return name != null ? name : category;
    }

    // ---- composed backgrounds ----

    private static String backgroundCacheFile(String kind, String... parts) {
        StringBuilder key = new StringBuilder(kind);
        for (String part : parts) {
            key.append('|').append(part);
        }
        File dir = new File(getSelvolixDir(), "background");
        dir.mkdirs();
        return new File(dir, kind + "_" + getHashedFileName(key.toString()) + ".png").getAbsolutePath();
    }

    /** The cached picture of a background with one decoration on it; an empty name means none. */
    public static String getBgCacheFilePath(String background, String decoration) {
        return backgroundCacheFile("bg", background, decoration);
    }

    public static String getBackgroundPath(String background, String decoration) {
        return getBgCacheFilePath(background, decoration);
    }

    /** The cached picture of a room: wall, floor and the two corner props. */
    public static String getDecoration2CacheFilePath(String wall, String floor, String topRight, String bottomLeft) {
        return backgroundCacheFile("room", wall, floor, topRight, bottomLeft);
    }

    public static String buildBackgroundFilePath(String wall, String floor, String topRight, String bottomLeft) {
        return getDecoration2CacheFilePath(wall, floor, topRight, bottomLeft);
    }

    // ---- the CDN ----

    public static String getPatoUrl(String icon) {
        return System.getProperty("selvolix.cdn.url", "http://cdn.example") + "/res/pato/" + icon;
    }

    public static String getWhiteEdgeUrl(String icon) {
        return System.getProperty("selvolix.cdn.url", "http://cdn.example") + "/res/pato/whiteedge/" + icon;
    }

    public static String getWhiteEdgeUrl(mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo unitInfo) {
        return getWhiteEdgeUrl(unitInfo.icon);
    }

    /** A clothes unit's catalog icon (the outfit picker's cart cells). */
    public static String getClothesIconUrl(mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo unitInfo) {
        return getPatoUrl(unitInfo.icon);
    }

    public static String getLargePreUrl(String name) {
        return System.getProperty("selvolix.cdn.url", "http://cdn.example") + "/res/pato/pro_preview/" + name;
    }

    public static String getLargePreUrl(mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo unitInfo) {
        return getLargePreUrl(unitInfo.icon);
    }

    /**
     * The reward rows of one challenge round (a work's reward list): coins, VIP days and each
     * clothes item, in that order, each with its claim id and whether it is already claimed. The
     * claim id is the round's id from extraParams (keyed by roundKey) or workId_roundKey, then the
     * reward type (and clothes id), as RewardClaimStore keeps claimed ids.
     */
    public static java.util.List<app.briritro.BririTroItem> buildRewardItems(Context context,
            mobi.elmerio.selvolix.pk.challenge.data.ChallengeRewardRoundData round, String workId,
            String roundKey, java.util.HashMap<String, String> extraParams) {
        java.util.ArrayList<app.briritro.BririTroItem> items = new java.util.ArrayList<>();
        if (round == null) {
            return items;
        }
        String base = extraParams != null && extraParams.get(roundKey) != null ? extraParams.get(roundKey) : workId + "_" + roundKey;
        String roundTitle = round.getTitle();
        if (round.getCoins() > 0) {
            String uid = base + "_coin";
            items.add(new app.briritro.BririTroItem(uid, "coin", "coin", round.getCoins(),
                    reward.RewardClaimStore.INSTANCE.getClaimedCoinItemIds().contains(uid), roundTitle, ""));
        }
        if (round.getVip() > 0) {
            String uid = base + "_vip";
            items.add(new app.briritro.BririTroItem(uid, "vip", "vip", round.getVip(),
                    reward.RewardClaimStore.INSTANCE.getClaimedVIPItemIds().contains(uid), roundTitle, ""));
        }
        if (round.getClothesList() != null) {
            for (mobi.elmerio.selvolix.pk.challenge.data.ChallengeRewardClothesItemData clothes : round.getClothesList()) {
                String uid = base + "_" + clothes.getClothesType() + "_" + clothes.getClothesId();
                items.add(new app.briritro.BririTroItem(uid, clothes.getClothesType(), clothes.getClothesType(), clothes.getClothesId(),
                        reward.RewardClaimStore.INSTANCE.isClothesUnlocked(clothes.getClothesType(), clothes.getClothesId()), roundTitle, ""));
            }
        }
        return items;
    }

    /**
     * The avatar's selection for a layer's unit type; a right-side unit copied from its left one
     * (UnitPreviewImageSource) takes the left selection when it has none of its own. Null when the
     * avatar has neither.
     */
    public static app.clothes2.UnitSelection getOrCreateItem(String unitType, ClothesSelectionState avatarInfo) {
        if (avatarInfo == null || avatarInfo.getUnitMap() == null || unitType == null) return null;
        app.clothes2.UnitSelection item = avatarInfo.getUnitMap().get(unitType);
        if (item == null && unitType.contains("right")) {
            item = avatarInfo.getUnitMap().get(unitType.replace("right", "left"));
        }
        return item;
    }

    /** The style page of the selection in the art-style config: its unit type's entry at its style id. */
    public static app.model2.PageData getStyleInfo(app.clothes2.UnitSelection item, app.model2.ConfigHolder config) {
        app.model2.ChannelBundle bundle = config == null || config.entries == null ? null : config.entries.get(item.getUnitType());
        if (bundle == null || bundle.videos == null) return null;
        return bundle.videos.get(item.getStyleId());
    }

    /** The colour layer of the selection: its unit type's entry at its colour id. */
    public static app.model2.ItemInfo getLayerInfo(app.clothes2.UnitSelection item, app.model2.ConfigHolder config) {
        app.model2.ChannelBundle bundle = config == null || config.entries == null ? null : config.entries.get(item.getUnitType());
        if (bundle == null || bundle.articles == null) return null;
        Object layer = bundle.articles.get(item.getColorId());
        return layer instanceof app.model2.ItemInfo ? (app.model2.ItemInfo) layer : null;
    }

    /** The unit type's default style info (its art-style entry's info). */
    public static app.model2.ItemInfo getItemDefaultInfo(app.clothes2.UnitSelection item, app.model2.ConfigHolder config) {
        app.model2.ChannelBundle bundle = config == null || config.entries == null ? null : config.entries.get(item.getUnitType());
        return bundle == null ? null : bundle.info;
    }

    /** Fills the colour layer's missing values from the unit type's default style info. */
    public static void applyVisionName(app.model2.ItemInfo layerInfo, app.clothes2.UnitSelection item, app.model2.ConfigHolder config) {
        app.model2.ItemInfo defaults = getItemDefaultInfo(item, config);
        if (layerInfo == null || defaults == null) return;
        if (layerInfo.title == null) layerInfo.title = defaults.title;
        if (layerInfo.author == null) layerInfo.author = defaults.author;
        if (layerInfo.coverUrl == null) layerInfo.coverUrl = defaults.coverUrl;
        if (layerInfo.summary == null) layerInfo.summary = defaults.summary;
        if (layerInfo.link == null) layerInfo.link = defaults.link;
    }
    /**
     * Reads a YAML list config from the assets (fromAssets) or from a downloaded file; a file that
     * can't be read, or whose top level is not a list, gives null.
     */
    public static java.util.List<?> loadListConfig(Context context, String path, boolean fromAssets) {
        try (InputStream input = fromAssets ? context.getAssets().open(path) : new FileInputStream(path)) {
            Object loaded = new org.yaml.snakeyaml.Yaml(new org.yaml.snakeyaml.constructor.SafeConstructor(new org.yaml.snakeyaml.LoaderOptions())).load(input);
            return loaded instanceof java.util.List ? (java.util.List<?>) loaded : null;
        } catch (IOException | org.yaml.snakeyaml.error.YAMLException e) {
            return null;
        }
    }

    /** Opens the clothes data file at path as UTF-8 text; a missing file gives null. */
    public static java.io.BufferedReader openEncryptedFile(String path) {
        try {
            return new java.io.BufferedReader(new java.io.InputStreamReader(new FileInputStream(path), java.nio.charset.StandardCharsets.UTF_8));
        } catch (IOException e) {
            return null;
        }
    }
}
