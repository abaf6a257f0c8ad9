/*
 * Empty marker interface for views that a BasePresenter attaches to.
 */
package com.cybemex.android.baseclocktool.base;

public interface BaseView {
}
