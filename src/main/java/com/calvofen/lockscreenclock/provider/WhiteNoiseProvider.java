/*
 * Renders a home-list row of white-noise cards from a list of WhiteNoiseModel and starts playback
 * when a card is tapped. convert shows up to the first two models in the row's item_section_1 and
 * item_section_2 views, finding each section id by name at runtime. It fills each card with a
 * rounded icon, the name and a paid badge. A tap first reports a click event with the row and
 * column, then hands the model to NoisePlayHelper with TimeUnitIds.ID_FOURTH.
 */
package com.calvofen.lockscreenclock.provider;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cybemex.android.adapter.AdapterItem;
import com.cybemex.android.adapter.ItemDelegate;
import com.cybemex.android.adapter.ViewHolder;
import com.cybemex.android.host.analytics.Statistics;
import com.cybemex.android.host.util.ResourceUtil;
import com.calvofen.lockscreenclock.R;
import com.calvofen.lockscreenclock.constant.TimeUnitIds;
import com.calvofen.lockscreenclock.helper.NoisePlayHelper;
import com.calvofen.lockscreenclock.model.WhiteNoiseModel;
import com.obtara.android.framework.util.CollectionUtils;
import com.obtara.android.framework.util.DensityUtils;
import com.obtara.android.framework.util.GlideUtils;

import java.util.HashMap;
import java.util.List;

public class WhiteNoiseProvider implements ItemDelegate<List<WhiteNoiseModel>> {

    private Context context;

    public WhiteNoiseProvider(Context context) {
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_home_noise;
    }

    @Override
    public void convert(ViewHolder holder, AdapterItem<List<WhiteNoiseModel>> item, View convertView, int position) {
        // An empty list returns before any section is hidden, so a reused row keeps its earlier
        // cards.
        if (context == null || item == null || CollectionUtils.isEmpty(item.getData())) {
            return;
        }

        List<WhiteNoiseModel> data = item.getData();

        // Sections 3 and 4 are always hidden, section 2 until filled. The loop below fills and
        // shows at most sections 1 and 2.
        View itemSectionThird = holder.getView(R.id.item_section_3);
        itemSectionThird.setVisibility(View.INVISIBLE);

        View itemSectionFourth = holder.getView(R.id.item_section_4);
        itemSectionFourth.setVisibility(View.INVISIBLE);
        // A row of one noise shows no second card, also when the row view is reused.
        holder.getView(R.id.item_section_2).setVisibility(View.INVISIBLE);

        // Items past the second are never shown; a list of 5, for example, fills sections 1 and 2
        // only.
        for (int i = 0; i < data.size(); i++) {
            if (i == 2) {
                break;
            }
            WhiteNoiseModel whiteNoiseModel = data.get(i);
            // The id is looked up by name: i = 0 gives item_section_1 and i = 1 gives
            // item_section_2, so both ids must exist in the row layout.
            int viewId = ResourceUtil.getResourceId(context, "item_section_" + (i + 1), "id");
            // Wraps the section view found in the row as the card's own holder, which gives id
            // lookups inside that section.
            ViewHolder viewHolder = ViewHolder.obtain(context, holder.getView(viewId), (ViewGroup) holder.getConvertView(), R.layout.layout_item_home_noise, i);

            // Copied to a final local for the click lambda, since the loop variable changes and
            // cannot be captured.
            final int index1 = i;
            viewHolder.getConvertView().setVisibility(View.VISIBLE);
            String iconName = whiteNoiseModel.getIconName();
            ImageView icon = viewHolder.getView(R.id.iv_layout_item_home_noise);
            // A non-empty icon name is resolved as a bundled mipmap; otherwise the big-logo URL is
            // loaded. Both paths use 8 dp corners and pass common_app_bg for both fallback image
            // arguments.
            if (!TextUtils.isEmpty(iconName)) {
                int iconResId = ResourceUtil.getMipmapResourceId(context, iconName);
                GlideUtils.loadResourceRounded(context, iconResId, icon, true, DensityUtils.dp2px(context, 8.0F), R.mipmap.common_app_bg, R.mipmap.common_app_bg);
            } else {
                GlideUtils.loadUrlRounded(context, whiteNoiseModel.getBigLogo(), icon, true, DensityUtils.dp2px(context, 8.0F), R.mipmap.common_app_bg, R.mipmap.common_app_bg);
            }
            viewHolder.setText(R.id.name_tv_layout_item_home_noise, whiteNoiseModel.getName());
            ImageView overlay = viewHolder.getView(R.id.overlay_iv_layout_item_home_noise);
            // A paid noise shows a gold badge when authorized and a VIP badge otherwise. A free
            // one hides the badge with GONE, so it takes no space.
            if (whiteNoiseModel.isPaid()) {
                if (whiteNoiseModel.isAuthorized()) {
                    GlideUtils.loadResource(context, R.mipmap.icon_paid_gold, overlay);
                } else {
                    GlideUtils.loadResource(context, R.mipmap.icon_paid_vip, overlay);
                }
                overlay.setVisibility(View.VISIBLE);
            } else {
                overlay.setVisibility(View.GONE);
            }

            // 行号在点击时读取
            viewHolder.getConvertView().setOnClickListener(v -> onNoiseSelected(whiteNoiseModel, new int[]{holder.getItemPosition(), index1}));
        }
    }

    public void onSelectionChanged(int[] pos) {
    }

    /**
     * Reports the click first, then plays. pos is {row, column}, both zero-based.
     */
    public void onNoiseSelected(WhiteNoiseModel noiseModel, int[] pos) {
        reportClick(noiseModel, pos);
        NoisePlayHelper.playNoise(context, noiseModel, TimeUnitIds.ID_FOURTH);
    }

    private void reportClick(WhiteNoiseModel model, int[] pos) {
        HashMap<String, String> attribute = new HashMap<>();
        // Converts to one-based numbers: pos {2, 1} for a model named Rain gives "3行-2列：Rain". A
        // null model leaves the name part empty.
        attribute.put("noiseType", (pos[0] + 1) + "行-" + (pos[1] + 1) + "列：" + (model != null ? model.getName() : ""));
        // Sent under one fixed event id, with position and name as the only attribute.
        Statistics.safeOnEventWithMap(context, "click_zmsz_baizaoyin_xzlx", attribute);
    }
}
