/*
 * A one-argument function to R whose apply may throw checked exceptions.
 */
package app.function;

public interface Function<T, R> {
    R apply(T value) throws Exception;
}
