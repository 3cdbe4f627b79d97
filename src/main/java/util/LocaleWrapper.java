/*
 * LocaleDelegate backed by a platform LocaleList. get() returns its first locale, and equality,
 * hash and text all come from the list.
 */
package util;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleWrapper implements LocaleDelegate {
    public final LocaleList localeList;

    public LocaleWrapper(LocaleList localeList) {
        this.localeList = localeList;
    }

    @Override
    public final Object getLocaleList() {
        return this.localeList;
    }

    @Override
    public final boolean equals(Object object) {
        // Compares this list against the other delegate's list, so two wrappers around equal lists
        // are equal.
        return this.localeList.equals(((LocaleDelegate) object).getLocaleList());
    }

    @Override
    public final Locale get() {
        return LocaleHelpers.getFirstLocale(this.localeList);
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
