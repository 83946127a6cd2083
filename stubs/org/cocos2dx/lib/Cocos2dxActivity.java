// Stand-in for the cocos2d-x engine's activity (the engine is not rebuilt here): it loads the
// game's native library (stubs/game.c) and runs a GL thread, whose queue runOnGLThread feeds.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;

public class Cocos2dxActivity extends Activity {
  static {
    System.loadLibrary("game");
  }

  private HandlerThread glThread;
  private Handler glHandler;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    glThread = new HandlerThread("GLThread");
    glThread.start();
    glHandler = new Handler(glThread.getLooper());
  }

  public void runOnGLThread(Runnable runnable) {
    glHandler.post(runnable);
  }

  @Override
  protected void onDestroy() {
    glThread.quitSafely();
    super.onDestroy();
  }
}
