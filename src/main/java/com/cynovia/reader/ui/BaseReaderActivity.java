/*
 * Gives reader screens a brightness setter that clamps the value to 1–100, applies it to the
 * window and passes it to the reader application object.
 */
package com.cynovia.reader.ui;

public abstract class BaseReaderActivity extends BaseActivity {
  public void setBrightness(int value) {
    if(value < 1) {
      value = 1;
    }
    else if(value > 100) {
      value = 100;
    }
    final android.view.WindowManager.LayoutParams attrs = getWindow().getAttributes();
    // Out-of-range values are clamped first, for example 0 becomes 1, giving 0.01, and 150 becomes
    // 100, giving 1.0.
    attrs.screenBrightness = value / 100.0f;
    getWindow().setAttributes(attrs);
    getReaderApp().d.a(value);
  }

  public org.geometerplus.zlibrary.ui.android.library.b getReaderApp() {
    return (org.geometerplus.zlibrary.ui.android.library.b) org.geometerplus.zlibrary.ui.android.library.b.a();
  }
}
