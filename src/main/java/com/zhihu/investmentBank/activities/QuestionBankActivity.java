/*
 * Shows one question bank: its name, counters for score, wrong answers, favorites and notes, a
 * list of chapters and a list of exams, and routes taps to the matching list or detail screens.
 * onCreate reads the bank id and name from the launching intent, builds the views and adapters,
 * then initDatas posts two requests with that id and the stored user token. The bank-home answer
 * fills itemBank, the counters and bankItems; the exam-list answer fills mList. onRestart repeats
 * the load, and onClick ignores taps until itemBank is set.
 */
package com.zhihu.investmentBank.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.zhihu.investmentBank.R;
import com.zhihu.investmentBank.adapter.QuestionBankDetailAdapter;
import com.zhihu.investmentBank.adapter.QuestionBankSubItem;
import com.zhihu.investmentBank.adapter.QuestionExamListAdapter;
import com.zhihu.investmentBank.base.BaseActivity;
import com.zhihu.investmentBank.bean.ExamListItem;
import com.zhihu.investmentBank.bean.QuestionBankHomeItem;
import com.zhihu.investmentBank.callBack.DialogCallBack;
import com.zhihu.investmentBank.callBack.HandleResponse;
import com.zhihu.investmentBank.utils.DoParams;
import com.zhihu.investmentBank.utils.SpUtils;
import com.zhihu.investmentBank.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

/**
* 注释：题库
*/

public class QuestionBankActivity extends BaseActivity implements View.OnClickListener ,QuestionBankDetailAdapter.OnViewClickListener{
    /**
     * Counter labels and the bank name label, filled by setupView once the bank-home request
     * succeeds.
     */
    private TextView mTvScore,mTvWrong,mTvFav,mTvNote,mTvName;
    /**
     * Backing list shared with mBankDetailAdapter; setupView replaces its contents and notifies
     * the adapter instead of building a new list.
     */
    ArrayList<QuestionBankSubItem> bankItems = new ArrayList<>();
    /**
     * Null until the first successful bank-home response; onClick reads the type id from it for
     * the four entry screens.
     */
    private QuestionBankHomeItem.QuestionBankItem itemBank;
    private QuestionBankDetailAdapter mBankDetailAdapter;

    private QuestionExamListAdapter mAdapter;
    /**
     * Backing list of mAdapter, emptied at the start of each initDatas and appended to by
     * setupView2.
     */
    private List<ExamListItem> mList = new ArrayList<>();

    /**
     * Bank id and display name from the intent; mId is sent with both requests and passed on as
     * pId to the exam list screen.
     */
    private String mId,mName;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_bank);
        Intent intent = getIntent();
        if(intent != null){
            mId = intent.getStringExtra("id");
            mName = intent.getStringExtra("name");
        }
        // Views must be built first because initDatas calls notifyDataSetChanged on mAdapter,
        // which initViews creates.
        initViews();
        initDatas();
    }

    @Override
    protected void initViews() {
        super.initViews();

        mTvScore = (TextView) findViewById(R.id.tv_score);
        mTvWrong = (TextView) findViewById(R.id.tv_wrong);
        mTvFav = (TextView) findViewById(R.id.tv_fav);
        mTvNote = (TextView) findViewById(R.id.tv_note);
        mTvName = (TextView) findViewById(R.id.tv_name);

        findViewById(R.id.ll_fav).setOnClickListener(this);
        findViewById(R.id.ll_wrong).setOnClickListener(this);
        findViewById(R.id.ll_exam).setOnClickListener(this);
        findViewById(R.id.ll_note).setOnClickListener(this);


        // recylerView shows the chapters and recylerView2 the exams, each in a vertical linear
        // layout.
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recylerView);
        RecyclerView recyclerView2 = (RecyclerView) findViewById(R.id.recylerView2);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView2.setLayoutManager(new LinearLayoutManager(this));
        mBankDetailAdapter = new QuestionBankDetailAdapter(this);
        mBankDetailAdapter.setItemList(bankItems);
        mBankDetailAdapter.setOnViewClickListener(this);
        recyclerView.setAdapter(mBankDetailAdapter);

        mAdapter = new QuestionExamListAdapter(mList);
        mAdapter.setOnViewClickListener(new QuestionExamListAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                // Relies on the adapter tagging each clicked view with its row position as an
                // Integer; the unboxing cast fails otherwise. That exam's id, name and total go to
                // the exam detail screen.
                int pos = (int) view.getTag();
                ExamListItem item = mList.get(pos);

                Intent intent = new Intent(QuestionBankActivity.this,QuestionExamDetailActivity.class);
                intent.putExtra("id",item.getId());
                intent.putExtra("name",item.getName());
                intent.putExtra("total",item.getTotal());
                startActivity(intent);
            }
        });
        recyclerView2.setAdapter(mAdapter);

        // back_image comes from BaseActivity; tapping it just closes this screen.
        back_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only an intent carrying an id replaces mId and mName; nothing reloads here, so the new
        // values take effect at the next initDatas, such as the one onRestart runs.
        if(intent != null && intent.getStringExtra("id") != null){
            mId = intent.getStringExtra("id");
            mName = intent.getStringExtra("name");
        }

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    private void createInputDialog(){

        new MaterialDialog.Builder(this)
                .title("输入序列号")
                .input("请输入序列号兑换题库", "", new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {

                    }
                }).negativeText("取消")
                .positiveText("确定")
                .canceledOnTouchOutside(false)
                .autoDismiss(false)
                .cancelable(false)
                .onAny(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        String content = dialog.getInputEditText().getText().toString();
                        if(which == DialogAction.POSITIVE){
                            if(TextUtils.equals("123456",content)){
                                showToast(R.string.success);
                                dialog.dismiss();
                            }else {
                                showToast(R.string.faile);
                            }
                        }else {
                            dialog.dismiss();
                            finish();
                        }
                    }
                }).show();
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // Clears the exam list before refetching so a reload after onRestart does not append a
        // second copy of the exams.
        mList.clear();
        mAdapter.notifyDataSetChanged();
        HttpParams params = new HttpParams();
        // Read from stored preferences with an empty default; the token is both a request
        // parameter and an argument to DoParams.encryptionparams.
        String user_token = (String) SpUtils.get(this,"_user_token","");
        params.put("user_token",user_token);
        params.put("id",mId);
        // Both requests skip the cache, are tagged with this activity and show a dialog through
        // DialogCallBack; they run asynchronously and independently, so either list can be filled
        // first.
        OkGo.<String>post("https://api.service.example/question_bank/bank_home/")
                .cacheMode(CacheMode.NO_CACHE)
                .params(DoParams.encryptionparams(this,params,user_token))
                .tag(this)
                .execute(new DialogCallBack(this,true) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject js = JSON.parseObject(response.body());
                            // A false result leaves the screen unchanged. A missing result or
                            // data, or a body that is not JSON, throws inside the try, and the
                            // catch shows the exception message as a toast.
                            if(js.getBoolean("result")){
                                JSONObject jsonObject = (JSONObject) js.get("data");
                                QuestionBankHomeItem homeItem = JSON.parseObject(jsonObject.toJSONString(),QuestionBankHomeItem.class);
                                setupView(homeItem);
                            }

                        }catch (Exception e){
                            UIHelper.toastMsg(e.getMessage());
                        }

                    }

                    @Override
                    public String convertResponse(okhttp3.Response response) throws Throwable {
                        // The raw response goes through HandleResponse.handleReponse before the
                        // parent converts the body to a string.
                        HandleResponse.handleReponse(response);
                        return super.convertResponse(response);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // After the parent callback's own error handling, the failed response is
                        // handed to HandleResponse with this activity.
                        HandleResponse.handleException(response,QuestionBankActivity.this);
                    }
                });

        OkGo.<String>post("https://api.service.example/question_bank/exam_list/")
                .cacheMode(CacheMode.NO_CACHE)
                .params(DoParams.encryptionparams(this,params,user_token))
                .tag(this)
                .execute(new DialogCallBack(this,true) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject js = JSON.parseObject(response.body());
                            if(js.getBoolean("result")){
                                String arr = js.get("data").toString();
                                // An empty data value or an empty JSON object means no exams, so
                                // the list stays cleared; otherwise data is parsed as an array.
                                // For example data {} returns here, while an array of two objects
                                // adds two rows.
                                if(TextUtils.isEmpty(arr) || TextUtils.equals("{}",arr)) return;
                                List<ExamListItem> examListItem = JSON.parseArray(arr,ExamListItem.class);
                                setupView2(examListItem);
                            }else {
                                // Unlike the bank-home call, a false result here toasts the
                                // server's message field.
                                UIHelper.toastMsg(js.getString("message"));
                            }
                        }catch (Exception e){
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
                        HandleResponse.handleException(response,QuestionBankActivity.this);
                    }
                });
    }

    private void setupView2(List<ExamListItem> examListItem) {
        // Appends rather than replaces, relying on initDatas having cleared mList before the
        // request.
        mList.addAll(examListItem);
        mAdapter.notifyDataSetChanged();
    }

    private void setupView(QuestionBankHomeItem item) {
        // Emptied first so each response replaces the chapters instead of adding to them.
        bankItems.clear();
        itemBank = item.getBank();
        // The name shown is the one from the intent, not a field of the response.
        mTvName.setText(mName);
        mTvScore.setText(itemBank.getScore());
        mTvWrong.setText(itemBank.getWrong());
        mTvFav.setText(itemBank.getFavorite());
        mTvNote.setText(itemBank.getNote());

        List<QuestionBankSubItem> list = item.getChapter_list();
        bankItems.addAll(list);
        mBankDetailAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The four entries need the bank home's answer; chapter rows only show after it.
        if (itemBank == null) {
            return;
        }
        if(id == R.id.ll_fav){
            Intent intent = new Intent(this,QuestionFavListActivity.class);
            intent.putExtra("id",itemBank.getQuestion_bank_type_id());
            startActivity(intent);
        }else if(id == R.id.ll_wrong){
            Intent intent = new Intent(this,QuestionWrongListActivity.class);
            intent.putExtra("id",itemBank.getQuestion_bank_type_id());
            startActivity(intent);
        }else if(id == R.id.ll_exam){
            Intent intent = new Intent(this,QuestionExamListActivity.class);
            intent.putExtra("id",itemBank.getQuestion_bank_type_id());
            // Besides the type id, the exam list screen also receives the bank id from the intent
            // as pId.
            intent.putExtra("pId",mId);
            startActivity(intent);
        }else if(id == R.id.ll_note){
            Intent intent = new Intent(this,QuestionNoteListActivity.class);
            intent.putExtra("id",itemBank.getQuestion_bank_type_id());
            startActivity(intent);
        }else {
            // Any other view reaching this method is treated as a chapter row whose tag holds its
            // QuestionBankSubItem; that chapter's id, name and total go to the question detail
            // screen.
            QuestionBankSubItem item = (QuestionBankSubItem) view.getTag();
            String chapterId = item.getId();
            Intent intent = new Intent(this,QuestionDetailActivity.class);
            intent.putExtra("id",chapterId);
            intent.putExtra("name",item.getName());
            intent.putExtra("total",item.getTotal());
            startActivity(intent);
        }
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads both lists each time the activity comes back from being stopped, so the counters
        // and lists are fetched again after returning from another screen.
        initDatas();
    }
}
