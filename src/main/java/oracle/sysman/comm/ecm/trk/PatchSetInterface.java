package oracle.sysman.comm.ecm.trk;

/** A patch set installed in an Oracle home. */
public interface PatchSetInterface
{
}
