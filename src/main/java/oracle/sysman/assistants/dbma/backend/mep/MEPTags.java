package oracle.sysman.assistants.dbma.backend.mep;

/**
 * The units of the sizes in the upgrade information file: a unit attribute (B, K, M, G) becomes
 * the internal unit (1 bytes, 2 kilobytes, 4 megabytes, 8 gigabytes), and applyUnit gives a value
 * of a unit in bytes.
 */
public class MEPTags
{
  public static final short UNIT_BYTES = 1;
  public static final short UNIT_KB = 2;
  public static final short UNIT_MB = 4;
  public static final short UNIT_GB = 8;

  /**
   * The internal unit of a unit attribute; bytes for a unit not known.
   */
  public static short getInternalUnit(String unit)
  {
    if (unit == null)
      return UNIT_BYTES;
    // Only the first letter counts, after trimming and in any case: "KB", " k" and "Mega" are
    // known, while "", "T" and "bytes" give bytes.
    String u = unit.trim().toUpperCase();
    if (u.startsWith("K"))
      return UNIT_KB;
    if (u.startsWith("M"))
      return UNIT_MB;
    if (u.startsWith("G"))
      return UNIT_GB;
    return UNIT_BYTES;
  }

  /**
   * The value, given in the unit, in bytes.
   */
  public static long applyUnit(long value, short unit)
  {
    switch (unit)
    {
      case UNIT_KB:
        return value * 1024L;
      case UNIT_MB:
        // Example: 3 in UNIT_MB is 3 * 1024 * 1024 = 3145728 bytes. No range check is made, so a
        // product past Long.MAX_VALUE wraps.
        return value * 1024L * 1024L;
      case UNIT_GB:
        return value * 1024L * 1024L * 1024L;
      default:
        return value;
    }
  }
}
