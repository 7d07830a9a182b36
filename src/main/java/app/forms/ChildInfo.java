/*
 * Concrete wrapper around one node info that adds no state of its own.
 */
package app.forms;

import app.poidetails.NodeInfo;
import kotlin.jvm.internal.Intrinsics;

public final class ChildInfo extends BaseInfo {
    public ChildInfo(NodeInfo info) {
        super(info);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(info, "info");
    }

    /**
     * The flags argument is ignored, and the explicit null check is skipped.
     */
    public ChildInfo(NodeInfo info, int flags) {
        super(info);
    }
}
