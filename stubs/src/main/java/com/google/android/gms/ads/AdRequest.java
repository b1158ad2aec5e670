// Stand-in for Google Mobile Ads' AdRequest (Google's repository only, and an ad service).
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
