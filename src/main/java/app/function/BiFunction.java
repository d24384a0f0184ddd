/*
 * A two-argument function returning R whose apply may throw checked exceptions.
 */
package app.function;

public interface BiFunction<T1, T2, R> {
    R apply(T1 t1, T2 t2) throws Exception;
}
