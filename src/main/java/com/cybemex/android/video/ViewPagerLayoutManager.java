/*
 * Adds paging on top of a linear layout manager. A PagerSnapHelper and a child attach listener are
 * hooked up when the RecyclerView attaches, and the listener is removed when it detaches. The two
 * scroll overrides record each scroll step's delta, which the detach callback reads to tell which
 * way the leaving page went. When scrolling goes idle, the snap helper picks the page that
 * settled.
 */
package com.cybemex.android.video;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list of full-screen pages that snaps to one page at a time. The PlayerCallback hears when the
 * first page is attached (onDismiss), which page is selected once scrolling stops
 * (onProgressUpdate(position, isLastPage)) and which page left the screen (onLikeResult(isNext,
 * position)).
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private PlayerCallback playerCallback;
    /**
     * Direction of the latest scroll: positive when moving on to the next page.
     */
    private int lastScrollDelta;

    private final RecyclerView.OnChildAttachStateChangeListener attachListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(@NonNull View view) {
            // The count is 1 only when this child attaches to an otherwise empty layout, as with
            // the first page. Pages that arrive later find others already attached.
            if (playerCallback != null && getChildCount() == 1) {
                playerCallback.onDismiss();
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(@NonNull View view) {
            if (playerCallback != null) {
                // A zero or never-set delta counts as forward, so a page that leaves before any
                // scroll is reported with isNext true.
                playerCallback.onLikeResult(lastScrollDelta >= 0, getPosition(view));
            }
        }
    };

    public ViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setPlayerCallback(PlayerCallback playerCallback) {
        this.playerCallback = playerCallback;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        snapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(attachListener);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        view.removeOnChildAttachStateChangeListener(attachListener);
        super.onDetachedFromWindow(view, recycler);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE && playerCallback != null) {
            // Null when the layout has no child to snap to; then no callback fires.
            View page = snapHelper.findSnapView(this);
            if (page != null) {
                int position = getPosition(page);
                // With 5 items, settling on position 4 reports isLastPage true; positions 0 to 3
                // report false.
                playerCallback.onProgressUpdate(position, position == getItemCount() - 1);
            }
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The requested dy is stored before super runs, so it reflects the direction even when
        // super consumes less or nothing at a list end.
        lastScrollDelta = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The horizontal counterpart: a positive dx moves toward later items.
        lastScrollDelta = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }
}
