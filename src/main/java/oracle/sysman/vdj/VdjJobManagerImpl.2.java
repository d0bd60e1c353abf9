package oracle.sysman.vdj;
import java.io.InputStream;
import java.sql.Timestamp;
import java.util.Locale;
import java.util.Vector;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.Vdb;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbCachedResultSet;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vde.VdeFixitJob;
import oracle.sysman.vdiBaseComps.VdiManagerImpl;
import oracle.sysman.vdiBaseComps.VdiMasObjectWithACLImpl;
import oracle.sysman.vdiBaseComps.VdiObjectExecID;
import oracle.sysman.vdn.VdnTarget;
import oracle.sysman.vdn.VdnTargetRemovedInterface;
import oracle.sysman.vdu.VduEMOID;
import oracle.sysman.vdu.VduException;
import oracle.sysman.vdu.VduNoOIDException;
import oracle.sysman.vdu.VduNoPrincipalException;
import oracle.sysman.vdu.VduPrincipalStatusInterface;
import oracle.sysman.vxa.VxaAppServer;
import oracle.sysman.vxx.VxxInvalidOEMKeyException;
import oracle.sysman.vxx.VxxLocale;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxSecurityException;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VdjJobManagerImpl extends VdiManagerImpl implements VdjJobManagerOperations, VduPrincipalStatusInterface, VdnTargetRemovedInterface {
    private VxaAppServer m_appServer    = null;


    static final byte[]                             EMPTY_BYTE_ARRAY = new byte[0];

    // Reads the output of the job log entry with the given time stamp, time zone and status.
    public String getOutputForLogEntry(VxxOEMKey key, VdiObjectExecID id, long timestamp, int time_zone, int status) throws VxxInvalidOEMKeyException, VdbSQLException, VdjJobManagerException {
        VxxtTRACE.out("VDJ: IN  getJobOutputForLogEntry()", 3);
        int output_id = 0;
        String outputString = new String("");
        VdbAutoCommitSession session = null;

        VdbStatement stmt = null;
        VdbResultSet result = null;

        Locale locale = VxxLocale.getLocale(key.locale);
        MessageBundle msgBundle = new MessageBundle ("Vd", locale);

// verify the em key
        try {
            verifyEMKey (key);
        }
        catch (VdbLostConnectionException sqle) {
            throw new VdjJobManagerException(msgBundle.getMessage("254", true, new Object[] { sqle.reason }));
        }


        try {
            VxxtTRACE.out("VDJ: objID.ower = "+ id.owner + " objID.name " + id.name + "target_name"+id.target.name + "execNum=" + id.execNum);
            VduEMOID emoid = new VduEMOID("JOB",id.owner, id.name);

            boolean auth = false;

            try {
                auth = VdiMasObjectWithACLImpl.isAuthorized(m_appServer,key,"VIEW", emoid);
            } catch (VduNoOIDException ne) {
                auth = false;
            } catch (VduNoPrincipalException pne) {
                auth = false;
            } catch (VduException vne) {
                VxxtTRACE.out("VDJ: Caught VduException " + vne.reason);
                vne.printStackTrace();
                throw new RuntimeException(vne.reason);
            } catch (VxxSecurityException ne) {
                auth = false;
            }

            if (!auth)
                throw new VdjJobManagerException(msgBundle.getMessage("275", true));

            session = sessionService.getPrivateAutoCommitSession();
            if(session == null)
                throw new VdjJobManagerException(msgBundle.getMessage("280", true));

 		      Timestamp ts = new Timestamp(timestamp);
            // get the OutputID for this execution
             String sqlString = "SELECT                   output_id           from SMP_VDJ_JOB_LOG    WHERE                   job_id      = ?  and target_name = ?  and exec_num    = ?  and time_stamp  = ?  and time_zone   = ?  and status      = ?";

            stmt = session.createStatement(sqlString );
            stmt.bindParameter(id.name);
            stmt.bindParameter(id.target.name);
            stmt.bindParameter(id.execNum);
	 	  	stmt.bindParameter(ts);
		  	stmt.bindParameter(time_zone);
		  	stmt.bindParameter(status);
            result = session.executeQuery(stmt);
            if (!result.next())
                throw new VdjJobManagerException(msgBundle.getMessage("3006", true));

            output_id = result.getInt(1);

             stmt.close();
             stmt = null;

             VxxtTRACE.out("VDJ: outputID="+output_id);

            // now read the output text
             if(output_id != 0) {
                 stmt = session.createStatement(
                                                 "SELECT             length,        data          "
                                                 + "from SMP_VDJ_JOB_OUTPUT "
                     + "WHERE             blob_id = ?  ");

                 stmt.clearParameters();
                 stmt.bindParameter(output_id);
                 result = session.executeQuery(stmt);
                 if (!result.next())
                     throw new VdjJobManagerException(msgBundle.getMessage("3007", true));
                 byte[] output = result.getBytes(2);
                 if (output == null)
                     output = EMPTY_BYTE_ARRAY;

                 outputString = new String(output);
                 VxxtTRACE.out("VDJ: JobOutput="+outputString);
                 stmt.close();
                 stmt = null;
             }
           }
       catch (VdjJobManagerException we) {
            VxxtTRACE.out("VDJ: VdjJobManagerException: "+ we.reason, 15);
            throw we;
        } catch (VdbLostConnectionException slce)
          {
            VxxtTRACE.out("VDJ: VdbLostConnectionException: "+ slce.reason, 16);
            throw new VdjJobManagerException(msgBundle.getMessage("254", true, new Object[] { slce.reason }));
          }
        catch (VdbSQLException sqle)
          {
            VxxtTRACE.out("VDJ: VdbSQLException: "+ sqle.reason, 16);
            throw sqle;
          }
	       finally
          {
              Vdb.forceStatementClose(stmt);
              if(session != null)
                {
                  sessionService.releaseSession(session);
                  session = null;
                }
          }
        VxxtTRACE.out("VDJ: OUT  getJobOutput()");
        return outputString;
    }

    public VdbCachedResultSet getJobLibResultSet (VxxOEMKey key)
            throws  VxxInvalidOEMKeyException, VdbSQLException, VdjJobManagerException
    {
        VxxtTRACE.out("VDJ: IN  getJobLibResultSet()");
        VdbCachedResultSet resultSet = null;
        VdbAutoCommitSession session = null;
        boolean isRegistered = false;
        Locale locale = VxxLocale.getLocale(key.locale);
        MessageBundle msgBundle = new MessageBundle("Vd", locale);

    // verify the em key
        try {
            verifyEMKey (key);
            session = null;
        }
        catch (VdbLostConnectionException nce) {
            throw new VdjJobManagerException(msgBundle.getMessage("254", true, new Object[] { nce.reason }));
        }

        try {
            session = sessionService.getAutoCommitSession();
        } catch (VdbLostConnectionException sce) {
            throw new VdjJobManagerException(msgBundle.getMessage("280", true));
        }

        try {
            String[][] binds = new String[1][1];
            String sqlString = "SELECT  job_name,                  Owner,                     NVL(description, ' ') \"description\",     job_id                    from %s              WHERE                           is_lib = 1            AND (%s) ";

            String strQuery = getFullCRSStatement(key, sqlString, binds);

            resultSet = session.executeCachedQueryWithBindsLimited(
                         strQuery,
                         binds[0],
                         m_appServer.getMaxRowFetchSize());
                                                      
            registerResource(key, resultSet);
            isRegistered = true;

        } catch (VdbLostConnectionException sce) {
            VxxtTRACE.out("VDJ: Caught VdbLostConnectionException: "+ sce.reason, 16);
            VxxtTRACE.out(sce);
            throw new VdjJobManagerException(msgBundle.getMessage("254", true, new Object[] { sce.reason }));
        } catch (VdbSQLException sqle) {
            VxxtTRACE.out("VDJ: Caught VdbSQLException: "+sqle.reason, 16);
            VxxtTRACE.out(sqle);
            throw sqle;
        } finally {
            if (isRegistered == false && resultSet != null)
                resultSet.release();
            sessionService.releaseSession(session);
        }

        VxxtTRACE.out("VDJ: OUT getJobLibResultSet()");
        return resultSet;
    }


    // JOB Notification APIs
    public VdbCachedResultSet getAllNotificationDetails(VxxOEMKey key)
    throws VxxInvalidOEMKeyException, VdbSQLException, VdjJobManagerException
    {
        VdbCachedResultSet rs = null;
        boolean bRegistered = false;

        try
        {
            rs = getNotificationManager().getAllNotificationDetails(1, key);
            registerResource(key, rs);
            bRegistered = true;
        }
        catch (VdbLostConnectionException slce)
        {
            MessageBundle msgBundle = MessageBundle.getMessageBundle("Vd", VxxLocale.getLocale(key.locale));
            throw new VdjJobManagerException(msgBundle.getMessage("254", true, new Object[] { slce.reason }));
        }
        finally
        {
            if (bRegistered == false && rs != null)
            {
                rs.release();
                rs = null;
            }
        }
        return rs;
    }


    public   String     getJobOutput(VxxOEMKey key, VdiObjectExecID execID)
    throws VxxInvalidOEMKeyException, VdbSQLException, VdjJobManagerException {

        VxxtTRACE.out("VDJ: IN  getJobOutput()", 3);
        int output_id = 0;
        String outputString = new String("");

        VdbAutoCommitSession session = null;

        VdbStatement stmt = null;
        VdbResultSet result = null;

        Locale locale = VxxLocale.getLocale(key.locale);
        MessageBundle msgBundle = new MessageBundle ("Vd", locale);

// verify the em key
        try {
            verifyEMKey (key);
        }
        catch (VdbLostConnectionException sqle) {
            throw new VdjJobManagerException(msgBundle.getMessage("254", true, new Object[] { sqle.reason }));
        }


        try {
            VxxtTRACE.out("VDJ: objID.ower = "+ execID.owner + " objID.name " + execID.name + "target_name"+execID.target.name + "execNum=" + execID.execNum);
            VduEMOID emoid = new VduEMOID("JOB",execID.owner, execID.name);

            boolean auth = false;

            try {
                auth = VdiMasObjectWithACLImpl.isAuthorized(m_appServer,key,"VIEW", emoid);
            } catch (VduNoOIDException ne) {
                auth = false;
            } catch (VduNoPrincipalException pne) {
                auth = false;
            } catch (VduException vne) {
                VxxtTRACE.out("VDJ: Caught VduException " + vne.reason);
                vne.printStackTrace();
                throw new RuntimeException(vne.reason);
            } catch (VxxSecurityException ne) {
                auth = false;
            }

            if (!auth)
                throw new VdjJobManagerException(msgBundle.getMessage("275", true));

            session = sessionService.getPrivateAutoCommitSession();
            if(session == null)
      throw new VdjJobManagerException(msgBundle.getMessage("280", true));

            // get the OutputID for this execution
             String sqlString = "SELECT                   status,              time_stamp,          time_zone,           output_id           from SMP_VDJ_JOB_LOG    WHERE                   job_id      = ?  and target_name = ?  and exec_num    = ?  and ( status = 11 or    status = 9 ) ";

            stmt = session.createStatement(sqlString );
            stmt.bindParameter(execID.name);
            stmt.bindParameter(execID.target.name);
            stmt.bindParameter(execID.execNum);
            result = session.executeQuery(stmt);
		
	    	if (!result.next())
                 throw new VdjJobManagerException(msgBundle.getMessage("3006", true));

            output_id = result.getInt(4);

             stmt.close();
             stmt = null;

             VxxtTRACE.out("VDJ: outputID="+output_id);

            // now read the output text
                 stmt = session.createStatement(
                                                 "SELECT             length,        data          "
                                                 + "from SMP_VDJ_JOB_OUTPUT "
                                                 + "WHERE             blob_id = ?  ");

                 stmt.clearParameters();
                 stmt.bindParameter(output_id);
                 result = session.executeQuery(stmt);
                 if (!result.next())
                     throw new VdjJobManagerException(msgBundle.getMessage("3007", true));
                 byte[] output = result.getBytes(2);
                 if (output == null)
                     output = EMPTY_BYTE_ARRAY;
                 outputString = new String(output);
                 VxxtTRACE.out("VDJ: JobOutput="+outputString);
                 stmt.close();
                 stmt = null;


           }
       catch (VdjJobManagerException we) {
            VxxtTRACE.out("VDJ: VdjJobManagerException: "+ we.reason, 15);
            throw we;
        } catch (VdbLostConnectionException slce)
          {
            VxxtTRACE.out("VDJ: VdbLostConnectionException: "+ slce.reason, 16);
            throw new VdjJobManagerException(msgBundle.getMessage("254", true, new Object[] { slce.reason }));
          }
        catch (VdbSQLException sqle)
          {
            VxxtTRACE.out("VDJ: VdbSQLException: "+ sqle.reason, 16);
            throw sqle;
          }
	       finally
          {
              Vdb.forceStatementClose(stmt);
              if(session != null)
                {
                  sessionService.releaseSession(session);
                  session = null;
                }
          }
        VxxtTRACE.out("VDJ: OUT  getJobOutput()");
        return outputString;

    }




/**
 * Method:    getOutputAsStream
 * @param:    outID - output id.
 * @param:    locale
 * @return:   the stream containing the job output
 * Description:
 * 	   Get the output Stream for the corresponding output id...
 **/

	 public
	   VdjJobOutputStream  getOutputAsStream(int outID, Locale locale)
		  throws 	VdbSQLException,
				VdjJobManagerException
	 {
		VxxtTRACE.out("VDJ: Enter getOutputAsStream(), outputID="+outID);

		InputStream outputStream = null;
		VdbStatement stmt = null;
		VdbAutoCommitSession session = null;

        MessageBundle msgBundle = new MessageBundle("Vd", locale);

		try{

          session = sessionService.getPrivateAutoCommitSession();
          if(session == null)
            throw new VdjJobManagerException(msgBundle.getMessage("280", true));

          // get Stream for this output id
          {
             stmt = session.createStatement(
                                            "SELECT             length,        data          "
                                         + "from SMP_VDJ_JOB_OUTPUT "
	                             + "WHERE             blob_id = ?  ");

	     stmt.clearParameters();
	     stmt.bindParameter(outID);

	     VdbResultSet result = session.executeQuery (stmt);
		 	
    	 	 if( !result.next() )
		 	throw new VdjJobManagerException(msgBundle.getMessage("3007", true));

             outputStream = result.getBinaryStream(2);
          }

		  return new VdjJobOutputStream(session, stmt, outputStream, sessionService);

		}
		catch(VdjJobManagerException we)
          {
		VxxtTRACE.out("VDJ: VdjJobManagerException: "+we.reason, 15);
     	throw we;
          }catch(VdbLostConnectionException slce)
          {
		VxxtTRACE.out("VDJ: VdbLostConnectionException: "+slce.reason, 16);
	 	throw new VdjJobManagerException(msgBundle.getMessage("254", true, new Object[] { slce.reason }));
          }
	 	  catch (VdbSQLException sqle)
          {
		VxxtTRACE.out("VDJ: VdbSQLException: "+sqle.reason, 16);
              throw sqle;
          }
          finally
          {
              VxxtTRACE.out("VDJ: OUT  getJobOutputAsStream()");
          }
	 }



/**
 * Method:    getOutput
 * @param:    outID - output id.
 * @param:    locale
 * @return:   the job output
 * Description:
 * 	   Get the job output for the corresponding output id...
 **/

     public   String     getOutput(int outID, Locale locale)
	   throws   VdbSQLException, VdjJobManagerException
     {
		VxxtTRACE.out("VDJ: Enter getOutput(), outputID="+outID, 3);
		String output = "";
		VdbAutoCommitSession session = null;
		VdbStatement stmt = null;
		VdbResultSet result = null;

        MessageBundle msgBundle = new MessageBundle("Vd", locale);

		try{

          session = sessionService.getPrivateAutoCommitSession();
          if(session == null)
            throw new VdjJobManagerException(msgBundle.getMessage("280", true));

          // get the output data for this output id
             stmt = session.createStatement(
                                            "SELECT             length,        data          "
                                         + "from SMP_VDJ_JOB_OUTPUT "
	                                 + "WHERE             blob_id = ?  ");

	     stmt.clearParameters();
	     stmt.bindParameter(outID);

	         result = session.executeQuery (stmt);
		 	
    	    if(!result.next())
		 	throw new VdjJobManagerException(msgBundle.getMessage("3007", true));

             byte[] data = result.getBytes(2);
             if (data == null) data = EMPTY_BYTE_ARRAY;
             output = new String(data);

                VxxtTRACE.out("VDJ: JobOutput=["+output+"]");
                stmt.close();
                stmt = null;
		  return output;

		}
		catch(VdjJobManagerException we)
          {
		VxxtTRACE.out("VDJ: VdjJobManagerException: "+we.reason, 15);
     	throw we;
          }catch(VdbLostConnectionException slce)
          {
		VxxtTRACE.out("VDJ: VdbLostConnectionException: "+slce.reason, 16);
	 	throw new VdjJobManagerException(msgBundle.getMessage("254", true, new Object[] { slce.reason }));
          }
	 	  catch (VdbSQLException sqle)
          {
		VxxtTRACE.out("VDJ: VdbSQLException: "+sqle.reason, 16);
              throw sqle;
          }
          finally
          {
			Vdb.forceStatementClose(stmt);
			if(session != null)
			{
			     sessionService.releaseSession(session);
				session = null;
			}
              VxxtTRACE.out("VDJ: OUT  getJobOutput()");
          }
     }




// ------------------------------------------------------------------------------------------------------------
     public    String       getOutput(VxxOEMKey key, int outID)
			   throws
       VxxInvalidOEMKeyException,
			   VdbSQLException,
			   VdjJobManagerException
     {
       VxxtTRACE.out("IN getOutput(key, id)");

       Locale locale = VxxLocale.getLocale(key.locale);

             try {
               verifyEMKey (key);
       } catch (VdbLostConnectionException sqle) {
        VxxtTRACE.out("VDJ: VdbLostConnectionException: "+sqle.reason, 16);
        throw new VdjJobManagerException(sqle.reason);
       }

	     return getOutput(outID, locale);

     }

// ------------------------------------------------------------------------------------------------------------


    public VdjJobStartItem[] getJobStartInfo(VxxOEMKey key, int jobID, String targetName)
			throws VxxInvalidOEMKeyException,
			VdbSQLException,
			VdjJobManagerException
    {



	MessageBundle msgBundle;
	VdbAutoCommitSession session = null;
	VdbStatement stmt = null;
	VdbResultSet result = null;

        VdjJobStartItem[] startItems = null;

    	Locale locale = VxxLocale.getLocale(key.locale);
    	msgBundle = new MessageBundle("Vd", locale);

	// verify the em key
        try
        {
           verifyEMKey (key);
        }
		catch (VdbLostConnectionException sqle)
		{
		throw new VdjJobManagerException
		       (msgBundle.getMessage("254", true, new Object[] { sqle.reason }));
		}



	VxxtTRACE.out("VdjJobManagerImpl: getJObStartInfo called with ID =" + jobID + ", targetName = " + targetName);


		try{
                    try {
                            session = sessionService.getAutoCommitSession();
                    } catch(VdbLostConnectionException sce) {
                            throw new VdjJobManagerException(msgBundle.getMessage("280", true));
                    }



		    stmt = session.createStatement(
								"SELECT time_zone, time_stamp, exec_num                         FROM smp_vdj_job_log log                                       WHERE log.job_id = ?                                              AND log.target_name like (?)                                  AND log.status in (                                  4 , 18 , 20 , 22)   order by time_stamp                                            ");

            stmt.setUseTimestampFormat(true); // time stamps are read back as formatted strings



            stmt.bindParameter(jobID);
		    stmt.bindParameter(targetName);
            stmt.setTimeZoneOffset(0);
            stmt.setTimeZoneColumn(1);
            stmt.setLocale(VxxLocale.getLocale(key.locale));
            result = session.executeQuery (stmt);

            Vector startVector = new Vector();

		    while(result.next())
		    {
                String startTime = result.getString(2);
                int execNum = result.getInt(3);
		        startVector.addElement(new VdjJobStartItem(startTime,execNum));

		    }


		  if(startVector.isEmpty())
			throw new VdjJobManagerException (msgBundle.getMessage("3008", true));
		  else
		   {
			startItems = new VdjJobStartItem[startVector.size()];
			startVector.copyInto(startItems);
		   }
	  	  return startItems;

		}catch(VdbLostConnectionException slce)
        {
		   VxxtTRACE.out("VDJ: VdjJobManager:getJobStartInfo: "+slce, 16);
		   VxxtTRACE.out(slce);
		   throw new VdjJobManagerException(msgBundle.getMessage("3018", true));
        }catch(VdbSQLException sqle)
        {
		   VxxtTRACE.out("VDJ: VdjJobManager:getJobStartInfo: "+sqle, 16);
		   VxxtTRACE.out(sqle);
            throw new VdjJobManagerException(msgBundle.getMessage("3019", true));
        }
	  finally{

			Vdb.forceStatementClose(stmt);
		    sessionService.releaseSession(session);
		     session = null;
	 }

    }  // end jobStartInfo

    private   String[]  getTargetStrings  (VdnTarget[] targets)
    {
        String[] ret = new String[targets.length];
        for (int i=0; i<targets.length; i++)
            ret[i] = targets[i].name;

        return ret;
    }

  public VdeFixitJob[]
    getFixitJobs(
       VxxOEMKey key,
       String    systemPattern,
       VdnTarget[] targets)
           throws  VxxInvalidOEMKeyException,
                   VdjJobManagerException

    {
	       VxxtTRACE.out ("VDJ: IN  getFixitJobs()");
	       if (targets == null || targets.length == 0)
	           {
	               return new VdeFixitJob[0];
	           }
             VdeFixitJob[] response = new VdeFixitJob[0];

             Locale locale = VxxLocale.getLocale(key.locale);
    	    MessageBundle msgBundle
                 = MessageBundle.getMessageBundle("Vd",locale);

    	    try{
    	        verifyEMKey(key);
                }catch(VdbLostConnectionException sqle){
                  throw new VdjJobManagerException
    		       (msgBundle.getMessage("254", true, new Object[] { sqle.reason }));
                }

             response =  _getFixitJobsForTargets
                 (key,systemPattern,targets, locale);
	       return response;
     }
}
