/*
 * Binds the row_drop_down layout to typed references so callers reach its four child views without
 * repeated lookups. inflate builds the view tree without attaching it, optionally adds it to the
 * parent, then hands the root to bind. bind looks up each child by id in a fixed order and either
 * constructs the holder or throws, naming the first id it could not find. Every reference is final
 * and set once in the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvaza.veinte_minutos.R;

public final class DropDownBinding implements ViewBinding {
  /**
   * The ConstraintLayout that bind received, returned by getRoot; the four child fields were all
   * found by searching below it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivDropDownIcon;

  @NonNull
  public final LinearLayout llDropDownParentContainer;

  @NonNull
  public final RecyclerView rvDropDownChild;

  @NonNull
  public final AppCompatTextView tvDropDownTitle;

  private DropDownBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivDropDownIcon,
      @NonNull LinearLayout llDropDownParentContainer, @NonNull RecyclerView rvDropDownChild,
      @NonNull AppCompatTextView tvDropDownTitle) {
    this.rootView = rootView;
    this.ivDropDownIcon = ivDropDownIcon;
    this.llDropDownParentContainer = llDropDownParentContainer;
    this.rvDropDownChild = rvDropDownChild;
    this.tvDropDownTitle = tvDropDownTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root for that parent
    // while leaving attachment to the next step; when attachToParent is true, parent must be
    // non-null or addView fails.
    View root = inflater.inflate(R.layout.row_drop_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropDownBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // A failed lookup breaks out with id still set to the missing view. For example, if the icon
    // is found but ll_drop_down_parent_container is not, the break carries that container's id,
    // the list and title are never searched, and the exception names the container.
    missingId: {
      id = R.id.iv_drop_down_icon;
      AppCompatImageView ivDropDownIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDropDownIcon == null) {
        break missingId;
      }

      id = R.id.ll_drop_down_parent_container;
      LinearLayout llDropDownParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDropDownParentContainer == null) {
        break missingId;
      }

      id = R.id.rv_drop_down_child;
      RecyclerView rvDropDownChild = ViewBindings.findChildViewById(rootView, id);
      if (rvDropDownChild == null) {
        break missingId;
      }

      id = R.id.tv_drop_down_title;
      AppCompatTextView tvDropDownTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDropDownTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast requires the layout's root to be a
      // ConstraintLayout, otherwise ClassCastException is thrown instead.
      return new DropDownBinding((ConstraintLayout) rootView, ivDropDownIcon,
          llDropDownParentContainer, rvDropDownChild, tvDropDownTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
