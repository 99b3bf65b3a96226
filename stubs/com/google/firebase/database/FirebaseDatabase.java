/*
 * Stand-in for the Firebase Realtime Database, which is not served here and whose server can't be
 * had: the database is read from a JSON export file (the format the Firebase console exports),
 * named by the system property "firebase.database.file", default stubs/database.json.
 * Only the members this app calls.
 */
package com.google.firebase.database;

public class FirebaseDatabase {

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private boolean used;

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    /**
     * The file is the on-disk copy, so there is nothing to turn on; as in the real database, this
     * is refused once a reference has been taken.
     */
    public void setPersistenceEnabled(boolean isEnabled) {
        if (used) {
            throw new IllegalStateException("setPersistenceEnabled must be called before any other use");
        }
    }

    public DatabaseReference getReference() {
        return getReference("");
    }

    public DatabaseReference getReference(String path) {
        used = true;
        return new DatabaseReference(path);
    }
}
