/*
 * Hosts the settings fragments and a menu item that starts or stops the OverlayDrawer service. On
 * creation it builds Prefs, shows a lazily built permission dialog while overlay permission is
 * missing, adds the fragments once, and on API 22+ stores the installed-app list in AppListStore.
 * That list marks each app allowed when its package name is an exact entry of the comma-joined
 * string saved in Prefs, and is sorted by AppNameComparator. The menu title and enabled state are
 * recomputed from the service state and permission each time the activity resumes.
 */
package me.cyritix.crosshairherofps.activities;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import me.cyritix.crosshairherofps.AppInfo;
import me.cyritix.crosshairherofps.AppListStore;
import me.cyritix.crosshairherofps.R;
import me.cyritix.crosshairherofps.ViewIds;
import me.cyritix.crosshairherofps.fragments.OffsetFragment;
import me.cyritix.crosshairherofps.fragments.OpacityFragment;
import me.cyritix.crosshairherofps.fragments.ResizerFragment;
import me.cyritix.crosshairherofps.fragments.RotationFragment;
import me.cyritix.crosshairherofps.fragments.SightManagerFragment;
import me.cyritix.crosshairherofps.fragments.WhitelistFragment;
import me.cyritix.crosshairherofps.services.OverlayDrawer;
import me.cyritix.crosshairherofps.utils.OverlayState;
import me.cyritix.crosshairherofps.utils.Prefs;

/**
 * Main activity: hosts the settings fragments and toggles the overlay service.
 */
public final class Main extends AppCompatActivity {

    private Lazy unusedDialogDelegate;
    private HashMap _$_Permission;
    private Prefs prefs;
    /**
     * Lazy, so the dialog is created on first use and the same instance is shown and dismissed
     * afterwards.
     */
    private final Lazy permissionDialogDelegate = LazyKt.lazy(new PermissionDialogFactory(this));

    /**
     * Builds the list of apps offered for whitelisting. Each app is marked allowed if the saved
     * list holds its package name, and the result is sorted with AppNameComparator.
     */
    private List<AppInfo> loadInstalledApps() {
        // Two passes: the first keeps apps that are not excluded, the second turns each kept app
        // into an AppInfo with label, package name, icon and allowed flag.
        Collection arrayList = new ArrayList();
        Iterable installedApplications = getPackageManager().
                getInstalledApplications(128);
        Collection arrayList2 = new ArrayList();
        Iterator it = installedApplications.iterator();
        // Skip this app and system apps
        while (true) {
            // Reset for each app so that one excluded app does not exclude the apps after it.
            boolean excluded = false;
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            ApplicationInfo applicationInfo = (ApplicationInfo) next;
            if (Intrinsics.areEqual(applicationInfo.packageName, getPackageName()) ||
                    (applicationInfo.flags & 1) != 0) {
                excluded = true;
            }
            if (!excluded) {
                arrayList2.add(next);
            }
        }
        Iterator it2 = ((ArrayList) arrayList2).iterator();
        while (it2.hasNext()) {
            ApplicationInfo appInfo = (ApplicationInfo) it2.next();
            String label = appInfo.loadLabel(getPackageManager()).toString();
            String packageName = appInfo.packageName;
            Drawable icon = appInfo.loadIcon(getPackageManager());
            boolean allowed = false;
            // The saved list is read and split again for each app; a null value leaves every app
            // not allowed.
            String allowedApps = this.prefs.getAllowedApps();
            if (allowedApps != null) {
                String packageName2 = appInfo.packageName;
                // The saved string holds whole package names, comma-joined; only an exact entry
                // counts, so a saved "com.ab" does not mark "com.a".
                if (StringsKt.split$default(allowedApps, new String[]{","}, false, 0, 6, null).contains(packageName2)) {
                    // For example a saved "com.a,com.b" splits into ["com.a", "com.b"], so the
                    // package "com.b" gets allowed set to true.
                    allowed = true;
                }
            }
            arrayList.add(new AppInfo(label, packageName, icon, allowed));
        }
        // sortedWith returns a new sorted list; the unsorted collection is dropped.
        return CollectionsKt.sortedWith(arrayList, new AppNameComparator());
    }

    /**
     * The first call builds the dialog through PermissionDialogFactory; later calls return that
     * same instance.
     */
    private AlertDialog getPermissionDialog2() {
        Lazy delegate = this.permissionDialogDelegate;
        return (AlertDialog) delegate.getValue();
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
    protected void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Only request code 143 with RESULT_OK (-1) closes the permission dialog; any other result
        // leaves it as it is.
        if (i == 143) {
            if (i2 == -1) {
                getPermissionDialog2().dismiss();
            }
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        setSupportActionBar((Toolbar) _$_findCachedViewById(ViewIds.MyToolbar));
        // Prefs must exist before the listener is registered and before loadInstalledApps reads
        // the saved list.
        if (this.prefs == null) {
            this.prefs = new Prefs(this);
        }
        this.prefs.registerListener(this);
        // Without overlay permission the dialog is shown at once; onResume checks again on every
        // return to the front.
        if (!OverlayState.hasOverlayPermission(this)) {
            getPermissionDialog2().show();
        }
        // Fragments are added only on a fresh start; after recreation the fragment manager
        // restores them, so adding them again would duplicate each one. They appear in the
        // container in the order they are added.
        if (bundle == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment_container, new SightManagerFragment(), "sightManagerFragment");
            transaction.add(R.id.fragment_container, new OpacityFragment(), "opacityFragment");
            transaction.add(R.id.fragment_container, new ResizerFragment(), "resizerFragment");
            transaction.add(R.id.fragment_container, new RotationFragment(), "rotationFragment");
            // The whitelist fragment and the installed-app list both require API 22 or newer.
            if (Build.VERSION.SDK_INT >= 22) {
                transaction.add(R.id.fragment_container, new WhitelistFragment(), "whitelistFragment");
            }
            transaction.add(R.id.fragment_container, new OffsetFragment(), "offsetFragment");
            transaction.commit();
        }
        if (Build.VERSION.SDK_INT >= 22) {
            // The app list is rebuilt and stored in AppListStore on every onCreate, recreation
            // included.
            AppListStore.setApps(loadInstalledApps());
        }
        TextView textView = (TextView) _$_findCachedViewById(ViewIds.text_appver);
        textView.setText(getString(R.string.version_label, "5.0"));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(2131492864, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.prefs.unregisterListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // No item id is checked, so any item selection toggles the service. The new title names
        // the opposite action: R.string.stop_overlay after a start, the other string resource
        // after a stop.
        Intent intent = new Intent(this, OverlayDrawer.class);
        int titleRes;
        if (OverlayState.isOverlayRunning(this)) {
            stopService(intent);
            titleRes = 2131689589;
        } else {
            startService(intent);
            titleRes = R.string.stop_overlay;
        }
        menuItem.setTitle(getString(titleRes));
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.prefs.unregisterListener(this);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Item 0 is treated as the overlay toggle; its title follows the running state the same
        // way as onOptionsItemSelected, and it is enabled only while overlay permission is
        // granted.
        MenuItem item = menu.getItem(0);
        item.setTitle(
                getString(OverlayState.isOverlayRunning(this) ? R.string.stop_overlay : 2131689589));
        MenuItem item2 = menu.getItem(0);
        item2.setEnabled(OverlayState.hasOverlayPermission(this));
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Invalidating makes onPrepareOptionsMenu re-read the service state and permission each
        // time the activity comes back, for example after leaving for the permission screen.
        invalidateOptionsMenu();
        if (!OverlayState.hasOverlayPermission(this)) {
            getPermissionDialog2().show();
        }
        // Registered here and removed in onPause and onDestroy, so callbacks arrive only while the
        // activity is resumed; onCreate also registers once.
        this.prefs.registerListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
}
