/*
 * Stand-in for the Firebase Realtime Database (see FirebaseDatabase): handed to onCancelled when the
 * export file can't be read.
 */
package com.google.firebase.database;

public class DatabaseError {

    DatabaseError() {
    }
}
