package clothes.parse;

import app.util4.DataUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import mapping.RegistryConverter;

import registry.TypeAdapterRegistry;

import app.clothes.ClothesListResult;
import app.feature.FeatureGroup;

public final class ClothesStyleParser extends RegistryConverter {
    // Parses each element with the FeatureGroup converter, then splits the results:
    // "style" entries go to a list and a map by id, "color" entries to a map by id,
    // other types are skipped.
    /** Parses the style config list of a gender (map under the name AppHelpers calls). */
    public final Object parseStyleConfig(Object json) {
        return map(json);
    }

    @Override
    public final Object map(Object json) {
        // Input that is not a list gives null.
        List jsonList = DataUtils.asList(json);
        if (jsonList == null) {
            return null;
        }
        ClothesListResult result = new ClothesListResult();
        ArrayList styleList = new ArrayList();
        HashMap colorMap = new HashMap();
        Iterator elements = jsonList.iterator();
        while (true) {
            if (!elements.hasNext()) {
                result.styles = styleList;
                // stylesById is built after the loop. For duplicate ids the later style wins in
                // the map, while the list keeps both.
                result.stylesById = new HashMap();
                Iterator it2 = styleList.iterator();
                while (it2.hasNext()) {
                    FeatureGroup featureGroup = (FeatureGroup) it2.next();
                    result.stylesById.put(featureGroup.unitType, featureGroup);
                }
                result.colors = colorMap;
                return result;
            }
            Object element = elements.next();
            // Each element is delegated to the converter registered for FeatureGroup.
            RegistryConverter parser = (RegistryConverter) this.mapper.adapters.get(FeatureGroup.class);
            FeatureGroup featureGroup2 = (FeatureGroup) parser.map(element);
            if (featureGroup2 != null) {
                String str = featureGroup2.unitFeature;
                // Null groups and groups whose type is neither "color" nor "style" are dropped.
                // For duplicate color ids the later one wins.
                if (!str.equals("color")) {
                    if (!str.equals("style")) {
                        continue;
                    }
                    styleList.add(featureGroup2);
                    continue;
                }
                colorMap.put(featureGroup2.unitType, featureGroup2);
            }
        }
    }

    public ClothesStyleParser(TypeAdapterRegistry typeAdapters) {
        super(typeAdapters);
    }
}
