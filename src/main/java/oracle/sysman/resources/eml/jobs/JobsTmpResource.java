package oracle.sysman.resources.eml.jobs;

/**
 * Empty bundle subclassing JobsResource, so lookups go through the inherited table.
 */
public class JobsTmpResource extends JobsResource
{

    /**
     * This resource is empty.
     */
    static final Object[][] contents =
    {
    };

    /**
     * @return  the contents of the resource in a single Object array
     */
    public Object[][] getContents ()
    {
        return contents;
    }
}
