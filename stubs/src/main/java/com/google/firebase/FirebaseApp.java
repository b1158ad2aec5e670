// Stand-in for Firebase's FirebaseApp (Google's repository only, and a service): there is no
// project to connect to; the database stand-in reads its document from a file.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    public static FirebaseApp initializeApp(Context context) {
        return new FirebaseApp();
    }
}
