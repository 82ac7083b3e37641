/*
 * Shared listener that lets a view take clicks while ignoring them; one INSTANCE serves every view
 * it is set on.
 */
package app.callbacks;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    // Consumes the click without doing anything
    private static final void ignoreClick(View it) {
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        ignoreClick(v);
    }
}
