package com.cybemex.android.adapter;

/**
 * Hands out view-type ids to subclasses through nextId++. They start at 0, since MultiTypeAdapter
 * takes each type as an index below its type count.
 */
public class IdAllocator {
    protected static int nextId = 0;
}
