/*
 * Gives typed access to the views of the view_base_list layout: a FrameLayout root, a CardView and
 * a TextView. inflate builds the tree and hands it to bind, and bind can also wrap a tree built
 * elsewhere. Both paths reach the private constructor only after every required view is found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvaza.veinte_minutos.R;

public final class BaseListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cvBaselist;

  @NonNull
  public final FrameLayout flBaselistContainer;

  @NonNull
  public final TextView tvBaselist;

  private BaseListBinding(@NonNull FrameLayout rootView, @NonNull CardView cvBaselist,
      @NonNull FrameLayout flBaselistContainer, @NonNull TextView tvBaselist) {
    this.rootView = rootView;
    this.cvBaselist = cvBaselist;
    this.flBaselistContainer = flBaselistContainer;
    this.tvBaselist = tvBaselist;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching in a separate step keeps the inflated
    // root, not the parent, as the view bind receives, since an inflate call with attach set to
    // true would return the parent.
    View root = inflater.inflate(R.layout.view_base_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cv_baselist;
      CardView cvBaselist = ViewBindings.findChildViewById(rootView, id);
      if (cvBaselist == null) {
        break missingId;
      }

      // This is not looked up: the container is the root itself, cast to FrameLayout, so a root of
      // another type throws ClassCastException here.
      FrameLayout flBaselistContainer = (FrameLayout) rootView;

      id = R.id.tv_baselist;
      TextView tvBaselist = ViewBindings.findChildViewById(rootView, id);
      if (tvBaselist == null) {
        break missingId;
      }

      return new BaseListBinding((FrameLayout) rootView, cvBaselist, flBaselistContainer,
          tvBaselist);
    }
    // id still holds the lookup that failed, so a missing tv_baselist yields a message naming that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
