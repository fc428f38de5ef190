// Stand-in for the SDK's picker screen: lists the videos under the app's files folder, hands on the checked ones.
package com.stark.picselect.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.stark.picselect.entity.SelectMediaEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import pickconfig.SelectConfig;
import selection.PictureSelection;

public class PictureSelectActivity extends Activity {
    private static final String[] VIDEO_TYPES = {".mp4", ".3gp", ".mkv", ".avi", ".mov", ".webm"};

    private final List<File> videos = new ArrayList<>();
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SelectConfig config = PictureSelection.config;
        if (config == null) {
            finish();
            return;
        }
        collect(getFilesDir(), videos);
        videos.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        List<String> names = new ArrayList<>();
        for (File video : videos) {
            names.add(getFilesDir().toURI().relativize(video.toURI()).getPath());
        }

        listView = new ListView(this);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (listView.getCheckedItemCount() > config.maxCount) {
                listView.setItemChecked(position, false);
            }
        });
        Button ok = new Button(this);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> confirm(config));

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(ok, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    private void confirm(SelectConfig config) {
        PictureSelection.selectedList.clear();
        SparseBooleanArray checked = listView.getCheckedItemPositions();
        for (int i = 0; i < videos.size(); i++) {
            if (checked.get(i)) {
                PictureSelection.selectedList.add(new SelectMediaEntity(videos.get(i).getPath()));
            }
        }
        if (!PictureSelection.selectedList.isEmpty() && config.listener != null) {
            config.listener.onResult(new ArrayList<>(PictureSelection.selectedList));
        }
        finish();
    }

    private static void collect(File dir, List<File> out) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                collect(file, out);
            } else {
                String name = file.getName().toLowerCase(Locale.ROOT);
                for (String type : VIDEO_TYPES) {
                    if (name.endsWith(type) && file.length() > 0) {
                        out.add(file);
                        break;
                    }
                }
            }
        }
    }
}
