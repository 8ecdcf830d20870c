package com.veldalor.bravonix;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veldalor.bravonix.model.AppFolder;

import app.adapters.AppModel;
import app.cache.SharedHolder;

/**
 * One folder of the store: a grid of its apps. The folder comes from SharedHolder.sharedInstance,
 * where the categories list put it.
 */
public class G2AppFolderActivity extends AppCompatActivity {
    public AppFolder folder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!(SharedHolder.sharedInstance instanceof AppFolder)) {
            finish();
            return;
        }
        folder = (AppFolder) SharedHolder.sharedInstance;
        setContentView(R.layout.activity_g2_app_folder);

        Toolbar toolbar = findViewById(R.id.tool_bar_folder);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(folder.name);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> finish());

        RecyclerView appsList = findViewById(R.id.folder_recycler_view);
        appsList.setLayoutManager(new GridLayoutManager(this, 2));
        appsList.setAdapter(new AppModel(this, folder.g2Apps, 2));
    }
}
