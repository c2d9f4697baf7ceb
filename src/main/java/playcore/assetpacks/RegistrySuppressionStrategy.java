/*
 * Records suppressed exceptions in a SuppressedExceptionRegistry, keyed weakly by the primary
 * throwable, instead of calling Throwable.addSuppressed.
 */
package playcore.assetpacks;

final class RegistrySuppressionStrategy extends SuppressionStrategy {
    private final SuppressedExceptionRegistry suppressions = new SuppressedExceptionRegistry();

    @Override
    public final void addSuppressed(Throwable self, Throwable suppressed) {
        // The self check runs before the null check, so addSuppressed(null, null) throws
        // IllegalArgumentException rather than NullPointerException.
        if (suppressed == self) {
            throw new IllegalArgumentException("Self suppression is not allowed.", suppressed);
        }
        if (suppressed == null) {
            throw new NullPointerException("The suppressed exception cannot be null.");
        }
        suppressions.suppressedFor(self).add(suppressed);
    }
}
