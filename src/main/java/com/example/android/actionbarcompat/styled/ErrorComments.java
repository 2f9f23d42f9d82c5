/*
 * Shows the message passed in the launching intent's "Hiba" extra. On the back button, the "Tip"
 * extra decides between ending the app process and returning to MainActivity. Both extras are read
 * in onCreate, so the intent must carry them.
 */
package com.example.android.actionbarcompat.styled;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class ErrorComments extends Activity {
    Button Button_Vissza;
    Button ButtonReg;
    private String sTip;
    private TextView ErrorText;


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.error_comments);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        Button_Vissza = findViewById(R.id.button_Vissza);
        ErrorText = findViewById(R.id.ErrorText);

        //A Üzenetek beolvasása az intent-ból
        Bundle extras = this.getIntent().getExtras();
        ErrorText.setText(extras.getString("Hiba"));
        sTip = extras.getString("Tip");
    }


    public void onClickButton_Vissza(View v) {
        Intent i = new Intent(ErrorComments.this, MainActivity.class);
        // Only the exact value "Kilép" takes the exit path. Any other Tip reopens MainActivity and
        // finishes this screen.
        if (sTip.equals("Kilép")) {
            android.os.Process.killProcess(android.os.Process.myPid());
            super.onDestroy();
        } else {
            startActivity(i);
            finish();
        }

    }

}
