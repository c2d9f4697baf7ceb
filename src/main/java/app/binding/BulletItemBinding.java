/*
 * Binds the view_bullet_item layout, whose root must be a FrameLayout, to typed fields for its
 * fl_bulletlist and tv_bulletlist children. Both inflate overloads inflate the layout and pass the
 * root to bind. bind finds each child by id and either returns a binding holding all three views
 * or throws a NullPointerException naming the first id it could not find.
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

public final class BulletItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flBulletlist;

  @NonNull
  public final TextView tvBulletlist;

  private BulletItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flBulletlist, @NonNull TextView tvBulletlist) {
    this.rootView = rootView;
    this.flBulletlist = flBulletlist;
    this.tvBulletlist = tvBulletlist;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BulletItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BulletItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so the returned view is the layout's own root and not
    // parent. Parent only supplies layout params, and the root is added to it below when asked.
    View root = inflater.inflate(R.layout.view_bullet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BulletItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_bulletlist;
      FrameLayout flBulletlist = ViewBindings.findChildViewById(rootView, id);
      if (flBulletlist == null) {
        break missingId;
      }

      id = R.id.tv_bulletlist;
      TextView tvBulletlist = ViewBindings.findChildViewById(rootView, id);
      if (tvBulletlist == null) {
        break missingId;
      }

      return new BulletItemBinding((FrameLayout) rootView, flBulletlist, tvBulletlist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
