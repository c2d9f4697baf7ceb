/*
 * Connects FontSizeSettingsActivity's annotated fields to the views of its layout and later
 * disconnects them. The constructor looks up each id in the source view and assigns the result to
 * a field. unbind nulls the same fields and then hands off to the base binding. The base binding
 * is built first and cleared last, so the parent's fields exist for the whole life of this one.
 */
package com.ixvaza.veinte_minutos.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.ixvaza.veinte_minutos.R;

public class FontSizeSettingsActivity_ViewBinding extends BaseNavigationUpActivity_ViewBinding {
  /**
   * Activity being bound; it is set to null on unbind so that a second unbind is detected.
   */
  private FontSizeSettingsActivity target;

  @UiThread
  public FontSizeSettingsActivity_ViewBinding(FontSizeSettingsActivity target) {
    // With no explicit root, the window's decor view is searched; it holds all the content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FontSizeSettingsActivity_ViewBinding(FontSizeSettingsActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails when the id is missing from source or its view is not of the given type;
    // the quoted string names the field in that error.
    target.mainlinearLayout = Utils.findRequiredViewAsType(source, R.id.mainlinearLayout, "field 'mainlinearLayout'", LinearLayout.class);
    target.fontsize_rb1 = Utils.findRequiredViewAsType(source, R.id.fontsize_rb1, "field 'fontsize_rb1'", RadioButton.class);
    target.fontsize_rb2 = Utils.findRequiredViewAsType(source, R.id.fontsize_rb2, "field 'fontsize_rb2'", RadioButton.class);
    target.fontsize_rb3 = Utils.findRequiredViewAsType(source, R.id.fontsize_rb3, "field 'fontsize_rb3'", RadioButton.class);
    target.fontsize_rb4 = Utils.findRequiredViewAsType(source, R.id.fontsize_rb4, "field 'fontsize_rb4'", RadioButton.class);
    target.linlay_rb1 = Utils.findRequiredViewAsType(source, R.id.linlay_rb1, "field 'linlay_rb1'", LinearLayout.class);
    target.linlay_rb2 = Utils.findRequiredViewAsType(source, R.id.linlay_rb2, "field 'linlay_rb2'", LinearLayout.class);
    target.linlay_rb3 = Utils.findRequiredViewAsType(source, R.id.linlay_rb3, "field 'linlay_rb3'", LinearLayout.class);
    target.linlay_rb4 = Utils.findRequiredViewAsType(source, R.id.linlay_rb4, "field 'linlay_rb4'", LinearLayout.class);
    target.textview_rb1 = Utils.findRequiredViewAsType(source, R.id.textview_rb1, "field 'textview_rb1'", TextView.class);
    target.textview_rb2 = Utils.findRequiredViewAsType(source, R.id.textview_rb2, "field 'textview_rb2'", TextView.class);
    target.textview_rb3 = Utils.findRequiredViewAsType(source, R.id.textview_rb3, "field 'textview_rb3'", TextView.class);
    target.textview_rb4 = Utils.findRequiredViewAsType(source, R.id.textview_rb4, "field 'textview_rb4'", TextView.class);
  }

  @Override
  public void unbind() {
    FontSizeSettingsActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the views.
    target.mainlinearLayout = null;
    target.fontsize_rb1 = null;
    target.fontsize_rb2 = null;
    target.fontsize_rb3 = null;
    target.fontsize_rb4 = null;
    target.linlay_rb1 = null;
    target.linlay_rb2 = null;
    target.linlay_rb3 = null;
    target.linlay_rb4 = null;
    target.textview_rb1 = null;
    target.textview_rb2 = null;
    target.textview_rb3 = null;
    target.textview_rb4 = null;

    super.unbind();
  }
}
