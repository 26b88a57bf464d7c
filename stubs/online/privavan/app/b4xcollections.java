// Stand-in for the B4XCollections library module: the app only names its type.
package online.privavan.app;

public class b4xcollections {
public static String  _process_globals() throws Exception{
return "";
}
}
