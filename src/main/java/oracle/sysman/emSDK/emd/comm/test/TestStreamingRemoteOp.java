/*
 * Interactive command-line driver that exercises the remote operations of EMDClient against the
 * agent URL given as the first argument. main sets up log4j, creates the client and sets its root
 * certificate. It then reads one request name from standard input and passes the shared stdin
 * reader, stdout writer and client to the matching send method. Each send method prompts for its
 * values one line at a time in a fixed order, so scripted input must follow that order, and then
 * makes one client call. The synchronous streaming paths read the returned
 * RemoteOperationInputStream to end of stream, print its exit value and close it.
 */
package oracle.sysman.emSDK.emd.comm.test;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.Properties;

import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.RemoteOperationInputStream;
import oracle.sysman.emSDK.emd.comm.RemoteOperationReq;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.PropertyConfigurator;

/**
 *  This class is used for testing the remoteOp capabilities of EMDClient. 
 */
public class TestStreamingRemoteOp
{
	private static final String SYSMAN = "sysman";

	private static final String LOG_LOC_PROP = "LOG_LOCATION";

	/**
	 * This path is appended to the root directory and published as the LOG_LOCATION system
	 * property, so a ${LOG_LOCATION} reference in logging.properties resolves to it.
	 */
	private static final String LOG_LOCATION = File.separator + SYSMAN
			+ File.separator + "log" + File.separator + "testemd.log";

	private static final String LOGGING_PROPERTY = SYSMAN + File.separator
			+ "emd" + File.separator + "logging.properties";

	public static void main(String[] args) throws Exception
	{	
		// The URL argument is required; with no arguments this access throws
		// ArrayIndexOutOfBoundsException before anything else runs.
		String url = args[0];
		
		String emdRoot = "/vobs/emdw";

		if (args.length > 1)
			emdRoot = args[1];

		// The default is looked up even when a third argument replaces it. If emd.properties
		// cannot be read, the stack trace is printed and the location is null.
		String rootCertLoc = getCertLoc(emdRoot);

		if (args.length > 2)
			rootCertLoc = args[2];

		File logConfigFile = new File(emdRoot, LOGGING_PROPERTY);

		if (logConfigFile.exists())
		{
			// This must be set before PropertyConfigurator.configure, because the configuration is
			// read and substituted at that call.
			System.getProperties().put(LOG_LOC_PROP, emdRoot + LOG_LOCATION);

			PropertyConfigurator.configure(logConfigFile.getAbsolutePath());

			System.err
					.println("Property log4j configuration with "
							+ logConfigFile.getAbsolutePath()
							+ ", with LOG_LOCATION : " + emdRoot + LOG_LOCATION);
		}
		else
		{
			BasicConfigurator.configure();
			System.err.println("Basic log4j configuration");
		}

		EMDClient client = EMDClient.createRemoteEMDClient(url);

		client.setCertificate(rootCertLoc);

		BufferedReader stdinReader = new BufferedReader(new InputStreamReader(
				System.in));
		PrintWriter stdoutWriter = new PrintWriter(System.out, true);

		stdoutWriter
				.println("RemoteOp, RemotePut, RemoteGet, RemoteCopy, FileFromRemoteEMD, PipedRemoteOps?");

		// Matching is exact and case-sensitive; an unknown name falls through every branch and
		// main returns without calling the client. At end of input readLine returns null, and
		// equals then throws NullPointerException.
		String requestString = stdinReader.readLine();

		if (requestString.equals("RemoteOp"))
		{
			sendRemoteOp(stdinReader, stdoutWriter, client);
		}
		else if (requestString.equals("RemotePut"))
		{
			sendRemotePut(stdinReader, stdoutWriter, client);
		}
		else if (requestString.equals("RemoteGet"))
		{
			sendRemoteGet(stdinReader, stdoutWriter, client);
		}
		else if (requestString.equals("RemoteCopy"))
		{
			sendRemoteCopy(stdinReader, stdoutWriter, client);
		}
		else if (requestString.equals("FileFromRemoteEMD"))
		{
			sendFileFromRemoteEMD(stdinReader, stdoutWriter, client);
		}
		else if (requestString.equals("PipedRemoteOps"))
		{
			sendPipedRemoteOps(stdinReader, stdoutWriter, client);
		}
	}

	static void sendRemoteOp(BufferedReader stdinReader,
			PrintWriter stdoutWriter, EMDClient client) throws Exception
	{

		stdoutWriter.println("Asynchronous?");
		String asyncString = stdinReader.readLine();
		// Only the exact text "true" enables this; any other answer, including "TRUE", means
		// false.
		boolean async = asyncString.equals("true");

		stdoutWriter.println("Command Channel?");
		String commandString = stdinReader.readLine();
		boolean commandMode = commandString.equals("true");

		stdoutWriter.println("Username?");
		String username = stdinReader.readLine();
		stdoutWriter.println("Password?");
		String password = stdinReader.readLine();
		stdoutWriter.println("Command?");
		String command = stdinReader.readLine();
		stdoutWriter.println("Number of arguments?");
		int argcount = Integer.parseInt(stdinReader.readLine());
		String[] commandArgs = new String[argcount];
		for (int i = 0; i < argcount; ++i)
		{
			stdoutWriter.println("Argument " + i + "?");
			commandArgs[i] = stdinReader.readLine();
		}

		stdoutWriter.println("Input file?");
		String infile = stdinReader.readLine();
		// The input file is opened at once and must exist; an empty path throws
		// FileNotFoundException here.
		FileInputStream fis = new FileInputStream(infile);

		stdoutWriter.println("Output file?");
		String outfile = stdinReader.readLine();
		FileOutputStream fos = null;
		// An empty answer leaves fos null, and the synchronous branch then prints the output
		// instead of writing it to a file.
		if (outfile.length() > 0)
		{
			fos = new FileOutputStream(outfile);
		}
		stdoutWriter.println("Notification ID?");
		int stepid = Integer.parseInt(stdinReader.readLine());

		stdoutWriter.println("MaxOutputLen?");
		int maxOutputLen = Integer.parseInt(stdinReader.readLine());

		RemoteOperationInputStream rois = null;

		// The asynchronous call passes the notification ID and command-channel flag, then reads a
		// single byte and never prints an exit value. The synchronous call below ignores both
		// answers and sends step 0 with command mode false.
		if (async)
		{
			rois = client.remoteOperation(username, password, command,
					commandArgs, fis, false, stepid, commandMode, maxOutputLen);

			rois.read();
		}
		else
		{
			rois = client.remoteOperation(username, password, command,
					commandArgs, fis, true, 0, false, maxOutputLen);

			int nread = 0;
			// Output is read in 1024-byte chunks. Each chunk is decoded with the platform charset
			// and printed with its own newline, so console line breaks also mark chunk boundaries.
			byte[] buf = new byte[1024];

			while ((nread = rois.read(buf)) >= 0)
				if (fos != null)
				{
					fos.write(buf, 0, nread);
				}
				else
				{
					System.out.println(new String(buf, 0, nread));
				}

			// The exit value is read only after the stream reports end of data.
			System.out.println("Exit value = " + rois.getExitVal());
		}

		rois.close();
	}

	static void sendRemotePut(BufferedReader stdinReader,
			PrintWriter stdoutWriter, EMDClient client) throws Exception
	{
		stdoutWriter.println("Username?");
		String username = stdinReader.readLine();
		stdoutWriter.println("Password?");
		String password = stdinReader.readLine();
		stdoutWriter.println("Local file?");
		String localPath = stdinReader.readLine();
		stdoutWriter.println("Remote file?");
		String remotePath = stdinReader.readLine();
		stdoutWriter.println("bufferSize?");
		// This only sizes the read buffer; a negative value throws NegativeArraySizeException when
		// the array is allocated.
		int bufferSize = Integer.parseInt(stdinReader.readLine());

		RemoteOperationInputStream rois = null;

		// The local path goes straight to remotePut, which reads the file itself; the returned
		// stream carries only the remote side's response.
		rois = client.remotePut(username, password, localPath, remotePath);

		int nread = 0;
		byte[] buf = new byte[bufferSize];

		while ((nread = rois.read(buf)) >= 0)
		{
			System.out.println(new String(buf, 0, nread));
		}

		System.out.println("Exit value = " + rois.getExitVal());

		rois.close();
	}

	static void sendRemoteGet(BufferedReader stdinReader,
			PrintWriter stdoutWriter, EMDClient client) throws Exception
	{
		stdoutWriter.println("Username?");
		String username = stdinReader.readLine();
		stdoutWriter.println("Password?");
		String password = stdinReader.readLine();
		stdoutWriter.println("Local file?");
		String localPath = stdinReader.readLine();
		FileOutputStream fos = null;
		// An empty local path means the fetched bytes are printed to the console instead of saved.
		if (localPath.length() > 0)
		{
			fos = new FileOutputStream(localPath);
		}

		stdoutWriter.println("Remote file?");
		String remotePath = stdinReader.readLine();
		stdoutWriter.println("bufferSize?");
		int bufferSize = Integer.parseInt(stdinReader.readLine());

		RemoteOperationInputStream rois = null;

		rois = client.remoteGet(username, password, remotePath);

		int nread = 0;
		byte[] buf = new byte[bufferSize];

		while ((nread = rois.read(buf)) >= 0)
			if (fos != null)
			{
				fos.write(buf, 0, nread);
			}
			else
			{
				System.out.println(new String(buf, 0, nread));
			}

		System.out.println("Exit value = " + rois.getExitVal());

		rois.close();
	}

	static void sendRemoteCopy(BufferedReader stdinReader,
			PrintWriter stdoutWriter, EMDClient client) throws Exception
	{
		stdoutWriter.println("Username?");
		String username = stdinReader.readLine();
		stdoutWriter.println("Password?");
		String password = stdinReader.readLine();
		stdoutWriter.println("Source file?");
		String sourcePath = stdinReader.readLine();
		stdoutWriter.println("Destination file?");
		String destPath = stdinReader.readLine();

		// Nothing from this call is printed, so success shows only as the absence of an exception.
		client.remoteCopy(username, password, sourcePath, destPath);
	}

	static void sendFileFromRemoteEMD(BufferedReader stdinReader,
			PrintWriter stdoutWriter, EMDClient client) throws Exception
	{

		stdoutWriter.println("Destination Username?");
		String destUsername = stdinReader.readLine();
		stdoutWriter.println("Destination Password?");
		String destPassword = stdinReader.readLine();
		stdoutWriter.println("Dest Filepath?");
		String destPath = stdinReader.readLine();

		stdoutWriter.println("Source URL?");
		String sourceURL = stdinReader.readLine();
		stdoutWriter.println("Source Username?");
		String sourceUsername = stdinReader.readLine();
		stdoutWriter.println("Source Password?");
		String sourcePassword = stdinReader.readLine();
		stdoutWriter.println("Source Filepath?");
		String sourcePath = stdinReader.readLine();

		stdoutWriter.println("Notification ID?");
		int stepid = Integer.parseInt(stdinReader.readLine());

		// Asks the client to have the file pulled from the source agent into the destination path;
		// the step ID is the notification ID entered above.
		client.fileFromRemoteEMD(destUsername, destPassword, destPath,
				sourceURL, sourceUsername, sourcePassword, sourcePath, stepid);
	}

	static void sendPipedRemoteOps(BufferedReader stdinReader,
			PrintWriter stdoutWriter, EMDClient client) throws Exception
	{

		stdoutWriter.println("Source URL?");
		String sourceURL = stdinReader.readLine();
		stdoutWriter.println("Source Username?");
		String srcUsername = stdinReader.readLine();
		stdoutWriter.println("Source Password?");
		String srcPassword = stdinReader.readLine();
		stdoutWriter.println("Source Command?");
		String srcCommand = stdinReader.readLine();
		stdoutWriter.println("Source Number of arguments?");
		int srcArgcount = Integer.parseInt(stdinReader.readLine());
		String[] srcCommandArgs = new String[srcArgcount];
		for (int i = 0; i < srcArgcount; ++i)
		{
			stdoutWriter.println("Source Argument " + i + "?");
			srcCommandArgs[i] = stdinReader.readLine();
		}

		// Source and destination requests are built with the same constructor shape, each ending
		// in an empty string.
		RemoteOperationReq srcOp = new RemoteOperationReq(srcUsername,
				srcPassword, srcCommand, srcCommandArgs, "");

		stdoutWriter.println("Destination Username?");
		String destUsername = stdinReader.readLine();
		stdoutWriter.println("Destination Password?");
		String destPassword = stdinReader.readLine();
		stdoutWriter.println("Destination Command?");
		String destCommand = stdinReader.readLine();
		stdoutWriter.println("Destination Number of arguments?");
		int destArgcount = Integer.parseInt(stdinReader.readLine());
		String[] destCommandArgs = new String[destArgcount];
		for (int i = 0; i < destArgcount; ++i)
		{
			stdoutWriter.println("Destination Argument " + i + "?");
			destCommandArgs[i] = stdinReader.readLine();
		}

		RemoteOperationReq destOp = new RemoteOperationReq(destUsername,
				destPassword, destCommand, destCommandArgs, "");

		stdoutWriter.println("Notification ID?");
		int stepid = Integer.parseInt(stdinReader.readLine());

		stdoutWriter.println("MaxOutputLen?");
		int maxOutputLen = Integer.parseInt(stdinReader.readLine());

		// Both requests, the source URL and the limits go in one call, and its result is not
		// examined here.
		client.pipedRemoteOps(sourceURL, srcOp, destOp, stepid, maxOutputLen);
	}

	/**
	 * Loads emd.properties under the root, with the path built using forward slashes. Any failure
	 * is printed and leaves the properties empty, so the method then returns null.
	 */
	private static String getCertLoc(String emdRoot)
	{
		Properties props = new Properties();

		try
		{
			FileInputStream fis = new FileInputStream(emdRoot
					+ "/sysman/config/emd.properties");
			props.load(fis);
			// If load throws, this close is skipped and the stream stays open.
			fis.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return props.getProperty("emdRootCertLoc");
	}
}
