/*
 * Shows the score summary of a finished exam: onCreate reads the exam id and name, initViews binds
 * five text views and two click handlers, and initDatas posts the id to the comput endpoint. The
 * parsed QuestionExamResultItem is then shown by setupView. Both the confirm button and the back
 * image start QuestionBankActivity instead of returning to the exam pages.
 */
package com.zhihu.investmentBank.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.zhihu.investmentBank.R;
import com.zhihu.investmentBank.base.BaseActivity;
import com.zhihu.investmentBank.bean.QuestionExamResultItem;
import com.zhihu.investmentBank.callBack.DialogCallBack;
import com.zhihu.investmentBank.callBack.HandleResponse;
import com.zhihu.investmentBank.utils.DoParams;
import com.zhihu.investmentBank.utils.SpUtils;
import com.zhihu.investmentBank.utils.UIHelper;

public class QuestionExamResultActivity extends BaseActivity {

    /**
     * Holds the last result passed to setupView.
     */
    private QuestionExamResultItem mItem;
    private String mId;
    /**
     * Shown as the exam title; it comes from the Intent, not from the result response.
     */
    private String mName;
    private TextView mTvWrong;
    private TextView mTvRight;
    private TextView mTvUndo;
    private TextView mTvScore;
    private TextView mTvName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_exam_result);
        Intent intent = getIntent();
        if (null != intent) {
            mId = intent.getStringExtra("id");
            mName = intent.getStringExtra("name");
        }
        initViews();
        // initViews binds the text views before initDatas starts the request whose callback fills
        // them.
        initDatas();
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTvWrong = (TextView) findViewById(R.id.tv_wrong);
        mTvRight = (TextView) findViewById(R.id.tv_right);
        mTvUndo = (TextView) findViewById(R.id.tv_undo);
        mTvScore = (TextView) findViewById(R.id.tv_score);
        mTvName = (TextView) findViewById(R.id.tv_name);
        // Confirm opens the question bank screen; this activity is not finished here.
        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(QuestionExamResultActivity.this, QuestionBankActivity.class);
                startActivity(intent);
            }
        });
        // The back image also opens QuestionBankActivity rather than closing this screen.
        back_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(QuestionExamResultActivity.this, QuestionBankActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        HttpParams params = new HttpParams();
        String user_token = (String) SpUtils.get(this, "_user_token", "");
        params.put("user_token", user_token);
        params.put("id", mId);
        OkGo.<String>post("https://api.quizbank.example/question_bank/comput/").cacheMode(CacheMode.NO_CACHE)
                .params(DoParams.encryptionparams(this, params, user_token)).tag(this).execute(new DialogCallBack(this,true) {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject js = JSON.parseObject(response.body());
                    if (js.getBoolean("result")) {
                        String data = js.get("data").toString();
                        QuestionExamResultItem resultItem = JSON.parseObject(data, QuestionExamResultItem.class);
                        setupView(resultItem);
                    } else {
                        UIHelper.toastMsg(js.getString("message"));
                    }
                } catch (Exception e) {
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
                HandleResponse.handleException(response, QuestionExamResultActivity.this);
            }
        });
    }

    /**
     * Right, wrong and score are shown as the server's strings; the unanswered count is derived
     * from total and study.
     */
    private void setupView(QuestionExamResultItem item) {
        mItem = item;
        mTvRight.setText(item.getRight());
        mTvWrong.setText(item.getWrong());
        // Unanswered is total minus studied, so total "20" and study "15" show "5"; a non-numeric
        // value throws inside the onSuccess try and becomes a toast, after right and wrong are
        // already set.
        mTvUndo.setText(String.valueOf(Integer.parseInt(item.getTotal()) - Integer.parseInt(item.getStudy())));
        mTvName.setText(mName);
        mTvScore.setText(item.getScore());
    }
}
