// Written in place of the class the app's data-binding build generates: the app's binding variable ids.
package com.solrilin.notetogether;

public class BR {
    /**
     * The only id; DataBinderMapperImpl turns 0 back into _all.
     */
    public static final int _all = 0;
}
