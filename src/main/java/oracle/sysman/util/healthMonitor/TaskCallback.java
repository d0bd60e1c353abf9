package oracle.sysman.util.healthMonitor;

/**
 * Callback interface pinged by health monitor when the
 * task duration window is past ie iterative task fails
 * to ping or the thread simply dies.
 */
public interface TaskCallback 
{
	/**
	 * Invoked by health monitor when task entry is past due.
	 * @return 0 if same duration is to be used after
	 * an advance. Pos value (in seconds) if extended duration is to be 
	 * used. -ve if task unregistered.
	 */
	public int pingPastDue();
}
