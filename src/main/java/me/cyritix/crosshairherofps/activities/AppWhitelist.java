/*
 * Shows installed apps through an AppListAdapter set on the list view, and writes the string from
 * the allowed-list delegate into Prefs on each pause and on back. Prefs is created in onCreate,
 * and onStart, onResume, onPause and onBackPressed all use it, so they depend on onCreate having
 * run first. The activity registers itself with Prefs while shown and unregisters on pause. Views
 * are fetched through a per-activity cache keyed by id.
 */
package me.cyritix.crosshairherofps.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NavUtils;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;
import me.cyritix.crosshairherofps.R;
import me.cyritix.crosshairherofps.ViewIds;
import me.cyritix.crosshairherofps.adapters.AppListAdapter;
import me.cyritix.crosshairherofps.utils.Prefs;

/**
 * Lets the user pick the allowed apps.
 */
public final class AppWhitelist extends AppCompatActivity {

    /**
     * Cache of views by id, created on first lookup; a stored null is looked up again because get
     * cannot tell it from a miss.
     */
    private HashMap _$_Permission;
    private Prefs prefs;

    /**
     * Computes the allowed list from the current selection on every save.
     */
    private final Function0 allowedListDelegate$delegate =
            SightTimerTask.INSTANCE;

    /**
     * Invokes the delegate on every call, so each save takes a freshly produced value rather than
     * one kept from an earlier call.
     */
    private final String getAllowedList2() {
        Function0 delegate = allowedListDelegate$delegate;
        return (String) delegate.invoke();
    }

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
    public void onBackPressed() {
        super.onBackPressed();
        this.prefs.setAllowedApps(getAllowedList2());
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_app_whitelist);
        Toolbar toolbar = (Toolbar) _$_findCachedViewById(ViewIds.MyToolbar);
        toolbar.setTitle("Select Apps");
        setSupportActionBar((Toolbar) _$_findCachedViewById(ViewIds.MyToolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Built only once per instance; every later lifecycle callback here reads this field.
        if (this.prefs == null) {
            this.prefs = new Prefs(this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            // 0 is RESULT_CANCELED; the parent activity is then opened in the same task.
            setResult(0);
            NavUtils.navigateUpFromSameTask(this);
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The allowed list is written on every pause as well as on back, so leaving the screen by
        // any route stores it.
        this.prefs.unregisterListener(this);
        this.prefs.setAllowedApps(getAllowedList2());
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
        // A new AppListAdapter is set on each start, so returning to the screen rebuilds the list
        // from the base context.
        ListView listView = (ListView) _$_findCachedViewById(ViewIds.list_apps);
        Context baseContext = getBaseContext();
        listView.setAdapter(new AppListAdapter(baseContext));
    }
}
