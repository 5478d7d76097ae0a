/*
 * Stand-in for the class the AndroidX data binding compiler generates (BR, the ids of bindable
 * properties); the binding classes refer only to BR._all, the id that means "every property".
 */
package pl.selvario.mylbpro;

public class BR {
    public static final int _all = 0;
}
