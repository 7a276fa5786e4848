package suitvalues;

import android.text.TextUtils;

import app.clothes.data.ClothesGroupMap;
import app.clothes.data.ClothesTagInfo;

import java.util.HashMap;
import java.util.Map;

import mapping.ValueMapper;

/**
 * Parses one clothes item of a suit info config (SuitInfoLoader): the item's map of unit type to
 * style id becomes a ClothesGroupMap whose tags carry the unit type (label) and the style id
 * (priority; -1, which ClothesFilterMapper drops, when the value is not a number). category is
 * the suit info config the item came from. kind 1 is the only kind SuitInfoLoader builds.
 */
public final class SuitValueParser implements ValueMapper {
    public final int id;
    public final int kind;

    public SuitValueParser(int id, int kind) {
        this.id = id;
        this.kind = kind;
    }

    @Override
    public Object combine(Object key, Object value) {
        if (!(value instanceof Map)) {
            return null;
        }
        HashMap<String, ClothesTagInfo> groups = new HashMap<>();
        for (Map.Entry<?, ?> part : ((Map<?, ?>) value).entrySet()) {
            String unitType = part.getKey() instanceof String ? (String) part.getKey() : null;
            if (TextUtils.isEmpty(unitType) || part.getValue() == null) {
                continue;
            }
            ClothesTagInfo tag = new ClothesTagInfo();
            tag.label = unitType;
            tag.category = this.id;
            tag.priority = toStyleId(part.getValue());
            groups.put(unitType, tag);
        }
        ClothesGroupMap group = new ClothesGroupMap();
        group.groups = groups;
        return group;
    }

    private static int toStyleId(Object value) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return Integer.parseInt(value.toString().trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
