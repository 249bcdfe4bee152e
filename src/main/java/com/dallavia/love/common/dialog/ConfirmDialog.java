/*
 * Builds a two-button alert that forwards the positive button to onConfirm and the negative button
 * to onCancel of a ConfirmCallback. Because it is a builder, nothing is shown until the caller
 * calls show or create on it.
 */
package com.dallavia.love.common.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;

/**
 * Description : confirm alert
 */

public class ConfirmDialog extends AlertDialog.Builder {

    public ConfirmDialog(@NonNull Context context, String title, String message, String positiveText,String negativeText,final ConfirmCallback callback) {
        super(context);

        setTitle(title);
        setMessage(message);
        // The dialog also closes on either button, as AlertDialog buttons do by default, so the
        // callbacks need not dismiss it.
        setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onPositive(callback,dialog, which);
            }
        })
                .setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onNegative(callback,dialog, which);
                    }
                });


    }

    static void onPositive(ConfirmCallback callback, DialogInterface dialog, int which){
        // With a null callback the buttons only close the dialog; the dialog and which arguments
        // are never used.
        if(callback!=null){
            callback.onConfirm();
        }
    }

    static void onNegative(ConfirmCallback callback, DialogInterface dialog, int which){
        if(callback!=null){
            callback.onCancel();
        }
    }

    public  interface ConfirmCallback{
        void onConfirm();

        void onCancel();
    }
}
