/*
 * Accepts only directories whose name differs from excludedName; plain files are always rejected.
 */
package persistence;

import java.io.File;
import java.io.FileFilter;
import java.nio.charset.Charset;

public final class ExcludeNameDirFilter implements FileFilter {
    public final String excludedName;

    public ExcludeNameDirFilter(String str) {
        this.excludedName = str;
    }

    @Override // java.io.FileFilter
    public final boolean accept(File file) {
        // reading the field makes sure FileConstants is initialized
        Charset charset = FileConstants.charset;
        // A null excludedName never equals a name, so in that case every directory is accepted.
        return file.isDirectory() && !file.getName().equals(this.excludedName);
    }
}
