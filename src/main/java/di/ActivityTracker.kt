/*
 * Runs dependency injection from the application's lifecycle callbacks. onActivityCreated injects
 * an Injectable activity through AndroidInjection. If that activity is also a FragmentActivity
 * with a fragment injector, it registers fragment callbacks that inject each FragmentInjector
 * fragment just before the fragment attaches. Activities that are not Injectable are left alone,
 * and every other lifecycle event does nothing.
 */
package di

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import dagger.android.AndroidInjection
import injection.support.HasFragmentInjector

/**
 * Injects every [Injectable] activity as it is created (inside its super.onCreate, before the
 * subclass reads its injected fields), and every
 * [FragmentInjector] fragment of it as the fragment attaches, through the activity's fragment injector.
 */
class ActivityTracker : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity !is Injectable) return
        AndroidInjection.inject(activity)
        if (activity is FragmentActivity && activity is HasFragmentInjector) {
            // Passing true makes the callbacks recursive, so fragments nested inside other
            // fragments are injected as well.
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(
                object : FragmentManager.FragmentLifecycleCallbacks() {
                    // Pre-attach runs before the fragment's onAttach, so its injected fields are
                    // already set when its own lifecycle methods read them.
                    override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: android.content.Context) {
                        if (f is FragmentInjector) activity.supportFragmentInjector().inject(f)
                    }
                },
                true
            )
        }
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
