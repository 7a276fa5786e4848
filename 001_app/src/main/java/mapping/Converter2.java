package mapping;

import registry.TypeAdapterRegistry;

public abstract class Converter2 {
    public final TypeAdapterRegistry mapper;

    public Converter2(TypeAdapterRegistry mapper) {
        this.mapper = mapper;
    }

    /**
     * The key is ignored here; only the value is passed to map.
     */
    public Object transform(String key, Object value) {
        return this.map(value);
    }

    public abstract Object map(Object value);
}
