/*
 * Records which content items have been read, one row per id with the time it was marked, capped
 * by the count passed to the constructor. save skips ids already present; otherwise, when the row
 * count has reached the cap, it first removes the oldest entries and then inserts the new id with
 * the current time in milliseconds.
 */
package com.ixvaza.veinte_minutos.core.repository.sqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixvaza.veinte_minutos.core.Content;
import com.ixvaza.veinte_minutos.core.helper.DateHelper;
import com.ixvaza.veinte_minutos.core.repository.ReadedContentRepository;

public class SQLiteReadedContentRepository extends SQLiteRepository implements
		ReadedContentRepository {

	public static final String TABLE_NAME = "READED_CONTENT";
	public static final String ID_COLUMN = "Id";
	public static final String READED_DATE_COLUMN = "Date";

	private int mMaxReadedCount;

	public SQLiteReadedContentRepository(SQLiteDatabase db, int maxReadedCount) {
		super(db);
		mMaxReadedCount = maxReadedCount;
	}

	public static void createTables(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ( "
				+ ID_COLUMN + " TEXT, " + READED_DATE_COLUMN + " INTEGER )");
	}

	@Override
	public void clear() {
		execSQL("DELETE FROM " + TABLE_NAME);
	}

	@Override
	public int countAll() {
		Cursor cursor = rawQuery("SELECT COUNT(*) FROM " + TABLE_NAME);
		try {
			cursor.moveToFirst();
			return cursor.getInt(0);
		} finally {
			close(cursor);
		}
	}

	@Override
	public void deleteOldest() {
		// Removes every row sharing the smallest date, so two rows marked in the same millisecond
		// go together; on an empty table the subquery yields NULL and nothing is deleted.
		execSQL("DELETE FROM " + TABLE_NAME + " WHERE " + READED_DATE_COLUMN + "=(SELECT min(" + READED_DATE_COLUMN +") FROM " + TABLE_NAME + ")");
	}

	@Override
	public boolean exists(Content element) {
		Cursor cursor = rawQuery("SELECT * FROM " + TABLE_NAME + " WHERE "
				+ ID_COLUMN + "=?", new String[] { String.valueOf(element.getId()) });
		try {
			return cursor.moveToFirst();
		} finally {
			close(cursor);
		}
	}

	public boolean isReadedContentLimitReached() {
		return countAll() >= mMaxReadedCount;
	}

	@Override
	public Content save(Content element) {
		if (!exists(element)) {
			// With a cap of 3 and 3 rows stored, the oldest is removed before the insert, leaving
			// 3 rows.
			if (isReadedContentLimitReached()) {
				deleteOldest();
			}

			ContentValues values = new ContentValues();
			values.put(ID_COLUMN, element.getId());
			values.put(READED_DATE_COLUMN, DateHelper.getCurrentMillis());

			insert(TABLE_NAME, values);
		}
		return element;
	}
}
