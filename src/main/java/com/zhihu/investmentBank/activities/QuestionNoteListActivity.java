/*
 * Shows the user's questions that have notes as swipeable pages, loaded from note_list into
 * QuestionNoteDetailAdapter, with the same star, note and answer-sheet actions as the favorites
 * screen. onCreate reads the id extra, initViews wires the back button, the action icons and the
 * pager, and initDatas posts to note_list and passes the parsed items to setupView. mList and
 * mCurPosition are shared by the page listener, the click handler and the favorite callback.
 * Together they keep the star matched to the visible item and flip that item's stored flag after a
 * successful toggle.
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
import com.zhihu.investmentBank.adapter.QuestionDetailItem;
import com.zhihu.investmentBank.adapter.QuestionNoteDetailAdapter;
import com.zhihu.investmentBank.base.BaseActivity;
import com.zhihu.investmentBank.callBack.DialogCallBack;
import com.zhihu.investmentBank.callBack.HandleResponse;
import com.zhihu.investmentBank.utils.DoParams;
import com.zhihu.investmentBank.utils.SpUtils;
import com.zhihu.investmentBank.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看笔记列表页面
 */

public class QuestionNoteListActivity extends BaseActivity implements View.OnClickListener
{
	private TextView mTvTitle;
	private TextView mTvTotal;
	/**
	 * Filled only by setupView and given to the adapter in initViews, so a non-empty list means
	 * setupView has also set mTotal and mName.
	 */
	private List<QuestionDetailItem> mList           = new ArrayList<>();
	private QuestionNoteDetailAdapter mQuestionDetailAdapter;
	private ImageView                mIvFav;
	private ImageView                mIvNote;
	private ImageView                mIvList;
	private TextView                 mTvCurrent;
	private TextView                 mTvTime;
	/**
	 * Index of the page in view; it starts at 0 and only onPageSelected changes it, and it selects
	 * the item that clicks and the favorite callback act on.
	 */
	private int mCurPosition    = 0;
	private String mTotal;
	private String mName;
	private String mId;
	private Handler mhandler = new Handler();
	private boolean isPause = false;
	private long currentSecond = 0;

	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		setContentView( R.layout.activity_question_note_list );
		Intent intent = getIntent();
		if ( intent != null )
		{
			// Read before initDatas, which sends it as the id of the note_list request; it stays
			// null without an intent.
			mId = intent.getStringExtra( "id" );
		}
		// initViews must run first, because the request's callback reaches setupView, which uses
		// the views and the adapter built there.
		initViews();
		initDatas();
	}

	@Override
	protected void initViews()
	{
		super.initViews();
		// Tapping the back image ends this activity with finish().
		back_image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mTvTitle = findViewById( R.id.tv_title );
		mTvCurrent = findViewById( R.id.tv_current );
		mTvTotal = findViewById( R.id.tv_total );
		mTvTime = findViewById( R.id.tv_time );
		mIvFav = findViewById( R.id.iv_fav );
		mIvFav.setOnClickListener( this );
		mIvNote = findViewById( R.id.iv_note );
		mIvNote.setOnClickListener( this );
		mIvList = findViewById( R.id.iv_list );
		mIvList.setOnClickListener( this );
		ViewPager mViewPager = findViewById( R.id.view_pager );
		mViewPager.setOnPageChangeListener( new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled( int position, float positionOffset, int positionOffsetPixels )
			{

			}
			@Override
			public void onPageSelected( int position )
			{
				mCurPosition = position;
				mTvCurrent.setText( String.valueOf( position + 1 ) );
				// The star follows the flag of the page just shown: "1" selects it and any other
				// number clears it. For example, swiping to position 4 shows "5" and reads
				// mList.get(4).
				QuestionDetailItem questionDetailItem = mList.get( position );
				String favorite = questionDetailItem.getFavorite();
				mIvFav.setSelected( Integer.parseInt( favorite ) == 1 );
			}
			@Override
			public void onPageScrollStateChanged( int state )
			{

			}
		} );
		// The adapter is given mList here, and setupView later appends to this same list and calls
		// notifyDataSetChanged instead of creating a new adapter.
		mQuestionDetailAdapter = new QuestionNoteDetailAdapter( mList );
		mQuestionDetailAdapter.setOnViewClickListener( new QuestionNoteDetailAdapter.OnViewClickListener() {

			@Override
			public void onViewClick( View view )
			{
			}
		} );
		mViewPager.setAdapter( mQuestionDetailAdapter );
	}

	@Override
	protected void initDatas()
	{
		super.initDatas();
		HttpParams params = new HttpParams();
		// The saved token defaults to an empty string when none is stored, and it is used both as
		// a parameter and as an argument to DoParams.encryptionparams.
		String user_token = (String)SpUtils.get( this, "_user_token", "" );
		params.put( "user_token", user_token );
		params.put( "id", mId );

		// NO_CACHE fetches the notes fresh on each opening, and the tag lets OkGo cancel the
		// request by this activity.
		OkGo.<String>post( "https://api.quizbank.example/question_bank/note_list/" )
				.cacheMode( CacheMode.NO_CACHE )
				.params( DoParams.encryptionparams(QuestionNoteListActivity.this,params,user_token))
				.tag( this )
				.execute( new DialogCallBack( this, true )
				{
					@Override
					public void onSuccess( Response<String> response )
					{
						try
						{
							JSONObject js = JSON.parseObject( response.body() );
							// A body that is not JSON, or that has no result field, throws inside
							// the try and ends in the catch's toast.
							boolean isSuccess = js.getBoolean( "result" );
							if ( isSuccess )
							{

								Object dataObj = js.get( "data" );
								// The data field is turned back into JSON text and parsed again as
								// a list of QuestionDetailItem.
								String   data   = dataObj.toString();
								List<QuestionDetailItem> items = JSON.parseArray( data, QuestionDetailItem.class );

								setupView( items );
							}
							else
							{
								UIHelper.toastMsg( js.getString( "message" ) );
							}
						}
						catch ( Exception e )
						{
							UIHelper.toastMsg( e.getMessage() );
						}


					}

					@Override
					public String convertResponse( okhttp3.Response response ) throws Throwable
					{
						HandleResponse.handleReponse(response);
						// 如果是服务器返回的错误，需要在这里处理，但服务器挂了时，这里就不会回调
						return super.convertResponse( response );
					}

					@Override
					public void onError( Response<String> response )
					{
						super.onError( response );
						// 客户端遇到的错误，需要在这里统一处理，例如 解析json遇到的异常
						HandleResponse.handleException(response,QuestionNoteListActivity.this);
					}
				} );
	}

	private void setupView( List<QuestionDetailItem> items )
	{
		// For example, 3 items give "/3", and because mCurPosition is still 0 on the first load,
		// the counter reads "1".
		mTvTotal.setText( "/" + items.size() );
		mTvCurrent.setText( String.valueOf( mCurPosition + 1 ) );
		mTotal = String.valueOf( items.size() );
		mName = "查看笔记";
		mTvTitle.setText( mName );
		mList.addAll( items );
		// The pager shows the new pages only after this notify, since the list was changed in
		// place.
		mQuestionDetailAdapter.notifyDataSetChanged();
		// An empty result skips this branch, which leaves the star unselected and mList empty, so
		// onClick then ignores taps.
		if ( items.size() > 0 )
		{
			mIvFav.setSelected( Integer.parseInt( mList.get( 0 ).getFavorite() ) == 1 );
		}
	}
	private Runnable timeRunable = new Runnable()
	{
		@Override
		public void run()
		{
			currentSecond += 1000;
			mTvTime.setText( getFormatHMS( currentSecond ) );
			if ( !isPause )
			{
				mhandler.postDelayed( this, 1000 );
			}
		}
	};
	// 将毫秒数格式化为 时:分:秒
	public   String getFormatHMS(long time){
		time = time/1000;
		int s = (int) (time%60);         //单位秒
		int m = (int) (time/60%60);      //单位分
		int h = (int) (time/3600);       //单位时

		return String.format("%02d:%02d:%02d", h, m, s);
	}
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}

	@Override
	public void onClick( View v )
	{
		int id = v.getId();//收藏 1 收藏 0 不收藏

		// 列表为空或尚未加载时没有当前题目
		if ( mCurPosition >= mList.size() )
		{
			return;
		}
		// Reaching this line means mList is non-empty, so setupView has already set mTotal and
		// mName for the answer-sheet extras.
		QuestionDetailItem item = mList.get( mCurPosition );
		if ( id == R.id.iv_fav )
		{
			// The current flag goes along so sendRequest can pick add or remove and flip the flag
			// afterwards.
			sendRequest( item.getQuestion_id(), item.getFavorite() );
		}
		else if ( id == R.id.iv_note )
		{
			Intent intent = new Intent( this, QuestionNoteActivity.class );
			intent.putExtra( "id", item.getQuestion_id() );
			// The item's content is sent as the note, so the editor opens showing it.
			intent.putExtra( "note", item.getContent() );
			startActivity( intent );
		}
		else if ( id == R.id.iv_list )
		{
			Intent intent = new Intent( this, AnswerSheetActivity.class );
			// position is sent as an int, while total is the String built in setupView.
			intent.putExtra( "position", mCurPosition );
			intent.putExtra( "total", mTotal );
			intent.putExtra( "name", mName );
			intent.putExtra( "id", mId );
			startActivity( intent );
		}
	}
	private void sendRequest( String id, final String favorite )
	{
		HttpParams params = new HttpParams();
		String user_token = (String)SpUtils.get( this, "_user_token", "" );
		params.put( "user_token", user_token );
		params.put( "id", id );
		String url = "";
		// Only an exact "0" counts as not favorited; "1", any other string, or null goes to
		// remove_favorite.
		if ( TextUtils.equals( "0", favorite ) )
		{
			url = "https://api.quizbank.example/question_bank/add_favorite/";
		}
		else
		{
			url = "https://api.quizbank.example/question_bank/remove_favorite/";
		}

		OkGo.<String>post( url )
				.cacheMode( CacheMode.NO_CACHE )
				.params( DoParams.encryptionparams(QuestionNoteListActivity.this,params,user_token))
				.tag( this )
				.execute( new DialogCallBack( this, true )
				{
					@Override
					public void onSuccess( Response<String> response )
					{
						try
						{
							JSONObject js = JSON.parseObject( response.body() );
							boolean isSuccess = js.getBoolean( "result" );
							if ( isSuccess )
							{
								// favorite is the value from before the request, so success flips
								// the star and the item in mList to its opposite.
								if ( TextUtils.equals( "0", favorite ) )
								{
									mIvFav.setSelected( true );
								}
								else
								{
									mIvFav.setSelected( false );
								}
								// For example, a favorite of "1" calls remove_favorite, and on
								// success the star is cleared and the item stores "0"; a "0" calls
								// add_favorite and the item stores "1".
								mList.get( mCurPosition ).setFavorite( TextUtils.equals( "0", favorite ) ? "1" : "0" );
							}
							else
							{
								UIHelper.toastMsg( js.getString( "message" ) );
							}
						}
						catch ( Exception e )
						{
							UIHelper.toastMsg( e.getMessage() );
						}


					}

					@Override
					public String convertResponse( okhttp3.Response response ) throws Throwable
					{
						HandleResponse.handleReponse(response);
						// 如果是服务器返回的错误，需要在这里处理，但服务器挂了时，这里就不会回调
						return super.convertResponse( response );
					}

					@Override
					public void onError( Response<String> response )
					{
						super.onError( response );
						// 客户端遇到的错误，需要在这里统一处理，例如 解析json遇到的异常
						HandleResponse.handleException(response,QuestionNoteListActivity.this);
					}
				} );
	}
}
