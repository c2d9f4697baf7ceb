/*
 * Binds a FrameLayout root holding one RecyclerView, so bind does a single lookup and either
 * returns the binding or throws naming that id. No adapter or layout manager is set here; the
 * caller attaches them through rvOpinion.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvaza.veinte_minutos.R;

public final class OpinionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A required child; bind never builds a binding without it.
   */
  @NonNull
  public final RecyclerView rvOpinion;

  private OpinionBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvOpinion) {
    this.rootView = rootView;
    this.rvOpinion = rvOpinion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the add below happens only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_opinion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpinionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rv_opinion;
      RecyclerView rvOpinion = ViewBindings.findChildViewById(rootView, id);
      if (rvOpinion == null) {
        break missingId;
      }

      // The root is cast only after the list has been found.
      return new OpinionBinding((FrameLayout) rootView, rvOpinion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
