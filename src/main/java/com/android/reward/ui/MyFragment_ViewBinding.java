/*
 * Wires a MyFragment to its inflated layout: the constructor looks up each required view in
 * source, stores most of them in the fragment's fields, and attaches debounced click listeners
 * that forward to the fragment's handler methods. Every view that gets a listener is also held in
 * this object's own fields, so unbind can detach those listeners later. unbind nulls the
 * fragment's view fields and removes all ten listeners. A second call throws. Both the constructor
 * and unbind touch views, so they belong on the main thread, as the UI-thread annotation on the
 * constructor marks.
 */
package com.android.reward.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.reward.R;

public class MyFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind. Its being null is how unbind detects a repeated
     * call.
     */
    private MyFragment target;
    /**
     * These ten fields each keep a clicked view so unbind can remove its listener. Some of these
     * views also sit in a fragment field, but unbind nulls the fragment's copy before removing
     * listeners, so these fields are the references it relies on.
     */
    private View copyInviteCodeView;
    private View favouriteView;
    private View inviteInfoView;
    private View praiseView;
    private View toolboxMoreView;
    private View exchangeView;
    private View feedbackView;
    private View todayCoinView;
    private View totalCoinView;
    private View getVipView;

    @UiThread
    public MyFragment_ViewBinding(final MyFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an IllegalStateException quoting the description if the id
        // is missing or the view has another type. A layout change that drops any of these ids
        // therefore fails here at bind time.
        target.imgWxicon = Utils.findRequiredViewAsType(source, R.id.img_wxicon, "field 'imgWxicon'", ImageView.class);
        target.ivVipIcon = Utils.findRequiredViewAsType(source, R.id.iv_vip_icon, "field 'ivVipIcon'", ImageView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.llInviteCodeContainer = Utils.findRequiredView(source, R.id.ll_invite_code_container, "field 'llInviteCodeContainer'");
        target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
        // The view is fetched once, then cast for the field, kept for unbind and given its
        // listener. The description names both uses, so an error from a missing id mentions the
        // field and the method.
        view = Utils.findRequiredView(source, R.id.tv_copy_invite_code, "field 'tvCopyInviteCode' and method 'onCopyInviteCodeClick'");
        target.tvCopyInviteCode = Utils.castView(view, R.id.tv_copy_invite_code, "field 'tvCopyInviteCode'", TextView.class);
        copyInviteCodeView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before the current one has
        // been handled, so a double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCopyInviteCodeClick();
            }
        });
        target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
        target.llGoldContainer = Utils.findRequiredViewAsType(source, R.id.ll_gold_container, "field 'llGoldContainer'", LinearLayout.class);
        target.tvTodaycoin = Utils.findRequiredViewAsType(source, R.id.tv_todaycoin, "field 'tvTodaycoin'", TextView.class);
        target.tvTotalcoin = Utils.findRequiredViewAsType(source, R.id.tv_totalcoin, "field 'tvTotalcoin'", TextView.class);
        target.tvCoinRate = Utils.findRequiredViewAsType(source, R.id.tv_coinRate, "field 'tvCoinRate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_favourite, "field 'tvFavourite' and method 'onFavouriteClick'");
        // Assigned without a cast, so the field takes whatever View the layout holds under this
        // id.
        target.tvFavourite = view;
        favouriteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFavouriteClick();
            }
        });
        target.viewFavouriteLine = Utils.findRequiredView(source, R.id.view_favourite_line, "field 'viewFavouriteLine'");
        view = Utils.findRequiredView(source, R.id.tv_invite_info, "field 'tvInviteInfo' and method 'onInviteInfoClick'");
        target.tvInviteInfo = view;
        inviteInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onInviteInfoClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_praise, "field 'tvPraise' and method 'onPraiseClick'");
        target.tvPraise = view;
        praiseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPraiseClick();
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        // From here on, clicked views are kept only in this binding for unbind. The fragment gets
        // the handler call but no field.
        view = Utils.findRequiredView(source, R.id.tv_tool_box_more, "method 'onToolboxMoreClick'");
        toolboxMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onToolboxMoreClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_exchange, "method 'onExchangeClick'");
        exchangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onExchangeClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_feedback, "method 'onFeedbackClick'");
        feedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFeedbackClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_today_coin, "method 'onTodayCoinClick'");
        todayCoinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTodayCoinClick();
            }
        });
        // The total-coin row also calls onTodayCoinClick, so both coin rows share one handler, and
        // the description string matches that.
        view = Utils.findRequiredView(source, R.id.ll_total_coin, "method 'onTodayCoinClick'");
        totalCoinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTodayCoinClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_get_vip, "method 'onVipGetClick'");
        getVipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onVipGetClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyFragment target = this.target;
        // A null target means unbind already ran. Throwing here stops a second call from
        // dereferencing the listener views below, which were nulled the first time.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so the check above catches any later call.
        this.target = null;
        target.imgWxicon = null;
        target.ivVipIcon = null;
        target.tvNickname = null;
        target.llInviteCodeContainer = null;
        target.tvInviteCode = null;
        target.tvCopyInviteCode = null;
        target.btnLogin = null;
        target.llGoldContainer = null;
        target.tvTodaycoin = null;
        target.tvTotalcoin = null;
        target.tvCoinRate = null;
        target.tvFavourite = null;
        target.viewFavouriteLine = null;
        target.tvInviteInfo = null;
        target.tvPraise = null;
        target.mRecyclerView = null;
        // Listeners are removed before the references are dropped. The anonymous listeners capture
        // the fragment and would otherwise keep it reachable from these views.
        copyInviteCodeView.setOnClickListener(null);
        copyInviteCodeView = null;
        favouriteView.setOnClickListener(null);
        favouriteView = null;
        inviteInfoView.setOnClickListener(null);
        inviteInfoView = null;
        praiseView.setOnClickListener(null);
        praiseView = null;
        toolboxMoreView.setOnClickListener(null);
        toolboxMoreView = null;
        exchangeView.setOnClickListener(null);
        exchangeView = null;
        feedbackView.setOnClickListener(null);
        feedbackView = null;
        todayCoinView.setOnClickListener(null);
        todayCoinView = null;
        totalCoinView.setOnClickListener(null);
        totalCoinView = null;
        getVipView.setOnClickListener(null);
        getVipView = null;
    }
}
