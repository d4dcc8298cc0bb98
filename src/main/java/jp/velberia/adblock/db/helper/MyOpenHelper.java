package jp.velberia.adblock.db.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase.CursorFactory;

import org.greenrobot.greendao.database.Database;

import jp.velberia.adblock.db.dao.DaoMaster;

/**
 * Opens the app's database (DaoManager names it ad_cleaner_db). A new install gets every table
 * from DaoMaster; an upgrade from an older schema keeps the stored rows and only adds the tables
 * that are missing.
 */
public class MyOpenHelper extends DaoMaster.OpenHelper {

    public MyOpenHelper(Context context, String name, CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        DaoMaster.createAllTables(db, true);
    }
}
