/*
 * Declares the services a running command can call back into: running commands and moving files
 * through remote agents, writing normal and error output, obtaining database connections, adding
 * job parameters, suspending the job, and reading or replacing the current step's identity and
 * targets. Several operations come in pairs, one taking an explicit Connection and one taking
 * none. The handle methods return int arrays of the same shape as CommandExecutor.executeCommand,
 * so an executor can hand back their result directly from a catch block.
 */
package oracle.sysman.emSDK.job;

import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.sql.Connection;
import java.sql.SQLException;

import javax.servlet.ServletContext;

import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.dtd.Target;

public abstract interface CommandManager
{
	/**
	 * Output type names are shared as constants here; no method in this interface takes an output
	 * type argument.
	 */
	public static final String OUTPUT_TYPE_NORMAL = "normal";
	public static final String OUTPUT_TYPE_COMMAND = "command";

	/**
	 * Returns an int and throws RemoteOperationException and CommException, which
	 * handleRemoteOperationException and handleCommException below turn into the int array status
	 * shape.
	 */
	public abstract int executeRemoteCommand(String paramString1, String[] paramArrayOfString1, String paramString2, String paramString3, String paramString4, String paramString5, String paramString6, String[] paramArrayOfString2)
			throws RemoteOperationException, CommException;

	/**
	 * Unlike executeRemoteCommand this returns nothing and also takes an InputStream, and it may
	 * additionally throw IOException.
	 */
	public abstract void requestRemoteCommand(String paramString1, String[] paramArrayOfString, InputStream paramInputStream, String paramString2, String paramString3, String paramString4, String paramString5, String paramString6)
			throws RemoteOperationException, CommException, IOException;

	/**
	 * Takes the source and target host and directory, credentials for both sides, and transfer,
	 * compression and file type options in a single call.
	 */
	public abstract void requestEMDFileTransfer(String agentHost,String agentSubDirectory,String userName,String password,String targetHost, String targetSubDirectory, String[] environment,String sourceFile,String targetFile,String fileUserName,String transferMode,String agentWorkingDirectory,String[] fileType,String replicateManager,String compressionType)	throws RemoteOperationException, CommException, IOException;
		
	public abstract InputStream getFile(String paramString1, String paramString2, String paramString3, String paramString4, String paramString5)
			throws RemoteOperationException, CommException, IOException;

	/**
	 * The two putFile overloads differ in their source: a sixth String here, or an InputStream
	 * with an explicit long length below.
	 */
	public abstract int putFile(String paramString1, String paramString2, String paramString3, String paramString4, String paramString5, String paramString6)
			throws RemoteOperationException, CommException, IOException;

	public abstract int putFile(String paramString1, String paramString2, InputStream paramInputStream, long paramLong, String paramString3, String paramString4, String paramString5)
			throws RemoteOperationException, CommException, IOException;

	public abstract void writeOutput(String paramString)
			throws SQLException;

	public abstract void writeOutput(Connection paramConnection, String paramString)
			throws SQLException;

	public abstract Connection getConnection()
			throws SQLException;
		
	public abstract Connection getJobOwnerConnection()
			throws SQLException;

	public abstract ServletContext getServletContext();

	/**
	 * Writers are obtained per Connection, and getting one may fail with SQLException as well as
	 * IOException.
	 */
	public abstract Writer getOutputWriter(Connection paramConnection)
			throws IOException, SQLException;

	public abstract Writer getErrorWriter(Connection paramConnection)
			throws IOException, SQLException;

	public abstract int getOutputBufferSize();

	public abstract void addJobParams(Parameter[] paramArrayOfParameter)
			throws SQLException;

	public abstract void addJobParams(Connection paramConnection, Parameter[] paramArrayOfParameter)
			throws SQLException;

	/**
	 * Three overloads: a flag alone, a flag with an int, or a String with two String arrays and an
	 * int.
	 */
	public abstract void suspendJob(boolean paramBoolean)
			throws RemoteOperationException, SQLException;

	public abstract void suspendJob(boolean paramBoolean, int paramInt)
			throws RemoteOperationException, SQLException;

	public abstract void suspendJob(String paramString, String[] paramArrayOfString1, String[] paramArrayOfString2, int paramInt)
			throws RemoteOperationException, SQLException;

	public abstract int getStepId();

	public abstract String getExecutionId();

	public abstract String getJobId();

	public abstract void setStepTargets(Connection paramConnection, Target[] paramArrayOfTarget)
			throws SQLException;

	public abstract void setStepTargets(Target[] paramArrayOfTarget)
			throws SQLException;

	public abstract Target[] getStepTargets();

	/**
	 * Each handler takes one exception type and yields the same int array form that executeCommand
	 * returns.
	 */
	public abstract int[] handleRemoteOperationException(RemoteOperationException paramRemoteOperationException);

	public abstract int[] handleCommException(CommException paramCommException);

	public abstract int[] handleIOException(IOException paramIOException);
}
