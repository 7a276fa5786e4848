package app.avatar;

import mobi.elmerio.selvolix.avatar.CreateAvatarActivity;

/**
 * The injector that Hilt's code generator writes for CreateAvatarActivity; the activity
 * component implements it.
 */
public interface CreateAvatarActivity_GeneratedInjector {
    void injectCreateAvatarActivity(CreateAvatarActivity activity);
}
