// A stand-in for the desktop widget toolkit's DateEditor (a date and time edited in a format, with spin arrows), written from its callers here.
package oracle.ewt.dateEditor;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JSpinner;
import javax.swing.SpinnerDateModel;

import oracle.ewt.lwAWT.LWComponent;

public class DateEditor extends LWComponent
{
  private final SpinnerDateModel _model = new SpinnerDateModel();
  private final JSpinner _spinner = new JSpinner(_model);

  public DateEditor()
  {
    setDelegate(_spinner);
  }

  /** The format the date is shown and typed in. */
  public void setDateFormat(SimpleDateFormat format)
  {
    _spinner.setEditor(new JSpinner.DateEditor(_spinner, format.toPattern()));
    revalidate();
  }

  public Date getDate()
  {
    try
    {
      _spinner.commitEdit();
    }
    catch (java.text.ParseException e)
    {
      // the text is not a date: the last good date stays
    }
    return _model.getDate();
  }

  public void setDate(Date date)
  {
    _model.setValue((date != null) ? date : new Date());
  }
}
