/*
 * Accepts file names that start with the prefix given at construction, case-sensitively; the
 * directory argument is ignored.
 */
package persistence;

import java.io.File;
import java.io.FilenameFilter;
import java.nio.charset.Charset;

public final class PrefixFileFilter implements FilenameFilter {
    public final String prefix;

    public PrefixFileFilter(String str) {
        this.prefix = str;
    }

    @Override // java.io.FilenameFilter
    public final boolean accept(File file, String str) {
        // reading the field makes sure FileConstants is initialized
        Charset charset = FileConstants.charset;
        // A null prefix makes startsWith throw NullPointerException.
        return str.startsWith(this.prefix);
    }
}
