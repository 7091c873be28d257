package adam.advantech;

import net.sf.jni4net.attributes.ClrConstructor;
import net.sf.jni4net.attributes.ClrMethod;
import net.sf.jni4net.attributes.ClrType;
import net.sf.jni4net.inj.IClrProxy;
import net.sf.jni4net.inj.INJEnv;

import system.Type;

@ClrType
public class Adam6250 extends AbsAdam {
    
    protected Adam6250(INJEnv __env, long __handle) {
        super(__env, __handle);
    }
    
    private static Type staticType;
    
    @ClrConstructor("()V")
    public Adam6250() {
        super(null, 0);
        // The native constructor receives this proxy, so a CLR object is created and tied to it
        // after super left it unbound.
        __ctorAdam62500(this);
    }
    
    @ClrMethod("()V")
    private static native void __ctorAdam62500(IClrProxy __this);
    
    public static Type typeof() {
        return staticType;
    }
    
    private static void InitJNI(INJEnv env, Type typeRef) {
        staticType = typeRef;
    }
}
