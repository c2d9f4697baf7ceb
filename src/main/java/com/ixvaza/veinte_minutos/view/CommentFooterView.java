package com.ixvaza.veinte_minutos.view;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvaza.veinte_minutos.AppThemable;
import com.ixvaza.veinte_minutos.R;
import com.ixvaza.veinte_minutos.core.AppTheme;
import com.ixvaza.veinte_minutos.helper.AppThemeHelper;

/**
 * Provides layout of the comment list footer item. The "next page" navigation button,
 * which is placed at the bottom of the page.
 */
public class CommentFooterView extends RelativeLayout implements AppThemable {

    @BindView(R.id.load_more_comments_text)
    TextView mText;

    /**
     * Root passed back by inflate. Because this view is the parent, it is the footer itself, so
     * the themed background covers the whole footer.
     */
    private View mLayout;


    public CommentFooterView(Context context) {
        super(context);
        initialize();
    }

    /**
     * Inflates the view's layout and registers the interactive views defined in the XML file,
     * using the Butterknife library.
     */
    private void initialize() {
        // The footer inflates its own layout only. This class attaches no click handling to the
        // button.
        mLayout  = inflate(getContext(), R.layout.view_comment_footer, this);
        ButterKnife.bind(this, mLayout);
    }

    @Override
    public void setAppTheme(AppTheme appTheme) {
        final Resources resources = getResources();

        // The footer text uses its own theme color, separate from the comment body colors.
        mText.setTextColor(resources.getColor(AppThemeHelper.getCommentsFooterTextColor(appTheme)));
        mLayout.setBackgroundColor(resources.getColor(AppThemeHelper.getBackgroundColor(appTheme)));
    }

}
