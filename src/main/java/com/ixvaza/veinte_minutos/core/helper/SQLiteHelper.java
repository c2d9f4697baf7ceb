/*
 * Opens the app's SQLite database at schema version 4 and defines how it is built and migrated. On
 * a fresh install onCreate asks each of the four repository classes to create its tables.
 * onUpgrade has two paths. From any version below 3 it drops five tables, deletes two other
 * databases and four preference files, and then rebuilds through onCreate. From 3 to 4 it only
 * adds the notification tables.
 */
package com.ixvaza.veinte_minutos.core.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixvaza.veinte_minutos.core.repository.sqlite.SQLiteFavoriteRepository;
import com.ixvaza.veinte_minutos.core.repository.sqlite.SQLiteNotificationRepository;
import com.ixvaza.veinte_minutos.core.repository.sqlite.SQLiteReadedContentRepository;
import com.ixvaza.veinte_minutos.core.repository.sqlite.SQLiteSubscriptionsRepository;

import java.io.File;

public class SQLiteHelper extends SQLiteOpenHelper {
	private static final String TAG = "SQLiteHelper";

	private static final String DB_NAME = "20minutos.db";
	/**
	 * Raising this number makes SQLiteOpenHelper call onUpgrade on existing databases, passing
	 * their stored version.
	 */
	private static final int DB_VERSION = 4;

	private static final String OLD_DB_NAME_SONATA = "sonata.db";
	private static final String OLD_DB_NAME_IMAGES = "RemoteImages_index.db";

	/**
	 * Kept for the upgrade cleanup, which deletes other databases and files by name.
	 */
	private Context mContext;

	public SQLiteHelper(Context pContext) {
		super(pContext, DB_NAME, null, DB_VERSION);
		mContext = pContext;
	}

	@Override
	public void onCreate(SQLiteDatabase pDB) {
		SQLiteFavoriteRepository.createTables(pDB);
		SQLiteReadedContentRepository.createTables(pDB);
		SQLiteSubscriptionsRepository.createTables(pDB);
		SQLiteNotificationRepository.createTables(pDB);
	}

	@Override
	public void onUpgrade(SQLiteDatabase pDB, int pOldVersion, int pNewVersion) {
		// Example: going from 2 to 4 runs this branch, and onCreate already creates the
		// notification tables there. The 3-to-4 branch below is then skipped because the old
		// version is not 3.
		if (pOldVersion < 3) {

			if (pDB != null) {
				final String msg = "onUpgrade() from " + pOldVersion + " to " + pNewVersion;
				pDB.execSQL("DROP TABLE IF EXISTS feeds");
				pDB.execSQL("DROP TABLE IF EXISTS channels");
				pDB.execSQL("DROP TABLE IF EXISTS sections");
				pDB.execSQL("DROP TABLE IF EXISTS comments");
				pDB.execSQL("DROP TABLE IF EXISTS loteries");
			}

			if (mContext != null) {
				// Remove old database
				mContext.deleteDatabase(OLD_DB_NAME_IMAGES);

				// Remove old database
				mContext.deleteDatabase(OLD_DB_NAME_SONATA);

				// Remove old shared preferences file
				final File file1Prefs = new File("/data/data/" + mContext.getPackageName()
						+ "/shared_prefs/PrefsMenu.xml");
				if (file1Prefs.exists()) {
					file1Prefs.delete();
				}
				final File file2Prefs = new File("/data/data/" + mContext.getPackageName()
						+ "/shared_prefs/PrefsMisNoticias.xml");
				if (file2Prefs.exists()) {
					file2Prefs.delete();
				}
				final File file3Prefs = new File("/data/data/" + mContext.getPackageName()
						+ "/shared_prefs/cSPrefs.xml");
				if (file3Prefs.exists()) {
					file3Prefs.delete();
				}
				// Remove old shared preferences file
				final File synFile = new File("/data/data/" + mContext.getPackageName()
						+ "/shared_prefs/synservicepreferences.xml");
				if (synFile.exists()) {
					synFile.delete();
				}
			}

			if (pDB != null) {
				onCreate(pDB);
			}
		}
		if (pOldVersion == 3 && pNewVersion == 4) {
			SQLiteNotificationRepository.createTables(pDB);
		}
	}

}
