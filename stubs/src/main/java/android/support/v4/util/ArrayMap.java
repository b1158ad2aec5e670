// Stand-in for the Android support library's ArrayMap (Google's repository only): SimpleArrayMap
// that is also a java.util.Map.
package android.support.v4.util;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * keySet and values return copies and entries are detached SimpleEntry objects, so changes to them
 * never reach the map, unlike ArrayMap, whose views write through; only the entry iterator's
 * remove changes the map.
 */
public class ArrayMap<K, V> extends SimpleArrayMap<K, V> implements Map<K, V> {

    @Override
    public boolean containsValue(Object value) {
        return values.contains(value);
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> map) {
        for (Map.Entry<? extends K, ? extends V> entry : map.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        return new AbstractSet<Map.Entry<K, V>>() {
            @Override
            public Iterator<Map.Entry<K, V>> iterator() {
                return new Iterator<Map.Entry<K, V>>() {
                    private int index = -1;

                    @Override
                    public boolean hasNext() {
                        return index + 1 < ArrayMap.this.size();
                    }

                    @Override
                    public Map.Entry<K, V> next() {
                        index++;
                        return new AbstractMap.SimpleEntry<>(keyAt(index), valueAt(index));
                    }

                    @Override
                    public void remove() {
                        removeAt(index--);
                    }
                };
            }

            @Override
            public int size() {
                return ArrayMap.this.size();
            }
        };
    }

    @Override
    public Set<K> keySet() {
        return new java.util.LinkedHashSet<>(keys);
    }

    @Override
    public Collection<V> values() {
        return new java.util.ArrayList<>(values);
    }
}
