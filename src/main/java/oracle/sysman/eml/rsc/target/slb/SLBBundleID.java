package oracle.sysman.eml.rsc.target.slb;

/**
 * The type of the load balancer switch bundles (SLBBundle and its translations), whose keys are
 * string literals; the code of this tree reads no member of it.
 */
public interface SLBBundleID
{
}
