package com.zhihu.investmentBank.activities;

import com.zhihu.investmentBank.base.BaseActivity;

/**
 * 答题结果
 */
public class QuestionResultActivity extends BaseActivity
{
	

}
