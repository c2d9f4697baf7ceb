package com.ixvaza.veinte_minutos.view;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvaza.veinte_minutos.AppThemable;
import com.ixvaza.veinte_minutos.R;
import com.ixvaza.veinte_minutos.activity.ContentCommentsActivity;
import com.ixvaza.veinte_minutos.core.AppTheme;
import com.ixvaza.veinte_minutos.core.Comment;
import com.ixvaza.veinte_minutos.core.CommentAuthor;
import com.ixvaza.veinte_minutos.core.helper.FormatDateHelper;
import com.ixvaza.veinte_minutos.helper.AppThemeHelper;
import com.ixvaza.veinte_minutos.helper.HtmlTextHelper;
import com.ixvaza.veinte_minutos.helper.ImageLoaderHelper;
import com.ixvaza.veinte_minutos.helper.ResourcesHelper;

/**
 * {@link android.view.View} subclass that implements the Comment view item. This item contains
 * the comment author's username, avatar, comment text and a reply button.
 */
public class CommentDisplayView extends RelativeLayout implements AppThemable {

    @BindView(R.id.date)
    TextView mDate;

    @BindView(R.id.text)
    TextView mText;

    @BindView(R.id.display_name)
    TextView mDisplayName;

    @BindView(R.id.avatar)
    ImageView mAvatar;

    @BindView(R.id.reply_user_text)
    TextView mReplyButton;

    /**
     * Root view of the inflated layout.
     */
    private View mLayout;

    /**
     * Left margin in pixels added per nesting level, read from R.dimen.comment_indentation_depth.
     */
    private int mCommentIndentationDepth;

    /**
     * Deepest level that still adds margin. Deeper comments get the same indentation as this
     * level.
     */
    private int mCommentsMaxIndentationLevel;

    private String mCommentId;


    public CommentDisplayView(Context context) {
        super(context);
        initialize();
    }

    /**
     * Defines the click listener for the Reply button. When a user clicks on this view, it
     * will execute the ContentCommentsActivity#replyTo() method with the name of the comment
     * author and the comment id.
     */
    private void configureReplyButton() {
        mReplyButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The view must be created with a ContentCommentsActivity as its context, or this
                // cast throws on click.
                final ContentCommentsActivity activity = (ContentCommentsActivity) getContext();
                if (activity != null) {
                    // The reply handle is the name currently shown, prefixed with "@". For a
                    // comment without an author the name is empty and the handle is just "@".
                    activity.replyTo("@"+ mDisplayName.getText().toString(), mCommentId);
                }
            }
        });
    }

    /**
     * Inflates the view's layout and registers the interactive views defined in the XML file,
     * using the Butterknife library.
     */
    private void initialize() {
        final Context context = getContext();

        // When a parent is passed, inflate returns that parent, so mLayout is this view itself.
        mLayout = inflate(context, R.layout.view_comment_display, this);
        ButterKnife.bind(this, mLayout);
        // Makes links in the HTML comment body respond to taps.
        mText.setMovementMethod(LinkMovementMethod.getInstance());

        mCommentIndentationDepth = context.getResources()
                .getDimensionPixelSize(R.dimen.comment_indentation_depth);
        // The maximum level must be known before setComment computes any indentation.
        setUpIndentationLevel();
        configureReplyButton();
    }

    /**
     * Indents the comment view according to the level of nesting of the comment
     * being displayed.
     *
     * @param comment the comment to be displayed.
     */
    private void setCommentIndentation(Comment comment) {
        // Only the avatar's left margin carries the indentation.
        LayoutParams layoutParams = (LayoutParams) mAvatar.getLayoutParams();

        //  Caps the indentation at the maximum level allowed for the device.
        int indentationLevel = comment.getDepth() > mCommentsMaxIndentationLevel ?
                mCommentsMaxIndentationLevel : comment.getDepth();
        // Example: with a maximum level of 3 and a 20 px step, a comment at depth 5 gets a 60 px
        // margin.
        layoutParams.leftMargin = indentationLevel * mCommentIndentationDepth;
    }

    /**
     * Sets the value for the maximum indentation level allowed by the view. The maximum
     * indentation level is needed to avoid some threads exceeding the visible screen width
     * in handsets (tablets can handle more indentation levels, however).
     */
    private void setUpIndentationLevel() {
        final Context context = getContext();
        final boolean isTablet = ResourcesHelper.isTablet(context, R.bool.is_tablet);
        final Resources resources = context.getResources();
        // Tablets and handsets read separate integer resources for the maximum level.
        mCommentsMaxIndentationLevel = isTablet ?
                resources.getInteger(R.integer.comments_max_indentation_level_tablet) :
                resources.getInteger(R.integer.comments_max_indentation_level);
    }

    @Override
    public void setAppTheme(AppTheme appTheme) {
        final Resources resources = getResources();

        mLayout.setBackgroundColor(resources.getColor(AppThemeHelper.getBackgroundColor(appTheme)));
        mDisplayName.setTextColor(resources.getColor(AppThemeHelper.getCommentUsernameTextColor(appTheme)));
        mText.setTextColor(resources.getColor(AppThemeHelper.getCommentBodyTextColor(appTheme)));
    }

    /**
     * Sets the comment object representing the comment to be displayed in the layout.
     *
     * @param comment A valid Comment object.
     */
    public void setComment(Comment comment) {
        mCommentId = comment.getId();

        // The date is updated only when there is a body. For an empty body the date view keeps its
        // previous text.
        if (!TextUtils.isEmpty(comment.getBodyHtml()) ) {
            mText.setText(HtmlTextHelper.formatText(comment.getBodyHtml()));
            mDate.setText(FormatDateHelper.formatCommentTimestamp(comment.getUpdatedAt()));
        } else {
            mText.setText("");
        }

        CommentAuthor commentAuthor = comment.getAuthor();
        if (commentAuthor != null) {
            mDisplayName.setText(commentAuthor.getDisplayName());
            // Indentation is applied only when the comment has an author. Otherwise the margin
            // stays as it was.
            setCommentIndentation(comment);

            // Cleared before loading so a reused row does not show the previous author's avatar
            // while the new one loads.
            mAvatar.setImageDrawable(null);
            ImageLoaderHelper.loadImage(mAvatar.getContext(), commentAuthor.getAvatar(), mAvatar, false);
        } else {
            mDisplayName.setText("");
            mAvatar.setImageDrawable(null);
        }
    }
}
