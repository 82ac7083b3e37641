/*
 * Screen that shows a fixed policy page in a SafeWebView, with a back button. The binding is
 * inflated lazily on the first getBinding call. The BaseActivity overrides wire the back button to
 * BackClickListener and load the page into the web view.
 */
package com.meltalia.toolapp.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import base.BaseActivity;

import com.meltalia.toolapp.widget.SafeWebView;

import databinding.ActivityPrivacyBinding;

import androidx.viewbinding.ViewBindings;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.callbacks.BackClickListener;

public final class PrivacyActivity extends BaseActivity {
    /**
     * Holds the BindingInflater; the Lazy builds the binding once on first access and returns the
     * same instance afterwards.
     */
    public final Lazy bindingLazy;

    public PrivacyActivity() {
        final class BindingInflater extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                View view = PrivacyActivity.this.getLayoutInflater()
                        .inflate(com.meltalia.toolapp.R.layout.activity_privacy, null, false);
                // id always holds the view currently being looked up, so the exception below names
                // the first missing view; with back present but web absent, the message names web.
                int id = com.meltalia.toolapp.R.id.back;
                ImageView back = (ImageView) ViewBindings.findChildViewById(view, com.meltalia.toolapp.R.id.back);
                if (back != null) {
                    id = com.meltalia.toolapp.R.id.web;
                    SafeWebView web = (SafeWebView) ViewBindings.findChildViewById(view, com.meltalia.toolapp.R.id.web);
                    if (web != null) {
                        return new ActivityPrivacyBinding((ConstraintLayout) view, back, web);
                    }
                }
                // Reached only when a required view is absent from the layout; getResourceName
                // turns the numeric id into its full resource name for the message.
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            public BindingInflater() {
                super(0);
            }
        }
        // Only the factory is stored here, because getLayoutInflater needs an attached activity,
        // which is not yet the case while the constructor runs.
        bindingLazy = LazyKt.lazy(new BindingInflater());
    }

    @Override
    public ActivityPrivacyBinding getBinding() {
        return (ActivityPrivacyBinding) this.bindingLazy.getValue();
    }

    @Override
    public void setListeners() {
        getBinding().back.setOnClickListener(new BackClickListener(this));
    }

    @Override
    public void initViews() {
        getBinding().web.loadUrl("https://policy.example/home");
    }
}
