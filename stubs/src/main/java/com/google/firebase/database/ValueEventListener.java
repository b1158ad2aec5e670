// Stand-in for Firebase's ValueEventListener (Google's repository only, and a service).
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
