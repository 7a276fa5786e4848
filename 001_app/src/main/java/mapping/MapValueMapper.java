/*
 * Converter that first passes the value through DataUtils.asMap. It returns null when that yields
 * no map and otherwise delegates to the subclass's transformMap.
 */
package mapping;

import registry.TypeAdapterRegistry;

import app.util4.DataUtils;

import java.util.Map;

public abstract class MapValueMapper extends RegistryConverter {
    public MapValueMapper(TypeAdapterRegistry mapper) {
        super(mapper);
    }

    @Override
    public final Object map(Object value) {
        Map map = DataUtils.asMap(value);
        return map == null ? null : this.transformMap(map);
    }

    public abstract Object transformMap(Map map);
}
