/*
 * Inflates the fragment_mapa_manifesto_item layout and returns it as the view, with no state or
 * behavior of its own.
 */
package com.br.ellenia.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.br.ellenia.R;

public class MapaManifestoItemFragment extends Fragment
{
    /**
     * The public no-argument constructor lets the fragment framework recreate the fragment.
     */
    public MapaManifestoItemFragment()
    {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_mapa_manifesto_item, container, false);

        return view;
    }
}
