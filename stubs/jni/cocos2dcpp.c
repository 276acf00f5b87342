/* Stand-in for the game's C++ library (libcocos2dcpp.so), which is not rebuilt here:
   the native methods the Java side calls log what the game was told through android.util.Log. */
#include <jni.h>
#include <stdio.h>

static void logd(JNIEnv *env, const char *msg) {
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID d = (*env)->GetStaticMethodID(env, log, "d", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, d, (*env)->NewStringUTF(env, "cocos2dcpp"), (*env)->NewStringUTF(env, msg));
}

JNIEXPORT void JNICALL Java_com_brivonex_BillingControl_reponseBuyResult(JNIEnv *env, jclass cls, jstring key, jboolean success) {
	char msg[256];
	const char *k = (*env)->GetStringUTFChars(env, key, NULL);
	snprintf(msg, sizeof msg, "reponseBuyResult %s %s", k, success ? "true" : "false");
	(*env)->ReleaseStringUTFChars(env, key, k);
	logd(env, msg);
}

JNIEXPORT void JNICALL Java_com_brivonex_FacebookControl_shareBonus(JNIEnv *env, jclass cls, jint num) {
	char msg[64];
	snprintf(msg, sizeof msg, "shareBonus %d", (int) num);
	logd(env, msg);
}
