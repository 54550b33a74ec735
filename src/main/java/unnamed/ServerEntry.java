/*
 * Value type naming a server together with its download option; equality, hash and text all use
 * both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ServerEntry implements ServerChoice
{
    public final String name;
    public final DownloadOption download;
    
    public ServerEntry(final String name, final DownloadOption download) {
        // getClass() rejects a null name with NullPointerException, so hashCode can always call
        // name.hashCode().
        name.getClass();
        this.name = name;
        this.download = download;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof ServerEntry) {
                final ServerEntry serverEntry = (ServerEntry)o;
                // The name is compared by value and the download option by reference.
                if (!Intrinsics.areEqual(this.name, serverEntry.name) || this.download != serverEntry.download) {
                    return false;
                }
            }
            else {
                return false;
            }
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        return this.download.hashCode() + this.name.hashCode() * 31;
    }
    
    @Override
    public final String toString() {
        // Example output: Server(name=main, download=...) with the option's own text.
        return "Server(name=" + this.name + ", download=" + this.download + ')';
    }
}
