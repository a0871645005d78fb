/*
 * Opens the Main activity as soon as it is created, then closes itself without showing content of
 * its own.
 */
package me.cyritix.crosshairherofps.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public final class Splash extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Intent mainActivity = new Intent(getApplicationContext(), Main.class);
        startActivity(mainActivity);
        // Finishing removes this activity from the back stack, so pressing Back in Main does not
        // return here.
        finish();
    }
}
