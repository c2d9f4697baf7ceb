/*
 * Presents adaptive quality levels as a settings submenu, plus a label for the automatic mode.
 * attach() reads the auto label from PlayerSettings and subscribes to the levels, levels-changed,
 * visual-quality and playlist-item events. onLevels replaces the list and tries to keep the
 * previous choice by matching the label, then the resolution token, then the bitrate token, then
 * o(). It switches QualityController to the matched level's s() index. selectLevel sends a list
 * index to the same controller.
 */
package app.viewmodel;

import types.ElementId;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.player.controls.SettingsController;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.media.adaptive.QualityLevel;
import com.longtailvideo.jwplayer.events.dispatch.f_2;
import com.longtailvideo.jwplayer.events.dispatch.p_2;
import com.longtailvideo.jwplayer.events.dispatch.q_2;

import events.LevelsChangedEvent;
import events.LevelsEvent;
import events.PlaylistItemEvent;
import events.QualityLevelEvent;

import listeners.LevelsChangedListener;
import listeners.LevelsListener;
import listeners.PlaylistItemListener;
import listeners.VisualQualityListener;

import eventtypes.PlaylistEventType;
import eventtypes.QualityEventType;

import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import playback.QualityController;

import settings.PlayerSettings;

public final class QualitySubmenuViewModel extends OptionListViewModel<QualityLevel> implements LevelsListener, LevelsChangedListener, PlaylistItemListener, VisualQualityListener {
    /**
     * Finds resolution tokens such as "720p", ignoring case, so "720P" matches as well.
     */
    private static final Pattern resolutionPattern = Pattern.compile("([0-9]+p)", Pattern.CASE_INSENSITIVE);
    /**
     * Finds bitrate tokens with an optional space, such as "800kbps" or "800 kbps". The tokens are
     * compared as text, so those two do not count as equal.
     */
    private static final Pattern bitratePattern = Pattern.compile("([0-9]+ ?kbps)", Pattern.CASE_INSENSITIVE);
    public String defaultLabel;
    /**
     * Holds defaultLabel, or "defaultLabel - level label" while auto mode picks a level.
     */
    private MutableLiveData<String> selectedLabel;
    private PlayerSettings playerSettings;
    private q_2 eventBus;
    private p_2 playlistBus;
    private QualityController qualityController;

    public QualitySubmenuViewModel(@NonNull PlayerSettings playerSettings, @NonNull q_2 eventBus,
                                   @NonNull p_2 pEventBus, @NonNull f_2 controlBarApi,
                                   @NonNull SettingsController settingsController, QualityController qualityController) {
        super(controlBarApi, ElementId.SETTINGS_QUALITY_SUBMENU, settingsController);
        // "Auto" is used until attach() replaces it with the label from PlayerSettings.
        this.defaultLabel = "Auto";
        this.playerSettings = playerSettings;
        this.eventBus = eventBus;
        this.playlistBus = pEventBus;
        this.qualityController = qualityController;
        selectedLabel = new MutableLiveData<>();
    }

    /**
     * True only for two or more levels, so a null list or a single level hides the submenu.
     */
    private boolean hasMultipleLevels() {
        return items.getValue() != null && items.getValue().size() > 1;
    }

    @Override
    public final void attach(PlayerConfig config) {
        super.attach(config);
        defaultLabel = playerSettings.getAutoQualityLabel();
        eventBus.a(QualityEventType.LEVELS, this);
        eventBus.a(QualityEventType.LEVELS_CHANGED, this);
        eventBus.a(QualityEventType.VISUAL_QUALITY, this);
        playlistBus.a(PlaylistEventType.PLAYLIST_ITEM, this);
        selectedLabel.setValue(defaultLabel);
        submenuVisible.setValue(Boolean.FALSE);
    }

    @Override
    public final void detach() {
        super.detach();
        eventBus.b(QualityEventType.LEVELS, this);
        eventBus.b(QualityEventType.LEVELS_CHANGED, this);
        eventBus.b(QualityEventType.VISUAL_QUALITY, this);
        playlistBus.b(PlaylistEventType.PLAYLIST_ITEM, this);
        items.setValue(null);
        selectedItem.setValue(null);
    }

    public final void selectLevel(QualityLevel level) {
        super.select(level);
        // items must be non-null here. That holds after attach() until detach() or a new playlist
        // item. A level that is not in the list gives -1 and is not sent to the controller.
        int index = items.getValue().indexOf(level);

        if (index >= 0 && index < items.getValue().size()) {
            qualityController.setCurrentQuality(index);
        }
    }

    @Override
    public final void release() {
        super.release();
        eventBus = null;
        playlistBus = null;
        playerSettings = null;
        qualityController = null;
    }

    @Override
    public final LiveData<Boolean> getMenuVisible() {
        return submenuVisible;
    }

    @Override
    public final void onLevels(LevelsEvent event) {
        // The event's current index is the default. It is overridden only when a previous
        // selection exists and a level matches it.
        int selectedIndex = event.getCurrentIndex();
        if (selectedItem.getValue() != null) {
            boolean foundMatch = false;
            QualityLevel previousSelection = selectedItem.getValue();
            List<QualityLevel> newLevels = event.getLevels();
            selectedIndex = event.getCurrentIndex();
            // Keep the previous choice on a level with the same label, resolution or bitrate
            for (QualityLevel newLevel : newLevels) {
                // A level with the same q() label matches at once. Otherwise the resolution and
                // bitrate tokens are compared.
                if (!newLevel.q().equals(previousSelection.q())) {
                    String newResolution = "";
                    Matcher newResolutionMatcher = resolutionPattern.matcher(newLevel.q());
                    if (newResolutionMatcher.find()) {
                        newResolution = newResolutionMatcher.group(1);
                    }

                    String previousResolution = "";
                    Matcher previousResolutionMatcher = resolutionPattern.matcher(previousSelection.q());
                    if (previousResolutionMatcher.find()) {
                        previousResolution = previousResolutionMatcher.group(1);
                    }

                    // A missing or different resolution token moves on to bitrate. "HD 720p" and
                    // "720p 2Mbps" both give "720p" and match.
                    if (newResolution.isEmpty() || previousResolution.isEmpty() || !newResolution.equalsIgnoreCase(previousResolution)) {
                        String newBitrate = "";
                        Matcher newBitrateMatcher = bitratePattern.matcher(newLevel.q());
                        if (newBitrateMatcher.find()) {
                            newBitrate = newBitrateMatcher.group(1);
                        }

                        String previousBitrate = "";
                        Matcher previousBitrateMatcher = bitratePattern.matcher(previousSelection.q());
                        if (previousBitrateMatcher.find()) {
                            previousBitrate = previousBitrateMatcher.group(1);
                        }

                        // If neither the label nor a token matches, the next level is tried.
                        if (newBitrate.isEmpty() || previousBitrate.isEmpty() || !newBitrate.equalsIgnoreCase(previousBitrate)) {
                            continue;
                        }
                    }
                }

                // The controller is asked to switch only when s() differs. The selected index
                // becomes the matched level's s() either way.
                if (previousSelection.s() != newLevel.s()) {
                    qualityController.setCurrentQuality(newLevel.s());
                }

                selectedIndex = newLevel.s();
                foundMatch = true;
                break;
            }

            // Otherwise fall back to a level whose o() equals the previous one
            if (!foundMatch) {
                Iterator<QualityLevel> iterator = newLevels.iterator();

                while (iterator.hasNext()) {
                    QualityLevel newLevel = iterator.next();
                    // o() values are compared with ==, and the first level that matches wins.
                    if (newLevel.o() == previousSelection.o()) {
                        if (previousSelection.s() != newLevel.s()) {
                            qualityController.setCurrentQuality(newLevel.s());
                        }

                        selectedIndex = newLevel.s();
                        break;
                    }
                }
            }
        }

        List<QualityLevel> levels = event.getLevels();
        // An index out of range, such as -1, leaves selectedItem at the level from the previous
        // list.
        if (selectedIndex >= 0 && selectedIndex < levels.size()) {
            selectedItem.setValue(levels.get(selectedIndex));
        }

        // The list is replaced before hasMultipleLevels runs, so visibility reflects the new
        // levels.
        items.setValue(event.getLevels());
        submenuVisible.setValue(hasMultipleLevels());
    }

    @Override
    public final void onLevelsChanged(LevelsChangedEvent event) {
        // Index changes are ignored until a level list has arrived.
        if (items.getValue() != null) {
            List<QualityLevel> levels = items.getValue();
            int selectedIndex = event.getCurrentIndex();
            if (selectedIndex >= 0 && selectedIndex < levels.size()) {
                selectedItem.setValue(levels.get(selectedIndex));
            }
        }

        submenuVisible.setValue(hasMultipleLevels());
    }

    @Override
    public final void onPlaylistItem(PlaylistItemEvent event) {
        // selectedItem is kept, so the next onLevels can carry the old choice into the new item's
        // levels.
        items.setValue(null);
        submenuVisible.setValue(Boolean.FALSE);
    }

    @Override
    public final void onVisualQuality(QualityLevelEvent event) {
        QualityLevel selectedLevel = event.getQualityLevel();
        // INITIAL and AUTO reasons are treated alike.
        boolean autoReason = event.getReason() == QualityLevelEvent.Reason.AUTO || event.getReason() == QualityLevelEvent.Reason.INITIAL;
        String currentLabel = defaultLabel;
        // In auto mode with label "Auto" and level "720p", the result is "Auto - 720p". A manual
        // choice shows "Auto" alone.
        if (event.getMode() == QualityLevelEvent.Mode.AUTO && autoReason) {
            currentLabel = currentLabel + " - " + selectedLevel.q();
        }

        selectedLabel.setValue(currentLabel);
        submenuVisible.setValue(hasMultipleLevels());
    }
}
