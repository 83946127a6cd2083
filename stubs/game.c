/* Stand-in for the game's native library (the engine is not rebuilt here): each native method of
   SuperAppActivity logs its call and arguments through android.util.Log, tag "game". */
#include <jni.h>
#include <stdio.h>

static void say(JNIEnv *env, const char *message) {
  jclass log = (*env)->FindClass(env, "android/util/Log");
  jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
  (*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "game"),
                              (*env)->NewStringUTF(env, message));
}

JNIEXPORT void JNICALL Java_at_ner_SolitaireUniversal_SuperAppActivity_nativePushDialogButton(
    JNIEnv *env, jobject activity, jint button, jint tag) {
  char message[64];
  snprintf(message, sizeof message, "nativePushDialogButton(%d, %d)", (int) button, (int) tag);
  say(env, message);
}

JNIEXPORT void JNICALL Java_at_ner_SolitaireUniversal_SuperAppActivity_nativeClosePausePopup(
    JNIEnv *env, jobject activity) {
  say(env, "nativeClosePausePopup()");
}

JNIEXPORT void JNICALL Java_at_ner_SolitaireUniversal_SuperAppActivity_nativeCalculateLocalNotifications(
    JNIEnv *env, jobject activity) {
  say(env, "nativeCalculateLocalNotifications()");
}
