/*
 * Glide target that receives the decoded bitmap for a chosen photo and hands it, with its
 * BackgroundImageItem, to SystemPhotoActivity.
 */
package app.photo.picker;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import app.resource.meta.BackgroundImageItem;

import mobi.elmerio.selvolix.camera.systemphoto.SystemPhotoActivity;

public final class SystemPhotoCallback extends CustomTarget<Bitmap> {

    public final SystemPhotoActivity activity;
    public final BackgroundImageItem item;

    public SystemPhotoCallback(SystemPhotoActivity activity, BackgroundImageItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        Bitmap bitmap = (Bitmap) resource;
        // The pending flag is cleared before onImageSelected runs, so the activity already sees
        // the load as finished while it handles the result.
        activity.hasPendingResult = false;
        activity.onImageSelected(item, bitmap);
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {

    }
}
