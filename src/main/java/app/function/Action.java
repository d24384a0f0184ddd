/*
 * A callback with no arguments whose run may throw any checked exception.
 */
package app.function;

public interface Action {
    void run() throws Exception;
}
