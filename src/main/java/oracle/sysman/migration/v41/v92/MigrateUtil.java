package oracle.sysman.migration.v41.v92;

import java.util.Vector;

import oracle.sysman.util.crypt.Crypt;

/**
 * Helpers of the migration: the mapping between the old and new target type names and their
 * one-character codes, the parts of an old TNS address, and the decryption of the passwords and
 * preferred credentials that the source repository stores encrypted (DES, util.crypt.Crypt, keyed
 * by the source repository's owner).
 */
class MigrateUtil implements Constants {

    /**
     * The code (H, D, L or G) of an old or new type name; 0 for any other name.
     */
    static char getCharFromStringType(String type) {
        // The old and new names of one kind give the same code, so a name from either repository
        // maps to it. Groups have only a new name.
        if (OLD_HOST_TYPE.equals(type) || NEW_HOST_TYPE.equals(type)) {
            return TMP_HOST_TYPE;
        } else if (OLD_DB_TYPE.equals(type) || NEW_DB_TYPE.equals(type)) {
            return TMP_DB_TYPE;
        } else if (OLD_LSNR_TYPE.equals(type) || NEW_LSNR_TYPE.equals(type)) {
            return TMP_LSNR_TYPE;
        } else if (NEW_GROUP_TYPE.equals(type)) {
            return TMP_GROUP_TYPE;
        }
        // This is the char with value zero, not the digit '0'.
        return 0;
    }

    /**
     * The destination's type name of a code; null for an unknown code.
     */
    static String getNewTypeFromChar(char type) {
        switch (type) {
            case TMP_HOST_TYPE:  return NEW_HOST_TYPE;
            case TMP_DB_TYPE:    return NEW_DB_TYPE;
            case TMP_LSNR_TYPE:  return NEW_LSNR_TYPE;
            case TMP_GROUP_TYPE: return NEW_GROUP_TYPE;
            // Every code getCharFromStringType returns maps back here, so an old name comes back
            // as the new name of its kind.
            default:             return null;
        }
    }

    /**
     * The HOST, PORT and SID values of a TNS address such as
     * (DESCRIPTION=(ADDRESS=(PROTOCOL=TCP)(HOST=h)(PORT=1521))(CONNECT_DATA=(SID=orcl))),
     * in that order; a part that is not there is null.
     */
    static String[] getTnsaddrPropArray(String tnsaddr) {
        return new String[] { getTnsValue(tnsaddr, "HOST"),
                              getTnsValue(tnsaddr, "PORT"),
                              getTnsValue(tnsaddr, "SID") };
    }

    private static String getTnsValue(String tnsaddr, String name) {
        if (tnsaddr == null) {
            return null;
        }
        // The search runs on an upper-case copy so names match in any case. Values are cut from
        // the original string and keep their case.
        String upper = tnsaddr.toUpperCase();
        int from = 0;
        // A match counts only as "(NAME=", with whitespace allowed around it, so HOST inside
        // SOURCE_HOST is skipped.
        while ((from = upper.indexOf(name, from)) >= 0) {
            int open = from - 1;
            while (open >= 0 && Character.isWhitespace(upper.charAt(open))) {
                open--;
            }
            int eq = from + name.length();
            while (eq < upper.length() && Character.isWhitespace(upper.charAt(eq))) {
                eq++;
            }
            from += name.length();
            if (open < 0 || upper.charAt(open) != '(' || eq >= upper.length() || upper.charAt(eq) != '=') {
                continue;
            }
            int close = upper.indexOf(')', eq);
            if (close < 0) {
                // A value with no closing parenthesis ends the search with null.
                return null;
            }
            // The value runs up to the first ')' and is trimmed: "(PORT= 1521 )" gives "1521".
            return tnsaddr.substring(eq + 1, close).trim();
        }
        return null;
    }

    /**
     * The clear password of an administrator of the source repository.
     *
     * @param reposOwner the source repository's owner, upper case: the key
     * @param userName   the administrator
     * @param rawPassword the stored password
     */
    String decryptPassword(String reposOwner, String userName, byte[] rawPassword) throws Exception {
        if (rawPassword == null) {
            // A missing password is an error, unlike missing credentials, which give an empty
            // array.
            throw new Exception("No password stored for administrator " + userName);
        }
        return new String(decrypt(reposOwner, rawPassword));
    }

    /**
     * The fields of a stored preferred credential, in order: user name and password for a host;
     * user name, password and role for a database; the password for a listener. In the clear text
     * each field ends with a NUL character.
     */
    String[] decryptCredentials(String reposOwner, byte[] rawCreds) throws Exception {
        if (rawCreds == null) {
            return new String[0];
        }
        String clear = new String(decrypt(reposOwner, rawCreds));
        Vector fields = new Vector();
        int start = 0;
        int end;
        // Splits at each NUL: "scott\0tiger\0" gives {"scott", "tiger"}. Two NULs in a row give an
        // empty field, and text after the last NUL is kept as a field.
        while ((end = clear.indexOf('\0', start)) >= 0) {
            fields.addElement(clear.substring(start, end));
            start = end + 1;
        }
        if (start < clear.length()) {
            fields.addElement(clear.substring(start));
        }
        String[] result = new String[fields.size()];
        fields.copyInto(result);
        return result;
    }

    private byte[] decrypt(String reposOwner, byte[] raw) {
        Crypt crypt = new Crypt();
        try {
            // The key is the bytes of the owner name in the platform charset; Crypt is closed even
            // when decryption throws.
            return crypt.decryptAsByteArray(raw, reposOwner.getBytes());
        } finally {
            crypt.close();
        }
    }
}
