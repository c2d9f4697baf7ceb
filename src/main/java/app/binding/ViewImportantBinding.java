/*
 * Binds the view_important layout, a LinearLayout root holding a headline block and an opinion
 * block, to typed fields. inflate creates the tree unattached, adds it to the parent on request
 * and calls bind. bind looks up each child by id in a fixed order. It builds the instance only if
 * all of them are found; otherwise the first missing id is turned into its resource name and
 * thrown as a NullPointerException. Several fields are named differently from their ids, and the
 * constructor is where that mapping is made.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jwplayer.pub.view.JWPlayerView;
import com.ixvaza.veinte_minutos.R;

public final class ViewImportantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field name differs from its id: it holds the ConstraintLayout found under
   * R.id.cl_headline.
   */
  @NonNull
  public final ConstraintLayout headlineContainer;

  @NonNull
  public final ConstraintLayout clOpinion;

  @NonNull
  public final CardView cvHeadline;

  @NonNull
  public final ImageView ivHeadline;

  @NonNull
  public final ImageView ivOpinion;

  /**
   * Typed as JWPlayerView, so the view under R.id.jwp_headline must be that class or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final JWPlayerView jwpHeadline;

  // The root layout itself, exposed as a field of its own.
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout llHeadlineDescription;

  @NonNull
  public final LinearLayout llImportantExclusive;

  /**
   * Declared as a RelativeLayout; the layout must use that class at R.id.ll_topic_hour for bind to
   * succeed.
   */
  @NonNull
  public final RelativeLayout llTopicHour;

  @NonNull
  public final TextView tvDateOpinion;

  /**
   * Holds the view found under R.id.tv_headline_author; the hour, title and topic fields below
   * likewise drop the tv prefix of their ids.
   */
  @NonNull
  public final TextView headlineAuthor;

  @NonNull
  public final TextView tvHeadlineDate;

  @NonNull
  public final TextView headlineHour;

  @NonNull
  public final TextView headlineTitle;

  @NonNull
  public final TextView headlineTopic;

  /**
   * Only View is required here, so any view class at R.id.view_headline_separator is accepted.
   */
  @NonNull
  public final View viewHeadlineSeparator;

  /**
   * Private, so bind is the only creator; parameters clHeadline and tvHeadlineAuthor, Hour, Title
   * and Topic are stored under the renamed fields.
   */
  private ViewImportantBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clHeadline, @NonNull ConstraintLayout clOpinion,
      @NonNull CardView cvHeadline, @NonNull ImageView ivHeadline, @NonNull ImageView ivOpinion,
      @NonNull JWPlayerView jwpHeadline, @NonNull LinearLayout rootLayout,
      @NonNull LinearLayout llHeadlineDescription,
      @NonNull LinearLayout llImportantExclusive, @NonNull RelativeLayout llTopicHour,
      @NonNull TextView tvDateOpinion, @NonNull TextView tvHeadlineAuthor,
      @NonNull TextView tvHeadlineDate, @NonNull TextView tvHeadlineHour,
      @NonNull TextView tvHeadlineTitle, @NonNull TextView tvHeadlineTopic,
      @NonNull View viewHeadlineSeparator) {
    this.rootView = rootView;
    this.headlineContainer = clHeadline;
    this.clOpinion = clOpinion;
    this.cvHeadline = cvHeadline;
    this.ivHeadline = ivHeadline;
    this.ivOpinion = ivOpinion;
    this.jwpHeadline = jwpHeadline;
    this.rootLayout = rootLayout;
    this.llHeadlineDescription = llHeadlineDescription;
    this.llImportantExclusive = llImportantExclusive;
    this.llTopicHour = llTopicHour;
    this.tvDateOpinion = tvDateOpinion;
    this.headlineAuthor = tvHeadlineAuthor;
    this.tvHeadlineDate = tvHeadlineDate;
    this.headlineHour = tvHeadlineHour;
    this.headlineTitle = tvHeadlineTitle;
    this.headlineTopic = tvHeadlineTopic;
    this.viewHeadlineSeparator = viewHeadlineSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImportantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout's own LinearLayout root as the returned view, which bind casts;
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.view_important, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImportantBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so after a break it names the first missing view.
    int id;
    missingId: {
      id = R.id.cl_headline;
      // findChildViewById searches only below rootView and gives null when no view carries the id,
      // which leads to the break.
      ConstraintLayout clHeadline = ViewBindings.findChildViewById(rootView, id);
      if (clHeadline == null) {
        break missingId;
      }

      id = R.id.cl_opinion;
      ConstraintLayout clOpinion = ViewBindings.findChildViewById(rootView, id);
      if (clOpinion == null) {
        break missingId;
      }

      id = R.id.cv_headline;
      CardView cvHeadline = ViewBindings.findChildViewById(rootView, id);
      if (cvHeadline == null) {
        break missingId;
      }

      id = R.id.iv_headline;
      ImageView ivHeadline = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadline == null) {
        break missingId;
      }

      id = R.id.iv_opinion;
      ImageView ivOpinion = ViewBindings.findChildViewById(rootView, id);
      if (ivOpinion == null) {
        break missingId;
      }

      id = R.id.jwp_headline;
      JWPlayerView jwpHeadline = ViewBindings.findChildViewById(rootView, id);
      if (jwpHeadline == null) {
        break missingId;
      }

      // Not a lookup: the root itself is reused with no null check, because rootView is non-null.
      // A root that is not a LinearLayout throws ClassCastException here, before the later ids are
      // checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.ll_headline_description;
      LinearLayout llHeadlineDescription = ViewBindings.findChildViewById(rootView, id);
      if (llHeadlineDescription == null) {
        break missingId;
      }

      id = R.id.ll_important_exclusive;
      LinearLayout llImportantExclusive = ViewBindings.findChildViewById(rootView, id);
      if (llImportantExclusive == null) {
        break missingId;
      }

      id = R.id.ll_topic_hour;
      RelativeLayout llTopicHour = ViewBindings.findChildViewById(rootView, id);
      if (llTopicHour == null) {
        break missingId;
      }

      id = R.id.tv_date_opinion;
      TextView tvDateOpinion = ViewBindings.findChildViewById(rootView, id);
      if (tvDateOpinion == null) {
        break missingId;
      }

      id = R.id.tv_headline_author;
      TextView tvHeadlineAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadlineAuthor == null) {
        break missingId;
      }

      id = R.id.tv_headline_date;
      TextView tvHeadlineDate = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadlineDate == null) {
        break missingId;
      }

      id = R.id.tv_headline_hour;
      TextView tvHeadlineHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadlineHour == null) {
        break missingId;
      }

      id = R.id.tv_headline_title;
      TextView tvHeadlineTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadlineTitle == null) {
        break missingId;
      }

      id = R.id.tv_headline_topic;
      TextView tvHeadlineTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadlineTopic == null) {
        break missingId;
      }

      id = R.id.view_headline_separator;
      View viewHeadlineSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewHeadlineSeparator == null) {
        break missingId;
      }

      // This casts the same root again, so getRoot and rootLayout return one and the same object.
      return new ViewImportantBinding((LinearLayout) rootView, clHeadline, clOpinion, cvHeadline,
          ivHeadline, ivOpinion, jwpHeadline, rootLayout, llHeadlineDescription,
          llImportantExclusive, llTopicHour, tvDateOpinion, tvHeadlineAuthor, tvHeadlineDate,
          tvHeadlineHour, tvHeadlineTitle, tvHeadlineTopic, viewHeadlineSeparator);
    }
    // For example, if every lookup up to tv_headline_date succeeds and that id is absent, id still
    // holds R.id.tv_headline_date, and getResourceName supplies its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
