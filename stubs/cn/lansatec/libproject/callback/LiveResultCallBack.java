// Stand-in for the result callback of the Lansatec liveness SDK (cn.lansatec.libproject.callback).
// The app only creates it and hands it to Bulider; with every licence refused no result comes.
package cn.lansatec.libproject.callback;

public class LiveResultCallBack {
}
