/*
 * Lets the user pick the database character set, the national character set, and the default
 * language and territory, and writes each choice back into the host's init-parameter attributes.
 * onCreatePage builds the controls and fills four drop-down lists from the attribute lists.
 * initializePage then selects the current values, so it needs onCreatePage to have run first.
 * After that, itemStateChanged sends each radio or list event to a handler that updates one
 * attribute or DB parameter. The database character set comes from one of three radio buttons: the
 * default set, AL32UTF8, or the set picked in the list, which is enabled only for the third.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.UIManager;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.i18n.util.OraDisplayLocaleInfo;
import oracle.sysman.assistants.dbca.backend.CommandLineArguments;
import oracle.sysman.assistants.dbca.backend.DBOptionAttributes;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.IdDescriptionDataSource;
import oracle.ops.wizardext.Layout;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.tabPanel.TabPanelPageExt;

/**
 * Listens to its own radio buttons and drop-down lists, so every user change reaches
 * itemStateChanged and is copied straight into the host's attributes rather than held on the page.
 */
public class InitParamsCharSetTabPage extends TabPanelPageExt implements ItemListener
{
	 // Host class
          	  private		Host m_host;
    // Components repeated in Initialization Params Pages
    // Variables button
          	  private		LWButton m_variablesButton;    
    // Character Sets
          	  private LWChoice m_charSetChoice;
          	  private LWChoice m_nationalCharSetChoice;
          	  private LWChoice m_nlsLangChoice;
          	  private LWChoice m_nlsTerritoryChoice;
         // character radio buttons
         	  private LWCheckbox m_UTFRadio;
         	  private LWCheckbox m_defaultRadio;
         	  private LWCheckbox m_charSetListRadio;

         	  /**
         	   * Holds the default, AL32UTF8 and list radios, so choosing one deselects the other
         	   * two and fires an event on each.
         	   */
         	  private	LWCheckboxGroup m_charSetGroup;

         	  /**
         	   * Each data source pairs ids with display strings by position, so a list's selected
         	   * index maps back to the id that is stored in the attributes.
         	   */
         	  private	IdDescriptionDataSource m_languageDS;
         	  private	IdDescriptionDataSource m_territoryDS;
         	  private	IdDescriptionDataSource m_charSetDS;
         	  private	IdDescriptionDataSource m_nationalCharSetDS;
              /**
               * initializePage checks against these values and writes nls_language or
               * nls_territory only when the default differs from them.
               */
              public	static final String DEFAULT_NLS_LANG		="AMERICAN";
              public	static final String DEFAULT_NLS_TERRITORY	="AMERICA";
    
          /**
           * Only sets the tab label and keeps the host and the shared Variables button; the
           * controls are built later, in onCreatePage.
           */
          public InitParamsCharSetTabPage(Host host, LWButton variablesButton)
          {
        	  ResourceBundle rbundle=UIResource.getUIResource().getResource();
        	  setLabel(rbundle.getString("CHAR_SET_TITLE"));
        	  m_host=host;
        	  m_variablesButton = variablesButton;
   
          }
          
          /**
           * Builds the controls and fills the lists but selects nothing, because selecting current
           * values is left to initializePage.
           */
          protected void onCreatePage()
          {
        	  InitParamAttributes initParamAttrib = m_host.getInitParamAttributes();
        	  ResourceBundle rbundle=UIResource.getUIResource().getResource();
        	  EwtComponent contentPanel=(EwtComponent)getContent();        	  
        	  GridBagLayout gbl = new GridBagLayout();
          	  GridBagConstraints gbc = new GridBagConstraints();
          	  
        	  setHelpTopic ("dbcacharacter_sets");
        	  contentPanel.setLayout(gbl);
          	  EwtComponent charSetPanel=new EwtComponent();
          	  GridBagLayout gblcharSetPanel = new GridBagLayout();
          	  GridBagConstraints gbccharSetPanel=new GridBagConstraints();
          	  charSetPanel.setLayout(gblcharSetPanel);
          	  charSetPanel.setBorderPainter(UIManager.createGroupBoxPainter(rbundle.getString("DATABASE_CHAR_SET")));
            Layout.AddComponent(charSetPanel, contentPanel, gbl, gbc, 2,GridBagConstraints.NORTHWEST , -1, -1, 0, 1, 1.0, 0.0,new Insets(5, 10, 0, 10));

          	// character radio buttons
          	  m_charSetGroup = new	LWCheckboxGroup();
          	  m_defaultRadio=new LWCheckbox(rbundle.getString("USE_DEFAULT_CHAR_SET"),m_charSetGroup,false);
          	  Layout.AddComponent(m_defaultRadio,charSetPanel,gblcharSetPanel,gbccharSetPanel, 0,GridBagConstraints.WEST , -1, -1, 0, 1, 1.0, 0.0,new Insets(5, 10, 0, 0));
          	  m_defaultRadio.addItemListener(this);

          	  // One array feeds both notes: first it carries the default character set, then
          	  // AL32UTF8 for the Unicode radio label and its note.
          	  String[] values=new String[1];
          	  values[0]=initParamAttrib.getDefaultCharset();
          	  ConstrainedMultiLineLabel charSetLabel1=new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),MessageFormat.format(rbundle.getString("DEFAULT_CHAR_SET_NOTE"),values));
          	  Layout.AddComponent(charSetLabel1,charSetPanel,gblcharSetPanel,gbccharSetPanel, 1,GridBagConstraints.WEST , -1, -1, 0, 1, 1.0, 0.0, new Insets(5, 25, 0, 0));
          	  values[0]="AL32UTF8";
          	  m_UTFRadio=new LWCheckbox(MessageFormat.format(rbundle.getString("USE_UNICODE_CHAR_SET"),values),m_charSetGroup,false);
          	  Layout.AddComponent(m_UTFRadio,charSetPanel,gblcharSetPanel,gbccharSetPanel, 0,GridBagConstraints.WEST , -1, -1, 0, 1, 1.0, 0.0, new Insets(10, 10, 0, 0));  
          	  m_UTFRadio.addItemListener(this);
          	  ConstrainedMultiLineLabel charSetLabel2=new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),MessageFormat.format(rbundle.getString("UNICODE_CHAR_SET_NOTE"),values));
          	  Layout.AddComponent(charSetLabel2,charSetPanel,gblcharSetPanel,gbccharSetPanel, 1,GridBagConstraints.WEST , -1, -1, 0, 1, 1.0, 0.0, new Insets(5, 25, 0, 0)); 	  

          	  m_charSetListRadio=new LWCheckbox(rbundle.getString("CHAR_SET_LIST"),m_charSetGroup,false);
          	  Layout.AddComponent(m_charSetListRadio,charSetPanel,gblcharSetPanel,gbccharSetPanel, 0,GridBagConstraints.WEST , -1, -1, 0, 1, 0.0, 0.0,new Insets(10, 10, 0, 0)); 
          	  m_charSetListRadio.addItemListener(this);

          	  LWLabel charSetLabel = new LWLabel(rbundle.getString("CHARCTER_SET"));

          	  Layout.AddComponent(charSetLabel,charSetPanel,gblcharSetPanel,gbccharSetPanel, 0, GridBagConstraints.WEST, -1, -1, 1, 1, 0.0, 0.0, new Insets(5, 25, 0, 0));
          	  m_charSetChoice= new LWChoice();
          	  // Stays disabled until the list radio is selected; the default and AL32UTF8 radios
          	  // turn it off again.
          	  m_charSetChoice.setEnabled(false); // disable it at the beginning
          	  m_charSetChoice.addItemListener(this);
          	  Layout.AddComponent(m_charSetChoice,charSetPanel,gblcharSetPanel,gbccharSetPanel, 2,GridBagConstraints.NORTHWEST , -1, -1, 0, 1, 0.0, 0.0,new Insets(5, 20, 0, 0)); 

          	  LWLabel nationalCharSetLabel = new LWLabel(rbundle.getString("NATIONAL_CHARCTER_SET"));
          	  // The national character set, language and territory rows go on the content panel,
          	  // outside the character set group box.
          	  Layout.AddComponent(nationalCharSetLabel,contentPanel,gbl,gbc, 0, GridBagConstraints.WEST, -1, -1, 1, 1, 0.0, 0.0, new Insets(10, 10, 0, 0));
          	  m_nationalCharSetChoice= new LWChoice();
          	  nationalCharSetLabel.setLabelFor(m_nationalCharSetChoice);
          	  m_nationalCharSetChoice.addItemListener(this);
          	  Layout.AddComponent(m_nationalCharSetChoice,contentPanel,gbl,gbc, 2,GridBagConstraints.NORTHWEST , -1, -1, 0, 1, 0.0, 0.0,new Insets(10, 20, 0, 0));

          	  LWLabel nlsLangLabel =new LWLabel(rbundle.getString("NLS_LANGUAGE_LABEL"));
          	  Layout.AddComponent( nlsLangLabel,contentPanel,gbl,gbc, 0, GridBagConstraints.WEST, -1, -1, 1, 1, 0.0, 0.0, new Insets(10, 10, 0, 0));
          	  m_nlsLangChoice = new LWChoice();
          	  nlsLangLabel.setLabelFor(m_nlsLangChoice);
          	  m_nlsLangChoice.addItemListener(this);
          	  Layout.AddComponent(m_nlsLangChoice,contentPanel,gbl,gbc, 2,GridBagConstraints.NORTHWEST , -1, -1, 0, 1, 0.0, 0.0,new Insets(10, 20, 0, 0));
				
          	  LWLabel nlsTerritoryLabel =new LWLabel(rbundle.getString("NLS_TERRITORY_LABEL"));
          	  Layout.AddComponent(nlsTerritoryLabel,contentPanel,gbl,gbc, 0,GridBagConstraints.WEST, -1, -1, 1, 1, 0.0, 0.0, new Insets(10, 10, 0, 0));
          	  m_nlsTerritoryChoice = new LWChoice();
          	  nlsTerritoryLabel.setLabelFor(m_nlsTerritoryChoice);
          	  m_nlsTerritoryChoice.addItemListener(this);
          	  Layout.AddComponent(m_nlsTerritoryChoice,contentPanel,gbl,gbc, 2, GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 0.0, 0.0,new Insets(10, 20, 0, 0)); 
				

                         	  // An empty label with weight 1.0 in both directions takes up the
                         	  // spare space, which keeps the rows above it packed at the top.
                         	  Layout.AddComponent(new LWLabel(""),contentPanel,gbl,gbc,1,GridBagConstraints.CENTER,-1,-1,0,1,1.0,1.0,new Insets(10, 10, 10, 10));



          	  String[] charSet = initParamAttrib.getCharacterSetList();
          	  String[] nationalCharSet = initParamAttrib.getNationalCharacterSetList();
          	  String[][] nlsLang = initParamAttrib.getAllLanguage();
          	  String[][] nlsTerritory=initParamAttrib.getAllTerritory();
          	  // Row 0 holds ids and row 1 holds display text, so with two character sets the array
          	  // is 2 by 2, with entries like "X" and "X - name".
          	  String[][] displayCharSet = new String[2][charSet.length];
          	  String[][] displayNationalCharSet = new String[2][nationalCharSet.length];

          	  OraDisplayLocaleInfo od = OraDisplayLocaleInfo.getInstance(Locale.getDefault());
          	  int i;
          	  for (i = 0; i < charSet.length; i++)
          	  {
          		  displayCharSet[0][i] = charSet[i];
          		  // initializePage rebuilds this same "id - name" string to select the current
          		  // set, so both must be built the same way.
          		  displayCharSet[1][i] = charSet[i] + " - " + od.getDisplayCharacterSet(charSet[i]);
          	  }
          	  for (i = 0; i < nationalCharSet.length; i++)
          	  {
          		  displayNationalCharSet[0][i] = nationalCharSet[i];
          		  displayNationalCharSet[1][i] = nationalCharSet[i] + " - " + od.getDisplayCharacterSet(nationalCharSet[i]);
          	  }
                         	  m_charSetDS = new IdDescriptionDataSource(displayCharSet);
          	  m_nationalCharSetDS = new IdDescriptionDataSource(displayNationalCharSet);
          	  m_languageDS=new IdDescriptionDataSource(nlsLang);
          	  m_territoryDS=new IdDescriptionDataSource(nlsTerritory);


          	  m_charSetChoice.setDataSource(m_charSetDS);
                                m_nationalCharSetChoice.setDataSource(m_nationalCharSetDS);
                                m_nlsLangChoice.setDataSource(m_languageDS);
                                m_nlsTerritoryChoice.setDataSource(m_territoryDS);

                                charSetPanel.invalidate();
          }
                      
          
          // Initializes controls with values from initialization parameters
          protected void initializePage()
          {
        	  // Uses the lists built in onCreatePage, so it must not be called before it.
        	  InitParamAttributes initParamAttrib = m_host.getInitParamAttributes();
        	  String defCharSet=initParamAttrib.getDefaultCharset();
        	  String curCharSet = initParamAttrib.getCharacterSet();
        	  String curNationalCharSet = initParamAttrib.getNationalCharacterSet();
				

        	  //  Select the correct item for the choice components corresponding to characterset and national character set
        	  OraDisplayLocaleInfo od = OraDisplayLocaleInfo.getInstance(Locale.getDefault());
        	  // Selection works by matching display text, not by id, so a current set with no
        	  // entry in the list is not found.
        	  m_charSetChoice.select(curCharSet + " - " + od.getDisplayCharacterSet(curCharSet));
        	  m_nationalCharSetChoice.select(curNationalCharSet + " - " + od.getDisplayCharacterSet(curNationalCharSet));
        	  // Select chracter set radio button and enable or disable the choice corresponding to
        	  //default, UTF-8, and list.
        	  if(curCharSet.equals(defCharSet))
        		  m_charSetGroup.setSelectedCheckbox(m_defaultRadio);
        	  else if(curCharSet.equals("AL32UTF8"))
        		  m_charSetGroup.setSelectedCheckbox(m_UTFRadio);
        	  else
        	  {
        		  // The default radio is tested first, so if the default set is AL32UTF8 the
        		  // default radio wins. Only this branch enables the list, because it starts out
        		  // disabled.
        		  m_charSetGroup.setSelectedCheckbox(m_charSetListRadio);
        		  m_charSetChoice.setEnabled(true);
        	  }
				
        	  String defaultLanguage=initParamAttrib.getDefaultNationalLanguage();
        	  m_nlsLangChoice.select(od.getDisplayLanguage(defaultLanguage));
        	  // The parameter gets a value only when the default language is not AMERICAN;
        	  // otherwise it is left untouched.
        	  DBParameter param=initParamAttrib.getDBParameter("nls_language");
        	  if (! DEFAULT_NLS_LANG.equals(defaultLanguage))
        	    param.setValue(defaultLanguage);
                                   
        	  String defaultTerritory=initParamAttrib.getDefaultNationalTerritory();
        	  m_nlsTerritoryChoice.select(od.getDisplayTerritory(defaultTerritory));
        	  param=initParamAttrib.getDBParameter("nls_territory");
        	  if (! DEFAULT_NLS_TERRITORY.equals(defaultTerritory))
        		  param.setValue(defaultTerritory);

        	  
        	  // validate
        	  validate();
          }
          
          protected void onSetActive()
          {
                         	  super.onSetActive();
                         	  // The Variables button is shared with other init-parameter pages and
                         	  // is hidden while this tab is active.
                         	  m_variablesButton.setVisible(false);
          }
          //------------------------------------------//
          // Class InitParamsCharSetTabPage methods
          public void itemStateChanged(ItemEvent event)
          {
        	  // A radio that loses its selection also fires an event. Only the list radio acts on
        	  // that, by disabling the list; the other two radios ignore deselection, so each
        	  // switch updates the character set only once.
        	  if(event.getSource() == m_charSetListRadio)
        	  {
        		  // if the state of character radio button is true, enable the object of character drop down list
        		  // and set the characterset to be selected in character set drop down list.
        		  if(m_charSetListRadio.getState())
        		  {
        			  m_charSetChoice.setEnabled(true);
        			  onCharSetChoiceChanged();
        		  }
        		  else m_charSetChoice.setEnabled(false);
        	  }
        	  else if(event.getSource() == m_UTFRadio)
        	  {
        		  // Acts only when selected; the handler itself decides the character set from
        		  // which radio is on.
        		  if(m_UTFRadio.getState())
        			  onCharSetChoiceChanged();
        	  }
        	  else if(event.getSource() == m_defaultRadio)
        	  {
        		  if(m_defaultRadio.getState()) 
        			  onCharSetChoiceChanged();
        	  }
        	  else if(event.getSource() == m_nationalCharSetChoice)
        		  onNCharSetChoiceChanged();
        	  else if(event.getSource() == m_charSetChoice)
        		  onCharSetChoiceChanged();
        	  else if(event.getSource() == m_nlsLangChoice)
        		  onNlsLangChoiceChanged();
        	  else if(event.getSource() == m_nlsTerritoryChoice)
        		  onNlsTerritoryChoiceChanged();
          }
          
          private void onNlsLangChoiceChanged()
          {
        	  DBParameter langParam=m_host.getInitParamAttributes().getDBParameter("nls_language");
        	  // Maps the selected index to its id, so the parameter stores the language id rather
        	  // than its display name.
        	  langParam.setValue(m_languageDS.getId(m_nlsLangChoice.getSelectedIndex()));
          }
          
          private void onNlsTerritoryChoiceChanged()
          {
        	  DBParameter territoryParam=m_host.getInitParamAttributes().getDBParameter("nls_territory");
        	  territoryParam.setValue(m_territoryDS.getId(m_nlsTerritoryChoice.getSelectedIndex()));
          }
          
          private void onCharSetChoiceChanged()
          {
        	  InitParamAttributes initParamAttrib=m_host.getInitParamAttributes();
        	  // Radio state decides the source of the value: the default set, AL32UTF8, or the
        	  // list's selected id. A change in the list while it is disabled still ends up here
        	  // and takes the radio's value.
        	  if(m_defaultRadio.getState())
        	  {
        		  m_charSetChoice.setEnabled(false);
        		  initParamAttrib.setCharacterSet(initParamAttrib.getDefaultCharset());
        	  }
        	  else if(m_UTFRadio.getState())
        	  {
        		  m_charSetChoice.setEnabled(false);
        		  initParamAttrib.setCharacterSet("AL32UTF8");
        	  }
        	  else
        	  {
        		  m_charSetChoice.setEnabled(true);
        		  // For example, if index 1 is selected, getId returns displayCharSet[0][1], the
        		  // bare id without its " - name" suffix.
        		  initParamAttrib.setCharacterSet(m_charSetDS.getId(m_charSetChoice.getSelectedIndex()));
        	  }
          }
          
          private void onNCharSetChoiceChanged()
          {
        	  InitParamAttributes initParamAttrib=m_host.getInitParamAttributes();
        	  // The national character set has no radios and always takes the list's selected id.
        	  initParamAttrib.setNationalCharacterSet(m_nationalCharSetDS.getId(m_nationalCharSetChoice.getSelectedIndex()));
          }
          
          
          
          public static void main(String args[])
          {
        	  // A standalone harness that builds a host and a frame, then calls onCreatePage
        	  // before initializePage, which is the order those two methods require.
        	  Frame fr =new Frame();
        	  CommandLineArguments cmdArgs = new CommandLineArguments(args);
        	  Host host =new InteractiveHost("e:\\oracle920Rel12",cmdArgs);
        	  InitParamsCharSetTabPage page =new InitParamsCharSetTabPage(host,new LWButton("Variables..."));
        	  DBOptionAttributes comnAtr =host.getDBOptionAttributes();
        	  host.getStepManager();
        	  comnAtr.setOptionSelected(false, StepID.SPATIAL);
        	  page.onCreatePage();
        	  fr.add(page.getContent());
        	  fr.setSize(600,400);
        	  page.initializePage();
        	  fr.setVisible(true);
          }


}
