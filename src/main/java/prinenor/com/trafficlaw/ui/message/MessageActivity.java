package prinenor.com.trafficlaw.ui.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.data.network.model.data_message.MessageApiHelper;
import prinenor.com.trafficlaw.data.network.model.responseEntity.MessageCountResponseEntity;
import prinenor.com.trafficlaw.data.network.rx.BaseObserver;
import prinenor.com.trafficlaw.ui.base.BaseActivity;

import java.util.List;

public class MessageActivity extends BaseActivity {
    @BindView(R.id.system_massage)
    TextView systemMassage;
    @BindView(R.id.system_message_tv)
    TextView systemMessageTv;
    @BindView(R.id.notice_message)
    TextView noticeMessage;
    @BindView(R.id.notice_message_tv)
    TextView noticeMessageTv;
    @BindView(R.id.case_message_tv)
    TextView caseMessageTv;
    @BindView(R.id.alarm_message_tv)
    TextView alarmMessageTv;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public void initView() {
        //返回按钮监听
        findViewById(R.id.title_back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.title_center_text)).setText(R.string.message);
    }

    @Override
    public void doBusiness(Context mContext) {
        getMessageCount();
    }

    private void getMessageCount() {
        showDialog(R.string.loading, 1);
        MessageApiHelper helper = new MessageApiHelper();
        rxManager.add(helper.getMessageCount().subscribe(new BaseObserver<List<MessageCountResponseEntity.DataBean>>() {
            @Override
            protected void onErrorMsg(String msg) {
                dismissDialog();
            }

            @Override
            public void onNext(List<MessageCountResponseEntity.DataBean> dataBeen) {
                dismissDialog();
                if (dataBeen.get(1).getCount() != 0) {
                    systemMessageTv.setVisibility(View.VISIBLE);
                    systemMessageTv.setText(dataBeen.get(1).getCount() + "");
                } else {
                    systemMessageTv.setVisibility(View.GONE);   // 读完后回到本页，数为 0 时不再显示旧数
                }
                if (dataBeen.get(2).getCount() != 0) {
                    noticeMessageTv.setVisibility(View.VISIBLE);
                    noticeMessageTv.setText(dataBeen.get(2).getCount() + "");
                } else {
                    noticeMessageTv.setVisibility(View.GONE);
                }
                if (dataBeen.get(3).getCount() != 0) {
                    caseMessageTv.setVisibility(View.VISIBLE);
                    caseMessageTv.setText(dataBeen.get(3).getCount() + "");
                } else {
                    caseMessageTv.setVisibility(View.GONE);
                }
                if (dataBeen.get(4).getCount() != 0) {
                    alarmMessageTv.setVisibility(View.VISIBLE);
                    alarmMessageTv.setText(dataBeen.get(4).getCount() + "");
                } else {
                    alarmMessageTv.setVisibility(View.GONE);
                }
            }
        }));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        getMessageCount();
    }

    @OnClick({R.id.system_massage_rl, R.id.notice_message_rl, R.id.case_message_rl, R.id.alarm_message_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.system_massage_rl:
                Intent intentSystem = new Intent(MessageActivity.this, SystemMessageActivity.class);
                startActivity(intentSystem);
                break;
            case R.id.notice_message_rl:
                Intent intentNotice = new Intent(MessageActivity.this, NoticeMessageActivity.class);
                startActivity(intentNotice);
                break;
            case R.id.case_message_rl:
                Intent intentCase = new Intent(MessageActivity.this, CaseMessageActivity.class);
                startActivity(intentCase);
                break;
            case R.id.alarm_message_rl:
                Intent intentAlarm = new Intent(MessageActivity.this, AlarmMessageActivity.class);
                startActivity(intentAlarm);
                break;
            default:
                break;
        }
    }
}
