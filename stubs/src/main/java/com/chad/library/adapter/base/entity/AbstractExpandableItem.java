// Stand-in for AbstractExpandableItem of BaseRecyclerViewAdapterHelper 2.x (com.github.CymChad:BaseRecyclerViewAdapterHelper),
// which no served registry holds: a group item holding its child items; BaseQuickAdapter.expandAll() lists
// the children after it.
package com.chad.library.adapter.base.entity;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractExpandableItem<T> {

    private final List<T> subItems = new ArrayList<>();
    private boolean expanded;

    public void addSubItem(T subItem) {
        subItems.add(subItem);
    }

    public List<T> getSubItems() {
        return subItems;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /** Depth of the group: 0 for a top-level group. */
    public abstract int getLevel();
}
