/*
 * Builds a vertical black screen in code with a green-bordered square frame two thirds of the
 * screen width wide, a hint, a one-line text field and a button; the button trims the typed text
 * and passes it to finishWithResult, which packs the result extras and closes the activity.
 */
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the lib_zxing scanner library's CaptureActivity (com.uuzuche.lib_zxing.activity).
 * There is no camera here: the screen (built in code) shows the scan frame and a field where the
 * code's text is entered in place of the picture. "确定" ends it like a scan does: result_type 1
 * with the text in result_string, or result_type 2 (nothing could be decoded) when the field is
 * empty. Back ends it with no result.
 */
public class CaptureActivity extends Activity {

    private static final String RESULT_TYPE = "result_type";
    private static final String RESULT_STRING = "result_string";
    private static final int RESULT_SUCCESS = 1;
    private static final int RESULT_FAILED = 2;

    private EditText codeEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        float density = getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setBackgroundColor(Color.BLACK);
        root.setPadding(padding, padding, padding, padding);

        // 扫描框：屏幕宽度的 2/3（initDisplayOpinion 未调用时取当前屏幕宽度）
        int width = ZXingLibrary.screenWidth > 0 ? ZXingLibrary.screenWidth : getResources().getDisplayMetrics().widthPixels;
        int frameSize = width * 2 / 3;
        View frame = new View(this);
        GradientDrawable border = new GradientDrawable();
        border.setStroke((int) (2 * density), Color.GREEN);
        frame.setBackground(border);
        LinearLayout.LayoutParams frameParams = new LinearLayout.LayoutParams(frameSize, frameSize);
        frameParams.topMargin = padding * 2;
        root.addView(frame, frameParams);

        TextView hint = new TextView(this);
        hint.setText("将二维码放入框内，或在下方输入二维码内容");
        hint.setTextColor(Color.WHITE);
        hint.setGravity(Gravity.CENTER);
        hint.setPadding(0, padding, 0, padding);
        root.addView(hint, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        codeEt = new EditText(this);
        codeEt.setSingleLine(true);
        codeEt.setTextColor(Color.WHITE);
        codeEt.setHintTextColor(Color.GRAY);
        codeEt.setHint("二维码内容");
        root.addView(codeEt, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        Button sureBtn = new Button(this);
        sureBtn.setText("确定");
        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithResult(codeEt.getText().toString().trim());
            }
        });
        root.addView(sureBtn, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        setContentView(root);
    }

    private void finishWithResult(String code) {
        Bundle bundle = new Bundle();
        if (code.isEmpty()) {
            bundle.putInt(RESULT_TYPE, RESULT_FAILED);
            bundle.putString(RESULT_STRING, "");
        } else {
            bundle.putInt(RESULT_TYPE, RESULT_SUCCESS);
            bundle.putString(RESULT_STRING, code);
        }
        Intent data = new Intent();
        data.putExtras(bundle);
        setResult(RESULT_OK, data);
        finish();
    }
}
