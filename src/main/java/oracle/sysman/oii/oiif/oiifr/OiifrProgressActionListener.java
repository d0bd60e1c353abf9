package oracle.sysman.oii.oiif.oiifr;

/**
 * Follows the progress of the installer's phases (each phase a number, e.g. 512 for saving the
 * inventory on the cluster).
 */
public interface OiifrProgressActionListener
{
   /**
    * Called with the phase's number as each phase starts and again when it is done.
    */
   public void onStartPhase(int phase);

   public void onDonePhase(int phase);

   public void setStatus(String status);

   public void addPercentage(int percent);
}
