// Stand-in for the servlet API's ServletRequest of the embedded web server, with the members the
// request wrapper hands on (single letters are obfuscated names).
package servlet;

import http.HttpIOException;
import httpio.RequestInputStream;

import java.io.InterruptedIOException;

public interface ServletRequest {

    String c();

    RequestDispatcher getRequestDispatcher(String path);

    String n();

    boolean g();

    String r();

    boolean h();

    AsyncContext w();

    String f();

    String d();

    Object getAttribute(String name);

    String getParameter(String name);

    AsyncContext j();

    RequestInputStream getInputStream() throws HttpIOException, InterruptedIOException;

    ServletContext getServletContext();

    void setAttribute(String name, Object value);
}
