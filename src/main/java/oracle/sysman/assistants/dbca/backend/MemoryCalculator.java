/*
 * Derives memory sizes from a total byte budget after setting aside a fixed 40 MB for processes,
 * and sums sizes back into a total. The two-argument calculateMemory splits the rest between PGA
 * and SGA by database type, enforces SGA and PGA floors, and may cap the SGA at the kernel SHMMAX
 * value. The five-argument form also carves out java and large pools and splits the SGA into
 * shared pool and buffer cache. getTotalMemory and getTotalSGA turn a MemParams back into bytes,
 * filling unset (-1) fields with minimums. main reads a size in megabytes and prints the
 * five-argument result.
 */
package oracle.sysman.assistants.dbca.backend;

import oracle.sysman.assistants.util.OsUtilsBase;

//*****************************************
// Purpose : To calculate memory parameters for different types of database, with 
//			 the db type being one of OLTP, data warehousing or multipurpose
public class MemoryCalculator
{
	public static final int OLTP = 0;
	public static final int MULTIPURPOSE = 1;
	public static final int DATA_WAREHOUSING = 2;
	public static final int MIN_PGA = 16 * 1024 * 1024;
	public static final int MIN_SGA = 160 * 1024 * 1024;
	public static final int MIN_BUFFER_CACHE = 16 * 1024 * 1024;
	public static final int MIN_SHARED_POOL = 80 * 1024 * 1024;
	public static final int MIN_SEED_SHARED_POOL = 40 * 1024 * 1024;
	public static final int MIN_SEED_JAVA_POOL = 20 * 1024 * 1024;
	public static final int MIN_JAVA_POOL = 48 * 1024 * 1024;
	public static final int PROCESS_SIZE = 40 * 1024 * 1024;
	public static MemParams calculateMemory(long availableMemory, int dbType)
	{
		MemParams memoryParams = new MemParams();
		long sga_pga = availableMemory - PROCESS_SIZE;

		// The PGA share by type is one fifth for OLTP, one quarter for multipurpose and 40% for
		// any other code. Example: 400 MB available leaves 360 MB, so OLTP gets a 72 MB PGA and a
		// 288 MB SGA.
		if (dbType == OLTP)
		{
			memoryParams.pga = sga_pga/5;
		}
		else if (dbType == MULTIPURPOSE)
		{
			memoryParams.pga = sga_pga/4;
		}
		else
		{
			memoryParams.pga = sga_pga * 40 / 100;
		}

		memoryParams.sga = sga_pga - memoryParams.pga;
		// A short SGA is raised to 160 MB, with the difference taken from the PGA; the PGA floor
		// below then applies. Example: 200 MB for OLTP gives a 32 MB PGA and a 128 MB SGA, so the
		// PGA drops to 0 and is then set to 16 MB.
		if (memoryParams.sga < MIN_SGA)
		{
			memoryParams.pga = memoryParams.pga - MIN_SGA + memoryParams.sga;
			memoryParams.sga = (long)MIN_SGA;
		}
		else // SGA is greater than the minimum required, now check with shmmax
		{
			Long shmmaxValue = (Long)OsUtilsBase.getOsUtils().getKernelParam(OsUtilsBase.SHMMAX_NAME);
			// When SHMMAX is unknown, the SGA is left as is; memory cut off by the cap is not
			// given to the PGA.
			if ((shmmaxValue != null) && (shmmaxValue < memoryParams.sga))
			{
				memoryParams.sga = shmmaxValue.longValue();
			}
		}
		if (memoryParams.pga < MIN_PGA)
		{
			memoryParams.pga = (long)MIN_PGA;
		}
		return memoryParams;
	}
	public static MemParams calculateMemory(long availableMemory, int dbType, boolean bMTS,
		boolean bSeed, boolean bJVM)
	{
		MemParams memoryParams = new MemParams();
		long TAM = availableMemory - PROCESS_SIZE;
		if (bJVM)
		{
			if (bSeed)
			{
				TAM -= MIN_SEED_JAVA_POOL;
				memoryParams.javaPool = MIN_SEED_JAVA_POOL;
			}
			else 
			{
				TAM -= MIN_JAVA_POOL;
				memoryParams.javaPool = MIN_JAVA_POOL;
			}
		}
		long sga_pga = TAM;
		if (bMTS)
		{
			// The large pool takes a tenth of the remainder but is shrunk so that SGA plus PGA
			// keeps at least 112 MB. Example: a 120 MB remainder gives a 12 MB pool and leaves 108
			// MB, so the pool drops to 8 MB.
			memoryParams.largePool = TAM/10;
			sga_pga = TAM - memoryParams.largePool;
			final long MIN_SGA_PGA = 112 * 1024 * 1024;
			if (sga_pga < MIN_SGA_PGA)
			{
				memoryParams.largePool -= (MIN_SGA_PGA - sga_pga);
			}
			sga_pga = TAM - memoryParams.largePool;
		}
		if (dbType == OLTP)
		{
			memoryParams.pga = sga_pga/5;
		}
		else if (dbType == MULTIPURPOSE)
		{
			memoryParams.pga = sga_pga/4;
		}
		else
		{
			memoryParams.pga = sga_pga * 40 / 100;
		}

		long sga = sga_pga - memoryParams.pga;
		// This local floor is 96 MB (80 MB shared pool plus 16 MB buffer cache), not the
		// class-level MIN_SGA; raising the SGA to it takes the difference from the PGA through the
		// next line.
		final long MIN_SGA = MIN_SHARED_POOL + MIN_BUFFER_CACHE;
		
		if (sga < MIN_SGA)
		{
			sga = MIN_SGA;
		}
		memoryParams.pga = sga_pga - sga;
		
		// Example: 1040 MB with only the large pool, OLTP, leaves 1000 MB, giving a 100 MB large
		// pool, a 180 MB PGA and a 720 MB SGA, which splits into a 180 MB shared pool and a 540 MB
		// buffer cache.
		memoryParams.sharedPool = sga / 4;
		if (memoryParams.sharedPool < MIN_SHARED_POOL)
		{
			memoryParams.sharedPool = MIN_SHARED_POOL;
		}
		memoryParams.bufferCache = sga - memoryParams.sharedPool;
		return memoryParams;
	}
	
	// calculates the total memory from the given mem parameters, using the minimum PGA if it is not set
	public static long getTotalMemory(MemParams memoryParams)
	{
		long total = PROCESS_SIZE;
		total += getTotalSGA(memoryParams);
		if (memoryParams.pga != -1)
		{
			total += memoryParams.pga;
		}
		else
		{
			total += MIN_PGA;
		}
		return total;
	}
	
	// returns sga, and performs calculation from individual params if sga is not specified
	public static long getTotalSGA(MemParams memoryParams)
	{
		long total = 0;
		// First check for the SGA param
		// if it is VALID, then simply return it
		if (memoryParams.sga > 0)
		{
			if (memoryParams.sga != -1)
			{
				total += memoryParams.sga;
			}
			else
			{
				total += MIN_SGA;
			}
		}
		else // SGA is invalid, so check for other params and add them up
		{
			if (memoryParams.sharedPool != -1)
			{
				total += memoryParams.sharedPool;
			}
			else
			{
				total += MIN_SHARED_POOL;
			}
			
			if (memoryParams.bufferCache != -1)
			{
				total += memoryParams.bufferCache;
			}
			else
			{
				total += MIN_BUFFER_CACHE;
			}
			if (memoryParams.largePool != -1)
			{
				total += memoryParams.largePool;
			}
			if (memoryParams.javaPool != -1)
			{
				total += memoryParams.javaPool;
			}
		}
		return total;
	}
	
	public static void main(String[] args)
	{
		if (args.length < 2)
		{
			System.out.println("Format: MemoryCalculator <available memory in MB> <database type: one of OLTP = 0, DATA_WAREHOUSE = 1 , HYBRID = 2>  [<isMTS: true/false> <isSeed: true /false] [<isJVM: true/false>");
			return;
		}
		// PROCESS_SIZE is added back because calculateMemory subtracts it, so the given megabytes
		// are what the pools share.
		long availableMemory = Long.valueOf(args[0]) * 1024 * 1024 + PROCESS_SIZE;
		int dbType = Integer.valueOf(args[1]);
		boolean bMTS = false;
		boolean bSeed = false;
		boolean bJVM = false;
		// Optional arguments that are not given default to false.
		if (args.length > 2)
		{	bMTS = args[2].equalsIgnoreCase("true");
			bSeed = args.length > 3 && args[3].equalsIgnoreCase("true");
			bJVM = args.length > 4 && args[4].equalsIgnoreCase("true");
		}
		MemoryCalculator calc = new MemoryCalculator();
		MemParams params = calc.calculateMemory(availableMemory, dbType, bMTS, bSeed, bJVM);
		if (params == null)
		{
			return;
		}
		System.out.println("Shared Pool=" +	(params.sharedPool / (1024 * 1024)) + " MB" +
						"\nBuffer Cache=" +	(params.bufferCache / (1024 * 1024)) + " MB" +
						"\nPGA=" +				(params.pga / (1024 * 1024)) + " MB");
		// Pools are printed even when unset; -1 divided by a megabyte shows as 0 MB.
		System.out.println("Java Pool=" +	(params.javaPool / (1024 * 1024)) + " MB");
		
		System.out.println("Large Pool=" +	(params.largePool / (1024 * 1024)) + " MB");
	}
}
