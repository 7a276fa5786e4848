/*
 * Three shared factory instances that differ only by index; create returns a new model on each
 * call, chosen by that index.
 */
package app.factory2;

import factory.ModelFactory;
import model.ModelBase;
import app.zalbetec.items.ItemModel;
import modelimpl.ListModel;
import modelimpl.MapModel;

public final class ModelFactoryType extends ModelFactory {

    public static final ModelFactoryType FIRST = new ModelFactoryType(0);

    public static final ModelFactoryType SECOND = new ModelFactoryType(1);

    public static final ModelFactoryType THIRD = new ModelFactoryType(2);

    public final int index;

    public ModelFactoryType(final int index) {
        this.index = index;
    }

    @Override
    public final ModelBase create() {
        // 0 gives ItemModel and 1 gives ListModel; any other value, such as THIRD's 2 or a
        // negative, falls through to MapModel.
        switch (index) {
            case 0:
                return new ItemModel();
            case 1:
                return new ListModel();
        }
        return new MapModel();
    }
}
