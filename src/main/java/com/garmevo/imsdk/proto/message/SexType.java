/*
 * Maps the sex codes 0, 1 and 2 to enum constants and back, with UNRECOGNIZED standing in for any
 * other number. The value map, the verifier and valueOf all delegate to forNumber, so a new
 * constant needs a case there too.
 */
package com.garmevo.imsdk.proto.message;

import com.google.protobuf.Internal;

/**
 * Protobuf enum {@code SexType}
 */
public enum SexType
    implements Internal.EnumLite {
  /**
   * <pre>
   * 保密
   * </pre>
   *
   * <code>Secrecy = 0;</code>
   */
  Secrecy(0),
  /**
   * <pre>
   * 男
   * </pre>
   *
   * <code>Man = 1;</code>
   */
  Man(1),
  /**
   * <pre>
   * 女
   * </pre>
   *
   * <code>Women = 2;</code>
   */
  Women(2),
  /**
   * Its -1 is never handed out by getNumber; it only marks a number with no matching constant.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <pre>
   * 保密
   * </pre>
   *
   * <code>Secrecy = 0;</code>
   */
  public static final int Secrecy_VALUE = 0;
  /**
   * <pre>
   * 男
   * </pre>
   *
   * <code>Man = 1;</code>
   */
  public static final int Man_VALUE = 1;
  /**
   * <pre>
   * 女
   * </pre>
   *
   * <code>Women = 2;</code>
   */
  public static final int Women_VALUE = 2;


  public final int getNumber() {
    // Throws instead of returning the placeholder -1.
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @Deprecated
  public static SexType valueOf(int value) {
    return forNumber(value);
  }

  public static SexType forNumber(int value) {
    switch (value) {
      case 0: return Secrecy;
      case 1: return Man;
      case 2: return Women;
      // Any number outside 0 to 2 yields null, not UNRECOGNIZED; for example, forNumber(5) returns
      // null, so callers must handle null.
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<SexType>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final Internal.EnumLiteMap<
      SexType> internalValueMap =
        new Internal.EnumLiteMap<SexType>() {
          public SexType findValueByNumber(int number) {
            return SexType.forNumber(number);
          }
        };

  public static Internal.EnumVerifier internalGetVerifier() {
    return SexTypeVerifier.INSTANCE;
  }

  public static final class SexTypeVerifier implements
       Internal.EnumVerifier {
    public static final Internal.EnumVerifier
        INSTANCE = new SexTypeVerifier();
    @Override
    public boolean isInRange(int number) {
      // True exactly when forNumber finds a constant, so 2 passes while -1 fails.
      return SexType.forNumber(number) != null;
    }
  };

  private final int value;

  private SexType(int value) {
    this.value = value;
  }
}
