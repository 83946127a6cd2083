// Stand-in for AndroidX's AppCompatActivity (obfuscated name d_2), which is not served here.
package androidx.appcompat.app;

import android.app.Activity;

public class d_2 extends Activity {
}
