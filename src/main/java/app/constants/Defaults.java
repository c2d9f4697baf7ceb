/*
 * Shared defaults: a limit of 3 and boxed true and false flags.
 */
package app.constants;

public final class Defaults {
    public static final Integer DEFAULT_LIMIT = 3;
    public static final Boolean FLAG_DISABLED = false;
    public static final Boolean FLAG_ENABLED = true;
}
