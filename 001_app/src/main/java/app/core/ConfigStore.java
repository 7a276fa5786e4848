/*
 * Wraps one MMKV instance, opened by id in the constructor, and reads stored strings from it.
 * getString is the base read and returns null unless the store exists and holds the key. get
 * dispatches on a chain of class comparisons against String.class and hands back getString's
 * result. Its other branches show how a stored JSON string becomes config objects such as
 * ConfigArray, DiaCoinHolder, BindingCallback, ItemActionListener, NetworkRequest or ParamMap:
 * ShopUtils helpers do the reads, and entries whose fields are missing or of the wrong type are
 * dropped. A JSONException from the strict org.json reads leaves get unchecked through rethrow.
 */
package app.core;

import com.tencent.mmkv.MMKV;

import app.collect.AnimationDefaults;
import app.collect.CollectionUtils2;
import app.collect.EmptyCollections;
import app.collect.MapUtils;
import app.common.IntPair;
import flags.FlagEntry;
import app.util7.ChallengeSelectionListener;
import app.ads.nativead.AdLoader;
import session.DefaultSets;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Final holder around a single MMKV store; the methods shown only read from store and never write
 * to it.
 */
public final class ConfigStore {
    /**
     * Assigned once in the constructor and public. Every read checks it for null before use, so if
     * mmkvWithID gave null, reads would return null rather than throw.
     */
    public final MMKV store;

    /**
     * Opens or creates the MMKV instance named mmkvId. The MMKV library requires MMKV.initialize
     * to have run before mmkvWithID is called.
     */
    public ConfigStore(String mmkvId) {
        store = MMKV.mmkvWithID(mmkvId);
    }

    public final String getString(String key) {

        // The containsKey guard makes an absent key give null. The primitive branches of get use
        // the same guard, so a missing key yields null instead of MMKV's decoded defaults such as
        // 0 or false.
        return store == null ? null : !store.containsKey(key) ? null : store.decodeString(key);
    }

    // Typed lookup specialised for String values; only the String branch is reachable.
    @SuppressWarnings(value = "unchecked")
    public final Object get(String key) {
        // The whole body sits in one try. The strict org.json reads that have no local catch
        // (getJSONArray for "issue_et_collection_percentages" and "et_issues") therefore surface
        // as the original JSONException via rethrow, and that ends the whole lookup rather than
        // skipping one entry.
        try {
            // Every branch ends by assigning realValue. A missing required field or an unparsable
            // string leaves it null, so callers see the same null for an absent key and for bad
            // content.
            Object realValue = null;
            if (String.class.equals(int.class)) {
                // The primitive branches decode with the matching MMKV call behind the same null
                // and containsKey guard as getString, and box the result.
                realValue = store == null ? null : !store.containsKey(key) ? null : store.decodeInt(key);
            } else if (String.class.equals(double.class)) {
                // MMKV holds this value as a float, so it is read with decodeFloat and widened to
                // double; for example, a stored 0.1f comes back as 0.10000000149011612, not 0.1.
                Float v = store == null ? null : !store.containsKey(key) ? null : store.decodeFloat(key);
                realValue = v == null ? null : v.doubleValue();
            } else if (String.class.equals(long.class)) {
                realValue = store == null ? null : !store.containsKey(key) ? null : store.decodeLong(key);
            } else if (String.class.equals(boolean.class)) {
                realValue = store == null ? null : !store.containsKey(key) ? null : store.decodeBool(key);
            } else if (String.class.equals(String.class)) {
                // String.class.equals(String.class) is the first comparison in the chain that
                // holds, so get(key) returns exactly what getString(key) returns, and nothing in
                // this path throws JSONException.
                realValue = getString(key);
            } else if (String.class.equals(ConfigArray.class)) {
                JSONArray array = null;
                String arrayString = getString(key);
                // A missing key gives null before any parsing is attempted.
                if (arrayString == null) {
                    realValue = null;
                } else {
                    // A malformed array string is printed and leaves array null. That null is
                    // still passed to ShopUtils.jsonArrayToList, and only a non-null list goes on.
                    try {
                        array = new JSONArray(arrayString);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ArrayList<?> list = ShopUtils.jsonArrayToList(array);
                    ArrayList<ConfigArray> out = null;
                    if (list != null) {

                        // Non-object elements are dropped before mapping; for example, [1, {...}]
                        // keeps only the object.
                        ArrayList<JSONObject> abaCollection = new ArrayList();
                        for (Object obj : list) {
                            JSONObject jsonObj = null;
                            if (obj instanceof JSONObject) {
                                jsonObj = (JSONObject) obj;
                            }
                            if (jsonObj != null) {
                                abaCollection.add(jsonObj);
                            }
                        }
                        out = new ArrayList<ConfigArray>();
                        // Each object needs a string value, a string mode and an options array.
                        // Missing any one of them skips that element instead of failing the whole
                        // array.
                        for (JSONObject item : abaCollection) {

                            ConfigArray abat = null;
                            String abatValue = ShopUtils.getStringOrNull(item, "value");
                            if (abatValue != null) {
                                String abatModeName = ShopUtils.getStringOrNull(item, "mode");
                                if (abatModeName != null) {
                                    ExperimentMode abatMode;

                                    // Mode letters a to d map to MODE_A through MODE_D. Any other
                                    // text, including an upper-case "A", becomes MODE_ERROR and
                                    // keeps the element.
                                    switch (abatModeName) {
                                        case "a":
                                            abatMode = ExperimentMode.MODE_A;
                                            break;
                                        case "b":
                                            abatMode = ExperimentMode.MODE_B;
                                            break;
                                        case "c":
                                            abatMode = ExperimentMode.MODE_C;
                                            break;
                                        case "d":
                                            abatMode = ExperimentMode.MODE_D;
                                            break;
                                        default:
                                            abatMode = ExperimentMode.MODE_ERROR;
                                            break;
                                    }

                                    ArrayList<?> abatOptionsList = ShopUtils.jsonArrayToList(ShopUtils.getJsonArrayOrNull(item, "options"));
                                    if (abatOptionsList != null) {

                                        // Only string options are kept; numbers or nested objects
                                        // in options are skipped without error.
                                        ArrayList<String> options = new ArrayList();
                                        for (Object obj : abatOptionsList) {
                                            String strx = null;
                                            if (obj instanceof String) {
                                                strx = (String) obj;
                                            }
                                            if (strx != null) {
                                                options.add(strx);
                                            }
                                        }

                                        // The capacity from
                                        // CollectionUtils2.sizeOrDefault(options, 10) only
                                        // presizes the list and does not cap how many entries are
                                        // added.
                                        ArrayList<AdLoader> optionEntries = new ArrayList<AdLoader>(CollectionUtils2.sizeOrDefault(options, 10));
                                        for (String item1 : options) {

                                            // Each option string is wrapped in an AdLoader with
                                            // the fixed second argument 27. For example,
                                            // {"value":"v","mode":"z","options":["p",1]} yields
                                            // one ConfigArray with MODE_ERROR and a single
                                            // AdLoader for "p".
                                            optionEntries.add(new AdLoader((Object) item1, 27));
                                        }

                                        abat = new ConfigArray(abatValue, abatMode, optionEntries);
                                    }
                                }

                            }

                            if (abat != null) {
                                out.add(abat);
                            }
                        }
                        // An array in which no element qualifies still yields a ConfigArray,
                        // holding an empty list, not null.
                        realValue = new ConfigArray(out);

                    } else {
                        // Reached only when jsonArrayToList returns null.
                        realValue = null;
                    }
                }
            } else if (String.class.equals(ErrorCode.class)) {
                // The stored value is a bare code, not JSON: "a", "b" and "c" map to CODE_A to
                // CODE_C, and any other present string maps to CODE_OTHER, so "x" gives
                // CODE_OTHER. Only a missing key gives null.
                String arrayString = getString(key);

                if (arrayString == null) {
                    realValue = null;
                } else {

                    switch (arrayString) {
                        case "a":
                            realValue = ErrorCode.CODE_A;
                            break;
                        case "b":
                            realValue = ErrorCode.CODE_B;
                            break;
                        case "c":
                            realValue = ErrorCode.CODE_C;
                            break;
                        default:
                            realValue = ErrorCode.CODE_OTHER;
                            break;
                    }

                }
            } else if (String.class.equals(DiaCoinHolder.class)) {

                final String string = this.getString(key);
                // Expects a JSON object. When ShopUtils.parseJsonObject yields null the result is
                // null; otherwise the top-level fields are optional and fall back to an empty list
                // or null.
                JSONObject jsonObject = ShopUtils.parseJsonObject(string);

                if (jsonObject != null) {
                    List percentages;
                    List issueCollectionPercentages;

                    // In client_et_collection_percentages, each object needs a string et_key and a
                    // percentage that ShopUtils.getDoubleOrNull can read, and becomes
                    // AdLoader(etKey, percentage). For example,
                    // [{"et_key":"k","percentage":0.5},{"et_key":"m"}] gives one entry, for k with
                    // 0.5.
                    List<?> collectionArray = ShopUtils.jsonArrayToList(ShopUtils.getJsonArrayOrNull(jsonObject, "client_et_collection_percentages"));

                    if (collectionArray != null) {
                        {
                            // Non-object elements are filtered out first, so the mapping loop
                            // below sees only JSON objects.
                            ArrayList<JSONObject> array = new ArrayList<>();
                            for (Object item : collectionArray) {
                                JSONObject i2 = null;

                                if (item instanceof JSONObject) {
                                    i2 = (JSONObject) item;
                                }

                                if (i2 != null) {
                                    array.add(i2);
                                }

                            }

                            percentages = new ArrayList<>();
                            for (JSONObject jsonObject2 : array) {

                                AdLoader bd2 = null;
                                if (jsonObject2 != null) {
                                    String etKey = ShopUtils.getStringOrNull(jsonObject2, "et_key");
                                    if (etKey != null) {
                                        Double percentage = ShopUtils.getDoubleOrNull(jsonObject2, "percentage");
                                        if (percentage != null) {

                                            bd2 = new AdLoader(etKey, percentage);
                                        }
                                    }
                                }

                                if (bd2 != null) {
                                    percentages.add(bd2);
                                }

                            }
                        }
                    } else {

                        // An absent array becomes the static AnimationDefaults.EMPTY_LIST, so the
                        // holder never receives null for this list.
                        percentages = AnimationDefaults.EMPTY_LIST;

                    }
                    {
                        // issue_collection_percentages groups percentages by issue. Each object
                        // with a string id_issue becomes a ChallengeSelectionListener that holds
                        // its own AdLoader list.
                        ArrayList<?> icp = ShopUtils.jsonArrayToList(ShopUtils.getJsonArrayOrNull(jsonObject, "issue_collection_percentages"));
                        if (icp != null) {

                            ArrayList<JSONObject> arrayList = new ArrayList<>();
                            for (Object item : icp) {
                                JSONObject i3 = null;

                                if (item instanceof JSONObject) {
                                    i3 = (JSONObject) item;
                                }

                                if (i3 != null) {
                                    arrayList.add(i3);
                                }

                            }

                            issueCollectionPercentages = new ArrayList<>();
                            for (JSONObject jsonObject3 : arrayList) {
                                ChallengeSelectionListener chl0 = null;
                                if (jsonObject3 != null) {
                                    String issue = ShopUtils.getStringOrNull(jsonObject3, "id_issue");
                                    if (issue != null) {
                                        // getJSONArray is strict. An issue that has id_issue but
                                        // lacks issue_et_collection_percentages, or holds a
                                        // non-array there, throws JSONException; the outer catch
                                        // then aborts the whole get instead of skipping this
                                        // issue. Only a null from jsonArrayToList reaches the
                                        // EMPTY_LIST fallback below.
                                        ArrayList<?> abaCollection = ShopUtils.jsonArrayToList(jsonObject3.getJSONArray("issue_et_collection_percentages"));
                                        List issuePercentages;
                                        if (abaCollection != null) {

                                            ArrayList<JSONObject> array = new ArrayList<>();
                                            for (Object item : abaCollection) {
                                                JSONObject i3 = null;

                                                if (item instanceof JSONObject) {
                                                    i3 = (JSONObject) item;
                                                }
                                                if (i3 != null) {
                                                    array.add(i3);
                                                }

                                            }

                                            issuePercentages = new ArrayList<>();
                                            // Uses the same et_key and percentage rule as the
                                            // top-level list; entries missing either are skipped.
                                            for (JSONObject jsonObject2 : array) {
                                                AdLoader bd2 = null;
                                                if (jsonObject2 != null) {
                                                    String etKey = ShopUtils.getStringOrNull(jsonObject2, "et_key");
                                                    if (etKey != null) {
                                                        Double percentage = ShopUtils.getDoubleOrNull(jsonObject2, "percentage");
                                                        if (percentage != null) {

                                                            bd2 = new AdLoader(etKey, percentage);
                                                        }
                                                    }
                                                }
                                                if (bd2 != null) {
                                                    issuePercentages.add(bd2);
                                                }

                                            }

                                        } else {
                                            issuePercentages = AnimationDefaults.EMPTY_LIST;

                                        }
                                        // Built even when every nested entry was rejected, so an
                                        // issue can carry an empty percentage list.
                                        chl0 = new ChallengeSelectionListener(issue, issuePercentages);

                                    }
                                }

                                if (chl0 != null) {
                                    issueCollectionPercentages.add(chl0);
                                }

                            }
                        } else {

                            issueCollectionPercentages = AnimationDefaults.EMPTY_LIST;

                        }

                    }
                    // Both scalar percentages are optional and are passed as null when absent or
                    // unreadable.
                    Double defaultPercentage = ShopUtils.getDoubleOrNull(jsonObject, "default_percentage");
                    Double godCollectionPerc = ShopUtils.getDoubleOrNull(jsonObject, "god_collection_percentage");

                    // The arguments go in this order: top-level list, per-issue list, default
                    // percentage, god collection percentage.
                    DiaCoinHolder ocp0 = new DiaCoinHolder(percentages, issueCollectionPercentages, defaultPercentage, godCollectionPerc);
                    realValue = ocp0;
                } else {

                    realValue = null;
                }

            } else if (String.class.equals(BindingCallback.class)) {
                final String str0 = getString(key);
                // Expects a JSON object with optional client and issue objects. Each becomes a map
                // keyed by the JSON key, and an absent part becomes EmptyCollections.EMPTY_MAP.
                JSONObject jsonObject0 = ShopUtils.parseJsonObject(str0);

                if (jsonObject0 != null) {
                    LinkedHashMap<?, ?> jm2 = ShopUtils.jsonObjectToMap(ShopUtils.getJsonObjectOrNull(jsonObject0, "client"));
                    Map clientPutMap0;

                    if (jm2 != null) {

                        LinkedHashMap<Object, Boolean> map2 = new LinkedHashMap<Object, Boolean>();

                        // The first pass keeps only Boolean values; for example,
                        // {"f":true,"g":"yes"} keeps only f, and a string like "yes" is not
                        // coerced.
                        for (Map.Entry<?, ?> entry3 : jm2.entrySet()) {

                            Boolean bo3 = null;

                            try {
                                Object obj3 = entry3.getValue();
                                if (obj3 instanceof Boolean) {
                                    bo3 = (Boolean) obj3;
                                }
                            } catch (Exception e3) {
                                e3.printStackTrace();
                            }

                            if (bo3 != null) {
                                map2.put(entry3.getKey(), bo3);
                            }

                        }

                        LinkedHashMap<Object, FlagEntry> map3 = new LinkedHashMap<Object, FlagEntry>();

                        // The second pass wraps each pair in FlagEntry(name, value). The String
                        // key cast and the constructor sit in a try, so an entry that fails is
                        // printed and skipped while the rest are kept in jm2's order.
                        for (Map.Entry<Object, Boolean> entry4 : map2.entrySet()) {

                            FlagEntry obj5 = null;

                            try {
                                FlagEntry obj6 = new FlagEntry((String) entry4.getKey(), (Boolean) entry4.getValue());
                                obj5 = obj6;
                            } catch (Exception e5) {
                                e5.printStackTrace();
                            }

                            if (obj5 != null) {
                                map3.put(entry4.getKey(), obj5);
                            }

                        }

                        clientPutMap0 = map3;

                    } else {
                        clientPutMap0 = EmptyCollections.EMPTY_MAP;

                    }
                    {
                        // issue maps each issue name to a nested object of boolean flags. The
                        // first pass drops values that are not JSON objects.
                        LinkedHashMap<?, ?> map12 = ShopUtils.jsonObjectToMap(ShopUtils.getJsonObjectOrNull(jsonObject0, "issue"));
                        Map issuePutMap0;
                        if (map12 != null) {

                            LinkedHashMap<Object, JSONObject> map13 = new LinkedHashMap<Object, JSONObject>();
                            for (Map.Entry<?, ?> entry13 : map12.entrySet()) {

                                JSONObject jso13;

                                try {
                                    jso13 = null;
                                    Object iss13 = entry13.getValue();
                                    if (iss13 instanceof JSONObject) {
                                        jso13 = (JSONObject) iss13;
                                    }
                                } catch (Exception e13) {
                                    e13.printStackTrace();
                                    jso13 = null;
                                }
                                if (jso13 != null) {
                                    map13.put(entry13.getKey(), jso13);
                                }

                            }

                            LinkedHashMap<Object, ParamMap> map19 = new LinkedHashMap<Object, ParamMap>();

                            // Each issue's nested object goes through the same Boolean filter and
                            // FlagEntry wrapping as client and is stored as ParamMap(issueName,
                            // flags). The enclosing try drops only the issue that fails; for
                            // example, {"i1":{"f":true},"i2":5} yields just i1 with one flag.
                            for (Map.Entry<Object, JSONObject> entry19 : map13.entrySet()) {

                                ParamMap par20 = null;

                                try {
                                    String key20 = (String) entry19.getKey();

                                    LinkedHashMap<?, ?> map20 = ShopUtils.jsonObjectToMap(entry19.getValue());
                                    Map m29;

                                    if (map20 != null) {

                                        LinkedHashMap<Object, Boolean> map21 = new LinkedHashMap<Object, Boolean>();
                                        for (Map.Entry<?, ?> entry21 : map20.entrySet()) {

                                            Boolean bool21 = null;
                                            try {
                                                Object o0 = entry21.getValue();
                                                if (o0 instanceof Boolean) {
                                                    bool21 = (Boolean) o0;
                                                }
                                            } catch (Exception e21) {
                                                e21.printStackTrace();

                                            }
                                            if (bool21 != null) {
                                                map21.put(entry21.getKey(), bool21);
                                            }

                                        }

                                        LinkedHashMap<Object, FlagEntry> map22 = new LinkedHashMap<Object, FlagEntry>();

                                        for (Map.Entry<Object, Boolean> entry22 : map21.entrySet()) {
                                            FlagEntry obj22 = null;
                                            try {

                                                FlagEntry obj23 = new FlagEntry((String) entry22.getKey(), (Boolean) entry22.getValue());

                                                obj22 = obj23;
                                            } catch (Exception e22) {
                                                e22.printStackTrace();
                                            }

                                            if (obj22 != null) {
                                                map22.put(entry22.getKey(), obj22);
                                            }

                                        }

                                        m29 = map22;
                                    } else {
                                        // An issue whose nested object converts to null still gets
                                        // a ParamMap, with an empty flag map.
                                        m29 = EmptyCollections.EMPTY_MAP;
                                    }

                                    ParamMap gr29 = new ParamMap(key20, m29);

                                    par20 = gr29;

                                } catch (Exception e19) {
                                    e19.printStackTrace();
                                    par20 = null;
                                }

                                if (par20 != null) {
                                    map19.put(entry19.getKey(), par20);
                                }

                            }

                            issuePutMap0 = map19;

                        } else {
                            issuePutMap0 = EmptyCollections.EMPTY_MAP;

                        }

                        {
                            Boolean backup0 = Boolean.TRUE;
                            try {
                                backup0 = jsonObject0.getBoolean("backup");
                            } catch (Exception e0) {
                                e0.printStackTrace();
                            }
                            backup0.booleanValue();
                        }
                        // BindingCallback is created empty and filled through its public fields:
                        // first holds the client FlagEntry map, second the per-issue ParamMap map.
                        BindingCallback col0 = new BindingCallback();
                        col0.first = clientPutMap0;
                        col0.second = issuePutMap0;
                        realValue = col0;
                    }

                } else {
                    realValue = null;
                }
            } else if (String.class.equals(ItemActionListener.class)) {
                String str3 = getString(key);

                // Expects a JSON object of client and device attributes, and a null string
                // short-circuits before parsing. No field is required, so an object with none of
                // these keys still yields a listener.
                JSONObject jsonObject3 = str3 == null ? null : ShopUtils.parseJsonObject(str3);

                if (jsonObject3 != null) {

                    IntPair pair0;

                    // A LinkedHashMap, so the result's key order follows the sequence of reads
                    // below, not the order in the JSON.
                    LinkedHashMap<String, ValueHolder> append0 = new LinkedHashMap<String, ValueHolder>();

                    // IntPair bundles the source object as first and the target map as second. The
                    // AppUtils helpers receive it, and the inline no_ts_before block below reads
                    // through those same two slots.
                    pair0 = new IntPair(jsonObject3, append0);

                    {
                        IntPair pair = pair0;

                        {
                            {
                                AppUtils.putStringField(pair, "id_login");
                            }
                            {
                                AppUtils.putStringField(pair, "id_android");
                            }
                            {
                                // ts_id_group and test_random go through the int helper, unlike
                                // the string fields around them.
                                AppUtils.putIntField(pair, "ts_id_group");
                            }
                            {
                                AppUtils.putIntField(pair, "test_random");
                            }
                            {
                                AppUtils.putStringField(pair, "ts_id_sole");
                            }

                            {
                                AppUtils.putStringField(pair, "client_edition");
                            }

                            {
                                AppUtils.putStringField(pair, "id_bundle");
                            }

                            {
                                AppUtils.putStringField(pair, "id_app_phone");

                            }

                            {

                                String str12 = ShopUtils.getStringOrNull(jsonObject3, "god_attrs");
                                // god_attrs is a string parsed by DefaultSets.parse into a
                                // SessionKey. It is stored only when parsing gives non-null, so an
                                // absent or unparsable value leaves no god_attrs entry.
                                SessionKey ak12 = DefaultSets.parse(str12);
                                if (ak12 != null) {
                                    ValueHolder abk12 = new ValueHolder(ak12);

                                    append0.put("god_attrs", abk12);
                                }

                            }

                            {
                                AppUtils.putStringField(pair, "id_god");
                            }
                            {
                                AppUtils.putStringField(pair, "phone_logo");
                            }
                            {
                                AppUtils.putStringField(pair, "id_phone");
                            }
                            {
                                AppUtils.putStringField(pair, "phone_pattern");
                            }
                            {
                                AppUtils.putStringField(pair, "phone_mode");
                            }

                            {

                                Boolean fetc15 = null;
                                try {
                                    // Uses strict getBoolean: a missing key throws, is printed and
                                    // caught, and the key is then left out rather than stored as
                                    // false.
                                    fetc15 = jsonObject3.getBoolean("fetch_specimen_content");
                                } catch (Exception e15) {
                                    e15.printStackTrace();
                                    fetc15 = null;
                                }
                                if (fetc15 != null) {
                                    ValueHolder abk15 = new ValueHolder(fetc15);

                                    append0.put("fetch_specimen_content", abk15);
                                }

                            }

                            {
                                AppUtils.putStringField(pair, "original_client_edition");
                            }

                            {
                                {
                                    // Reads through pair.first and pair.second rather than
                                    // jsonObject3 and append0. These are the same objects, so the
                                    // entry lands in the same map.
                                    JSONObject jsonObject = (JSONObject) pair.first;
                                    Map map = (Map) pair.second;

                                    Boolean ntb21 = null;
                                    if (jsonObject != null) {
                                        try {
                                            boolean boo21 = jsonObject.getBoolean("no_ts_before");
                                            ntb21 = boo21;
                                        } catch (Exception e21) {
                                            e21.printStackTrace();
                                            ntb21 = null;
                                        }
                                    }

                                    if (ntb21 != null) {
                                        ValueHolder abk21 = new ValueHolder(ntb21);
                                        map.put("no_ts_before", abk21);
                                    }
                                }
                            }

                            {
                                AppUtils.putStringField(pair, "config_id");
                            }
                            {
                                AppUtils.putStringField(pair, "expression");
                            }
                            {
                                AppUtils.putStringField(pair, "area_position");
                            }

                            {
                                AppUtils.putStringField(pair, "system_edition");
                            }
                            {
                                AppUtils.putStringField(pair, "os");
                            }

                            {

                                // specimen_multiple is stored as a Double only when
                                // ShopUtils.getDoubleOrNull returns one.
                                Double sea25 = ShopUtils.getDoubleOrNull(jsonObject3, "specimen_multiple");
                                if (sea25 != null) {
                                    ValueHolder abk25 = new ValueHolder(sea25);

                                    append0.put("specimen_multiple", abk25);
                                }

                            }
                            {
                                // display_h and display_w use the int helper, like ts_id_group.
                                AppUtils.putIntField(pair, "display_h");
                            }
                            {
                                AppUtils.putIntField(pair, "display_w");
                            }
                            {
                                AppUtils.putStringField(pair, "ts_edition");
                            }

                            {
                                AppUtils.putStringField(pair, "card_position");
                            }

                            {

                                Long tz26 = null;
                                try {
                                    // getLong accepts numbers and numeric strings, so "120" is
                                    // stored as 120L. A missing key is printed and left out.
                                    tz26 = jsonObject3.getLong("timezone");
                                } catch (Exception e26) {
                                    e26.printStackTrace();
                                    tz26 = null;
                                }
                                if (tz26 != null) {
                                    ValueHolder abk26 = new ValueHolder(tz26);

                                    append0.put("timezone", abk26);
                                }

                            }
                        }

                    }

                    // The attribute map is handed over with a fixed 0 as the second argument.
                    ItemActionListener param0 = new ItemActionListener(append0, 0);
                    realValue = param0;

                } else {
                    realValue = null;
                }

            } else if (String.class.equals(NetworkRequest.class)) {
                // Parses a request record in which broken, et_key, et_mode, time and args_edition
                // are required, and a missing one gives null. id, id_et, et_input, id_sen and
                // id_login may be null.
                final JSONObject jsonObject0 = ShopUtils.parseJsonObject(getString(key));
                if (jsonObject0 != null) {
                    Integer id0 = ShopUtils.getIntOrNull(jsonObject0, "id");
                    String idEt0 = ShopUtils.getStringOrNull(jsonObject0, "id_et");
                    Boolean broke0 = null;
                    try {
                        broke0 = jsonObject0.getBoolean("broken");
                    } catch (Exception e0) {
                        e0.printStackTrace();
                        broke0 = null;
                    }
                    if (broke0 != null) {
                        broke0.booleanValue();
                        String ek0 = ShopUtils.getStringOrNull(jsonObject0, "et_key");
                        if (ek0 != null) {
                            Double ei0 = ShopUtils.getDoubleOrNull(jsonObject0, "et_input");
                            String emod0 = ShopUtils.getStringOrNull(jsonObject0, "et_mode");
                            if (emod0 != null) {

                                StatusCode m0;

                                // Switches on hashCode and then checks equals. A one-character
                                // string's hash is its char code, so 97 and 98 stand for "a" and
                                // "b"; any other text, including a longer string with the same
                                // hash, becomes STATUS_OTHER.
                                switch (emod0.hashCode()) {
                                    case 97:
                                        if (emod0.equals("a")) {
                                            m0 = StatusCode.STATUS_A;
                                            break;

                                        } else {
                                            m0 = StatusCode.STATUS_OTHER;
                                            break;
                                        }
                                    case 98:
                                        if (emod0.equals("b")) {
                                            m0 = StatusCode.STATUS_B;
                                            break;
                                        } else {
                                            m0 = StatusCode.STATUS_OTHER;
                                            break;
                                        }
                                    default:
                                        m0 = StatusCode.STATUS_OTHER;
                                        break;
                                }

                                Long time21 = null;
                                try {
                                    // time is required. getLong also truncates a fractional
                                    // number, so 12.7 becomes 12.
                                    time21 = jsonObject0.getLong("time");
                                } catch (Exception e21) {
                                    e21.printStackTrace();
                                    time21 = null;
                                }
                                if (time21 != null) {
                                    long timeU0 = time21.longValue();
                                    String ids0 = ShopUtils.getStringOrNull(jsonObject0, "id_sen");
                                    // et_issues is read with strict getJSONArray, so a record
                                    // without it throws JSONException out of get rather than
                                    // returning null. ar0 keeps EMPTY_LIST only when
                                    // jsonArrayToList returns null.
                                    List<?> array00 = ShopUtils.jsonArrayToList(jsonObject0.getJSONArray("et_issues"));
                                    List ar0 = AnimationDefaults.EMPTY_LIST;
                                    if (array00 != null) {

                                        ArrayList<JSONObject> array10 = new ArrayList();
                                        for (Object item : array00) {
                                            JSONObject object = null;
                                            if (item instanceof JSONObject) {
                                                object = (JSONObject) item;
                                            }
                                            if (object != null) {
                                                array10.add(object);
                                            }
                                        }

                                        ArrayList<ChannelKey> outlist = new ArrayList();

                                        // Every object element becomes a ChannelKey even when
                                        // id_issue, id_chance or issue_mode is missing, so those
                                        // fields can be null.
                                        for (JSONObject item : array10) {

                                            ChannelKey bd0;
                                            if (item == null) {
                                                bd0 = null;
                                            } else {
                                                String id0x = ShopUtils.getStringOrNull(item, "id_issue");
                                                String ic0x = ShopUtils.getStringOrNull(item, "id_chance");
                                                String id0xx = ShopUtils.getStringOrNull(item, "issue_mode");
                                                ConsentStatus mode = null;

                                                // issue_mode letters a, b, c, d, g and i map to
                                                // their ConsentStatus, and other text maps to
                                                // CONSENT_OTHER. An absent issue_mode leaves mode
                                                // null, which differs from CONSENT_OTHER.
                                                if (id0xx != null) {

                                                    switch (id0xx.hashCode()) {
                                                        case 97:
                                                            if (id0xx.equals("a")) {
                                                                mode = ConsentStatus.CONSENT_A;
                                                                break;

                                                            } else {
                                                                mode = ConsentStatus.CONSENT_OTHER;
                                                                break;

                                                            }
                                                        case 98:
                                                            if (id0xx.equals("b")) {
                                                                mode = ConsentStatus.CONSENT_B;
                                                                break;
                                                            } else {
                                                                mode = ConsentStatus.CONSENT_OTHER;
                                                                break;
                                                            }
                                                        case 99:
                                                            if (id0xx.equals("c")) {
                                                                mode = ConsentStatus.CONSENT_C;
                                                                break;

                                                            } else {
                                                                mode = ConsentStatus.CONSENT_OTHER;
                                                                break;
                                                            }
                                                        case 100:
                                                            if (id0xx.equals("d")) {
                                                                mode = ConsentStatus.CONSENT_D;
                                                                break;

                                                            } else {
                                                                mode = ConsentStatus.CONSENT_OTHER;
                                                                break;
                                                            }
                                                        case 103:
                                                            if (id0xx.equals("g")) {
                                                                mode = ConsentStatus.CONSENT_G;
                                                                break;
                                                            } else {
                                                                mode = ConsentStatus.CONSENT_OTHER;

                                                                break;
                                                            }
                                                        case 105:
                                                            if (id0xx.equals("i")) {
                                                                mode = ConsentStatus.CONSENT_I;
                                                                break;
                                                            } else {
                                                                mode = ConsentStatus.CONSENT_OTHER;

                                                                break;
                                                            }
                                                        default:
                                                            mode = ConsentStatus.CONSENT_OTHER;
                                                            break;

                                                    }

                                                }
                                                bd0 = new ChannelKey(id0x, ic0x, mode);

                                            }
                                            if (bd0 != null) {
                                                outlist.add(bd0);
                                            }
                                        }
                                        // The accepted keys are copied into a fresh list, keeping
                                        // their order.
                                        ar0 = new ArrayList<ChannelKey>();

                                        for (ChannelKey oir0 : outlist) {

                                            ar0.add(oir0);
                                        }

                                    }
                                    Map argsMap = EmptyCollections.EMPTY_MAP;
                                    // args is a JSON object keyed by decimal integers with string
                                    // values. Keys that Integer.parseInt rejects are printed and
                                    // skipped, and then non-String values are dropped; for
                                    // example, {"1":"x","k":"y","2":3} gives {1="x"}. Without args
                                    // the map stays EmptyCollections.EMPTY_MAP.
                                    LinkedHashMap<?, ?> argsJsonMap = ShopUtils.jsonObjectToMap(ShopUtils.getJsonObjectOrNull(jsonObject0, "args"));

                                    if (argsJsonMap != null) {

                                        LinkedHashMap<Object, Object> map0 = new LinkedHashMap<Object, Object>();

                                        for (Map.Entry<?, ?> entry0 : argsJsonMap.entrySet()) {

                                            Integer in0 = null;

                                            try {
                                                // "+7" and "-1" parse as 7 and -1; a key outside int
                                                // range throws NumberFormatException and is skipped.
                                                Object output = Integer.parseInt((String) entry0.getKey());
                                                in0 = (Integer) output;
                                            } catch (Exception e0) {
                                                e0.printStackTrace();
                                            }
                                            if (in0 != null) {
                                                map0.put(in0, entry0.getValue());
                                            }

                                        }

                                        argsMap = new LinkedHashMap<Object, String>();
                                        for (Map.Entry<?, ?> entry : map0.entrySet()) {

                                            String str0 = null;
                                            try {
                                                Object obj0 = entry.getValue();
                                                if (obj0 instanceof String) {
                                                    str0 = (String) obj0;
                                                }
                                            } catch (Exception ed1) {
                                                ed1.printStackTrace();
                                            }
                                            if (str0 != null) {
                                                argsMap.put(entry.getKey(), str0);
                                            }

                                        }

                                    }

                                    // args_edition is checked only after everything else has been
                                    // parsed; without it the whole record is null.
                                    Integer args1 = ShopUtils.getIntOrNull(jsonObject0, "args_edition");
                                    if (args1 != null) {

                                        int argsV = args1;

                                        String idlog1 = ShopUtils.getStringOrNull(jsonObject0, "id_login");
                                        // The constructor takes its arguments in this order: id,
                                        // id_et, broken, et_key, et_input, mode, time, id_sen,
                                        // issues, args, args_edition, id_login.
                                        NetworkRequest cdf0 = new NetworkRequest(id0, idEt0, broke0, ek0, ei0, m0, timeU0, ids0, ar0, argsMap, argsV, idlog1);

                                        realValue = cdf0;
                                    } else {
                                        realValue = null;
                                    }

                                } else {
                                    realValue = null;
                                }

                            } else {
                                realValue = null;
                            }

                        } else {
                            realValue = null;
                        }
                    } else {
                        realValue = null;
                    }
                } else {
                    realValue = null;
                }
            } else if (String.class.equals(SessionKey.class)) {
                // Stored as a string and parsed by DefaultSets.parse, the same parser used for
                // god_attrs above.
                realValue = DefaultSets.parse(getString(key));
            } else if (String.class.equals(ParamMap.class)) {
                String str0 = getString(key);
                if (str0 == null) {
                    realValue = null;
                } else {

                    // Expects a flat JSON object. Each String-valued entry becomes an IntPair(key,
                    // value), and MapUtils.toMap builds the map for ParamMap. Other values are
                    // dropped, so {"a":"1","b":2} keeps only a.
                    LinkedHashMap<?, ?> map0 = ShopUtils.jsonObjectToMap(ShopUtils.parseJsonObject(str0));
                    ParamMap gro0 = null;
                    if (map0 != null) {

                        ArrayList<IntPair> list0 = new ArrayList();
                        for (Map.Entry<?, ?> entry0 : map0.entrySet()) {

                            IntPair f0 = null;

                            String str00 = (String) entry0.getKey();

                            Object output = entry0.getValue();
                            if (output instanceof String) {
                                f0 = new IntPair(str00, (String) output);
                            }

                            if (f0 != null) {
                                list0.add(f0);
                            }

                        }

                        Map<String, String> putMap0 = (Map<String, String>) MapUtils.toMap(list0);

                        ParamMap g0 = new ParamMap(putMap0);

                        gro0 = g0;

                    }

                    // null when jsonObjectToMap yields null for the parsed string.
                    realValue = gro0;
                }
            } else {
                // Any other class gets null.
                realValue = null;
            }
            return realValue;
        } catch (JSONException e) {
            // rethrow is declared to return RuntimeException, so this line compiles as a throw;
            // the caught JSONException itself is what propagates.
            throw rethrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings(value = "unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original checked exception is thrown as it
        // is, without wrapping, and the method never returns normally.
        throw (T) thrown;
    }
}
