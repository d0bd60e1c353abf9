/*
 * A wizard page that shows the interface names passed to its constructor in a multi-selection
 * list, with all rows selected at first, and "select all" and "select none" buttons. onCreatePage
 * builds the list and then the buttons; the buttons select or clear rows by index, and those
 * indexes follow the order of the constructor's array. validate refuses an empty selection with an
 * alert; otherwise it strips one pair of surrounding double quotes from each selected name and
 * stores the result as the shared CAData interface list, replacing what was there.
 */
package oracle.ops.vipca;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import oracle.ewt.EwtComponent;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWList;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.wizardext.ConstrainedMultiLineLabel;
import oracle.ops.wizardext.WizardPageExt;

/**
 * This class displays a list of interfaces for the user to
 * choose. At least one interface must be selected.
 *
 */

class InterfaceSelectionPage extends WizardPageExt implements ActionListener
{
   // Maximum number of interfaces supported
   private static final int MAX_INTERFACES = 30;

   // Constant for resource locator
   private static final MessageBundle s_messageBundle = MessageBundle.getMessageBundle("Prkv");

   // Define our image here
   private Image IMAGE = ImageUtils.getImageResource(this.getClass(), "images/network.gif");

   // Lightweight versions of the GUI variables
   private LWList                      m_interfaceList;
   /**
    * Created in onCreatePage; actionPerformed tells the two apart by reference identity.
    */
   private LWButton                    m_selectAllButton;
   private LWButton                    m_selectNoneButton;

   /**
    * The shared singleton; validate fetches it again and gets the same instance.
    */
   private CAData                     m_data;
   /**
    * The constructor's array is kept as is; its order sets the row index of each name in the list.
    */
   private String[]                   m_netInterfaces;


   /**
    * Builds no controls here; they are created later in onCreatePage.
    */
   public InterfaceSelectionPage(String[] interfaces)
   {
      m_data = CAData.getInstance();
      
      // Set our internal variables
      m_netInterfaces = interfaces;

      // Set our label
      setImage(IMAGE);
      setLabel(s_messageBundle.getMessage("1003", false));
   }


   protected void onCreatePage()
   {
      EwtComponent contentPanel = (EwtComponent)getInteractiveArea();
      setHelpTopic(HelpID.INTERFACE_PAGE);

      GridBagLayout       gbl = new GridBagLayout();
      GridBagConstraints  gbc = new GridBagConstraints();

      // Give our content panel a layout manager
      contentPanel.setLayout(gbl);

      // Add our subcomponents
      // ======================
      // The text label as a multi-line
      addComponent(new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
                           s_messageBundle.getMessage("1004", false)),
                   contentPanel, gbl, gbc,
                   GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST,
                   GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
                   0, 1, 1.0, 1.0, new Insets(7, 0, 0, 0));

      // The list of interfaces
      addComponent(getInterfaceList(), contentPanel, gbl,
                   gbc, GridBagConstraints.BOTH,
                   GridBagConstraints.EAST,
                   GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
                   0, 1, 1.0, 2.0, new Insets(10, 0, 23, 0));

      // Select interfaces by default
      selectAll();

      // The  buttons 'Select All' and 'Select None' are at the bottom of the panel
      m_selectAllButton = new LWButton(s_messageBundle.getMessage("1007", false));
      m_selectNoneButton = new LWButton(s_messageBundle.getMessage("1008", false));
      EwtComponent buttonPanel = new EwtComponent();
      buttonPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
      buttonPanel.add(m_selectAllButton);
      buttonPanel.add(m_selectNoneButton);
      // The button row goes below the list and uses a left-aligned flow layout.
      addComponent(buttonPanel, contentPanel, gbl, gbc, 0,
              GridBagConstraints.CENTER, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
              GridBagConstraints.RELATIVE, 2, 2.0, 1.0, new Insets(0, 2, 0, 2));

        // Add the listeners
        m_selectAllButton.addActionListener(this);
        m_selectNoneButton.addActionListener(this);
   }


   /**
    * Only writes a trace line; nothing is reloaded when the page is shown again.
    */
   protected void initializePage()
   {
      Trace.out(this + " initializePage() called");
   }


   /**
    * Reads the selection from the list built in onCreatePage, so that method must have run first.
    */
   public boolean validate()
   {
      CAData data = CAData.getInstance();

      // Get the currently selected interfaces
      String[] selectedInterfaces = getSelectedInterfaces();
      Trace.out("Validate called, interfaces selected=" + selectedInterfaces.length);

      // Check if we have anything to work with
      if ((selectedInterfaces == null) || (selectedInterfaces.length == 0))
      {
          // Returning false keeps the wizard on this page, and CAData is left unchanged.
          data.getOutputHandler().displayAlert(s_messageBundle.getMessage("1013", false));
          return false;
      }

      // For example, a selected row "\"Local Area Connection\"" is stored as Local Area
      // Connection.
      String[] interfaces = fixDelimiters(selectedInterfaces);

      // Replaces the whole shared name list, dropping any duplicate names, so entries left over
      // from an earlier pass do not remain.
      data.setInterfaces(interfaces);

      return true;
   }


   /**
    * Returns a new array in the same order; a name that does not both start and end with a double
    * quote is copied unchanged, and only the outermost pair is removed, so ""x"" becomes "x".
    */
   private String[] fixDelimiters(String[] selectedInterfaces)
   {
       String[] interfaces = new String[selectedInterfaces.length];
       String   inf;
       
       for ( int i=0; i<selectedInterfaces.length; i++ ){
           if ( selectedInterfaces[i].startsWith("\"") && 
                   selectedInterfaces[i].endsWith("\"") )
           {
               inf = selectedInterfaces[i].substring(1, selectedInterfaces[i].length()-1);
               Trace.out("XXXXXX interface = " + inf );
               interfaces[i] = inf;
           } else {
               interfaces[i] = selectedInterfaces[i];
           }
       }
       return(interfaces);
   }

   
   /**
    * Created once with 30 visible rows and multiple selection turned on; later calls return the
    * same list, and rows are added in constructor order.
    */
   private synchronized LWList getInterfaceList()
   {
      if (m_interfaceList == null)
      {
         m_interfaceList = new LWList(MAX_INTERFACES, true);

         // For this list we want to allow the user to select or deselect any interface
         //
         for (int i = 0; i < m_netInterfaces.length; i++)
            m_interfaceList.addItem(m_netInterfaces[i]);
      }

      return m_interfaceList;
   }


   public String[] getSelectedInterfaces()
   {
      return(m_interfaceList.getSelectedItems());
   }
   

   /**
    * Null entries are skipped but still advance the index, keeping it in step with the rows as
    * they were added.
    */
   private void deselectAll()
   {
       if (m_netInterfaces != null)
       {
          for (int i = 0; i < m_netInterfaces.length; i++)
          {
             if (m_netInterfaces[i] != null)
                m_interfaceList.deselect(i);
          }
       }
   }
   
   
   private void selectAll()
   {
      if (m_netInterfaces != null)
      {
         for (int i = 0; i < m_netInterfaces.length; i++)
         {
            if (m_netInterfaces[i] != null)
               m_interfaceList.select(i);
         }
      }
   }

   
   /**
    * Events from any other source are ignored.
    */
   public void actionPerformed(ActionEvent e)
   {
       Object source = e.getSource();
       if ( source == m_selectAllButton ){
           selectAll();
       }else if ( source == m_selectNoneButton ){
           deselectAll();
       }
   }
}
