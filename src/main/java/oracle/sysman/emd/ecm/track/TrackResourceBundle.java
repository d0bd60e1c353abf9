/*
 * Maps each message key to its English text through the standard ListResourceBundle lookup.
 * ResourceBundle.getString with one of the keys below returns its text, and an unknown key throws
 * MissingResourceException.
 */
package oracle.sysman.emd.ecm.track;

import java.util.ListResourceBundle;

/**
 * Messages of the agent's snapshot collection (SnapshotFactory.getTrkMsgBundle): the inventory
 * collection errors and the names given to the inventory's own home ("home zero"). Texts that
 * end in ": " are followed by the cause's message.
 */
public class TrackResourceBundle extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this once to build its lookup table from the returned pairs, each a
   * key followed by its text.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself, not a copy.
    return contents;
  }

  /**
   * Neither a key nor a text may be null, since ListResourceBundle throws NullPointerException on
   * a null entry while building its table. Texts holding {0} or {1} are patterns whose
   * placeholders the caller fills.
   */
  static final Object contents[][] = {
    { "OUI_CLASSNOTFOUND_EXCEPTION", "Cannot find the installer's classes: " },
    { "OUI_EXCEPTION", "Error reading the installer's inventory: " },
    { "TARGETLOCK_EXCEPTION", "The inventory is locked by another process: " },
    { "IO_EXCEPTION", "The inventory cannot be read: " },
    { "INVALID_INVENTORY", "The inventory is not valid: " },
    { "CONFLICTING_LOCKS_DETECTED", "The inventory changed while it was being read (conflicting locks were detected); the collection will be retried." },
    { "FAILED_INVENTORY_COLLECTION", "Failed to collect the inventory: " },
    { "FAILED_INVENTORY_COLLECTION_WITH_ARG", "Failed to collect the inventory of {0}: " },
    { "DEFAULT", "the default inventory" },
    { "SINGLE_HOME_MAP_FOR_INV_WITH_MULTIPLE_HOMES", "A home mapping without an original home is valid only for an inventory with one home, and {0} has several." },
    { "HOME_ZERO_EXTNAME", "Inventory" },
    { "HOME_ZERO_LOCATION", "Inventory" },
    { "UNKNOWN_DEPENDEE_EXCEPTION", "Component {0} version {1} depends on a component that is not in the inventory." },
    { "ONE_OFF_EXCEPTION", "A one-off patch applies to something that is neither a component nor a patch." },
    { "ONE_OFF_NOFILE_EXCEPTION", "A one-off patch names a patched file that is not in the inventory." },
    { "ONE_OFF_NOPARENTFILE_EXCEPTION", "A one-off patch names a patched file whose archive is not in the inventory." },
    { "ONEOFFMINING_EXCEPTION", "Failed to read the one-off patches: " },
  };
}
