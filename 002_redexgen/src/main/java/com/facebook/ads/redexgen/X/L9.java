/*
 * Looks up an Activity by reflection. A01 loads a class whose name is built by A02, calls a static
 * no-argument method on it to get an instance, and reads a map field from that instance. It then
 * walks the map's values and reads two fields from each record. A00 wraps A01 so that any failure
 * becomes null. Every name comes from the shared byte table A00, which the static initializer
 * fills before any A02 call can run.
 */
package com.facebook.ads.redexgen.X;

import android.app.Activity;
import android.support.annotation.Nullable;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

public final class L9 {

    /**
     * Any exception from A01 gives null, such as a missing class, method or field, or a record
     * value that is not an Activity (the ClassCastException is caught too).
     */
    @Nullable
    public static Activity A00() {
        try {
            return A01();
        } catch (Exception e) {
            return null;
        }
    }

    // Reads the activity records through reflection and returns the first one whose flag field is false.
    public static Activity A01() throws ClassNotFoundException, NoSuchMethodException, NoSuchFieldException, InvocationTargetException, IllegalAccessException {
        Class<?> cls = Class.forName(A02(0, 26, 53));
        // The method is static, so the receiver passed to invoke is null and the argument array is
        // empty.
        Object invoke = cls.getMethod(A02(32, 21, 40), new Class[0]).invoke(null, new Object[0]);
        // getDeclaredField finds only fields declared on cls itself, not inherited ones, and
        // setAccessible lets a non-public field be read.
        Field declaredField = cls.getDeclaredField(A02(53, 11, 97));
        declaredField.setAccessible(true);
        Map activities = (Map) declaredField.get(invoke);
        // A null map gives null instead of a NullPointerException on values().
        if (activities == null) {
            return null;
        }
        // "First" means first in the map's own iteration order.
        Iterator iterator = activities.values().iterator();
        while (iterator.hasNext()) {
            Object record = iterator.next();
            Class recordClass = record.getClass();
            // The field is looked up on each record's runtime class, so every record class must
            // declare it itself.
            Field recordField = recordClass.getDeclaredField(A02(26, 6, 20));
            recordField.setAccessible(true);
            // Records whose flag is true are skipped, so if all are true or the map is empty the
            // loop ends and the method returns null.
            if (!recordField.getBoolean(record)) {
                recordField = recordClass.getDeclaredField(A02(64, 8, 6));
                recordField.setAccessible(true);
                return (Activity) recordField.get(record);
            }
        }
        return null;
    }

    // Decodes a slice of A00 with the given key.
    public static String A02(int offset, int length, int key) {
        byte[] copyOfRange = Arrays.copyOfRange(A00, offset, offset + length);
        for (int index = 0; index < copyOfRange.length; index++) {
            // Each byte has the key and then 29 subtracted, with each step cast to byte, so
            // results wrap within -128..127.
            copyOfRange[index] = (byte) (((byte) (copyOfRange[index] - key)) - 29);
        }
        return new String(copyOfRange);
    }

    static {
        A03();
    }

    public static void A03() {
        A00 = new byte[]{-77, -64, -74, -60, -63, -69, -74, -128, -77, -62, -62, -128, -109, -75, -58, -69, -56, -69, -58, -53, -90, -70, -60, -73, -77, -74, -95, -110, -90, -92, -106, -107, -88, -70, -73, -73, -86, -77, -71, -122, -88, -71, -82, -69, -82, -71, -66, -103, -83, -73, -86, -90, -87, -21, -65, -31, -14, -25, -12, -25, -14, -25, -29, -15, -124, -122, -105, -116, -103, -116, -105, -100};
    }

    /**
     * This table is shared by every A02 call and is assigned only in A03.
     */
    public static byte[] A00;
}
