/*
 * Serves the survey list, referral reward info and Revu reward info as LiveData. The list
 * observable has two sources: getSurveyListObservable asks the repository to fill it, while
 * loadSurveyList posts a list the caller already holds. getStaticSurveyListObservable returns that
 * same observable without starting a fetch.
 */
package com.belremex.omp.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.belremex.omp.model.Referral;
import com.belremex.omp.model.Revu;
import com.belremex.omp.model.Survey;
import com.belremex.omp.repository.SurveyRepository;

import java.util.List;

public class SurveyListViewModel extends AndroidViewModel {

    private final Context context = this.getApplication().getApplicationContext();
    private SurveyRepository surveyRepository = null;

    public MutableLiveData<List<Survey>> surveyListObservable = new MutableLiveData<>();
    public MutableLiveData<Referral> referralInfoObservable = new MutableLiveData<>();
    public MutableLiveData<Revu> revuInfoObservable = new MutableLiveData<>();

    public SurveyListViewModel(Application application) {
        super(application);
        surveyRepository = new SurveyRepository(context);
    }

    /**
     * Accepts an existing repository rather than creating one.
     */
    public SurveyListViewModel(SurveyRepository repository, Application application){
        super(application);
        surveyRepository = repository;
    }

    public LiveData<List<Survey>> getSurveyListObservable() {
        surveyRepository.getSurveyList(surveyListObservable);
        return surveyListObservable;
    }

    public LiveData<Referral> getReferralRewardInfoObservable(){
        surveyRepository.getReferralRewards(referralInfoObservable);
        return referralInfoObservable;
    }

    public LiveData<Revu> getRevuInfoObservable(){
        surveyRepository.getRevuRewards(revuInfoObservable);
        return revuInfoObservable;
    }

    public LiveData<List<Survey>> getStaticSurveyListObservable() { return surveyListObservable; }

    /**
     * Uses postValue, so it may be called off the main thread; if it is called again before
     * dispatch, only the last list reaches observers.
     */
    public void loadSurveyList(List<Survey> surveyList){
        surveyListObservable.postValue(surveyList);
    }

    /**
     * Resets only the referral observable; the survey list and Revu values stay as they are.
     */
    public void clearviewmodel() { referralInfoObservable.postValue(null); }

}
