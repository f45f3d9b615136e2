// Stand-in for the servlet API's ServletContext (a type only).
package servlet;

public interface ServletContext {
}
