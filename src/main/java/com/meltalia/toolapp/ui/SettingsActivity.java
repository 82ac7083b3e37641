/*
 * Settings screen with back, contact and privacy entries. It supplies its own status bar color to
 * BaseActivity through getStatusBarColor and inflates its binding lazily. All three taps go to
 * SettingsClickListener, told apart by an index, and the two text entries get rounded corners.
 */
package com.meltalia.toolapp.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import base.BaseActivity;

import databinding.ActivitySettingsBinding;

import androidx.viewbinding.ViewBindings;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.callbacks.SettingsClickListener;

import ads.ViewUtilsKt;

public final class SettingsActivity extends BaseActivity {
    /**
     * Parsed once per instance at construction; a malformed color string would make
     * Color.parseColor throw IllegalArgumentException and fail activity creation.
     */
    public final int statusBarColor = Color.parseColor("#373B4E");

    public final Lazy bindingLazy;

    public SettingsActivity() {
        final class BindingInflater extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                View view = SettingsActivity.this.getLayoutInflater()
                        .inflate(com.meltalia.toolapp.R.layout.activity_settings, null, false);
                // id tracks the view currently being looked up, so when one is missing the
                // exception names that view; with back present but contact absent, the message
                // names contact and privacy is never looked up.
                int id = com.meltalia.toolapp.R.id.back;
                ImageView back = (ImageView) ViewBindings.findChildViewById(view, com.meltalia.toolapp.R.id.back);
                if (back != null) {
                    id = com.meltalia.toolapp.R.id.contact;
                    AppCompatTextView contact = (AppCompatTextView) ViewBindings.findChildViewById(view, com.meltalia.toolapp.R.id.contact);
                    if (contact != null) {
                        id = com.meltalia.toolapp.R.id.privacy;
                        AppCompatTextView privacy = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                com.meltalia.toolapp.R.id.privacy);
                        if (privacy != null) {
                            return new ActivitySettingsBinding((ConstraintLayout) view, back, contact, privacy);
                        }
                    }
                }
                // getResourceName turns the numeric id of the first missing view into its full
                // resource name for the message.
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            public BindingInflater() {
                super(0);
            }
        }
        // Inflation is deferred to the first getBinding call, because getLayoutInflater needs an
        // attached activity and the constructor runs before that.
        bindingLazy = LazyKt.lazy(new BindingInflater());
    }

    @Override
    public int getStatusBarColor() {
        return this.statusBarColor;
    }

    @Override
    public ActivitySettingsBinding getBinding() {
        return (ActivitySettingsBinding) this.bindingLazy.getValue();
    }

    @Override
    public void setListeners() {
        // The second argument selects the action inside SettingsClickListener: 0 for back, 1 for
        // contact, 2 for privacy, each view with its own instance.
        getBinding().back.setOnClickListener(new SettingsClickListener(this, 0));
        getBinding().contact.setOnClickListener(new SettingsClickListener(this, 1));
        getBinding().privacy.setOnClickListener(new SettingsClickListener(this, 2));
    }

    @Override
    public void initViews() {
        AppCompatTextView contact = getBinding().contact;
        // checkNotNullExpressionValue fails fast with the binding field name if the view were
        // null, before the corner helper receives it; the same check guards privacy below.
        Intrinsics.checkNotNullExpressionValue(contact, "binding.contact");
        ViewUtilsKt.setRoundCorners(contact, 16);

        AppCompatTextView privacy = getBinding().privacy;
        Intrinsics.checkNotNullExpressionValue(privacy, "binding.privacy");
        ViewUtilsKt.setRoundCorners(privacy, 16);
    }
}
