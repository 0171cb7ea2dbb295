// Stand-in for Forge's ModelDataMap: model data values by property.
package net.minecraftforge.client.model.data;

import java.util.*;

public class ModelDataMap implements IModelData {
    private final Map<ModelProperty<?>, Object> values;

    private ModelDataMap(Map<ModelProperty<?>, Object> values) { this.values = values; }

    @SuppressWarnings("unchecked")
    @Override public <T> T getData(ModelProperty<T> property) { return (T) values.get(property); }

    public static class Builder {
        private final Map<ModelProperty<?>, Object> values = new HashMap<>();

        public <T> Builder withInitial(ModelProperty<T> property, T value) {
            values.put(property, value);
            return this;
        }

        public ModelDataMap build() { return new ModelDataMap(values); }
    }
}
