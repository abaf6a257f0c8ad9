/*
 * Fixes the order in which subclass hooks run across the fragment lifecycle. In onCreate, the
 * style is applied before parseArguments. In onCreateView, the layout is inflated, kept as
 * mRootView and bound before initView, setupListeners and initData run. In onStart, the window
 * gets its size, gravity and animation before initWindow. The ButterKnife binding made in
 * onCreateView is released in onDestroyView.
 */
package com.obtara.android.framework.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obtara.android.framework.R;

/**
 * 对话框基类: inflates getLayoutId(), binds the subclass views, then initView, setupListeners and
 * initData; the window takes getDialogWidth, getGravity and getAnimationStyle when shown.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Set in onAttach and null before it. mActivity is whatever getActivity() returns at attach
     * time.
     */
    protected Context mContext;
    protected Activity mActivity;
    private Unbinder mUnbinder;
    private View mRootView;

    public abstract int getLayoutId();

    public abstract void initView(View view);

    public int getDialogWidth() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    public int getGravity() {
        return Gravity.CENTER;
    }

    public boolean isCancelableOnTouchOutside() {
        return true;
    }

    protected int getStyle() {
        return R.style.dialog;
    }

    protected int getAnimationStyle() {
        return 0;
    }

    protected void parseArguments() {
    }

    protected void setupListeners() {
    }

    protected void initData() {
    }

    protected void initWindow() {
    }

    /**
     * Whether the dialog is still attached to a living activity (for late network callbacks).
     */
    public boolean isAlive() {
        Activity activity = getActivity();
        // isAdded and !isRemoving cover the fragment's state, and the activity checks cover a
        // finishing host. A callback that arrives after dismissal or after the screen closes
        // therefore sees false.
        return isAdded() && !isRemoving() && activity != null && !activity.isFinishing();
    }

    /**
     * Looks a view up in the dialog's own layout; usable from initView on.
     */
    public View findViewById(int id) {
        // Returns null instead of throwing while mRootView is unset, that is, before onCreateView.
        return mRootView != null ? mRootView.findViewById(id) : null;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle takes effect only if it is called before the dialog is created, which is why it
        // sits in onCreate. STYLE_NO_TITLE removes the title area.
        setStyle(DialogFragment.STYLE_NO_TITLE, getStyle());
        parseArguments();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the DialogFragment puts the view into the dialog itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        mRootView = view;
        // Binding happens before initView, so initView, setupListeners and initData can already
        // use the bound fields.
        mUnbinder = ButterKnife.bind(this, view);
        initView(view);
        setupListeners();
        initData();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog() returns null when the fragment is not shown as a dialog; then no window
        // setup or initWindow runs.
        if (dialog == null) {
            return;
        }
        dialog.setCanceledOnTouchOutside(isCancelableOnTouchOutside());
        Window window = dialog.getWindow();
        if (window != null) {
            // Only the width can be overridden; the height is always WRAP_CONTENT.
            window.setLayout(getDialogWidth(), WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(getGravity());
            // 0 means the theme's own window animations are kept.
            if (getAnimationStyle() != 0) {
                window.setWindowAnimations(getAnimationStyle());
            }
        }
        initWindow();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            // Unbinding clears the bound view fields, so subclasses must not use them after
            // onDestroyView.
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }
}
