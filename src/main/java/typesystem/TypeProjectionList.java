/*
 * ArrayList of f1_2 that also serves as an h_2; its Object-taking lookups reject any other
 * argument type up front, returning false or -1, before delegating to ArrayList.
 */
package typesystem;

import type.system.f1_2;

import typesystem.h_2;

import java.util.ArrayList;

public final class TypeProjectionList extends ArrayList<f1_2> implements h_2 {

    @Override
    public final boolean contains(Object element) {
        // A null argument fails instanceof, so contains(null) is false even if a null was added;
        // indexOf, lastIndexOf and remove behave the same way for null.
        if (!(element instanceof f1_2)) {
            return false;
        }
        return super.contains((f1_2) element);
    }

    @Override
    public final int indexOf(Object element) {
        if (!(element instanceof f1_2)) {
            return -1;
        }
        return super.indexOf((f1_2) element);
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (!(element instanceof f1_2)) {
            return -1;
        }
        return super.lastIndexOf((f1_2) element);
    }

    @Override
    public final boolean remove(Object element) {
        if (!(element instanceof f1_2)) {
            return false;
        }
        return super.remove((f1_2) element);
    }

    public TypeProjectionList(int initialCapacity) {
        super(initialCapacity);
    }
}
