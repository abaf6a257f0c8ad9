/*
 * Binds a home-list section header from a TitleModel. It sets the title text and makes the "more"
 * view open the noise category screen for the model's category id.
 */
package com.calvofen.lockscreenclock.provider;

import android.content.Context;
import android.view.View;

import com.cybemex.android.adapter.AdapterItem;
import com.cybemex.android.adapter.ItemDelegate;
import com.cybemex.android.adapter.ViewHolder;
import com.calvofen.lockscreenclock.R;
import com.calvofen.lockscreenclock.activity.NoiseCategoryActivity;
import com.calvofen.lockscreenclock.model.TitleModel;

public class TitleProvider implements ItemDelegate<TitleModel> {

    private Context context;

    public TitleProvider(Context context)  {
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_home_title;
    }

    @Override
    public void convert(ViewHolder holder, AdapterItem<TitleModel> item, View convertView, int position) {
        // When the data is missing, a reused header view keeps its previous text and click
        // listener.
        if (context == null || item == null || item.getData() == null) {
            return;
        }
        TitleModel model = item.getData();
        holder.setText(R.id.title_tv_layout_home_title, model.getTitle());
        // The lambda captures this bind's model, so a reused header opens the category from its
        // latest bind.
        holder.setOnClickListener(R.id.title_more_tv_layout_home_title, view -> NoiseCategoryActivity.startActivity(context, model.getCategoryId()));
    }
}
