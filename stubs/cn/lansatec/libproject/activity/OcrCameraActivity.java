// Stand-in for the ID-card camera screen of the Lansatec OCR SDK (cn.lansatec.libproject.activity):
// it photographs one side of the card (extra "ocr_type": 1 front, 2 back) and returns the picture's
// path under FILEPATH_KEY. This host has no camera, so the screen reports RESULT_CANCELED and closes.
package cn.lansatec.libproject.activity;

import android.app.Activity;
import android.os.Bundle;

public class OcrCameraActivity extends Activity {
    public static final String FILEPATH_KEY = "filepath";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
