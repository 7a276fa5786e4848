/*
 * Loads one clothes configuration item for either of ClothesCache's modes. With mode 0, index is a
 * position in ConfigCache.configPaths, and create() parses that YAML file into a ConfigHolder.
 * With any other mode, index is a key of ConfigCache.suitInfos, and create() defers to
 * loadSuitInfo, which reads the Suits boy and girl sections into a ClothesIndex.
 */
package app.suits;

import app.push.YamlLoader;

import app.avatar.render.AvatarUtils;
import app.avatar.render.ConfigCache;
import app.clothes.data.ClothesIndex;
import app.model2.ConfigHolder;
import app.parse.MapParser;
import app.util4.DataUtils;
import app.utils.TextFilterUtils;

import android.app.Application;
import android.text.TextUtils;

import androidx.collection.SparseArrayCompat;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import lazy.AbstractLoader;

import suitvalues.SuitValueParser;

public final class SuitInfoLoader extends AbstractLoader {
    /**
     * A value of 0 selects the config path load in create(); any other value selects loadSuitInfo.
     */
    public final int mode;
    /**
     * Holds a position in configPaths when mode is 0 and a key into suitInfos otherwise.
     */
    public final int index;

    /**
     * The arguments come as (index, mode), so new SuitInfoLoader(i, 0) loads config path i.
     */
    public SuitInfoLoader(int index, int mode) {
        super();
        this.mode = mode;
        this.index = index;
    }

    @Override
    public final Object create() {
        if (mode == 0) {
            Map loaded = YamlLoader.loadMap(TextFilterUtils.application, (String) ConfigCache.configPaths.get(index), true);
            ConfigHolder holder = new ConfigHolder();
            holder.entries = (Map) DataUtils.parseStringMap(loaded, MapParser.typeTwo);
            return holder;
        }
        return loadSuitInfo();
    }

    /**
     * Reads the "Suits" boy and girl sections of the suit info config. Index 6 keeps the raw
     * string maps by suit; every other index parses the entries with {@link SuitValueParser}.
     */
    public ClothesIndex loadSuitInfo() {
        Application application = TextFilterUtils.application;
        SparseArrayCompat suitInfos = ConfigCache.suitInfos;
        int id = this.index;
        // A key missing from suitInfos yields null here, and the bundled default suit info file is
        // read instead.
        String configPath = (String) suitInfos.get(id, null);
        Map loaded = YamlLoader.loadMap(application, configPath == null ? "yato/clothes_suitinfo_default.yaml" : configPath, true);
        // Index 6 fills only itemsByType and leaves itemsById unset. ClothesCache.resolveSuitLinks
        // later looks up each part value of these maps as an id in itemsById.
        if (id == 6) {
            ClothesIndex result = new ClothesIndex();
            HashMap merged = new HashMap();
            Map boySuits = DataUtils.asMap(DataUtils.getPath(loaded, "Suits", "boy"));
            HashMap boyMap = new HashMap();
            for (Map.Entry entry : (Set<Map.Entry>) boySuits.entrySet()) {
                String suitName = DataUtils.asString(entry.getKey());
                // Suits whose name reads as a null or empty string are dropped. Parts with an
                // empty key or a null value are dropped too.
                if (TextUtils.isEmpty(suitName)) {
                    continue;
                }
                Map parts = DataUtils.asMap(entry.getValue());
                HashMap partMap = new HashMap();
                for (Map.Entry part : (Set<Map.Entry>) parts.entrySet()) {
                    String partKey = DataUtils.asString(part.getKey());
                    if (TextUtils.isEmpty(partKey)) {
                        continue;
                    }
                    String partValue = DataUtils.asString(part.getValue());
                    if (partValue == null) {
                        continue;
                    }
                    partMap.put(partKey, partValue);
                }
                boyMap.put(suitName, partMap);
            }
            // The girl section is read the same way as the boy section.
            Map girlSuits = DataUtils.asMap(DataUtils.getPath(loaded, "Suits", "girl"));
            HashMap girlMap = new HashMap();
            for (Map.Entry entry : (Set<Map.Entry>) girlSuits.entrySet()) {
                String suitName = DataUtils.asString(entry.getKey());
                if (TextUtils.isEmpty(suitName)) {
                    continue;
                }
                Map parts = DataUtils.asMap(entry.getValue());
                HashMap partMap = new HashMap();
                for (Map.Entry part : (Set<Map.Entry>) parts.entrySet()) {
                    String partKey = DataUtils.asString(part.getKey());
                    if (TextUtils.isEmpty(partKey)) {
                        continue;
                    }
                    String partValue = DataUtils.asString(part.getValue());
                    if (partValue == null) {
                        continue;
                    }
                    partMap.put(partKey, partValue);
                }
                girlMap.put(suitName, partMap);
            }
            merged.putAll(boyMap);
            // Girl entries are added last, so a suit name found in both sections ends up with the
            // girl's parts.
            merged.putAll(girlMap);
            result.itemsByType = merged;
            return result;
        }
        ClothesIndex result = new ClothesIndex();
        // Every other index parses each boy and girl entry with a SuitValueParser built from the
        // same id. The parsed values go to itemsById, leaving itemsByType unset.
        SuitValueParser parser = new SuitValueParser(id, 1);
        HashMap merged = new HashMap();
        HashMap boyMap = DataUtils.parseStringMap(DataUtils.getPath(loaded, "Suits", "boy"), parser);
        HashMap girlMap = DataUtils.parseStringMap(DataUtils.getPath(loaded, "Suits", "girl"), parser);
        merged.putAll(boyMap);
        // As above, girl entries override boy entries that share a key.
        merged.putAll(girlMap);
        result.itemsById = merged;
        return result;
    }
}
