/*
 * Shows a user's wrong-answer questions one per page in a ViewPager and lets the user favorite,
 * annotate or delete the question on screen, or open an answer sheet. onCreate reads the list id
 * from the intent. initViews wires the views and an adapter over the shared mList, and initDatas
 * then posts a request whose success fills mList through setupView. mCurPosition follows page
 * changes and picks the item every button acts on. Each request sends the stored user token and an
 * id, runs the params through DoParams.encryptionparams, and reads back a JSON object with result,
 * data and message keys.
 */
package com.zhihu.investmentBank.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.zhihu.investmentBank.R;
import com.zhihu.investmentBank.adapter.QuestionDetailAdapter;
import com.zhihu.investmentBank.adapter.QuestionDetailItem;
import com.zhihu.investmentBank.base.BaseActivity;
import com.zhihu.investmentBank.callBack.DialogCallBack;
import com.zhihu.investmentBank.callBack.HandleResponse;
import com.zhihu.investmentBank.utils.DoParams;
import com.zhihu.investmentBank.utils.SpUtils;
import com.zhihu.investmentBank.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class QuestionWrongListActivity extends BaseActivity implements View.OnClickListener {
    private TextView mTvTitle;
    private TextView mTvCurrent;
    private TextView mTvTotal;
    private TextView mTvTime;
    /**
     * Backing list handed to QuestionDetailAdapter by reference; it is filled and edited in place
     * rather than replaced, so the adapter keeps seeing the same list.
     */
    private List<QuestionDetailItem> mList = new ArrayList<>();
    private QuestionDetailAdapter mQuestionDetailAdapter;
    private ImageView mIvFav;
    private ImageView mIvNote;
    /**
     * List id from the launching intent's "id" extra, null when the extra is absent; sent with the
     * list request and forwarded to AnswerSheetActivity.
     */
    private String mId;
    private ImageView mIvList;
    /**
     * Zero-based index of the page on screen; starts at 0 because the pager opens on its first
     * page, and both onClick and the favorite response read it.
     */
    private int mCurPosition = 0;
    /**
     * Item count as a string, set by setupView and passed to AnswerSheetActivity as "total".
     */
    private String mTotal;
    /**
     * Stays null until setupView sets it.
     */
    private String mName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_wrong);
        //获取传过来的参数
        Intent intent = getIntent();
        if(intent != null){
            mId = intent.getStringExtra("id");
        }

        // Views and the adapter must exist before initDatas, because its success callback writes
        // to mTvTotal, mTvCurrent and mQuestionDetailAdapter.
        initViews();
        initDatas();
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTvTitle=(TextView)findViewById(R.id.tv_title);
        mTvCurrent=(TextView)findViewById(R.id.tv_current);
        mTvTotal=(TextView)findViewById(R.id.tv_total);
        mTvTime=(TextView)findViewById(R.id.tv_time);
        mIvFav=(ImageView)findViewById(R.id.iv_fav);
        mIvFav.setOnClickListener(this);
        mIvNote=(ImageView)findViewById(R.id.iv_note);
        mIvNote.setOnClickListener(this);
        mIvList=(ImageView)findViewById(R.id.iv_list);
        mIvList.setOnClickListener(this);
        findViewById(R.id.iv_delete).setOnClickListener(this);
        // title_tv is inherited from BaseActivity rather than declared here.
        title_tv.setText("我的错题");
        ViewPager mViewPager=(ViewPager)findViewById(R.id.view_pager);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mCurPosition = position;
                // Shown 1-based: position 2 in a list of 5 reads "3" beside "/5".
                mTvCurrent.setText(String.valueOf(position + 1));
                QuestionDetailItem questionDetailItem = mList.get(position);
                String favorite = questionDetailItem.getFavorite();
                // The favorite flag arrives as a numeric string; "1" lights the favorite icon and
                // any other number clears it.
                mIvFav.setSelected(Integer.parseInt(favorite) == 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The adapter holds mList itself, so setupView's addAll plus notifyDataSetChanged is
        // enough to show loaded pages.
        mQuestionDetailAdapter= new QuestionDetailAdapter(mList);

        mViewPager.setAdapter(mQuestionDetailAdapter);

    }
    @Override
    protected void initDatas() {
        super.initDatas();

        HttpParams params = new HttpParams();
        // Token stored under "_user_token"; if none is stored the empty string is used and the
        // request is still sent.
        String user_token = (String) SpUtils.get(this,"_user_token","");
        params.put("user_token",user_token);
        params.put("id",mId);
        // NO_CACHE sends every load to the network; tagging with this activity lets OkGo cancel
        // the request by tag.
        OkGo.<String>post("https://api.questionbank.example/question_bank/err_list/")//
                .cacheMode(CacheMode.NO_CACHE)
                .params(DoParams.encryptionparams(this,params,user_token))
                .tag(this)//
                .execute(new DialogCallBack(this,true) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            //获取整体json数据---1层
                            JSONObject js = JSON.parseObject(response.body());
                            // getBoolean returns a Boolean, so a response without "result" unboxes
                            // null and throws; the catch below then toasts the exception message.
                            if(js.getBoolean("result")) {//当返回状态为true
                                //获取js中错题列表
                                String data = js.get("data").toString();
                                //把错题列表中的json数据转化为对应的QuestionDetailItem的list类
                                List<QuestionDetailItem> questionDetailItems = JSON.parseArray(data, QuestionDetailItem.class);
                                setupView(questionDetailItems);
                            }else{
                                UIHelper.toastMsg(js.getString("message"));
                            }
                        } catch (Exception e) {
                            UIHelper.toastMsg(e.getMessage());
                        }
                    }

                    @Override
                    public String convertResponse(okhttp3.Response response) throws Throwable {
                        // HandleResponse gets the raw OkHttp response before the superclass turns
                        // it into the String body.
                        HandleResponse.handleReponse(response);
                        return super.convertResponse(response);
                    }
                    @Override
                    public void onError(Response<String> response) {
                        // super.onError runs first, then HandleResponse reports the failure
                        // against this activity.
                        super.onError(response);
                        HandleResponse.handleException(response,QuestionWrongListActivity.this);
                    }
                });
    }

    private void setupView(List<QuestionDetailItem> items) {
        int size = items.size();
        // The total text is "/" plus the count, e.g. "/12", which pairs with mTvCurrent to read
        // "1/12".
        mTvTotal.setText("/" + size);
        // On the first load mCurPosition is still 0, so this shows "1".
        mTvCurrent.setText(String.valueOf(mCurPosition+1));
        mTotal = String.valueOf(size);
        mName = "查看错题";
        mTvTitle.setText(mName);
        // Appends; a second call would add the new items after the existing ones.
        mList.addAll(items);
        mQuestionDetailAdapter.notifyDataSetChanged();
        // ViewPager does not call onPageSelected for its starting page, so the first item's
        // favorite state is applied here; skipped when the list is empty.
        if(items.size()>0){
            QuestionDetailItem questionDetailItem = mList.get(0);
            String favorite = questionDetailItem.getFavorite();
            mIvFav.setSelected(Integer.parseInt(favorite) == 1);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Every button needs a loaded item at mCurPosition; while mList is empty there is none.
        if (mCurPosition >= mList.size()) {
            return;
        }
        QuestionDetailItem item = mList.get(mCurPosition);
        if(id == R.id.iv_fav){
            // Sends the item's current flag so sendRequest can choose between adding and removing
            // the favorite.
            sendRequest(item.getQuestion_id(),item.getFavorite());

        }else if(id == R.id.iv_note){
            // The note screen gets the question id and the item's content as "note".
            Intent intent = new Intent(this,QuestionNoteActivity.class);
            intent.putExtra("id",item.getQuestion_id());
            intent.putExtra("note",item.getContent());
            startActivity(intent);
        }else if(id == R.id.iv_delete){
            // Confirmation dialog: only the positive button sends the delete, and any button
            // closes the dialog.
            new MaterialDialog.Builder(this)
                    .title("删除错题")
                    .content("确认删除该错题吗？")
                    .negativeText("取消")
                    .positiveText("删除")
                    .onAny(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            if (which == DialogAction.POSITIVE) {
                                // Uses the item read when the delete button was tapped.
                                sendDeleteRequest(item.getQuestion_id());
                            }
                            dialog.dismiss();
                        }
                    })
                    .show();

        }else if(id == R.id.iv_list){
            // The guard above means setupView has run with at least one item, so mTotal and mName
            // are set by now.
            Intent intent = new Intent(this,AnswerSheetActivity.class);
            intent.putExtra("position",mCurPosition);
            intent.putExtra("total",mTotal);
            intent.putExtra("name",mName);
            intent.putExtra("id",mId);
            startActivity(intent);
        }

    }
    /*
    func:删除错题记录
    method:POST
    param:["user_token":"","id":""]
    */
    private void sendDeleteRequest(String question_id) {
        HttpParams params = new HttpParams();
        String user_token = (String) SpUtils.get(this,"_user_token","");
        params.put("user_token",user_token);
        // Sends the question id, not mId, as "id"; a true result shows a success toast and a false
        // one toasts the server's message.
        params.put("id",question_id);
        OkGo.<String>post("https://api.questionbank.example/question_bank/delete_wrong/")//
                .cacheMode(CacheMode.NO_CACHE)
                .params(DoParams.encryptionparams(this,params,user_token))
                .tag(this)//
                .execute(new DialogCallBack(this,true) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            //获取整体json数据---1层
                            JSONObject js = JSON.parseObject(response.body());
                            if(js.getBoolean("result")) {//当返回状态为true
                                UIHelper.toastMsg("删除记录成功");
                            }else{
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
                        HandleResponse.handleException(response,QuestionWrongListActivity.this);
                    }
                });
    }

    /*
    func:收藏题目 / 取消收藏题目（favorite为"0"时收藏，否则取消收藏）
    method:POST
    param:["user_token":"","id":""]
    */
    private void sendRequest(String id, final String favorite) {

        HttpParams params = new HttpParams();
        String user_token = (String) SpUtils.get(this,"_user_token","");
        params.put("user_token",user_token);
        params.put("id",id);
        String url;
        // TextUtils.equals accepts null, so a null flag takes the remove branch instead of
        // throwing.
        if(TextUtils.equals("0",favorite)){
            url = "https://api.questionbank.example/question_bank/add_favorite/";
        }else{
            url = "https://api.questionbank.example/question_bank/remove_favorite/";
        }
        OkGo.<String>post(url)//
                .cacheMode(CacheMode.NO_CACHE)
                .params(DoParams.encryptionparams(this,params,user_token))
                .tag(this)//
                .execute(new DialogCallBack(this,true) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            //获取整体json数据---1层
                            JSONObject js = JSON.parseObject(response.body());
                            if(js.getBoolean("result")) {//当返回状态为true
                                // The icon follows the request just made: selected after an add,
                                // cleared after a remove.
                                if(TextUtils.equals("0",favorite)){
                                    mIvFav.setSelected(true);
                                }else{
                                    mIvFav.setSelected(false);
                                }
                                // Flips the stored flag to match: "0" becomes "1" and any other
                                // value becomes "0", so the next tap sends the opposite request.
                                mList.get(mCurPosition).setFavorite(TextUtils.equals("0", favorite) ? "1" : "0");
                            }else{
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
                        HandleResponse.handleException(response,QuestionWrongListActivity.this);
                    }
                });
    }

}
