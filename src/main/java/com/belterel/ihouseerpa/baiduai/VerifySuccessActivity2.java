/*
 * Shows the verification-success layout; tapping its return-home button sends RESULT_OK back to
 * the launching activity and closes this one.
 */
package com.belterel.ihouseerpa.baiduai;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.belterel.ihouseerpa.R;

// 审核成功
class VerifySuccessActivity2 extends BaseActivity {

    private static final String TAG = "VerifySuccessActivity";

    private Button mBtnReturnHome;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById, or the lookup finds no button and returns
        // null.
        setContentView(R.layout.activity_verify_success);
        mBtnReturnHome = findViewById(R.id.btn_return_home);
        mBtnReturnHome.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // 关闭本页面
                // 返回主页
                setResult(RESULT_OK);
                finish();
            }
        });

    }

    public void onClose(View view) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
