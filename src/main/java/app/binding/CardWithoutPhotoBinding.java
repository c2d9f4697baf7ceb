/*
 * Binds the view_card_without_photo layout: inflate creates the tree and passes its root to bind.
 * Bind looks up three CardView and four TextView children by id and hands them, together with the
 * FrameLayout root, to a private constructor. Lookups stop at the first id that is absent, and
 * bind then throws with that id's resource name, so a returned binding always has all seven fields
 * set.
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

/**
 * Holds only final references fixed at construction, so reading a field never triggers a lookup;
 * all lookup work happens once, in bind.
 */
public final class CardWithoutPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cvCardWithoutPhotoDesc;

  @NonNull
  public final CardView cvCardWithoutPhotoMore;

  @NonNull
  public final CardView cvCardWithoutPhotoTitle;

  @NonNull
  public final TextView tvCardWithoutPhotoDescription;

  @NonNull
  public final TextView tvCardWithoutPhotoName;

  @NonNull
  public final TextView tvCardWithoutPhotoOther;

  @NonNull
  public final TextView tvCardWithoutPhotoTitle;

  private CardWithoutPhotoBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cvCardWithoutPhotoDesc, @NonNull CardView cvCardWithoutPhotoMore,
      @NonNull CardView cvCardWithoutPhotoTitle, @NonNull TextView tvCardWithoutPhotoDescription,
      @NonNull TextView tvCardWithoutPhotoName, @NonNull TextView tvCardWithoutPhotoOther,
      @NonNull TextView tvCardWithoutPhotoTitle) {
    this.rootView = rootView;
    this.cvCardWithoutPhotoDesc = cvCardWithoutPhotoDesc;
    this.cvCardWithoutPhotoMore = cvCardWithoutPhotoMore;
    this.cvCardWithoutPhotoTitle = cvCardWithoutPhotoTitle;
    this.tvCardWithoutPhotoDescription = tvCardWithoutPhotoDescription;
    this.tvCardWithoutPhotoName = tvCardWithoutPhotoName;
    this.tvCardWithoutPhotoOther = tvCardWithoutPhotoOther;
    this.tvCardWithoutPhotoTitle = tvCardWithoutPhotoTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent true, parent must be non-null since addView is called on it. Inflation
   * itself always passes false, so the returned view is the layout root that bind expects.
   */
  @NonNull
  public static CardWithoutPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_card_without_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardWithoutPhotoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by its resource name.
    int id;
    // Order matters only for the error. For example, if the three CardView lookups succeed but the
    // description TextView is absent, the exception names that fourth id and the last three
    // lookups are skipped.
    missingId: {
      id = R.id.cv_card_without_photo_desc;
      CardView cvCardWithoutPhotoDesc = ViewBindings.findChildViewById(rootView, id);
      if (cvCardWithoutPhotoDesc == null) {
        break missingId;
      }

      id = R.id.cv_card_without_photo_more;
      CardView cvCardWithoutPhotoMore = ViewBindings.findChildViewById(rootView, id);
      if (cvCardWithoutPhotoMore == null) {
        break missingId;
      }

      id = R.id.cv_card_without_photo_title;
      CardView cvCardWithoutPhotoTitle = ViewBindings.findChildViewById(rootView, id);
      if (cvCardWithoutPhotoTitle == null) {
        break missingId;
      }

      id = R.id.tv_card_without_photo_description;
      TextView tvCardWithoutPhotoDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCardWithoutPhotoDescription == null) {
        break missingId;
      }

      id = R.id.tv_card_without_photo_name;
      TextView tvCardWithoutPhotoName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardWithoutPhotoName == null) {
        break missingId;
      }

      id = R.id.tv_card_without_photo_other;
      TextView tvCardWithoutPhotoOther = ViewBindings.findChildViewById(rootView, id);
      if (tvCardWithoutPhotoOther == null) {
        break missingId;
      }

      id = R.id.tv_card_without_photo_title;
      TextView tvCardWithoutPhotoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardWithoutPhotoTitle == null) {
        break missingId;
      }

      // The root cast fails with a ClassCastException if the layout root is not a FrameLayout, and
      // that happens only after all seven lookups have succeeded.
      return new CardWithoutPhotoBinding((FrameLayout) rootView, cvCardWithoutPhotoDesc,
          cvCardWithoutPhotoMore, cvCardWithoutPhotoTitle, tvCardWithoutPhotoDescription,
          tvCardWithoutPhotoName, tvCardWithoutPhotoOther, tvCardWithoutPhotoTitle);
    }
    // Here id is always the id of the lookup that broke out of the block, because each step
    // assigns id before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
