package oracle.sysman.eml.ecm.track.capture;

/**
 * Class TargetInfo
 * This class represents one row in the shuttle
 *
 */

public class TargetInfo extends CaptureConstants
{

    /**
     * Fields start as empty strings, but the setters accept null.
     */
    private String m_targetName = "";
    private String m_targetType = "";
    private String m_displayTargetName = "";

    /**
     * Built empty; the caller fills the fields through the setters.
     */
    public TargetInfo()
    {
   
    }

    /**
       * sets the target name.
       * @param targetName name of the target
       */

    public void setTargetName(String targetName)
    {
        // Internal name used when building job Targets.
        m_targetName = targetName;
    }


 /**
       * sets the display target name.
       * @param displaytargetName display target name for the target.
       */

    public void setDisplayTargetName(String displaytargetName)
    {
        // Name shown in the shuttle, also used as the m_sources key.
        m_displayTargetName = displaytargetName;
    }

    /**
       * sets the target type for a target
       * @param targetType target type
       */


      public void setTargetType(String targetType)
      {
          // Type taken from the database row.
          m_targetType = targetType;
      }

    /**
       * gets the target name
       * @return name of the target
       */

      public String getTargetName()
      {
          return m_targetName;
      }

   /**
       * gets the target type for a target
       * @return target type for the target
       */


      public String getTargetType()
      {
          return m_targetType;
      }
  /**
       * gets the display target name
       * @return display target name for the target
       */


      public String getDisplayTargetName()
      {
          return m_displayTargetName;
      }

 }
