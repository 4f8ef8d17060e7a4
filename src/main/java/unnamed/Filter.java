/*
 * Predicate that returns whether a given object is accepted.
 */
package unnamed;

public interface Filter<T>
{
    boolean accept(T obj);
}
