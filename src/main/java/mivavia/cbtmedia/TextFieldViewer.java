/*
 * Implements a viewer whose visual component is a `TextFieldMain`; `getText` reads that field.
 */
package mivavia.cbtmedia;

public class TextFieldViewer extends mava.documentmodel.BasicViewer
{
  public TextFieldViewer()
  {
    visualComponent = new TextFieldMain();
  }

  public String getText()
  {
    return ((TextFieldMain)visualComponent).getText();
  }
}
