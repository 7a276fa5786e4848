/*
 * Describes a background picture: a display title, the url in subtitle, a description and an extra
 * string. It also has a mutable ready flag and a Uri, which the constructors leave as false and
 * null.
 */
package app.resource.meta;

import android.net.Uri;
import android.text.TextUtils;

public class BackgroundImageItem {
    public final String description;
    public final String extra;
    public final String subtitle;
    public final String title;
    public boolean ready;
    public Uri uri;

    public BackgroundImageItem(String title, String subtitle, String description) {
        this(title, subtitle, description, "");
    }

    public BackgroundImageItem(String url) {
        // The title is the text after the last slash. For example, "img/bg/sky.png" gives
        // "sky.png", and a url with no slash is used whole. A trailing slash leaves an empty name,
        // which becomes "Unknown".
        this(TextUtils.isEmpty(url) ? "Unknown" : url.substring(url.lastIndexOf('/') + 1), url, url);
    }

    public BackgroundImageItem(String title, String subtitle, String description, String extra) {
        if (TextUtils.isEmpty(title)) {
            this.title = "Unknown";
        } else {
            this.title = title;
        }
        this.subtitle = subtitle;
        this.description = description;
        this.extra = extra;
    }

    /** The picture's url, under the names the lists use. */
    public String getThumbnailUrl() {
        return subtitle;
    }

    public String getPreviewUrl() {
        return subtitle;
    }
}
