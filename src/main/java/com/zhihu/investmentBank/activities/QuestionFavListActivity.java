/*
 * Shows the user's favorited questions as swipeable pages and lets the user toggle the favorite,
 * open the note editor, or open the answer sheet for the page in view. onCreate reads the id
 * extra, builds the views and pager in initViews, and then initDatas posts to favorite_list and
 * hands the parsed items to setupView, which fills mList and refreshes the adapter. mList and
 * mCurPosition are shared by the page listener, the click handler and the favorite callback. The
 * page listener keeps mCurPosition and the star in step with the visible page. After a successful
 * toggle, sendRequest's callback flips both the star and the stored flag of the current item.
 */
package com.zhihu.investmentBank.activities;

import android.content.Intent;
import android.os.Bundle;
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
import com.zhihu.investmentBank.callBack.DialogCallBack;
import com.zhihu.investmentBank.callBack.HandleResponse;
import com.zhihu.investmentBank.utils.DoParams;
import com.zhihu.investmentBank.utils.SpUtils;
import com.zhihu.investmentBank.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 答题收藏页面列表
 */

public class QuestionFavListActivity extends BaseActivity implements View.OnClickListener {
	private TextView mTvTotal;
	private TextView mTvTitle;
	/**
	 * Filled only by setupView and given to the adapter in initViews, so a non-empty mList also
	 * means setupView has set mTotal and mName.
	 */
	private List<QuestionDetailItem> mList = new ArrayList<>();
	private QuestionDetailAdapter mQuestionDetailAdapter;
	private ImageView mIvFav;
	private ImageView mIvNote;
	private ImageView mIvList;
	private TextView mTvCurrent;
	private TextView mTvTime;
	/**
	 * Index of the page in view; it starts at 0 and only onPageSelected changes it, and both the
	 * clicks and the favorite callback use it to index mList.
	 */
	private int mCurPosition = 0;
	private String mTotal;
	private String mName;
	private String mId;

	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		setContentView( R.layout.activity_question_detail );
		Intent intent = getIntent();
		if ( intent != null )
		{
			// Read before initDatas, which sends it as the id parameter of the list request; it
			// stays null when there is no intent.
			mId = intent.getStringExtra( "id" );
		}
		// The views and the adapter must exist before initDatas, because the request's callback
		// calls setupView, which writes to them.
		initViews();
		initDatas();
	}
	@Override
	protected void initViews()
	{
		super.initViews();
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

		
		title_tv.setText( "我的收藏" );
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
				// number clears it. For example, swiping to position 2 shows "3" and reads
				// mList.get(2).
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
		// notifyDataSetChanged instead of building a new adapter.
		mQuestionDetailAdapter = new QuestionDetailAdapter( mList );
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
		

		// NO_CACHE makes every opening of the screen fetch the list from the server, and tagging
		// with the activity lets OkGo cancel the request by that tag.
		OkGo.<String>post( "https://api.quizbank.example/question_bank/favorite_list/" )
				.cacheMode( CacheMode.NO_CACHE )
				.params( DoParams.encryptionparams(QuestionFavListActivity.this,params,user_token))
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
							// the try, and the catch shows the exception message as a toast.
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
						HandleResponse.handleException(response,QuestionFavListActivity.this);
					}
				} );
	}
	private void setupView( List<QuestionDetailItem> items )
	{
		// For example, 5 items give "/5", and because mCurPosition is still 0 on the first load,
		// the counter reads "1".
		mTvTotal.setText( "/" + items.size() );
		mTvCurrent.setText( String.valueOf( mCurPosition + 1 ) );
		mTotal = String.valueOf( items.size() );
		mName = "查看收藏";
		mTvTitle.setText( mName );
		mList.addAll( items );
		// The pager shows the new pages only after this notify, since the list was changed in
		// place.
		mQuestionDetailAdapter.notifyDataSetChanged();
		// An empty result skips this branch, which leaves the star unselected and mList empty, so
		// onClick then ignores taps.
		if ( items.size() > 0 )
		{
			QuestionDetailItem questionDetailItem = mList.get( 0 );
			String             favorite           = questionDetailItem.getFavorite();
			mIvFav.setSelected( Integer.parseInt( favorite ) == 1 );
		}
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
		// Reaching this line means mList is non-empty, so setupView has run and mTotal and mName
		// are set for the extras below.
		QuestionDetailItem item = mList.get( mCurPosition );
		if ( id == R.id.iv_fav )
		{
			// The current flag goes along so sendRequest can choose add or remove and flip the
			// flag on success.
			sendRequest( item.getQuestion_id(), item.getFavorite() );
		}
		else if ( id == R.id.iv_note )
		{
			Intent intent = new Intent( this, QuestionNoteActivity.class );
			intent.putExtra( "id", item.getQuestion_id() );
			// The item's content is sent as the note, so the editor opens pre-filled with it.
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
				.params( DoParams.encryptionparams(QuestionFavListActivity.this,params,user_token))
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
								// For example, a favorite of "0" calls add_favorite, and on
								// success the star is selected and the item stores "1"; a "1"
								// calls remove_favorite and the item stores "0".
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
						HandleResponse.handleException(response,QuestionFavListActivity.this);
					}
				} );
	}
}
