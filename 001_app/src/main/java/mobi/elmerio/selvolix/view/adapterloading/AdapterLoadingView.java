/*
 * Shows a loading indicator or a retry prompt for a section identified by a string tag.
 * updateState cancels any pending timeout, then hides everything when a stored preference flag for
 * the tag is true. Otherwise it checks the active network: when connected it shows the loading
 * view and posts timeoutRunnable with a 60-second delay, and when not connected it shows the retry
 * view through disconnectProcess. The pending timeout is removed again when the view leaves the
 * window.
 */
package mobi.elmerio.selvolix.view.adapterloading;

import app.dispatch.TaskRunnable;

import app.photoedit.ClickActionListener;

import app.di.BaseApplication;

import app.clothes.ui2.ClickHandler;

import app.callback.PageCallback;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.prefs.PreferenceUtils;

import app.ui.util.ViewUtils;

import mobi.elmerio.selvolix.R;

public class AdapterLoadingView extends ConstraintLayout {
    public final View retryView;
    public final View loadingView;
    public final Handler handler = new Handler();
    /**
     * Posted by updateState with a 60-second delay, and removed on each new update and on detach.
     */
    public final TaskRunnable timeoutRunnable = new TaskRunnable(this, 17);
    public static final int STATE_DEFAULT = 0;

    public String tag = "";

    public PageCallback listener;

    public void setListener(PageCallback listener) {
        this.listener = listener;
    }

    public AdapterLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdapterLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = View.inflate(getContext(), R.layout.group_adapter_loading, this);
        loadingView = view.findViewById(R.id.loading_view);
        retryView = view.findViewById(R.id.retry_view);
        retryView.setOnClickListener(new ClickActionListener(2));
        // tapToRetry gets its own handler, separate from the listener set on the retry view
        // itself.
        ViewUtils.setClickListener(view.findViewById(R.id.tapToRetry), new ClickHandler(this, 3));
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dropping the callback here keeps the timeout from running against a view that is no
        // longer attached.
        handler.removeCallbacks(timeoutRunnable);
    }

    public final void disconnectProcess() {
        setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        retryView.setVisibility(View.VISIBLE);
    }


    public final void updateState(String tag){
        this.tag = tag;
        // Removing the callback first means at most one timeout is pending, timed from the latest
        // call.
        handler.removeCallbacks(timeoutRunnable);
        boolean handled = false;

        // An empty tag skips the stored lookup and always goes on to the network check.
        if (!TextUtils.equals(tag, "")) {
            handled = PreferenceUtils.getBoolean("AdapterLoading", tag, false);
        }

        if (handled) {
            setVisibility(View.GONE);
            loadingView.setVisibility(View.GONE);
            retryView.setVisibility(View.GONE);
        } else {
            ConnectivityManager connectivityManager = (ConnectivityManager) BaseApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
            boolean isContected = false;
            // A null ConnectivityManager leaves the state disconnected, so the retry view shows.
            if (connectivityManager != null) {
                // A failed network query is treated as connected
                isContected = true;
                try {
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    // Having no active network also counts as disconnected.
                    isContected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
                } catch (RuntimeException e) {
                }
            }
            if (isContected) {
                setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.VISIBLE);
                retryView.setVisibility(View.GONE);
                handler.postDelayed(timeoutRunnable, 60000L);
            } else {
                disconnectProcess();
            }
        }
    }
}
