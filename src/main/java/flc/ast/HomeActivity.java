/*
 * Every tab tap builds a new fragment and replaces whatever is in homeContainer, so a tab's state
 * is not kept between switches.
 */
package flc.ast;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import flc.ast.fragment.MovieFragment;
import flc.ast.fragment.PlayerFragment;

/**
 * The launcher: hosts the player and movie tabs, switched by the two buttons of the bottom bar.
 */
public class HomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        findViewById(R.id.tabPlayer).setOnClickListener(v -> show(new PlayerFragment()));
        findViewById(R.id.tabMovie).setOnClickListener(v -> show(new MovieFragment()));
        // After a recreation the fragment manager restores the fragment it held, so only a first
        // start adds the player tab.
        if (savedInstanceState == null) {
            show(new PlayerFragment());
        }
    }

    private void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.homeContainer, fragment).commit();
    }
}
