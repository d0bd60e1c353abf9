package oracle.sysman.emSDK.common.target;

import oracle.sysman.vdn.VdnTarget;

/**
 * A managed target: its name and its type (e.g. "oracle_sysman_database").
 * The management server's discovery service (vdn) sends it as a VdnTarget.
 */
public class Target implements java.io.Serializable
{
    public String name;
    public String type;

    public Target(String name, String type)
    {
        this.name = name;
        this.type = type;
    }

    /** The target the discovery service sent; none (null) gives a target with no name and type. */
    public Target(VdnTarget target)
    {
        if (target != null)
        {
            this.name = target.name;
            this.type = target.type;
        }
    }

    /** This target as the discovery service takes it. */
    public VdnTarget toVdn()
    {
        // A Target built from a null VdnTarget is sent with a null name and a null type.
        return new VdnTarget(name, type);
    }

    /**
     * A null array gives null, not an empty array. A null element gives a Target whose name and
     * type are null.
     */
    public static Target[] toVtkArray(VdnTarget[] targets)
    {
        if (targets == null)
            return null;
        Target[] result = new Target[targets.length];
        for (int i = 0; i < targets.length; i++)
            result[i] = new Target(targets[i]);
        return result;
    }

    /**
     * A null array gives null. A null element throws NullPointerException.
     */
    public static VdnTarget[] toVdnArray(Target[] targets)
    {
        if (targets == null)
            return null;
        VdnTarget[] result = new VdnTarget[targets.length];
        for (int i = 0; i < targets.length; i++)
            result[i] = targets[i].toVdn();
        return result;
    }
}
