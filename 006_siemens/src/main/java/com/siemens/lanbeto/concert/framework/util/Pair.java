/*
 * Immutable holder of two values of independent types, read back through getLeft and getRight;
 * equals and hashCode are those of Object.
 */
package com.siemens.lanbeto.concert.framework.util;

/**
 * Two values held together, e.g. a context path and its WAR file.
 *
 * @param <L> type of the left value
 * @param <R> type of the right value
 */
public class Pair<L, R>
{
    private final L left;
    private final R right;

    public Pair(L left, R right)
    {
        this.left = left;
        this.right = right;
    }

    public L getLeft()
    {
        return left;
    }

    public R getRight()
    {
        return right;
    }
}
