/*
 * Static wrappers that each make a single platform call on ImageDecoder, PrecomputedText or
 * Notification builders, keeping these version-specific APIs in one class.
 */
package compat;

import android.app.Notification;
import android.app.Person;
import android.graphics.ImageDecoder;
import android.text.PrecomputedText;
import android.text.TextPaint;

public abstract class ApiCompat {
    public static void useSoftwareAllocator(ImageDecoder imageDecoder) {
        // 1 is the platform's ImageDecoder.ALLOCATOR_SOFTWARE constant, and 3 below is
        // ALLOCATOR_HARDWARE.
        imageDecoder.setAllocator(1);
    }

    public static void useHardwareAllocator(ImageDecoder imageDecoder) {
        imageDecoder.setAllocator(3);
    }

    public static void useMinimalMemory(ImageDecoder imageDecoder) {
        imageDecoder.setMemorySizePolicy(0);
    }

    /**
     * Only casts its argument: an object that is not a Source throws ClassCastException, and
     * nothing else happens.
     */
    public static void checkSource(Object obj) {
        ImageDecoder.Source source = (ImageDecoder.Source) obj;
    }

    public static PrecomputedText.Params.Builder newTextParamsBuilder(TextPaint textPaint) {
        return new PrecomputedText.Params.Builder(textPaint);
    }

    public static void addPerson(Notification.Builder builder, Person person) {
        builder.addPerson(person);
    }

    public static void clearSemanticAction(Notification.Action.Builder builder) {
        // 0 is the platform's SEMANTIC_ACTION_NONE constant.
        builder.setSemanticAction(0);
    }
}
