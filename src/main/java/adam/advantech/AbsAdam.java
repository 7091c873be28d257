/*
 * Proxies a .NET class through jni4net, where each native method is bound to the CLR member whose
 * signature string sits in its ClrMethod annotation. Calls on a Java instance therefore run on the
 * CLR object its handle refers to. Read returns digital input and output states as an
 * AdamReceiveRecord, while Write, SetDOWDTMask and GetDOWDTMask act on the outputs.
 */
package adam.advantech;

import net.sf.jni4net.attributes.ClrMethod;
import net.sf.jni4net.attributes.ClrType;
import net.sf.jni4net.inj.INJEnv;

import system.Type;

@ClrType
public class AbsAdam extends system.Object {
    
    /**
     * Wraps an existing CLR object given by its environment and handle; subclasses pass null and 0
     * here before binding their own object.
     */
    protected AbsAdam(INJEnv __env, long __handle) {
        super(__env, __handle);
    }
    
    /**
     * CLR type descriptor stored by InitJNI; each subclass keeps its own field, so its typeof
     * hides this one rather than overriding it.
     */
    private static Type staticType;
    
    /**
     * Passes a null environment and a zero handle, so this constructor binds no CLR object.
     */
    protected AbsAdam() {
        super(null, 0);
    }
    
    @ClrMethod("(LSystem/String;)V")
    public native void setIP(String value);
    
    @ClrMethod("()LSystem/String;")
    public native String getIP();
    
    @ClrMethod("(I)V")
    public native void setPort(int value);
    
    @ClrMethod("()I")
    public native int getPort();
    
    @ClrMethod("(I)V")
    public native void setConnectTimeout(int value);
    
    @ClrMethod("()I")
    public native int getConnectTimeout();
    
    @ClrMethod("(I)V")
    public native void setSendTimeout(int value);
    
    @ClrMethod("()I")
    public native int getSendTimeout();
    
    @ClrMethod("(I)V")
    public native void setReceiveTimeout(int value);
    
    @ClrMethod("()I")
    public native int getReceiveTimeout();
    
    @ClrMethod("(I)V")
    public native void setReadType(int value);
    
    @ClrMethod("()I")
    public native int getReadType();
    
    @ClrMethod("()I")
    public native int getDITotalCount();
    
    @ClrMethod("()I")
    public native int getDOTotalCount();
    
    @ClrMethod("()Z")
    public native boolean Connect();
    
    @ClrMethod("()V")
    public native void Disconnect();
    
    @ClrMethod("()LAdam/Advantech/AdamReceiveRecord;")
    public native AdamReceiveRecord Read();
    
    @ClrMethod("(IZ)Z")
    public native boolean Write(int channel, boolean status);
    
    @ClrMethod("(ZZ[Z)Z")
    public native boolean SetDOWDTMask(boolean commFSV, boolean p2pFSV, boolean[] doFSVs);
    
    @ClrMethod("()LAdam/Advantech/AdamDOWDTMask;")
    public native AdamDOWDTMask GetDOWDTMask();
    
    public static Type typeof() {
        return staticType;
    }
    
    private static void InitJNI(INJEnv env, Type typeRef) {
        staticType = typeRef;
    }
}
