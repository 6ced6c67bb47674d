/*
 * Supplies reward history and referral transactions as LiveData by passing each observable to a
 * survey history repository created from the application context and returning it for observation.
 */
package com.belremex.omp.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.belremex.omp.model.ReferralTransactions;
import com.belremex.omp.model.SurveyHistory;
import com.belremex.omp.repository.SurveyHistoryRepository;
import com.belremex.omp.view.ui.SurveyHistoryFragment;

import java.util.List;

public class RewardsHistoryViewModel extends AndroidViewModel {

    private final Context context = this.getApplication().getApplicationContext();

    private SurveyHistoryRepository historyRepo = null;



    /**
     * Static, so every instance of this view model shares one history list; clearing or refilling
     * it from one screen reaches observers on all others.
     */
    public static MutableLiveData<List<SurveyHistory>> rwdsHistryListObservable = new MutableLiveData<>();
    public MutableLiveData<List<ReferralTransactions>> referralTransactionsObservable = new MutableLiveData<>();

    /**
     * Builds its repository exactly as the single-argument constructor does.
     */
    public RewardsHistoryViewModel(SurveyHistoryFragment histFragment, Application application) {
        super(application);
        this.historyRepo = new SurveyHistoryRepository(context);
    }

    public RewardsHistoryViewModel(Application application) {
        super(application);
        this.historyRepo = new SurveyHistoryRepository(context);
    }

    public LiveData<List<SurveyHistory>> getRewardsHistoryObservable() {
        historyRepo.getRewardHistoryList(rwdsHistryListObservable);
        return rwdsHistryListObservable;
    }

    public LiveData<List<ReferralTransactions>> getReferralRewardTransactionsObservable(){
        historyRepo.getReferralTransactions(referralTransactionsObservable);
        return referralTransactionsObservable;
    }

    /**
     * Posts null to the shared static list, which reaches every observer of it, and leaves the
     * referral transactions untouched.
     */
    public void clearviewmodel() { rwdsHistryListObservable.postValue(null); }


}
