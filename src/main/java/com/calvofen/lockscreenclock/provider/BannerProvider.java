/*
 * Renders a home-list row holding a list of BannerModel as an auto-playing image carousel, and
 * sends taps on a slide to a screen chosen by the model's click type. convert binds the row: it
 * builds an adapter over the list, sets a circle indicator, a scale-in transition and 8 dp rounded
 * corners, and starts the carousel. The Banner view is kept in a field, so the hosting screen can
 * call pause, resume and destroy to stop, restart and release it. A nested adapter creates one
 * full-size, center-cropped ImageView per slide and loads the slide's image URL with Glide.
 */
package com.calvofen.lockscreenclock.provider;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.cybemex.android.adapter.AdapterItem;
import com.cybemex.android.adapter.ItemDelegate;
import com.cybemex.android.adapter.ViewHolder;
import com.cybemex.android.hybrid.HybridActivity;
import com.calvofen.lockscreenclock.R;
import com.calvofen.lockscreenclock.activity.BackgroundDetailsActivity;
import com.calvofen.lockscreenclock.activity.SkinActivity;
import com.calvofen.lockscreenclock.activity.SkinDetailsActivity;
import com.calvofen.lockscreenclock.activity.WhiteNoiseDetailsActivity;
import com.calvofen.lockscreenclock.constant.TimeUnitIds;
import com.calvofen.lockscreenclock.model.BannerModel;
import com.obtara.android.framework.util.CollectionUtils;
import com.obtara.android.framework.util.GlideUtils;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;
import com.youth.banner.transformer.ScaleInTransformer;
import com.youth.banner.util.BannerUtils;

import java.lang.ref.WeakReference;
import java.util.List;

public class BannerProvider implements ItemDelegate<List<BannerModel>> {

    /**
     * Weak reference to the activity, used only for click type 5; the context field holds the same
     * activity strongly.
     */
    private WeakReference<FragmentActivity> activityRef;
    private Context context;
    /**
     * Set on each convert, so it holds the last bound Banner; pause, resume and destroy act only
     * on that one and do nothing before the first bind.
     */
    private Banner  banner;

    public BannerProvider(FragmentActivity activity) {
        this.context = activity;
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_home_banner;
    }

    @Override
    public void convert(ViewHolder holder, AdapterItem<List<BannerModel>> item, View convertView, int position) {
        // Missing or empty data leaves the row unbound and the banner field as it was.
        if (context == null || holder == null || item == null || CollectionUtils.isEmpty(item.getData())) {
            return;
        }
        banner = holder.getView(R.id.banner_layout_home_banner);
        BannerImageAdapter imageAdapter = new BannerImageAdapter(context, item.getData());
        // A new adapter is created each time the row is bound and replaces the previous one on the
        // same Banner view.
        banner.setAdapter(imageAdapter)
                .setIndicator(new CircleIndicator(context))
                .setPageTransformer(new ScaleInTransformer())
                .setBannerRound(BannerUtils.dp2px(8))
                .setOnBannerListener(new OnBannerListener<BannerModel>() {
                    @Override
                    public void OnBannerClick(BannerModel bannerModel, int position) {
                        handleBannerClick(bannerModel);
                    }
                }).addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        }).start();
    }

    /**
     * Click types map to screens: 1 opens clickData in the hybrid web screen, 2 opens noise
     * details with TimeUnitIds.ID_FIRST, 3 opens background details, 4 opens skin details with -1
     * as the third argument, and 5 opens the skin list. Any other type does nothing.
     */
    private void handleBannerClick(BannerModel model) {
        if (model == null) {
            return;
        }

        int clickType = model.getClickType();
        switch (clickType) {
            case 1:
                HybridActivity.startActivity(context, model.getClickData());
                break;
            case 2:
                WhiteNoiseDetailsActivity.startActivity(context, model.getClickData(), TimeUnitIds.ID_FIRST);
                break;
            case 3:
                BackgroundDetailsActivity.startActivity(context, model.getClickData());
                break;
            case 4:
                SkinDetailsActivity.startActivity(context, model.getClickData(), -1);
                break;
            case 5:
                // get() returns null once the activity has been collected, and that null is passed
                // through as it is.
                SkinActivity.startActivity(activityRef.get());
                break;
        }
    }

    public void pause() {
        if (banner != null) {
            banner.stop();
        }
    }

    public void resume() {
        if (banner != null) {
            banner.start();
        }
    }

    /**
     * Exceptions from Banner.destroy are caught and printed so teardown goes on. The field is not
     * cleared afterwards.
     */
    public void destroy() {
        if (banner != null) {
            try {
                banner.destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Static, so it holds no reference to the provider. It keeps its own context for image
     * loading.
     */
    private static class BannerImageAdapter extends BannerAdapter<BannerModel, ViewHolder> {

        private Context context;

        public BannerImageAdapter(Context context, List<BannerModel> datas) {
            super(datas);
            this.context = context;
        }

        @Override
        public ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            // The id is set so that onBindView can find this view through the ViewHolder.
            imageView.setId(R.id.image_layout_item_home_banner);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Wraps the ImageView built in code above; no layout is inflated for a slide.
            return ViewHolder.obtain(parent.getContext(), imageView, parent, 0, -1);
        }

        @Override
        public void onBindView(ViewHolder holder, BannerModel data, int position, int size) {
            // A null model returns early, so a recycled holder keeps the image it showed before.
            if (context == null || data == null) {
                return;
            }
            ImageView imageView = holder.getView(R.id.image_layout_item_home_banner);
            GlideUtils.loadUrl(context, data.getImageUrl(), imageView);
        }
    }
}
