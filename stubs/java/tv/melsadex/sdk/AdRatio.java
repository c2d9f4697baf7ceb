// Stand-in for the Melsadex in-read ads SDK (the registry here serves no such artifact):
// an ad's width-to-height ratio.
package tv.melsadex.sdk;

public final class AdRatio {

    private final int width;
    private final int height;

    public AdRatio(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** The height that keeps this ratio at the given width. */
    public int calculateHeight(int forWidth) {
        return width == 0 ? 0 : forWidth * height / width;
    }
}
