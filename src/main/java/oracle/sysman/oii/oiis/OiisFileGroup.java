package oracle.sysman.oii.oiis;

/**
 * A named group of a component's files (in its file map); its size is that of its files, in KB.
 */
public class OiisFileGroup
{
   private final String m_name;
   /**
    * Not serialized, so a deserialized group reports size 0 until setFileMapRef is called again.
    */
   private transient OiisFileMap m_fileMapRef;

   public OiisFileGroup(String name)
   {
      m_name = name;
   }

   public String getName()
   {
      return m_name;
   }

   public void setFileMapRef(OiisFileMap fileMapRef)
   {
      m_fileMapRef = fileMapRef;
   }

   /** The size of the group's files in KB (0 while the group belongs to no file map). */
   public int getSize()
   {
      // Rounds up to whole KB: 1 byte gives 1, 1024 gives 1, 1025 gives 2.
      return m_fileMapRef == null ? 0 : (int) ((m_fileMapRef.getGroupSize(m_name) + 1023) / 1024);
   }

   /** Equal to a group of the same name, and to that name. */
   public boolean equals(Object o)
   {
      return o instanceof OiisFileGroup ? m_name.equals(((OiisFileGroup) o).m_name) : m_name.equals(o);
   }

   public int hashCode()
   {
      // The name's hash, so a group and its name hash alike.
      return m_name.hashCode();
   }

   public String toString()
   {
      return "\"" + m_name + "\"";
   }
}
