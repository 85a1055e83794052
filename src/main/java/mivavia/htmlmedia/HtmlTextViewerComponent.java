/*
 * Lays out and paints HTML-marked-up text inside an AWT component. createDocument runs the string
 * through HtmlTokenizer, skips to the body tag, and walks the tokens while tracking the current
 * font style, size, color, list type and alignment. Each nested tag saves the previous value on
 * its own stack, so the matching close tag can restore it. Words are fed into currentLine, and
 * each finished line is appended to the document list. paint builds that list if it is missing and
 * draws each line. setSize rebuilds the list because line breaks depend on the component width.
 */
package mivavia.htmlmedia;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.ListIterator;
import java.util.Stack;

/**
* This class displays text with HTML markup.
*/
public class HtmlTextViewerComponent extends Component {

/**
 * When true, paint skips the background fill and draws only the lines and the optional border.
 */
private boolean transparent = false;
/**
 * Reparsed from the start on each createDocument call, so a rebuild produces a complete new
 * document.
 */
private String HTML_string; // just a pointer!
/**
 * HTML font sizes run from 1 to 7; the font tag handling clamps fontSize to that range.
 */
private static final int basefontSize = 3; // poss. values: 1-7
private int fontSize = basefontSize;
private int indentLevel = 0;
/**
 * Starts as bold, so a b tag adds nothing visible at first. createDocument clears only the stacks,
 * so this and the other style fields keep their values across rebuilds.
 */
private int fontStyle = Font.BOLD;
private int listType = 0;
private Color backgroundColor = new Color(0 , 0, 0);
private Color borderColor = new Color(255,0,0);
/**
 * Starts as white in the constructor. A body text attribute or a font color attribute replaces it.
 */
private Color currentTextColor;

// the various stacks
private Stack stackFont = new Stack();
/**
 * Always holds a base entry pushed at reset. The /font handling never pops below that entry.
 */
private Stack stackColor = new Stack();
private Stack stackBold = new Stack();
private Stack stackItalic = new Stack();
private Stack stackLeft = new Stack();
private Stack stackRight = new Stack();
private Stack stackCenter = new Stack();
private Stack stackJustify = new Stack();
/**
 * Holds the enclosing list type for each open ul or ol, so the close tag can return to the outer
 * list.
 */
private Stack stackListType = new Stack();

// the current document, stored as linked list
private LinkedList document;

// line for current text processing
private Line currentLine;
private boolean showBorder = false;
/**
 * Only when true are the body tag's bgcolor and text attributes applied.
 */
private boolean useHtmlAttributes = false;
/**
 * Maps an indent level to the last ordered-list number used at that level.
 */
private HashMap olNumbers = new HashMap();

/**
* Constructor for the HtmlTextViewerComponent
*/
public HtmlTextViewerComponent(String s)
{
  HTML_string = s;
  currentTextColor = new Color(255, 255, 255);
  backgroundColor = new Color(0, 0, 0);
  stackFont.push(new Integer(fontSize));
  // These base entries match the ones pushed again in createDocument before parsing.
  stackColor.push(new Color(0, 0, 0));
}

/*
* Redefining the paint method
*/
public void paint(Graphics g)
{
  // Lazy build for the case where no setSize call has produced a document yet.
  if (document == null)
    createDocument();
  if (!transparent) {
    g.setColor(backgroundColor);
    g.fillRect(0, 0, getSize().width, getSize().height);
  }
  // paint lines
  ListIterator li = document.listIterator();
  while (li.hasNext()) {
    Line l = (Line) li.next();
    l.printLine(g);
  }
  if (showBorder) {
    g.setColor(borderColor);
    // The minus one keeps the right and bottom edges of the rectangle inside the component.
    g.drawRect(0, 0, getSize().width-1, getSize().height-1);
  }
}

private void createDocument() {
    // Line needs a Graphics object to lay out text. getGraphics returns null while the component
    // is not displayable, and then the old document is left unchanged.
    Graphics g = getGraphics();
    if (g == null)
      return;
    document = new LinkedList();
    // A fresh map makes ordered-list numbering restart from 1 on every rebuild.
    olNumbers = new HashMap();
    currentLine = new Line(g, getSize().width);
    // A null or empty string leaves the document as a list holding one empty line.
    if (HTML_string != null && !HTML_string.equals("")) {
      HtmlTokenizer st = new HtmlTokenizer(HTML_string);
      // empty stacks
      stackColor.removeAllElements();
      stackFont.removeAllElements();
      stackBold.removeAllElements();
      stackItalic.removeAllElements();
      stackLeft.removeAllElements();
      stackRight.removeAllElements();
      stackCenter.removeAllElements();
      stackJustify.removeAllElements();
      stackListType.removeAllElements();
      // The base entries let a stray /font find nothing to pop.
      stackFont.push(new Integer(fontSize));
      stackColor.push(new Color(0, 0, 0));
      HTMLTag currentToken;
      String value;
      // skip until we find body
      do {
        currentToken = st.nextToken();
      } while (st.hasMoreTokens() && !currentToken.tagName.equals("body"));
      // Pushing the found tag back lets the parse loop handle the body tag's attributes. Tokens
      // before it are dropped, and without any body tag only the final token reaches the loop.
      st.ungetToken(currentToken);
      do { // parse document
        currentToken = st.nextToken();
        if (currentToken.tagType == 1) { // plain text
          // storeToken returns false when the word does not fit. The full line is then stored, and
          // the word is placed on the fresh clone.
          if (!(currentLine.storeToken(currentToken.toString(), fontStyle, fontSize, currentTextColor))) {
              addLineToDocument();
              currentLine.storeToken(currentToken.toString(), fontStyle, fontSize, currentTextColor);
          }
        } else {  // we have a tag
          if (currentToken.tagName.equals("/body")) { // we are finished
            addLineToDocument();
            break;
          } else if (currentToken.tagName.equals("body")) {
            if (useHtmlAttributes) {
              if ((value = currentToken.getAttribute("bgcolor")) != null) {
                // The substring drops the leading hash sign, so "#ff8000" becomes "ff8000" and
                // then the color (255,128,0).
                backgroundColor = convertToColor(value.substring(1, value.length()));
              }
              if ((value = currentToken.getAttribute("text")) != null) {
                // new defined text attribute
                currentTextColor = convertToColor(value.substring(1, value.length()));
              }
            }
          } else if (currentToken.tagName.equals("i")) {
            stackItalic.push(new Integer(fontStyle));
            fontStyle = fontStyle | Font.ITALIC;
          } else if (currentToken.tagName.equals("/i") && !stackItalic.isEmpty()) {
            // Restores the style saved by the matching i tag, which also undoes any b tag opened
            // inside it.
            fontStyle = ((Integer) stackItalic.pop()).intValue();
          } else if (currentToken.tagName.equals("b")) {
            stackBold.push(new Integer(fontStyle));
            fontStyle = fontStyle | Font.BOLD;
          } else if (currentToken.tagName.equals("/b") && !stackBold.isEmpty()) {
            fontStyle = ((Integer) stackBold.pop()).intValue();
          } else if (currentToken.tagName.equals("br")) {
            addLineToDocument();
          } else if (currentToken.tagName.equals("p")) {
            // new paragraph -> add vertical space
            addLineToDocument();
            // Moves the new line down by 10 pixels to leave a gap before the paragraph.
            currentLine.setY(currentLine.getY() + 10);
          } else if (currentToken.tagName.equals("/p")) {
            addLineToDocument();
          } else if (currentToken.tagName.equals("ul")) {
            // unnumbered list
            addLineToDocument();
            stackListType.push(new Integer(listType));
            listType = Line.UL_LINE;
            currentLine.setLineType(listType);
            // setIndentLevel is applied to the new current line after the previous line was
            // flushed, so only the list's own lines are indented.
            currentLine.setIndentLevel(++indentLevel);
          } else if (currentToken.tagName.equals("/ul")) {
            // unnumbered list
            addLineToDocument();
            // ul and ol both push to stackListType and increment indentLevel, so a positive level
            // means there is an entry to pop. The /ul and /ol tags are handled the same way.
            if (indentLevel > 0) {
              listType = ((Integer) stackListType.pop()).intValue();
              currentLine.setIndentLevel(--indentLevel);
            }
          } else if (currentToken.tagName.equals("ol")) {
            // numbered list
            addLineToDocument();
            stackListType.push(new Integer(listType));
            listType = Line.OL_LINE;
            currentLine.setLineType(listType);
            currentLine.setIndentLevel(++indentLevel);
            // Removing the counter makes a new ordered list at this depth start again at "1.".
            olNumbers.remove(new Integer(indentLevel));
          } else if (currentToken.tagName.equals("/ol")) {
            // numbered list
            addLineToDocument();
            if (indentLevel > 0) {
              listType = ((Integer) stackListType.pop()).intValue();
              currentLine.setIndentLevel(--indentLevel);
            }
          } else if (currentToken.tagName.equals("li")) {
              // new list item
              addLineToDocumentIfNotEmpty();
              currentLine.setLineType(listType);
              if (listType == Line.OL_LINE) {
                  currentLine.setNumberString(getOLNumberString(indentLevel));
              }
          } else if (currentToken.tagName.equals("center")) {
            addLineToDocument();
            // The saved value is whatever mode was active, so /center restores the previous
            // alignment rather than always going back to left.
            stackCenter.push(new Integer(currentLine.getMode()));
            currentLine.setMode(Line.CENTER);
          } else if (currentToken.tagName.equals("/center") && !stackCenter.isEmpty()) {
            addLineToDocument();
            currentLine.setMode(((Integer) stackCenter.pop()).intValue());
          } else if (currentToken.tagName.equals("justify")) {
            // new line
            addLineToDocument();
            stackJustify.push(new Integer(currentLine.getMode()));
            currentLine.setMode(Line.JUSTIFY);
          } else if (currentToken.tagName.equals("/justify") && !stackJustify.isEmpty()) {
            // new line
            addLineToDocument();
            currentLine.setMode(((Integer) stackJustify.pop()).intValue());
          } else if (currentToken.tagName.equals("left")) {
            // new line
            addLineToDocument();
            stackLeft.push(new Integer(currentLine.getMode()));
            currentLine.setMode(Line.LEFT);
          } else if (currentToken.tagName.equals("/left") && !stackLeft.isEmpty()) {
            // new line
            addLineToDocument();
            currentLine.setMode(((Integer) stackLeft.pop()).intValue());
          } else if (currentToken.tagName.equals("right")) {
            // new line
            addLineToDocument();
            stackRight.push(new Integer(currentLine.getMode()));
            currentLine.setMode(Line.RIGHT);
          } else if (currentToken.tagName.equals("/right") && !stackRight.isEmpty()) {
            // new line
            addLineToDocument();
            currentLine.setMode(((Integer) stackRight.pop()).intValue());
          } else if (currentToken.tagName.equals("/font")) {
            // The /font tag pops only entries above the base ones. Since each font tag pushes to
            // both stacks, both usually pop together.
            if (stackFont.size() > 1 || stackColor.size() > 1) {
              if (stackColor.size() == 1) {
                // just pop fontSize
                fontSize = ((Integer) stackFont.pop()).intValue();
              } else if (stackFont.size() == 1) {
                // just pop currentTextColor
                currentTextColor = (Color) stackColor.pop();
              } else { // pop both
                fontSize = ((Integer) stackFont.pop()).intValue();
                currentTextColor = (Color) stackColor.pop();
              }
            }
          } else if (currentToken.tagName.equals("font")) {
            // push current values on stack
            stackFont.push(new Integer(fontSize));
            stackColor.push(currentTextColor);
            if ((value = currentToken.getAttribute("size")) != null) {
              // continue jumps to the loop condition and so also skips the color attribute. The
              // values already pushed still let a later /font restore them.
              if (value.length() < 1)
                continue;
              if (value.charAt(0) == '-') {
                // relative value
                int b = value.charAt(1) - '0';
                // Only the digit after the sign is read. From size 3, "-2" gives 1 and "+5" gives
                // 8, which is clamped to 7.
                fontSize -= b;
                if (fontSize < 1)
                  fontSize = 1;
                else if (fontSize > 7)
                  fontSize = 7;
              } else if (value.charAt(0) == '+') {
                // relative value
                int b = value.charAt(1) - '0';
                fontSize += b;
                if (fontSize < 1)
                  fontSize = 1;
                else if (fontSize > 7)
                  fontSize = 7;
              } else {
                // absolute value
                int b = value.charAt(0) - '0';
                if (b > 7)
                  b = 7;
                if (b < 1)
                 b = 1;
                fontSize = b;
              }
            }
            // font color
            if ((value = currentToken.getAttribute("color")) != null) {
              currentTextColor = convertToColor(value.substring(1, value.length()));
            }
          } // if font tags we have!
        }
      } while (st.hasMoreTokens());
      // Flushes the last line when the tokens run out without a /body tag.
      addLineToDocument();
    }
    // Releases the Graphics object that getGraphics created for layout.
    g.dispose();
  }

  public void addLineToDocument() {
    currentLine.breakLine();
    document.addLast(currentLine);
    // we clone the old line
    currentLine = (Line) currentLine.clone();
  }

  public void addLineToDocumentIfNotEmpty() {
    if (!(currentLine.isEmpty())) {
      currentLine.breakLine();
      document.addLast(currentLine);
      // we clone the old line
      currentLine = (Line) currentLine.clone();
    }
  }

  public void update(Graphics g){
    // Painting directly skips AWT's default clear; paint itself fills the background unless
    // transparent is set.
    paint(g);
  }

  private Color convertToColor(String str) {
    // A value shorter than six characters, such as "fff", falls back to white.
    if (str.length() < 6) {
      return new Color(255, 255, 255);
    }
    int wertr = hextoint(str.substring(0, 2));
    int wertg = hextoint(str.substring(2, 4));
    int wertb = hextoint(str.substring(4, 6));
    return new Color(wertr, wertg, wertb);
  }

  private int hextoint(String s) {
    int value = 0;
    // Any character that is not a hex digit adds 0 for its place, so "g1" yields 1.
    for (int i = 0; i < s.length(); i++) {
      value *= 16;
      int ch = s.charAt(i);
      if (ch >= 'a' && ch <= 'f')
        value += ch - 'a' + 10;
      else if (ch >= '0' && ch <= '9')
        value += ch - '0';
      else if (ch >= 'A' && ch <= 'F')
        value += ch - 'A' + 10;
    }
    return value;
  }

  /**
   * The first call for a level returns "1." and each later call returns the next number, such as
   * "2.", until an ol tag at that level removes the counter.
   */
  public String getOLNumberString(int indentLevel) {
      int number;
      Integer numberInteger;
      if (olNumbers.get(new Integer(indentLevel)) != null) {
          number = ((Integer) olNumbers.get(new Integer(indentLevel))).intValue();
          number++;
          numberInteger = new Integer(number);
          olNumbers.put(new Integer(indentLevel), numberInteger);
          return new StringBuffer(numberInteger.toString()).append(".").toString();
      } else {
          number = 1;
          numberInteger = new Integer(number);
          olNumbers.put(new Integer(indentLevel), numberInteger);
          return new StringBuffer(numberInteger.toString()).append(".").toString();
      }
  }

  public void setTransparent(boolean b) {
    transparent = b;
  }

  public void setBackgroundColor(Color aColor) {
    backgroundColor = aColor;
  }

  public void setShowBorder(boolean b) {
    showBorder = b;
  }

  public void setBorderColor(Color aColor) {
    borderColor = aColor;
  }

  public void setUseHTMLAttributes(boolean b) {
    useHtmlAttributes = b;
  }

  public void setSize(Dimension aDimension) {
    super.setSize(aDimension);
    // Rebuilds at once because line breaking depends on the new width.
    createDocument();
  }

  public void setSize(int width, int height) {
    super.setSize(width, height);
    createDocument();
  }
} // end of HtmlTextViewerComponent class
