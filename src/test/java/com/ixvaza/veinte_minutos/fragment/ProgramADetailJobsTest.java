/*
 * Drives the app through Robolectric from CoverActivity into content details, the video player,
 * the photo viewer, the horoscope and favorites, with StandInServer answering on port 8089 from
 * the stubs/content directory. The main looper and choreographer are paused, and each UI step is
 * followed by settle from ProgramAScreens; tap, follow and openFromCover chain these steps into
 * user-like navigation. Assertions read visible text through texts and findText, the activities
 * Robolectric records as started, and the app's favorite and read-mark managers.
 */
package com.ixvaza.veinte_minutos.fragment;

import static com.ixvaza.veinte_minutos.ProgramAScreens.findText;
import static com.ixvaza.veinte_minutos.ProgramAScreens.settle;
import static com.ixvaza.veinte_minutos.ProgramAScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.ixvaza.veinte_minutos.CustomApplication;
import com.ixvaza.veinte_minutos.R;
import com.ixvaza.veinte_minutos.activity.ContentDetailActivity;
import com.ixvaza.veinte_minutos.activity.CoverActivity;
import com.ixvaza.veinte_minutos.activity.PhotoViewActivity;
import com.ixvaza.veinte_minutos.activity.VideoPlayerActivity;
import com.ixvaza.veinte_minutos.adapter.content.ContentCollectionAdapter;
import com.ixvaza.veinte_minutos.adapter.content.FavoriteCollectionAdapter;
import com.ixvaza.veinte_minutos.core.ContentCollection;
import com.ixvaza.veinte_minutos.core.ContentCollectionType;
import com.ixvaza.veinte_minutos.core.FixedSectionType;
import com.ixvaza.veinte_minutos.core.helper.VideoPlayerController;
import com.ixvaza.veinte_minutos.core.view.VideoPlayerView;

import host.HostJobScheduler;
import host.Start;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowChoreographer;

import standin.StandInServer;

/**
 * Program A's detail jobs (SCOPE A4-A9) from the cover, against the stand-in server serving
 * stubs/content, then the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostJobScheduler.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ProgramADetailJobsTest {

    /**
     * Titles of three home items in the stubs; tests find cover rows and detail text by these
     * strings.
     */
    private static final String ARTICLE = "El Gobierno aprueba el plan de vivienda";
    private static final String VIDEO = "Así se prepara la ciudad para la ola de frío";
    private static final String GALLERY = "Las imágenes del temporal";

    /**
     * Started before each test and stopped after it; one test also stops it midway so a detail
     * load fails.
     */
    private StandInServer mServer;
    /**
     * The cover last built by cover; coverList and the favorite test read from it.
     */
    private CoverActivity mCover;

    @Before
    public void setUp() throws Exception {
        // With the choreographer paused, frame callbacks run only when the test advances the main
        // looper.
        ShadowChoreographer.setPaused(true);
        Start.installProviders();
        // Port 8089 matches the localhost:8089 media URLs the video tests expect.
        mServer = StandInServer.start(new File("stubs/content"), 8089);
    }

    @After
    public void tearDown() {
        mServer.stop();
    }



    /** Taps the nearest clickable view that holds the text. */
    private static void tap(View root, String text) throws Exception {
        // findText gives the view that holds the text; climbing its parents until one is clickable
        // reaches the row that handles the tap.
        View view = findText(root, text);
        assertNotNull(text, view);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // settle follows the click, as after every step here, before anything is checked.
        settle();
    }

    /**
     * Takes the intent that from last started, checks it names the given activity class, and
     * builds that activity from it through setup.
     */
    private static <T extends Activity> T follow(Activity from, Class<T> type) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /**
     * A null intent builds the cover with a default intent, which shows the home list; other tests
     * pass intents for a section.
     */
    private CoverActivity cover(Intent intent) throws Exception {
        mCover = Robolectric.buildActivity(CoverActivity.class, intent).setup().get();
        settle();
        return mCover;
    }

    private RecyclerView coverList() {
        // The cover's current list fragment sits in content_frame, and its recycler_view holds the
        // rows.
        Fragment fragment = mCover.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        return fragment.getView().findViewById(R.id.recycler_view);
    }

    /** Taps the cover's row with the title and opens the detail it starts. */
    private ContentDetailActivity openFromCover(String title) throws Exception {
        cover(null);
        RecyclerView list = coverList();
        // Rows off screen are not bound, so the list scrolls one position at a time until the
        // title shows or every position has been tried.
        for (int i = 0; findText(list, title) == null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            settle();
        }
        tap(list, title);
        return follow(mCover, ContentDetailActivity.class);
    }

    private static ContentDetailFragment<?> shown(ContentDetailActivity detail) {
        ViewPager pager = detail.findViewById(R.id.view_pager);
        // instantiateItem returns the fragment the adapter already holds for the current page.
        return (ContentDetailFragment<?>) ((FragmentStatePagerAdapter) pager.getAdapter())
                .instantiateItem(pager, pager.getCurrentItem());
    }

    @Test
    public void a4_articleDetailFromCover() throws Exception {
        ContentDetailFragment<?> fragment = shown(openFromCover(ARTICLE));
        assertTrue(fragment instanceof ArticleDetailFragment);
        View page = fragment.getView();
        List<String> texts = texts(page, new ArrayList<>());
        assertTrue(texts.toString(), texts.contains(ARTICLE) && texts.contains("Clima"));
        // The body WebView is the first child of body_webview_frame; its HTML is read back from
        // the last loadDataWithBaseURL call.
        WebView body = (WebView) ((ViewGroup) page.findViewById(R.id.body_webview_frame)).getChildAt(0);
        String html = shadowOf(body).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.startsWith("<!DOCTYPE html>") && html.contains("un plan de vivienda.</p>"));
    }

    @Test
    public void a4_relatedContentListsTheOtherHomeArticlesOnly() throws Exception {
        View related = shown(openFromCover(ARTICLE)).getView().findViewById(R.id.related_articles);
        List<String> rows = texts(related, new ArrayList<>());
        // Related rows come from the other home items: another article appears, while the opened
        // article and the video do not.
        assertTrue(rows.toString(), rows.contains("La ciudad estrena un nuevo carril bici"));
        assertFalse(rows.toString(), rows.contains(ARTICLE) || rows.contains(VIDEO));
    }

    @Test
    public void a4_openedContentIsMarkedReadInStoreAndCoverList() throws Exception {
        ContentDetailFragment<?> fragment = shown(openFromCover(ARTICLE));
        CustomApplication app = (CustomApplication) RuntimeEnvironment.getApplication();
        // The loaded content is marked read in the app's store.
        assertTrue(app.getReadedContentManager().isReaded(fragment.getLoadedContent()));
        ContentCollectionAdapter adapter = (ContentCollectionAdapter) coverList().getAdapter();
        // The cover's adapter shows the mark: the first row, the opened article, is read and the
        // second is not.
        assertTrue(adapter.getCollection().get(0).isReaded());
        assertFalse(adapter.getCollection().get(1).isReaded());
    }

    @Test
    public void a4_aDetailTheServerLacksShowsTheLoadingError() throws Exception {
        // This title is on the cover, but the server has no detail for it, so the page shows the
        // loading error.
        View page = shown(openFromCover("La ciudad estrena un nuevo carril bici")).getView();
        List<String> texts = texts(page, new ArrayList<>());
        assertTrue(texts.toString(), texts.contains("Error al cargar los contenidos"));
    }

    @Test
    public void a4_a6_aDetailThatFailedToLoadShowsItsErrorAndStopsRefreshing() throws Exception {
        // An article the server lacks.
        View page = shown(openFromCover("La ciudad estrena un nuevo carril bici")).getView();
        // After the failed load the refresh indicator is off.
        assertFalse(((SwipeRefreshLayout) page.findViewById(R.id.swipe_refresh_content)).isRefreshing());

        // A gallery opened while the server is down.
        cover(null);
        ContentCollection home = ((ContentCollectionAdapter) coverList().getAdapter()).getCollection();
        int position = 0;
        // The gallery's cover position is found by title, then its detail is built from the
        // cover's collection after the server stops, so the load cannot connect.
        while (!GALLERY.equals(home.get(position).getTitle())) {
            position++;
        }
        mServer.stop();
        ContentDetailActivity detail = Robolectric.buildActivity(ContentDetailActivity.class,
                ContentDetailActivity.from(mCover, home, position)).setup().get();
        settle();
        page = shown(detail).getView();
        List<String> texts = texts(page, new ArrayList<>());
        assertTrue(texts.toString(), texts.contains("Error al cargar los contenidos"));
        assertFalse(((SwipeRefreshLayout) page.findViewById(R.id.swipe_refresh_content)).isRefreshing());
    }

    @Test
    public void a5_videoDetailPlaysTheContentWhenNoAdComes() throws Exception {
        ContentDetailActivity detail = openFromCover(VIDEO);
        View page = shown(detail).getView();
        assertTrue(texts(page, new ArrayList<>()).contains(VIDEO));
        page.findViewById(R.id.video_detail_thumbnail_layout).performClick();
        VideoPlayerActivity player = follow(detail, VideoPlayerActivity.class);
        VideoView video = player.findViewById(R.id.videoPlayer);
        // The player's path is set only after some settles, so the loop settles up to 100 times
        // until a path appears.
        for (int i = 0; i < 100 && shadowOf(video).getVideoPath() == null; i++) {
            settle();
        }
        // With no ad in this flow, the first path is the content file itself.
        assertEquals("http://localhost:8089/media/201.mp4", shadowOf(video).getVideoPath());
    }

    @Test
    public void a5_theVideoPlaysOnAfterThePlayerComesBack() throws Exception {
        ContentDetailActivity detail = openFromCover(VIDEO);
        shown(detail).getView().findViewById(R.id.video_detail_thumbnail_layout).performClick();
        // The player is kept as a controller so it can be paused and resumed.
        ActivityController<VideoPlayerActivity> player = Robolectric.buildActivity(VideoPlayerActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup();
        VideoView video = player.get().findViewById(R.id.videoPlayer);
        for (int i = 0; i < 100 && shadowOf(video).getVideoPath() == null; i++) {
            settle();
        }
        assertTrue(video.isPlaying());
        // A pause and resume while the video plays leaves it playing.
        player.pause().resume();
        assertTrue(video.isPlaying());

        // Once the user has paused it, a pause and resume leaves it paused.
        video.pause();
        player.pause().resume();
        assertFalse(video.isPlaying());
    }

    @Test
    public void a5_adsPlayBeforeAndAfterTheContent() throws Exception {
        // A bare Activity hosts the view and controller, so the ad order is tested without the
        // detail screens.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VideoPlayerView video = new VideoPlayerView(activity, null);
        VideoPlayerController controller = new VideoPlayerController(activity, video, null);
        controller.setContentVideo(mServer.url() + "media/201.mp4");
        controller.play(mServer.url() + "ads/preroll.xml", mServer.url() + "ads/postroll.xml");
        List<String> played = new ArrayList<>();
        // Each new path is recorded once and completed by hand to move on; isPlayingAd must be
        // true for any path other than the content file 201.
        for (int i = 0; i < 100 && played.size() < 3; i++) {
            settle();
            String path = shadowOf(video).getVideoPath();
            if (path != null && (played.isEmpty() || !played.get(played.size() - 1).equals(path))) {
                played.add(path);
                assertEquals(!path.contains("201"), controller.isPlayingAd());
                shadowOf(video).getOnCompletionListener().onCompletion(null);
            }
        }
        // Preroll, then the content, then postroll.
        assertEquals(List.of("http://localhost:8089/media/preroll.mp4", mServer.url() + "media/201.mp4",
                "http://localhost:8089/media/postroll.mp4"), played);
    }

    @Test
    public void a6_galleryDetailAndPhotoViewer() throws Exception {
        ContentDetailActivity detail = openFromCover(GALLERY);
        ContentDetailFragment<?> gallery = shown(detail);
        assertTrue(gallery instanceof PhotoGalleryDetailFragment);
        List<String> texts = texts(gallery.getView(), new ArrayList<>());
        assertTrue(texts.toString(), texts.contains("Lluvia y viento en toda la provincia.")
                && texts.contains("El agua cubrió varias calles del centro."));

        // The photo viewer is reached from the article's related photos, not from the gallery
        // detail.
        ContentDetailActivity article = openFromCover(ARTICLE);
        shown(article).getView().findViewById(R.id.related_photos)
                .findViewById(R.id.photogallery_thumbnail_view).performClick();
        PhotoViewActivity viewer = follow(article, PhotoViewActivity.class);
        List<String> screen = texts(viewer.getWindow().getDecorView(), new ArrayList<>());
        // 1 de 1 is the viewer's counter for a single photo, shown with that photo's text.
        assertTrue(screen.toString(), screen.contains("1 de 1") && screen.contains("Calles inundadas"));
    }

    @Test
    public void a7_horoscopeFromTheDrawerShowsToday() throws Exception {
        cover(null);
        // The drawer's menu is inside navigation_menu_content_frame; tapping Horóscopo puts
        // today's horoscope in content_frame.
        tap(mCover.findViewById(R.id.navigation_menu_content_frame), "Horóscopo");
        View frame = mCover.findViewById(R.id.content_frame);
        assertTrue(texts(frame, new ArrayList<>()).toString(),
                findText(frame, "Predicción de hoy para Aries: buen momento para los proyectos.") != null);
    }

    @Test
    public void a7_horoscopeSectionShowsTheDayItNames() throws Exception {
        // Each pair holds the day id passed to CoverActivity.from and the Spanish word the page
        // uses for that day.
        for (String[] day : new String[][] {{"yesterday", "ayer"}, {"tomorrow", "mañana"}}) {
            cover(CoverActivity.from(RuntimeEnvironment.getApplication(), day[0],
                    ContentCollectionType.HOROSCOPE_SECTION, "Horóscopo"));
            View frame = mCover.findViewById(R.id.content_frame);
            assertNotNull(day[0], findText(frame, "Predicción de " + day[1] + " para Tauro: buen momento para los proyectos."));
        }
    }

    @Test
    public void a8_favoriteFromDetailListedSwipedAndUndone() throws Exception {
        ContentDetailActivity detail = openFromCover(ARTICLE);
        // clickMenuItem runs the detail's menu action without opening the menu.
        shadowOf(detail).clickMenuItem(R.id.action_toggle_favorite);
        settle();
        assertTrue(shown(detail).getLoadedContent().isFavorite());

        // The favorites screen is a cover built for FixedSectionType.FAVORITES.
        cover(CoverActivity.from(RuntimeEnvironment.getApplication(), FixedSectionType.FAVORITES));
        RecyclerView list = coverList();
        assertNotNull(findText(list, ARTICLE));
        FavoriteCollectionAdapter adapter = (FavoriteCollectionAdapter) list.getAdapter();
        CustomApplication app = (CustomApplication) RuntimeEnvironment.getApplication();

        // A swipe removes the favorite from the store at once and shows an undo row; tapping its
        // text restores it.
        adapter.swipe(0);
        settle();
        // 101 is the article's id, the same one that appears in its share link.
        assertFalse(app.getFavoriteManager().isFavoriteById("101"));
        tap(list, "Eliminar · Deshacer");
        assertTrue(app.getFavoriteManager().isFavoriteById("101"));

        // Swiped again and left for four seconds of looper time, the row goes for good: the list
        // is empty, the empty view shows and the store holds no favorite.
        adapter.swipe(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        settle();
        assertEquals(0, adapter.getItemCount());
        assertEquals(View.VISIBLE, mCover.findViewById(R.id.empty_view).getVisibility());
        assertFalse(app.getFavoriteManager().isFavoriteById("101"));
    }

    @Test
    public void a8_favoriteStateFollowsTheContentIntoNewDetails() throws Exception {
        ContentDetailActivity detail = openFromCover(ARTICLE);
        shadowOf(detail).clickMenuItem(R.id.action_toggle_favorite);
        settle();
        // A new detail for the same article reads its favorite state from the store.
        ContentDetailFragment<?> again = shown(openFromCover(ARTICLE));
        assertTrue(again.getLoadedContent().isFavorite());
        // Toggling again on the first detail's menu clears it for later details too.
        shadowOf(detail).clickMenuItem(R.id.action_toggle_favorite);
        settle();
        assertFalse(shown(openFromCover(ARTICLE)).getLoadedContent().isFavorite());
    }

    @Test
    public void a9_shareOffersTitleAndLink() throws Exception {
        ContentDetailActivity detail = openFromCover(ARTICLE);
        shadowOf(detail).clickMenuItem(R.id.action_share_content);
        // Share starts a chooser that wraps an ACTION_SEND whose text holds the article's link
        // path.
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT), send.getStringExtra(Intent.EXTRA_TEXT).contains("/noticia/101/"));
    }

    @Test
    public void a9_aPageThatFailedToLoadSharesNothing() throws Exception {
        ContentDetailActivity detail = openFromCover("La ciudad estrena un nuevo carril bici");
        // A page with no loaded content starts nothing when shared.
        shadowOf(detail).clickMenuItem(R.id.action_share_content);
        assertNull(shadowOf(detail).getNextStartedActivity());
    }
}
