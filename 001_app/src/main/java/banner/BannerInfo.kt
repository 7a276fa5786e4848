package banner

/** The avatar an options sheet acts on. */
typealias BannerInfo = app.avatar5.AvatarGalleryDataInfo
