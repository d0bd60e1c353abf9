package oracle.sysman.vde;

/**
 * A diagnostic threshold event: an event whose tests evaluate chart thresholds. Its objects are
 * created without the job and event access check (see VdiMasServerImpl.getObjectForCreate).
 */
public interface VdeDiagEvent extends VdeEvent
{
}
