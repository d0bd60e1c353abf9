package oracle.sysman.vxx;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;

//-------------------------------------------------------------------------------
// DESCRIPTION
//-------------------------------------------------------------------------------

/**
 * Repository constraints class functions.
 */

public final class VxxRepositoryConstraints extends VxxPropertiesFile
{
   //-------------------------------------------------------------------------------
   // MAJOR FUNCTIONS
   //-------------------------------------------------------------------------------

  public static void
  main(String[] args)
  {

      VxxPropertiesFile.getAppProperties();
      VxxRepositoryConstraints c =
          new VxxRepositoryConstraints();
          
      Enumeration list = c.getInitParameters();
      while (list.hasMoreElements())
      {
         String name = (String)list.nextElement();
            System.out.println(name + " Value =" + c.getProperty(name));
      }

      System.out.println("[OMS Repository Constraints Properties:]");
      c.list(System.out);

  } // main

   //-------------------------------------------------------------------------------
   // MINOR FUNCTIONS
   //-------------------------------------------------------------------------------

   /**
    * Null-parameter public constructor for this class.
    */

   public VxxRepositoryConstraints()
   {  // +
      // The name is worked out once per JVM and shared by every instance.
      super(constructName());
	  // setAutoCopy is inherited and its effect is not shown here; it is turned off for this file.
	  setAutoCopy(false);
   }  // -

   //-------------------------------------------------------------------------------

   /**
    * Initialization parameters enumerator.
	*
	* @return  Returns an Enumerator of initialization parameter names.
    */

   public Enumeration
   getInitParameters()
   {  // +
       // The result holds each parameter name once, even when it has several constraint keys such
       // as MIN and RECOMMENDED.
       return (getParameters(new VxxInitParamConstraintsFilter()).keys());
   }  // -

   //-------------------------------------------------------------------------------

   /**
    * Extracts the initialization parameter name from the specified constraints property.
	*
	* @return  The initialization parameter name.
    */

   public String
   getInitParameterName(String lookup)
   {  // +
	   final String constraintPrefix = "OMS.REPOSITORY.INIT_PARAM.CONSTRAINT.";
	   String name = null;
	   
	   // Any key without the prefix gives null.
	   if (lookup.startsWith(constraintPrefix)) {
		   name = lookup.substring(constraintPrefix.length());
		   // Cuts at the first dot after the prefix, e.g.
		   // "OMS.REPOSITORY.INIT_PARAM.CONSTRAINT.processes.MIN" gives "processes", so parameter
		   // names cannot contain dots.
		   int dotPosition = name.indexOf('.');
		   if (dotPosition != -1)
			   name = name.substring(0, dotPosition);
	   }

	   return (name);
   }  // -

   //-------------------------------------------------------------------------------

   /**
    * Integer-based minimum value of the specified parameter.  Null is returned
	* if no minimum is specified.
	*
    * @param   param   The initialization parameter name.
	* @return  Returns an Integer value.
    */

   public Integer
   minimumValue(String param)
   {  // +
	   // Yields null both when no MIN key exists and when its value is not an integer.
	   String lookup = "OMS.REPOSITORY.INIT_PARAM.CONSTRAINT." + param + ".MIN";
       return (getIntegerValue(lookup));
   }  // -

   //-------------------------------------------------------------------------------

   /**
    * Integer-based recommended value of the specified parameter.  Null is returned
	* if no recommendation is specified.
	*
    * @param   param   The initialization parameter name.
	* @return  Returns an Integer value.
    */

   public Integer
   recommendedValue(String param)
   {  // +
	   String lookup = "OMS.REPOSITORY.INIT_PARAM.CONSTRAINT." + param + ".RECOMMENDED";
       return (getIntegerValue(lookup));
   }  // -

   //-------------------------------------------------------------------------------

   /**
    * Generic Integer value accessor.  Null is returned if the integer cannot be
	* obtained.
	*
    * @param   property   The initialization parameter property name.
	* @return  Returns an Integer value.
    */

   public Integer
   getIntegerValue(String property)
   {  // +
       Integer value = null;
	   try {
		   String tempValue = this.getProperty(property);
		   if (tempValue != null)
            value = Integer.valueOf(tempValue.trim());
         else
            value = null;
      } catch (Exception e) {
         value = null;
	  }
       return (value);
   }  // -

   //-------------------------------------------------------------------------------
   // MINOR FUNCTIONS - PRIVATE
   //-------------------------------------------------------------------------------

   /**
    * Gets the initialization parameter entries for this properties object.
	*
	* @param  filter  The VxxPropertiesFilter instance to apply to the properties object.
	* @return Returns a Hashtable of initialization parameter values where the keys are 
	*  the initialization parameter names.
    */

   private synchronized Hashtable
   getParameters(VxxPropertiesFilter filter)
   {  // +
      Hashtable   params         = new Hashtable();

      // keys() may return null if the file could not be loaded, which is why the loop checks for
      // null.
      Enumeration propertyNames   = this.keys();
      while (propertyNames != null  &&  propertyNames.hasMoreElements()) {
         String propertyString = (String)propertyNames.nextElement();
         if (filter.accept(propertyString)) {
            // A filter may accept keys without the constraint prefix; those give null and are
            // skipped.
            String key  = getInitParameterName(propertyString);
			if (key != null)
               params.put(key, ""); // put dummy value; only the keys are used
		 }
      }

      return (params);
   }  // -

   //-------------------------------------------------------------------------------

   /**
    * Private function for constructing the repository constraints filename.
    */

   private static String 
   constructName()
   {  // +
   	  // Not synchronized: concurrent first calls may each build the name, but they reach the same
   	  // result.
   	  if (m_fileName == null) {
         final String SYSMAN_ADMIN_DIR  = "sysman";
         final String ADMIN_DIR         = "admin";

         File parentDirectory;
         // ORACLE_HOME is read as a Java system property, not an environment variable.
         String oracleHome = System.getProperty("ORACLE_HOME");
         File baseFolder = new File("");
         if (oracleHome != null) {
			File sysmanDir = new File(oracleHome, SYSMAN_ADMIN_DIR);
			parentDirectory   = new File(sysmanDir, ADMIN_DIR);   
         } else {
            // Without ORACLE_HOME the file is looked up in the working directory, not under
            // sysman/admin.
            parentDirectory = new File(System.getProperty("user.dir"));
         }
		 
         m_fileName = "OMSRepositoryConstraints.properties";
		 File file = 
		    new File(parentDirectory, m_fileName);
         try {
            // If canonicalizing fails, the bare file name is kept, which then resolves against the
            // working directory.
            m_fileName = file.getCanonicalPath();
         } catch (IOException e) {
         }
   	  }
      return (m_fileName);
   }  // -

   //-------------------------------------------------------------------------------
   // ATTRIBUTES
   //-------------------------------------------------------------------------------

    // The constraints filename.
   private static String   m_fileName = null;

}  // VxxRepositoryConstraints class
