/*
 * Exposes redeem actions as LiveData: the warm-up request, the redeem submission and the
 * transaction list each pass their own observable to a repository built from the application
 * context. Each observable is created once in the constructor, and each method returns that same
 * instance for the UI to observe.
 */
package com.belremex.omp.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.belremex.omp.model.Redeem;
import com.belremex.omp.repository.RedeemRepository;

import java.util.List;

import timber.log.Timber;

public class RedeemViewModel extends AndroidViewModel {
    private final Context context = this.getApplication().getApplicationContext();
    private RedeemRepository redeemRepository = null;
    public MutableLiveData<Redeem> redeemWarmUpObservable ;
    public MutableLiveData<Redeem> redeemObservable ;
    public MutableLiveData<List<Redeem>> redeemTransactionsObservable ;

    public RedeemViewModel(Application application) {
        super(application);
        this.redeemRepository = new RedeemRepository(context);
        redeemWarmUpObservable = new MutableLiveData<>();
        redeemObservable = new MutableLiveData<>();
        redeemTransactionsObservable = new MutableLiveData<>();
    }

    /**
     * Repeated calls reuse the same observable, so an existing observer receives every later value
     * set on it.
     */
    public MutableLiveData<Redeem> requestRedeemWarmup(){
        redeemRepository.requestRedeemWarmUp(redeemWarmUpObservable);
        return redeemWarmUpObservable;
    }

    public MutableLiveData<Redeem> submitRedeemInfo() {
        Timber.i("submitRedeemInfo");
        redeemRepository.submitRedeemData(redeemObservable);
        return redeemObservable;
    }

    public LiveData<List<Redeem>> getRedeemTransactionsObservable() {
        redeemRepository.getRedeemTransactions(redeemTransactionsObservable);
        return redeemTransactionsObservable;
    }
    /**
     * Clears only the submission result; the warm-up and transaction observables keep their last
     * values.
     */
    public void clearRedeemViewModel() { redeemObservable.postValue(null); }

}
