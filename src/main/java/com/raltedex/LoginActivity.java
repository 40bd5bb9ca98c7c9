/*
 * Merchant login screen: it asks for the titled layout, sets the title text, and on a login button
 * click sends the account and password fields to the server as the biz_user/dologin action. A
 * positive status in the parsed reply stores the account info in App as the local user, opens
 * DcActivity_dc and finishes this screen. Any other status leaves the user here, and only the
 * server's info text is shown, as a toast from InterfaceServer. A progress dialog spans the
 * request from onStart to onFinish.
 */
package com.raltedex;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.raltedex.application.App;
import com.raltedex.constant.Constant;
import com.raltedex.dc.DcActivity_dc;
import com.raltedex.dc.model.BizUserCtlDoLoginActModel;
import com.raltedex.http.InterfaceServer;
import com.raltedex.http.listener.SDRequestCallBack;
import com.raltedex.library.dialog.SDDialogManager;
import com.raltedex.model.RequestModel;
import com.hahatg.sj.R;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 商户登录
 * 
 */
public class LoginActivity extends BaseActivity
{

	@ViewInject(R.id.et_account)
	private EditText mEt_account;
	@ViewInject(R.id.et_password)
	private EditText mEt_password;
	@ViewInject(R.id.btn_login)
	private Button mBtn_login;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Must come before setContentView so that mTitle exists when initTitle uses it.
		setmTitleType(Constant.TitleType.TITLE);
		setContentView(R.layout.act_login);

		init();
	}

	private void init()
	{
		initTitle();
		register();
	}

	private void initTitle()
	{
		mTitle.setMiddleTextTop("商户登录");
	}

	private void register()
	{
		mBtn_login.setOnClickListener(this);
	}

	@Override
	public void onClick(View v)
	{
		if (v == mBtn_login)
		{
			requestLogin();
		}
	}

	private void requestLogin()
	{
		RequestModel model = new RequestModel();
		model.putCtl("biz_user");
		model.putAct("dologin");
		model.put("account", mEt_account.getText().toString());
		model.put("password", mEt_password.getText().toString());
		InterfaceServer.getInstance().requestInterface(model, new SDRequestCallBack<BizUserCtlDoLoginActModel>()
		{
			@Override
			public void onStart()
			{
				SDDialogManager.showProgressDialog("");
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo)
			{
				// InterfaceServer has already parsed the reply into actModel before it calls
				// onSuccess.
				if (actModel.getStatus() > 0)
				{
					App.getApp().setmLocalUser(actModel.getAccount_info());
					Intent intent = new Intent(LoginActivity.this, DcActivity_dc.class);
					startActivity(intent);
					finish();
				}
			}

			@Override
			public void onFinish()
			{
				SDDialogManager.dismissProgressDialog();
			}
		});
	}

}
