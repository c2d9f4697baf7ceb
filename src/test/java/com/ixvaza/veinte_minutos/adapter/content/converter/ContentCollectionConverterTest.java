/*
 * Checks how ContentCollectionConverter turns a section into adapter rows. On phones each content
 * takes its own row, with a native ad among them and DFP banners at TOP, RIGHT1 and BOTTOM. On big
 * tablets the standard contents are grouped into rows of three. A video section puts its first two
 * videos together in one row. section(n) builds the input: its first article is featured and the
 * rest are standard.
 */
package com.ixvaza.veinte_minutos.adapter.content.converter;

import static org.junit.Assert.assertEquals;

import com.ixvaza.veinte_minutos.adapter.content.ContentCollectionAdapterSettings;
import com.ixvaza.veinte_minutos.adapter.content.item.BaseItem;
import com.ixvaza.veinte_minutos.adapter.content.item.ContentItemType;
import com.ixvaza.veinte_minutos.adapter.content.item.ContentStandardTabletItem;
import com.ixvaza.veinte_minutos.adapter.content.item.DFPAdvertisingItem;
import com.ixvaza.veinte_minutos.adapter.content.item.NativeAdItem;
import com.ixvaza.veinte_minutos.adapter.content.item.VideoStandardItem;
import com.ixvaza.veinte_minutos.core.Article;
import com.ixvaza.veinte_minutos.core.Content;
import com.ixvaza.veinte_minutos.core.ContentLayout;
import com.ixvaza.veinte_minutos.core.DFPAdvertising;
import com.ixvaza.veinte_minutos.core.DFPAdvertisingPosition;
import com.ixvaza.veinte_minutos.core.Section;
import com.ixvaza.veinte_minutos.core.StandardItem;
import com.ixvaza.veinte_minutos.core.Video;
import com.ixvaza.veinte_minutos.core.VideoSection;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rows a section becomes on phones and tablets, and where its ad slots go. */
@RunWith(RobolectricTestRunner.class)
public class ContentCollectionConverterTest {

    /** A section of one featured and `standard` standard articles, with a native ad unit. */
    private static Section section(int standard) {
        // The loop runs i from 0 to standard inclusive, giving standard + 1 articles with ids 100
        // up to 100 + standard; section(14) gives 15 articles, ids 100 to 114, with only id 100
        // featured.
        Section section = new Section();
        section.setId("1");
        DFPAdvertising dfp = new DFPAdvertising();
        // The ad unit base and the native suffix give the converter an ad unit, so the phone rows
        // carry a native ad.
        dfp.setAdUnitBase("/0000/app/home/");
        dfp.setNativeAdUnitSuffix("native");
        section.setDFPAdvertising(dfp);
        for (int i = 0; i <= standard; i++) {
            Article article = new Article();
            article.setId(String.valueOf(100 + i));
            article.setLayout(i == 0 ? ContentLayout.FEATURED : ContentLayout.STANDARD);
            section.add(article);
        }
        return section;
    }

    /**
     * Reads the view type of one row, to keep the assertions short.
     */
    private static ContentItemType type(List<BaseItem> items, int row) {
        return items.get(row).getViewType();
    }

    @Test
    public void phoneRowsCarryBannersAndTheNativeAd() {
        List<BaseItem> items = ContentCollectionConverter.convert(section(14), new ContentCollectionAdapterSettings());

        // 15 contents, one a row, plus the native ad, RIGHT1, TOP and BOTTOM.
        assertEquals(19, items.size());
        // Row 0 is the TOP banner, row 1 the featured article and row 2 the first standard one.
        assertEquals(DFPAdvertisingPosition.TOP, ((DFPAdvertisingItem) items.get(0)).getAdvertisingPosition());
        assertEquals(ContentItemType.FEATURED_CONTENT, type(items, 1));
        assertEquals(ContentItemType.STANDARD_CONTENT, type(items, 2));
        // RIGHT1 sits at row 7 and the native ad at row 14; BOTTOM is row 18, the last of the 19.
        assertEquals(DFPAdvertisingPosition.RIGHT1, ((DFPAdvertisingItem) items.get(7)).getAdvertisingPosition());
        assertEquals(ContentItemType.NATIVE_ADVERTISING, type(items, 14));
        assertEquals(DFPAdvertisingPosition.BOTTOM, ((DFPAdvertisingItem) items.get(18)).getAdvertisingPosition());
    }

    @Test
    public void tabletRowsGroupThreeStandardContents() {
        ContentCollectionAdapterSettings bigTablet = new ContentCollectionAdapterSettings();
        // Turns on the grouping of standard contents into rows of three.
        bigTablet.setIsBigTablet(true);

        // section(7) holds one featured and seven standard articles, and 7 = 3 + 3 + 1 gives the
        // tablet rows at 2, 3 and 4.
        List<BaseItem> items = ContentCollectionConverter.convert(section(7), bigTablet);

        // TOP, the featured row, rows of 3, 3 and 1, BOTTOM; too few rows for RIGHT1.
        assertEquals(6, items.size());
        assertEquals(ContentItemType.FEATURED_CONTENT, type(items, 1));
        assertEquals(3, ((ContentStandardTabletItem) items.get(2)).getItems().size());
        assertEquals(3, ((ContentStandardTabletItem) items.get(3)).getItems().size());
        assertEquals(1, ((ContentStandardTabletItem) items.get(4)).getItems().size());
        // Row 5 is the closing banner.
        assertEquals(ContentItemType.DFP_ADVERTISING, type(items, 5));
    }

    @Test
    public void tabletAndVideoRowsLeaveNoContentOut() {
        ContentCollectionAdapterSettings bigTablet = new ContentCollectionAdapterSettings();
        bigTablet.setIsBigTablet(true);
        List<StandardItem> cells = new ArrayList<>();
        // Gathers the cells of every tablet row of section(14).
        for (BaseItem item : ContentCollectionConverter.convert(section(14), bigTablet)) {
            if (item instanceof ContentStandardTabletItem) {
                cells.addAll(((ContentStandardTabletItem) item).getItems());
            }
        }
        // The 14 standard articles, the 12th of them included, and the native ad beside them.
        assertEquals(14, cells.stream().filter(cell -> cell instanceof Content).count());
        // Exactly one native ad shares the tablet rows with the articles.
        assertEquals(1, cells.stream().filter(cell -> cell instanceof NativeAdItem).count());

        VideoSection videos = new VideoSection();
        // An empty DFPAdvertising, with no ad unit set.
        videos.setDFPAdvertising(new DFPAdvertising());
        for (int i = 0; i < 3; i++) {
            Video video = new Video();
            // String concatenation gives the ids "200", "201" and "202".
            video.setId("20" + i);
            video.setLayout(ContentLayout.STANDARD);
            videos.add(video);
        }
        // Phone settings, because the video grouping does not depend on the tablet flag.
        List<BaseItem> rows = ContentCollectionConverter.convert(videos, new ContentCollectionAdapterSettings());
        // TOP, the first two videos in one row, the last one in its own, BOTTOM.
        assertEquals(4, rows.size());
        // Row 2 holds the third video, id "202", on its own.
        assertEquals("202", ((VideoStandardItem) rows.get(2)).getContent().getId());
    }
}
