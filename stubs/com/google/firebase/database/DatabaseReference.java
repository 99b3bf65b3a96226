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
import java.util.HashMap;
import java.util.Map;

public class DatabaseReference {

    /** Each attached listener, with the task that delivers its node. */
    private static final Map<ValueEventListener, Runnable> ATTACHED = new HashMap<>();

    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    /**
     * The file is read anew on every check, so there is no cache to keep synced.
     */
    public void keepSynced(boolean keepSynced) {
    }

    /**
     * Posts the snapshot of the node at this path to the listener on the main thread, and again
     * each time that node changes in the file (checked every 100 ms) until the listener is removed;
     * onCancelled, which also removes it, when the file can't be read.
     */
    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        Runnable delivery = new Runnable() {
            private String delivered;

            @Override
            public void run() {
                if (ATTACHED.get(listener) != this) {
                    return;
                }
                try {
                    Object node = readNode();
                    String json = String.valueOf(node);
                    if (!json.equals(delivered)) {
                        delivered = json;
                        listener.onDataChange(new DataSnapshot(null, node));
                    }
                } catch (IOException | JSONException e) {
                    ATTACHED.remove(listener);
                    listener.onCancelled(new DatabaseError());
                    return;
                }
                mainHandler.postDelayed(this, 100);
            }
        };
        ATTACHED.put(listener, delivery);
        mainHandler.post(delivery);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        ATTACHED.remove(listener);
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
