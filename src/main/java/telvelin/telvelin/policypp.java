/*
 * Screen that shows the policypp layout and whose one button opens Slideer.
 */
package telvelin.telvelin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class policypp extends AppCompatActivity {

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.policypp);

        findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish is not called, so policypp stays on the back stack and Back from Slideer
                // returns here.
                startActivity(new Intent(policypp.this, Slideer.class));
            }
        });
    }
}
