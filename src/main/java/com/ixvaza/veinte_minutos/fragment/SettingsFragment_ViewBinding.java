/*
 * Connects a SettingsFragment to its inflated view: the constructor lets the parent binding attach
 * its fields, then looks up the thirteen settings views by id and stores them in the fragment's
 * fields, and unbind clears them before handing off to the parent. Each lookup throws if the id is
 * missing or the view has another type, so the layout must contain all of them.
 */
package com.ixvaza.veinte_minutos.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.internal.Utils;

import com.ixvaza.veinte_minutos.R;

public class SettingsFragment_ViewBinding extends BaseFragment_ViewBinding {
	private SettingsFragment target;

	@UiThread
	public SettingsFragment_ViewBinding(SettingsFragment target, View source) {
		// The parent binding runs first, so the fields the fragment inherits are set before its
		// own views are looked up.
		super(target, source);

		this.target = target;

		target.mainlinearLayout = Utils.findRequiredViewAsType(source, R.id.mainlinearLayout, "field 'mainlinearLayout'", LinearLayout.class);
		target.nightmodeSwitch = Utils.findRequiredViewAsType(source, R.id.nightmode_switch, "field 'nightmodeSwitch'", SwitchCompat.class);
		target.night_mode_option = Utils.findRequiredViewAsType(source, R.id.night_mode_option, "field 'night_mode_option'", RelativeLayout.class);
		target.notifications_option = Utils.findRequiredViewAsType(source, R.id.notifications_option, "field 'notifications_option'", RelativeLayout.class);
		target.font_size_option = Utils.findRequiredViewAsType(source, R.id.font_size_option, "field 'font_size_option'", RelativeLayout.class);
		target.register_option = Utils.findRequiredViewAsType(source, R.id.register_option, "field 'register_option'", RelativeLayout.class);
		target.version_option = Utils.findRequiredViewAsType(source, R.id.version_option, "field 'version_option'", RelativeLayout.class);
		target.notifications_tv = Utils.findRequiredViewAsType(source, R.id.notifications_tv, "field 'notifications_tv'", TextView.class);
		target.nightmode_tv = Utils.findRequiredViewAsType(source, R.id.nightmode_tv, "field 'nightmode_tv'", TextView.class);
		target.fontsize_tv = Utils.findRequiredViewAsType(source, R.id.fontsize_tv, "field 'fontsize_tv'", TextView.class);
		target.register_tv = Utils.findRequiredViewAsType(source, R.id.register_tv, "field 'register_tv'", TextView.class);
		target.version_tv = Utils.findRequiredViewAsType(source, R.id.version_tv, "field 'version_tv'", TextView.class);
		target.version_number_tv = Utils.findRequiredViewAsType(source, R.id.version_number_tv, "field 'version_number_tv'", TextView.class);
	}

	@Override
	public void unbind() {
		SettingsFragment target = this.target;
		// Keeping the fragment in a local and nulling the field first makes any later unbind call
		// throw here instead of clearing the fields twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// After these assignments the fragment no longer holds any of the views from the released
		// layout.
		target.mainlinearLayout = null;
		target.nightmodeSwitch = null;
		target.night_mode_option = null;
		target.notifications_option = null;
		target.font_size_option = null;
		target.register_option = null;
		target.version_option = null;
		target.notifications_tv = null;
		target.nightmode_tv = null;
		target.fontsize_tv = null;
		target.register_tv = null;
		target.version_tv = null;
		target.version_number_tv = null;

		// Parent fields are released last, the reverse of the constructor's order.
		super.unbind();
	}
}
