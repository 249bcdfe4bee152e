/*
 * Creates, by reflection, an instance of a type argument declared on a class's generic superclass,
 * using that type's no-argument constructor.
 */
package com.lib.core.utils;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Description : 泛型工具,按父类的泛型参数创建对象
 */
public class GenericUtils {

    /**
     * 创建owner父类第index个泛型参数的实例(无参构造)。
     * Returns null when the class gives no concrete type argument or it cannot be created.
     */
    public static Object newGenericInstance(Object owner, int index) {
        // Climbs until the first class whose superclass is parameterized, and that class alone
        // decides the result, e.g. for class A extends Base<X, Y> index 1 gives a new Y.
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            Type superType = c.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) superType).getActualTypeArguments();
                // An index past the arguments, or an argument that is a type variable or
                // parameterized type rather than a plain Class, ends the search with null.
                if (index >= args.length || !(args[index] instanceof Class)) {
                    return null;
                }
                try {
                    Constructor<?> constructor = ((Class<?>) args[index]).getDeclaredConstructor();
                    // Private constructors are allowed; any failure while creating the instance is
                    // printed and yields null.
                    constructor.setAccessible(true);
                    return constructor.newInstance();
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }
        }
        return null;
    }
}
