/*
 * Checks three parsers against hand-written inputs. ContentCommentsParser reads a comments page,
 * AppConfigurationParser reads and writes a device's notification configuration, and
 * IncomingNotificationParser reads push message data from both of the RemoteMessage types the app
 * receives. It also covers how each parser handles missing or broken fields: a null result, an
 * empty list or a default value.
 */
package com.ixvaza.veinte_minutos.core.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.firebase.messaging.RemoteMessage;
import com.ixvaza.veinte_minutos.CoreApplication;
import com.ixvaza.veinte_minutos.core.AppConfiguration;
import com.ixvaza.veinte_minutos.core.Comment;
import com.ixvaza.veinte_minutos.core.CommentCollection;
import com.ixvaza.veinte_minutos.core.IncomingNotification;
import com.ixvaza.veinte_minutos.core.Topic;
import com.ixvaza.veinte_minutos.core.repository.api.ApiResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Comments pages, the notification configuration and incoming push messages.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CoreApplication.class)
public class CoreParsersTest {

    /**
     * Lets the tests write JSON with single quotes. Each ' becomes ", with no escaping, so the
     * texts must not contain apostrophes.
     */
    private static String quoted(String text) {
        return text.replace('\'', '"');
    }

    @Test
    public void commentsPageKeepsEveryCommentOfOneUserNewestFirst() {
        // Three comments, two of them from the same user, arriving in timestamp order 100, 300,
        // 200.
        CommentCollection comments = ContentCommentsParser.parsePage(quoted("{'page':'0','total':3,"
                + "'restrictions':{},'items':["
                + "{'id':'c1','username':'ana','urlImage':'ana.png','text':'first','timestamp':100},"
                + "{'id':'c2','username':'ana','urlImage':'ana.png','text':'second','timestamp':300},"
                + "{'id':'c3','username':'bob','text':'other','timestamp':200}]}"));

        // The number of pages comes from the page's total field, here 3.
        assertEquals(3, comments.getTotalPages());
        assertEquals(3, comments.size());
        List<Comment> list = comments.getCommentsAsList();
        // Sorting newest first gives timestamps 300, 200, 100, so the order is "second", c3,
        // "first".
        assertEquals("second", list.get(0).getBodyHtml());
        assertEquals("c3", list.get(1).getId());
        assertEquals("first", list.get(2).getBodyHtml());
        // The avatar comes from urlImage and the display name from username; bob's comment has no
        // urlImage and still parses.
        assertEquals("ana.png", list.get(2).getAuthor().getAvatar());
        assertEquals("bob", list.get(1).getAuthor().getDisplayName());

        // Without the restrictions object, or with a broken body, there is no page.
        assertNull(ContentCommentsParser.parsePage("{\"items\":[]}"));
        // Input that is not JSON returns null rather than throwing.
        assertNull(ContentCommentsParser.parseInit("not json"));
    }

    @Test
    public void appConfigurationRoundTripsAndKeepsFlagsWhenTopicsAreMissing() throws JSONException {
        // The configuration is nested as device.configuration inside the response data.
        JSONObject device = new JSONObject().put("device", new JSONObject().put("configuration",
                new JSONObject(quoted("{'notificationsEnabled':true,'breakingNewsEnabled':false,"
                        + "'subscribedTopics':[{'id':'t1','title':'Uno'},{'id':'t2','title':'Dos'}]}"))));
        // Both flags are read, and the topics keep the order they had in the array.
        AppConfiguration configuration = AppConfigurationParser.parse(new ApiResponse().data(device));
        assertTrue(configuration.isNotificationsEnabled());
        assertFalse(configuration.isBreakingNewsEnabled());
        assertEquals("Dos", configuration.getTopics().get(1).getTitle());

        Topic topic = new Topic();
        topic.setId("t3");
        topic.setTitle("Tres");
        // A topic added locally must survive toJson and a second parse, and come out last of the
        // three.
        configuration.add(topic);
        JSONObject written = AppConfigurationParser.toJson(configuration);
        AppConfiguration reread = AppConfigurationParser.parse(new ApiResponse().data(
                new JSONObject().put("device", new JSONObject().put("configuration", written))));
        assertEquals(3, reread.getTopics().size());
        assertEquals("t3", reread.getTopics().get(2).getId());

        // With subscribedTopics removed, the flags still parse and the topics become an empty list
        // rather than null.
        written.remove("subscribedTopics");
        AppConfiguration partial = AppConfigurationParser.parse(new ApiResponse().data(
                new JSONObject().put("device", new JSONObject().put("configuration", written))));
        assertTrue(partial.isNotificationsEnabled());
        assertTrue(partial.getTopics().isEmpty());
        // A response with no device object returns no configuration.
        assertNull(AppConfigurationParser.parse(new ApiResponse().data(new JSONObject())));
    }

    @Test
    public void pushMessageReadsTypesGroupAndFallsBackToDefaultTitle() {
        // The default title passed here is used only when the message carries no title of its own.
        IncomingNotification notification = IncomingNotificationParser.parse(
                new RemoteMessage.Builder("app").addData("title", "Breaking")
                        .addData("url", "https://news.example/a/1").addData("contentType", "article")
                        .addData("group", quoted("{'id':'g1','contentType':'section','title':'Home'}"))
                        .build(), "Default");
        assertEquals("Breaking", notification.getTitle());
        assertEquals("https://news.example/a/1", notification.getUrl());
        assertTrue(notification.isContent());
        assertEquals("g1", notification.getGroup().getId());
        assertEquals("Home", notification.getGroup().getTitle());
        // A group with no url field gives an empty string, not null.
        assertEquals("", notification.getGroup().getUrl());

        // A collection link, a broken group and no title (Huawei push takes the same path).
        Map<String, String> data = new HashMap<>();
        // A topic link counts as a collection, so isContent is false.
        data.put("contentType", "topic");
        data.put("group", "{broken");
        // The second message type goes through the same parse: the broken group JSON gives a null
        // group instead of an exception, and the missing title falls back to the default.
        IncomingNotification hms = IncomingNotificationParser.parse(
                new com.huawei.hms.push.RemoteMessage(data), "Default");
        assertFalse(hms.isContent());
        assertNull(hms.getGroup());
        assertEquals("Default", hms.getTitle());
    }
}
