/*
 * Holds a VdnTarget together with the node name given to the constructor.
 */
package oracle.sysman.vde;

import oracle.sysman.vdn.VdnTarget;

class VdeTarget
{
    VdnTarget target;
    String node;

    public VdeTarget(VdnTarget target, String node) {
        this.target = target;
        this.node = node;
    }
}
