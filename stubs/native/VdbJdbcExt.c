/*
 * Stand-in for the database server client's extension library VdbJdbcExt (JNI), the native methods
 * of oracle.sysman.vdb.VdbJdbcExt that the code calls. Each forwards the call, with the VdbJdbcExt
 * object, to the stand-in's Java class oracle.jdbc.driver.InstanceControl (stubs/, beside the
 * driver stand-in), which does the work on the engine; the error it answers is raised through the
 * object's exceptionCallback (it has set errorId and errorMsg). The Maven build (pom.xml) compiles
 * it with gcc into target/native/libVdbJdbcExt.so.
 */
#include <jni.h>
#include <stdarg.h>

#define S "Ljava/lang/String;"
#define STARTUP "(Ljava/lang/Object;" S S S "I" S "ZZI)" S
#define SHUTDOWN "(Ljava/lang/Object;" S S S "II)" S

/* VdbJdbcExt's modes: a startup opens the database, a shutdown is NORMAL, unless asked otherwise */
#define OPEN 0x7
#define NORMAL 0x4

static void forward(JNIEnv *env, jobject self, const char *name, const char *signature, ...)
{
    jclass control = (*env)->FindClass(env, "oracle/jdbc/driver/InstanceControl");
    jmethodID method = control == NULL ? NULL : (*env)->GetStaticMethodID(env, control, name, signature);
    jobject error;
    va_list args;
    if (method == NULL)
        return; /* its NoClassDefFoundError or NoSuchMethodError is thrown */
    va_start(args, signature);
    error = (*env)->CallStaticObjectMethodV(env, control, method, args);
    va_end(args);
    if (error != NULL && !(*env)->ExceptionCheck(env))
    {
        jmethodID callback = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, self), "exceptionCallback", "(" S ")V");
        if (callback != NULL)
            (*env)->CallVoidMethod(env, self, callback, error);
    }
}

JNIEXPORT void JNICALL Java_oracle_sysman_vdb_VdbJdbcExt_startupDB__Ljava_lang_String_2Ljava_lang_String_2Ljava_lang_String_2I(
    JNIEnv *env, jobject self, jstring user, jstring password, jstring service, jint login)
{
    forward(env, self, "startup", STARTUP, self, user, password, service, login, NULL, JNI_FALSE, JNI_FALSE, OPEN);
}

JNIEXPORT void JNICALL Java_oracle_sysman_vdb_VdbJdbcExt_startupDB__Ljava_lang_String_2Ljava_lang_String_2Ljava_lang_String_2ILjava_lang_String_2ZZ(
    JNIEnv *env, jobject self, jstring user, jstring password, jstring service, jint login, jstring pfile,
    jboolean restricted, jboolean force)
{
    forward(env, self, "startup", STARTUP, self, user, password, service, login, pfile, restricted, force, OPEN);
}

JNIEXPORT void JNICALL Java_oracle_sysman_vdb_VdbJdbcExt_startupDB__Ljava_lang_String_2Ljava_lang_String_2Ljava_lang_String_2ILjava_lang_String_2ZZI(
    JNIEnv *env, jobject self, jstring user, jstring password, jstring service, jint login, jstring pfile,
    jboolean restricted, jboolean force, jint mode)
{
    forward(env, self, "startup", STARTUP, self, user, password, service, login, pfile, restricted, force, mode);
}

JNIEXPORT void JNICALL Java_oracle_sysman_vdb_VdbJdbcExt_shutdownDB__Ljava_lang_String_2Ljava_lang_String_2Ljava_lang_String_2I(
    JNIEnv *env, jobject self, jstring user, jstring password, jstring service, jint login)
{
    forward(env, self, "shutdown", SHUTDOWN, self, user, password, service, login, NORMAL);
}

JNIEXPORT void JNICALL Java_oracle_sysman_vdb_VdbJdbcExt_shutdownDB__Ljava_lang_String_2Ljava_lang_String_2Ljava_lang_String_2II(
    JNIEnv *env, jobject self, jstring user, jstring password, jstring service, jint login, jint mode)
{
    forward(env, self, "shutdown", SHUTDOWN, self, user, password, service, login, mode);
}

JNIEXPORT void JNICALL Java_oracle_sysman_vdb_VdbJdbcExt_shutdownDB__Ljava_lang_String_2Ljava_lang_String_2Ljava_lang_String_2III(
    JNIEnv *env, jobject self, jstring user, jstring password, jstring service, jint login, jint mode, jint timeout)
{
    forward(env, self, "shutdown", SHUTDOWN, self, user, password, service, login, mode);
}

JNIEXPORT void JNICALL Java_oracle_sysman_vdb_VdbJdbcExt_getDatabaseDetails(JNIEnv *env, jobject self, jstring service)
{
    forward(env, self, "details", "(Ljava/lang/Object;" S ")" S, self, service);
}

JNIEXPORT void JNICALL Java_oracle_sysman_vdb_VdbJdbcExt_getArchiveDetails__Ljava_lang_String_2Ljava_lang_String_2Ljava_lang_String_2I(
    JNIEnv *env, jobject self, jstring user, jstring password, jstring service, jint login)
{
    forward(env, self, "archive", "(Ljava/lang/Object;" S S S "I)" S, self, user, password, service, login);
}
