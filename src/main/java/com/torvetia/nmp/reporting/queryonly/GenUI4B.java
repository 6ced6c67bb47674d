package com.torvetia.nmp.reporting.queryonly;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.torvetia.nmp.instrumentation.scanners.AppUtil;
import com.torvetia.nmp.payload.UI4B;
import com.torvetia.nmp.reporting.IMetricSource;
import com.torvetia.nmp.swig.Client;
import com.torvetia.nmp.util.Log;

/**
 * Reports UI4B (app id, name, description and version of a package) whenever GenUI5B reports the
 * package. The instance that was initialized last answers the static requests.
 */
public class GenUI4B implements IMetricSource {
    private static volatile GenUI4B instance;

    private final Context context;
    private final Client client;
    private final UI4B payload = new UI4B();

    public GenUI4B(Context context, Client client) {
        this.context = context;
        this.client = client;
    }

    public static void requestSubmit(String packageName) {
        GenUI4B generator = instance;
        if (generator != null) {
            generator.submit(packageName);
        }
    }

    private synchronized void submit(String packageName) {
        PackageManager packageManager = context.getPackageManager();
        String name = packageName;
        String description = "";
        String version = "";
        // Labels such as "TETHERING" are not packages: they keep the name and empty strings.
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            ApplicationInfo applicationInfo = packageInfo.applicationInfo;
            if (applicationInfo != null) {
                name = String.valueOf(packageManager.getApplicationLabel(applicationInfo));
                CharSequence text = applicationInfo.loadDescription(packageManager);
                description = (text != null) ? text.toString() : "";
            }
            version = (packageInfo.versionName != null) ? packageInfo.versionName : "";
        } catch (PackageManager.NameNotFoundException e) {
            Log.d("UI4B no package '" + packageName + "'");
        }
        payload.setInstallAppId(AppUtil.computeAppId(packageName, context));
        payload.setAppName(name);
        payload.setAppDescription(description);
        payload.setAppVersion(version);
        Log.d("UI4B.submit " + payload.toString());
        client.submitRecord(payload);
    }

    @Override
    public void initialize() {
        instance = this;
    }

    @Override
    public void cleanup() {
        if (instance == this) {
            instance = null;
        }
    }
}
