// Stand-in for B4A's runtime: JavaObject, reflective access to any object, class or interface.
package anywheresoftware.b4j.object;

import java.lang.invoke.MethodType;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class JavaObject extends AbsObjectWrapper<Object> {
    /** The visible activity of ba's process if any, else ba's own context (a service). */
    public JavaObject InitializeContext(BA ba) {
        BA a = ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
        setObject(a != null ? a.context : ba.context);
        return this;
    }

    /** A class by name; "a.B.C" also finds the nested class a.B$C. */
    public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
        String n = className;
        while (true) {
            try {
                setObject(Class.forName(n));
                return this;
            } catch (ClassNotFoundException e) {
                int dot = n.lastIndexOf('.');
                if (dot < 0) throw new ClassNotFoundException(className);
                n = n.substring(0, dot) + "$" + n.substring(dot + 1);
            }
        }
    }

    private boolean isStatic() { return getObject() instanceof Class; }
    private Class<?> type() { return isStatic() ? (Class<?>) getObject() : getObject().getClass(); }

    /** Calls the public (also inherited) method that takes these arguments; null means none. */
    public Object RunMethod(String name, Object[] args) throws Exception {
        if (args == null) args = new Object[0];
        for (Method m : type().getMethods()) {
            if (!m.getName().equals(name) || !fits(m.getParameterTypes(), args)) continue;
            if (!Modifier.isPublic(m.getDeclaringClass().getModifiers())) m.setAccessible(true);
            try {
                return m.invoke(isStatic() ? null : getObject(), args);
            } catch (InvocationTargetException e) {
                throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
            }
        }
        throw new NoSuchMethodException(type().getName() + "." + name + " with " + args.length + " matching arguments");
    }

    private static boolean fits(Class<?>[] params, Object[] args) {
        if (params.length != args.length) return false;
        for (int i = 0; i < args.length; i++) {
            Class<?> p = params[i].isPrimitive() ? MethodType.methodType(params[i]).wrap().returnType() : params[i];
            if (args[i] == null ? params[i].isPrimitive() : !p.isInstance(args[i])) return false;
        }
        return true;
    }

    public JavaObject RunMethodJO(String name, Object[] args) throws Exception { return wrap(RunMethod(name, args)); }

    public Object GetField(String name) throws Exception { return type().getField(name).get(isStatic() ? null : getObject()); }

    public JavaObject GetFieldJO(String name) throws Exception { return wrap(GetField(name)); }

    private static JavaObject wrap(Object o) {
        JavaObject jo = new JavaObject();
        jo.setObject(o);
        return jo;
    }

    /**
     * An implementation of the interface whose every call raises <prefix>_event(method name, args)
     * on ba and returns the sub's value, or defaultValue when it gives none. A void call that comes
     * while the module is paused is held back until it resumes.
     */
    public Object CreateEvent(final BA ba, String interfaceName, String prefix, final Object defaultValue) throws ClassNotFoundException {
        final String event = prefix.toLowerCase(BA.cul) + "_event";
        Class<?> c = Class.forName(interfaceName);
        return Proxy.newProxyInstance(c.getClassLoader(), new Class<?>[] {c}, (proxy, m, args) -> {
            if (m.getDeclaringClass() == Object.class) {
                switch (m.getName()) {
                    case "equals": return proxy == args[0];
                    case "hashCode": return System.identityHashCode(proxy);
                    default: return interfaceName + " event " + event;
                }
            }
            if (m.getReturnType() == void.class && ba.isActivityPaused()) {
                ba.raiseEventFromDifferentThread(proxy, null, 0, event, false, new Object[] {m.getName(), args});
                return null;
            }
            Object r = ba.raiseEvent(proxy, event, m.getName(), args);
            return r != null ? r : defaultValue;
        });
    }
}
