/*
 * Collects the user's demographic profile during onboarding and submits it through
 * ProfileViewModel. A referral link stored in AppSharedPreference picks one of two forms: a short
 * Panelbase form with postal code and ethnicity, or the standard form, whose labels, option lists
 * and postal-code input depend on whether the country code is US. Validated values are written to
 * AppSharedPreference before the request is observed. Success locks the fields and moves on to
 * CongratulationsActivity or LocationPermissionActivity. Failure shows a dialog that exits the
 * app. A disabled postal-code field marks a finished profile, so a later press of the submit
 * button only continues. onResume and onPause report entering and leaving the screen as onboarding
 * events.
 */
package com.belremex.omp.view.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.belremex.omp.R;
import com.belremex.omp.common.AppSharedPreference;
import com.belremex.omp.common.ApplicationConstants;
import com.belremex.omp.databinding.ActivityProfileBinding;
import com.belremex.omp.model.Profile;
import com.belremex.omp.repository.SurveyRepository;
import com.belremex.omp.utility.OmpUtils;
import com.belremex.omp.utility.ReferralUtils;
import com.belremex.omp.viewmodel.ProfileViewModel;
import com.torvetia.survey.AwsOperationStatus;
import com.torvetia.survey.SurveyHandlerStatus;

import java.util.ArrayList;
import java.util.Calendar;

import timber.log.Timber;

/**
 * This class is responsible for creating user profile.
 */
public class ProfileActivity extends AppCompatActivity {

    /**
     * Timber tag for this class's log lines, set to the simple class name.
     */
    private final String TAG = ProfileActivity.class.getSimpleName();

    /**
     * Set by setContentView in onCreate. Every other method reaches the views through it, so none
     * of them may run before onCreate has assigned it.
     */
    private ActivityProfileBinding activityProfileBinding;
    /**
     * Scoped to this activity. showErrorMessage clears it only when its caller passes "api".
     * submitProfileInformation asks the same provider again and gets this same instance back.
     */
    private ProfileViewModel viewModel;
    private Dialog dialog;

    /**
     * Values copied out of the saved-state bundle. They are only used to refill the standard form
     * after the activity is recreated.
     */
    private String postalCode, birthYear, gender, occupation, ethnicity, ispProvider, cellularServiceProvider;

    private int selectedYear;

    public ProfileActivity() {
    }

    public static ProfileActivity newInstance() {
        return new ProfileActivity();
    }

    /**
     * The referral link decides which form is built. The standard form also gets its saved text
     * restored.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Timber.tag("UserState").i("%s onCreateView.", this.TAG);

        activityProfileBinding = DataBindingUtil.setContentView(this, R.layout.activity_profile);
        viewModel = new ViewModelProvider(this).get(ProfileViewModel.class);

        // A null default means a user with no stored referral link gets null here. Whether that
        // counts as Panelbase is up to ReferralUtils.
        final String referralLink = AppSharedPreference.getInstance().getData("REFERRAL_LINK", null);

        Timber.tag(TAG).i("referral link in profile: %s", referralLink);
        // Panelbase users only see the short form. Saved state is not restored for them, because
        // onSaveInstanceState records the standard-form views.
        if (ReferralUtils.isSourcedFrom(referralLink, "Panelbase")) {
            Timber.tag(TAG).i("referral link in profile inside: %s", referralLink);
            initPanelBaseViews();
        } else {
            initViews(referralLink);
            // This runs after initViews, so restored text passes through the input type and the US
            // five-digit length filter already set on the code field.
            getSavedInstanceState(savedInstanceState);
        }
    }

    /**
     * On first launch the bundle is null and the fields stay null, so no view is touched. After
     * recreation each key written by onSaveInstanceState is read back and put into its view.
     */
    private void getSavedInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            postalCode = savedInstanceState.getString("postal_code");
            birthYear = savedInstanceState.getString("birth_year");
            gender = savedInstanceState.getString("gender");
            occupation = savedInstanceState.getString("occupation");
            ethnicity = savedInstanceState.getString("ethnicity");
            ispProvider = savedInstanceState.getString("isp_provider");
            cellularServiceProvider = savedInstanceState.getString("cellular_service_provider");
        }

        // onSaveInstanceState writes an empty string for a blank field, not null, so a restored
        // blank field is simply set to "" again.
        if (postalCode != null) {
            activityProfileBinding.edittextCode.setText(postalCode);
        }
        if (birthYear != null) {
            activityProfileBinding.yearAutoCompleteTextView.setText(birthYear);
        }
        if (gender != null) {
            activityProfileBinding.genderAutoCompleteTextView.setText(gender);
        }
        if (occupation != null) {
            activityProfileBinding.occEduAutoCompleteTextView.setText(occupation);
        }
        if (ethnicity != null) {
            activityProfileBinding.ethnicityAutoCompleteTextView.setText(ethnicity);
        }
        if (ispProvider != null) {
            activityProfileBinding.ispAutoCompleteTextView.setText(ispProvider);
        }
        if (cellularServiceProvider != null) {
            activityProfileBinding.mobileoperatorAutoCompleteTextView.setText(cellularServiceProvider);
        }
    }

    /**
     * Swaps the standard layout for the Panelbase one. Only postal code and ethnicity are asked
     * for, and the ethnicity options always come from the gb list whatever the country.
     */
    private void initPanelBaseViews() {
        activityProfileBinding.profileLl.setVisibility(View.GONE);
        activityProfileBinding.profilepbLl.setVisibility(View.VISIBLE);

        String[] ethnicityItems = getResources().getStringArray(R.array.ethnicity_items_gb);

        ArrayAdapter<String> ethnicityAdapter =
                new ArrayAdapter<>(this, R.layout.dropdown_item, ethnicityItems);
        activityProfileBinding.ethnicityAutoCompleteTextViewpb.setAdapter(ethnicityAdapter);
        // After a choice, the cursor moves to position 0 so a long entry shows from its beginning.
        activityProfileBinding.ethnicityAutoCompleteTextViewpb.setOnItemClickListener(
                (parent, view, position, id) -> activityProfileBinding.ethnicityAutoCompleteTextViewpb.setSelection(0));

        final Button buttonSubmit = activityProfileBinding.buttonContinuepb;
        // The same button submits on the first press. Once the fields are disabled, it only
        // continues.
        buttonSubmit.setOnClickListener(v -> {

            // Once the profile has been submitted the fields are locked and the button just continues.
            if (!activityProfileBinding.edittextPostalcodepb.isEnabled()) {
                startCongratulationsActivity();
                return;
            }

            final String postalCode = activityProfileBinding.edittextPostalcodepb.getText().toString().trim();
            final String ethnicity = activityProfileBinding.ethnicityAutoCompleteTextViewpb.getText().toString().trim();

            // Only the postal code is required here. A blank ethnicity is still stored, as an
            // empty string.
            if (!postalCode.isEmpty()) {

                // submitProfileInformation(false) skips saveProfileOnSharedPreference, so these
                // two values must be stored here, before the call.
                AppSharedPreference.getInstance().setData("postal", postalCode);
                AppSharedPreference.getInstance().setData("ethnicity", ethnicity);

                AppSharedPreference.getInstance().setData("emailValidation",
                        ApplicationConstants.Response.SUCCESS.toString());

                // The request finishes later in a LiveData observer. The fields below are
                // therefore locked as soon as the request starts, not when it succeeds.
                submitProfileInformation(false);

                // The fields are locked once the profile is sent, so returning shows them read-only.
                // A drop-down height of 0 keeps the list from opening even though the field is
                // disabled.
                activityProfileBinding.edittextPostalcodepb.setEnabled(false);
                activityProfileBinding.ethnicityAutoCompleteTextViewpb.setEnabled(false);
                activityProfileBinding.ethnicityAutoCompleteTextViewpb.setDropDownHeight(0);

            } else {
                // The fields stay enabled, so the user can correct the code and press again.
                Toast.makeText(this,
                        "Postal Code should not be empty..Please enter the valid code", Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Saves the standard form's current text under the keys that getSavedInstanceState reads. An
     * empty field is saved as "" rather than left out.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("postal_code", activityProfileBinding.edittextCode.getText().toString());
        outState.putString("birth_year", activityProfileBinding.yearAutoCompleteTextView.getText().toString());
        outState.putString("gender", activityProfileBinding.genderAutoCompleteTextView.getText().toString());
        outState.putString("occupation", activityProfileBinding.occEduAutoCompleteTextView.getText().toString());
        outState.putString("ethnicity", activityProfileBinding.ethnicityAutoCompleteTextView.getText().toString());
        outState.putString("isp_provider", activityProfileBinding.ispAutoCompleteTextView.getText().toString());
        outState.putString("cellular_service_provider", activityProfileBinding.mobileoperatorAutoCompleteTextView.getText().toString());
    }

    /**
     * Builds the standard form in two parts. The country-dependent part sets labels, option lists
     * and postal input rules. The shared part attaches adapters and the save handler.
     */
    private void initViews(final String referralLink) {
        //set the spinner adapter
        //create spinner type arrays
        String[] genderItems;
        String[] occOrEduItems;
        String[] ethnicityItems;
        String[] mobileOperatorItems;
        String[] ispItems;
        // A null country code, or any code other than "US" (case is ignored), takes the non-US
        // branch. For example, "us" gets the US lists and "CA" gets the gb lists.
        final String countryCode = OmpUtils.getCountryCode();

        if ((countryCode != null) && countryCode.equalsIgnoreCase("US")) {
            genderItems = getResources().getStringArray(R.array.gender_items_us);

            activityProfileBinding.textviewOccEdu.setText(getResources().getString(R.string.education));
            occOrEduItems = getResources().getStringArray(R.array.education_items);

            ArrayAdapter<String> occOrEduAdapter = new ArrayAdapter<>(
                    this, R.layout.dropdown_item, occOrEduItems);

            activityProfileBinding.occEduAutoCompleteTextView.setAdapter(occOrEduAdapter);

            ethnicityItems = getResources().getStringArray(R.array.ethnicity_items_us);

            mobileOperatorItems = getResources().getStringArray(R.array.mobile_operator_items_us);

            ispItems = getResources().getStringArray(R.array.isp_items_us);

            activityProfileBinding.textviewCode.setText(getResources().getString(R.string.zip_code_text));
            activityProfileBinding.edittextCode.setHint(getResources().getString(R.string.zip_code_hint));
            // A US zip code takes digits only, at most five: typing 123456 leaves 12345.
            activityProfileBinding.edittextCode.setInputType(InputType.TYPE_CLASS_NUMBER);
            activityProfileBinding.edittextCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
        } else {

            genderItems = getResources().getStringArray(R.array.gender_items_gb);

            activityProfileBinding.textviewOccEdu.setText(getResources().getString(R.string.occupation));
            occOrEduItems = getResources().getStringArray(R.array.occupation_items);

            ArrayAdapter<String> occOrEduAdapter =
                    new ArrayAdapter<>(this, R.layout.dropdown_item, occOrEduItems);
            activityProfileBinding.occEduAutoCompleteTextView.setAdapter(occOrEduAdapter);
            activityProfileBinding.occEduAutoCompleteTextView.setHint(getResources().getString(R.string.default_occupation_hint));

            ethnicityItems = getResources().getStringArray(R.array.ethnicity_items_gb);

            mobileOperatorItems = getResources().getStringArray(R.array.mobile_operator_items_gb);

            ispItems = getResources().getStringArray(R.array.isp_items_gb);

            activityProfileBinding.textviewCode.setText(getResources().getString(R.string.postal_code_text));
            activityProfileBinding.edittextCode.setHint(getResources().getString(R.string.postal_code_hint));
            // Outside the US the code is free text, and no length filter is set here.
            activityProfileBinding.edittextCode.setInputType(InputType.TYPE_CLASS_TEXT);
        }

        // Fills the birth-year drop-down; see setSpinnerDataForBirthyear for the range.
        setSpinnerDataForBirthyear();

        // set the gender adapter
        ArrayAdapter<String> genderAdapter =
                new ArrayAdapter<>(this, R.layout.dropdown_item, genderItems);
        activityProfileBinding.genderAutoCompleteTextView.setAdapter(genderAdapter);


        // set the ethnicity adapter
        ArrayAdapter<String> ethnicityAdapter =
                new ArrayAdapter<>(this, R.layout.dropdown_item, ethnicityItems);
        activityProfileBinding.ethnicityAutoCompleteTextView.setAdapter(ethnicityAdapter);

        // set the isp adapter
        ArrayAdapter<String> ispAdapter =
                new ArrayAdapter<>(this, R.layout.dropdown_item, ispItems);
        activityProfileBinding.ispAutoCompleteTextView.setAdapter(ispAdapter);

        // set the mobile operator adapter
        ArrayAdapter<String> mobileoperatorAdapter =
                new ArrayAdapter<>(this, R.layout.dropdown_item, mobileOperatorItems);
        activityProfileBinding.mobileoperatorAutoCompleteTextView.setAdapter(mobileoperatorAdapter);

        // Each picker moves its cursor to the start after a choice, as in the Panelbase form.
        activityProfileBinding.genderAutoCompleteTextView.setOnItemClickListener(
                (parent, view, position, id) -> activityProfileBinding.genderAutoCompleteTextView.setSelection(0));
        activityProfileBinding.occEduAutoCompleteTextView.setOnItemClickListener(
                (parent, view, position, id) -> activityProfileBinding.occEduAutoCompleteTextView.setSelection(0));
        activityProfileBinding.ethnicityAutoCompleteTextView.setOnItemClickListener(
                (parent, view, position, id) -> activityProfileBinding.ethnicityAutoCompleteTextView.setSelection(0));
        activityProfileBinding.ispAutoCompleteTextView.setOnItemClickListener(
                (parent, view, position, id) -> activityProfileBinding.ispAutoCompleteTextView.setSelection(0));
        activityProfileBinding.mobileoperatorAutoCompleteTextView.setOnItemClickListener(
                (parent, view, position, id) -> activityProfileBinding.mobileoperatorAutoCompleteTextView.setSelection(0));

        //Save the dropdown values
        final String finalCountryCode = countryCode;
        // Validates the form and submits it, in order: empty fields first, then the numeric birth
        // year, then age, then postal code.
        activityProfileBinding.buttonSaveProfile.setOnClickListener(v -> {

            // Once the profile has been submitted the fields are locked and the button just continues.
            if (!activityProfileBinding.edittextCode.isEnabled()) {
                startCongratulationsActivity();
                return;
            }

            // Every value is trimmed, so a field holding only spaces counts as empty.
            final String birthYear = activityProfileBinding.yearAutoCompleteTextView.getText().toString().trim();
            final String gender = activityProfileBinding.genderAutoCompleteTextView.getText().toString().trim();
            final String occOrEdu = activityProfileBinding.occEduAutoCompleteTextView.getText().toString().trim();
            final String ethnicity = activityProfileBinding.ethnicityAutoCompleteTextView.getText().toString().trim();
            final String isp = activityProfileBinding.ispAutoCompleteTextView.getText().toString().trim();
            final String mobileOperator = activityProfileBinding.mobileoperatorAutoCompleteTextView.getText().toString().trim();
            final String postalCode = activityProfileBinding.edittextCode.getText().toString().trim();

            // Adds the watchers that clear a field's error once it has text again, so errors set
            // further down disappear as the user fills the fields.
            initChangeListeners();

            // The postal code is not part of this empty check. verifyPostalError judges it later.
            if (!OmpUtils.checkIfAnyFieldIsEmpty(birthYear, gender, occOrEdu,
                    ethnicity, isp, mobileOperator)) {

                final int parsedBirthYear;
                try {
                    // The year field takes free typing as well as picking, so text such as "19a0"
                    // lands in the catch. The field is then marked and nothing is submitted.
                    parsedBirthYear = Integer.parseInt(birthYear);
                } catch (NumberFormatException e) {
                    activityProfileBinding.textinputlayoutBirthyear.setError("select birth year");
                    return;
                }

                // A year that OmpUtils rejects shows an info dialog instead of submitting, and the
                // fields stay editable.
                if (OmpUtils.checkIfBirthYearIsValid(parsedBirthYear)) {
                    // A null result means the code passed. Any other value is the message shown to
                    // the user.
                    final String error = OmpUtils.verifyPostalError(postalCode);

                    if (error != null) {
                        setPostalError(error);
                    } else {
                        // true makes the submit copy the form into AppSharedPreference before the
                        // request.
                        submitProfileInformation(true);
                    }
                } else {
                    final String message = "At this time we don't have surveys available for age < 18, please check back later";
                    showBirthYearInfoDialog("Info", message, "Ok");
                }

            } else {

                // Marks each empty field. Only the wording for the occupation/education field
                // depends on the country, matching the label set earlier in this method.
                if ((finalCountryCode != null) && finalCountryCode.equalsIgnoreCase("US")) {
                    if (occOrEdu.isEmpty()) {
                        activityProfileBinding.textinputlayoutOccEdu.setError("select education");
                    }
                } else {
                    if (occOrEdu.isEmpty()) {
                        activityProfileBinding.textinputlayoutOccEdu.setError("select occupation");
                    }
                }

                if (birthYear.isEmpty()) {
                    activityProfileBinding.textinputlayoutBirthyear.setError("select birth year");
                }
                if (gender.isEmpty()) {
                    activityProfileBinding.textinputlayoutGender.setError("select gender");
                }
                if (ethnicity.isEmpty()) {
                    activityProfileBinding.textinputlayoutEthnicity.setError("select ethnicity");
                }
                if (isp.isEmpty()) {
                    activityProfileBinding.textinputlayoutIsp.setError("select ISP");
                }
                if (mobileOperator.isEmpty()) {
                    activityProfileBinding.textinputlayoutMobileoperator.setError("select mobile operator");
                }

            }
        });
    }

    private void setSpinnerDataForBirthyear() {
        // Lists years newest first, from the current year minus 15 down to the current year minus
        // 100. With current year Y that is Y-15, Y-16, ... Y-100: 86 entries.
        final ArrayList<String> birthYears = new ArrayList<>();

        // down to current year minus 100 years
        final int to = Calendar.getInstance().get(Calendar.YEAR) - 100;

        // from current year minus 15 years
        final int from = Calendar.getInstance().get(Calendar.YEAR) - 15;

        // decrement yearCursor until it reach to
        for (int yearCursor = from; yearCursor >= to; yearCursor--) {
            // add the year
            birthYears.add(Integer.toString(yearCursor));
        }

        // set the birth year adapter
        ArrayAdapter<String> birthYearAdapter =
                new ArrayAdapter<>(this, R.layout.dropdown_item, birthYears);

        activityProfileBinding.yearAutoCompleteTextView.setAdapter(birthYearAdapter);
    }

    /**
     * Marks the code field and also shows a dialog. Passing "postal validation" means pressing OK
     * does not clear the view model.
     */
    private void setPostalError(@NonNull final String error) {
        activityProfileBinding.edittextCode.setError(error);
        showErrorMessage("Error", error, "ok", "postal validation");
    }

    /**
     * Each of the six watchers only acts once its field is non-empty. It then removes the error
     * text and turns error display off on the matching input layout. Emptying the field again does
     * not bring the error back; only the next save press does.
     */
    private void initChangeListeners() {

        activityProfileBinding.yearAutoCompleteTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // The check reads the view's text, not the Editable passed in; both hold the same
                // content here.
                if (activityProfileBinding.yearAutoCompleteTextView.getText().length() > 0) {
                    activityProfileBinding.textinputlayoutBirthyear.setError(null);
                    activityProfileBinding.textinputlayoutBirthyear.setErrorEnabled(false);

                }

            }
        });
        activityProfileBinding.genderAutoCompleteTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                if (activityProfileBinding.genderAutoCompleteTextView.getText().length() > 0) {
                    activityProfileBinding.textinputlayoutGender.setError(null);
                    activityProfileBinding.textinputlayoutGender.setErrorEnabled(false);

                }

            }
        });
        activityProfileBinding.occEduAutoCompleteTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                if (activityProfileBinding.occEduAutoCompleteTextView.getText().length() > 0) {
                    activityProfileBinding.textinputlayoutOccEdu.setError(null);
                    activityProfileBinding.textinputlayoutOccEdu.setErrorEnabled(false);

                }

            }
        });
        activityProfileBinding.ethnicityAutoCompleteTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                if (activityProfileBinding.ethnicityAutoCompleteTextView.getText().length() > 0) {
                    activityProfileBinding.textinputlayoutEthnicity.setError(null);
                    activityProfileBinding.textinputlayoutEthnicity.setErrorEnabled(false);

                }

            }
        });
        activityProfileBinding.mobileoperatorAutoCompleteTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                if (activityProfileBinding.mobileoperatorAutoCompleteTextView.getText().length() > 0) {
                    activityProfileBinding.textinputlayoutMobileoperator.setError(null);
                    activityProfileBinding.textinputlayoutMobileoperator.setErrorEnabled(false);

                }

            }
        });
        activityProfileBinding.ispAutoCompleteTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                if (activityProfileBinding.ispAutoCompleteTextView.getText().length() > 0) {
                    activityProfileBinding.textinputlayoutIsp.setError(null);
                    activityProfileBinding.textinputlayoutIsp.setErrorEnabled(false);

                }

            }
        });

    }

    /**
     * Shows a simple dialog with one button. The view model is cleared only when calledFrom equals
     * "api", ignoring case.
     */
    private void showErrorMessage(@NonNull final String title, @NonNull final String message,
                                  @NonNull final String positiveButton, @NonNull final String calledFrom) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveButton, (dialog, which) -> {
                    dialog.dismiss();
                    if (calledFrom.equalsIgnoreCase("api")) {
                        viewModel.clearviewmodel();
                    }
                })
                .show();
    }

    /**
     * A stored "rewards_initial_1_pts" value above 0 leads to CongratulationsActivity. A missing
     * key (read as -1) or 0 leads to LocationPermissionActivity. This activity is not finished, so
     * it stays under the one started.
     */
    private void startCongratulationsActivity() {
        final boolean isWelcomePointsGiven = AppSharedPreference.getInstance().getData(
                "rewards_initial_1_pts", -1) > 0;

        if (isWelcomePointsGiven) {
            final Intent intent = new Intent(this, CongratulationsActivity.class);
            startActivity(intent);
        } else {
            final Intent intent = new Intent(this, LocationPermissionActivity.class);
            startActivity(intent);
        }
    }


    /**
     * Shows or hides the dialog field depending on the flag.
     */
    private void setDialog(boolean show) {
        if (show) {
            dialog.show();
        } else {
            dialog.dismiss();
        }
    }

    /**
     * Takes its values from the given profile, or from the form when the profile is null. The only
     * caller shown here passes null. The values are then written to AppSharedPreference under
     * fixed keys.
     */
    private void saveProfileOnSharedPreference(Profile profile) {
        Timber.tag(TAG).i("saveProfileOnSharedPreference");
        String postalCode = null;
        String gender = null;
        String ispValue = null;
        String cspValue = null;
        int birthYear = 0;
        String occOrEdu = null;
        String ethnicity = null;

        if (profile != null) {
            postalCode = profile.getPostalCode();
            gender = profile.getGender();
            ispValue = profile.getIspProvider();
            cspValue = profile.getCellularServiceProvider();
            birthYear = profile.getBirthYear();
            occOrEdu = profile.getOccupation();
            ethnicity = profile.getEthnicity();
        } else {
            postalCode = activityProfileBinding.edittextCode.getText().toString().trim();
            gender = activityProfileBinding.genderAutoCompleteTextView.getText().toString().trim();
            ispValue = activityProfileBinding.ispAutoCompleteTextView.getText().toString().trim();
            cspValue = activityProfileBinding.mobileoperatorAutoCompleteTextView.getText().toString().trim();
            // A blank year is stored as 0. On the save-button path the year has already parsed
            // successfully, so parseInt does not fail here.
            birthYear = !activityProfileBinding.yearAutoCompleteTextView.getText().toString().trim().isEmpty()
                    ? Integer.parseInt(activityProfileBinding.yearAutoCompleteTextView.getText().toString().trim()) : 0;
            occOrEdu = activityProfileBinding.occEduAutoCompleteTextView.getText().toString().trim();
            ethnicity = activityProfileBinding.ethnicityAutoCompleteTextView.getText().toString().trim();
        }

        final AppSharedPreference appSharedPreference = AppSharedPreference.getInstance();

        // Writes the stored email back under the same key, or null when none is stored.
        appSharedPreference.setData("email", appSharedPreference.getData("email", null));

        appSharedPreference.setData("postal", postalCode);
        // The year is stored as an int, unlike the other values, which are strings.
        appSharedPreference.setData("birthyear", birthYear);
        appSharedPreference.setData("gender", gender);
        appSharedPreference.setData("occupation", occOrEdu);
        appSharedPreference.setData("ethnicity", ethnicity);
        appSharedPreference.setData("ispvalue", ispValue);
        appSharedPreference.setData("cspvalue", cspValue);
    }

    /**
     * fromStandardForm is false on the Panelbase path, whose two values are already stored and
     * whose other details come from the referral link.
     */
    private void submitProfileInformation(boolean fromStandardForm) {

        // For a demo account the profile is marked created and the user moves on at once. Nothing
        // is stored from the form and no request is made.
        final boolean isGoogleDemoAccount =
                AppSharedPreference.getInstance().getData("isGoogleDemoAccount", false);

        if (isGoogleDemoAccount) {
            AppSharedPreference.getInstance().setData("profile_created", true);
            startCongratulationsActivity();
            return;
        }

        // Only the standard form copies its fields here; the Panelbase handler has already stored
        // its two values.
        if (fromStandardForm) {
            saveProfileOnSharedPreference(null);
        }

        // A non-cancelable progress dialog stays up until the observer reacts, so the user cannot
        // dismiss it while the request is pending.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(R.layout.verification_progress);
        builder.setCancelable(false);
        builder.setTitle("Creating Profile");

        final Dialog progressDialog = builder.create();
        progressDialog.show();

        final ProfileViewModel viewModel = new ViewModelProvider(this).get(ProfileViewModel.class);
        // The observer is tied to this activity's lifecycle. It first closes the progress dialog,
        // then moves on or shows an error.
        viewModel.submitProfileInfo().observe(this, awsOperationStatusOutcome -> {
            final AwsOperationStatus operationStatus =
                    awsOperationStatusOutcome.getResponseStatus();

            Timber.i("submitProfileInfo %s", operationStatus);

            progressDialog.dismiss();

            // Locking the fields also sets the marker that the save button checks, so returning to
            // this screen later only continues.
            if (operationStatus.isSuccess()) {
                setProfileFieldsNotEditable();
                startCongratulationsActivity();
            } else {
                // A blacklisted email is detected by comparing the status code text with the enum
                // constant's name. Both failure dialogs are non-cancelable, and their OK button
                // exits the app and removes it from recents.
                if (operationStatus.getResponseStatusCodeText().equals(
                        SurveyHandlerStatus.SURVEY_HANDLER_STATUS_EMAIL_BLACKLISTED.name())) {
                    new AlertDialog.Builder(this)
                            .setTitle("Error")
                            .setMessage("Sorry, we are not recruiting in your area at the moment. Please come back later.")
                            .setCancelable(false)
                            .setPositiveButton("ok", (dialog, which) -> {
                                dialog.dismiss();
                                ExitActivity.exitApplicationAnRemoveFromRecent(this);
                            })
                            .show();
                } else {
                    new AlertDialog.Builder(this)
                            .setTitle("Error")
                            .setMessage("Failed to create your profile. Please try again later.")
                            .setCancelable(false)
                            .setPositiveButton("ok", (dialog, which) -> {
                                dialog.dismiss();
                                ExitActivity.exitApplicationAnRemoveFromRecent(this);
                            })
                            .show();
                }
            }
        });
    }

    /**
     * Disables every standard-form field and sets drop-down heights to 0 so no list can open. The
     * disabled code field is the marker the save button checks. The button text becomes "Continue"
     * to match its new job.
     */
    private void setProfileFieldsNotEditable() {
        Timber.tag(TAG).i(" Set profile to non editable ");

        activityProfileBinding.edittextCode.setEnabled(false);
        activityProfileBinding.genderAutoCompleteTextView.setEnabled(false);
        activityProfileBinding.ispAutoCompleteTextView.setEnabled(false);
        activityProfileBinding.mobileoperatorAutoCompleteTextView.setEnabled(false);
        activityProfileBinding.yearAutoCompleteTextView.setEnabled(false);
        activityProfileBinding.occEduAutoCompleteTextView.setEnabled(false);
        activityProfileBinding.ethnicityAutoCompleteTextView.setEnabled(false);

        activityProfileBinding.genderAutoCompleteTextView.setDropDownHeight(0);
        activityProfileBinding.ispAutoCompleteTextView.setDropDownHeight(0);
        activityProfileBinding.mobileoperatorAutoCompleteTextView.setDropDownHeight(0);
        activityProfileBinding.yearAutoCompleteTextView.setDropDownHeight(0);
        activityProfileBinding.occEduAutoCompleteTextView.setDropDownHeight(0);
        activityProfileBinding.ethnicityAutoCompleteTextView.setDropDownHeight(0);

        activityProfileBinding.buttonSaveProfile.setText("Continue");
    }

    /**
     * Shows the dialog, then centres its positive button and colours its text. getButton only
     * returns the button after show(), so the styling must come after it.
     */
    private void showBirthYearInfoDialog(@NonNull final String title, @NonNull final String message,
                                         @NonNull final String positiveButton) {

        final AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveButton, (dialog, which) -> dialog.dismiss())
                .show();

        Button positiveButtonText = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        LinearLayout.LayoutParams positive = (LinearLayout.LayoutParams) positiveButtonText.getLayoutParams();
        positive.gravity = Gravity.CENTER;

        positiveButtonText.setLayoutParams(positive);

        positiveButtonText.setTextColor(Color.parseColor("#13BECD"));

    }

    /**
     * Each time the screen becomes visible, posts an "Entering profile" event with the current
     * time in milliseconds. A new repository is created on every call.
     */
    @Override
    public void onResume() {
        super.onResume();
        Timber.d("ProfileActivity() onresume");

        final SurveyRepository repo = new SurveyRepository(this);
        repo.submitOnboardEventData("Entering profile", System.currentTimeMillis(), "");
    }

    /**
     * Pairs with onResume: each time the screen leaves the foreground, posts an "Exiting profile"
     * event with the current time.
     */
    @Override
    public void onPause() {
        super.onPause();
        Timber.d("ProfileActivity() onPause");

        final SurveyRepository repo = new SurveyRepository(this);
        repo.submitOnboardEventData("Exiting profile", System.currentTimeMillis(), "");
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * The press is only logged. The superclass is not called, so Back does not leave this screen.
     */
    @Override
    public void onBackPressed() {
        Timber.tag("UserState").i("%s onBackPressed.", this.getClass().getSimpleName());
    }
}
