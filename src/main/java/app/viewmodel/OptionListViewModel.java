/*
 * Base for settings submenus that list options of type T. Subclasses fill the shared items,
 * selectedItem and submenuVisible LiveData from player events. attach() resets items to an empty
 * list, and select() runs onItemSelected from the parent model.
 */
package app.viewmodel;

import types.ElementId;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.player.controls.MenuTypeProvider;
import app.player.controls.SettingsController;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.longtailvideo.jwplayer.events.dispatch.f_2;

import java.util.ArrayList;
import java.util.List;

public abstract class OptionListViewModel<T> extends PlaybackBaseModel implements MenuTypeProvider {
    private ElementId menuType;
    protected MutableLiveData<List<T>> items = new MutableLiveData<>();
    protected MutableLiveData<T> selectedItem = new MutableLiveData<>();
    protected MutableLiveData<Boolean> submenuVisible = new MutableLiveData<>();

    public OptionListViewModel(@NonNull f_2 eventBus, @NonNull ElementId menuType, @NonNull SettingsController settingsState) {
        super(eventBus, settingsState);
        this.menuType = menuType;
    }

    @Override
    public void attach(PlayerConfig config) {
        super.attach(config);
        // Observers see an empty, non-null list after each attach until the first event. Subclass
        // detach() methods set it back to null.
        items.setValue(new ArrayList());
    }

    @CallSuper
    public void select(T item) {
        onItemSelected();
    }

    @Nullable
    public LiveData<T> getSelectedItem() {
        return selectedItem;
    }

    @Nullable
    public LiveData<List<T>> getItems() {
        return items;
    }

    @Override
    public final ElementId getMenuType() {
        return menuType;
    }
}
