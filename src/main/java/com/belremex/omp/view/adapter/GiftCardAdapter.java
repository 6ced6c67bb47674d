/*
 * Array-backed list adapter that inflates one row per gift card, shows the card name, and styles
 * it grey and normal weight when the name contains an opening parenthesis, or black and bold
 * otherwise.
 */
package com.belremex.omp.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belremex.omp.R;
import com.belremex.omp.common.AppSharedPreference;
import com.belremex.omp.model.GiftCardDetails;

import java.util.ArrayList;

public class GiftCardAdapter extends ArrayAdapter<GiftCardDetails> {

    private final ArrayList<GiftCardDetails> giftCardList;
    private int wallet;
    float walletInCurrencyInFloat;
    private int walletInCurrencyInInt;


    public GiftCardAdapter(@NonNull Context context, ArrayList<GiftCardDetails> gfList) {
        super(context, 0, gfList);
        this.giftCardList = gfList;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // The wallet is read from shared preferences on every bind, defaulting to 0, then rounded
        // down to a multiple of 10 and scaled by 1000; for example 12345 becomes 12340, giving 12
        // as the int and 12.34 as the float.
        wallet = AppSharedPreference.getInstance().getData("panelist_wallet", 0);
        wallet = (wallet/10) * 10 ;
        walletInCurrencyInInt = wallet / 1000;
        walletInCurrencyInFloat = (float) wallet / 1000.0f;

        // A recycled row is reused when one is passed in, so both styling branches below set color
        // and typeface explicitly to clear the previous item's look.
        if (convertView == null) {
            convertView =
                    LayoutInflater.from(getContext()).inflate(R.layout.giftcard_details, parent, false);
        }
       GiftCardDetails currentItem = getItem(position);
        TextView textViewName = convertView.findViewById(R.id.textview_gc);
        textViewName.setText(currentItem.getGiftCardName());
        if(currentItem.getGiftCardName().contains("(")){
           textViewName.setTextColor(Color.GRAY);
           textViewName.setTypeface(Typeface.create(textViewName.getTypeface(), Typeface.NORMAL));
        }else{
            textViewName.setTextColor(Color.BLACK);
            textViewName.setTypeface(textViewName.getTypeface(), Typeface.BOLD);
        }
        return convertView;
    }
}
