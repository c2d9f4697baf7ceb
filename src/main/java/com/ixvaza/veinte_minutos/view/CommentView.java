/*
 * Builds the "add comment" form by inflating view_comment into this LinearLayout and binding its
 * title, text field, separator and inner background. Callers read the typed text with
 * getCommentBody, may prefill it with setBodyText, and recolor every part at once through
 * setAppTheme, which also passes the theme on to the separator.
 */
package com.ixvaza.veinte_minutos.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvaza.veinte_minutos.AppThemable;
import com.ixvaza.veinte_minutos.R;
import com.ixvaza.veinte_minutos.core.AppTheme;
import com.ixvaza.veinte_minutos.helper.AppThemeHelper;

/**
 * Provides the layout for the article's "add new comment" view. It displays a title and a
 * text field for inserting the comment text.
 */
public class CommentView extends LinearLayout implements AppThemable {

    @BindView(R.id.comment_title_text)
    TextView mTitle;

    @BindView(R.id.comment_to_send)
    EditText mCommentText;

    @BindView(R.id.separator_view)
    SeparatorView mSeparator;

    @BindView(R.id.linear_layout)
    LinearLayout mBackground;


    public CommentView(Context context) {
        super(context);
        initialize();
    }

    public CommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }



    /**
     * Inflates the view's layout and registers the interactive views defined in the XML file,
     * using the Butterknife library.
     */
    private void initialize() {
        // inflate attaches the layout to this view and returns this view, so the bind lookup
        // searches the whole inflated hierarchy.
        ButterKnife.bind(this, inflate(getContext(), R.layout.view_comment, this));
    }

    /**
     * Returns the text exactly as currently typed, with no trimming.
     */
    public String getCommentBody() {
        return mCommentText.getText().toString();
    }

    @Override
    public void setAppTheme(AppTheme appTheme) {
        final Resources resources = getResources();

        // The form uses the related-media background color rather than the plain background color
        // that CommentFooterView uses.
        mBackground.setBackgroundColor(resources.getColor(
                AppThemeHelper.getContentRelatedMediaBackgroundColor(appTheme)));

        mTitle.setTextColor(resources.getColor(
                AppThemeHelper.getCommentDetailTitleTextColor(appTheme)));

        mCommentText.setTextColor(resources.getColor(
                AppThemeHelper.getCommentDetailTextColor(appTheme)));

        mCommentText.setHintTextColor(resources.getColor(AppThemeHelper.getCommentHintTextColor(appTheme)));

        mSeparator.setAppTheme(appTheme);
    }

    public void setBodyText(String body){
        // A null body leaves the current text untouched, while an empty string clears the field.
        if(body!=null){
            mCommentText.setText(body);
        }
    }
}
