package app.livedata;

import typeorder.ClothesOrderHelper;
import app.avatar2.AvatarFormat;
import app.clothes2.ClothesSelectionState;
import app.clothes.data.ClothesCategoryIndex;
import app.clothes.data.ClothesIndex;
import app.clothes.ClothesListResult;
import app.model2.ConfigHolder;

/**
 * Immutable holder that hands nine dependencies around as one value.
 */
public final class ServiceBundle {

    public final ClothesSelectionState client;

    public final ClothesListResult store;

    public final ClothesCategoryIndex cache;

    public final ConfigHolder clock;

    /**
     * This and logger share the AvatarFormat type, so a swapped argument still compiles.
     */
    public final AvatarFormat dispatcher;

    public final ClothesIndex preferences;

    public final AvatarFormat logger;

    public final ClothesOrderHelper analytics;

    /**
     * Shares the ClothesCategoryIndex type with cache, so argument order must match the
     * constructor.
     */
    public final ClothesCategoryIndex config;

    /**
     * Arguments are stored as given; nothing is checked for null.
     */
    public ServiceBundle(final ClothesSelectionState client, final ClothesListResult store,
                         final ClothesCategoryIndex cache, final ConfigHolder clock,
                         final AvatarFormat dispatcher,
                         final ClothesIndex preferences, final AvatarFormat logger,
                         final ClothesOrderHelper analytics, final ClothesCategoryIndex config) {
        this.client = client;
        this.store = store;
        this.cache = cache;
        this.clock = clock;
        this.dispatcher = dispatcher;
        this.preferences = preferences;
        this.logger = logger;
        this.analytics = analytics;
        this.config = config;
    }

    /**
     * The same fields under the names the avatar editor code uses: the clothes UI info (cache),
     * the clothes affect info (preferences), the face feature config (store) and the avatar
     * templates (dispatcher).
     */
    public ClothesCategoryIndex getClothesUIInfo() {
        return cache;
    }

    public ClothesCategoryIndex getClothesCatalog() {
        return cache;
    }

    public ClothesIndex getClothesAffectInfo() {
        return preferences;
    }

    public ClothesIndex getClothesRules() {
        return preferences;
    }

    public ClothesListResult getFeatureRepository() {
        return store;
    }

    public AvatarFormat getAvatarSource() {
        return dispatcher;
    }

    /** What the avatar save renders with: the templates, the layer styles and the default clothes. */
    public AvatarFormat getDecodeConfig() {
        return dispatcher;
    }

    public ConfigHolder getLayerConfig() {
        return clock;
    }

    public ClothesListResult getBackgroundConfig() {
        return store;
    }
}
