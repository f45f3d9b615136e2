// Stand-in for the servlet API's AsyncContext (a type only).
package servlet;

public interface AsyncContext {
}
