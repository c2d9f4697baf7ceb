/*
 * Binds the view_main_article layout to typed fields: a FrameLayout root with an image frame, an
 * ImageView and two TextViews. The inflate overloads inflate without attaching, then bind looks up
 * the four children in order. It either builds the binding or throws a NullPointerException naming
 * the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvaza.veinte_minutos.R;

public final class MainArticleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flMainArticleImage;

  @NonNull
  public final ImageView ivMainArticleImage;

  /**
   * The field is named title although bind fills it from tv_main_article_title.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvMainArticleAuthor;

  private MainArticleBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flMainArticleImage, @NonNull ImageView ivMainArticleImage, @NonNull TextView title, @NonNull TextView tvMainArticleAuthor) {
    this.rootView = rootView;
    this.flMainArticleImage = flMainArticleImage;
    this.ivMainArticleImage = ivMainArticleImage;
    this.title = title;
    this.tvMainArticleAuthor = tvMainArticleAuthor;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so root is the layout's own FrameLayout. It is added to
    // parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_main_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainArticleBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break exits the block with id naming the
    // absent view. For example, it names tv_main_article_author if only that view is missing.
    missingId: {
      id = R.id.fl_main_article_image;
      FrameLayout flMainArticleImage = ViewBindings.findChildViewById(rootView, id);
      if (flMainArticleImage == null) {
        break missingId;
      }

      id = R.id.iv_main_article_image;
      ImageView ivMainArticleImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMainArticleImage == null) {
        break missingId;
      }

      id = R.id.tv_main_article_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_main_article_author;
      TextView tvMainArticleAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvMainArticleAuthor == null) {
        break missingId;
      }

      // Cast after all lookups, so a root that is not a FrameLayout fails with a
      // ClassCastException only once all children exist.
      return new MainArticleBinding((FrameLayout) rootView, flMainArticleImage, ivMainArticleImage, title, tvMainArticleAuthor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
