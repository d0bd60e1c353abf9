/*
 * Groups a paging preference with two format strings, one for the body header and one for the body
 * details.
 */
package oracle.sysman.vdm;

import oracle.sysman.vdv.VdvPagingPreference;

class VdmPagePreferences
{

    VdmPagePreferences(VdvPagingPreference preference, String bodyHeaderFmt, String bodyDetailsFmt)
    {
        m_preference = preference;
        m_bodyHeaderFmt = bodyHeaderFmt;
        m_bodyDetailsFmt = bodyDetailsFmt;
    }

    VdvPagingPreference m_preference;
    String m_bodyHeaderFmt;
    String m_bodyDetailsFmt;
}
