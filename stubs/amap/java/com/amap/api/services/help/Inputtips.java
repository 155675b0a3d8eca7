// Stand-in for AMap's com.amap.api.services.help.Inputtips (the real one asks the maker's web
// service): suggestions answered from the small place list in com.amap.api.services.core.Places,
// the places whose names hold the typed text, on the main thread after the call returns, with
// code 1000 (success).
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {
    private static final int CODE_SUCCESS = 1000;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                List<Tip> tips = new ArrayList<>();
                if (!query.getCityLimit() || Places.isCity(query.getCity())) {
                    for (Places.Place place : Places.containing(query.getKeyword())) {
                        tips.add(new Tip(place.name, place.getDistrictAddress()));
                    }
                }
                if (listener != null) {
                    listener.onGetInputtips(tips, CODE_SUCCESS);
                }
            }
        });
    }

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tipList, int rCode);
    }
}
