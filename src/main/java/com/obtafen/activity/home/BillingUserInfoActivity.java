/*
 * Collects a name and a mobile number and hands them back to the caller as the "name" and "mob"
 * extras with RESULT_OK. When the OK button is pressed, the trimmed fields are first checked for
 * emptiness, then the number is checked for length and pattern. A result is returned only when the
 * "abc" extra given at launch equals 10.
 */
package com.obtafen.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.obtafen.R;
import com.obtafen.base.activity.HayBaseActivity;
import com.obtafen.contanct.ActivityContentType;
import com.obtafen.library.tools.PreferUtil;
import com.obtafen.library.tools.ToastUtil;

/**
 * 在家消费:完整用户资料
 * 
 */
public class BillingUserInfoActivity extends HayBaseActivity implements View.OnClickListener {
	// 声明
	private EditText name;
	private EditText mob;
	private String user_name, user_mob;
	/**
	 * Read from the "abc" extra, or 0 when it is absent. For any value other than 10, even valid
	 * input leaves the screen open and shows no message.
	 */
	private int index;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		installContentView(R.layout.billing_user_info_activity_layout,
				ActivityContentType.ACTIVITY_HAVE_FRAMELAYOUT_FOOT);
		setHeaderFoot();
		init();
	}

	// 设置头部和尾部
	private void setHeaderFoot() {
		setActivityStyle(4);
		setTitleStyle(1);
		app_header.setTitle(PreferUtil.getString(R.string.billing_user_info_activity_text_1));
	}

	// 初始化
	private void init() {
		index = getIntent().getIntExtra("abc", 0);
		name = (EditText) findViewById(R.id.name_et);
		mob = (EditText) findViewById(R.id.mob_et);
		Button ok = (Button) findViewById(R.id.ok_bt);
		ok.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ok_bt:
				user_name = name.getText().toString().trim();
				user_mob = mob.getText().toString().trim();
				// The toast appears when either field is empty. Only when both are filled
				// does the code go on to the phone check.
				if ("".equals(user_name) || "".equals(user_mob)) {
					ToastUtil.show(getApplicationContext(), getString(R.string.password_fields_empty));
					return;
				}
				// judgePhoneNums runs first and shows its own toast for a bad number. With a good
				// number but an index other than 10, the branch is skipped and nothing happens.
				if (judgePhoneNums(user_mob)// 判断手机号码
						&& index == 10) {
					Intent intent = new Intent();
					intent.putExtra("name", user_name);
					intent.putExtra("mob", user_mob);
					setResult(RESULT_OK, intent);
					finish();
				}
				break ;
		}
	}

	/**
	 * 验证 手机号码 是都规范
	 * 
	 * @param mobileNums
	 * @return
	 */
	public boolean isMobileNO(String mobileNums) {
		// The pattern is exactly 11 characters. For example, "13812345678" matches, while
		// "12345678901" fails on its second digit.
		String telRegex = "[1][3578]\\d{9}";// "[1]"代表第1位为数字1，"[3578]"代表第二位可以为3、5、7、8中的一个，"\\d{9}"代表后面是可以是9位的数字0~9。
		if (TextUtils.isEmpty(mobileNums))
			return false;
		else
			return mobileNums.matches(telRegex);
	}

	/**
	 * 手机号码的长度
	 * 
	 * @param str
	 * @param length
	 * @return
	 */
	public boolean isMatchLength(String str, int length) {
		// It is called only from judgePhoneNums with a length of 11. onClick has already rejected
		// an empty trimmed number before this point.
		if (str.isEmpty()) {
			return false;
		} else {
			return str.length() == length ? true : false;
		}
	}

	/**
	 * 判断手机号码
	 */
	private boolean judgePhoneNums(String phoneNums) {
		boolean result = false;
		// Length is checked before the pattern and both must hold. Either failure shows the same
		// toast and returns false.
		if (isMatchLength(phoneNums, 11) && isMobileNO(phoneNums)) {
			result = true;
		} else {
			Toast.makeText(this, R.string.billing_user_info_activity_text_2, Toast.LENGTH_SHORT)
					.show();
		}
		return result;
	}
}
