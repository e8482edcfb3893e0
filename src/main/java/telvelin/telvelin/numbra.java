/*
 * Screen that only inflates the numbra layout and adds no listeners or state.
 */
package telvelin.telvelin;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class numbra extends AppCompatActivity {

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.numbra);
    }
}
