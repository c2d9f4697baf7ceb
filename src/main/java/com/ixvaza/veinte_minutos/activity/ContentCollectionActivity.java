/*
 * Shows one content collection identified by the id, title and type passed as intent extras. The
 * two from factories build that intent from a navigation menu item or a collection. onCreate reads
 * the extras, inflates and binds the layout, then sets the toolbar title. On first creation only,
 * it adds the navigation menu and the collection fragment; after recreation the fragment manager
 * restores both. Both bus handlers are redeclared with @Subscribe and simply delegate to the base
 * class.
 */
package com.ixvaza.veinte_minutos.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.ixvaza.veinte_minutos.R;
import com.ixvaza.veinte_minutos.core.ContentCollection;
import com.ixvaza.veinte_minutos.core.ContentCollectionType;
import com.ixvaza.veinte_minutos.core.NavigationMenuItem;
import com.ixvaza.veinte_minutos.event.FixedSectionClickedEvent;
import com.ixvaza.veinte_minutos.event.NavigationMenuItemClickedEvent;
import com.ixvaza.veinte_minutos.fragment.ContentCollectionFragment;

import com.squareup.otto.Subscribe;

public class ContentCollectionActivity extends BaseNavigationUpActivity {

  private static final String TAG = "CntntCollectionAct";

  /**
   * The three extra keys, written by newIntent and read by loadExtras, must stay in sync between
   * the two.
   */
  private static final String EXTRA_CONTENT_COLLECTION_ID = "contentCollectionId";
  private static final String EXTRA_CONTENT_COLLECTION_TITLE = "contentCollectionTitle";
  private static final String EXTRA_CONTENT_COLLECTION_TYPE = "contentCollectionType";

  private String mCollectionId;
  private String mCollectionTitle;
  private ContentCollectionType mType;

  /**
   * The menu item's type is converted to its collection type, so the item must have a non-null
   * type.
   */
  public static Intent from(Context context, NavigationMenuItem navigationMenuItem) {
    return newIntent(context, navigationMenuItem.getId(), navigationMenuItem.getTitle(), navigationMenuItem.getType().getCollectionType());
  }

  /**
   * Assumes the intent carries extras. A launch not built by newIntent would fail here on a null
   * bundle.
   */
  private void loadExtras() {
    Intent i = getIntent();
    Bundle extras = i.getExtras();
    mCollectionId = extras.getString(EXTRA_CONTENT_COLLECTION_ID);
    mCollectionTitle = extras.getString(EXTRA_CONTENT_COLLECTION_TITLE);
    mType = (ContentCollectionType) extras.getSerializable(EXTRA_CONTENT_COLLECTION_TYPE);
  }

  private static Intent newIntent(Context context, String contentCollectionId,
                                  String contentCollectionTitle, ContentCollectionType contentCollectionType) {

    // getCode() is called while building this string, so a null collection type throws before the
    // intent is created.
    String log = "Creating new intent to start activity. content collectin id: " + contentCollectionId + " title: " + contentCollectionTitle + " type: " + contentCollectionType.getCode();

    Intent intent = new Intent(context, ContentCollectionActivity.class);
    intent.putExtra(EXTRA_CONTENT_COLLECTION_ID, contentCollectionId);
    intent.putExtra(EXTRA_CONTENT_COLLECTION_TITLE, contentCollectionTitle);
    intent.putExtra(EXTRA_CONTENT_COLLECTION_TYPE, contentCollectionType);

    // FLAG_ACTIVITY_CLEAR_TOP: if this activity is already in the task, the activities above it
    // are cleared instead of stacking another copy on top.
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Extras are read first because the title is needed by initializeToolbar below.
    loadExtras();
    setContentView(R.layout.activity_content_collection);
    // Binding must happen before initializeToolbar, which uses mToolbar.
    ButterKnife.bind(this);
    initializeToolbar(mCollectionTitle);

    // Skipped on recreation so restored fragments are not replaced by duplicates.
    if (savedInstanceState == null) {
      replaceNavigationMenuFrame();
      replaceContentFrame(ContentCollectionFragment.newInstance(mType, mCollectionId));
    }
  }

  @Override
  @Subscribe
  public void onFixedSectionClickedEvent(FixedSectionClickedEvent fixedSectionClickedEvent) {
    super.onFixedSectionClickedEvent(fixedSectionClickedEvent);
  }

  @Override
  @Subscribe
  public void onNavigationMenuItemClicked(NavigationMenuItemClickedEvent navigationMenuItemClickedEvent) {
    super.onNavigationMenuItemClicked(navigationMenuItemClickedEvent);
  }

  /**
   * Unlike the menu-item overload, the type is taken from the collection as is.
   */
  public static Intent from(Context context, ContentCollection contentCollection) {
    return newIntent(context, contentCollection.getId(), contentCollection.getTitle(), contentCollection.getType());
  }
}
