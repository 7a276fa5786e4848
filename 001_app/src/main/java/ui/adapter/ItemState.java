/*
 * Pairs a feature cell and its config cell with a selection flag; the second constructor uses one
 * cell for both and also records the group that owns it.
 */
package ui.adapter;

import app.feature.FeatureCellInfo;
import app.feature.FeatureGroup;

public final class ItemState {
    public final FeatureCellInfo item;
    public final FeatureCellInfo config;
    public final boolean selected;

    public ItemState(FeatureCellInfo item, FeatureCellInfo config, boolean selected) {
        this.item = item;
        this.config = config;
        this.selected = selected;
    }

    /** The group the cell belongs to, when built from a group (ClothesLiveDataUpdater). */
    public FeatureGroup group;

    public ItemState(FeatureGroup group, FeatureCellInfo item, boolean selected) {
        this(item, item, selected);
        this.group = group;
    }
}
