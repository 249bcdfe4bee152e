// Stand-in for the start screen of the Lansatec liveness SDK (cn.lansatec.libproject.activity,
// native library). The SDK checks its licence before it opens the camera; no licence passes here,
// so the screen reports the refusal (a toast and RESULT_CANCELED) and closes.
package cn.lansatec.libproject.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

public class LiveStartActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toast.makeText(this, "活体检测授权失败", Toast.LENGTH_SHORT).show();
        setResult(RESULT_CANCELED);
        finish();
    }
}
