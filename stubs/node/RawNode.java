// Stand-in for the HTML parser's (jsoup-style) raw (CDATA) node: its text.
package node;

public class RawNode extends Node {

    private final String text;

    public RawNode(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
