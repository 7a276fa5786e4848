package source

import android.net.ConnectivityManager
import com.bumptech.glide.util.GlideSuppliers

/** Where a connectivity monitor gets its ConnectivityManager from. */
typealias ConnectivitySource = GlideSuppliers.GlideSupplier<ConnectivityManager>
