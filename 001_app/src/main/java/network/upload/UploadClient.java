/*
 * A process-wide uploader that sends a list of form parts as one multipart POST on a shared OkHttp
 * client. getInstance creates the single instance lazily. postMultipart picks the client under the
 * instance lock, rebuilding it when the URL's scheme changes between https and other schemes. It
 * then builds the body outside the lock and enqueues the call, so results arrive asynchronously.
 */
package network.upload;

import app.dispatch2.DispatchingAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionSpec;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public final class UploadClient {
    /**
     * The field is volatile so that the unlocked first check in getInstance sees a fully built
     * client.
     */
    public static volatile UploadClient instance;
    public OkHttpClient httpClient;
    /**
     * True while httpClient uses the default connection specs, and false after it was rebuilt with
     * only the TLS specs.
     */
    public boolean usingDefaultSpecs;

    public static UploadClient getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (UploadClient.class) {
            if (instance == null) {
                UploadClient client = new UploadClient();
                client.usingDefaultSpecs = true;
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                long timeoutMillis = 20000;
                client.httpClient = builder.connectTimeout(timeoutMillis, TimeUnit.MILLISECONDS).readTimeout(timeoutMillis, TimeUnit.MILLISECONDS).build();
                instance = client;
            }
            return instance;
        }
    }

    public final void postMultipart(String url, ArrayList<FormPart> list, UploadCallback callback) {
        // https uploads get a client limited to the modern and compatible TLS specs; plain uploads get the default one
        OkHttpClient client;
        synchronized (this) {
            // The client is rebuilt only when the scheme kind changes. Two https uploads in a row
            // reuse the TLS client, and an http upload after them swaps back to a default client.
            if (url.startsWith("https") && this.usingDefaultSpecs) {
                this.usingDefaultSpecs = false;
                this.httpClient = new OkHttpClient.Builder().connectTimeout(20000L, TimeUnit.MILLISECONDS).readTimeout(20000L, TimeUnit.MILLISECONDS).connectionSpecs(Arrays.asList(ConnectionSpec.MODERN_TLS, ConnectionSpec.COMPATIBLE_TLS)).build();
            }
            if (!url.startsWith("https") && !this.usingDefaultSpecs) {
                this.usingDefaultSpecs = true;
                this.httpClient = new OkHttpClient.Builder().connectTimeout(20000L, TimeUnit.MILLISECONDS).readTimeout(20000L, TimeUnit.MILLISECONDS).build();
            }
            // The choice is read inside the lock, so a concurrent swap cannot hand this call a
            // half-chosen client.
            client = this.httpClient;
        }
        MultipartBody.Builder bodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        Iterator<FormPart> it = list.iterator();
        while (it.hasNext()) {
            FormPart part = it.next();
            RequestBody body = part.body;
            String value = part.value;
            String name = part.name;
            // File parts send their value as the filename with their body; text parts send their
            // value as the field content.
            if (body != null) {
                bodyBuilder.addFormDataPart(name, value, body);
            } else {
                bodyBuilder.addFormDataPart(name, value);
            }
        }
        // enqueue returns at once, and the call's result is delivered to DispatchingAdapter, which
        // holds the callback.
        client.newCall(new Request.Builder().url(url).post(bodyBuilder.build()).build()).enqueue(new DispatchingAdapter(callback, 14));
    }
}
