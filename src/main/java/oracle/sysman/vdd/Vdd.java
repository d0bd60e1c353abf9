/*
 * Holds shared constants and the two debug switches, and routes trace output through VxxtTRACE.
 * TRACE prints when either flag is set, VERBOSE_TRACE only under VERBOSE_DEBUG, and ERROR always
 * prints.
 */
package oracle.sysman.vdd;

import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class Vdd
{   

    public static String RepConnLost = "Repository_Connection_Lost";
	public static int SCHEDULEJOB = 1;
	public static int EVENTREQUEST = 2;
	public static int NOTIFICATION = 3;
	public static boolean DEBUG = false;
	public static boolean VERBOSE_DEBUG = false;

	public static void TRACE(String s)
	{
		if (DEBUG || VERBOSE_DEBUG) 
				VxxtTRACE.out(s,3);		
	}

	public static void TRACE(Throwable e)
	{
		if (DEBUG || VERBOSE_DEBUG) 
				VxxtTRACE.stackTrace(e);
	}
	
	public static void VERBOSE_TRACE(String s)
	{
		if (VERBOSE_DEBUG) 
			VxxtTRACE.out(s,2);		
	}

	public static void ERROR(String s)
	{
		VxxtTRACE.out("ERROR: " + s, 15);
	}

}
