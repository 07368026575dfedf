/*
 * Shows the mock exams under a question-bank id: onCreate reads id and pId from the Intent,
 * initViews sets a RecyclerView adapter over mList, and initDatas posts to exam_list and appends
 * the parsed ExamListItem objects. Tapping a row opens QuestionExamDetailActivity with that exam's
 * id, name and total.
 */
package com.zhihu.investmentBank.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.zhihu.investmentBank.R;
import com.zhihu.investmentBank.adapter.QuestionExamListAdapter;
import com.zhihu.investmentBank.base.BaseActivity;
import com.zhihu.investmentBank.bean.ExamListItem;
import com.zhihu.investmentBank.callBack.DialogCallBack;
import com.zhihu.investmentBank.callBack.HandleResponse;
import com.zhihu.investmentBank.utils.DoParams;
import com.zhihu.investmentBank.utils.SpUtils;
import com.zhihu.investmentBank.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

/*
模拟试题
 */
public class QuestionExamListActivity extends BaseActivity {
    private QuestionExamListAdapter mAdapter;
    /**
     * Handed to the adapter at construction and filled only by setupView, so rows appear once the
     * request succeeds.
     */
    private List<ExamListItem> mList = new ArrayList<>();
    /**
     * Sent as the id parameter of the exam_list request.
     */
    private String mId;
    private String pId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_exam_list);
        Intent intent = getIntent();
        if (null != intent) {
            mId = intent.getStringExtra("id");
            pId = intent.getStringExtra("pId");
        }
        // Views are set up first because the request callback fills the adapter created in
        // initViews.
        initViews();
        initDatas();
    }

    @Override
    protected void initViews() {
        super.initViews();
        RecyclerView mRecyclerView = (RecyclerView) findViewById(R.id.recylerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new QuestionExamListAdapter(mList);
        mAdapter.setOnViewClickListener(new QuestionExamListAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                // The adapter tags each clicked view with its row index as an Integer, which is
                // unboxed here to pick the item from mList.
                int index = (int) view.getTag();
                ExamListItem item = mList.get(index);
                Intent intent = new Intent(QuestionExamListActivity.this, QuestionExamDetailActivity.class);
                // These three extras are exactly the keys QuestionExamDetailActivity reads in
                // onCreate.
                intent.putExtra("id", item.getId());
                intent.putExtra("name", item.getName());
                intent.putExtra("total", item.getTotal());
                startActivity(intent);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        HttpParams params = new HttpParams();
        String user_token = (String) SpUtils.get(this, "_user_token", "");
        params.put("user_token", user_token);
        params.put("id", mId);
        OkGo.<String>post("https://api.quizbank.example/question_bank/exam_list/").cacheMode(CacheMode.NO_CACHE)
                .params(DoParams.encryptionparams(this, params, user_token)).tag(this).execute(new DialogCallBack(this,true) {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject js = JSON.parseObject(response.body());
                    if (js.getBoolean("result")) {
                        String data = js.get("data").toString();
                        // Only an empty data string shows the "数据为空" toast; a JSON array, even [],
                        // is parsed and passed to setupView.
                        if (!TextUtils.isEmpty(data)) {
                            List<ExamListItem> examListItem = JSON.parseArray(data, ExamListItem.class);
                            setupView(examListItem);
                        } else {
                            UIHelper.toastMsg("数据为空");
                        }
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
                HandleResponse.handleException(response, QuestionExamListActivity.this);
            }
        });
    }

    /**
     * Appends to the list the adapter reads and asks it to redraw every row.
     */
    private void setupView(List<ExamListItem> items) {
        mList.addAll(items);
        mAdapter.notifyDataSetChanged();
    }
}
