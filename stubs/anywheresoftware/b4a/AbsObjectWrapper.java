// Stand-in for B4A's runtime: base class of the object wrappers.
package anywheresoftware.b4a;

public class AbsObjectWrapper<T> implements ObjectWrapper<T> {
    private T object;

    /**
     * An empty wrapper gives null here, unlike B4A, which throws because the object is not
     * initialized.
     */
    public T getObject() { return object; }
    public T getObjectOrNull() { return object; }
    public void setObject(T o) { object = o; }
    public boolean IsInitialized() { return object != null; }

    /** Puts o (as it is) into the wrapper w. */
    @SuppressWarnings("unchecked")
    public static ObjectWrapper ConvertToWrapper(ObjectWrapper w, Object o) {
        w.setObject(o);
        return w;
    }
}
