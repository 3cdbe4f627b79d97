/*
 * Holds one object in delegate and implements many unrelated interfaces on top of it. Each method
 * casts delegate to the one type it needs, so a method used on a wrapper of another type fails
 * with ClassCastException. One group of methods treats delegate as an array of B_2 and combines
 * their results. Other methods treat it as a lock, a route set, a Context, a View, a stream pool,
 * a latch or a coroutine continuation. The companion holds process-wide GhostView lookup state:
 * initGhostViewClass must run before ghostViewClass is read.
 */
package app.support

import D2.s_2
import I6.k_2
import P5.A_2
import P5.J_2
import P5.r_2
import P5.u_2
import P5.w_2
import P5.z_2
import U5.e_2
import U5.m_2
import X5.D_2
import X5.F_2
import X5.G_2
import X5.H_2
import X5.P_2
import X5.y_2
import android.app.Service
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import c3.M_2
import c3.t_2
import com.google.android.gms.internal.measurement.o0_2
import com.google.firebase.iid.FirebaseInstanceId
import app.analytics.I_2
import app.analytics.i0_2
import f6.f_2
import app.net.body.C
import j7.i_2
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Collections
import java.util.EnumSet
import java.util.HashMap
import java.util.LinkedHashSet
import java.util.Scanner
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import k3.l_2
import m3.g_2
import org.json.JSONObject
import t1.B_2
import u5.n_2
import v7.x_2

/**
 * Each constructor wraps a different kind of object in [delegate]; only the members
 * that match the wrapped type may be used.
 */
@Suppress("UNCHECKED_CAST")
open class WrappedObjectHandler(@JvmField val delegate: Any?) :
    D2.d_2<Any?>,
    k_2<Any?>,
    m_2<Any?, Any?>,
    g2.c_2<Any?>,
    t_2,
    g_2,
    i0.d_2<Any?>,
    B_2,
    v7.d_2<Any?> {

    /** Wraps a new [ReentrantLock]. */
    constructor(variant: Int) : this(ReentrantLock())

    /** Variant 12 wraps an empty route set, any other variant a new connection pool. */
    constructor(variant: Int, flag: Boolean) : this(
        when (variant) {
            // Variant 12 makes an empty LinkedHashSet, which removeRoute later shrinks. The flag
            // argument is ignored in both branches.
            12 -> LinkedHashSet<C>()
            else -> i_2(i7.d_2.h)
        }
    )

    /**
     * These static fields are shared by every instance. Each Class or Method field is paired with
     * a flag recording that a lookup was already tried, so a failed lookup is not repeated.
     */
    companion object {
        @JvmField
        var ghostViewClass: Class<*>? = null
        @JvmField
        var ghostViewLookedUp = false
        @JvmField
        var addGhostMethod: Method? = null
        @JvmField
        var addGhostMethodFetched = false
        @JvmField
        var removeGhostMethod: Method? = null
        @JvmField
        var removeGhostMethodFetched = false

        @JvmStatic
        fun initGhostViewClass() {
            // The flag is set after the attempt even when forName fails. ghostViewClass then stays
            // null for good, and callers must handle that case.
            if (!ghostViewLookedUp) {
                try {
                    ghostViewClass = Class.forName("android.view.GhostView")
                } catch (e: ClassNotFoundException) {
                    Log.i("GhostViewApi21", "Failed to retrieve GhostView class", e)
                }
                ghostViewLookedUp = true
            }
        }
    }

    /**
     * The visitor methods B, C, F, c, f, p, r and v return null for their descriptor. e, j and y
     * instead forward to h.
     */
    override fun B(descriptor: D_2, data: Any?): Any? {
        return null
    }

    override fun C(descriptor: X5.B_2, data: Any?): Any? {
        return null
    }

    override fun D(): Long {
        // Returns the smallest value any element reports, ignoring elements that report
        // Long.MIN_VALUE. For example, values 100, MIN_VALUE and 50 give 50. All MIN_VALUE, or an
        // empty array, leaves l at MAX_VALUE, which is turned into MIN_VALUE.
        val loaders = delegate as Array<B_2>
        var l = Long.MAX_VALUE
        for (loader in loaders) {
            val position = loader.D()
            if (position != Long.MIN_VALUE) {
                l = Math.min(l, position)
            }
        }
        if (l == Long.MAX_VALUE) {
            return Long.MIN_VALUE
        }
        return l
    }

    override fun E(): Any? {
        // The delegate must be a Type such as EnumSet<TimeUnit>. A raw EnumSet is not a
        // ParameterizedType, and EnumSet<T> with a type variable has no Class argument; both cases
        // throw l_2.
        val enumSetType = delegate as Type
        if (enumSetType !is ParameterizedType) {
            throw l_2(
                "Invalid EnumSet type: " + enumSetType.toString()
            )
        }
        val type = enumSetType.actualTypeArguments[0]
        if (type !is Class<*>) {
            throw l_2(
                "Invalid EnumSet type: " + enumSetType.toString()
            )
        }

        // The element type is only known at runtime; the cast is unchecked.
        return EnumSet.noneOf(type as Class<TimeUnit>)
    }

    override fun F(descriptor: P_2, data: Any?): Any? {
        return null
    }

    override fun G(positionUs: Long) {
        // Passes the same positionUs to every element, in array order.
        val loaders = delegate as Array<B_2>
        for (loader in loaders) {
            loader.G(positionUs)
        }
    }

    /**
     * Synchronized on this instance because LinkedHashSet is not thread-safe. Removing a route
     * that is absent does nothing.
     */
    @Synchronized
    fun removeRoute(route: C) {
        (delegate as LinkedHashSet<C>).remove(route)
    }

    override fun J(container: s_2): Any? {
        return delegate as j3.a_2
    }

    /**
     * If the directory is missing and cannot be created, file becomes null. File(null, name) then
     * gives a path that is just the file name, relative to the working directory.
     */
    fun settingsFile(): File {
        val filesDir = (delegate as Context).filesDir
        var file: File? = File(filesDir, ".com.google.firebase.crashlytics")
        if (!file.exists() && !file.mkdirs()) {
            Log.w("FirebaseCrashlytics", "Couldn't create file", null)
            file = null
        }
        return File(file, "com.crashlytics.settings.json")
    }

    fun readCachedSettings(): JSONObject? {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Reading cached settings...", null)
        }
        var fileInputStream: FileInputStream? = null
        try {
            val settingsFile = settingsFile()
            if (!settingsFile.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "No cached settings found.", null)
                }
                return null
            }
            fileInputStream = FileInputStream(settingsFile)
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // stream as one token.
            val scanner = Scanner(fileInputStream).useDelimiter("\\A")
            // An empty file yields an empty string. JSONObject then throws, which the catch below
            // turns into a null result.
            val rawJson = if (scanner.hasNext()) scanner.next() else ""
            return JSONObject(rawJson)
        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
        } finally {
            // Runs on every path, including the early return above, so the stream, possibly still
            // null, is always passed to I2.g_2.b.
            I2.g_2.b(fileInputStream, "Error while closing settings cache file.")
        }
        return null
    }

    /**
     * Resolves nested types recursively: it resolves the outer type first, then looks up this
     * type's name in that result's O0() scope. It returns null if the outer type cannot be
     * resolved or the lookup result is not an e_2.
     */
    fun resolveClass(type: j6.g_2): e_2? {
        val fqName = type.d()
        val outerClass = type.o()
        if (outerClass != null) {
            val outerDescriptor = resolveClass(outerClass)
            val innerScope = outerDescriptor?.O0()
            val inner = innerScope?.d(type.name, b6.b_2.FROM_JAVA_LOADER)
            return inner as? e_2
        }
        // Top-level types are looked up through the fragment found from fqName.e(). No fragment
        // means null.
        val fragment = n_2.R((delegate as f_2).a(fqName.e()))
        if (fragment != null) {
            return fragment.n.b.u(type.name, type)
        }
        return null
    }

    fun setVisibility(visibility: Int) {
        (delegate as View).visibility = visibility
    }

    fun queryValues(): Any {
        val loader = delegate as o0_2
        // A null cursor and an empty cursor both return the shared immutable empty map. Callers
        // must not write to the result.
        val cursor = loader.a.query(loader.b, o0_2.h, null, null, null) ?: return Collections.EMPTY_MAP
        try {
            val count = cursor.count
            if (count == 0) {
                return Collections.EMPTY_MAP
            }
            // HashMap(count, 1.0f) gives a table whose resize threshold is at least count, so
            // filling it never rehashes. For example, count 300 gets capacity 512 and threshold
            // 512.
            val values: MutableMap<String?, String?> = if (count <= 256) {
                o.b_2(count)
            } else {
                HashMap(count, 1.0f)
            }
            while (cursor.moveToNext()) {
                // Column 0 is the key and column 1 the value. A repeated key keeps the last row's
                // value.
                values[cursor.getString(0)] = cursor.getString(1)
            }
            return values
        } finally {
            // The cursor is closed even when reading a row throws.
            cursor.close()
        }
    }

    fun requireServiceComponent(): I_2 {
        // The component is taken from field n of the object returned by i0_2.a and passed to
        // i0_2.h before it is returned.
        val component = i0_2.a(delegate as Service, null, null).n
        i0_2.h(component)
        return component
    }

    /**
     * Wraps the intent in M_2 and hands it, together with the wrapped executor, to g2.k_2.c.
     */
    override fun a(intent: Intent) = g2.k_2.c(delegate as ExecutorService, M_2(intent))

    override fun c(descriptor: X5.f_2, data: Any?): Any? {
        return null
    }

    override fun d(descriptor: F_2, data: Any?): Any? {
        val container = delegate as P5.n_2
        // Counts how many of x and y are non-null, giving 0, 1 or 2. Together with descriptor.l,
        // this picks one of six wrapper classes; for example, l true with only x set gives u_2.
        val receiverCount = (if (descriptor.x != null) 1 else 0) + (if (descriptor.y != null) 1 else 0)
        if (descriptor.l) {
            when (receiverCount) {
                0 -> return P5.s_2<Any?>(container, descriptor)
                1 -> return u_2<Any?, Any?>(container, descriptor)
                2 -> return w_2<Any?, Any?, Any?>(container, descriptor)
            }
        } else {
            when (receiverCount) {
                0 -> return z_2<Any?>(container, descriptor)
                1 -> return A_2<Any?, Any?>(container, descriptor)
                2 -> return P5.B_2<Any?, Any?, Any?>(container, descriptor)
            }
        }
        throw J_2("Unsupported property: $descriptor")
    }

    override fun e(descriptor: H_2, data: Any?): Any? {
        return h(descriptor, data)
    }

    override fun f(descriptor: X5.k_2, data: Any?): Any? {
        return null
    }

    override fun g(): Long {
        // Same rule as D, applied to g(): the minimum over elements not reporting MIN_VALUE, or
        // MIN_VALUE if there are none. n relies on this.
        val loaders = delegate as Array<B_2>
        var l = Long.MAX_VALUE
        for (loader in loaders) {
            val position = loader.g()
            if (position != Long.MIN_VALUE) {
                l = Math.min(l, position)
            }
        }
        if (l == Long.MAX_VALUE) {
            return Long.MIN_VALUE
        }
        return l
    }

    override fun h(descriptor: U5.q_2, data: Any?): Any? {
        return r_2(delegate as P5.n_2, descriptor)
    }

    override fun i(data: Any?, file: File, options: i0.h_2): Boolean {
        val input = data as InputStream
        val arrayPool = delegate as m0.b_2
        // Takes a 65536-byte buffer from the pool. The finally block returns it to the pool on
        // success and on failure.
        val buffer = arrayPool.c(65536, ByteArray::class.java)
        var output: OutputStream? = null
        try {
            output = FileOutputStream(file)
            while (true) {
                val read = input.read(buffer)
                if (read == -1) {
                    break
                }
                output.write(buffer, 0, read)
            }
            output.close()
            return true
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
            // A failed copy is reported only by returning false. The file may then be left partly
            // written.
            return false
        } finally {
            if (output != null) {
                try {
                    output.close()
                } catch (e: IOException) {
                    // ignored
                }
            }
            arrayPool.put(buffer)
        }
    }

    override fun j(descriptor: X5.l_2, data: Any?): Any? {
        return h(descriptor, data)
    }

    /**
     * Standard ReentrantLock rules apply: the thread that calls lock must call unlock the same
     * number of times.
     */
    override fun lock() {
        (delegate as ReentrantLock).lock()
    }

    /**
     * Repeats passes until no element reports progress. Each pass asks every element whose g()
     * equals the current minimum, or is not MIN_VALUE and is at most positionUs, to call
     * n(positionUs). For example, elements at 10 and 40 with positionUs 20 both run in the first
     * pass. The result is true if any pass made progress.
     */
    override fun n(positionUs: Long): Boolean {
        var anyLoaded = false
        var loadedThisPass: Boolean
        do {
            val nextPosition = g()
            if (nextPosition == Long.MIN_VALUE) {
                return anyLoaded
            }
            val loaders = delegate as Array<B_2>
            loadedThisPass = false
            for (loader in loaders) {
                val loaderPosition = loader.g()
                if (loaderPosition == nextPosition || (loaderPosition != Long.MIN_VALUE && loaderPosition <= positionUs)) {
                    loadedThisPass = loadedThisPass or loader.n(positionUs)
                }
            }
            anyLoaded = anyLoaded or loadedThisPass
        } while (loadedThisPass)
        return anyLoaded
    }

    override fun o(call: v7.b_2<Any?>, response: x_2<Any?>) {
        val continuation = delegate as kotlinx.coroutines.h_2<Any?>
        // When response.a.d() holds, a non-null body resumes the continuation normally. A null
        // body fails it with t5.c_2, whose message names the interface method taken from the
        // request's v7.n_2 tag.
        if (response.a.d()) {
            val body = response.b
            if (body == null) {
                val request = call.h()
                val invocation = v7.n_2::class.java.cast(request.e[v7.n_2::class.java])!!
                val method = invocation.a
                val message = "Response from " + method.declaringClass.name + "." + method.name +
                    " was null but response body type was declared as non-null"
                continuation.f(t5.j_2.a(t5.c_2(message)))
                return
            }
            continuation.f(body)
            return
        }
        // Otherwise the continuation fails with t5.p_2 built from the whole response.
        continuation.f(t5.j_2.a(t5.p_2(response)))
    }

    override fun p(descriptor: X5.d_2, data: Any?): Any? {
        return null
    }

    override fun q(task: g2.h_2<Any?>) {
        val latch = delegate as CountDownLatch
        val store = FirebaseInstanceId.j
        // Releases one count of the wrapped latch, whatever the task's result.
        latch.countDown()
    }

    override fun r(descriptor: y_2, data: Any?): Any? {
        return null
    }

    override fun s(call: v7.b_2<Any?>, t: Throwable) {
        (delegate as kotlinx.coroutines.h_2<Any?>).f(t5.j_2.a(t))
    }

    override fun t(): Boolean {
        // Returns true as soon as any element's t() is true; later elements are not asked. An
        // empty array gives false.
        val loaders = delegate as Array<B_2>
        for (loader in loaders) {
            if (loader.t()) {
                return true
            }
        }
        return false
    }

    override fun unlock() {
        (delegate as ReentrantLock).unlock()
    }

    override fun v(descriptor: X5.A_2, data: Any?): Any? {
        return null
    }

    override fun y(descriptor: G_2, data: Any?): Any? {
        return h(descriptor, data)
    }
}
