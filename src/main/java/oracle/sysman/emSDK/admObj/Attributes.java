package oracle.sysman.emSDK.admObj;

/**
 * This class represents admin object attributes.  Typically,
 * an admin object stores its attributes in an <code>Attributes</code>
 * object.  You can subclass this class and add whatever instance
 * variables you desire to hold the attributes of an admin object.
 *
 */
public class Attributes extends BaseAttributes
{
    /**
     * Subclasses add fields alongside name. Copying relies on clone, so mutable fields are shared
     * unless clone is overridden.
     */
    public String name = null;
}
