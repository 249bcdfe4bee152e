// Stand-in for the Lansatec ID-card OCR SDK (cn.lansatec, native library): detects an ID card in a
// JPEG. The SDK works only with a valid licence, and on this host no licence is valid: cwInit always
// refuses, and detection without a successful init fails.
package cn.lansatec;

import android.content.Context;

import cn.lansatec.jni.IdCardInfo;

public class IDCardSDK {
    /** Returned by cwInit for a licence that does not pass, and by detection before a successful init. */
    private static final int ERR_LICENCE = -1;

    private static IDCardSDK instance;

    private IDCardSDK() {
    }

    public static synchronized IDCardSDK getInstance(Context context) {
        if (instance == null) {
            instance = new IDCardSDK();
        }
        return instance;
    }

    public int cwInit(String licence) {
        return ERR_LICENCE;
    }

    public int cwIDCardDetect(byte[] jpeg, IdCardInfo info) {
        info.detCode = ERR_LICENCE;
        info.outputJpegArray = null;
        return ERR_LICENCE;
    }

    public void cwRelease() {
    }
}
