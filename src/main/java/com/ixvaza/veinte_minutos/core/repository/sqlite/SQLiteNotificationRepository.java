/*
 * Stores pending notifications in one SQLite table keyed by URL, each tagged with a group id, and
 * supports counting, listing and deleting them per group. save first deletes any row with the same
 * URL and then inserts, so the table keeps at most one row per URL and a repeated save replaces
 * its title and group. Rows read back carry a new group object holding only the group id.
 */
package com.ixvaza.veinte_minutos.core.repository.sqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixvaza.veinte_minutos.core.IncomingNotification;
import com.ixvaza.veinte_minutos.core.IncomingNotificationGroup;
import com.ixvaza.veinte_minutos.core.repository.NotificationRepository;

import java.util.ArrayList;
import java.util.List;

public class SQLiteNotificationRepository extends SQLiteRepository implements NotificationRepository {

	public static final String TABLE_NAME = "PENDING_NOTIFICATIONS";

	public static final String ID_COLUMN = "Id";
	public static final String TITLE_COLUMN = "Title";
	public static final String GROUP_COLUMN = "GroupId";	

    public SQLiteNotificationRepository(SQLiteDatabase db) {
        super(db);
    }
    
    public static void createTables(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ( " +
				ID_COLUMN + " TEXT , " +
				GROUP_COLUMN + " TEXT, " +
				TITLE_COLUMN + " TEXT )");
	}

	/**
	 * The Id column holds the notification URL; the group is rebuilt with only its id, so any
	 * other group fields of the saved notification are not restored.
	 */
	private IncomingNotification readNotification(Cursor cursor) {
    	IncomingNotification notification = new IncomingNotification();
    	IncomingNotificationGroup group =  new IncomingNotificationGroup();

    	notification.setUrl(getString(cursor, ID_COLUMN));
    	notification.setTitle(getString(cursor, TITLE_COLUMN));
    	group.setId(getString(cursor, GROUP_COLUMN));

    	notification.setGroup(group);

        return notification;
    }
    
	@Override
	public void clear() {
		super.clear(TABLE_NAME);
	}
    
    @Override
	public int countByGroup(String groupId) {
    	Cursor cursor = null;
		try {
			// COUNT(*) always returns exactly one row, so moveToFirst succeeds and getInt(0) gives
			// 0 for a group with no rows.
			String query = "SELECT COUNT(*) FROM " + TABLE_NAME + " WHERE " + GROUP_COLUMN + " = ?";
			// A null groupId is bound as the text "null" through String.valueOf.
			cursor = rawQuery(query, new String[] { String.valueOf(groupId) });
			cursor.moveToFirst();
			return cursor.getInt(0);
		} finally {
			close(cursor);
		}
	}

	@Override
	public void deleteByGroup(String groupId) {
		execSQL("DELETE FROM " + TABLE_NAME + " WHERE " + GROUP_COLUMN + " = ?", new Object[] { String.valueOf(groupId) });
	}
	
	@Override
	public void deleteById(String notificationId) {
		execSQL("DELETE FROM " + TABLE_NAME + " WHERE " + ID_COLUMN + " = ?", new Object[] { String.valueOf(notificationId) });
	}

	@Override
	public List<IncomingNotification> findByGroup(String groupId) {
		List<IncomingNotification> result = new ArrayList<IncomingNotification>();
		String query = "SELECT * FROM " + TABLE_NAME + " WHERE " + GROUP_COLUMN + " = ?";
		Cursor cursor = rawQuery(query, new String[] { String.valueOf(groupId) });

		try {
			// A fresh cursor sits before the first row, so moveToNext both advances and reports
			// whether a row exists; an empty result leaves the list empty.
			while (cursor.moveToNext()) {
				IncomingNotification element = readNotification(cursor);
				if (element != null) {
					result.add(element);
				}
			}
		} finally {
			close(cursor);
		}

		return result;
	}

	@Override
	public IncomingNotification save(IncomingNotification element) {
		ContentValues values = new ContentValues();
		values.put(ID_COLUMN, element.getUrl());
		values.put(TITLE_COLUMN, element.getTitle());
		values.put(GROUP_COLUMN, element.getGroup().getId());

		// Deleting by URL before inserting replaces an earlier row for the same notification
		// instead of adding a duplicate.
		deleteById(element.getUrl());
		insert(TABLE_NAME, values);

		return element;
	}
	
	@Override
	public int size() {
		return super.count(TABLE_NAME);
	}
}
