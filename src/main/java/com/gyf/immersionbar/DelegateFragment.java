package com.gyf.immersionbar;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Fragment that forwards its lifecycle callbacks to the attached delegate.
 */
public final class DelegateFragment extends Fragment {

    /**
     * Each callback runs the fragment's own first, and does nothing more while no delegate is
     * attached.
     */
    public ImmersionDelegate delegate;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (delegate != null) {
            // The delegate is dropped after onDestroy(), so no later callback reaches it.
            delegate.onDestroy();
            delegate = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (delegate != null) {
            delegate.onResume();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (delegate != null) {
            delegate.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (delegate != null) {
            delegate.onActivityCreated(getResources().getConfiguration());
        }
    }
}
