package oracle.sysman.comm.ecm.trk;

/** A one-off patch of an Oracle home: the files it changes and the bugs it fixes. */
public interface PatchInterface
{
    public String getId();

    public void addFile(PatchedFileInterface file, String version, String checksum);

    /**
     * Records a bug that the patch fixes in the given component.
     */
    public void addBug(String bugId, InventoryComponentInterface component);
}
