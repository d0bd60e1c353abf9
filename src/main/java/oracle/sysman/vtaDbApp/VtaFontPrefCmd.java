/*
 * Stores and applies the user's font choice. Static helpers read a global preference in the form
 * name,style,size and turn it into a Font, or into a monospaced font of the same size and
 * boldness. load() applies a saved font at startup. run() opens a font pane whose size list comes
 * from a message bundle. When the pane and then a confirmation alert both return 1, the font goes
 * to the frame and the tooltips and is saved back as the global preference. The pane's extra
 * button resets it to the default font of a freshly created Frame.
 */
package oracle.sysman.vtaDbApp;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.ewt.UIManager;
import oracle.ewt.button.PushButton;
import oracle.ewt.font.FontPane;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.popup.LabelToolTip;
import oracle.ewt.popup.MLLabelToolTip;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MnemonicUtils;
import oracle.sysman.emSDK.common.nls.MessageBundle;

/**
 *  Afforded access to this class via the helper class methods
 * <pre>
 *    VtaFontPrefCmd.getMonoFont()
 *    VtaFontPrefCmd.getPreferredFont()
 *    VtaFontPrefCmd.getPreferredMonoFont()
 * </pre>
 *
 */

public class VtaFontPrefCmd
  implements ActionListener
{
    /**
     * Fallback size list, used when the bundle's list has no parseable number.
     */
    private static int[] _SIZES = { 8, 9, 10, 11, 12, 14, 16, 18 };

    /**
     * Returns a monospaced font of the same size and boldness, or null for a null font.
     */
    public static final Font getMonoFont(Font font)
    {
      if (font == null) return null;

      // Italic is dropped: for example, Dialog bold-italic 14 gives Monospaced bold 14.
      int style = font.isBold() ? Font.BOLD : Font.PLAIN;

      font = new Font("Monospaced", style, font.getSize());

      return font;
    }

    /**
     * @see #getPreferredMonoFont()
     */
    public static final Font getPreferredFont(VtaPrefRegistry prefReg)
    {
      String val = prefReg.getGlobalPreference(PREF_KEY_FONT, "");

      // A null or empty stored value gives null, and callers then keep their current font.
      if ((val == null) || val.equals("")) return null;

      // StringTokenizer merges adjacent separators, so "Serif,,14" has only two tokens and the 14
      // is read as the style, with the size left at 12.
      StringTokenizer st  = new StringTokenizer(val, PREF_VALUE_STRING_SEPARATOR);
      int             ix  = 0;
      String          font= "Dialog";
      int             fstyle =  0;
      int             fsize  = 12;

      while (st.hasMoreTokens())
      {
        String tok = st.nextToken();

        try
        {
          // Tokens are positional. "Serif,1,14" gives Serif, style 1, size 14. A bad number keeps
          // its default but still uses up its position, so "Serif,x,14" gives Serif, style 0, size
          // 14. Tokens after the third are ignored.
          switch (ix++) // token position: name, style, size
          {
            case  0: font  = tok;                       break;
            case  1: fstyle= Integer.parseInt(tok);     break;
            case  2: fsize = Integer.parseInt(tok);     break;
          }
        }
        catch (NumberFormatException nfe)
        { /* continue; */ }
      }

      return (new Font(font, fstyle, fsize));
    }

    /**
     * @see #getPreferredFont()
     */
    public static final Font getPreferredMonoFont(VtaPrefRegistry prefReg)
    {
      // A null preferred font passes through getMonoFont as null.
      return (getMonoFont( getPreferredFont( prefReg ) ));
    }

    private static final String PREF_KEY_FONT="FontPref";
    private static final String PREF_VALUE_STRING_SEPARATOR=",";

    public VtaFontPrefCmd(final Frame frame,
                                final VtaPrefRegistry prefReg)
    {
      _frame   = frame;
      _prefReg = prefReg;
    }

    public void load()
    {
      Font font = getPreferredFont(_prefReg);

      // With no saved font the frame keeps its current font.
      if (font  == null) return;

      setFont(font);
    }

    private static String TOOL_TIP_FONT_ID = "ToolTip.font";

    private void setFont(Font font)
    {
      // Set the font on the frame: this will cause the highest level
      // container of all registered windows to be changed.
      _frame.setFont     (font);
      // The frame is re-packed so that its layout reflects the new font size.
      _frame.pack        ();

      // Also want to set the font for flyover, which is not a child of
      // any application window.
      Font oldFont = (Font)UIManager.getDefaults().get(TOOL_TIP_FONT_ID);
      // The tooltip keeps its own name and style and takes only the size: for example, tooltip
      // Dialog plain 11 and chosen Serif bold 14 give Dialog plain 14. A "ToolTip.font" entry must
      // be present in the UI defaults.
      Font newFont = new Font(oldFont.getName(), oldFont.getStyle(), font.getSize());

      // The default covers tooltips made later, and the two shared tooltip instances below are
      // updated directly.
      UIManager.getDefaults().put(TOOL_TIP_FONT_ID,newFont);

      ((Component)LabelToolTip.getToolTip())  .setFont(newFont);
      ((Component)MLLabelToolTip.getToolTip()).setFont(newFont);
    }

    public void run()
    {
       _createUI();
      // A new pane is built on each run; any return value other than 1 leaves the font and
      // preference unchanged.
      if (1 == FontPane.showDialog(_frame, _fontPane, null, true))
        _ok();
    }

    private void _createUI()
    {
      MessageBundle mb = MessageBundle.getMessageBundle("Vta");

      _fontPane = new FixedSampleAreaFontPane();

      /*
       * Set the sizes of the fonts that will be used in the drop-down
       * box: integer numbers separated by the ',' character.
       */
      String str = mb.getMessage("3079"); // FONTPREF_SIZES=

      // Tokens are trimmed and non-numeric ones are skipped: for example, "8, 10,x,12" gives sizes
      // 8, 10 and 12.
      StringTokenizer st = new StringTokenizer(str, ",");
      Vector          vec= new Vector();

      while (st.hasMoreTokens())
      {
        String elem = st.nextToken().trim();

        try  { vec.addElement(Integer.valueOf(elem)); }
        catch (NumberFormatException nfe)
        {/*continue;*/}
      }

      int[] sizes = _SIZES;

      if (vec.size() > 0)
      {
        sizes = new int[ vec.size() ];

        for (int ix=0; ix < vec.size(); ix++)
          sizes[ix] = ((Integer)vec.elementAt(ix)).intValue();
      }

      _fontPane.setFontSizes(sizes);

      /*
       * Prohibit the user from typing in a custom size number--
       * force him to pick from the list.
       */
      _fontPane.setCustomFontSizeAllowed(false);

      _fontPane.setActualFontSizeUsed(true);

      /* Hide the actual font size. */
      _fontPane.setActualFontSizeVisible(false);

      _fontPane.setColorComponentMask(0);

      _fontPane.setAlignmentButtonMask(0);

      String        label  = mb.getMessage("3080");   // BUTTON_RESTORE_GLOBAL_DEFAULTS=Restore Global Defaults
      PushButton    rtrngdf= new PushButton(label);
                    rtrngdf.setLeftmost (true);
                    rtrngdf.setRightmost(true);

      MnemonicUtils.processMnemonic(rtrngdf);

      LWContainer   extra  = new LWContainer();

      extra.setLayout(new BorderLayout());
      extra.add(rtrngdf, BorderLayout.NORTH);

      _fontPane.setExtraComponent(extra);
      rtrngdf.addActionListener(this);

      // The pane opens showing the frame's current font.
      _fontPane.setCurrentFont(_frame.getFont());

      // Help is attached only when the frame can supply a help provider.
      if (_frame instanceof BufferedFrame)
      {
        _fontPane.setHelpProvider(((BufferedFrame)_frame).getHelpProvider());
        _fontPane.setHelpBook("master");
        _fontPane.setHelpTopic("VtaFontPrefDialog"); /* set a standard help window topic */
      }
    }

    private void _ok()
    {
      MessageBundle mb  = MessageBundle.getMessageBundle("Vta");
      String        msg = mb.getMessage("3077"); // FONTPREF_UDTPLG_UPDATE_PLAFCHOICE

      // The chosen font is applied and saved only when this alert also returns 1.
      AppAlert alert = new AppAlert(_frame, msg, 1, 5);
      int      press = alert.runAlert();
               alert.dispose();

      Font     font  = _fontPane.getCurrentFont();

      switch( press )
      {
        case 1 :                  setFont(font);
                                  // Saved as name, style and size joined by commas, for example
                                  // "Serif,1,14", the form that getPreferredFont parses back.
                                  _prefReg.setGlobalPreference(PREF_KEY_FONT,
                                                               font.getName() +PREF_VALUE_STRING_SEPARATOR+
                                                               font.getStyle()+PREF_VALUE_STRING_SEPARATOR+
                                                               font.getSize() );
                                  // Flushed right away so the registry writes the new preference.
                                  _prefReg.flush();
                                  break;
        default: break;
      }
    }

    /**
     * Only the restore button registers this listener, and it resets the pane to the toolkit's
     * default font.
     */
    public void actionPerformed(ActionEvent e)
    {
      Frame frame = new Frame();

      // addNotify creates the native peer before the font is read, and the temporary frame is
      // disposed straight after.
      frame.addNotify();
      _fontPane.setCurrentFont(frame.getFont());
      frame.dispose();
    }

  private FontPane     _fontPane;
  private Frame        _frame;
  private VtaPrefRegistry _prefReg;
}
