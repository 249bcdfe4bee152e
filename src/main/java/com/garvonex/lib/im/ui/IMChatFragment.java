/*
 * Fragment that only inflates fragment_imchat as its view, passing attachToRoot false because the
 * fragment manager attaches the view to the container itself.
 */
package com.garvonex.lib.im.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvonex.lib.im.R;

public class IMChatFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_imchat, container, false);
        return view;
    }
}
