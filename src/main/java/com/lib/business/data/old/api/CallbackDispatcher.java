/*
 * Delivers a result to the ResultCallback registered under an id in CallbackRegistry, posting the
 * call to the main looper so onSuccess and onFail run on the main thread. The lookup happens on
 * the calling thread at dispatch time. Neither method unregisters the callback, so a later
 * dispatch with the same id reaches it again.
 */
package com.lib.business.data.old.api;

import android.os.Handler;
import android.os.Looper;

import com.lib.business.R;
import com.lib.business.app.BusinessApplication;
import com.lib.business.data.old.CallbackRegistry;
import com.lib.business.data.old.ResultCallback;
import com.lib.core.utils.LogUtils;

public class CallbackDispatcher <T>{

    private CallbackDispatcher(){

    }
    public static CallbackDispatcher getInstance(){
        return CallbackDispatcherHolder.instance;
    }
    /**
     * A missing callback is only logged at debug level, and the data is dropped.
     */
    public void dispatchSuccess(String id,final T data){
       final  ResultCallback callback =  CallbackRegistry.getInstance().get(id);
       if(null ==callback){
           LogUtils.debug("null == callback");
       }else{
           Handler handler = new Handler(Looper.getMainLooper());
           handler.post(new Runnable() {
               @Override
               public void run() {
                   LogUtils.debug(" callback.onSuccess(data);");
                   callback.onSuccess(data);
               }
           });
       }

    }

    /**
     * Takes no error details: every failure reports code -1000 with the app's err_net string, read
     * when the posted runnable runs; a missing callback is silently skipped.
     */
    public void dispatchFailure(String id){
        final  ResultCallback callback =  CallbackRegistry.getInstance().get(id);
        if(null != callback){
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onFail(-1000,BusinessApplication.getInstance().getString(R.string.err_net));
                }
            });
        }

    }
    private static class CallbackDispatcherHolder{
        private  final static CallbackDispatcher instance = new CallbackDispatcher();
    }
}
