/*
 * Activity with no UI that maps the launching intent's action to a Route, acts on it, and finishes
 * at once in onCreate.
 */
package io.peltelin.noscope.ui;

import io.peltelin.noscope.ui.router.Route;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public final class RouterActivity extends Activity {
	private final void handleIntent(Intent intent) {
		if (intent == null) {
			return;
		}
		String action = intent.getAction();
		if (action != null) {
			Route routeAction = Route.Companion.fromAction(action);
			switch (routeAction) {
				case Home: {
					// Home sends this task back and starts HomeActivity in a new, cleared task.
					moveTaskToBack(true);
					Intent startIntent = new Intent(getApplicationContext(), HomeActivity.class);
					startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
					startActivity(startIntent);
					break;
				}
				default:
					break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		handleIntent(getIntent());
		// Finishes for every outcome, including a null intent, a null action or an unhandled
		// route.
		finish();
	}
}
