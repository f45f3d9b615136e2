// Stand-in for the graph walk of the pathing library: it hands each node to a visitor or filter,
// which answers with an int code.
package entity;

public final class Traversal {

    public abstract static class Visitor {
        public abstract int visit(Object node);
    }

    public abstract static class Filter {
        public abstract int visit(Object node);
    }
}
