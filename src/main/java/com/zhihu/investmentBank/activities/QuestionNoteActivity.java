/*
 * Edits and submits a note for one question. onCreate reads the question id and any existing note
 * from the intent, and initViews pre-fills the text box with that note. The submit button posts
 * the trimmed text to add_note along with the saved user token. A blank entry is rejected with a
 * toast before any request is sent, and the server's result field decides between a success toast
 * and the server's message.
 */
package com.zhihu.investmentBank.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.zhihu.investmentBank.R;
import com.zhihu.investmentBank.base.BaseActivity;
import com.zhihu.investmentBank.callBack.DialogCallBack;
import com.zhihu.investmentBank.callBack.HandleResponse;
import com.zhihu.investmentBank.utils.DoParams;
import com.zhihu.investmentBank.utils.SpUtils;
import com.zhihu.investmentBank.utils.UIHelper;

public class QuestionNoteActivity extends BaseActivity implements View.OnClickListener
{
	private Button   mBtnSubmit;
	private EditText mEditText;
	/**
	 * Both fields come from the launching intent before initViews runs, which is why mNote can
	 * already be shown in the text box there.
	 */
	private String mId;
	private String mNote;

	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		setContentView( R.layout.activity_question_note );
		Intent intent = getIntent();
		if ( intent != null )
		{
			mId = intent.getStringExtra( "id" );
			mNote = intent.getStringExtra( "note" );
		}
		initViews();
		// initDatas is not overridden in this class, so the call runs BaseActivity's version.
		initDatas();
	}
	@Override
	protected void initViews()
	{
		super.initViews();
		mEditText = findViewById( R.id.edit_text );
		mBtnSubmit = findViewById( R.id.btn_submit );
		mBtnSubmit.setOnClickListener( this );
		mEditText.setText(mNote);

	}

	@Override
	public void onClick( View v )
	{
		// Trimming first turns input made only of spaces into an empty string, which is rejected
		// the same way as no input.
		String content = mEditText.getText().toString().trim();
		if (TextUtils.isEmpty(content))
			UIHelper.toastMsg( "笔记不能为空" );
		else
		{
			HttpParams params = new HttpParams();
			String user_token = (String)SpUtils.get( this, "_user_token", "" );
			params.put( "user_token", user_token );
			// The id is the question id passed in by the list screen that opened this editor.
			params.put( "id", mId );
			params.put( "content", content );
			OkGo.<String>post( "https://api.quizbank.example/question_bank/add_note/" )
					.cacheMode( CacheMode.NO_CACHE )
					.params( DoParams.encryptionparams(this,params,user_token))
					.tag( this )
					.execute( new DialogCallBack( this, true )
					{
						@Override
						public void onSuccess( Response<String> response )
						{
							try
							{
								JSONObject js = JSON.parseObject( response.body() );
								// A parse failure or a missing result field is caught below and
								// shown as a toast, and no success message appears.
								boolean isSuccess = js.getBoolean( "result" );
								if ( isSuccess )
								{

									UIHelper.toastMsg( "笔记添加成功" );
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
							HandleResponse.handleException(response,QuestionNoteActivity.this);
						}
					} );
		}
	}
}
