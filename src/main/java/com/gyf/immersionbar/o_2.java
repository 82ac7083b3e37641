package com.gyf.immersionbar;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.fragment.app.q_2;

import java.util.Objects;

/**
 * Fragment that forwards its lifecycle callbacks to the attached delegate.
 */
public final class o_2 extends q_2 {

    /**
     * Each callback sets U before forwarding, and does nothing more while no delegate is attached.
     */
    public h_2 k0;

    @Override
    public void D() {
        U = true;
        if (k0 != null) {
            // The delegate is dropped after b(), so no later callback reaches it.
            k0.b();
            k0 = null;
        }
    }

    @Override
    public void I() {
        U = true;
        if (k0 != null) {
            k0.c();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        U = true;
        if (k0 != null) {
            k0.a(newConfig);
        }
    }

    @Override
    public void x(Bundle savedInstanceState) {
        U = true;
        if (k0 != null) {
            r().getConfiguration();
            f_2 bar = k0.r;
            if (bar != null && bar.I) {
                Objects.requireNonNull(bar.C);
            }
        }
    }
}
