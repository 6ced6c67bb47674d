package com.belremex.omp.view.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.belremex.omp.R;
import com.belremex.omp.aws.AwsSupport;
import com.belremex.omp.common.AppSharedPreference;
import com.belremex.omp.common.ApplicationConstants;
import com.belremex.omp.databinding.ActivityWelcomeBinding;
import com.belremex.omp.repository.SurveyRepository;
import com.belremex.omp.utility.OmpUtils;

import timber.log.Timber;

/**
 * Entry screen of the app: shows the welcome page until "profile_created" is set, and the home and
 * bottom navigation fragments after that.
 */
public class LandingActivity extends BaseAppCompatActivity {
    private HomeFragment homeFragment;
    private BottomNavFragment bottomNavFragment;
    private long firstLaunchTime;
    private ActivityWelcomeBinding binding;
    private Boolean enableOnboardTracking = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Setting default exception handler inorder to capture the uncaught exceptions.
        setDefaultExceptionHandler();

        // The two branches use different layouts, and only the welcome branch creates binding, so
        // binding is null on the landing path.
        if (!AppSharedPreference.getInstance().getData("profile_created", false)) {


            //Checking if this is the first launch
            if (AppSharedPreference.getInstance().getData(ApplicationConstants.IS_FIRST_LAUNCH, true)) {

                //This is for computing the length of onboarding process
                firstLaunchTime = System.currentTimeMillis();
                // Written only while IS_FIRST_LAUNCH is still true. That flag is cleared in
                // onPause only when a country code exists, so until then every creation overwrites
                // this timestamp. commit() writes synchronously, so the value is stored before the
                // method goes on.
                SharedPreferences sharedPreferences = getSharedPreferences("ompPref", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putLong(ApplicationConstants.FIRST_LAUNCH_TIME, firstLaunchTime);
                editor.commit();


            }

            // This flag gates the welcome-screen events in onStart and onPause, so users who are
            // already onboarded never send them.
            enableOnboardTracking = true;
            Timber.tag("UserState").i("User hasn't been onboarded yet, opening the welcome page");


            //Setting up the welcome page graphics
            binding = DataBindingUtil.setContentView(this,
                    R.layout.activity_welcome);

            //Set country name & welcome graphics
            new CountryDetectionAsyncTask().execute();

            // Setting up the welcome page fragment
            initWelcomeFragment();
        } else {
            enableOnboardTracking = false;

            //Update user permission status in the survey, once the user comes after allowing permission from settings page.
            if (AppSharedPreference.getInstance().getData("isFirstPermissionChangeSubmit",true) && OmpUtils.getCountryCode() != null){
                //Send data for permission change to backend only once.
                new SurveyRepository(this).submitOnboardEventData("permission_change",
                        System.currentTimeMillis(),OmpUtils.getAdditionalInfo(true,"permission"));
                OmpUtils.setPermissionStatus();

                AppSharedPreference.getInstance().setData("isFirstPermissionChangeSubmit",false);
            }

            Timber.tag("UserState").i("User has already been onboarded, opening the landing page");

            //Setting up the landing page
            setContentView(R.layout.activity_landing);

            // Setting up the landing page fragment
            initLandingFragment();

        }
    }


    // Setting up the fragment to initiate the onboarding process
    private void initWelcomeFragment() {

        //Setting welcome text size
        int textSize = OmpUtils.pixelsToSp(80, this);

        //The font difference in welcome page
        int fontOffset = 1;
        // The details text is always one sp smaller than the header, for example 20 and 19.
        binding.textViewWelcome.setTextSize(textSize);
        binding.textviewWelcomeDetails.setTextSize(textSize - fontOffset);

        binding.buttonLetsGetStarted.setTextSize(OmpUtils.pixelsToSp(58, this));

        // Onboarding goes on in RewardsEarningInfoActivity, and this activity stays on the back
        // stack.
        binding.buttonLetsGetStarted.setOnClickListener(v -> {
            Intent intent = new Intent(this, RewardsEarningInfoActivity.class);
            startActivity(intent);
        });
    }


    // Setting up the fragment that is shown on the landing page
    private void initLandingFragment() {

        //Initiaing home and bottom navigation fragments
        homeFragment = new HomeFragment();
        // Both fragments are replaced in one transaction, so they are shown together.
        bottomNavFragment = new BottomNavFragment();

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();

        //Add dynamic fragment according to position
        ft.replace(R.id.content_frame, homeFragment);

        //Addding bottom navigation fragment
        ft.replace(R.id.bottom_frame, bottomNavFragment);

        ft.commit();


    }

    @Override
    public void setDefaultExceptionHandler() {
        // This sets the process-wide handler for all threads, not just this activity. It is
        // installed again on every onCreate.
        Thread.setDefaultUncaughtExceptionHandler
                (new ExceptionHandler(this));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();

        //Checking the onboarding is already completed by comparing with the saved country code
        if (OmpUtils.getCountryCode() != null && enableOnboardTracking) {

            //Checking if this is the first launch
            if (!AppSharedPreference.getInstance().getData(ApplicationConstants.IS_FIRST_LAUNCH, true)) {

                //Uploading data to the server
                SurveyRepository surveyRepository = new SurveyRepository(this);
                surveyRepository.submitOnboardEventData("Entering Welcome screen", System.currentTimeMillis(), "");
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();


        //Checking the onboarding is already completed by comparing with the saved country code
        if (OmpUtils.getCountryCode() != null && enableOnboardTracking) {

            // The first pause with a known country code clears the first-launch flag. The exit
            // event below is still sent on that pause and on every later one.
            if (AppSharedPreference.getInstance().getData(ApplicationConstants.IS_FIRST_LAUNCH, true)) {

                AppSharedPreference.getInstance().setData(ApplicationConstants.IS_FIRST_LAUNCH, false);
            }
            new SurveyRepository(this).submitOnboardEventData("Exiting Welcome screen", System.currentTimeMillis(), "");
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    //If country code detection is failed, close the app.
    private void handleCountryCodeDetectionFailure() {
        // Clears the stored country code before the app is closed.
        AppSharedPreference.getInstance().setData("COUNTRY_CODE", null);

        // The dialog cannot be cancelled, so the OK button, which exits the app and removes it
        // from recents, is the only way out.
        new AlertDialog.Builder(this)
                .setTitle("Error")
                .setMessage(OmpUtils.getInternetErrorMessage())
                .setCancelable(false)
                .setPositiveButton("ok",
                        (dialog, which) -> {
                            dialog.dismiss();
                            ExitActivity.exitApplicationAnRemoveFromRecent(this);
                        }
                )
                .show();
    }

    //Check country name and country code.
    private class CountryDetectionAsyncTask extends AsyncTask<Void, Void, String> {
        /**
         * Blocks a background thread until sign-in finishes, then picks the welcome graphic from
         * the country code on the main thread.
         */
        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(LandingActivity.this);
            progressDialog.setMessage("Please wait..");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }


        @Override
        protected String doInBackground(Void... params) {


            //  Wait for the sign in to complete
            try {
                AwsSupport awsSupport = AwsSupport.getInstance(LandingActivity.this);
                // Any exception is only printed. onPostExecute still runs and decides on the
                // country code alone.
                awsSupport.waitForSignIn("app onboarding (waiting on country detection and amplify sign in to send onboarding events)");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The result is always null and is not used by onPostExecute.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            // The activity may have been destroyed while waiting; its windows are gone then.
            if (LandingActivity.this.isDestroyed()) {
                return;
            }

            progressDialog.dismiss();

            String countryCode = OmpUtils.getCountryCode();

            if (countryCode != null) {
                // GB gets its own graphic, and any other non-null code gets the US graphic.
                if (countryCode.equalsIgnoreCase("GB")) {
                    binding.imageviewWelcomeGraphics.setImageResource(R.drawable.welcome_graphic_gb);
                } else {
                    binding.imageviewWelcomeGraphics.setImageResource(R.drawable.welcome_graphic_us);
                }
            } else {
                handleCountryCodeDetectionFailure();
            }
        }
    }
}
