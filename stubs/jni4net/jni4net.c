/* Stand-in for jni4net's Windows-only CLR side (jni4net.n and proxygen's proxies of Adam.Advantech):
 * hosts Mono in the JVM and binds the natives of the adam.advantech proxies. */
#include <jni.h>
#include <dlfcn.h>
#include <string.h>
#include <mono/jit/jit.h>
#include <mono/metadata/assembly.h>
#include <mono/metadata/mono-config.h>
#include <mono/metadata/threads.h>

static MonoDomain *domain;
static MonoImage *image;

JNIEXPORT jint JNICALL Java_net_sf_jni4net_Bridge_initDotNet(JNIEnv *e, jclass k)
{
	dlopen("libmonosgen-2.0.so.1", RTLD_NOW | RTLD_GLOBAL); /* libmono-native (sockets) needs it */
	mono_config_parse(NULL);
	return (domain = mono_jit_init("jni4net")) ? 0 : -1;
}

static jmethodID method(JNIEnv *e, jobject o, const char *name, const char *signature)
{
	return (*e)->GetMethodID(e, (*e)->GetObjectClass(e, o), name, signature);
}

JNIEXPORT void JNICALL Java_net_sf_jni4net_Bridge_LoadAndRegisterAssemblyFrom(JNIEnv *e, jclass k, jobject file)
{
	jstring path = (*e)->CallObjectMethod(e, file, method(e, file, "getPath", "()Ljava/lang/String;"));
	const char *s = (*e)->GetStringUTFChars(e, path, NULL);
	mono_thread_attach(domain);
	MonoAssembly *assembly = mono_domain_assembly_open(domain, s);
	if (assembly)
		image = mono_assembly_get_image(assembly);
	else
		(*e)->ThrowNew(e, (*e)->FindClass(e, "java/io/FileNotFoundException"), s);
	(*e)->ReleaseStringUTFChars(e, path, s);
}

JNIEXPORT void JNICALL Java_net_sf_jni4net_Bridge_DisposeClrHandle(JNIEnv *e, jclass k, jlong handle)
{
	mono_gchandle_free(handle);
}

static MonoClass *clr_class(const char *name)
{
	mono_thread_attach(domain);
	return mono_class_from_name(image, "Adam.Advantech", name);
}

/* Calls name of class k or a base on o (NULL: static); a CLR exception is thrown in Java */
static MonoObject *invoke(JNIEnv *e, MonoClass *k, MonoObject *o, const char *name, void **args)
{
	MonoMethod *m = NULL;
	MonoObject *exception = NULL;
	for (; !m; k = mono_class_get_parent(k))
		m = mono_class_get_method_from_name(k, name, -1);
	MonoObject *result = mono_runtime_invoke(m, o, args, &exception);
	if (exception) {
		char *message = mono_string_to_utf8((MonoString *)invoke(e, mono_object_get_class(exception), exception,
			"get_Message", NULL));
		(*e)->ThrowNew(e, (*e)->FindClass(e, "java/lang/RuntimeException"), message);
		mono_free(message);
	}
	return result;
}

static MonoObject *call(JNIEnv *e, jobject proxy, const char *name, void **args)
{
	mono_thread_attach(domain);
	MonoObject *o = mono_gchandle_get_target((*e)->CallLongMethod(e, proxy, method(e, proxy, "getClrHandle", "()J")));
	return invoke(e, mono_object_get_class(o), o, name, args);
}

static jobject to_proxy(JNIEnv *e, MonoObject *o)
{
	char name[128] = "adam/advantech/";
	if (!o)
		return NULL;
	jclass k = (*e)->FindClass(e, strcat(name, mono_class_get_name(mono_object_get_class(o))));
	return (*e)->NewObject(e, k, (*e)->GetMethodID(e, k, "<init>", "(Lnet/sf/jni4net/inj/INJEnv;J)V"),
		NULL, (jlong)mono_gchandle_new(o, 0));
}

#define UNBOX(name, t) static t name(JNIEnv *e, MonoObject *o) { return o ? *(t *)mono_object_unbox(o) : 0; }
UNBOX(to_int, jint)
UNBOX(to_boolean, jboolean)

static jstring to_string(JNIEnv *e, MonoObject *o)
{
	return o ? (*e)->NewString(e, mono_string_chars((MonoString *)o), mono_string_length((MonoString *)o)) : NULL;
}

static MonoString *clr_string(JNIEnv *e, jstring s)
{
	if (!s)
		return NULL;
	MonoString *result = mono_string_new_size(domain, (*e)->GetStringLength(e, s));
	(*e)->GetStringRegion(e, s, 0, mono_string_length(result), mono_string_chars(result));
	return result;
}

static jbooleanArray to_booleans(JNIEnv *e, MonoObject *o)
{
	MonoArray *a = (MonoArray *)o;
	if (!a)
		return NULL;
	jbooleanArray result = (*e)->NewBooleanArray(e, mono_array_length(a));
	(*e)->SetBooleanArrayRegion(e, result, 0, mono_array_length(a), mono_array_addr(a, jboolean, 0));
	return result;
}

static MonoArray *clr_booleans(JNIEnv *e, jbooleanArray a)
{
	if (!a)
		return NULL;
	MonoArray *result = mono_array_new(domain, mono_get_boolean_class(), (*e)->GetArrayLength(e, a));
	(*e)->GetBooleanArrayRegion(e, a, 0, mono_array_length(result), mono_array_addr(result, jboolean, 0));
	return result;
}

#define J(t, c, m, ...) JNIEXPORT t JNICALL Java_adam_advantech_##c##_##m(JNIEnv *e, jobject o, ##__VA_ARGS__)
#define CTOR(c) J(void, c, _1_1ctor##c##0, jobject p) { MonoObject *x = mono_object_new(domain, clr_class(#c)); \
	mono_runtime_object_init(x); \
	(*e)->CallVoidMethod(e, p, method(e, p, "initProxy", "(J)V"), (jlong)mono_gchandle_new(x, 0)); }
#define METHOD(c, m, t, from) J(t, c, m) { return from(e, call(e, o, #m, NULL)); }
#define GET(c, p, t, from) J(t, c, get##p) { return from(e, call(e, o, "get_" #p, NULL)); }
#define PROPERTY(c, p, t, from, to) GET(c, p, t, from) \
	J(void, c, set##p, t v) { void *a[] = {to(e, v)}; call(e, o, "set_" #p, a); }
#define pointer(e, v) &v
#define INT(c, p) PROPERTY(c, p, jint, to_int, pointer)
#define BOOLEAN(c, p) PROPERTY(c, p, jboolean, to_boolean, pointer)
#define BOOLEANS(c, p) PROPERTY(c, p, jbooleanArray, to_booleans, clr_booleans)

CTOR(Adam6250) CTOR(AdamDOWDTMask) CTOR(AdamFactory) CTOR(AdamReadTypes) CTOR(AdamReceiveRecord) CTOR(AdamTypes)
PROPERTY(AbsAdam, IP, jstring, to_string, clr_string)
INT(AbsAdam, Port) INT(AbsAdam, ConnectTimeout) INT(AbsAdam, SendTimeout) INT(AbsAdam, ReceiveTimeout)
INT(AbsAdam, ReadType) GET(AbsAdam, DITotalCount, jint, to_int) GET(AbsAdam, DOTotalCount, jint, to_int)
METHOD(AbsAdam, Connect, jboolean, to_boolean)
METHOD(AbsAdam, Read, jobject, to_proxy)
METHOD(AbsAdam, GetDOWDTMask, jobject, to_proxy)
BOOLEAN(AdamReceiveRecord, DISuccess) BOOLEANS(AdamReceiveRecord, DIs)
BOOLEAN(AdamReceiveRecord, DOSuccess) BOOLEANS(AdamReceiveRecord, DOs)
BOOLEAN(AdamDOWDTMask, Success) BOOLEAN(AdamDOWDTMask, CommFSV) BOOLEAN(AdamDOWDTMask, P2PFSV)
BOOLEANS(AdamDOWDTMask, DOFSVs)

J(void, AbsAdam, Disconnect) { call(e, o, "Disconnect", NULL); }

J(jboolean, AbsAdam, Write, jint channel, jboolean status)
{
	void *a[] = {&channel, &status};
	return to_boolean(e, call(e, o, "Write", a));
}

J(jboolean, AbsAdam, SetDOWDTMask, jboolean comm, jboolean p2p, jbooleanArray dos)
{
	void *a[] = {&comm, &p2p, clr_booleans(e, dos)};
	return to_boolean(e, call(e, o, "SetDOWDTMask", a));
}

J(jobject, AdamFactory, Get, jint type)
{
	void *a[] = {&type};
	return to_proxy(e, invoke(e, clr_class("AdamFactory"), NULL, "Get", a));
}
