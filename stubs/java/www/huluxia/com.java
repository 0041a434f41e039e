// Stand-in for an outside call of no known library: LaunchActivity calls www.huluxia.com.huluxia(this),
// which javac reads as class "com" in package "www.huluxia". It does nothing.
package www.huluxia;

import android.app.Activity;

public class com {
    public static void huluxia(Activity activity) {
    }
}
