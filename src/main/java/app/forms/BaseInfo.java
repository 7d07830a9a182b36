/*
 * Abstract base that keeps a node and caches its component type, read once from getType at
 * construction.
 */
package app.forms;

import layout.ComponentType;

import app.poidetails.NodeInfo;

public abstract class BaseInfo {
    public final NodeInfo info;
    public final ComponentType type;

    public BaseInfo(NodeInfo info) {
        this.info = info;
        this.type = info.getType();
    }
}
