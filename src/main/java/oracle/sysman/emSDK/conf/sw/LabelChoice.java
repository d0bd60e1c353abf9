package oracle.sysman.emSDK.conf.sw;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.text.MessageFormat;
import java.util.Vector;

import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.util.StringUtils;

class LabelChoice extends LWComponent
{
  private LWChoice  m_choice;

  private static int getMnemonicIndex(String str)
  {
    int index = StringUtils.getMnemonicIndex(str);
    if (0 <= index)
    {
      // StringUtils returned the index of the mnemonic marker, so the mnemonic character itself is
      // the one after it. Only ASCII letters and digits are accepted; any other character yields
      // -1 and the label keeps its text unchanged.
      char c = str.charAt(index+1);
      if (
           ('A' > c || 'Z' < c)
           &&
           ('a' > c || 'z' < c)
           &&
           ('0' > c || '9' < c)
         )
       index = -1;
    }
    return index;
  }

  private static void processMnemonic(LWLabel item)
  {
    String  text = item.getText();
    int index = getMnemonicIndex(text);
    if ( index >= 0)
    {
      item.setMnemonicIndex(index);
      // The marker is stripped only after the index is set. The index points at the marker
      // position, which after stripping is where the mnemonic character sits.
      text = StringUtils.stripMnemonic(text);
      item.setText(text);
    }
  }

  public LabelChoice(String label, Vector choices, int nCols, String formatStr)
  {
    m_choice = new LWChoice();
    
    //
    // Create the combo box choices per the supplied format string and the data
    // within the vector of objects
    //
    for (int i=0;i<choices.size(); )
    {
       //
       // Collect the data fields of the vector elements
       //
       Object [] args = new Object[nCols];
       for (int j=0; j<nCols; j++)
       {
         // i is advanced here rather than in the outer for header, so each row consumes exactly
         // nCols elements.
         String item = choices.elementAt(i++).toString();
         args[j] = item;
       }
       
       //
       // Apply the format string to produce the choice
       //
       String choice = MessageFormat.format(formatStr, args);
       
       //
       // Add the choice to the combo box
       //
       m_choice.addItem(choice);
    }
    
    //
    // Create a component to hold both the label and the combo box
    //
    LWComponent choiceComp = new LWComponent();
    choiceComp.setLayout(new BorderLayout());

    // 
    // Create the label and add it on the left
    //
    LWLabel lwlabel=new LWLabel(label);
    processMnemonic(lwlabel);
    // Linking the label to the combo box lets its mnemonic move focus to the choice.
    lwlabel.setLabelFor(m_choice);
    
    choiceComp.add(lwlabel, BorderLayout.WEST);
    
    //
    // Add the combo box in the center
    //
    choiceComp.add(m_choice, BorderLayout.CENTER);
    
    setLayout(new BorderLayout());
    
    //
    // Add the label and combo box at the top
    //
    add(choiceComp, BorderLayout.NORTH);
  }

  /**
   * Preferred size is three times the default height
   * @return Dimension
   */
  public Dimension getPreferredSize()
  {
    Dimension dim = super.getPreferredSize();
    // For example, a default height of 25 becomes 75. The components sit at NORTH, which leaves
    // room below them.
    dim.height *= 3;
    return dim;
  }

  public String getSelectedItem() {return m_choice.getSelectedItem();}
  public int getSelectedIndex() {return m_choice.getSelectedIndex();}
  public void setDefault(String defaultChoice) { m_choice.select(defaultChoice);}
}
