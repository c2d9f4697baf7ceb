/*
 * Feeds JSON fixtures straight to the static parsers and checks the model objects they build, with
 * no network. ContentCollectionParser reads sections and other collections and passes each item to
 * the content parsers. ContentParser.parseDetail picks the article, video or gallery parser by
 * contentType. HoroscopeParser and NavigationMenuParser cover the remaining shapes. Each test also
 * shows which missing field makes a parser return null and which bad entries are skipped instead.
 */
package com.ixvaza.veinte_minutos.core.repository.api.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ixvaza.veinte_minutos.CoreApplication;
import com.ixvaza.veinte_minutos.core.Article;
import com.ixvaza.veinte_minutos.core.ContentCollection;
import com.ixvaza.veinte_minutos.core.ContentCollectionType;
import com.ixvaza.veinte_minutos.core.ContentLayout;
import com.ixvaza.veinte_minutos.core.Horoscope;
import com.ixvaza.veinte_minutos.core.NavigationMenuItem;
import com.ixvaza.veinte_minutos.core.NavigationMenuItemType;
import com.ixvaza.veinte_minutos.core.PhotoGallery;
import com.ixvaza.veinte_minutos.core.Section;
import com.ixvaza.veinte_minutos.core.Video;
import com.ixvaza.veinte_minutos.core.repository.api.ApiResponse;

import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The news API's JSON parsers: collections, the four content kinds, horoscope and the menu.
 * Fixtures use single quotes for readability.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CoreApplication.class)
public class ContentParsersTest {

    /**
     * A list-item article whose id is a number and whose timestamp is a string, both converted by
     * the parser; the featured layout makes the intro required, as the last check of the
     * article-detail test shows.
     */
    static final String ARTICLE = "{'contentType':'article','id':11,'method':'article','title':'A',"
            + "'pubTimestamp':'1500000000','commentCount':3,'layout':'featured','intro':'I'}";
    /**
     * A list-item video with a thumbnail size and an on-demand file; the detail tests add fields
     * by replacing its closing brace.
     */
    static final String VIDEO = "{'contentType':'video','id':'12','permalink':'/v','method':'video',"
            + "'title':'V','author':'au','pubTimestamp':1,'thumbWidth':640,'thumbHeight':360,"
            + "'onDemandVideo':'od.mp4'}";
    /**
     * A gallery with no timestamp: enough as a section item, but refused as a detail.
     */
    static final String GALLERY = "{'contentType':'photogallery','id':13,'permalink':'/g',"
            + "'method':'photogallery','title':'G','author':'au'}";

    /**
     * Turns every single quote into a double quote, so fixture values must not contain
     * apostrophes.
     */
    static JSONObject json(String text) throws JSONException {
        return new JSONObject(text.replace('\'', '"'));
    }

    @Test
    public void sectionReadsParentAdsAndItemsAndDropsBadItems() throws JSONException {
        // The parent sits under the key section; it has no section of its own, so its parent comes
        // back null.
        Section section = ContentCollectionParser.parse(json("{'id':1,'method':'section',"
                + "'permalink':'/s','title':'Home','navigationActiveId':'n1',"
                + "'section':{'id':2,'method':'section','permalink':'/p','title':'Parent'},"
                + "'xiti':{'level2':'7'},'dfp':{'adUnitBase':'/net/home/','nativeAdUnit':'nat',"
                + "'targeting':[{'key':'k','value':'a'},{'key':'k','value':'b'}]},"
                + "'items':[" + ARTICLE + "," + VIDEO + "," + GALLERY
                // an article without title, and an item without contentType
                + ",{'contentType':'article','id':14,'method':'m'},{'id':15}]}"));

        assertEquals("1", section.getId());
        assertEquals("n1", section.getNavigationActiveId());
        assertEquals("Parent", section.getParentCollection().getTitle());
        assertNull(section.getParentCollection().getParentCollection());
        assertEquals("7", section.getXitiConfiguration().getXitiLevel());
        assertEquals("nat", section.getDFPAdvertising().getNativeAdUnitSuffix());
        // Two targeting entries with the same key collect into one list, in order.
        assertEquals(Arrays.asList("a", "b"), section.getDFPAdvertising().getTargetMap().get("k"));
        // The item without contentType is left out; the article without title is parsed as null.
        assertEquals(4, section.size());
        assertNull(section.get(3));
        Article article = (Article) section.get(0);
        // The numeric id 11 becomes the string "11", and the string timestamp "1500000000" becomes
        // the long 1500000000.
        assertEquals("11", article.getId());
        assertEquals(1500000000L, article.getPublicationTimestamp());
        assertEquals(ContentLayout.FEATURED, article.getLayout());
        assertEquals("I", article.getIntroText());
        // Item 1 is the video, and its thumbWidth is read as an int.
        assertEquals(640, ((Video) section.get(1)).getThumbWidth());
        assertTrue(section.get(2) instanceof PhotoGallery);

        // A section without a title is refused as a whole.
        assertNull(ContentCollectionParser.parse(json("{'id':1,'method':'m','permalink':'/s'}")));
    }

    @Test
    public void collectionDispatchesOnContentTypeAndFallsBackToSection() throws JSONException {
        String common = "'id':5,'method':'m','permalink':'/c','title':'T'";
        // The same common fields are tried under each collection contentType, and each known type
        // maps to its own enum value.
        assertEquals(ContentCollectionType.TOPIC, ContentCollectionParser.parseContentCollection(
                json("{'contentType':'topic'," + common + "}")).getType());
        assertEquals(ContentCollectionType.MONOGRAPHIC, ContentCollectionParser.parseContentCollection(
                json("{'contentType':'monographic'," + common + "}")).getType());
        assertEquals(ContentCollectionType.VIDEO_SECTION, ContentCollectionParser.parseContentCollection(
                json("{'contentType':'video-section'," + common + "}")).getType());
        // A videolist takes its items from the videos array instead of items.
        ContentCollection videoList = ContentCollectionParser.parseContentCollection(
                json("{'contentType':'videolist'," + common + ",'videos':[" + VIDEO + "]}"));
        assertEquals(ContentCollectionType.VIDEOLIST, videoList.getType());
        assertEquals("12", videoList.get(0).getId());
        // An unknown contentType is parsed as a plain section and not refused.
        assertEquals(ContentCollectionType.SECTION, ContentCollectionParser.parseContentCollection(
                json("{'contentType':'unknown'," + common + "}")).getType());
        // A null object gives null instead of throwing.
        assertNull(ContentCollectionParser.parseContentCollection(null));
        // A topic needs its title.
        assertNull(ContentCollectionParser.parseContentCollection(
                json("{'contentType':'topic','id':5,'method':'m','permalink':'/c'}")));
    }

    @Test
    public void articleDetailReadsBodyRelationsAndNeedsCommentFields() throws JSONException {
        JSONObject detail = json("{'contentType':'article','id':'21','method':'article',"
                + "'title':'A','pubTimestamp':1,'commentCount':0,'intro':'In','text':'<p>body</p>',"
                + "'commentableId':'c21','commentsOpen':true,'commentsVisible':false,"
                + "'thumbnail':'t.jpg','listThumbnail':'l.jpg',"
                + "'section':{'contentType':'topic','id':3,'method':'m','permalink':'/t','title':'Tp'},"
                + "'photos':[{'id':1,'permalink':'/p','thumbnail':'p.jpg','thumbWidth':4,'thumbHeight':3},"
                + "{'id':2,'permalink':'/p'}],"
                + "'topics':[{'id':4,'method':'m','permalink':'/t','title':'T4'}],"
                + "'videos':[" + VIDEO.replace("}", ",'commentableId':'c','commentsOpen':false,"
                + "'commentsVisible':true}") + "],"
                + "'photogalleries':[" + GALLERY.replace("}", ",'pubTimestamp':2}") + "]}");
        // parseDetail picks the article parser from contentType article and returns a Content,
        // hence the cast.
        Article article = (Article) ContentParser.parseDetail(detail);

        assertEquals("In", article.getIntroText());
        assertEquals("<p>body</p>", article.getText());
        assertEquals("c21", article.getCommentableId());
        assertTrue(article.isCommentsOpen());
        assertFalse(article.isCommentsVisible());
        // Both thumbnail and listThumbnail are present, and getThumbnail returns the list one.
        assertEquals("l.jpg", article.getThumbnail());
        // The section key may hold any collection type; here it is a topic.
        assertEquals(ContentCollectionType.TOPIC, article.getParentCollection().getType());
        // The photo without a size is dropped.
        assertEquals(1, article.getPhotos().size());
        assertEquals("T4", article.getRelatedTopics().get(0).getTitle());
        assertEquals("od.mp4", article.getRelatedVideos().get(0).getOnDemandVideo());
        // Galleries come from the photogalleries key and are read back through
        // getRelatedPhotoGalleriesSection.
        assertEquals("13", article.getRelatedPhotoGalleriesSection().get(0).getId());

        // Without "text" (or the comment flags) the detail is refused.
        detail.remove("text");
        assertNull(ArticleParser.parseDetail(detail));
        // A featured list item needs its intro.
        assertNull(ArticleParser.parse(json(ARTICLE.replace(",'intro':'I'", ""))));
    }

    @Test
    public void videoAndGalleryDetailsDifferOnRequiredCommentFields() throws JSONException {
        // The video detail adds a streaming URL, a xiti block and a nested featured article to
        // VIDEO.
        JSONObject video = json(VIDEO.replace("}", ",'text':'tx','commentableId':'cv',"
                + "'commentsOpen':true,'commentsVisible':true,'streamingVideo':'live.m3u8',"
                + "'xiti':{'level2':'9'},'featuredItem':" + ARTICLE + "}"));
        Video parsed = (Video) ContentParser.parseDetail(video);
        assertEquals("live.m3u8", parsed.getStreamingVideo());
        assertEquals("9", parsed.getXitiConfiguration().getXitiLevel());
        // The featured item is parsed as an article, so its numeric id reads back as "11".
        assertEquals("11", parsed.getFeaturedItem().getId());
        video.remove("commentableId");
        // Unlike a gallery, a video detail without commentableId is refused.
        assertNull(VideoParser.parseDetail(video));

        // A gallery defaults its comment fields but needs its timestamp.
        JSONObject gallery = json(GALLERY.replace("}", ",'pubTimestamp':7,'photos':["
                + "{'id':1,'permalink':'/p','thumbnail':'p.jpg','thumbWidth':4,'thumbHeight':3}]}"));
        PhotoGallery parsedGallery = (PhotoGallery) ContentParser.parseDetail(gallery);
        assertEquals(7L, parsedGallery.getPublicationTimestamp());
        assertEquals("p.jpg", parsedGallery.getPhotos().get(0).getThumbnail());
        // commentsOpen is absent from the fixture and defaults to false.
        assertFalse(parsedGallery.isCommentsOpen());
        gallery.remove("pubTimestamp");
        assertNull(PhotoGalleryParser.parseDetail(gallery));
    }

    @Test
    public void horoscopeReadsPredictionsInOrder() throws JSONException {
        // The predictions array mixes objects with a bare number, and signId comes once as a
        // number and once as a string.
        Horoscope horoscope = HoroscopeParser.parse(json("{'id':'today','permalink':'/h',"
                + "'method':'horoscope','predictions':[{'signId':1,'signCode':'aries',"
                + "'signName':'Aries','permalink':'/a','text':'Good'},7,{'signId':'2',"
                + "'signCode':'taurus','signName':'Taurus','permalink':'/t','text':'Bad'}],"
                + "'dfp':{'adUnitBase':'/h/'}}"));
        assertEquals("today", horoscope.getId());
        // The non-object entry is skipped.
        assertEquals(2, horoscope.getPredictions().size());
        assertEquals("Aries", horoscope.getPredictions().get(0).getName());
        // The string signId "2" is read as the int 2.
        assertEquals(2, horoscope.getPredictions().get(1).getId());
        assertEquals("/h/", horoscope.getDFPAdvertising().getAdUnitBase());
        // A null object gives null instead of throwing.
        assertNull(HoroscopeParser.parse(null));
    }

    @Test
    public void navigationMenuNestsChildrenAndSkipsBadEntries() throws JSONException {
        // The first entry has two children, one of them without a title; the second top-level
        // entry has no contentType.
        JSONArray menu = new JSONArray(("[{'contentType':'section','id':'1','title':'Home',"
                + "'mainColor':'#f00','children':[{'contentType':'topic','id':'2','title':'Sub'},"
                + "{'contentType':'topic','id':'3'}]},{'id':'4','title':'No type'},"
                + "{'contentType':'videolist','id':'5','title':'Videos'}]").replace('\'', '"'));
        // The parser reads its array from the data of an ApiResponse.
        List<NavigationMenuItem> items = NavigationMenuParser.parse(new ApiResponse().data(menu));

        // The entry without contentType is dropped, leaving the section and the videolist.
        assertEquals(2, items.size());
        assertEquals(NavigationMenuItemType.SECTION, items.get(0).getType());
        assertEquals("#f00", items.get(0).getMainColor());
        // The child without a title is dropped too, so only Sub remains.
        assertEquals(1, items.get(0).getChildren().size());
        assertEquals("Sub", items.get(0).getChildren().get(0).getTitle());
        // Menu contentType videolist maps to VIDEO_LIST.
        assertEquals(NavigationMenuItemType.VIDEO_LIST, items.get(1).getType());
    }
}
