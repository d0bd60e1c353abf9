package oracle.sysman.comm.ecm.trk;

/** The target a snapshot is of, by its name and type. */
public interface TargetInfo
{
    public String getTargetName();

    /**
     * Together with the name, this identifies the target.
     */
    public String getTargetType();
}
