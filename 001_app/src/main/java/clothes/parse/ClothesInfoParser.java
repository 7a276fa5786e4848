/*
 * Reads one clothes config source and turns its decoded map elements into ClothesUIUnitInfo
 * records. openReader opens the file at path through AvatarUtils.openEncryptedFile. transform
 * converts each element and stamps it with the same path string as its group type. An element that
 * is not a map yields null, and missing flags take the default false passed to
 * DataUtils.toBoolean.
 */
package clothes.parse;

import android.text.TextUtils;

import actions.IndexedAction;

import app.avatar.render.AvatarUtils;
import app.avatar.render.ReaderSource;

import app.util4.DataUtils;

import formats.DateFormats;

import java.io.BufferedReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import mapping.ItemMapper;

import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo;

public final class ClothesInfoParser implements ReaderSource, ItemMapper {
    public final String path;
    public final int kind;

    /**
     * path serves two purposes: it is the file to open and the groupType copied into each parsed
     * record.
     */
    public ClothesInfoParser(String path, int kind) {
        this.kind = kind;
        this.path = path;
    }

    @Override
    public BufferedReader openReader() {
        // Both branches open the same file in the same way, so kind does not change the reader.
        switch (this.kind) {
            case 1:
                return AvatarUtils.openEncryptedFile(this.path);
            default:
                return AvatarUtils.openEncryptedFile(this.path);
        }
    }

    @Override
    public Object transform(Object element) {
        SimpleDateFormat dateFormat = DateFormats.format;
        Object parsed;
        Map map = DataUtils.asMap(element);
        // When DataUtils.asMap gives null, transform returns null and the groupType step is
        // skipped.
        if (map == null) {
            parsed = null;
        } else {
            parsed = new ClothesUIUnitInfo();
            ClothesUIUnitInfo info = (ClothesUIUnitInfo) parsed;
            info.unitID = DataUtils.asString(map.get("id"));
            ClothesUIUnitInfo info4 = info;
            info4.icon = DataUtils.asString(map.get("icon"));
            ClothesUIUnitInfo info5 = info4;
            info5.name = DataUtils.asString(map.get("name"));
            ClothesUIUnitInfo info6 = info5;
            info6.priceInfo = DataUtils.parsePriceInfo(map);
            ClothesUIUnitInfo info7 = info6;
            // Missing flags such as hidden, isGame, isPK and videoUnlock take the default false
            // passed here.
            info7.hidden = DataUtils.toBoolean(map.get("hidden"), false);
            ClothesUIUnitInfo info8 = info7;
            info8.isGame = DataUtils.toBoolean(map.get("isGame"), false);
            ClothesUIUnitInfo info9 = info8;
            info9.version = DataUtils.asString(map.get("version"));
            ClothesUIUnitInfo info10 = info9;
            info10.isPK = DataUtils.toBoolean(map.get("isPK"), false);
            ClothesUIUnitInfo info11 = info10;
            info11.specialIcon = DataUtils.asString(map.get("specialicon"));
            ClothesUIUnitInfo info12 = info11;
            String release = DataUtils.asString(map.get("release"));
            // An empty or absent release string leaves releaseTime at its initial value. Otherwise
            // the text is parsed with the shared DateFormats.format and stored as epoch
            // milliseconds.
            if (!TextUtils.isEmpty(release)) {
                try {
                    ClothesUIUnitInfo info13 = info12;
                    Date parsed2 = DateFormats.format.parse(release);
                    if (parsed2 != null) {
                        info13.releaseTime = parsed2.getTime();
                    }
                } catch (ParseException ex) {
                    // an unparsable release date is left unset
                }
            }
            ClothesUIUnitInfo info14 = info12;
            info14.videoUnlock = DataUtils.toBoolean(map.get("videoUnlock"), false);
            ClothesUIUnitInfo info15 = info14;
            // Each attribute entry is stored through toString, so entries that are not strings
            // become their text form.
            List attrs = DataUtils.asList(map.get("attribute"));
            ArrayList strList = new ArrayList();
            // A missing "attribute" list gives an empty iterator, so no attributes are read.
            Iterator it = attrs != null ? attrs.iterator() : new ArrayList().iterator();
            while (it.hasNext()) {
                strList.add(it.next().toString());
            }
            ClothesUIUnitInfo info16 = info15;
            // The attributes list is cleared before adding, so only this element's attributes
            // remain.
            info16.attributes.clear();
            info16.attributes.addAll(strList);
            info16 = info15;
            // Tags are built by DataUtils.mapList with an IndexedAction(20), and the two recommend
            // values go through DataUtils.toInt.
            info16.tags = DataUtils.mapList(map.get("tag"), new IndexedAction(20));
            info16.backgroundRecommend = DataUtils.toInt(map.get("backgroundRecommend"));
            info16.decorationRecommend = DataUtils.toInt(map.get("decorationRecommend"));
        }
        if (parsed != null) {
            ClothesUIUnitInfo info18 = (ClothesUIUnitInfo) parsed;
            // Records the group type this entry was parsed for.
            info18.groupType = this.path;
        }
        return parsed;
    }
}
