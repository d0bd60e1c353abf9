package oracle.sysman.emSDK.common.target;

import oracle.sysman.vdn.VdnTargetItem;

/**
 * A target with where it lives: its node, its address (a TNS address for a database) and the
 * user data the discovery keeps with it.
 */
public class TargetInfo extends Target
{
    public String nodeName;
    public String address;
    public String userData;

    public TargetInfo(String name, String type, String nodeName, String address, String userData)
    {
        super(name, type);
        this.nodeName = nodeName;
        this.address = address;
        this.userData = userData;
    }

    /** The target as the discovery service describes it. */
    public TargetInfo(VdnTargetItem item)
    {
        // item must not be null. Unlike Target(VdnTarget), a null item throws NullPointerException
        // here. address comes from TNSAddr.
        this(item.targetName, item.targetType, item.nodeName, item.TNSAddr, item.userData);
    }
}
