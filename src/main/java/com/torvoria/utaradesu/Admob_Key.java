/*
 * Holds the link list that ActivitySplash fills; it is null until then.
 */
package com.torvoria.utaradesu;

public class Admob_Key {

    public static String qureka_link[];

}
