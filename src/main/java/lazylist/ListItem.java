/*
 * Item holding its parent scope, a key and a content type, plus a mutable index and a placeable
 * function that the constructor leaves null.
 */
package lazylist;

import kotlin.jvm.functions.Function2;

public final class ListItem {
    public final ListScope parent;
    public final Object key;
    public final Object contentType;
    public int index;
    public Function2 placeable;

    public ListItem(ListScope listScope, int i, Object obj, Object obj2) {
        this.parent = listScope;
        this.key = obj;
        this.contentType = obj2;
        this.index = i;
    }
}
