/*
 * Shows a single title: onCreateView inflates myfragment and puts the string stored under the TAG
 * key of the arguments Bundle into tv_title, so the fragment must be created with arguments that
 * carry that key.
 */
package com.easy.clean.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.easy.clean.R;

public class MyFragment extends Fragment {

    public static final String TAG = "MyFragment";
    private String title;

    public MyFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.myfragment, null);
        TextView textView = view.findViewById(R.id.tv_title);
        title = getArguments().getString(TAG);
        textView.setText(title);
        return view;
    }
}
