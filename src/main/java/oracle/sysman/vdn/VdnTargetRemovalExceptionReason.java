package oracle.sysman.vdn;

import org.omg.CORBA.portable.IDLEntity;

/**
 * One entry per target that could not be removed: why, which target, its type, and its agent
 * status.
 */
public final class VdnTargetRemovalExceptionReason implements IDLEntity
{
        /**
        * defines the reason string for the target removal not able to complete successfully
        */
        public String reason = null;
        /**
        * defines the target for which the removal was not able to complete successfully.
        */
        public String targetName = null;
        public String targetType = null;
        /**
         * Must be non-null when written, since its helper writes it as a nested value.
         */
        public VdnAgentStatus agentStatus = null;

        public VdnTargetRemovalExceptionReason() {}
        public VdnTargetRemovalExceptionReason(String reason, String targetName, String targetType, VdnAgentStatus agentStatus) {
                this.reason = reason;
                this.targetName = targetName;
                this.targetType = targetType;
                this.agentStatus = agentStatus;
        }
}
