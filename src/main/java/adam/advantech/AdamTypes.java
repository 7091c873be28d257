package adam.advantech;

import net.sf.jni4net.attributes.ClrConstructor;
import net.sf.jni4net.attributes.ClrMethod;
import net.sf.jni4net.attributes.ClrType;
import net.sf.jni4net.inj.IClrProxy;
import net.sf.jni4net.inj.INJEnv;

import system.Type;

@ClrType
public class AdamTypes extends system.Object {
    
    /**
     * Wraps a CLR object that already exists, identified by environment and handle.
     */
    protected AdamTypes(INJEnv __env, long __handle) {
        super(__env, __handle);
    }
    
    private static Type staticType;
    
    @ClrConstructor("()V")
    public AdamTypes() {
        super(null, 0);
        // Binds a newly created CLR object to this proxy.
        __ctorAdamTypes0(this);
    }
    
    @ClrMethod("()V")
    private static native void __ctorAdamTypes0(IClrProxy __this);
    
    public static Type typeof() {
        return staticType;
    }
    
    private static void InitJNI(INJEnv env, Type typeRef) {
        staticType = typeRef;
    }
}
