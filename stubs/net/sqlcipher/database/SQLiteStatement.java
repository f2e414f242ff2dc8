// Stand-in for SQLCipher's net.sqlcipher.database.SQLiteStatement (net.zetetic:android-database-sqlcipher):
// the real library encrypts through native code (libsqlcipher.so), which cannot load on the JVM under
// Robolectric. This small replacement hands each call on to a platform
// android.database.sqlite.SQLiteStatement. The app uses no SQLCipher database or password of its
// own (only this statement type), so no encryption takes place: a password, where one would be
// given, is accepted and ignored. Written from the app's calls; only those members exist.
package net.sqlcipher.database;

public class SQLiteStatement {

    private final android.database.sqlite.SQLiteStatement statement;

    public SQLiteStatement(android.database.sqlite.SQLiteStatement statement) {
        this.statement = statement;
    }

    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    public void bindString(int index, String value) {
        statement.bindString(index, value);
    }

    public void clearBindings() {
        statement.clearBindings();
    }

    public void close() {
        statement.close();
    }

    public void execute() {
        statement.execute();
    }

    public long executeInsert() {
        return statement.executeInsert();
    }

    public long simpleQueryForLong() {
        return statement.simpleQueryForLong();
    }

    public void bindNull(int index) {
        statement.bindNull(index);
    }

    public void bindDouble(int index, double value) {
        statement.bindDouble(index, value);
    }

    public void bindBlob(int index, byte[] value) {
        statement.bindBlob(index, value);
    }

    public int executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }

    public String simpleQueryForString() {
        return statement.simpleQueryForString();
    }
}
