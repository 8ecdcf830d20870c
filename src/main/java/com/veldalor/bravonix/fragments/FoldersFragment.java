/*
 * Shows the folder list: it inflates the layout and attaches a FolderListAdapter, built with this
 * fragment, to a vertically laid out RecyclerView. rvAdapter is public, is null until the first
 * onCreateView and is replaced by a new adapter each time the view is created.
 */
package com.veldalor.bravonix.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.veldalor.bravonix.R;
import com.veldalor.bravonix.helpers.RVLinearLayoutManagerWrapper;

import app.folders.FolderListAdapter;

public class FoldersFragment extends Fragment {

    public FolderListAdapter rvAdapter;

    public FoldersFragment() {
        // Required empty public constructor
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View mainView = inflater.inflate(R.layout.fragment_folders, container, false);

        RecyclerView foldersRecyclerView = mainView.findViewById(R.id.folders_recycler_view);

        foldersRecyclerView.setLayoutManager(new RVLinearLayoutManagerWrapper());

        // The adapter is given this fragment.
        rvAdapter = new FolderListAdapter(this);

        foldersRecyclerView.setAdapter(rvAdapter);

        return mainView;
    }

}
