package oracle.sysman.vdn;

import org.omg.CORBA.UserException;

/**
 * Thrown when the removal of targets could not complete; carries one
 * reason per affected target.
 *
 */
public final class VdnTargetRemovalException extends UserException
{
        /* instance variables */
        public VdnTargetRemovalExceptionReason[] reasons = null;

        /* constructors */
        public VdnTargetRemovalException () {}
        public VdnTargetRemovalException (VdnTargetRemovalExceptionReason[] reason) {
                this.reasons = reason;
        }
        /**
         * The first string is accepted but not stored; only r is kept.
         */
        public VdnTargetRemovalException(String reason, VdnTargetRemovalExceptionReason[] r) {
                this.reasons = r;
        }
}
