/*
 * Lifecycle contract for presenters bound to one view type: attach, detach and query attachment.
 */
package com.norrovan.ui.base.presenter;

import com.norrovan.ui.base.view.IBaseView;

public interface IBasePresenter<V extends IBaseView> {
    void attachView(V view);

    void detachView();

    boolean isAttached();
}
