/*
 * Supplies a default avatar configuration for one gender, either an art-style list or a DIY
 * clothes map. The constructor picks a ResourceSource from the kind and gender. loadDefault
 * refreshes that source if it is outdated and parses its downloaded file once it is ready.
 * Whenever that gives null, it falls back to a bundled yato YAML asset. fetch returns the
 * inherited synchronous load to callers.
 */
package app.avatar2;

import app.push.YamlLoader;

import android.app.Application;

import app.avatar.render.AvatarUtils;

import app.avatar.render.ConfigCache;

import app.config.DefaultConfigProvider;

import app.core.AppHelpers;

import app.diy.DiyClothesParser;

import app.utils.TextFilterUtils;

import download.BaseItemAdapter;

import download.ResourceSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class AvatarDefaults extends DefaultConfigProvider {
    /**
     * Chooses both the resource source and the parser. The constructor tests for 1 while
     * loadDefault tests for 0. So kind 0 pairs ResourceSource(2) or (3) with the art-style parser,
     * kind 1 pairs ResourceSource(0) or (1) with the DIY clothes parser, and any other kind pairs
     * ResourceSource(2) or (3) with the DIY parser.
     */
    public final int kind;
    public final BaseItemAdapter store;

    public AvatarDefaults(boolean isBoy, int kind) {
        super(isBoy);
        this.kind = kind;
        switch (kind) {
            case 1:
                this.store = isBoy ? new ResourceSource(0) : new ResourceSource(1);
                return;
            default:
                this.store = isBoy ? new ResourceSource(2) : new ResourceSource(3);
                return;
        }
    }

    @Override
    public final Object loadDefault() {
        Object result;
        boolean isBoy = this.isBoy;
        BaseItemAdapter dressDataSource = this.store;
        switch (this.kind) {
            case 0:
                // The update call comes before the isReady check, so a refresh it completes can be
                // read in this same call.
                if (dressDataSource.isOutdated()) {
                    dressDataSource.update();
                }
                result = null;
                if (dressDataSource.isReady()) {
                    result = AppHelpers.buildTypeAdapter((List) AvatarUtils.loadListConfig(TextFilterUtils.application, dressDataSource.getFilePath(), false));
                }
                // Null here covers both a source that is not ready and a parse that produced
                // nothing. The bundled asset is read with the flag set to true, while the
                // downloaded path passed false.
                if (result == null) {
                    Application application = TextFilterUtils.application;
                    ArrayList items = ConfigCache.items;
                    String path = isBoy ? "yato/ui_artstyle_default_boy.yaml" : "yato/ui_artstyle_default_girl.yaml";
                    result = AppHelpers.buildTypeAdapter((List) AvatarUtils.loadListConfig(application, path, true));
                    break;
                }
                break;
            default:
                if (dressDataSource.isOutdated()) {
                    dressDataSource.update();
                }
                result = null;
                if (dressDataSource.isReady()) {
                    // Same refresh-then-fallback order as the art-style branch, but the YAML is
                    // read as a map and parsed together with the gender flag.
                    result = DiyClothesParser.parse((Map) YamlLoader.loadMap(TextFilterUtils.application, dressDataSource.getFilePath(), false), isBoy);
                }
                if (result == null) {
                    Application application2 = TextFilterUtils.application;
                    ArrayList items2 = ConfigCache.items;
                    String path2 = isBoy ? "yato/ui_clothes_diy_boy_default.yaml" : "yato/ui_clothes_diy_girl_default.yaml";
                    result = DiyClothesParser.parse((Map) YamlLoader.loadMap(application2, path2, true), isBoy);
                    break;
                }
                break;
        }
        return result;
    }

    /** The loaded config, loading it on the calling thread when needed (the game's preload bodies). */
    public final Object fetch() {
        return loadSync();
    }
}
