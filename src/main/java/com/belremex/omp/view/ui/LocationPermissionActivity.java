/*
 * Second permission step of onboarding: asks for fine location, makes sure device location
 * services are on, then logs an exit event and opens the phone permission screen. The button, the
 * permission result callback, the location services dialog and onResume all lead into either
 * startPhonePermissionActivity or requestLocationServices. The shared canShow flag records that
 * the user has left for a system prompt or the settings page. When they come back, onResume moves
 * on and onStart does not log a fresh entry event.
 */
package com.belremex.omp.view.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Window;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.location.LocationManagerCompat;
import androidx.databinding.DataBindingUtil;

import com.belremex.omp.R;
import com.belremex.omp.databinding.ActivityLocationPermissionBinding;
import com.belremex.omp.repository.SurveyRepository;
import com.belremex.omp.utility.OmpUtils;

import timber.log.Timber;

public class LocationPermissionActivity extends AppCompatActivity {

    ActivityLocationPermissionBinding activityLocationPermissionBinding;
    ActivityResultLauncher<String> requestLocationPermissionLauncher;
    /**
     * Set when the user taps the main button or the settings dialog button, and cleared when the
     * permission result arrives. While it is set, onResume advances to the next screen and onStart
     * skips the entry event.
     */
    Boolean canShow = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        activityLocationPermissionBinding = DataBindingUtil.setContentView(this, R.layout.activity_location_permission);

        activityLocationPermissionBinding.textViewLocationheader.setTextSize(OmpUtils.pixelsToSp(98, this));
        activityLocationPermissionBinding.textViewLocationinfo.setTextSize(OmpUtils.pixelsToSp(72, this));
        // The launcher has to be registered here in onCreate, before the activity is started,
        // because the Activity Result API rejects later registration. This way it is ready when
        // the button is clicked.
        handleLocationPermissionResult();

        activityLocationPermissionBinding.buttonLocation.setOnClickListener(v -> {
            canShow = true;
            // There are three paths. Without the permission, it is requested. With the permission
            // but location off, the services dialog opens. With both, the user goes straight to
            // the next screen.
            if (!OmpUtils.hasPermission("android.permission.ACCESS_FINE_LOCATION")) {
                //Requesting for location permission using the activity result API
                requestLocationPermission(requestLocationPermissionLauncher);
            } else {
                if (isLocationEnabled(this)) {
                    //Starting next activity
                    startPhonePermissionActivity();
                } else {
                    requestLocationServices();
                }
            }
        });

    }

    /**
     * Shows a dialog that cannot be cancelled and whose only button opens the system location
     * settings. Setting canShow there makes the next onResume move on to the phone permission
     * screen, whether or not location was actually turned on.
     */
    private void requestLocationServices() {
        final Dialog dialog = new Dialog(LocationPermissionActivity.this);
        dialog.setContentView(R.layout.activity_location_services_permission);
        Window window = dialog.getWindow();
        // Stretches the dialog to the full screen width while its height follows its content.
        window.setLayout(Toolbar.LayoutParams.MATCH_PARENT, Toolbar.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(false);
        dialog.findViewById(R.id.button_locationservices).setOnClickListener(v -> {
            dialog.dismiss();
            canShow = true;
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivity(intent);
        });
        dialog.show();
    }

    // Get device location's current status
    private boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(
                Context.LOCATION_SERVICE
        );
        return LocationManagerCompat.isLocationEnabled(locationManager);
    }

    private void startPhonePermissionActivity() {

        // Location details are tracked when either fine or coarse access is granted; the exit
        // event and navigation below happen either way.
        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            OmpUtils.trackLocationDetails();
        }

        //Uploading data to the server
        SurveyRepository surveyRepository = new SurveyRepository(this);
        surveyRepository.submitOnboardEventData("Exiting LocationPermission screen", System.currentTimeMillis(), "");

        Intent phonePermissionIntent = new Intent(LocationPermissionActivity.this, PhonePermissionActivity.class);
        startActivity(phonePermissionIntent);
    }

    private void handleLocationPermissionResult() {
        //Getting result for location permission via the activity result API
        requestLocationPermissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestPermission(),
                isGranted -> {
                    // isGranted is not read, so a granted or a denied answer both continue; only
                    // the location services state decides which path follows.
                    canShow = false;
                    if (isLocationEnabled(this)) {
                        //Starting next activity
                        startPhonePermissionActivity();
                    } else {
                        requestLocationServices();
                    }
                }
        );
    }

    // Function to request location permission.
    private void requestLocationPermission(ActivityResultLauncher<String> requestLocationPermissionLauncher) {
        // Checked again so that an already granted permission never relaunches the system prompt.
        if (!OmpUtils.hasPermission("android.permission.ACCESS_FINE_LOCATION")) {
            requestLocationPermissionLauncher.launch("android.permission.ACCESS_FINE_LOCATION");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the user comes back with canShow still set, for example from the location settings
        // page, this advances without another tap.
        if(canShow) {
            startPhonePermissionActivity();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        Timber.d("LocationPermissionActivity onstart");

        // Skips the entry event while canShow is set, so returning from the permission prompt or
        // the settings page is not logged as a new visit.
        if(!canShow){
            //Uploading data to the server
            SurveyRepository surveyRepository = new SurveyRepository(this);
            surveyRepository.submitOnboardEventData("Entering LocationPermission screen", System.currentTimeMillis(), "");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Timber.d("LocationPermissionActivity onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // There is no super call, so back presses are only logged and the user stays on this step.
        Timber.tag("UserState").i("%s onBackPressed.", this.getClass().getSimpleName());
    }
}
