package app.photoshare;

import mobi.elmerio.selvolix.photoeditor.photoshare.WorkEditShareActivity;

/**
 * Hilt's injector entry for WorkEditShareActivity: the activity component implements it.
 */
public interface WorkEditShareActivity_GeneratedInjector {
    void injectWorkEditShareActivity(WorkEditShareActivity activity);
}
