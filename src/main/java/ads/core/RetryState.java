/*
 * Mutable holder for a retry's start time, deadline, attempt count and last error, with no
 * behavior of its own.
 */
package ads.core;

public final class RetryState {
    public long startTime;
    public long deadline;
    public int attempts;
    public ErrorDetails lastError;
}
