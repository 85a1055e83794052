/*
 * Runs the HtmlTokenizer on short strings and checks how it names tags and reads their attributes,
 * and which entities it turns into characters.
 */
package mivavia.htmlmedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class HTMLTagTest {
  @Test
  public void tagsHaveLowerCaseNamesAndQuotedOrUnquotedAttributes() {
    // The upper-case tag has an unquoted, a double-quoted and a single-quoted attribute value,
    // followed by a word and an upper-case closing tag.
    HtmlTokenizer tokens = new HtmlTokenizer("<FONT Size=+1 COLOR=\"#ff0000\" face='a b'>Hello</B>");
    HTMLTag font = tokens.nextToken();
    assertEquals(2, font.tagType);
    assertEquals("font", font.tagName);
    assertEquals("+1", font.getAttribute("size"));
    assertEquals("#ff0000", font.getAttribute("color"));
    // The attribute name is looked up in any case, and the quotes are stripped while the blank
    // inside them is kept.
    assertEquals("a b", font.getAttribute("FACE"));
    assertNull(font.getAttribute("bgcolor"));
    HTMLTag word = tokens.nextToken();
    assertEquals(1, word.tagType);
    assertEquals("", word.tagName);
    assertEquals("Hello", word.toString());
    assertEquals("/b", tokens.nextToken().tagName);
  }

  @Test
  public void anAmpersandThatBeginsNoKnownEntityStaysText() {
    // &ouml; and &nbsp; are expected as an umlaut and a plain blank. The lone ampersand, the
    // "Jerry;" and the trailing &amp; are expected back unchanged.
    HtmlTokenizer tokens = new HtmlTokenizer("&ouml;&nbsp;x Tom & <b>Jerry; &amp;");
    StringBuilder text = new StringBuilder();
    // Appending each token's toString rebuilds the text, with the tag included as its raw source
    // "<b>".
    while (tokens.hasMoreTokens())
      text.append(tokens.nextToken());
    assertEquals("\u00f6 x Tom & <b>Jerry; &amp;", text.toString());
  }
}
