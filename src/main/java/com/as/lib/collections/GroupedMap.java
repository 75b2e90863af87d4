package com.as.lib.collections;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

/** A value and a label under each key, kept in the order the keys were first put. */
public class GroupedMap<K, L, V>
{
    private final Map<K, L> labels = new LinkedHashMap<>();
    private final Map<K, V> values = new LinkedHashMap<>();

    public void put(K key, L label, V value)
    {
        labels.put(key, label);
        values.put(key, value);
    }

    public V getValue(K key) { return values.get(key); }

    public L getLabel(K key) { return labels.get(key); }

    public Vector<V> values()
    {
        return new Vector<>(values.values());
    }
}
