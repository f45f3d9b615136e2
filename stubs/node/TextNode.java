// Stand-in for the HTML parser's (jsoup-style) text node: its text.
package node;

public class TextNode extends Node {

    private final String text;

    public TextNode(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
