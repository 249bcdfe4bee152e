/*
 * Wraps each subclass screen in a shared title bar. setContentView installs the template layout,
 * wires the title text and the left button, then inflates the subclass layout into the template's
 * content frame. From then on, the title view follows the activity title through onTitleChanged,
 * and the left button hands its clicks to onLeftClick. One loading dialog is created on the first
 * showLoading and reused after that. setLeftBtnIcon needs setContentView to have run first,
 * because the button is only looked up there.
 */
package cn.lansatec.libproject.activity;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lansatec.libproject.R;

import com.lib.business.common.dialog.LoadingDialog;

/**
 * 带标题栏的页面模板: 子类的布局放在标题栏下面, 标题取 setTitle, 左按钮点击交给 onLeftClick
 */
public class TemplatedActivity extends Activity {
    private ImageView leftButton;
    private TextView titleText;
    private LoadingDialog loadingDialog;

    @Override
    public void setContentView(int layoutResID) {
        // The template becomes the window content. The layoutResID passed in is added inside the
        // template at the end of this method.
        super.setContentView(R.layout.lansatec_activity_templated);
        leftButton = (ImageView) findViewById(R.id.iv_template_left);
        titleText = (TextView) findViewById(R.id.tv_template_title);
        // Copies the title that is already set, because onTitleChanged may have fired while
        // titleText was still null.
        titleText.setText(getTitle());
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLeftClick(v);
            }
        });
        // Inflating with a parent attaches the subclass views straight into the content frame.
        getLayoutInflater().inflate(layoutResID, (ViewGroup) findViewById(R.id.fl_template_content));
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // onTitleChanged can run before setContentView has looked up the title view.
        if (titleText != null) {
            titleText.setText(title);
        }
    }

    public void setLeftBtnIcon(int resId) {
        leftButton.setImageResource(resId);
    }

    /**
     * 标题栏左按钮, 默认关闭页面
     */
    public void onLeftClick(View view) {
        finish();
    }

    public void showLoading(int resId) {
        // Built once and kept. hideLoading only dismisses it, so the next showLoading reuses the
        // same dialog.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
        loadingDialog.setMessage(getString(resId));
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 打开相册选图, 结果在 onActivityResult(requestCode) 里以图片 Uri 返回
     */
    public void IntentPhoto(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, requestCode);
    }
}
