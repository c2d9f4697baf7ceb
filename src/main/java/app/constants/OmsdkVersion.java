/*
 * Holds one int, omsdk_v1, set by a static initializer rather than inlined.
 */
package app.constants;

public final class OmsdkVersion {
    private OmsdkVersion() {}

    public static final int omsdk_v1;

    static {
        omsdk_v1 = 2131951617;
    }
}
