/*
 * Exercises the app's SQLite stores for favorites, read marks, topic subscriptions and pending
 * notifications, then the helper's schema upgrade. Most managers are taken from the
 * CoreApplication that Robolectric builds, so they share one SQLiteHelper database. The read-mark
 * test wraps its own capped repository around that same database and checks the app's manager sees
 * the result. The helper is closed after each test.
 */
package com.ixvaza.veinte_minutos.core.repository.sqlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixvaza.veinte_minutos.CoreApplication;
import com.ixvaza.veinte_minutos.core.Article;
import com.ixvaza.veinte_minutos.core.Content;
import com.ixvaza.veinte_minutos.core.ContentCollection;
import com.ixvaza.veinte_minutos.core.IncomingNotification;
import com.ixvaza.veinte_minutos.core.IncomingNotificationGroup;
import com.ixvaza.veinte_minutos.core.Topic;
import com.ixvaza.veinte_minutos.core.Video;
import com.ixvaza.veinte_minutos.core.business.FavoriteManager;
import com.ixvaza.veinte_minutos.core.business.IncomingNotificationManager;
import com.ixvaza.veinte_minutos.core.business.ReadedContentManager;
import com.ixvaza.veinte_minutos.core.business.SubscriptionsManager;
import com.ixvaza.veinte_minutos.core.helper.SQLiteHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The SQLite stores, each reached as the app reaches it: CoreApplication's managers over the one
 * SQLiteHelper database.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CoreApplication.class)
public class SQLiteRepositoriesTest {

    private final CoreApplication app = (CoreApplication) RuntimeEnvironment.getApplication();

    @After
    public void closeDatabase() {
        // Closes the database the managers opened through the app's helper.
        app.getSQLiteHelper().close();
    }

    /**
     * Fills the fields the stores read back; the timestamp is 1000 plus the id length, so "a1"
     * gives 1002.
     */
    private static <T extends Content> T content(T content, String id, String title) {
        content.setId(id);
        content.setTitle(title);
        content.setThumbnail(id + ".jpg");
        content.setPublicationTimestamp(1000 + id.length());
        return content;
    }

    /**
     * Builds a notification whose group has only its id set.
     */
    private static IncomingNotification notification(String url, String title, String groupId) {
        IncomingNotification notification = new IncomingNotification();
        IncomingNotificationGroup group = new IncomingNotificationGroup();
        group.setId(groupId);
        notification.setUrl(url);
        notification.setTitle(title);
        notification.setGroup(group);
        return notification;
    }

    @Test
    public void favoritesToggleKeepFirstSaveAndListNewestFirst() {
        FavoriteManager favorites = app.getFavoriteManager();
        Article article = content(new Article(), "a1", "Article");

        // Toggling content that is not yet saved stores it and returns it marked as favorite.
        assertTrue(favorites.toggleFavorite(article).isFavorite());
        favorites.saveFavorite(content(new Video(), "v1", "Video"));
        // Saving a1 again under a new title keeps the first row, as the title check below shows.
        favorites.saveFavorite(content(new Article(), "a1", "Renamed"));

        ContentCollection all = favorites.findFavorites();
        assertEquals(2, all.size());
        // The video was saved after the article, so newest first puts it at 0.
        assertTrue(all.get(0) instanceof Video);
        assertEquals("Article", all.get(1).getTitle());
        assertEquals("a1.jpg", all.get(1).getThumbnail());
        // The thumbnail and timestamp come back as saved: a1.jpg and 1000 + 2.
        assertEquals(1002L, all.get(1).getPublicationTimestamp());

        // A second toggle removes the favorite and returns the content unmarked.
        assertFalse(favorites.toggleFavorite(article).isFavorite());
        assertFalse(favorites.isFavoriteById("a1"));
        assertTrue(favorites.isFavoriteById("v1"));
    }

    @Test
    public void readMarksStayUnderTheCapByDroppingTheOldest() throws InterruptedException {
        // A repository capped at two marks, on the app's own writable database.
        SQLiteReadedContentRepository repository = new SQLiteReadedContentRepository(
                app.getSQLiteHelper().getWritableDatabase(), 2);
        ReadedContentManager readMarks = new ReadedContentManager(repository);
        Article first = content(new Article(), "r1", "1");

        readMarks.saveReaded(first);
        Thread.sleep(5); // marks are ordered by their time in milliseconds
        readMarks.saveReaded(content(new Article(), "r2", "2"));
        readMarks.saveReaded(first); // already read: no second row, no eviction
        // Still two rows: r1 and r2.
        assertEquals(2, repository.countAll());
        Thread.sleep(5);
        // A third distinct mark goes over the cap of two, so the oldest row is removed.
        readMarks.saveReaded(content(new Article(), "r3", "3"));

        assertEquals(2, repository.countAll());
        // The app's own manager sees the same database.
        ReadedContentManager appReadMarks = app.getReadedContentManager();
        // r1 is the one removed even though it was read again after r2, so reading it again did
        // not renew its time.
        assertFalse(appReadMarks.isReaded(first));
        assertTrue(appReadMarks.isReaded(content(new Article(), "r2", "2")));
        assertTrue(appReadMarks.isReaded(content(new Article(), "r3", "3")));
    }

    @Test
    public void subscriptionsKeepOneRowPerTopicWithItsTitle() {
        SubscriptionsManager subscriptions = app.getSubscriptionsManager();
        Topic topic = new Topic();
        topic.setId("t1");
        topic.setTitle("Fútbol");
        subscriptions.saveSubscription(topic);
        Topic again = new Topic();
        again.setId("t1");
        again.setTitle("Other");
        subscriptions.saveSubscription(again);

        // Saving the same topic id again leaves one row and keeps the first title.
        assertEquals(1, subscriptions.findAll().size());
        assertEquals("Fútbol", subscriptions.findAll().get(0).getTitle());
        assertTrue(subscriptions.isSubscriptionById("t1"));
        assertFalse(subscriptions.isSubscriptionById("t2"));

        // clearTopics removes every subscription row.
        subscriptions.clearTopics();
        assertTrue(subscriptions.findAll().isEmpty());
    }

    @Test
    public void pendingNotificationsAreOnePerUrlAndCountedByGroup() {
        IncomingNotificationManager pending = app.getIncomingNotificationManager();
        pending.save(notification("u1", "Old", "g"));
        // Same URL as the first, so it takes that row's place: the group list below has two
        // entries and shows New.
        pending.save(notification("u1", "New", "g"));
        pending.save(notification("u2", "Two", "g"));
        pending.save(notification("u3", "Three", "h"));

        assertEquals(2, pending.getGroupNotifications("g").size());
        // Group g holds two notifications and shows its summary; h holds one and does not.
        assertTrue(pending.isSummaryNotificationVisible("g"));
        assertFalse(pending.isSummaryNotificationVisible("h"));
        assertEquals("New", pending.getGroupNotifications("g").get(0).getTitle());

        pending.deleteNotification("u2");
        // With u2 deleted, g is down to one and its summary is no longer visible.
        assertFalse(pending.isSummaryNotificationVisible("g"));
        // Deleting g's notifications leaves h's notification untouched.
        pending.deleteGroupNotifications("g");
        assertTrue(pending.getGroupNotifications("g").isEmpty());
        assertEquals("h", pending.getGroupNotifications("h").get(0).getGroup().getId());
    }

    @Test
    public void upgradeRebuildsOldDatabasesAndAddsNotificationsToVersion3() {
        // A version 2 database with a legacy table.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("20minutos.db"), null);
        // A legacy table that shows whether the upgrade rebuilds the database.
        old.execSQL("CREATE TABLE feeds (id TEXT)");
        old.setVersion(2);
        old.close();
        // Opening through SQLiteHelper upgrades from version 2: feeds is gone and the current
        // tables exist, so the old schema is rebuilt.
        SQLiteDatabase upgraded = new SQLiteHelper(app).getWritableDatabase();
        assertFalse(hasTable(upgraded, "feeds"));
        assertTrue(hasTable(upgraded, SQLiteFavoriteRepository.TABLE_NAME));
        assertTrue(hasTable(upgraded, SQLiteNotificationRepository.TABLE_NAME));

        // A version 3 database only lacks the notifications table.
        upgraded.execSQL("DROP TABLE " + SQLiteNotificationRepository.TABLE_NAME);
        upgraded.setVersion(3);
        upgraded.close();
        SQLiteHelper helper = new SQLiteHelper(app);
        assertTrue(hasTable(helper.getWritableDatabase(), SQLiteNotificationRepository.TABLE_NAME));
        helper.close();
    }

    private static boolean hasTable(SQLiteDatabase db, String name) {
        try (Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name=?",
                new String[] { name })) {
            // moveToFirst is true only when sqlite_master lists a table with that name.
            return cursor.moveToFirst();
        }
    }
}
