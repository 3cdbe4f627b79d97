/*
 * Value wrapper around a LocaleDelegate whose equals, hashCode and toString forward to the
 * delegate, so two wrappers match when their delegates match.
 */
package util;

import android.os.Build;

import java.util.Locale;

public final class LocaleListCompat {
    public static final int DEFAULT_VALUE;

    public final LocaleDelegate localeList;

    static {
        DEFAULT_VALUE = 0;
        // Builds an empty locale list for the running API level; the result is not kept.
        Locale[] locales = new Locale[0];
        if (Build.VERSION.SDK_INT >= 24) {
            CompletableHelpers.createLocaleList(locales);
        } else {
            new LegacyLocaleList(locales);
        }
    }

    public LocaleListCompat(LocaleDelegate localeList) {
        this.localeList = localeList;
    }

    @Override
    public final boolean equals(Object object) {
        // Null and objects of other types are unequal.
        if (!(object instanceof LocaleListCompat)) return false;
        LocaleDelegate other = ((LocaleListCompat) object).localeList;
        // With a LocaleWrapper delegate, this compares the underlying platform lists.
        return this.localeList.equals(other);
    }

    @Override
    public final int hashCode() {
        return this.localeList.hashCode();
    }

    @Override
    public final String toString() {
        return this.localeList.toString();
    }
}
