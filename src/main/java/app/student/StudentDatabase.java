/*
 * SQLite helper for Student.db at schema version 1, with two tables. student_table holds name and
 * details text, and student_table_pic holds an integer id and an image blob. Both tables are
 * created on first open and dropped and recreated on upgrade. Methods insert and delete students
 * by name, delete pictures by id or all at once, and return cursors that are left open for the
 * caller to close.
 */
package app.student;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

public class StudentDatabase extends SQLiteOpenHelper
{


    public StudentDatabase(Context context)
    {
        super(context, "Student.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        db.execSQL("create table student_table (NAME TEXT,Details TEXT)");
        db.execSQL("create table student_table_pic (ID INTEGER,image BLOB)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // Upgrading discards every stored row in both tables.
        db.execSQL("DROP TABLE IF EXISTS student_table");
        db.execSQL("DROP TABLE IF EXISTS student_table_pic");
        onCreate(db);
    }

    public boolean insertStudent(String name, String details)

    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("NAME", name);
        contentValues.put("Details", details);
        // insert returns -1 on failure, which becomes false.
        long result = db.insert("student_table", null, contentValues);
        if (result == -1)
            return false;
        else
            return true;
    }

    public Integer deleteStudent(String NAME)
    {
        SQLiteDatabase db = this.getWritableDatabase();
          // Returns the number of rows removed, which is 0 if none match. The table has no key, so
          // every row sharing that name is deleted.
          return db.delete("student_table", "NAME = ?", new String[]{NAME});

    }
    public void deletePicture(String ID)
    {

        SQLiteDatabase db = this.getWritableDatabase();
        String sql = "DELETE FROM student_table_pic WHERE id = ?";
        SQLiteStatement statement = db.compileStatement(sql);
        statement.clearBindings();
        statement.bindString(1,  ID);
        statement.execute();
        // Closes the helper's database. Later calls reopen it through getWritableDatabase or
        // getReadableDatabase.
        db.close();
    }

    public void deleteAllPictures()
    {

        SQLiteDatabase db = this.getWritableDatabase();
        // With no WHERE clause, every picture row is removed.
        String sql = "DELETE FROM student_table_pic ";
        SQLiteStatement statement = db.compileStatement(sql);
        statement.clearBindings();
        statement.execute();
        db.close();
    }


    public Cursor getAllStudents()
    {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor res = db.rawQuery("select * from student_table", null);
        return res;
    }

    /**
     * Runs the given SQL text as is, with no bound arguments.
     */
    public Cursor queryRaw(String stat)
    {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res = db.rawQuery(stat, null);
        return res;
    }

}
