package oracle.sysman.comm.ecm.trk;

/** A component installed in an Oracle home, the patches on it and the files they changed. */
public interface InventoryComponentInterface
{
    /**
     * The Oracle home that the component is installed in.
     */
    public InventoryContainerInterface getContainer();

    public void addPatch(PatchInterface patch);

    public void addPatchedFile(PatchedFileInterface patchedFile);
}
