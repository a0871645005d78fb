package app.di;

import app.consent.ui.HomeActivityCallback;

/**
 * Adds HomeActivityCallback to the activity-level contracts; ActivityComponentImpl implements all
 * of them.
 */
public abstract class ActivityComponent implements w5.a_2, z5.a_2.a_3, z5.e_2, c6.a_2, HomeActivityCallback {
}
