/*
 * Shows the caption tracks of the current item as a settings submenu. attach() subscribes to
 * caption-changed, caption-list and playlist-item events, and detach() unsubscribes and clears the
 * list and the selection. Each caption list is filtered to CAPTIONS-kind entries. The submenu is
 * shown only when there is more than one entry, and the event's current track is selected in that
 * filtered list. selectCaption turns the user's choice back into a filtered-list index for
 * CaptionsController.
 */
package app.viewmodel;

import types.ElementId;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import app.player.controls.SettingsController;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.media.captions.Caption;
import com.longtailvideo.jwplayer.events.dispatch.d;
import com.longtailvideo.jwplayer.events.dispatch.f_2;
import com.longtailvideo.jwplayer.events.dispatch.p_2;

import events.CaptionsChangedEvent;
import events.CaptionsListEvent;
import events.PlaylistItemEvent;

import listeners.CaptionsChangedListener;
import listeners.CaptionsListListener;
import listeners.PlaylistItemListener;

import eventtypes.CaptionEventType;
import eventtypes.PlaylistEventType;

import java.util.ArrayList;
import java.util.List;

import media.CaptionKind;

import playback.CaptionsController;

public final class CaptionsSubmenuViewModel extends OptionListViewModel<Caption> implements CaptionsChangedListener, CaptionsListListener, PlaylistItemListener {
    private d captionsApi;
    private p_2 playlistBus;
    private CaptionsController captionsController;

    public CaptionsSubmenuViewModel(@NonNull d captionsApi, @NonNull p_2 pEventBus,
                                    @NonNull f_2 controlBarApi, @NonNull SettingsController settingsController,
                                    CaptionsController captionsController) {
        super(controlBarApi, ElementId.SETTINGS_CAPTIONS_SUBMENU, settingsController);
        this.captionsApi = captionsApi;
        this.playlistBus = pEventBus;
        this.captionsController = captionsController;
    }

    @Override
    public final void attach(PlayerConfig config) {
        super.attach(config);
        captionsApi.a(CaptionEventType.CAPTIONS_CHANGED, this);
        captionsApi.a(CaptionEventType.CAPTIONS_LIST, this);
        playlistBus.a(PlaylistEventType.PLAYLIST_ITEM, this);
        // The submenu starts hidden until a caption list with more than one entry arrives.
        submenuVisible.setValue(Boolean.FALSE);
    }

    @Override
    public final void detach() {
        super.detach();
        playlistBus.b(PlaylistEventType.PLAYLIST_ITEM, this);
        captionsApi.b(CaptionEventType.CAPTIONS_CHANGED, this);
        captionsApi.b(CaptionEventType.CAPTIONS_LIST, this);
        // Items go to null here, and OptionListViewModel.attach resets them to an empty list on
        // the next attach.
        items.setValue(null);
        selectedItem.setValue(null);
    }

    public final void selectCaption(Caption caption) {
        super.select(caption);
        List<Caption> captions = items.getValue();
        if (caption != null && captions != null) {
            int index = captions.indexOf(caption);
            // indexOf returns -1 for a caption that is not in the filtered list, and Math.max
            // clamps it to 0, so such a caption selects the first track.
            captionsController.setCurrentCaptions(Math.max(0, index));
        }

    }

    @Override
    public final void release() {
        super.release();
        playlistBus = null;
        captionsApi = null;
        captionsController = null;
    }

    @NonNull
    @Override
    public final LiveData<Boolean> getMenuVisible() {
        return submenuVisible;
    }

    @Override
    public final void onCaptionsChanged(CaptionsChangedEvent event) {
        // The track index is applied to the filtered list. With three filtered captions, track 2
        // selects the third one. An index out of range, or a list that has not arrived yet, leaves
        // the selection as it was.
        int selectedIndex = event.getCurrentTrack();
        List<Caption> captions = items.getValue();
        if (captions != null && selectedIndex >= 0 && selectedIndex < captions.size()) {
            selectedItem.setValue(items.getValue().get(selectedIndex));
        }
    }

    @Override
    public final void onCaptionsList(CaptionsListEvent event) {
        // Only CAPTIONS-kind entries are kept, and the event's current track is then used as a
        // position in this filtered list.
        List<Caption> captions = new ArrayList();

        for (Caption caption : event.getCaptions()) {
            if (caption.g() == CaptionKind.CAPTIONS) {
                captions.add(caption);
            }
        }

        items.setValue(captions);
        // The submenu shows only when there is a choice: one caption gives false, two give true.
        submenuVisible.setValue(captions.size() > 1);
        int selectedIndex = event.getCurrentTrack();
        // An index out of range, such as -1, clears the selection rather than keeping an entry
        // from the old list.
        if (captions.size() > 0 && selectedIndex >= 0 && selectedIndex < captions.size()) {
            Caption captionItem = captions.get(selectedIndex);
            selectedItem.setValue(captionItem);
        } else {
            selectedItem.setValue(null);
        }
    }

    @Override
    public final void onPlaylistItem(PlaylistItemEvent event) {
        // A new playlist item drops the old tracks and selection until its own caption list
        // arrives.
        items.setValue(null);
        selectedItem.setValue(null);
        submenuVisible.setValue(Boolean.FALSE);
    }
}
