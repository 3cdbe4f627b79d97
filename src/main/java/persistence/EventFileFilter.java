/*
 * Accepts any file name starting with "event", including names ending in "_" that
 * CompleteEventFileFilter rejects. The match is case-sensitive, so "Event1" fails.
 */
package persistence;

import java.io.File;
import java.io.FilenameFilter;
import java.nio.charset.Charset;

public final class EventFileFilter implements FilenameFilter {
    public static final EventFileFilter INSTANCE = new EventFileFilter();

    @Override // java.io.FilenameFilter
    public final boolean accept(File file, String str) {
        // reading the field makes sure FileConstants is initialized
        Charset charset = FileConstants.charset;
        return str.startsWith("event");
    }
}
