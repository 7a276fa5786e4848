package requestmanager

// Glide's request-manager fragment (support library)
typealias ManagerFragment = com.bumptech.glide.manager.SupportRequestManagerFragment
