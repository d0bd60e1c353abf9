/*
 * Plain holder of memory sizes in bytes; -1 marks a size not set.
 */
package oracle.sysman.assistants.dbca.backend;

public class MemParams
{
	public long sharedPool = -1;
	public long bufferCache = -1;
	public long pga = -1;
	public long largePool = -1;
	public long javaPool = -1;
	public long sga = -1;
}
