/*
 * Shows one chapter of quiz questions as swipeable pages, with a running elapsed-time counter and
 * buttons to favorite a question, open its note, or open the answer sheet. onCreate reads the
 * chapter id, name and total from the intent, builds the views and pager adapter, then posts a
 * request for the chapter. A successful response fills mList, which is shared by the adapter, the
 * page listener and the click handlers. mCurPosition tracks the visible page so that answer,
 * favorite and note actions target the right item. Answer submissions and favorite toggles post to
 * the server and patch the matching mList entry in place.
 */
package com.zhihu.investmentBank.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.zhihu.investmentBank.bean.QuestionDetailHomeItem;
import com.zhihu.investmentBank.callBack.DialogCallBack;
import com.zhihu.investmentBank.callBack.HandleResponse;
import com.zhihu.investmentBank.utils.DoParams;
import com.zhihu.investmentBank.utils.SpUtils;
import com.zhihu.investmentBank.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class QuestionDetailActivity extends BaseActivity implements
		View.OnClickListener {
	private TextView mTvTitle;
	private TextView mTvCurrent;
	private TextView mTvTotal;
	private TextView mTvTime;
	private ImageView mIvFav;
	private ImageView mIvNote;
	private ImageView mIvList;
	private ViewPager mViewPager;
	/**
	 * The same list object is handed to the adapter and later edited in place, followed by
	 * notifyDataSetChanged, so the pager redraws from it.
	 */
	private List<QuestionDetailItem> mList = new ArrayList<>();
	/**
	 * Zero-based index of the visible page; it is displayed as index + 1, so page 0 shows "1".
	 */
	private int mCurPosition = 0;
	private QuestionDetailAdapter mQuestionDetailAdapter;
	/**
	 * Kept as the raw intent string; it is shown after "/" and passed on unchanged to the answer
	 * sheet.
	 */
	private String mTotal;
	private String mId;
	private String mName;
	private Handler mhandler = new Handler();
	/**
	 * The timer reschedules itself only while this is false.
	 */
	private boolean isPause = false;
	/**
	 * Elapsed milliseconds since the chapter loaded; each timer tick adds 1000.
	 */
	private long currentSecond = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_question_detail);
		Intent intent = getIntent();
		if (intent != null) {
			mId = intent.getStringExtra("id");
			mName = intent.getStringExtra("name");
			mTotal = intent.getStringExtra("total");
		}
		// initViews must run first because the response handled in initDatas writes to the text
		// views and the adapter it creates.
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
		mViewPager = (ViewPager) findViewById(R.id.view_pager);
		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				// Recording the index here is what makes the buttons act on the page the user
				// swiped to. Integer.parseInt throws if the favorite flag is not numeric; "1"
				// selects the star and any other number clears it.
				mCurPosition = position;
				mTvCurrent.setText(String.valueOf(position + 1));
				QuestionDetailItem questionDetailItem = mList.get(position);
				String favorite = questionDetailItem.getFavorite();
				mIvFav.setSelected(Integer.parseInt(favorite) == 1);
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		mQuestionDetailAdapter = new QuestionDetailAdapter(mList);
		mQuestionDetailAdapter
				.setOnViewClickListener(new QuestionDetailAdapter.OnViewClickListener() {

					@Override
					public void onViewClick(View view) {
						// The cast relies on the adapter storing its ViewHolder as the clicked
						// view's tag.
						QuestionDetailAdapter.ViewHolder viewHolder = (QuestionDetailAdapter.ViewHolder) view.getTag();
						uploadResult(viewHolder.item);

					}
				});
		mViewPager.setAdapter(mQuestionDetailAdapter);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (intent != null) {
			// The extra is a zero-based page index passed as a string, so "4" jumps to the fifth
			// question.
			String position = intent.getStringExtra("position");
			if (!TextUtils.isEmpty(position)) {
				mViewPager.setCurrentItem(Integer.parseInt(position));
			}
		}
	}

	/**
	 * Sends the chosen answer for one question. The server replies with the updated question,
	 * which replaces the list entry found from its "no" field.
	 */
	private void uploadResult(QuestionDetailItem item) {
		HttpParams params = new HttpParams();
		String user_token = (String) SpUtils.get(this, "_user_token", "");
		params.put("user_token", user_token);
		params.put("id", item.getQuestion_id());
		params.put("result_item", item.getResult_item());
		params.put("no", item.getNo());
		// The parameters, including the token, go through DoParams.encryptionparams before
		// posting. The tag ties the request to this activity.
		OkGo.<String>post("https://api.quizbank.example/question_bank/training/")
				.cacheMode(CacheMode.NO_CACHE)
				.params(DoParams.encryptionparams(this, params, user_token))
				.tag(this).execute(new DialogCallBack(this, true) {
					@Override
					public void onSuccess(Response<String> response) {
						// 这里可以去拿到请求返回的Response 去进行数据处理...
						try {
							JSONObject js = JSON.parseObject(response.body());
							if (js.getBoolean("result")) {
								JSONObject data = (JSONObject) js.get("data");
								JSONObject list = (JSONObject) data.get("res");
								QuestionDetailItem questionDetailItem = JSON
										.parseObject(list.toJSONString(),
												QuestionDetailItem.class);
								String no = questionDetailItem.getNo();
								// "no" is one-based, so a reply with no "3" replaces mList index
								// 2.
								int index = Integer.parseInt(no) - 1;
								// Removing and then re-inserting at the same index keeps the
								// list's size and order.
								mList.remove(index);
								mList.add(index, questionDetailItem);
								mQuestionDetailAdapter.notifyDataSetChanged();
							} else {
								UIHelper.toastMsg(js.getString("message"));
							}
						} catch (Exception e) {
							UIHelper.toastMsg(e.getMessage());
						}
					}

					@Override
					public String convertResponse(
							okhttp3.Response response) throws Throwable {
						// The shared response check runs before the default body-to-string
						// conversion.
						HandleResponse.handleReponse(response);
						return super.convertResponse(response);
					}

					@Override
					public void onError(Response<String> response) {
						super.onError(response);
						HandleResponse.handleException(response,QuestionDetailActivity.this);
					}
				});
	}

	/**
	 * Requests the chapter named by mId. The result reaches the screen only through setupView.
	 */
	@Override
	protected void initDatas() {
		super.initDatas();
		HttpParams params = new HttpParams();
		String user_token = (String) SpUtils.get(this, "_user_token", "");
		params.put("user_token", user_token);
		params.put("id", mId);
		OkGo.<String>post("https://api.quizbank.example/question_bank/open_chapter/")
				.cacheMode(CacheMode.NO_CACHE)
				.params(DoParams.encryptionparams(this, params, user_token))
				.tag(this).execute(new DialogCallBack(this, true) {
					@Override
					public void onSuccess(Response<String> response) {
						// 这里可以去拿到请求返回的Response 去进行数据处理...
						try {
							JSONObject js = JSON.parseObject(response.body());
							if (js.getBoolean("result")) {
								JSONObject list = (JSONObject) js.get("data");
								QuestionDetailHomeItem questionDetailHomeItem = JSON
										.parseObject(list.toJSONString(),
												QuestionDetailHomeItem.class);
								setupView(questionDetailHomeItem);
							} else {
								UIHelper.toastMsg(js.getString("message"));
							}
						} catch (Exception e) {
							UIHelper.toastMsg(e.getMessage());
						}
					}

					@Override
					public String convertResponse(
							okhttp3.Response response) throws Throwable {
						HandleResponse.handleReponse(response);
						return super.convertResponse(response);
					}

					@Override
					public void onError(Response<String> response) {
						super.onError(response);
						HandleResponse.handleException(response,QuestionDetailActivity.this);
					}
				});
	}
	/**
	 * Each tick adds one second, redraws the clock and posts itself again after 1000 ms. The first
	 * tick is posted by setupView, so counting starts once data has loaded.
	 */
	private Runnable timeRunable = new Runnable() {

		@Override
		public void run() {
			currentSecond += 1000;
			mTvTime.setText(getFormatHMS(currentSecond));
			if (!isPause) { // loop
				mhandler.postDelayed(this, 1000);
			}
		}
	};
	/**
	 * Runs after the chapter response is parsed. It appends the returned questions to mList,
	 * starts the timer, and sets the star for page 0, because the page listener has not run for
	 * the first page.
	 */
	private void setupView(QuestionDetailHomeItem questionDetailHomeItem) {
		mTvTotal.setText("/" + mTotal);
		mTvCurrent.setText(String.valueOf(mCurPosition + 1));
		mTvTitle.setText(mName);
		List<QuestionDetailItem> question_list = questionDetailHomeItem
				.getQuestion_list();
		if (question_list != null) {
			mList.addAll(question_list);
		}
		mQuestionDetailAdapter.notifyDataSetChanged();
		mhandler.postDelayed(timeRunable, 1000);
		// This guard keeps mList.get(0) from running when the chapter has no questions.
		if(question_list!=null&&question_list.size()>0){
			QuestionDetailItem questionDetailItem = mList.get(0);
			String favorite = questionDetailItem.getFavorite();
			mIvFav.setSelected(Integer.parseInt(favorite) == 1);
		}
	}

	/**
	 * Splits milliseconds into zero-padded fields. For example, 3725000 ms is 3725 s, which gives
	 * 01:02:05. Hours do not wrap at 24, so 90000000 ms gives 25:00:00.
	 */
	public String getFormatHMS(long time) {
		long totalSeconds = time / 1000;
		int seconds = (int) (totalSeconds % 60);
		int minutes = (int) ((totalSeconds / 60) % 60);
		int hours = (int) (totalSeconds / 3600);

		return String.format("%02d:%02d:%02d", hours, minutes, seconds);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removing the pending tick stops the timer from touching views after the activity is
		// gone.
		mhandler.removeCallbacks(timeRunable);
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		// Every button acts on the question currently shown, taken from mCurPosition; while mList
		// is empty there is none.
		if (mCurPosition >= mList.size()) {
			return;
		}
		QuestionDetailItem item = mList.get(mCurPosition);
		if (id == R.id.iv_fav) {
			sendRequest(item.getQuestion_id(),item.getFavorite());
		} else if (id == R.id.iv_note) {
			Intent intent = new Intent(this, QuestionNoteActivity.class);
			intent.putExtra("id", item.getQuestion_id());
			intent.putExtra("note", item.getContent());
			startActivity(intent);
		} else if (id == R.id.iv_list) {
			Intent intent = new Intent(this, AnswerSheetActivity.class);
			// Passes the current zero-based index, so the sheet knows which question is open.
			intent.putExtra("position", mCurPosition);
			intent.putExtra("total", mTotal);
			intent.putExtra("name", mName);
			intent.putExtra("id", mId);
			startActivity(intent);
		}
	}

	/**
	 * The favorite flag picks the call: "0" posts to the add endpoint, and any other value,
	 * including null, posts to the remove endpoint. On success, the star and the stored flag both
	 * switch to the opposite state.
	 */
	private void sendRequest(String id, final String favorite) {
		HttpParams params = new HttpParams();
		String user_token = (String) SpUtils.get(this, "_user_token", "");
		params.put("user_token", user_token);
		params.put("id", id);
		String url ="";
		if(TextUtils.equals("0",favorite)){
			url ="https://api.quizbank.example/question_bank/add_favorite/";
		}else{
			url ="https://api.quizbank.example/question_bank/remove_favorite/";
		}
		OkGo.<String>post(url)
				.cacheMode(CacheMode.NO_CACHE)
				.params(DoParams.encryptionparams(this, params, user_token))
				.tag(this).execute(new DialogCallBack(this, true) {
					@Override
					public void onSuccess(Response<String> response) {
						// 这里可以去拿到请求返回的Response 去进行数据处理...
						try {
							JSONObject js = JSON.parseObject(response.body());
							if (js.getBoolean("result")) {
								if(TextUtils.equals("0",favorite)){
									mIvFav.setSelected(true);
								}else{
									mIvFav.setSelected(false);
								}
								// The flag is written to the item at mCurPosition as it stands
								// when the response arrives. The next onPageSelected or onClick
								// then reads the updated value.
								mList.get(mCurPosition).setFavorite(TextUtils.equals("0", favorite) ? "1" : "0");
							} else {
								UIHelper.toastMsg(js.getString("message"));
							}
						} catch (Exception e) {
							UIHelper.toastMsg(e.getMessage());
						}
					}

					@Override
					public String convertResponse(
							okhttp3.Response response) throws Throwable {
						HandleResponse.handleReponse(response);
						return super.convertResponse(response);
					}

					@Override
					public void onError(Response<String> response) {
						super.onError(response);
						HandleResponse.handleException(response,QuestionDetailActivity.this);
					}
				});
	}
}
