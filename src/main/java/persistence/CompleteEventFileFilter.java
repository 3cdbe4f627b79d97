/*
 * Accepts file names that start with "event" and do not end with "_". For example, "event12"
 * passes, while "event12_" and "log_event" do not.
 */
package persistence;

import java.io.File;
import java.io.FilenameFilter;
import java.nio.charset.Charset;

public final class CompleteEventFileFilter implements FilenameFilter {
    public static final CompleteEventFileFilter INSTANCE = new CompleteEventFileFilter();

    @Override // java.io.FilenameFilter
    public final boolean accept(File file, String str) {
        // reading the field makes sure FileConstants is initialized
        Charset charset = FileConstants.charset;
        return str.startsWith("event") && !str.endsWith("_");
    }
}
