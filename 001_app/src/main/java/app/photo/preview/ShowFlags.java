/*
 * Holds a single static observable visibility flag that starts false.
 */
package app.photo.preview;

import androidx.lifecycle.MutableLiveData;

public abstract class ShowFlags {

    public static final MutableLiveData visible = new MutableLiveData<>(Boolean.FALSE);
}
