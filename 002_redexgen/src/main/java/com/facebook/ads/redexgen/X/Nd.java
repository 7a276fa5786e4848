/*
 * Handles page-load events for a WebView. Page start and finish URLs go to the Nb listener. Links
 * whose scheme is outside the set from aJ.A03_2() become an Intent carrying the tapped Uri, which
 * is handed to LA.A0B along with the XI context. Listener and context are held weakly, so once
 * either is gone its callbacks are skipped or the WebView loads the URL itself.
 */
package com.facebook.ads.redexgen.X;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.ref.WeakReference;
import java.util.Arrays;

public final class Nd extends WebViewClient {
    public static byte[] A02;
    public final WeakReference<XI> A00;
    public final WeakReference<Nb> A01;

    // Decodes an obfuscated string from A02
    public static String A00(int offset, int length, int key) {
        // Copies length bytes from offset and shifts each down by key plus 98 with wrapping inside
        // a byte; it differs from NY's version only in that constant.
        byte[] bytes = Arrays.copyOfRange(A02, offset, length + offset);
        for (int index = 0; index < bytes.length; index++) {
            bytes[index] = (byte) (bytes[index] - key - 98);
        }
        return new String(bytes);
    }

    public static void A01() {
        A02 = new byte[]{17, 42, 39, 42, 43, 51, 42, -36, 33, 52, 31, 33, 44, 48, 37, 43, 42, -36, 43, 31, 31, 49, 46, 46, 33, 32, -36, 51, 36, 33, 42, -36, 48, 46, 53, 37, 42, 35, -36, 48, 43, -36, 36, 29, 42, 32, 40, 33, -36, 17, 14, 5, -22, 31, 44, 34, 48, 45, 39, 34, -20, 39, 44, 50, 35, 44, 50, -20, 31, 33, 50, 39, 45, 44, -20, 20, 7, 3, 21, -12, 22, 39, 28, 41, 28, 39, 44, -45, 33, 34, 39, -45, 25, 34, 40, 33, 23, -45, 39, 34, -45, 27, 20, 33, 23, 31, 24, -45, 8, 5, -4, -31};
    }

    static {
        // Loads the table before any string lookup.
        A01();
    }

    public Nd(WeakReference<Nb> listener, WeakReference<XI> context) {
        this.A01 = listener;
        this.A00 = context;
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        if (this.A01.get() != null) {
            this.A01.get().AAQ(str);
        }
    }

    @Override
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        super.onPageStarted(webView, str, bitmap);
        if (this.A01.get() != null) {
            this.A01.get().AAS(str);
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        Uri parse = Uri.parse(str);
        // Schemes the web view handles itself stay in the web view
        if (aJ.A03_2().contains(parse.getScheme()) || this.A00.get() == null) {
            return false;
        }
        try {
            // Whatever LA.A0B returns decides whether the WebView skips loading the URL.
            return LA.A0B(this.A00.get(), new Intent(A00(53, 26, 92), parse));
        } catch (ActivityNotFoundException e) {
            // No app handles the Intent, so it is logged as a warning and the page loads in the
            // WebView instead.
            Log.w(aJ.A01(), A00(79, 33, 81), e);
            return false;
        } catch (Exception e2) {
            // Any other failure is logged as an error and likewise falls back to loading in the
            // WebView.
            Log.e(aJ.A01(), A00(0, 53, 90), e2);
            return false;
        }
    }
}
