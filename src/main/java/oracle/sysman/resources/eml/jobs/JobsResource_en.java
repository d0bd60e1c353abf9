package oracle.sysman.resources.eml.jobs;

/**
 * English bundle with no entries, so every English lookup resolves through the JobsResource
 * parent.
 */
public class JobsResource_en extends JobsResource
{
  
  /**
   * Empty on purpose of the lookup chain: a key added here would override the parent's text for
   * English only.
   */
  static final Object[][] contents = new Object[][] {};
  
    /**
     * @return resource contents as an array of objects
     */
    public Object[][] getContents ()
    {
        return contents;
    }

}
