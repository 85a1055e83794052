/*
 * Uses an AWT text field as the text input's visual component.
 */
package mivavia.cbtmedia;

public class TextFieldMain extends java.awt.TextField
{
  public TextFieldMain()
  {
  }
  
  public String getText()
  {
    return super.getText();
  }
}
