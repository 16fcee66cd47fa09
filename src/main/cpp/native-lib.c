/*
 * native-lib: the library that Utilities.Security loads. The app's real token is hidden and stays
 * unknown, so bakeAtoken() returns a placeholder of the length Security needs (16 characters or
 * more); the encoded ad unit key therefore decrypts to "".
 */
#include <jni.h>

JNIEXPORT jstring JNICALL
Java_com_raltevo_alllanguages_Utilities_Security_bakeAtoken(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, "placeholder-token");
}
