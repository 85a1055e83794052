package mivavia.htmlmedia;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.LinkedList;

/*******************************************************************************
* This class implements a line on the virtual paper of the HTMLParser.
* A line can be Left, Right, Center or Justified. The elements on a line
* are kept in a list of LineElements.
* @see LineElement
*/

public class Line {

    private static final int FONT_SIZE_LOOKUP_TABLE[] =
                                     { 0,8,10,12,14,18,25,34 };
    /* Possible text alignments */
    public static final int LEFT    = 1;
    public static final int RIGHT   = 2;
    public static final int CENTER  = 3;
    public static final int JUSTIFY = 4;
    private int currentMode         = LEFT;

    /* The different types of lines possible */
    /*
    *    1. List line... UL item
    *    2. List line... OL item
    */
    public static final int NORMAL_LINE = 1;
    public static final int UL_LINE = 2;
    public static final int OL_LINE = 3;

    public static final int LI_INDENT = 25;

    private int lineType = NORMAL_LINE;
    private int indentLevel = 0;

    /* A line consists of the following things:
    * A list of tokens. Each element in the list must be own LineElement object.
    *
    */
    private LinkedList tokens=new LinkedList();

    private int xPosition = 0;    // The position of the line on the global side
    private int yPosition = 0;

    /* For unjustified lines, there is only one important information;
    *  the line height
    */
    private int maxWidth        = 0;
    private int maxHeight       = 0;
    private int lastHeight      = 0;
    private int numberOfSpaces; // used for justified lines
    private boolean empty = true;
    private int windowWidth;

    private String lastToken = ""; // used to eliminate two blanks in direct sequence

    private Graphics g;  // to get font characteristics

    private String numberString;  /* used for OL list items */

    public Line (Graphics g, int width) {
        super();
        this.g = g;
        windowWidth = width;
        setMode(LEFT); // should be default... leave it here for security
        clearLine();   // for security
    }

    /*******************************************************************************
    * Computes all positions for all tokens and sets the linePointer
    * in the paper to the proper position.
    * NOTE: This method computes the position for the next line to be added.
    */
    public void breakLine() {
        // The line advances before positions are computed, so every token gets the y below this
        // line's height. That value is used as the drawString baseline.
        yPosition += getLineHeight();
        // The trailing blank is dropped first so it neither takes width nor receives justify
        // spacing.
        if (!empty) removeLastBlank();
        computeLineElementPositions();
    }

    /**
     * Computes the x-Positions of all line elements.
     */
    private void computeLineElementPositions() {
        int spaceWidth;
        int spaceLeft;
        int xOffset = 0;

        if (tokens.size()>0) {  // no need to compute positions for empty lines (line breaks)
            switch (getMode()) {
                case LEFT:
                    xPosition = getIndentInPixel();
                    for (int j=0;j<tokens.size();j++) {
                        LineElement token = (LineElement)tokens.get(j);
                        // After the loop, xPosition holds the end of the last token, and that is
                        // what getX and clone see.
                        token.xPosition = xPosition;
                        token.yPosition = yPosition;
                        xPosition += token.width;
                    }
                    break;
                case RIGHT:
                    // Right and centre alignment ignore the indent.
                    xPosition = windowWidth - maxWidth;
                    for (int j=0;j<tokens.size();j++) {
                        LineElement token = (LineElement)tokens.get(j);
                        token.xPosition = xPosition;
                        token.yPosition = yPosition;
                        xPosition += token.width;
                    }
                    break;
                case CENTER:
                    xPosition = windowWidth/2 - maxWidth/2;
                    for (int j=0;j<tokens.size();j++) {
                        LineElement token = (LineElement)tokens.get(j);
                        token.xPosition = xPosition;
                        token.yPosition = yPosition;
                        xPosition += token.width;
                    }
                    break;
                case JUSTIFY:
                    // Spare pixels are spread over the blanks. For example, 17 spare pixels and 5
                    // blanks give 3 extra per blank, and the remainder of 2 adds one pixel after
                    // each of the first two tokens.
                    spaceLeft = windowWidth - maxWidth - getIndentInPixel();
                    if (numberOfSpaces==0) {
                       // With no blanks there is no " " token to widen, so the line stays
                       // left-aligned.
                       spaceWidth = spaceLeft;
                    }
                    else {
                       xOffset = spaceLeft%numberOfSpaces;
                       spaceWidth = spaceLeft/numberOfSpaces;
                    }
                    xPosition = getIndentInPixel();
                    for (int i=0;i<tokens.size();i++) {
                        LineElement token = (LineElement)tokens.get(i);
                        token.xPosition = xPosition;
                        token.yPosition = yPosition;
                        xPosition += token.width;
                        if (token.str.equals(" ")) {xPosition += spaceWidth;}
                        if (xOffset>0) {xPosition++; xOffset--;}
                    }
                    break;
            } // switch getMode()...
        } // endif...
    }

    /*******************************************************************************
    * Checks if the line is empty (no elements on it)
    */
    public boolean isEmpty() {
        if (tokens.size() ==0) return true;
        return false;
    }

    /*******************************************************************************
    * Stores a token
    */
    public boolean storeToken(String s, int fst,int fs, Color m_color) {
    Font f;

        // fs must be 0..7, because it indexes FONT_SIZE_LOOKUP_TABLE. Index 0 gives a zero-size
        // font.
        f = new Font("Helvetica",fst,FONT_SIZE_LOOKUP_TABLE[fs]);
        FontMetrics fm = g.getFontMetrics(f);
        /* check if string is a blank */
        if (s.equals(" ")) {
            // A dropped blank still returns true, so the caller treats it as consumed.
            if (lastToken.equals(s)) return true; // eliminate two blanks in direct sequence
            if (tokens.size()== 0) return true;   // don't allow a line to start with a blank
                                                  // (use HTML LI instead)
        }
        // This is set before the fit check, so a rejected token still counts as the previous
        // token. clearLine does not reset it.
        lastToken = s;
        int width = fm.stringWidth(s);
        int height = fm.getHeight();
        // Returning false leaves the line unchanged. The caller must break the line and offer the
        // token again.
        if (maxWidth + width + getIndentInPixel() > windowWidth) {
            // only do something, if necessary to avoid overhead
            return false; // string does not fit anymore!!!
        }
        LineElement token = new LineElement(s,fst,fs,width,height,m_color);
        tokens.add(token);
        empty = false;
        maxWidth += token.width;    // the width of the complete line
        // numberOfSpaces must match the " " tokens, because justification divides by it.
        if (s.equals(" ")) numberOfSpaces++;
        if (token.height > maxHeight) {
            maxHeight = token.height; // not really efficient!!!
        }
        return true;
    }

    /*******************************************************************************
    * Clears a line:
    * - deletes all LineElements from the list
    * - does NOT change the line position!
    */
    public void clearLine() {
        tokens.clear();
        maxWidth = 0;
        // The previous height is kept so an empty line, such as a bare line break, still advances
        // by that height.
        lastHeight = maxHeight;
        maxHeight = 0;
        numberOfSpaces = 0;
        empty = true;
    }

    /*******************************************************************************
    * Implements the clone function of Object
    */
    public Object clone() {
        // Only position, height, mode and indent carry over. Tokens, line type and number string
        // start fresh.
        Line clone = new Line(g,windowWidth);
        clone.setX(getX());
        clone.setY(getY());
        clone.lastHeight = getLineHeight();
        clone.setMode(getMode());
        clone.setIndentLevel(indentLevel);
        return clone;
    }

    /**
     * Returns the indent size in pixels for the indentLevel.
     * Returns 0 for indent level 0.
     */
    protected int getIndentInPixel() {
        LineElement token;

        // The indent depends on the first token's font size, so an empty line has indent 0. For
        // example, fontSize 3 at indentLevel 2 gives (3+2)*3 + 2*25 = 65.
        if (tokens.size()>0 && indentLevel>0) {
            token = (LineElement)tokens.get(0); // get first line element...
            return (token.fontSize+2)*3 + indentLevel*LI_INDENT;
        }
        else return 0;
    }

    /*******************************************************************************
    * Prints the line! Do not call this method if the line is empty
    */
    public void printLine(Graphics my_Graphics) {
    LineElement token;
    Font f; //Font names: Dialog, DialogInput,  Helvetica, TimesRoman, Courier

        for (int j=0;j<tokens.size();j++) {
            token = (LineElement)tokens.get(j);
            // The bullet is a square of side fontSize*3 placed left of the first token. Level 1 is
            // a filled circle, level 2 an outline, and deeper levels a filled square.
            if (j==0 && lineType==UL_LINE) { // print "ball" for UL list item
                my_Graphics.setColor(token.m_color);
                if (indentLevel==1)
                    my_Graphics.fillOval(token.xPosition-(token.fontSize+1)*3, token.yPosition-token.fontSize*3, token.fontSize*3, token.fontSize*3);
                else if (indentLevel==2)
                    my_Graphics.drawOval(token.xPosition-(token.fontSize+1)*3, token.yPosition-token.fontSize*3, token.fontSize*3, token.fontSize*3);
                else
                    my_Graphics.fillRect(token.xPosition-(token.fontSize+1)*3, token.yPosition-token.fontSize*3, token.fontSize*3, token.fontSize*3);
            }
            // setNumberString must be called before printing an OL line.
            if (j==0 && lineType==OL_LINE) { // print a number for OL list item
                my_Graphics.setColor(token.m_color);
                f = new Font("Helvetica",token.fontStyle,FONT_SIZE_LOOKUP_TABLE[token.fontSize]);
                my_Graphics.setFont(f);
                my_Graphics.drawString(numberString,token.xPosition-(token.fontSize+1)*4,token.yPosition);
            }
            f = new Font("Helvetica",token.fontStyle,FONT_SIZE_LOOKUP_TABLE[token.fontSize]);
            my_Graphics.setFont(f);
            my_Graphics.setColor(token.m_color);
            my_Graphics.drawString(token.str, token.xPosition, token.yPosition);
        }
    }

    public void setNumberString (String aNumberString) {
        numberString = aNumberString;
    }


    public int getMode() {
        return currentMode;
    }

    public void setMode(int mode) {
        currentMode = mode;
    }

    public int getLineHeight() {
        // An empty line takes the height of the line before it.
        if (maxHeight == 0) return lastHeight;
        return maxHeight;
    }

    /**
     * Removes a last blank from the list of tokens!
     */

    private void removeLastBlank() {
        if (tokens.size()<1) return; // no content

        if (((LineElement)tokens.getLast()).str.equals(" ")) {
            // maxWidth and numberOfSpaces are kept in step with the removed blank.
            maxWidth -= ((LineElement)tokens.getLast()).width;
            tokens.removeLast();
            numberOfSpaces--;
        }
    }

    /**
     * Returns the x-position of the line
     */
    public int getX() {
        return xPosition;
    }

    /**
     * Returns the y-position of the line
     */
    public int getY() {
        return yPosition;
    }

    public void setX(int i) {
        xPosition = i;
    }

    public void setY(int i) {
        yPosition = i;
    }

    public void setLineType(int aLineType) {
        this.lineType = aLineType;
    }

    public void setIndentLevel(int anIndentLevel) {
        indentLevel = anIndentLevel;
    }

}
