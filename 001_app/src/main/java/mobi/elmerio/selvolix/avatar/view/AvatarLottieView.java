/*
 * Builds a layered avatar picture and places it inside this RelativeLayout. renderAvatar takes the
 * current avatar data, then chains three asynchronous loads (styles, then all parts, then the
 * assets for the avatar's type), each started inside the previous one's callback. In the innermost
 * callback it turns the data into an ordered list of items, renders each item to a bitmap layer
 * and places each layer as an ImageView in a FrameLayout of the requested size. Only the final
 * swap of children, the visibility change and the finish callback are posted to the UI thread.
 */
package mobi.elmerio.selvolix.avatar.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import core.kit.app.config.FeatureFlags;
import core.kit.app.global.AppContextHolder;
import core.kit.avatar.model.build.result.AvatarBuilderResult;
import core.kit.avatar.model.builder.AvatarBuilder;
import core.kit.avatar.model.entity.data.AvatarData;
import core.kit.avatar.model.entity.layer.LayerImage;
import core.kit.avatar.model.item.AvatarItem;
import core.kit.avatar.service.ServiceHub;
import core.kit.avatar.util.AvatarRenderer;
import core.kit.avatar.util.ThreadUtils;

import mobi.elmerio.selvolix.R;

import java.util.List;

public class AvatarLottieView extends RelativeLayout {

    public interface OnFinishListener {
        void onFinish();
    }

    /**
     * A zero width or height means no frame is built, but the listener is still called. The
     * listener is invoked with no null check, so it must not be null.
     */
    public void renderAvatar(final int containerWidth, final int containerHeight, final float displayRatio,
                             final OnFinishListener onFinishListener) {
        // The avatar is read once, before any load starts, so every callback works on this one
        // snapshot even if the current avatar changes while loading.
        AvatarData avatarData = ServiceHub.getInstance().getCurrentAvatar();

        ServiceHub.getInstance().resourceStore.styleSource.fetch((styles) -> {
            ServiceHub.getInstance().resourceStore.partSource.fetchAll((parts) -> {
                ServiceHub
                        .getInstance()
                        .getAvatarAssets(avatarData.avatarType)
                        .loader.load((assets) -> {
                    // If no builder result comes back, the item list stays null, which leads to
                    // the empty-view path below.
                    AvatarBuilderResult builderResult = AvatarBuilder.buildResult(avatarData.avatarType, styles);
                    List<AvatarItem> allAvatarItem = builderResult == null ? null :
                            AvatarBuilder.collectItems(avatarData, builderResult, parts, null);

                    final Context context = getContext();

                    View view = null;

                    // If any check fails, view stays null: the UI step then clears the old
                    // children, adds nothing, and still shows the view and reports completion.
                    if (allAvatarItem != null && allAvatarItem.size() != 0 && containerWidth != 0 && containerHeight != 0) {
                        FrameLayout frameLayout = new FrameLayout(context);
                        frameLayout.setId(R.id.create_avatar_container_view);
                        frameLayout.setLayoutParams(new ViewGroup.LayoutParams(containerWidth, containerHeight));

                        for (AvatarItem item : allAvatarItem) {
                            LayerImage layerImage = AvatarRenderer.renderLayer(context, item, containerWidth, containerHeight, displayRatio, assets);

                            // Layers the renderer returns null for are skipped. The others keep
                            // the list order, and since later FrameLayout children draw over
                            // earlier ones, later items appear on top.
                            if (layerImage == null) {
                                continue;
                            }
                            ImageView imageView = new ImageView(context);
                            // The layer name as tag lets a single layer be found later with
                            // findViewWithTag.
                            imageView.setTag(layerImage.layerName);
                            android.widget.FrameLayout.LayoutParams layoutParams = new android.widget.FrameLayout.LayoutParams(android.widget.FrameLayout.LayoutParams.WRAP_CONTENT,
                                    android.widget.FrameLayout.LayoutParams.WRAP_CONTENT);
                            imageView.setLayoutParams(layoutParams);
                            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

                            imageView.setX(layerImage.x);
                            imageView.setY(layerImage.y);

                            int leftMargin = layerImage.horizontalMargin;
                            int bottomMargin = layerImage.bottomMargin;

                            // FrameLayout.LayoutParams extends MarginLayoutParams, so with the
                            // params set above this branch is always taken.
                            if (imageView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                                ViewGroup.MarginLayoutParams mlps = (ViewGroup.MarginLayoutParams) imageView.getLayoutParams();

                                boolean isRtl;

                                // In the layout editor the app context configuration is not read,
                                // and left-to-right is assumed.
                                if (imageView.isInEditMode()) {
                                    isRtl = false;
                                } else {
                                    Resources res = AppContextHolder.appContext.getResources();
                                    // Example: horizontalMargin 12 and bottomMargin 4 give margins
                                    // (0, 0, 12, 4) left-to-right and (12, 0, 0, 4) when both the
                                    // flag and the RTL direction hold.
                                    isRtl = FeatureFlags.rtlEnabled && res.getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
                                }
                                // The horizontal margin goes on the right side, or on the left in RTL layouts
                                mlps.setMargins(isRtl ? leftMargin : 0, 0, isRtl ? 0 : leftMargin, bottomMargin);
                                imageView.requestLayout();
                            }
                            imageView.setImageBitmap(layerImage.bitmap);
                            frameLayout.addView(imageView);
                        }
                        view = frameLayout;
                    }

                    View finalView = view;
                    // Changes to the view hierarchy must happen on the UI thread, because the
                    // building above runs wherever the asset loader calls back.
                    ThreadUtils.runOnUiThread(() -> {
                        // Removing the old children first keeps repeated renders from stacking
                        // frames on top of each other.
                        removeAllViews();
                        if (finalView != null) {
                            addView(finalView);
                        }
                        setVisibility(VISIBLE);
                        onFinishListener.onFinish();
                    });
                });
            });
        });

    }


    public AvatarLottieView(Context context) {
        this(context, null);
    }

    public AvatarLottieView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AvatarLottieView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
