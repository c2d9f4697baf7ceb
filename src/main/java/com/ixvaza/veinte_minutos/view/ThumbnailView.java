/*
 * Shows a content thumbnail with an optional player icon drawn over it, and sizes the image height
 * from the width it is given. Callers set the icon and hiding flags, size the image with one of
 * the setAvailableWidth methods, then call setContent. setContent loads the image by URL and shows
 * the icon only for VIDEO content. The flags are read only while setContent runs, so a change made
 * after that call has no effect until setContent is called again.
 */
package com.ixvaza.veinte_minutos.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvaza.veinte_minutos.AppThemable;
import com.ixvaza.veinte_minutos.R;
import com.ixvaza.veinte_minutos.core.AppTheme;
import com.ixvaza.veinte_minutos.core.Content;
import com.ixvaza.veinte_minutos.core.ContentType;
import com.ixvaza.veinte_minutos.helper.ImageLoaderHelper;
import com.ixvaza.veinte_minutos.helper.MetricsHelper;

public class ThumbnailView extends RelativeLayout implements AppThemable {

    private static final String TAG = "ThumbnailView";
    @BindView(R.id.player_icon) ImageView mPlayerIcon;
    @BindView(R.id.thumbnail) ImageView mThumbnail;
    /**
     * When true, a missing thumbnail removes the view from layout (GONE); when false it keeps its
     * space (INVISIBLE).
     */
    private boolean mHideThumbnailSpace;
    /**
     * Picks which of the two player icon drawables is shown; it starts false.
     */
    private boolean mDisplayLargeIcons;

    public ThumbnailView(Context context) {
        super(context);
        initialize();
    }

    public ThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    private void initialize() {
        ViewGroup layout = (ViewGroup) inflate(getContext(), R.layout.view_thumbnail, this);
        ButterKnife.bind(this, layout);
        mDisplayLargeIcons = false;
    }

    /**
     * The margin is converted by MetricsHelper.convertDpToPixel, truncated to int and subtracted
     * from the width.
     */
    public int fixAvailableWidth(int availableWidth, int leftMargin) {
        return availableWidth - (int) MetricsHelper.convertDpToPixel(leftMargin, getContext());
    }

    /**
     * TextUtils.isEmpty treats both null and "" as missing, so neither case attempts a load.
     */
    public void load(String thumbnailUrl) {
        if (!TextUtils.isEmpty(thumbnailUrl)) {
            ImageLoaderHelper.loadImage(getContext(), thumbnailUrl, mThumbnail, true);
            setVisibility(VISIBLE);
        } else {
            setVisibility(mHideThumbnailSpace ? GONE : INVISIBLE);
        }
    }

    public void loadPlayerIcon() {
        if (mDisplayLargeIcons) {
            mPlayerIcon.setImageResource(R.drawable.player1_icon);
        }else {
            mPlayerIcon.setImageResource(R.drawable.player2_icon);
        }
        // Brings the icon to the front within this RelativeLayout so it draws over the thumbnail
        // image.
        mPlayerIcon.bringToFront();
        mPlayerIcon.setVisibility(VISIBLE);
    }

    @Override
    public void setAppTheme(AppTheme theme) {
    }

    public void setAvailableWidth(int availableWidth, Content content, int leftMargin) {
        // A zero thumb width would cause a division by zero below, so content with unknown
        // dimensions falls back to a 4:3 height.
        if (content.getThumbWidth() != 0) {
            int width = fixAvailableWidth(availableWidth, leftMargin);
            // Keeps the content's own aspect ratio: a 640x360 thumbnail with 320 px of usable
            // width gives 360 * 320 / 640 = 180. Multiplying before dividing reduces integer
            // rounding loss.
            int h = content.getThumbHeight() * width / content.getThumbWidth();
            mThumbnail.getLayoutParams().height = h;
        } else {
            setAvailableWidth4_3AspectRatio(availableWidth, leftMargin);
        }
    }

    public void setAvailableWidth16_9AspectRatio(int availableWidth, int leftMargin) {
        int width = fixAvailableWidth(availableWidth, leftMargin);
        // For example, 320 px of usable width gives 320 * 9 / 16 = 180.
        int h = width * 9 / 16;
        mThumbnail.getLayoutParams().height = h;
    }

    public void setAvailableWidth4_3AspectRatio(int availableWidth, int leftMargin) {
        int width = fixAvailableWidth(availableWidth, leftMargin);
        // For example, 320 px of usable width gives 320 * 3 / 4 = 240.
        int h = width * 3 / 4;
        mThumbnail.getLayoutParams().height = h;
    }

    /**
     * The content must be non-null. The player icon is shown only for ContentType.VIDEO and is set
     * to GONE for every other type.
     */
    public void setContent(Content content) {
        String thumbnail = content.getThumbnail();
        load(thumbnail);
        if (content.getContentType() == ContentType.VIDEO) {
            this.loadPlayerIcon();
        } else {
            mPlayerIcon.setVisibility(GONE);
        }
    }

    public void setDisplayLargeIcons(boolean displayLargeIcons) {
        mDisplayLargeIcons = displayLargeIcons;
    }

    public void setHideThumbnailSpace(boolean b) {
        mHideThumbnailSpace = b;
    }
}
