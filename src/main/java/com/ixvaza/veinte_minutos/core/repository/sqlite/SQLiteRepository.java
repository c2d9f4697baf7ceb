/*
 * Wraps one SQLiteDatabase and gives the repositories shared helpers for statements, queries,
 * inserts, updates, counts and closing cursors. Subclasses build SQL from their table and column
 * names and pass values through the bound-argument overloads.
 */
package com.ixvaza.veinte_minutos.core.repository.sqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

public abstract class SQLiteRepository {

	private SQLiteDatabase db;
	
	public SQLiteRepository(SQLiteDatabase db) {
		this.db = db;
	}
	
	public void clear(String tableName) {
		execSQL("DELETE FROM " + tableName);		
	}

    /**
     * Null-safe so finally blocks can call it even when rawQuery threw before a cursor was
     * assigned.
     */
    protected void close(Cursor cursor) {
		if (cursor != null) {
			cursor.close();
		}
	}
	
	public int count(String tableName) {
		return count(tableName, null);
	}
	
	/**
	 * The clause is appended after a space and must carry its own WHERE keyword: count("T", "WHERE
	 * Id='a'") runs SELECT COUNT(*) FROM T WHERE Id='a', while null or empty counts every row.
	 */
	protected int count(String tableName, String whereClause) {
		Cursor cursor = null;
		try {
			String query = "SELECT COUNT(*) FROM " + tableName;
			if (!TextUtils.isEmpty(whereClause)) {
				query += " " + whereClause;
			}
			cursor = rawQuery(query);
			cursor.moveToFirst();
			return cursor.getInt(0);
		} finally {
			close(cursor);
		}
	}

	protected void execSQL(String query) {
		getDb().execSQL(query);
	}

	// Runs a statement with "?" placeholders bound to the given values
	protected void execSQL(String query, Object[] bindArgs) {
		getDb().execSQL(query, bindArgs);
	}
	
	protected SQLiteDatabase getDb() {
		return db;
	}
	
	protected String getString(Cursor cursor, String columnName) {
        return cursor.getString(cursor.getColumnIndex(columnName));
	}
	
	protected void insert(String tableName, ContentValues values) {
		getDb().insert(tableName, null, values);
	}
	
	protected Cursor rawQuery(String query) {
		return getDb().rawQuery(query, null);
	}

	// Runs a query with "?" placeholders bound to the given values
	protected Cursor rawQuery(String query, String[] selectionArgs) {
		return getDb().rawQuery(query, selectionArgs);
	}
	
	/**
	 * No where arguments are bound, so any values must be written into whereClause itself.
	 */
	protected void update(String tableName, ContentValues values, String whereClause) {
		getDb().update(tableName, values, whereClause, null);
	}
	
}
