package oracle.sysman.emSDK.client.omsClient;

import oracle.sysman.vdv.VdvEmailPreference;

/**
 * A user's e-mail preference: the address, the subject prefix and the longest message wanted
 * (0 for the default).
 */
public class EmailPreference
{
    private String m_address;
    private String m_subjectPrefix;
    private int m_length;

    public EmailPreference(String address, String subjectPrefix, int length)
    {
        m_address = address;
        m_subjectPrefix = subjectPrefix;
        m_length = length;
    }

    EmailPreference(VdvEmailPreference pref)
    {
        // Copies the server's preference field for field; toVdv goes the other way.
        this(pref.address, pref.subject_prefix, pref.email_data_length);
    }

    VdvEmailPreference toVdv()
    {
        return new VdvEmailPreference(m_address, m_subjectPrefix, m_length);
    }
}
