/*
 * Declares two callbacks, one for pull-down refresh and one for pull-up refresh.
 */
package com.zhihu.investmentBank.PullRefreshLayout;

public interface OnRefreshListener {

    void onPullDownRefresh();

    void onPullUpRefresh();

}
