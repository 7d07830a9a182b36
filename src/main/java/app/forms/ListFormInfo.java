/*
 * Node info whose content is a list of child items supplied by subclasses.
 */
package app.forms;

import java.util.List;

import app.poidetails.NodeInfo;

public abstract class ListFormInfo extends NodeInfo {
    public abstract List getItems();
}
