/*
 * Keeps favourite content in one SQLite table and rebuilds each row as a Content subclass when
 * read. save inserts only when findById finds no row with that id, so saving an item twice leaves
 * a single row. Both findById and findAll go through readContent, which picks the subclass from
 * the stored type code and fills id, title, thumbnail and timestamp.
 */
package com.ixvaza.veinte_minutos.core.repository.sqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixvaza.veinte_minutos.core.Article;
import com.ixvaza.veinte_minutos.core.Content;
import com.ixvaza.veinte_minutos.core.ContentType;
import com.ixvaza.veinte_minutos.core.Favorites;
import com.ixvaza.veinte_minutos.core.Photo;
import com.ixvaza.veinte_minutos.core.PhotoGallery;
import com.ixvaza.veinte_minutos.core.Video;
import com.ixvaza.veinte_minutos.core.repository.FavoriteRepository;

public class SQLiteFavoriteRepository extends SQLiteRepository implements
		FavoriteRepository {

	public static final String TABLE_NAME = "FAVORITE_CONTENT";
	public static final String ID_COLUMN = "Id";
	public static final String TITLE_COLUMN = "Title";
	public static final String TIMESTAMP_COLUMN = "Timestamp";
	public static final String CONTENT_TYPE_COLUMN = "ContentType";
	public static final String THUMBNAIL_URL_COLUMN = "Thumbnail";
	public static final String API_VERSION_COLUMN = "ApiVersion";

	public static final String TAG = "SQLiteFavRepository";

	public SQLiteFavoriteRepository(SQLiteDatabase db) {
		super(db);
	}

	/**
	 * Every column is TEXT, so the Long timestamp written by save is stored as its decimal text
	 * and parsed back by readContent; IF NOT EXISTS lets this run on a database that already has
	 * the table.
	 */
	public static void createTables(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ( "
				+ ID_COLUMN + " TEXT , " + TITLE_COLUMN + " TEXT , "
				+ TIMESTAMP_COLUMN + " TEXT , " + CONTENT_TYPE_COLUMN
				+ " TEXT , " + THUMBNAIL_URL_COLUMN + " TEXT , "
				+ API_VERSION_COLUMN + " TEXT )");
	}

	private ContentType getContentType(Cursor cursor) {
		return ContentType.from(getString(cursor, CONTENT_TYPE_COLUMN));
	}

	/**
	 * Any type code other than photo gallery, photo or video yields an Article.
	 */
	private Content readContent(Cursor cursor) {
		Content element;

		ContentType contentType = getContentType(cursor);

		switch (contentType) {
		case PHOTO_GALLERY:
			element = new PhotoGallery();
			break;
		case PHOTO:
			element = new Photo();
			break;
		case VIDEO:
			element = new Video();
			break;
		default:
			element = new Article();
		}

		element.setId(cursor.getString(cursor.getColumnIndex(ID_COLUMN)));
		element.setTitle(cursor.getString(cursor.getColumnIndex(TITLE_COLUMN)));
		element.setThumbnail(cursor.getString(cursor
				.getColumnIndex(THUMBNAIL_URL_COLUMN)));
		// The timestamp cell must hold decimal text: "1400000000000" parses, while null or ""
		// makes Long.valueOf throw NumberFormatException.
		Long publicationTimestamp = Long.valueOf(cursor.getString(cursor
				.getColumnIndex(TIMESTAMP_COLUMN)));
		element.setPublicationTimestamp(publicationTimestamp);

		return element;
	}

	@Override
	public void clear() {
		super.clear(TABLE_NAME);
	}

	@Override
	public void deleteById(String id) {
		execSQL("DELETE FROM " + TABLE_NAME + " WHERE " + ID_COLUMN + "=?",
				new Object[] { id });
	}

	/**
	 * A null element counts as not a favourite instead of throwing here.
	 */
	public boolean existsFavorite(Content element) {
		return element != null && findById(element.getId()) != null;
	}

	@Override
	public Favorites findAll() {

		Favorites favorites = new Favorites();

		String query = "SELECT * FROM " + TABLE_NAME;
		Cursor cursor = rawQuery(query);

		try {
			// Starting at the last row and stepping back with moveToPrevious returns rows in
			// reverse of the query order; moveToLast is false on an empty table, leaving the list
			// empty.
			if (cursor.moveToLast()) {
				do {
					Content element = readContent(cursor);
					if (element != null) {
						favorites.add(element);
					}
				} while (cursor.moveToPrevious());
			}
		} finally {
			close(cursor);
		}

		return favorites;
	}

	@Override
	public Content findById(String id) {
		// String.valueOf turns a null id into the text "null", which is then matched literally;
		// only the first matching row is read.
		Cursor cursor = rawQuery("SELECT * FROM " + TABLE_NAME + " WHERE "
				+ ID_COLUMN + "=?", new String[] { String.valueOf(id) });
		try {
			if (!cursor.moveToFirst()) {
				return null;
			}

			return readContent(cursor);
		} finally {
			close(cursor);
		}
	}

	@Override
	public Content save(Content content) {
		// The existence check keeps ids unique in the table; the argument is returned whether or
		// not a row was written.
		if (!existsFavorite(content)) {
			ContentValues values = new ContentValues();
			values.put(CONTENT_TYPE_COLUMN, content.getContentType().getCode());
			values.put(ID_COLUMN, content.getId());
			values.put(TITLE_COLUMN, content.getTitle());
			values.put(THUMBNAIL_URL_COLUMN, content.getThumbnail());
			values.put(TIMESTAMP_COLUMN, content.getPublicationTimestamp());

			insert(TABLE_NAME, values);
		}
		return content;
	}
}
