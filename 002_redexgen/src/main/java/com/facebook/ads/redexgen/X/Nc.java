/*
 * Forwards web page callbacks through weak references. Non-empty LOG-level console messages go to
 * NY.A04. Each progress change first lets NY.A03 run, then passes the value to Nb.AAi, and titles
 * go to Nb.AAn. A cleared reference just skips that target.
 */
package com.facebook.ads.redexgen.X;

import android.text.TextUtils;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

public final class Nc extends WebChromeClient {
    public final WeakReference<Nb> A00;
    public final WeakReference<NY> A01;

    public Nc(WeakReference<Nb> listener, WeakReference<NY> timingLogger) {
        this.A00 = listener;
        this.A01 = timingLogger;
    }

    @Override
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        String message = consoleMessage.message();
        if (!TextUtils.isEmpty(message) && consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.LOG && this.A01.get() != null) {
            this.A01.get().A04(message);
        }
        // Returning true marks every console message as handled, including ones that were not
        // forwarded.
        return true;
    }

    @Override
    public final void onProgressChanged(WebView webView, int progress) {
        super.onProgressChanged(webView, progress);
        if (this.A01.get() != null) {
            // NY runs before the listener sees the progress.
            this.A01.get().A03();
        }
        if (this.A00.get() != null) {
            this.A00.get().AAi(progress);
        }
    }

    @Override
    public final void onReceivedTitle(WebView webView, String str) {
        super.onReceivedTitle(webView, str);
        if (this.A00.get() != null) {
            this.A00.get().AAn(str);
        }
    }
}
