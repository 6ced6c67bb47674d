/*
 * Onboarding screen that asks the user to enable an accessibility service and then moves on to
 * UsageDataActivity. Agreeing sets canShow, stores the first-check flag as false and opens the
 * system accessibility settings; on return, onResume sees canShow and continues. Declining stores
 * the same flag and continues at once. Entering and leaving the screen are reported as onboarding
 * events through SurveyRepository. The Back key is logged and otherwise ignored.
 */
package com.belremex.omp.view.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.belremex.omp.R;
import com.belremex.omp.common.AppSharedPreference;
import com.belremex.omp.databinding.ActivityAccessibilityBinding;
import com.belremex.omp.repository.SurveyRepository;
import com.belremex.omp.utility.OmpUtils;

import timber.log.Timber;

public class AccessibilityActivity extends AppCompatActivity {

    ActivityAccessibilityBinding activityAccessibilityBinding;
    Boolean canShow = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityAccessibilityBinding = DataBindingUtil.setContentView(this, R.layout.activity_accessibility);
        // pixelsToSp converts fixed pixel sizes into sp values, because setTextSize(float) treats
        // its argument as sp.
        activityAccessibilityBinding.textViewAccessibilityheader.setTextSize(OmpUtils.pixelsToSp(99, this));
        activityAccessibilityBinding.textViewAccessibilityinfo1.setTextSize(OmpUtils.pixelsToSp(69, this));
        activityAccessibilityBinding.textViewAccessibilityinfo2.setTextSize(OmpUtils.pixelsToSp(69, this));

        activityAccessibilityBinding.buttonAccessibilityAgree.setOnClickListener((v) -> {
            // canShow is set before the settings screen opens, so the flag is already in place
            // when onStart and onResume run on return.
            canShow = true;
            AppSharedPreference.getInstance().setData("isFirstAccessibilityCheck", false);
            startActivity(new Intent(android.provider.Settings.ACTION_ACCESSIBILITY_SETTINGS));
        });

        activityAccessibilityBinding.buttonAccessibilityNo.setOnClickListener((v) -> {
            AppSharedPreference.getInstance().setData("isFirstAccessibilityCheck", false);
            startUsageDataActivity();
        });
    }


    private void startUsageDataActivity() {
        SurveyRepository repository = new SurveyRepository(this);
        // The event time is in milliseconds since the epoch, and the last argument is passed
        // empty. This activity is not finished, so it stays in the back stack.
        repository.submitOnboardEventData("Exiting Accessibility screen", System.currentTimeMillis(),"");
        startActivity(new Intent(this, UsageDataActivity.class));
    }

    @Override
    public void onResume() {
        super.onResume();
        Timber.d("Accessibility onResume");

        // onResume also runs on the first display. A device whose service is already enabled
        // therefore skips straight past this screen.
        if (canShow || OmpUtils.hasAccessibilityServiceEnabled()) {
            startUsageDataActivity();
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        Timber.d("Accessibility onStart");
        // After the user agrees, returning from settings runs onStart again; this check keeps the
        // entry event from being sent a second time.
        if (!canShow) {
            SurveyRepository repository = new SurveyRepository(this);
            repository.submitOnboardEventData("Entering Accessibility screen", System.currentTimeMillis(),"");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Timber.d("Accessibility onPause");
    }

    @Override
    public void onStop() {
        super.onStop();


    }

    @Override
    public void onBackPressed() {
        // super is not called, so the Back key neither finishes nor leaves this screen.
        Timber.tag("UserState").i("%s onBackPressed.", getClass().getSimpleName());
    }

}
