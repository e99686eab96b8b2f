/*
 * Base activity that, during onCreate, passes the application's Dagger component to the subclass
 * before running the subclass's initialisation. It also serves as its own Context for the view
 * contract.
 */
package com.norrovan.ui.base.view;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.norrovan.BaseApplication;
import com.norrovan.ui.base.di.component.AppComponent;

public abstract class BaseActivity extends AppCompatActivity implements IBaseView {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before init so that injected fields are already set when the subclass
        // starts using them.
        setupComponent(BaseApplication.get(this).getAppComponent());
        init(savedInstanceState);
    }

    @Override
    public Context getContext() {
        return this;
    }

    protected abstract void setupComponent(AppComponent appComponent);

    protected abstract void init(Bundle savedInstanceState);
}
