/*
 * Runs commands through the agent that monitors a target, mainly to check credentials on the
 * target's host. The agent URL comes from MGMT_TARGETS by target name and type and is cached in a
 * static table, unless a standalone URL set through setSAEmdUrl overrides it for every target.
 * remoteOp sends the user, password, command, arguments and standard input through EMDClient and
 * turns the failures it catches into a result with exit value -1, so callers test the exit value
 * rather than catch. verifyDBACredentials and verifyOHCredentials pipe a short Perl script to the
 * agent's Perl and count the output OK as success.
 */
package oracle.sysman.eml.creds;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationInputStream;
import oracle.sysman.emSDK.emd.comm.RemoteOperationResult;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

public class RemoteCtrl
{
    /**
     * Maps target type and name to agent URL for the life of the class, with no expiry.
     */
    private static Hashtable      urlHash = new Hashtable();
    /** Callers with no request use the default locale's bundle. */
    private static final ResourceBundle prefBundle = ResourceBundle.getBundle("oracle.sysman.resources.eml.creds.PrefCredsMsg");
    /**
     * When non-null, every lookup skips the repository and cache and uses this URL; it is static,
     * so it applies to all callers in the JVM.
     */
    public static String SA_EMD_URL = null;

    public static void setSAEmdUrl (String val)
    {
        SA_EMD_URL = val;
    }

    public static EMDClient
	createRemoteEMDClient (Connection repconn, String targetname, String targettype)
        throws CredsException, SQLException
    {
        return ( createRemoteEMDClient( repconn, targetname, targettype, prefBundle ) );
    }

    /** As above, its messages from the given bundle (the request's language). */
    private static EMDClient
	createRemoteEMDClient (Connection repconn, String targetname, String targettype, ResourceBundle bundle)
        throws CredsException, SQLException
    {
        if ( SA_EMD_URL != null )
        {
            return ( EMDClient.createRemoteEMDClient (SA_EMD_URL) );
        }
        else if ( targetname == null || targettype == null )
        {
            throw new CredsException( bundle.getString("REMOTE_OP_ERROR") );
        }

        String url;
        // For example, type "host" and name "db1" give the key "host/db1".
        String cacheKey = targettype + "/" + targetname;
        // Dont consult the cache for cluster target of type rac_database. It may happen that targets rac1 and rac2 belong to a cluster named rac but 
        // differnet RAC database targets rac1_rac and rac2_rac. In this case, getEmdURL must come back with proper url everytime! It may  get cached for "rac..!!"
        if ( targettype.equals( "rac_database" ) ||( !( urlHash.containsKey(cacheKey ) )) )
        {
        	url = getEmdURL( repconn, targetname, targettype ) ;
        	// Null when no MGMT_TARGETS row matches or its emd_url is null; nothing is cached in
        	// that case.
        	if ( url == null )
        	{
        	    Object[] args = {targetname, targettype};
                String msg = MessageFormat.format(bundle.getString("NO_EMD_ERROR"), args);
        	    throw new CredsException(msg);
        	}
        	// rac_database URLs are stored too, but the condition above means they are never read
        	// back.
        	urlHash.put ( cacheKey, url );
        }
        else
        {
            url = ( String )urlHash.get( cacheKey );
        }

        return ( EMDClient.createRemoteEMDClient(url) );
    }

    /**
     * Get the emd url for a target from the repository
     */
    public static String
	getEmdURL (Connection conn, String targetName, String targetType)
        throws SQLException
    {
        PreparedStatement stmt = null;
        ResultSet         rs = null;
        // If several rows match, only the first one's URL is used.
        String sql = "SELECT emd_url FROM MGMT_TARGETS WHERE target_name = ? AND target_type = ? ";
        String emd_url = null;
        try
        {
            stmt = conn.prepareStatement(sql);
            stmt.setString(1, targetName);
            stmt.setString(2, targetType);
            rs = stmt.executeQuery();

            if (rs.next())
            {
                emd_url = rs.getString(1);
            }
        }
        finally
        {
            JDBCUtil.close(stmt, rs);
        }
        return (emd_url);
    }

    public static RemoteOperationResult
	remoteOp (Connection repconn, String target, String type, String username,
	          String password, String command, String[] args, String stdin, ResourceBundle bundle)
        throws CredsException, SQLException
    {
        // A null client gives a null result, which both verify methods turn into REMOTE_OP_ERROR.
        EMDClient client = createRemoteEMDClient ( repconn, target, type, bundle );
        if ( client == null )
        {
            return ( null );
        }

        return ( remoteOp( client, username, password, command, args, stdin ) );
    }

    public static boolean
	verifyDBACredentials (OracleConnection repconn, HttpServletRequest request,
			      String target, String type, String[] creds)
        throws SQLException, CredsException
    {
        ResourceBundle reqBundle = NLSUtil.getBundle("oracle.sysman.resources.eml.creds.PrefCredsMsg", request);
        String command = "%perlbin%/perl";
        // The "-" makes Perl read its script from standard input; creds[0] is the user name passed
        // to isDBAMember, and creds needs at least two entries (user, password).
        String args[] = { "-", creds[0] };
        String stdin = "require \"$ENV{EMDROOT}/sysman/admin/scripts/db/db_common.pl\";\n" +
            "$dba = isDBAMember($ARGV[0]);\n" +
            "print $dba;\n" +
            "exit(0);\n";

        RemoteOperationResult result = remoteOp( repconn, target, type, creds[0], creds[1],
                                                 command, args, stdin, reqBundle );

        if ( result == null )
        {
            throw new CredsException( reqBundle.getString("REMOTE_OP_ERROR") );
        }

        int exitval = result.getExitVal();
        if ( exitval != 0 )
        { // we got an error - display it
            String errmsg = result.getOutput();
            // An error whose text starts with this prefix and ends in " 6" or " 7" is reported as
            // BAD_HOST_CREDENTIALS_ERROR; any other nonzero exit shows the raw output.
            if (errmsg.startsWith("Error from external process: ") &&
                (errmsg.endsWith(" 6") || errmsg.endsWith(" 7")))
                throw new CredsException( reqBundle.getString("BAD_HOST_CREDENTIALS_ERROR" ) );

            throw new CredsException( result.getOutput() );
        }

        // Exact, case-sensitive match, so output such as "OK\n" returns false.
        if ( result.getOutput().equals( "OK" ) )
        {
            return true;
        }

        return false;
    }


    public static boolean
	verifyOHCredentials (OracleConnection repconn, HttpServletRequest request,
			     String target, String type, String ohome, String[] creds)
        throws SQLException, CredsException
    {
        ResourceBundle reqBundle = NLSUtil.getBundle("oracle.sysman.resources.eml.creds.PrefCredsMsg", request);
        String command = "%perlbin%/perl";
        // Same flow as the DBA check, but the script runs dirPermission on the given Oracle home
        // path.
        String args[] = { "-", ohome };
        String stdin = "require \"$ENV{EMDROOT}/sysman/admin/scripts/db/db_common.pl\";\n" +
            "$dba = dirPermission($ARGV[0]);\n" +
            "print $dba;\n" +
            "exit(0);\n";

        RemoteOperationResult result = remoteOp( repconn, target, type, creds[0], creds[1],
                                                 command, args, stdin, reqBundle );

        if ( result == null )
        {
            throw new CredsException( reqBundle.getString("REMOTE_OP_ERROR") );
        }

        int exitval = result.getExitVal();
        if ( exitval != 0 )
        { // we got an error - display it
            String errmsg = result.getOutput();
            if (errmsg.startsWith("Error from external process: ") &&
                (errmsg.endsWith(" 6") || errmsg.endsWith(" 7")))
                throw new CredsException( reqBundle.getString("BAD_HOST_CREDENTIALS_ERROR" ) );

            throw new CredsException( result.getOutput() );
        }

        if ( result.getOutput().equals( "OK" ) )
        {
            return true ;
        }

        return false;
    }


    /**
     * Execute an operation in remote emd
     */
    public static RemoteOperationResult
	remoteOp (EMDClient client, String username, String password, String command,
		  String[] args, String stdin)
    {
        RemoteOperationResult result = null;
        String errMsg = null;
        int    exitVal = -1;

        try
        {
            result = client.remoteOperation (username, password, command, args, stdin);

            // Positive exit values are replaced with -1, so 0 alone means success; negative values
            // are kept as returned.
            if (result.getExitVal() > 0)
            {
                result.setExitVal(exitVal);
            }
        }
        catch(CommException e)
        {
            errMsg = e.getMessage();
            result = new RemoteOperationResult (errMsg, exitVal);
        }
        catch(RemoteOperationException e)
        {
            // Uses the trimmed getErrMsg text rather than getMessage.
            errMsg = e.getErrMsg().trim();
            result = new RemoteOperationResult (errMsg, exitVal);
        }
        catch(Exception e)
        {
            errMsg = e.getMessage();
            if (errMsg == null)
            {
                // Gives an exception without a message a fixed error text so the result's output
                // is never null.
                errMsg   = "ERR_CONNUNKNOWN";
                exitVal  = -1;
            }

            result = new RemoteOperationResult (errMsg, exitVal);
        }
        return (result);
    }

    /**
     * Execute an operation in remote emd, specify input/output as streams.
     */
    public static RemoteOperationInputStream
	remoteOpStream (Connection repconn, String target, String type, String username,
			String password, String command, String[] args, InputStream stream)
        throws CredsException, SQLException
    {
        // Uses the three-argument overload, so lookup errors come from the default-locale bundle,
        // not the request's.
        EMDClient client = createRemoteEMDClient ( repconn, target, type );
        if ( client == null )
        {
            return ( null );
        }

        RemoteOperationInputStream result = null;
        String errMsg = null;
        int    exitVal = -1;

        // All three exception kinds become a CredsException carrying the original message; on
        // success the caller reads the returned stream.
        try
        {
            result = client.remoteOperation (username, password, command, args, stream);
        }
        catch(CommException e)
        {
            throw new CredsException( e.getMessage() );
        }
        catch(RemoteOperationException e)
        {
            throw new CredsException( e.getMessage() );
        }
        catch(Exception e)
        {
            throw new CredsException( e.getMessage() );
        }
        return (result);
    }
}
