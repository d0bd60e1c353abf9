/*
 * Replaces placeholders in a job step parameter string with values for one job execution.
 * getJobParams reads the execution's scalar and vector parameters from the repository. It then
 * adds system values through addJobSystemParams: target names and types, job and execution ids,
 * and fixed path tokens. The finished map is cached per execution id in s_params, so later calls
 * for the same execution only overwrite the step and iteration entries; reset empties the cache.
 * Both queries use s_conn when it is set, as main does, and otherwise the default server-side
 * connection.
 */
package oracle.sysman.emdrep.dbjava.jobs;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Vector;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleResultSet;
import oracle.sql.ARRAY;
import oracle.sysman.util.jdk.StringUtil;

public class JobsUtil
{

    private static final String PARAMS_KEY="MGMT_JOB_PARAM_KEY";
    private static final String TARGETS_KEY="MGMT_JOB_TARGET_KEY";
    /**
     * Keyed by execution id alone, so calls that share an execution id but pass different job ids
     * get the same map.
     */
    private static HashMap s_params=new HashMap();
    /**
     * When non-null, both queries use this connection; the helpers close only their statements and
     * result sets, never a connection.
     */
    private static Connection s_conn=null;



    private static void addDynamicParams( HashMap params,
                                          int stepId,
                                          String iterateParam,
                                          int iterateParamIndex)
    {
        // With a null iterateParam the iterate entries are left as they are, so a map reused from
        // the cache keeps the previous iteration's values.
        if(iterateParam!=null){
            params.put("job_iterate_param",iterateParam);
            params.put("job_iterate_index",Integer.toString(iterateParamIndex));

        }
        params.put("job_step_id",Integer.toString(stepId));
    }


    private static void addJobSystemParams( HashMap params,
                                            String jobId,
                                            String executionId,
                                            int stepId,
                                            String iterateParam,
                                            int iterateParamIndex) throws SQLException
    {
        Connection conn=null;
        PreparedStatement stmt=null;
        ResultSet rs=null;

        try{
            if(s_conn!=null){
                conn=s_conn;
            }
            else{
                conn = DriverManager.getConnection("jdbc:default:connection:");
            }

            // Ordering by target_index keeps the two arrays built below aligned by target
            // position.
            String sql = "SELECT target_name, target_type from MGMT_JOB_TARGET jt,  "+
                "       MGMT_TARGETS t WHERE        "+
                "       jt.target_guid=t.target_guid AND        "+
                "       job_id=hextoraw(?) AND execution_id=hextoraw(?)  "+
                "ORDER BY target_index";

            OracleConnection oconn = (OracleConnection) conn;

            stmt=conn.prepareStatement(sql);
            stmt.setString(1, jobId);
            stmt.setString(2, executionId);

            rs=stmt.executeQuery();
            Vector vtargetNames=new Vector();
            Vector vtargetTypes=new Vector();

            // Both vectors grow in the same loop, so index i of names and types describes one
            // target; with no rows both arrays are empty.
            while(rs.next())
            {
                String targetName=rs.getString(1);
                String targetType=rs.getString(2);

                vtargetNames.addElement(targetName);
                vtargetTypes.addElement(targetType);

            }

            // Now, add the list of targets to the list of parameters
            // that will be returned
            String[] targetNames = new String[vtargetNames.size()];
            vtargetNames.copyInto(targetNames);

            String[] targetTypes = new String[vtargetTypes.size()];
            vtargetTypes.copyInto(targetTypes);

            params.put("job_target_names", targetNames);
            params.put("job_target_types", targetTypes);

        }
        finally{
            // Close failures are ignored so they cannot hide an exception thrown by the query.
            try{if(rs!=null){rs.close();}}catch(SQLException ignore){ }
            try{if(stmt!=null){stmt.close();}}catch(SQLException ignore){}

        }
        // These puts come after the finally block, so they run only when the target query
        // succeeded.
        params.put("job_id", jobId);
        params.put("job_execution_id", executionId);

        // Values are literal %name% tokens, not resolved paths.
        params.put("emd_root","%emd_root%");
        params.put("perlbin","%perlbin%");
        params.put("scriptsdir","%scriptsdir%");

        addDynamicParams(params,stepId,iterateParam,iterateParamIndex);
    }


    private static void cleanupJobParams(){
        //reset the params so next invocation can fetch it
        s_params.clear();
    }

    private static HashMap getJobParams( String jobId,
                                         String executionId,
                                         int stepId,
                                         String iterateParam,
                                         int iterateParamIndex) throws SQLException{

        // On a hit nothing is queried; the cached map is updated in place and returned.
        HashMap params=(HashMap) s_params.get(executionId);

        if(params!=null){
            //just add the iteration specific stuff coming in
            addDynamicParams(params,stepId,iterateParam,iterateParamIndex);
            return params;
        }

        //not found, create a fresh set
        Connection conn=null;        
        PreparedStatement stmt=null;

        params=new HashMap();

        OracleResultSet rs=null;

        try{
            // Only parameter types 0 and 1 are fetched; decryption happens in the database, and
            // the loop below treats 1 as scalar and 0 as vector.
            String sql = "select parameter_name, parameter_type, "+
                " MGMT_JOB_ENGINE.decrypt_scalar(encrypted,scalar_value), "+
                " MGMT_JOB_ENGINE.decrypt_vector(encrypted,vector_value) "+
                " FROM MGMT_JOB_PARAMETER where job_id=hextoraw(?) AND "+
                " execution_id=hextoraw(?) AND "+
                " parameter_type IN (0,1) ";

            if(s_conn!=null){
                conn=s_conn;
            }
            else{
                conn = DriverManager.getConnection("jdbc:default:connection:");
            }

            OracleConnection oconn = (OracleConnection) conn;

            stmt=conn.prepareStatement(sql);
            stmt.setString(1, jobId);
            stmt.setString(2, executionId);

            rs=(OracleResultSet)stmt.executeQuery();


            while(rs.next())
            {
                String  paramName= rs.getString(1);
                int paramType=rs.getInt(2);
                // Any type other than 1, here 0, is read from column 4 as an array.
                boolean isScalar=(paramType==1);
                String scalarValue=rs.getString(3);



                if(isScalar){
                    params.put(paramName,scalarValue);
                }
                else{

                    // Each array element is cast to String; for example, a three-element array
                    // becomes a String[3] stored under the parameter name.
                    ARRAY vectorParamsArray = rs.getARRAY(4);
                    Object[] vectorParamObjs = (Object[])vectorParamsArray.getArray();
                    String[] vectorParams=new String[vectorParamObjs.length];

                    for(int j=0;j<vectorParamObjs.length;j++ )
                        vectorParams[j] = (String)vectorParamObjs[j];

                    params.put(paramName,vectorParams);
                }

            }

            //now add the system ones like targets and job ids
            addJobSystemParams(params,jobId,executionId,stepId,iterateParam, iterateParamIndex);


        }
        finally{
            try{if(rs!=null){rs.close();}}catch(SQLException ignore){}
            try{if(stmt!=null){stmt.close();}}catch(SQLException ignore){}

        }

        //cache the params for this execution
        s_params.put(executionId,params);

        // The map was cached just before this, so the next call with this execution id returns it
        // directly.
        return params;
    }

    public static String substituteStepParam( String jobId,
                                              String executionId,
                                              int stepId,
                                              String iterateParam,
                                              int iterateParamIndex,
                                              String param) throws SQLException{


        // The cached map is changed before substitution, so the step id and iteration entries
        // reflect this call.
        HashMap params=getJobParams(jobId,executionId,stepId,iterateParam,iterateParamIndex);

        // The map holds String values for scalars and String[] values for vectors and target
        // lists.
        return(StringUtil.substituteValues(param, params));
    }

    public static void reset(){
        cleanupJobParams();
    }

    public static void main(String[] args){

   // Nine arguments are required in the order printed; extra arguments are ignored.
   if(args.length<9){
     System.out.println("Usage jobid execid stepid iterateParam iterateParamIndex paramValue rep-host rep-port rep-sid");
     System.exit(1);
   }

   Connection conn=null;
		
   try{
			 				
     try {
       // Loads the thin driver class before DriverManager is asked for a thin URL.
       Class.forName("oracle.jdbc.driver.OracleDriver");
      }
      catch (ClassNotFoundException e) {
          System.out.println("Could not load jdbc drivers: exiting ...\n");
	  System.exit(1);	  
      }

      String jobId=args[0];
      String execId=args[1];
      // A non-numeric step id or index throws NumberFormatException, which the outer catch prints.
      int stepId=Integer.parseInt(args[2]);
      String iterateParam=args[3];
      int iterateParamIndex=Integer.parseInt(args[4]);

      String paramValue=args[5];

      String repHost=args[6];
      String repPort=args[7];
      String repSid=args[8];
			  	   				 

      conn=DriverManager.getConnection(
        new StringBuffer().append("jdbc:oracle:thin:@").append(repHost).append(":").append(repPort).append(":").append(repSid).toString(),
        "sysman","<password>" );
			  	   				 
      // Stored so getJobParams and addJobSystemParams use this connection instead of the
      // server-side default.
      s_conn=conn;
			   				 			  	   				 

      System.out.println(substituteStepParam(jobId,execId,stepId,iterateParam,iterateParamIndex,paramValue));
			 	   				 
    }
    catch(Exception e){
      e.printStackTrace();
    }
			 		
  }


}
