// Stand-in for the library's array map under its renamed package: the androidx collection ArrayMap.
package maps;

public class ArrayMap<K, V> extends androidx.collection.ArrayMap<K, V> {
}
