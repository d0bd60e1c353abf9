/*
 * Splits a fixed byte budget among the shared pool, buffer cache, PGA and optional java and large
 * pools, or prints a message and returns null when the budget cannot cover the minimums.
 * calculateMemory first reserves every floor, then tops areas up in a fixed order: PGA toward a
 * per-user size, then shared pool, buffer cache, java pool and large pool toward their suggested
 * sizes. The first area that cannot be fully topped up takes all that is left, and the method
 * returns at once. Only when every target is met is the rest split one quarter to the shared pool
 * and three quarters to the buffer cache. main parses command-line arguments, runs the calculation
 * and prints the sizes in whole megabytes.
 */
package oracle.sysman.assistants.dbca.backend;

//*****************************************
// Purpose : To calculate memory parameters for different types of database, with 
//			 the db type being one of OLTP, data warehousing or multipurpose
public class MemParamCalculator
{
	public static final int OLTP = 0;
	public static final int MULTIPURPOSE = 1;
	public static final int DATA_WAREHOUSING = 2;
	
	/**
	 * Per-user PGA in bytes is 768 KB for OLTP, 1 MB for multipurpose and 1.5 MB for data
	 * warehousing; calculateMemory multiplies it by the user count.
	 */
	private static final double OLTP_PGA_MEM_PER_USER = 1024.0 * 768.0;
	private static final double MULTIPURPOSE_PGA_MEM_PER_USER = 1024.0 * 1024.0;
	private static final double DATA_WAREHOUSING_PGA_MEM_PER_USER = 1024.0 * 1536.0;
	
	/**
	 * Split of the memory left after all suggested sizes are met; the two parts sum to 1, though
	 * truncation in the long casts can leave a byte unassigned.
	 */
	private static final double SHARED_POOL_RATIO_PART = (double) 1 / 4;
   	private static final double BUFFER_CACHE_RATIO_PART = (double) 3 / 4;
	
	/**
	 * Floors in bytes that calculateMemory reserves before anything else, and suggested sizes it
	 * tries to reach afterwards; without optional pools the floors total 60 MB, with both pools 81
	 * MB.
	 */
	private static final long SHARED_POOL_MIN = 30 * 1024 * 1024;	
	private static final long SHARED_POOL_SUGG = 50 * 1024 * 1024;	
	private static final long BUFFER_CACHE_MIN = 20 * 1024 * 1024;	
	private static final long BUFFER_CACHE_SUGG = 50 * 1024 * 1024;	
	private static final long PGA_MIN = 10 * 1024 * 1024;	
	private static final long JAVA_POOL_MIN = 20 * 1024 * 1024;	
	private static final long JAVA_POOL_SUGG = 50 * 1024 * 1024;	
	private static final long LARGE_POOL_MIN = 1 * 1024 * 1024;	
	private static final long LARGE_POOL_SUGG = 10 * 1024 * 1024;
	
	public MemParams calculateMemory(int numOfusers, long availableMemory, int dbType, boolean bJavaPoolReqd, boolean bLargePoolReqd)
	{
		long minMem = SHARED_POOL_MIN + PGA_MIN + BUFFER_CACHE_MIN;
		if (bJavaPoolReqd)
		{
			minMem += JAVA_POOL_MIN;
		}
		if (bLargePoolReqd)
		{
			minMem += LARGE_POOL_MIN;
		}
		// The check runs before any allocation, so a null return means nothing was computed;
		// callers must test for null.
		if (availableMemory < minMem)
		{
			System.out.println("Memory given to Oracle <" + availableMemory + "> is less than the minimum required <" +
				minMem + ">");
			return null;
		}
		MemParams memoryParams = new MemParams();
		memoryParams.sharedPool = SHARED_POOL_MIN;
		availableMemory -= SHARED_POOL_MIN;
		
		memoryParams.bufferCache = BUFFER_CACHE_MIN;
		availableMemory -= BUFFER_CACHE_MIN;
		
		memoryParams.pga = PGA_MIN;
		availableMemory -= PGA_MIN;
		
		if (bJavaPoolReqd)
		{
			memoryParams.javaPool = JAVA_POOL_MIN;
			availableMemory -= JAVA_POOL_MIN;
		}
		
		if (bLargePoolReqd)
		{
			memoryParams.largePool = LARGE_POOL_MIN;
			availableMemory -= LARGE_POOL_MIN;
		}
		
		// now put some effort to increase each of the memory parameters up to the sugg value
		// try PGA first
		long suggestedPGA = PGA_MIN;
		// An unrecognised dbType leaves the suggestion at PGA_MIN, so the PGA gets no top-up.
		// Example: 20 OLTP users give 20 * 786432 = 15728640 bytes (15 MB), an extra 5 MB over the
		// floor.
		switch (dbType)
		{
			case OLTP:
				suggestedPGA = (long)(numOfusers * OLTP_PGA_MEM_PER_USER);
				break;
			case MULTIPURPOSE:
				suggestedPGA = (long)(numOfusers * MULTIPURPOSE_PGA_MEM_PER_USER);
				break;
			case DATA_WAREHOUSING:
				suggestedPGA = (long)(numOfusers * DATA_WAREHOUSING_PGA_MEM_PER_USER);
				break;
		}
		if (suggestedPGA > memoryParams.pga)
		{
			long extraPGA = suggestedPGA - memoryParams.pga;
			// When the remaining memory cannot cover the gap, the PGA takes all of it, and every
			// other area stays at its floor, or at -1 for unrequested pools.
			if (availableMemory <= extraPGA)
			{	
				memoryParams.pga += availableMemory;
				return memoryParams;
			}
			else 
			{	
				memoryParams.pga += extraPGA;
				availableMemory -= extraPGA;
			}
		}
		
		// now increase the other ones to the SUGGested ones (if possible) in the following order: 
		// 1. Shared Pool 2. Buffer Cache 3. Java Pool 4. Large Pool
		long extraSharedPool = SHARED_POOL_SUGG - memoryParams.sharedPool;
		// Each top-up below compares with >, so a remainder exactly equal to the gap is handed
		// over whole and the method returns, skipping the final bonus split.
		if (availableMemory > extraSharedPool)
		{	
			memoryParams.sharedPool += extraSharedPool;
			availableMemory -= extraSharedPool;
		}
		else
		{	memoryParams.sharedPool += availableMemory;
			return memoryParams;	
		}
		
		long extraBufferCache = BUFFER_CACHE_SUGG - memoryParams.bufferCache;
		if (availableMemory > extraBufferCache)
		{	memoryParams.bufferCache += extraBufferCache;
			availableMemory -= extraBufferCache;
		}
		else
		{	memoryParams.bufferCache += availableMemory;
			return memoryParams;
		}
		
		// If the java pool was not requested it keeps its -1 default
		// and takes no share of the remaining memory.
		long extraJavaPool = bJavaPoolReqd ? JAVA_POOL_SUGG - memoryParams.javaPool : 0;
		if (availableMemory > extraJavaPool)
		{	memoryParams.javaPool += extraJavaPool;
			availableMemory -= extraJavaPool;
		}
		else
		{	memoryParams.javaPool += availableMemory;
			return memoryParams;
		}
		
		// Same as the java pool: an unrequested large pool keeps -1 and takes no memory
		// here.
		long extraLargePool = bLargePoolReqd ? LARGE_POOL_SUGG - memoryParams.largePool : 0;
		if (availableMemory > extraLargePool)
		{	memoryParams.largePool += extraLargePool;
			availableMemory -= extraLargePool;
		}
		else
		{	memoryParams.largePool += availableMemory;
			return memoryParams;
		}
		
		// now just allocate the remaining memory to the shared pool and the buffer cache
		long bonusSharedPool = (long) (availableMemory * SHARED_POOL_RATIO_PART);
		memoryParams.sharedPool += bonusSharedPool;
		long bonusBufferCache = (long) (availableMemory * BUFFER_CACHE_RATIO_PART);
		memoryParams.bufferCache += bonusBufferCache;
		return memoryParams;
	}
	public static void main(String[] args)
	{
		// Without at least the user count, byte budget and type code, only the usage text is
		// printed.
		if (args.length < 3)
		{
			System.out.println("Format: MemParamCalculator <num of users> <total memory for Oracle> <database type: one of OLTP = 0, DATA_WAREHOUSE = 1 , HYBRID = 2>  [<include java pool: true/false> <include large pool: true /false]");
			System.out.println("For example,\n To calculate memory for 20 users for OLTP database with 200 MB memory for the database, use the following\n" +
				"MemParamCalculator 20 200000000 0");
			System.out.println("To calculate memory for 10 users for HYBRID database with 256 MB memory for the database with java, use the following\n" +
				"MemParamCalculator 10 2560000000 2 true false");
			System.out.println("To calculate memory for 100 users for DATA_WAREHOUSE database with 300 MB memory for the database with java amd MTS, use the following\n" +
				"MemParamCalculator 100 3000000000 1 true true");
			return;
		}
		int numOfusers = Integer.valueOf(args[0]);
		long availableMemory = Long.valueOf(args[1]);
		int dbType = Integer.valueOf(args[2]);
		boolean bJavaPoolReqd = false;
		boolean bLargePoolReqd = false;
		// Pool flags default to false, and any text other than a case-insensitive true also counts
		// as false.
		if (args.length > 3)
		{	bJavaPoolReqd = args[3].equalsIgnoreCase("true");
			bLargePoolReqd = args[4].equalsIgnoreCase("true");
		}
		MemParamCalculator calc = new MemParamCalculator();
		MemParams params = calc.calculateMemory(numOfusers, availableMemory, dbType, bJavaPoolReqd, bLargePoolReqd);
		if (params == null)
		{
			return;
		}
		// Sizes are shown as whole megabytes by integer division, so fractions of a megabyte are
		// dropped.
		System.out.println("Shared Pool=" +	(params.sharedPool / (1024 * 1024)) + " MB" +
						"\nBuffer Cache=" +	(params.bufferCache / (1024 * 1024)) + " MB" +
						"\nPGA=" +				(params.pga / (1024 * 1024)) + " MB");
		// Unrequested pools hold -1 and are not printed.
		if (bJavaPoolReqd)
		{
			System.out.println("Java Pool=" +	(params.javaPool / (1024 * 1024)) + " MB");
		}
		if (bLargePoolReqd)
		{
			System.out.println("Large Pool=" +	(params.largePool / (1024 * 1024)) + " MB");
		}
	}
}
