/*
 * Exposes profile operations to the UI as LiveData: each request method hands one of its
 * observables to the profile repository and returns that same instance, so a caller observes the
 * result of the call it just made. Submitting the profile and updating the messaging token share
 * one observable. The two clear methods reset the get and gift-card observables with null.
 */
package com.belremex.omp.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.belremex.omp.model.Cint;
import com.belremex.omp.model.Profile;
import com.belremex.omp.repository.EmailVerificationRepository;
import com.belremex.omp.repository.ProfileRepository;

import timber.log.Timber;

public class ProfileViewModel extends AndroidViewModel {

    /**
     * Evaluated after the super(application) call and before the rest of the constructor body, so
     * getApplication() already returns the application and the second constructor can build its
     * repository from this context.
     */
    private final Context context = this.getApplication().getApplicationContext();

    private ProfileRepository profileRepository = null;


    /**
     * Shared by submitProfileInfo and updateProfileFCMToken, so an observer attached for either
     * call also receives values produced for the other.
     */
    public MutableLiveData<Profile> profileSaveObservable = new MutableLiveData<>();
    public MutableLiveData<Profile> profileGCSaveObservable = new MutableLiveData<>();
    public MutableLiveData<Profile> profileGetObservable = new MutableLiveData<>();
    public MutableLiveData<Profile> profileEmailObservable = new MutableLiveData<>();

    public MutableLiveData<Cint> cintInfoObservable = new MutableLiveData<>();

    /**
     * Takes a ready repository instead of building one from the application context.
     */
    public ProfileViewModel(ProfileRepository profileRepository, Application application) {
        super(application);
        this.profileRepository = profileRepository;
    }
    public ProfileViewModel(Application application) {
        super(application);
        this.profileRepository = new ProfileRepository(context);
    }

    public MutableLiveData<Profile> submitProfileInfo() {
        Timber.i("submitProfileInfo");
        profileRepository.submitProfileData(profileSaveObservable);
        return profileSaveObservable;
    }

    public MutableLiveData<Profile> verifyPanelistEmail() {
        Timber.d("validatePanelistEmail");
        profileRepository.validateEmail(profileEmailObservable);
        return profileEmailObservable;
    }

    public MutableLiveData<Profile> getProfileInfo() {
        Timber.d("getProfileInfo");
        profileRepository.getProfileData(profileGetObservable);
        return profileGetObservable;
    }
    public LiveData<Cint> getCintInfoObservable() {
        profileRepository.getCintRewards(cintInfoObservable);
        return cintInfoObservable;
    }

    /**
     * Returns nothing to observe; sending the code is left to the email verification repository
     * obtained for the application context.
     */
    public void authenticateEmail() {
        Timber.i("authenticateEmail");

        final EmailVerificationRepository emailVerificationRepository = EmailVerificationRepository.getInstance(context);
        emailVerificationRepository.sendEmailVerificationCode();

    }


    public MutableLiveData<Profile> updateGiftCardSelection() {
        Timber.i("updateGiftCardSelection");
        profileRepository.updateGiftCardSelection(profileGCSaveObservable);
        return profileGCSaveObservable;
    }

    public MutableLiveData<Profile> updateProfileFCMToken() {
        Timber.i("updateProfileInfo");
        profileRepository.updateFCMToken(profileSaveObservable);
        return profileSaveObservable;
    }

    /**
     * postValue hands null to the main thread, so observers see the cleared value after that
     * dispatch, not when this method returns.
     */
    public void clearviewmodel() {
        profileGetObservable.postValue(null);
    }
    public void clearProfileGCViewModel() { profileGCSaveObservable.postValue(null); }

}
