/*
 * Adds a suppressed exception to a Throwable through reflection rather than a direct call. A
 * nested holder class looks up Throwable's addSuppressed and getSuppressed once, in its static
 * initializer, the first time addSuppressed reaches it. When no matching addSuppressed is found,
 * the call does nothing. Any failure, including one thrown by the reflective call, is rethrown
 * unchanged through sneakyThrow.
 */
package platform;

import java.lang.reflect.Method;

import jb.f_2;

import kotlin.jvm.internal.Intrinsics;

import xb.b_2;
import xb.c_2;

public abstract class SuppressingThrowable {
    public void addSuppressed(Throwable cause, Throwable exception) {
        try {
            Intrinsics.checkNotNullParameter(cause, "cause");
            Intrinsics.checkNotNullParameter(exception, "exception");
            // Reading this field triggers the holder's one-time static scan of Throwable's
            // methods.
            Method method = SuppressReflection.addSuppressedMethod;
            // Null means the scan found no match, so no suppression is recorded.
            if (method != null) {
                method.invoke(cause, exception);
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns. The throw statement only satisfies the compiler's need
            // for a terminating statement.
            throw sneakyThrow(throwable);
        }
    }

    public c_2 createStrategy() {
        return new b_2();
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast is erased at runtime, so no ClassCastException occurs and the original
        // throwable propagates as is.
        throw (T) throwable;
    }

    private static final class SuppressReflection {
        public static final Method addSuppressedMethod;
        public static final SuppressReflection INSTANCE = new SuppressReflection();
        public static final Method getSuppressedMethod;

        static {
            // getMethods returns public methods, inherited ones included.
            Method[] methods = Throwable.class.getMethods();
            Intrinsics.checkNotNull(methods);
            int length = methods.length;
            int getIndex = 0;
            Method method = null;
            int addIndex = 0;
            while (true) {
                if (addIndex >= length) {
                    // -1 marks "not found", which leads to a null addSuppressedMethod.
                    addIndex = -1;
                    break;
                } else if (Intrinsics.areEqual(methods[addIndex].getName(), "addSuppressed")) {
                    Class[] parameterTypes = methods[addIndex].getParameterTypes();
                    Intrinsics.checkNotNullExpressionValue(parameterTypes, "getParameterTypes(...)");
                    // An addSuppressed candidate is accepted only when f_2.u of its parameter
                    // types equals Throwable.class. Otherwise the scan moves to the next method.
                    if (Intrinsics.areEqual(f_2.u(parameterTypes), Throwable.class)) {
                        break;
                    }
                    addIndex++;
                } else {
                    addIndex++;
                }
            }
            addSuppressedMethod = addIndex >= 0 ? methods[addIndex] : null;
            int length2 = methods.length;
            while (true) {
                if (getIndex >= length2) {
                    break;
                } else if (Intrinsics.areEqual(methods[getIndex].getName(), "getSuppressed")) {
                    // Takes the first method named getSuppressed by name alone, without checking
                    // its parameters.
                    method = methods[getIndex];
                    break;
                } else {
                    getIndex++;
                }
            }
            getSuppressedMethod = method;
        }
    }
}
