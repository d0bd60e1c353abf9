package oracle.sysman.comm.ecm.trk;

/**
 * What the views of a snapshot show of it: its target, when it was taken and where it came
 * from (BaseSnapshot's sources).
 */
public interface CommonSnapshotInterface extends TargetInfo
{
    public String getDisplayTargetName();

    /**
     * When the snapshot was taken, given as text.
     */
    public String getTimestamp();

    public int getSource();
}
