/*
 * Wraps view_melsadex without any child lookups. bind checks its argument for null and casts it,
 * so unlike the other bindings it can never fail with a missing-ID error.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvaza.veinte_minutos.R;

/**
 * Binding for view_melsadex. Its one exposed view, content, is the root FrameLayout itself.
 */
public final class MelsadexBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout melsadex;

  private MelsadexBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout content) {
    this.rootView = rootView;
    this.melsadex = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MelsadexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_melsadex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MelsadexBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at run time, and casting null succeeds, so without this test a null
    // root would yield a binding whose fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    FrameLayout content = (FrameLayout) rootView;

    return new MelsadexBinding((FrameLayout) rootView, content);
  }
}
