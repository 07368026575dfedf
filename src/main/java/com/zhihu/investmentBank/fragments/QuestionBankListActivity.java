/*
 * Shows question-bank categories in an expandable list and opens QuestionBankActivity for a tapped
 * child. onCreate sets the layout, then initViews attaches a QuestionBankAdapter with this
 * activity as its click listener, and initDatas posts a request whose success handler parses
 * groups and their children and hands both to the adapter. The adapter must already exist when the
 * response arrives, which the call order in onCreate ensures.
 */
package com.zhihu.investmentBank.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.zhihu.investmentBank.R;
import com.zhihu.investmentBank.activities.QuestionBankActivity;
import com.zhihu.investmentBank.adapter.QuestionBankAdapter;
import com.zhihu.investmentBank.adapter.QuestionBankDetailAdapter;
import com.zhihu.investmentBank.base.BaseActivity;
import com.zhihu.investmentBank.bean.QuestionBankListItem;
import com.zhihu.investmentBank.callBack.DialogCallBack;
import com.zhihu.investmentBank.callBack.HandleResponse;
import com.zhihu.investmentBank.utils.DoParams;
import com.zhihu.investmentBank.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class QuestionBankListActivity extends BaseActivity implements QuestionBankDetailAdapter.OnViewClickListener {
    private QuestionBankAdapter mQuestionBankAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_question_bank);
        initViews();
        initDatas();
    }

    @Override
    protected void initViews() {
        super.initViews();
        ExpandableListView listView = (ExpandableListView) findViewById(R.id.expand_list);
        mQuestionBankAdapter = new QuestionBankAdapter();
        mQuestionBankAdapter.setOnViewClickListener(this);
        listView.setAdapter(mQuestionBankAdapter);
        title_tv.setText("题库");
    }

    @Override
    public void initDatas() {
        HttpParams params = new HttpParams();
        // Sends an empty parameter set passed through DoParams.encryptionparams, skips the cache,
        // and tags the request with this activity so OkGo can cancel it by that tag.
        OkGo.<String>post("https://api.app-backend.example/question_bank/get_type/").cacheMode(CacheMode.NO_CACHE).params(DoParams.encryptionparams(this, params, "")).tag(this)
                .execute(new DialogCallBack(this, true) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject js;
                        try {
                            js = JSON.parseObject(response.body());
                            if (js.getBoolean("result")) {
                                JSONArray jsonArray = (JSONArray) js.get("data");
                                List<QuestionBankListItem> items = new ArrayList<>();
                                List<List<QuestionBankListItem.QuestionBankSubListItem>> subItems = new ArrayList<>();
                                // Each data element is an array whose first object is one group;
                                // that group's list becomes its children, so items and subItems
                                // stay index-aligned. Example: data of two one-element arrays
                                // yields groups at indices 0 and 1, each with its own child list.
                                for (Object o : jsonArray) {
                                    JSONArray jsonArray1 = (JSONArray) o;
                                    JSONObject jsonObject1 = (JSONObject) jsonArray1.get(0);
                                    QuestionBankListItem item = JSONObject.parseObject(jsonObject1.toJSONString(), QuestionBankListItem.class);
                                    items.add(item);
                                    subItems.add(item.getList());
                                }
                                setupView(items, subItems);
                            } else {
                                UIHelper.toastMsg(js.getString("message"));
                            }
                        } catch (Exception e) {
                            // Any parse or cast failure, including an empty inner array, ends here
                            // and is shown as a toast with the exception message.
                            UIHelper.toastMsg(e.getMessage());
                        }
                    }

                    @Override
                    public String convertResponse(okhttp3.Response response) throws Throwable {
                        // The raw response goes to HandleResponse before the superclass converts
                        // its body into the String that onSuccess receives.
                        HandleResponse.handleReponse(response);
                        return super.convertResponse(response);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        HandleResponse.handleException(response, QuestionBankListActivity.this);
                    }
                });
    }

    private void setupView(List<QuestionBankListItem> items, List<List<QuestionBankListItem.QuestionBankSubListItem>> subItems) {
        mQuestionBankAdapter.setGroupList(items);
        mQuestionBankAdapter.setChildList(subItems);
        // Group and child lists are set separately; notifyDataSetChanged then redraws the list
        // from both.
        mQuestionBankAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        // The clicked view's tag must be a ChildViewHolder or the cast throws; its id and name go
        // to the new activity as extras under those keys.
        QuestionBankAdapter.ChildViewHolder viewHolder = (QuestionBankAdapter.ChildViewHolder) view.getTag();
        String id = viewHolder.id;
        Intent intent = new Intent(this, QuestionBankActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", viewHolder.name);
        startActivity(intent);
    }
}
