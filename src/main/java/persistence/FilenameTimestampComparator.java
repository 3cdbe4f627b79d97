/*
 * Orders files by the first FileConstants.timestampLength characters of their names, compared as
 * strings. Files that share that prefix compare as equal, whatever follows it.
 */
package persistence;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Comparator;

public final class FilenameTimestampComparator implements Comparator {
    public static final FilenameTimestampComparator INSTANCE = new FilenameTimestampComparator();

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        final File file = (File) obj;
        final File file2 = (File) obj2;
        // reading the field makes sure FileConstants is initialized
        Charset charset = FileConstants.charset;
        // A name shorter than timestampLength makes substring throw
        // StringIndexOutOfBoundsException.
        return file.getName().substring(0, FileConstants.timestampLength).compareTo(file2.getName().substring(0, FileConstants.timestampLength));
    }
}
