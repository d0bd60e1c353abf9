/*
 * Pairs a target's index with its permission value as two shorts, an IDL struct that
 * VdnTargetPermsHelper marshals in field order.
 */
package oracle.sysman.vdn;

import org.omg.CORBA.portable.IDLEntity;

public final class VdnTargetPerms implements IDLEntity
{
        /** index of the target */
        public short targetIndex = 0;
        /** permissions of the target */
        public short permissions = 0;

        public VdnTargetPerms() {}
        public VdnTargetPerms(short targetIndex, short permissions) {
                this.targetIndex = targetIndex;
                this.permissions = permissions;
        }
}
