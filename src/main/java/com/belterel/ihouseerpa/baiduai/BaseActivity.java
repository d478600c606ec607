package com.belterel.ihouseerpa.baiduai;

import android.app.Activity;

/** Base of the plain (non-Compose) verification activities. */
public class BaseActivity extends Activity {
}
