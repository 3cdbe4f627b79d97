/*
 * Forwards a view click to a callback with an index fixed at construction, so one callback can
 * serve many views.
 */
package app.ui.listeners;

import android.view.View;

public final class ClickListener implements View.OnClickListener {
    public final IndexCallback callback;
    public final int index;

    public ClickListener(IndexCallback callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        this.callback.onIndexSelected(this.index);
    }

    public interface IndexCallback {
        void onIndexSelected(int index);
    }
}
