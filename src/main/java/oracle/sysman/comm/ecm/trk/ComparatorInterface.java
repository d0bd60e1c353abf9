package oracle.sysman.comm.ecm.trk;

/**
 * An object of the tracked configuration that the comparison orders and matches by its key (the
 * mode chooses which parts make the key).
 */
public interface ComparatorInterface extends ObjectDescriptionBuilderInterface
{
    /**
     * Two objects match in the comparison when their keys under one mode are equal.
     */
    public String compareKey(int mode);
}
