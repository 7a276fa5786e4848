/*
 * Shows a live preview from the android.hardware.Camera API on a SurfaceView and picks a front- or
 * back-facing device when constructed. The surface callbacks drive the camera lifecycle: creation
 * opens the camera and binds it to the surface, a change configures preview and picture sizes,
 * sets the display rotation and starts preview, and destruction stops and releases it. Screen size
 * is cached in two static AvatarUtils fields that configureCamera fills on first use. switchCamera
 * moves to the next camera id and runs open, configure and start itself. correctBitmapOrientation
 * rotates and mirrors captured images to match the sensor.
 */
package app.avatar7;

import sorting.ItemComparator;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.hardware.Camera;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.view.WindowManager;

import app.avatar.render.AvatarUtils;
import app.utils.TextFilterUtils;

import com.google.firebase.messaging.j_2;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    public int cameraId;
    public Camera camera;
    public SurfaceHolder holder;

    public CameraPreview(Context context) {
        super(context);
    }

    /**
     * Keeps the last camera index whose facing matches the request (1 front, 0 back); if no camera
     * matches, cameraId stays 0.
     */
    public CameraPreview(Context context, boolean isFront) {
        super(context);
        SurfaceHolder holder2 = getHolder();
        this.holder = holder2;
        holder2.setFormat(-2);
        this.holder.addCallback(this);
        this.cameraId = 0;
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (isFront) {
                if (cameraInfo.facing == 1) {
                    this.cameraId = i;
                }
            } else if (cameraInfo.facing == 0) {
                this.cameraId = i;
            }
        }
    }

    /**
     * Sorts the caller's list in place with ItemComparator(8), then returns the first size in that
     * order whose width reaches minWidth and whose width/height ratio is within 0.2 of
     * targetRatio. Example with target 2.0: 1920x1080 has ratio 1.778, off by 0.222, and is
     * skipped; 2160x1080 has ratio 2.0 and is returned. An empty list makes list.get(0) throw
     * IndexOutOfBoundsException.
     */
    public static Camera.Size chooseOptimalSize(List list, int minWidth, float targetRatio) {
        Collections.sort(list, new ItemComparator(8));
        boolean found = false;
        float minDiff = 100.0f;
        int index = 0;
        while (true) {
            if (index >= list.size()) {
                break;
            }
            Camera.Size size = (Camera.Size) list.get(index);
            if (size.width >= minWidth && Math.abs(((float) size.width / size.height) - targetRatio) <= 0.2d) {
                found = true;
                break;
            }
            index++;
        }
        if (found) {
            return (Camera.Size) list.get(index);
        }
        // No size close enough to the target ratio: take the wide-enough one with the nearest ratio
        int bestIndex = 0;
        for (int i = 0; i < list.size(); i++) {
            Camera.Size candidate = (Camera.Size) list.get(i);
            float ratio = (float) candidate.width / candidate.height;
            if (candidate.width >= minWidth && Math.abs(targetRatio - ratio) < minDiff) {
                bestIndex = i;
                minDiff = Math.abs(targetRatio - ratio);
            }
        }
        return (Camera.Size) list.get(bestIndex);
    }

    /**
     * getRotation returns a quarter-turn index, so multiplying by 90 gives degrees. The front
     * camera is mirrored, so its result is negated: orientation 270 at rotation 0 gives (360 -
     * 270) % 360 = 90. The back camera uses (orientation - rotation + 360) % 360: orientation 90
     * at rotation 90 gives 0.
     */
    public static void setDisplayOrientation(Activity activity, int cameraId, Camera camera) {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, cameraInfo);
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation() * 90;
        camera.setDisplayOrientation(cameraInfo.facing == 1 ? (360 - ((rotation + cameraInfo.orientation) % 360)) % 360 : ((cameraInfo.orientation - rotation) + 360) % 360);
    }

    /**
     * Needs this.camera to be open. Otherwise getParameters throws, and only surfaceChanged and
     * switchCamera catch it.
     */
    public final void configureCamera() {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(this.cameraId, cameraInfo);
        Camera.Parameters parameters = this.camera.getParameters();
        parameters.setPictureFormat(256);
        // failedLoads and pendingLoads hold the cached screen width and height, and zero means not
        // yet measured. getMetrics fills them first as a fallback. getRealSize, called by
        // reflection, then overwrites them with the full display size when the call succeeds.
        if (AvatarUtils.failedLoads == 0) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((WindowManager) TextFilterUtils.application.getSystemService("window")).getDefaultDisplay().getMetrics(displayMetrics);
            AvatarUtils.failedLoads = displayMetrics.widthPixels;
            AvatarUtils.pendingLoads = displayMetrics.heightPixels;
            try {
                Point point = new Point();
                Display.class.getMethod("getRealSize", Point.class).invoke(((WindowManager) TextFilterUtils.application.getSystemService("window")).getDefaultDisplay(), point);
                AvatarUtils.failedLoads = point.x;
                AvatarUtils.pendingLoads = point.y;
            } catch (Exception ignored) {
            }
        }
        int screenWidth = AvatarUtils.failedLoads;
        // The same fill runs again if the height is still zero after the width was already cached.
        if (AvatarUtils.pendingLoads == 0) {
            DisplayMetrics displayMetrics2 = new DisplayMetrics();
            ((WindowManager) TextFilterUtils.application.getSystemService("window")).getDefaultDisplay().getMetrics(displayMetrics2);
            AvatarUtils.failedLoads = displayMetrics2.widthPixels;
            AvatarUtils.pendingLoads = displayMetrics2.heightPixels;
            try {
                Point point2 = new Point();
                Display.class.getMethod("getRealSize", Point.class).invoke(((WindowManager) TextFilterUtils.application.getSystemService("window")).getDefaultDisplay(), point2);
                AvatarUtils.failedLoads = point2.x;
                AvatarUtils.pendingLoads = point2.y;
            } catch (Exception ignored) {
            }
        }
        int screenHeight = AvatarUtils.pendingLoads;
        // The screen height is passed as the minimum width and height/width as the target ratio,
        // because camera sizes put the long side in width. A 1080x2340 screen asks for a width of
        // at least 2340 and a ratio near 2.17.
        float screenRatio = (float) screenHeight / screenWidth;
        Camera.Size chooseOptimalSize = chooseOptimalSize(parameters.getSupportedPreviewSizes(), screenHeight, screenRatio);
        parameters.setPreviewSize(chooseOptimalSize.width, chooseOptimalSize.height);
        float previewRatio = (float) chooseOptimalSize.width / chooseOptimalSize.height;
        // On tall screens (ratio above 1.8), the view is widened to measuredHeight / previewRatio
        // when that exceeds 800 px and differs from the current width by more than 10%. Example:
        // height 2340 with a 1920x1080 preview (ratio 1.778) gives about 1316. The params are then
        // posted in a j_2 task along with this view.
        if (screenRatio > 1.8d && previewRatio != 0.0f) {
            int measuredHeight = getMeasuredHeight();
            int measuredWidth = getMeasuredWidth();
            float scaledWidth = measuredHeight / previewRatio;
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            if (layoutParams != null) {
                if (scaledWidth > 800.0f && Math.abs(scaledWidth - measuredWidth) > 0.1f * scaledWidth) {
                    layoutParams.width = (int) scaledWidth;
                }
                post(new j_2(26, this, layoutParams));
            }
        }
        // The picture size is chosen by the same rule and against the same screen size as the
        // preview.
        Camera.Size chooseOptimalSize2 = chooseOptimalSize(parameters.getSupportedPictureSizes(), screenHeight, screenRatio);
        parameters.setPictureSize(chooseOptimalSize2.width, chooseOptimalSize2.height);
        List supportedFocusModes = parameters.getSupportedFocusModes();
        if (supportedFocusModes.contains("continuous-picture")) {
            parameters.setFocusMode("continuous-picture");
        }
        // Nothing reaches the camera until this call; every earlier change is only staged on the
        // local parameters object.
        this.camera.setParameters(parameters);
    }

    /**
     * Rotates by the sensor orientation and, for the front camera, also mirrors horizontally about
     * the bitmap's centre. If createBitmap fails with OutOfMemoryError or NullPointerException,
     * the input is returned unchanged. When a new bitmap is produced, the input is recycled, so
     * callers must use only the returned bitmap.
     */
    public final Bitmap correctBitmapOrientation(Bitmap bitmap) {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(this.cameraId, cameraInfo);
        Matrix matrix = new Matrix();
        matrix.postRotate(cameraInfo.orientation);
        if (cameraInfo.facing == 1) {
            matrix.postScale(-1.0f, 1.0f, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        }
        Bitmap bitmap2 = null;
        try {
            bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (OutOfMemoryError | NullPointerException e) {
            e.printStackTrace();
        }
        if (bitmap2 == null) {
            bitmap2 = bitmap;
        }
        if (bitmap != bitmap2) {
            bitmap.recycle();
        }
        return bitmap2;
    }

    /**
     * Returns at once when the device reports no cameras. Otherwise the id advances modulo the
     * camera count, so with two cameras 1 becomes 0. The old camera is released before the new one
     * is opened. Failures while opening, configuring or starting are printed and leave this.camera
     * as whatever was assigned before the failure.
     */
    public final void switchCamera() {
        if (Camera.getNumberOfCameras() == 0) {
            return;
        }
        this.cameraId = (this.cameraId + 1) % Camera.getNumberOfCameras();
        this.holder.removeCallback(this);
        Camera camera = this.camera;
        if (camera != null) {
            camera.release();
            this.camera = null;
        }
        this.holder.addCallback(this);
        try {
            this.camera = Camera.open(this.cameraId);
            configureCamera();
            setDisplayOrientation((Activity) getContext(), this.cameraId, this.camera);
            this.camera.setPreviewDisplay(this.holder);
            this.camera.startPreview();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * Any exception is swallowed, including the one thrown when opening failed in surfaceCreated
     * and camera is null, so the surface just stays empty.
     */
    @Override
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        try {
            configureCamera();
            setDisplayOrientation((Activity) getContext(), this.cameraId, this.camera);
            this.camera.startPreview();
        } catch (Exception ignored) {
        }
    }

    /**
     * Opens and binds the camera but does not start preview; surfaceChanged, which follows
     * creation, starts it.
     */
    @Override
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
        try {
            this.camera = Camera.open(this.cameraId);
            this.camera.setPreviewDisplay(surfaceHolder);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * Preview is stopped before release, and the field is nulled so switchCamera and later
     * callbacks see no open camera.
     */
    @Override
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        Camera camera = this.camera;
        if (camera != null) {
            camera.stopPreview();
            this.camera.release();
            this.camera = null;
        }
    }
}
