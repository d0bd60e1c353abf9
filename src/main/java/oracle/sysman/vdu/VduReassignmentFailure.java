/*
 * Plain data record for one object whose reassignment failed: the object name, owner, type and
 * failure reason, all held as public strings.
 */
package oracle.sysman.vdu;

import org.omg.CORBA.portable.IDLEntity;

public final class VduReassignmentFailure 
implements IDLEntity {
        public String strObject = null;             /* Object Name */
        public String strOwner = null;             /* Object Owner */
        public String strType = null;             /* Object Type */
        public String strReason = null;             /* Failure Reason */

        /**
         * Leaves all four fields null; the helper's read fills them from the stream.
         */
        public VduReassignmentFailure() {}

        public 				VduReassignmentFailure(String strObject, 
				String strOwner, 
				String strType, 
				String strReason) {
			this.strObject = strObject;
			this.strOwner = strOwner;
			this.strType = strType;
			this.strReason = strReason;
        }
}
