package oracle.sysman.eml.chronos.admin;

/**
 * Chronos resource bundle for English locale.
 */

public class ChronosResourceBundle_en extends ChronosResourceBundle {
}
