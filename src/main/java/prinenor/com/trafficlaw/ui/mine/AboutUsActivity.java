/*
 * Shows a static about-us screen. It only sets the shared title bar's centre text to the about_us
 * string and makes the back control close the activity. The data, presenter and business hooks
 * from BaseActivity are left empty.
 */
package prinenor.com.trafficlaw.ui.mine;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.ui.base.BaseActivity;

public class AboutUsActivity extends BaseActivity {


    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void initView() {
        findViewById(R.id.title_back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The cast assumes activity_about_us contains title_center_text as a TextView.
        TextView textView = (TextView) findViewById(R.id.title_center_text);
        textView.setText(R.string.about_us);

    }

    @Override
    public void doBusiness(Context context) {

    }
}
