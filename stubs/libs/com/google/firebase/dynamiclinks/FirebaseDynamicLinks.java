package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Firebase Dynamic Links (its link service can't be had here). The link is read from
 * the Intent that opened the app: the deep link in its "link" query parameter when the Intent
 * carries a long dynamic link, else the Intent's URI itself. An Intent with no URI gets the pending
 * link of this install, the dynamic link it came from, read from the system property
 * "omp.dynamicLink"; with neither there is no link data.
 */
public class FirebaseDynamicLinks {
    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();

    public static FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        Uri uri = intent == null ? null : intent.getData();
        if (uri == null && System.getProperty("omp.dynamicLink") != null) {
            uri = Uri.parse(System.getProperty("omp.dynamicLink"));
        }
        if (uri == null) {
            return Tasks.forResult(null);
        }
        String link = uri.isHierarchical() ? uri.getQueryParameter("link") : null;
        return Tasks.forResult(new PendingDynamicLinkData(link != null ? Uri.parse(link) : uri));
    }
}
