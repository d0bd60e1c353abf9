/*
 * Command-line entry point that reads a properties response file and always runs
 * EMCPDeconfig.checkConfig on it. Unless -checkOnly is the third argument, it then runs
 * cleanConfig with the same properties.
 */
package oracle.sysman.emcp.deconfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * Tool to check and clean EM configuration
 * 
 */
public class EMCPDeconfigTool
{
	public static void main(String[] args)
	{
		// Exit code 1 means bad arguments: fewer than two, a first argument other than -respFile
		// in any case, or a path that is not an existing regular file.
		if  (null == args || args.length < 2)
		{
			printUsage();
			System.exit(1);
		}
		
		String respFile = null;
		
		if  ("-respFile".equalsIgnoreCase(args[0]))
		{
			respFile = args[1];
			if  (!new File(respFile).isFile())
			{
				printUsage();
				System.exit(1);
			}				
		}
		else
		{
			printUsage();
			System.exit(1);
		}
		
		boolean checkOnly = false;
		
		if (args.length >= 3 && "-checkOnly".equalsIgnoreCase(args[2]))
			checkOnly = true;
		
		FileInputStream fis = null;
		try
		{
			Properties oraProps = new Properties();
			fis = new FileInputStream(respFile);
			oraProps.load(fis);
			
			new EMCPDeconfig().checkConfig(oraProps);
			
			if  (!checkOnly)
				new EMCPDeconfig().cleanConfig(oraProps);			
		}
		catch  (Exception ex)
		{
			System.out.println("Error reading respFile");
			ex.printStackTrace();
			// Any exception from loading, checking or cleaning ends here with exit code 2, under
			// the same read error message.
			System.exit(2);
		}
		finally
		{
			if  (null != fis)
			{
				try  {fis.close();} catch  (IOException ioe) {}				
			}
		}
	}
	
	/**
	 * Display usage for this tool
	 */
	public static void printUsage()
	{
		System.out.println("Usage:");
		System.out.println("-respFile <respFilePath> [-checkOnly]");
	}
}
