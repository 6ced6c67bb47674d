/*
 * Third permission step of onboarding: asks for READ_PHONE_STATE and then, whatever the answer,
 * logs an exit event and opens AccessibilityActivity. The button either launches the permission
 * request or, when the permission is already granted, goes straight on. The registered result
 * callback also ends in startAccessibilityActivity. canShow is set on the first tap and only stops
 * onStart from logging a new entry after the user has acted.
 */
package com.belremex.omp.view.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.belremex.omp.R;
import com.belremex.omp.databinding.ActivityPhonePermissionBinding;
import com.belremex.omp.repository.SurveyRepository;
import com.belremex.omp.utility.OmpUtils;

import timber.log.Timber;

public class PhonePermissionActivity extends AppCompatActivity {

    ActivityPhonePermissionBinding activityPhonePermissionBinding;
    ActivityResultLauncher<String> requestPhonePermissionLauncher;
    
    /**
     * Never cleared, so after the first tap every later onStart of this instance skips the entry
     * event.
     */
    Boolean canShow = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activityPhonePermissionBinding = DataBindingUtil.setContentView(this, R.layout.activity_phone_permission);

        activityPhonePermissionBinding.textViewPhoneheader.setTextSize(OmpUtils.pixelsToSp(102, this));
        activityPhonePermissionBinding.textViewPhoneinfo.setTextSize(OmpUtils.pixelsToSp(79, this));
        // Registered in onCreate, before the activity starts, so that the launcher can be used
        // from the button.
        handlePhonePermissionResult();

        activityPhonePermissionBinding.buttonPhone.setOnClickListener(v -> {
            canShow = true;
            if (!OmpUtils.hasPermission("android.permission.READ_PHONE_STATE")) {
                //Requesting for phone permission using the activity result API
                requestPhonePermission(requestPhonePermissionLauncher);
            } else {
                // Phone permission is already granted & so instantly passing control to Accessibility activity
                startAccessibilityActivity();
            }
        });
    }

    /**
     * The answer is not inspected; both a grant and a denial lead to the accessibility step.
     */
    private void handlePhonePermissionResult() {
        //Getting result for phone permission via the activity result API
        requestPhonePermissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestPermission(),
                isGranted -> startAccessibilityActivity()
        );
    }

    private void startAccessibilityActivity() {
        // Panelist details are tracked only when OmpUtils.hasPermissions accepts the PERMISSIONS
        // set; the event and navigation below run regardless.
        if(OmpUtils.hasPermissions(OmpUtils.PERMISSIONS)){
            OmpUtils.trackPanelistAdditionalDetails();
        }

        //Uploading data to the server
        SurveyRepository surveyRepository = new SurveyRepository(this);
        surveyRepository.submitOnboardEventData("Exiting PhonePermission screen", System.currentTimeMillis(), "");

        Intent accessibilityIntent = new Intent(PhonePermissionActivity.this, AccessibilityActivity.class);
        startActivity(accessibilityIntent);
    }

    // Function to request Phone permission.
    private void requestPhonePermission(ActivityResultLauncher<String> requestPhonePermissionLauncher) {
        // Checked again so that a granted permission never reopens the system prompt.
        if (!OmpUtils.hasPermission("android.permission.READ_PHONE_STATE")) {
            requestPhonePermissionLauncher.launch("android.permission.READ_PHONE_STATE");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();

        Timber.d("PhonePermissionActivity onStart");

        // Skips the entry event once the button has been tapped, so returning from the permission
        // prompt is not logged as a new visit.
        if(!canShow){
            //Uploading data to the server
            SurveyRepository surveyRepository = new SurveyRepository(this);
            surveyRepository.submitOnboardEventData("Entering PhonePermission screen", System.currentTimeMillis(), "");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Timber.d("PhonePermissionActivity onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // There is no super call, so back is only logged and does not leave this step.
        Timber.tag("UserState").i("%s onBackPressed.",
                this.getClass().getSimpleName());
    }
}
