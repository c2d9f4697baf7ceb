package standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ixvaza.veinte_minutos.CoreApplication;
import com.ixvaza.veinte_minutos.core.AppConfiguration;
import com.ixvaza.veinte_minutos.core.CommentCollection;
import com.ixvaza.veinte_minutos.core.ContentType;
import com.ixvaza.veinte_minutos.core.Environment;
import com.ixvaza.veinte_minutos.core.Topic;
import com.ixvaza.veinte_minutos.core.User;
import com.ixvaza.veinte_minutos.core.exception.LoginException;
import com.ixvaza.veinte_minutos.core.repository.api.ApiCommentRepository;
import com.ixvaza.veinte_minutos.core.repository.api.ApiConfigurationRepository;
import com.ixvaza.veinte_minutos.core.repository.api.ApiRemoteUserRepository;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The rules of program A's write requests on the stand-in server (sessions, comment pages,
 * configuration per device), through the app's own repositories and the content folder.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CoreApplication.class)
public class StandInBackendTest {

    private final StandInServer server = StandInServer.start(new File("stubs/content"), 0);
    private final String prefix = server.url() + "api/";
    private final ApiRemoteUserRepository users = new ApiRemoteUserRepository(Environment.DEV, "K", "S", prefix);

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aSessionLastsFromLoginToLogout() throws Exception {
        User user = users.findByUserNameAndPassword("lector", "lector123");
        assertEquals("Ana", users.check(user).getFirstName());
        assertTrue(users.logout(user));
        assertNull(users.check(user));
        assertFalse(users.logout(user));
        try {
            users.findByUserNameAndPassword("lector", "wrong");
            throw new AssertionError("logged in with a wrong password");
        } catch (LoginException expected) {
            assertEquals("Wrong user or password", expected.getMessage());
        }
    }

    @Test
    public void commentsComeNewestFirstInPagesOfTen() throws Exception {
        ApiCommentRepository comments = new ApiCommentRepository(Environment.DEV, "K", "S", prefix);
        User user = users.findByUserNameAndPassword("lector", "lector123");
        for (int i = 1; i <= 10; i++) {
            assertTrue(comments.addComment(user.getSessionToken(), user.getId(), "article", "c" + i, "101"));
        }
        assertTrue(comments.addComment("", "", "article", "anonymous one", "101"));
        assertFalse(comments.addComment("not-a-session", user.getId(), "article", "x", "101"));

        CommentCollection first = comments.getComment("101", ContentType.ARTICLE, 0);
        assertEquals(2, first.getTotalPages());
        assertEquals(10, first.size());
        assertEquals("anonymous one", first.get("1010").getBodyHtml());
        assertEquals("anonymous", first.get("1010").getAuthorId());
        // 3 comments of the content folder and 11 new ones: the oldest 4 on the second page.
        CommentCollection second = comments.getComment("101", ContentType.ARTICLE, 1);
        assertEquals(4, second.size());
        assertEquals("Ya era hora.", second.get("1").getBodyHtml());
        assertEquals("lector", second.get("1000").getAuthorId());
    }

    @Test
    public void eachDeviceKeepsTheConfigurationItSaved() {
        ApiConfigurationRepository configurations = new ApiConfigurationRepository(Environment.DEV, "K", "S", prefix);
        AppConfiguration configuration = configurations.findById("device-1");
        assertTrue(configuration.getTopics().isEmpty());
        Topic topic = new Topic();
        topic.setId("40");
        topic.setTitle("Clima");
        configuration.add(topic);
        configuration.setBreakingNewsEnabled(false);
        configurations.save("device-1", configuration);

        AppConfiguration saved = configurations.findById("device-1");
        assertEquals("Clima", saved.getTopics().get(0).getTitle());
        assertFalse(saved.isBreakingNewsEnabled());
        assertTrue(configurations.findById("device-2").getTopics().isEmpty());
    }
}
