package oracle.sysman.vdj;

import oracle.sysman.vdn.VdnTarget;

/**
 * Pairs a target with a node name; both references are kept as given, without copying.
 */
class VdjTarget
{
    /*
     * Creates a new instance of VdjTarget class
     */
    public VdjTarget(VdnTarget target, String node)
    {
        this.target = target;
        this.node = node;
    } // constructor

    VdnTarget target;
    String node;
}
