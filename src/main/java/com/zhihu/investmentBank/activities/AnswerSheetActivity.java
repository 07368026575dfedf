/*
 * Shows an answer card for one question set as a five-column grid of cells fetched from the
 * server. onCreate reads the set's position, total, name and id from the launching intent.
 * initViews then builds the title, the count label and the grid around the shared mList. initDatas
 * posts the stored user token and the set id to the answer-card endpoint. A successful reply's
 * data array is parsed into items and appended to mList, and the adapter redraws. Tapping a cell
 * opens the question detail screen with the tapped index.
 */
package com.zhihu.investmentBank.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.zhihu.investmentBank.R;
import com.zhihu.investmentBank.adapter.AnswerSheetAdapter;
import com.zhihu.investmentBank.base.BaseActivity;
import com.zhihu.investmentBank.bean.AnswerSheetItem;
import com.zhihu.investmentBank.callBack.DialogCallBack;
import com.zhihu.investmentBank.callBack.HandleResponse;
import com.zhihu.investmentBank.utils.DoParams;
import com.zhihu.investmentBank.utils.SpUtils;
import com.zhihu.investmentBank.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class AnswerSheetActivity extends BaseActivity {

    private AnswerSheetAdapter mSheetAdapter;
    /**
     * The list is created with the field, so the adapter built in initViews and the later appends
     * in setupView work on the same object.
     */
    private List<AnswerSheetItem> mList = new ArrayList<>();
    private String mPosition;
    private String mTotal;
    private String mName;
    private String mId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_sheet);
        Intent intent = getIntent();
        if (intent != null) {
            mPosition = intent.getStringExtra("position");
            mTotal = intent.getStringExtra("total");
            mName = intent.getStringExtra("name");
            mId = intent.getStringExtra("id");
        }

        // initViews runs first so mSheetAdapter exists before any reply reaches setupView.
        initViews();
        initDatas();
    }

    @Override
    protected void initViews() {
        super.initViews();
        TextView mTvTitle = (TextView) findViewById(R.id.tv_title);
        TextView mTvTotal = (TextView) findViewById(R.id.tv_total);
        RecyclerView mRecyclerView = (RecyclerView) findViewById(R.id.recylerView);
        mTvTitle.setText(mName);
        // The label reads "共N题", meaning N questions in total; if the "total" extra is absent,
        // string concatenation shows "null".
        mTvTotal.setText("共" + mTotal + "题");
        // Five cells per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        mSheetAdapter = new AnswerSheetAdapter(mList);
        mSheetAdapter.setOnViewClickListener(new AnswerSheetAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                // The cell index comes from the view's tag, which must be an Integer; a null tag
                // makes the unboxing throw.
                int position = (Integer) view.getTag();
                Intent intent = new Intent(AnswerSheetActivity.this, QuestionDetailActivity.class);
                // The index is sent as a String extra, the same form in which this screen receives
                // its own "position".
                intent.putExtra("position", String.valueOf(position));
                startActivity(intent);
            }
        });
        mRecyclerView.setAdapter(mSheetAdapter);
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        HttpParams params = new HttpParams();
        // This is the token saved at login under "_user_token"; an empty string is sent when none
        // is stored.
        String user_token = (String) SpUtils.get(this, "_user_token", "");
        params.put("user_token", user_token);
        params.put("id", mId);
        // The request skips the cache, encrypts its parameters together with the token, and is
        // tagged with this activity.
        PostRequest<String> request = OkGo.<String>post("https://api.qbank.example/question_bank/answer_card/")
                .cacheMode(CacheMode.NO_CACHE)
                .params(DoParams.encryptionparams(this, params, user_token))
                .tag(this);
        request.execute(new DialogCallBack(this, true) {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject js = JSON.parseObject(response.body());
                    // If the "result" key is missing, this is null and the unboxing in the if
                    // throws; the catch below turns that into a toast.
                    Boolean result = js.getBoolean("result");
                    if (result) {
                        // The "data" value is turned back into text and parsed as a list of
                        // AnswerSheetItem.
                        List<AnswerSheetItem> sheetItems = JSON.parseArray(js.get("data").toString(), AnswerSheetItem.class);
                        setupView(sheetItems);
                    } else {
                        UIHelper.toastMsg(js.getString("message"));
                    }
                } catch (Exception e) {
                    UIHelper.toastMsg(e.getMessage());
                }
            }

            @Override
            public String convertResponse(okhttp3.Response response) throws Throwable {
                // The raw response is checked before the default string conversion runs.
                HandleResponse.handleReponse(response);
                return super.convertResponse(response);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                HandleResponse.handleException(response, AnswerSheetActivity.this);
            }
        });
    }

    /**
     * Appends to the list and redraws the whole grid; initDatas is only called from onCreate, so
     * the list starts empty.
     */
    private void setupView(List<AnswerSheetItem> sheetItems) {
        mList.addAll(sheetItems);
        mSheetAdapter.notifyDataSetChanged();
    }
}
