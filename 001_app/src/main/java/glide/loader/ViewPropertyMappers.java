/*
 * Static helpers for a view inspection companion. Each one registers a property with a
 * PropertyMapper under its attribute name and attribute id, then returns the property id the
 * mapper assigns, which is used for later reads of that property. A last helper creates the
 * exception raised when properties are read before they are mapped.
 */
package glide.loader;

import android.view.inspector.InspectionCompanion;
import android.view.inspector.PropertyMapper;

import java.util.function.IntFunction;

public abstract class ViewPropertyMappers {
    public static int readBaselineAligned(PropertyMapper propertyMapper) {
        // Only baselineAligned uses a framework attribute id; the other helpers pass fixed integer
        // ids.
        return propertyMapper.mapBoolean("baselineAligned", android.R.attr.baselineAligned);
    }

    public static int readAutoSizeMaxTextSize(PropertyMapper propertyMapper) {
        return propertyMapper.mapInt("autoSizeMaxTextSize", 2130968678);
    }

    public static int readAutoSizeMinTextSize(PropertyMapper propertyMapper) {
        return propertyMapper.mapInt("autoSizeMinTextSize", 2130968679);
    }

    public static int readAutoSizeStepGranularity(PropertyMapper propertyMapper) {
        return propertyMapper.mapInt("autoSizeStepGranularity", 2130968681);
    }

    public static int readAutoSizeTextType(PropertyMapper propertyMapper, IntFunction<String> intFunction) {
        // mapIntEnum takes intFunction to turn the stored int into its enum name for inspection.
        return propertyMapper.mapIntEnum("autoSizeTextType", 2130968682, intFunction);
    }

    public static int readBackgroundTint(PropertyMapper propertyMapper) {
        // Tints and tint modes are mapped as objects, since they are neither plain ints nor
        // booleans.
        return propertyMapper.mapObject("backgroundTint", 2130968693);
    }

    public static int readBackgroundTintMode(PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("backgroundTintMode", 2130968694);
    }

    public static int readButtonTint(PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("buttonTint", 2130968774);
    }

    public static int readButtonTintMode(PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("buttonTintMode", 2130968775);
    }

    public static int readCheckMarkTint(PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("checkMarkTint", 2130968797);
    }

    public static int readCheckMarkTintMode(PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("checkMarkTintMode", 2130968798);
    }

    public static int readDrawableTint(PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("drawableTint", 2130969000);
    }

    public static int readDrawableTintMode(PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("drawableTintMode", 2130969001);
    }

    public static int readTint(PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("tint", 2130969826);
    }

    public static int readTintMode(PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("tintMode", 2130969827);
    }

    public static InspectionCompanion.UninitializedPropertyMapException createUninitializedMapperException() {
        // InspectionCompanion implementations throw this from readProperties when mapProperties
        // has not run, so the stored ids are still unset.
        return new InspectionCompanion.UninitializedPropertyMapException();
    }
}
