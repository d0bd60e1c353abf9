/*
 * Declares reading and setting the schedule's enabled flag and listing, adding, removing or
 * replacing its jobs; the implementation here requires jobs initialized first and edits only its
 * current in-memory copy.
 */
package oracle.sysman.vbo.vboi;

import oracle.sysman.vbo.VboDBObjectOperations;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vboi.VboiResourcePlanSchedulePackage.VboiResourcePlanJob;

public interface VboiResourcePlanScheduleOperations extends VboDBObjectOperations {

	boolean isEnabled() throws VboInsufficientInitException;
	
	void enable(boolean bEnable) throws VboInsufficientInitException;
	
	VboiResourcePlanJob[] getJobs() throws VboInsufficientInitException;
	
	void addJob(VboiResourcePlanJob job) throws VboInsufficientInitException;
	
	/**
	 * In the implementation, a job is found by jobNumber; only the first match is removed or
	 * replaced, and nothing happens when none matches.
	 */
	void removeJob(VboiResourcePlanJob job) throws VboInsufficientInitException;

	void changeJob(VboiResourcePlanJob job) throws VboInsufficientInitException;
}
