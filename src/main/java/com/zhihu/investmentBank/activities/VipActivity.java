/*
 * Shows the user's VIP account and a horizontal list of plans, then starts a purchase by one of
 * two payment routes. initDatas posts the stored token and fills the phone, avatar, expiry date
 * and adapter from the JSON reply, and onSelect copies a plan's price and name into the text
 * views. The pay button calls createOrder with mPayWay, which the checkboxes set. The order reply
 * then goes either to wxPay, which fetches payment fields including a sign value and sends a
 * PayReq through api, or to PayUtils, whose result comes back to mHandler.
 */
package com.zhihu.investmentBank.activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhihu.investmentBank.R;
import com.zhihu.investmentBank.adapter.VipAdapter;
import com.zhihu.investmentBank.base.BaseActivity;
import com.zhihu.investmentBank.callBack.DialogCallBack;
import com.zhihu.investmentBank.callBack.HandleResponse;
import com.zhihu.investmentBank.utils.DensityUtil;
import com.zhihu.investmentBank.utils.DividerDecoration;
import com.zhihu.investmentBank.utils.DoParams;
import com.zhihu.investmentBank.utils.JsonUtils;
import com.zhihu.investmentBank.utils.PayResult;
import com.zhihu.investmentBank.utils.PayUtils;
import com.zhihu.investmentBank.utils.SpUtils;
import com.zhihu.investmentBank.utils.UIHelper;
import com.zhihu.investmentBank.weight.popupwindow.PayListPopupWindow;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the adapter's selection listener and as the change listener of both payment
 * checkboxes, so those views drive onSelect and onCheckedChanged.
 */
public class VipActivity extends BaseActivity implements VipAdapter.OnItemSelectListener, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.rootView)
    LinearLayout rootView;
    @BindView(R.id.vip_accountTv)
    TextView vip_accountTv;
    @BindView(R.id.vip_endTimeTv)
    TextView vip_endTimeTv;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.recylerView)
    RecyclerView recylerView;
    @BindView(R.id.pay_btn)
    Button pay_btn;

    @BindView(R.id.cb_ali_pay)
    CheckBox mCbAliPay;
    @BindView(R.id.iv_head)
    ImageView mIvHead;

    @BindView(R.id.ll_ali_pay)
    View mAliPayView;
    @BindView(R.id.cb_wechat_pay)
    CheckBox mCbWechatPay;
    @BindView(R.id.ll_wechat_pay)
    View mWechatView;

    /**
     * Created in initViews, filled by the initDatas reply, and read through getVid by createOrder.
     */
    private VipAdapter adapter;

    private PayListPopupWindow payListPopupWindow;
    /**
     * Payment route picked by the checkboxes: 1 sends createOrder's result to PayUtils.Alipay, and
     * 0 sends it to wxPay. Starts at 1, matching the box checked in initViews.
     */
    private int mPayWay = 1;

    /**
     * Handles the Alipay result, posted as what SDK_PAY_FLAG with the raw result string in obj.
     * Other message codes are ignored.
     */
    private Handler mHandler = new Handler() {
        // The Handler is built with the activity on the main thread and binds to that looper, so
        // this runs there and may update views.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PayUtils.SDK_PAY_FLAG: {
                    Log.e("nxb", (String) msg.obj);
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.getResult();
                    // TextUtils.equals is null-safe, so a missing status goes to the failure
                    // toast, like any code other than 9000 or 8000.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        UIHelper.toastMsg("支付成功");
                        // Reloads the account and plan data, so the expiry date shown comes from
                        // the server after the payment.
                        initDatas();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        UIHelper.toastMsg("支付结果确认中");

                    } else {
                        UIHelper.toastMsg("支付失败");

                    }
                    break;
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: bind needs the content view, initViews needs the bound fields and creates
        // the adapter that the initDatas callback fills, and api exists before any click can reach
        // wxPay.
        setContentView(R.layout.activity_vip_1);
        ButterKnife.bind(this);
        initViews();
        initDatas();
        regToWx();
    }

    private IWXAPI api;

    /**
     * The true argument turns on the SDK's signature check.
     */
    private void regToWx() {
        //通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER", true);

        //将应用的appId注册到微信
        api.registerApp("WECHAT_APP_ID_PLACEHOLDER");
    }

    @Override
    protected void initViews() {
        super.initViews();
        initTitle("我的VIP");
        // Reads mPayWay at click time, so the latest checkbox choice decides the route.
        pay_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createOrder(mPayWay);
            }
        });
        // Plans scroll sideways, separated by DividerDecoration using the white color and 10 dp
        // converted to pixels for this screen.
        recylerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recylerView.addItemDecoration(new DividerDecoration(this, R.color.colorWhite, DensityUtil.dip2px(this, 10)));
        adapter = new VipAdapter(this);
        adapter.setOnItemSelectListener(this);
        recylerView.setAdapter(adapter);

        // The listeners are attached before setChecked(true), so that call runs onCheckedChanged,
        // which clears the other box and sets mPayWay to 1.
        mCbAliPay.setOnCheckedChangeListener(this);
        mCbWechatPay.setOnCheckedChangeListener(this);

        mCbAliPay.setChecked(true);
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Makes the boxes act as a pair, and only a box becoming checked does anything. The
        // setChecked(false) on the other box re-enters with isChecked false and is ignored, and
        // checking a box that is already checked does not fire again. A user unchecking a box is
        // ignored too, so mPayWay keeps its last value. Any ID other than cb_ali_pay counts as
        // route 0.
        if (isChecked) {
            if (buttonView.getId() == R.id.cb_ali_pay) {
                mCbAliPay.setChecked(true);
                mCbWechatPay.setChecked(false);
                mPayWay = 1;
            } else {
                mCbAliPay.setChecked(false);
                mCbWechatPay.setChecked(true);
                mPayWay = 0;
            }
        }
    }

    @Override
    public void onSelect(Map<String, String> params) {
        mTvPrice.setText("￥" + params.get("price"));
        mTvDesc.setText("您已选择" + params.get("name") + "套餐");
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // The stored token goes into the params and is also passed separately to
        // DoParams.encryptionparams, whose return value is what gets sent.
        String user_token = (String) SpUtils.get(this, "_user_token", "");
        HttpParams params = new HttpParams();

        params.put("user_token", user_token);
        // NO_CACHE makes every call reach the server, and tag(this) lets OkGo cancel these
        // requests by the activity tag.
        OkGo.<String>post("https://api.vipshop.example/customer/vip_list/")
                .cacheMode(CacheMode.NO_CACHE)
                .params(DoParams.encryptionparams(this, params, user_token))
                .tag(this)
                .execute(new DialogCallBack(this, true) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject js = new JSONObject(response.body());
                            // Expects result, plus data.user with telephone, image and limit_date,
                            // and data.list of plans. A false result toasts the server message. A
                            // missing key throws a JSONException, which is caught below and
                            // toasted and can leave the views partly filled.
                            if (js.getBoolean("result")) {
                                JSONObject data =  js.getJSONObject("data");
                                vip_accountTv.setText("会员帐号：" +data.getJSONObject("user").getString("telephone"));
                                Glide.with(VipActivity.this).load(data.getJSONObject("user").getString("image")).into(mIvHead);
                                String limitDate = data.getJSONObject("user").getString("limit_date");
                                // An empty expiry date shows a not-yet-a-member text in place of a
                                // date.
                                if (TextUtils.isEmpty(limitDate)) {
                                    vip_endTimeTv.setText("会员到期日：" + "暂未开通会员");
                                } else {
                                    vip_endTimeTv.setText("会员到期日：" + limitDate);
                                }
                                // Clearing first makes each load replace the list, since initDatas
                                // runs on create, on every resume and after an Alipay success.
                                adapter.clearDatas();
                                // Plans are converted with these six keys, which include the price
                                // and name that onSelect reads.
                                adapter.addDatas(JsonUtils.ArrayToList(data.getJSONArray("list"), new String[]{"id", "name", "content", "price", "no", "month"}));

                                // Preselects the first plan for the price text, when there is one.
                                if (adapter.getDatas().size() > 0) {
                                    onSelect(adapter.getDatas().get(0));
                                }
                            } else {
                                UIHelper.toastMsg(js.getString("message"));
                            }
                        } catch (JSONException e) {
                            UIHelper.toastMsg(e.getMessage());
                        }
                    }

                    @Override
                    public String convertResponse(okhttp3.Response response) throws Throwable {
                        // The raw okhttp response goes through HandleResponse.handleReponse before
                        // the default conversion to a String body, and anything thrown there
                        // propagates out of convertResponse.
                        HandleResponse.handleReponse(response);
                        return super.convertResponse(response);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // The parent's error handling runs first, then
                        // HandleResponse.handleException with this activity.
                        super.onError(response);
                        HandleResponse.handleException(response, VipActivity.this);
                    }
                });
    }

    /**
     * Sends adapter.getVid() with the token to create an order. With way 0, the order_no goes to
     * wxPay. Any other value sends data.detail.Order.price, order_no and mHandler to
     * PayUtils.Alipay.
     */
    private void createOrder(final int way) {
        String user_token = (String) SpUtils.get(this, "_user_token", "");
        HttpParams params = new HttpParams();
        params.put("vid", adapter.getVid());
        params.put("user_token", user_token);
        OkGo.<String>post("https://api.vipshop.example/customer/buy_vip/")
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .params(DoParams.encryptionparams(this, params, user_token))
                .execute(new DialogCallBack(this, true) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject js = new JSONObject(response.body());
                            if (js.getBoolean("result")) {
                                if (way == 0) {
                                    wxPay(js.getJSONObject("data").getString("order_no"));
                                } else {
                                    // PayUtils is handed mHandler, whose handleMessage expects the
                                    // outcome as an SDK_PAY_FLAG message carrying the result
                                    // string.
                                    new PayUtils(VipActivity.this).Alipay(js.getJSONObject("data").getJSONObject("detail").getJSONObject("Order").getString("price"), mHandler, js.getJSONObject("data").getString("order_no"));
                                }
                            } else {
                                UIHelper.toastMsg(js.getString("message"));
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
                        HandleResponse.handleException(response, VipActivity.this);
                    }
                });
    }

    /**
     * A second request for the same order: the server's data fields are copied one to one into a
     * PayReq, which api.sendReq passes to the WeChat SDK. This method reports nothing back itself.
     */
    private void wxPay(String ono) {
        String user_token = (String) SpUtils.get(this, "_user_token", "");
        HttpParams params = new HttpParams();
        params.put("ono", ono);
        params.put("user_token", user_token);
        OkGo.<String>post("https://api.vipshop.example/order/wxpay_android_pay/")
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .params(DoParams.encryptionparams(this, params, user_token))
                .execute(new DialogCallBack(this, true) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject js = new JSONObject(response.body());
                            if (js.getBoolean("result")) {
                                JSONObject json = js.getJSONObject("data");
                                PayReq req = new PayReq();
                                req.appId = json.getString("appid");
                                req.partnerId = json.getString("partnerid");
                                req.prepayId = json.getString("prepayid");
                                req.nonceStr = json.getString("noncestr");
                                req.timeStamp = json.getString("timestamp");
                                req.packageValue = json.getString("package");
                                req.sign = json.getString("sign");
                                req.extData = "app data";
                                api.sendReq(req);

                            } else {
                                UIHelper.toastMsg(js.getString("message"));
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
                        HandleResponse.handleException(response, VipActivity.this);
                    }
                });
    }

    /**
     * Runs after onCreate as well, so opening the screen requests the plan list twice, and each
     * later resume reloads it again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initDatas();
    }
}
