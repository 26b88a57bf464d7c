/*
 * Holds only getObject and an empty _process_globals, which main.initializeProcessGlobals still
 * calls.
 */
package online.privavan.app;

/**
 * An earlier login screen that nothing opens any more; only its module name is still referenced.
 */
public class loginactivity {
public static Class<?> getObject() {
    return loginactivity.class;
}
public static String  _process_globals() throws Exception{
return "";
}
}
