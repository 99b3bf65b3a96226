package tallelin.tallelin;

import com.google.firebase.database.FirebaseDatabase;

public class Utilities {

    private static FirebaseDatabase database;

    /**
     * The first call turns the on-disk cache on. The database allows that only before any other
     * use, so it is done once, before the first reference is taken.
     */
    public static FirebaseDatabase getDatabase() {
        if (database == null) {
            database = FirebaseDatabase.getInstance();
            database.setPersistenceEnabled(true);
        }
        return database;
    }
}
