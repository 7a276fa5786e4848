/*
 * Shared singleton that makes fresh containers: a new SetModel for each createSource call, and an
 * ArrayList presized to size, which throws IllegalArgumentException for a negative size.
 */
package app.factory2;

import model.ModelSource;
import modelimpl.SetModel;

import java.util.ArrayList;

public final class ContainerFactory {

    public static final ContainerFactory INSTANCE = new ContainerFactory();

    public final ModelSource createSource() {
        return new SetModel();
    }

    public final ArrayList createList(final int size) {
        return new ArrayList(size);
    }
}
