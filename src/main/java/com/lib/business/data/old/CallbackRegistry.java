/*
 * Maps string names to ResultCallback listeners in one shared instance, so a result produced
 * elsewhere can be routed by name; the backing HashMap has no locking.
 */
package com.lib.business.data.old;

import java.util.HashMap;
import java.util.Map;

public class CallbackRegistry {
    private Map<String,ResultCallback> callbacks ;
    private CallbackRegistry(){
        if(null==callbacks){
            callbacks = new HashMap<String,ResultCallback>();
        }
    }
    public static CallbackRegistry getInstance(){
        return CallbackRegistryHolder.instance;
    }
    public void register(String name,ResultCallback callback){
        // The first registration wins: a second register under the same name is ignored until
        // unregister removes the entry.
        if(null==get(name)){
           callbacks.put(name,callback);
        }
    }
    public void unregister(String name){
         callbacks.remove(name);
    }
    public ResultCallback get(String name){
        return callbacks.get(name);
    }
    private static class CallbackRegistryHolder{
        public static final CallbackRegistry instance = new CallbackRegistry();
    }
}
