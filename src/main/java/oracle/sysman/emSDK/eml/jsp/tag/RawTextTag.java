package oracle.sysman.emSDK.eml.jsp.tag;

import java.io.StringWriter;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.beans.RawTextBean;

/**
  This class manages a String.
  Using this RawTextTag message string can be rendered on the page.

  Example usage:
  <mytaglib:rawText>Hello</mytaglib:rawText>

  This will display "Hello" string on the page

*/

public class RawTextTag extends BodyTagSupport
{

  RawTextBean bean = null;

  // begin attributes

  /**
    Text String to be displayed between <code>preText</code> and <code>bodyContent</code>
    * This parameter is optional and is used for applying formatting

  */

  String betweenText;

  /**
    Text String to be displayed after <code>bodyContent</code>
    * This parameter is optional and is used for applying formatting

  */

  String postText;

  /**
    Text String to be displayed before <code>bodyContent</code>
    * This parameter is optional and is used for applying formatting

  */

  String preText;

  /**
     * This String is used to set the text to be rendered on page

  */

  String text;

  /**
    Overidden method doEndTag in BodyTagSupport

    Initilizes all the attributes of this tag and renders the bean

  */

  public int doEndTag() throws JspException
  {
    try
    {
      // Attributes are applied before the body, so when a body is present its text overrides any
      // text attribute.
      initializeAttributes();

      // With no body content the bean keeps the text of the attributes.
      if (bodyContent != null)
      {
        StringWriter strout = new StringWriter();
        bodyContent.writeOut(strout);

        String sContent = strout.toString();
        bean.setText(sContent);
      }

        // Nested inside a mutable container tag, the bean becomes that container's child and is
        // rendered by the parent rather than here.
        MutableUINodeTag parent = (MutableUINodeTag) this.findAncestorWithClass(this,MutableUINodeTag.class);
        if (parent != null)
         {
            parent.getContainer().addIndexedChild(bean);
         }
         else
         {
            try
            {
              RenderingContext rctx = CaboUtil.
               getCaboRenderingContext(this.pageContext,this);
              bean.render(rctx);
            }
            catch (Exception ex)
            {
              throw new JspException(ex.getLocalizedMessage());
            }
         }
      return EVAL_PAGE;
    }
    catch (Exception ex)
    {
        // Every failure, including one already wrapped above, is rethrown as a JspException
        // carrying only the message.
        throw  new JspException(ex.getMessage());
    }
  }


  /**
    get method for parameter betweenText.

    @return String the value of betweenText.
  */

  public String getBetweenText()
  {
    return betweenText;
  }

  /**
    set method for parameter betweenText.

    @param newBetweenText The value of betweenText attribute in the raw tag
  */

  public void setBetweenText(String newBetweenText)
  {
    betweenText = newBetweenText;
  }

  /**
    * get method for parameter PostText.

    @return String the value of PostText.
  */

  public String getPostText()
  {
    return postText;
  }

  /**
    set method for parameter PostText.

    @param newPostText The value of PostText attribute in the raw tag
  */

  public void setPostText(String newPostText)
  {
    postText = newPostText;
  }

  /**
    * get method for parameter PreText.

    @return String the value of PreText.
  */

  public String getPreText()
  {
    return preText;
  }

  /**
    set method for parameter preText.

    @param newPreText The value of preText attribute in the raw tag
  */

  public void setPreText(String newPreText)
  {
    preText = newPreText;
  }

  /**
    get method for parameter text.

    @return String the value of text.
  */

  public String getText()
  {
    return text;
  }

  /**
    set method for parameter text.

    @param newText The value of text attribute in the raw tag
  */

  public void setText(String newText)
  {
    text = newText;
  }

  // CUSTOM METHODS


  /**
    Intializes attributes of the tag

  */
  protected void initializeAttributes()
  {
    if(betweenText != null)
      bean.setBetweenText(betweenText);

    if(postText != null)
      bean.setPostText(postText);

    if(preText != null)
      bean.setPreText(preText);

    if(text != null)
      bean.setText(text);
  }


  public int doStartTag() throws JspException
  {
    // A fresh bean is made at every start tag so text from a previous use of the tag never leaks
    // into this one.
    bean = new RawTextBean();
    return super.doStartTag();
  }


  public void release ()
  {
    bean = null;
    betweenText = null;
    postText = null;
    preText = null;
    text = null;
    super.release();
  }

} // end RawTextTag
