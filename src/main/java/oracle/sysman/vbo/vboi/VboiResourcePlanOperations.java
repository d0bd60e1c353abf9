/*
 * Declares what a resource plan object can do: read and edit its list of directives, keep a
 * directive count, get and set the plan's CPU, active-session and parallel-degree methods,
 * description, status and mandatory flag, hold a state flag, and query or switch the active plan.
 * Every method except getActivePlan declares VboInsufficientInitException; getActivePlan instead
 * declares the database errors VdbSQLException and VdbLostConnectionException. The getters and
 * setters match the fields of VboiResourcePlanAttributes by name and type.
 */
package oracle.sysman.vbo.vboi;

import oracle.sysman.vbo.VboDBObjectOperations;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vboi.VboiResourcePlanPackage.VboiResourcePlanDirective;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;

public interface VboiResourcePlanOperations extends VboDBObjectOperations
{
   // Directive Operations
   public VboiResourcePlanDirective[] getDirectives() throws VboInsufficientInitException;
   public void addDirective(VboiResourcePlanDirective directive) throws VboInsufficientInitException;
   public void removeAllDirectives() throws VboInsufficientInitException;
   /**
    * Directives are removed by name here, while addDirective and alterDirective take a whole
    * directive object.
    */
   public void removeDirective(String directiveName) throws VboInsufficientInitException;
   public void alterDirective(VboiResourcePlanDirective attribute) throws VboInsufficientInitException;

   public void setTotalDirectiveEntries(long directiveEntries) throws VboInsufficientInitException;
   public long getTotalDirectiveEntries() throws VboInsufficientInitException;

   // Resource Plan Operations
   public void setCPUMethod(String method) throws VboInsufficientInitException;
   public String getCPUMethod() throws VboInsufficientInitException;
   public void setMaxActiveSessionTargetMethod(String method) throws VboInsufficientInitException;
   public String getMaxActiveSessionTargetMethod() throws VboInsufficientInitException;
   public void setParallelDegreeLimitMethod(String method) throws VboInsufficientInitException;
   public String getParallelDegreeLimitMethod() throws VboInsufficientInitException;
   public void setDescription(String description) throws VboInsufficientInitException;
   public String getDescription() throws VboInsufficientInitException;    
   public void setStatus(boolean status) throws VboInsufficientInitException;
   public boolean getStatus() throws VboInsufficientInitException;
   public void setMandatory(boolean mandatory) throws VboInsufficientInitException;
   public boolean getMandatory() throws VboInsufficientInitException;
   
   // Other methods
   public void setState(boolean state) throws VboInsufficientInitException;
   public boolean getState() throws VboInsufficientInitException;

   public String getActivePlan() throws VdbSQLException, VdbLostConnectionException;
   /**
    * The flag chooses between activating and deactivating; unlike getActivePlan, this call
    * declares only the initialisation exception.
    */
   public void activatePlan(boolean activate) throws VboInsufficientInitException;

}
