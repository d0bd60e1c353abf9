/*
 * Holds a four-part task or test name that is validated once in the constructor. It has no
 * setters. It converts to the gateway's VniTaskName and prints as a slash-separated path.
 */
package oracle.sysman.emSDK.common.tasks;

import oracle.sysman.vni.VniTaskName;

/**
 * The name of a job task or event test: company, organization, product and file, written
 * "/company/organization/product/file" (e.g. "/oracle/generic/metric/dgmetric").
 */
public class TaskName
{
    private String m_company;
    private String m_organization;
    private String m_product;
    private String m_fileName;

    public TaskName(String company, String organization, String product, String fileName)
        throws InvalidTaskNameException
    {
        // The parts are checked in order, and the first bad part throws, so no TaskName is ever
        // created with an invalid part.
        m_company = check(company);
        m_organization = check(organization);
        m_product = check(product);
        m_fileName = check(fileName);
    }

    public TaskName(VniTaskName name) throws InvalidTaskNameException
    {
        // Parts that come from the gateway pass through the same checks. A null name throws
        // NullPointerException before any check runs.
        this(name.company, name.organization, name.product, name.fileName);
    }

    private static String check(String part) throws InvalidTaskNameException
    {
        // Rejects a part that is null, empty or contains '/', since '/' separates the parts in
        // toString. For example, "gen/eric" would throw.
        if (part == null || part.length() == 0 || part.indexOf('/') >= 0)
            throw new InvalidTaskNameException("Invalid task name part: " + part);
        return part;
    }

    /** The name as the agent gateway passes it. */
    public VniTaskName getVniTaskName()
    {
        return new VniTaskName(m_company, m_organization, m_product, m_fileName);
    }

    public String toString()
    {
        return "/" + m_company + "/" + m_organization + "/" + m_product + "/" + m_fileName;
    }
}
