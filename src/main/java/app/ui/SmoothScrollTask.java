/*
 * Starts a smooth scroll of a RecyclerView to a stored adapter position with the given scroller,
 * following the layout manager's own start steps. It stops any other scroller held by the layout
 * manager, installs this one, cancels the view's pending fling, then links the scroller to the
 * view and layout manager and starts the flinger. A position of -1 is rejected with
 * IllegalArgumentException, after the scroller is already installed.
 */
package app.ui;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class SmoothScrollTask implements Runnable {
    public final RecyclerSmoothScroller holder;
    public final int position;
    public final LinearLayoutManager layoutManager;

    public SmoothScrollTask(RecyclerSmoothScroller recyclerSmoothScroller, int i, LinearLayoutManager linearLayoutManager) {
        this.holder = recyclerSmoothScroller;
        this.position = i;
        this.layoutManager = linearLayoutManager;
    }

    @Override
    public final void run() {
        RecyclerSmoothScroller recyclerSmoothScroller = this.holder;
        recyclerSmoothScroller.a = this.position;
        LinearLayoutManager linearLayoutManager = this.layoutManager;
        RecyclerView.SmoothScroller smoothScroller = linearLayoutManager.e;
        // Another scroller is stopped only when its e flag is set; the same instance is never
        // stopped here.
        if (smoothScroller != null && recyclerSmoothScroller != smoothScroller && smoothScroller.e) {
            smoothScroller.f();
        }
        linearLayoutManager.e = recyclerSmoothScroller;
        RecyclerView recyclerView = linearLayoutManager.b;
        RecyclerView.ViewFlinger viewFlinger = recyclerView.f0;
        // The flinger's outer instance is the RecyclerView that owns it.
        recyclerView.removeCallbacks(viewFlinger);
        // Posted callbacks are removed first, then the scroller's animation is aborted, so no
        // earlier fling keeps running.
        viewFlinger.h.abortAnimation();
        // h is set at the end of each successful start, so running the same scroller twice logs
        // this warning but still goes ahead.
        if (recyclerSmoothScroller.h) {
            Log.w("RecyclerView", "An instance of " + RecyclerSmoothScroller.class.getSimpleName() + " was started more than once. Each instance of" + RecyclerSmoothScroller.class.getSimpleName() + " is intended to only be used once. You should create a new instance for each use.");
        }
        recyclerSmoothScroller.b = recyclerView;
        recyclerSmoothScroller.c = linearLayoutManager;
        int i = recyclerSmoothScroller.a;
        // -1 is the only value rejected here; by that point the layout manager already holds this
        // scroller and the fling has been stopped.
        if (i != -1) {
            recyclerView.i0.a = i;
            recyclerSmoothScroller.e = true;
            recyclerSmoothScroller.d = true;
            recyclerSmoothScroller.f = recyclerView.r.q(i);
            recyclerSmoothScroller.b.f0.a();
            recyclerSmoothScroller.h = true;
            return;
        }
        throw new IllegalArgumentException("Invalid target position");
    }
}
