/*
 * Shows a centered, fixed-width dialog in which the user swipes through three images, with a row
 * of circle dots tracking the current page. The base dialog class takes the layout, style, width,
 * gravity and outside-touch behaviour from the overrides here. initView connects the ViewPager to
 * GalleryPagerAdapter and the MagicIndicator to the pager. The adapter and the CircleNavigator
 * both take their count from imageResIds, so pages and dots stay in step. The close button, wired
 * by the binding class, dismisses the dialog and fires the dismiss callback at most once.
 */
package com.calvofen.lockscreenclock.fragment.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvofen.lockscreenclock.R;
import com.obtara.android.framework.fragment.BaseDialogFragment;
import com.obtara.android.framework.util.DensityUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator;

/**
 * 展示小部件的排版图Dialog
 */
public class WidgetGalleryDialogFragment extends BaseDialogFragment {

    /**
     * Drawable ids in page order. Adding or removing an entry changes both the page count and the
     * number of indicator dots, with no other edit needed.
     */
    private int[] imageResIds = {
            R.mipmap.pic_widget_gallery_01,
            R.mipmap.pic_widget_gallery_04,
            R.mipmap.pic_widget_gallery_02
    };

    private GalleryPagerAdapter pagerAdapter;
    private DismissListener dismissListener;

    @BindView(R.id.ad_view_pager) ViewPager mViewPager;
    @BindView(R.id.mi_indicator) MagicIndicator miIndicator;

    public static WidgetGalleryDialogFragment newInstance() {
        WidgetGalleryDialogFragment fragment = new WidgetGalleryDialogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_widget_gallery;
    }

    @Override
    protected int getStyle() {
        return R.style.CenterTransparentDialog;
    }

    @Override
    protected void setupListeners() {

    }

    @Override
    protected void initWindow() {

    }

    @Override
    public void initView(View dialogView) {
        pagerAdapter = new GalleryPagerAdapter();
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        CircleNavigator navigator = new CircleNavigator(mContext);
        navigator.setCircleCount(imageResIds.length);
        navigator.setCircleColor(Color.parseColor("#FFFFFFFF"));
        miIndicator.setNavigator(navigator);
        // Once the navigator is set on the indicator, this forwards the pager's scroll and
        // selection events to it, so the highlighted dot follows each swipe.
        ViewPagerHelper.bind(miIndicator, mViewPager);

        mViewPager.setVisibility(View.VISIBLE);
        miIndicator.setVisibility(View.VISIBLE);
    }

    @Override
    public int getDialogWidth() {
        return DensityUtils.dp2px(getContext(), 320.0F);
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public boolean isCancelableOnTouchOutside() {
        // Taps outside the dialog do not close it, leaving the close button as the way out in this
        // class.
        return false;
    }

    /**
     * 关闭按钮
     */
    @OnClick(R.id.iv_close)
    public void onCancelClick() {
        // Dismisses even after state has been saved, avoiding the exception a plain dismiss would
        // throw then. The listener is cleared after its call so it fires at most once.
        dismissAllowingStateLoss();
        if (dismissListener != null) {
            dismissListener.onDismiss();
            dismissListener = null;
        }
    }

    public class GalleryPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageResIds.length;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the ImageView itself as the page key, so comparing by
            // identity is enough.
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Each call builds a fresh ImageView that destroyItem later removes. position indexes
            // imageResIds directly and is valid because the pager only asks for positions below
            // getCount().
            ImageView imageView = new ImageView(mContext);
            imageView.setImageResource(imageResIds[position]);
            container.addView(imageView);
            return imageView;
        }

    }

    public interface DismissListener {

        void onDismiss();
    }
}
