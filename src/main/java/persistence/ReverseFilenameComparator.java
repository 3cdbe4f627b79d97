/*
 * Sorts files by name in descending order by comparing the second name to the first, so "b.txt"
 * comes before "a.txt". Parent paths are never compared.
 */
package persistence;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Comparator;

public final class ReverseFilenameComparator implements Comparator {
    public static final ReverseFilenameComparator INSTANCE = new ReverseFilenameComparator();

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // reading the field makes sure FileConstants is initialized
        Charset charset = FileConstants.charset;
        return ((File) obj2).getName().compareTo(((File) obj).getName());
    }
}
