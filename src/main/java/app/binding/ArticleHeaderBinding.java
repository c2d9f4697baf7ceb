/*
 * Maps view_article_header, a LinearLayout row of back, save and share ImageViews, onto a typed
 * holder. inflate creates the tree and forwards its root to bind. bind resolves the three icons in
 * a fixed order and either builds the binding or throws with the first ID it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvaza.veinte_minutos.R;

public final class ArticleHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHeaderBack;

  @NonNull
  public final ImageView ivHeaderSave;

  @NonNull
  public final ImageView ivHeaderShare;

  private ArticleHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHeaderBack,
      @NonNull ImageView ivHeaderSave, @NonNull ImageView ivHeaderShare) {
    this.rootView = rootView;
    this.ivHeaderBack = ivHeaderBack;
    this.ivHeaderSave = ivHeaderSave;
    this.ivHeaderShare = ivHeaderShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_article_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, reported if it is missing.
    int id;
    // id is written before each search, so a break leaves it on the view that failed. With back
    // present and iv_header_save absent, the checks stop there, share is never searched, and the
    // error ends with the resource name of iv_header_save.
    missingId: {
      id = R.id.iv_header_back;
      ImageView ivHeaderBack = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderBack == null) {
        break missingId;
      }

      id = R.id.iv_header_save;
      ImageView ivHeaderSave = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderSave == null) {
        break missingId;
      }

      id = R.id.iv_header_share;
      ImageView ivHeaderShare = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderShare == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here instead of the missing-ID
      // error.
      return new ArticleHeaderBinding((LinearLayout) rootView, ivHeaderBack, ivHeaderSave,
          ivHeaderShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
