/*
 * Binds a phone number to a third-party account. The user first requests an SMS code, then submits
 * phone and code together with the image, name and account id passed in by the launching intent.
 * getVerifyCode checks the number and posts it; on success it asks the application object to start
 * a countdown for that phone. The countdown returns as local "app_count_down" broadcasts, which
 * mBroadcastReceiver uses to refill the phone field and show the seconds left on the code button.
 * login posts either a wx_openid or a qq_account depending on the "type" extra, saves the returned
 * user, sets a push alias, broadcasts "app_user_login" and closes. The receiver is only registered
 * between onResume and onPause.
 */
package com.zhihu.investmentBank.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.zhihu.investmentBank.R;
import com.zhihu.investmentBank.base.BaseActivity;
import com.zhihu.investmentBank.base.ThApplication;
import com.zhihu.investmentBank.callBack.DialogCallBack;
import com.zhihu.investmentBank.callBack.HandleResponse;
import com.zhihu.investmentBank.receiver.TagAliasOperatorHelper;
import com.zhihu.investmentBank.utils.DoParams;
import com.zhihu.investmentBank.utils.SpUtils;
import com.zhihu.investmentBank.utils.UIHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class BindActivity extends BaseActivity {


    @BindView(R.id.account_et)
    EditText account_et;

    @BindView(R.id.password_et)
    EditText password_et;

    @BindView(R.id.getCodeTv)
    TextView getCodeTv;

    @BindView(R.id.login_btn)
    Button bind_btn;

    private ThApplication app;
    private LocalBroadcastManager localBroadcastManager;
    private mBroadcastReceiver mReceiver;

    /**
     * Cleared after the first prefill from a countdown broadcast, so later ticks do not refill the
     * field after the user has cleared it.
     */
    private boolean flag = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind);
        // Binding must come before initViews, because it assigns the @BindView fields that
        // initViews uses.
        ButterKnife.bind(this);
        initViews();
        initDatas();
    }

    @Override
    protected void initViews() {
        super.initViews();
        initTitle("绑定手机号");
        app = (ThApplication) getApplication();
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        // The receiver is created once here and reused by every register and unregister pair.
        mReceiver = new mBroadcastReceiver();
        getCodeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    getVerifyCode();
                } catch (JSONException e) {
                    UIHelper.toastMsg(e.getMessage());
                }
            }
        });
        bind_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Countdown ticks only update the button while the screen is visible. Ticks sent while
        // paused are lost, but the next tick after resuming restores the display.
        registBroadCastReceive();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Balances the registration made in onResume.
        unRegistBroadCastReceive();
    }

    private void registBroadCastReceive() {
        IntentFilter intentFilter = new IntentFilter();
        // This action name must match the one carried by the countdown broadcasts.
        intentFilter.addAction("app_count_down");
        localBroadcastManager.registerReceiver(mReceiver, intentFilter);
    }

    private void unRegistBroadCastReceive() {
        localBroadcastManager.unregisterReceiver(mReceiver);
    }

    private void getVerifyCode() throws JSONException {
        final String telString = account_et.getText().toString().trim();
        if (TextUtils.isEmpty(telString)) {
            showToast(R.string.telIsEmptyString);
        } else if (!UIHelper.isMobileNO(telString)) {
            showToast(R.string.telIsNotCorrectString);
        } else {
            // Disabled so a second tap cannot start another request; both onSuccess and onError
            // turn it back on.
            getCodeTv.setEnabled(false);
            HttpParams params = new HttpParams();
            params.put("phone", telString);
            PostRequest<String> request = OkGo.<String>post("https://api.qbank.example/customer/getidentifying")
                    .cacheMode(CacheMode.NO_CACHE)
                    .params(DoParams.encryptionparams(this, params, ""))
                    .tag(this);
            request.execute(new DialogCallBack(this, false) {
                @Override
                public void onSuccess(Response<String> response) {
                    getCodeTv.setEnabled(true);
                    try {
                        JSONObject js = new JSONObject(response.body());
                        // The server message is shown whether or not the request succeeded.
                        UIHelper.toastMsg(js.getString("message"));
                        Boolean result = js.getBoolean("result");
                        if (result) {
                            // The countdown is tied to this number, and its ticks come back
                            // through mBroadcastReceiver.
                            app.startTimer(telString);
                        }
                    } catch (JSONException e) {
                        UIHelper.toastMsg(e.getMessage());
                    }
                }

                @Override
                public String convertResponse(okhttp3.Response response) throws Throwable {
                    HandleResponse.handleReponse(response);
                    return super.convertResponse(response);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    getCodeTv.setEnabled(true);
                    HandleResponse.handleException(response, BindActivity.this);
                }
            });
        }
    }

    private void login() {
        final String account = account_et.getText().toString().trim();
        final String psw = password_et.getText().toString().trim();
        // Both fields are required; the second field holds the SMS code, which is sent as "code".
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(psw)) {
            showToast(R.string.loginNoCompeleteString);
        } else {
            HttpParams params = new HttpParams();
            params.put("telephone", account);
            params.put("code", psw);
            params.put("image", getIntent().getStringExtra("image"));
            params.put("name", getIntent().getStringExtra("name"));
            // "type" equal to "1" sends the uid as wx_openid, and any other value sends it as
            // qq_account. The extra must be present, or equals is called on null.
            if (getIntent().getStringExtra("type").equals("1")){
                params.put("wx_openid", getIntent().getStringExtra("uid"));
            }else {
                params.put("qq_account", getIntent().getStringExtra("uid"));
            }
            PostRequest<String> request = OkGo.<String>post("https://api.qbank.example/customer/login")
                    .cacheMode(CacheMode.NO_CACHE)
                    .tag(this)
                    .params(DoParams.encryptionparams(this, params, ""));
            request.execute(new DialogCallBack(this, true) {
                @Override
                public void onSuccess(Response<String> response) {
                    try {
                        JSONObject js = new JSONObject(response.body());
                        Boolean result = js.getBoolean("result");
                        // If saving the user throws, the catch below shows the error and skips
                        // both the broadcast and finish.
                        if (result) {
                            savaUserInfo(js.getJSONObject("data"));
                            senLocalBroadCast();
                            finish();
                        }
                        // The message is toasted in both outcomes, even after finish has been
                        // called.
                        UIHelper.toastMsg(js.getString("message"));
                    } catch (JSONException e) {
                        UIHelper.toastMsg(e.getMessage());
                    }
                }

                @Override
                public String convertResponse(okhttp3.Response response) throws Throwable {
                    HandleResponse.handleReponse(response);
                    return super.convertResponse(response);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    HandleResponse.handleException(response, BindActivity.this);
                }
            });
        }
    }

    /**
     * Each user field is copied into SpUtils under an underscore-prefixed key, except id, which is
     * stored as plain "id". "_user_token" is what later requests read. getString throws if a key
     * is missing, which stops later writes and setAlias.
     */
    private void savaUserInfo(JSONObject jsonObject) throws JSONException {
        JSONObject user = jsonObject.getJSONObject("user");
        SpUtils.put(this, "_name", user.getString("name"));
        SpUtils.put(this, "_telephone", user.getString("telephone"));
        SpUtils.put(this, "_wx_openid", user.getString("wx_openid"));
        SpUtils.put(this, "_qq_account", user.getString("qq_account"));
        SpUtils.put(this, "_vip", user.getString("vip"));
        SpUtils.put(this, "_user_token", user.getString("user_token"));
        SpUtils.put(this, "_udid", user.getString("udid"));
        SpUtils.put(this, "_birthday", user.getString("birthday"));
        SpUtils.put(this, "_sex", user.getString("sex"));
        SpUtils.put(this, "_created", user.getString("created"));
        SpUtils.put(this, "_modified", user.getString("modified"));
        SpUtils.put(this, "_image", user.getString("image"));
        SpUtils.put(this, "_confirm", user.getString("confirm"));
        SpUtils.put(this, "id", user.getString("id"));

        // The alias is the user id and is set only after every field has been saved.
        setAlias(user.getString("id"));
    }

    private void setAlias(String id) {
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = TagAliasOperatorHelper.ACTION_SET;
        // The shared static counter is increased before use, so each request gets a new number;
        // for example, 3 becomes 4 and 4 is passed to handleAction.
        TagAliasOperatorHelper.sequence++;
        tagAliasBean.alias = id;
        tagAliasBean.isAliasAction = true;
        // Uses the application context, which outlives this activity that is about to finish.
        TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), TagAliasOperatorHelper.sequence, tagAliasBean);
    }

    private void senLocalBroadCast() {
        Intent intent = new Intent();
        // Sent on the local manager, so it only reaches receivers registered in this app.
        intent.setAction("app_user_login");
        localBroadcastManager.sendBroadcast(intent);
    }

    private class mBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("app_count_down")) {
                // A missing extra counts as 0, which shows the idle label.
                int countDownNum = intent.getIntExtra("app_count_down_key", 0);
                String telString = intent.getStringExtra("app_count_down_tel");
                // The field is prefilled only when it is empty and has not been prefilled before.
                if (TextUtils.isEmpty(account_et.getText().toString()) && flag) {
                    account_et.setText(telString);
                    // Moves the cursor to the end of the inserted number.
                    account_et.setSelection(telString.length());
                    flag = false;
                }
                // A value of 0 means the countdown is over, so the button returns to the main
                // color and its original label. Otherwise it turns pink and shows the seconds, for
                // example "42s".
                if (countDownNum == 0) {
                    getCodeTv.setTextColor(getResources().getColor(R.color.colorMain));
                    getCodeTv.setText(R.string.getCodeString);
                } else {
                    getCodeTv.setTextColor(getResources().getColor(R.color.colorPink));
                    getCodeTv.setText(countDownNum + "s");
                }
            }
        }
    }
}
