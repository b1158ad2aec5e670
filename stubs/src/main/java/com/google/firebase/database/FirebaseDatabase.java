// Stand-in for Firebase's Realtime Database client (Google's repository only, and a service): the
// database is the JSON document in the file that the setting firebase.database.file names.
package com.google.firebase.database;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(System.getProperty("firebase.database.file", "stubs/data/firebase.json"), path);
    }
}
