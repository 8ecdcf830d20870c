/*
 * Shows the entries of one folder. It reads a folder index passed as a string argument and looks
 * it up in SharedState.webViewBlockers. It then sets the header to the folder name and fills a
 * RecyclerView with an AppModel adapter of kind KIND_BURL over that folder's burls. A missing
 * argument, an index out of range or a null list leaves the inflated layout unfilled.
 */
package com.veldalor.bravonix.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.veldalor.bravonix.R;
import com.veldalor.bravonix.helpers.RVLinearLayoutManagerWrapper;
import com.veldalor.bravonix.model.Folder;

import app.adapters.AppModel;
import app.cache.SharedState;

public class BurlsFragment extends Fragment {

    /**
     * The framework recreates fragments through this no-argument constructor, so the folder index
     * must travel in the arguments bundle.
     */
    public BurlsFragment() {
        // Required empty public constructor
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View mainView = inflater.inflate(R.layout.fragment_burls, container, false);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // The index is stored as a string under "folderPositionBundleKey", not as an int.
            String folderStrPosition = bundle.getString("folderPositionBundleKey");

            if (folderStrPosition != null) {
                // Non-numeric text makes parseInt throw NumberFormatException, and nothing in this
                // method catches it.
                int position = Integer.parseInt(folderStrPosition);

                if (SharedState.webViewBlockers != null) {
                    // With three folders only 0, 1 and 2 pass; any other value skips filling the
                    // view.
                    if (position >= 0 && position < SharedState.webViewBlockers.size()) {

                        // The cast assumes that the entry at this index is a Folder.
                        Folder selectedFolder = (Folder) SharedState.webViewBlockers.get(position);

                        ((TextView) mainView.findViewById(R.id.tv_head)).setText(selectedFolder.name);

                        RecyclerView browserRecycler = mainView.findViewById(R.id.burls_recycler_view);

                        browserRecycler.setLayoutManager(new RVLinearLayoutManagerWrapper());

                        AppModel rvAdapter = new AppModel(
                                requireActivity(),
                                selectedFolder.burls,
                                AppModel.KIND_BURL
                        );

                        browserRecycler.setAdapter(rvAdapter);
                    }
                }
            }
        }

        return mainView;
    }
}
