package com.google.firebase.dynamiclinks;

import android.net.Uri;

/** Part of the stand-in for Firebase Dynamic Links (see FirebaseDynamicLinks). */
public class PendingDynamicLinkData {
    private final Uri link;

    PendingDynamicLinkData(Uri link) {
        this.link = link;
    }

    public Uri getLink() {
        return link;
    }
}
