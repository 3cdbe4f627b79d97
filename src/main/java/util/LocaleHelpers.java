/*
 * Static pass-throughs that read a list's first locale and complete a completable with a value.
 */
package util;

import android.os.LocaleList;

import java.util.Locale;

import v7.e_2;

public final class LocaleHelpers {
    public static Locale getFirstLocale(LocaleList localeList) {
        // Index 0 is the preferred locale; an empty list gives null.
        return localeList.get(0);
    }

    public static void completeWithValue(e_2 completable, Object value) {
        completable.complete(value);
    }
}
