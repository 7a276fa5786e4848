/*
 * Gathers optional feature modules for an Application and a ClothesQueryHelper config: the
 * constructor tries each of four module classes in turn and keeps those that load, skipping any
 * whose class is absent at runtime. The three labels start empty and enabled starts false.
 */
package app.core;

import android.app.Application;
import app.avatar9.ClothesQueryHelper;

import com.welletix.module.oneday.OneDayModule;
import com.welletix.module.onetime.OneTimeModule;
import com.welletix.module.rtotpopup.RtotPopupModule;

import java.util.ArrayList;

public final class ModuleLoader {

    public final String label1;
    public final String label2;
    public final String label3;
    public final Application application;
    public final ClothesQueryHelper config;
    public boolean enabled;
    /**
     * Raw list of whichever modules constructed, in the order of the try blocks below, minus any
     * that failed.
     */
    public final ArrayList modules;

    /** The labels under the names TestSolutionProvider reads them by. */
    public String getConfigName() { return label1; }
    public String getConfigGroup() { return label2; }
    public String getConfigVariant() { return label3; }

    public ModuleLoader(Application application, ClothesQueryHelper config) {
        label2 = "";
        label3 = "";
        label1 = "";
        modules = new ArrayList();
        this.application = application;
        this.config = config;
        // Each add has its own try so one missing module class does not stop the rest; a
        // NoClassDefFoundError is swallowed after reading its message.
        try {
            modules.add(new FeatureModule());
        } catch (NoClassDefFoundError error) {
            error.getMessage();
        }
        try {
            modules.add(new OneDayModule());
        } catch (NoClassDefFoundError error) {
            error.getMessage();
        }
        try {
            modules.add(new OneTimeModule());
        } catch (NoClassDefFoundError error) {
            error.getMessage();
        }
        try {
            modules.add(new RtotPopupModule());
        } catch (NoClassDefFoundError error) {
            error.getMessage();
        }
    }
}
