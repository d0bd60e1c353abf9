package oracle.sysman.assistants.dbma.backend;

/** represents a db. par. to be renamed in create db  scripts
 * */
public class RenameParameter
{
  private String m_oldName;
  private String m_newName;

  /**
   * Both names are required; a null for either is rejected right away, so the getters never return
   * null.
   */
  public RenameParameter(String oldName, String newName) throws IllegalArgumentException
  {
         if (oldName == null || newName == null)
             throw new IllegalArgumentException();
          m_oldName = oldName;
          m_newName = newName;
   }

   public String getOldName()
   {
          return m_oldName;
   }

   public String getNewName()
   {
           return m_newName;
   }
}
