/*
 * Bottom settings sheet. onCreateView inflates dialog_bottom_settings and wires its settings entry
 * to dismiss the sheet, then launch SettingsActivity. onStart sizes the dialog window to full
 * width and content height, anchored at the bottom of the screen.
 */
package app.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import com.meltalia.toolapp.R;
import com.meltalia.toolapp.ui.SettingsActivity;

import ads.ViewUtilsKt;

/**
 * The browser's settings sheet at the bottom of the screen; its entry opens SettingsActivity.
 */
public final class BottomDialogFragment extends DialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_bottom_settings, container, false);
        view.findViewById(R.id.settings).setOnClickListener(v -> {
            // Dismissed before launching, so the sheet is not still open over the page when the
            // user comes back.
            dismiss();
            ViewUtilsKt.launchActivity$default(requireActivity(), SettingsActivity.class, false, null, 6);
        });
        return view;
    }

    @Override
    public void onStart() {
        // DialogFragment.onStart shows the dialog, so the window settings below apply to the
        // window being shown.
        super.onStart();
        // getDialog is null when the fragment is not shown as a dialog, and the window can be null
        // too; either way sizing is skipped.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Full screen width; height wraps the inflated content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
