package oracle.sysman.assistants.util.wizard;

/**
 * The frame of an assistant's wizard (the cluster wizards' WizardExt), which can enable some
 * pages and disable others at once. Its pages are added by its wizard object (addPages there),
 * which may then enable or disable some of them. Page lists may hold null names (pages taken out
 * of a list): they are skipped.
 */
public class WizardExt extends oracle.ops.wizardext.WizardExt
{
  public WizardExt(WizardObject object)
  {
    super(object);
  }

  public WizardObject getWizardObject()
  {
    return (WizardObject) super.getWizardObject();
  }

  /**
   * Lets the wizard object add the pages (and set them up after).
   */
  protected void addPages()
  {
    // The wizard object decides how pages are added and calls back addObjectPages. An override of
    // its addPages can therefore set the pages up after they all exist.
    getWizardObject().addPages();
  }

  /**
   * Adds each page of the wizard object, in order.
   */
  void addObjectPages()
  {
    super.addPages();
  }

  private static String[] names(String[] pageNames)
  {
    if (pageNames == null)
      return new String[0];
    int n = 0;
    for (int i = 0; i < pageNames.length; i++)
      if (pageNames[i] != null)
        n++;
    // When no name is null, the given array itself is passed on, not a copy. For example, {"a",
    // null, "b"} becomes {"a", "b"}.
    if (n == pageNames.length)
      return pageNames;
    String[] out = new String[n];
    for (int i = 0, j = 0; i < pageNames.length; i++)
      if (pageNames[i] != null)
        out[j++] = pageNames[i];
    return out;
  }

  public void enablePages(String[] pageNames)
  {
    super.enablePages(names(pageNames));
  }

  public void disablePages(String[] pageNames)
  {
    super.disablePages(names(pageNames));
  }

  public void enableDisablePages(String[] enable, String[] disable)
  {
    // A null list leaves those pages as they are. Enabling runs before disabling.
    if (enable != null)
      enablePages(enable);
    if (disable != null)
      disablePages(disable);
  }
}
