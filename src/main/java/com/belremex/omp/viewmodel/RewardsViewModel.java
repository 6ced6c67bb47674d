/*
 * Provides the rewards summary for a given panelist id and the gift card catalog as LiveData, each
 * fetched through a repository built from the application context into an observable created once
 * per instance.
 */
package com.belremex.omp.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.belremex.omp.model.GiftCardDetails;
import com.belremex.omp.model.Rewards;
import com.belremex.omp.repository.RewardsRepository;

import java.util.List;

public class RewardsViewModel extends AndroidViewModel {
    private final Context context = this.getApplication().getApplicationContext();

    private RewardsRepository rewardsRepository = null;

    public MutableLiveData<Rewards> rewardsObservable;
    public MutableLiveData<List<GiftCardDetails>> giftCardObservable;

    public RewardsViewModel(Application application) {
        super(application);
        this.rewardsRepository = new RewardsRepository(context);
        this.rewardsObservable = new MutableLiveData<>();
        this.giftCardObservable = new MutableLiveData<>();
    }

    /**
     * The panelist id is passed straight to the repository; each call reuses rewardsObservable, so
     * earlier observers also get the results for later ids.
     */
    public LiveData<Rewards> getInitialRewards(String panelistId) {
        rewardsRepository.getInitialRewards(rewardsObservable, panelistId);
        return rewardsObservable;
    }



    public LiveData<List<GiftCardDetails>> getGiftCardCatalog() {
        rewardsRepository.getGiftCardsCatalog(giftCardObservable);
        return giftCardObservable;
    }

    /**
     * Resets rewards via postValue, so observers get null after a main-thread dispatch; the
     * catalog is cleared separately.
     */
    public void clearViewModel() {
        rewardsObservable.postValue(null);
    }

    public void clearGiftCardViewModel() { giftCardObservable.postValue(null); }

}
