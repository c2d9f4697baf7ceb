/*
 * Binds the view_related_news layout, a FrameLayout root holding an icon ImageView and two
 * TextViews bound as script and title. bind resolves the three children by id, in that order, and
 * inflate simply inflates the layout and calls bind, so both paths go through the same checks.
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

public final class RelatedNewsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgRelatedNewsIcon;

  @NonNull
  public final TextView tvRelatedNewsScript;

  /**
   * Backed by the id tv_related_news_title, unlike the other two fields whose names follow their
   * ids.
   */
  @NonNull
  public final TextView title;

  private RelatedNewsBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon,
      @NonNull TextView script, @NonNull TextView title) {
    this.rootView = rootView;
    this.imgRelatedNewsIcon = icon;
    this.tvRelatedNewsScript = script;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelatedNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_related_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelatedNewsBinding bind(@NonNull View rootView) {
    // The first missing child breaks out so its resource name can be reported.
    int id;
    // Each failed lookup leaves id set to that child's id, and the break skips the constructor, so
    // a partially filled binding is never built.
    missingId: {
      id = R.id.img_related_news_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_related_news_script;
      TextView script = ViewBindings.findChildViewById(rootView, id);
      if (script == null) {
        break missingId;
      }

      id = R.id.tv_related_news_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast comes last, so a root of the wrong type fails with ClassCastException only
      // after all children were found.
      return new RelatedNewsBinding((FrameLayout) rootView, icon, script, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
