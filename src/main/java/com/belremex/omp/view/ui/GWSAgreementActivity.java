/*
 * Shows the onboarding agreement screen. It sizes the text views, turns two of them into tappable
 * links, and enables the continue button only while the agreement checkbox is ticked. Pressing the
 * button opens ProfilePerksInfoActivity when a positive initial reward value is stored in
 * AppSharedPreference, and ProfileActivity otherwise. Entering and leaving the screen are reported
 * as onboarding events through SurveyRepository, and the back key is swallowed after logging.
 */
package com.belremex.omp.view.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.text.HtmlCompat;
import androidx.databinding.DataBindingUtil;

import com.belremex.omp.R;
import com.belremex.omp.common.AppSharedPreference;
import com.belremex.omp.databinding.ActivityGwsAgreementBinding;
import com.belremex.omp.repository.SurveyRepository;
import com.belremex.omp.utility.OmpUtils;

import timber.log.Timber;

public class GWSAgreementActivity extends AppCompatActivity {

    ActivityGwsAgreementBinding activityGwsAgreementBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initializing variables...
        activityGwsAgreementBinding = DataBindingUtil.setContentView(this, R.layout.activity_gws_agreement);
        activityGwsAgreementBinding.textviewAgreementHeader.setTextSize(OmpUtils.pixelsToSp(100, this));
        // Both sizes come from OmpUtils.pixelsToSp. The five rows below use smallText minus 3, so
        // they render smaller than the two policy links.
        int bigText = OmpUtils.pixelsToSp(72, this), smallText = OmpUtils.pixelsToSp(60, this);
        activityGwsAgreementBinding.textViewConsentDetails.setTextSize(bigText);
        activityGwsAgreementBinding.textViewAppPolicies.setTextSize(bigText);
        activityGwsAgreementBinding.textViewTermsOfUse.setTextSize(smallText - 3);
        activityGwsAgreementBinding.textViewEndUserLicenseAgreement.setTextSize(smallText - 3);
        activityGwsAgreementBinding.textViewCopyrightPolicy.setTextSize(smallText - 3);
        activityGwsAgreementBinding.textViewPrivacyPolicy.setTextSize(smallText - 3);
        activityGwsAgreementBinding.textViewReadAgree.setTextSize(smallText - 3);
        // LinkMovementMethod is what makes the anchor inside the HTML span respond to taps;
        // without it the text would look like a link but not open.
        activityGwsAgreementBinding.textViewConsentDetails.setMovementMethod(LinkMovementMethod.getInstance());
        activityGwsAgreementBinding.textViewConsentDetails.setText(HtmlCompat.fromHtml("<a href=\"https://www.app-site.example/consent/\">Consent Agreement</a>", HtmlCompat.FROM_HTML_MODE_LEGACY));
        activityGwsAgreementBinding.textViewAppPolicies.setMovementMethod(LinkMovementMethod.getInstance());
        activityGwsAgreementBinding.textViewAppPolicies.setText(HtmlCompat.fromHtml("<a href=\"https://www.company-site.example/policies/\">App Policies</a>", HtmlCompat.FROM_HTML_MODE_LEGACY));

        // Initializing listeners for buttons, switch on/off...
        activityGwsAgreementBinding.checkboxAgreement.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                activityGwsAgreementBinding.buttonAgreement.setEnabled(true);
                activityGwsAgreementBinding.buttonAgreement.setBackgroundResource(R.drawable.button_yellow);
            } else {
                activityGwsAgreementBinding.buttonAgreement.setEnabled(false);
                activityGwsAgreementBinding.buttonAgreement.setBackgroundResource(R.drawable.button_grey);
            }
        });

        activityGwsAgreementBinding.buttonAgreement.setOnClickListener(view -> {
            // The -1 default stands for a missing key. Only a stored value above 0 leads to the
            // perks page, so 0 or no value goes to ProfileActivity.
            if (AppSharedPreference.getInstance().getData("rewards_initial_1_pts", -1) > 0) {
                //Initial reward points are set, move to ProfilePerksInfoActivity page
                startActivity(new Intent(this, ProfilePerksInfoActivity.class));
            } else {
                //No initial reward points, move to the Profile page
                startActivity(new Intent(this, ProfileActivity.class));
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        Timber.d("Agreement onstart");
        // This event pairs with the one sent from onPause, not onStop, so the exit is logged
        // whenever the screen loses the foreground. Each call builds its own SurveyRepository.
        new SurveyRepository(this).submitOnboardEventData("Entering Agreement screen", System.currentTimeMillis(), "");
    }

    @Override
    public void onPause() {
        super.onPause();
        Timber.d("Agreement onPause");
        new SurveyRepository(this).submitOnboardEventData("Exiting Agreement screen", System.currentTimeMillis(), "");
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the system back action never runs here. The press is only logged
        // and the user stays on the screen.
        Timber.tag("UserState").i("%s onBackPressed.", getClass().getSimpleName());
    }

}
