/*
 * Base converter holding a TypeAdapterRegistry. Its transform ignores the key and forwards the
 * value to map.
 */
package mapping;

import registry.TypeAdapterRegistry;

public abstract class RegistryConverter {
    public final TypeAdapterRegistry mapper;

    public RegistryConverter(TypeAdapterRegistry mapper) {
        this.mapper = mapper;
    }

    public Object transform(String key, Object value) {
        return this.map(value);
    }

    public abstract Object map(Object value);
}
