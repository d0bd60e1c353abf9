package oracle.sysman.vdv;

import org.omg.CORBA.portable.IDLEntity;

/* VdvEmailPreference, an email preference.
 *
 * @see <code>VdvEmailPreferenceHelper<code> for marshalling helper class
 */
final public class VdvEmailPreference implements IDLEntity
{
  /**
   * The field order matches the marshalled order: address, subject_prefix, email_data_length.
   */
  public String     address = null;  // email address
  public String     subject_prefix = null; // email subject prefix
  public int        email_data_length = 0; // max desired length of the email, 0 is the default
  /**
   * VdvEmailPreferenceHelper.read uses this form and then fills each field.
   */
  public VdvEmailPreference(){}

  public VdvEmailPreference  (  String address, String subject_prefix, int email_data_length )
    {
      this.address = address;
      this.subject_prefix = subject_prefix;
      this.email_data_length = email_data_length;
    }

}
