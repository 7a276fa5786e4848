package app.avatar.assets

import app.avatar.loader.GenderAssets

/** The boy and girl config loaders, kept by the singleton EditorViewHolder. */
class UiDelegateHolder {
    @JvmField
    val boyAssets = GenderAssets(true)
    @JvmField
    val girlAssets = GenderAssets(false)

    /** The channel config cache (ClothesCache mode 0: config maps merged into a ConfigHolder). */
    val currentTab by lazy { app.suits.ClothesCache(0) }

    /** The default avatar templates (AvatarCallback 1). */
    val binding by lazy { app.config.loader.ConfigFactory<app.avatar2.AvatarFormat>(4) }

    /** The suit infos merged into a ClothesIndex (ClothesCache mode 1; AvatarCallback 7). */
    val stickerTabTip by lazy { app.suits.ClothesCache(1) }

    /** The preview templates (ConfigFactory 3: preview_template.yaml; app.clothes4.LoadTemplatesJob). */
    val stickerTabTipText by lazy { app.config.loader.ConfigFactory<app.avatar2.AvatarFormat>(3) }

    /** The clothes colour schemes (AvatarCallback 8). */
    val challengeUnreadMark by lazy { ClothesSchemeConfigLoader() }

    /** The face-detection feature mapping (ConfigFactory 1: face_mapping.yaml; ContourCallback). */
    val stickerSourceTip by lazy { app.config.loader.ConfigFactory<app.face.FaceMapping>(1) }

    /** The decoration mapping (ConfigFactory 5; AvatarCallback 9). */
    val stickerSourceTipText by lazy { app.config.loader.ConfigFactory<app.decoration5.Decoration2Mapping>(5) }

    /** The sticker list (photo.loader.ResourceLoader kind 3). */
    val photoSourceTip by lazy { photo.loader.ResourceLoader(3) }

    /** The photo editor config (photo.loader.ResourceLoader kind 0: photo_editor.yaml as a map). */
    val photoTabTipText by lazy { photo.loader.ResourceLoader(0) }

    /** The home pose config (photo.loader.ResourceLoader kind 2; its caller sets the sticker source). */
    val poseLoader by lazy { photo.loader.ResourceLoader(2) }

    /** The rewarded task lists (ConfigFactory 2: rewarded_task.yaml; app.task.coin.RefreshCoroutine). */
    val tabState by lazy { app.config.loader.ConfigFactory<Any>(2) }
}
