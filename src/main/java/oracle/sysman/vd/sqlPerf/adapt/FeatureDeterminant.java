package oracle.sysman.vd.sqlPerf.adapt;

import java.math.BigInteger;

/**
 * Helpers for the SQL performance pages.
 */
public class FeatureDeterminant
{
    /**
     * The value of a hexadecimal address (as the database shows a session address) read as a
     * signed 64-bit number, in decimal: "FFFFFFFFFFFFFFFF" gives "-1".
     */
    public static String hexadecimalToSignedDecimal(String hex)
    {
        // Blanks around the text are dropped; a non-hex character throws NumberFormatException,
        // and digits past sixteen keep only the low 64 bits.
        return String.valueOf(new BigInteger(hex.trim(), 16).longValue());
    }
}
