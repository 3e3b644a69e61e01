/*
 * Provides the low-level pieces of a compact chained hash table: a bucket table of 1-based entry
 * indices, where 0 means empty, held in the narrowest array type that fits, and a next array whose
 * ints pack a hash prefix in the bits above mask and the following entry's 1-based index in the
 * bits under mask. remove walks one bucket chain with readEntry, and and andNot, then unlinks a
 * match with writeEntry or maskCombine.
 */
package unnamed;

import com.google.common.base.Objects;
import com.google.common.collect.Hashing;

import java.util.Arrays;

/**
 * 紧凑哈希表的底层工具。
 * table 按大小为 byte[]、short[] 或 int[]，其中存放从1开始的条目索引，0 表示空。
 */
public final class CompactTables {

  /** 根据预期条目数返回哈希表大小，至少为 MIN_HASH_TABLE_SIZE */
  public static int tableSize(int expectedSize) {
    // Adding one to the expected size leaves room beyond it, and the floor of 4 applies even for
    // an expected size of 0.
    return Math.max(MIN_HASH_TABLE_SIZE, Hashing.closedTableSize(expectedSize+1, MAX_LOAD_FACTOR));
  }

  private static final double MAX_LOAD_FACTOR = 1.0; //最大load因子
  private static final int MIN_HASH_TABLE_SIZE = 4; //最小hash表
  /**
   *
   * @param mask 表大小，必须是2的幂
   * @return 能容纳该大小索引的最小数组
   */
  public static Object createTable(int mask){

    // Powers of two from 2 through 2^30 pass; 12 fails because its highest one bit is 8.
    if (mask < 2 || (mask > (1 << 30)) || Integer.highestOneBit(mask) != mask) {
      throw new IllegalArgumentException("must be power of 2 between 2^1 and 2^30: " + mask);
    }
    // Up to 256 slots fit unsigned byte indices, and larger powers up to 65536 fit unsigned
    // shorts, so 512 gets a short[].
    if (mask <= (1 << Byte.SIZE)) {
      return new byte[mask];
    } else if (mask <= (1 << Short.SIZE)) {
      return new short[mask];
    } else {
      return new int[mask];
    }
  }

  /** 读取 table 在指定索引处的值（按无符号处理） */
  public static int readEntry(Object table, int index) {
    if (table instanceof byte[]) {
      // Masking undoes sign extension, so a byte written as 200 reads back as 200 rather than -56.
      return ((byte[]) table)[index] & 0xFF;
    } else if (table instanceof short[]) {
      return ((short[]) table)[index] & 0xFFFF;
    } else {
      return ((int[]) table)[index];
    }
  }

  /** 写入 table 在指定索引处的值 */
  public static void writeEntry(Object table, int i, int value) {
    if (table instanceof byte[]) {
      ((byte[]) table)[i] = (byte) value;
    } else if (table instanceof short[]) {
      ((short[]) table)[i] = (short) value;
    } else {
      ((int[]) table)[i] = value;
    }
  }

  public static void clearTable(Object table){
    if (table instanceof byte[]) {
      Arrays.fill((byte[]) table, (byte) 0);
    } else if (table instanceof short[]) {
      Arrays.fill((short[]) table, (short) 0);
    } else {
      Arrays.fill((int[]) table, 0);
    }
  }

  public static int and(int h, int mask) {
    return h & mask;
  }

  public static int andNot(int h, int mask) {
    return h & ~mask;
  }

  /** 用 mask 的低位部分替换 value 中对应的位，保留其余高位 */
  public static int maskCombine(int value, int mask, int suffix) {
    // In remove this keeps the hash-prefix bits of the previous entry and swaps in the new
    // successor index: value 0x2B, replacement 6 and mask 7 give 0x2E.
    return (value & ~suffix) | (mask & suffix);
  }

  /** 根据 mask 计算新的容量：较小时扩大4倍，否则2倍 */
  public static int newCapacity(int mask) {
    // Mask 15 gives 4*16 = 64, and mask 63 gives 2*64 = 128.
    return (mask < 32 ? 4 : 2) * (mask + 1);
  }

  /**
   * 在 key 所在的桶中查找匹配的条目（values 为 null 时只比较 key），
   * 找到后将其从链中摘除并返回其索引；未找到返回 -1。
   */
  public static int remove(Object key, Object value, int mask, Object table,
      int[] next, Object[] keys, Object[] values) {
    int hash = Hashing.smearedHash(key);
    int tableIndex = hash & mask;
    int entryIndex = readEntry(table, tableIndex);
    if (entryIndex == 0) {
      return -1;
    }

    // With mask 7 and hash 0x2D the bucket is 5 and the prefix is 0x28, which must equal the high
    // bits of an entry's next value before keys are compared.
    int hashPrefix = andNot(hash, mask);
    int lastEntryIndex = -1;
    while (true) {
      int currentIndex = entryIndex - 1;
      int currentEntry = next[currentIndex];
      if (andNot(currentEntry, mask) == hashPrefix && Objects.equal(key, keys[currentIndex])
          && (values == null || Objects.equal(value, values[currentIndex]))) {
        // The low bits hold the successor's 1-based index, or 0 at the chain end, so linking it in
        // place of the match splices the match out.
        int newNext = and(currentEntry, mask);
        if (lastEntryIndex == -1) {
          // 位于链表头部
          writeEntry(table, tableIndex, newNext);
        } else {
          next[lastEntryIndex] = maskCombine(next[lastEntryIndex], newNext, mask);
        }
        // The returned index is 0-based, and the caller is left to clear or reuse that slot in
        // keys, values and next.
        return currentIndex;
      }
      int nextIndex = and(currentEntry, mask);
      if (nextIndex == 0) {
        return -1;
      }
      lastEntryIndex = currentIndex;
      entryIndex = nextIndex;
    }
  }

}
