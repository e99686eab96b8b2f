/*
 * Gives presenters a single view slot.
 */
package com.norrovan.ui.base.presenter;

import com.norrovan.ui.base.view.IBaseView;

/**
 * Holds the attached view; getView() is null while detached.
 */
public abstract class BasePresenter<V extends IBaseView> implements IBasePresenter<V> {
    private V view;

    @Override
    public void attachView(V view) {
        // Replaces any view held before, without detaching it first.
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public boolean isAttached() {
        return view != null;
    }

    /**
     * Returns null after detachView, so a result that arrives late must check isAttached first.
     */
    public V getView() {
        return view;
    }
}
