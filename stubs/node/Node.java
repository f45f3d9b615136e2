// Stand-in for the HTML parser's (jsoup-style) node type.
package node;

public abstract class Node {
}
