package util.hash;

/**
 * A hash set using open addressing with linear probing.
 */
@SuppressWarnings("unchecked")
public final class OpenHashSet<T> {

  /** The hash table data. */
  T[] table;

  /**
   * The number of elements contained in this set.
   */
  int size;

  /**
   * The next size value at which to resize (capacity * load factor).
   */
  int threshold;

  /**
   * The load factor for the hash table.
   */
  final float loadFactor;

  /**
   * Index mask equal to capacity - 1; hash & mask is a valid slot only because capacity is a power
   * of two.
   */
  int mask;


  /** Constructs an empty hash set with default initial capacity. */
  public OpenHashSet() {

    this(16, 0.75F);
  }

  /** Constructs an empty hash set with the given initial capacity and load factor. */
  public OpenHashSet(int initialCapacity, float loadFactor) {
    // Find a power of 2 >= initialCapacity
    int capacity = PowerOfTwo.tableSizeFor(initialCapacity);

    this.loadFactor = loadFactor;
    mask = capacity - 1;
    // With the defaults this is 16 * 0.75 = 12, so the twelfth add doubles the table to 32.
    threshold = (int) (capacity * loadFactor);

    this.table = (T[]) new Object[capacity];
  }


  /** Applies a supplemental hash function to a given hashCode. */
  static int hash(int x) {
    int h = x;
    // Multiplying and then folding the high half into the low half makes the low bits kept by the
    // mask depend on the whole hashCode.
    h *= 0x9e3779b9;
    h ^= h >>> 16;
    return h; // hash = h & (table.length-1) as spread index
  }


  /**
   * Adds the specified element to this set if it is not already present. If this set already
   * contains the element, the call leaves the set unchanged and returns {@code false}.
   *
   * @param e element to be added to this set
   * @return {@code true} if this set did not already contain the specified element
   */
  public boolean add(T e) {
    T[] tab = table;
    int bitmask = mask;
    // A null element throws NullPointerException here, so the set never holds null and null marks
    // an empty slot.
    int i = hash(e.hashCode()) & bitmask;

    T curr = tab[i];
    if (curr != null) {
      if (curr.equals(e)) {
        return false;
      }
      // Linear probing stops at the first empty slot, and that slot then takes e.
      while ((curr = tab[i = (i + 1) & bitmask]) != null) {
        if (curr.equals(e)) {
          return false;
        }
      }
    }
    tab[i] = e;
    if (++size >= threshold) {
      rehash();
    }
    return true;
  }


  /** Returns the backing table itself, empty slots included. */
  public Object[] toArray() {
    // Writing into the returned array changes this set directly.
    return this.table;
  }

  /**
   * Rehashes the contents of this set into a new array with twice the capacity. This method is
   * called automatically when the number of elements in this set reaches its threshold.
   */
  void rehash() {
    T[] oldTable = this.table;
    int newCapacity = oldTable.length << 1;
    int newBitmask = newCapacity - 1;

    int oldSize = size;
    Object[] newTable = new Object[newCapacity];
    // Scans downward from the end, skipping empty slots, and stops after exactly size elements
    // have been moved.
    for (int j = oldTable.length; oldSize-- != 0;) {
      while (oldTable[--j] == null);
      T k = oldTable[j];
      int i = hash(k.hashCode()) & newBitmask;
      // Elements are already distinct, so finding a free slot is enough and no equals check is
      // needed.
      if (newTable[i] != null) {

        while (newTable[i = (i + 1) & newBitmask] != null);
      }
      newTable[i] = oldTable[j];
    }

    mask = newBitmask;
    threshold = (int) (newCapacity * loadFactor);

    this.table = (T[]) newTable;

  }

  /**
   * Removes the specified element from this set if it is present. Returns {@code true} if this
   * set contained the element.
   *
   * @param e element to be removed from this set, if present
   * @return {@code true} if this set contained the specified element
   */
  public boolean remove(T e) {
    T[] tab = table;
    int bitmask = mask;
    int i = hash(e.hashCode()) & bitmask;

    T target = null;
    if ((target = tab[i]) == null)
      return false;
    if (target.equals(e))
      return backshift(i, tab, bitmask);

    while ((target = tab[i = (i + 1) & bitmask]) != null) {
      if (target.equals(e)) {
        return backshift(i, tab, bitmask);
      }
    }
    return false;
  }


  /**
   * Empties slot i and shifts following entries of the same cluster back so that no probe chain
   * is broken.
   */
  boolean backshift(int i, T[] tab, int mask) {

    // Size drops up front because every path below returns true.
    --size;

    int pos;

    T curr;

    for (;;) {
      pos = i;
      /*
       * walk forward through the cluster looking for an entry that may be moved into the hole
       * at i; reaching an empty slot ends the search
       */
      do {
        if ((curr = tab[pos = (pos + 1) & mask]) == null) {
          tab[i] = null; // clean Up
          return true;
        }
        int slot = hash(curr.hashCode()) & mask;
        // An entry may fill hole i only if i lies cyclically between its home slot and pos. For
        // example, with mask 15, i=14 and pos=1 (wrapped), home 14 moves but home 15 stays.
        if (i <= pos ? (i >= slot || slot > pos) : (i >= slot && slot > pos)) {
          break;
        }
      } while (true);


      tab[i] = curr;
      // The moved entry's old slot becomes the new hole to fill.
      i = pos;
    }

  }
}
