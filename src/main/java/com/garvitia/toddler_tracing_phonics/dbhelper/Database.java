/*
 * Copies a prebuilt SQLite file from the app's assets into the app's database folder on first use,
 * then opens it and reads its rows into model objects for the games. Callers build a Database,
 * then call createDataBase and openDataBase (openDataBase calls createDataBase again itself), and
 * then call the query methods. Most queries use the connection stored in the database field.
 * getRecent and getvowels use the helper's own writable connection and close it when done.
 * onCreate and onUpgrade are empty, so the schema and data come only from the copied file.
 */
package com.garvitia.toddler_tracing_phonics.dbhelper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.garvitia.toddler_tracing_phonics.game.LearningDataModel;
import com.garvitia.toddler_tracing_phonics.model.Category;
import com.garvitia.toddler_tracing_phonics.preSchool.GameData;
import com.garvitia.toddler_tracing_phonics.signature.config.WordList;
import com.garvitia.toddler_tracing_phonics.util.Constant;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * SQLiteOpenHelper subclass whose real content is the asset file; close releases both the field
 * connection and the helper's own.
 */
public class Database extends SQLiteOpenHelper {

    /**
     * Static, so every constructor call replaces it for all instances; copyDataBase reads assets
     * through it.
     */
    static Context context;
    private SQLiteDatabase database;
    //DB CONFIG
    private static String DB_NAME = "pre_school.db";
    /**
     * Directory that holds the database, ending in "/" so that DB_NAME can be appended directly.
     */
    private String DB_PATH;

    public Database(Context context) {
        // Version 33 is passed to the helper, but onUpgrade is empty, so a version change runs no
        // migration and leaves the file as copied.
        super(context, DB_NAME, null, 33);
        this.context = context;
        DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";

    }

    /**
     * Returns whether the file existed before this call: true means nothing was done, and false
     * means the asset was just copied in.
     */
    public boolean createDataBase() throws IOException {
        boolean dbExist = checkDataBase();

        if (dbExist) {
            //do nothing - database already exist
        } else {
            // By calling this method and empty database will be created into the default system path
            //of your application so we are going to be able to overwrite that database with our database.
            this.getReadableDatabase();

            try {
                copyDataBase();

            } catch (IOException e) {
                // The IOException is rethrown as an Error, which is not an Exception, so catch
                // blocks for IOException or Exception in callers do not stop it.
                throw new Error("Error copying Database");
            }
        }
        return dbExist;
    }

    //check database if availble or not
    private boolean checkDataBase() {
        // Stays null when the open fails, and that null is how a missing file is detected.
        SQLiteDatabase checkDB = null;

        try {
            String path = DB_PATH + DB_NAME;
            checkDB = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);
        } catch (SQLiteException e) {
            //database does't exist yet
        }

        if (checkDB != null) {

            // The handle is only an existence test, so it is closed at once.
            checkDB.close();
        }

        return checkDB != null ? true : false;
    }

    //COPY ASSETS DATABASE TO CURRENT DATABASE
    private void copyDataBase() throws IOException {
        //Open your local db as the input stream
        InputStream myInput = context.getAssets().open(DB_NAME);

        // Path to the just created empty db
        String outFileName = DB_PATH + DB_NAME;

        //Open the empty db as the output stream
        FileOutputStream myOutput = new FileOutputStream(outFileName);

        //transfer bytes from the inputfile to the outputfile
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at end of stream, which ends the loop; each pass writes only the bytes
        // actually read, up to 1024.
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }

        //Close the streams
        myOutput.flush();
        // The output is closed before the input, and neither is closed if a read or write throws.
        myOutput.close();
        myInput.close();

    }

    /**
     * Stores a read-write connection in the database field; getAllCategory, getGameList,
     * getSoundGameList and getAbcdGameData dereference that field, so they need this call first.
     */
    public void openDataBase() throws SQLException {
        try {
            createDataBase();

        } catch (IOException e) {
            e.printStackTrace();
        }
        //Open the database
        String myPath = DB_PATH + DB_NAME;
        database = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);

    }

    /**
     * Closes the connection that openDataBase opened, then the helper's own.
     */
    @Override
    public synchronized void close() {
        // The field is null if openDataBase never ran, so the check lets close be called in any
        // state.
        if (database != null)
            database.close();
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Reads every category row into a Category. A row whose image column is the empty string is
     * left out, so a row with image "" never reaches the list.
     */
    public ArrayList<Category> getAllCategory() {
        ArrayList<Category> categoryList = new ArrayList<Category>();

        Cursor cursor = database.rawQuery("Select * FROM category", null);

        // moveToFirst is false on an empty table, so the result is then an empty list.
        if (cursor.moveToFirst()) {
            do {

                Category subTable = new Category();
                subTable.setId(cursor.getInt(cursor.getColumnIndex("id")));
                subTable.setImageName(cursor.getString(cursor.getColumnIndex("image")));
                subTable.setName(cursor.getString(cursor.getColumnIndex("name")));
                subTable.setIsPremium(cursor.getInt(cursor.getColumnIndex("isPremium")));

                if (!subTable.getImageName().equalsIgnoreCase("")) {
                    categoryList.add(subTable);
                }

            }
            while
            (cursor.moveToNext());
        }
        cursor.close();
        return categoryList;
    }

    public List<GameData> getGameList(int catId) {
        List<GameData> categoryList = new ArrayList<>();

        // catId is written into the SQL as a quoted literal, so catId 3 gives the condition
        // catId='3'.
        Cursor cursor = database.rawQuery("Select * FROM catDetails WHERE catId='" + catId + "'", null);

        if (cursor.moveToFirst()) {
            do {

                GameData subTable = new GameData();
                // The image column goes into the GameData name, and the text column goes into its
                // text.
                subTable.setName(cursor.getString(cursor.getColumnIndex("image")));
                subTable.setText(cursor.getString(cursor.getColumnIndex("text")));
                categoryList.add(subTable);

            }
            while
            (cursor.moveToNext());
        }
        cursor.close();
        return categoryList;
    }

    /**
     * Builds one WordList per Alphabets row from the column named by Constant.alphabetLang. The
     * value goes into the capital letter, and the small letter is set to "". Rows where reading
     * that column throws or gives null are skipped.
     */
    public ArrayList<WordList> getRecent() {
        ArrayList<WordList> _recentlist = new ArrayList<>();

        SQLiteDatabase database = this.getWritableDatabase();
        String query = "SELECT * from Alphabets";
        Cursor countCursor = database.rawQuery(query, null);
        if (countCursor.moveToFirst()) {

            if (countCursor.moveToFirst()) {
                do {
                    WordList word = new WordList();

                    String alpha = null;

                    try {
                        // Any exception from the column lookup or read is swallowed, so alpha
                        // stays null and this row adds nothing.
                        alpha = countCursor.getString(countCursor.getColumnIndex(Constant.alphabetLang));
                    } catch (Exception e) {

                    }


                    if (alpha != null) {
                        try {

                            word.setSmallLetter("");
                            word.setCapLetter((alpha == null ? "" : alpha));

                            if (alpha != null) {
                                _recentlist.add(word);
                            }

                        } catch (Exception e) {
                        }
                    }
                }
                while
                (countCursor.moveToNext());
            }
        }

        countCursor.close();
        // This closes the helper's connection obtained above, not the database field used by the
        // other queries.
        database.close();
        return _recentlist;


    }

    /**
     * Same steps as getRecent, read from the Vowels table, with the same skipping of null or
     * unreadable values.
     */
    public ArrayList<WordList> getvowels() {
        ArrayList<WordList> _recentlist = new ArrayList<>();

        SQLiteDatabase database = this.getWritableDatabase();
        String query = "SELECT * from Vowels";
        Cursor countCursor = database.rawQuery(query, null);
        if (countCursor.moveToFirst()) {

            if (countCursor.moveToFirst()) {
                do {
                    WordList word = new WordList();

                    String alpha = null;

                    try {
                        alpha = countCursor.getString(countCursor.getColumnIndex(Constant.alphabetLang));
                    } catch (Exception e) {

                    }


                    if (alpha != null) {
                        try {

                            word.setSmallLetter("");
                            word.setCapLetter((alpha == null ? "" : alpha));


                            if (alpha != null) {
                                _recentlist.add(word);
                            }

                        } catch (Exception e) {
                        }
                    }
                }
                while
                (countCursor.moveToNext());
            }
        }

        countCursor.close();
        database.close();
        return _recentlist;


    }

    /**
     * Reads every catDetails row, whatever its category. The text column fills both the shown and
     * the spoken title.
     */
    public ArrayList<LearningDataModel> getSoundGameList() {
        ArrayList<LearningDataModel> categoryList = new ArrayList<>();

        Cursor cursor = database.rawQuery("Select * FROM catDetails", null);

        if (cursor.moveToFirst()) {
            do {
                LearningDataModel subTable = new LearningDataModel();
                subTable.setImage(cursor.getString(cursor.getColumnIndex("image")));
                subTable.setShowTitle(cursor.getString(cursor.getColumnIndex("text")));
                subTable.setSpeakTitle(cursor.getString(cursor.getColumnIndex("text")));
                categoryList.add(subTable);
            }
            while
            (cursor.moveToNext());
        }
        cursor.close();
        return categoryList;
    }

    /**
     * Same as getSoundGameList, but it keeps only rows whose text is 3 to 5 characters long.
     */
    public ArrayList<LearningDataModel> getAbcdGameData() {
        ArrayList<LearningDataModel> categoryList = new ArrayList<>();

        Cursor cursor = database.rawQuery("Select * FROM catDetails", null);

        if (cursor.moveToFirst()) {
            do {
                LearningDataModel subTable = new LearningDataModel();
                subTable.setImage(cursor.getString(cursor.getColumnIndex("image")));
                subTable.setShowTitle(cursor.getString(cursor.getColumnIndex("text")));
                subTable.setSpeakTitle(cursor.getString(cursor.getColumnIndex("text")));
                // For example "cat" (3) and "apple" (5) are kept, while "ox" (2) and "banana" (6)
                // are dropped. Null text is also dropped, and the length check is skipped for it.
                if(subTable.getShowTitle() != null && subTable.getShowTitle().length() >= 3 && subTable.getShowTitle().length() <= 5 ) {
                    categoryList.add(subTable);
                }

            }
            while
            (cursor.moveToNext());
        }
        cursor.close();
        return categoryList;
    }
}
