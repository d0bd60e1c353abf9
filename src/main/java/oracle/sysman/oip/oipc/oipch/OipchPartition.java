package oracle.sysman.oip.oipc.oipch;

/**
 * A disk partition of the host (see OipchUnixPartition).
 */
public abstract class OipchPartition
{
}
