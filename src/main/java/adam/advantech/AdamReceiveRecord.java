package adam.advantech;

import net.sf.jni4net.attributes.ClrConstructor;
import net.sf.jni4net.attributes.ClrMethod;
import net.sf.jni4net.attributes.ClrType;
import net.sf.jni4net.inj.IClrProxy;
import net.sf.jni4net.inj.INJEnv;

import system.Type;

@ClrType
public class AdamReceiveRecord extends system.Object {
    
    protected AdamReceiveRecord(INJEnv __env, long __handle) {
        super(__env, __handle);
    }
    
    private static Type staticType;
    
    @ClrConstructor("()V")
    public AdamReceiveRecord() {
        super(null, 0);
        // Creates a CLR record and binds it to this proxy.
        __ctorAdamReceiveRecord0(this);
    }
    
    @ClrMethod("()V")
    private static native void __ctorAdamReceiveRecord0(IClrProxy __this);
    
    /**
     * Inputs and outputs carry separate success flags, so one record can report its inputs read
     * while its outputs failed, or the reverse.
     */
    @ClrMethod("(Z)V")
    public native void setDISuccess(boolean value);
    
    @ClrMethod("()Z")
    public native boolean getDISuccess();
    
    @ClrMethod("([Z)V")
    public native void setDIs(boolean[] value);
    
    @ClrMethod("()[Z")
    public native boolean[] getDIs();
    
    @ClrMethod("(Z)V")
    public native void setDOSuccess(boolean value);
    
    @ClrMethod("()Z")
    public native boolean getDOSuccess();
    
    @ClrMethod("([Z)V")
    public native void setDOs(boolean[] value);
    
    @ClrMethod("()[Z")
    public native boolean[] getDOs();
    
    public static Type typeof() {
        return staticType;
    }
    
    private static void InitJNI(INJEnv env, Type typeRef) {
        staticType = typeRef;
    }
}
