/*
 * Builds a space-separated name/version string: the set given at construction is joined once and
 * kept, and getVersionInfo appends whatever the shared DispatchHolder registry holds at call time,
 * reading registry.versions under that set's own lock.
 */
package app.dispatch;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class LibraryVersions {

    public final String versionString;
    public final DispatchHolder registry;

    public LibraryVersions(final Set<LibraryVersion> versions, final DispatchHolder holder) {
        this.versionString = joinVersions(versions);
        this.registry = holder;
    }

    /**
     * Tokens follow the set's iteration order, with one space between them and none trailing; a
     * set of (a, 1) and (b, 2) may give "a/1 b/2".
     */
    public static String joinVersions(final Set<LibraryVersion> versions) {
        final StringBuilder sb = new StringBuilder();
        final Iterator<LibraryVersion> iterator = versions.iterator();
        while (iterator.hasNext()) {
            final LibraryVersion v = iterator.next();
            sb.append(v.libraryName).append('/').append(v.version);
            if (iterator.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    public String getVersionInfo() {
        String result = versionString;
        Set<LibraryVersion> libraryVersions;
        synchronized ((HashSet<LibraryVersion>) registry.versions) {
            libraryVersions = Collections.unmodifiableSet((HashSet<LibraryVersion>) registry.versions);
        }
        // Extra versions are joined and added after one space only when the registry is non-empty;
        // for example, "x/1" plus (y, 2) becomes "x/1 y/2".
        boolean hasExtraVersions = !libraryVersions.isEmpty();
        if (hasExtraVersions) {
            StringBuilder builder = new StringBuilder(result);
            Set<LibraryVersion> extraVersions;
            synchronized ((HashSet<LibraryVersion>) registry.versions) {
                extraVersions = Collections.unmodifiableSet((HashSet<LibraryVersion>) registry.versions);
            }
            builder.append(' ').append(joinVersions(extraVersions));
            result = builder.toString();
        }
        return result;
    }
}
