/*
 * Keeps subscribed topics in one SQLite table holding id, title and type text. save inserts only
 * when findById finds no topic with that id, so repeated saves leave the first stored row
 * untouched. findAll and findById rebuild Topic objects with id and title only; the type column is
 * written by save but never read back here.
 */
package com.ixvaza.veinte_minutos.core.repository.sqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixvaza.veinte_minutos.core.Topic;
import com.ixvaza.veinte_minutos.core.repository.SubscriptionsRepository;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

public class SQLiteSubscriptionsRepository extends SQLiteRepository implements
		SubscriptionsRepository {

	private static final String TAG = "SQLiteFavRepository";
	private static final String TABLE_NAME = "SUBSCRIPTIONS_CONTENT";
	private static final String ID_COLUMN = "Id";
	private static final String TITLE_COLUMN = "Title";
	private static final String CONTENTTYPE_COLUMN = "ContentType";

	public SQLiteSubscriptionsRepository(SQLiteDatabase db) {
		super(db);
	}

	public static void createTables(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ( "
				+ ID_COLUMN + " TEXT, " + TITLE_COLUMN + " TEXT, "
				+ CONTENTTYPE_COLUMN + " TEXT )");
	}

	@Override
	public void clear() {
		execSQL("DELETE FROM " + TABLE_NAME);
	}

	@Override
	public void deleteById(String topicId) {
		execSQL("DELETE FROM " + TABLE_NAME + " WHERE " + ID_COLUMN + "=?",
				new Object[] { topicId });
	}

	@Override
	public List<Topic> findAll() {
		List<Topic> contentCollections = new ArrayList<Topic>();

		String query = "SELECT * FROM " + TABLE_NAME;
		Cursor cursor = rawQuery(query);

		try {
			// moveToFirst is false on an empty table, skipping the loop; otherwise moveToNext at
			// the end of each pass advances until isAfterLast ends it.
			if (cursor.moveToFirst()) {
				while (!cursor.isAfterLast()) {
					Topic contentCollection = new Topic();
					contentCollection.setId(cursor.getString(cursor
							.getColumnIndex(ID_COLUMN)));
					contentCollection.setTitle(cursor.getString(cursor
							.getColumnIndex(TITLE_COLUMN)));
					contentCollections.add(contentCollection);
					cursor.moveToNext();
				}
			}
		} finally {
			close(cursor);
		}
		return contentCollections;
	}

	@Override
	public Topic findById(String topicId) {
		// A null topicId is bound as the text "null", matching only a row stored with that literal
		// id.
		Cursor cursor = rawQuery("SELECT * FROM " + TABLE_NAME + " WHERE "
				+ ID_COLUMN + "=?", new String[] { String.valueOf(topicId) });
		try {
			if (!cursor.moveToFirst()) {
				return null;
			}

			Topic topic = new Topic();
			topic.setId(cursor.getString(cursor.getColumnIndex(ID_COLUMN)));
			// getBytes encodes with the platform default charset and the bytes are decoded as
			// UTF-8, so when the default is UTF-8, as on Android, the title comes back unchanged.
			byte[] utf8Bytes = cursor.getString(cursor.getColumnIndex(TITLE_COLUMN))
					.getBytes();
			String topicTitle = new String(utf8Bytes, Charset.forName("UTF-8"));
			topic.setTitle(topicTitle);
			return topic;
		} finally {
			close(cursor);
		}
	}

	@Override
	public Topic save(Topic element) {
		// An id already present keeps its stored title and type; the argument is returned either
		// way.
		Topic existingTopic = findById(element.getId());
		if (existingTopic == null) {
			ContentValues values = new ContentValues();
			values.put(ID_COLUMN, element.getId());
			byte[] utf8Bytes = element.getTitle().getBytes();
			String topicTitle = new String(utf8Bytes, Charset.forName("UTF-8"));
			values.put(TITLE_COLUMN, topicTitle);
			// The type is stored through toString, so the column holds whatever text that method
			// produces.
			values.put(CONTENTTYPE_COLUMN, element.getType().toString());
			insert(TABLE_NAME, values);
		}
		return element;
	}

}
