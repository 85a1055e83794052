package mivavia.htmlmedia;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
* One token of the HtmlTokenizer: either plain text (a word or a blank) or
* a whole tag with its attributes.
*
* @see HtmlTokenizer
*/
public class HTMLTag {

private static final Pattern NAME = Pattern.compile("\\s*(/?[^\\s/]*)(.*)", Pattern.DOTALL);
private static final Pattern ATTRIBUTE = Pattern.compile("([^\\s=]+)\\s*=\\s*(\"[^\"]*\"|'[^']*'|\\S+)");

public int tagType; // 1 for plain text, 2 for a tag
public String tagName = ""; // lower case, "/b" for a closing tag, "" for plain text
private String token;
private HashMap attributes = new HashMap();

public HTMLTag(String s) {
  token = s;
  if (!s.startsWith("<")) {
    tagType = 1;
    return;
  }
  tagType = 2;
  Matcher name = NAME.matcher(s.substring(1, s.endsWith(">") ? s.length() - 1 : s.length()));
  name.matches();
  tagName = name.group(1).toLowerCase();
  Matcher attribute = ATTRIBUTE.matcher(name.group(2));
  while (attribute.find()) {
    String value = attribute.group(2);
    if (value.startsWith("\"") || value.startsWith("'"))
      value = value.substring(1, value.length() - 1);
    attributes.put(attribute.group(1).toLowerCase(), value);
  }
}

/**
 * Returns the value of the attribute, the name in any case; null when absent.
 */
public String getAttribute(String name) {
  return (String) attributes.get(name.toLowerCase());
}

public String toString() {
  return token;
}
} // end of HTMLTag
