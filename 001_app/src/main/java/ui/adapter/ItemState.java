package ui.adapter;

import app.feature.FeatureCellInfo;
import app.feature.FeatureGroup;

/**
 * Fields are final, but the referenced objects themselves may still change.
 */
public final class ItemState {
    public final FeatureGroup item;
    public final FeatureCellInfo config;
    public final boolean selected;

    public ItemState(FeatureGroup item, FeatureCellInfo config, boolean selected) {
        this.item = item;
        this.config = config;
        this.selected = selected;
    }
}
