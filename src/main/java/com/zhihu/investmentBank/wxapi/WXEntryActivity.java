package com.zhihu.investmentBank.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 微信/朋友圈  CallBack
 * 客户端回调Activity
 */
public class WXEntryActivity extends WXCallbackActivity {

}
