/*
 * Feedback form that counts the characters of the question field against a limit of 200 as the
 * user types, and on submit sends the question to the server. doBusiness registers the activity
 * itself as the TextWatcher, and only afterTextChanged does any work. The submit click checks that
 * the question is not empty, then fedBackSuggest builds a request. The request carries the contact
 * text, the stored user id, a source label and the question, and a toast reports the result.
 */
package prinenor.com.trafficlaw.ui.message;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinenor.commonlibrary.base.BaseApplication;
import com.prinenor.commonlibrary.utils.toast.Toasts;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.data.network.model.data_mine.MineApiHelper;
import prinenor.com.trafficlaw.data.network.model.requestEntity.UserSuggestRequestEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.UserSuggestResponseEntity;
import prinenor.com.trafficlaw.data.network.rx.BaseObserver;
import prinenor.com.trafficlaw.ui.base.BaseActivity;

public class UserFedBackActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.question_et)
    EditText questionEt;
    @BindView(R.id.text_count)
    TextView textCount;
    @BindView(R.id.contact_way_et)
    EditText contactWayEt;
    @BindView(R.id.submit_btn)
    Button submitBtn;
    /**
     * Length of the question text as last counted by afterTextChanged.
     */
    private int textCountNumber;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_fed_back;
    }

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void initView() {
        findViewById(R.id.title_back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.title_center_text)).setText(R.string.user_fed_back);
    }

    @Override
    public void doBusiness(Context mContext) {
        questionEt.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        textCountNumber = s.length();
        // The counter shows the current length over 200 and turns red only past 200; for example,
        // 205 characters shows "205/200" in red, and 200 stays in the normal color.
        textCount.setText(textCountNumber + "/200");
        if (s.length() > 200) {
            textCount.setTextColor(ContextCompat.getColor(this, R.color.red));
        } else {
            textCount.setTextColor(ContextCompat.getColor(this, R.color.color_afb4c0));
        }
    }

    @OnClick(R.id.submit_btn)
    public void onViewClicked() {
        // Only an empty question blocks submission; the contact field may be left blank.
        if (questionEt.getText().length() == 0) {
            Toasts.showSingleShort("请填写问题");
        } else {
            fedBackSuggest();
        }
    }

    private void fedBackSuggest() {
        showDialog(R.string.loading, 1);
        UserSuggestRequestEntity userSuggestRequestEntity = new UserSuggestRequestEntity();
        MineApiHelper mineApiHelper = new MineApiHelper();
        userSuggestRequestEntity.setContact(contactWayEt.getText().toString());
        // The user id comes from the preference key "id" as an int, defaults to 0 when it is
        // absent, and is sent as a string.
        userSuggestRequestEntity.setUserId(String.valueOf(BaseApplication.mPref.getInt("id", 0)));
        userSuggestRequestEntity.setSource("弃土监管APP");
        userSuggestRequestEntity.setSuggest(questionEt.getText().toString());
        rxManager.add(mineApiHelper.userSuggest(userSuggestRequestEntity)
                .subscribe(new BaseObserver<UserSuggestResponseEntity>() {
                    @Override
                    protected void onErrorMsg(String msg) {
                        // The loading dialog is dismissed on both paths; on failure the message
                        // from the observer is shown as a toast.
                        dismissDialog();
                        Toasts.showSingleShort(msg);
                    }

                    @Override
                    public void onNext(UserSuggestResponseEntity data) {
                        dismissDialog();
                        Toasts.showSingleShort("反馈成功");
                    }
                }));
    }
}
