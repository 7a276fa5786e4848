package state

import android.net.ConnectivityManager
import com.bumptech.glide.util.GlideSuppliers

/**
 * The ConnectivityManager supplier of R.RequestTracker's connectivity form: the given supplier
 * (an app.core.ItemActionListener of kind 14), asked once and then remembered.
 */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun SelectionState(supplier: Any): GlideSuppliers.GlideSupplier<ConnectivityManager> =
    GlideSuppliers.memorize(supplier as GlideSuppliers.GlideSupplier<ConnectivityManager>)
