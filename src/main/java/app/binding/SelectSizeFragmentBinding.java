/*
 * Gives typed access to the seven views of the fragment_select_size layout under a FrameLayout
 * root: two ParagraphViews, a RadioGroup, three RadioButtons and a TextView. inflate creates the
 * tree and passes it to bind. bind looks up each child from the root and builds the binding only
 * when all seven are found; otherwise it throws, naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrelio.mobile.android.dorvolin.app.common.widget.article.ParagraphView;
import com.ixvaza.veinte_minutos.R;

public final class SelectSizeFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ParagraphView loremIpsumView;

  @NonNull
  public final ParagraphView loremIpsumView2;

  @NonNull
  public final RadioButton sizeLargeButton;

  @NonNull
  public final RadioButton sizeMediumButton;

  @NonNull
  public final RadioButton sizeSmallButton;

  @NonNull
  public final TextView sizeTitle;

  /**
   * Held apart from the three RadioButton fields, which bind finds by their own ids starting from
   * the root rather than inside this group.
   */
  @NonNull
  public final RadioGroup textSizeGroup;

  /**
   * The group comes third among the parameters, before the buttons, matching the lookup order in
   * bind. Because the three RadioButton parameters share one type, reordering them would still
   * compile but swap the buttons.
   */
  private SelectSizeFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ParagraphView loremIpsumView, @NonNull ParagraphView loremIpsumView2,
      @NonNull RadioGroup textSizeGroup, @NonNull RadioButton sizeLargeButton,
      @NonNull RadioButton sizeMediumButton, @NonNull RadioButton sizeSmallButton,
      @NonNull TextView sizeTitle) {
    this.rootView = rootView;
    this.loremIpsumView = loremIpsumView;
    this.loremIpsumView2 = loremIpsumView2;
    this.sizeLargeButton = sizeLargeButton;
    this.sizeMediumButton = sizeMediumButton;
    this.sizeSmallButton = sizeSmallButton;
    this.sizeTitle = sizeTitle;
    this.textSizeGroup = textSizeGroup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectSizeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag returns the inflated root instead of the parent, while the parent still
    // supplies layout params. attachToParent then controls the add.
    View root = inflater.inflate(R.layout.fragment_select_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectSizeFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.pv_lorem_ipsum;
      ParagraphView loremIpsumView = ViewBindings.findChildViewById(rootView, id);
      if (loremIpsumView == null) {
        break missingId;
      }

      id = R.id.pv_lorem_ipsum_2;
      ParagraphView loremIpsumView2 = ViewBindings.findChildViewById(rootView, id);
      if (loremIpsumView2 == null) {
        break missingId;
      }

      id = R.id.rg_text_size;
      RadioGroup textSizeGroup = ViewBindings.findChildViewById(rootView, id);
      if (textSizeGroup == null) {
        break missingId;
      }

      // Each button is searched for from rootView like every other child, so it is found anywhere
      // below the root.
      id = R.id.rg_text_size_large;
      RadioButton sizeLargeButton = ViewBindings.findChildViewById(rootView, id);
      if (sizeLargeButton == null) {
        break missingId;
      }

      id = R.id.rg_text_size_medium;
      RadioButton sizeMediumButton = ViewBindings.findChildViewById(rootView, id);
      if (sizeMediumButton == null) {
        break missingId;
      }

      id = R.id.rg_text_size_small;
      RadioButton sizeSmallButton = ViewBindings.findChildViewById(rootView, id);
      if (sizeSmallButton == null) {
        break missingId;
      }

      id = R.id.tv_select_text_size_title;
      TextView sizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (sizeTitle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout without a check. A different root type throws
      // ClassCastException once all seven lookups have passed.
      return new SelectSizeFragmentBinding((FrameLayout) rootView, loremIpsumView, loremIpsumView2,
          textSizeGroup, sizeLargeButton, sizeMediumButton, sizeSmallButton, sizeTitle);
    }
    // With only the small button absent, id is R.id.rg_text_size_small when the block breaks, and
    // the title lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
