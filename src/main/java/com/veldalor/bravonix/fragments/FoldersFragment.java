package com.veldalor.bravonix.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.q_2;
import androidx.recyclerview.widget.RecyclerView;

import com.veldalor.bravonix.R;
import com.veldalor.bravonix.helpers.RVLinearLayoutManagerWrapper;

import model.TypeBuilder;

/**
 * Lists folders. rvAdapter is replaced on every view creation, so a reference to an earlier
 * adapter points at a detached one.
 */
public class FoldersFragment extends q_2 {

    public TypeBuilder rvAdapter;

    public FoldersFragment() {
        // Required empty public constructor
    }

    @Override
    public final View w(LayoutInflater inflater, ViewGroup container) {

        View mainView = inflater.inflate(R.layout.fragment_folders, container, false);

        RecyclerView foldersRecyclerView = mainView.findViewById(R.id.folders_recycler_view);

        foldersRecyclerView.setLayoutManager(new RVLinearLayoutManagerWrapper());

        rvAdapter = new TypeBuilder(this);

        foldersRecyclerView.setAdapter(rvAdapter);

        return mainView;
    }

}
