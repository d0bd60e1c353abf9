package oracle.sysman.emSDK.common.registry;

/**
 * Java mapping of the IDL struct "Entry": one key of a registry and its value.
 * Package : oracle/sysman/emSDK/common/registry
 */
public final class Entry implements org.omg.CORBA.portable.IDLEntity
{
    public String key = null;
    public String val = null;

    /**
     * Leaves key and val null for EntryHelper.read to fill.
     */
    public Entry()
    {
    }

    public Entry(String key, String val)
    {
        this.key = key;
        this.val = val;
    }
}
