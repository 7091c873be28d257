package adam.advantech;

import net.sf.jni4net.attributes.ClrConstructor;
import net.sf.jni4net.attributes.ClrMethod;
import net.sf.jni4net.attributes.ClrType;
import net.sf.jni4net.inj.IClrProxy;
import net.sf.jni4net.inj.INJEnv;

import system.Type;

@ClrType
public class AdamFactory extends system.Object {
    
    protected AdamFactory(INJEnv __env, long __handle) {
        super(__env, __handle);
    }
    
    private static Type staticType;
    
    @ClrConstructor("()V")
    public AdamFactory() {
        super(null, 0);
        __ctorAdamFactory0(this);
    }
    
    @ClrMethod("()V")
    private static native void __ctorAdamFactory0(IClrProxy __this);
    
    /**
     * Static native call, so no factory instance is needed, and the result is typed AbsAdam,
     * leaving callers only the base-class methods.
     */
    @ClrMethod("(I)LAdam/Advantech/AbsAdam;")
    public static native AbsAdam Get(int adamType);
    
    public static Type typeof() {
        return staticType;
    }
    
    private static void InitJNI(INJEnv env, Type typeRef) {
        staticType = typeRef;
    }
}
