package b.a.k;

import android.app.Activity;

import b.k.a.i;
import b.k.a.j;

/** Stand-in for the support library's AppCompatActivity. */
public class h extends Activity {
    public i j() {
        return new j(getFragmentManager());
    }
}
