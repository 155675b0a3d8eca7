package com.tencent.bugly.beta;

import android.content.Context;
import android.widget.Toast;

import com.tencent.bugly.Bugly;

/**
 * Stand-in for Tencent Bugly's upgrade module Beta (com.tencent.bugly.beta, crashreport_upgrade
 * 1.3.4); see Bugly for why the real one is replaced. There is no upgrade server here, so every
 * check finds no newer version: a manual, non-silent check says so, the others say nothing.
 */
public class Beta {

    /**
     * isManual: the user asked for the check; isSilence: tell the user nothing.
     */
    public static void checkUpgrade(boolean isManual, boolean isSilence) {
        Context context = Bugly.getContext();
        if (isManual && !isSilence && context != null) {
            Toast.makeText(context, "当前已是最新版本", Toast.LENGTH_SHORT).show();
        }
    }
}
