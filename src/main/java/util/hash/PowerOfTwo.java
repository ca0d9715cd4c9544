package util.hash;

public final class PowerOfTwo {

  /** Returns the smallest power of two that is >= i. */
  public static int tableSizeFor(int i) {

    // For example, 16 gives 16 and 17 gives 32; 0 and 1 both give 1.
    return 1 << (32 - Integer.numberOfLeadingZeros(i - 1));
  }
}
