// Stand-in for AndroidX's AlertDialog (obfuscated name c_2) and its builder a_2, over the
// framework's android.app.AlertDialog.
package androidx.appcompat.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class c_2 extends AlertDialog {

  c_2(Context context) {
    super(context);
  }

  public static class a_2 {
    private final c_2 dialog;

    public a_2(Context context) {
      dialog = new c_2(context);
    }

    public a_2 setTitle(CharSequence title) {
      dialog.setTitle(title);
      return this;
    }

    /** Message. */
    public a_2 d(CharSequence message) {
      dialog.setMessage(message);
      return this;
    }

    /** Positive button. */
    public a_2 g(CharSequence text, DialogInterface.OnClickListener listener) {
      dialog.setButton(BUTTON_POSITIVE, text, listener);
      return this;
    }

    /** Negative button. */
    public a_2 e(CharSequence text, DialogInterface.OnClickListener listener) {
      dialog.setButton(BUTTON_NEGATIVE, text, listener);
      return this;
    }

    /**
     * Returns the one dialog built in the constructor, while AndroidX's create makes a new dialog
     * on every call.
     */
    public c_2 create() {
      return dialog;
    }
  }
}
