/*
 * Pluggable way to attach a suppressed exception to another throwable.
 */
package playcore.assetpacks;

abstract class SuppressionStrategy {
    public abstract void addSuppressed(Throwable self, Throwable suppressed);
}
