/*
 * Mutable holder for an Android media metrics LogSessionId, which is null until assigned.
 */
package unnamed;

import android.media.metrics.LogSessionId;

public final class LogSessionHolder {
    public LogSessionId sessionId;
}
