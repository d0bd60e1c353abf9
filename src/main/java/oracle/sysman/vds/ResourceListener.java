package oracle.sysman.vds;

/**
 * ResourceListener interface should be implemented by all resource managers interested in recovery in the case of user logout.
 *
 **/
public interface ResourceListener
{

/** Notifies the resource manager if the session associated with the resource has terminated.
 * Called when a timeout (session heartbeat) is detected.
 * @param rid  - the ResourceId that identifes the resource
 * @param obj  - the objects stored in the resource handle at creation time

 * @see ResourceId

 */

public void clientSessionTerminated (ResourceId rid, Object obj);

} /* end interface ResourceListener */
