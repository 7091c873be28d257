package adam.advantech;

import net.sf.jni4net.attributes.ClrConstructor;
import net.sf.jni4net.attributes.ClrMethod;
import net.sf.jni4net.attributes.ClrType;
import net.sf.jni4net.inj.IClrProxy;
import net.sf.jni4net.inj.INJEnv;

import system.Type;

@ClrType
public class AdamDOWDTMask extends system.Object {
    
    protected AdamDOWDTMask(INJEnv __env, long __handle) {
        super(__env, __handle);
    }
    
    private static Type staticType;
    
    @ClrConstructor("()V")
    public AdamDOWDTMask() {
        super(null, 0);
        // Binds a new CLR object to this proxy; until this line the handle passed to super is
        // zero.
        __ctorAdamDOWDTMask0(this);
    }
    
    @ClrMethod("()V")
    private static native void __ctorAdamDOWDTMask0(IClrProxy __this);
    
    @ClrMethod("(Z)V")
    public native void setSuccess(boolean value);
    
    @ClrMethod("()Z")
    public native boolean getSuccess();
    
    @ClrMethod("(Z)V")
    public native void setCommFSV(boolean value);
    
    @ClrMethod("()Z")
    public native boolean getCommFSV();
    
    @ClrMethod("(Z)V")
    public native void setP2PFSV(boolean value);
    
    @ClrMethod("()Z")
    public native boolean getP2PFSV();
    
    @ClrMethod("([Z)V")
    public native void setDOFSVs(boolean[] value);
    
    /**
     * The [Z signature maps a CLR boolean array to boolean[].
     */
    @ClrMethod("()[Z")
    public native boolean[] getDOFSVs();
    
    public static Type typeof() {
        return staticType;
    }
    
    private static void InitJNI(INJEnv env, Type typeRef) {
        staticType = typeRef;
    }
}
