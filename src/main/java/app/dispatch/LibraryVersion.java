/*
 * Immutable name-and-version pair whose equality, hash and text form all use both fields.
 */
package app.dispatch;

public final class LibraryVersion {

    public final String libraryName;

    public final String version;

    public LibraryVersion(final String libraryName, final String version) {
        this.libraryName = libraryName;
        // Only version is null-checked; a null libraryName passes construction but makes hashCode,
        // and equals called on this instance, throw NullPointerException.
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LibraryVersion) {
            final LibraryVersion that = (LibraryVersion) o;
            return (this.libraryName.equals(that.libraryName)) && (this.version.equals(that.version));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies by 1000003 and XORs in each field's hash in turn, so objects equal in both
        // fields always share a hash.
        int h = 1;
        h *= 1000003;
        h ^= this.libraryName.hashCode();
        h *= 1000003;
        h ^= this.version.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "LibraryVersion{"
            + "libraryName=" + libraryName
            + ", "
            + "version=" + version
            + "}";
    }
}
