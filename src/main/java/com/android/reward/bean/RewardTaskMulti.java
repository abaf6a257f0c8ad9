/*
 * Header row for an expandable adapter list: AbstractExpandableItem holds the child RewardTask
 * items, and this class adds the header text. Item type and level are both fixed at 0.
 */
package com.android.reward.bean;

import com.android.reward.dao.RewardTask;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class RewardTaskMulti extends AbstractExpandableItem<RewardTask> implements MultiItemEntity {
    public String header;

    public RewardTaskMulti(String header) {
        this.header = header;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
