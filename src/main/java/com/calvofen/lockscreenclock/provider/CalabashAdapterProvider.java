/*
 * Renders a home-list row holding a list of CalabashModel as a four-column grid of icon-and-title
 * entries, and turns a tap on an entry into navigation. convert binds the row: it builds a new
 * grid layout manager and CalabashAdapter for the row's RecyclerView. It then attaches a click
 * listener that passes the tapped model to handleClick, which picks the target screen from the
 * model's click type.
 */
package com.calvofen.lockscreenclock.provider;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cybemex.android.adapter.AdapterItem;
import com.cybemex.android.adapter.ItemDelegate;
import com.cybemex.android.adapter.ViewHolder;
import com.cybemex.android.adapter.recyclerview.CommonAdapter;
import com.cybemex.android.adapter.recyclerview.OnItemClickListener;
import com.calvofen.lockscreenclock.R;
import com.calvofen.lockscreenclock.activity.NoiseCategoryActivity;
import com.calvofen.lockscreenclock.activity.RankingActivity;
import com.calvofen.lockscreenclock.model.CalabashModel;
import com.obtara.android.framework.util.CollectionUtils;
import com.obtara.android.framework.util.GlideUtils;

import java.util.List;

public class CalabashAdapterProvider implements ItemDelegate<List<CalabashModel>> {

    private Context context;
    /**
     * These two fields hold the view and adapter from the most recent convert, and each bind
     * replaces them.
     */
    private RecyclerView recyclerView;
    private CalabashAdapter adapter;

    public CalabashAdapterProvider(Context context) {
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_home_calabash;
    }

    @Override
    public void convert(ViewHolder holder, AdapterItem<List<CalabashModel>> item, View convertView, int position) {
        if (context == null || holder == null || item == null || CollectionUtils.isEmpty(item.getData())) {
            return;
        }

        recyclerView = holder.getView(R.id.recycler_view_layout_home_calabash);

        // 4 is the span count, so entries fill rows of four; for example, 6 entries give one row
        // of 4 and one row of 2.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        adapter = new CalabashAdapter(context, R.layout.layout_item_home_calabash, item.getData());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setAdapter(adapter);

        // The listener is set on the new adapter instance just attached, so each bind gets its own
        // listener.
        adapter.setOnItemClickListener(new OnItemClickListener<CalabashModel>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, CalabashModel calabashModel, int position) {
                handleClick(calabashModel);
            }
        });
    }

    private void handleClick(CalabashModel calabashModel) {
        if (calabashModel == null) {
            return;
        }

        // Type 1 opens the ranking screen and type 2 reads clickData as a decimal category id.
        // Other types are ignored.
        int clickType = calabashModel.getClickType();
        switch (clickType) {
            case 1:
                RankingActivity.startActivity(context);
                break;
            case 2:
                try {
                    // A null or non-numeric clickData such as "abc" throws NumberFormatException.
                    // It is swallowed with any other exception here, so the tap does nothing.
                    NoiseCategoryActivity.startActivity(context, Integer.parseInt(calabashModel.getClickData()));
                } catch (Exception ignore) {
                }
                break;
        }
    }

    /**
     * Binds one grid cell from the item layout: the icon loaded from the model's image URL, and
     * the title text.
     */
    private static class CalabashAdapter extends CommonAdapter<CalabashModel> {

        public CalabashAdapter(Context context, int layoutId, List<CalabashModel> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder viewHolder, CalabashModel item) {
            // A null entry returns early, so a recycled cell keeps what it showed before.
            if (item == null) {
                return;
            }
            ImageView iv = viewHolder.getView(R.id.iv_layout_item_home_calabash);
            GlideUtils.loadUrl(mContext, item.getImageUrl(), iv);
            viewHolder.setText(R.id.tv_layout_item_home_calabash_title, item.getTitle());
        }
    }
}
