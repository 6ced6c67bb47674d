package com.belremex.omp.service;

import android.accessibilityservice.AccessibilityService;
import android.view.accessibility.AccessibilityEvent;

import timber.log.Timber;

/**
 * The app's accessibility service. OmpUtils.hasAccessibilityServiceEnabled looks for its name in
 * the enabled services; it notes which app comes to the foreground.
 */
public class OMPAccessibilityService extends AccessibilityService {

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        if (event.getEventType() == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
            Timber.tag("Accessibility").d("Foreground app: %s", event.getPackageName());
        }
    }

    @Override
    public void onInterrupt() {
        Timber.tag("Accessibility").d("Interrupted");
    }
}
