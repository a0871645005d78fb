/*
 * Shows the available sights in a grid fed by SightAdapter and hands item clicks to a
 * SightClickListener built with this activity. Prefs is created in onCreate and used by the start,
 * resume and pause callbacks, and a static accessor exposes it to code outside the class. The
 * activity registers itself with Prefs while shown and unregisters on pause. Views are looked up
 * through a per-activity cache keyed by id.
 */
package me.cyritix.crosshairherofps.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NavUtils;

import java.util.HashMap;

import me.cyritix.crosshairherofps.R;
import me.cyritix.crosshairherofps.ViewIds;
import me.cyritix.crosshairherofps.adapters.SightAdapter;
import me.cyritix.crosshairherofps.utils.Prefs;

/**
 * Grid for choosing the sight.
 */
public final class SightChooser extends AppCompatActivity {

    private Prefs prefs;
    private HashMap _$_Permission;

    /**
     * Static accessor for the prefs of the given chooser; the value stays null until that
     * chooser's onCreate has run.
     */
    public static final Prefs getPrefs(SightChooser chooser) {
        return chooser.prefs;
    }

    /**
     * Cache of views by id, created on first use; a null result is stored but looked up again on
     * the next call, since get returns null for it.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_Permission == null) {
            this._$_Permission = new HashMap();
        }
        View view = (View) this._$_Permission.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_Permission.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_sight_chooser);
        Toolbar toolbar = (Toolbar) _$_findCachedViewById(ViewIds.MyToolbar);
        toolbar.setTitle(getString(R.string.choose_sight_title));
        setSupportActionBar((Toolbar) _$_findCachedViewById(ViewIds.MyToolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Created once per instance; onStart, onResume and onPause all rely on it being set here.
        if (this.prefs == null) {
            this.prefs = new Prefs(this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            // 0 is RESULT_CANCELED, and the parent activity is opened in the same task.
            setResult(0);
            NavUtils.navigateUpFromSameTask(this);
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.prefs.unregisterListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.prefs.registerListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        this.prefs.registerListener(this);
        // The adapter and the click listener are set again on every start, so the grid is rebuilt
        // each time the screen returns.
        GridView gridView = (GridView) _$_findCachedViewById(ViewIds.grid_sight);
        Context baseContext = getBaseContext();
        gridView.setAdapter(new SightAdapter(baseContext));
        GridView gridView2 = (GridView) _$_findCachedViewById(ViewIds.grid_sight);
        gridView2.setOnItemClickListener(new SightClickListener(this));
    }
}
