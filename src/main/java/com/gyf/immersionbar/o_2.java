package com.gyf.immersionbar;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Fragment that forwards its lifecycle callbacks to the attached delegate.
 */
public final class o_2 extends Fragment {

    /**
     * Each callback runs the fragment's own first, and does nothing more while no delegate is
     * attached.
     */
    public ImmersionDelegate k0;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (k0 != null) {
            // The delegate is dropped after onDestroy(), so no later callback reaches it.
            k0.onDestroy();
            k0 = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (k0 != null) {
            k0.onResume();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (k0 != null) {
            k0.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (k0 != null) {
            k0.onActivityCreated(getResources().getConfiguration());
        }
    }
}
