// Stand-in for Room's RoomSQLiteQuery under its obfuscated name: the SQL of a query and the
// arguments bound to it. k(sql, argCount) acquires one, l() releases it.
package b4;

import java.util.Arrays;

import f4.f_2;

public final class i_2 implements f_2 {

    public final String sql;
    // Each argument is null, a String or a Long.
    private final Object[] arguments;

    private i_2(String sql, int argCount) {
        this.sql = sql;
        this.arguments = new Object[argCount];
    }

    public static i_2 k(String sql, int argCount) {
        return new i_2(sql, argCount);
    }

    @Override
    public void K(int index) {
        arguments[index - 1] = null;
    }

    @Override
    public void b(int index, String value) {
        arguments[index - 1] = value;
    }

    @Override
    public void i(int index, long value) {
        arguments[index - 1] = value;
    }

    public void bindTo(f_2 program) {
        for (int index = 1; index <= arguments.length; index++) {
            Object argument = arguments[index - 1];
            if (argument == null) {
                program.K(index);
            } else if (argument instanceof Long) {
                program.i(index, (Long) argument);
            } else {
                program.b(index, (String) argument);
            }
        }
    }

    public void l() {
        Arrays.fill(arguments, null);
    }
}
