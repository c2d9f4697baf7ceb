/*
 * Gives typed access to the view_list_title layout: a LinearLayout root with a RecyclerView and an
 * AppCompatTextView. inflate creates the tree and passes it to bind. bind checks both children,
 * the list first, and builds the binding only when both are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvaza.veinte_minutos.R;

public final class ListTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvListTitle;

  @NonNull
  public final AppCompatTextView tvListTitle;

  private ListTitleBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvListTitle,
      @NonNull AppCompatTextView tvListTitle) {
    this.rootView = rootView;
    this.rvListTitle = rvListTitle;
    this.tvListTitle = tvListTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Adding the view separately lets bind get the
    // inflated root instead of the parent, which an attached inflate would return.
    View root = inflater.inflate(R.layout.view_list_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListTitleBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.rv_list_title;
      RecyclerView rvListTitle = ViewBindings.findChildViewById(rootView, id);
      if (rvListTitle == null) {
        break missingId;
      }

      id = R.id.tv_list_title;
      AppCompatTextView tvListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvListTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a LinearLayout throws
      // ClassCastException here.
      return new ListTitleBinding((LinearLayout) rootView, rvListTitle, tvListTitle);
    }
    // If the RecyclerView is absent, the block breaks before id changes. The message then names
    // R.id.rv_list_title, and the text view is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
