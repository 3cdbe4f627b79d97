/*
 * Runs one of eight actions picked by taskType, which is set at construction together with
 * payload; each case casts payload to the type it needs, so a mismatched payload throws
 * ClassCastException. Type 0 wraps the Runnable that NamedThreadFactory hands in, and the
 * two-argument constructor always selects type 5. No state is kept beyond the two final fields, so
 * running the same object again repeats its case in full.
 */
package app.background;

import N2.h_2;

import android.content.Intent;
import android.os.Process;
import android.util.Log;

import androidx.fragment.app.D_2;

import c3.e_2;
import c3.k_2;
import c3.y_2;

import com.google.firebase.iid.FirebaseInstanceId;

import app.analytics.I_2;
import app.analytics.L0_2;
import app.analytics.S_2;
import app.analytics.T_2;
import app.analytics.X_2;
import app.analytics.c0_2;
import app.analytics.i0_2;
import app.analytics.l1_2;
import app.analytics.n1_2;
import app.analytics.x1_2;

import g2.l_2;

import java.util.ArrayList;

/**
 * Runs one of several tasks, selected by its task type, on its payload.
 */
public final class TaskRunner implements Runnable {
    public final int taskType;
    public final Object payload;

    public TaskRunner(int taskType, Object taskData) {
        this.taskType = taskType;
        this.payload = taskData;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0: {
                // Default implementation for the NamedThreadFactory
                Runnable delegate = (Runnable) this.payload;
                // The priority applies to the thread executing run(), so it is reset to default
                // before the delegate runs on that thread.
                Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);
                delegate.run();
                return;
            }
            case 1: {
                ArrayList items = (ArrayList) this.payload;
                D_2.i(4, items);
                return;
            }
            case 2: {
                // Reports a timeout if the connection is still binding
                e_2 self = (e_2) this.payload;
                // Holding the object's monitor makes the check of a and the report one step
                // relative to other code synchronized on the same object.
                synchronized (self) {
                    if (self.a == 1) {
                        self.a("Timed out while binding", 1);
                    }
                }
                return;
            }
            case 3: {
                // Logs and completes an intent whose processing took too long
                y_2 iid = (y_2) this.payload;
                Intent intent = iid.a;

                String action = intent.getAction();
                // The 61 equals the length of the two fixed text pieces; String.valueOf turns a
                // null action into "null", as append does, so the capacity is exact, e.g. 62 chars
                // for action "X".
                String timeoutMessage = new StringBuilder(61 + String.valueOf(action).length()).append("Service took too long to process intent: ").append(action).append(" App may get closed.").toString();
                Log.w("FirebaseInstanceId", timeoutMessage);

                iid.b.b(null);
                return;
            }
            case 4: {
                FirebaseInstanceId self = (FirebaseInstanceId) this.payload;
                if (self.h.a()) {
                    if (self.d(self.e(k_2.b(self.b), "*"))) {
                        self.i();
                    }
                }
                return;
            }
            case 5: {
                // Initializes the runtime's upload components
                final n1_2 runtime = (n1_2) this.payload;
                i0_2 service = runtime.n;
                c0_2 worker = service.o;
                i0_2.h(worker);
                worker.c1();

                // Each new component is built from runtime, has h1() called, and only then is
                // stored on runtime, in the order h, k, m, j; i is set without an h1() call.
                e2.e_2 uploadStore = new e2.e_2(runtime);
                uploadStore.h1();
                runtime.h = uploadStore;
                service.l.i = runtime.f;
                x1_2 measurementContext = new x1_2(runtime);
                measurementContext.h1();
                runtime.k = measurementContext;
                L0_2 uploadScheduler = new L0_2(runtime);
                uploadScheduler.h1();
                runtime.m = uploadScheduler;
                l1_2 uploadQueue = new l1_2(runtime);
                uploadQueue.h1();
                runtime.j = uploadQueue;
                runtime.i = new S_2(runtime);
                // A mismatch between s and t is logged with both values, but setup continues and o
                // still becomes true.
                if (runtime.s != runtime.t) {
                    I_2 logger = service.n;
                    i0_2.h(logger);
                    logger.l.a(runtime.s, runtime.t, "Not all upload components initialized");
                }
                runtime.o = true;
                c0_2 currentWorker = service.o;
                T_2 preferences = service.m;
                i0_2.h(currentWorker);
                currentWorker.c1();
                runtime.D().a2();
                i0_2.b(preferences);
                X_2 timestamp = preferences.k;
                // Only a stored 0 is replaced with the current time, so a timestamp that is
                // already set survives later runs.
                if (timestamp.a() == 0L) {
                    timestamp.b(System.currentTimeMillis());
                }
                runtime.O();
                return;
            }
            case 6: {
                f3.b_2 binder = (f3.b_2) this.payload;
                Object lock = f3.b_2.l;
                binder.b();
                return;
            }
            default:
                // Any taskType outside 0 to 6 lands here, so payload must then be an l_2; b() runs
                // while holding its c lock.
                synchronized (((l_2) this.payload).c) {
                    g2.b_2 listener = (g2.b_2) ((l_2) this.payload).d;
                    listener.b();
                }
        }
    }

    public TaskRunner(n1_2 runtime, h_2 config) {
        this.taskType = 5;
        this.payload = runtime;
    }
}
