/*
 * Pairs a query string with its result list as a value object; equality, hashing and toString all
 * cover both fields.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class QueryResults {
    public final String query;
    public final List results;

    public QueryResults(String query, List results) {
        // Calling getClass on each argument throws NullPointerException for a null query or list
        // before any field is assigned.
        query.getClass();
        results.getClass();
        this.query = query;
        this.results = results;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof QueryResults)) {
            return false;
        }
        QueryResults qr = (QueryResults)other;

        if (!Intrinsics.areEqual(this.query, qr.query)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.results, qr.results)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final int query = this.query.hashCode();
        int postingKey = query;
        // For example, a query hash of 3 and a results hash of 4 give 3 × 31 + 4 = 97.
        postingKey = postingKey * 31 + results.hashCode();
        return postingKey;
    }

    @Override
    public String toString() {
        return (new StringBuilder()).append("QueryResults(query=").append(this.query).append(", results=").append(this.results).append(")").toString();
    }
}
