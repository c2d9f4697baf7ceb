/*
 * Suppression strategy whose method does nothing, so suppressed exceptions are dropped.
 */
package playcore.assetpacks;

final class NoOpSuppressionStrategy extends SuppressionStrategy {
    @Override
    public final void addSuppressed(Throwable self, Throwable suppressed) {
    }
}
