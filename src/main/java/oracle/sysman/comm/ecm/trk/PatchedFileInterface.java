package oracle.sysman.comm.ecm.trk;

/** A file of an Oracle home that patches change. */
public interface PatchedFileInterface
{
    /**
     * The name that a home's getFile looks this file up by.
     */
    public String getFileName();
}
