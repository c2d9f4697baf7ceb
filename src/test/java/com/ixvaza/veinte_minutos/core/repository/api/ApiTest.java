/*
 * Runs the API repositories and Api end to end against an in-process HttpServer. Its handler
 * records the last request's method, query and body, then replies from a per-path table of status
 * and body. Each test fills that table through answer, calls a repository or Api directly, and
 * checks both the parsed result and the signed request the server saw. A new server on a free
 * loopback port is started before each test and stopped after it.
 */
package com.ixvaza.veinte_minutos.core.repository.api;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ixvaza.veinte_minutos.CoreApplication;
import com.ixvaza.veinte_minutos.core.CommentCollection;
import com.ixvaza.veinte_minutos.core.ContentCollectionType;
import com.ixvaza.veinte_minutos.core.ContentType;
import com.ixvaza.veinte_minutos.core.DeepLink;
import com.ixvaza.veinte_minutos.core.Environment;
import com.ixvaza.veinte_minutos.core.Section;
import com.ixvaza.veinte_minutos.core.User;
import com.ixvaza.veinte_minutos.core.exception.LoginException;
import com.ixvaza.veinte_minutos.core.helper.CryptographyHelper;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Signed requests through Api and ApiResponseParser, against a small HTTP server on an ephemeral
 * localhost port that answers each path with a fixed status and body.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CoreApplication.class)
public class ApiTest {

    /**
     * Envelope of a successful answer: String.format puts the data JSON in place of %s, and the
     * handler turns the single quotes into double quotes before sending.
     */
    private static final String OK = "{'status':{'code':'ok'},'data':%s}";

    private HttpServer server;
    private String prefix;
    /**
     * Keyed by the full request path, with the /api/ prefix and trailing slash; each value holds
     * an Integer status and a String body.
     */
    private final Map<String, Object[]> answers = new HashMap<>();
    private String lastMethod;
    private String lastQuery;
    private String lastBody;

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system pick a free port, and a backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Handles every path under /api/ and writes the last* fields, which the test reads after
        // the call has returned.
        server.createContext("/api/", exchange -> {
            lastMethod = exchange.getRequestMethod();
            lastQuery = exchange.getRequestURI().getQuery();
            // The body is read in full even for GET, so a POST form can be compared as one string.
            lastBody = new String(exchange.getRequestBody().readAllBytes(), UTF_8);
            // A path with no answer gets a 404 with an empty body.
            Object[] answer = answers.getOrDefault(exchange.getRequestURI().getPath(), new Object[] { 404, "" });
            // Every single quote becomes a double quote to make the fixtures JSON, so fixture text
            // must not contain an apostrophe.
            byte[] body = ((String) answer[1]).replace('\'', '"').getBytes(UTF_8);
            // HttpServer takes -1 to mean no body; a length of 0 would instead mean a chunked
            // body.
            exchange.sendResponseHeaders((Integer) answer[0], body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // The prefix ends in /api/, so repositories append paths such as section/ that match the
        // keys answer stores.
        prefix = "http://localhost:" + server.getAddress().getPort() + "/api/";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Paths are given without the /api/ prefix, which is added here to match what getPath returns.
     */
    private void answer(String path, int status, String body) {
        answers.put("/api/" + path, new Object[] { status, body });
    }

    @Test
    public void getSendsSignedQueryAndParsesTheSection() {
        answer("section/", 200, String.format(OK, "{'id':7,'method':'section','permalink':'/s',"
                + "'title':'Home','items':[]}"));
        // Built with the server's prefix, so findSectionById requests prefix + section/ and meets
        // the answer above.
        Section section = new ApiContentCollectionRepository(Environment.DEV, "KEY", "SECRET", prefix)
                .findSectionById("7");

        assertEquals("Home", section.getTitle());
        assertEquals("GET", lastMethod);
        // Values hashed in key order (contentType, id) between the key and the secret.
        assertEquals("id=7&contentType=article&apiKey=KEY&signature="
                + CryptographyHelper.md5("KEYsectionarticle7SECRET"), lastQuery);
    }

    @Test
    public void postSendsSignedFormAndKoStatusCarriesTheServerMessage() throws LoginException {
        ApiRemoteUserRepository users = new ApiRemoteUserRepository(Environment.DEV, "KEY", "SECRET", prefix);
        answer("user/login/", 200, String.format(OK, "{'sessionToken':'tok','user':{'id':3,"
                + "'name':'ana','firstName':'Ana','lastName':'Ruiz','avatar':'a.png'}}"));
        User user = users.findByUserNameAndPassword("ana", "p w");

        assertEquals("3", user.getId());
        assertEquals("tok", user.getSessionToken());
        assertEquals("POST", lastMethod);
        // The form sends the password percent-encoded as p%20w, while the signature hashes it as
        // p+w and hashes the values in key order, pass before user.
        assertEquals("user=ana&pass=p%20w&apiKey=KEY&signature="
                + CryptographyHelper.md5("KEYuser/loginp+wanaSECRET"), lastBody);

        // A KO status arrives with HTTP 200, so the error comes from the JSON status and not from
        // the HTTP code.
        answer("user/login/", 200, "{'status':{'code':'ko','errorCode':'E1','errorMessage':'Wrong password'}}");
        // Api is called directly to see the raw response type and error code behind the
        // LoginException checked below.
        ApiResponse response = new Api(Environment.DEV, "KEY", "SECRET")
                .executePost(new ApiRequest().url(prefix + "user/login/").methodName("user/login"));
        assertEquals(ApiResponseType.SERVER_ERROR, response.getType());
        assertEquals(ApiResponseCode.KO, response.getCode());
        assertEquals("E1", response.getErrorCode());
        try {
            users.findByUserNameAndPassword("ana", "bad");
            fail("a KO answer must not log in");
        } catch (LoginException expected) {
            assertEquals("Wrong password", expected.getMessage());
        }
    }

    @Test
    public void failedExchangesGiveServerOrInternalErrorsAndNoContent() throws IOException {
        Api api = new Api(Environment.DEV, "KEY", "SECRET");
        // The 500 gives SERVER_ERROR even though its body is a valid OK envelope, and the
        // repository then returns null.
        answer("section/", 500, String.format(OK, "{}"));
        assertEquals(ApiResponseType.SERVER_ERROR,
                api.execute(new ApiRequest().url(prefix + "section/").methodName("section")).getType());
        assertNull(new ApiContentCollectionRepository(Environment.DEV, "KEY", "SECRET", prefix)
                .findSectionById("7"));

        // A 200 body with no status object counts as INTERNAL_ERROR, not as a server error.
        answer("navigation/", 200, "{'data':[]}");
        assertEquals(ApiResponseType.INTERNAL_ERROR,
                api.execute(new ApiRequest().url(prefix + "navigation/").methodName("navigation")).getType());
        // A body that is not JSON makes the menu repository return null instead of throwing.
        answer("navigation/", 200, "<html>");
        assertNull(new ApiNavigationMenuRepository(Environment.DEV, "KEY", "SECRET", prefix).findAll());

        // A malformed URL also gives INTERNAL_ERROR.
        assertEquals(ApiResponseType.INTERNAL_ERROR,
                api.execute(new ApiRequest().url("not a url").methodName("x")).getType());

        // Binding port 0 and then closing the socket gives a port with nothing listening, so the
        // POST below cannot connect.
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        ApiResponse unreachable = api.executePost(new ApiRequest()
                .url("http://localhost:" + closedPort + "/api/user/login/").methodName("user/login"));
        // Failing to connect counts as SERVER_ERROR, unlike the malformed URL above.
        assertEquals(ApiResponseType.SERVER_ERROR, unreachable.getType());
        assertFalse(unreachable.isValid());
    }

    @Test
    public void navigationMenuComesAsADataArray() {
        answer("navigation/", 200, String.format(OK, "[{'contentType':'section','id':'1','title':'Home'},"
                + "{'contentType':'topic','id':'2','title':'Topic'}]"));
        // findAll keeps the order of the data array, so index 1 is the topic.
        assertEquals("Topic", new ApiNavigationMenuRepository(Environment.DEV, "KEY", "SECRET", prefix)
                .findAll().get(1).getTitle());
    }

    @Test
    public void commentsPageIsPostedAndParsedOnlyOnAnOkStatus() {
        ApiCommentRepository comments = new ApiCommentRepository(Environment.DEV, "KEY", "SECRET", prefix);
        // The comment page is answered at a path built from the content type and the id.
        answer("comment/get/article/9", 200, String.format(OK, "{'page':'1','total':2,'restrictions':{},"
                + "'items':[{'id':'c1','username':'ana','text':'a'},{'id':'c2','username':'ana','text':'b'}]}"));
        CommentCollection page = comments.getComment("9", ContentType.ARTICLE, 1);
        assertEquals(2, page.size());
        // The form begins with the article id, page and type in that order, and the key and
        // signature follow.
        assertTrue(lastBody.startsWith("articleId=9&page=1&type=article&"));

        answer("comment/get/article/9", 200, "{'status':{'code':'ko'}}");
        // Even with HTTP 200, a KO status makes getComment return null.
        assertNull(comments.getComment("9", ContentType.ARTICLE, 1));
    }

    @Test
    public void deepLinkResolvesContentOrCollectionAndRefusesUnknownTypes() {
        ApiDeepLinkRepository deepLinks = new ApiDeepLinkRepository(Environment.DEV, "KEY", "SECRET", prefix);
        answer("deeplink/", 200, String.format(OK, "{'contentType':'article','id':'9',"
                + "'method':'article','title':'Linked','pubTimestamp':1,'commentCount':0,'intro':'i',"
                + "'text':'t','commentableId':'c9','commentsOpen':true,'commentsVisible':true}"));
        DeepLink article = deepLinks.findByUrl("https://news.example/a/9");
        assertTrue(article.isArticle());
        assertEquals("Linked", article.getTitle());
        // The query carries the URL unescaped, while the signature hashes its URL-encoded form.
        assertEquals("url=https://news.example/a/9&apiKey=KEY&signature="
                + CryptographyHelper.md5("KEYdeeplinkhttps%3A%2F%2Fnews.example%2Fa%2F9SECRET"), lastQuery);

        answer("deeplink/", 200, String.format(OK, "{'contentType':'topic','id':'4',"
                + "'method':'topic','permalink':'/t','title':'Elections'}"));
        DeepLink topic = deepLinks.findByUrl("https://news.example/t/4");
        assertTrue(topic.isContentCollection());
        assertEquals(ContentCollectionType.TOPIC, topic.getContentCollection().getType());
        assertEquals("Elections", topic.getTitle());

        // A content type that is neither a content kind nor a collection gives null, and so does a
        // 404.
        answer("deeplink/", 200, String.format(OK, "{'contentType':'podcast','id':'5'}"));
        assertNull(deepLinks.findByUrl("https://news.example/p/5"));
        answer("deeplink/", 404, "");
        assertNull(deepLinks.findByUrl("https://news.example/a/9"));
    }
}
