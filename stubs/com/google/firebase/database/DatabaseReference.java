/*
 * Stand-in for the Firebase Realtime Database (see FirebaseDatabase): a path into the JSON export
 * file. Only the members this app calls.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONTokener;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class DatabaseReference {

    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    /**
     * The file is read anew for every listener, so there is no cache to keep synced.
     */
    public void keepSynced(boolean keepSynced) {
    }

    /**
     * Reads the node at this path and posts its snapshot to the listener on the main thread, or
     * onCancelled when the file can't be read.
     */
    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        try {
            final DataSnapshot snapshot = new DataSnapshot(null, readNode());
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onDataChange(snapshot);
                }
            });
        } catch (IOException | JSONException e) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onCancelled(new DatabaseError());
                }
            });
        }
        return listener;
    }

    private Object readNode() throws IOException, JSONException {
        String file = System.getProperty("firebase.database.file", "stubs/database.json");
        String json = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
        Object node = new JSONTokener(json).nextValue();
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                node = DataSnapshot.child(node, key);
            }
        }
        return node;
    }
}
