/*
 * Handles the three click actions on SettingsActivity chosen by type: 0 finishes the screen, 1
 * opens a mail chooser to contact support, and any other value opens PrivacyActivity. The contact
 * action builds a SENDTO intent with a mailto URI and puts the same address in a CC list. It
 * starts that intent through a chooser and, if starting fails, falls back to a short toast showing
 * the address.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.meltalia.toolapp.ui.PrivacyActivity;
import com.meltalia.toolapp.ui.SettingsActivity;

import ads.ViewUtilsKt;
import app.AppState;
import base.BaseActivity;
import kotlin.collections.CollectionsKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsClickListener implements View.OnClickListener {
    /**
     * Any value other than 0 or 1, including a negative one, opens the privacy screen.
     */
    public final int type;
    public final SettingsActivity settings;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                closeScreen(this.settings, view);
                break;
            case 1:
                contactUs(this.settings, view);
                break;
            default:
                openPrivacy(this.settings, view);
                break;
        }
    }

    /**
     * finish() closes the settings screen itself; no result is set.
     */
    private static final void closeScreen(BaseActivity activity, View it) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }

    private static final void contactUs(Activity activity, View it) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // resumeFlag is cleared before the chooser starts and stays cleared even if starting then
        // fails.
        AppState.getInstance().resumeFlag = false;
        Uri uri = Uri.parse(Intrinsics.stringPlus("mailto:", "support@mail.example"));
        // The address goes in as a one-element ArrayList for the CC extra, alongside the mailto
        // recipient.
        Intent intent = new Intent("android.intent.action.SENDTO", uri).putExtra("android.intent.extra.CC", CollectionsKt.arrayListOf(new String[]{"support@mail.example"}));
        Intrinsics.checkNotNullExpressionValue(intent, "Intent(Intent.ACTION_SEN…A_CC, arrayListOf(email))");
        Intent chooseActivity = Intent.createChooser(intent, "Contact us");
        Object result;
        // Any Throwable from startActivity, for example when no activity can handle the intent, is
        // captured as a Result failure instead of being thrown.
        try {
            activity.startActivity(chooseActivity);
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        // No mail app could be started: show the address instead
        if (result instanceof Result.Failure) {
            Toast.makeText(activity, Intrinsics.stringPlus("Please send your problem to our email:", "support@mail.example"), Toast.LENGTH_SHORT).show();
        }
    }

    private static final void openPrivacy(SettingsActivity activity, View it) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ViewUtilsKt.launchActivity$default(activity, PrivacyActivity.class, false, null, 6);
    }

    public SettingsClickListener(SettingsActivity settingsActivity, int type) {
        this.type = type;
        this.settings = settingsActivity;
    }
}
