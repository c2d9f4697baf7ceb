/*
 * Delegates to Throwable.addSuppressed, so the platform's own checks and storage apply.
 */
package playcore.assetpacks;

final class SystemSuppressionStrategy extends SuppressionStrategy {
    @Override
    public final void addSuppressed(Throwable self, Throwable suppressed) {
        self.addSuppressed(suppressed);
    }
}
