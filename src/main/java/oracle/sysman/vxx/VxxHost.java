package oracle.sysman.vxx;

import oracle.sysman.util.jdk.HostNameResolution;

/**
 * Host names and addresses of this machine and others (canonical names, cached lookups): the
 * management server's name for HostNameResolution.
 */
public class VxxHost extends HostNameResolution
{
}
