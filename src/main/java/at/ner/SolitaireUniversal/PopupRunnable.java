/*
 * Shows one dialog on SuperAppActivity from a tag, a title, a body and two button labels, and
 * reports taps back to native code. Tag 150 gives a notification dialog: the cancelButton label
 * opens the app settings on the UI thread, and the otherButton label sends 0 with the tag to
 * nativePushDialogButton. Tag 9876 has one button that only closes the dialog. Any other tag sends
 * 0 for cancelButton and 1 for otherButton, each with the tag, on the GL thread. Tag 100 cannot be
 * cancelled, and no dialog ignores touches outside it.
 */
package at.ner.SolitaireUniversal;

import android.app.Dialog;
import android.util.Log;

import androidx.appcompat.app.c_2;

class PopupRunnable implements Runnable {
  final SuperAppActivity activity;
  final int tag;
  final String head, body, cancelButton, otherButton;
  @Override
  public void run() {
    // No dialog is built if the activity is finishing, since it would have no window to show in.
    if (!activity.isFinishing()) {
      Dialog dialog = null;

      Log.d("DIALOG", "In Show Popup create dialog!!");
      if (tag == 150) {
        // Notification dialog with a button to open the app settings
        dialog = new c_2.a_2(activity).setTitle(head).d(body).
                g(cancelButton, (dialog1, which) -> {
                  Log.d("DIALOG", "noti dialog open app settings");
                  activity.runOnUiThread(
                          new Runnable() {
                            @Override
                            public void run() {
                              activity.openGlobalAppSettings();
                            }
                          });
                }).
                e(otherButton, (dialog1, which) -> {
                  Log.d("DIALOG", "noti popup cancel");
                  activity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                      activity.nativePushDialogButton(0, tag);
                    }
                  });
                }).
                create();
      }
      else if (tag == 9876) {
        // One button only, which closes the dialog without reporting anything to native code.
        dialog = new c_2.a_2(activity).setTitle(head).d(body).
                e(cancelButton, (dialog1, which) -> {
                }).
                create();
      }
      else {
        dialog = new c_2.a_2(activity).setTitle(head).d(body).
                g(cancelButton, (dialog1, which) -> {
                  // Native calls are posted to the GL thread instead of being made on the UI
                  // thread where the tap arrives.
                  activity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                      activity.nativePushDialogButton(0, tag);
                    }
                  });
                }).
                e(otherButton, (dialog1, which) -> {
                  activity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                      // Index 1 marks the otherButton label, so native code can tell which button
                      // was tapped for this tag.
                      activity.nativePushDialogButton(1, tag);
                    }
                  });
                }).
                create();
      }

      if(dialog != null) {
        // Only tag 100 also blocks the back key, so the user must pick a button.
        if (tag == 100) // always show popup
          dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
      }
    }
  }
  /**
   * The tag is kept so each button can report which dialog it belongs to.
   */
  PopupRunnable(SuperAppActivity _activity, int _tag, String _head, String _body, String _cancelButton, String _otherButton) {
    activity = _activity;
    tag = _tag;
    head = _head;
    body = _body;
    cancelButton = _cancelButton;
    otherButton = _otherButton;
  }
}
