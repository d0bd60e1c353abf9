package oracle.sysman.vxx;

/**
 * The built-in column data types by the index the schema objects use for them (NUMBER, the one
 * with a scale, is 2).
 */
public final class VxxDatatypeConstants
{
  public static final int CHAR = 0;
  public static final int VARCHAR2 = 1;
  /**
   * NUMBER is the only type here with a scale.
   */
  public static final int NUMBER = 2;
  public static final int RAW = 3;
  public static final int FLOAT = 4;
  public static final int DATE = 5;
  public static final int TIMESTAMP = 6;
  public static final int TIMESTAMP_TZ = 7;
  public static final int TIMESTAMP_LTZ = 8;
  public static final int INTERVAL_YM = 9;
  public static final int INTERVAL_DS = 10;
  public static final int UROWID = 11;
  public static final int NVARCHAR2_BYTES = 12;
  public static final int LONG = 13;
  public static final int LONG_RAW = 14;
  public static final int NCHAR = 15;
  public static final int NVARCHAR2 = 16;

  /**
   * This is indexed by the constants above, so its order must match them. Both 12 and 16 print as
   * NVARCHAR2.
   */
  private static final String[] NAMES = {
    "CHAR", "VARCHAR2", "NUMBER", "RAW", "FLOAT", "DATE", "TIMESTAMP",
    "TIMESTAMP WITH TIME ZONE", "TIMESTAMP WITH LOCAL TIME ZONE", "INTERVAL YEAR TO MONTH",
    "INTERVAL DAY TO SECOND", "UROWID", "NVARCHAR2", "LONG", "LONG RAW", "NCHAR", "NVARCHAR2"};

  private VxxDatatypeConstants()
  {
  }

  /** The SQL name of the type at index; the index itself when it names no type. */
  public static String typeIndexToName(int index)
  {
    // Any index outside 0..16, negatives included, comes back as its digits, for example 42 gives
    // "42", rather than throwing.
    return index >= 0 && index < NAMES.length ? NAMES[index] : String.valueOf(index);
  }
}
