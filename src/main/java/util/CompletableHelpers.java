/*
 * Static pass-throughs that build a platform LocaleList and fail a completable with a given
 * throwable.
 */
package util;

import android.os.LocaleList;

import java.util.Locale;

import t5.p_2;

import v7.e_2;

public final class CompletableHelpers {
    /**
     * android.os.LocaleList exists only from API 24, so callers must check the level first, as
     * LocaleListCompat does.
     */
    public static LocaleList createLocaleList(Locale[] localeArr) {
        return new LocaleList(localeArr);
    }

    public static void completeWithException(e_2 completable, p_2 throwable) {
        completable.completeExceptionally(throwable);
    }
}
