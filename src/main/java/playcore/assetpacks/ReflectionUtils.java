package playcore.assetpacks;

import java.lang.reflect.Method;

/**
 * Calls a method of three parameters by name on an object, looking through its class and
 * superclasses, private ones included.
 */
final class ReflectionUtils {
    private ReflectionUtils() {
    }

    static <R, A, B, C> R invokeMethod(Object target, String name, Class<R> returnType,
            Class<A> typeA, A a, Class<B> typeB, B b, Class<C> typeC, C c) {
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Method method = type.getDeclaredMethod(name, typeA, typeB, typeC);
                method.setAccessible(true);
                return returnType.cast(method.invoke(target, a, b, c));
            } catch (NoSuchMethodException e) {
                // look in the superclass
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalStateException("No method " + name + " in " + target.getClass());
    }
}
