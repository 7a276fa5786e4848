package app.supplier

/** Glide's supplier interface (get()), as app.dispatch2.ComponentHost reads its ConnectivityManager from it. */
typealias ValueSupplier<T> = com.bumptech.glide.util.GlideSuppliers.GlideSupplier<T>
