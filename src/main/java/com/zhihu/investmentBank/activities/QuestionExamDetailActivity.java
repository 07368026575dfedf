/*
 * Runs a timed practice exam: onCreate reads the exam id, name and total from the Intent, builds
 * the pager, then posts to open_exam and fills the shared mList with the returned questions, which
 * also starts a one-second timer. Each answer click in the adapter posts that item to the answer
 * endpoint and swaps the server's copy into mList by its question number. It then moves the pager
 * forward or, on the last question, offers to open the result screen. mCurPosition, kept by the
 * pager listener, picks the question that the favorite, note and answer-sheet buttons act on.
 */
package com.zhihu.investmentBank.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import com.zhihu.investmentBank.adapter.QuestionDetailItem;
import com.zhihu.investmentBank.adapter.QuestionExamDetailAdapter;
import com.zhihu.investmentBank.base.BaseActivity;
import com.zhihu.investmentBank.callBack.DialogCallBack;
import com.zhihu.investmentBank.callBack.HandleResponse;
import com.zhihu.investmentBank.utils.DoParams;
import com.zhihu.investmentBank.utils.SpUtils;
import com.zhihu.investmentBank.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class QuestionExamDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Built over mList at construction; every change to mList below is followed by
     * notifyDataSetChanged so the pager redraws.
     */
    private QuestionExamDetailAdapter mQuestionDetailAdapter;
    private List<QuestionDetailItem> mList = new ArrayList<>();
    /**
     * Zero-based index of the page on screen, written only by onPageSelected, so it stays 0 until
     * the user swipes or an answer advances the pager.
     */
    private int mCurPosition = 0;
    private TextView mTvCurrent;
    private TextView mTvTotal;
    private ImageView mIvFav;
    private ImageView mIvNote;
    private ImageView mIvList;
    private String mId;
    /**
     * Passed on unchanged to AnswerSheetActivity; the total shown on screen comes from the size of
     * the loaded list instead.
     */
    private String mTotal;
    private String mName;
    private TextView mTvTitle;
    /**
     * Created while the activity is constructed on the main thread, so timeRunable runs on the UI
     * thread and may set mTvTime directly.
     */
    private Handler mhandler = new Handler();
    private boolean isPause = false;
    /**
     * Elapsed exam time advanced by 1000 per tick; after 65 ticks it holds 65000 and the label
     * reads 00:01:05.
     */
    private long currentSecond = 0;//当前毫秒数
    private TextView mTvTime;
    /**
     * Reschedules itself one second later while isPause is false; first posted by setupView once
     * the questions load, and removed in onDestroy.
     */
    private Runnable timeRunable = new Runnable() {
        @Override
        public void run() {
            currentSecond += 1000;
            mTvTime.setText(getFormatHMS(currentSecond));
            if (!isPause) {
                //继续下一秒
                mhandler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_exam_detail);
        Intent intent = getIntent();
        if (null != intent) {
            mId = intent.getStringExtra("id");
            mName = intent.getStringExtra("name");
            mTotal = intent.getStringExtra("total");
        }
        initViews();
        initDatas();
    }

    @Override
    protected void initViews() {
        super.initViews();
        back_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvCurrent = (TextView) findViewById(R.id.tv_current);
        mTvTotal = (TextView) findViewById(R.id.tv_total);
        mTvTime = (TextView) findViewById(R.id.tv_time);
        mIvFav = (ImageView) findViewById(R.id.iv_fav);
        mIvFav.setOnClickListener(this);
        mIvNote = (ImageView) findViewById(R.id.iv_note);
        mIvNote.setOnClickListener(this);
        mIvList = (ImageView) findViewById(R.id.iv_list);
        mIvList.setOnClickListener(this);
        final ViewPager mViewPager = (ViewPager) findViewById(R.id.view_pager);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the shared cursor in step with the pager and shows the 1-based number; the
                // favorite icon is selected only when the item's favorite string parses to 1.
                mCurPosition = position;
                mTvCurrent.setText(String.valueOf(position + 1));
                QuestionDetailItem questionDetailItem = mList.get(position);
                String favorite = questionDetailItem.getFavorite();
                mIvFav.setSelected(Integer.parseInt(favorite) == 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mQuestionDetailAdapter = new QuestionExamDetailAdapter(mList);
        mQuestionDetailAdapter.setCheckResult(false);
        mQuestionDetailAdapter.setOnViewClickListener(new QuestionExamDetailAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                // The clicked view carries the adapter's ViewHolder as its tag, giving both the
                // answered item and its page index.
                QuestionExamDetailAdapter.ViewHolder viewHolder = (QuestionExamDetailAdapter.ViewHolder) view.getTag();
                // The answer is posted on every click, the last question included, so the final
                // answer request is sent before the submit dialog appears.
                uploadResult(viewHolder.item);
                // On the last page, either dialog button closes the dialog and only the positive
                // one opens QuestionExamResultActivity with the exam id and name. Otherwise
                // setCurrentItem moves one page on, which fires onPageSelected and updates
                // mCurPosition.
                if (viewHolder.position == mList.size() - 1) {
                    new MaterialDialog.Builder(QuestionExamDetailActivity.this)
                            .title("提示")
                            .content("已经是最后一题了，是否提交")
                            .negativeText("取消")
                            .positiveText("确定")
                            .onAny(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    if (which == DialogAction.POSITIVE) {
                                        Intent intent = new Intent(QuestionExamDetailActivity.this, QuestionExamResultActivity.class);
                                        intent.putExtra("id", mId);
                                        intent.putExtra("name", mName);
                                        startActivity(intent);
                                    }
                                    dialog.dismiss();
                                }
                            })
                            .show();
                } else {
                    mViewPager.setCurrentItem(mCurPosition + 1);
                }
            }
        });
        mViewPager.setAdapter(mQuestionDetailAdapter);
    }

    /**
     * Sends the item's question id, chosen option and number to the answer endpoint, then puts the
     * server's returned copy of the question into mList so the page redraws with it.
     */
    private void uploadResult(QuestionDetailItem item) {
        HttpParams params = new HttpParams();
        // The login token is read from SpUtils under _user_token, defaulting to an empty string,
        // and is both a parameter and an input to DoParams.encryptionparams.
        String user_token = (String) SpUtils.get(this, "_user_token", "");
        params.put("user_token", user_token);
        params.put("id", item.getQuestion_id());
        params.put("result_item", item.getResult_item());
        params.put("no", item.getNo());
        OkGo.<String>post("https://api.quizbank.example/question_bank/answer/").cacheMode(CacheMode.NO_CACHE)
                .params(DoParams.encryptionparams(this, params, user_token)).tag(this).execute(new DialogCallBack(this,true) {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject js = JSON.parseObject(response.body());
                    if (js.getBoolean("result")) {
                        JSONObject jsonObject1 = (JSONObject) ((JSONObject) js.get("data")).get("res");
                        QuestionDetailItem detailItem = JSON.parseObject(jsonObject1.toJSONString(), QuestionDetailItem.class);
                        String no = detailItem.getNo();
                        // Question numbers are 1-based, so no "3" gives index 2; removing and then
                        // adding at the same index keeps the list length and order unchanged.
                        int index = Integer.parseInt(no) - 1;
                        mList.remove(index);
                        mList.add(index, detailItem);
                        mQuestionDetailAdapter.notifyDataSetChanged();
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
                HandleResponse.handleException(response, QuestionExamDetailActivity.this);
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
        OkGo.<String>post("https://api.quizbank.example/question_bank/open_exam/").cacheMode(CacheMode.NO_CACHE)
                .params(DoParams.encryptionparams(this, params, user_token)).tag(this).execute(new DialogCallBack(this,true) {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject js = JSON.parseObject(response.body());
                    if (js.getBoolean("result")) {
                        String data = js.get("data").toString();
                        List<QuestionDetailItem> homeItems = JSON.parseArray(data, QuestionDetailItem.class);
                        setupView(homeItems);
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
                HandleResponse.handleException(response, QuestionExamDetailActivity.this);
            }
        });
    }

    /**
     * Shows the total as "/N" beside the 1-based current number, appends the questions to mList
     * and starts the timer one second later; it adds to whatever mList already holds.
     */
    private void setupView(List<QuestionDetailItem> homeItems) {
        mTvTotal.setText("/" + homeItems.size());
        mTvCurrent.setText(String.valueOf(mCurPosition + 1));
        mTvTitle.setText(mName);
        mList.addAll(homeItems);
        mQuestionDetailAdapter.notifyDataSetChanged();
        mhandler.postDelayed(timeRunable, 1000);
    }

    /**
     * 获取HH:mm:ss
     */
    public String getFormatHMS(long time) {
        time = time / 1000;//总秒数
        int s = (int) (time % 60);//秒
        int m = (int) (time % 3600 / 60);//分
        int h = (int) (time / 3600);//时
        return String.format("%02d:%02d:%02d", h, m, s);
    }

    @Override
    protected void onDestroy() {
        // Removing the pending tick ends the self-rescheduling loop, so timeRunable stops updating
        // the view once the activity is gone.
        super.onDestroy();
        mhandler.removeCallbacks(timeRunable);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Read for every button; while mList is empty there is no current question.
        if (mCurPosition >= mList.size()) {
            return;
        }
        QuestionDetailItem item = mList.get(mCurPosition);
        if (id == R.id.iv_fav) {
            // The current favorite flag decides in sendRequest whether this adds or removes the
            // favorite.
            sendRequest(item.getQuestion_id(),item.getFavorite());
        } else if (id == R.id.iv_note) {
            // The note screen gets the question id and the item's content as its note text.
            Intent intent = new Intent(this, QuestionNoteActivity.class);
            intent.putExtra("id", item.getQuestion_id());
            intent.putExtra("note", item.getContent());
            startActivity(intent);
        } else if (id == R.id.iv_list) {
            // The answer sheet gets the current page index along with the exam id, name and the
            // total from the Intent.
            Intent intent = new Intent(this, AnswerSheetActivity.class);
            intent.putExtra("position", mCurPosition);
            intent.putExtra("total", mTotal);
            intent.putExtra("name", mName);
            intent.putExtra("id", mId);
            startActivity(intent);
        }
    }

    /**
     * Toggles the favorite of the current question: favorite "0" posts to add_favorite, any other
     * value to remove_favorite. On success the icon and the stored flag flip together, so "0"
     * becomes selected and "1"; a false result leaves both unchanged and shows the server message.
     */
    private void sendRequest(String id, final String favorite) {
        HttpParams params = new HttpParams();
        String user_token = (String) SpUtils.get(this, "_user_token", "");
        params.put("user_token", user_token);
        params.put("id", id);
        String url;
        if (TextUtils.equals("0", favorite)) {
            url = "https://api.quizbank.example/question_bank/add_favorite/";
        } else {
            url = "https://api.quizbank.example/question_bank/remove_favorite/";
        }
        OkGo.<String>post(url).cacheMode(CacheMode.NO_CACHE)
                .params(DoParams.encryptionparams(QuestionExamDetailActivity.this, params, user_token)).tag(this).execute(new DialogCallBack(this,true) {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject js = JSON.parseObject(response.body());
                    if (js.getBoolean("result")) {
                        if (TextUtils.equals("0", favorite)) {
                            mIvFav.setSelected(true);
                        } else {
                            mIvFav.setSelected(false);
                        }
                        // Updating the stored flag lets onPageSelected show the right icon when
                        // the user comes back to this page.
                        mList.get(mCurPosition).setFavorite(TextUtils.equals("0", favorite) ? "1" : "0");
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
                HandleResponse.handleException(response, QuestionExamDetailActivity.this);
            }
        });
    }
}
