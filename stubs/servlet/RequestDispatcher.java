// Stand-in for the servlet API's RequestDispatcher (a type only).
package servlet;

public interface RequestDispatcher {
}
