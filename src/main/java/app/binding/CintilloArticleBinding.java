/*
 * Binds the view_cintillo_article layout and exposes its FrameLayout root twice, as getRoot and as
 * rootContainer, alongside one looked-up TextView; inflate creates the tree and bind fills the
 * fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvaza.veinte_minutos.R;

public final class CintilloArticleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout rootContainer;

  @NonNull
  public final TextView tvCintilloTitle;

  private CintilloArticleBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rootContainer, @NonNull TextView tvCintilloTitle) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.tvCintilloTitle = tvCintilloTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CintilloArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_cintillo_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CintilloArticleBinding bind(@NonNull View rootView) {
    // rootContainer is the root itself, not a child lookup, so it is the same object getRoot
    // returns. This cast runs before any lookup, so a root of another type fails with a
    // ClassCastException before the missing-id check is reached.
    FrameLayout rootContainer = (FrameLayout) rootView;

    // Each lookup records its id so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_cintillo_title;
      TextView tvCintilloTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCintilloTitle == null) {
        break missingId;
      }

      return new CintilloArticleBinding((FrameLayout) rootView, rootContainer, tvCintilloTitle);
    }
    // Only the title lookup can break out of the block, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
