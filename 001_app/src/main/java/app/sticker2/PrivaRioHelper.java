/*
 * Supplies fixed palettes and turns config arrays into item lists. The static block fills colors
 * with hex color strings and iconResIds with StickerEntry objects wrapping font resource IDs.
 * bgImageItems and privaRioItems each walk a ConfigArray of maps and build one item per map. Both
 * take the display name from the last path segment of the item's url.
 */
package app.sticker2;

import mobi.elmerio.selvolix.R;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import mobi.elmerio.selvolix.photoeditor.core.base.PrivaRioItem;

import app.addtext.StickerEntry;

import app.core.ConfigArray;

import app.resource.meta.BackgroundImageItem;

public abstract class PrivaRioHelper {
    public static final ArrayList colors;
    public static final ArrayList iconResIds;

    static {
        String[] colorStrings = {"#000000", "#808080", "#FFFFFF", "#4853E4", "#5395E9", "#48DBE4", "#83BE5F", "#F5CC6E",
                "#EE9248", "#7F4F28", "#DB565B", "#BF2A68", "#9520B3", "#6F39DC"};
        int[] resIds = {R.font.text_font_1, R.font.text_font_2, R.font.text_font_3, R.font.text_font_4, R.font.text_font_5, R.font.text_font_6, R.font.text_font_7, R.font.text_font_8,
                R.font.text_font_9, R.font.text_font_10, R.font.text_font_11, R.font.text_font_12, R.font.text_font_13, R.font.text_font_14, R.font.text_font_15, R.font.text_font_16,
                R.font.text_font_17, R.font.text_font_18, R.font.text_font_19};
        colors = new ArrayList();
        colors.addAll(Arrays.asList(colorStrings));
        iconResIds = new ArrayList();
        ArrayList entries = new ArrayList();
        // The bound of 19 equals the length of resIds, so every font ID gets exactly one
        // StickerEntry.
        for (int i = 0; i < 19; i++) {
            entries.add(new StickerEntry(resIds[i]));
        }
        iconResIds.addAll(entries);
    }

    public static ArrayList bgImageItems(ConfigArray backgrounds) {
        ArrayList items = new ArrayList();

        for (int i = 0; i < backgrounds.size(); ++i) {
            JsonMap item = backgrounds.getMapAt(i);
            String thumbUrl = item.getString("thumb");
            String url = item.getString("url");
            // 47 is the character code of '/', so "a/b/sky.png" yields "sky.png". A url with no
            // slash gives lastIndexOf -1, so the whole url is kept. A null or empty url gives
            // "Unknown".
            String name = TextUtils.isEmpty(url) ? "Unknown" : url.substring(url.lastIndexOf(47) + 1);
            String id = item.getString("id");
            items.add(new BackgroundImageItem(name, thumbUrl, url, id));
        }

        return items;
    }

    public static ArrayList privaRioItems(Map configMap) {
        JsonMap root;
        // A null map or a "PhotoEditor" value that is not a Map both fall back to a JsonMap built
        // over null, so the lookup below runs either way.
        if (configMap == null) {
            root = new JsonMap((Map) null);
        } else {
            Object photoEditor = configMap.get("PhotoEditor");
            root = photoEditor instanceof Map ? new JsonMap((Map) photoEditor) : new JsonMap((Map) null);
        }
        ConfigArray list = root.getArray("PrivaRioList");
        ArrayList items = new ArrayList();

        for(int i = 0; i < list.size(); ++i) {
            JsonMap item = list.getMapAt(i);
            String thumb = item.getString("thumb");
            String url = item.getString("url");
            String name = TextUtils.isEmpty(url) ? "Unknown" : url.substring(url.lastIndexOf(47) + 1);
            String background = item.getString("background");
            String version = item.getString("version");
            String tagA = item.getString("tagA");
            boolean isPeople = item.getBoolean("isPeople");
            boolean isTop = item.getBoolean("isTop");
            boolean isVideo = item.getBoolean("isVideo");
            String animBg = item.getString("animBg");
            items.add(new PrivaRioItem(name, thumb, url, background, version, tagA, isPeople, isTop, isVideo, animBg));
        }

        return items;
    }
}
