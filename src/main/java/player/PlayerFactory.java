/*
 * Assembles player providers from a shared event session, state store and config. createPlayer
 * builds a time-update timer, a view builder, a cue scheduler, an HLS cue manager and a provider
 * view. It then combines all of these into the provider and registers the cue manager, then the
 * provider, in the caller's subscriber list. createPlayers repeats this three times, and for each
 * provider it also constructs a further object from the handler, that provider, its index and the
 * WebView. Each created player adds two entries to the subscriber list, so one createPlayers call
 * adds six.
 */
package player;

import android.content.Context;
import android.os.Handler;
import android.webkit.WebView;

import bridge.PlayerBridge;

import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.pub.view.JWPlayerView;
import com.longtailvideo.jwplayer.events.parse.j_2;
import com.longtailvideo.jwplayer.provider.v_2;
import com.longtailvideo.jwplayer.provider.x_2;
import com.longtailvideo.jwplayer.player.c_2;
import com.longtailvideo.jwplayer.player.l_2;
import com.longtailvideo.jwplayer.player.r_2;
import com.longtailvideo.jwplayer.player.f_2;

import core.PlayerService;
import core.events.EventSubscriber;

import java.util.ArrayList;
import java.util.List;

import media.DrmHandler;
import media.MediaRequester;
import offline.download.DownloadSource;
import parsing.ParserProvider;
import settings.DefaultPlayerSettings;

public final class PlayerFactory {
    public static v_2 createPlayer(
        LifecycleEventDispatcher lifecycleDispatcher,
        Handler handler,
        Context context,
        JWPlayerView playerView,
        PlayerService service,
        j_2 eventSession,
        l_2 stateStore,
        com.longtailvideo.jwplayer.d.a.a_2 metadataDispatcher,
        com.longtailvideo.jwplayer.c.c jwConfig,
        com.longtailvideo.jwplayer.d.a.c cueListenerRegistry,
        boolean fairplayEnabled,
        List<EventSubscriber> subscribers,
        c_2 playerJsApi,
        MediaRequester mediaRequester,
        com.longtailvideo.jwplayer.f.a.a.l_2 seekDispatcher,
        com.longtailvideo.jwplayer.f.c.a_2 layoutAdapter,
        DownloadSource downloadSource) {
        // Settings are constructed anew from the context on each call, so each player gets its own
        // settings object.
        com.jwplayer.a.c.a.t_2 playlistSerializer = ParserProvider.get();
        DefaultPlayerSettings playerSettings = new DefaultPlayerSettings(context);

        // The timer receives the handler and an array holding the l member of both the b and c
        // groups of the event session, plus three further members of b.
        r_2 timeUpdateTimer = new r_2(
                handler,
                new com.longtailvideo.jwplayer.f.a.a.t_2[]{
                        eventSession.b.l,
                        eventSession.c.l
                },
                eventSession.b.a,
                eventSession.b.c,
                eventSession.b.o
        );

        com.longtailvideo.jwplayer.player.d.h_2 viewBuilder =
                new com.longtailvideo.jwplayer.player.d.h_2(context, playerView, handler, stateStore);
        // Built before the HLS cue manager because that constructor takes it. The provider below
        // also receives this same scheduler.
        com.longtailvideo.jwplayer.d.a.e_2 cueScheduler = new com.longtailvideo.jwplayer.d.a.e_2(
                eventSession.b.h,
                eventSession.c.h,
                eventSession.b.e,
                eventSession.b.o,
                eventSession.b.c);
        com.longtailvideo.jwplayer.d.a.d hlsCueManager = new com.longtailvideo.jwplayer.d.a.d(
                eventSession.b.b,
                eventSession.b.l,
                cueScheduler,
                cueListenerRegistry
        );
        // Added before the provider, so in the caller's list each cue manager precedes its
        // provider.
        subscribers.add(hlsCueManager);

        // This is the only place the downloadSource is passed on.
        f_2 providerView = new f_2(context,
                lifecycleDispatcher,
                playerView,
                handler,
                stateStore,
                service,
                eventSession.b.a,
                eventSession.b.g,
                viewBuilder,
                jwConfig.a,
                downloadSource);

        // A fresh bridge and DRM handler are created per call, so the three players from
        // createPlayers do not share them.
        PlayerBridge bridge = new PlayerBridge();
        DrmHandler drmHandler = new DrmHandler();

        // The FairPlay flag is passed inverted: fairplayEnabled false becomes true for this
        // argument.
        v_2 jsProvider = new v_2(
                playerSettings,
                lifecycleDispatcher,
                handler,
                providerView,
                stateStore,
                eventSession.a.i,
                jwConfig,
                hlsCueManager,
                eventSession.a.h,
                eventSession.a.c,
                playlistSerializer,
                metadataDispatcher,
                !fairplayEnabled,
                layoutAdapter,
                bridge,
                eventSession.b.f,
                eventSession.c.f,
                timeUpdateTimer,
                playerJsApi,
                drmHandler,
                mediaRequester,
                seekDispatcher,
                cueScheduler);

        // Mutates the caller's list, so it must be modifiable or add throws
        // UnsupportedOperationException.
        subscribers.add(jsProvider);
        return jsProvider;
    }

    public static List<x_2> createPlayers(
        LifecycleEventDispatcher lifecycleDispatcher,
        WebView webView,
        Handler handler,
        Context context,
        JWPlayerView playerView,
        PlayerService service,
        j_2 eventSession,
        l_2 stateStore,
        com.longtailvideo.jwplayer.d.a.a_2 metadataDispatcher,
        com.longtailvideo.jwplayer.c.c jwConfig,
        com.longtailvideo.jwplayer.d.a.c cueListenerRegistry,
        boolean fairplayEnabled,
        List<EventSubscriber> subscribers,
        c_2 playerJsApi,
        MediaRequester mediaRequester,
        com.longtailvideo.jwplayer.f.a.a.l_2 seekDispatcher,
        com.longtailvideo.jwplayer.f.c.a_2 layoutAdapter,
        DownloadSource downloadSource
    ) {
        // Initial capacity matches the fixed count of three players.
        List<x_2> playerList = new ArrayList<>(3);

        // playerId takes the values 0, 1 and 2, and each value is passed to the object built
        // below.
        for (int playerId = 0; playerId < 3; playerId++) {
            // Every iteration uses the same shared arguments, so the players differ only in the
            // objects createPlayer builds fresh.
            v_2 p = createPlayer(
                    lifecycleDispatcher,
                    handler,
                    context,
                    playerView,
                    service,
                    eventSession,
                    stateStore,
                    metadataDispatcher,
                    jwConfig,
                    cueListenerRegistry,
                    fairplayEnabled,
                    subscribers,
                    playerJsApi,
                    mediaRequester,
                    seekDispatcher,
                    layoutAdapter,
                    downloadSource
            );

            // No reference to this object is kept, so any effect it has comes from its
            // constructor.
            new com.longtailvideo.jwplayer.f.b.t_2(
                    handler,
                    p,
                    playerId,
                    webView
            );
            // List order follows playerId, so index i holds the provider whose object was built
            // with id i.
            playerList.add(p);
        }

        return playerList;
    }
}
