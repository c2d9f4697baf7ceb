/*
 * Collects the views of the select_theme_fragment layout: a LinearLayout root holding a
 * ParagraphView, a back text and three radio buttons named auto, dark and light. The inflate
 * overloads inflate the layout and hand its root to bind. bind resolves all five children in a
 * fixed order before it builds the binding, and the fields then keep those references. bind can
 * also be called on a root that was inflated elsewhere.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrelio.mobile.android.dorvolin.app.common.widget.article.ParagraphView;

import com.ixvaza.veinte_minutos.R;

public final class SelectThemeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ParagraphView loremIpsumView;

  @NonNull
  public final RadioButton themeAutoButton;

  @NonNull
  public final TextView themeBack;

  @NonNull
  public final RadioButton themeDarkButton;

  @NonNull
  public final RadioButton themeLightButton;

  private SelectThemeFragmentBinding(@NonNull LinearLayout rootView, @NonNull ParagraphView loremIpsumView, @NonNull RadioButton themeAutoButton, @NonNull TextView themeBack, @NonNull RadioButton themeDarkButton, @NonNull RadioButton themeLightButton) {
    this.rootView = rootView;
    this.loremIpsumView = loremIpsumView;
    this.themeAutoButton = themeAutoButton;
    this.themeBack = themeBack;
    this.themeDarkButton = themeDarkButton;
    this.themeLightButton = themeLightButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectThemeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectThemeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never given to the inflater; the root is added by hand afterwards. Because
    // of this, the value returned is always the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.select_theme_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectThemeFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that finds nothing breaks out of this block with id still set to the view it
    // sought, which skips the return. The checks run in field order, so when several views are
    // missing, the first one in this order is reported.
    missingId: {
      id = R.id.lorem_ipsum_view;
      ParagraphView loremIpsumView = ViewBindings.findChildViewById(rootView, id);
      if (loremIpsumView == null) {
        break missingId;
      }

      id = R.id.theme_auto_button;
      RadioButton themeAutoButton = ViewBindings.findChildViewById(rootView, id);
      if (themeAutoButton == null) {
        break missingId;
      }

      id = R.id.theme_back;
      TextView themeBack = ViewBindings.findChildViewById(rootView, id);
      if (themeBack == null) {
        break missingId;
      }

      id = R.id.theme_dark_button;
      RadioButton themeDarkButton = ViewBindings.findChildViewById(rootView, id);
      if (themeDarkButton == null) {
        break missingId;
      }

      id = R.id.theme_light_button;
      RadioButton themeLightButton = ViewBindings.findChildViewById(rootView, id);
      if (themeLightButton == null) {
        break missingId;
      }

      // rootView must be a LinearLayout. Any other root fails here with ClassCastException, even
      // when all five children were found.
      return new SelectThemeFragmentBinding((LinearLayout) rootView, loremIpsumView, themeAutoButton, themeBack, themeDarkButton, themeLightButton);
    }
    // getResourceName turns the int id into its readable package:type/entry name for the message.
    // For example, the name ends in id/theme_back when only the back view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
