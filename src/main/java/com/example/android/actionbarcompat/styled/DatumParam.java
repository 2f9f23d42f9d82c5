/*
 * Shows the date range screen in portrait and stores its two DatePicker views in MainActivity's
 * static dPdatumtol and dPdatumig fields, where other code can reach them.
 */
package com.example.android.actionbarcompat.styled;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

public class DatumParam extends Activity {

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.datum_param);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // These are view references, so they belong to this activity's current layout.
        MainActivity.dPdatumtol = findViewById(R.id.dPdatumtol);
        MainActivity.dPdatumig = findViewById(R.id.dPdatumig);
    }
}
