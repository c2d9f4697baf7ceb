/*
 * Gives typed access to the views of the view_main_article_home layout, so callers do not repeat
 * id searches. An instance comes from inflate, which builds the layout and passes the new root to
 * bind, or from bind alone when the view tree already exists. bind looks up eight child views by
 * id in a fixed order. It builds the binding only if every one is present, and the root
 * FrameLayout fills two fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvaza.veinte_minutos.R;

public final class MainArticleHomeBinding implements ViewBinding {
  /**
   * The same object as flMainArticleHome, because bind passes the cast root for both fields.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * This field is never looked up by id. It is the root view itself, so it always equals what
   * getRoot returns.
   */
  @NonNull
  public final FrameLayout flMainArticleHome;

  @NonNull
  public final FrameLayout flMainArticleIconHome;

  @NonNull
  public final FrameLayout flMainArticleImageHome;

  @NonNull
  public final ImageView ivMainArticleIconHome;

  @NonNull
  public final ImageView ivMainArticleImageHome;

  @NonNull
  public final LinearLayout llMainArticleDescriptionHome;

  @NonNull
  public final LinearLayout llMainArticleHomeExclusive;

  @NonNull
  public final TextView tvMainArticleAuthorHome;

  @NonNull
  public final TextView tvMainArticleTitleHome;

  /**
   * Private, so instances come only from bind, which has already checked every child argument
   * against null.
   */
  private MainArticleHomeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootFrame,
      @NonNull FrameLayout flMainArticleIconHome, @NonNull FrameLayout flMainArticleImageHome,
      @NonNull ImageView ivMainArticleIconHome, @NonNull ImageView ivMainArticleImageHome,
      @NonNull LinearLayout llMainArticleDescriptionHome,
      @NonNull LinearLayout llMainArticleHomeExclusive, @NonNull TextView tvMainArticleAuthorHome,
      @NonNull TextView tvMainArticleTitleHome) {
    this.rootView = rootView;
    this.flMainArticleHome = rootFrame;
    this.flMainArticleIconHome = flMainArticleIconHome;
    this.flMainArticleImageHome = flMainArticleImageHome;
    this.ivMainArticleIconHome = ivMainArticleIconHome;
    this.ivMainArticleImageHome = ivMainArticleImageHome;
    this.llMainArticleDescriptionHome = llMainArticleDescriptionHome;
    this.llMainArticleHomeExclusive = llMainArticleHomeExclusive;
    this.tvMainArticleAuthorHome = tvMainArticleAuthorHome;
    this.tvMainArticleTitleHome = tvMainArticleTitleHome;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainArticleHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater give the root layout params
    // from the parent without adding it. When attachToParent is true, the parent must be non-null,
    // or addView fails.
    View root = inflater.inflate(R.layout.view_main_article_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches below the root, not the root itself, so the root is taken by cast
   * instead. That cast runs before any lookup, so a root of another type fails with a
   * ClassCastException before any id is checked.
   */
  @NonNull
  public static MainArticleHomeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be named in the exception.
    FrameLayout rootFrame = (FrameLayout) rootView;

    int id;
    // A break from this labelled block skips the return and reaches the throw, with id still
    // holding the id that was not found.
    missingId: {
      // Lookups stop at the first null. If both the icon frame and the title text view are absent,
      // only fl_main_article_icon_home is named in the message.
      id = R.id.fl_main_article_icon_home;
      FrameLayout flMainArticleIconHome = ViewBindings.findChildViewById(rootView, id);
      if (flMainArticleIconHome == null) {
        break missingId;
      }

      id = R.id.fl_main_article_image_home;
      FrameLayout flMainArticleImageHome = ViewBindings.findChildViewById(rootView, id);
      if (flMainArticleImageHome == null) {
        break missingId;
      }

      id = R.id.iv_main_article_icon_home;
      ImageView ivMainArticleIconHome = ViewBindings.findChildViewById(rootView, id);
      if (ivMainArticleIconHome == null) {
        break missingId;
      }

      id = R.id.iv_main_article_image_home;
      ImageView ivMainArticleImageHome = ViewBindings.findChildViewById(rootView, id);
      if (ivMainArticleImageHome == null) {
        break missingId;
      }

      id = R.id.ll_main_article_description_home;
      LinearLayout llMainArticleDescriptionHome = ViewBindings.findChildViewById(rootView, id);
      if (llMainArticleDescriptionHome == null) {
        break missingId;
      }

      id = R.id.ll_main_article_home_exclusive;
      LinearLayout llMainArticleHomeExclusive = ViewBindings.findChildViewById(rootView, id);
      if (llMainArticleHomeExclusive == null) {
        break missingId;
      }

      id = R.id.tv_main_article_author_home;
      TextView tvMainArticleAuthorHome = ViewBindings.findChildViewById(rootView, id);
      if (tvMainArticleAuthorHome == null) {
        break missingId;
      }

      id = R.id.tv_main_article_title_home;
      TextView tvMainArticleTitleHome = ViewBindings.findChildViewById(rootView, id);
      if (tvMainArticleTitleHome == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views.
      return new MainArticleHomeBinding(rootFrame, rootFrame, flMainArticleIconHome,
          flMainArticleImageHome, ivMainArticleIconHome, ivMainArticleImageHome,
          llMainArticleDescriptionHome, llMainArticleHomeExclusive, tvMainArticleAuthorHome,
          tvMainArticleTitleHome);
    }
    // Turns the numeric id into its package:type/entry resource name, so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
