/*
 * Shows a chat detail screen by inflating its layout, with no listeners, state or data binding of
 * its own.
 */
package com.br.ellenia.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.br.ellenia.R;

public class ChatDetalheFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_chat_detalhe, container, false);
    }
}
