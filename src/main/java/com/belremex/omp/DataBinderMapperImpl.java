/*
 * Picks the binding class to build for an inflated layout root, using three parallel tables: one
 * keyed by layout resource id, one by root-view tag string, and one by small binding-property id.
 * getDataBinder turns a layout id into a local constant between 1 and 43. A switch on that
 * constant then checks the root view's tag against the one tag string that layout expects and
 * builds the matching binding. getLayoutId runs the other way, from tag string back to layout id,
 * and convertBrIdToString turns a property id into its name. All tables are static, filled in
 * static initializers and only read afterwards, so no call order is needed beyond class loading.
 * Adding or renaming a layout means updating the constant, both lookup tables and the switch case
 * together, or lookups miss and yield null or 0.
 */
package com.belremex.omp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belremex.omp.databinding.ActivityAccessibilityBindingImpl;
import com.belremex.omp.databinding.ActivityAccessibilityNewBindingImpl;
import com.belremex.omp.databinding.ActivityCongratulationsBindingImpl;
import com.belremex.omp.databinding.ActivityEarnMoreInfoBindingImpl;
import com.belremex.omp.databinding.ActivityEmailVerificationActivityBindingImpl;
import com.belremex.omp.databinding.ActivityFraudulentBindingImpl;
import com.belremex.omp.databinding.ActivityFriendsAndFamilyInfoBindingImpl;
import com.belremex.omp.databinding.ActivityGwsAgreementBindingImpl;
import com.belremex.omp.databinding.ActivityLocationPermissionBindingImpl;
import com.belremex.omp.databinding.ActivityLocationServicesPermissionBindingImpl;
import com.belremex.omp.databinding.ActivityPermissionsRewardInfoBindingImpl;
import com.belremex.omp.databinding.ActivityPhonePermissionBindingImpl;
import com.belremex.omp.databinding.ActivityProfileBindingImpl;
import com.belremex.omp.databinding.ActivityProfilePerksInfoBindingImpl;
import com.belremex.omp.databinding.ActivityRedeemInfoBindingImpl;
import com.belremex.omp.databinding.ActivityRedeemTransactionsBindingImpl;
import com.belremex.omp.databinding.ActivityRewardsEarningInfoBindingImpl;
import com.belremex.omp.databinding.ActivitySetupChecklistBindingImpl;
import com.belremex.omp.databinding.ActivityUsageDataBindingImpl;
import com.belremex.omp.databinding.ActivityVerificationCodeBindingImpl;
import com.belremex.omp.databinding.ActivityWelcomeBindingImpl;
import com.belremex.omp.databinding.EarnmoreListDetailsBindingImpl;
import com.belremex.omp.databinding.FragmentBottomNavBindingImpl;
import com.belremex.omp.databinding.FragmentHomeBindingImpl;
import com.belremex.omp.databinding.FragmentProfileBindingImpl;
import com.belremex.omp.databinding.FragmentRedeemBindingImpl;
import com.belremex.omp.databinding.FragmentRedeemRewardsBindingImpl;
import com.belremex.omp.databinding.FragmentRedeemTransactionsBindingImpl;
import com.belremex.omp.databinding.FragmentReferralBindingImpl;
import com.belremex.omp.databinding.FragmentReferralTncBindingImpl;
import com.belremex.omp.databinding.FragmentReferralTransactionsBindingImpl;
import com.belremex.omp.databinding.FragmentRewardsBindingImpl;
import com.belremex.omp.databinding.FragmentRewardsDetailsBindingImpl;
import com.belremex.omp.databinding.FragmentSettingsBindingImpl;
import com.belremex.omp.databinding.FragmentSurveyBindingImpl;
import com.belremex.omp.databinding.FragmentSurveyHistoryBindingImpl;
import com.belremex.omp.databinding.GiftcardDetailsBindingImpl;
import com.belremex.omp.databinding.RedeemTransactionsListDetailsBindingImpl;
import com.belremex.omp.databinding.ReferralTransactionsListDetailsBindingImpl;
import com.belremex.omp.databinding.RewardsDetailsBindingImpl;
import com.belremex.omp.databinding.SettingsListDetailsBindingImpl;
import com.belremex.omp.databinding.SurveyHistoryListDetailsBindingImpl;
import com.belremex.omp.databinding.SurveylistDetailsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Answers every lookup the data binding library makes of a mapper for this module. Null and 0 are
 * the not-found results, and the mapper returned by collectDependencies covers the layouts and ids
 * that the androidx base adapters module registers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local layout constants start at 1 because SparseIntArray.get returns 0 for an absent key,
     * and getDataBinder treats only values above 0 as hits. Each constant must be distinct and
     * must match exactly one case label in the switch below.
     */
    private static final int LAYOUT_ACTIVITYACCESSIBILITY = 1;

    private static final int LAYOUT_ACTIVITYACCESSIBILITYNEW = 2;

    private static final int LAYOUT_ACTIVITYCONGRATULATIONS = 3;

    private static final int LAYOUT_ACTIVITYEARNMOREINFO = 4;

    private static final int LAYOUT_ACTIVITYEMAILVERIFICATIONACTIVITY = 5;

    private static final int LAYOUT_ACTIVITYFRAUDULENT = 6;

    private static final int LAYOUT_ACTIVITYFRIENDSANDFAMILYINFO = 7;

    private static final int LAYOUT_ACTIVITYGWSAGREEMENT = 8;

    private static final int LAYOUT_ACTIVITYLOCATIONPERMISSION = 9;

    private static final int LAYOUT_ACTIVITYLOCATIONSERVICESPERMISSION = 10;

    private static final int LAYOUT_ACTIVITYPERMISSIONSREWARDINFO = 11;

    private static final int LAYOUT_ACTIVITYPHONEPERMISSION = 12;

    private static final int LAYOUT_ACTIVITYPROFILE = 13;

    private static final int LAYOUT_ACTIVITYPROFILEPERKSINFO = 14;

    private static final int LAYOUT_ACTIVITYREDEEMINFO = 15;

    private static final int LAYOUT_ACTIVITYREDEEMTRANSACTIONS = 16;

    private static final int LAYOUT_ACTIVITYREWARDSEARNINGINFO = 17;

    private static final int LAYOUT_ACTIVITYSETUPCHECKLIST = 18;

    private static final int LAYOUT_ACTIVITYUSAGEDATA = 19;

    private static final int LAYOUT_ACTIVITYVERIFICATIONCODE = 20;

    private static final int LAYOUT_ACTIVITYWELCOME = 21;

    private static final int LAYOUT_EARNMORELISTDETAILS = 22;

    private static final int LAYOUT_FRAGMENTBOTTOMNAV = 23;

    private static final int LAYOUT_FRAGMENTHOME = 24;

    private static final int LAYOUT_FRAGMENTPROFILE = 25;

    private static final int LAYOUT_FRAGMENTREDEEMREWARDS = 26;

    private static final int LAYOUT_FRAGMENTREDEEMTRANSACTIONS = 27;

    private static final int LAYOUT_FRAGMENTREFERRAL = 28;

    private static final int LAYOUT_FRAGMENTREFERRALTNC = 29;

    private static final int LAYOUT_FRAGMENTREFERRALTRANSACTIONS = 30;

    private static final int LAYOUT_FRAGMENTREWARDS = 31;

    private static final int LAYOUT_FRAGMENTREWARDSDETAILS = 32;

    private static final int LAYOUT_FRAGMENTSETTINGS = 33;

    private static final int LAYOUT_FRAGMENTSURVEY = 34;

    private static final int LAYOUT_FRAGMENTSURVEYHISTORY = 35;

    private static final int LAYOUT_GIFTCARDDETAILS = 36;

    private static final int LAYOUT_REDEEMTRANSACTIONSLISTDETAILS = 37;

    private static final int LAYOUT_REFERRALTRANSACTIONSLISTDETAILS = 38;

    private static final int LAYOUT_REWARDSDETAILS = 39;

    private static final int LAYOUT_SETTINGSLISTDETAILS = 40;

    private static final int LAYOUT_SURVEYHISTORYLISTDETAILS = 41;

    private static final int LAYOUT_SURVEYLISTDETAILS = 42;

    /**
     * The highest constant, 43, sits after the alphabetical run rather than in order. The values
     * only need to be unique and positive, so its position has no effect on lookups.
     */
    private static final int LAYOUT_FRAGMENTREDEEM = 43;

    /**
     * Maps an R.layout resource id to one of the local constants above. Resource ids are large,
     * sparse integers, so a SparseIntArray keyed by them avoids boxing and gives the switch small
     * dense values to branch on. The constructor argument sets the starting capacity, not a limit.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(42);

    static {
        // Runs once when the class is initialized and gives every bound layout one entry. If a
        // layout is missing here, getDataBinder returns null for it even though the switch has a
        // case for it.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_accessibility, LAYOUT_ACTIVITYACCESSIBILITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_accessibility_new, LAYOUT_ACTIVITYACCESSIBILITYNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_congratulations, LAYOUT_ACTIVITYCONGRATULATIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_earn_more_info, LAYOUT_ACTIVITYEARNMOREINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_email_verification_activity, LAYOUT_ACTIVITYEMAILVERIFICATIONACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fraudulent, LAYOUT_ACTIVITYFRAUDULENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_friends_and_family_info, LAYOUT_ACTIVITYFRIENDSANDFAMILYINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gws_agreement, LAYOUT_ACTIVITYGWSAGREEMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_location_permission, LAYOUT_ACTIVITYLOCATIONPERMISSION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_location_services_permission, LAYOUT_ACTIVITYLOCATIONSERVICESPERMISSION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_permissions_reward_info, LAYOUT_ACTIVITYPERMISSIONSREWARDINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_permission, LAYOUT_ACTIVITYPHONEPERMISSION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile_perks_info, LAYOUT_ACTIVITYPROFILEPERKSINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_redeem_info, LAYOUT_ACTIVITYREDEEMINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_redeem_transactions, LAYOUT_ACTIVITYREDEEMTRANSACTIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rewards_earning_info, LAYOUT_ACTIVITYREWARDSEARNINGINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setup_checklist, LAYOUT_ACTIVITYSETUPCHECKLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_usage_data, LAYOUT_ACTIVITYUSAGEDATA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verification_code, LAYOUT_ACTIVITYVERIFICATIONCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.earnmore_list_details, LAYOUT_EARNMORELISTDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bottom_nav, LAYOUT_FRAGMENTBOTTOMNAV);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_redeem_rewards, LAYOUT_FRAGMENTREDEEMREWARDS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_redeem_transactions, LAYOUT_FRAGMENTREDEEMTRANSACTIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_referral, LAYOUT_FRAGMENTREFERRAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_referral_tnc, LAYOUT_FRAGMENTREFERRALTNC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_referral_transactions, LAYOUT_FRAGMENTREFERRALTRANSACTIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rewards, LAYOUT_FRAGMENTREWARDS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rewards_details, LAYOUT_FRAGMENTREWARDSDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_survey, LAYOUT_FRAGMENTSURVEY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_survey_history, LAYOUT_FRAGMENTSURVEYHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.giftcard_details, LAYOUT_GIFTCARDDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.redeem_transactions_list_details, LAYOUT_REDEEMTRANSACTIONSLISTDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.referral_transactions_list_details, LAYOUT_REFERRALTRANSACTIONSLISTDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rewards_details, LAYOUT_REWARDSDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_list_details, LAYOUT_SETTINGSLISTDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.survey_history_list_details, LAYOUT_SURVEYHISTORYLISTDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.surveylist_details, LAYOUT_SURVEYLISTDETAILS);
        // fragment_redeem is registered last, matching its constant 43. The order of put calls
        // does not matter, since SparseIntArray keeps its keys sorted itself.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_redeem, LAYOUT_FRAGMENTREDEEM);
    }

    /**
     * Builds the binding for a single root view. The layout id is translated through
     * INTERNAL_LAYOUT_ID_LOOKUP, and an unknown id gives 0, skips the whole block and returns
     * null. For a known id, the root view must carry a tag equal to the one string assigned to
     * that layout, or an exception is thrown instead of null. Example: R.layout.fragment_home
     * yields 24, case LAYOUT_FRAGMENTHOME runs, and a view tagged layout/fragment_home_0 produces
     * a FragmentHomeBindingImpl.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A result of 0 here means the layout id is not one of the layouts registered in this
        // mapper.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only after the id is known, so views from layouts this mapper does
            // not handle are never required to carry a tag.
            final Object tag = view.getTag();
            if(tag == null) {
                // A registered layout whose root has no tag counts as a hard error: it raises a
                // RuntimeException rather than returning null, so the caller cannot silently fall
                // back.
                throw new RuntimeException("view must have a tag");
            }
            // Each case has the same shape: compare the tag, build the binding on a match, and
            // throw IllegalArgumentException carrying the received tag otherwise. Each compared
            // string must equal the key for the same layout in InnerLayoutIdLookup, so that
            // getLayoutId and this method agree.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYACCESSIBILITY: {
                    // Calling equals on the literal means a tag that is not a String fails the
                    // match and reaches the throw. So does a String with another suffix, such as
                    // layout/activity_accessibility_1.
                    if ("layout/activity_accessibility_0".equals(tag)) {
                        return new ActivityAccessibilityBindingImpl(component, view);
                    }
                    // The message includes the received tag, so a root tagged for a different
                    // layout can be traced from the exception text.
                    throw new IllegalArgumentException("The tag for activity_accessibility is invalid. Received: " + tag);
                }
                // Layouts whose names share a prefix, here activity_accessibility and
                // activity_accessibility_new, get separate constants and tags. The whole tag is
                // compared, so layout/activity_accessibility_0 never matches this case.
                case  LAYOUT_ACTIVITYACCESSIBILITYNEW: {
                    if ("layout/activity_accessibility_new_0".equals(tag)) {
                        return new ActivityAccessibilityNewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_accessibility_new is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCONGRATULATIONS: {
                    if ("layout/activity_congratulations_0".equals(tag)) {
                        return new ActivityCongratulationsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_congratulations is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYEARNMOREINFO: {
                    if ("layout/activity_earn_more_info_0".equals(tag)) {
                        return new ActivityEarnMoreInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_earn_more_info is invalid. Received: " + tag);
                }
                // The tag repeats the layout name in full, including its trailing activity word.
                // Only layout/activity_email_verification_activity_0 is accepted.
                case  LAYOUT_ACTIVITYEMAILVERIFICATIONACTIVITY: {
                    if ("layout/activity_email_verification_activity_0".equals(tag)) {
                        return new ActivityEmailVerificationActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_email_verification_activity is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYFRAUDULENT: {
                    if ("layout/activity_fraudulent_0".equals(tag)) {
                        return new ActivityFraudulentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_fraudulent is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYFRIENDSANDFAMILYINFO: {
                    if ("layout/activity_friends_and_family_info_0".equals(tag)) {
                        return new ActivityFriendsAndFamilyInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_friends_and_family_info is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYGWSAGREEMENT: {
                    if ("layout/activity_gws_agreement_0".equals(tag)) {
                        return new ActivityGwsAgreementBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_gws_agreement is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLOCATIONPERMISSION: {
                    if ("layout/activity_location_permission_0".equals(tag)) {
                        return new ActivityLocationPermissionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_location_permission is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLOCATIONSERVICESPERMISSION: {
                    if ("layout/activity_location_services_permission_0".equals(tag)) {
                        return new ActivityLocationServicesPermissionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_location_services_permission is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPERMISSIONSREWARDINFO: {
                    if ("layout/activity_permissions_reward_info_0".equals(tag)) {
                        return new ActivityPermissionsRewardInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_permissions_reward_info is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPHONEPERMISSION: {
                    if ("layout/activity_phone_permission_0".equals(tag)) {
                        return new ActivityPhonePermissionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_phone_permission is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPROFILE: {
                    if ("layout/activity_profile_0".equals(tag)) {
                        return new ActivityProfileBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPROFILEPERKSINFO: {
                    if ("layout/activity_profile_perks_info_0".equals(tag)) {
                        return new ActivityProfilePerksInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_profile_perks_info is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYREDEEMINFO: {
                    if ("layout/activity_redeem_info_0".equals(tag)) {
                        return new ActivityRedeemInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_redeem_info is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYREDEEMTRANSACTIONS: {
                    if ("layout/activity_redeem_transactions_0".equals(tag)) {
                        return new ActivityRedeemTransactionsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_redeem_transactions is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYREWARDSEARNINGINFO: {
                    if ("layout/activity_rewards_earning_info_0".equals(tag)) {
                        return new ActivityRewardsEarningInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_rewards_earning_info is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSETUPCHECKLIST: {
                    if ("layout/activity_setup_checklist_0".equals(tag)) {
                        return new ActivitySetupChecklistBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_setup_checklist is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYUSAGEDATA: {
                    if ("layout/activity_usage_data_0".equals(tag)) {
                        return new ActivityUsageDataBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_usage_data is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYVERIFICATIONCODE: {
                    if ("layout/activity_verification_code_0".equals(tag)) {
                        return new ActivityVerificationCodeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_verification_code is invalid. Received: " + tag);
                }
                // Example: R.layout.activity_welcome maps to 21 in INTERNAL_LAYOUT_ID_LOOKUP, so
                // this case runs and accepts only a root tagged layout/activity_welcome_0.
                case  LAYOUT_ACTIVITYWELCOME: {
                    if ("layout/activity_welcome_0".equals(tag)) {
                        return new ActivityWelcomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
                }
                // List-item layouts use the same tag scheme as screen layouts, layout/<name>_0,
                // and are built through the same single-view path.
                case  LAYOUT_EARNMORELISTDETAILS: {
                    if ("layout/earnmore_list_details_0".equals(tag)) {
                        return new EarnmoreListDetailsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for earnmore_list_details is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTBOTTOMNAV: {
                    if ("layout/fragment_bottom_nav_0".equals(tag)) {
                        return new FragmentBottomNavBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_bottom_nav is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTHOME: {
                    if ("layout/fragment_home_0".equals(tag)) {
                        return new FragmentHomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPROFILE: {
                    if ("layout/fragment_profile_0".equals(tag)) {
                        return new FragmentProfileBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTREDEEMREWARDS: {
                    if ("layout/fragment_redeem_rewards_0".equals(tag)) {
                        return new FragmentRedeemRewardsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_redeem_rewards is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTREDEEMTRANSACTIONS: {
                    if ("layout/fragment_redeem_transactions_0".equals(tag)) {
                        return new FragmentRedeemTransactionsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_redeem_transactions is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTREFERRAL: {
                    if ("layout/fragment_referral_0".equals(tag)) {
                        return new FragmentReferralBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_referral is invalid. Received: " + tag);
                }
                // fragment_referral, fragment_referral_tnc and fragment_referral_transactions each
                // have their own constant, so a referral layout id can never reach a neighbouring
                // case even though their tags share a prefix.
                case  LAYOUT_FRAGMENTREFERRALTNC: {
                    if ("layout/fragment_referral_tnc_0".equals(tag)) {
                        return new FragmentReferralTncBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_referral_tnc is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTREFERRALTRANSACTIONS: {
                    if ("layout/fragment_referral_transactions_0".equals(tag)) {
                        return new FragmentReferralTransactionsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_referral_transactions is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTREWARDS: {
                    if ("layout/fragment_rewards_0".equals(tag)) {
                        return new FragmentRewardsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_rewards is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTREWARDSDETAILS: {
                    if ("layout/fragment_rewards_details_0".equals(tag)) {
                        return new FragmentRewardsDetailsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_rewards_details is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSETTINGS: {
                    if ("layout/fragment_settings_0".equals(tag)) {
                        return new FragmentSettingsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSURVEY: {
                    if ("layout/fragment_survey_0".equals(tag)) {
                        return new FragmentSurveyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_survey is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSURVEYHISTORY: {
                    if ("layout/fragment_survey_history_0".equals(tag)) {
                        return new FragmentSurveyHistoryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_survey_history is invalid. Received: " + tag);
                }
                // giftcard_details maps to 36. A view tagged for any of the list-detail layouts
                // around it is rejected here with the exception below.
                case  LAYOUT_GIFTCARDDETAILS: {
                    if ("layout/giftcard_details_0".equals(tag)) {
                        return new GiftcardDetailsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for giftcard_details is invalid. Received: " + tag);
                }
                case  LAYOUT_REDEEMTRANSACTIONSLISTDETAILS: {
                    if ("layout/redeem_transactions_list_details_0".equals(tag)) {
                        return new RedeemTransactionsListDetailsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for redeem_transactions_list_details is invalid. Received: " + tag);
                }
                case  LAYOUT_REFERRALTRANSACTIONSLISTDETAILS: {
                    if ("layout/referral_transactions_list_details_0".equals(tag)) {
                        return new ReferralTransactionsListDetailsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for referral_transactions_list_details is invalid. Received: " + tag);
                }
                case  LAYOUT_REWARDSDETAILS: {
                    if ("layout/rewards_details_0".equals(tag)) {
                        return new RewardsDetailsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for rewards_details is invalid. Received: " + tag);
                }
                case  LAYOUT_SETTINGSLISTDETAILS: {
                    if ("layout/settings_list_details_0".equals(tag)) {
                        return new SettingsListDetailsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for settings_list_details is invalid. Received: " + tag);
                }
                case  LAYOUT_SURVEYHISTORYLISTDETAILS: {
                    if ("layout/survey_history_list_details_0".equals(tag)) {
                        return new SurveyHistoryListDetailsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for survey_history_list_details is invalid. Received: " + tag);
                }
                case  LAYOUT_SURVEYLISTDETAILS: {
                    if ("layout/surveylist_details_0".equals(tag)) {
                        return new SurveylistDetailsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for surveylist_details is invalid. Received: " + tag);
                }
                // Case 43 is last in the switch, but case labels are matched by value, so their
                // order does not change which branch runs.
                case  LAYOUT_FRAGMENTREDEEM: {
                    if ("layout/fragment_redeem_0".equals(tag)) {
                        return new FragmentRedeemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_redeem is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the layout id is not registered. Every value stored in the lookup
        // table, 1 through 43, has a case that either returns a binding or throws.
        return null;
    }

    /**
     * Variant for a layout root made of several views. It returns null for a null or empty array
     * and for an unregistered layout. For a registered layout only the first view's tag is
     * inspected: a missing tag throws, and a present tag still leads to null, because the method
     * has no switch that builds a binding.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
            int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        // Same translation as the single-view method, where 0 means the layout id is not
        // registered here.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only views[0] is checked. Tags on the remaining views in the array are never read by
            // this method.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Every path that does not throw ends here, so this overload always returns null to its
        // caller.
        return null;
    }

    /**
     * Reverse lookup from a root-view tag to its R.layout id. A null tag, or one absent from the
     * table, gives 0, the not-found value, instead of throwing. Example: layout/fragment_home_0
     * returns R.layout.fragment_home, while layout/fragment_home_1 returns 0.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // HashMap.get returns null for a missing key, and unboxing null would throw
        // NullPointerException, so the result is held as Integer and checked before conversion.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Turns a binding-property id back into its name. Ids 0 through 8 are registered, and
     * SparseArray.get returns null for any other id, which is passed straight back. Example: 5
     * returns rewards, and 9 returns null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Supplies the one other mapper this module relies on, the base adapters mapper from the
     * androidx data binding library, so lookups it registers are answered there. The list always
     * has exactly one entry, and a new instance is created on each call.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holder for the property-id names. As a static nested class, its static block runs on the
     * first read of sKeys, not when the outer class is loaded.
     */
    private static class InnerBrLookup {
        /**
         * Keys run consecutively from 0 to 8, so the nine entries fill the array without gaps. The
         * constructor argument is only its starting capacity.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(9);

        static {
            // Id 0 holds _all, and ids 1 to 8 follow alphabetically by name. convertBrIdToString
            // returns these strings exactly as stored, with no case change.
            sKeys.put(0, "_all");
            sKeys.put(1, "earnmore");
            sKeys.put(2, "handlers");
            sKeys.put(3, "redeemTransactions");
            sKeys.put(4, "referralTransactions");
            sKeys.put(5, "rewards");
            sKeys.put(6, "settings");
            sKeys.put(7, "survey");
            sKeys.put(8, "surveyhistory");
        }
    }

    /**
     * Holder for the tag-to-layout table read by getLayoutId. Like InnerBrLookup, it is filled on
     * first use and never changed afterwards.
     */
    private static class InnerLayoutIdLookup {
        /**
         * Each key is the tag string a layout's root view carries, and it must be identical to the
         * literal compared in that layout's switch case in getDataBinder.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(42);

        static {
            // Keys follow the pattern layout/<layout name>_0 and values are R.layout ids, so this
            // table inverts the tag check in getDataBinder. For any tag accepted there,
            // getLayoutId returns the layout id whose local constant selected that case.
            sKeys.put("layout/activity_accessibility_0", R.layout.activity_accessibility);
            sKeys.put("layout/activity_accessibility_new_0", R.layout.activity_accessibility_new);
            sKeys.put("layout/activity_congratulations_0", R.layout.activity_congratulations);
            sKeys.put("layout/activity_earn_more_info_0", R.layout.activity_earn_more_info);
            sKeys.put("layout/activity_email_verification_activity_0", R.layout.activity_email_verification_activity);
            sKeys.put("layout/activity_fraudulent_0", R.layout.activity_fraudulent);
            sKeys.put("layout/activity_friends_and_family_info_0", R.layout.activity_friends_and_family_info);
            sKeys.put("layout/activity_gws_agreement_0", R.layout.activity_gws_agreement);
            sKeys.put("layout/activity_location_permission_0", R.layout.activity_location_permission);
            sKeys.put("layout/activity_location_services_permission_0", R.layout.activity_location_services_permission);
            sKeys.put("layout/activity_permissions_reward_info_0", R.layout.activity_permissions_reward_info);
            sKeys.put("layout/activity_phone_permission_0", R.layout.activity_phone_permission);
            sKeys.put("layout/activity_profile_0", R.layout.activity_profile);
            sKeys.put("layout/activity_profile_perks_info_0", R.layout.activity_profile_perks_info);
            sKeys.put("layout/activity_redeem_info_0", R.layout.activity_redeem_info);
            sKeys.put("layout/activity_redeem_transactions_0", R.layout.activity_redeem_transactions);
            sKeys.put("layout/activity_rewards_earning_info_0", R.layout.activity_rewards_earning_info);
            sKeys.put("layout/activity_setup_checklist_0", R.layout.activity_setup_checklist);
            sKeys.put("layout/activity_usage_data_0", R.layout.activity_usage_data);
            sKeys.put("layout/activity_verification_code_0", R.layout.activity_verification_code);
            sKeys.put("layout/activity_welcome_0", R.layout.activity_welcome);
            sKeys.put("layout/earnmore_list_details_0", R.layout.earnmore_list_details);
            sKeys.put("layout/fragment_bottom_nav_0", R.layout.fragment_bottom_nav);
            sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
            sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
            sKeys.put("layout/fragment_redeem_rewards_0", R.layout.fragment_redeem_rewards);
            sKeys.put("layout/fragment_redeem_transactions_0", R.layout.fragment_redeem_transactions);
            sKeys.put("layout/fragment_referral_0", R.layout.fragment_referral);
            sKeys.put("layout/fragment_referral_tnc_0", R.layout.fragment_referral_tnc);
            sKeys.put("layout/fragment_referral_transactions_0", R.layout.fragment_referral_transactions);
            sKeys.put("layout/fragment_rewards_0", R.layout.fragment_rewards);
            sKeys.put("layout/fragment_rewards_details_0", R.layout.fragment_rewards_details);
            sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
            sKeys.put("layout/fragment_survey_0", R.layout.fragment_survey);
            sKeys.put("layout/fragment_survey_history_0", R.layout.fragment_survey_history);
            sKeys.put("layout/giftcard_details_0", R.layout.giftcard_details);
            sKeys.put("layout/redeem_transactions_list_details_0", R.layout.redeem_transactions_list_details);
            sKeys.put("layout/referral_transactions_list_details_0", R.layout.referral_transactions_list_details);
            sKeys.put("layout/rewards_details_0", R.layout.rewards_details);
            sKeys.put("layout/settings_list_details_0", R.layout.settings_list_details);
            sKeys.put("layout/survey_history_list_details_0", R.layout.survey_history_list_details);
            sKeys.put("layout/surveylist_details_0", R.layout.surveylist_details);
            // fragment_redeem is again placed last, mirroring INTERNAL_LAYOUT_ID_LOOKUP. HashMap
            // lookups do not depend on insertion order, so the position has no effect.
            sKeys.put("layout/fragment_redeem_0", R.layout.fragment_redeem);
        }
    }
}
