package oracle.sysman.eml.ecm.patch;

import java.sql.SQLException;

/** Signals a uniqueness violation in the patch cache. */
public class PatchCacheUniquenessException extends SQLException {

}
