/*
 * A callback that takes one value, returns nothing and may throw checked exceptions.
 */
package app.function;

public interface Consumer<T> {
    void accept(T value) throws Exception;
}
