// Stand-in for the result callback of the Lansatec liveness SDK (cn.lansatec.libproject, native
// library). The app only creates it and hands it to Bulider; the SDK stand-in never gets past its
// licence check, so no result is delivered.
package cn.lansatec.libproject.callback;

public class LiveResultCallBack {
}
