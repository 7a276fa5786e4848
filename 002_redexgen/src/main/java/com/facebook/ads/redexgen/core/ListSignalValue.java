/*
 * Wraps a list of items as a signal result that the base class tags as LIST, and keeps the element
 * type separately in signalType. The constructor runs the element type through the SignalTypeMap
 * lookup and rejects anything outside cases 1 to 3, so every later switch on that lookup meets
 * only those cases. estimateSize adds up a size for each item. writeToJson puts the items into a
 * JSON array under one decoded key. isEqual compares two lists index by index.
 */
package com.facebook.ads.redexgen.core;

import android.annotation.SuppressLint;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ListSignalValue<T> extends Result<List<T>> {
    public static byte[] encodedStrings;
    /**
     * Holds the list passed to the constructor; writeToJson iterates this field, while
     * estimateSize and isEqual read getValue().
     */
    public final List<T> items;
    /**
     * The type of each element, which differs from the LIST type given to the base class.
     */
    public final ResultType signalType;

    static {
        initEncodedStrings();
    }

    public ListSignalValue(long startTimeMs, @Nullable SignalOwner signalOwner, List<T> list, ResultType resultType) {
        super(startTimeMs, signalOwner, list, ResultType.LIST);
        this.items = list;
        this.signalType = resultType;
        // Runs after signalType is assigned because isValidType reads it; an unsupported element
        // type throws here, so no instance ever holds an unhandled type.
        if (!isValidType()) {
            throw new UnsupportedOperationException();
        }
    }

    @SuppressLint({"BadMethodUse-java.lang.String.length"})
    private int getItemSize(T value) {
        // Case 1 counts 4 bytes per item, case 2 counts the string's char length rather than its
        // encoded bytes, and case 3 asks the item itself. For example, three strings "ab", "c" and
        // "" in case 2 give 2+1+0 = 3.
        switch (SignalTypeMap.resultTypeMap[this.signalType.ordinal()]) {
            case 1:
                return 4;
            case 2:
                return ((String) value).length();
            case 3:
                return ((SignalValue) value).getEstimatedSize();
            default:
                throw new UnsupportedOperationException();
        }
    }

    private boolean isValidType() {
        switch (SignalTypeMap.resultTypeMap[this.signalType.ordinal()]) {
            case 1:
            case 2:
            case 3:
                return true;
            default:
                return false;
        }
    }

    @Override
    public final int estimateSize() {
        // A null or empty list returns 0 without entering the loop.
        if (getValue() == null || ((List) getValue()).isEmpty()) {
            return 0;
        }
        int totalByteCount = 0;
        Iterator<T> it = getValue().iterator();
        while (it.hasNext()) {
            totalByteCount = totalByteCount + getItemSize(it.next());
        }
        return totalByteCount;
    }

    @Override
    public final JSONObject writeToJson(JSONObject input) throws JSONException {
        JSONArray jsonArray = new JSONArray();
        for (T item : this.items) {
            // No default is needed because the constructor already rejected other types; items of
            // cases 1 and 2 go into the array as they are, and case 3 items are first converted
            // with toJsonValue.
            switch (SignalTypeMap.resultTypeMap[this.signalType.ordinal()]) {
                case 1:
                case 2:
                    jsonArray.put(item);
                    break;
                case 3:
                    jsonArray.put(((SignalValue) item).toJsonValue());
                    break;
            }
        }
        // JSONObject.put replaces any value already stored under the decoded key; the same input
        // object is returned so calls can be chained.
        input.put(decodeString(0, 1, 90), jsonArray);
        return input;
    }

    @Override
    public final boolean isEqual(Result<List<T>> result) {
        boolean isEqual = true;
        List<T> otherValue = (List) result.getValue();
        List<T> thisValue = (List) getValue();
        // Two null lists count as equal, and exactly one null counts as unequal.
        if (thisValue == null || otherValue == null) {
            return thisValue == null && otherValue == null;
        }
        // Lists of different sizes are unequal; otherwise the first index whose items differ
        // returns false, with equals for cases 1 and 2 and valueEquals for case 3.
        if (otherValue.size() != thisValue.size()) {
            isEqual = false;
        } else {
            for (int i = 0; i < otherValue.size(); i++) {
                T otherItem = otherValue.get(i);
                T thisItem = thisValue.get(i);
                switch (SignalTypeMap.resultTypeMap[this.signalType.ordinal()]) {
                    case 1:
                    case 2:
                        if (!otherValue.get(i).equals(thisValue.get(i))) {
                            return false;
                        }
                        break;
                    case 3:
                        if (!((SignalValue) otherItem).valueEquals(thisItem)) {
                            return false;
                        }
                        break;
                }
            }
        }
        return isEqual;
    }

    // Decodes a string stored in the encoded table.
    public static String decodeString(int offset, int length, int key) {
        // Copies the requested slice of the table and XORs each byte with both the key and 0x63,
        // then builds a String with the platform default charset.
        byte[] bytes = Arrays.copyOfRange(encodedStrings, offset, offset + length);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] ^ key ^ 0x63);
        }
        return new String(bytes);
    }

    /**
     * Called from the static initializer, so the table is filled before decodeString can first be
     * used.
     */
    public static void initEncodedStrings() {
        encodedStrings = new byte[]{79};
    }
}
