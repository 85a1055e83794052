package mivavia.htmlmedia;

import java.awt.Color;

/*******************************************************************************
* This class implements a single element on the paper of the HTMLParser.
* The size parameter is redundant but saves us a bunch of computations.
*/

public class LineElement 	{
    /**
     * fontSize is an index into Line's size table, not a point size.
     */
    public int fontSize;
    public int	fontStyle;
    public int            width;
    public int            height;
    public String         str;
    public Color          m_color;
    /**
     * These are set by Line when it breaks. yPosition is the text baseline.
     */
    public int            xPosition;
    public int            yPosition;
    public boolean        isListItemElement = false;
    public LineElement(String s, int fst, int fs, int w, int h, Color col) {
  	fontSize = fs;
  	fontStyle = fst;
	width = w;
	height = h;
	str = s;
	m_color = col;
    }
}
